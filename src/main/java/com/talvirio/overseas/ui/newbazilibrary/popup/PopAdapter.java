/*
 * Binds each GroupVo to a dropdown row with its name and an icon view. In showType 2 the name is
 * followed by the group's count in brackets when the group's logo value is not negative. The icon
 * view is shown or hidden according to whether the item carries an image id.
 */
package com.talvirio.overseas.ui.newbazilibrary.popup;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvirio.overseas.R;

import java.util.List;

import me.goldze.mvvmhabit.pojo.GroupVo;

/**
 * Rows of the group dropdown: the group's icon (when it has one) and its name. showType 2 adds
 * the record count after the name of ordinary groups (groupLogo >= 0); the computed groups
 * (recently added, birthdays) and the "custom group" row show their name only.
 */
public class PopAdapter extends BaseQuickAdapter<GroupVo, BaseViewHolder> {

    /**
     * Fixed at construction; only the value 2 changes the row text.
     */
    private final int showType;

    public PopAdapter(int layoutResId, List<GroupVo> data, int showType) {
        super(layoutResId, data);
        this.showType = showType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupVo item) {
        String name = item.getGroupName();
        if (showType == 2 && item.getGroupLogo() >= 0) {
            // E.g. a name "Family" with count 12 becomes "Family(12)", while a logo of -1 keeps
            // "Family".
            name = name + "(" + item.getlCount() + ")";
        }
        helper.setText(R.id.tv_pop_name, name);
        helper.setGone(R.id.iv_pop_icon, item.getImageId() != 0);
        // An image id of 0 means no icon, so no resource is looked up.
        if (item.getImageId() != 0) {
            ((ImageView) helper.getView(R.id.iv_pop_icon)).setImageResource(item.getImageId());
        }
    }
}
