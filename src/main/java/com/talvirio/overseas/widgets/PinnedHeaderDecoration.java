/*
 * Item decoration that draws a copy of a header row over the top of the list after the children
 * are drawn. Each pass finds the header of the first visible row by walking back through adapter
 * positions and binds that position into a private view holder made by the adapter. That holder is
 * never attached, so it is measured and laid out by hand. It is drawn at the top and shifted up
 * when the next header row comes within its height. The holder and its bound position persist
 * between frames.
 */
package com.talvirio.overseas.widgets;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header row of the group being scrolled drawn at the top of the list. Header rows are
 * the item view types registered with registerTypePinnedHeader (the creator decides per
 * position). The next header pushes the pinned one up as it arrives.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface PinnedHeaderCreator {
        boolean create(RecyclerView parent, int adapterPosition);
    }

    /**
     * One creator per item view type. A row is a header only if its type is registered and the
     * creator returns true for its position.
     */
    private final SparseArray<PinnedHeaderCreator> mTypePinnedHeaderFactories = new SparseArray<>();
    /**
     * Off-screen holder used only for drawing; it is recreated when the header's view type
     * changes.
     */
    private RecyclerView.ViewHolder mPinnedHolder;
    /**
     * Position last bound into mPinnedHolder, so binding happens again only when the group
     * changes, not on every frame.
     */
    private int mPinnedPosition = RecyclerView.NO_POSITION;

    public void registerTypePinnedHeader(int itemType, PinnedHeaderCreator pinnedHeaderCreator) {
        mTypePinnedHeaderFactories.put(itemType, pinnedHeaderCreator);
    }

    private boolean isPinnedHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        PinnedHeaderCreator creator = mTypePinnedHeaderFactories.get(adapter.getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || parent.getChildCount() == 0) {
            return;
        }
        // The first child is the topmost row, which may be partly scrolled out of view.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The header of the first visible row's group is the nearest header at or above it.
        int headerPosition = RecyclerView.NO_POSITION;
        // Walks back from the first visible row toward position 0, so the cost grows with the
        // distance to the previous header. If no header lies at or above it, nothing is pinned.
        for (int i = firstPosition; i >= 0; i--) {
            if (isPinnedHeader(parent, adapter, i)) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int viewType = adapter.getItemViewType(headerPosition);
        if (mPinnedHolder == null || mPinnedHolder.getItemViewType() != viewType) {
            mPinnedHolder = adapter.createViewHolder(parent, viewType);
            // A new holder has nothing bound yet, so the position is reset to force the bind
            // below.
            mPinnedPosition = RecyclerView.NO_POSITION;
        }
        if (mPinnedPosition != headerPosition) {
            adapter.bindViewHolder(mPinnedHolder, headerPosition);
            mPinnedPosition = headerPosition;
        }
        View header = mPinnedHolder.itemView;
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A fixed layout height is used exactly; otherwise the header measures to its natural
        // height.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // The width matches the list's content area between its left and right padding.
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        // The next visible header, if it reaches the pinned one, pushes it up.
        int offset = 0;
        // Looks through the visible children for the first header after the pinned one.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION && isPinnedHeader(parent, adapter, position)) {
                int top = child.getTop();
                if (top < header.getMeasuredHeight()) {
                    // Example: a pinned header 48 pixels tall with the next header's top at 30
                    // gives an offset of 30 - 48 = -18. The pinned header is drawn 18 pixels
                    // higher, its bottom meeting the incoming header.
                    offset = top - header.getMeasuredHeight();
                }
                break;
            }
        }
        int save = c.save();
        // The save and restore keep the translation from reaching other drawing. The padding shift
        // places the header inside the list's content area.
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restoreToCount(save);
    }
}
