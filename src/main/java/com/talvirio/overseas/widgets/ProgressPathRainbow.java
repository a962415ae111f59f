/*
 * Draws a semicircular progress gauge with a light background arc over the upper half of a square,
 * an orange arc covering the share current/max of it, and a white-and-orange knob at the end of
 * the progress. The setters store the progress values, and onDraw turns their ratio into both the
 * arc sweep and the knob position along the background path.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressPathRainbow extends View {
    private Paint outPaint, innerPaint;
    /**
     * mBorderWidth is how far the arc's bounding oval is inset from every edge; the stroke widths
     * set from it in initPaint are replaced by fixed values in onDraw.
     */
    private int mBorderWidth = 40, mCircleRadius = 40;//圆圈宽度和大圆半径
    private int mCurrentProgress = 0, mMaxProgress = 0;
    /**
     * Android angles run clockwise from 3 o'clock, so starting at 180 and sweeping 180 traces the
     * upper half from the left end, over the top, to the right end.
     */
    private int startAngle = 180, sweepAngels = 180;//开始角度和绘制的角度
    private Paint mCirclePaint, mInnerCirlePaint;//小圆圈和小圆颜色
    private Paint mTextPaint, mRmbTextPaint;//字体颜色
    private String rmb = "¥", currentText = "0.0";//人民币符号 和装载数据
    /**
     * Receives the knob's x and y from PathMeasure on every draw.
     */
    private float[] pos = new float[2];

    public ProgressPathRainbow(Context context) {
        super(context);
        initPaint();
    }

    public ProgressPathRainbow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ProgressPathRainbow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setCurrentText(String text) {

        currentText = text;
    }

    private void initPaint() {
        outPaint = new Paint();
        outPaint.setColor(Color.parseColor("#FFE7EEF5"));
        outPaint.setAntiAlias(true);
        outPaint.setStyle(Paint.Style.STROKE);
        outPaint.setStrokeCap(Paint.Cap.ROUND);
        outPaint.setStrokeWidth(mBorderWidth);

        innerPaint = new Paint();
        innerPaint.setColor(Color.parseColor("#FFECA237"));
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setStrokeWidth(mBorderWidth);

        mCirclePaint = new Paint();
        mCirclePaint.setColor(Color.WHITE);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mInnerCirlePaint = new Paint();
        mInnerCirlePaint.setColor(Color.parseColor("#FFECA237"));
        mInnerCirlePaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#FFECA237"));
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextSize(28.0F);

        mRmbTextPaint = new Paint();
        mRmbTextPaint.setAntiAlias(true);
        mRmbTextPaint.setColor(Color.parseColor("#FFECA237"));
        mRmbTextPaint.setTextSize(18.0F);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Forces a square of the smaller side, so the oval in onDraw is a circle; for example, 600
        // wide by 400 high measures as 400 by 400.
        if (widthSize >= heightSize) {
            setMeasuredDimension(heightSize, heightSize);
        } else {
            setMeasuredDimension(widthSize, widthSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF oval2 = new RectF(mBorderWidth, mBorderWidth, getWidth() - mBorderWidth, getHeight() - mBorderWidth);


        Path path = new Path();
        path.arcTo(oval2, startAngle, sweepAngels);

        //画出背景
        outPaint.setStrokeWidth(22.0F);
        canvas.drawPath(path, outPaint);

        Path path2 = new Path();
        innerPaint.setStrokeWidth(35.0F);
        // Fraction of the sweep to fill; for example, progress 30 of max 120 gives 0.25, which is
        // a 45 degree orange arc.
        float ZB = (float) mCurrentProgress / (float) mMaxProgress;
        path2.arcTo(oval2, startAngle, sweepAngels * ZB);
        //画出进度条
        canvas.drawPath(path2, innerPaint);

        //根据当前进度对应的路径长度，求出小圆在路径上的位置
        PathMeasure cMeasure = new PathMeasure(path, false);
        // The knob position is measured along the full background path, so at 0.25 it lands a
        // quarter of the arc length from the left end, where the orange arc stops.
        cMeasure.getPosTan(cMeasure.getLength() * ZB, pos, null);

        // The knob is a white disc of radius 20 with an orange disc of radius 10 on top.
        canvas.drawCircle(pos[0], pos[1], 20, mCirclePaint);
        canvas.drawCircle(pos[0], pos[1], 10, mInnerCirlePaint);

    }


    public synchronized void setmCurrentProgress(int mCurrentProgress) {
        this.mCurrentProgress = mCurrentProgress;
        invalidate();
    }

    /**
     * Does not redraw; call it before setmCurrentProgress, whose invalidate triggers the draw that
     * uses the new ratio.
     */
    public synchronized void setmMaxProgress(int mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }

}
