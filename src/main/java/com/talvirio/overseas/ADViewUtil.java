/*
 * Builds the Android views for the app's ad and recommendation modules from lists of BaseAdVo
 * entries, and opens an entry's destination when it is tapped. getADView is the dispatcher: it
 * matches the requested module type against each entry's getAdType() and hands the matching entry
 * to one of the layout builders (three images, one big plus two small, one big plus three small, a
 * four-column grid, paged navigation, a banner or a single image link). Most builders inflate a
 * layout, keep only entries whose start and end times pass TimeUtil.isEffectiv, and bind images
 * and titles. Every click handler goes through openByActivity, which picks between the in-app web
 * page and Constant.openByActivity.
 */
package com.talvirio.overseas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvirio.overseas.adapter.MyRecomPagerAdapter;
import com.talvirio.overseas.adapter.RecommendTypeAdapter;
import com.talvirio.overseas.adapter.RecommendTypeAdapter2;
import com.talvirio.overseas.adapter.RecommendTypeAdapter3;
import com.talvirio.overseas.adapter.RoundImageAdapter;
import com.talvirio.overseas.adapter.VerticalNavAdapter;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyGridLayoutManager;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.widgets.AutoHeightViewPager;
import com.talvirio.overseas.widgets.AutoSwitchView;
import com.talvirio.overseas.widgets.MyPageIndicator;
import com.talvirio.overseas.widgets.ViewPagerAdapter;
import com.talvirio.overseas.widgets.WrapContentHeightViewPager;
import com.talvirio.overseas.wxapi.ModeSwitchAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.pojo.BaseAdVo;
import me.goldze.mvvmhabit.utils.GlideRoundTransform;
import me.goldze.mvvmhabit.utils.GlideUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;

import selnovio.com.mylibrary.urils.GridSpacingItemDecoration;
import selnovio.com.mylibrary.urils.UnitConverterUtils;

public class ADViewUtil {

    /**
     * Each constant is compared with the module type a caller asks for and with each entry's
     * getAdType(), so it must equal the type string carried in the ad data.
     */
    public static final String AppModule="AppModule";
    public static final String AppModule2="AppModule2";
    public static final String IndexModule1="IndexModule1";//三围图
    public static final String IndexModule2="IndexModule2";
    public static final String IndexModule3="IndexModule3";
    public static final String AppBanner="AppBanner";
    public static final String ImageLink="ImageLink";
    public static final String ListImageWordLink="ListImageWordLink";//ListImageWordLink:列表广告


    /**
     * Returns a view for one module type; the key only matters for AppModule, where it chooses
     * between the two navigation lists and the four-small grid. Each branch loops over every entry
     * and reassigns the result on each match, so when several entries match, the last one decides
     * the view.
     */
    public static View getADView(final Activity mActivity, String mAppModule,String key, List<BaseAdVo> mToolsRecommendModuleList ) {
        View mView = new View(mActivity);
        // A null or empty list gives an empty RelativeLayout. A non-empty list with no matching
        // entry instead falls through to the bare View created above.
        if (mToolsRecommendModuleList == null||mToolsRecommendModuleList.size()==0) {
            return new RelativeLayout(mActivity);
        }
        if (AppModule.equals(mAppModule)) {
            // For a keyed navigation module the items come from two levels down: the matching
            // entry's first ad, then that ad's own list. If either level is null or empty, the
            // bare View is kept.
            if ("NavExpert".equals(key)) {

                for (BaseAdVo vo : mToolsRecommendModuleList) {
                    if (AppModule.equals(vo.getAdType())&&"NavExpert".equals(vo.getKey())) {//主工具
                        List<BaseAdVo> mAdVo= vo.getAdList();
                        if (mAdVo != null && mAdVo.size() > 0) {
                            mAdVo.get(0).getList();
                            List<BaseAdVo> list = mAdVo.get(0).getList();
                            if(list != null && list.size()>0){
                                mView = getADNavigationView(mActivity,list);
                            }
                        }

                    }
                }

            }else if ("NavMember".equals(key)){
                for (BaseAdVo vo : mToolsRecommendModuleList) {
                    if (AppModule.equals(vo.getAdType())&&"NavMember".equals(vo.getKey())) {//主工具
                        List<BaseAdVo> mAdVo= vo.getAdList();
                        if (mAdVo != null && mAdVo.size() > 0) {
                            List<BaseAdVo> list = mAdVo.get(0).getList();
                            if(list != null && list.size()>0){
                                mView = getADNavigationView(mActivity,list);
                            }
                        }

                    }
                }
            }else{
                // With any other key, every AppModule entry is turned into a four-column grid, and
                // only the last one built is returned.
                for (BaseAdVo vo : mToolsRecommendModuleList) {
                    if (AppModule.equals(vo.getAdType())) {//主工具
                        mView = getFourSmallView(mActivity, vo);
                    }
                }
            }

        } else if (AppModule2.equals(mAppModule)) {
            for (BaseAdVo vo : mToolsRecommendModuleList) {
                if (AppModule2.equals(vo.getAdType())) {//主工具
                    mView = getFourSmallView(mActivity, vo);
                }
            }
        } else if (IndexModule1.equals(mAppModule)) {
            for (BaseAdVo vo : mToolsRecommendModuleList) {
                if (IndexModule1.equals(vo.getAdType())) {//三围图
                    mView = getThreeFiguresView(mActivity, vo);
                }
            }
        } else if (IndexModule2.equals(mAppModule)) {
            for (BaseAdVo vo : mToolsRecommendModuleList) {
                if (IndexModule2.equals(vo.getAdType())) {
                    mView = getOneBigToTwoSmallView(mActivity, vo);
                }
            }
        } else if (IndexModule3.equals(mAppModule)) {
            for (BaseAdVo vo : mToolsRecommendModuleList) {
                if (IndexModule3.equals(vo.getAdType())) {
                    mView = getOneBigToThreeSmallView(mActivity, vo);
                }
            }
        }else if(AppBanner.equals(mAppModule)){
            for (BaseAdVo vo : mToolsRecommendModuleList) {
                if (AppBanner.equals(vo.getAdType())) {
                    mView = getADBannerView(mActivity, vo);
                }
            }
        }else if(ImageLink.equals(mAppModule)){
            for (BaseAdVo vo : mToolsRecommendModuleList) {
                if (ImageLink.equals(vo.getAdType())) {
                    mView = getADImageLinkView(mActivity, vo);
                }
            }
        }

        // Module types without a branch here, and lists with no matching entry, return the bare
        // View, which has no content.
        return mView;
    }


    /**
     * Fills a fixed three-image layout from the module's ad list. Each ad that is currently
     * effective sets the title and up to three images, so a later effective ad overwrites what an
     * earlier one set.
     */
    public static View getThreeFiguresView(final Activity mActivity, final BaseAdVo mIndexModule) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.core_content_type1, null);
        TextView module_title = (TextView)view. findViewById(R.id.module_title);
        ImageView iv_image1 = (ImageView)view. findViewById(R.id.iv_image1);
        ImageView iv_image2 = (ImageView)view. findViewById(R.id.iv_image2);
        ImageView iv_image3 = (ImageView)view. findViewById(R.id.iv_image3);
        if (mIndexModule != null && mIndexModule.getAdList() != null) {
            List<BaseAdVo> mList = mIndexModule.getAdList();
            for (BaseAdVo mBaseAdVo : mList) {
                try {
                    // Ads whose time window is not current are skipped entirely and leave the
                    // layout untouched.
                    if (TimeUtil.isEffectiv(mBaseAdVo.getStartTime(), mBaseAdVo.getEndTime())) {
                        module_title.setText(mBaseAdVo.getTitle());
                        List<BaseAdVo> List = mBaseAdVo.getList();
                        // The list is read by position: with two items only the first two images
                        // are loaded and get click handlers, and the third keeps whatever the
                        // layout defines.
                        if (List.size() > 0) {
                            final BaseAdVo mVo = List.get(0);
                            GlideUtils.loadImageView(mActivity, mVo.getImageUrl(), iv_image1,12);
                            iv_image1.setOnClickListener(v -> openByActivity(mActivity, mVo));
                        }
                        if (List.size() > 1) {
                            final BaseAdVo mVo = List.get(1);
                            GlideUtils.loadImageView(mActivity, mVo.getImageUrl(), iv_image2,12);
                            iv_image2.setOnClickListener(v -> openByActivity(mActivity, mVo));
                        }
                        if (List.size() > 2) {
                            final BaseAdVo mVo = List.get(2);
                            GlideUtils.loadImageView(mActivity, mVo.getImageUrl(), iv_image3,12);
                            iv_image3.setOnClickListener(v -> openByActivity(mActivity, mVo));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return view;
    }

    //第二种样式 一大两小
    public static View getOneBigToTwoSmallView(final Activity mActivity, final BaseAdVo mIndexModule) {
        // Builds the big-image area plus a two-column grid of small images for each effective ad,
        // again with the last effective ad winning. The big images come from getBigImageList() and
        // the grid items from getSmallImageList().
        View view = LayoutInflater.from(mActivity).inflate(R.layout.core_content_type2, null);
        TextView module_title = (TextView)view. findViewById(R.id.module_title);
        RelativeLayout rl_banner = (RelativeLayout)view. findViewById(R.id.rl_banner);
        AutoSwitchView viewPage = (AutoSwitchView)view. findViewById(R.id.viewPage);//一个viewpager
        ImageView ad_image = (ImageView)view. findViewById(R.id.ad_image);//单独的一个图片
        MyPageIndicator pagerIndicator = (MyPageIndicator)view. findViewById(R.id.pageindicator);
        RecyclerView recyclerView = (RecyclerView)view. findViewById(R.id.recyclerView);
        if (mIndexModule != null && mIndexModule.getAdList() != null) {
            List<BaseAdVo> list = mIndexModule.getAdList();
            for (BaseAdVo mBaseAdVo : list) {
                try {
                    if (TimeUtil.isEffectiv(mBaseAdVo.getStartTime(), mBaseAdVo.getEndTime())) {
                        module_title.setText(mBaseAdVo.getTitle());
                        // Exactly one big image is shown as a static picture. Zero or two or more
                        // go to the switching pager, so three images give a pager with three
                        // pages.
                        List<BaseAdVo> mBannerList = mBaseAdVo.getBigImageList();//大图部分

                        if(mBannerList.size()==1){//一张大图，不切换
                            viewPage.setVisibility(View.GONE);
                            ad_image.setVisibility(View.VISIBLE);
                            final BaseAdVo mVo = mBannerList.get(0);
                            GlideUtils.loadImageView(mActivity, mVo.getImageUrl(), ad_image,12);
                            ad_image.setOnClickListener(v -> {
                                // This single-image path checks for a network connection before
                                // opening and shows a toast instead when there is none.
                                if (!CheckNet.isNetworkConnected(mActivity)) {
                                    Toast.makeText(mActivity, "没有可用的网络连接，请检查网络设置", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                openByActivity(mActivity, mVo);
                            });

                        }else{
                            viewPage.setVisibility(View.VISIBLE);
                            ad_image.setVisibility(View.GONE);
                            viewPage.setAdapter(new ModeSwitchAdapter(mActivity, mBannerList, "main_mode"));
                        }



                        // With no big images, the whole banner row is hidden so only the title and
                        // the grid remain.
                        if(mBannerList==null||mBannerList.size()==0){
                            rl_banner.setVisibility(View.GONE);
                        }
                        List<BaseAdVo> List = mBaseAdVo.getSmallImageList();

                        // Vertical scrolling is turned off so the grid takes its full height
                        // inside whatever scrolling parent holds this view.
                        MyGridLayoutManager lm = new MyGridLayoutManager(mActivity,2) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        lm.setAutoMeasureEnabled(true);
                        recyclerView.setLayoutManager(lm);
                        final RecommendTypeAdapter adapter;
                        recyclerView.setAdapter(adapter = new RecommendTypeAdapter(mActivity, List));
                        adapter.setOnItemClickListener((itemView, position, extra) -> {
                            // The click position indexes the same small-image list that the
                            // adapter was given.
                            openByActivity(mActivity, List.get(position));
                        });
                        // Spacing is 12dp between columns and 7dp between rows, converted to
                        // pixels for the current screen density.
                        int spacing = UnitConverterUtils.dip2px(mActivity, 12);//列宽
                        int spacing2 = UnitConverterUtils.dip2px(mActivity, 7);//行宽
                        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing,spacing2, false));
                        // The page indicator is hidden, but still takes its space, when there is
                        // at most one big image, since nothing switches.
                        if(mBannerList.size()<=1){
                            pagerIndicator.setVisibility(View.INVISIBLE);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Both returns hand back the same inflated view; here it has been filled from the ad
            // list.
            return view;
        }
        // When the module or its ad list is null, the inflated layout is returned without content.
        return view;
    }
    //第三种样式 一大三小
    public static View getOneBigToThreeSmallView(final Activity mActivity, final BaseAdVo mIndexModule) {
        // Shows the first item of each effective ad's list as the big image and the remaining
        // items in a three-column grid. Later effective ads overwrite earlier ones.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.core_content_type3, null);
        TextView module_title = (TextView)view. findViewById(R.id.module_title);
        ImageView iv_image = (ImageView)view. findViewById(R.id.iv_image);
        RecyclerView recyclerView = (RecyclerView)view. findViewById(R.id.recyclerView);
        if (mIndexModule != null && mIndexModule.getAdList() != null) {
            List<BaseAdVo> mList = mIndexModule.getAdList();
            for (BaseAdVo mBaseAdVo : mList) {
                try {
                    if (TimeUtil.isEffectiv(mBaseAdVo.getStartTime(), mBaseAdVo.getEndTime())) {
                        module_title.setText(mBaseAdVo.getTitle());
                        // The list is copied so that removing the big item below does not change
                        // the list held by the ad object.
                        final List<BaseAdVo> List = new ArrayList<>(mBaseAdVo.getList());
                        // An empty list throws here; the catch below skips the ad, although its
                        // title has already been set.
                        final BaseAdVo mVo = List.get(0);
                        GlideUtils.loadImageView(mActivity, mVo.getImageUrl(), iv_image,12);
                        iv_image.setOnClickListener(v -> {
                            openByActivity(mActivity, mVo);
                        });
                        // This removes the big image's item from a copy of the entry's list. Grid
                        // positions then index the remaining items.
                        List.remove(0);
                        // Example: a list of four items puts item 0 in the big image and items 1
                        // to 3 at grid positions 0 to 2, which the click handler looks up in this
                        // shortened copy.
                        GridLayoutManager lm_three = new GridLayoutManager(mActivity,3);
                        lm_three.setAutoMeasureEnabled(true);
                        recyclerView.setLayoutManager(lm_three);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        final RecommendTypeAdapter2 adapter;
                        recyclerView.setAdapter(adapter = new RecommendTypeAdapter2(mActivity, List));
                        adapter.setOnItemClickListener((itemView, position, extra) -> {
                            BaseAdVo b = List.get(position);
                            openByActivity(mActivity, b);
                        });
                        // 15dp of spacing between the three columns, converted to pixels.
                        int spacing = UnitConverterUtils.dip2px(mActivity, 15);//列宽
                        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
                        recyclerView.setNestedScrollingEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return view;
    }



    //第四种样式 四小
    public static View getFourSmallView(final Activity mActivity, final BaseAdVo mIndexModule) {
        // Lays out each effective ad's whole list as a four-column grid with its title. The last
        // effective ad decides what is shown.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.core_content_type4, null);
        TextView module_title = (TextView)view. findViewById(R.id.module_title);
        RecyclerView recyclerView = (RecyclerView)view. findViewById(R.id.recyclerView);
        if (mIndexModule != null && mIndexModule.getAdList() != null) {
            List<BaseAdVo> mList = mIndexModule.getAdList();
            for (BaseAdVo mBaseAdVo : mList) {
                try {
                    if (TimeUtil.isEffectiv(mBaseAdVo.getStartTime(), mBaseAdVo.getEndTime())) {
                        module_title.setText(mBaseAdVo.getTitle());
                        final List<BaseAdVo> List = mBaseAdVo.getList();
                        MyGridLayoutManager lm_three = new MyGridLayoutManager(mActivity,4);
                        lm_three.setAutoMeasureEnabled(true);
                        recyclerView.setLayoutManager(lm_three);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        final RecommendTypeAdapter3 adapter;
                        recyclerView.setAdapter(adapter = new RecommendTypeAdapter3(mActivity, List));
                        adapter.setOnItemClickListener((itemView, position, extra) -> {
                            // Positions index the list passed to the adapter, so the tapped cell
                            // opens the matching entry.
                            BaseAdVo b = List.get(position);
                            openByActivity(mActivity, b);
                        });
                        int spacing = UnitConverterUtils.dip2px(mActivity, 15);//列宽
                        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return view;
    }


    /**
     * 导航
     */
    public static View getADNavigationView(final Activity mActivity, final List<BaseAdVo> mlist) {
        // Builds the paged navigation view from an item list, using two pagers: vp with
        // ViewPagerAdapter and viewpager with MyRecomPagerAdapter. A null or empty list returns
        // the inflated layout without adapters.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.core_adview_1, null);
        MyPageIndicator pagerIndicator = (MyPageIndicator)view. findViewById(R.id.pageindicator);
        AutoHeightViewPager vp = (AutoHeightViewPager)view. findViewById(
            R.id.vp);
        WrapContentHeightViewPager viewpager = (WrapContentHeightViewPager)view. findViewById(R.id.viewpager);
        if (mlist == null) {
            return view;
        }
        if (mlist.size() > 0) {
            // Page count at ten items per page, rounded up: 23 items give ceil(2.3) = 3 pages for
            // the second pager.
            int tpmCount = (int) Math.ceil((double) mlist.size() / (double) 10);
            // The indicator gets two dots for more than ten items and one otherwise, so it never
            // shows more than two.
            pagerIndicator.InitIndicatorItems(mlist != null && mlist.size() > 10 ? 2 : 1);
            vp.setAdapter(new ViewPagerAdapter(mActivity, mlist));
            vp.setOffscreenPageLimit(2);
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(final int position) {
                    // Heights by list size using integer division: with 8 items on page 1, 8/2 - 5
                    // < 0 gives 100dp. With 14 items on page 1, 14/2 = 7 is not above 10, so it
                    // gives 200dp. Only from 22 items does a page after the first wrap its
                    // content.
                    if(mlist.size()>5&& position==0){
                        vp.getLayoutParams().height = ConvertUtils.dp2px(200);
                    }else if((mlist.size()/2-5)<0){
                        vp.getLayoutParams().height = ConvertUtils.dp2px(100);
                    }else {
                        if((mlist.size()/2) > 10){
                            vp.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }else{
                            vp.getLayoutParams().height = ConvertUtils.dp2px(200);
                        }
                    }
                    // The height is changed on the existing layout params, so requestLayout is
                    // needed for the pager to be measured again.
                    vp.requestLayout();
                    // With two dots, the dot not selected is 0 when on page 1 and 1 on any other
                    // page.
                    int i= position==1 ? 0:1;
                    pagerIndicator.onPageSelected(position);
                    pagerIndicator.onPageUnSelected(i);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The first dot is marked selected up front because onPageSelected is not called for
            // the initial page.
            pagerIndicator.onPageSelected(0);
            viewpager.setClipChildren(false);
            viewpager.setAdapter(new MyRecomPagerAdapter(mActivity, tpmCount, mlist));
            viewpager.setOffscreenPageLimit(2);
            viewpager.setPageMargin(0);
        }
        return view;
    }

    //图片链接
    public static View getADImageLinkView(final Activity mActivity, final BaseAdVo mIndexModule) {
        // Starts as an empty View, which is returned when no ad is effective or every effective ad
        // fails.
        View view=new View(mActivity);
        if (mIndexModule != null && mIndexModule.getAdList() != null) {
            List<BaseAdVo> mList = mIndexModule.getAdList();
            for (BaseAdVo mBaseAdVo : mList) {
                try {
                    if (TimeUtil.isEffectiv(mBaseAdVo.getStartTime(), mBaseAdVo.getEndTime())) {
                        // Each effective ad inflates a fresh layout and replaces the previous one,
                        // so only the last effective ad is shown.
                        view = LayoutInflater.from(mActivity).inflate(R.layout.core_ad_view, null);
                        ImageView ad_image = (ImageView) view.findViewById(R.id.ad_image);
                        // Only the first item of the ad's list is used. An empty or null list
                        // throws and is caught below, leaving the earlier view in place.
                        final BaseAdVo mVo = mBaseAdVo.getList().get(0);
                        GlideUtils.loadImageView(mActivity, mVo.getImageUrl(), ad_image);
                        ad_image.setOnClickListener(v -> openByActivity(mActivity, mVo));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return view;
    }


    /***
     * 列表广告
     */

    public static View getVerticalNavView(final Activity mActivity,final List<BaseAdVo> list) {
        // Builds a four-column grid of the given items in a RecyclerView created in code, with
        // full width and its height set to wrap its content. It does not inflate a layout.
        VerticalNavAdapter adapter = new VerticalNavAdapter(list);
        RecyclerView mRecyclerView = new RecyclerView(mActivity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecyclerView.setLayoutParams(lp);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The tapped position indexes the same list the adapter was built from.
        adapter.setOnItemClickListener(
            (adapter1, view, position) -> openByActivity(mActivity, list.get(position)));
        return mRecyclerView;
    }



    //自定义banner影响viewpager左右滑动
    public static View getADBannerView(final Activity mActivity,final BaseAdVo mIndexModule) {
        // Builds a rounded-image banner sized to the aspect ratio of its first image. Only the
        // first ad in the module's list is used, and its item list supplies the banner pages.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.core_view_banner, null);
        Banner mBanner = (Banner)view. findViewById(R.id.mybanner);
        // Interception is switched off before the data checks, but when the data is missing a
        // separate empty RelativeLayout is returned and this banner is discarded.
        mBanner.setIntercept(false);
        if(mIndexModule == null || mIndexModule.getAdList() == null||mIndexModule.getAdList().size()==0){
            return new RelativeLayout(mActivity);
        }
        BaseAdVo Module =mIndexModule.getAdList().get(0);
        final List<BaseAdVo> mList = Module.getList();
        if(mList==null||mList.size()==0){
            return new RelativeLayout(mActivity);
        }
        // The first image is loaded as a bitmap, center-cropped and rounded, only so that its
        // width and height can size the banner.
        Glide.with(mActivity) .load(mList.get(0).getImageUrl())
            .asBitmap()
            .transform(new BitmapTransformation[]{new CenterCrop(mActivity),new GlideRoundTransform(mActivity, 12)}) .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int mWidth = ScreenUtils.getScreenWidth();
                    KLog.e("图片宽高："+width+"/"+height+"/"+mList.get(0).getImageUrl());
                    ViewGroup.LayoutParams lp = mBanner.getLayoutParams();
                    // Height keeps the image ratio over the screen width minus 30dp. For a 750x300
                    // image on a 1080px screen where 30dp is 90px, the height is 300/750 * 990 =
                    // 396px.
                    lp.height = (int) (height / (float)width * (mWidth - ConvertUtils.dp2px(30)));
                    lp.width = mWidth;
                    mBanner.setLayoutParams(lp);
                    // The 15dp padding on each side makes the content area exactly the screen
                    // width minus 30dp, which matches the width used for the height.
                    mBanner.setPadding(ConvertUtils.dp2px(15),0,ConvertUtils.dp2px(15),0);
                    // The adapter, indicator and click listener are attached only inside this
                    // callback, so the banner has no pages until the first image has been
                    // delivered.
                    RoundImageAdapter bannerImageAdapter = new RoundImageAdapter(mList,mActivity);
                    CircleIndicator mCircleIndicator = new CircleIndicator(mActivity);
                    mBanner.setAdapter(bannerImageAdapter).setIndicator(mCircleIndicator);
                    mBanner.setOnBannerListener((data, position) -> {
                        BaseAdVo vo= mList.get(position);
                        openByActivity(mActivity, vo);
                    });
                }
            });

        return view;
    }


    /**
     * Opens what an ad entry points to. Link and H5 types open WebViewActivity with the URL and
     * full-screen flag; every other type is passed on to Constant.openByActivity.
     */
    public static void openByActivity(final Activity mActivity, final BaseAdVo mVo) {
        if (mVo == null) return;
        // A null entry or an empty type does nothing, so entries without a type cannot be opened.
        if (StringUtils.isEmpty(mVo.getType())) return;

        int full=mVo.FullScreen;
        if(mVo.Type.equals("Link")||mVo.Type.equals("H5")){
            Intent i = new Intent(mActivity, WebViewActivity.class);
            i.putExtra("url_str",mVo.LinkUrl);
            i.putExtra("fullScreen",full);
            mActivity.startActivity(i);
            // The custom slide-in and slide-out animations replace the default activity
            // transition.
            mActivity.overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
        }else{
            // A null link URL is passed on as an empty string.
            Constant.openByActivity(mActivity, mVo.Type, mVo.LinkUrl == null ? "" : mVo.LinkUrl);
        }


    }


}
