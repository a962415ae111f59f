package com.talvirio.overseas.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.generated.callback.OnClickListener;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter;

/**
 * Binds PaiPanVM to a layout with four pillar columns, filled from indexes 0 to 3 of the
 * PaiPanResultDTO lists, and three switchable columns. The switchable columns take values either
 * from the taiMingShen lists or from the selected da yun, liu nian and liu yue entries. Each group
 * of views has its own mask over the dirty bits, so a change to one LiveData rewrites only the
 * views that depend on it.
 */
public class LayoutPaipanXipanViewBindingImpl extends LayoutPaipanXipanViewBinding implements OnClickListener.Listener {
    /**
     * Starts at -1L, so the first executeBindings sees every bit set. All groups run, both sides
     * of every branch pair are present, and the click listeners under 0x80 get attached.
     */
    private long mDirtyFlags = -1L;
    private long mDirtyFlags_1 = -1L;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView100;
    private final TextView mboundView101;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView17;
    private final TextView mboundView18;
    private final TextView mboundView19;
    private final TextView mboundView2;
    private final TextView mboundView20;
    private final TextView mboundView21;
    private final TextView mboundView22;
    private final TextView mboundView23;
    private final TextView mboundView24;
    private final TextView mboundView25;
    private final TextView mboundView26;
    private final TextView mboundView27;
    private final TextView mboundView28;
    private final TextView mboundView29;
    private final TextView mboundView3;
    private final TextView mboundView30;
    private final TextView mboundView31;
    private final TextView mboundView32;
    private final TextView mboundView33;
    private final TextView mboundView34;
    private final TextView mboundView35;
    private final TextView mboundView36;
    private final TextView mboundView37;
    private final TextView mboundView38;
    private final TextView mboundView39;
    private final TextView mboundView4;
    private final TextView mboundView40;
    private final TextView mboundView41;
    private final TextView mboundView42;
    private final TextView mboundView43;
    private final TextView mboundView44;
    private final TextView mboundView45;
    private final TextView mboundView46;
    private final TextView mboundView47;
    private final TextView mboundView48;
    private final TextView mboundView49;
    private final TextView mboundView5;
    private final TextView mboundView50;
    private final TextView mboundView51;
    private final TextView mboundView52;
    private final TextView mboundView53;
    private final TextView mboundView54;
    private final TextView mboundView55;
    private final TextView mboundView56;
    private final TextView mboundView57;
    private final TextView mboundView58;
    private final TextView mboundView59;
    private final TextView mboundView6;
    private final TextView mboundView60;
    private final TextView mboundView61;
    private final TextView mboundView62;
    private final TextView mboundView63;
    private final TextView mboundView64;
    private final TextView mboundView65;
    private final TextView mboundView66;
    private final TextView mboundView67;
    private final TextView mboundView68;
    private final TextView mboundView69;
    private final TextView mboundView7;
    private final TextView mboundView70;
    private final TextView mboundView71;
    private final TextView mboundView72;
    private final TextView mboundView73;
    private final TextView mboundView74;
    private final TextView mboundView75;
    private final TextView mboundView76;
    private final TextView mboundView77;
    private final TextView mboundView78;
    private final TextView mboundView79;
    private final TextView mboundView8;
    private final TextView mboundView80;
    private final TextView mboundView81;
    private final TextView mboundView82;
    private final TextView mboundView83;
    private final TextView mboundView84;
    private final TextView mboundView85;
    private final TextView mboundView86;
    private final TextView mboundView87;
    private final TextView mboundView88;
    private final TextView mboundView89;
    private final TextView mboundView9;
    private final TextView mboundView90;
    private final TextView mboundView91;
    private final TextView mboundView92;
    private final TextView mboundView93;
    private final TextView mboundView94;
    private final TextView mboundView95;
    private final TextView mboundView96;
    private final TextView mboundView97;
    private final TextView mboundView98;
    private final TextView mboundView99;
    private final View.OnClickListener mCallback205;
    private final View.OnClickListener mCallback188;
    private final View.OnClickListener mCallback164;
    private final View.OnClickListener mCallback176;
    private final View.OnClickListener mCallback140;
    private final View.OnClickListener mCallback152;
    private final View.OnClickListener mCallback206;
    private final View.OnClickListener mCallback177;
    private final View.OnClickListener mCallback189;
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback165;
    private final View.OnClickListener mCallback141;
    private final View.OnClickListener mCallback203;
    private final View.OnClickListener mCallback186;
    private final View.OnClickListener mCallback198;
    private final View.OnClickListener mCallback162;
    private final View.OnClickListener mCallback174;
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback204;
    private final View.OnClickListener mCallback199;
    private final View.OnClickListener mCallback175;
    private final View.OnClickListener mCallback187;
    private final View.OnClickListener mCallback151;
    private final View.OnClickListener mCallback163;
    private final View.OnClickListener mCallback168;
    private final View.OnClickListener mCallback144;
    private final View.OnClickListener mCallback156;
    private final View.OnClickListener mCallback132;
    private final View.OnClickListener mCallback157;
    private final View.OnClickListener mCallback169;
    private final View.OnClickListener mCallback133;
    private final View.OnClickListener mCallback145;
    private final View.OnClickListener mCallback166;
    private final View.OnClickListener mCallback178;
    private final View.OnClickListener mCallback142;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change reported while this pass runs
        // then sets fresh bits for the next pass instead of being wiped. Everything below works on
        // the local copy only.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        PaiPanVM vm = this.mVm;
        // The low eight bits are the real dirty bits. The group masks pair them with the
        // registration ids used below: 0 colour map, 1 taimingshen tag, 2 liu nian index, 3 da yun
        // index, 4 liu yue index, 5 paipan data. Bits 6 and 7 are in every group mask, so either
        // of them refreshes every group.
        long allFlags = dirtyFlags & 0xffL;
        HashMap<String, String> colorMap;
        boolean isTaimingshen;
        PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult;
        String tianGan3;
        String diZhi2;
        String diZhi3;
        SpannableStringBuilder cangGanShiShen0Span;
        SpannableStringBuilder cangGanShiShen2Span;
        String column0Label;
        String shiErChangSheng2;
        String naYin3;
        String tianGanShiShen2;
        SpannableStringBuilder cangGan2Span;
        String tianGanShiShen3;
        String kongWang0;
        String shiErChangSheng1;
        String kongWang1;
        String kongWang2;
        String naYin1;
        String shiErChangSheng0;
        String kongWang3;
        String tianGanShiShen1;
        String naYin0;
        String naYin2;
        String tianGanShiShen0;
        SpannableStringBuilder cangGanShiShen1Span;
        SpannableStringBuilder cangGan1Span;
        SpannableStringBuilder cangGan0Span;
        String diZhi3Color;
        String diZhi1;
        String diZhi0;
        SpannableStringBuilder cangGanShiShen3Span;
        SpannableStringBuilder cangGan3Span;
        String column1Label;
        String shiErChangSheng3;
        PaiPanDataBean paiPanBean;
        String tianGan1;
        String tianGan2;
        String tianGan0;
        String diZhi2Color;
        String diZhi1Color;
        String diZhi0Color;
        String tianGan3Color;
        String tianGan2Color;
        String tianGan1Color;
        MutableLiveData<PaiPanDataBean> paipanLiveData;
        String tianGan0Color;
        PaiPanDataBean.DataDTO data;
        String column2Label;
        // Labeled block. Each path that computes the pillar values ends in break pillars, which
        // skips the null assignments after the if/else. Those nulls run only when the pillar group
        // is not dirty. They exist so every local is definitely assigned before the views are
        // written.
        pillars: {
            if (allFlags != 0L) {
                MutableLiveData<HashMap<String, String>> paiPanColorStr;
                MutableLiveData<Boolean> isTaimingshenTag;
                if (vm != null) {
                    paiPanColorStr = vm.paiPanColorStr;
                    isTaimingshenTag = vm.isTaimingshenTag;
                } else {
                    isTaimingshenTag = null;
                    paiPanColorStr = null;
                }
                // Registers under local ids 0 and 1, so later changes to these LiveData mark the
                // binding dirty. With a null vm, null is passed and no source is observed.
                updateLiveDataRegistration(0, paiPanColorStr);
                updateLiveDataRegistration(1, isTaimingshenTag);
                if (paiPanColorStr != null) {
                    colorMap = paiPanColorStr.getValue();
                } else {
                    colorMap = null;
                }
                // safeUnbox turns a missing or null tag into false, so an unset tag means da yun,
                // liu nian and liu yue mode.
                isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                if (allFlags != 0L) {
                    if (isTaimingshen) {
                        // Above 0xff every bit is set here, during this pass, to choose a data
                        // source. Each value has a pair of bits: the odd bit for the taimingshen
                        // side and the even bit just below it for the other side, for example
                        // 0x200 or 0x100 for column 2's tian gan. Later reads test these bits, so
                        // only the side in use is fetched. Any new value needs a new pair set the
                        // same way.
                        dirtyFlags = dirtyFlags | 0x200L | 0x80000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x40000L;
                    }
                }
                // 0xfe is every dirty bit except the colour map, because the column 2 texts ignore
                // colours. Worked case: isTaimingshen is false and dirtyFlags is 0x10 (liu yue
                // index only). Of all the group masks, only 0xff and 0xfe contain 0x10. So only
                // the eight bits from this block and the one above are added, and together they
                // are the liu yue mask used further down.
                if ((dirtyFlags & 0xfeL) != 0L) {
                    if (isTaimingshen) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x20000L | 0x8000000L | 0x20000000000L | 0x2000000000000L
                                | 0x200000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x10000L | 0x4000000L | 0x10000000000L | 0x1000000000000L
                                | 0x100000000000000L;
                    }
                }
                // 0xc2 (the tag plus bits 6 and 7) drives only the three column labels. The bits
                // set here are in the exclusion mask further down, so they trigger no data read.
                if ((dirtyFlags & 0xc2L) != 0L) {
                    long flags;
                    long moreFlags;
                    if (isTaimingshen) {
                        flags = dirtyFlags | 0x2000L | 0x2000000L;
                        moreFlags = 8589934592L;
                    } else {
                        flags = dirtyFlags | 0x1000L | 0x1000000L;
                        moreFlags = 4294967296L;
                    }
                    dirtyFlags = flags | moreFlags;
                }
                // 0xee leaves out the colour map and the liu yue index. Column 1 texts depend on
                // the da yun and liu nian selection but not on the liu yue one.
                if ((dirtyFlags & 0xeeL) != 0L) {
                    long flags;
                    long moreFlags;
                    if (isTaimingshen) {
                        flags = dirtyFlags | 0x8000L | 0x80000000000L | 0x800000000000L | 0x20000000000000L
                                | 0x800000000000000L | 0x2000000000000000L;
                        moreFlags = Long.MIN_VALUE;
                    } else {
                        flags = dirtyFlags | 0x4000L | 0x40000000000L | 0x400000000000L | 0x10000000000000L
                                | 0x400000000000000L | 0x1000000000000000L;
                        moreFlags = 4611686018427387904L;
                    }
                    dirtyFlags = flags | moreFlags;
                }
                // 0xea also drops the liu nian index, so column 0 texts change only with the tag,
                // the da yun index or the data.
                if ((dirtyFlags & 0xeaL) != 0L) {
                    long flags;
                    long moreFlags;
                    if (isTaimingshen) {
                        flags = dirtyFlags | 0x200000L | 0x80000000L | 0x8000000000L | 0x200000000000L | 0x8000000000000L;
                        moreFlags = 36028797018963968L;
                    } else {
                        flags = dirtyFlags | 0x100000L | 0x40000000L | 0x4000000000L | 0x100000000000L | 0x4000000000000L;
                        moreFlags = 18014398509481984L;
                    }
                    dirtyFlags = flags | moreFlags;
                }
                // Column 1 colour bits. 0xef is 0xee plus the colour map. 34359738368 is
                // 0x800000000 and 17179869184 is 0x400000000.
                if ((dirtyFlags & 0xefL) != 0L) {
                    long flags;
                    long moreFlags;
                    if (isTaimingshen) {
                        flags = dirtyFlags | 0x800000L;
                        moreFlags = 34359738368L;
                    } else {
                        flags = dirtyFlags | 0x400000L;
                        moreFlags = 17179869184L;
                    }
                    dirtyFlags = flags | moreFlags;
                }
                // Column 0 colour bits. 0xeb is 0xea plus the colour map. 137438953472 is
                // 0x2000000000 and 68719476736 is 0x1000000000.
                if ((dirtyFlags & 0xebL) != 0L) {
                    long flags;
                    long moreFlags;
                    if (isTaimingshen) {
                        flags = dirtyFlags | 0x20000000L;
                        moreFlags = 137438953472L;
                    } else {
                        flags = dirtyFlags | 0x10000000L;
                        moreFlags = 68719476736L;
                    }
                    dirtyFlags = flags | moreFlags;
                }
                // Both label sets are fixed strings; which set is shown depends only on
                // isTaimingshen.
                if ((dirtyFlags & 0xc2L) != 0L) {
                    if (isTaimingshen) {
                        column2Label = "\u8eab\u5b98";
                    } else {
                        column2Label = "\u6d41\u6708";
                    }
                    if (isTaimingshen) {
                        column1Label = "\u547d\u5b98";
                    } else {
                        column1Label = "\u6d41\u5e74";
                    }
                    if (isTaimingshen) {
                        column0Label = "\u80ce\u5143";
                    } else {
                        column0Label = "\u5927\u904b";
                    }
                } else {
                    column2Label = null;
                    column1Label = null;
                    column0Label = null;
                }
                // 0xe1 includes the colour map as well as the data, because the pillar colours are
                // looked up by the tian gan and di zhi strings.
                if ((dirtyFlags & 0xe1L) != 0L) {
                    if (vm != null) {
                        paipanLiveData = vm.paipanLiveData;
                    } else {
                        paipanLiveData = null;
                    }
                    updateLiveDataRegistration(5, paipanLiveData);
                    if (paipanLiveData != null) {
                        paiPanBean = paipanLiveData.getValue();
                    } else {
                        paiPanBean = null;
                    }
                    if (paiPanBean != null) {
                        data = paiPanBean.getData();
                    } else {
                        data = null;
                    }
                    if (data != null) {
                        paiPanResult = data.getPaiPanResult();
                    } else {
                        paiPanResult = null;
                    }
                    // The other pillar lists depend on the data alone. A colour map change skips
                    // this part and only recolours the views.
                    if ((dirtyFlags & 0xe0L) != 0L) {
                        List<String> cangGan;
                        List<String> cangGanShiShen;
                        List<String> kongWangArray;
                        List<String> shiErChangSheng;
                        List<String> naYin;
                        List<String> tianGanShiShen;
                        if (paiPanResult != null) {
                            cangGan = paiPanResult.getCangGan();
                            cangGanShiShen = paiPanResult.getCangGanShiShen();
                            kongWangArray = paiPanResult.getKongWangArray();
                            shiErChangSheng = paiPanResult.getShiErChangSheng();
                            naYin = paiPanResult.getNaYin();
                            tianGanShiShen = paiPanResult.getTianGanShiShen();
                        } else {
                            kongWangArray = null;
                            shiErChangSheng = null;
                            cangGan = null;
                            cangGanShiShen = null;
                            naYin = null;
                            tianGanShiShen = null;
                        }
                        String cangGan3;
                        String cangGan2;
                        String cangGan1;
                        String cangGan0;
                        if (cangGan != null) {
                            // getFromList gives null for a null list or an out-of-range index. A
                            // result list with fewer than four entries yields null for the missing
                            // pillars rather than throwing.
                            cangGan1 = getFromList(cangGan, 1);
                            cangGan0 = getFromList(cangGan, 0);
                            cangGan3 = getFromList(cangGan, 3);
                            cangGan2 = getFromList(cangGan, 2);
                        } else {
                            cangGan1 = null;
                            cangGan0 = null;
                            cangGan3 = null;
                            cangGan2 = null;
                        }
                        String cangGanShiShen0;
                        String cangGanShiShen2;
                        String cangGanShiShen1;
                        String cangGanShiShen3;
                        if (cangGanShiShen != null) {
                            cangGanShiShen0 = getFromList(cangGanShiShen, 0);
                            cangGanShiShen1 = getFromList(cangGanShiShen, 1);
                            cangGanShiShen2 = getFromList(cangGanShiShen, 2);
                            cangGanShiShen3 = getFromList(cangGanShiShen, 3);
                        } else {
                            cangGanShiShen1 = null;
                            cangGanShiShen0 = null;
                            cangGanShiShen3 = null;
                            cangGanShiShen2 = null;
                        }
                        if (kongWangArray != null) {
                            kongWang3 = getFromList(kongWangArray, 3);
                            kongWang0 = getFromList(kongWangArray, 0);
                            kongWang1 = getFromList(kongWangArray, 1);
                            kongWang2 = getFromList(kongWangArray, 2);
                        } else {
                            kongWang3 = null;
                            kongWang0 = null;
                            kongWang1 = null;
                            kongWang2 = null;
                        }
                        if (shiErChangSheng != null) {
                            shiErChangSheng3 = getFromList(shiErChangSheng, 3);
                            shiErChangSheng2 = getFromList(shiErChangSheng, 2);
                            shiErChangSheng1 = getFromList(shiErChangSheng, 1);
                            shiErChangSheng0 = getFromList(shiErChangSheng, 0);
                        } else {
                            shiErChangSheng3 = null;
                            shiErChangSheng2 = null;
                            shiErChangSheng1 = null;
                            shiErChangSheng0 = null;
                        }
                        if (naYin != null) {
                            naYin2 = getFromList(naYin, 2);
                            naYin3 = getFromList(naYin, 3);
                            naYin1 = getFromList(naYin, 1);
                            naYin0 = getFromList(naYin, 0);
                        } else {
                            naYin2 = null;
                            naYin3 = null;
                            naYin1 = null;
                            naYin0 = null;
                        }
                        if (tianGanShiShen != null) {
                            tianGanShiShen3 = getFromList(tianGanShiShen, 3);
                            tianGanShiShen1 = getFromList(tianGanShiShen, 1);
                            tianGanShiShen0 = getFromList(tianGanShiShen, 0);
                            tianGanShiShen2 = getFromList(tianGanShiShen, 2);
                        } else {
                            tianGanShiShen2 = null;
                            tianGanShiShen3 = null;
                            tianGanShiShen1 = null;
                            tianGanShiShen0 = null;
                        }
                        // With no vm, every cang gan span is null too.
                        if (vm != null) {
                            cangGan1Span = vm.getSpan(cangGan1);
                            cangGan0Span = vm.getSpan(cangGan0);
                            cangGan3Span = vm.getSpan(cangGan3);
                            cangGan2Span = vm.getSpan(cangGan2);
                            cangGanShiShen0Span = vm.getSpan(cangGanShiShen0);
                            cangGanShiShen1Span = vm.getSpan(cangGanShiShen1);
                            cangGanShiShen2Span = vm.getSpan(cangGanShiShen2);
                            cangGanShiShen3Span = vm.getSpan(cangGanShiShen3);
                        } else {
                            cangGan2Span = null;
                            cangGanShiShen1Span = null;
                            cangGan1Span = null;
                            cangGan0Span = null;
                            cangGanShiShen0Span = null;
                            cangGanShiShen3Span = null;
                            cangGan3Span = null;
                            cangGanShiShen2Span = null;
                        }
                    } else {
                        cangGan2Span = null;
                        cangGanShiShen1Span = null;
                        cangGan1Span = null;
                        shiErChangSheng3 = null;
                        cangGan0Span = null;
                        cangGanShiShen0Span = null;
                        cangGanShiShen3Span = null;
                        cangGan3Span = null;
                        cangGanShiShen2Span = null;
                        shiErChangSheng2 = null;
                        naYin3 = null;
                        tianGanShiShen2 = null;
                        tianGanShiShen3 = null;
                        kongWang0 = null;
                        shiErChangSheng1 = null;
                        kongWang1 = null;
                        kongWang2 = null;
                        naYin1 = null;
                        shiErChangSheng0 = null;
                        kongWang3 = null;
                        tianGanShiShen1 = null;
                        naYin0 = null;
                        naYin2 = null;
                        tianGanShiShen0 = null;
                    }
                    List<String> tianGan;
                    List<String> diZhi;
                    if (paiPanResult != null) {
                        tianGan = paiPanResult.getTianGan();
                        diZhi = paiPanResult.getDiZhi();
                    } else {
                        tianGan = null;
                        diZhi = null;
                    }
                    if (tianGan != null) {
                        tianGan1 = getFromList(tianGan, 1);
                        tianGan2 = getFromList(tianGan, 2);
                        tianGan0 = getFromList(tianGan, 0);
                        tianGan3 = getFromList(tianGan, 3);
                    } else {
                        tianGan1 = null;
                        tianGan2 = null;
                        tianGan0 = null;
                        tianGan3 = null;
                    }
                    if (diZhi != null) {
                        diZhi1 = getFromList(diZhi, 1);
                        diZhi0 = getFromList(diZhi, 0);
                        diZhi2 = getFromList(diZhi, 2);
                        diZhi3 = getFromList(diZhi, 3);
                    } else {
                        diZhi1 = null;
                        diZhi0 = null;
                        diZhi2 = null;
                        diZhi3 = null;
                    }
                    // A stem or branch with no entry in the colour map gets null.
                    if (colorMap != null) {
                        tianGan1Color = colorMap.get(tianGan1);
                        tianGan2Color = colorMap.get(tianGan2);
                        tianGan0Color = colorMap.get(tianGan0);
                        tianGan3Color = colorMap.get(tianGan3);
                        diZhi1Color = colorMap.get(diZhi1);
                        diZhi0Color = colorMap.get(diZhi0);
                        diZhi2Color = colorMap.get(diZhi2);
                        diZhi3Color = colorMap.get(diZhi3);
                        // break pillars keeps the values just computed; falling out instead would
                        // run the nulls after the block.
                        break pillars;
                    }
                    tianGan3Color = null;
                    diZhi1Color = null;
                    diZhi3Color = null;
                    tianGan1Color = null;
                    diZhi2Color = null;
                    tianGan0Color = null;
                    diZhi0Color = null;
                    tianGan2Color = null;
                    break pillars;
                }
                tianGan1Color = null;
                tianGan3Color = null;
                diZhi1Color = null;
                diZhi2Color = null;
            } else {
                tianGan1Color = null;
                tianGan3Color = null;
                diZhi1Color = null;
                column0Label = null;
                column1Label = null;
                diZhi2Color = null;
                column2Label = null;
                isTaimingshen = false;
                colorMap = null;
            }
            // Reached only when the pillar data group is not dirty, or nothing is. Column labels
            // and isTaimingshen computed above are not touched here. The paiPanBean chain is
            // fetched again below if a column needs it.
            diZhi0Color = null;
            tianGan0Color = null;
            tianGan2Color = null;
            paiPanResult = null;
            paiPanBean = null;
            data = null;
            paipanLiveData = null;
            shiErChangSheng3 = null;
            cangGanShiShen3Span = null;
            cangGan3Span = null;
            cangGan2Span = null;
            cangGanShiShen1Span = null;
            cangGan1Span = null;
            diZhi1 = null;
            diZhi0 = null;
            tianGan2 = null;
            tianGan1 = null;
            tianGan0 = null;
            diZhi3Color = null;
            diZhi2 = null;
            cangGan0Span = null;
            tianGanShiShen0 = null;
            cangGanShiShen2Span = null;
            cangGanShiShen0Span = null;
            tianGan3 = null;
            diZhi3 = null;
            shiErChangSheng2 = null;
            naYin3 = null;
            tianGanShiShen2 = null;
            tianGanShiShen3 = null;
            kongWang0 = null;
            shiErChangSheng1 = null;
            kongWang1 = null;
            kongWang2 = null;
            naYin1 = null;
            shiErChangSheng0 = null;
            kongWang3 = null;
            tianGanShiShen1 = null;
            naYin0 = null;
            naYin2 = null;
        }
        // Every bit in these index masks is an even one from the !isTaimingshen side, so in
        // taimingshen mode the selected indexes are not read. When the mask is clear, the 0 is
        // only a placeholder: every lookup by this index is gated by the same mask, so the 0 is
        // never used.
        long liuNianFlags = dirtyFlags & 0x5511450404454500L;
        int liuNianIndex;
        if (liuNianFlags != 0L) {
            MutableLiveData<Integer> liuNianSelectIndex;
            if (vm != null) {
                liuNianSelectIndex = vm.liuNianSelectIndex;
            } else {
                liuNianSelectIndex = null;
            }
            updateLiveDataRegistration(2, liuNianSelectIndex);
            liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
        } else {
            liuNianIndex = 0;
        }
        // The three index masks nest. Liu yue 0x101010004050500 lies within liu nian
        // 0x5511450404454500, which lies within da yun 0x5555555454554500. The liu yue entry is
        // looked up inside the liu nian entry, which is looked up inside the da yun entry. A bit
        // added to an inner mask but not to the outer ones would skip the lookup it depends on.
        long daYunFlags = dirtyFlags & 0x5555555454554500L;
        int daYunIndex;
        if (daYunFlags != 0L) {
            MutableLiveData<Integer> daYunSelectIndex;
            if (vm != null) {
                daYunSelectIndex = vm.daYunSelectIndex;
            } else {
                daYunSelectIndex = null;
            }
            updateLiveDataRegistration(3, daYunSelectIndex);
            daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
        } else {
            daYunIndex = 0;
        }
        // This mask is exactly the eight even bits set above for column 2's texts and colours. A
        // change to the liu yue index alone therefore leads to liu yue reads and nothing more.
        long liuYueFlags = dirtyFlags & 0x101010004050500L;
        int liuYueIndex;
        if (liuYueFlags != 0L) {
            MutableLiveData<Integer> liuyueSelectIndex;
            if (vm != null) {
                liuyueSelectIndex = vm.liuyueSelectIndex;
            } else {
                liuyueSelectIndex = null;
            }
            updateLiveDataRegistration(4, liuyueSelectIndex);
            liuYueIndex = ViewDataBinding.safeUnbox(liuyueSelectIndex != null ? liuyueSelectIndex.getValue() : null);
        } else {
            liuYueIndex = 0;
        }
        // Columns 0-2 show the taimingshen pillars when isTaimingshenTag is set,
        // otherwise the selected da yun, liu nian and liu yue.
        String column1DiZhi;
        String column0NaYin;
        String column2NaYin;
        String column1NaYin;
        String column0CangGan;
        String column2CangGan;
        String column1CangGan;
        String column2KongWang;
        String column1KongWang;
        String column1CangGanShiShen;
        String column0TianGanShiShen;
        String daYunCangGanShiShen;
        String daYunCangGan;
        String daYunZhi;
        String liuYueShiShen;
        String daYunGan;
        String daYunKongWang;
        String liuYueCangGan;
        String liuYueZhi;
        String liuYueCangGanShiShen;
        String liuYueGan;
        String liuYueShiErChangSheng;
        String liuNianShiShen;
        String liuNianGan;
        String daYunShiErChangSheng;
        String column2TianGan;
        String liuNianCangGan;
        String column2DiZhi;
        String column2ShiErChangSheng;
        String column2TianGanShiShen;
        String column2CangGanShiShen;
        String column1ShiErChangSheng;
        String liuYueKongWang;
        String liuYueNaYin;
        String liuNianZhi;
        String liuNianCangGanShiShen;
        String liuNianShiErChangSheng;
        String liuNianNaYin;
        String column1TianGanShiShen;
        String liuNianKongWang;
        String column0ShiErChangSheng;
        String column0KongWang;
        String daYunShiShen;
        String daYunNaYin;
        String column0CangGanShiShen;
        String column1TianGan;
        String column0DiZhi;
        String column0TianGan;
        // Same pattern as the pillar block: break fortunes skips the da yun nulls after the
        // if/else, so the values just computed survive.
        fortunes: {
            // ~0x3030030ff removes the eight dirty bits and the three label pairs (0x1000/0x2000,
            // 0x1000000/0x2000000, 0x100000000/0x200000000), because no value below reads those
            // bits. Any other branch bit means some column value has to be recomputed.
            if ((dirtyFlags & ~0x3030030ffL) != 0L) {
                if (vm != null) {
                    // The pillar block nulls paipanLiveData, paiPanBean and data when its group is
                    // not dirty, so they are read again here. When vm is null, the values from
                    // above are kept, and those are null then.
                    paipanLiveData = vm.paipanLiveData;
                }
                updateLiveDataRegistration(5, paipanLiveData);
                if (paipanLiveData != null) {
                    paiPanBean = paipanLiveData.getValue();
                }
                if (paiPanBean != null) {
                    data = paiPanBean.getData();
                }
                // 0xaaaaaaa8a8aa8a00 holds the odd, taimingshen-side bits, minus the label ones.
                // The taiMingShen lists are touched only in that mode, or on the first pass, when
                // every bit is set.
                if ((dirtyFlags & 0xaaaaaaa8a8aa8a00L) != 0L) {
                    if (data != null) {
                        paiPanResult = data.getPaiPanResult();
                    }
                    // Each taiMingShen list is fetched when any of its column bits is set. Each
                    // entry is then taken only if its own bit is set, for example 0x80000 for
                    // column 2 and 0x2000000000 for column 0.
                    if ((dirtyFlags & 0x2000002800080000L) != 0L) {
                        List<String> taiMingShenDiZhi;
                        if (paiPanResult != null) {
                            taiMingShenDiZhi = paiPanResult.getTaiMingShenDiZhi();
                        } else {
                            taiMingShenDiZhi = null;
                        }
                        if ((dirtyFlags & 0x80000L) != 0L && taiMingShenDiZhi != null) {
                            column2DiZhi = getFromList(taiMingShenDiZhi, 2);
                        } else {
                            column2DiZhi = null;
                        }
                        if ((dirtyFlags & 0x2000000000L) != 0L && taiMingShenDiZhi != null) {
                            column0DiZhi = getFromList(taiMingShenDiZhi, 0);
                        } else {
                            column0DiZhi = null;
                        }
                        if ((dirtyFlags & 0x2000000800000000L) != 0L && taiMingShenDiZhi != null) {
                            column1DiZhi = getFromList(taiMingShenDiZhi, 1);
                        } else {
                            column1DiZhi = null;
                        }
                    } else {
                        column1DiZhi = null;
                        column2DiZhi = null;
                        column0DiZhi = null;
                    }
                    if ((dirtyFlags & 0x8000200000020000L) != 0L) {
                        List<String> taiMingShenNaYin;
                        if (paiPanResult != null) {
                            taiMingShenNaYin = paiPanResult.getTaiMingShenNaYin();
                        } else {
                            taiMingShenNaYin = null;
                        }
                        if ((dirtyFlags & 0x200000000000L) != 0L && taiMingShenNaYin != null) {
                            column0NaYin = getFromList(taiMingShenNaYin, 0);
                        } else {
                            column0NaYin = null;
                        }
                        if ((dirtyFlags & 0x20000L) != 0L && taiMingShenNaYin != null) {
                            column2NaYin = getFromList(taiMingShenNaYin, 2);
                        } else {
                            column2NaYin = null;
                        }
                        if ((dirtyFlags & 0x8000000000000000L) != 0L && taiMingShenNaYin != null) {
                            column1NaYin = getFromList(taiMingShenNaYin, 1);
                        } else {
                            column1NaYin = null;
                        }
                    } else {
                        column1NaYin = null;
                        column0NaYin = null;
                        column2NaYin = null;
                    }
                    if ((dirtyFlags & 0x20800200L) != 0L) {
                        List<String> taiMingShenTianGan;
                        if (paiPanResult != null) {
                            taiMingShenTianGan = paiPanResult.getTaiMingShenTianGan();
                        } else {
                            taiMingShenTianGan = null;
                        }
                        if ((dirtyFlags & 0x800000L) != 0L && taiMingShenTianGan != null) {
                            column1TianGan = getFromList(taiMingShenTianGan, 1);
                        } else {
                            column1TianGan = null;
                        }
                        if ((dirtyFlags & 0x20000000L) != 0L && taiMingShenTianGan != null) {
                            column0TianGan = getFromList(taiMingShenTianGan, 0);
                        } else {
                            column0TianGan = null;
                        }
                        if ((dirtyFlags & 0x200L) != 0L && taiMingShenTianGan != null) {
                            column2TianGan = getFromList(taiMingShenTianGan, 2);
                        } else {
                            column2TianGan = null;
                        }
                    } else {
                        column2TianGan = null;
                        column0TianGan = null;
                        column1TianGan = null;
                    }
                    if ((dirtyFlags & 0x2800080000000L) != 0L) {
                        List<String> taiMingShenCangGan;
                        if (paiPanResult != null) {
                            taiMingShenCangGan = paiPanResult.getTaiMingShenCangGan();
                        } else {
                            taiMingShenCangGan = null;
                        }
                        if ((dirtyFlags & 0x80000000L) != 0L && taiMingShenCangGan != null) {
                            column0CangGan = getFromList(taiMingShenCangGan, 0);
                        } else {
                            column0CangGan = null;
                        }
                        if ((dirtyFlags & 0x2000000000000L) != 0L && taiMingShenCangGan != null) {
                            column2CangGan = getFromList(taiMingShenCangGan, 2);
                        } else {
                            column2CangGan = null;
                        }
                        if ((dirtyFlags & 0x800000000000L) != 0L && taiMingShenCangGan != null) {
                            column1CangGan = getFromList(taiMingShenCangGan, 1);
                        } else {
                            column1CangGan = null;
                        }
                    } else {
                        column1CangGan = null;
                        column0CangGan = null;
                        column2CangGan = null;
                    }
                    if ((dirtyFlags & 0x880000008000000L) != 0L) {
                        List<String> taiMingShenKongWangArray;
                        if (paiPanResult != null) {
                            taiMingShenKongWangArray = paiPanResult.getTaiMingShenKongWangArray();
                        } else {
                            taiMingShenKongWangArray = null;
                        }
                        if ((dirtyFlags & 0x80000000000000L) != 0L && taiMingShenKongWangArray != null) {
                            column0KongWang = getFromList(taiMingShenKongWangArray, 0);
                        } else {
                            column0KongWang = null;
                        }
                        if ((dirtyFlags & 0x8000000L) != 0L && taiMingShenKongWangArray != null) {
                            column2KongWang = getFromList(taiMingShenKongWangArray, 2);
                        } else {
                            column2KongWang = null;
                        }
                        if ((dirtyFlags & 0x800000000000000L) != 0L && taiMingShenKongWangArray != null) {
                            column1KongWang = getFromList(taiMingShenKongWangArray, 1);
                        } else {
                            column1KongWang = null;
                        }
                    } else {
                        column1KongWang = null;
                        column0KongWang = null;
                        column2KongWang = null;
                    }
                    if ((dirtyFlags & 0xa8000000000L) != 0L) {
                        List<String> taiMingShenCangGanShiShen;
                        if (paiPanResult != null) {
                            taiMingShenCangGanShiShen = paiPanResult.getTaiMingShenCangGanShiShen();
                        } else {
                            taiMingShenCangGanShiShen = null;
                        }
                        if ((dirtyFlags & 0x80000000000L) != 0L && taiMingShenCangGanShiShen != null) {
                            column1CangGanShiShen = getFromList(taiMingShenCangGanShiShen, 1);
                        } else {
                            column1CangGanShiShen = null;
                        }
                        if ((dirtyFlags & 0x20000000000L) != 0L && taiMingShenCangGanShiShen != null) {
                            column2CangGanShiShen = getFromList(taiMingShenCangGanShiShen, 2);
                        } else {
                            column2CangGanShiShen = null;
                        }
                        if ((dirtyFlags & 0x8000000000L) != 0L && taiMingShenCangGanShiShen != null) {
                            column0CangGanShiShen = getFromList(taiMingShenCangGanShiShen, 0);
                        } else {
                            column0CangGanShiShen = null;
                        }
                    } else {
                        column0CangGanShiShen = null;
                        column1CangGanShiShen = null;
                        column2CangGanShiShen = null;
                    }
                    if ((dirtyFlags & 0x200000000208000L) != 0L) {
                        List<String> taiMingShenTianGanShiShen;
                        if (paiPanResult != null) {
                            taiMingShenTianGanShiShen = paiPanResult.getTaiMingShenTianGanShiShen();
                        } else {
                            taiMingShenTianGanShiShen = null;
                        }
                        if ((dirtyFlags & 0x200000000000000L) != 0L && taiMingShenTianGanShiShen != null) {
                            column2TianGanShiShen = getFromList(taiMingShenTianGanShiShen, 2);
                        } else {
                            column2TianGanShiShen = null;
                        }
                        if ((dirtyFlags & 0x8000L) != 0L && taiMingShenTianGanShiShen != null) {
                            column1TianGanShiShen = getFromList(taiMingShenTianGanShiShen, 1);
                        } else {
                            column1TianGanShiShen = null;
                        }
                        if ((dirtyFlags & 0x200000L) != 0L && taiMingShenTianGanShiShen != null) {
                            column0TianGanShiShen = getFromList(taiMingShenTianGanShiShen, 0);
                        } else {
                            column0TianGanShiShen = null;
                        }
                    } else {
                        column0TianGanShiShen = null;
                        column2TianGanShiShen = null;
                        column1TianGanShiShen = null;
                    }
                    if ((dirtyFlags & 0x28000000000800L) != 0L) {
                        List<String> taiMingShenShiErChangSheng;
                        if (paiPanResult != null) {
                            taiMingShenShiErChangSheng = paiPanResult.getTaiMingShenShiErChangSheng();
                        } else {
                            taiMingShenShiErChangSheng = null;
                        }
                        if ((dirtyFlags & 0x8000000000000L) != 0L && taiMingShenShiErChangSheng != null) {
                            column0ShiErChangSheng = getFromList(taiMingShenShiErChangSheng, 0);
                        } else {
                            column0ShiErChangSheng = null;
                        }
                        if ((dirtyFlags & 0x800L) != 0L && taiMingShenShiErChangSheng != null) {
                            column2ShiErChangSheng = getFromList(taiMingShenShiErChangSheng, 2);
                        } else {
                            column2ShiErChangSheng = null;
                        }
                        if ((dirtyFlags & 0x20000000000000L) != 0L && taiMingShenShiErChangSheng != null) {
                            column1ShiErChangSheng = getFromList(taiMingShenShiErChangSheng, 1);
                        } else {
                            column1ShiErChangSheng = null;
                        }
                    } else {
                        column1ShiErChangSheng = null;
                        column0ShiErChangSheng = null;
                        column2ShiErChangSheng = null;
                    }
                } else {
                    column1ShiErChangSheng = null;
                    column0TianGanShiShen = null;
                    column2DiZhi = null;
                    column0TianGan = null;
                    column2TianGan = null;
                    column0DiZhi = null;
                    column1DiZhi = null;
                    column0ShiErChangSheng = null;
                    column2ShiErChangSheng = null;
                    column0NaYin = null;
                    column2NaYin = null;
                    column1NaYin = null;
                    column1TianGan = null;
                    column0CangGan = null;
                    column2CangGan = null;
                    column1CangGan = null;
                    column0KongWang = null;
                    column2KongWang = null;
                    column1KongWang = null;
                    column1CangGanShiShen = null;
                    column2CangGanShiShen = null;
                    column0CangGanShiShen = null;
                    column2TianGanShiShen = null;
                    column1TianGanShiShen = null;
                }
                // Column values come from daYunList at daYunIndex, its sub list at liuNianIndex,
                // and that sub list at liuYueIndex. Each level is null when the level above is
                // null.
                if (daYunFlags != 0L) {
                    List<PaiPanDataBean.DataDTO.DaYunListDTO> daYunList;
                    if (data != null) {
                        daYunList = data.getDaYunList();
                    } else {
                        daYunList = null;
                    }
                    PaiPanDataBean.DataDTO.DaYunListDTO daYun;
                    if (daYunList != null) {
                        // Unlike getFromList, List.get throws IndexOutOfBoundsException for an
                        // index outside the list. So daYunIndex must stay within daYunList
                        // whenever this runs. The same holds for the liu nian and liu yue indexes
                        // below.
                        daYun = daYunList.get(daYunIndex);
                    } else {
                        daYun = null;
                    }
                    if ((0x100000L & dirtyFlags) != 0L) {
                        String shiShen;
                        if (daYun != null) {
                            shiShen = daYun.getShiShen();
                        } else {
                            shiShen = null;
                        }
                        if (shiShen != null) {
                            // Only the first char of shiShen is shown. An empty string throws
                            // StringIndexOutOfBoundsException, so shiShen must be null or
                            // non-empty. The same applies to the liu nian shiShen.
                            daYunShiShen = shiShen.substring(0, 1);
                        } else {
                            daYunShiShen = null;
                        }
                    } else {
                        daYunShiShen = null;
                    }
                    if ((dirtyFlags & 0x40000000L) != 0L && daYun != null) {
                        daYunCangGan = daYun.getCangGan();
                    } else {
                        daYunCangGan = null;
                    }
                    if ((dirtyFlags & 0x100000000000L) != 0L && daYun != null) {
                        daYunNaYin = daYun.getNaYin();
                    } else {
                        daYunNaYin = null;
                    }
                    daYunCangGanShiShen = (dirtyFlags & 0x4000000000L) != 0L && daYun != null ? daYun.getCangGanShiShen() : null;
                    if ((dirtyFlags & 0x1010000000L) != 0L) {
                        String ganZhi;
                        if (daYun != null) {
                            ganZhi = daYun.getGanZhi();
                        } else {
                            ganZhi = null;
                        }
                        // ganZhi holds the gan at char 0 and the zhi at char 1: "XY" gives gan "X"
                        // and zhi "Y". Reading the zhi needs at least two chars.
                        if ((dirtyFlags & 0x1000000000L) != 0L && ganZhi != null) {
                            daYunZhi = ganZhi.substring(1, 2);
                        } else {
                            daYunZhi = null;
                        }
                        if ((dirtyFlags & 0x10000000L) != 0L && ganZhi != null) {
                            daYunGan = ganZhi.substring(0, 1);
                        } else {
                            daYunGan = null;
                        }
                    } else {
                        daYunGan = null;
                        daYunZhi = null;
                    }
                    if ((dirtyFlags & 0x40000000000000L) != 0L && daYun != null) {
                        daYunKongWang = daYun.getKongWang();
                    } else {
                        daYunKongWang = null;
                    }
                    if (liuNianFlags != 0L) {
                        List<PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1> liuNianList;
                        if (daYun != null) {
                            liuNianList = daYun.getSubList();
                        } else {
                            liuNianList = null;
                        }
                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian;
                        if (liuNianList != null) {
                            liuNian = liuNianList.get(liuNianIndex);
                        } else {
                            liuNian = null;
                        }
                        // Liu yue values are looked up only under the liu nian entry. Without a
                        // liu yue bit they stay null.
                        if (liuYueFlags != 0L) {
                            List<PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2> liuYueList;
                            if (liuNian != null) {
                                liuYueList = liuNian.getSubList();
                            } else {
                                liuYueList = null;
                            }
                            PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 liuYue;
                            if (liuYueList != null) {
                                liuYue = liuYueList.get(liuYueIndex);
                            } else {
                                liuYue = null;
                            }
                            if ((0x1000000000000L & dirtyFlags) != 0L && liuYue != null) {
                                liuYueCangGan = liuYue.getCangGan();
                            } else {
                                liuYueCangGan = null;
                            }
                            // The liu yue shiShen is shown whole, unlike the da yun and liu nian
                            // ones, which are cut to one char.
                            liuYueShiShen = (dirtyFlags & 0x100000000000000L) != 0L && liuYue != null ? liuYue.getShiShen() : null;
                            liuYueKongWang = (dirtyFlags & 0x4000000L) != 0L && liuYue != null ? liuYue.getKongWang() : null;
                            if ((dirtyFlags & 0x40100L) != 0L) {
                                String ganZhi;
                                if (liuYue != null) {
                                    ganZhi = liuYue.getGanZhi();
                                } else {
                                    ganZhi = null;
                                }
                                if ((dirtyFlags & 0x40000L) != 0L && ganZhi != null) {
                                    liuYueZhi = ganZhi.substring(1, 2);
                                } else {
                                    liuYueZhi = null;
                                }
                                if ((dirtyFlags & 0x100L) != 0L && ganZhi != null) {
                                    liuYueGan = ganZhi.substring(0, 1);
                                } else {
                                    liuYueGan = null;
                                }
                            } else {
                                liuYueGan = null;
                                liuYueZhi = null;
                            }
                            if ((dirtyFlags & 0x400L) != 0L && liuYue != null) {
                                liuYueShiErChangSheng = liuYue.getShiErChangSheng();
                            } else {
                                liuYueShiErChangSheng = null;
                            }
                            liuYueCangGanShiShen = (dirtyFlags & 0x10000000000L) != 0L && liuYue != null ? liuYue.getCangGanShiShen() : null;
                            if ((dirtyFlags & 0x10000L) != 0L && liuYue != null) {
                                liuYueNaYin = liuYue.getNaYin();
                            } else {
                                liuYueNaYin = null;
                            }
                        } else {
                            liuYueNaYin = null;
                            liuYueGan = null;
                            liuYueShiErChangSheng = null;
                            liuYueCangGanShiShen = null;
                            liuYueShiShen = null;
                            liuYueKongWang = null;
                            liuYueCangGan = null;
                            liuYueZhi = null;
                        }
                        if ((dirtyFlags & 0x400000000000000L) != 0L && liuNian != null) {
                            liuNianKongWang = liuNian.getKongWang();
                        } else {
                            liuNianKongWang = null;
                        }
                        if ((dirtyFlags & 0x4000L) != 0L) {
                            String shiShen;
                            if (liuNian != null) {
                                shiShen = liuNian.getShiShen();
                            } else {
                                shiShen = null;
                            }
                            if (shiShen != null) {
                                liuNianShiShen = shiShen.substring(0, 1);
                            } else {
                                liuNianShiShen = null;
                            }
                        } else {
                            liuNianShiShen = null;
                        }
                        if ((0x10000000000000L & dirtyFlags) != 0L && liuNian != null) {
                            liuNianShiErChangSheng = liuNian.getShiErChangSheng();
                        } else {
                            liuNianShiErChangSheng = null;
                        }
                        if ((dirtyFlags & 0x4000000000000000L) != 0L && liuNian != null) {
                            liuNianNaYin = liuNian.getNaYin();
                        } else {
                            liuNianNaYin = null;
                        }
                        if ((dirtyFlags & 0x1000000400400000L) != 0L) {
                            String ganZhi;
                            if (liuNian != null) {
                                ganZhi = liuNian.getGanZhi();
                            } else {
                                ganZhi = null;
                            }
                            if ((dirtyFlags & 0x400400000L) != 0L && ganZhi != null) {
                                liuNianGan = ganZhi.substring(0, 1);
                            } else {
                                liuNianGan = null;
                            }
                            if ((dirtyFlags & 0x1000000000000000L) != 0L && ganZhi != null) {
                                liuNianZhi = ganZhi.substring(1, 2);
                            } else {
                                liuNianZhi = null;
                            }
                        } else {
                            liuNianZhi = null;
                            liuNianGan = null;
                        }
                        if ((0x40000000000L & dirtyFlags) != 0L && liuNian != null) {
                            liuNianCangGanShiShen = liuNian.getCangGanShiShen();
                        } else {
                            liuNianCangGanShiShen = null;
                        }
                        if ((dirtyFlags & 0x400000000000L) != 0L && liuNian != null) {
                            liuNianCangGan = liuNian.getCangGan();
                        } else {
                            liuNianCangGan = null;
                        }
                    } else {
                        liuNianZhi = null;
                        liuNianCangGan = null;
                        liuNianCangGanShiShen = null;
                        liuYueCangGanShiShen = null;
                        liuYueShiShen = null;
                        liuYueKongWang = null;
                        liuNianKongWang = null;
                        liuYueNaYin = null;
                        liuYueGan = null;
                        liuYueShiErChangSheng = null;
                        liuYueCangGan = null;
                        liuYueZhi = null;
                        liuNianShiShen = null;
                        liuNianShiErChangSheng = null;
                        liuNianNaYin = null;
                        liuNianGan = null;
                    }
                    // break fortunes keeps the da yun values computed above; falling through would
                    // null them.
                    if ((dirtyFlags & 0x4000000000000L) != 0L && daYun != null) {
                        daYunShiErChangSheng = daYun.getShiErChangSheng();
                        break fortunes;
                    }
                    daYunShiErChangSheng = null;
                    break fortunes;
                }
                // Reached when no da yun bit is set. The liu nian and liu yue values are cleared
                // here, and the remaining da yun ones after the block.
                liuNianZhi = null;
                daYunShiErChangSheng = null;
                liuNianCangGan = null;
                liuNianCangGanShiShen = null;
                liuYueCangGanShiShen = null;
                liuYueShiShen = null;
                liuYueKongWang = null;
                daYunGan = null;
                liuNianKongWang = null;
                liuYueNaYin = null;
                liuYueGan = null;
                liuYueShiErChangSheng = null;
                daYunKongWang = null;
                liuYueCangGan = null;
                liuYueZhi = null;
                liuNianShiShen = null;
                liuNianShiErChangSheng = null;
                liuNianNaYin = null;
                liuNianGan = null;
            } else {
                liuNianZhi = null;
                daYunShiErChangSheng = null;
                liuNianCangGan = null;
                liuNianCangGanShiShen = null;
                liuYueCangGanShiShen = null;
                liuYueShiShen = null;
                column1ShiErChangSheng = null;
                column0TianGanShiShen = null;
                liuYueKongWang = null;
                daYunGan = null;
                liuNianKongWang = null;
                liuYueNaYin = null;
                liuYueGan = null;
                liuYueShiErChangSheng = null;
                column2DiZhi = null;
                column0TianGan = null;
                column2TianGan = null;
                daYunKongWang = null;
                liuYueCangGan = null;
                liuYueZhi = null;
                liuNianShiShen = null;
                column0DiZhi = null;
                column1DiZhi = null;
                liuNianShiErChangSheng = null;
                liuNianNaYin = null;
                liuNianGan = null;
                column0ShiErChangSheng = null;
                column2ShiErChangSheng = null;
                column0NaYin = null;
                column2NaYin = null;
                column1NaYin = null;
                column1TianGan = null;
                column0CangGan = null;
                column2CangGan = null;
                column1CangGan = null;
                column0KongWang = null;
                column2KongWang = null;
                column1KongWang = null;
                column1CangGanShiShen = null;
                column2CangGanShiShen = null;
                column0CangGanShiShen = null;
                column2TianGanShiShen = null;
                column1TianGanShiShen = null;
            }
            // Runs only when the fortunes block was not left by break, so da yun values computed
            // above are never overwritten here.
            daYunCangGanShiShen = null;
            daYunShiShen = null;
            daYunCangGan = null;
            daYunNaYin = null;
            daYunZhi = null;
        }
        // Column 2 colours use all eight dirty bits. In the non-taimingshen mode, gan and zhi come
        // from the liu yue entry. In taimingshen mode the taiMingShen values read above stay in
        // place.
        long column2ColorFlags = dirtyFlags & 0xffL;
        String column2TianGanColor;
        String column2DiZhiColor;
        if (column2ColorFlags != 0L) {
            if (!isTaimingshen) {
                column2TianGan = liuYueGan;
            }
            if (!isTaimingshen) {
                column2DiZhi = liuYueZhi;
            }
            if (colorMap != null) {
                column2TianGanColor = colorMap.get(column2TianGan);
                column2DiZhiColor = colorMap.get(column2DiZhi);
            } else {
                column2TianGanColor = null;
                column2DiZhiColor = null;
            }
        } else {
            column2TianGanColor = null;
            column2DiZhiColor = null;
            column2TianGan = null;
            column2DiZhi = null;
        }
        long column2Flags = dirtyFlags & 0xfeL;
        SpannableStringBuilder column2CangGanSpan;
        if (column2Flags != 0L) {
            // From here on, the liuYue* and column2* locals hold what column 2 shows in either
            // mode. In taimingshen mode, liuYueNaYin and liuYueKongWang take the taiMingShen
            // values. In the other mode, the column2* locals take the liu yue values. Which name a
            // view reads from therefore doesn't tell its source.
            if (!isTaimingshen) {
                column2ShiErChangSheng = liuYueShiErChangSheng;
            }
            if (isTaimingshen) {
                liuYueNaYin = column2NaYin;
            }
            if (isTaimingshen) {
                liuYueKongWang = column2KongWang;
            }
            if (!isTaimingshen) {
                column2CangGanShiShen = liuYueCangGanShiShen;
            }
            // The cang gan text is chosen per mode first and only then turned into a span. With no
            // vm the span is null.
            String column2CangGanText = isTaimingshen ? column2CangGan : liuYueCangGan;
            if (!isTaimingshen) {
                column2TianGanShiShen = liuYueShiShen;
            }
            if (vm != null) {
                column2CangGanSpan = vm.getSpan(column2CangGanText);
            } else {
                column2CangGanSpan = null;
            }
        } else {
            column2CangGanSpan = null;
            column2CangGanShiShen = null;
            column2TianGanShiShen = null;
            column2ShiErChangSheng = null;
            liuYueNaYin = null;
            liuYueKongWang = null;
        }
        long column1Flags = dirtyFlags & 0xeeL;
        SpannableStringBuilder column1CangGanSpan;
        if (column1Flags != 0L) {
            if (!isTaimingshen) {
                column1TianGanShiShen = liuNianShiShen;
            }
            // The same swap for column 1: in taimingshen mode the liuNian* locals take the
            // taiMingShen column 1 values, so the view writes below need no mode test.
            if (isTaimingshen) {
                liuNianCangGanShiShen = column1CangGanShiShen;
            }
            String column1CangGanText = isTaimingshen ? column1CangGan : liuNianCangGan;
            if (isTaimingshen) {
                liuNianShiErChangSheng = column1ShiErChangSheng;
            }
            if (isTaimingshen) {
                liuNianKongWang = column1KongWang;
            }
            if (isTaimingshen) {
                liuNianZhi = column1DiZhi;
            }
            if (isTaimingshen) {
                liuNianNaYin = column1NaYin;
            }
            if (vm != null) {
                column1CangGanSpan = vm.getSpan(column1CangGanText);
            } else {
                column1CangGanSpan = null;
            }
        } else {
            liuNianKongWang = null;
            liuNianCangGanShiShen = null;
            liuNianShiErChangSheng = null;
            column1TianGanShiShen = null;
            column1CangGanSpan = null;
            liuNianZhi = null;
            liuNianNaYin = null;
        }
        long column0Flags = dirtyFlags & 0xeaL;
        SpannableStringBuilder column0CangGanSpan;
        if (column0Flags != 0L) {
            // The same for column 0: in taimingshen mode daYunShiShen and daYunNaYin hold the
            // taiMingShen column 0 values.
            if (isTaimingshen) {
                daYunShiShen = column0TianGanShiShen;
            }
            String column0CangGanText = isTaimingshen ? column0CangGan : daYunCangGan;
            if (!isTaimingshen) {
                column0CangGanShiShen = daYunCangGanShiShen;
            }
            if (isTaimingshen) {
                daYunNaYin = column0NaYin;
            }
            if (!isTaimingshen) {
                column0ShiErChangSheng = daYunShiErChangSheng;
            }
            if (!isTaimingshen) {
                column0KongWang = daYunKongWang;
            }
            if (vm != null) {
                column0CangGanSpan = vm.getSpan(column0CangGanText);
            } else {
                column0CangGanSpan = null;
            }
        } else {
            column0CangGanSpan = null;
            column0CangGanShiShen = null;
            column0ShiErChangSheng = null;
            column0KongWang = null;
            daYunShiShen = null;
            daYunNaYin = null;
        }
        long column1ColorFlags = dirtyFlags & 0xefL;
        String column1DiZhiColor;
        String column1TianGanColor;
        if (column1ColorFlags != 0L) {
            if (!isTaimingshen) {
                column1TianGan = liuNianGan;
            }
            String column1DiZhiColorKey = isTaimingshen ? column1DiZhi : liuNianGan;
            if (colorMap != null) {
                column1TianGanColor = colorMap.get(column1TianGan);
                column1DiZhiColor = colorMap.get(column1DiZhiColorKey);
            } else {
                column1TianGanColor = null;
                column1DiZhiColor = null;
            }
        } else {
            column1TianGan = null;
            column1TianGanColor = null;
            column1DiZhiColor = null;
        }
        // In the non-taimingshen mode the column 0 gan and zhi, and so their colours, come from
        // the selected da yun ganZhi.
        long column0ColorFlags = dirtyFlags & 0xebL;
        String column0DiZhiColor;
        String column0TianGanColor;
        if (column0ColorFlags != 0L) {
            if (!isTaimingshen) {
                column0TianGan = daYunGan;
            }
            if (!isTaimingshen) {
                column0DiZhi = daYunZhi;
            }
            if (colorMap != null) {
                column0TianGanColor = colorMap.get(column0TianGan);
                column0DiZhiColor = colorMap.get(column0DiZhi);
            } else {
                column0TianGanColor = null;
                column0DiZhiColor = null;
            }
        } else {
            column0TianGanColor = null;
            column0DiZhiColor = null;
            column0TianGan = null;
            column0DiZhi = null;
        }
        // Labels are rewritten only when the tag or bit 6 or 7 is dirty.
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(mboundView1, column0Label);
            TextViewBindingAdapter.setText(mboundView2, column1Label);
            TextViewBindingAdapter.setText(mboundView3, column2Label);
        }
        // The callbacks are final fields, so they are attached only under 0x80 and not on each
        // data change.
        if ((0x80L & dirtyFlags) != 0L) {
            mboundView10.setOnClickListener(mCallback137);
            mboundView11.setOnClickListener(mCallback138);
            mboundView12.setOnClickListener(mCallback139);
            mboundView13.setOnClickListener(mCallback140);
            mboundView14.setOnClickListener(mCallback141);
            mboundView15.setOnClickListener(mCallback142);
            mboundView16.setOnClickListener(mCallback143);
            mboundView17.setOnClickListener(mCallback144);
            mboundView18.setOnClickListener(mCallback145);
            mboundView19.setOnClickListener(mCallback146);
            mboundView20.setOnClickListener(mCallback147);
            mboundView21.setOnClickListener(mCallback148);
            mboundView22.setOnClickListener(mCallback149);
            mboundView23.setOnClickListener(mCallback150);
            mboundView24.setOnClickListener(mCallback151);
            mboundView26.setOnClickListener(mCallback152);
            mboundView27.setOnClickListener(mCallback153);
            mboundView28.setOnClickListener(mCallback154);
            mboundView30.setOnClickListener(mCallback155);
            mboundView31.setOnClickListener(mCallback156);
            mboundView32.setOnClickListener(mCallback157);
            mboundView33.setOnClickListener(mCallback158);
            mboundView34.setOnClickListener(mCallback159);
            mboundView35.setOnClickListener(mCallback160);
            mboundView36.setOnClickListener(mCallback161);
            mboundView38.setOnClickListener(mCallback162);
            mboundView39.setOnClickListener(mCallback163);
            mboundView4.setOnClickListener(mCallback131);
            mboundView40.setOnClickListener(mCallback164);
            mboundView42.setOnClickListener(mCallback165);
            mboundView43.setOnClickListener(mCallback166);
            mboundView44.setOnClickListener(mCallback167);
            mboundView46.setOnClickListener(mCallback168);
            mboundView47.setOnClickListener(mCallback169);
            mboundView48.setOnClickListener(mCallback170);
            mboundView5.setOnClickListener(mCallback132);
            mboundView50.setOnClickListener(mCallback171);
            mboundView51.setOnClickListener(mCallback172);
            mboundView52.setOnClickListener(mCallback173);
            mboundView54.setOnClickListener(mCallback174);
            mboundView55.setOnClickListener(mCallback175);
            mboundView56.setOnClickListener(mCallback176);
            mboundView58.setOnClickListener(mCallback177);
            mboundView59.setOnClickListener(mCallback178);
            mboundView6.setOnClickListener(mCallback133);
            mboundView60.setOnClickListener(mCallback179);
            mboundView62.setOnClickListener(mCallback180);
            mboundView63.setOnClickListener(mCallback181);
            mboundView64.setOnClickListener(mCallback182);
            mboundView66.setOnClickListener(mCallback183);
            mboundView67.setOnClickListener(mCallback184);
            mboundView68.setOnClickListener(mCallback185);
            mboundView7.setOnClickListener(mCallback134);
            mboundView70.setOnClickListener(mCallback186);
            mboundView71.setOnClickListener(mCallback187);
            mboundView72.setOnClickListener(mCallback188);
            mboundView74.setOnClickListener(mCallback189);
            mboundView75.setOnClickListener(mCallback190);
            mboundView76.setOnClickListener(mCallback191);
            mboundView78.setOnClickListener(mCallback192);
            mboundView79.setOnClickListener(mCallback193);
            mboundView8.setOnClickListener(mCallback135);
            mboundView80.setOnClickListener(mCallback194);
            mboundView81.setOnClickListener(mCallback195);
            mboundView82.setOnClickListener(mCallback196);
            mboundView83.setOnClickListener(mCallback197);
            mboundView84.setOnClickListener(mCallback198);
            mboundView85.setOnClickListener(mCallback199);
            mboundView86.setOnClickListener(mCallback200);
            mboundView87.setOnClickListener(mCallback201);
            mboundView88.setOnClickListener(mCallback202);
            mboundView89.setOnClickListener(mCallback203);
            mboundView9.setOnClickListener(mCallback136);
            mboundView90.setOnClickListener(mCallback204);
            mboundView91.setOnClickListener(mCallback205);
            mboundView92.setOnClickListener(mCallback206);
            mboundView93.setOnClickListener(mCallback207);
            mboundView94.setOnClickListener(mCallback208);
        }
        // Column views are written under the same masks that computed their values. A view whose
        // group is not dirty keeps its current text.
        if (column2Flags != 0L) {
            TextViewBindingAdapter.setText(mboundView10, column2TianGanShiShen);
            TextViewBindingAdapter.setText(mboundView101, liuYueKongWang);
            TextViewBindingAdapter.setText(mboundView17, column2TianGan);
            TextViewBindingAdapter.setText(mboundView24, column2DiZhi);
            ViewAdapter.setSpan(mboundView73, column2CangGanSpan, true, null);
            TextViewBindingAdapter.setText(mboundView77, column2CangGanShiShen);
            TextViewBindingAdapter.setText(mboundView87, column2ShiErChangSheng);
            TextViewBindingAdapter.setText(mboundView94, liuYueNaYin);
        }
        if (column1Flags != 0L) {
            TextViewBindingAdapter.setText(mboundView100, liuNianKongWang);
            TextViewBindingAdapter.setText(mboundView16, column1TianGan);
            TextViewBindingAdapter.setText(mboundView23, liuNianZhi);
            ViewAdapter.setSpan(mboundView65, column1CangGanSpan, true, null);
            TextViewBindingAdapter.setText(mboundView69, liuNianCangGanShiShen);
            TextViewBindingAdapter.setText(mboundView86, liuNianShiErChangSheng);
            TextViewBindingAdapter.setText(mboundView9, column1TianGanShiShen);
            TextViewBindingAdapter.setText(mboundView93, liuNianNaYin);
        }
        // The four pillars' colours (0xe1) and texts (0xe0) are separate writes to the same views.
        // A colour map change recolours them without resetting the text.
        if ((0xe1L & dirtyFlags) != 0L) {
            ViewAdapter.setTextColor(mboundView11, tianGan0Color);
            ViewAdapter.setTextColor(mboundView12, tianGan1Color);
            ViewAdapter.setTextColor(mboundView13, tianGan2Color);
            ViewAdapter.setTextColor(mboundView14, tianGan3Color);
            ViewAdapter.setTextColor(mboundView18, diZhi0Color);
            ViewAdapter.setTextColor(mboundView19, diZhi1Color);
            ViewAdapter.setTextColor(mboundView20, diZhi2Color);
            ViewAdapter.setTextColor(mboundView21, diZhi3Color);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(mboundView11, tianGan0);
            TextViewBindingAdapter.setText(mboundView12, tianGan1);
            TextViewBindingAdapter.setText(mboundView13, tianGan2);
            TextViewBindingAdapter.setText(mboundView14, tianGan3);
            TextViewBindingAdapter.setText(mboundView18, diZhi0);
            TextViewBindingAdapter.setText(mboundView19, diZhi1);
            TextViewBindingAdapter.setText(mboundView20, diZhi2);
            TextViewBindingAdapter.setText(mboundView21, diZhi3);
            ViewAdapter.setSpan(mboundView25, cangGan0Span, true, null);
            TextViewBindingAdapter.setText(mboundView29, cangGanShiShen0Span);
            ViewAdapter.setSpan(mboundView33, cangGan1Span, true, null);
            TextViewBindingAdapter.setText(mboundView37, cangGanShiShen1Span);
            TextViewBindingAdapter.setText(mboundView4, tianGanShiShen0);
            ViewAdapter.setSpan(mboundView41, cangGan2Span, true, null);
            TextViewBindingAdapter.setText(mboundView45, cangGanShiShen2Span);
            ViewAdapter.setSpan(mboundView49, cangGan3Span, true, null);
            TextViewBindingAdapter.setText(mboundView5, tianGanShiShen1);
            TextViewBindingAdapter.setText(mboundView53, cangGanShiShen3Span);
            TextViewBindingAdapter.setText(mboundView6, tianGanShiShen2);
            TextViewBindingAdapter.setText(mboundView7, tianGanShiShen3);
            TextViewBindingAdapter.setText(mboundView81, shiErChangSheng0);
            TextViewBindingAdapter.setText(mboundView82, shiErChangSheng1);
            TextViewBindingAdapter.setText(mboundView83, shiErChangSheng2);
            TextViewBindingAdapter.setText(mboundView84, shiErChangSheng3);
            TextViewBindingAdapter.setText(mboundView88, naYin0);
            TextViewBindingAdapter.setText(mboundView89, naYin1);
            TextViewBindingAdapter.setText(mboundView90, naYin2);
            TextViewBindingAdapter.setText(mboundView91, naYin3);
            TextViewBindingAdapter.setText(mboundView95, kongWang0);
            TextViewBindingAdapter.setText(mboundView96, kongWang1);
            TextViewBindingAdapter.setText(mboundView97, kongWang2);
            TextViewBindingAdapter.setText(mboundView98, kongWang3);
        }
        // Column colours are written under their own masks, which add the colour map to the
        // matching text masks.
        if (column0ColorFlags != 0L) {
            ViewAdapter.setTextColor(mboundView15, column0TianGanColor);
            ViewAdapter.setTextColor(mboundView22, column0DiZhiColor);
        }
        if (column0Flags != 0L) {
            TextViewBindingAdapter.setText(mboundView15, column0TianGan);
            TextViewBindingAdapter.setText(mboundView22, column0DiZhi);
            ViewAdapter.setSpan(mboundView57, column0CangGanSpan, true, null);
            TextViewBindingAdapter.setText(mboundView61, column0CangGanShiShen);
            TextViewBindingAdapter.setText(mboundView8, daYunShiShen);
            TextViewBindingAdapter.setText(mboundView85, column0ShiErChangSheng);
            TextViewBindingAdapter.setText(mboundView92, daYunNaYin);
            TextViewBindingAdapter.setText(mboundView99, column0KongWang);
        }
        if (column1ColorFlags != 0L) {
            ViewAdapter.setTextColor(mboundView16, column1TianGanColor);
            ViewAdapter.setTextColor(mboundView23, column1DiZhiColor);
        }
        if (column2ColorFlags != 0L) {
            ViewAdapter.setTextColor(mboundView17, column2TianGanColor);
            ViewAdapter.setTextColor(mboundView24, column2DiZhiColor);
        }
    }
}
