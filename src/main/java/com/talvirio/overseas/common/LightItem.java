/*
 * Models one glowing sprite that drifts vertically over an area of the given size while its
 * opacity pulses. The owner calls move() each tick and draw() each frame. move() shifts topY by
 * moveSize * opt and calls init() to respawn the sprite at a random spot once it leaves the area.
 * draw() paints the bitmap and steps alpha by 5 between 125 and 255. Direction 0 rises from low in
 * the area; any other value falls.
 */
package com.talvirio.overseas.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class LightItem {

    private float leftX = 0;
    private float topY = 0;
    private float opt;
    private int direction = 0;
    private int alpha;


    private int screenW, screenH;

    private Paint mPaint;
    private float moveSize;
    private Random random;
    private Bitmap bmpClipBmp;
    private boolean isAdd = true;
    private int initNumber=0;

    /**
     * Leaves opt, moveSize and direction at 0, so init() picks a random speed and factor and the
     * sprite rises.
     */
    LightItem(int w, int h, Bitmap bmp, int alpha) {
        this.screenW = w;
        this.screenH = h;
        this.bmpClipBmp = bmp;
        this.alpha = alpha;
        init();
    }


    LightItem(int w, int h, Bitmap bmp, float opt, int alpha, int direction) {
        this.screenW = w;
        this.screenH = h;
        this.bmpClipBmp = bmp;
        this.opt = opt;
        this.direction = direction;
        this.alpha = alpha;
        init();
    }

    LightItem(int w, int h, Bitmap bmp, float opt, int size,int direction, int alpha) {
        this.screenW = w;
        this.screenH = h;
        this.bmpClipBmp = bmp;
        this.opt = opt;
        this.moveSize=size;
        this.direction = direction;
        this.alpha = alpha;
        init();
    }


    /**
     * Randomizes only the values still at 0, so a speed or factor given to a constructor survives
     * every respawn. nextInt(2)+1 yields 1 or 2, and 2 becomes 1.5, so the default speed is 1 or
     * 1.5; opt falls in [0.2, 1.2).
     */
    protected void init() {
        this.random = new Random();
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        if (moveSize == 0) {
            moveSize = random.nextInt(2) + 1;
            if (moveSize > 1) {
                moveSize = (float) (moveSize - 0.5);
            }
        }
        if (opt == 0) {
            opt = random.nextFloat() + 0.2f;
        }
        leftX = random.nextInt(screenW < 0 ? 100 : screenW);
        if (direction == 0) {
            topY = screenH * 3 / 4 + random.nextInt(screenH >= 0 ? screenH / 3 : 0);
        } else {
            // Only the first placement of a falling sprite spans the full height; later respawns
            // start in the top half. initNumber stops counting at 10.
            if (initNumber < 1) {
                topY = random.nextInt(screenH >= 0 ? screenH : 0);
            }else {
                topY = random.nextInt(screenH >= 0 ? screenH/2 : 0);
            }
        }
        if (initNumber<10){
            initNumber++;
        }

    }

    /**
     * 移动
     */
    public void move() {
        if (direction == 0) {
            topY -= moveSize * opt;
            if (topY < 0) {
                init();
            }
        } else {
            topY += moveSize * opt;
            if (topY > screenH) {
                init();
            }
        }

    }

    /**
     * 绘制
     *
     * @param canvas 画布
     */
    public void draw(Canvas canvas) {
        mPaint.setAlpha(alpha);
        // Near the left edge the bitmap is drawn at leftX; further right it is shifted left by its
        // own width, so its right edge ends at leftX.
        if (leftX <= bmpClipBmp.getWidth() + 10) {
            canvas.drawBitmap(bmpClipBmp, leftX, topY, mPaint);
        } else {
            canvas.drawBitmap(bmpClipBmp, leftX - bmpClipBmp.getWidth(), topY, mPaint);
        }
        // The drawn alpha is the value before this step. Starting at 255: it is drawn at 255,
        // isAdd turns false and the next frame uses 250, falling to 125 and then rising again.
        if (alpha <= 125) {
            isAdd = true;
        } else if (alpha >= 255) {
            isAdd = false;
        }
        if (isAdd) {
            alpha += 5;
        } else {
            alpha -= 5;
        }
    }

}
