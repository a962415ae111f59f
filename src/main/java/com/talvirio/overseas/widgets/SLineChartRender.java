/*
 * Draws the point markers of a line chart built on MPAndroidChart: only entries at indices 1, 2
 * and 3 get a circle, a formatted number and a string-resource caption beneath them. drawCircles
 * walks every visible data set and maps each entry in the visible index range to pixels through
 * the axis Transformer. It takes circle bitmaps from a per-data-set DataSetImageCache, which it
 * refills when the color count or the inner hole color changes. The sindex field, set through the
 * four-argument constructor or setIndex, picks which of the three indices gets the highlight
 * color; the other two are drawn in the default text color.
 */
package com.talvirio.overseas.widgets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;

import java.util.HashMap;
import java.util.List;

/**
 * Extends the library renderer and overrides only drawCircles, so lines, fills and value labels
 * are still drawn by the superclass.
 */
public class SLineChartRender extends LineChartRenderer {

    /**
     * Text paints for the number and the caption; both are rebuilt with their starting colors at
     * the beginning of every drawCircles call.
     */
    private Paint textPaintNum;
    private Paint textPaintValue;
    /**
     * Scratch point reused for every entry: it first holds x and the phase-scaled y in chart
     * units, and pointValuesToPixel then overwrites the same slots with pixel coordinates.
     */
    private float[] mCirclesBuffer = new float[2];
    /**
     * Caches keyed by data set object; an entry is created the first time a data set is drawn and
     * is kept for later draws.
     */
    private HashMap<IDataSet, DataSetImageCache> mImageCaches = new HashMap<>();

    /**
     * Same as the three-argument constructor, then stores which of indices 1 to 3 is highlighted.
     */
    public SLineChartRender(LineDataProvider chart, ChartAnimator animator,
                            ViewPortHandler viewPortHandler,int index) {
        this(chart,animator,viewPortHandler);
        this.sindex = index;
    }
    /**
     * Changes the highlighted index; it takes effect on the next drawCircles call.
     */
    public void setIndex(int index){
        this.sindex = index;
    }
    /**
     * Values 1, 2 or 3 highlight that entry's number; any other value, including the default 0
     * from the three-argument constructor, draws no numbers but still draws the captions.
     */
    int sindex;

    public SLineChartRender(LineDataProvider chart, ChartAnimator animator,
                           ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example 22 dp at density
     * 2.625 gives 57.75 + 0.5 = 58.25, so 58.
     */
    private int dp2px(float dpVale){
        final float scale = SelnoVioApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpVale * scale + 0.5f);
    }

    /**
     * Draws the circle data
     *
     * @param c
     */
    @Override
    protected void drawCircles(Canvas c) {
        // Recreated on each call, so textPaintNum starts in the default color at 22 dp and
        // textPaintValue starts in the highlight color at 15 dp.
        textPaintNum = new Paint();
        textPaintNum.setColor(Color.parseColor("#666666"));
        textPaintNum.setStyle(Paint.Style.FILL);
        textPaintNum.setTextSize(dp2px(22));
        textPaintNum.setFakeBoldText(true);

        textPaintValue  = new Paint();
        textPaintValue.setColor(Color.parseColor("#FFBE4E"));
        textPaintValue.setStyle(Paint.Style.FILL);
        textPaintValue.setTextSize(dp2px(15));




        mRenderPaint.setStyle(Paint.Style.FILL);

        // Animation phase from 0 to 1; multiplying y by it makes the circles rise from the
        // baseline during a y animation.
        float phaseY = mAnimator.getPhaseY();

        mCirclesBuffer[0] = 0;
        mCirclesBuffer[1] = 0;

        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);

            // Hidden sets, sets with circles turned off and empty sets are skipped entirely, so
            // they get neither circles nor text.
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() ||
                    dataSet.getEntryCount() == 0)
                continue;

            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            // Computes the range of this set's entry indices that fall in the visible x-range.
            mXBounds.set(mChart, dataSet);

            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();
            // A hole is drawn only when enabled and when its radius lies strictly between 0 and
            // the circle radius.
            boolean drawCircleHole = dataSet.isDrawCircleHoleEnabled() &&
                    circleHoleRadius < circleRadius &&
                    circleHoleRadius > 0.f;
            // A hole colored COLOR_NONE is cut out of the path instead of being painted over.
            boolean drawTransparentCircleHole = drawCircleHole &&
                    dataSet.getCircleHoleColor() == ColorTemplate.COLOR_NONE;

            DataSetImageCache imageCache;

            // One cache per data set, kept across draws so bitmaps are rebuilt only when the
            // circle color count or the inner hole color changes.
            if (mImageCaches.containsKey(dataSet)) {
                imageCache = mImageCaches.get(dataSet);
            } else {
                imageCache = new DataSetImageCache();
                mImageCaches.put(dataSet, imageCache);
            }

            // True when the bitmap array was just created or resized, which means its slots are
            // empty and must be filled.
            boolean changeRequired = imageCache.init(dataSet);

            // Inclusive upper index: with min 0 and range 4 the loop visits indices 0 through 4.
            int boundsRangeCount = mXBounds.range + mXBounds.min;
            for (int j = mXBounds.min; j <= boundsRangeCount; j++) {

                // Index 1 draws its hole in the data set's hole color, and every other index draws
                // it in white.
                if (j==1) {
                    mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
                }else{
                    mCirclePaintInner.setColor(Color.WHITE);
                }
                // only fill the cache with new bitmaps if a change is required
                if (changeRequired || imageCache.mInnerColor != mCirclePaintInner.getColor()){
                    imageCache.fill(dataSet, drawCircleHole, drawTransparentCircleHole);
                }
                // get the entry to draw
                Entry e = dataSet.getEntryForIndex(j);

                // Stops this set at the first missing entry.
                if (e == null) break;

                mCirclesBuffer[0] = e.getX();
                mCirclesBuffer[1] = e.getY() * phaseY;

                trans.pointValuesToPixel(mCirclesBuffer);

                // With entries ordered by x, once a point lies past the right edge every later one
                // does too, so the loop ends.
                if (!mViewPortHandler.isInBoundsRight(mCirclesBuffer[0]))
                    break;

                // make sure the circles don't do shitty things outside
                // bounds
                if (!mViewPortHandler.isInBoundsLeft(mCirclesBuffer[0]) ||
                        !mViewPortHandler.isInBoundsY(mCirclesBuffer[1]))
                    continue;

                // Reached only for points that passed the left and vertical bounds checks above.
                Bitmap circleBitmap = imageCache.getBitmap(j);

                List<ILineDataSet> data = mChart.getLineData().getDataSets();
                // Only indices 1, 2 and 3 are drawn; every other visible entry gets no circle and
                // no text.
                if (j == 1 || j == 2 || j == 3) {


                    if (circleBitmap != null) {
                        // The circle sits at (radius, radius) inside the bitmap, so offsetting by
                        // the radius centres it on the point.
                        c.drawBitmap(circleBitmap, mCirclesBuffer[0] - circleRadius, mCirclesBuffer[1] - circleRadius, mRenderPaint);
                    }

                    // Each branch gives the number at the selected index the highlight color and
                    // the others the default color. textPaintValue gets the same color, so each
                    // caption matches its number.
                    if (sindex == 1) {
                        if (j == 1){

                            textPaintNum.setColor(Color.parseColor("#FFBE4E"));
                            textPaintValue.setColor(Color.parseColor("#FFBE4E"));

                            // The number is the y value at index j of the first data set,
                            // formatted by strsfomart. Values under 10 start 1 dp left of the
                            // circle's left edge and larger ones 8 dp left, and the text baseline
                            // sits 60 dp below the circle's top.
                            if (data.get(0).getEntryForIndex(j).getY() < 10) {
                                c.drawText(strsfomart(data.get(0).getEntryForIndex(j).getY() + ""), mCirclesBuffer[0] - circleRadius - dp2px(1), (mCirclesBuffer[1] - circleRadius) + dp2px(60), textPaintNum);
                            }else{
                                c.drawText(strsfomart(data.get(0).getEntryForIndex(j).getY() + ""), mCirclesBuffer[0] - circleRadius - dp2px(8), (mCirclesBuffer[1] - circleRadius) + dp2px(60), textPaintNum);
                            }

                        }else{
                            textPaintNum.setColor(Color.parseColor("#666666"));
                            textPaintValue.setColor(Color.parseColor("#666666"));

                            if (data.get(0).getEntryForIndex(j).getY() < 10) {
                                c.drawText(strsfomart(data.get(0).getEntryForIndex(j).getY() + ""), mCirclesBuffer[0] - circleRadius - dp2px(1), (mCirclesBuffer[1] - circleRadius) + dp2px(60), textPaintNum);
                            }else{
                                c.drawText(strsfomart(data.get(0).getEntryForIndex(j).getY() + ""), mCirclesBuffer[0] - circleRadius - dp2px(8), (mCirclesBuffer[1] - circleRadius) + dp2px(60), textPaintNum);
                            }
                        }
                    }else if (sindex == 2) {
                        if (j == 2) {

                            textPaintNum.setColor(Color.parseColor("#FFBE4E"));
                            textPaintValue.setColor(Color.parseColor("#FFBE4E"));

                            if (data.get(0).getEntryForIndex(j).getY() < 10) {
                                c.drawText(strsfomart(data.get(0).getEntryForIndex(j).getY() + ""), mCirclesBuffer[0] - circleRadius - dp2px(1), (mCirclesBuffer[1] - circleRadius) + dp2px(60), textPaintNum);
                            }else{
                                c.drawText(strsfomart(data.get(0).getEntryForIndex(j).getY() + ""), mCirclesBuffer[0] - circleRadius - dp2px(8), (mCirclesBuffer[1] - circleRadius) + dp2px(60), textPaintNum);
                            }
                        }else{

                            textPaintNum.setColor(Color.parseColor("#666666"));
                            textPaintValue.setColor(Color.parseColor("#666666"));

                            if (data.get(0).getEntryForIndex(j).getY() < 10) {
                                c.drawText(strsfomart(data.get(0).getEntryForIndex(j).getY() + ""), mCirclesBuffer[0] - circleRadius - dp2px(1), (mCirclesBuffer[1] - circleRadius) + dp2px(60), textPaintNum);
                            }else{
                                c.drawText(strsfomart(data.get(0).getEntryForIndex(j).getY() + ""), mCirclesBuffer[0] - circleRadius - dp2px(8), (mCirclesBuffer[1] - circleRadius) + dp2px(60), textPaintNum);
                            }
                        }
                    }else if (sindex == 3) {
                        if (j == 3){
                            textPaintNum.setColor(Color.parseColor("#FFBE4E"));
                            textPaintValue.setColor(Color.parseColor("#FFBE4E"));
                            if (data.get(0).getEntryForIndex(j).getY() < 10) {
                                c.drawText(strsfomart(data.get(0).getEntryForIndex(j).getY() + ""), mCirclesBuffer[0] - circleRadius - dp2px(1), (mCirclesBuffer[1] - circleRadius) + dp2px(60), textPaintNum);
                            }else{
                                c.drawText(strsfomart(data.get(0).getEntryForIndex(j).getY() + ""), mCirclesBuffer[0] - circleRadius - dp2px(8), (mCirclesBuffer[1] - circleRadius) + dp2px(60), textPaintNum);
                            }
                        }
                        else{
                            textPaintNum.setColor(Color.parseColor("#666666"));
                            textPaintValue.setColor(Color.parseColor("#666666"));
                            if (data.get(0).getEntryForIndex(j).getY() < 10) {
                                c.drawText(strsfomart(data.get(0).getEntryForIndex(j).getY() + ""), mCirclesBuffer[0] - circleRadius - dp2px(1), (mCirclesBuffer[1] - circleRadius) + dp2px(60), textPaintNum);
                            }else{
                                c.drawText(strsfomart(data.get(0).getEntryForIndex(j).getY() + ""), mCirclesBuffer[0] - circleRadius - dp2px(8), (mCirclesBuffer[1] - circleRadius) + dp2px(60), textPaintNum);
                            }
                        }
                    }
                    // Captions start 24 dp left of the circle's left edge with a baseline 32 dp
                    // below its top, which puts them above the number. They use textPaintValue's
                    // current color, and when sindex is outside 1 to 3 that is still the initial
                    // highlight color.
                    if(j==1){
                        c.drawText(SelnoVioApplication.getInstance().getResources().getString(R.string.todayyunshi), mCirclesBuffer[0] - circleRadius - dp2px(24), (mCirclesBuffer[1] - circleRadius) + dp2px(32), textPaintValue);
                    }
                    if(j==2){
                        c.drawText(SelnoVioApplication.getInstance().getResources().getString(R.string.tomorrowyunshi), mCirclesBuffer[0] - circleRadius - dp2px(24), (mCirclesBuffer[1] - circleRadius) + dp2px(32), textPaintValue);
                    }
                    if(j==3) {
                        c.drawText(SelnoVioApplication.getInstance().getResources().getString(R.string.aftertomorrowyunshi), mCirclesBuffer[0] - circleRadius - dp2px(24), (mCirclesBuffer[1] - circleRadius) + dp2px(32), textPaintValue);
                    }
                }

            }


        }
    }

    /**
     * Removes trailing zeros after a decimal point and then a bare trailing point: "7.50" becomes
     * "7.5", and "10.0" becomes "10." and then "10". Strings with no point, or with the point at
     * position 0, are returned unchanged.
     */
    private String strsfomart(String value){
        if(value.indexOf(".") > 0){
            //正则表达
            value = value.replaceAll("0+?$", "");//去掉后面无用的零
            value = value.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return value;
    }

    /**
     * Holds one pre-rendered circle bitmap per circle color of a data set, plus the inner color
     * they were drawn with, so drawCircles can tell when they are stale.
     */
    private class DataSetImageCache
    {

        private Path mCirclePathBuffer = new Path();
        private Bitmap[] circleBitmaps;
        /**
         * Inner paint color captured at the last fill and compared with mCirclePaintInner to
         * decide whether to refill.
         */
        private int mInnerColor;

        /**
         * Sets up the cache, returns true if a change of cache was required.
         *
         * @param set
         * @return
         */
        protected boolean init(ILineDataSet set) {

            // Keeps the existing array when the color count is unchanged, so init by itself never
            // discards filled bitmaps.
            int size = set.getCircleColorCount();
            boolean changeRequired = false;

            if (circleBitmaps == null) {
                circleBitmaps = new Bitmap[size];
                changeRequired = true;
            } else if (circleBitmaps.length != size) {
                circleBitmaps = new Bitmap[size];
                changeRequired = true;
            }

            return changeRequired;
        }

        protected void fill(ILineDataSet set, boolean drawCircleHole,
                            boolean drawTransparentCircleHole)
        {
            int colorCount = set.getCircleColorCount();
            float radius = set.getCircleRadius();
            float holeRadius = set.getCircleHoleRadius();
            // Recorded before drawing, so the comparison in drawCircles sees the color these
            // bitmaps actually use.
            mInnerColor = mCirclePaintInner.getColor();

            for (int i = 0; i < colorCount; i++)
            {

                Bitmap.Config conf = Bitmap.Config.ARGB_4444;
                // 图片的大小
                int w = (int) ((radius * 2.1));
                // The square's side is radius × 2.1 truncated; for example radius 5 gives 10.5, so
                // 10 px, enough for a circle centred at (radius, radius).
                Bitmap circleBitmap = Bitmap.createBitmap(w, w, conf);

                Canvas c = new Canvas(circleBitmap);
                circleBitmaps[i] = circleBitmap;
                // Sets the shared render paint to this slot's circle color.
                mRenderPaint.setColor(set.getCircleColor(i));

                if (drawTransparentCircleHole)
                {
                    // Begin path for circle with hole
                    mCirclePathBuffer.reset();

                    // The outer clockwise circle and the inner counter-clockwise circle wind in
                    // opposite directions, so filling the path leaves the inner area transparent.
                    mCirclePathBuffer.addCircle(
                            radius,
                            radius,
                            radius,
                            Path.Direction.CW);

                    // Cut hole in path
                    mCirclePathBuffer.addCircle(
                            radius,
                            radius,
                            holeRadius,
                            Path.Direction.CCW);

                    // Fill in-between
                    c.drawPath(mCirclePathBuffer, mRenderPaint);
                } else
                {

                    // Opaque-hole case: the full disc is drawn first, then the hole is painted on
                    // top in the inner paint's current color.
                    c.drawCircle(
                            radius,
                            radius,
                            radius,
                            mRenderPaint);

                    if (drawCircleHole)
                    {
                        c.drawCircle(
                                radius,
                                radius,
                                holeRadius,
                                mCirclePaintInner);
                    }
                }
            }
        }

        protected Bitmap getBitmap(int index)
        {
            // Wraps the entry index by the color count: with two colors, index 3 uses bitmap 1,
            // and with one color every index shares bitmap 0.
            return circleBitmaps[index % circleBitmaps.length];
        }
    }

}
