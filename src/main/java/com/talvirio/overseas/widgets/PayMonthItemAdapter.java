/*
 * Binds month entries to cells showing the month number and a status tag, styled by the status
 * string and selection flag. Clicking toggles an entry's selected flag only when its status is
 * "open", then hands the position and the same list to PayMonthItemOnListener. The adapter does
 * not rebind after a click, so the listener decides when the change is shown.
 */
package com.talvirio.overseas.widgets;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.YunShiMonthBean;

import java.util.List;

public class PayMonthItemAdapter extends RecyclerView.Adapter<PayMonthItemAdapter.ItemMonthItemViewHolder>{

    /**
     * Held by reference, so click handling changes selected flags in the caller's own objects.
     */
    List<YunShiMonthBean.YearListDTO.ListDTO> yearList;
    PayMonthItemOnListener listener;

    public PayMonthItemAdapter(List<YunShiMonthBean.YearListDTO.ListDTO> yearList, PayMonthItemOnListener listener) {
        this.listener = listener;
        this.yearList = yearList;
    }


    /**
     * Swaps the list and rebinds every cell.
     */
    public void setYearList(List<YunShiMonthBean.YearListDTO.ListDTO> yearList){
        this.yearList = yearList;
        notifyDataSetChanged();
    }

    @Override
    public ItemMonthItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yueyun_pay, parent, false);
        return new ItemMonthItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemMonthItemViewHolder holder, int position) {
        // All styles are reset to the grey defaults first because holders are reused; otherwise a
        // recycled cell could keep another month's selected background or orange tag.
        YunShiMonthBean.YearListDTO.ListDTO listDTO = yearList.get(position);
        //默认样式
        holder.item_tv_1.setText(listDTO.getMonth()+"");
        holder.ll_item_1.setBackgroundResource(R.drawable.bg_pay_item_shape);
        holder.item_tv_1.setTextColor(Color.parseColor("#ff6b7785"));
        holder.item_tag_1.setTextColor(Color.parseColor("#ff6b7785"));
        holder.item_tag_1.setBackgroundResource(R.drawable.bg_pay_expire_shape);
        //数据显示
        if(listDTO.getStatus().equals("pass")){
            holder.item_tag_1.setText("已过期");
        }else if(listDTO.getStatus().equals("had")){
            holder.item_tag_1.setText("已解鎖");
        }else if(listDTO.getStatus().equals("not open")){
            holder.item_tag_1.setText("未开放");
        }else if(listDTO.getStatus().equals("open")){
            holder.item_tag_1.setBackgroundResource(R.drawable.select_pay_text_bg);
            holder.item_tag_1.setText("可解鎖");
            holder.item_tag_1.setTextColor(Color.parseColor("#FFECA237"));
            //文字颜色
            holder.item_tv_1.setTextColor(Color.parseColor("#FF231815"));
            //已选择
            if(listDTO.isSelected()){
                //item 背景
                holder.ll_item_1.setBackgroundResource(R.drawable.bg_select_pay_item_shape);
                holder.item_tv_1.setTextColor(Color.parseColor("#ffffff"));
                holder.item_tag_1.setTextColor(Color.parseColor("#ffffff"));
            }
        }
        holder.ll_item_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; clicks on any status other than
                // "open" are ignored.
                if(listDTO.getStatus().equals("open"))
                {
                    if(!listDTO.isSelected()){
                        listDTO.setSelected(true);
                    }else{
                        listDTO.setSelected(false);
                    }
                    listener.onItemClickCallBack(position,yearList);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return yearList.size();
    }


    class ItemMonthItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item_1;
        TextView item_tv_1,item_tag_1;
        public ItemMonthItemViewHolder(View itemView) {
            super(itemView);
            //控件初始化
            item_tv_1 = itemView.findViewById(R.id.item_tv_1);
            item_tag_1 = itemView.findViewById(R.id.item_tag_1);
            ll_item_1 = itemView.findViewById(R.id.ll_item_1);
        }
    }

    /**
     * Receives the clicked position and the whole list, whose selected flags already include this
     * click.
     */
    public interface PayMonthItemOnListener{
        void onItemClickCallBack(int position,List<YunShiMonthBean.YearListDTO.ListDTO> yearList);
    }
}
