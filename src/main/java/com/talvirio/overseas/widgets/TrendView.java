/*
 * Line chart view that turns an int array into evenly spaced points scaled against a maximum of
 * 100 and joins them with straight lines. init creates the paints and caches the view's current
 * width and height, logic converts values to screen coordinates once per data set, and onDrawSub
 * paints those cached coordinates. setTrendNumber clears the coordinates so the next logic pass
 * rebuilds them from the new values.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.talvirio.overseas.ben.Coordinate;
import com.talvirio.overseas.common.BaseView;
import com.talvirio.overseas.utils.UnitConverterUtils;

public class TrendView extends BaseView {
    // 视图的宽高
    private int screenW, screenH;

    // 动画的当前帧
    private int cureentFrame;
    private int max = 100;
    private int xNumber = 7;
    private int yNumber = 5;

    private int[] trendNumber = null;

    // 每一个描点的坐标
    private Coordinate[] coordinates = null;

    private int radius;

    private Paint paint;
    private Paint linePaint;

    public TrendView(Context context) {
        super(context);
        radius = UnitConverterUtils.dip2px(context,4);
    }

    public TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = UnitConverterUtils.dip2px(context,4);
    }

    public void setTrendNumber(int[] trendNumbers) {
        this.coordinates = null;
        this.trendNumber = trendNumbers;
    }

    @Override
    protected void init() {
        paint = new Paint();
        linePaint = new Paint();
        paint.setARGB(255, 217, 179, 142);
        linePaint.setARGB(255, 223, 210, 194);
        paint.setAntiAlias(true);
        cureentFrame = 0;
        screenW = getWidth();
        screenH = getHeight();
    }

    @Override
    protected void logic() {

        // Coordinates are built once per array; an empty array yields an empty coordinate array,
        // and the loop body with its division by the length never runs.
        if(trendNumber != null && coordinates == null) {
            int singleWidth = 0;
            coordinates = new Coordinate[trendNumber.length];
            for(int i = 0; i < trendNumber.length; i ++) {
                Coordinate coordinate = new Coordinate();
                // Each value gets an equal column and sits at its centre: width 700 with 7 values
                // gives columns of 100 and x = 50, 150, up to 650.
                singleWidth = screenW / trendNumber.length;
                coordinate.setScreenX(singleWidth * i + singleWidth / 2);
                // E.g. height 250 and max 100 give 2.5 px per unit, so value 40 lands at y = 250 -
                // 100 = 150.
                coordinate.setScreenY(screenH - (int) ((long) trendNumber[i] * screenH / max));
                // The y formula multiplies in long so value times height cannot overflow int
                // before dividing by max; values above max give negative y.
                coordinates[i] = coordinate;
            }
        }

    }

    @Override
    protected void onDrawSub(Canvas canvas) {
        if(coordinates != null) {
            // Clipping to the cached size stops points outside the range, such as negative y, from
            // drawing beyond the chart.
            canvas.clipRect(0, 0, screenW, screenH);
            for (int i = 0; i < coordinates.length; i++) {
                Coordinate coordinate = coordinates[i];
                // 绘制线
                if(i < coordinates.length - 1) {
                    // Each point is joined to the next, so n points give n minus 1 segments, and
                    // each circle is drawn after its lines so the dots sit on top.
                    Coordinate coordinateNext = coordinates[i + 1];
                    canvas.drawLine(coordinate.getScreenX(), coordinate.getScreenY(), coordinateNext.getScreenX(), coordinateNext.getScreenY(), linePaint);
                }

                // 绘制点
                canvas.drawCircle(coordinate.getScreenX(), coordinate.getScreenY(), radius, paint);
            }
        }
    }
}
