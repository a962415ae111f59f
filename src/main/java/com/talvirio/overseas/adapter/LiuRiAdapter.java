/*
 * Shows LiuRiAndLiuShiBean items as equal-width cells, each with date, ganzhi and shishen text,
 * and leaves only the tapped item selected. Cell width is fixed from the parent's width when a
 * holder is created, and selection lives in each bean's select flag. A tap rewrites every flag,
 * reports the index to the listener given at construction, then rebinds the whole list.
 */
package com.talvirio.overseas.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.LiuRiAndLiuShiBean;

import java.util.ArrayList;

public class LiuRiAdapter extends RecyclerView.Adapter<LiuRiAdapter.LiuRiViewHolder> {
     ArrayList<LiuRiAndLiuShiBean>  liuRiAndLiuShiBeans = new ArrayList<>();
     LiuRiAdaperOnItemSelectListener  listener;
    public interface LiuRiAdaperOnItemSelectListener{
        void onItemSelectIndex(int index);
    }
    @Override
    public LiuRiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_liuri_view,parent,false);

            LiuRiViewHolder  holder= new LiuRiViewHolder(view);

           // Twelve cells share the parent's measured width, plus 1 px: a 1080 px parent gives 90
           // + 1 = 91 px. If the parent has not been measured yet, the width is 0 / 12 + 1 = 1 px.
           int  x = parent.getMeasuredWidth()/12;
        holder.itemView.getLayoutParams().width=x+1;

        return  holder;

    }

    public LiuRiAdapter(LiuRiAdaperOnItemSelectListener listener){
        this.listener=listener;
    }

    public ArrayList<LiuRiAndLiuShiBean> getLiuRiAndLiuShiBeans() {
        return liuRiAndLiuShiBeans;
    }

    /**
     * Keeps the given list itself rather than a copy, and rebinds every row.
     */
    public void setLiuRiAndLiuShiBeans(ArrayList<LiuRiAndLiuShiBean> liuRiAndLiuShiBeans) {
        this.liuRiAndLiuShiBeans = liuRiAndLiuShiBeans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LiuRiViewHolder holder, int position) {
        LiuRiAndLiuShiBean   bean= liuRiAndLiuShiBeans.get(position);
        holder.date_tv.setText(bean.getDate()+"");
        holder.ganzhi_tv.setText(  bean.getGanzhi()+"");
        holder.shishen_tv.setText( bean.getShishen()+"");
        // Selected cells get the orange rounded background with white text; other cells get a
        // white background and three separate text colours.
        if (bean.isSelect()){
            holder.root_liuri_item_view.setBackgroundResource(R.drawable.bg_orange_select_r4dp_shape);
             holder.date_tv.setTextColor(Color.parseColor("#ffffff"));
            holder.ganzhi_tv.setTextColor(Color.parseColor("#ffffff"));
            holder.shishen_tv.setTextColor(Color.parseColor("#ffffff"));
        }else{
                     holder.root_liuri_item_view.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.date_tv.setTextColor(Color.parseColor("#999999"));
            holder.ganzhi_tv.setTextColor(Color.parseColor("#333333"));
            holder.shishen_tv.setTextColor(Color.parseColor("#EAB569"));

        }

        // The lambda captures this bind's position; the captured positions stay current because
        // every selection change calls notifyDataSetChanged and rebinds all rows.
        holder.root_liuri_item_view.setOnClickListener(view ->{
      for (int i =0 ;i< liuRiAndLiuShiBeans.size();i++){

              if (position==i){
                  liuRiAndLiuShiBeans.get(i).setSelect(true);
              }else{
                  liuRiAndLiuShiBeans.get(i).setSelect(false);
              }

      }


            // Called without a null check, so the constructor must be given a non-null listener.
            listener.onItemSelectIndex(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return liuRiAndLiuShiBeans.size();
    }

     class  LiuRiViewHolder extends  RecyclerView.ViewHolder{

        TextView date_tv,ganzhi_tv,shishen_tv;
        LinearLayout root_liuri_item_view;
         public LiuRiViewHolder(View itemView) {
             super(itemView);
           date_tv=  itemView.findViewById(R.id.date_tv);
           ganzhi_tv=  itemView.findViewById(R.id.ganzhi_tv);
           shishen_tv=  itemView.findViewById(R.id.shishen_tv);
           root_liuri_item_view=  itemView.findViewById(R.id.root_liuri_item_view);
         }
     }

}
