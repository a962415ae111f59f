/*
 * Binds a PaiPanVM to a layout of 102 views and sends clicks on those views back to the view
 * model. The views show four fixed pillars (entries 0 to 3 of the paiPanResult lists) and three
 * switchable columns. Changes to vm or to any of its six LiveData fields set bits in mDirtyFlags
 * through setVm and the onChange methods. executeBindings copies those bits, widens them into
 * per-value source bits, reads the PaiPanDataBean chain and writes each view group whose mask
 * matches. The listeners built in the constructor carry ids that _internalCallbackOnClick maps
 * back to a value, and it reads that value again from vm at click time.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.generated.callback.OnClickListener;
import java.util.HashMap;
import android.text.SpannableStringBuilder;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import java.util.List;
import me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter;

/**
 * Generated binding for the xipan layout: caches the bound views and the click
 * callbacks that forward to {@link com.talvirio.overseas.generated.callback.OnClickListener.Listener}.
 */
public class LayoutPaipanXipanViewBindingImpl extends LayoutPaipanXipanViewBinding implements com.talvirio.overseas.generated.callback.OnClickListener.Listener {

    /**
     * Null here, so mapBindings is told that the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Also null, so mapBindings receives no extra views that are known only by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Header of switchable column 0. It shows column0Label, which is one of two fixed strings
     * picked by isTaimingshen, and it has no click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Column 2 tian gan shi shen. It shows the whole liu yue shiShen, or entry 2 of
     * taiMingShenTianGanShiShen in taimingshen mode, and carries click id 7.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Column 1 kong wang. It shows the liu nian entry's kongWang, or entry 1 of
     * taiMingShenKongWangArray in taimingshen mode, and has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView100;
    /**
     * Column 2 kong wang. It shows the liu yue entry's kongWang, or entry 2 of
     * taiMingShenKongWangArray in taimingshen mode, and has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView101;
    /**
     * tianGan entry 0, colored by looking up its own text in colorMap. It carries click id 8.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * tianGan entry 1, colored the same way. It carries click id 9.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * tianGan entry 2, colored through colorMap. It carries click id 10.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * tianGan entry 3, the last fixed gan, colored through colorMap. It carries click id 11.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Column 0 gan. It shows char 0 of the da yun ganZhi, or entry 0 of taiMingShenTianGan in
     * taimingshen mode, colored through colorMap. It carries click id 12.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Column 1 gan. It shows char 0 of the liu nian ganZhi, or entry 1 of taiMingShenTianGan, with
     * a color. It carries click id 13.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Column 2 gan. It shows char 0 of the liu yue ganZhi, or entry 2 of taiMingShenTianGan, with
     * a color. It carries click id 14.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * diZhi entry 0, colored by looking up its text in colorMap. It carries click id 15.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * diZhi entry 1, with a color. It carries click id 16.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Header of switchable column 1. It takes column1Label and is rewritten only when a bit in
     * 0xc2 is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * diZhi entry 2, with a color. It carries click id 17.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * diZhi entry 3, the last fixed zhi. It carries click id 18.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Column 0 zhi. It shows char 1 of the da yun ganZhi, or entry 0 of taiMingShenDiZhi, with a
     * color. It carries click id 19.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Column 1 zhi. It shows char 1 of the liu nian ganZhi, or entry 1 of taiMingShenDiZhi, with a
     * color. It carries click id 20.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Column 2 zhi. It shows char 1 of the liu yue ganZhi, or entry 2 of taiMingShenDiZhi, with a
     * color. It carries click id 21.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shows cangGan entry 0 as the span from vm.getSpan, set through ViewAdapter.setSpan. It has
     * no listener of its own.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Gets no text from this binding, only click id 22: cangGan entry 0 with position 0.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Gets no text from this binding. It carries click id 23: cangGan entry 0 with position 1.
     */
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Gets no text from this binding. It carries click id 24: cangGan entry 0 with position 2.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Shows the span of cangGanShiShen entry 0, passed through TextViewBindingAdapter.setText. It
     * has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Header of switchable column 2, taken from column2Label. Like views 1 and 2, it has no
     * listener.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Gets no text from this binding. It carries click id 25: cangGanShiShen entry 0 with position
     * 0.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * Gets no text from this binding. It carries click id 26: cangGanShiShen entry 0 with position
     * 1.
     */
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * Gets no text from this binding. It carries click id 27: cangGanShiShen entry 0 with position
     * 2.
     */
    @NonNull
    private final android.widget.TextView mboundView32;
    /**
     * Shows the span of cangGan entry 1 and also carries click id 28. It is the only span view
     * with a listener.
     */
    @NonNull
    private final android.widget.TextView mboundView33;
    /**
     * Gets no text from this binding. It carries click id 29: cangGan entry 1 with position 0.
     */
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * Gets no text from this binding. It carries click id 30: cangGan entry 1 with position 1.
     */
    @NonNull
    private final android.widget.TextView mboundView35;
    /**
     * Gets no text from this binding. It carries click id 31: cangGan entry 1 with position 2.
     */
    @NonNull
    private final android.widget.TextView mboundView36;
    /**
     * Shows the span of cangGanShiShen entry 1 through setText. It has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView37;
    /**
     * Gets no text from this binding. It carries click id 32: cangGanShiShen entry 1 with position
     * 0.
     */
    @NonNull
    private final android.widget.TextView mboundView38;
    /**
     * Gets no text from this binding. It carries click id 33: cangGanShiShen entry 1 with position
     * 1.
     */
    @NonNull
    private final android.widget.TextView mboundView39;
    /**
     * Shows tianGanShiShen entry 0. Click id 1 sends that entry to vm.paiPaiOnClick together with
     * this view.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Gets no text from this binding. It carries click id 34: cangGanShiShen entry 1 with position
     * 2.
     */
    @NonNull
    private final android.widget.TextView mboundView40;
    /**
     * Shows the span of cangGan entry 2 through ViewAdapter.setSpan. It has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView41;
    /**
     * Gets no text from this binding. It carries click id 35: cangGan entry 2 with position 0.
     */
    @NonNull
    private final android.widget.TextView mboundView42;
    /**
     * Gets no text from this binding. It carries click id 36: cangGan entry 2 with position 1.
     */
    @NonNull
    private final android.widget.TextView mboundView43;
    /**
     * Gets no text from this binding. It carries click id 37: cangGan entry 2 with position 2.
     */
    @NonNull
    private final android.widget.TextView mboundView44;
    /**
     * Shows the span of cangGanShiShen entry 2 through setText. It has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView45;
    /**
     * Gets no text from this binding. It carries click id 38: cangGanShiShen entry 2 with position
     * 0.
     */
    @NonNull
    private final android.widget.TextView mboundView46;
    /**
     * Gets no text from this binding. It carries click id 39: cangGanShiShen entry 2 with position
     * 1.
     */
    @NonNull
    private final android.widget.TextView mboundView47;
    /**
     * Gets no text from this binding. It carries click id 40: cangGanShiShen entry 2 with position
     * 2.
     */
    @NonNull
    private final android.widget.TextView mboundView48;
    /**
     * Shows the span of cangGan entry 3 through ViewAdapter.setSpan. It has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView49;
    /**
     * Shows tianGanShiShen entry 1 and carries click id 2.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Gets no text from this binding. It carries click id 41: cangGan entry 3 with position 0.
     */
    @NonNull
    private final android.widget.TextView mboundView50;
    /**
     * Gets no text from this binding. It carries click id 42: cangGan entry 3 with position 1.
     */
    @NonNull
    private final android.widget.TextView mboundView51;
    /**
     * Gets no text from this binding. It carries click id 43: cangGan entry 3 with position 2.
     */
    @NonNull
    private final android.widget.TextView mboundView52;
    /**
     * Shows the span of cangGanShiShen entry 3 through setText. It has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView53;
    /**
     * Gets no text from this binding. It carries click id 44: cangGanShiShen entry 3 with position
     * 0.
     */
    @NonNull
    private final android.widget.TextView mboundView54;
    /**
     * Gets no text from this binding. It carries click id 45: cangGanShiShen entry 3 with position
     * 1.
     */
    @NonNull
    private final android.widget.TextView mboundView55;
    /**
     * Gets no text from this binding. It carries click id 46: cangGanShiShen entry 3 with position
     * 2.
     */
    @NonNull
    private final android.widget.TextView mboundView56;
    /**
     * Column 0 cang gan span. It is built from entry 0 of taiMingShenCangGan in taimingshen mode,
     * otherwise from the da yun cangGan, and has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView57;
    /**
     * Gets no text from this binding. It carries click id 47: column 0 cang gan with position 0.
     */
    @NonNull
    private final android.widget.TextView mboundView58;
    /**
     * Gets no text from this binding. It carries click id 48: column 0 cang gan with position 1.
     */
    @NonNull
    private final android.widget.TextView mboundView59;
    /**
     * Shows tianGanShiShen entry 2 and carries click id 3.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Gets no text from this binding. It carries click id 49: column 0 cang gan with position 2.
     */
    @NonNull
    private final android.widget.TextView mboundView60;
    /**
     * Column 0 cang gan shi shen as plain text. It shows entry 0 of taiMingShenCangGanShiShen, or
     * the da yun cangGanShiShen, and has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView61;
    /**
     * Gets no text from this binding. It carries click id 50: column 0 cang gan shi shen with
     * position 0.
     */
    @NonNull
    private final android.widget.TextView mboundView62;
    /**
     * Gets no text from this binding. It carries click id 51: column 0 cang gan shi shen with
     * position 1.
     */
    @NonNull
    private final android.widget.TextView mboundView63;
    /**
     * Gets no text from this binding. It carries click id 52: column 0 cang gan shi shen with
     * position 2.
     */
    @NonNull
    private final android.widget.TextView mboundView64;
    /**
     * Column 1 cang gan span. It uses entry 1 of taiMingShenCangGan, or the liu nian cangGan, and
     * has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView65;
    /**
     * Gets no text from this binding. It carries click id 53: column 1 cang gan with position 0.
     */
    @NonNull
    private final android.widget.TextView mboundView66;
    /**
     * Gets no text from this binding. It carries click id 54: column 1 cang gan with position 1.
     */
    @NonNull
    private final android.widget.TextView mboundView67;
    /**
     * Gets no text from this binding. It carries click id 55: column 1 cang gan with position 2.
     */
    @NonNull
    private final android.widget.TextView mboundView68;
    /**
     * Column 1 cang gan shi shen text. It shows the liu nian cangGanShiShen, or entry 1 of
     * taiMingShenCangGanShiShen, and has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView69;
    /**
     * Shows tianGanShiShen entry 3 and carries click id 4.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Gets no text from this binding. It carries click id 56: column 1 cang gan shi shen with
     * position 0.
     */
    @NonNull
    private final android.widget.TextView mboundView70;
    /**
     * Gets no text from this binding. It carries click id 57: column 1 cang gan shi shen with
     * position 1.
     */
    @NonNull
    private final android.widget.TextView mboundView71;
    /**
     * Gets no text from this binding. It carries click id 58: column 1 cang gan shi shen with
     * position 2.
     */
    @NonNull
    private final android.widget.TextView mboundView72;
    /**
     * Column 2 cang gan span. It uses entry 2 of taiMingShenCangGan, or the liu yue cangGan, and
     * has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView73;
    /**
     * Gets no text from this binding. It carries click id 59: column 2 cang gan with position 0.
     */
    @NonNull
    private final android.widget.TextView mboundView74;
    /**
     * Gets no text from this binding. It carries click id 60: column 2 cang gan with position 1.
     */
    @NonNull
    private final android.widget.TextView mboundView75;
    /**
     * Gets no text from this binding. It carries click id 61: column 2 cang gan with position 2.
     */
    @NonNull
    private final android.widget.TextView mboundView76;
    /**
     * Column 2 cang gan shi shen text. It shows entry 2 of the taiMingShen list, or the liu yue
     * cangGanShiShen, and has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView77;
    /**
     * Gets no text from this binding. It carries click id 62: column 2 cang gan shi shen with
     * position 0.
     */
    @NonNull
    private final android.widget.TextView mboundView78;
    /**
     * Gets no text from this binding. It carries click id 63: column 2 cang gan shi shen with
     * position 1.
     */
    @NonNull
    private final android.widget.TextView mboundView79;
    /**
     * Column 0 tian gan shi shen. It shows the first character of the selected da yun shiShen, or
     * entry 0 of taiMingShenTianGanShiShen, and carries click id 5.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Gets no text from this binding. It carries click id 64: column 2 cang gan shi shen with
     * position 2.
     */
    @NonNull
    private final android.widget.TextView mboundView80;
    /**
     * Shows shiErChangSheng entry 0 and carries click id 65.
     */
    @NonNull
    private final android.widget.TextView mboundView81;
    /**
     * Shows shiErChangSheng entry 1 and carries click id 66.
     */
    @NonNull
    private final android.widget.TextView mboundView82;
    /**
     * Shows shiErChangSheng entry 2 and carries click id 67.
     */
    @NonNull
    private final android.widget.TextView mboundView83;
    /**
     * Shows shiErChangSheng entry 3 and carries click id 68.
     */
    @NonNull
    private final android.widget.TextView mboundView84;
    /**
     * Column 0 shiErChangSheng. It shows the da yun value, or entry 0 of
     * taiMingShenShiErChangSheng, and carries click id 69.
     */
    @NonNull
    private final android.widget.TextView mboundView85;
    /**
     * Column 1 shiErChangSheng. It shows the liu nian value, or entry 1 of the taiMingShen list,
     * and carries click id 70.
     */
    @NonNull
    private final android.widget.TextView mboundView86;
    /**
     * Column 2 shiErChangSheng. It shows the liu yue value, or entry 2 of the taiMingShen list,
     * and carries click id 71.
     */
    @NonNull
    private final android.widget.TextView mboundView87;
    /**
     * Shows naYin entry 0 and carries click id 72.
     */
    @NonNull
    private final android.widget.TextView mboundView88;
    /**
     * Shows naYin entry 1 and carries click id 73.
     */
    @NonNull
    private final android.widget.TextView mboundView89;
    /**
     * Column 1 tian gan shi shen. It shows the first character of the liu nian shiShen, or entry 1
     * of taiMingShenTianGanShiShen, and carries click id 6.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Shows naYin entry 2 and carries click id 74.
     */
    @NonNull
    private final android.widget.TextView mboundView90;
    /**
     * Shows naYin entry 3 and carries click id 75.
     */
    @NonNull
    private final android.widget.TextView mboundView91;
    /**
     * Column 0 naYin. It shows the da yun naYin, or entry 0 of taiMingShenNaYin, and carries click
     * id 76.
     */
    @NonNull
    private final android.widget.TextView mboundView92;
    /**
     * Column 1 naYin. It shows the liu nian naYin, or entry 1 of taiMingShenNaYin, and carries
     * click id 77.
     */
    @NonNull
    private final android.widget.TextView mboundView93;
    /**
     * Column 2 naYin. It shows the liu yue naYin, or entry 2 of taiMingShenNaYin, and carries
     * click id 78.
     */
    @NonNull
    private final android.widget.TextView mboundView94;
    /**
     * Shows kongWangArray entry 0 and has no click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView95;
    /**
     * Shows kongWangArray entry 1 and has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView96;
    /**
     * Shows kongWangArray entry 2 and has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView97;
    /**
     * Shows kongWangArray entry 3 and has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView98;
    /**
     * Column 0 kong wang. It shows the da yun kongWang, or entry 0 of taiMingShenKongWangArray,
     * and has no listener.
     */
    @NonNull
    private final android.widget.TextView mboundView99;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    /**
     * Id 58, set on view 72: column 1 cang gan shi shen, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    /**
     * Id 34, set on view 40: cangGanShiShen entry 1, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    /**
     * Id 46, set on view 56: cangGanShiShen entry 3, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback176;
    /**
     * Id 10, set on view 13: tianGan entry 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    /**
     * Id 22, set on view 26: cangGan entry 0, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    /**
     * Id 76, set on view 92: column 0 naYin.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    /**
     * Id 47, set on view 58: column 0 cang gan, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback177;
    /**
     * Id 59, set on view 74: column 2 cang gan, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    /**
     * Id 23, set on view 27: cangGan entry 0, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    /**
     * Id 35, set on view 42: cangGan entry 2, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback165;
    /**
     * Id 11, set on view 14: tianGan entry 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback141;
    /**
     * Id 73, set on view 89: naYin entry 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback203;
    /**
     * Id 56, set on view 70: column 1 cang gan shi shen, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    /**
     * Id 68, set on view 84: shiErChangSheng entry 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback198;
    /**
     * Id 32, set on view 38: cangGanShiShen entry 1, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback162;
    /**
     * Id 44, set on view 54: cangGanShiShen entry 3, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback174;
    /**
     * Id 20, set on view 23: column 1 zhi.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    /**
     * Id 74, set on view 90: naYin entry 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback204;
    /**
     * Id 69, set on view 85: column 0 shiErChangSheng.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback199;
    /**
     * Id 45, set on view 55: cangGanShiShen entry 3, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback175;
    /**
     * Id 57, set on view 71: column 1 cang gan shi shen, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    /**
     * Id 21, set on view 24: column 2 zhi.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    /**
     * Id 33, set on view 39: cangGanShiShen entry 1, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback163;
    /**
     * Id 38, set on view 46: cangGanShiShen entry 2, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback168;
    /**
     * Id 14, set on view 17: column 2 gan.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    /**
     * Id 26, set on view 31: cangGanShiShen entry 0, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback156;
    /**
     * Id 2, set on view 5: tianGanShiShen entry 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    /**
     * Id 27, set on view 32: cangGanShiShen entry 0, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    /**
     * Id 39, set on view 47: cangGanShiShen entry 2, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback169;
    /**
     * Id 3, set on view 6: tianGanShiShen entry 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    /**
     * Id 15, set on view 18: diZhi entry 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback145;
    /**
     * Id 36, set on view 43: cangGan entry 2, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback166;
    /**
     * Id 48, set on view 59: column 0 cang gan, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    /**
     * Id 12, set on view 15: column 0 gan.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    /**
     * Id 24, set on view 28: cangGan entry 0, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback154;
    /**
     * Id 77, set on view 93: column 1 naYin.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback207;
    /**
     * Id 49, set on view 60: column 0 cang gan, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback179;
    /**
     * Id 25, set on view 30: cangGanShiShen entry 0, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback155;
    /**
     * Id 37, set on view 44: cangGan entry 2, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback167;
    /**
     * Id 1, set on view 4: tianGanShiShen entry 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback131;
    /**
     * Id 13, set on view 16: column 1 gan.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    /**
     * Id 78, set on view 94: column 2 naYin. It is the highest id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback208;
    /**
     * Id 18, set on view 21: diZhi entry 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    /**
     * Id 6, set on view 9: column 1 tian gan shi shen.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    /**
     * Id 50, set on view 62: column 0 cang gan shi shen, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback180;
    /**
     * Id 62, set on view 78: column 2 cang gan shi shen, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    /**
     * Id 7, set on view 10: column 2 tian gan shi shen.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    /**
     * Id 19, set on view 22: column 0 zhi.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    /**
     * Id 63, set on view 79: column 2 cang gan shi shen, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback193;
    /**
     * Id 51, set on view 63: column 0 cang gan shi shen, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback181;
    /**
     * Id 16, set on view 19: diZhi entry 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    /**
     * Id 28, set on view 33: cangGan entry 1, passed together with the view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    /**
     * Id 4, set on view 7: tianGanShiShen entry 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    /**
     * Id 29, set on view 34: cangGan entry 1, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback159;
    /**
     * Id 5, set on view 8: column 0 tian gan shi shen.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    /**
     * Id 17, set on view 20: diZhi entry 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    /**
     * Id 61, set on view 76: column 2 cang gan, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback191;
    /**
     * Id 60, set on view 75: column 2 cang gan, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback190;
    /**
     * Id 71, set on view 87: column 2 shiErChangSheng.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    /**
     * Id 54, set on view 67: column 1 cang gan, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    /**
     * Id 66, set on view 82: shiErChangSheng entry 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback196;
    /**
     * Id 30, set on view 35: cangGan entry 1, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    /**
     * Id 42, set on view 51: cangGan entry 3, position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback172;
    /**
     * Id 72, set on view 88: naYin entry 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback202;
    /**
     * Id 67, set on view 83: shiErChangSheng entry 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback197;
    /**
     * Id 43, set on view 52: cangGan entry 3, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback173;
    /**
     * Id 55, set on view 68: column 1 cang gan, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    /**
     * Id 31, set on view 36: cangGan entry 1, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback161;
    /**
     * Id 8, set on view 11: tianGan entry 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    /**
     * Id 52, set on view 64: column 0 cang gan shi shen, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    /**
     * Id 64, set on view 80: column 2 cang gan shi shen, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback194;
    /**
     * Id 40, set on view 48: cangGanShiShen entry 2, position 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    /**
     * Id 9, set on view 12: tianGan entry 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    /**
     * Id 70, set on view 86: column 1 shiErChangSheng.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback200;
    /**
     * Id 65, set on view 81: shiErChangSheng entry 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    /**
     * Id 41, set on view 50: cangGan entry 3, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback171;
    /**
     * Id 53, set on view 66: column 1 cang gan, position 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback183;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word. invalidateAll and executeBindings clear it and hasPendingBindings checks
     * it. The first word uses these bits: 0x1 paiPanColorStr, 0x2 isTaimingshenTag, 0x4
     * liuNianSelectIndex, 0x8 daYunSelectIndex, 0x10 liuyueSelectIndex, 0x20 paipanLiveData, 0x40
     * vm and 0x80 invalidateAll. Its all-ones start value is replaced by exactly 0x80 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * Public entry point. mapBindings walks root and collects the 102 bound views into an array
     * indexed 0 to 101. The private constructor then casts each entry into its mboundView field.
     */
    public LayoutPaipanXipanViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 102, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 6 to the superclass as the number of local field slots. Slots 0 to 5 are the LiveData
     * slots used by updateLiveDataRegistration and matched in onFieldChange.
     */
    private LayoutPaipanXipanViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            );
        // The casts rely on the layout: index 0 must be the LinearLayout root and indices 1 to 101
        // must be TextViews, otherwise construction stops with a ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout gave each view for mapBindings, once the field holds the view
        // itself.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView100 = (android.widget.TextView) bindings[100];
        this.mboundView100.setTag(null);
        this.mboundView101 = (android.widget.TextView) bindings[101];
        this.mboundView101.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (android.widget.TextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (android.widget.TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (android.widget.TextView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (android.widget.TextView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (android.widget.TextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (android.widget.TextView) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (android.widget.TextView) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (android.widget.TextView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (android.widget.TextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (android.widget.TextView) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView69 = (android.widget.TextView) bindings[69];
        this.mboundView69.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView70 = (android.widget.TextView) bindings[70];
        this.mboundView70.setTag(null);
        this.mboundView71 = (android.widget.TextView) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView72 = (android.widget.TextView) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView73 = (android.widget.TextView) bindings[73];
        this.mboundView73.setTag(null);
        this.mboundView74 = (android.widget.TextView) bindings[74];
        this.mboundView74.setTag(null);
        this.mboundView75 = (android.widget.TextView) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView76 = (android.widget.TextView) bindings[76];
        this.mboundView76.setTag(null);
        this.mboundView77 = (android.widget.TextView) bindings[77];
        this.mboundView77.setTag(null);
        this.mboundView78 = (android.widget.TextView) bindings[78];
        this.mboundView78.setTag(null);
        this.mboundView79 = (android.widget.TextView) bindings[79];
        this.mboundView79.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView80 = (android.widget.TextView) bindings[80];
        this.mboundView80.setTag(null);
        this.mboundView81 = (android.widget.TextView) bindings[81];
        this.mboundView81.setTag(null);
        this.mboundView82 = (android.widget.TextView) bindings[82];
        this.mboundView82.setTag(null);
        this.mboundView83 = (android.widget.TextView) bindings[83];
        this.mboundView83.setTag(null);
        this.mboundView84 = (android.widget.TextView) bindings[84];
        this.mboundView84.setTag(null);
        this.mboundView85 = (android.widget.TextView) bindings[85];
        this.mboundView85.setTag(null);
        this.mboundView86 = (android.widget.TextView) bindings[86];
        this.mboundView86.setTag(null);
        this.mboundView87 = (android.widget.TextView) bindings[87];
        this.mboundView87.setTag(null);
        this.mboundView88 = (android.widget.TextView) bindings[88];
        this.mboundView88.setTag(null);
        this.mboundView89 = (android.widget.TextView) bindings[89];
        this.mboundView89.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView90 = (android.widget.TextView) bindings[90];
        this.mboundView90.setTag(null);
        this.mboundView91 = (android.widget.TextView) bindings[91];
        this.mboundView91.setTag(null);
        this.mboundView92 = (android.widget.TextView) bindings[92];
        this.mboundView92.setTag(null);
        this.mboundView93 = (android.widget.TextView) bindings[93];
        this.mboundView93.setTag(null);
        this.mboundView94 = (android.widget.TextView) bindings[94];
        this.mboundView94.setTag(null);
        this.mboundView95 = (android.widget.TextView) bindings[95];
        this.mboundView95.setTag(null);
        this.mboundView96 = (android.widget.TextView) bindings[96];
        this.mboundView96.setTag(null);
        this.mboundView97 = (android.widget.TextView) bindings[97];
        this.mboundView97.setTag(null);
        this.mboundView98 = (android.widget.TextView) bindings[98];
        this.mboundView98.setTag(null);
        this.mboundView99 = (android.widget.TextView) bindings[99];
        this.mboundView99.setTag(null);
        // Ties this binding to root so the data binding library can later find the binding from
        // its root view.
        setRootTag(root);
        // listeners
        mCallback205 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 75);
        // Each listener keeps this binding and its id; a click calls _internalCallbackOnClick with
        // that id and the clicked view. The listeners exist from here on, but a view receives its
        // listener only in executeBindings, when bit 0x80 is set.
        mCallback188 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 58);
        mCallback164 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 34);
        mCallback176 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 46);
        mCallback140 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 10);
        mCallback152 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 22);
        mCallback206 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 76);
        mCallback177 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 47);
        mCallback189 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 59);
        mCallback153 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 23);
        mCallback165 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 35);
        mCallback141 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 11);
        mCallback203 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 73);
        mCallback186 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 56);
        mCallback198 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 68);
        mCallback162 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 32);
        mCallback174 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 44);
        mCallback150 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 20);
        mCallback204 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 74);
        mCallback199 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 69);
        mCallback175 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 45);
        mCallback187 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 57);
        mCallback151 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 21);
        mCallback163 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 33);
        mCallback168 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 38);
        mCallback144 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 14);
        mCallback156 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 26);
        mCallback132 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 2);
        mCallback157 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 27);
        mCallback169 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 39);
        mCallback133 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 3);
        mCallback145 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 15);
        mCallback166 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 36);
        mCallback178 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 48);
        mCallback142 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 12);
        mCallback154 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 24);
        mCallback207 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 77);
        mCallback179 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 49);
        mCallback155 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 25);
        mCallback167 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 37);
        mCallback131 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 1);
        mCallback143 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 13);
        mCallback208 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 78);
        mCallback148 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 18);
        mCallback136 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 6);
        mCallback180 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 50);
        mCallback192 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 62);
        mCallback137 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 7);
        mCallback149 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 19);
        mCallback193 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 63);
        mCallback181 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 51);
        mCallback146 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 16);
        mCallback158 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 28);
        mCallback134 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 4);
        mCallback159 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 29);
        mCallback135 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 5);
        mCallback147 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 17);
        mCallback191 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 61);
        mCallback190 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 60);
        mCallback201 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 71);
        mCallback184 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 54);
        mCallback196 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 66);
        mCallback160 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 30);
        mCallback172 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 42);
        mCallback202 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 72);
        mCallback197 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 67);
        mCallback173 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 43);
        mCallback185 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 55);
        mCallback161 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 31);
        mCallback138 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 8);
        mCallback182 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 52);
        mCallback194 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 64);
        mCallback170 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 40);
        mCallback139 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 9);
        mCallback200 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 70);
        mCallback195 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 65);
        mCallback171 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 41);
        mCallback183 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 53);
        // Sets bit 0x80 and requests a rebind. Because 0x80 sits in every mask, the first pass
        // computes every value and attaches every listener.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x80 instead of ORing it in. This loses nothing: executeBindings
     * treats 0x80 as part of every mask (0xff, 0xfe, 0xc2, 0xee, 0xea, 0xef, 0xeb, 0xe1, 0xe0), so
     * every view group is recomputed.
     */
    public void invalidateAll() {
        // Same lock as the flag copy in executeBindings and the onChange methods, so a bit set
        // here cannot be lost between the read and the clear there.
        synchronized(this) {
                mDirtyFlags = 0x80L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules a binding pass instead of running one now. Several invalidations before the
        // pass therefore produce one executeBindings call.
        requestRebind();
    }

    /**
     * Reports true while any bit in either word is set. executeBindings zeroes both words at the
     * start of a pass, so this turns false as soon as a pass begins, even before the views are
     * written.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only variable id 27. Any other id leaves the binding unchanged and returns false,
     * telling the caller that this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the generated id of the "vm" variable
        if (27 == variableId) {
            setVm((PaiPanVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x40. That bit is in every mask, so the next pass
     * re-registers all six LiveData slots against the new instance. Bit 0x80 is not set, so
     * listeners are not attached again; the callbacks read mVm at click time instead.
     */
    public void setVm(@Nullable PaiPanVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only the flag update is inside the lock. mVm is written before it, so a pass that
            // copies the flags after this point also sees the new view model.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that property 27 (vm) changed, the same id that
        // setVariable matches.
        notifyPropertyChanged(27);
        // Asks for a pass. The 0x40 bit set above decides which groups it recomputes.
        super.requestRebind();
    }

    /**
     * Called by the data binding library when a registered LiveData emits. localFieldId is the
     * slot that executeBindings passed to updateLiveDataRegistration; returning true asks for a
     * rebind, and an unknown slot returns false. For example, a new value in liuNianSelectIndex
     * arrives as slot 2 and sets 0x4.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts are safe only because slots 0 to 5 are always registered
                // with these LiveData types in executeBindings; giving a slot a new meaning
                // requires changing both places.
                return onChangeVmPaiPanColorStr((MutableLiveData<HashMap<String, String>>) object, fieldId);
            case 1 :
                return onChangeVmIsTaimingshenTag((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmLiuNianSelectIndex((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeVmDaYunSelectIndex((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeVmLiuyueSelectIndex((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeVmPaipanLiveData((MutableLiveData<PaiPanDataBean>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means "all properties changed"
    private boolean onChangeVmPaiPanColorStr(MutableLiveData<HashMap<String, String>> VmPaiPanColorStr, int fieldId) {
        // Bit 0x1 is the only raw bit outside 0xfe, 0xee, 0xea and 0xe0. A color-only change
        // therefore reruns the color lookups (masks 0xff, 0xef, 0xeb and 0xe1) while the text
        // writes for the switchable columns and the pillars stay skipped.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsTaimingshenTag(MutableLiveData<Boolean> VmIsTaimingshenTag, int fieldId) {
        // Bit 0x2 falls in every mask except 0xe1 and 0xe0, so flipping the mode rewrites the
        // headers and the three switchable columns but leaves the four pillars alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLiuNianSelectIndex(MutableLiveData<Integer> VmLiuNianSelectIndex, int fieldId) {
        // Bit 0x4 falls only in 0xff, 0xfe, 0xee and 0xef. A new liu nian selection changes
        // columns 1 and 2, while column 0 and the pillars keep their text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDaYunSelectIndex(MutableLiveData<Integer> VmDaYunSelectIndex, int fieldId) {
        // Bit 0x8 falls in the masks of all three switchable columns (0xff, 0xfe, 0xee, 0xea,
        // 0xef, 0xeb) but not in 0xe1 or 0xe0, because every fortune column starts from the
        // selected da yun entry.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLiuyueSelectIndex(MutableLiveData<Integer> VmLiuyueSelectIndex, int fieldId) {
        // Bit 0x10 falls only in 0xff and 0xfe, so a liu yue selection touches column 2 alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPaipanLiveData(MutableLiveData<PaiPanDataBean> VmPaipanLiveData, int fieldId) {
        // Bit 0x20 falls in every mask except 0xc2. A new bean therefore rewrites every data view
        // but leaves the three headers as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in three stages. First it copies the dirty word and, for each value
     * whose raw mask matches, adds one bit of a pair between bit 8 and bit 63: the even bit when
     * isTaimingshen is false, the odd bit when it is true. Next it reads the pillar values, the
     * three selection indices, and the taiMingShen lists or the da yun, liu nian and liu yue
     * entries, as those bits require. Finally it merges each column and writes every view group
     * whose mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The copy and the clear happen under the lock taken by setVm, invalidateAll and the
        // onChange methods. A change arriving during the pass sets bits again and is handled by
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // vm is read once into a local. Every later null check and getter in this pass uses this
        // local, so the whole pass works on one view model even if setVm runs meanwhile.
        PaiPanVM vm = this.mVm;
        // Keeps only the eight raw bits, 0x1 to 0x80. The derived bits are added to the local
        // dirtyFlags copy only and never reach mDirtyFlags.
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
        // The pillars block sets colorMap, isTaimingshen, the labels and the four-entry pillar
        // values. Its two break statements leave once that work is done; the assignments after the
        // inner if run only on the paths that skipped it, and they null whatever was not computed.
        pillars: {
            if (allFlags != 0L) {
                MutableLiveData<HashMap<String, String>> paiPanColorStr;
                MutableLiveData<Boolean> isTaimingshenTag;
                // With a null vm both LiveData locals are null. The registrations below then drop
                // whatever slots 0 and 1 observed before, and both values are treated as absent.
                if (vm != null) {
                    paiPanColorStr = vm.paiPanColorStr;
                    isTaimingshenTag = vm.isTaimingshenTag;
                } else {
                    isTaimingshenTag = null;
                    paiPanColorStr = null;
                }
                // Slots 0 and 1 match cases 0 and 1 in onFieldChange. Registering again on every
                // pass with raw bits lets a new vm's LiveData replace the old one in those slots.
                updateLiveDataRegistration(0, paiPanColorStr);
                updateLiveDataRegistration(1, isTaimingshenTag);
                if (paiPanColorStr != null) {
                    // getValue can be null before the view model posts a map. colorMap then stays
                    // null and every color computed in this pass is null.
                    colorMap = paiPanColorStr.getValue();
                } else {
                    colorMap = null;
                }
                // safeUnbox turns a null Boolean into false, so an unset tag selects the fortune
                // sources rather than taimingshen.
                isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                // The test matches the enclosing one. It adds the pairs for column 2 gan (bits
                // 8/9) and zhi (bits 18/19), whose colors depend on all eight raw bits. Example:
                // isTaimingshen false and raw bits 0x20 give 0x20 | 0x100 | 0x40000.
                if (allFlags != 0L) {
                    if (isTaimingshen) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x80000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x40000L;
                    }
                }
                // 0xfe is every raw bit except color 0x1. It adds the pairs for the column 2
                // texts: shiErChangSheng 10/11, naYin 16/17, kongWang 26/27, cangGanShiShen 40/41,
                // cangGan 48/49 and shiShen 56/57. A color-only pass skips them.
                if ((dirtyFlags & 0xfeL) != 0L) {
                    if (isTaimingshen) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x20000L | 0x8000000L | 0x20000000000L | 0x2000000000000L
                                | 0x200000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x10000L | 0x4000000L | 0x10000000000L | 0x1000000000000L
                                | 0x100000000000000L;
                    }
                }
                // 0xc2 (vm, tag, invalidateAll) adds the pairs 12/13, 24/25 and 32/33 that go with
                // the three header labels. The fortunes block masks these pairs out again with
                // ~0x3030030ffL.
                if ((dirtyFlags & 0xc2L) != 0L) {
                    long flags;
                    long moreFlags;
                    if (isTaimingshen) {
                        flags = dirtyFlags | 0x2000L | 0x2000000L;
                        // 8589934592 is 0x200000000, bit 33 alone, the odd side of pair 32/33; on
                        // the false side 4294967296 is bit 32.
                        moreFlags = 8589934592L;
                    } else {
                        flags = dirtyFlags | 0x1000L | 0x1000000L;
                        moreFlags = 4294967296L;
                    }
                    dirtyFlags = flags | moreFlags;
                }
                // 0xee is every raw bit except color and liu yue. It adds the column 1 text pairs:
                // shiShen 14/15, cangGanShiShen 42/43, cangGan 46/47, shiErChangSheng 52/53,
                // kongWang 58/59, zhi 60/61 and naYin 62/63.
                if ((dirtyFlags & 0xeeL) != 0L) {
                    long flags;
                    long moreFlags;
                    if (isTaimingshen) {
                        flags = dirtyFlags | 0x8000L | 0x80000000000L | 0x800000000000L | 0x20000000000000L
                                | 0x800000000000000L | 0x2000000000000000L;
                        // Long.MIN_VALUE is bit 63 alone, the taimingshen side of the column 1
                        // naYin pair. On the other branch, 4611686018427387904 is bit 62.
                        moreFlags = Long.MIN_VALUE;
                    } else {
                        flags = dirtyFlags | 0x4000L | 0x40000000000L | 0x400000000000L | 0x10000000000000L
                                | 0x400000000000000L | 0x1000000000000000L;
                        moreFlags = 4611686018427387904L;
                    }
                    dirtyFlags = flags | moreFlags;
                }
                // 0xea also leaves out both the liu nian and the liu yue index, because column 0
                // needs only the da yun entry. Its pairs are shiShen 20/21, cangGan 30/31,
                // cangGanShiShen 38/39, naYin 44/45, shiErChangSheng 50/51 and kongWang 54/55
                // (36028797018963968 is bit 55).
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
                // 0xef is 0xee plus the color bit and drives column 1 gan (pair 22/23) and zhi
                // (pair 34/35). With only 0x1 dirty this test passes while 0xee fails, so the gan
                // and zhi are read again only to look up their colors.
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
                // 0xeb is 0xea plus color, for column 0 gan (pair 28/29) and zhi (pair 36/37).
                // 137438953472 is bit 37 and 68719476736 is bit 36.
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
                // Each header label is one of two fixed strings chosen by isTaimingshen, so the
                // same flag that switches a column's contents also switches its header.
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
                    // Outside 0xc2 the labels stay null. The writer below skips views 1 to 3 under
                    // the same mask, so this null is never shown.
                    column2Label = null;
                    column1Label = null;
                    column0Label = null;
                }
                // 0xe1 (vm, paipanLiveData, color, invalidateAll) covers both pillar colors and
                // pillar text. The inner 0xe0 test, which drops color, narrows it to text.
                if ((dirtyFlags & 0xe1L) != 0L) {
                    if (vm != null) {
                        paipanLiveData = vm.paipanLiveData;
                    } else {
                        paipanLiveData = null;
                    }
                    // Slot 5 matches case 5 of onFieldChange. The fortunes block registers the
                    // same slot again with the same LiveData when it runs.
                    updateLiveDataRegistration(5, paipanLiveData);
                    if (paipanLiveData != null) {
                        paiPanBean = paipanLiveData.getValue();
                    } else {
                        paiPanBean = null;
                    }
                    // Each step from the bean to data to paiPanResult is null-guarded. A missing
                    // link leaves every pillar string null, and the pillar views then get null
                    // text.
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
                    // A color-only pass (0x1) skips this section. The texts below are still read
                    // for tianGan and diZhi, because their colors are keyed by the text itself.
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
                        // getFromList returns null for a null list or an index outside 0 to size
                        // minus 1. A three-entry cangGan list therefore leaves cangGan3 null and
                        // view 49 empty instead of failing.
                        if (cangGan != null) {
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
                        // vm.getSpan turns each cang gan and cang gan shi shen string into the
                        // SpannableStringBuilder the views take. With a null vm all eight spans
                        // are null.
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
                    // tianGan and diZhi are read outside the 0xe0 test because the color lookups
                    // below need them even on a color-only pass.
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
                    // Each color is looked up by the gan or zhi text itself. A text that is
                    // missing from the map gives a null color, and ViewAdapter.setTextColor
                    // receives that null.
                    if (colorMap != null) {
                        tianGan1Color = colorMap.get(tianGan1);
                        tianGan2Color = colorMap.get(tianGan2);
                        tianGan0Color = colorMap.get(tianGan0);
                        tianGan3Color = colorMap.get(tianGan3);
                        diZhi1Color = colorMap.get(diZhi1);
                        diZhi0Color = colorMap.get(diZhi0);
                        diZhi2Color = colorMap.get(diZhi2);
                        diZhi3Color = colorMap.get(diZhi3);
                        // Leaves the block with every pillar value set; the null assignments after
                        // it serve only the paths that skipped this section.
                        break pillars;
                    }
                    // Without a color map the gan and zhi texts are kept, but all eight colors are
                    // null.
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
                // Reached when raw bits are dirty but none of them is in 0xe1, for example a pure
                // isTaimingshenTag or index change. The pillar views keep their text and color,
                // because the writers under 0xe1 and 0xe0 are skipped on this path too.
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
            // Shared tail for both skip paths. The data-chain locals are cleared, so the fortunes
            // block fetches paipanLiveData and the bean again itself.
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
        // liuNianFlags collects the even, fortune-side bits whose values come from the selected
        // liu nian or its liu yue, which covers columns 1 and 2. In taimingshen mode only odd bits
        // are added, so this is zero and the index is neither registered nor read.
        long liuNianFlags = dirtyFlags & 0x5511450404454500L;
        int liuNianIndex;
        if (liuNianFlags != 0L) {
            MutableLiveData<Integer> liuNianSelectIndex;
            if (vm != null) {
                liuNianSelectIndex = vm.liuNianSelectIndex;
            } else {
                liuNianSelectIndex = null;
            }
            // Slot 2 matches case 2 of onFieldChange, so a later change to this index sets 0x4.
            updateLiveDataRegistration(2, liuNianSelectIndex);
            // A null index unboxes to 0, so the first liu nian entry is used until the view model
            // posts a selection.
            liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
        } else {
            liuNianIndex = 0;
        }
        // daYunFlags collects every even bit except the label pairs, because all three fortune
        // columns start from the selected da yun entry.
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
            // As with the liu nian index, a null value counts as 0. Slot 3 matches onFieldChange
            // case 3.
            daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
        } else {
            daYunIndex = 0;
        }
        // liuYueFlags holds bits 8, 10, 16, 18, 26, 40, 48 and 56, the fortune side of the eight
        // column 2 values; no other column reaches the liu yue entry.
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
        // The fortunes block fills the values for the switchable columns. Odd bits read the
        // taiMingShen lists of paiPanResult; even bits walk from data to the da yun entry, its liu
        // nian subList and that entry's liu yue subList. The break leaves after the da yun path,
        // and the nulls after it serve the paths that skip it.
        fortunes: {
            // ~0x3030030ffL removes the raw byte and the three label pairs, so this block runs
            // whenever any derived value bit is set.
            if ((dirtyFlags & ~0x3030030ffL) != 0L) {
                // With a null vm the local keeps the value the pillars block left, which is null
                // on that path too.
                if (vm != null) {
                    paipanLiveData = vm.paipanLiveData;
                }
                updateLiveDataRegistration(5, paipanLiveData);
                if (paipanLiveData != null) {
                    paiPanBean = paipanLiveData.getValue();
                }
                if (paiPanBean != null) {
                    data = paiPanBean.getData();
                }
                // 0xaaaaaaa8a8aa8a00 is the odd side of every value pair, without the label pairs.
                // It is nonzero whenever at least one taimingshen column value is needed.
                if ((dirtyFlags & 0xaaaaaaa8a8aa8a00L) != 0L) {
                    if (data != null) {
                        paiPanResult = data.getPaiPanResult();
                    }
                    // taiMingShenDiZhi is fetched when any of its bits is set: 19 for column 2, 37
                    // for column 0, and 35 or 61 for column 1. Each entry is then read only under
                    // its own bits.
                    if ((dirtyFlags & 0x2000002800080000L) != 0L) {
                        List<String> taiMingShenDiZhi;
                        if (paiPanResult != null) {
                            taiMingShenDiZhi = paiPanResult.getTaiMingShenDiZhi();
                        } else {
                            taiMingShenDiZhi = null;
                        }
                        // Entry 2 feeds column 2 zhi. getFromList keeps a short list from failing
                        // and yields null instead.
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
                        // Column 1 zhi has two bits: 35 from the color pair and 61 from the text
                        // pair, so a color-only pass still reads the text it needs for the lookup.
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
                    // taiMingShenNaYin: bit 45 for column 0, bit 17 for column 2 and bit 63 for
                    // column 1.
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
                    // taiMingShenTianGan: bit 23 for column 1, bit 29 for column 0 and bit 9 for
                    // column 2. Like the zhi values, the gan values double as color keys.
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
                    // taiMingShenCangGan: bit 31 for column 0, bit 49 for column 2 and bit 47 for
                    // column 1. The strings become spans later, in the merge steps.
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
                    // taiMingShenKongWangArray: bit 55 for column 0, bit 27 for column 2 and bit
                    // 59 for column 1.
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
                    // taiMingShenCangGanShiShen: bit 43 for column 1, bit 41 for column 2 and bit
                    // 39 for column 0.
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
                    // taiMingShenTianGanShiShen: bit 57 for column 2, bit 15 for column 1 and bit
                    // 21 for column 0.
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
                    // taiMingShenShiErChangSheng: bit 51 for column 0, bit 11 for column 2 and bit
                    // 53 for column 1.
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
                    // No taimingshen bit is set, so the column locals are nulled here and the
                    // merge steps fill them from the fortune entries.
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
                // The da yun path runs under daYunFlags. The selected entry is fetched with
                // List.get, so daYunIndex must be a valid position in daYunList whenever this
                // runs.
                if (daYunFlags != 0L) {
                    List<PaiPanDataBean.DataDTO.DaYunListDTO> daYunList;
                    if (data != null) {
                        daYunList = data.getDaYunList();
                    } else {
                        daYunList = null;
                    }
                    PaiPanDataBean.DataDTO.DaYunListDTO daYun;
                    if (daYunList != null) {
                        daYun = daYunList.get(daYunIndex);
                    } else {
                        daYun = null;
                    }
                    // Only the first character of the da yun shiShen is kept for view 8; a null
                    // shiShen leaves the view empty.
                    if ((0x100000L & dirtyFlags) != 0L) {
                        String shiShen;
                        if (daYun != null) {
                            shiShen = daYun.getShiShen();
                        } else {
                            shiShen = null;
                        }
                        if (shiShen != null) {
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
                    // Bit 38 is the fortune side of column 0 cang gan shi shen; the string is
                    // passed on to view 61 unchanged.
                    daYunCangGanShiShen = (dirtyFlags & 0x4000000000L) != 0L && daYun != null ? daYun.getCangGanShiShen() : null;
                    // ganZhi is split by position: char 0 is the gan (bit 28) and char 1 the zhi
                    // (bit 36). A two-character ganZhi "XY" gives "X" and "Y", so at least two
                    // characters are expected when the zhi bit is set.
                    if ((dirtyFlags & 0x1010000000L) != 0L) {
                        String ganZhi;
                        if (daYun != null) {
                            ganZhi = daYun.getGanZhi();
                        } else {
                            ganZhi = null;
                        }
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
                    // Bit 54 is the fortune side of column 0 kong wang, which ends up in view 99.
                    if ((dirtyFlags & 0x40000000000000L) != 0L && daYun != null) {
                        daYunKongWang = daYun.getKongWang();
                    } else {
                        daYunKongWang = null;
                    }
                    // The liu nian step needs both daYunFlags and liuNianFlags. Its list is the da
                    // yun entry's subList, indexed by liuNianIndex with List.get.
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
                        // The liu yue entry is the liu nian entry's subList at liuYueIndex. Only
                        // column 2 reads from it.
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
                            // Unlike the da yun and liu nian shiShen, the liu yue shiShen is
                            // passed whole, without substring.
                            liuYueShiShen = (dirtyFlags & 0x100000000000000L) != 0L && liuYue != null ? liuYue.getShiShen() : null;
                            liuYueKongWang = (dirtyFlags & 0x4000000L) != 0L && liuYue != null ? liuYue.getKongWang() : null;
                            // 0x40100 is bits 18 and 8, the fortune side of column 2 zhi and gan;
                            // ganZhi is read only if one of them is set.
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
                            // Bit 40 is the fortune side of column 2 cang gan shi shen, written to
                            // view 77.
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
                        // Bit 14: as for da yun, the liu nian shiShen is cut to its first
                        // character for view 9.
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
                        // 0x1000000400400000 joins bits 60, 34 and 22. The gan is cut under bit 22
                        // or 34 and the zhi under bit 60 or 34, so a column 1 color pass (bit 34)
                        // produces both.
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
                            if ((dirtyFlags & 0x1000000400000000L) != 0L && ganZhi != null) {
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
                    // The da yun shiErChangSheng is read last, and the break skips the null
                    // assignments that follow.
                    if ((dirtyFlags & 0x4000000000000L) != 0L && daYun != null) {
                        daYunShiErChangSheng = daYun.getShiErChangSheng();
                        break fortunes;
                    }
                    daYunShiErChangSheng = null;
                    break fortunes;
                }
                // Reached when the block ran for taimingshen values only; every fortune-side local
                // is null.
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
                // No value bit is set at all, so the column locals from both sources are null.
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
            // Runs on every path that skips the da yun branch. With raw bits set, those paths
            // occur only in taimingshen mode, where the merge steps either replace these five
            // locals or do not read them.
            daYunCangGanShiShen = null;
            daYunShiShen = null;
            daYunCangGan = null;
            daYunNaYin = null;
            daYunZhi = null;
        }
        // Column 2 colors use all eight raw bits. The gan and zhi are first swapped to the liu yue
        // values when not in taimingshen mode, then looked up in colorMap.
        long column2ColorFlags = dirtyFlags & 0xffL;
        String column2TianGanColor;
        String column2DiZhiColor;
        if (column2ColorFlags != 0L) {
            // column2TianGan and column2DiZhi are switched here, in the color block. 0xff contains
            // 0xfe, so this has always run before the text writer puts them into views 17 and 24.
            if (!isTaimingshen) {
                column2TianGan = liuYueGan;
            }
            if (!isTaimingshen) {
                column2DiZhi = liuYueZhi;
            }
            // Both colors are null when colorMap is null or when the key is missing from the map.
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
        // Column 2 texts: each local ends up holding the value for the current mode. Some keep the
        // taiMingShen name and take the liu yue value outside taimingshen mode; others keep the
        // liu yue name and take the taiMingShen value inside it. The writer reads these names in
        // either mode.
        long column2Flags = dirtyFlags & 0xfeL;
        SpannableStringBuilder column2CangGanSpan;
        if (column2Flags != 0L) {
            if (!isTaimingshen) {
                column2ShiErChangSheng = liuYueShiErChangSheng;
            }
            // liuYueNaYin now carries the taiMingShen entry, because view 94 is always written
            // from liuYueNaYin. The same holds for liuYueKongWang and view 101.
            if (isTaimingshen) {
                liuYueNaYin = column2NaYin;
            }
            if (isTaimingshen) {
                liuYueKongWang = column2KongWang;
            }
            if (!isTaimingshen) {
                column2CangGanShiShen = liuYueCangGanShiShen;
            }
            // The cang gan text for column 2 is chosen here and turned into a span by vm.getSpan;
            // a null vm leaves the span null.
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
        // Saved before the column 1 merge, which may overwrite liuNianZhi with the taiMingShen zhi
        // or null it. Example: with only the color bit dirty, column1Flags is zero and liuNianZhi
        // becomes null, yet the color lookup still gets the fortune zhi from this copy.
        String column1LiuNianZhi = liuNianZhi;
        long column1Flags = dirtyFlags & 0xeeL;
        SpannableStringBuilder column1CangGanSpan;
        // Column 1 texts under 0xee, with the same name-swapping as column 2. In taimingshen mode
        // the liuNian locals take entry 1 of each taiMingShen list; otherwise
        // column1TianGanShiShen takes the cut liu nian shiShen.
        if (column1Flags != 0L) {
            if (!isTaimingshen) {
                column1TianGanShiShen = liuNianShiShen;
            }
            if (isTaimingshen) {
                // View 69 is written from liuNianCangGanShiShen, so in taimingshen mode that local
                // takes entry 1 of taiMingShenCangGanShiShen.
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
                // View 23 is written from liuNianZhi, so in taimingshen mode it takes entry 1 of
                // taiMingShenDiZhi.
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
        // Column 0 texts under 0xea. The daYun-named locals feed views 8 and 92, and the
        // column0-named locals feed views 61, 85 and 99.
        long column0Flags = dirtyFlags & 0xeaL;
        SpannableStringBuilder column0CangGanSpan;
        if (column0Flags != 0L) {
            if (isTaimingshen) {
                // View 8 is written from daYunShiShen, so in taimingshen mode it takes entry 0 of
                // taiMingShenTianGanShiShen instead of the cut da yun shiShen.
                daYunShiShen = column0TianGanShiShen;
            }
            // The cang gan text is picked without overwriting either source, then turned into a
            // span for view 57 below.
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
        // Column 1 colors under 0xef. The gan local is switched to liuNianGan outside taimingshen
        // mode; the zhi key is picked without touching the text locals.
        long column1ColorFlags = dirtyFlags & 0xefL;
        String column1DiZhiColor;
        String column1TianGanColor;
        if (column1ColorFlags != 0L) {
            // Switching column1TianGan here is enough for view 16: 0xef contains 0xee, so this
            // block has run whenever the column 1 text writer runs.
            if (!isTaimingshen) {
                column1TianGan = liuNianGan;
            }
            // In taimingshen mode the key is entry 1 of taiMingShenDiZhi; otherwise it is the
            // saved fortune zhi, never the possibly overwritten liuNianZhi.
            String column1DiZhiColorKey = isTaimingshen ? column1DiZhi : column1LiuNianZhi;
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
        // Column 0 colors under 0xeb. The gan and zhi are switched to the da yun values outside
        // taimingshen mode; 0xeb contains 0xea, so views 15 and 22 get the switched text too.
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
        // The header labels are written under the same 0xc2 mask that computed them.
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(mboundView1, column0Label);
            TextViewBindingAdapter.setText(mboundView2, column1Label);
            TextViewBindingAdapter.setText(mboundView3, column2Label);
        }
        // Bit 0x80 comes only from invalidateAll, so the listeners are attached on the first pass
        // and after each later invalidateAll. Swapping vm through setVm does not attach them
        // again, since the callbacks read mVm when clicked.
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
        // Column 2 views are written under 0xfe; the colors of views 17 and 24 follow at the end
        // under 0xff.
        if (column2Flags != 0L) {
            TextViewBindingAdapter.setText(mboundView10, column2TianGanShiShen);
            TextViewBindingAdapter.setText(mboundView101, liuYueKongWang);
            TextViewBindingAdapter.setText(mboundView17, column2TianGan);
            TextViewBindingAdapter.setText(mboundView24, column2DiZhi);
            // Each cang gan span view gets the span through ViewAdapter.setSpan, with true and
            // null as the other arguments.
            ViewAdapter.setSpan(mboundView73, column2CangGanSpan, true, null);
            TextViewBindingAdapter.setText(mboundView77, column2CangGanShiShen);
            TextViewBindingAdapter.setText(mboundView87, column2ShiErChangSheng);
            TextViewBindingAdapter.setText(mboundView94, liuYueNaYin);
        }
        // Column 1 views under 0xee. Views 16 and 23 get their colors later, under 0xef.
        if (column1Flags != 0L) {
            TextViewBindingAdapter.setText(mboundView100, liuNianKongWang);
            TextViewBindingAdapter.setText(mboundView16, column1TianGan);
            // liuNianZhi already holds the taiMingShen zhi in taimingshen mode, as set in the
            // column 1 merge.
            TextViewBindingAdapter.setText(mboundView23, liuNianZhi);
            ViewAdapter.setSpan(mboundView65, column1CangGanSpan, true, null);
            TextViewBindingAdapter.setText(mboundView69, liuNianCangGanShiShen);
            TextViewBindingAdapter.setText(mboundView86, liuNianShiErChangSheng);
            TextViewBindingAdapter.setText(mboundView9, column1TianGanShiShen);
            TextViewBindingAdapter.setText(mboundView93, liuNianNaYin);
        }
        // Pillar colors are written under 0xe1, which includes the color bit, ahead of the pillar
        // text under 0xe0. A color-only pass changes colors and leaves the text untouched.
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
        // Pillar texts under 0xe0: bean changes, vm changes and invalidateAll. Selection indices
        // and the mode never reach this group.
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(mboundView11, tianGan0);
            TextViewBindingAdapter.setText(mboundView12, tianGan1);
            TextViewBindingAdapter.setText(mboundView13, tianGan2);
            TextViewBindingAdapter.setText(mboundView14, tianGan3);
            TextViewBindingAdapter.setText(mboundView18, diZhi0);
            TextViewBindingAdapter.setText(mboundView19, diZhi1);
            TextViewBindingAdapter.setText(mboundView20, diZhi2);
            TextViewBindingAdapter.setText(mboundView21, diZhi3);
            // Cang gan spans (views 25, 33, 41, 49) go through ViewAdapter.setSpan, while the cang
            // gan shi shen spans (views 29, 37, 45, 53) are set as text through
            // TextViewBindingAdapter.setText.
            ViewAdapter.setSpan(mboundView25, cangGan0Span, true, null);
            TextViewBindingAdapter.setText(mboundView29, cangGanShiShen0Span);
            ViewAdapter.setSpan(mboundView33, cangGan1Span, true, null);
            TextViewBindingAdapter.setText(mboundView37, cangGanShiShen1Span);
            // tianGanShiShen values fill views 4 to 7, the row above the gan views 11 to 14.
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
        // Column 0 colors are applied under 0xeb and its texts under 0xea, so on a color-only pass
        // only views 15 and 22 change color.
        if (column0ColorFlags != 0L) {
            ViewAdapter.setTextColor(mboundView15, column0TianGanColor);
            ViewAdapter.setTextColor(mboundView22, column0DiZhiColor);
        }
        // Column 0 texts under 0xea. Neither the liu nian nor the liu yue index reaches this
        // group.
        if (column0Flags != 0L) {
            TextViewBindingAdapter.setText(mboundView15, column0TianGan);
            TextViewBindingAdapter.setText(mboundView22, column0DiZhi);
            ViewAdapter.setSpan(mboundView57, column0CangGanSpan, true, null);
            TextViewBindingAdapter.setText(mboundView61, column0CangGanShiShen);
            // daYunShiShen holds either the cut da yun shiShen or entry 0 of
            // taiMingShenTianGanShiShen, depending on the mode.
            TextViewBindingAdapter.setText(mboundView8, daYunShiShen);
            TextViewBindingAdapter.setText(mboundView85, column0ShiErChangSheng);
            TextViewBindingAdapter.setText(mboundView92, daYunNaYin);
            TextViewBindingAdapter.setText(mboundView99, column0KongWang);
        }
        // Column 1 colors come after the column 0 writes; the order between groups has no effect,
        // because each group writes its own views.
        if (column1ColorFlags != 0L) {
            ViewAdapter.setTextColor(mboundView16, column1TianGanColor);
            ViewAdapter.setTextColor(mboundView23, column1DiZhiColor);
        }
        // Column 2 colors last, under the full raw byte 0xff.
        if (column2ColorFlags != 0L) {
            ViewAdapter.setTextColor(mboundView17, column2TianGanColor);
            ViewAdapter.setTextColor(mboundView24, column2DiZhiColor);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 78 are the numbers each mCallback listener was built with in the constructor
        // (mCallbackN uses id N minus 130). Each case reads vm and the data chain again at click
        // time. The pillar views pass the paiPanResult list entry of their column. The three
        // switchable columns pass what executeBindings shows there: the taiMingShen entry in
        // taimingshen mode, otherwise the value of the selected da yun, liu nian or liu yue entry.
        // As in the sibling bindings, the three position views under a cang gan or cang gan shi
        // shen text use the int overload with their position. A null anywhere in the chain, or an
        // unknown id, makes the click do nothing.
        switch(sourceId) {
            // Id 1 comes from view 4, tianGanShiShen entry 0, passed along with the clicked view.
            case 1: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                // vm is copied from mVm once per click, so the whole lookup below uses one view
                // model, and with none bound the click does nothing. Nothing from the last binding
                // pass is reused: tianGanShiShen is fetched again from paipanLiveData.
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGanShiShen = paiPanResult.getTianGanShiShen();
                                    if (tianGanShiShen != null) {
                                        // The entry goes to vm.paiPaiOnClick without a null check.
                                        // An empty tianGanShiShen list makes getFromList return
                                        // null, and the view model then receives null together
                                        // with view 4.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGanShiShen, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 2 comes from view 5, tianGanShiShen entry 1, passed along with the clicked view.
            case 2: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    // If a new bean has been posted but no pass has run yet, this
                                    // reads entry 1 of the new list while view 5 still shows the
                                    // old text.
                                    List<String> tianGanShiShen = paiPanResult.getTianGanShiShen();
                                    if (tianGanShiShen != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 3 comes from view 6, tianGanShiShen entry 2, passed along with the clicked view.
            case 3: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                // A null paiPanResult, for example when the bean carries no data
                                // yet, stops the lookup before any list is read, and the click on
                                // view 6 is dropped.
                                if (paiPanResult != null) {
                                    List<String> tianGanShiShen = paiPanResult.getTianGanShiShen();
                                    if (tianGanShiShen != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 4 comes from view 7, tianGanShiShen entry 3, passed along with the clicked view.
            case 4: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGanShiShen = paiPanResult.getTianGanShiShen();
                                    if (tianGanShiShen != null) {
                                        // Index 3 is the last of the four pillar positions. On a
                                        // three-entry list getFromList gets a position out of
                                        // range, and null is passed on together with view 7.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 5 comes from view 8, switchable column 0: taiMingShenTianGanShiShen entry 0 in
            // taimingshen mode, otherwise the selected da yun entry's shiShen (first char, as
            // shown), passed along with the clicked view.
            case 5: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                // The mode is read from isTaimingshenTag at click time, not from
                                // the last pass. A null tag unboxes to false and selects the da
                                // yun branch.
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenTianGanShiShen = paiPanResult.getTaiMingShenTianGanShiShen();
                                        if (taiMingShenTianGanShiShen != null) {
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenTianGanShiShen, 0));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    // getFromList guards the da yun lookup. An index past the end
                                    // of daYunList, or a null list, yields null and the click ends
                                    // without a call; for example, daYunSelectIndex 9 on an
                                    // eight-entry list does nothing.
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        String shiShen = daYun.getShiShen();
                                        if (shiShen != null) {
                                            // substring(0, 1) matches executeBindings, which shows
                                            // only the first character of the da yun shiShen in
                                            // view 8. The view model therefore receives that one
                                            // character, not the full text.
                                            vm.paiPaiOnClick(callbackArg_0, shiShen.substring(0, 1));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 6 comes from view 9, switchable column 1: taiMingShenTianGanShiShen entry 1 in
            // taimingshen mode, otherwise the selected liu nian entry's shiShen (first char, as
            // shown), passed along with the clicked view.
            case 6: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenTianGanShiShen = paiPanResult.getTaiMingShenTianGanShiShen();
                                        if (taiMingShenTianGanShiShen != null) {
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenTianGanShiShen, 1));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        // Column 1 needs two indices: daYunSelectIndex picks the
                                        // da yun entry and liuNianSelectIndex picks inside its
                                        // subList. With indices 2 and 5 this reads
                                        // daYunList[2].subList[5]; null indices count as 0.
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            String shiShen = liuNian.getShiShen();
                                            if (shiShen != null) {
                                                // As for column 0, only the first character of the
                                                // liu nian shiShen is passed, matching view 9.
                                                vm.paiPaiOnClick(callbackArg_0, shiShen.substring(0, 1));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 7 comes from view 10, switchable column 2: taiMingShenTianGanShiShen entry 2 in
            // taimingshen mode, otherwise the selected liu yue entry's shiShen, passed along with
            // the clicked view.
            case 7: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                // In taimingshen mode none of the three selection indices is read;
                                // entry 2 of taiMingShenTianGanShiShen answers for column 2 on its
                                // own.
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenTianGanShiShen = paiPanResult.getTaiMingShenTianGanShiShen();
                                        if (taiMingShenTianGanShiShen != null) {
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenTianGanShiShen, 2));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            MutableLiveData<Integer> liuyueSelectIndex = vm.liuyueSelectIndex;
                                            int liuYueIndex = ViewDataBinding.safeUnbox(liuyueSelectIndex != null ? liuyueSelectIndex.getValue() : null);
                                            PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 liuYue = getFromList(liuNian.getSubList(), liuYueIndex);
                                            if (liuYue != null) {
                                                String shiShen = liuYue.getShiShen();
                                                if (shiShen != null) {
                                                    // The liu yue shiShen is passed whole, just as view
                                                    // 10 shows it. The null check keeps a missing
                                                    // shiShen from reaching the view model.
                                                    vm.paiPaiOnClick(callbackArg_0, shiShen);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 8 comes from view 11, tianGan entry 0, passed along with the clicked view.
            case 8: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    // tianGan entry 0 is the text view 11 shows in its colorMap
                                    // color. Only the text goes with the click, not the color.
                                    List<String> tianGan = paiPanResult.getTianGan();
                                    if (tianGan != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGan, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 9 comes from view 12, tianGan entry 1, passed along with the clicked view.
            case 9: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                // Each link of the chain, from vm to the tianGan list, is null-checked in turn.
                // Any missing link leaves the click on view 12 unanswered.
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGan = paiPanResult.getTianGan();
                                    if (tianGan != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 10 comes from view 13, tianGan entry 2, passed along with the clicked view.
            case 10: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGan = paiPanResult.getTianGan();
                                    if (tianGan != null) {
                                        // Entry 2 is read with getFromList, so a list of fewer
                                        // than three entries sends null rather than throwing.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGan, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 11 comes from view 14, tianGan entry 3, passed along with the clicked view.
            case 11: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGan = paiPanResult.getTianGan();
                                    if (tianGan != null) {
                                        // View 14 holds the last pillar gan. As for every fixed
                                        // pillar, neither the mode nor an index is consulted.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 12 comes from view 15, switchable column 0: taiMingShenTianGan entry 0 in
            // taimingshen mode, otherwise the selected da yun entry's gan (ganZhi char 0), passed
            // along with the clicked view.
            case 12: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                // Column 0 gan in taimingshen mode is entry 0 of
                                // taiMingShenTianGan, the same value view 15 gets in a pass that
                                // sets bit 29.
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenTianGan = paiPanResult.getTaiMingShenTianGan();
                                        if (taiMingShenTianGan != null) {
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenTianGan, 0));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        String ganZhi = daYun.getGanZhi();
                                        if (ganZhi != null) {
                                            // Char 0 of ganZhi is the gan, so a ganZhi "XY" sends
                                            // "X". ganZhi must hold at least one character here.
                                            vm.paiPaiOnClick(callbackArg_0, ganZhi.substring(0, 1));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 13 comes from view 16, switchable column 1: taiMingShenTianGan entry 1 in
            // taimingshen mode, otherwise the selected liu nian entry's gan (ganZhi char 0), passed
            // along with the clicked view.
            case 13: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenTianGan = paiPanResult.getTaiMingShenTianGan();
                                        if (taiMingShenTianGan != null) {
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenTianGan, 1));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        // liuNian comes from getFromList over the da yun entry's
                                        // subList, so an index beyond that list ends the click
                                        // before ganZhi is read.
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            String ganZhi = liuNian.getGanZhi();
                                            if (ganZhi != null) {
                                                // Column 1 gan mirrors view 16: the first character
                                                // of the liu nian ganZhi.
                                                vm.paiPaiOnClick(callbackArg_0, ganZhi.substring(0, 1));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 14 comes from view 17, switchable column 2: taiMingShenTianGan entry 2 in
            // taimingshen mode, otherwise the selected liu yue entry's gan (ganZhi char 0), passed
            // along with the clicked view.
            case 14: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenTianGan = paiPanResult.getTaiMingShenTianGan();
                                        if (taiMingShenTianGan != null) {
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenTianGan, 2));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            MutableLiveData<Integer> liuyueSelectIndex = vm.liuyueSelectIndex;
                                            // The third index, liuyueSelectIndex, selects inside
                                            // the liu nian entry's subList. For example, indices
                                            // 1, 0 and 11 read
                                            // daYunList[1].subList[0].subList[11]; any null index
                                            // counts as 0.
                                            int liuYueIndex = ViewDataBinding.safeUnbox(liuyueSelectIndex != null ? liuyueSelectIndex.getValue() : null);
                                            PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 liuYue = getFromList(liuNian.getSubList(), liuYueIndex);
                                            if (liuYue != null) {
                                                String ganZhi = liuYue.getGanZhi();
                                                if (ganZhi != null) {
                                                    // Column 2 gan is char 0 of the liu yue ganZhi, as
                                                    // view 17 shows it.
                                                    vm.paiPaiOnClick(callbackArg_0, ganZhi.substring(0, 1));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 15 comes from view 18, diZhi entry 0, passed along with the clicked view.
            case 15: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> diZhi = paiPanResult.getDiZhi();
                                    if (diZhi != null) {
                                        // diZhi entry 0 is the zhi view 18 shows. As with the gan
                                        // views, the clicked view goes along as the first
                                        // argument.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(diZhi, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 16 comes from view 19, diZhi entry 1, passed along with the clicked view.
            case 16: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    // The diZhi list is fetched at click time. An empty or shorter
                                    // list gives null to vm.paiPaiOnClick through getFromList.
                                    List<String> diZhi = paiPanResult.getDiZhi();
                                    if (diZhi != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(diZhi, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 17 comes from view 20, diZhi entry 2, passed along with the clicked view.
            case 17: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                // If no bean has been posted yet, paipanLiveData.getValue() is null and the click
                // on view 20 is dropped.
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> diZhi = paiPanResult.getDiZhi();
                                    if (diZhi != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(diZhi, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 18 comes from view 21, diZhi entry 3, passed along with the clicked view.
            case 18: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> diZhi = paiPanResult.getDiZhi();
                                    if (diZhi != null) {
                                        // Entry 3 of diZhi belongs to view 21, the last of the
                                        // four fixed zhi positions.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(diZhi, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 19 comes from view 22, switchable column 0: taiMingShenDiZhi entry 0 in
            // taimingshen mode, otherwise the selected da yun entry's zhi (ganZhi char 1), passed
            // along with the clicked view.
            case 19: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenDiZhi = paiPanResult.getTaiMingShenDiZhi();
                                        if (taiMingShenDiZhi != null) {
                                            // Taimingshen branch: entry 0 of taiMingShenDiZhi, the
                                            // text view 22 gets under bit 37 in a pass.
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenDiZhi, 0));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        String ganZhi = daYun.getGanZhi();
                                        if (ganZhi != null) {
                                            // substring(1, 2) takes the second character, the zhi,
                                            // so a ganZhi "XY" sends "Y". ganZhi must hold at
                                            // least two characters.
                                            vm.paiPaiOnClick(callbackArg_0, ganZhi.substring(1, 2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 20 comes from view 23, switchable column 1: taiMingShenDiZhi entry 1 in
            // taimingshen mode, otherwise the selected liu nian entry's zhi (ganZhi char 1), passed
            // along with the clicked view.
            case 20: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenDiZhi = paiPanResult.getTaiMingShenDiZhi();
                                        if (taiMingShenDiZhi != null) {
                                            // Entry 1 of taiMingShenDiZhi is the value
                                            // executeBindings reads under bit 35 or 61 for column
                                            // 1 zhi.
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenDiZhi, 1));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            String ganZhi = liuNian.getGanZhi();
                                            if (ganZhi != null) {
                                                // The second character of the liu nian ganZhi, the
                                                // same cut executeBindings makes for view 23.
                                                vm.paiPaiOnClick(callbackArg_0, ganZhi.substring(1, 2));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 21 comes from view 24, switchable column 2: taiMingShenDiZhi entry 2 in
            // taimingshen mode, otherwise the selected liu yue entry's zhi (ganZhi char 1), passed
            // along with the clicked view.
            case 21: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenDiZhi = paiPanResult.getTaiMingShenDiZhi();
                                        if (taiMingShenDiZhi != null) {
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenDiZhi, 2));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            MutableLiveData<Integer> liuyueSelectIndex = vm.liuyueSelectIndex;
                                            int liuYueIndex = ViewDataBinding.safeUnbox(liuyueSelectIndex != null ? liuyueSelectIndex.getValue() : null);
                                            // Column 2 zhi needs all three selection indices. Each
                                            // step uses getFromList, so any out-of-range index
                                            // ends the click without calling the view model.
                                            PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 liuYue = getFromList(liuNian.getSubList(), liuYueIndex);
                                            if (liuYue != null) {
                                                String ganZhi = liuYue.getGanZhi();
                                                if (ganZhi != null) {
                                                    // Char 1 of the liu yue ganZhi, as view 24 shows it.
                                                    vm.paiPaiOnClick(callbackArg_0, ganZhi.substring(1, 2));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 22 comes from view 26, cangGan entry 0, with position 0 (int overload).
            case 22: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // The int overload receives position 0 instead of the
                                        // clicked view. Views 26, 27 and 28 all pass cangGan entry
                                        // 0 and differ only in this number.
                                        vm.paiPaiOnClick(0, getFromList(cangGan, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 23 comes from view 27, cangGan entry 0, with position 1 (int overload).
            case 23: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    // The same cangGan entry 0 as id 22, fetched again; only the
                                    // position, 1, differs.
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        vm.paiPaiOnClick(1, getFromList(cangGan, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 24 comes from view 28, cangGan entry 0, with position 2 (int overload).
            case 24: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // Position 2, the last of the three views under the cang
                                        // gan of entry 0.
                                        vm.paiPaiOnClick(2, getFromList(cangGan, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 25 comes from view 30, cangGanShiShen entry 0, with position 0 (int overload).
            case 25: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        // cangGanShiShen is the list view 29 shows through
                                        // vm.getSpan. Here the raw string goes to the view model,
                                        // not the span, with position 0.
                                        vm.paiPaiOnClick(0, getFromList(cangGanShiShen, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 26 comes from view 31, cangGanShiShen entry 0, with position 1 (int overload).
            case 26: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                // A null vm ends this click before any list is read.
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(1, getFromList(cangGanShiShen, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 27 comes from view 32, cangGanShiShen entry 0, with position 2 (int overload).
            case 27: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        // Position 2 of cang gan shi shen entry 0. A null entry
                                        // from getFromList is passed on unchecked.
                                        vm.paiPaiOnClick(2, getFromList(cangGanShiShen, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 28 comes from view 33, cangGan entry 1, passed along with the clicked view. View
            // 33 shows the cang gan span itself and is the only cang gan or cang gan shi shen text
            // view with a listener.
            case 28: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // View 33 passes itself rather than a position, so this
                                        // uses the view overload even though the value is a cang
                                        // gan string.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(cangGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 29 comes from view 34, cangGan entry 1, with position 0 (int overload).
            case 29: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // cangGan entry 1 with position 0, the same entry view 33
                                        // reports through the view overload.
                                        vm.paiPaiOnClick(0, getFromList(cangGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 30 comes from view 35, cangGan entry 1, with position 1 (int overload).
            case 30: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // Position 1 for cangGan entry 1, from view 35.
                                        vm.paiPaiOnClick(1, getFromList(cangGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 31 comes from view 36, cangGan entry 1, with position 2 (int overload).
            case 31: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // Position 2 for view 36. Entry 1 is read through
                                        // getFromList, which gives null for a one-entry list.
                                        vm.paiPaiOnClick(2, getFromList(cangGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 32 comes from view 38, cangGanShiShen entry 1, with position 0 (int overload).
            case 32: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        // cangGanShiShen entry 1 at position 0, in the row under
                                        // the span in view 37.
                                        vm.paiPaiOnClick(0, getFromList(cangGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 33 comes from view 39, cangGanShiShen entry 1, with position 1 (int overload).
            case 33: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                // The chain is walked from mVm again on every click; this binding keeps no copy of
                // the lists.
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(1, getFromList(cangGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 34 comes from view 40, cangGanShiShen entry 1, with position 2 (int overload).
            case 34: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        // Position 2 under cangGanShiShen entry 1.
                                        vm.paiPaiOnClick(2, getFromList(cangGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 35 comes from view 42, cangGan entry 2, with position 0 (int overload).
            case 35: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // cangGan entry 2, which view 41 shows as a span, at
                                        // position 0.
                                        vm.paiPaiOnClick(0, getFromList(cangGan, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 36 comes from view 43, cangGan entry 2, with position 1 (int overload).
            case 36: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // Position 1 of cangGan entry 2.
                                        vm.paiPaiOnClick(1, getFromList(cangGan, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 37 comes from view 44, cangGan entry 2, with position 2 (int overload).
            case 37: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // Position 2 of cangGan entry 2. Like the other position
                                        // views, view 44 gets no text from this binding.
                                        vm.paiPaiOnClick(2, getFromList(cangGan, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 38 comes from view 46, cangGanShiShen entry 2, with position 0 (int overload).
            case 38: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        // cangGanShiShen entry 2 at position 0, in the row under
                                        // view 45.
                                        vm.paiPaiOnClick(0, getFromList(cangGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 39 comes from view 47, cangGanShiShen entry 2, with position 1 (int overload).
            case 39: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        // Position 1 of cangGanShiShen entry 2.
                                        vm.paiPaiOnClick(1, getFromList(cangGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 40 comes from view 48, cangGanShiShen entry 2, with position 2 (int overload).
            case 40: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        // Position 2 of cangGanShiShen entry 2. getFromList turns
                                        // a short list into a null value.
                                        vm.paiPaiOnClick(2, getFromList(cangGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 41 comes from view 50, cangGan entry 3, with position 0 (int overload).
            case 41: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // cangGan entry 3, the last pillar, at position 0, in the
                                        // row under view 49.
                                        vm.paiPaiOnClick(0, getFromList(cangGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 42 comes from view 51, cangGan entry 3, with position 1 (int overload).
            case 42: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // Position 1 of cangGan entry 3.
                                        vm.paiPaiOnClick(1, getFromList(cangGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 43 comes from view 52, cangGan entry 3, with position 2 (int overload).
            case 43: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // Position 2 of cangGan entry 3.
                                        vm.paiPaiOnClick(2, getFromList(cangGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 44 comes from view 54, cangGanShiShen entry 3, with position 0 (int overload).
            case 44: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        // cangGanShiShen entry 3 at position 0, in the row under
                                        // view 53.
                                        vm.paiPaiOnClick(0, getFromList(cangGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 45 comes from view 55, cangGanShiShen entry 3, with position 1 (int overload).
            case 45: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        // Position 1 of cangGanShiShen entry 3.
                                        vm.paiPaiOnClick(1, getFromList(cangGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 46 comes from view 56, cangGanShiShen entry 3, with position 2 (int overload).
            case 46: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        // Position 2 of cangGanShiShen entry 3, the last fixed
                                        // position view.
                                        vm.paiPaiOnClick(2, getFromList(cangGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 47 comes from view 58, switchable column 0: taiMingShenCangGan entry 0 in
            // taimingshen mode, otherwise the selected da yun entry's cangGan, with position 0 (int
            // overload).
            case 47: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                // From here on the position views belong to the switchable
                                // columns, so the mode is checked first; a null tag counts as
                                // false.
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGan = paiPanResult.getTaiMingShenCangGan();
                                        if (taiMingShenCangGan != null) {
                                            // In taimingshen mode all three column 0 cang gan
                                            // views pass entry 0 of taiMingShenCangGan, and
                                            // position 0 is what sets this one apart.
                                            vm.paiPaiOnClick(0, getFromList(taiMingShenCangGan, 0));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        String cangGan = daYun.getCangGan();
                                        if (cangGan != null) {
                                            // Outside taimingshen mode the da yun entry's cangGan
                                            // string is passed whole. It is the same text
                                            // executeBindings turns into the span for view 57, and
                                            // a null value is filtered out.
                                            vm.paiPaiOnClick(0, cangGan);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 48 comes from view 59, switchable column 0: taiMingShenCangGan entry 0 in
            // taimingshen mode, otherwise the selected da yun entry's cangGan, with position 1 (int
            // overload).
            case 48: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGan = paiPanResult.getTaiMingShenCangGan();
                                        if (taiMingShenCangGan != null) {
                                            vm.paiPaiOnClick(1, getFromList(taiMingShenCangGan, 0));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    // daYunSelectIndex alone picks the value for column 0; the liu
                                    // nian and liu yue indices play no part.
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        String cangGan = daYun.getCangGan();
                                        if (cangGan != null) {
                                            vm.paiPaiOnClick(1, cangGan);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 49 comes from view 60, switchable column 0: taiMingShenCangGan entry 0 in
            // taimingshen mode, otherwise the selected da yun entry's cangGan, with position 2 (int
            // overload).
            case 49: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGan = paiPanResult.getTaiMingShenCangGan();
                                        if (taiMingShenCangGan != null) {
                                            vm.paiPaiOnClick(2, getFromList(taiMingShenCangGan, 0));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        String cangGan = daYun.getCangGan();
                                        if (cangGan != null) {
                                            // Position 2 of column 0 cang gan. cangGan is passed
                                            // only when the da yun entry has one.
                                            vm.paiPaiOnClick(2, cangGan);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 50 comes from view 62, switchable column 0: taiMingShenCangGanShiShen entry 0 in
            // taimingshen mode, otherwise the selected da yun entry's cangGanShiShen, with position
            // 0 (int overload).
            case 50: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGanShiShen = paiPanResult.getTaiMingShenCangGanShiShen();
                                        if (taiMingShenCangGanShiShen != null) {
                                            // Column 0 cang gan shi shen in taimingshen mode:
                                            // entry 0 of taiMingShenCangGanShiShen, the text view
                                            // 61 gets under bit 39.
                                            vm.paiPaiOnClick(0, getFromList(taiMingShenCangGanShiShen, 0));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        String cangGanShiShen = daYun.getCangGanShiShen();
                                        if (cangGanShiShen != null) {
                                            // The da yun cangGanShiShen is passed whole with
                                            // position 0.
                                            vm.paiPaiOnClick(0, cangGanShiShen);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 51 comes from view 63, switchable column 0: taiMingShenCangGanShiShen entry 0 in
            // taimingshen mode, otherwise the selected da yun entry's cangGanShiShen, with position
            // 1 (int overload).
            case 51: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGanShiShen = paiPanResult.getTaiMingShenCangGanShiShen();
                                        if (taiMingShenCangGanShiShen != null) {
                                            vm.paiPaiOnClick(1, getFromList(taiMingShenCangGanShiShen, 0));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    // A null daYunSelectIndex value unboxes to 0, so before any
                                    // selection the first da yun entry answers.
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        String cangGanShiShen = daYun.getCangGanShiShen();
                                        if (cangGanShiShen != null) {
                                            vm.paiPaiOnClick(1, cangGanShiShen);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 52 comes from view 64, switchable column 0: taiMingShenCangGanShiShen entry 0 in
            // taimingshen mode, otherwise the selected da yun entry's cangGanShiShen, with position
            // 2 (int overload).
            case 52: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGanShiShen = paiPanResult.getTaiMingShenCangGanShiShen();
                                        if (taiMingShenCangGanShiShen != null) {
                                            vm.paiPaiOnClick(2, getFromList(taiMingShenCangGanShiShen, 0));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        String cangGanShiShen = daYun.getCangGanShiShen();
                                        if (cangGanShiShen != null) {
                                            // Position 2 for the da yun cangGanShiShen, from view
                                            // 64.
                                            vm.paiPaiOnClick(2, cangGanShiShen);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 53 comes from view 66, switchable column 1: taiMingShenCangGan entry 1 in
            // taimingshen mode, otherwise the selected liu nian entry's cangGan, with position 0
            // (int overload).
            case 53: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGan = paiPanResult.getTaiMingShenCangGan();
                                        if (taiMingShenCangGan != null) {
                                            // Column 1 cang gan in taimingshen mode: entry 1 of
                                            // taiMingShenCangGan, with position 0.
                                            vm.paiPaiOnClick(0, getFromList(taiMingShenCangGan, 1));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            String cangGan = liuNian.getCangGan();
                                            if (cangGan != null) {
                                                // Outside taimingshen mode the liu nian entry under
                                                // the selected da yun supplies cangGan, the text
                                                // view 65 shows as a span.
                                                vm.paiPaiOnClick(0, cangGan);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 54 comes from view 67, switchable column 1: taiMingShenCangGan entry 1 in
            // taimingshen mode, otherwise the selected liu nian entry's cangGan, with position 1
            // (int overload).
            case 54: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGan = paiPanResult.getTaiMingShenCangGan();
                                        if (taiMingShenCangGan != null) {
                                            vm.paiPaiOnClick(1, getFromList(taiMingShenCangGan, 1));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        // Two getFromList steps, da yun and then liu nian; either
                                        // one ends the click on a null or out-of-range result.
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            String cangGan = liuNian.getCangGan();
                                            if (cangGan != null) {
                                                vm.paiPaiOnClick(1, cangGan);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 55 comes from view 68, switchable column 1: taiMingShenCangGan entry 1 in
            // taimingshen mode, otherwise the selected liu nian entry's cangGan, with position 2
            // (int overload).
            case 55: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGan = paiPanResult.getTaiMingShenCangGan();
                                        if (taiMingShenCangGan != null) {
                                            vm.paiPaiOnClick(2, getFromList(taiMingShenCangGan, 1));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            String cangGan = liuNian.getCangGan();
                                            if (cangGan != null) {
                                                // Position 2 of the liu nian cangGan, from view 68.
                                                vm.paiPaiOnClick(2, cangGan);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 56 comes from view 70, switchable column 1: taiMingShenCangGanShiShen entry 1 in
            // taimingshen mode, otherwise the selected liu nian entry's cangGanShiShen, with
            // position 0 (int overload).
            case 56: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGanShiShen = paiPanResult.getTaiMingShenCangGanShiShen();
                                        if (taiMingShenCangGanShiShen != null) {
                                            // Taimingshen mode: entry 1 of
                                            // taiMingShenCangGanShiShen with position 0.
                                            vm.paiPaiOnClick(0, getFromList(taiMingShenCangGanShiShen, 1));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            String cangGanShiShen = liuNian.getCangGanShiShen();
                                            if (cangGanShiShen != null) {
                                                // Fortune side: the liu nian cangGanShiShen passed
                                                // whole, as view 69 shows it.
                                                vm.paiPaiOnClick(0, cangGanShiShen);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 57 comes from view 71, switchable column 1: taiMingShenCangGanShiShen entry 1 in
            // taimingshen mode, otherwise the selected liu nian entry's cangGanShiShen, with
            // position 1 (int overload).
            case 57: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGanShiShen = paiPanResult.getTaiMingShenCangGanShiShen();
                                        if (taiMingShenCangGanShiShen != null) {
                                            vm.paiPaiOnClick(1, getFromList(taiMingShenCangGanShiShen, 1));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        // Example: daYunSelectIndex 4 and liuNianSelectIndex 2
                                        // read daYunList[4].subList[2]; the liu yue index is not
                                        // read for column 1.
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            String cangGanShiShen = liuNian.getCangGanShiShen();
                                            if (cangGanShiShen != null) {
                                                vm.paiPaiOnClick(1, cangGanShiShen);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 58 comes from view 72, switchable column 1: taiMingShenCangGanShiShen entry 1 in
            // taimingshen mode, otherwise the selected liu nian entry's cangGanShiShen, with
            // position 2 (int overload).
            case 58: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGanShiShen = paiPanResult.getTaiMingShenCangGanShiShen();
                                        if (taiMingShenCangGanShiShen != null) {
                                            vm.paiPaiOnClick(2, getFromList(taiMingShenCangGanShiShen, 1));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            String cangGanShiShen = liuNian.getCangGanShiShen();
                                            if (cangGanShiShen != null) {
                                                // Position 2 of the liu nian cangGanShiShen, from
                                                // view 72.
                                                vm.paiPaiOnClick(2, cangGanShiShen);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 59 comes from view 74, switchable column 2: taiMingShenCangGan entry 2 in
            // taimingshen mode, otherwise the selected liu yue entry's cangGan, with position 0
            // (int overload).
            case 59: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGan = paiPanResult.getTaiMingShenCangGan();
                                        if (taiMingShenCangGan != null) {
                                            // Column 2 cang gan in taimingshen mode: entry 2 of
                                            // taiMingShenCangGan, with position 0.
                                            vm.paiPaiOnClick(0, getFromList(taiMingShenCangGan, 2));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            MutableLiveData<Integer> liuyueSelectIndex = vm.liuyueSelectIndex;
                                            int liuYueIndex = ViewDataBinding.safeUnbox(liuyueSelectIndex != null ? liuyueSelectIndex.getValue() : null);
                                            PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 liuYue = getFromList(liuNian.getSubList(), liuYueIndex);
                                            if (liuYue != null) {
                                                String cangGan = liuYue.getCangGan();
                                                if (cangGan != null) {
                                                    // Fortune side: the liu yue entry's cangGan, three
                                                    // levels down, as view 73 shows it.
                                                    vm.paiPaiOnClick(0, cangGan);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 60 comes from view 75, switchable column 2: taiMingShenCangGan entry 2 in
            // taimingshen mode, otherwise the selected liu yue entry's cangGan, with position 1
            // (int overload).
            case 60: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGan = paiPanResult.getTaiMingShenCangGan();
                                        if (taiMingShenCangGan != null) {
                                            vm.paiPaiOnClick(1, getFromList(taiMingShenCangGan, 2));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            MutableLiveData<Integer> liuyueSelectIndex = vm.liuyueSelectIndex;
                                            int liuYueIndex = ViewDataBinding.safeUnbox(liuyueSelectIndex != null ? liuyueSelectIndex.getValue() : null);
                                            // Example: indices 0, 3 and 7 read
                                            // daYunList[0].subList[3].subList[7]; a null at any
                                            // level ends the click.
                                            PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 liuYue = getFromList(liuNian.getSubList(), liuYueIndex);
                                            if (liuYue != null) {
                                                String cangGan = liuYue.getCangGan();
                                                if (cangGan != null) {
                                                    vm.paiPaiOnClick(1, cangGan);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 61 comes from view 76, switchable column 2: taiMingShenCangGan entry 2 in
            // taimingshen mode, otherwise the selected liu yue entry's cangGan, with position 2
            // (int overload).
            case 61: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGan = paiPanResult.getTaiMingShenCangGan();
                                        if (taiMingShenCangGan != null) {
                                            vm.paiPaiOnClick(2, getFromList(taiMingShenCangGan, 2));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            MutableLiveData<Integer> liuyueSelectIndex = vm.liuyueSelectIndex;
                                            int liuYueIndex = ViewDataBinding.safeUnbox(liuyueSelectIndex != null ? liuyueSelectIndex.getValue() : null);
                                            PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 liuYue = getFromList(liuNian.getSubList(), liuYueIndex);
                                            if (liuYue != null) {
                                                String cangGan = liuYue.getCangGan();
                                                if (cangGan != null) {
                                                    // Position 2 of the liu yue cangGan, from view 76.
                                                    vm.paiPaiOnClick(2, cangGan);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 62 comes from view 78, switchable column 2: taiMingShenCangGanShiShen entry 2 in
            // taimingshen mode, otherwise the selected liu yue entry's cangGanShiShen, with
            // position 0 (int overload).
            case 62: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGanShiShen = paiPanResult.getTaiMingShenCangGanShiShen();
                                        if (taiMingShenCangGanShiShen != null) {
                                            // Taimingshen mode: entry 2 of
                                            // taiMingShenCangGanShiShen with position 0.
                                            vm.paiPaiOnClick(0, getFromList(taiMingShenCangGanShiShen, 2));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            MutableLiveData<Integer> liuyueSelectIndex = vm.liuyueSelectIndex;
                                            int liuYueIndex = ViewDataBinding.safeUnbox(liuyueSelectIndex != null ? liuyueSelectIndex.getValue() : null);
                                            PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 liuYue = getFromList(liuNian.getSubList(), liuYueIndex);
                                            if (liuYue != null) {
                                                String cangGanShiShen = liuYue.getCangGanShiShen();
                                                if (cangGanShiShen != null) {
                                                    // The liu yue cangGanShiShen is passed whole,
                                                    // matching view 77.
                                                    vm.paiPaiOnClick(0, cangGanShiShen);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 63 comes from view 79, switchable column 2: taiMingShenCangGanShiShen entry 2 in
            // taimingshen mode, otherwise the selected liu yue entry's cangGanShiShen, with
            // position 1 (int overload).
            case 63: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGanShiShen = paiPanResult.getTaiMingShenCangGanShiShen();
                                        if (taiMingShenCangGanShiShen != null) {
                                            vm.paiPaiOnClick(1, getFromList(taiMingShenCangGanShiShen, 2));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            MutableLiveData<Integer> liuyueSelectIndex = vm.liuyueSelectIndex;
                                            // liuyueSelectIndex is read only after both the da yun
                                            // and the liu nian entries have been found.
                                            int liuYueIndex = ViewDataBinding.safeUnbox(liuyueSelectIndex != null ? liuyueSelectIndex.getValue() : null);
                                            PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 liuYue = getFromList(liuNian.getSubList(), liuYueIndex);
                                            if (liuYue != null) {
                                                String cangGanShiShen = liuYue.getCangGanShiShen();
                                                if (cangGanShiShen != null) {
                                                    vm.paiPaiOnClick(1, cangGanShiShen);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 64 comes from view 80, switchable column 2: taiMingShenCangGanShiShen entry 2 in
            // taimingshen mode, otherwise the selected liu yue entry's cangGanShiShen, with
            // position 2 (int overload).
            case 64: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenCangGanShiShen = paiPanResult.getTaiMingShenCangGanShiShen();
                                        if (taiMingShenCangGanShiShen != null) {
                                            vm.paiPaiOnClick(2, getFromList(taiMingShenCangGanShiShen, 2));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            MutableLiveData<Integer> liuyueSelectIndex = vm.liuyueSelectIndex;
                                            int liuYueIndex = ViewDataBinding.safeUnbox(liuyueSelectIndex != null ? liuyueSelectIndex.getValue() : null);
                                            PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 liuYue = getFromList(liuNian.getSubList(), liuYueIndex);
                                            if (liuYue != null) {
                                                String cangGanShiShen = liuYue.getCangGanShiShen();
                                                if (cangGanShiShen != null) {
                                                    // Position 2 of the liu yue cangGanShiShen, from
                                                    // view 80.
                                                    vm.paiPaiOnClick(2, cangGanShiShen);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 65 comes from view 81, shiErChangSheng entry 0, passed along with the clicked
            // view.
            case 65: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> shiErChangSheng = paiPanResult.getShiErChangSheng();
                                    if (shiErChangSheng != null) {
                                        // shiErChangSheng entry 0 for view 81. From here to the
                                        // last id, every case passes the clicked view again
                                        // instead of a position.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(shiErChangSheng, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 66 comes from view 82, shiErChangSheng entry 1, passed along with the clicked
            // view.
            case 66: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    // Entry 1 is null when the list holds one entry or none, and
                                    // that null is passed on.
                                    List<String> shiErChangSheng = paiPanResult.getShiErChangSheng();
                                    if (shiErChangSheng != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(shiErChangSheng, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 67 comes from view 83, shiErChangSheng entry 2, passed along with the clicked
            // view.
            case 67: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                // The vm check comes first here as well; with no view model bound, the click on
                // view 83 does nothing.
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> shiErChangSheng = paiPanResult.getShiErChangSheng();
                                    if (shiErChangSheng != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(shiErChangSheng, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 68 comes from view 84, shiErChangSheng entry 3, passed along with the clicked
            // view.
            case 68: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> shiErChangSheng = paiPanResult.getShiErChangSheng();
                                    if (shiErChangSheng != null) {
                                        // Entry 3, the last fixed shiErChangSheng, from view 84.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(shiErChangSheng, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 69 comes from view 85, switchable column 0: taiMingShenShiErChangSheng entry 0 in
            // taimingshen mode, otherwise the selected da yun entry's shiErChangSheng, passed along
            // with the clicked view.
            case 69: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenShiErChangSheng = paiPanResult.getTaiMingShenShiErChangSheng();
                                        if (taiMingShenShiErChangSheng != null) {
                                            // Taimingshen mode: entry 0 of
                                            // taiMingShenShiErChangSheng, the value view 85 gets
                                            // under bit 51.
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenShiErChangSheng, 0));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        String shiErChangSheng = daYun.getShiErChangSheng();
                                        if (shiErChangSheng != null) {
                                            // Fortune side: the da yun shiErChangSheng passed
                                            // whole, as view 85 shows it.
                                            vm.paiPaiOnClick(callbackArg_0, shiErChangSheng);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 70 comes from view 86, switchable column 1: taiMingShenShiErChangSheng entry 1 in
            // taimingshen mode, otherwise the selected liu nian entry's shiErChangSheng, passed
            // along with the clicked view.
            case 70: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenShiErChangSheng = paiPanResult.getTaiMingShenShiErChangSheng();
                                        if (taiMingShenShiErChangSheng != null) {
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenShiErChangSheng, 1));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        // The liu nian entry is found through two getFromList
                                        // calls; its shiErChangSheng is the value view 86 shows.
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            String shiErChangSheng = liuNian.getShiErChangSheng();
                                            if (shiErChangSheng != null) {
                                                // Passed whole, together with the clicked view; a
                                                // null shiErChangSheng is filtered out.
                                                vm.paiPaiOnClick(callbackArg_0, shiErChangSheng);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 71 comes from view 87, switchable column 2: taiMingShenShiErChangSheng entry 2 in
            // taimingshen mode, otherwise the selected liu yue entry's shiErChangSheng, passed
            // along with the clicked view.
            case 71: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenShiErChangSheng = paiPanResult.getTaiMingShenShiErChangSheng();
                                        if (taiMingShenShiErChangSheng != null) {
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenShiErChangSheng, 2));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            MutableLiveData<Integer> liuyueSelectIndex = vm.liuyueSelectIndex;
                                            int liuYueIndex = ViewDataBinding.safeUnbox(liuyueSelectIndex != null ? liuyueSelectIndex.getValue() : null);
                                            // The liu yue entry lies three levels down; any null
                                            // index counts as 0 at its level.
                                            PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 liuYue = getFromList(liuNian.getSubList(), liuYueIndex);
                                            if (liuYue != null) {
                                                String shiErChangSheng = liuYue.getShiErChangSheng();
                                                if (shiErChangSheng != null) {
                                                    // The liu yue shiErChangSheng, as view 87 shows it.
                                                    vm.paiPaiOnClick(callbackArg_0, shiErChangSheng);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 72 comes from view 88, naYin entry 0, passed along with the clicked view.
            case 72: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> naYin = paiPanResult.getNaYin();
                                    if (naYin != null) {
                                        // naYin entry 0 for view 88, read fresh from paiPanResult.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(naYin, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 73 comes from view 89, naYin entry 1, passed along with the clicked view.
            case 73: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                // With no view model bound, the click on view 89 is ignored.
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> naYin = paiPanResult.getNaYin();
                                    if (naYin != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(naYin, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 74 comes from view 90, naYin entry 2, passed along with the clicked view.
            case 74: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> naYin = paiPanResult.getNaYin();
                                    if (naYin != null) {
                                        // Entry 2 of naYin; a two-entry list sends null.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(naYin, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 75 comes from view 91, naYin entry 3, passed along with the clicked view.
            case 75: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> naYin = paiPanResult.getNaYin();
                                    if (naYin != null) {
                                        // Entry 3 of naYin, the last fixed position, from view 91.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(naYin, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 76 comes from view 92, switchable column 0: taiMingShenNaYin entry 0 in
            // taimingshen mode, otherwise the selected da yun entry's naYin, passed along with the
            // clicked view.
            case 76: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenNaYin = paiPanResult.getTaiMingShenNaYin();
                                        if (taiMingShenNaYin != null) {
                                            // Taimingshen mode: entry 0 of taiMingShenNaYin,
                                            // matching view 92.
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenNaYin, 0));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        String naYin = daYun.getNaYin();
                                        if (naYin != null) {
                                            // The da yun naYin is passed whole; only
                                            // daYunSelectIndex is consulted.
                                            vm.paiPaiOnClick(callbackArg_0, naYin);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 77 comes from view 93, switchable column 1: taiMingShenNaYin entry 1 in
            // taimingshen mode, otherwise the selected liu nian entry's naYin, passed along with
            // the clicked view.
            case 77: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenNaYin = paiPanResult.getTaiMingShenNaYin();
                                        if (taiMingShenNaYin != null) {
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenNaYin, 1));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        // Column 1 naYin follows the da yun and liu nian indices.
                                        // Example: indices 1 and 0 read daYunList[1].subList[0].
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            String naYin = liuNian.getNaYin();
                                            if (naYin != null) {
                                                // The liu nian naYin as view 93 shows it, passed
                                                // with the clicked view.
                                                vm.paiPaiOnClick(callbackArg_0, naYin);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 78 comes from view 94, switchable column 2: taiMingShenNaYin entry 2 in
            // taimingshen mode, otherwise the selected liu yue entry's naYin, passed along with the
            // clicked view.
            case 78: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                MutableLiveData<Boolean> isTaimingshenTag = vm.isTaimingshenTag;
                                boolean isTaimingshen = ViewDataBinding.safeUnbox(isTaimingshenTag != null ? isTaimingshenTag.getValue() : null);
                                if (isTaimingshen) {
                                    PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                    if (paiPanResult != null) {
                                        List<String> taiMingShenNaYin = paiPanResult.getTaiMingShenNaYin();
                                        if (taiMingShenNaYin != null) {
                                            vm.paiPaiOnClick(callbackArg_0, getFromList(taiMingShenNaYin, 2));
                                        }
                                    }
                                } else {
                                    MutableLiveData<Integer> daYunSelectIndex = vm.daYunSelectIndex;
                                    int daYunIndex = ViewDataBinding.safeUnbox(daYunSelectIndex != null ? daYunSelectIndex.getValue() : null);
                                    PaiPanDataBean.DataDTO.DaYunListDTO daYun = getFromList(data.getDaYunList(), daYunIndex);
                                    if (daYun != null) {
                                        MutableLiveData<Integer> liuNianSelectIndex = vm.liuNianSelectIndex;
                                        int liuNianIndex = ViewDataBinding.safeUnbox(liuNianSelectIndex != null ? liuNianSelectIndex.getValue() : null);
                                        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 liuNian = getFromList(daYun.getSubList(), liuNianIndex);
                                        if (liuNian != null) {
                                            MutableLiveData<Integer> liuyueSelectIndex = vm.liuyueSelectIndex;
                                            int liuYueIndex = ViewDataBinding.safeUnbox(liuyueSelectIndex != null ? liuyueSelectIndex.getValue() : null);
                                            // The liu yue entry at the selected month index; if it
                                            // is out of range the click ends here.
                                            PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 liuYue = getFromList(liuNian.getSubList(), liuYueIndex);
                                            if (liuYue != null) {
                                                String naYin = liuYue.getNaYin();
                                                if (naYin != null) {
                                                    // The liu yue naYin, the value view 94 shows outside
                                                    // taimingshen mode.
                                                    vm.paiPaiOnClick(callbackArg_0, naYin);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

}
