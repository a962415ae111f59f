/*
 * Lists Question orders in a RecyclerView using the my_order_list row. The constructor reads all
 * localized labels once. onBindViewHolder builds the row text from a '|'-separated user string and
 * maps the order's type code to one of those labels. addItem puts a new page in front of the
 * current rows and addMoreItem adds one at the end; each then redraws the whole list. Clicks
 * report the row's layout position with a fixed type of 0.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Question;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class QuestionOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Question> mList;
    private LayoutInflater mInflater;
    private int showType = 0;

    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    private String  year;
    private String month;
    private String day;
    private String time;
    private String  consultation_type;
    private  String     Consultation_time;
    private  String  yunchengche;
    private   String    hunyinshu;
    private  String   caifuchuan;
    private   String   Health;
    private   String   getName;
    private   String   General_consultation;

    public QuestionOrderAdapter(Context context, List<Question> datas) {
        mContext = context;
        mList = datas;
        mInflater = LayoutInflater.from(mContext);
        // Labels are fetched once here, so binding does not look them up again for every row.
        year=mContext.getString(R.string.year);
        month=mContext.getString(R.string.month1);
        day=mContext.getString(R.string.day);
        time=mContext.getString(R.string.time);
        consultation_type =mContext.getString(R.string.consultation_type);
        Consultation_time =mContext.getString(R.string.Consultation_time);
        yunchengche=mContext.getString(R.string.yunchengche);
        hunyinshu=mContext.getString(R.string.hunyinshu);
        caifuchuan=mContext.getString(R.string.caifuchuan);
        Health=mContext.getString(R.string.Health);
        getName=mContext.getString(R.string.getName);
        General_consultation=mContext.getString(R.string.General_consultation);

    }
    /**
     * Listeners are captured when the holder is created, so they must be set before the first rows
     * are laid out to reach every holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定item布局
        View view = mInflater.inflate(R.layout.my_order_list, parent,false);

        // 创建一个ViewHolder
        RecyclerView.ViewHolder holder = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof MyViewHolder){
            // 绑定数据
            MyViewHolder holder = (MyViewHolder) viewHolder;
            Question temp = mList.get(position);
            String fiveArg = temp.getUserString();
            // The user string needs at least seven '|'-separated fields: name, the pic field,
            // city, year, month, day, and an integer passed to Constant.getShiChen. For
            // "Li|x|Oslo|1990|5|12|3", text03 reads "Li x Oslo " then 1990, the year label, 5, the
            // month label, 12, the day label, the getShiChen text for 3 and the time label. When
            // the string is null or empty, text01 and text03 are left unset.
            if (fiveArg != null && !fiveArg.equals("")) {
                // split takes a regex, so the bar is escaped to split on a literal '|'.
                String[] fiveArr = fiveArg.split("\\|");
                String uname = fiveArr[0].toString();
                String pic = fiveArr[1].toString();
                String city = fiveArr[2];
                //年月日用|隔开
                String dateStr =fiveArr[3]+year+fiveArr[4]+month+fiveArr[5]+day +Constant.getShiChen(mContext, Integer.parseInt(fiveArr[6]))+time;
                holder.text03.setText(uname + " " + pic + " " + city + " " + dateStr);
                holder.text01.setText(Consultation_time +"：" + temp.getAddTime_Str());
            }

            // Known codes map to labels: car, tree, ship, man and name each get their own, and any
            // other code gets General_consultation. The code must not be null, since equals is
            // called on it.
            String type = temp.getType();

            if (type.equals("car")) {
                holder.text02.setText(consultation_type+"："+yunchengche);
            } else if (type.equals("tree")) {
                holder.text02.setText(consultation_type+"："+hunyinshu);
            } else if (type.equals("ship")) {
                holder.text02.setText(consultation_type+"："+caifuchuan);
            } else if (type.equals("man")) {
                holder.text02.setText(consultation_type+"："+Health);
            } else if (type.equals("name")) {
                holder.text02.setText(consultation_type+"："+getName);
            } else {
                holder.text02.setText(consultation_type+"："+General_consultation);
            }

        }
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }
    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView text01;
        TextView text02;
        TextView text03;

        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            text01 = (TextView) view.findViewById(R.id.myorder_list_text01);
            text02 = (TextView) view.findViewById(R.id.myorder_list_text02);
            text03 = (TextView) view.findViewById(R.id.myorder_list_text03);


            mListener = listener;
            mLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getLayoutPosition gives the row's position as it is currently laid out; the
                // third argument is always 0 for this list.
                mListener.onItemClick(v, getLayoutPosition(),0);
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

    /**
     * Adds the current rows to the end of newDatas, clears mList and copies newDatas back, so new
     * items come first: old [A, B] plus new [C] gives [C, A, B]. The caller's newDatas is changed
     * too and ends up holding the merged rows.
     */
    public void addItem(List<Question> newDatas) {
        //将新数据与老数据合并
        newDatas.addAll(mList);
        //移除所有数据
        mList.removeAll(mList);
        //将合并后的数据放回列表
        mList.addAll(newDatas);
        // Items were inserted ahead of existing ones, so every row is redrawn rather than a range.
        notifyDataSetChanged();
    }

    /**
     * Adds a page after the current rows, for example old [A, B] plus [C] gives [A, B, C].
     */
    public void addMoreItem(List<Question> newDatas) {
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }

}
