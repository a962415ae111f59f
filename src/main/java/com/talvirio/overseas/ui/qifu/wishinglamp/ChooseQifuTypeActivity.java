/*
 * Shows the three prayer types as a ViewPager of images with neighbouring pages visible. The type
 * chosen last is placed first, based on the "qifuType" preference. Tapping the centred image saves
 * its type back to that preference and finishes with one of the three type constants as the result
 * code. A touch listener on the container forwards touches to the pager but swallows taps that
 * land beside the centre image, and a page transformer enlarges the page nearest the centre.
 */
package com.talvirio.overseas.ui.qifu.wishinglamp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.utils.ViewUtls;

/**
 * .选择不同类型的祈福方式
 */
public class ChooseQifuTypeActivity extends BaseActivity {

    /**
     * These are returned as activity result codes (301, 302, 303), one per type value 0, 1, 2.
     */
    public static final int IMMORTAL_TYPE = 0x012d, LAMP_TYPE = 0x12e, FO_TYPE = 0x12f;

    private ViewPager mViewPager;

    private RelativeLayout mViewPagerContainer;

    private static int TOTAL_COUNT = 3;
    private int [] types = null;
    private int qifuType = 0;
    private SparseArray<ImageView> imageArray = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_qifu_type);
        // The stored type decides the page order. For example, a stored 1 gives {1,0,2}, so type 1
        // is on page 0, the page shown first and the only one made clickable when created.
        qifuType = SharedPreferencesUtil.getInt(this,"qifuType");
        switch (qifuType) {
            case 1:
                types = new int[]{1,0,2};
                break;
            case 0:
                 types = new int[]{0,1,2};
                break;
            case 2:
                types = new int[]{2,0,1};
                break;
            default:
                break;
        }
        imageArray = new SparseArray<ImageView>();
        ViewUtls.find(this, R.id.base_title_layout01).setVisibility(View.GONE);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPagerContainer = (RelativeLayout) findViewById(R.id.viewPagerContainer);
        // Keeps only the selected page fully opaque and clickable; its direct neighbours are
        // dimmed to 0.8 and made non-clickable.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                mViewPager.getChildAt(position).setAlpha(1);
                mViewPager.getChildAt(position).setClickable(true);

                // The bounds checks keep the neighbour index within the TOTAL_COUNT pages.
                if (position > 0) {
                    mViewPager.getChildAt(position - 1).setAlpha(0.8f);
                    mViewPager.getChildAt(position - 1).setClickable(false);
                }

                if (position < TOTAL_COUNT - 1) {
                    mViewPager.getChildAt(position + 1).setAlpha(0.8f);
                    mViewPager.getChildAt(position + 1).setClickable(false);
                }
            }
                
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        initViewPager();
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setProgressVisibility(View.GONE);
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.halftransparent);
    }

    /**
     * Images are loaded without memory or disc caching; the same options are used for all three
     * pages.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(false).cacheOnDisc(false).build();
    /**
     * width keeps the screen width for the touch listener, while imageWidht holds the width read
     * from the most recently created image view.
     */
    int width = 0,imageWidht = 0;

    private void initViewPager() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Example: a 1080 by 1920 screen gives a pager 540 wide and 1047 tall (1920 * 6 / 11 in
        // integer division).
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width * 5 / 10, height * 6 / 11);
        // Turning off clipping on both the pager and its container lets the neighbouring pages
        // draw outside the pager's narrow bounds.
        mViewPager.setClipChildren(false);
        mViewPagerContainer.setClipChildren(false);
        mViewPager.setLayoutParams(lp);
        mViewPager.setAdapter(new MyPagerAdapter());
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // A limit of 3 keeps all three pages alive, so getChildAt in onPageSelected can reach each
        // neighbour.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageMargin(140);
        this.width = width;
        // The container receives touches over the whole area and forwards them to the pager, so
        // swipes that start beside the pager still move it.
        mViewPagerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only a tap with no horizontal movement is checked. With width 1080 and
                        // imageWidht 540, defaultX is 270, and taps left of 270 or right of 810
                        // are consumed without reaching the pager.
                        if (event.getRawX() - downX == 0) {
                            int defaultX = (ChooseQifuTypeActivity.this.width - imageWidht)/2;
                            if(downX < defaultX){
                                return true;
                            }else if(downX > defaultX + imageWidht){
                                return true;
                            }
                        }
                        break;
                }
                return mViewPager.dispatchTouchEvent(event);
            }
        });
    }

    float downX = 0 ;

    /**
     * Serves TOTAL_COUNT image pages. Each page is built once and kept in imageArray by position,
     * and each page's click handler maps its type to a result code.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return TOTAL_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = null;
            // A view is built only when imageArray has no entry yet at this index; otherwise the
            // stored view is reused and added back to the container.
            if (imageArray == null || imageArray.size() <= position) {
                imageView = new ImageView(ChooseQifuTypeActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The image loaded is chosen by the type at this position, not by the position
                // itself.
                if(types[position] == 2){
                    ImageLoader.getInstance().displayImage("drawable://353239422",imageView,options);
                } else if(types[position] == 0){
                    ImageLoader.getInstance().displayImage("drawable://353239462",imageView,options);
                } else if(types[position] == 1){
                    ImageLoader.getInstance().displayImage("drawable://353240143",imageView,options);
                }
                imageArray.put(position,imageView);
                imageWidht = imageView.getWidth();
            } else {
                imageView = imageArray.get(position);
            }
            // Pages other than the first start dimmed and not clickable, which matches the state
            // onPageSelected sets for a neighbour of page 0.
            if (position != 0) {
                imageView.setAlpha(0.8f);
                imageView.setClickable(false);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A type value outside 0 to 2 would leave type at -1, so the result code would
                    // be -1 and no preference would be written.
                    int type = -1;
                    Intent intent = new Intent();
                    if(types[position] == 2){
                        type = FO_TYPE;
                        SharedPreferencesUtil.putInt(ChooseQifuTypeActivity.this, "qifuType", 2);
                    } else if(types[position] == 0){
                        type = IMMORTAL_TYPE;
                        SharedPreferencesUtil.putInt(ChooseQifuTypeActivity.this, "qifuType", 0);
                    } else if(types[position] == 1){
                        type = LAMP_TYPE;
                        SharedPreferencesUtil.putInt(ChooseQifuTypeActivity.this, "qifuType", 1);
                    }
                    setResult(type,intent);
                    finish();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in imageArray, so instantiateItem
            // can reuse it.
            container.removeView((ImageView) object);
        }
    }

    /**
     * Scales each page by its distance from the centre: 1.2 at the centre, falling linearly to 1.0
     * at one page away, and 1.0 beyond that.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 1.0f;
        private static final float MAX_SCALE = 1.2f;

        @Override
        public void transformPage(View view, float position) {
            if (position < -1) {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            } else if (position <= 1) {
                // For example, position 0.5 gives (1.2 - 1.0) * 0.5 + 1.0 = 1.1.
                float scaleFactor = (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position)) + MIN_SCALE;
                view.setScaleX(scaleFactor);
                if (position > 0) {
                    // Pages to the right shift left by twice the scale factor in pixels and pages
                    // to the left shift right by the same amount, pulling them slightly toward the
                    // centre.
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    view.setTranslationX(scaleFactor * 2);
                }
                view.setScaleY(scaleFactor);
            } else {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Drops each stored image before the array is cleared and set to null, and only then lets
        // the activity finish.
        for (int i = 0; i < imageArray.size(); i++) {
            imageArray.get(i).setImageBitmap(null);
            imageArray.get(i).setImageResource(0);
        }
        imageArray.clear();
        imageArray = null;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests garbage collection after the activity is destroyed.
        System.gc();
    }
}
