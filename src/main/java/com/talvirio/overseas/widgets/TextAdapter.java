/*
 * Binds a list of strings to rows of a caller-chosen item layout, writing each string into that
 * layout's R.id.tv_text view.
 */
package com.talvirio.overseas.widgets;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvirio.overseas.R;

import java.util.List;

/**
 * A grid of plain text items (e.g. suggested question titles): each row shows its string in
 * R.id.tv_text of the given item layout.
 */
public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TextAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each row's string goes unchanged into tv_text.
        helper.setText(R.id.tv_text, item);
    }
}
