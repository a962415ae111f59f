/*
 * Shows a centered, cancelable popup with one relation row for each entry in tianData and diData,
 * plus two rows of four labels filled from tianGan and diZhi. Callers chain the setters and then
 * call build(), which inflates the layout, fills it from whatever data is set at that moment and
 * wires the close icon; show() is left to the caller. Each relation entry becomes a RelationView
 * that places its circles by the entry's indices. Each label gets its text color from the
 * Pub.paiPanColorStr lookup keyed by the label text.
 */
package com.talvirio.overseas.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.http.bean.Pub;

import java.util.List;

public class RelationDialog extends Dialog {
    Context context;
    String desc;
    String permission;
    ViewHolder viewHolder;
    DialogCallBack dialogCallBack;
    Integer iconId;
    private List<PaiPanDataBean.DataDTO.PaiPanResultDTO.TianGanRelationshipInfo> tianData;
    private List<String> tianGan;
    private List<PaiPanDataBean.DataDTO.PaiPanResultDTO.DiZhiRelationshipDTO> diData;
    private List<String> diZhi;

    public RelationDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public RelationDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    /**
     * Call this before build(), because setUi reads these lists only once, while build runs. t1
     * and t2 feed the relation rows, and tianGan and diZhi feed the two label rows.
     */
    public RelationDialog setData(List<PaiPanDataBean.DataDTO.PaiPanResultDTO.TianGanRelationshipInfo> t1
            , List<PaiPanDataBean.DataDTO.PaiPanResultDTO.DiZhiRelationshipDTO> t2,
                                  List<String> tianGan, List<String> diZhi
    ) {
        this.tianData = t1;
        this.diData = t2;
        this.tianGan = tianGan;
        this.diZhi = diZhi;
        return this;
    }

    /**
     * Inflates and fills the view at once, so data set after this call is never shown; it returns
     * this so that show() can be chained.
     */
    public RelationDialog build() {
        initView();
        return this;
    }

    public RelationDialog setDialogCallback(DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
        return this;
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_relation, null);
        setContentView(view);
        // Tapping outside the popup or pressing back also dismisses it, in addition to the close
        // icon.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        viewHolder = new ViewHolder(view);
        Window dialogWindow = getWindow();
        // Writes the gravity straight into the window's attribute object to center the popup.
        dialogWindow.getAttributes().gravity = Gravity.CENTER;
        setUi(viewHolder);
        setListener(viewHolder);
    }

    private void setUi(ViewHolder viewHolder) {
        // One params object, full width and 40dp tall, is shared by every row added below, so all
        // relation rows have the same size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(40));
        // A null or empty list hides only the section title; the row container stays in the
        // layout, empty.
        if (tianData != null && tianData.size() > 0) {
            for (int i = 0; i < tianData.size(); i++) {
                PaiPanDataBean.DataDTO.PaiPanResultDTO.TianGanRelationshipInfo dto = tianData.get(i);
                RelationView relationView = new RelationView(getContext());
                relationView.setLayoutParams(layoutParams);
                // Passes the first, second and third index, then the first, third and second text,
                // matching the parameter order of RelationView.setData, which subtracts one from
                // each index.
                relationView.setData(dto.getFirstGanZhiIndex(), dto.getSecondGanZhiIndex(), dto.getThirdGanZhiIndex(), dto.getFirstGanZhi(), dto.getThirdGanZhi(), dto.getSecondGanZhi(), dto.getChongHeResult());
                viewHolder.llTianGan.addView(relationView);
            }
        } else {
            viewHolder.tvTianGanTitle.setVisibility(View.GONE);
        }
        if (diData != null && diData.size() > 0) {
            for (int i = 0; i < diData.size(); i++) {
                PaiPanDataBean.DataDTO.PaiPanResultDTO.DiZhiRelationshipDTO dto = diData.get(i);
                RelationView relationView = new RelationView(getContext());
                relationView.setLayoutParams(layoutParams);
                relationView.setData(dto.getFirstGanZhiIndex(), dto.getSecondGanZhiIndex(), dto.getThirdGanZhiIndex(), dto.getFirstGanZhi(), dto.getThirdGanZhi(), dto.getSecondGanZhi(), dto.getChongHeResult());
                viewHolder.llDiZhi.addView(relationView);
            }
        } else {
            viewHolder.tvDiZhiTitle.setVisibility(View.GONE);
        }
        // Labels are filled only when exactly four entries exist; any other size keeps the texts
        // from the layout.
        if (tianGan != null && tianGan.size() == 4) {
            // All four texts are set before any color. If a lookup fails, for example a key
            // missing from Pub.paiPanColorStr makes Color.parseColor throw, the texts still show
            // and only the colors from that point on keep their defaults.
            try {
                viewHolder.tvTianGan1.setText(tianGan.get(0));
                viewHolder.tvTianGan2.setText(tianGan.get(1));
                viewHolder.tvTianGan3.setText(tianGan.get(2));
                viewHolder.tvTianGan4.setText(tianGan.get(3));
                viewHolder.tvTianGan1.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(tianGan.get(0))));
                viewHolder.tvTianGan2.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(tianGan.get(1))));
                viewHolder.tvTianGan3.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(tianGan.get(2))));
                viewHolder.tvTianGan4.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(tianGan.get(3))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Follows the same rule as the tianGan labels: exactly four entries are needed, texts are
        // set before colors, and a failed color lookup is caught.
        if (diZhi != null && diZhi.size() == 4) {
            try {
                viewHolder.tvDiZhi1.setText(diZhi.get(0));
                viewHolder.tvDiZhi2.setText(diZhi.get(1));
                viewHolder.tvDiZhi3.setText(diZhi.get(2));
                viewHolder.tvDiZhi4.setText(diZhi.get(3));
                viewHolder.tvDiZhi1.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(diZhi.get(0))));
                viewHolder.tvDiZhi2.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(diZhi.get(1))));
                viewHolder.tvDiZhi3.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(diZhi.get(2))));
                viewHolder.tvDiZhi4.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(diZhi.get(3))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setListener(ViewHolder viewHolder) {
        viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Looks up each child view once after inflation, so setUi and setListener reach them through
     * fields.
     */
    static class ViewHolder {
        TextView tvTianGan1;
        TextView tvTianGanTitle;
        TextView tvDiZhiTitle;
        TextView tvTianGan2;

        TextView tvTianGan3;
        TextView tvTianGan4;
        ImageView ivClose;
        TextView tvDiZhi1;
        TextView tvDiZhi2;

        TextView tvDiZhi3;
        TextView tvDiZhi4;
        LinearLayout llTianGan;
        LinearLayout llDiZhi;

        ViewHolder(View rootView) {
            this.tvTianGan1 = (TextView) rootView.findViewById(R.id.tv_tian_gan1);
            this.tvTianGanTitle = (TextView) rootView.findViewById(R.id.tv_tian_gan_title);
            this.tvDiZhiTitle = (TextView) rootView.findViewById(R.id.tv_di_zhi_title);
            this.tvTianGan2 = (TextView) rootView.findViewById(R.id.tv_tian_gan2);
            this.tvTianGan3 = (TextView) rootView.findViewById(R.id.tv_tian_gan3);
            this.tvTianGan4 = (TextView) rootView.findViewById(R.id.tv_tian_gan4);
            this.ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            this.tvDiZhi1 = (TextView) rootView.findViewById(R.id.tv_di_zhi_1);
            this.tvDiZhi2 = (TextView) rootView.findViewById(R.id.tv_di_zhi_2);
            this.tvDiZhi3 = (TextView) rootView.findViewById(R.id.tv_di_zhi_3);
            this.tvDiZhi4 = (TextView) rootView.findViewById(R.id.tv_di_zhi_4);
            this.llTianGan = (LinearLayout) rootView.findViewById(R.id.ll_add_tian_gan);
            this.llDiZhi = (LinearLayout) rootView.findViewById(R.id.ll_add_di_zhi);
        }
    }

    public interface DialogCallBack {
        void onSure();
    }
}
