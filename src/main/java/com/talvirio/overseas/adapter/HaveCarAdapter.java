/*
 * Shows BlockCard titles in a reorderable list where the first row stays put. That row has no move
 * handle, and onItemMove refuses any move into or out of position 0. Dragging starts from a touch
 * listener on the move handle, and this listener is attached only when an ItemDragHelperCallback
 * has been set before binding. Moves swap entries directly in the caller's list. Taps on the edit
 * and move icons go to one item-click listener together with the type value.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.BlockCard;
import com.talvirio.overseas.common.ItemDragHelperCallback;
import com.talvirio.overseas.common.MyItemClickListener;

import java.util.Collections;
import java.util.List;

public class HaveCarAdapter extends RecyclerView.Adapter<HaveCarAdapter.MyViewHolder> implements ItemDragHelperCallback.OnItemMoveListener {

    private List<BlockCard> mDataList;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    private ItemTouchHelper mItemTouchHelper;
    private ItemDragHelperCallback mItemDragHelperCallback;

    /**
     * Passed as the third argument of every item click.
     */
    private int type;
    private int item = 0;
    /**
     * Chooses the touch mode. When true, the handle only enables the helper's long-press drag.
     * When false, long press is disabled and the drag is started by hand from the handle.
     */
    private boolean isLongDrag = false;


    public HaveCarAdapter(Context context, List<BlockCard> list) {
        this.mContext = context;
        this.mDataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.have_car_item, parent, false);
        return new MyViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BlockCard mBlockCard = mDataList.get(position);
        holder.car_name.setText(mBlockCard.getTitle());
        // The first row gets no visible handle, and no touch listener is attached to it during
        // this bind.
        if (position != 0) {
            holder.car_move.setVisibility(View.VISIBLE);
            handleLongPress(holder, mBlockCard);
        } else {
            holder.car_move.setVisibility(View.GONE);
        }
        // Resets to white so a recycled row does not keep the nine-patch highlight set on
        // ACTION_DOWN.
        holder.rl_root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout rl_root;
        private ImageView car_edit, car_move;
        private TextView car_name;
        private MyItemClickListener mListener;

        public MyViewHolder(View view, MyItemClickListener listener) {
            super(view);
            this.rl_root = (LinearLayout) view.findViewById(R.id.rl_root);
            this.car_edit = (ImageView) view.findViewById(R.id.car_edit);
            this.car_move = (ImageView) view.findViewById(R.id.car_move);
            this.car_name = (TextView) view.findViewById(R.id.car_name);
            mListener = listener;
            car_edit.setOnClickListener(this);
            car_move.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition(), type);
            }
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // isChannelFixed returns false for every pair, so whether a move happens depends on the
        // position-0 check.
        if (isChannelFixed(fromPosition, toPosition)) {
            return false;
        } else {
            if (fromPosition != 0 && toPosition != 0) {
                // Swapping the list and then notifying keeps the data and the views in step.
                // Example: moving 2 to 3 swaps entries 2 and 3. The method returns true only when
                // the swap was made.
                Collections.swap(mDataList, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
                System.out.println("发送移动的消息");
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean isChannelFixed(int fromPosition, int toPosition) {
        return false;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setItemDragHelperCallback(ItemDragHelperCallback itemDragHelperCallback) {
        this.mItemDragHelperCallback = itemDragHelperCallback;
    }

    public void setItemDragHelper(ItemTouchHelper itemTouchHelper) {
        this.mItemTouchHelper = itemTouchHelper;
    }

    /**
     * One start time shared by every row's handle. It is set on down and reset to 0 on up or
     * cancel.
     */
    long startTime = 0;

    /**
     * Requires mItemTouchHelper to be set as well, since startDrag is called on it without a null
     * check.
     */
    private void handleLongPress(final MyViewHolder holder, final BlockCard mBlockCard) {
        if (mItemDragHelperCallback != null) {
            holder.car_move.setOnTouchListener(new View.OnTouchListener() {
                                                   @Override
                                                   public boolean onTouch(View v, MotionEvent event) {
                                                       if (isLongDrag) {
                                                           mItemDragHelperCallback.setLongPressEnabled(true);
                                                       } else {
                                                           mItemDragHelperCallback.setLongPressEnabled(false);
                                                           int action = MotionEventCompat.getActionMasked(event);
                                                           switch (action) {
                                                               case MotionEvent.ACTION_DOWN:
                                                                   System.out.println("ACTION_DOWN");
                                                                   startTime = System.currentTimeMillis();
                                                                   // Highlights the row while the handle is held, and
                                                                   // the highlight is cleared on up or cancel.
                                                                   holder.rl_root.setBackgroundResource(R.drawable.my_nine_patch);
                                                                   break;
                                                               case MotionEvent.ACTION_UP:
                                                               case MotionEvent.ACTION_CANCEL:
                                                                   holder.rl_root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                                                                   startTime = 0;
                                                                   break;
                                                               case MotionEvent.ACTION_MOVE:
                                                                   System.out.println("ACTION_MOVE");
                                                                   // Example: a down at time t and a move at t+60 ms
                                                                   // give 60 > 50, so the drag starts. A move with no
                                                                   // down before it sees startTime 0, so the difference
                                                                   // is large and the drag starts at once.
                                                                   if (System.currentTimeMillis() - startTime > 50) {
                                                                       mItemTouchHelper.startDrag(holder);
                                                                   }
                                                                   break;
                                                           }
                                                       }
                                                       // Returning false lets the event go on to the
                                                       // handle's other listeners, such as its click
                                                       // listener.
                                                       return false;
                                                   }
                                               }
            );
        }
    }
}
