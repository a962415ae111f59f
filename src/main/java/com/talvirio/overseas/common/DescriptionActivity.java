/*
 * Shows the help pages of one reading in a ViewPager, with a "n / total" counter below it.
 * onCreate clamps the requested type and takes the title from a string array indexed by type. It
 * sizes the pager from LearnUtils.imagesOfType(type) and builds each page as a TreeFragment01 for
 * its position and type. The page listener keeps the counter in step with the page the user swipes
 * to.
 */
package com.talvirio.overseas.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.utils.LearnUtils;

/**
 * Help page of a reading: its teaching pictures, one page each, swiped through. The intent's
 * "type" picks the reading: 0 (or none) marriage tree, 1 fortune boat, 2 fortune car, 3 health,
 * 4 temperament.
 */
public class DescriptionActivity extends BaseActivity {

    public static final String TYPE = "type";

    private int type;
    private TextView pageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);
        type = getIntent().getIntExtra(TYPE, 0);
        // Out-of-range types fall back to 0, so the title array and the image lookup below are
        // only ever indexed with 0 to 4.
        if (type < 0 || type > 4) {
            type = 0;
        }
        setTitleContent(getResources().getStringArray(R.array.description_titles)[type], View.GONE, View.GONE);
        setProgressVisibility(View.GONE);

        // count is read once here and shared by the adapter and the counter, so the page total
        // stays fixed while the screen is open.
        final int count = LearnUtils.imagesOfType(type).length;
        pageText = (TextView) findViewById(R.id.description_page);
        ViewPager pager = (ViewPager) findViewById(R.id.description_viewpager);
        // The state adapter destroys pages that leave the screen and keeps only their saved state.
        // With this behaviour only the visible page is resumed.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return TreeFragment01.newInstance(position, type);
            }

            @Override
            public int getCount() {
                return count;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position, count);
            }
        });
        // onPageSelected does not fire for the page shown first, so the counter is set by hand to
        // "1 / count".
        showPage(0, count);
    }

    private void showPage(int position, int count) {
        pageText.setText((position + 1) + " / " + count);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The pending transition is overridden after super, so the close uses the right-push
        // animations instead of the default ones.
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
    }
}
