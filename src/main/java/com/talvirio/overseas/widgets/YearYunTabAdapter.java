/*
 * Binds a list of AllYearListDTO entries to tab items, each showing the year number and the
 * getGanZhi text followed by 年. An entry with a non-empty payNo counts as unlocked. An entry with
 * an empty payNo is usable only when clickStatus is true, and is otherwise drawn locked.
 * isSelected decides between highlighted bold and muted normal styling. Usable tabs report taps
 * through onTabClick with the whole list, locked ones through onTabDissableClick. The adapter only
 * reads these flags; the caller changes them and calls setAllYearList to redraw.
 */
package com.talvirio.overseas.widgets;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.YearYunBean.AllYearListDTO;

import java.util.ArrayList;
import java.util.List;

public class YearYunTabAdapter extends RecyclerView.Adapter<YearYunTabAdapter.YearYunTabLockViewHodel> {


    /**
     * Held by reference, so changes the caller makes to the list appear only after the next
     * notify.
     */
    List<AllYearListDTO> allYearList = new ArrayList<>();

    /**
     * Replaces the list and rebinds every row with notifyDataSetChanged, which is how new
     * selection or unlock flags become visible.
     */
    public void setAllYearList(List<AllYearListDTO> allYearLists) {
        this.allYearList = allYearLists;
        notifyDataSetChanged();
    }


    /**
     * onTabClick hands over the whole list so the listener can move the selected flag between
     * entries before redrawing.
     */
    public interface YearYunTabLockOnListener {
        void onTabClick(int index, List<AllYearListDTO> allYearList);

        void onTabDissableClick(int index);
    }

    YearYunTabLockOnListener listener;

    /**
     * Does not notify, since nothing is bound yet. The list must be non-null because getItemCount
     * calls size on it.
     */
    public YearYunTabAdapter(List<AllYearListDTO> allYearLists, YearYunTabLockOnListener listener) {
        this.listener = listener;
        allYearList = allYearLists;
    }

    @NonNull
    @Override
    public YearYunTabLockViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yuncheng_lock_tab, parent, false);
        return new YearYunTabLockViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final YearYunTabLockViewHodel holder, final int position) {
        final AllYearListDTO allYearListDTO = allYearList.get(position);

        holder.tv_num_year.setText(allYearListDTO.getYear() + "");
        holder.tv_year.setText(allYearListDTO.getGanZhi() + "年");


        // getPayNo must not return null, since equals is called on it; only the empty string means
        // not yet unlocked.
        if (allYearListDTO.getPayNo().equals("")) {//未解鎖
            // clickStatus makes an entry tappable without payment. The enabled styling set first
            // is overwritten by the isSelected branch below, so an unselected entry ends up muted
            // and normal weight.
            if (allYearListDTO.isClickStatus()) {

                holder.rl_root.setBackgroundResource(R.drawable.yuncheng_tab_enable_shape);
                holder.tv_num_year.setTextColor(Color.parseColor("#FFECA237"));
                holder.tv_year.setTextColor(Color.parseColor("#FFECA237"));
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index at bind time; notifyDataSetChanged rebinds every
                        // row and refreshes it.
                        listener.onTabClick(position, allYearList);
                    }
                });
                holder.iv_lock.setVisibility(View.GONE);

                holder.tv_num_year.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv_year.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                if (allYearListDTO.isSelected()) {
                    Log.e("allYearListDTO", "" + position);
                    holder.rl_root.setBackgroundResource(R.drawable.yuncheng_tab_enable_shape);
                    holder.tv_num_year.setTextColor(Color.parseColor("#FFECA237"));
                    holder.tv_year.setTextColor(Color.parseColor("#FFECA237"));

                    holder.tv_num_year.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    holder.tv_year.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                } else {

                    holder.tv_num_year.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    holder.tv_year.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    holder.rl_root.setBackgroundResource(R.drawable.yuncheng_tab_disable_shape);
                    holder.tv_num_year.setTextColor(Color.parseColor("#FF6B7785"));
                    holder.tv_year.setTextColor(Color.parseColor("#FF6B7785"));
                }
                holder.iv_lock.setVisibility(View.GONE);
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTabClick(position, allYearList);
                    }
                });

            } else {//未解鎖
                // Locked entry: the lock icon shows, styling is muted, and a tap reports only the
                // position through onTabDissableClick.
                holder.tv_num_year.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv_year.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.iv_lock.setVisibility(View.VISIBLE);
                holder.rl_root.setBackgroundResource(R.drawable.yuncheng_tab_disable_shape);
                holder.tv_num_year.setTextColor(Color.parseColor("#FF6B7785"));
                holder.tv_year.setTextColor(Color.parseColor("#FF6B7785"));

                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTabDissableClick(position);
                    }
                });

            }
        } else {//解鎖
            // Unlocked entries use the same selected and unselected styling as the payment-free
            // ones, with the lock hidden.
            if (allYearListDTO.isSelected()) {
                Log.e("allYearListDTO", "" + position);
                holder.rl_root.setBackgroundResource(R.drawable.yuncheng_tab_enable_shape);
                holder.tv_num_year.setTextColor(Color.parseColor("#FFECA237"));
                holder.tv_year.setTextColor(Color.parseColor("#FFECA237"));

                holder.tv_num_year.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv_year.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {

                holder.tv_num_year.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv_year.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                holder.rl_root.setBackgroundResource(R.drawable.yuncheng_tab_disable_shape);
                holder.tv_num_year.setTextColor(Color.parseColor("#FF6B7785"));
                holder.tv_year.setTextColor(Color.parseColor("#FF6B7785"));
            }
            holder.iv_lock.setVisibility(View.GONE);
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTabClick(position, allYearList);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return allYearList.size();
    }

    /**
     * Looks up the four views once per inflated item so that each bind reuses them.
     */
    class YearYunTabLockViewHodel extends RecyclerView.ViewHolder {

        TextView tv_num_year, tv_year;
        ImageView iv_lock;
        RelativeLayout rl_root;

        public YearYunTabLockViewHodel(@NonNull View itemView) {
            super(itemView);
            iv_lock = itemView.findViewById(R.id.iv_lock);
            tv_num_year = itemView.findViewById(R.id.tv_num_year);
            tv_year = itemView.findViewById(R.id.tv_year);
            rl_root = itemView.findViewById(R.id.rl_root);

        }
    }


}
