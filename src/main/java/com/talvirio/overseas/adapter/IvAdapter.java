/*
 * Binds BaseAdVo items to single-image rows: each row loads the item's image URL through
 * GlideUtils and opens the item with ADViewUtil when the image is tapped.
 */
package com.talvirio.overseas.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvirio.overseas.ADViewUtil;
import com.talvirio.overseas.R;

import java.util.List;

import me.goldze.mvvmhabit.pojo.BaseAdVo;
import me.goldze.mvvmhabit.utils.GlideUtils;

public class IvAdapter extends BaseQuickAdapter<BaseAdVo, BaseViewHolder> {


    private Activity mActivity;
    public IvAdapter(Activity activity, List<BaseAdVo> data) {
        super(R.layout.core_item_iv, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseAdVo item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtils.loadImageView(mContext, item.getImageUrl(), iv);
        // Opening uses the Activity given to the constructor, not the adapter's context.
        iv.setOnClickListener(v -> {
            ADViewUtil.openByActivity(mActivity, item);
        });
    }
}
