/*
 * Fills a month grid from HuangLiBean day records. Each cell shows the Gregorian day number and a
 * second line holding the lunar day, a festival or a solar term. A chain of steps decides the
 * cell's style, and later steps override earlier ones: the selected or today background, then
 * festival and solar-term text, the weekend colour, today again, and last a grey look for days
 * outside the month. setNopPosition marks the tapped cell, and the caller must refresh the adapter
 * for the mark to show.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.HuangLiBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarAdapter extends BaseAdapter {

	private Context context;
	private List<HuangLiBean> list;
	private int nopPosition = 0;
	private String FirstDay,toDay;

	public CalendarAdapter(Context context, List<HuangLiBean> list, int monthIndex) {
		this.context = context;
		this.list = list;
		System.out.println("有多少条数据： " + list.size());
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		FirstDay =context.getString(R.string.FirstDay);
		// Today's date is fixed as a yyyyMMdd string at construction, so the today highlight
		// follows the date on which the adapter was made.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		toDay = sdf.format(cal.getTime());
	}

	private LayoutInflater mInflater;

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		if (convertView == null) {
			view = mInflater.inflate(R.layout.nianli_calendar, parent, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}

		HuangLiBean hl = list.get(position);

		String gongli = hl.getGongli();
		// With no Gregorian date, the view is returned as it came in, so a recycled cell keeps its
		// previous content.
		if (null != gongli) {
			String[] strs = gongli.split("\\-");
			int year = Integer.parseInt(strs[0]);
			int month = Integer.parseInt(strs[1]);
			int day = Integer.parseInt(strs[2]);
			// The record's month is 1-based while GregorianCalendar expects 0-based, hence month -
			// 1. Formatting back to yyyyMMdd lets the cell compare with toDay as plain strings.
			Calendar c = new GregorianCalendar(year, month - 1, day);

			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String nowResult = sdf.format(c.getTime());
			hl.getJiaRi();

			boolean wantNext = false;
			// A cell counts as outside the month in two cases. One is a first-row cell with a day
			// above 7, such as position 2 showing 29. The other is a cell past position 8 whose
			// day is below position minus 13, such as position 36 showing 2 (36 - 13 = 23).
			int mm = Integer.parseInt(strs[2]);
			// 获取下一个月不属于本月的数据
			if (position < 7 && mm > 7) {
				wantNext = true;
			} else if (position > 8 && mm < position - 7 - 6) {
				wantNext = true;
			}

			holder.textView01.setText(strs[2]);
			int matchColor = ContextCompat.getColor(context, R.color.white); // 当天显示的字体颜色
			int wantColor = ContextCompat.getColor(context, R.color.exit01);
			int gongll = ContextCompat.getColor(context, R.color.text05); // 公历的日子
			int riqi = ContextCompat.getColor(context, R.color.text01);
			// The selected cell takes priority over today here, but the today check further down
			// overrides it again.
			if (nopPosition == position) {
				holder.calender_item_bg.setBackgroundResource(R.drawable.bg_search_normal7);
				holder.textView01.setTextColor(gongll);// 公历的
				holder.textView02.setTextColor(gongll);// 阴历的颜色
			} else if (nowResult.equals(toDay)) {
				holder.calender_item_bg.setBackgroundResource(R.drawable.bg_search_normal6);
				holder.textView01.setTextColor(matchColor);// 公历的
				holder.textView02.setTextColor(matchColor);// 阴历的颜色
			} else {
				holder.calender_item_bg.setBackgroundResource(R.color.exit01);
				holder.textView01.setTextColor(gongll);// 公历的
				holder.textView02.setTextColor(gongll);// 阴历的颜色
			}

			// 显示农历
			String strNl = hl.getNongli();

			if (null != strNl) { // 农历显示
				String[] nl = strNl.split("\\-");
				String nlz = nl[2]; // 农历数值
				// When the lunar day text equals the FirstDay string, the lunar month part is
				// shown instead of the day.
				if (nlz.equals(FirstDay)) {
					nlz = nl[1];
					holder.textView02.setText(nlz);
				} else {
					holder.textView02.setText(nlz);
				}
			}

			// 显示节日
			String jierir = hl.getJieRi();

			// A festival name of three characters or fewer replaces the lunar text, and a solar
			// term below replaces either of them.
			if (null != jierir && !jierir.equals("") && jierir.length() < 4) {
				holder.textView02.setText(jierir); // 节日
				if (nopPosition == position) {
					holder.textView02.setTextColor(riqi);
				} else {
					holder.textView02.setTextColor(riqi);
				}

			}

			// 显示节气
			String jieGren = hl.getJieQi();
			if (null != jieGren && !jieGren.equals("")) {
				holder.textView02.setText(jieGren);
				if (nopPosition == position) {
					holder.textView02.setTextColor(riqi);
				} else {
					holder.textView02.setTextColor(riqi);
				}
			}

			// Columns 0 and 6 of the seven-column grid get the weekend colour, for example
			// positions 0, 6, 7 and 13.
			int nj = position % 7;
			if (nj == 0 || nj == 6) {
				if (nopPosition == position) {
					holder.textView02.setTextColor(riqi);
					holder.textView01.setTextColor(riqi);
				} else {
					holder.textView02.setTextColor(riqi);
					holder.textView01.setTextColor(riqi);
				}
			}

			// Reapplied after the festival and weekend colours, so today's white text and
			// background win over them.
			if (nowResult.equals(toDay)) {
				holder.calender_item_bg.setBackgroundResource(R.drawable.bg_search_normal6);
				holder.textView01.setTextColor(matchColor);// 公历的
				holder.textView02.setTextColor(matchColor);// 阴历的颜色
			}

			// This runs last, so days outside the month turn grey even when they are selected or
			// today.
			if (wantNext) {
				holder.textView01.setTextColor(context.getResources().getColor(R.color.text02));
				holder.textView02.setTextColor(context.getResources().getColor(R.color.text02));
				holder.calender_item_bg.setBackgroundColor(context.getResources().getColor(R.color.exit01));
			}

			// 显示日记
			int isWrite = hl.getIsWrite();
			// Only isWrite 1 shows the diary icon; any other value hides it, which also clears the
			// icon from a recycled cell.
			if (isWrite == 1) {
				holder.diary_icon.setVisibility(View.VISIBLE);
			} else {
				holder.diary_icon.setVisibility(View.GONE);
			}
		}

		return view;
	}

	public void setNopPosition(int p) { // 控制现在单击的是哪个
		this.nopPosition = p;
	}

	public int getNopPosition() {
		return this.nopPosition;
	}

	static class ViewHolder {
		TextView textView01, textView02,tvtext03;
		ImageView diary_icon;
		LinearLayout calender_item_bg;

		public ViewHolder(View convertView) {
			textView01 = (TextView) convertView.findViewById(R.id.tvtext01);
			textView02 = (TextView) convertView.findViewById(R.id.tvtext02);
			tvtext03 = convertView.findViewById(R.id.tvtext03);
			diary_icon = (ImageView) convertView.findViewById(R.id.diary_icon);
			calender_item_bg = (LinearLayout) convertView.findViewById(R.id.calender_item_bg);
		}
	}

}
