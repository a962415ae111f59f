/*
 * An ItemTouchHelper callback that allows dragging only. getMovementFlags picks the directions,
 * and onMove checks view types and then asks the listener to perform the move. onSelectedChanged
 * and clearView tint the dragged row and then whiten it. The callback holds no list data; the
 * listener does the actual reorder.
 */
package com.talvirio.overseas.common;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Drag-to-reorder for a list: hands each move to the adapter's OnItemMoveListener, which decides
 * whether the two rows swap. Long-press drag can be switched on or off (the adapter can start a
 * drag itself from a handle). Swipe is off.
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Implemented by the adapter: swap fromPosition and toPosition, return whether it moved.
     */
    public interface OnItemMoveListener {
        boolean onItemMove(int fromPosition, int toPosition);
    }

    private final OnItemMoveListener mOnItemMoveListener;
    /**
     * False until setLongPressEnabled(true) is called, so by default a long press starts no drag.
     */
    private boolean mIsLongPressEnabled;

    public ItemDragHelperCallback(OnItemMoveListener listener) {
        this.mOnItemMoveListener = listener;
    }

    public void setLongPressEnabled(boolean longPressEnabled) {
        mIsLongPressEnabled = longPressEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mIsLongPressEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Grids may move items in all four directions and linear lists only up and down. The swipe
        // flags are always 0.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Only rows of the same kind trade places.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // A null listener refuses every move. A true result tells ItemTouchHelper the move
        // happened, and the drag continues from the target position.
        return mOnItemMoveListener != null
                && mOnItemMoveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The dragged row is tinted while it moves.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            // The tint is applied for any non-idle state but not removed here when the state
            // returns to idle. clearView resets the background.
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // After a drag the background is set to plain white, whatever colour the row had before.
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
    }
}
