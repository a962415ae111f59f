/*
 * Fills a view with LightItem sprites configured from XML attributes. The two-argument constructor
 * reads the item count, frame delay, speed factor, image set and direction. init() decodes three
 * bitmaps for the image set and creates one item per count, each with its own bitmap and starting
 * alpha. logic() moves every item, while onDrawSub reveals the items one by one and draws only
 * those revealed so far.
 */
package com.talvirio.overseas.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.talvirio.overseas.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LightView extends BaseView {
    private List<LightItem> list = new ArrayList<>();
    /**
     * size is the number of items built in init(); num is how many of them onDrawSub currently
     * draws, growing from 0 up to the list size.
     */
    private int size = 30, num = 0, sleep_tiem;
    private int[] circleSize = null;
    private Bitmap bmpClipBmp, bmpClipBmp1, bmpClipBmp2;
    private int time = 0,lightType=0;
    private float opt;
    private int direction=0;


    public LightView(Context context) {
        super(context);
    }

    public LightView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index. Missing ones default to 8 items, a delay of 50, factor 0.0
        // (each item then picks its own random factor), image set 0 and direction 0.
        TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.LightView);
        size=ta.getInteger(1,8);
        sleep_tiem=ta.getInteger(4,50);
        opt=ta.getFloat(3,0.0f);
        lightType=ta.getInteger(2,0);
        direction=ta.getInteger(0,0);
        ta.recycle();
    }

    @Override
    protected void init() {
        // lightType selects one of three image sets; set 2 uses the same image for the first two
        // slots.
        if (lightType == 0){
            bmpClipBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.gongde_guang3);
            bmpClipBmp1 = BitmapFactory.decodeResource(getResources(), R.mipmap.gongde_guang3_h);
            bmpClipBmp2 = BitmapFactory.decodeResource(getResources(), R.mipmap.gongde_guang3_xh);
        }else   if (lightType == 1){
            bmpClipBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.xq_1);
            bmpClipBmp1 = BitmapFactory.decodeResource(getResources(), R.mipmap.xq_2);
            bmpClipBmp2 = BitmapFactory.decodeResource(getResources(), R.mipmap.xq_3);
        }else   if (lightType == 2){
            bmpClipBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.yws_tqx2);
            bmpClipBmp1 = BitmapFactory.decodeResource(getResources(), R.mipmap.yws_tqx2);
            bmpClipBmp2 = BitmapFactory.decodeResource(getResources(), R.mipmap.yws_tqx);
        }
        // A random value from 3 to 7 picks each item's look: 3–4 uses the first bitmap at alpha
        // 125, 5–6 the second at alpha 255, and 7 the third at alpha 125. The first two cases each
        // cover about two items in five.
        circleSize = new int[size];
        for (int i = 0; i < size; i++) {
            circleSize[i] = new Random().nextInt(5) + 3;//3~7

        }
        // Hands the attribute delay to the inherited sleepTime field.
        sleepTime = sleep_tiem;
        for (int i = 0; i < size; i++) {
            LightItem baseItem =null;
            if (circleSize[i] <= 4) {
                // Each item is placed using the view width and height read at this moment.
                baseItem = new LightItem(getWidth(), getHeight(), bmpClipBmp, opt, 125,direction);
            } else if (circleSize[i] > 4 && circleSize[i] <= 6) {
                baseItem = new LightItem(getWidth(), getHeight(), bmpClipBmp1,opt, 255, direction);
            }else {
                baseItem = new LightItem(getWidth(), getHeight(), bmpClipBmp2,opt, 125, direction);
            }
            list.add(baseItem);
        }
    }

    @Override
    protected void onDrawSub(Canvas canvas) {
        // time counts calls, and num grows on every sixth call until all items are shown; with 8
        // items, the last appears after 48 calls.
        if (num < list.size()) {

            time++;
            if(time%6==0){
                num++;
                time=0;
            }
        }
        for (int i = 0; i < num; i++) {
            LightItem baseItem = list.get(i);
            baseItem.draw(canvas);
        }
    }

    @Override
    protected void logic() {
        // Moves every item, including those not drawn yet, so they are already in motion when
        // revealed.
        for (LightItem baseItem : list) {
            baseItem.move();
        }
    }
}
