/*
 * Binds one day of almanac data per list item: each item is a HuliDate whose HuangLiBean is read
 * from HuangLiDBManage the first time it is needed and then kept on that HuliDate. getView
 * inflates or recycles a view and wires its click areas. It then posts a message to
 * adapterHandler, so setViewContent fills the views on a later pass of the handler's looper rather
 * than inside getView. Clicks are turned into messages on the caller's myHandler, carrying a code
 * that says which area was tapped. addItems and addItemsBefore preload beans for a run of
 * positions and then refresh the list.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.HuangLiBean;
import com.talvirio.overseas.ben.HuliDate;
import com.talvirio.overseas.common.CalendarDealer;
import com.talvirio.overseas.db.HuangLiDBManage;
import com.talvirio.overseas.ui.huangli.Travels;

import java.util.Calendar;
import java.util.List;

/**
 * One adapter instance is the click listener for every item, so onClick tells areas apart only by
 * view id, never by position.
 */
public class HuangLiAdapter extends BaseAdapter implements View.OnClickListener {
    private LayoutInflater inflater;
    private Context context;
    private List<HuliDate> dataArray;
    /**
     * Label strings read once in the constructor and joined with bean values in setViewContent;
     * nongli is shadowed there by a local of the same name, so the label is reached through
     * this.nongli.
     */
    private String nongli, year, month, day, time, Flush, caishen, xishen, fushen, shengmen;
    /**
     * Index into the twelve space-separated entries of getRiShangQiShi, chosen from the hour of
     * day when the adapter is built; it is only assigned in the constructor, so it stays fixed for
     * the adapter's lifetime.
     */
    private int hourIndex;
    private Travels mTravels;
    /**
     * The four image arrays are parallel: slot i in each holds the same sign, so one index from
     * mTravels.getShengXiaoIndex picks from any of them and must be in 0..11. The Max arrays feed
     * huang_li_onShengXiao and the Min arrays feed huang_li_chongShengXiao; green is used when
     * jiaRi is below 2 and red otherwise.
     */
    private int[] shengXiaoGreedMax =
            new int[]{R.mipmap.shu_d_green, R.mipmap.niu_d_green,
                    R.mipmap.hu_d_green, R.mipmap.tu_d_green, R.mipmap.long_d_green,
                    R.mipmap.she_d_green, R.mipmap.ma_d_green, R.mipmap.yang_d_green,
                    R.mipmap.hou_d_green, R.mipmap.ji_d_green, R.mipmap.gou_d_green,
                    R.mipmap.zhu_d_green};
    private int[] shengXiaoGreedMin =
            new int[]{R.mipmap.shu_green, R.mipmap.niu_green,
                    R.mipmap.hu_green, R.mipmap.tu_green, R.mipmap.long_green,
                    R.mipmap.she_green, R.mipmap.ma_green, R.mipmap.yang_green,
                    R.mipmap.hou_green, R.mipmap.ji_green, R.mipmap.gou_green,
                    R.mipmap.zhu_green};

    private int[] shengXiaoRedMax =
            new int[]{R.mipmap.shu_d_red, R.mipmap.niu_d_red, R.mipmap.hu_d_red,
                    R.mipmap.tu_d_red, R.mipmap.long_d_red, R.mipmap.she_d_red,
                    R.mipmap.ma_d_red, R.mipmap.yang_d_red, R.mipmap.hou_d_red,
                    R.mipmap.ji_d_red, R.mipmap.gou_d_red, R.mipmap.zhu_d_red};
    private int[] shengXiaoRedMin =
            new int[]{R.mipmap.shu_red_min, R.mipmap.niu_red_min, R.mipmap.hu_red_min,
                    R.mipmap.tu_red_min, R.mipmap.long_red_min, R.mipmap.she_red_min,
                    R.mipmap.ma_red_min, R.mipmap.yang_red_min, R.mipmap.hou_red_min
                    , R.mipmap.ji_red_min, R.mipmap.gou_red_min, R.mipmap.zhu_red_min};
    /**
     * Handler owned by the caller; onClick sends it what=1 with an area code in arg1, or an empty
     * what=2 message, and the receiver decides what each code opens.
     */
    private Handler myHandler;

    /**
     * 构造方法
     */
    public HuangLiAdapter(Context context, List<HuliDate> dataArray, Handler myHandler) {
        // The Context is kept for string, color and database access, so it must stay valid for as
        // long as the adapter is used.
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.dataArray = dataArray;
        this.myHandler = myHandler;
        mTravels = new Travels(context);
        // The hour is sampled once here; a list shown across an hour boundary keeps highlighting
        // the entry for the hour at which the adapter was built.
        Calendar mCalendar = Calendar.getInstance();
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        hourIndex = CalendarDealer.getHour(hour);
        nongli = context.getString(R.string.nongli);
        year = context.getString(R.string.year);
        month = context.getString(R.string.month1);
        day = context.getString(R.string.day);
        time = context.getString(R.string.time);
        Flush = context.getString(R.string.Flush);
        caishen = context.getString(R.string.caishen);
        xishen = context.getString(R.string.xishen);
        fushen = context.getString(R.string.fushen);
        shengmen = context.getString(R.string.shengmen);
    }

    @Override
    public int getCount() {
        return dataArray.size();
    }

    @Override
    public Object getItem(int position) {
        return dataArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are stable only while items are not inserted
        // before existing ones.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder;
            // A recycled view carries its ViewHolder in its tag, so findViewById runs only once
            // per inflated view; the holder must be set as the tag before the view is returned, or
            // the next reuse fails the cast.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.huang_li_main, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Setting the same listener on every bind simply replaces it with this adapter again,
            // so recycled and new views behave the same.
            holder.huang_li_yiLayout.setOnClickListener(this);
            holder.huang_li_jiLayout.setOnClickListener(this);
            holder.huang_li_baziLayout.setOnClickListener(this);
            holder.huang_li_jiShenFangWeiLayout.setOnClickListener(this);
            holder.huang_li_taiShenLayout.setOnClickListener(this);
            holder.huang_li_xiongShaLayout.setOnClickListener(this);
            holder.huang_li_jiShenLayout.setOnClickListener(this);
            holder.huang_li_zhiRiXingShenLayout.setOnClickListener(this);
            holder.huang_li_jiuGongFeiXingLayout.setOnClickListener(this);
            holder.huang_li_chaKanXianDaiWen.setOnClickListener(this);
            holder.huang_li_shiChenLayout.setOnClickListener(this);


            // Binding is deferred: the view is returned unfilled, and adapterHandler later calls
            // setViewContent with this holder and position. Because a recycled holder is reused,
            // all of setViewContent's visibility and color settings are written in both branches
            // so an old item's look does not leak into a new one.
            Message message = adapterHandler.obtainMessage();
            message.what = 1;
            message.arg1 = position;
            message.obj = holder;
            adapterHandler.sendMessage(message);

        } catch (Exception e) {
            // Any failure while inflating or posting is printed and swallowed, and whatever
            // convertView holds at that point is still returned.
            e.printStackTrace();
        }
        return convertView;
    }

    protected void setViewContent(ViewHolder holder, int position) {
        try {
            // The public date is expected as three dash-separated parts; for example "2020-05-17"
            // shows "17" as the day and "2020" + year + "05" + month above it.
            HuliDate date = dataArray.get(position);
            String gongli = date.getGongLi();
            HuangLiBean bean = date.getmHuangLiBean();
            String[] site = gongli.split("\\-");
            holder.huang_li_day.setText(site[2]);
            holder.huang_li_gongli.setText(site[0] + year + site[1] + month);
            String nongli = null;
            String jieqi = null;
            String jieri = null;

            // Lazy load: the bean is queried once by the public date, stored on the HuliDate, then
            // read back from it, so later binds and setDataArray skip the database for this item.
            // The manager is opened and closed within this block.
            if (bean == null) {
                HuangLiDBManage manage = new HuangLiDBManage(context);
                bean = manage.queryHuangLiBean(gongli);
                manage.closeDb();
                date.setmHuangLiBean(bean);
                bean = date.getmHuangLiBean();
            }
            // Every step below runs inside one try block; the first exception ends the method, so
            // views after the failing step keep whatever text and colors they had from a previous
            // bind.
            holder.huang_li_shengXiaoNian.setText(bean.getJiaZiShengXiao());
            nongli = bean.getNongli();
            // Only the second and third dash-separated parts of the lunar string are shown, after
            // the nongli label; with an empty value the view keeps its previous text.
            if (nongli != null && !nongli.equals("")) {
                site = nongli.split("\\-");
                holder.huang_li_nongli.setText(this.nongli + site[1] + site[2]);
            }
            holder.huang_li_week.setText(bean.getWeek());
            jieri = bean.getJieRi();
            if (jieri != null && !jieri.equals("")) {
                holder.huang_li_jeiRi.setText(jieri);
                holder.huang_li_jeiRi.setVisibility(View.VISIBLE);
            } else {
                holder.huang_li_jeiRi.setVisibility(View.GONE);
            }
            jieqi = bean.getJieQi();
            if (jieqi != null && !jieqi.equals("")) {
                holder.huang_li_jeiQi.setText(jieqi);
                holder.huang_li_jeiQi.setVisibility(View.VISIBLE);
            } else {
                holder.huang_li_jeiQi.setVisibility(View.GONE);
            }
            // jiaRi drives both the badge and the palette: 1 shows 班 with one background, 3 shows
            // 休 with another, any other value hides the badge; from 2 upward the red images and
            // colors are used further down, so 2 is red with no badge.
            int jiaRi = bean.getJiaRi();
            if (jiaRi == 1) {
                holder.huang_li_jiaRi.setText("班");
                holder.huang_li_jiaRi.setVisibility(View.VISIBLE);
                holder.huang_li_jiaRi.setBackgroundResource(R.drawable.bg_search_normal53);
            } else if (jiaRi == 3) {
                holder.huang_li_jiaRi.setText("休");
                holder.huang_li_jiaRi.setVisibility(View.VISIBLE);
                holder.huang_li_jiaRi.setBackgroundResource(R.drawable.bg_search_normal52);
            } else {
                holder.huang_li_jiaRi.setVisibility(View.GONE);
            }

            // An empty or null value leaves huang_li_onShengXiao with its previous background
            // rather than clearing it.
            String todayShengXiao = bean.getDangRiShenXiao();
            if (todayShengXiao != null && !todayShengXiao.equals("")) {
                int shengXiaoIndex = mTravels.getShengXiaoIndex(todayShengXiao);
                if (jiaRi >= 2) {
                    holder.huang_li_onShengXiao.setBackgroundResource(shengXiaoRedMax[shengXiaoIndex]);
                } else {
                    holder.huang_li_onShengXiao.setBackgroundResource(shengXiaoGreedMax[shengXiaoIndex]);
                }
            }
            // Unlike the image above, this one is hidden when the value is empty, so a recycled
            // view does not keep an old image.
            String chongShengXiao = bean.getBeiChongShengXiao();
            if (chongShengXiao != null && !chongShengXiao.equals("")) {
                holder.huang_li_chongShengXiao.setVisibility(View.VISIBLE);
                int shengXiaoIndex = mTravels.getShengXiaoIndex(chongShengXiao);
                if (jiaRi >= 2) {
                    holder.huang_li_chongShengXiao.setBackgroundResource(shengXiaoRedMin[shengXiaoIndex]);
                } else {
                    holder.huang_li_chongShengXiao.setBackgroundResource(shengXiaoGreedMin[shengXiaoIndex]);
                }
            } else {
                holder.huang_li_chongShengXiao.setVisibility(View.GONE);
            }

            String xiongShaFangWei = bean.getXiongShaFangWei();
            // Only null is tested here, so an empty direction or sign still produces the long form
            // with blank parts.
            if (xiongShaFangWei != null && chongShengXiao != null) {
                holder.huang_li_toDayContent.setText(todayShengXiao + day + "  " + xiongShaFangWei + " " + Flush + chongShengXiao);

            } else {
                holder.huang_li_toDayContent.setText(todayShengXiao + day);
            }
            String yi = bean.getYi();
            String ji = bean.getJi();
            // Long yi and ji texts are shortened only when they exceed 11 characters;
            // setStrContent then keeps at most four space-separated words.
            if (yi != null) {
                if (yi.length() > 11) {
                    yi = setStrContent(yi);
                }

                holder.huang_li_yi.setText(yi);
            }
            if (ji != null) {
                if (ji.length() > 11) {
                    ji = setStrContent(ji);
                }

                holder.huang_li_ji.setText(ji);
            }
            String jinRiBaZi = bean.getJinRiBaZi();
            if (jinRiBaZi != null && !jinRiBaZi.equals("")) {
                // The value is split on "|" and the first three parts are shown, each with its
                // first character on one line and the rest below it; "AB|CD|EF" shows "A\nB",
                // "C\nD" and "E\nF". Fewer than three parts throws and ends the bind.
                site = jinRiBaZi.split("\\|");
                holder.huang_li_bazi01.setText(site[0].substring(0, 1) + "\n" + site[0].substring(1));
                holder.huang_li_bazi02.setText(site[1].substring(0, 1) + "\n" + site[1].substring(1));
                holder.huang_li_bazi03.setText(site[2].substring(0, 1) + "\n" + site[2].substring(1));
            }
            // Each of the four direction cells shows its resource label on the first line and the
            // bean's value on the second.
            holder.huang_li_jiShenFangWei01.setText(caishen + "\n" + bean.getCaiShen());
            holder.huang_li_jiShenFangWei02.setText(xishen + "\n" + bean.getXiShen());
            holder.huang_li_jiShenFangWei03.setText(fushen + "\n" + bean.getFuShen());
            holder.huang_li_jiShenFangWei04.setText(shengmen + "\n" + bean.getShengMen());
            holder.huang_li_taiShen.setText(bean.getTaiShen());
            holder.huang_li_xiongSha.setText(bean.getXiongSha());
            holder.huang_li_zhiRiXingShen.setText(bean.getZhiRiXingShen());
            holder.huang_li_jiShen.setText(bean.getJiShen());

            int jiuXingZhsiRi = bean.getJiuXingZhiRi();

            // With zero or less the nine cells are not written and keep their previous numbers;
            // otherwise the array from mTravels fills cells in order, and its length must not
            // exceed the nine views.
            if (jiuXingZhsiRi > 0) {
                int[] jiuGongFeiXingShuZi = mTravels.getJiuGongFeiXingShuZi(jiuXingZhsiRi);
                for (int i = 0; i < jiuGongFeiXingShuZi.length; i++) {
                    holder.jiuGongFeiXingViews[i].setText(jiuGongFeiXingShuZi[i] + "");
                }
            }


            String riShangQiShi = bean.getRiShangQiShi();
            int shiChenJiXiong = bean.getShiChenJiXiong();
            // The space-separated string must hold at least twelve entries, and getShiChenJiXiong
            // must return at least twelve, one per cell; each cell shows the entry reworked by
            // takeApartString above its matching value.
            if (riShangQiShi != null && shiChenJiXiong > 0) {
                String[] nongliShiChens = riShangQiShi.split(" ");
                String[] isChen = mTravels.getShiChenJiXiong(shiChenJiXiong);
                for (int i = 0; i < 12; i++) {
                    String str = mTravels.takeApartString(nongliShiChens[i]);
                    holder.shichengTextViews[i].setText(str + "\n" + isChen[i]);
                }
                // The current hour's entry, picked by hourIndex, is repeated in the fourth bazi
                // cell.
                holder.huang_li_bazi04.setText(mTravels.takeApartString(nongliShiChens[hourIndex]));
            }

            // Both branches set the same set of views so that a recycled view switching between
            // palettes is fully repainted; only the backgrounds and the single color differ.
            if (jiaRi >= 2) {
                int color = context.getResources().getColor(R.color.huang_li_text02);
                holder.huang_li_shengXiaoNian.setTextColor(color);
                holder.huang_li_nongli.setTextColor(color);
                holder.huang_li_week.setTextColor(color);
                holder.huang_li_day.setTextColor(color);
                holder.huang_li_tabelayout.setBackgroundResource(R.drawable.huang_li_tabe_bg);
                holder.huang_li_baziTitle.setTextColor(color);
                holder.huang_li_jiShenFangWeiTitle.setTextColor(color);
                holder.huang_li_taiShenTitle.setTextColor(color);
                holder.huang_li_xiongShaTitle.setTextColor(color);
                holder.huang_li_jiShenTitle.setTextColor(color);
                holder.huang_li_zhiRiXingShenTitle.setTextColor(color);
                holder.huang_li_jiuGongFeiXingBg.setBackgroundResource(R.mipmap.huang_li_jiu_gong_bg02);
                holder.huang_li_jeiQi.setTextColor(color);
                holder.huang_li_jeiRi.setTextColor(color);
                holder.huang_li_chaKanXianDaiWen.setBackgroundResource(R.drawable.button_selector_background08);
                // Only the cell for the current hour is recolored; the other eleven cells keep the
                // color from the layout.
                holder.shichengTextViews[hourIndex].setTextColor(context.getResources().getColor(R.color.huang_li_text02));

            } else {

                int color = context.getResources().getColor(R.color.huang_li_text03);
                holder.huang_li_shengXiaoNian.setTextColor(color);
                holder.huang_li_nongli.setTextColor(color);
                holder.huang_li_week.setTextColor(color);
                holder.huang_li_day.setTextColor(color);
                holder.huang_li_tabelayout.setBackgroundResource(R.drawable.huang_li_tabe_bg01);
                holder.huang_li_baziTitle.setTextColor(color);
                holder.huang_li_jiShenFangWeiTitle.setTextColor(color);
                holder.huang_li_taiShenTitle.setTextColor(color);
                holder.huang_li_xiongShaTitle.setTextColor(color);
                holder.huang_li_jiShenTitle.setTextColor(color);
                holder.huang_li_zhiRiXingShenTitle.setTextColor(color);
                holder.huang_li_jiuGongFeiXingBg.setBackgroundResource(R.mipmap.huang_li_jiu_gong_bg01);
                holder.huang_li_jeiQi.setTextColor(color);
                holder.huang_li_jeiRi.setTextColor(color);
                holder.huang_li_chaKanXianDaiWen.setBackgroundResource(R.drawable.button_selector_background09);
                holder.shichengTextViews[hourIndex].setTextColor(context.getResources().getColor(R.color.huang_li_text03));

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the first four space-separated words when there are more than three, joined by single
     * spaces; "a b c d e" becomes "a b c d". Three or fewer words return the text unchanged, and
     * repeated spaces create empty words that count toward the four.
     */
    private String setStrContent(String str) {
        String[] strings = str.split(" ");
        if (strings.length > 3) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < strings.length && i < 4; i++) {
                stringBuffer.append(strings[i] + " ");
            }
            str = stringBuffer.toString().trim();
        }
        return str;
    }

    @Override
    public void onClick(View v) {


        // Each case records a MobclickAgent event and posts what=1 with an area code in arg1: yi
        // and ji both send 1, bazi 2, jiShenFangWei 3, jiuGongFeiXing 4, jiShen 6, xiongSha 7,
        // zhiRiXingShen 8, taiShen 54, and the chaKanXianDaiWen button 0.
        switch (v.getId()) {
            case R.id.huang_li_yiLayout: {
                MobclickAgent.onEvent(context, "HuangLiActivity_yi");
                Message message = myHandler.obtainMessage();
                message.arg1 = 1;
                message.what = 1;
                myHandler.sendMessage(message);
            }
            break;
            case R.id.huang_li_jiLayout: {
                MobclickAgent.onEvent(context, "HuangLiActivity_ji");
                Message message = myHandler.obtainMessage();
                message.arg1 = 1;
                message.what = 1;
                myHandler.sendMessage(message);
            }

            break;
            case R.id.huang_li_baziLayout: {
                MobclickAgent.onEvent(context, "HuangLiActivity_jinRiBaZi");
                Message message = myHandler.obtainMessage();
                message.arg1 = 2;
                message.what = 1;
                myHandler.sendMessage(message);
            }

            break;
            case R.id.huang_li_jiShenFangWeiLayout: {
                MobclickAgent.onEvent(context, "HuangLiActivity_jiShenfengWei");
                Message message = myHandler.obtainMessage();
                message.arg1 = 3;
                message.what = 1;
                myHandler.sendMessage(message);
            }

            break;
            case R.id.huang_li_taiShenLayout: {
                MobclickAgent.onEvent(context, "HuangLiActivity_taiShen");
                Message message = myHandler.obtainMessage();
                message.arg1 = 54;
                message.what = 1;
                myHandler.sendMessage(message);
            }

            break;
            case R.id.huang_li_xiongShaLayout: {
                MobclickAgent.onEvent(context, "HuangLiActivity_xiongSha");
                Message message = myHandler.obtainMessage();
                message.arg1 = 7;
                message.what = 1;
                myHandler.sendMessage(message);
            }

            break;
            case R.id.huang_li_jiShenLayout: {
                MobclickAgent.onEvent(context, "HuangLiActivity_jiShen");
                Message message = myHandler.obtainMessage();
                message.arg1 = 6;
                message.what = 1;
                myHandler.sendMessage(message);
            }

            break;
            case R.id.huang_li_zhiRiXingShenLayout: {
                MobclickAgent.onEvent(context, "HuangLiActivity_zhiRiXingShen");
                Message message = myHandler.obtainMessage();
                message.arg1 = 8;
                message.what = 1;
                myHandler.sendMessage(message);
            }

            break;
            case R.id.huang_li_jiuGongFeiXingLayout: {
                MobclickAgent.onEvent(context, "HuangLiActivity_jiuGongFeiXing");
                Message message = myHandler.obtainMessage();
                message.arg1 = 4;
                message.what = 1;
                myHandler.sendMessage(message);
            }

            break;
            case R.id.huang_li_chaKanXianDaiWen: {
                MobclickAgent.onEvent(context, "HuangLiActivity_chaKanXianDaiWen");
                Message message = myHandler.obtainMessage();
                message.arg1 = 0;
                message.what = 1;
                myHandler.sendMessage(message);
            }

            break;
            case R.id.huang_li_shiChenLayout: {
                MobclickAgent.onEvent(context, "HuangLiActivity_shiChen");
                // The shiChen area is the only one that uses a different message, an empty what=2
                // with no code.
                myHandler.sendEmptyMessage(2);

            }
            break;

            default: {
            }
            break;
        }
    }

    /**
     * Holds every view that setViewContent writes, looked up once per inflated layout; static, so
     * it keeps no reference to the adapter.
     */
    static class ViewHolder {


        TextView huang_li_shengXiaoNian, huang_li_nongli,
                huang_li_week, huang_li_jeiRi, huang_li_jeiQi,
                huang_li_jiaRi;//生肖年 农历 周几 节日 节气 假日
        ImageView huang_li_onShengXiao, huang_li_chongShengXiao;
        TextView huang_li_toDayContent;//今日状态描述 包括 生肖 方位 冲

        TextView huang_li_gongli;//日历的年月
        TextView huang_li_day;//日历的日

        //用于显示 底层样式
        LinearLayout huang_li_tabelayout;
        LinearLayout huang_li_yiLayout;
        TextView huang_li_yi;//宜
        LinearLayout huang_li_jiLayout;
        TextView huang_li_ji;//忌
        LinearLayout huang_li_baziLayout;
        TextView huang_li_baziTitle;//八字
        TextView huang_li_bazi01, huang_li_bazi02, huang_li_bazi03, huang_li_bazi04;//日期的具体
        LinearLayout huang_li_jiShenFangWeiLayout;
        TextView huang_li_jiShenFangWeiTitle;//吉神方位
        TextView huang_li_jiShenFangWei01, huang_li_jiShenFangWei02,
                huang_li_jiShenFangWei03, huang_li_jiShenFangWei04;
        LinearLayout huang_li_taiShenLayout;
        TextView huang_li_taiShenTitle;
        TextView huang_li_taiShen;//胎神占方
        LinearLayout huang_li_xiongShaLayout;
        TextView huang_li_xiongShaTitle;
        TextView huang_li_xiongSha;//凶煞
        LinearLayout huang_li_jiShenLayout;
        TextView huang_li_jiShenTitle;
        TextView huang_li_jiShen;//吉神
        LinearLayout huang_li_zhiRiXingShenLayout;
        TextView huang_li_zhiRiXingShenTitle;
        TextView huang_li_zhiRiXingShen;//值日星神
        RelativeLayout huang_li_jiuGongFeiXingLayout;
        ImageView huang_li_jiuGongFeiXingBg;

        LinearLayout huang_li_shiChenLayout;
        Button huang_li_chaKanXianDaiWen;
        /**
         * The twelve shiChen cells are found by index from shiChenIds, so cell i in
         * shichengTextViews matches entry i of getRiShangQiShi and of getShiChenJiXiong; hourIndex
         * indexes the same array.
         */
        TextView[] shichengTextViews = new TextView[12];
        int[] shiChenIds = new int[]{R.id.huang_li_shiChen01, R.id.huang_li_shiChen02,
                R.id.huang_li_shiChen03, R.id.huang_li_shiChen04,
                R.id.huang_li_shiChen05, R.id.huang_li_shiChen06, R.id.huang_li_shiChen07,
                R.id.huang_li_shiChen08, R.id.huang_li_shiChen09, R.id.huang_li_shiChen10,
                R.id.huang_li_shiChen11, R.id.huang_li_shiChen12

        };


        TextView[] jiuGongFeiXingViews = new TextView[9];

        /**
         * Nine ids looked up in order into jiuGongFeiXingViews, so the number at index i from
         * getJiuGongFeiXingShuZi lands in the i-th cell.
         */
        int[] jiuGongFeiXings = new int[]{R.id.huang_li_jiuGongFeiXing01,
                R.id.huang_li_jiuGongFeiXing02,
                R.id.huang_li_jiuGongFeiXing03, R.id.huang_li_jiuGongFeiXing04,
                R.id.huang_li_jiuGongFeiXing05, R.id.huang_li_jiuGongFeiXing06,
                R.id.huang_li_jiuGongFeiXing07, R.id.huang_li_jiuGongFeiXing08,
                R.id.huang_li_jiuGongFeiXing09};//九宫飞星的九个数字


        public ViewHolder(View convertView) {
            huang_li_shengXiaoNian = (TextView) convertView.findViewById(R.id.huang_li_shengXiaoNian);
            huang_li_nongli = (TextView) convertView.findViewById(R.id.huang_li_nongli);
            huang_li_week = (TextView) convertView.findViewById(R.id.huang_li_week);
            huang_li_jeiRi = (TextView) convertView.findViewById(R.id.huang_li_jeiRi);
            huang_li_jeiQi = (TextView) convertView.findViewById(R.id.huang_li_jeiQi);
            huang_li_jiaRi = (TextView) convertView.findViewById(R.id.huang_li_jiaRi);
            huang_li_onShengXiao = (ImageView) convertView.findViewById(R.id.huang_li_onShengXiao);
            huang_li_chongShengXiao = (ImageView) convertView.findViewById(R.id.huang_li_chongShengXiao);
            huang_li_toDayContent = (TextView) convertView.findViewById(R.id.huang_li_toDayContent);
            huang_li_gongli = (TextView) convertView.findViewById(R.id.huang_li_gongli);
            huang_li_day = (TextView) convertView.findViewById(R.id.huang_li_day);

            huang_li_tabelayout = (LinearLayout) convertView.findViewById(R.id.huang_li_tabelayout);
            huang_li_yiLayout = (LinearLayout) convertView.findViewById(R.id.huang_li_yiLayout);
            huang_li_yi = (TextView) convertView.findViewById(R.id.huang_li_yi);
            huang_li_jiLayout = (LinearLayout) convertView.findViewById(R.id.huang_li_jiLayout);
            huang_li_ji = (TextView) convertView.findViewById(R.id.huang_li_ji);
            huang_li_baziLayout = (LinearLayout) convertView.findViewById(R.id.huang_li_baziLayout);
            huang_li_baziTitle = (TextView) convertView.findViewById(R.id.huang_li_baziTitle);
            huang_li_bazi01 = (TextView) convertView.findViewById(R.id.huang_li_bazi01);
            huang_li_bazi02 = (TextView) convertView.findViewById(R.id.huang_li_bazi02);
            huang_li_bazi03 = (TextView) convertView.findViewById(R.id.huang_li_bazi03);
            huang_li_bazi04 = (TextView) convertView.findViewById(R.id.huang_li_bazi04);
            huang_li_jiShenFangWeiLayout = (LinearLayout) convertView.findViewById(R.id.huang_li_jiShenFangWeiLayout);
            huang_li_jiShenFangWeiTitle = (TextView) convertView.findViewById(R.id.huang_li_jiShenFangWeiTitle);
            huang_li_jiShenFangWei01 = (TextView) convertView.findViewById(R.id.huang_li_jiShenFangWei01);
            huang_li_jiShenFangWei02 = (TextView) convertView.findViewById(R.id.huang_li_jiShenFangWei02);
            huang_li_jiShenFangWei03 = (TextView) convertView.findViewById(R.id.huang_li_jiShenFangWei03);
            huang_li_jiShenFangWei04 = (TextView) convertView.findViewById(R.id.huang_li_jiShenFangWei04);
            huang_li_taiShenLayout = (LinearLayout) convertView.findViewById(R.id.huang_li_taiShenLayout);
            huang_li_taiShenTitle = (TextView) convertView.findViewById(R.id.huang_li_taiShenTitle);
            huang_li_taiShen = (TextView) convertView.findViewById(R.id.huang_li_taiShen);
            huang_li_xiongShaLayout = (LinearLayout) convertView.findViewById(R.id.huang_li_xiongShaLayout);
            huang_li_xiongShaTitle = (TextView) convertView.findViewById(R.id.huang_li_xiongShaTitle);
            huang_li_xiongSha = (TextView) convertView.findViewById(R.id.huang_li_xiongSha);
            huang_li_jiShenLayout = (LinearLayout) convertView.findViewById(R.id.huang_li_jiShenLayout);
            huang_li_jiShenTitle = (TextView) convertView.findViewById(R.id.huang_li_jiShenTitle);
            huang_li_jiShen = (TextView) convertView.findViewById(R.id.huang_li_jiShen);
            huang_li_zhiRiXingShenLayout = (LinearLayout) convertView.findViewById(R.id.huang_li_zhiRiXingShenLayout);
            huang_li_zhiRiXingShenTitle = (TextView) convertView.findViewById(R.id.huang_li_zhiRiXingShenTitle);
            huang_li_zhiRiXingShen = (TextView) convertView.findViewById(R.id.huang_li_zhiRiXingShen);
            huang_li_jiuGongFeiXingLayout = (RelativeLayout) convertView.findViewById(R.id.huang_li_jiuGongFeiXingLayout);
            huang_li_jiuGongFeiXingBg = (ImageView) convertView.findViewById(R.id.huang_li_jiuGongFeiXingBg);

            // Both loops run to the length of the id arrays, which match the sizes of the view
            // arrays they fill.
            for (int i = 0; i < jiuGongFeiXings.length; i++) {
                jiuGongFeiXingViews[i] = (TextView) convertView.findViewById(jiuGongFeiXings[i]);

            }
            huang_li_shiChenLayout = (LinearLayout) convertView.findViewById(R.id.huang_li_shiChenLayout);
            for (int i = 0; i < shiChenIds.length; i++) {
                shichengTextViews[i] = (TextView) convertView.findViewById(shiChenIds[i]);

            }

            huang_li_chaKanXianDaiWen = (Button) convertView.findViewById(R.id.huang_li_chaKanXianDaiWen);


        }
    }


    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the adapter; getView and setViewContent therefore run on that same thread.
     */
    Handler adapterHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Only what=1 is handled; the holder and position come straight from the message built
            // in getView.
            if (msg.what == 1) {
                ViewHolder holder = (ViewHolder) msg.obj;
                int position = msg.arg1;
                setViewContent(holder, position);
            }
        }
    };

    /**
     * 显示更多日历
     *
     * @param position 日历中间的 日期的下标
     * @param amount   向左右滑动的数量
     */
    public void addItems(int position, int amount) {

        // The loop starts at 1 and stops before amount, so it loads positions position+1 through
        // position+amount-1; position 10 with amount 3 loads 11 and 12, and amount 1 or less loads
        // nothing but still refreshes the list.
        for (int i = 1; i < amount; i++) {
            setDataArray(position + i);
        }

        // Refreshing makes the list call getView again, which finds the preloaded beans already
        // set and skips the database.
        notifyDataSetChanged();
    }

    /**
     * 获取日历内容并保存
     */
    private void setDataArray(int position) {
        // Positions outside dataArray throw IndexOutOfBoundsException, which is not caught here
        // and reaches the caller of addItems or addItemsBefore.
        HuliDate date = dataArray.get(position);
        String gongLi = date.getGongLi();
        HuangLiBean bean = date.getmHuangLiBean();
        // Same lazy load as setViewContent: query by the public date, close the manager, store the
        // result on the HuliDate; an item that already has a bean is left untouched.
        if (bean == null) {
            HuangLiDBManage manage = new HuangLiDBManage(context);
            bean = manage.queryHuangLiBean(gongLi);
            manage.closeDb();
            dataArray.get(position).setmHuangLiBean(bean);
        }
    }

    /**
     * 显示更多日历
     *
     * @param position 日历中间的 日期的下标
     * @param amount   向左右滑动的数量
     */
    public void addItemsBefore(int position, int amount) {

        // Walks the same positions as addItems, position+1 through position+amount-1, and then
        // refreshes the list.
        for (int i = 1; i < amount; i++) {
            setDataArray(position + i);
        }
        notifyDataSetChanged();
    }
}
