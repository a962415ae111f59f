/*
 * Fills a row of up to three title and description pairs from a WuxingBean. The content string
 * holds segments separated by |, each written as title:description; type 3 shows three pairs plus
 * the three extra views, type 2 shows two and hides the third pair and those views.
 */
package com.talvirio.overseas.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.WuxingBean;
import com.talvirio.overseas.utils.ViewUtls;

/**
 * 五行分析
 *
 */

public class WuxingHolder extends BaseViewHolder<WuxingBean> {

    private TextView tvTitle, tvDes, tvTitle2, tvDes2, tvTitle3, tvDes3;

    private View view, view1, view2;

    public WuxingHolder(View itemView) {
        super(itemView);

        tvTitle = (TextView) ViewUtls.find(itemView, R.id.tv_title);
        tvDes = (TextView) ViewUtls.find(itemView, R.id.tv_des);
        tvTitle2 = (TextView) ViewUtls.find(itemView, R.id.tv_title2);
        tvDes2 = (TextView) ViewUtls.find(itemView, R.id.tv_des2);
        tvTitle3 = (TextView) ViewUtls.find(itemView, R.id.tv_title3);
        tvDes3 = (TextView) ViewUtls.find(itemView, R.id.tv_des3);

        view = ViewUtls.find(itemView, R.id.view);
        view1 = ViewUtls.find(itemView, R.id.view1);
        view2 = ViewUtls.find(itemView, R.id.view2);
    }

    @Override
    public void bindViewHolder(WuxingBean item) {
        // Example: content "A:x|B:y|C:z" with type 3 gives titles A, B, C and descriptions x, y,
        // z. Fewer segments than the type needs, or a segment without a colon, throws
        // ArrayIndexOutOfBoundsException; text after a second colon in a segment is dropped.
        String[] split = item.content.split("\\|");
        //根据 : 分割标题和内容
        String[] split1 = split[0].toString().split(":");

        // Any type other than 2 or 3 leaves every view as the previous bind left it.
        if (item.type == 3) {
            view.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);

            tvTitle3.setVisibility(View.VISIBLE);
            tvDes3.setVisibility(View.VISIBLE);

            tvTitle.setText(split1[0]);
            tvDes.setText(split1[1]);

            String[] split2 = split[1].toString().split(":");
            tvTitle2.setText(split2[0]);
            tvDes2.setText(split2[1]);

            String[] split3 = split[2].toString().split(":");
            tvTitle3.setText(split3[0]);
            tvDes3.setText(split3[1]);

        } else if (item.type == 2) {
            // Visibility is set in both branches because holders are reused across items of either
            // type.
            view.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);

            tvTitle3.setVisibility(View.GONE);
            tvDes3.setVisibility(View.GONE);

            tvTitle.setText(split1[0]);
            tvDes.setText(split1[1]);

            String[] split2 = split[1].toString().split(":");
            tvTitle2.setText(split2[0]);
            tvDes2.setText(split2[1]);
        }

    }
}
