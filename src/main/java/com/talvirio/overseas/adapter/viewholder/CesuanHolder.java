/*
 * Holder for a CesuanBean row that shows its title and description; callers can also hide the view
 * with id view and recolor the title.
 */
package com.talvirio.overseas.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.CesuanBean;
import com.talvirio.overseas.utils.ViewUtls;

public class CesuanHolder extends BaseViewHolder<CesuanBean> {

    private TextView tvTitle, tvDes;

    private View view;

    public CesuanHolder(View itemView) {
        super(itemView);

        tvTitle = (TextView) ViewUtls.find(itemView, R.id.tv_title);
        tvDes = (TextView) ViewUtls.find(itemView, R.id.tv_des);
        view = ViewUtls.find(itemView, R.id.view);
    }

    @Override
    public void bindViewHolder(CesuanBean item) {
        tvTitle.setText(item.title);
        tvDes.setText(item.des);
    }

    public void setViewGone() {
        view.setVisibility(View.GONE);
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException on a string it cannot parse.
     */
    public void setTitleColor(String color) {
        tvTitle.setTextColor(Color.parseColor(color));
    }
}
