/*
 * Supplies the pages of an auto-looping banner from a list of ad records. The looping base class
 * asks for the page count and for each page's view. Each view is a freshly inflated item. GIF ads
 * are played from a file cached under the "images" directory, or handed to BitmapUtil along with
 * that target file. Other ads load through Universal Image Loader with rounded corners. Tapping a
 * page opens its ad through ADViewUtil.
 */
package com.talvirio.overseas.wxapi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.talvirio.overseas.ADViewUtil;
import com.talvirio.overseas.R;
import com.talvirio.overseas.widgets.loopswitch.AutoLoopSwitchBaseAdapter;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.goldze.mvvmhabit.pojo.BaseAdVo;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import selnovio.com.mylibrary.urils.BitmapUtil;
import selnovio.com.mylibrary.urils.UnitConverterUtils;

public class ModeSwitchAdapter extends AutoLoopSwitchBaseAdapter {

    private List<BaseAdVo> mlist;
    private Activity mContext;
    private String uMengTag = "";
    /**
     * Only the three-argument constructor builds this; after the no-argument constructor, it and
     * the list and context fields stay null.
     */
    DisplayImageOptions options;


    public ModeSwitchAdapter() {
        super();
    }

    public ModeSwitchAdapter(Activity context, List<BaseAdVo> list, String uMengTag) {
        super();
        this.mContext = context;
        this.mlist = list;
        this.uMengTag = uMengTag;
        // Converting 12 dp to pixels keeps the corner radius the same physical size on any screen
        // density.
        int radius = UnitConverterUtils.dip2px(context,12);
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.core_mall_cbg) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.core_mall_cbg)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.core_mall_cbg) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .displayer(new RoundedBitmapDisplayer(radius))
                .build();
    }

    @Override
    public int getDataCount() {
        // A null list counts as an empty banner, so the base class gets 0 pages instead of an
        // exception.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public void updateView(View view, int position) {
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public View getView(final int position) {
        // A new view is inflated on every call, with no recycling; passing a null parent means the
        // layout is not attached here.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.core_main_banner_item, null);
        GifImageView ad_image = (GifImageView) convertView.findViewById(R.id.ad_image);
        ad_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // getItem returns null outside 0 to count-1, so the position passed in must already be in
        // range before getIsGif is read.
        final BaseAdVo vo = (BaseAdVo) getItem(position);
        if (vo.getIsGif() == 1) {
            try {
                File fileDir = BitmapUtil.getFilesDir(mContext, "images");
                // The cache file name is the last path segment of the URL: for example,
                // ".../ad/spring.gif" maps to "spring.gif" inside the images directory.
                String[] urls = vo.getImageUrl().split("/");
                File file = new File(fileDir,urls[urls.length - 1]);
                // A GIF already on disk is decoded directly; the GifDrawable constructor can throw
                // IOException, which the catch below only logs.
                if (file.exists()) {
                    ad_image.setImageDrawable(new GifDrawable(file.getAbsolutePath()));
                } else {
                    BitmapUtil.displayImage(vo.getImageUrl(), file, ad_image);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ImageLoader.getInstance().displayImage(vo.getImageUrl(), ad_image, options);
        }
        // The listener captures the final vo, so every page opens its own ad record.
        ad_image.setOnClickListener(view -> ADViewUtil.openByActivity(mContext,vo));
        return convertView;
    }

    /***
     * 获取当前数据对象
     */
    @Override
    public Object getItem(int position) {
        // Any index outside 0 to getDataCount()-1 returns null, including every index when the
        // list is null.
        if (position < 0 || position >= getDataCount())
            return null;
        return mlist.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
