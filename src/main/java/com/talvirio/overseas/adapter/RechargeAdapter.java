/*
 * Shows recharge packages, one for each entry in prices, each with its point amount, bonus text
 * and price. onPosition marks the selected package: that row gets the highlighted backgrounds and
 * colour colo1, and every other row gets the plain ones with colo2. The last package also shows a
 * corner icon. A click reports the row position through the item click listener. setOnPosition
 * only records the index, and the highlight moves when rows are bound again.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

/**
 * 充值 - 适配器
 */
public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.MyViewHolder> {

    private Context mContext;
    private int type;
    private int[] prices;
    /**
     * Indexed by position along with prices and integralAddStr, so prices may hold at most six
     * entries and Bonus_points at least as many as prices; otherwise binding throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] integralStr = new String[]{"180","600","1180","1880","3280","4880"};

    private String[] integralAddStr;
    //标记被点击的position
    private int onPosition;
    /**
     * colo1 is the text colour for the selected package and colo2 for the rest; both are resolved
     * once in the constructor.
     */
    private int colo1,colo2;

    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;


    public RechargeAdapter(Context mContext,int[] prices) {
        this.mContext  = mContext;
        this.prices = prices;
        colo1 = ContextCompat.getColor(mContext, R.color.text10);
        colo2 = ContextCompat.getColor(mContext, R.color.list_item13);
        integralAddStr = mContext.getResources().getStringArray(R.array.Bonus_points);
    }

    /**
     * Listeners are captured when the holder is created, so they must be set before rows are laid
     * out to reach every holder.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_item, parent, false);
        // 创建一个ViewHolder
        MyViewHolder holder = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        return holder;
    }


    /**
     * The price shows as ¥ followed by the int, so 30 becomes "¥30".
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // 绑定数据
        holder.integral_price.setText("¥"+prices[position]);
        holder.integral.setText(integralStr[position]);
        holder.integral_add.setText(integralAddStr[position]);
        //最后一个显示右上角角标
        if(position == prices.length - 1){
            // With six prices only position 5 shows the icon. Other rows hide it with INVISIBLE,
            // which keeps its space; hiding it is needed because holders are reused.
            holder.integral_icon.setVisibility(View.VISIBLE);
        }else{
            holder.integral_icon.setVisibility(View.INVISIBLE);
        }
        // onPosition starts at 0, so the first package is drawn as selected until setOnPosition
        // changes it. Both branches set every background and colour, so a reused holder keeps
        // nothing from its last row.
        if(onPosition ==  position){//选中状态
            holder.recharge_item.setBackgroundResource(R.drawable.background88_selected_host);
            holder.integral_price.setBackgroundResource(R.drawable.background89_selected_host);
            holder.integral.setTextColor(colo1);
            holder.integral_str.setTextColor(colo1);
            holder.integral_price.setTextColor(colo1);
        }else{
            holder.recharge_item.setBackgroundResource(R.drawable.background88_selected);
            holder.integral_price.setBackgroundResource(R.drawable.background89_selected);
            holder.integral.setTextColor(colo2);
            holder.integral_str.setTextColor(colo2);
            holder.integral_price.setTextColor(colo2);
        }
    }

    @Override
    public int getItemCount() {

        // The count comes from prices alone, not from the two string arrays.
        return prices.length;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        LinearLayout recharge_item;
        TextView integral;//积分
        TextView integral_str;//积分
        TextView integral_add;//赠送积分;
        TextView integral_price;//积分价格
        ImageView integral_icon;//积分icon
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);

            recharge_item = (LinearLayout) view.findViewById(R.id.recharge_item);
            //充值的积分
            integral = (TextView) view.findViewById(R.id.integral);
            //充值的积分
            integral_str = (TextView) view.findViewById(R.id.integral_str);
            //赠送的活动积分
            integral_add = (TextView) view.findViewById(R.id.integral_add);
            //对应的价格
            integral_price = (TextView) view.findViewById(R.id.integral_price);
            //充值面板右上角的icon
            integral_icon = (ImageView) view.findViewById(R.id.integral_icon);

            mListener = listener;
            mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // type is never assigned in this class, so the third argument is always 0.
                mListener.onItemClick(v, getPosition(), type);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            return true;
        }
    }

    public int getOnPosition() {
        return onPosition;
    }

    /**
     * Only stores the index. Nothing here redraws the list, so the new selection appears the next
     * time rows are bound.
     */
    public void setOnPosition(int onPosition) {
        this.onPosition = onPosition;
    }

}
