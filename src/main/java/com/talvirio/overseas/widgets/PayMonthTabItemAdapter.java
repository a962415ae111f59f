/*
 * Shows one tab per year, labelled with the year plus the 年 suffix, bold white on the selected
 * background when its entry is flagged selected and normal otherwise. A click only forwards the
 * position and the current list to PayMonthTabItemOnListener. The adapter never changes selection
 * itself, so a new tab's look appears once the listener updates the flags and the adapter rebinds.
 */
package com.talvirio.overseas.widgets;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.YunShiMonthBean;

import java.util.ArrayList;
import java.util.List;

public class PayMonthTabItemAdapter extends RecyclerView.Adapter<PayMonthTabItemAdapter.ItemYueyunPayItemViewHodel> {
    //数据源
    List<YunShiMonthBean.YearListDTO> yearLists=new ArrayList<>();
    PayMonthTabItemOnListener listener;

    /**
     * Keeps the caller's list itself, replacing the empty list from the field initialiser.
     */
    public PayMonthTabItemAdapter(List<YunShiMonthBean.YearListDTO> yearLists, PayMonthTabItemOnListener listener) {
        this.yearLists = yearLists;
        this.listener = listener;
    }

    public void setYearLists(List<YunShiMonthBean.YearListDTO> yearLists) {
        this.yearLists = yearLists;
        notifyDataSetChanged();
    }

    @Override
    public ItemYueyunPayItemViewHodel onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yueyun_pay_tab, parent, false);
        return new ItemYueyunPayItemViewHodel(view);
    }

    @Override
    public void onBindViewHolder(ItemYueyunPayItemViewHodel holder, int position) {
        // Both branches set background, color and typeface, so a reused holder never keeps the
        // previous tab's look.
        YunShiMonthBean.YearListDTO dto = yearLists.get(position);
        //数据赋值
        holder.tv_date_year.setText(dto.getYear()+"年");

        //根据选择状态显示
        if(dto.isSelected()){
            holder.ll_item.setBackgroundResource(R.drawable.bg_pay_dialog_selected_shape);
            holder.tv_date_year.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_date_year.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            holder.ll_item.setBackgroundResource(R.drawable.bg_pay_tab_dialog_normal_shape);
            holder.tv_date_year.setTextColor(Color.parseColor("#914E04"));
            holder.tv_date_year.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, and the listener gets the same list object
                // the adapter reads.
                listener.onTabClick(position,yearLists);
            }
        });
    }

    @Override
    public int getItemCount() {
        return yearLists.size();
    }

    class ItemYueyunPayItemViewHodel extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_date_year;
        public ItemYueyunPayItemViewHodel(View itemView) {
            super(itemView);
            ll_item=itemView.findViewById(R.id.ll_item);
            tv_date_year=itemView.findViewById(R.id.tv_date_year);
        }
    }

    //接口回调
    public interface PayMonthTabItemOnListener{
        void onTabClick(int position, List<YunShiMonthBean.YearListDTO> yearLists);
    }
}
