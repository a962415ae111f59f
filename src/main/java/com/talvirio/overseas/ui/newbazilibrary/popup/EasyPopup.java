/*
 * Wraps PopupWindow behind a builder. The setters only record fields, apply() turns them into the
 * window, and the show methods call apply() if it has not run yet. Content, size and focus
 * settings changed after apply() do not reach the existing window, while offsets and dim settings
 * are read at each show. Anchored placement measures the content and converts gravity codes into
 * offsets for showAsDropDown. A dim layer is added on show and removed by the dismiss listener.
 */
package com.talvirio.overseas.ui.newbazilibrary.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built by chained setters: content view, size, focus, offsets and an optional dim
 * behind it. apply() creates the window; showAtAnchorView places it by YGravity/XGravity codes
 * against an anchor view.
 */
public class EasyPopup {

    /**
     * Called at the end of apply() with the content view; this is the place to find child views
     * and wire their clicks.
     */
    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    /**
     * Called after the dim layer is removed, whether the window closed through dismiss() or by
     * itself.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    private PopupWindow mPopupWindow;
    private Context mContext;
    /**
     * Either given directly or inflated from mLayoutId in apply(); each setContentView form clears
     * the other's source.
     */
    private View mContentView;
    private int mLayoutId;
    /**
     * The WRAP_CONTENT defaults are negative constants, which showAtAnchorView replaces with the
     * measured size.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * When true, the window is made focusable and closable by an outside touch, with a transparent
     * background drawable.
     */
    private boolean mFocusAndOutsideEnable = true;
    private int mOffsetX;
    private int mOffsetY;
    private boolean mBackgroundDimEnable;
    /**
     * Fraction of full opacity for the dim layer: 0.7 gives alpha 178 after the int cast.
     */
    private float mDimValue = 0.7f;
    private int mDimColor = Color.BLACK;
    private OnViewListener mOnViewListener;
    private OnDismissListener mOnDismissListener;
    /**
     * The layer currently on the activity overlay, kept so clearDim removes that same object.
     */
    private ColorDrawable mDimDrawable;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    /**
     * Only records the id. Inflation waits for apply(), which needs mContext to be set by then.
     */
    public EasyPopup setContentView(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mContentView = null;
        return this;
    }

    /**
     * Also fixes the size, overriding earlier setWidth/setHeight calls; a null view throws here.
     */
    public EasyPopup setContentView(View view, int width, int height) {
        this.mContentView = view;
        this.mContext = view.getContext();
        this.mLayoutId = 0;
        this.mWidth = width;
        this.mHeight = height;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.mWidth = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.mFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setOffsetX(int offsetX) {
        this.mOffsetX = offsetX;
        return this;
    }

    public EasyPopup setOffsetY(int offsetY) {
        this.mOffsetY = offsetY;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.mBackgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.mDimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        this.mDimColor = color;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.mOnViewListener = listener;
        return this;
    }

    public EasyPopup setOnDismissListener(OnDismissListener listener) {
        this.mOnDismissListener = listener;
        return this;
    }

    /**
     * Inflates the content if given by layout id, creates the window and hands the content to the
     * view listener.
     */
    public EasyPopup apply() {
        // One setContentView form must have run before this, or there is neither a view nor a
        // layout to inflate.
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        // The window gets the raw mWidth/mHeight, so WRAP_CONTENT stays WRAP_CONTENT for the
        // window itself.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mFocusAndOutsideEnable) {
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Runs on every dismissal, so the dim layer goes away even when the popup closes by an
        // outside touch or the Back key.
        mPopupWindow.setOnDismissListener(() -> {
            clearDim();
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
        // Runs after the window exists, so the listener can already dismiss or reach the window
        // through the popup argument.
        if (mOnViewListener != null) {
            mOnViewListener.initViews(mContentView, this);
        }
        return this;
    }

    public View getContentView() {
        return mContentView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * Shows the popup next to the anchor: yGravity above/below/aligned, xGravity left/right/aligned
     * (codes of YGravity and XGravity), then the offsets.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        showAtAnchorView(anchor, yGravity, xGravity, mOffsetX, mOffsetY);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (mPopupWindow == null) {
            apply();
        }
        // UNSPECIFIED specs measure the content at its natural size, which replaces a negative
        // mWidth/mHeight such as WRAP_CONTENT or MATCH_PARENT.
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = mWidth > 0 ? mWidth : mContentView.getMeasuredWidth();
        int height = mHeight > 0 ? mHeight : mContentView.getMeasuredHeight();
        // showAsDropDown puts the popup's top-left at the anchor's bottom-left; move from there.
        int offX = x;
        // Example: with an anchor 200 wide, a popup 120 wide and x 0, ALIGN_RIGHT gives 80, CENTER
        // 40, LEFT -120 and RIGHT 200. Any other code keeps the left edges aligned.
        switch (xGravity) {
            case XGravity.ALIGN_RIGHT:
                offX += anchor.getWidth() - width;
                break;
            case XGravity.CENTER:
                offX += (anchor.getWidth() - width) / 2;
                break;
            case XGravity.LEFT:
                offX -= width;
                break;
            case XGravity.RIGHT:
                offX += anchor.getWidth();
                break;
            default:
                break;
        }
        int offY = y;
        // Y starts just below the anchor. With an anchor 60 high, a popup 100 high and y 0, ABOVE
        // gives -160, ALIGN_BOTTOM -100, CENTER -80 and ALIGN_TOP -60. Other codes leave the popup
        // directly below.
        switch (yGravity) {
            case YGravity.ABOVE:
                offY -= height + anchor.getHeight();
                break;
            case YGravity.ALIGN_BOTTOM:
                offY -= height;
                break;
            case YGravity.CENTER:
                offY -= anchor.getHeight() / 2 + height / 2;
                break;
            case YGravity.ALIGN_TOP:
                offY -= anchor.getHeight();
                break;
            default:
                break;
        }
        // The dim layer is added before showing so it is in place when the popup appears.
        applyDim();
        mPopupWindow.showAsDropDown(anchor, offX, offY);
    }

    /**
     * Places the popup relative to the window holding parent, using standard Gravity flags and no
     * anchor calculations.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow == null) {
            apply();
        }
        applyDim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void applyDim() {
        // Dimming needs an Activity context; with any other context, such as an application
        // context, nothing is dimmed.
        if (mBackgroundDimEnable && mContext instanceof Activity) {
            // A colour layer over the activity's whole window, under the popup's own window.
            ViewGroup root = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
            mDimDrawable = new ColorDrawable(mDimColor);
            mDimDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
            mDimDrawable.setAlpha((int) (255 * mDimValue));
            root.getOverlay().add(mDimDrawable);
        }
    }

    private void clearDim() {
        // Removes the layer from the same root it was added to. Clearing the reference makes a
        // later dismissal skip this step.
        if (mDimDrawable != null && mContext instanceof Activity) {
            ViewGroup root = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
            root.getOverlay().remove(mDimDrawable);
            mDimDrawable = null;
        }
    }
}
