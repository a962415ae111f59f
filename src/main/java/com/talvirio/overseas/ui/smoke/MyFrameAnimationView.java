/*
 * Plays a looping sprite animation from one image that holds frameNumber frames side by side. init
 * scales the image to frameNumber view widths by one view height, onDrawSub clips to the view and
 * shifts the image left by the current frame, and logic steps the frame and wraps back to 0.
 */
package com.talvirio.overseas.ui.smoke;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.BaseView;
import com.talvirio.overseas.utils.BitmapUtil;

public class MyFrameAnimationView extends BaseView {
	private int frameNumber;
	private int drawableId;
	private Paint paint;

	private int frameSleepTime;

	private int cureentFrame;

	private int screenW;
	private int screenH;

	private Bitmap bmpClipBmp;

	public MyFrameAnimationView(Context context) {
		super(context);
	}

	public MyFrameAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.FrameAnimation);
		// attribute indices within R.styleable.FrameAnimation
		frameNumber = typeArray.getInteger(1, 6);
		frameSleepTime = typeArray.getInteger(2, 50);
		drawableId = typeArray.getResourceId(0, R.mipmap.huoyan);
		typeArray.recycle();
	}

	@Override
	protected void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
		cureentFrame = 0;
		screenW = getWidth();
		screenH = getHeight();
		sleepTime = frameSleepTime;

		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
		bmpClipBmp = bitmap;
		if (bmpClipBmp != null){
			// With 6 frames and a 100 by 80 view, the image is scaled to 600 by 80, one 100-pixel
			// column per frame; the size is captured once, here.
			bmpClipBmp = BitmapUtil.zoomImg(bmpClipBmp, screenW*frameNumber, screenH);
		}
	}

	@Override
	protected void onDrawSub(Canvas canvas) {
		canvas.clipRect(0, 0, screenW, screenH);
		if (bmpClipBmp != null){
			// Frame 2 is drawn at x -200, so columns 200 to 299 fall inside the clip.
			canvas.drawBitmap(bmpClipBmp, -cureentFrame * screenW, 0, paint);
		}
	}

	@Override
	protected void logic() {
		// Increment first, then compare, so frames run 0 to frameNumber-1 before wrapping.
		if (++cureentFrame >= frameNumber) {
			cureentFrame = 0;
		}
	}

	public void setFrameSleepTime(int time) {
		this.sleepTime = time;
	}
}
