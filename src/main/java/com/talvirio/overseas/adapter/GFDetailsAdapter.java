/*
 * Shows a list of GongFengBase records, each row with a year-month date and the name after a
 * label, and grows only by appending. upData appends records and refreshes the whole list. Binding
 * the row four places from the end asks the load callback for the next page. The date comes from
 * the string add time when it is present, and otherwise from the numeric date.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.GongFengBase;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;
import com.talvirio.overseas.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class GFDetailsAdapter extends RecyclerView.Adapter<GFDetailsAdapter.MyViewHolder> {

    /**
     * The adapter owns this list and upData never clears it, so callers must pass only records
     * that are not already shown.
     */
    private List<GongFengBase> mlist = new ArrayList();

    /**
     * Loaded once from resources in the constructor and placed before every name.
     */
    private String fo_text8;

    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    private RecordingAdapter.ILoadCallback mCallback;

    public GFDetailsAdapter(Context mContext) {
        this.fo_text8 = mContext.getString(R.string.fo_text8);
    }

    public void setLoadCallback(RecordingAdapter.ILoadCallback callback) {
        this.mCallback = callback;
    }

    public void upData(List<GongFengBase> Data) {
        mlist.addAll(Data);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gf_details, parent, false);
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Example: with 20 items, binding position 16 triggers onLoad. With 3 items the target is
        // -1, so no load is ever requested. mCallback is used without a null check, so
        // setLoadCallback must be called before any row is bound.
        if (position == getItemCount() - 4) {
            mCallback.onLoad();
        }
        GongFengBase gongFengBase = mlist.get(position);
        String time = gongFengBase.getAddTime();
        String time1;
        long timeLong = gongFengBase.getGongFengDate();
        // A null or empty string falls back to the long date, and both values go through the
        // matching TimeUtil.geeYearMonth overload.
        if (time != null && !time.equals("")) {
            time1 = TimeUtil.geeYearMonth(time);
        } else {
            time1 = TimeUtil.geeYearMonth(timeLong);
        }
        holder.gf_date.setText(time1);
        // A full-width colon separates the label from the name.
        holder.gf_content.setText(fo_text8 + "：" + gongFengBase.getName());
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView gf_date, gf_content;


        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            this.gf_date = view.findViewById(R.id.gf_date);
            this.gf_content = view.findViewById(R.id.gf_content);
        }

    }
}
