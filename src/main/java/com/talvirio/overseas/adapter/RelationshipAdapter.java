/*
 * Lists relationship names from a String array as selectable rows. Every entry except the last is
 * a fixed choice, and the last slot is a user-entered relationship shown either as an add icon or
 * as an edit box. onPosition marks the selected row (-1 for none) and changes its background and
 * text colour. Selecting the last slot switches selectType to 1, which keeps the edit box shown.
 * Text typed into the edit box is written straight into the last array element, so the caller's
 * array holds the custom name.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

/**
 * 关系列表
 */
public class RelationshipAdapter extends RecyclerView.Adapter<RelationshipAdapter.MyViewHolder> {

    private Context mContext;
    private String[] relationships;
    private MyItemClickListener mItemClickListener;
    private MyDetermineButClickListener mDetermineButClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    /**
     * Binding the selected last slot sets this to 1, and it stays 1 until setSelectType changes
     * it, so the edit box stays visible after the selection moves to another row.
     */
    private int selectType = 0;//是添加还是编辑状态,0是添加，1是编辑
    private int type, onPosition = -1;


    public RelationshipAdapter(Context mContext, String[] relationships, int type) {
        this.mContext = mContext;
        this.relationships = relationships;
        this.type = type;
    }

    @Override
    public RelationshipAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.relationship_item, parent, false);
        return new RelationshipAdapter.MyViewHolder(view, mItemClickListener, mItemLongClickListener, mDetermineButClickListener);
    }

    @Override
    public void onBindViewHolder(RelationshipAdapter.MyViewHolder holder, int position) {
        String name = relationships[position];
        // With {"A","B",""}, positions 0 and 1 are plain choices and position 2 is the custom
        // slot.
        if (position < relationships.length - 1) {//第一个添加关系到倒数第二个
            holder.relationship_item.setText(name);
            holder.relationship_item.setVisibility(View.VISIBLE);
            holder.relationship_add.setVisibility(View.GONE);
            holder.relationship_edit.setVisibility(View.GONE);
            if (onPosition == position) {
                holder.relationship_item.setBackgroundResource(R.drawable.background26_selector);
                holder.relationship_item.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.relationship_item.setBackgroundResource(R.drawable.background26_selector_type01);
                holder.relationship_item.setTextColor(ContextCompat.getColor(mContext, R.color.Text15));
            }
        } else {
            holder.relationship_item.setVisibility(View.GONE);
            // A null or empty last entry leaves the edit box text as it was. Setting text here
            // also fires the TextWatcher, which writes the same value back into the array.
            if (name != null && !name.equals("")) {
                holder.relationship_edit.setText(name);
            }
            /**
             *编辑分二种,一种是当选择编辑按钮时(onPosition==position)和一种是编辑按钮不选中（显示加号）
             */
            if (onPosition == position) {
                holder.relationship_add.setVisibility(View.GONE);
                holder.relationship_edit.setVisibility(View.VISIBLE);
                selectType = 1;
            }else if (selectType==0){
                holder.relationship_add.setVisibility(View.VISIBLE);
                holder.relationship_edit.setVisibility(View.GONE);
            } else {
                holder.relationship_add.setVisibility(View.GONE);
                holder.relationship_edit.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public int getItemCount() {
        return relationships.length;
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setmDetermineButClickListener(MyDetermineButClickListener mDetermineButClickListener) {
        this.mDetermineButClickListener = mDetermineButClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView relationship_item;//关系字体
        ImageView relationship_add;//添加符号
        EditText relationship_edit;//编辑框


        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;


        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener, final MyDetermineButClickListener mDetermineButClickListener) {
            super(view);
            relationship_item = (TextView) view.findViewById(R.id.relationship_item);
            relationship_add = (ImageView) view.findViewById(R.id.relationship_add);
            relationship_edit = view.findViewById(R.id.relationship_edit);
            // The watcher uses the adapter's getItemCount, so it always writes to the last array
            // element, whichever holder it is attached to; clearing the box stores an empty
            // string.
            relationship_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length()>0){
                        relationships[getItemCount()-1] = charSequence.toString();
                    }else {
                        relationships[getItemCount()-1] = "";
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            // Click listeners are set on the three child views, not on the row itself; the row
            // gets only the long-click listener.
            relationship_add.setOnClickListener(this);
            relationship_item.setOnClickListener(this);
            relationship_edit.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the position and the type given to the adapter's constructor. The
                // listener receives the clicked child view, so it can tell the add icon, edit box
                // and text apart.
                mListener.onItemClick(v, getPosition(), type);
            }
        }

        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            return true;
        }
    }

    public interface MyDetermineButClickListener {
        void onDetermineItemClick(View view);
    }

    /**
     * Returns 1 once the custom slot has entered edit mode, otherwise 0.
     */
    public int getSelectTypegetSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public int getOnPosition() {
        return onPosition;
    }

    /**
     * Binding compares each position against this value, so a change shows only after the affected
     * rows are rebound.
     */
    public void setOnPosition(int onPosition) {
        this.onPosition = onPosition;
    }
}
