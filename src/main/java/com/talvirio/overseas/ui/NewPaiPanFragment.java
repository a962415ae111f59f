/*
 * Shows a chart result held in PaiPanVM and lets the user move through its daYun, liuNian, liuyue
 * and day selections. PaiPanVM is the shared state: initView wires adapters and listeners that
 * write selection indices into it, and initObServer redraws when those indices or the result
 * change. Each new paipanLiveData value goes through analysisData, which fills the adapters and
 * NewBaziPaiPanViewControl and ends in initLiuri, which builds the day entries of the selected
 * month for liuriRv. The date picker and the manual-update dialog both call getDataInfo, and the
 * new result comes back through the same observer.
 */
package com.talvirio.overseas.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.blankj.utilcode.util.StringUtils;
import com.iceyyy.nongli.NongLi;
import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.LiuRiAdapter;
import com.talvirio.overseas.adapter.NewLiuNian80Adapter;
import com.talvirio.overseas.adapter.PaiPanGujiItemAdapter;
import com.talvirio.overseas.adapter.ShiShenLunMingAdapter;
import com.talvirio.overseas.ben.LiuRiAndLiuShiBean;
import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.databinding.FragmentNewPaipan2Binding;
import com.talvirio.overseas.db.XiYongManage;
import com.talvirio.overseas.utils.CalendarUtil;
import com.talvirio.overseas.utils.PickerUtil;
import com.talvirio.overseas.widgets.dialog.RelationDialog;
import com.talvirio.overseas.widgets.dialog.XiYongDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewPaiPanFragment extends Fragment {

    /**
     * Host activity. It is the lifecycle owner for the binding and every observer, and the context
     * for dialogs and layout managers.
     */
    NewBaZiPaiPanActivity mActivity;
    /**
     * Holds all selection indices and the chart result. Views here only read from it and write
     * into it; no other state is kept in the fragment.
     */
    PaiPanVM paiPanVM;
    RecyclerView shishen_rv;
    ShiShenLunMingAdapter shiShenLunMingAdapter;
    RecyclerView cankao_guji_rv;
    PaiPanGujiItemAdapter paiPanGujiItemAdapter;
    NewLiuNian80Adapter newLiuNian80Adapter;
    LiuRiAdapter liuRiAdapter;
    RecyclerView liunian_80_rv;
    FragmentNewPaipan2Binding binding;
    /**
     * Finds and fills most of the chart's views. Its init...ById calls must run on the inflated
     * root before its init...Data calls in analysisData.
     */
    NewBaziPaiPanViewControl newBaziPaiPanViewControl;
    /**
     * Built on the first showDatePicker call and reused afterwards, so its listener is attached
     * only once.
     */
    PickerUtil pickerUtil;
    TextView constellation_tv;
    TextView mingguan_tv;
    TextView taiyuan_tv;
    TextView shenxiao_tv;
    Switch swith_btn;
    TextView html_tv;

    /**
     * The four tab rows. refPanIndexView highlights one of them from paipanStateIndex.
     */
    LinearLayout xipan_item;
    LinearLayout hengpan_item;
    LinearLayout shupan_item;
    LinearLayout tuwen_item;

    /**
     * Tab labels. The selected one gets the darker colour and bold type.
     */
    TextView xipan_item_tv;
    TextView hengpan_item_tv;
    TextView shupan_item_tv;
    TextView tuwen_item_tv;

    /**
     * Underline views. Only the selected tab's indicator is visible, and the rest are INVISIBLE,
     * so they keep their space.
     */
    TextView xipan_item_indicator;
    TextView hengpan_item_indicator;
    TextView shupan_item_indicator;
    TextView tuwen_item_indicator;

    TextView qiyun_start_tv;
    TextView jieqi_tv;

    /**
     * Both arguments are used for binding, observers and dialogs. When the system recreates the
     * page through the empty constructor, onCreate takes them from the activity it is attached to.
     */
    public NewPaiPanFragment(NewBaZiPaiPanActivity mActivity, PaiPanVM paiPanVM) {
        this.mActivity = mActivity;
        this.paiPanVM = paiPanVM;
    }

    public NewPaiPanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a page created through the empty constructor reaches this with no activity. The
        // host must be a NewBaZiPaiPanActivity for the cast to hold.
        // ViewModelProviders.of(activity) returns the activity-scoped PaiPanVM.
        if (mActivity == null) {
            mActivity = (NewBaZiPaiPanActivity) getActivity();
            paiPanVM = ViewModelProviders.of(mActivity).get(PaiPanVM.class);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_paipan_2, container, false);
        View root = binding.getRoot();

        // The layout binds directly to PaiPanVM fields. Using the activity as lifecycle owner
        // keeps those bindings updating while the activity is active.
        binding.setViewModel(paiPanVM);
        binding.setLifecycleOwner(mActivity);

        newBaziPaiPanViewControl = new NewBaziPaiPanViewControl(mActivity);
        swith_btn = root.findViewById(R.id.swith_btn);
        liunian_80_rv = root.findViewById(R.id.liunian_80_rv);

        xipan_item = root.findViewById(R.id.xipan_item);
        qiyun_start_tv = root.findViewById(R.id.qiyun_start_tv);
        hengpan_item = root.findViewById(R.id.hengpan_item);
        shupan_item = root.findViewById(R.id.shupan_item);
        tuwen_item = root.findViewById(R.id.tuwen_item);

        xipan_item_tv = root.findViewById(R.id.xipan_item_tv);
        hengpan_item_tv = root.findViewById(R.id.hengpan_item_tv);
        shupan_item_tv = root.findViewById(R.id.shupan_item_tv);
        tuwen_item_tv = root.findViewById(R.id.tuwen_item_tv);

        xipan_item_indicator = root.findViewById(R.id.xipan_item_indicator);
        hengpan_item_indicator = root.findViewById(R.id.hengpan_item_indicator);
        shupan_item_indicator = root.findViewById(R.id.shupan_item_indicator);
        tuwen_item_indicator = root.findViewById(R.id.tuwen_item_indicator);

        cankao_guji_rv = root.findViewById(R.id.cankao_guji_rv);
        mingguan_tv = root.findViewById(R.id.mingguan_tv);
        html_tv = root.findViewById(R.id.html_tv);
        shishen_rv = root.findViewById(R.id.shishen_rv);
        taiyuan_tv = root.findViewById(R.id.taiyuan_tv);
        shenxiao_tv = root.findViewById(R.id.shenxiao_tv);

        constellation_tv = root.findViewById(R.id.constellation_tv);
        jieqi_tv = root.findViewById(R.id.jieqi_tv);
        // These lookups must come before initView, which reads getShouDongUpdateBtn from the view
        // control.
        newBaziPaiPanViewControl.initSiZhuXingShenById(root);
        newBaziPaiPanViewControl.initGanZhiRelationById(root);
        newBaziPaiPanViewControl.initWuXingShenById(root);
        newBaziPaiPanViewControl.initMingGeViewById(root);
        newBaziPaiPanViewControl.initLiuNianShiNianById(root);
        newBaziPaiPanViewControl.initNestedScrollView(root);
        // initView must come before initObServer. Observers attached to an already started
        // activity can get the current value at once, and analysisData needs the adapters that
        // initView creates.
        initView(binding);
        initObServer();
        return root;
    }

    void initObServer() {
        // mActivity and paiPanVM come from the constructor or, for a page the system recreated,
        // from onCreate. Without an activity no observers are attached.
        if (mActivity == null) {
            return;
        }
        // Observers are tied to the activity's lifecycle, not the fragment view's, so they stay
        // registered until the activity is destroyed. A null wrapper is ignored. Otherwise the
        // whole page is rebuilt from getData().
        paiPanVM.paipanLiveData.observe(mActivity, dataDTOApiRequest -> {
            if (dataDTOApiRequest != null) {
                analysisData(dataDTOApiRequest.getData());
            }

        });

        // The tab index only restyles the tab row. The content switch is handled elsewhere through
        // the binding.
        paiPanVM.paipanStateIndex.observe(mActivity, paipanStateIndex -> {
            if (paipanStateIndex != null) {
                refPanIndexView(paipanStateIndex);
            }
        });

        // Each of the three selection observers rebuilds the day list from the current result.
        // setValue notifies active observers at once, so one adapter click that sets daYun and
        // then liuNian runs initLiuri twice; the first run pairs the new daYun index with the old
        // liuNian index.
        paiPanVM.liuNianSelectIndex.observe(mActivity, integer -> {
            if (paiPanVM.paipanLiveData.getValue() != null) {
                if (integer != null) {
                    initLiuri(paiPanVM.paipanLiveData.getValue().getData());
                }
            }
        });

        paiPanVM.liuyueSelectIndex.observe(mActivity, integer -> {
            if (paiPanVM.paipanLiveData.getValue() != null) {

                if (integer != null) {
                    initLiuri(paiPanVM.paipanLiveData.getValue().getData());
                }
            }
        });

        paiPanVM.daYunSelectIndex.observe(mActivity, integer -> {
            if (paiPanVM.paipanLiveData.getValue() != null) {

                if (integer != null) {
                    initLiuri(paiPanVM.paipanLiveData.getValue().getData());
                }
            }
        });

        // The first character of the selected day's ganzhi and the chart's third tianGan entry go
        // to getRiShangQiShi. Its list is published as liushiLiveDataList. The guard skips this
        // while the adapter still has no entries.
        paiPanVM.liuriSelectIndex.observe(mActivity, index -> {
            if (liuRiAdapter != null && liuRiAdapter.getLiuRiAndLiuShiBeans().size() > 0 && index != null) {
                String rizhu = liuRiAdapter.getLiuRiAndLiuShiBeans().get(index).getGanzhi().substring(0, 1);
                Log.e("liuriSelectIndex", "rizhu = " + rizhu);
                List<LiuRiAndLiuShiBean> liushiList = CalendarUtil.getRiShangQiShi(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getTianGan().get(2), rizhu);
                paiPanVM.liushiLiveDataList.setValue(liushiList);
            }
        });


        String str1 = NongLi.getDate("21010301");
        Log.e("calendarist2", "lunarDate2 = " + str1);

    }

    private void initView(FragmentNewPaipan2Binding binding) {
        shiShenLunMingAdapter = new ShiShenLunMingAdapter();
        // The shiShen list scrolls vertically. The guji tabs, the 80-year row and the day row
        // below all use horizontal managers.
        shishen_rv.setLayoutManager(new LinearLayoutManager(mActivity));
        shishen_rv.setAdapter(shiShenLunMingAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cankao_guji_rv.setLayoutManager(linearLayoutManager);
        // Tapping a guji tab renders the HTML string it carries into html_tv. It uses the same
        // renderer that analysisData uses for the first yongShen entry.
        paiPanGujiItemAdapter = new PaiPanGujiItemAdapter((pos, htmlStr) -> {
            if (html_tv != null) {
                newBaziPaiPanViewControl.initHtmlText(htmlStr, html_tv);
            }
        });
        cankao_guji_rv.setAdapter(paiPanGujiItemAdapter);
        swith_btn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            paiPanVM.swithState.setValue(isChecked);
            // The 80-year index is ten per decade plus the year index. Both must be set, as they
            // are unboxed here.
            paiPanVM.liunian80SelectIndex.setValue(paiPanVM.daYunSelectIndex.getValue() * 10 + paiPanVM.liuNianSelectIndex.getValue());
            // Clears every year entry's select flag except the one at
            // [daYunSelectIndex][liuNianSelectIndex]. notifyDataSetChanged then redraws the row
            // with a single highlight. This loop unboxes both indices on every pass, so they must
            // be set.
            List<PaiPanDataBean.DataDTO.DaYunListDTO> daYunListDTOS = newLiuNian80Adapter.getDaYunList();
            for (int i = 0; i < daYunListDTOS.size(); i++) {
                PaiPanDataBean.DataDTO.DaYunListDTO dto = daYunListDTOS.get(i);
                for (int j = 0; j < dto.getSubList().size(); j++) {

                    if (i == paiPanVM.daYunSelectIndex.getValue()) {
                        if (j == paiPanVM.liuNianSelectIndex.getValue()) {
                            daYunListDTOS.get(paiPanVM.daYunSelectIndex.getValue()).getSubList().get(j).setSelectState(true);
                        } else {
                            daYunListDTOS.get(i).getSubList().get(j).setSelectState(false);
                        }
                    } else {
                        daYunListDTOS.get(i).getSubList().get(j).setSelectState(false);
                    }
                }
            }
            newLiuNian80Adapter.notifyDataSetChanged();

        });
        // Reads four lists from the current result. The button only makes sense after
        // paipanLiveData holds data.
        binding.ganzhiTushiBtn.setOnClickListener(view -> {
            RelationDialog relationDialog = new RelationDialog(mActivity);
            relationDialog.setData(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getTianGanRelationship(),
                    paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhiRelationship(),
                    paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getTianGan(),
                    paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhi()).build().show();
        });
        // Both area layouts open the same picker. Confirming a choice re-requests the chart.
        binding.areaLayout1.setOnClickListener(view -> {
            showDatePicker();
        });
        binding.areaLayout2.setOnClickListener(view -> {
            showDatePicker();
        });

        LinearLayoutManager liunian80Manager = new LinearLayoutManager(mActivity);
        liunian80Manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        liunian_80_rv.setLayoutManager(liunian80Manager);
        // A tap in the 80-year row writes daYun first, then liuNian, then the third index. Each
        // setValue fires its observer before the next line runs.
        newLiuNian80Adapter = new NewLiuNian80Adapter((daYunIndex, seiLiuNianIndex, liuyueIndex) -> {
            paiPanVM.daYunSelectIndex.setValue(daYunIndex);
            paiPanVM.liuNianSelectIndex.setValue(seiLiuNianIndex);
            paiPanVM.liunian80SelectIndex.setValue(liuyueIndex);
        });
        liunian_80_rv.setAdapter(newLiuNian80Adapter);

        newBaziPaiPanViewControl.getShouDongUpdateBtn().setOnClickListener(view -> {
            showXiYongDialog();
        });

        LinearLayoutManager llliManager = new LinearLayoutManager(mActivity);
        llliManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.liuriRv.setLayoutManager(llliManager);
        // Stores the tapped position, then copies that day's gongli and nongli strings into
        // PaiPanVM for display. Writing liuriSelectIndex also triggers the liuShi recompute in
        // initObServer.
        liuRiAdapter = new LiuRiAdapter(index -> {
            paiPanVM.liuriSelectIndex.setValue(index);
            paiPanVM.selectGongliStr.setValue(liuRiAdapter.getLiuRiAndLiuShiBeans().get(index).getGongli());
            paiPanVM.selectNongliStr.setValue(liuRiAdapter.getLiuRiAndLiuShiBeans().get(index).getNongli());

        });
        binding.liuriRv.setAdapter(liuRiAdapter);

        // Posting to the main looper delays the scroll until after the current layout pass. The
        // scroll view then has content to move to the fixed offset.
        new Handler().post(() -> {
            binding.scrollview.smoothScrollTo(0,538);
        });

    }

    void initLiuri(PaiPanDataBean.DataDTO dataDTO) {

        int liuyue = paiPanVM.liuyueSelectIndex.getValue();//0-11    2月到1月
        Log.e("initLiurix", "initLiuri=" + liuyue);

        // The year comes from the selected liuNian entry's getYear, as text parsed to int. The
        // month index maps to a solar month: 0 gives 2, 10 gives 12, and 11 gives January of the
        // following year.
        int xiaLiuNianYear = Integer.parseInt(dataDTO.getDaYunList().get(paiPanVM.daYunSelectIndex.getValue()).getSubList().get(paiPanVM.liuNianSelectIndex.getValue()).getYear());
        int xiaLiuYueMonth = liuyue + 2;
        if (liuyue == 11) {
            xiaLiuYueMonth = 1;
            xiaLiuNianYear = xiaLiuNianYear + 1;
        }

        //gongli 的当月天数
        int daysCount = CalendarUtil.getDaysOfMonth(xiaLiuNianYear, xiaLiuYueMonth);

        // 当前钱的月 当前天数
        int dayCurrent = Integer.parseInt(
                dataDTO.getDaYunList().get(paiPanVM.daYunSelectIndex.getValue()).getSubList().get(paiPanVM.liuNianSelectIndex.getValue()).
                        getSubList().get(liuyue).getDate().split("/")[1]);

        // 当前-1 的月 的下一个日子  最后一天
        int dayNext = 0;
        // For the last month index the next boundary day is not in this year's sub-list. It is
        // taken from the first month of the next liuNian entry, or from the next daYun when the
        // liuNian index is 9.
        if (liuyue == 11) {

            //过大运和流年
            if (paiPanVM.daYunSelectIndex.getValue() == 7 && paiPanVM.liuNianSelectIndex.getValue() == 9) {
                // For daYun 7 with liuNian 9 no following entry is read, and the boundary day is
                // the fixed value 4.
                dayNext = 4;
            } else {
                // liuNian index 9 is treated as the last year of a daYun. The lookup then moves to
                // entry 0 of daYun index + 1.
                if (paiPanVM.liuNianSelectIndex.getValue() == 9) {
                    dayNext = Integer.parseInt(dataDTO.getDaYunList().get(paiPanVM.daYunSelectIndex.getValue() + 1).getSubList().get(0).getSubList().get(0).getDate().split("/")[1]);
                } else {
                    dayNext = Integer.parseInt(dataDTO.getDaYunList().get(paiPanVM.daYunSelectIndex.getValue()).getSubList().get(paiPanVM.liuNianSelectIndex.getValue() + 1).getSubList().get(0).getDate().split("/")[1]);
                }
            }
        } else {
            dayNext = Integer.parseInt(dataDTO.getDaYunList().get(paiPanVM.daYunSelectIndex.getValue()).
                    getSubList().get(paiPanVM.liuNianSelectIndex.getValue()).getSubList().get(liuyue + 1).getDate().split("/")[1]);
        }

        // Equals the number of entries the two loops produce. For example, February 2021 has
        // daysCount 28; with dayCurrent 4 and dayNext 6, the result is 28 - 4 + 6 = 30, which is
        // 25 days (4..28) plus 5 days (March 1..5).
        int dayResult = daysCount - dayCurrent + dayNext;

        Log.e("initLiuri", "year = " + xiaLiuNianYear + "   month = " + xiaLiuYueMonth + "    daysCount =   " + daysCount + "   dayCurrent = " + dayCurrent + "  dayNext = " + dayNext + "     dayResult = " + dayResult);

        ArrayList<LiuRiAndLiuShiBean> liuRiAndLiuShiBeans = new ArrayList<>();
        // First part: from the month's boundary day through the last calendar day of
        // xiaLiuYueMonth.
        for (int i = dayCurrent; i <= daysCount; i++) {
            long[] lunarDate = new long[7];
            StringBuffer sb = new StringBuffer();
            sb.append(String.valueOf(xiaLiuNianYear));
            // Builds a yyyyMMdd key with zero padding, for example 2021, 2, 4 becomes "20210204".
            // NongLi.getDate turns it into a lunar date string.
            sb.append(xiaLiuYueMonth < 10 ? "0" + xiaLiuYueMonth : String.valueOf(xiaLiuYueMonth));
            sb.append(i < 10 ? "0" + i : String.valueOf(i));
            String date = NongLi.getDate(sb.toString());


            // Only slots 0, 1, 2 and 6 of lunarDate are written: lunar year, month, day, and a
            // leap flag of 1 or 0.
            lunarDate[0] = CalendarUtil.formatYearNum(date.substring(0, 4));
            // A leap marker at index 5 shifts the fields one place right. The month is then read
            // at 6 and the day at 8..10, instead of 5 and 7..9.
            if (date.substring(5, 6).contains("闰")) {
                lunarDate[1] = CalendarUtil.formatMonthNum(date.substring(6, 7));
                lunarDate[2] = CalendarUtil.formatDayNum(date.substring(8, 10));
                lunarDate[6] = 1;
            } else {
                lunarDate[1] = CalendarUtil.formatMonthNum(date.substring(5, 6));
                lunarDate[2] = CalendarUtil.formatDayNum(date.substring(7, 9));
                lunarDate[6] = 0;

            }

            Log.e("initLiuri", sb.toString() + "   date = " + date + "    year = " + lunarDate[0] + "  month = " + lunarDate[1] + " day = " + lunarDate[2]);

            // Falls back to the plain lunar day name whenever getChinaChuangTongJRi returns empty
            // for that lunar date.
            String nongliRi = ChinaDate.getChinaDate((int) lunarDate[2]);
            String rizhuganzhi = CalendarUtil.getLiuRiJiaZi(xiaLiuNianYear, xiaLiuYueMonth, i);
            String chinaChuangTongJRi = CalendarUtil.getChinaChuangTongJRi((int) lunarDate[0], (int) lunarDate[1], (int) lunarDate[2]);
            if (StringUtils.isEmpty(chinaChuangTongJRi)) {
                chinaChuangTongJRi = nongliRi;
            }
            // The third tianGan entry of the chart is combined with the day's stem and branch
            // characters to build a two-part shishen label.
            String tian = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getTianGan().get(2);
            StringBuffer shishenBuffer = new StringBuffer();
            shishenBuffer.append(CalendarUtil.getShishenGan(tian, rizhuganzhi.substring(0, 1)));
            shishenBuffer.append(CalendarUtil.getShishenZhi(tian, rizhuganzhi.substring(1, 2)));
            String shishen = shishenBuffer.toString();
            LiuRiAndLiuShiBean liuRiAndLiuShiBean = new LiuRiAndLiuShiBean(chinaChuangTongJRi, rizhuganzhi, shishen);


            // The gongli label is built from the unpadded numbers, e.g. 2021年2月4日, not from the
            // padded key.
            liuRiAndLiuShiBean.setGongli(xiaLiuNianYear + "年" + xiaLiuYueMonth + "月" + i + "日");
            // Below 2100 the lunar month name comes from ChinaDate.nStr1, indexed by the numeric
            // month. From 2100 on, the month character is copied from the NongLi string. The leap
            // flag adds the marker in both cases.
            if (xiaLiuNianYear < 2100) {
                if (lunarDate[6] == 1) {
                    liuRiAndLiuShiBean.setNongli(lunarDate[0] + "年" + "闰" + ChinaDate.nStr1[((int) lunarDate[1])] + "月" + chinaChuangTongJRi);

                } else {
                    liuRiAndLiuShiBean.setNongli(lunarDate[0] + "年" + ChinaDate.nStr1[((int) lunarDate[1])] + "月" + chinaChuangTongJRi);

                }
            } else {
                if (lunarDate[6] == 1) {
                    liuRiAndLiuShiBean.setNongli(lunarDate[0] + "年" + "闰" + date.substring(6, 7) + "月" + chinaChuangTongJRi);
                } else {
                    liuRiAndLiuShiBean.setNongli(lunarDate[0] + "年" + date.substring(5, 6) + "月" + chinaChuangTongJRi);
                }
            }
            liuRiAndLiuShiBeans.add(liuRiAndLiuShiBean);
        }


        // Second part: days 1 to dayNext - 1 of the following month. If dayNext is 1, no entries
        // are added.
        for (int i = 1; i < dayNext; i++) {
            long[] lunarDate = new long[7];
            StringBuffer sb = new StringBuffer();
            // December rolls over to January of the next year in the key.
            if (xiaLiuYueMonth == 12) {
                sb.append(String.valueOf(xiaLiuNianYear + 1));
                sb.append("01");
                sb.append(i < 10 ? "0" + i : String.valueOf(i));
            } else {
                sb.append(String.valueOf(xiaLiuNianYear));
                sb.append(xiaLiuYueMonth + 1 < 10 ? "0" + (xiaLiuYueMonth + 1) : String.valueOf(xiaLiuYueMonth + 1));
                sb.append(i < 10 ? "0" + i : String.valueOf(i));
            }

            String date = NongLi.getDate(sb.toString());
            lunarDate[0] = CalendarUtil.formatYearNum(date.substring(0, 4));
            if (date.substring(5, 6).contains("闰")) {
                lunarDate[1] = CalendarUtil.formatMonthNum(date.substring(6, 7));
                lunarDate[2] = CalendarUtil.formatDayNum(date.substring(8, 10));
                lunarDate[6] = 1;
            } else {
                lunarDate[1] = CalendarUtil.formatMonthNum(date.substring(5, 6));
                lunarDate[2] = CalendarUtil.formatDayNum(date.substring(7, 9));
                lunarDate[6] = 0;
            }
            Log.e("initLiuri", sb.toString() + "   date = " + date + "    year = " + lunarDate[0] + "  month = " + lunarDate[1] + " day = " + lunarDate[2]);

            String nongliRi = ChinaDate.getChinaDate((int) lunarDate[2]);
            String rizhuganzhi = CalendarUtil.getLiuRiJiaZi(xiaLiuNianYear, xiaLiuYueMonth + 1, i);
            String chinaChuangTongJRi = CalendarUtil.getChinaChuangTongJRi((int) lunarDate[0], (int) lunarDate[1], (int) lunarDate[2]);
            if (StringUtils.isEmpty(chinaChuangTongJRi)) {
                chinaChuangTongJRi = nongliRi;
            }
            String tian = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getTianGan().get(2);
            StringBuffer shishenBuffer = new StringBuffer();
            shishenBuffer.append(CalendarUtil.getShishenGan(tian, rizhuganzhi.substring(0, 1)));
            shishenBuffer.append(CalendarUtil.getShishenZhi(tian, rizhuganzhi.substring(1, 2)));
            String shishen = shishenBuffer.toString();
            LiuRiAndLiuShiBean liuRiAndLiuShiBean = new LiuRiAndLiuShiBean(chinaChuangTongJRi, rizhuganzhi, shishen);
            // Only December's gongli label rolls over into the next year.
            if (xiaLiuYueMonth == 12) {
                liuRiAndLiuShiBean.setGongli((xiaLiuNianYear + 1) + "年" + 1 + "月" + i + "日");
            } else {
                liuRiAndLiuShiBean.setGongli(xiaLiuNianYear + "年" + (xiaLiuYueMonth + 1) + "月" + i + "日");
            }


            if (xiaLiuNianYear < 2100) {
                if (lunarDate[6] == 1) {
                    liuRiAndLiuShiBean.setNongli(lunarDate[0] + "年" + "闰" + ChinaDate.nStr1[((int) lunarDate[1])] + "月" + chinaChuangTongJRi);

                } else {
                    liuRiAndLiuShiBean.setNongli(lunarDate[0] + "年" + ChinaDate.nStr1[((int) lunarDate[1])] + "月" + chinaChuangTongJRi);
                }
            } else {
                if (lunarDate[6] == 1) {
                    liuRiAndLiuShiBean.setNongli(lunarDate[0] + "年" + "闰" + date.substring(6, 7) + "月" + chinaChuangTongJRi);
                } else {
                    liuRiAndLiuShiBean.setNongli(lunarDate[0] + "年" + date.substring(5, 6) + "月" + chinaChuangTongJRi);
                }
            }
            liuRiAndLiuShiBeans.add(liuRiAndLiuShiBean);
        }
        Calendar calendar = Calendar.getInstance();
        //获取天几号
        int selectDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The liushi index comes from CalendarUtil alone and is stored before the day selection is
        // worked out.
        int seltime = CalendarUtil.getLiuShiIndex();
        paiPanVM.liushiSelectIndex.setValue(seltime);
        Log.e("liuRiAdapter", "selectDay = " + selectDay + " month = " + xiaLiuYueMonth);
        int selected = 0;
        // Only the month is compared, not the year. If today falls in this month, for example Feb
        // 10 with dayCurrent 4, selected is 10 - 4 = 6. If it falls in the following month, for
        // example March 3, selected is 30 - 6 + 3 = 27, the slot after the 25 February entries and
        // March 1..2.
        if (calendar.get(Calendar.MONTH) + 1 == xiaLiuYueMonth) {
            Log.e("liuRiAndLiuShiBeans", "0");
            selected = calendar.get(Calendar.DAY_OF_MONTH) - dayCurrent;
        } else if (calendar.get(Calendar.MONTH) + 1 == xiaLiuYueMonth + 1) {
            Log.e("liuRiAndLiuShiBeans", "1");
            selected = dayResult - dayNext + calendar.get(Calendar.DAY_OF_MONTH);
        }
        // Any day outside the built window selects the first entry.
        if (selected >= liuRiAndLiuShiBeans.size() || selected < 0) {
            selected = 0;
        }
        Log.e("liuRiAndLiuShiBeans", "liuRiAndLiuShiBeans.seze = " + liuRiAndLiuShiBeans.size() + "  selectDay = " + selected);

        liuRiAndLiuShiBeans.get(selected).setSelect(true);
        // postValue delays the observer until after the current main-thread work. The liuShi
        // recompute then reads the list that setLiuRiAndLiuShiBeans installs below, not the old
        // one.
        paiPanVM.liuriSelectIndex.postValue(selected);

        if (binding != null) {
            if (liuRiAdapter != null) {
                liuRiAdapter.setLiuRiAndLiuShiBeans(liuRiAndLiuShiBeans);
                binding.liuriRv.scrollToPosition(selected);

                paiPanVM.selectGongliStr.setValue(liuRiAndLiuShiBeans.get(selected).getGongli());
                paiPanVM.selectNongliStr.setValue(liuRiAndLiuShiBeans.get(selected).getNongli());
            }
        }


    }

    /**
     * Runs for every new result. The first yongShen entry and the first year of the first daYun
     * are pre-selected before their adapters receive the lists.
     */
    private void analysisData(PaiPanDataBean.DataDTO dataDTO) {

        List<PaiPanDataBean.DataDTO.PaiPanResultDTO.YongShenStrDTO> yongShenStrList = dataDTO.getPaiPanResult().getYongShenStr();
        // With a null or empty list nothing is pre-selected and html_tv is left as it was. The
        // list is still passed on to the guji adapter below.
        if (yongShenStrList != null && yongShenStrList.size() > 0) {
            yongShenStrList.get(0).setClickState(true);
            newBaziPaiPanViewControl.initHtmlText(yongShenStrList.get(0).getContent(), html_tv);
        }
        List<PaiPanDataBean.DataDTO.DaYunListDTO> daYunList = dataDTO.getDaYunList();
        if (daYunList != null && daYunList.size() > 0) {
            // Assumes the first daYun has at least one sub-entry. The 80-year adapter is left
            // unchanged when the list is null or empty.
            daYunList.get(0).getSubList().get(0).setSelectState(true);
            newLiuNian80Adapter.setDaYunList(daYunList);
        }
        shiShenLunMingAdapter.setShiShenOnFateList(dataDTO.getPaiPanResult().getShiShenOnFateList());
        paiPanGujiItemAdapter.setYongShenStrList(yongShenStrList);


        // Shows the four getDaYunAge parts, indices 0 to 3, each followed by its unit label. The
        // list must hold at least four values.
        qiyun_start_tv.setText("起運：週歲" + String.valueOf(dataDTO.getPaiPanResult().getDaYunAge().get(0)) + "歲" + String.valueOf(dataDTO.getPaiPanResult().getDaYunAge().get(1)) + "個月" + String.valueOf(dataDTO.getPaiPanResult().getDaYunAge().get(2)) + "天" + String.valueOf(dataDTO.getPaiPanResult().getDaYunAge().get(3)) + "時");

        jieqi_tv.setText(dataDTO.getPaiPanResult().getPre24String() + " " + dataDTO.getPaiPanResult().getNext24String());
        mingguan_tv.setText("" + dataDTO.getPaiPanResult().getMingGong());

        taiyuan_tv.setText("" + dataDTO.getPaiPanResult().getTaiYuan());
        shenxiao_tv.setText("" + dataDTO.getPaiPanResult().getShengXiao());
        // Strips one suffix character from the constellation name before display.
        constellation_tv.setText("" + dataDTO.getPaiPanResult().getConstellation().replace("座", ""));
        newBaziPaiPanViewControl.initSiZhuXingShenData(dataDTO, paiPanVM);
        newBaziPaiPanViewControl.initGanZhiRelationData(dataDTO);
        newBaziPaiPanViewControl.initWuXingShenData(dataDTO);
        newBaziPaiPanViewControl.initMingGeViewData(dataDTO);
        newBaziPaiPanViewControl.initLiuNianShiNianViewData(dataDTO);
        // Runs last so the day list is built from the selection indices already in PaiPanVM.
        initLiuri(dataDTO);
    }


    private void showXiYongDialog() {
        // A value stored in XiYongManage for the current user string wins. The result's
        // getXiYongString is used only when that value is empty. The database is closed before the
        // dialog opens.
        String xiyong = "";
        XiYongManage xiYongManage = new XiYongManage(mActivity);
        xiyong = xiYongManage.queryWuXiong(paiPanVM.intentUserString.getValue());
        xiYongManage.closeDb();
        String shoudong = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getShouDongData();
        Log.e("showXiYongDialog", "a xiYong = " + xiyong);
        if (StringUtils.isEmpty(xiyong)) {
            xiyong = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getXiYongString();
            Log.e("showXiYongDialog", "b xiYong = " + xiyong);
        }

        // The default string falls back the same way, to getXiYongString when empty.
        String defaultXiYongString = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDefaultXiYongString();
        Log.e("mydefaultXiYongString", " a " + defaultXiYongString);
        if (StringUtils.isEmpty(defaultXiYongString)) {
            defaultXiYongString = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getXiYongString();
            Log.e("mydefaultXiYongString", " b " + defaultXiYongString);
        }

        XiYongDialog xiYongDialog = new XiYongDialog(mActivity);
        xiYongDialog.setData(shoudong, xiyong, paiPanVM.intentUserString.getValue(), defaultXiYongString).setDialogCallback(new XiYongDialog.DialogCallBack() {
            @Override
            public void callBack(String shoudong, String zhuanyegeju) {

                // Parameters from the dialog are not used here. It shows progress and re-requests
                // the chart for the same user string, and the new result comes back through
                // paipanLiveData.
                mActivity.showProgress();
                paiPanVM.getDataInfo(paiPanVM.intentUserString.getValue(), mActivity);
            }

            @Override
            public void onSure(String s) {

            }
        }).build().show();
    }

    public void showDatePicker() {
        if (pickerUtil == null) {
            // An empty region leaves region and solarTimeStr unchanged. A region containing the
            // unknown marker clears region to null and shows that marker. Any other region is
            // copied into both. The solar-time flag is always stored, and the chart is
            // re-requested.
            pickerUtil = new PickerUtil(mActivity).setmSelectedListener((region, isTrueSolarTime) -> {
                if (!StringUtils.isEmpty(region)) {
                    if (region.contains("未知")) {
                        paiPanVM.region.setValue(null);
                        paiPanVM.solarTimeStr.setValue("未知");
                    } else {
                        paiPanVM.region.setValue(region);
                        paiPanVM.solarTimeStr.setValue(region);
                    }
                }
                paiPanVM.isUseSolarTime.setValue(isTrueSolarTime);
                mActivity.showProgress();
                paiPanVM.getDataInfo(paiPanVM.intentUserString.getValue(), mActivity);
            }).build();
        }
        pickerUtil.showPickerView();
    }
    /**
     * Index 0 to 3 selects the xipan, hengpan, shupan or tuwen tab. Any other value leaves all
     * four tabs as they were.
     */
    private void refPanIndexView(int index){
        if (index == 3) {
            xipan_item_tv.setTextColor(Color.parseColor("#CCCCCC"));
            hengpan_item_tv.setTextColor(Color.parseColor("#CCCCCC"));
            shupan_item_tv.setTextColor(Color.parseColor("#CCCCCC"));
            tuwen_item_tv.setTextColor(Color.parseColor("#333333"));

            xipan_item_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            hengpan_item_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            shupan_item_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tuwen_item_tv.setTypeface(Typeface.DEFAULT_BOLD);

            xipan_item_indicator.setVisibility(View.INVISIBLE);
            hengpan_item_indicator.setVisibility(View.INVISIBLE);
            shupan_item_indicator.setVisibility(View.INVISIBLE);
            tuwen_item_indicator.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            xipan_item_tv.setTextColor(Color.parseColor("#CCCCCC"));
            hengpan_item_tv.setTextColor(Color.parseColor("#CCCCCC"));
            shupan_item_tv.setTextColor(Color.parseColor("#333333"));
            tuwen_item_tv.setTextColor(Color.parseColor("#CCCCCC"));

            xipan_item_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            hengpan_item_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            shupan_item_tv.setTypeface(Typeface.DEFAULT_BOLD);
            tuwen_item_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            xipan_item_indicator.setVisibility(View.INVISIBLE);
            hengpan_item_indicator.setVisibility(View.INVISIBLE);
            shupan_item_indicator.setVisibility(View.VISIBLE);
            tuwen_item_indicator.setVisibility(View.INVISIBLE);
        } else if (index == 1) {
            xipan_item_tv.setTextColor(Color.parseColor("#CCCCCC"));
            hengpan_item_tv.setTextColor(Color.parseColor("#333333"));
            shupan_item_tv.setTextColor(Color.parseColor("#CCCCCC"));
            tuwen_item_tv.setTextColor(Color.parseColor("#CCCCCC"));

            xipan_item_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            hengpan_item_tv.setTypeface(Typeface.DEFAULT_BOLD);
            shupan_item_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tuwen_item_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            xipan_item_indicator.setVisibility(View.INVISIBLE);
            hengpan_item_indicator.setVisibility(View.VISIBLE);
            shupan_item_indicator.setVisibility(View.INVISIBLE);
            tuwen_item_indicator.setVisibility(View.INVISIBLE);
        } else if (index == 0) {
            xipan_item_tv.setTextColor(Color.parseColor("#333333"));
            hengpan_item_tv.setTextColor(Color.parseColor("#CCCCCC"));
            shupan_item_tv.setTextColor(Color.parseColor("#CCCCCC"));
            tuwen_item_tv.setTextColor(Color.parseColor("#CCCCCC"));

            xipan_item_tv.setTypeface(Typeface.DEFAULT_BOLD);
            hengpan_item_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            shupan_item_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tuwen_item_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            xipan_item_indicator.setVisibility(View.VISIBLE);
            hengpan_item_indicator.setVisibility(View.INVISIBLE);
            shupan_item_indicator.setVisibility(View.INVISIBLE);
            tuwen_item_indicator.setVisibility(View.INVISIBLE);
        }
    }
}
