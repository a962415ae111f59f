/*
 * Shows a list of QifuBase records, each as a card with an icon chosen from the record's buddha
 * id, a start time, a duration, a remaining-days or name line, a wish text and a share button. The
 * type given to the constructor decides two things. With type 0, binding asks FoDBManage for the
 * target duration and shows the days still left, and the stamp image is hidden; with any other
 * type, binding shows the record's name and the stamp is shown. Binding the last position asks the
 * load callback for more data. The share button reports the card layout and its position to the
 * button listener.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.QifuBase;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;
import com.talvirio.overseas.db.FoDBManage;
import com.talvirio.overseas.utils.FoUtis;
import com.talvirio.overseas.utils.TimeUtil;

import java.util.List;

/**
 * 记录的适配器
 */
public class RecordingAdapter extends RecyclerView.Adapter<RecordingAdapter.MyViewHolder> {

    private Context mContext;
    private List<QifuBase> mlist;
    private ILoadCallback mCallback;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    private MyItemButtonClickListener mItemButtonClickListener;
    private int type;

    /**
     * Localised labels are read once in the constructor and then joined with record values in
     * onBindViewHolder; day holds the name_text10 string.
     */
    private String qishen_time,dao_text5,have_qiyuan,have_qiyuan_day,qiyuan_day,recording_text4,day;

    public RecordingAdapter(Context mContext, List<QifuBase> mlist, int type) {
        this.mContext = mContext;
        this.type = type;
        this.mlist = mlist;
        qishen_time=mContext.getString(R.string.qishen_time);
        dao_text5=mContext.getString(R.string.dao_text5);
        have_qiyuan=mContext.getString(R.string.have_qiyuan);
        have_qiyuan_day=mContext.getString(R.string.have_qiyuan_day);
        qiyuan_day=mContext.getString(R.string.qiyuan_day);
        recording_text4=mContext.getString(R.string.recording_text4);
        day=mContext.getString(R.string.name_text10);
    }

    public void setItemButtonClickListener( MyItemButtonClickListener mItemButtonClickListener) {
        this.mItemButtonClickListener = mItemButtonClickListener;
    }


    public void setLoadCallback(ILoadCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public RecordingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recording_adapter, parent, false);
        return new RecordingAdapter.MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(final RecordingAdapter.MyViewHolder holder, final int position) {
        // Reaching the last row calls mCallback.onLoad, so setLoadCallback must be called before
        // the list is shown. With 5 records this fires while position 4 is bound, and again each
        // time that last row is rebound.
        if (position == getItemCount() - 1) {//当达到最后一个时，就载入
            mCallback.onLoad();
        }
        QifuBase table = mlist.get(position);
        int foIcon = FoUtis.getFoIcon(table.getBuddhaId());
        holder.fo_icon.setBackgroundResource(foIcon);

        String addtime = table.getAddTime();
        // addTime is shown as text when it has at least two characters; for null, empty or
        // one-character values, the numeric qifuDate is formatted with TimeUtil.getDate instead.
        if (addtime != null && addtime.length() >= 2) {
            holder.fo_tiem.setText(qishen_time+"："+addtime);
        } else {
            long qifuDate = table.getQifuDate();
            String startTime = TimeUtil.getDate(qifuDate);
            holder.fo_tiem.setText(qishen_time+"："+startTime);
        }

        holder.fo_today.setText(dao_text5+"："+table.getDuration()+day);

        if (type == 0) {
            // For type 0 the target duration is looked up from the database by buddha id for each
            // bound row. The line shows the target minus the recorded duration, so a target of 49
            // with a duration of 10 reads 39.
            FoDBManage foDBManage = new FoDBManage(mContext);
            int shu= foDBManage.queryFoByDuration(table.getBuddhaId());
             int cha=shu-table.getDuration();
            holder.fo_need_today.setText(have_qiyuan+"："+cha+have_qiyuan_day);
        } else {
            holder.fo_need_today.setText(table.getName()+qiyuan_day);
        }
        // The listener captures the position passed to this bind call and is replaced on every
        // bind. The button listener is called without a null check, so setItemButtonClickListener
        // must be set before any share button can be pressed.
        holder.share_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemButtonClickListener.onItemButtonClick(holder.fo_layout,position);
            }
        });
        holder.qifu_wish.setText(recording_text4+table.getWish());


    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    public void selectOnItemBut(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    public void setOnItemLongClickListener(MyItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener,MyItemButtonClickListener {
        RelativeLayout fo_layout;
        TextView fo_tiem;//开始时间
        TextView fo_today;//今日
        TextView fo_need_today;//需要今日圆满
        TextView qifu_wish;//祈愿
        TextView qifu_details;//细节
        Button share_but;//分享
        ImageView fo_icon;//佛的图像
        ImageView gaizhang;//盖章图标

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;


        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            fo_layout=view.findViewById(R.id.fo_layout);
            fo_tiem = (TextView) view.findViewById(R.id.fo_tiem);
            fo_today=(TextView) view.findViewById(R.id.fo_today);
            fo_need_today=(TextView) view.findViewById(R.id.fo_need_today);
            qifu_wish=(TextView) view.findViewById(R.id.qifu_wish);
            qifu_details=(TextView) view.findViewById(R.id.qifu_details);
            share_but=(Button)view.findViewById(R.id.share_but);
            fo_icon=(ImageView) view.findViewById(R.id.fo_icon);
            gaizhang=view.findViewById(R.id.gaizhang);
            // type is assigned only in the adapter's constructor, so setting the stamp visibility
            // once per holder here holds for every later bind.
            if(type==0){
                gaizhang.setVisibility(View.GONE);
            }else {
                gaizhang.setVisibility(View.VISIBLE);
            }
            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Always passes 0 as the third argument, whatever type the adapter was built with.
                mListener.onItemClick(v, getPosition(),0);
            }
        }

        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            return true;
        }

        @Override
        public void onItemButtonClick(View view, int postion) {
            if (mItemButtonClickListener != null) {
                mItemButtonClickListener.onItemButtonClick(view, postion);
            }
        }
    }
    //添加底部加载的回调接口
    public interface ILoadCallback {
        /**
         * Called from onBindViewHolder each time the last row is bound, so the owner can append
         * more records.
         */
        void onLoad();
    }
    public interface MyItemButtonClickListener {
        /**
         * Receives the card's fo_layout view, not the button, together with the position captured
         * at bind time.
         */
        void onItemButtonClick(View view, int postion);
    }
}
