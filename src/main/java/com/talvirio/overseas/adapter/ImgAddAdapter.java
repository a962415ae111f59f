/*
 * Shows up to six image paths plus an add tile, with a delete button on each image. getItemCount
 * and onBindViewHolder use the same size test to lay out rows. Below six paths, position 0 is the
 * add tile and position n shows path n-1. At six paths, positions map straight to paths. Add taps
 * and deletions are reported to the listener with a path count, and deletions edit the list in
 * place before rebinding every row.
 */
package com.talvirio.overseas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvirio.overseas.R;

import java.util.ArrayList;

public class ImgAddAdapter extends RecyclerView.Adapter<ImgAddAdapter.ImageAddViewHolder> {
    /**
     * setmImagePaths stores the given list itself rather than a copy, so deletions made here also
     * change the caller's list.
     */
    ArrayList<String> mImagePaths = new ArrayList<>();
    ImgItemOnAddClickListener listener;

    /**
     * onAddClick gets the count before anything is added; onDelete gets the count left after the
     * removal.
     */
    public interface ImgItemOnAddClickListener {
        void onAddClick(int size);

        void onDelete(int size);
    }

    public void setmImagePaths(ArrayList<String> mImagePaths) {
        this.mImagePaths = mImagePaths;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes the caller makes are drawn only after a notify call.
     */
    public ArrayList<String> getmImagePaths() {
        return mImagePaths;
    }

    public ImgAddAdapter(ImgItemOnAddClickListener itemOnAddClickListener) {
        listener = itemOnAddClickListener;
    }

    //将我们自定义的ViewHolder返回
    @Override
    public ImageAddViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_bazi_img_view, parent, false);
        ImageAddViewHolder holder = new ImgAddAdapter.ImageAddViewHolder(view);
        return holder;
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(final ImgAddAdapter.ImageAddViewHolder holder, final int position) {
        // Row 0 holds an image only when the list is full; otherwise it is the add tile.
        if (position == 0) {
            if (mImagePaths.size() == 6) {
                //已到最大张数
                holder.delete_iv.setVisibility(View.VISIBLE);
                Glide.with(holder.img_iv.getContext()).load(mImagePaths.get(position)).into(holder.img_iv);
                holder.tag_iv.setVisibility(View.GONE);
                holder.delete_iv.setOnClickListener(v -> {
                    // Removal is by value, so if the same path appears twice the earliest copy
                    // goes. The full rebind also refreshes the position each lambda captured.
                    mImagePaths.remove(mImagePaths.get(position));
                    notifyDataSetChanged();
                    listener.onDelete(mImagePaths.size());

                });
                holder.img_iv.setOnClickListener(v -> {

                });


            } else {
                //未到最大张数
                holder.delete_iv.setVisibility(View.GONE);
                Glide.with(holder.img_iv.getContext()).load(R.drawable.bg_f9f8f8_r8dp_shape).into(holder.img_iv);
                holder.tag_iv.setVisibility(View.VISIBLE);

                holder.img_iv.setOnClickListener(v -> listener.onAddClick(mImagePaths.size()));
                holder.delete_iv.setOnClickListener(v -> {

                });
            }
        } else {
            //第一张以外的
            holder.delete_iv.setVisibility(View.VISIBLE);
            holder.tag_iv.setVisibility(View.GONE);
            holder.img_iv.setOnClickListener(v -> {

            });
            if (mImagePaths.size() == 6) {
                //到最大量的时候没有添加按钮，position直接对应图片
                Glide.with(holder.img_iv.getContext()).load(mImagePaths.get(position)).into(holder.img_iv);
                //删除图片
                holder.delete_iv.setOnClickListener(v -> {
                    mImagePaths.remove(mImagePaths.get(position));
                    notifyDataSetChanged();
                    listener.onDelete(mImagePaths.size());
                });
            } else {
                // Example: with 3 paths there are 4 rows, and position 2 loads path index 1;
                // deleting it leaves 2 paths and 3 rows.
                Glide.with(holder.img_iv.getContext()).load(mImagePaths.get(position - 1)).into(holder.img_iv);
                //删除图片 ：因为第一个是要显示添加按钮的，所以position要减去
                holder.delete_iv.setOnClickListener(v -> {
                    mImagePaths.remove(mImagePaths.get(position - 1));
                    notifyDataSetChanged();
                    listener.onDelete(mImagePaths.size());
                });
            }

        }
    }

    /**
     * Must agree with the size test in onBindViewHolder: 0 paths give 1 row, 1 to 5 paths give
     * size plus 1, and 6 paths give 6.
     */
    @Override
    public int getItemCount() {
        //动态的显示添加按钮
        if (mImagePaths.size() == 0) {
            return 1;
        } else if (mImagePaths.size() == 6) {
            //已到6张，只显示图片
            return mImagePaths.size();
        } else {
            //不足6张，图片加一个添加按钮
            return mImagePaths.size() + 1;
        }

    }

    class ImageAddViewHolder extends RecyclerView.ViewHolder {
        ImageView delete_iv, tag_iv, img_iv;

        public ImageAddViewHolder(View itemView) {
            super(itemView);
            //绑定控件
            delete_iv = (ImageView) itemView.findViewById(R.id.delete_iv);
            tag_iv = (ImageView) itemView.findViewById(R.id.tag_iv);
            img_iv = (ImageView) itemView.findViewById(R.id.img_iv);
        }
    }


}
