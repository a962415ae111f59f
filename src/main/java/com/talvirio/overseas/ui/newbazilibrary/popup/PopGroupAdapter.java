/*
 * Renders a list of GroupVo rows in a RecyclerView through data binding and forwards two kinds of
 * user action to one MyItemClickListener. Rows whose status is 1 are collapsed to zero size rather
 * than removed, so adapter positions stay equal to list indexes. Each holder captures the listener
 * in its constructor, so setOnItemClickListener must be called before holders are created. Icon
 * taps pass -1 and name edits pass -999 as the third argument, so one callback can tell them
 * apart.
 */
package com.talvirio.overseas.ui.newbazilibrary.popup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.databinding.ItemDiyGroupBinding;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.pojo.GroupVo;

public class PopGroupAdapter  extends RecyclerView.Adapter<PopGroupAdapter.ViewHolder> {

    /**
     * The constructor replaces this list, so the argument must not be null. Changes to the list
     * need a notify call before the view shows them.
     */
    public List<GroupVo> data = new ArrayList<>();

    /**
     * This is read only when a holder is created, so holders made earlier keep the older value.
     */
    private MyItemClickListener mItemClickListener;

    public PopGroupAdapter(List<GroupVo> data) {
        this.data = data;
    }

    @Override
    public PopGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemDiyGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_diy_group, parent, false);

        return new ViewHolder(binding,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final PopGroupAdapter.ViewHolder holder, final int position) {

        ViewGroup.LayoutParams layoutParams = holder.getBinding().llRoot.getLayoutParams();

        // Both branches set visibility and size because holders are recycled. Without this, a row
        // collapsed for status 1 would stay zero-sized when reused for another item. For example,
        // status 1 gives GONE at 0 by 0, and any other status gives VISIBLE with full width and
        // wrapped height.
        if(data.get(position).getStatus()==1){
            holder.getBinding().llRoot.setVisibility(View.GONE);

            layoutParams.height=0;
            layoutParams.width=0;

        }else{
            holder.getBinding().llRoot.setVisibility(View.VISIBLE);
            layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        }
        holder.getBinding().llRoot.setLayoutParams(layoutParams);

        // 26 is the generated binding variable id for the group item
        holder.rebinding = true;
        holder.getBinding().setVariable(26, data.get(position));
        // The binding is applied now rather than on the next frame, so the text change it causes
        // happens while rebinding is still true.
        holder.getBinding().executePendingBindings();
        holder.rebinding = false;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDiyGroupBinding binding;

        /**
         * This is true only while onBindViewHolder pushes new data into this holder, and it is
         * read by the name watcher.
         */
        private boolean rebinding;

        public ItemDiyGroupBinding getBinding() {
            return binding;
        }

        public ViewHolder(final ItemDiyGroupBinding binding, final MyItemClickListener mListener) {
            super(binding.getRoot());
            this.binding = binding;

            binding.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position is read at click time, so it follows the holder's current
                        // item after recycling.
                        mListener.onItemClick(v, getPosition(), -1);
                    }
                }
            });

            binding.tvName.addTextChangedListener(new TextWatcher() {
                // tag is never reset, so every text change after the first one this holder sees is
                // reported, unless it happens while the holder is being bound.
                boolean tag = false;
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // the first change comes from binding the data, not from the user
                    if(tag&&!rebinding&&mListener!=null){
                        // The name view itself is passed so the listener can read the edited text.
                        mListener.onItemClick(binding.tvName, getPosition(),-999);
                    }

                    tag=true;
                }
            });
        }
    }


}
