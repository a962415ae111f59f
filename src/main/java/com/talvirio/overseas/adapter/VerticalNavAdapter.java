/*
 * Binds BaseAdVo entries to core_item_vertical_nav rows through BaseQuickAdapter, which inflates
 * the layout and calls convert for each row.
 */
package com.talvirio.overseas.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvirio.overseas.R;

import java.util.List;

import me.goldze.mvvmhabit.pojo.BaseAdVo;
import me.goldze.mvvmhabit.utils.GlideUtils;

public class VerticalNavAdapter extends BaseQuickAdapter<BaseAdVo, BaseViewHolder> {

    public VerticalNavAdapter(@Nullable List<BaseAdVo> data) {
        super(R.layout.core_item_vertical_nav, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseAdVo item) {
        ImageView imageView = helper.getView(R.id.iv);
        // The image at the entry's URL is loaded into the iv view through GlideUtils, and the
        // entry's name goes into tv.
        GlideUtils.loadImageView(mContext, item.getImageUrl(), imageView);
        helper.setText(R.id.tv, item.getName());
    }
}
