/*
 * Builds a row of tappable title labels inside a horizontal scroll strip and keeps exactly one of
 * them highlighted. The constructor fills the layout and highlights the first title. A tap
 * highlights through setTitleBg before telling the listener, and the screen calls setTitleBg
 * itself when its pages change, so both paths share one highlighting routine.
 */
package com.talvirio.overseas.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.overseas.R;

/**
 * A strip of category titles in a horizontal scroll view: one TextView per title is added to the
 * given layout. Tapping a title highlights it and tells the screen (selectTitleItem); the screen
 * calls setTitleBg when its pages move, and the highlighted title is scrolled into view.
 */
public class HorizontTitleUtils {

    /** The screen that owns the strip, told which title was tapped. */
    public interface HorizontTitleInterface {
        void selectTitleItem(int positon);
    }

    private final Context context;
    private final HorizontalScrollView scrollView;
    private final LinearLayout layout;
    private final HorizontTitleInterface listener;
    /**
     * One label per title, indexed like the titles array; setTitleBg walks it to repaint every
     * label.
     */
    private final TextView[] titleViews;

    public HorizontTitleUtils(Context context, HorizontalScrollView scrollView, LinearLayout layout,
                              String[] titles, HorizontTitleInterface listener) {
        this.context = context;
        this.scrollView = scrollView;
        this.layout = layout;
        this.listener = listener;
        this.titleViews = new TextView[titles.length];
        int padding = UnitConverterUtils.dip2px(context, 12);
        // The layout is cleared first, so building a second strip on the same layout replaces the
        // old labels instead of adding to them.
        layout.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView text = new TextView(context);
            text.setText(titles[i]);
            text.setGravity(Gravity.CENTER);
            text.setPadding(padding, 0, padding, 0);
            // Copied into a final local so that each click listener keeps its own index.
            final int position = i;
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTitleBg(position);
                    if (HorizontTitleUtils.this.listener != null) {
                        HorizontTitleUtils.this.listener.selectTitleItem(position);
                    }
                }
            });
            layout.addView(text, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            titleViews[i] = text;
        }
        // With an empty titles array, the loop in setTitleBg runs zero times and the range check
        // skips scrolling.
        setTitleBg(0);
    }

    /** Highlights title position (the others go back to normal) and scrolls it into view. */
    public void setTitleBg(int position) {
        for (int i = 0; i < titleViews.length; i++) {
            boolean selected = i == position;
            titleViews[i].setSelected(selected);
            titleViews[i].setTextColor(context.getResources().getColor(
                    selected ? R.color.info_title_selected : R.color.info_title_normal));
        }
        // An out-of-range position such as -1 leaves every label unselected and does not scroll.
        if (position >= 0 && position < titleViews.length) {
            final TextView selectedView = titleViews[position];
            // Posted so that it runs after layout, when getLeft and the widths hold real values
            // rather than 0.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // Centres the label in the strip. A label at left 600 and 200 wide, in a strip
                    // 1080 wide, gives 600 - 440 = 160. Math.max stops labels near the start from
                    // asking for a negative scroll.
                    int x = selectedView.getLeft() - (scrollView.getWidth() - selectedView.getWidth()) / 2;
                    scrollView.smoothScrollTo(Math.max(0, x), 0);
                }
            });
        }
    }
}
