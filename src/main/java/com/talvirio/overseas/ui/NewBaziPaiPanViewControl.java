/*
 * Fills the sections of a chart result screen from a PaiPanDataBean.DataDTO. Each section has an
 * init...ById method that caches TextViews found under a root view and an init...Data method that
 * writes values into them, so the ById call must come first or the Data call hits null fields.
 * Shen sha names become separate clickable spans that forward taps to PaiPanVM. A scroll listener
 * on the NestedScrollView hides or shows the activity's bazi layout. An HTML helper renders markup
 * into a TextView, with images fetched through Glide.
 */
package com.talvirio.overseas.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.utils.AnimationUtils;

import java.util.List;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.OnTagClickListener;

/**
 * Holds view references that the activity's root view fills in, and writes chart data into them;
 * it keeps no data of its own apart from the scroll state and the parsed xiYong strings.
 */
public class NewBaziPaiPanViewControl {
    NestedScrollView scrollview;                /*  界面滾動View */
    /**
     * Scroll position at the last time a hide or show threshold was crossed; each scroll event
     * measures its movement against this baseline, not against the previous event.
     */
    int scrollOldY = 0;                         /*  界面滾動Y位置 */
    /**
     * Set when a hide animation starts, so repeated downward scroll events do not restart it while
     * the layout still reports VISIBLE.
     */
    private boolean isViewGONE = false;     /* 該View是否隐藏了 */

    TextView nianzhu_shen_tv, yuezhu_shen_tv, rizhu_shen_tv, shizhu_shen_tv; /*  四柱神煞 */
    TextView riyuan_tv; /*  日元 */
    TextView shui_power, mu_power, huo_power, tu_power, jin_power; /*  五行展示 */
    TextView lucky_number_tv, lucky_colors_tv, lucky_position_tv, lucky_shape_tv; /*  五行幸运数字颜色方位形状 */
    TextView yongshen_tv, xishen_tv, jishen_tv, choushen_tv, xianshen_tv; /*  用神喜神忌神仇神閑神 */
    TextView FateText_tv, FateShortDescnText_tv; /*  命格主體 */
    TextView xingge_desc_tv, quedian_desc_tv, hunyin_desc_tv, shiye_desc_tv, renji_desc_tv; /*  命格描述文本 */
    TextView liunian_score_tv, liunian_title_d_tv, un_lock_btn, goto_yuncheng_car_btn; /* 流年視圖變量 */
    TextView YungChengString_tv; /*  流年運程 */
    TextView TianGanRelation_tv, DiZhiRelation_tv, GanZhiCooperateStr_tv; /*  干支与刑检 */
    TextView shouDong_update_btn; /*  手动更新 */

    /**
     * The owning activity, used as the Glide and drawable context, as the source of the bazi
     * layout and as the origin for navigation.
     */
    NewBaZiPaiPanActivity mContext;

    /**
     * Kept private so that every instance is built with its activity.
     */
    private NewBaziPaiPanViewControl() {

    }

    public NewBaziPaiPanViewControl(NewBaZiPaiPanActivity mContext) {
        this.mContext = mContext;
    }

    /**
     * Renders htmlStr into tv. Images load as bitmaps through Glide and reach HtmlText through the
     * callback, and the default icon serves as both the placeholder and the error image.
     */
    void initHtmlText(String htmlStr, TextView  tv){
        // Needed so that link spans in the rendered text receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlText.from(htmlStr).setImageLoader(new HtmlImageLoader() {
            @Override
            public void loadImage(String url, Callback callback) {
                Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        callback.onLoadComplete(resource);
                    }
                });
            }

            @Override
            public Drawable getDefaultDrawable() {
                return ContextCompat.getDrawable(mContext, R.drawable.icon_image_default);
            }

            @Override
            public Drawable getErrorDrawable() {
                return ContextCompat.getDrawable(mContext, R.drawable.icon_image_default);
            }

            @Override
            public int getMaxWidth() {
                // Read when the loader asks for it, so it is the view's current laid-out width,
                // which is 0 before layout.
                return tv.getWidth();
            }

            @Override
            public boolean fitWidth() {
                return false;
            }
        }).setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onImageClick(Context context, List<String> imageList, int position) {
            }

            @Override
            public void onLinkClick(Context context, String url) {
            }
        }).into(tv);
    }

    /*  四柱神煞初始化 */
    void initSiZhuXingShenById(View mRoot){
        nianzhu_shen_tv = (TextView) mRoot.findViewById(R.id.nianzhu_shen_tv); /*  年柱 */
        yuezhu_shen_tv = (TextView) mRoot.findViewById(R.id.yuezhu_shen_tv); /*  月柱 */
        rizhu_shen_tv = (TextView) mRoot.findViewById(R.id.rizhu_shen_tv); /*  日柱 */
        shizhu_shen_tv = (TextView) mRoot.findViewById(R.id.shizhu_shen_tv); /*  時柱 */
    }
    /**
     * Expects at least four shen sha strings, in year, month, day and hour pillar order. Newlines
     * become "、", so both separators give one item per name. For example "A\nB、C" becomes "A、B、C"
     * and splits to ["A","B","C"]. The same normalised string is passed as the display text so
     * span offsets line up with the items.
     */
    void initSiZhuXingShenData(PaiPanDataBean.DataDTO dataDTO, PaiPanVM paiPanVM){
        List<String> shenShaArray = dataDTO.getPaiPanResult().getShenSha();
        String [] nianzhu_array = shenShaArray.get(0).replace("\n","、").split("、");
        String [] yuezhu_array = shenShaArray.get(1).replace("\n","、").split("、");
        String [] rizhu_array = shenShaArray.get(2).replace("\n","、").split("、");
        String [] shizhu_array = shenShaArray.get(3).replace("\n","、").split("、");
        setSpanable(shenShaArray.get(0).replace("\n","、"), nianzhu_array, nianzhu_shen_tv, paiPanVM);
        setSpanable(shenShaArray.get(1).replace("\n","、"), yuezhu_array, yuezhu_shen_tv, paiPanVM);
        setSpanable(shenShaArray.get(2).replace("\n","、"), rizhu_array, rizhu_shen_tv, paiPanVM);
        setSpanable(shenShaArray.get(3).replace("\n","、"), shizhu_array, shizhu_shen_tv, paiPanVM);
    }
    /**
     * Turns each entry of searchArray into its own clickable span inside str. It finds an entry's
     * start offset by rebuilding the preceding entries, each followed by one "、", and taking the
     * length. For ["A","BC","D"] in "A、BC、D", entry 2 gets prefix "A、BC、" of length 5, so its span
     * covers 5 to 6. The offsets are right only while str is the entries joined by single "、"
     * characters.
     */
    void setSpanable(String str, String[] searchArray, TextView textView, PaiPanVM paiPanVM){
        SpannableString spanableInfo = new SpannableString(str);
        for (int order = 0; order < searchArray.length; order++)
        {
            // Captured as final so each span's click handler reports its own entry.
            final String str_search = searchArray[order];
            StringBuffer sb = new StringBuffer();
            for (int loop = 0; loop < order; loop++) {
                if (loop == searchArray.length-1)
                    sb.append(searchArray[loop]);
                else
                    sb.append(searchArray[loop] + "、");
            }
            int leng = sb.toString().length();
            Log.e("getSpanable", "leng = " + leng + "  sbleng = " + (leng + str_search.toString().length()) + "  sb = " + sb.toString());
            // Each span draws in a fixed colour with no underline, and a tap passes the entry text
            // and the tapped view to paiPanVM.paiPaiOnClick.
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // If parsing fails, the colour set by super.updateDrawState stays.
                    try {
                        ds.setColor(Color.parseColor("#352B1D"));
                    } catch (Exception e) {

                    }
                    // Remove the span underline
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(View view) {
                    Log.e("getSpanable", "" + str_search);
                    paiPanVM.paiPaiOnClick(view, str_search );
                }
            }, leng, leng + str_search.toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the ClickableSpans would never get touch events, and the
        // transparent highlight hides the tap background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spanableInfo, TextView.BufferType.SPANNABLE);
    }
    /*  干支与刑检 */
    void initGanZhiRelationById(View mRoot){
        TianGanRelation_tv = (TextView) mRoot.findViewById(R.id.TianGanRelation_tv); /*  天干與合 */
        DiZhiRelation_tv = (TextView) mRoot.findViewById(R.id.DiZhiRelation_tv); /*  地支冲刑 */
        GanZhiCooperateStr_tv = (TextView) mRoot.findViewById(R.id.GanZhiCooperateStr_tv); /*  天干地支三合局 */
    }
    /**
     * Each relation string shows "-" wherever the data says "無".
     */
    void initGanZhiRelationData(PaiPanDataBean.DataDTO dataDTO){
        TianGanRelation_tv.setText(dataDTO.getPaiPanResult().getTianGanRelation().replace("無","-")+"");
        DiZhiRelation_tv.setText(dataDTO.getPaiPanResult().getDiZhiRelation().replace("無","-") + "");
        GanZhiCooperateStr_tv.setText(dataDTO.getPaiPanResult().getGanZhiCooperateStr().replace("無","-") + "");
    }

    /*  五行神数初始化 */
    void initWuXingShenById(View mRoot){
        riyuan_tv = (TextView) mRoot.findViewById(R.id.riyuan_tv); /*  日元 */
        shui_power = (TextView) mRoot.findViewById(R.id.shui_power);  /*  水 */
        mu_power = (TextView) mRoot.findViewById(R.id.mu_power);  /*  木 */
        huo_power = (TextView) mRoot.findViewById(R.id.huo_power);  /*  火 */
        tu_power = (TextView) mRoot.findViewById(R.id.tu_power);  /*  土 */
        jin_power = (TextView) mRoot.findViewById(R.id.jin_power);  /*  金 */
        lucky_number_tv = (TextView) mRoot.findViewById(R.id.lucky_number_tv);  /*  幸运数字 */
        lucky_colors_tv = (TextView) mRoot.findViewById(R.id.lucky_colors_tv);  /*  幸运颜色 */
        lucky_position_tv = (TextView) mRoot.findViewById(R.id.lucky_position_tv);  /*  幸运方位 */
        lucky_shape_tv = (TextView) mRoot.findViewById(R.id.lucky_shape_tv);  /*  幸运形状 */
        yongshen_tv = (TextView) mRoot.findViewById(R.id.yongshen_tv);  /*  用神 */
        xishen_tv = (TextView) mRoot.findViewById(R.id.xishen_tv);  /*  喜神 */
        jishen_tv = (TextView) mRoot.findViewById(R.id.jishen_tv);  /*  忌神 */
        choushen_tv = (TextView) mRoot.findViewById(R.id.choushen_tv);  /*  仇神 */
        xianshen_tv = (TextView) mRoot.findViewById(R.id.xianshen_tv);  /*  閑神 */
        shouDong_update_btn = (TextView) mRoot.findViewById(R.id.shouDong_update_btn);  /*  手动更新按钮 */
    }
    /**
     * Exposes the manual update button so the activity can attach its own handling.
     */
    public TextView getShouDongUpdateBtn(){
        return shouDong_update_btn;
    }
    /**
     * Kept as fields after parsing: the raw role string and its space-separated tokens.
     */
    String xiYongString;
    String [] xiYongStringSplit;
    /**
     * The five-element percentages are read by index 0 to 4 in the order water, wood, fire, earth
     * and metal, so the list needs at least five entries.
     */
    void initWuXingShenData(PaiPanDataBean.DataDTO dataDTO){
        riyuan_tv.setText(dataDTO.getPaiPanResult().getRiYuan()+"");
        List<Integer> wuXingLLArray = dataDTO.getPaiPanResult().getWuXingLLArray();
        shui_power.setText(wuXingLLArray.get(0)+"%");
        mu_power.setText(wuXingLLArray.get(1)+"%");
        huo_power.setText(wuXingLLArray.get(2)+"%");
        tu_power.setText(wuXingLLArray.get(3)+"%");
        jin_power.setText(wuXingLLArray.get(4)+"%");
        lucky_number_tv.setText(dataDTO.getPaiPanResult().getGoodNumber()+"");
        lucky_colors_tv.setText(dataDTO.getPaiPanResult().getGoodColor()+"");
        lucky_position_tv.setText(dataDTO.getPaiPanResult().getGoodPosition());
        lucky_shape_tv.setText(dataDTO.getPaiPanResult().getGoodShape());

        xiYongString = dataDTO.getPaiPanResult().getXiYongString(); /*  神數解析 */
        // Each token is sorted by the first role character it contains, checked in the order 喜, 用,
        // 閑, 仇, 忌. That character is removed, and the remainder is both shown and used as the key
        // into Pub.paiPanColorStr for the text colour. A token "喜X" shows "X" in xishen_tv. A
        // later token of the same role overwrites an earlier one, and a token with none of these
        // characters is ignored.
        xiYongStringSplit = xiYongString.split(" ");
        /*  開始解析神數 */
        for (int i = 0; i<xiYongStringSplit.length; i++){
            if (xiYongStringSplit[i].contains("喜")){
                String str = xiYongStringSplit[i].replace("喜", "");
                xishen_tv.setText( str+"");
                xishen_tv.setTextColor(Color.parseColor( Pub.paiPanColorStr.get(""+ str)));
            }else if (xiYongStringSplit[i].contains("用")){
                String str = xiYongStringSplit[i].replace("用", "");
                yongshen_tv.setText( str+"");
                yongshen_tv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(""+ str)));
            }else if (xiYongStringSplit[i].contains("閑")){
                String str = xiYongStringSplit[i].replace("閑", "");
                xianshen_tv.setText( str+"");
                xianshen_tv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(""+ str)));
            }else if (xiYongStringSplit[i].contains("仇")){
                String str = xiYongStringSplit[i].replace("仇", "");
                choushen_tv.setText( str+"");
                choushen_tv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(""+ str)));
            }else if (xiYongStringSplit[i].contains("忌")){
                String str = xiYongStringSplit[i].replace("忌", "");
                jishen_tv.setText( str+"");
                jishen_tv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(""+ str)));
            }
        }

    }

    /*  命格视图初始化 */
    void initMingGeViewById(View mRoot){
        xingge_desc_tv = (TextView) mRoot.findViewById(R.id.xingge_desc_tv); /*  性格 */
        quedian_desc_tv = (TextView) mRoot.findViewById(R.id.quedian_desc_tv); /*  缺點 */
        hunyin_desc_tv = (TextView) mRoot.findViewById(R.id.hunyin_desc_tv); /*  婚姻 */
        shiye_desc_tv = (TextView) mRoot.findViewById(R.id.shiye_desc_tv); /*  事業 */
        renji_desc_tv = (TextView) mRoot.findViewById(R.id.renji_desc_tv); /*  人際 */
        FateText_tv = (TextView) mRoot.findViewById(R.id.FateText_tv); /*  命格主體 */
        FateShortDescnText_tv = (TextView) mRoot.findViewById(R.id.FateShortDescnText_tv); /*  命格主體描述 */
    }
    /**
     * The main fate text and keywords are always written. Detail entries fill a view only when
     * their title matches exactly, unknown titles are skipped, and a null list leaves the five
     * description views as they were.
     */
    void initMingGeViewData(PaiPanDataBean.DataDTO dataDTO){
        List<PaiPanDataBean.DataDTO.PaiPanResultDTO.FateDeailInfo> fateDetailList = dataDTO.getPaiPanResult().getFateDetailList();
        FateText_tv.setText(dataDTO.getPaiPanResult().getFateText()+""); /*  命格主體 */
        FateShortDescnText_tv.setText("關鍵詞：" + dataDTO.getPaiPanResult().getFateShortDescnText()); /*  命格主體描述 */
        if (fateDetailList!=null) {
            for (int i = 0; i < fateDetailList.size(); i++) {
                if (fateDetailList.get(i).getTitle().equals("先天性格"))
                    xingge_desc_tv.setText(fateDetailList.get(i).getContent() + ""); /*  性格 */
                else if (fateDetailList.get(i).getTitle().equals("先天缺點"))
                    quedian_desc_tv.setText(fateDetailList.get(i).getContent() + ""); /*  缺點 */
                else if (fateDetailList.get(i).getTitle().equals("先天姻緣"))
                    hunyin_desc_tv.setText(fateDetailList.get(i).getContent() + ""); /*  婚姻 */
                else if (fateDetailList.get(i).getTitle().equals("先天事業"))
                    shiye_desc_tv.setText(fateDetailList.get(i).getContent() + ""); /*  事業 */
                else if (fateDetailList.get(i).getTitle().equals("人際關系"))
                    renji_desc_tv.setText(fateDetailList.get(i).getContent() + ""); /*  人際 */
            }
        }
    }
    /*  流年視圖 */
    void initLiuNianShiNianById(View mRoot) {
        liunian_score_tv = (TextView) mRoot.findViewById(R.id.liunian_score_tv); /*  年時得分 */
        liunian_title_d_tv = (TextView) mRoot.findViewById(R.id.liunian_title_d_tv); /*  年時描述 */
        un_lock_btn = (TextView) mRoot.findViewById(R.id.un_lock_btn); /*  解鎖 */
        goto_yuncheng_car_btn = (TextView) mRoot.findViewById(R.id.goto_yuncheng_car_btn); /*  跳轉到運程詳情 */

        YungChengString_tv = (TextView) mRoot.findViewById(R.id.YungChengString_tv); /*  年時詳情 */
    }
    void initLiuNianShiNianViewData(PaiPanDataBean.DataDTO dataDTO) {
        liunian_score_tv.setText(dataDTO.getPaiPanResult().getSwingScore() + ""); /*  年時得分 */
        liunian_title_d_tv.setText(dataDTO.getPaiPanResult().getLiuNian() + ""); /*  年時描述 */
        // A non-empty payment number changes the button label from the unlock prompt to a plain
        // view prompt.
        if (!TextUtils.isEmpty(dataDTO.getPayNo())) {
            un_lock_btn.setText("查看一生運勢");
        } else {
            un_lock_btn.setText("解鎖查看一生運勢");
        }
        // Carriage returns become newlines, so a "\r\n" pair shows as a blank line.
        YungChengString_tv.setText(dataDTO.getPaiPanResult().getYungChengString().replace("\r", "\n")+""); /*  年時詳情 */

        /*  跳轉到運程頁面 */
        goto_yuncheng_car_btn.setOnClickListener(
                view -> {
                    Constant.openByActivity(mContext, "Car", "");
        });

    }
    /*  命盤，界面滾動初始化 */

    void initNestedScrollView(View mRoot) {
        scrollview = (NestedScrollView)mRoot. findViewById(R.id.scrollview);
        // The cast selects View's setOnScrollChangeListener overload rather than
        // NestedScrollView's own listener type.
        scrollview.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 滾動時隱藏或顯示八字佈局
            if ((oldScrollY - scrollOldY) > 60) {
                // The baseline moves whenever the threshold is crossed, even if no animation runs,
                // so the next switch needs another 60 px of movement.
                scrollOldY = oldScrollY;
                if (mContext.getBazi_layout().getVisibility() == View.VISIBLE && !isViewGONE) {
                    isViewGONE = true;
                    AnimationUtils.HideBottonAnimation(mContext.getBazi_layout());
                }
            } else if ((oldScrollY - scrollOldY) < -60 || scrollY==0) {
                scrollOldY = oldScrollY;
                // Showing happens only when the layout reports GONE, and it clears the flag so
                // that a later downward scroll can hide it again.
                if (mContext.getBazi_layout().getVisibility() == View.GONE) {
                    isViewGONE = false;
                    AnimationUtils.showViewAnimation(mContext.getBazi_layout());
                }
            }
        });
    }
}
