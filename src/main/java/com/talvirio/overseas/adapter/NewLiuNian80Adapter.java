/*
 * Shows one column per DaYunListDTO entry, each with a tag and ten cells holding the GanZhi text
 * of the entry's first ten sub-items. Every column is one eighth of the parent's width. Tapping a
 * cell reports the entry index, the cell index and their sum to the listener, then marks that
 * single cell selected across all entries and redraws. The selection lives in each sub-item's
 * selectState, so redraws and recycled views show it without extra state in the adapter.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.PaiPanDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 十年大运
 */
public class NewLiuNian80Adapter extends RecyclerView.Adapter<NewLiuNian80Adapter.NewLiuNian80ItemViewHolder> {

    /**
     * Starts empty so nothing is drawn before setDaYunList; the setter stores the caller's list
     * and redraws everything.
     */
    List<PaiPanDataBean.DataDTO.DaYunListDTO> daYunList = new ArrayList<>();
    LiuNian80ItemOnSelectIndexListener listener;

    public NewLiuNian80Adapter(LiuNian80ItemOnSelectIndexListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the same list the adapter draws, including the selection flags set by taps.
     */
    public List<PaiPanDataBean.DataDTO.DaYunListDTO> getDaYunList() {
        return daYunList;
    }

    public void setDaYunList(List<PaiPanDataBean.DataDTO.DaYunListDTO> daYunList) {
        this.daYunList = daYunList;
        notifyDataSetChanged();
    }

    @Override
    public NewLiuNian80ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_liunian_80_view, parent, false);
        NewLiuNian80ItemViewHolder holder = new NewLiuNian80ItemViewHolder(view);
        // Divides the parent's measured width by eight; a 1080 px parent gives 135 px columns. A
        // parent not yet measured gives width 0.
        int w = parent.getMeasuredWidth() / 8;
        holder.itemView.getLayoutParams().width = w;
        return holder;
    }

    private int dp2px(Context context, int i) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, displayMetrics);
    }

    @Override
    public void onBindViewHolder(NewLiuNian80ItemViewHolder holder, int position) {
        PaiPanDataBean.DataDTO.DaYunListDTO subBean = daYunList.get(position);
        List<TextView> dlist = new ArrayList<>();
        dlist.add(holder.ln_tv_0);
        dlist.add(holder.ln_tv_1);
        dlist.add(holder.ln_tv_2);
        dlist.add(holder.ln_tv_3);
        dlist.add(holder.ln_tv_4);
        dlist.add(holder.ln_tv_5);
        dlist.add(holder.ln_tv_6);
        dlist.add(holder.ln_tv_7);
        dlist.add(holder.ln_tv_8);
        dlist.add(holder.ln_tv_9);

        // The first column hides its tag; every later column shows it.
        if (position == 0) {
            holder.tv_tag.setVisibility(View.GONE);
        } else {
            holder.tv_tag.setVisibility(View.VISIBLE);
        }

        // Reads sub-items 0 to 9, so each entry's sub list must hold at least ten items.
        for (int i = 0; i < dlist.size(); i++) {
            TextView tv = dlist.get(i);
            tv.setText(subBean.getSubList().get(i).getGanZhi());

            // A selected cell gets white text on the orange rounded background; the others get
            // dark text on white.
            if (subBean.getSubList().get(i).isSelectState()) {
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setBackgroundResource(R.drawable.bg_orange_select_r4dp_shape);
            } else {
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // Copied into an effectively final local so the click lambda can capture it.
            int finalI = i;
            tv.setOnClickListener(view -> {
                if (listener != null) {
                    // The third value is the entry index plus the cell index; entry 2, cell 3
                    // reports 5. With no listener, a tap changes nothing, not even the selection.
                    listener.onSelectIndex(position, finalI, position + finalI);

                    for (int k = 0; k < daYunList.size(); k++) {
                        // The inner bound comes from the tapped entry's sub list, so every entry's
                        // sub list must be at least that long.
                        for (int j = 0; j < subBean.getSubList().size(); j++) {
                            if (k == position && j == finalI) {
                                // Sets only the tapped cell and clears every other one, so at most
                                // one cell stays selected.
                                daYunList.get(position).getSubList().get(j).setSelectState(true);
                            } else {
                                daYunList.get(k).getSubList().get(j).setSelectState(false);
                            }
                        }
                    }
                    // A full redraw is needed because the old selection may sit in any other
                    // column.
                    notifyDataSetChanged();
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return daYunList.size();
    }

    class NewLiuNian80ItemViewHolder extends RecyclerView.ViewHolder {
        TextView ln_tv_0;
        TextView ln_tv_1;
        TextView ln_tv_2;
        TextView ln_tv_3;
        TextView ln_tv_4;
        TextView ln_tv_5;
        TextView ln_tv_6;
        TextView ln_tv_7;
        TextView ln_tv_8;
        TextView ln_tv_9;

        TextView tv_tag;

        public NewLiuNian80ItemViewHolder(View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            ln_tv_0 = itemView.findViewById(R.id.ln_tv_0);
            ln_tv_1 = itemView.findViewById(R.id.ln_tv_1);
            ln_tv_2 = itemView.findViewById(R.id.ln_tv_2);
            ln_tv_3 = itemView.findViewById(R.id.ln_tv_3);
            ln_tv_4 = itemView.findViewById(R.id.ln_tv_4);
            ln_tv_5 = itemView.findViewById(R.id.ln_tv_5);
            ln_tv_6 = itemView.findViewById(R.id.ln_tv_6);
            ln_tv_7 = itemView.findViewById(R.id.ln_tv_7);
            ln_tv_8 = itemView.findViewById(R.id.ln_tv_8);
            ln_tv_9 = itemView.findViewById(R.id.ln_tv_9);
        }
    }

    public interface LiuNian80ItemOnSelectIndexListener {
        /**
         * daYunIndex is the column, index the cell within it, and sum their total.
         */
        void onSelectIndex(int daYunIndex, int index, int sum);
    }
}
