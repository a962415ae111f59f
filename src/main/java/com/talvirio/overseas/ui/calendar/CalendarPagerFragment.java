/*
 * Renders one month of a paged calendar as a grid of day cells and reports taps on those cells.
 * The page index becomes a year and month, the start date is moved back to the start of its week,
 * and the days loaded by Travels are shown through a CalendarAdapter with one highlighted
 * position. A tap on a day of the shown month updates the static selection state in
 * CalendarActivity. A tap on a spill-over day from a neighbouring month is posted to the shared
 * handler instead. upData and upDay move the highlight later, and they do nothing until
 * onCreateView has built the adapter.
 */
package com.talvirio.overseas.ui.calendar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CalendarAdapter;
import com.talvirio.overseas.ben.HuangLiBean;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.GridViewNoScroll;
import com.talvirio.overseas.common.LunarCalendar;
import com.talvirio.overseas.db.HuangLiDBManage;
import com.talvirio.overseas.ui.huangli.Travels;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarPagerFragment extends Fragment {
    public static final String ARG_PAGE = "page";
    /**
     * Months counted from January of LunarCalendar.getMinYear(): dividing by 12 gives the year
     * offset and the remainder gives the zero-based month.
     */
    private int mMonthIndex;
    private GridViewNoScroll gridView;
    private List<HuangLiBean> list;
    /**
     * Static, so one handler is shared by every page, and each create call replaces it for all
     * existing pages.
     */
    static Handler myHandler;
    /**
     * Number of leading cells that belong to the previous month, so day d of this month sits at
     * position offsetIndex + d - 1.
     */
    private int offsetIndex = 0;
    private CalendarAdapter adapter;
    private Calendar calendar;

    /**
     * The month index goes into the arguments so onCreate can read it back, but the handler is
     * kept only in the static field.
     */
    public static CalendarPagerFragment create(int monthIndex, Handler handler) {
        CalendarPagerFragment fragment = new CalendarPagerFragment();
        myHandler = handler;
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, monthIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMonthIndex = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_calendar_table, container, false);
        gridView = (GridViewNoScroll) view.findViewById(R.id.calendar_gridview);
        setViewInfo();
        return view;
    }

    private void setViewInfo() {
        // Example: mMonthIndex 27 gives year getMinYear() + 2 and month 3, which is April because
        // Calendar months are zero-based.
        int startCalendar = LunarCalendar.getMinYear() + mMonthIndex / 12;
        int startMonth = mMonthIndex % 12;
        calendar = new GregorianCalendar(startCalendar, startMonth, 1); //获取需要展示的日历，即该月1日这一天
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so go is between 0 and -6; a month starting on a
        // Wednesday (4) gives -3 and moves back to the Sunday before it.
        int go = 1 - calendar.get(Calendar.DAY_OF_WEEK); //获取当前日历星期几
        calendar.add(Calendar.DATE, go); //日历回到起点星期，
        Travels dao = new Travels(getActivity());
        list = dao.getMonthDate(getActivity(), calendar);
        // Records the cell count for this month index in Constant.
        Constant.addCalendarPageSize(mMonthIndex, list.size());
        adapter = new CalendarAdapter(getActivity(), list, mMonthIndex);
        // With go = -3, offsetIndex is 3, so the 1st of the month is grid position 3.
        offsetIndex = -go;
        int nopIndex = 0;
        // selectMonth is compared after subtracting 1, so it is treated as 1-based; when this page
        // holds the selected month the selected day is highlighted, otherwise the 1st is.
        if (startCalendar == CalendarActivity.selectYear && startMonth == CalendarActivity.selectMonth - 1) {
            nopIndex = offsetIndex + CalendarActivity.selectDay - 1;
        } else {
            nopIndex = offsetIndex;
        }
        adapter.setNopPosition(nopIndex);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                HuangLiBean mHuangLiBean = list.get(arg2);
                setViewContent(adapter, mHuangLiBean, arg2, true);
            }
        });
    }

    public void upData(int number) {
        if (adapter != null) {
            adapter.setNopPosition(offsetIndex + number - 1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 月份刷新时选中具体某一天
     */
    public void upDay(int index) {
        // Unlike upData, this also looks up the stored mood and pushes the day's content to
        // CalendarActivity; an index beyond the month's cells throws from list.get.
        if (adapter != null) {
            int nopIndex = offsetIndex + index - 1;
            adapter.setNopPosition(nopIndex);
            adapter.notifyDataSetChanged();
            HuangLiBean mHuangLiBean = list.get(nopIndex);
            HuangLiDBManage mDbManage = new HuangLiDBManage(getActivity());
            int mood = mDbManage.queryMood(mHuangLiBean.getGongli());
            mDbManage.closeDb();
            CalendarActivity.setSelectContent(mHuangLiBean, false, mood);
        }
    }

    /**
     * 设置当前选中的具体日历信息
     */
    private void setViewContent(CalendarAdapter adapter, HuangLiBean mHuangLiBean, int index, boolean isFromCalendarTable) {
        String gongli = mHuangLiBean.getGongli();
        // The gongli string is split on '-', and the third part is taken as the day of month.
        String[] mm = gongli.split("\\-");
        int sel = Integer.parseInt(mm[2]);
        // A first-row cell (position 0 to 6) showing a day above 7 can only be the end of the
        // previous month, for example position 2 showing the 29th; arg1 carries that day.
        if (index < 7 && sel > 7) {
            Message message = myHandler.obtainMessage();
            message.what = 2; // 上一月
            message.arg1 = sel;
            myHandler.sendMessage(message);
        } else if (index > 8 && sel < index - 7 - 6) {
            Message message = myHandler.obtainMessage();
            message.what = 3;//下一月
            message.arg1 = sel;
            myHandler.sendMessage(message);
        } else {
            // Stored in CalendarActivity's static field so other pages and later refreshes can
            // find the current day.
            CalendarActivity.selectDay = sel;
            adapter.setNopPosition(index);
            adapter.notifyDataSetChanged();
            HuangLiDBManage mDbManage = new HuangLiDBManage(getActivity());
            int mood = mDbManage.queryMood(gongli);
            mDbManage.closeDb();
            CalendarActivity.setSelectContent(mHuangLiBean, isFromCalendarTable, mood);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    class ViewHolder {

    }
}
