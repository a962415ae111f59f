/*
 * Shows a centered dialog whose title and HTML body come from the PopInfoDTO passed at
 * construction. onCreate binds the layout and wires both the close icon and the finish button to
 * dismiss. It then hands the content to initHtmlText, which renders it into a TextView through
 * HtmlText, with images fetched as bitmaps by Glide. show widens the window once it is displayed.
 */
package com.talvirio.overseas.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvirio.overseas.R;

import java.util.List;

import me.goldze.mvvmhabit.http.bean.PaiPanDialogDataBean;
import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.OnTagClickListener;

public class BaziDataDialog extends Dialog {
    Context mContext;
    /**
     * Read in onCreate, so it must be non-null by the time the dialog is first shown.
     */
    PaiPanDialogDataBean.DataDTO.PopInfoDTO popInfo;


    public BaziDataDialog(Context context, PaiPanDialogDataBean.DataDTO.PopInfoDTO dataBean) {
        super(context, R.style.MyDialog);
        this.popInfo = dataBean;
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bazipaipan_data_view);
        TextView titleTv = findViewById(R.id.title_tv);
        ImageView closeIv = findViewById(R.id.iv_close);
        TextView htmlTextTv = findViewById(R.id.html_text_tv);
        TextView finishBtn = findViewById(R.id.finish_btn);
        // Appending an empty string turns a null title into the text "null" rather than passing
        // null to setText.
        titleTv.setText(popInfo.getTitle() + "");
        closeIv.setOnClickListener(v -> {
            dismiss();
        });
        finishBtn.setOnClickListener(v -> {
            dismiss();
        });
        initHtmlText(popInfo.getContent(), htmlTextTv);
    }

    void initHtmlText(String body, TextView htmlTv) {//图文解析
        // LinkMovementMethod lets the spans built from the HTML receive taps, which HtmlText
        // routes to the tag listener set below.
        htmlTv.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlText.from(body)
                .setImageLoader(new HtmlImageLoader() {
                    @Override
                    public void loadImage(String url, Callback callback) {
                        // Only a successful load calls onLoadComplete. This target overrides no
                        // failure method, so a failed image never reports back through the
                        // callback.
                        Glide.with(mContext)
                                .load(url)
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        callback.onLoadComplete(resource);
                                    }
                                });
                    }

                    @Override
                    public Drawable getDefaultDrawable() {
                        // The same placeholder icon is returned here and as the error drawable
                        // below.
                        return ContextCompat.getDrawable(mContext, R.drawable.icon_image_default);
                    }

                    @Override
                    public Drawable getErrorDrawable() {
                        return ContextCompat.getDrawable(mContext, R.drawable.icon_image_default);
                    }

                    @Override
                    public int getMaxWidth() {
                        // Caps image width at the text view's current width, read at the moment
                        // each image is loaded.
                        return htmlTv.getWidth();
                    }

                    @Override
                    public boolean fitWidth() {
                        return false;
                    }
                }).setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onImageClick(Context context, List<String> imageUrlList, int position) {

            }

            @Override
            public void onLinkClick(Context context, String url) {

            }
        }).into(htmlTv);
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show(): centered, full width with 20-pixel
        // side padding on the decor view, and height wrapping the content. The padding is in raw
        // pixels, so its size in dp changes with screen density.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(20, 0, 20, 0);
        getWindow().setAttributes(attributes);
    }

}
