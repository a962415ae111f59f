/*
 * A vertical wheel of text values drawn straight onto the canvas, where the entry sitting on the
 * widget's horizontal center line counts as selected. setNums builds one NumView per string and
 * marks layout stale, so the next onDraw stacks every entry in bands numPadding high around the
 * selected one before anything is drawn. Touch input goes through a GestureDetector. Drags move
 * all bands by the finger's step, and flings drive FlingRunnable on the view's message queue; both
 * are clamped so the first and last entries cannot pass the center band. When motion stops,
 * scrollIntoSlots animates the nearest entry onto the center, then updates selectedIndex and
 * reports to the OnSelectedChangeListener. Text size, paddings and borders feed the next layout
 * pass.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.talvirio.overseas.R;

import java.util.ArrayList;

/**
 * Acts as its own gesture listener, so the detector built in initView reports straight here; only
 * onDown, onFling and onScroll carry behaviour.
 */
public class NumPicker extends View implements GestureDetector.OnGestureListener {
	public static final int NO_BORD=0;
	public static final int SMALL_BORD=1;
	public static final int BIG_BORD=2;
	private Paint paint;

	private String unitStr="";

	private GestureDetector mGestureDetector;
	/**
	 * Built during field initialisation, which runs after the View constructor, so getContext()
	 * inside FlingRunnable already has the context.
	 */
	private FlingRunnable mFlingRunnable = new FlingRunnable();
	
	/**
	 * Entries in top-to-bottom order; after layout, index i sits numPadding pixels below index
	 * i-1.
	 */
	private ArrayList<NumView> numVector=new ArrayList<NumView>();
	/**
	 * Index of the centered entry; setNums and getSelectedStr clamp it to the list, setSelectIndex
	 * stores any value.
	 */
	private int selectedIndex=0;
	private OnSelectedChangeListener sltChglinstener;

	/**
	 * topPadding and buttonPadding trim the vertical range in which entries are drawn; numPadding
	 * is both each band's height and the step between neighbours, set by setTextSize.
	 */
	private int topPadding=2,buttonPadding=2,numPadding=0;
	// 触摸改变
	public interface OnSelectedChangeListener {
		public void onSelectedChange(boolean isScroll, int newIndex,
									 String selectNum);
	}
	/**
	 * Top and bottom of the center band, fixed at layout; computeMove shifts entries but not
	 * these, so they serve as scroll limits.
	 */
	private float midH_Top=0f,midH_Btm=0;

	public NumPicker(Context context) {
		this(context, null);
	}
	public NumPicker(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}
	public NumPicker(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		initView(context);
	}
	/**
	 * False until onDraw has run layout for the current list; setNums resets it so positions are
	 * rebuilt on the next draw.
	 */
	private boolean layouted=false;
	private void initView(Context context) {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		mGestureDetector = new GestureDetector(context, this);
		// With long press off, a finger held still keeps feeding scroll events instead of ending
		// the gesture.
		mGestureDetector.setIsLongpressEnabled(false);

		// Main text and its offset shadow copy take separate colors; doDrawNum paints the shadow
		// first.
		paint.setColor(context.getResources().getColor(R.color.numpicker_text02));
		textPaintShader.setColor(context.getResources().getColor(R.color.numpicker_text01));
		testPaint.setColor(context.getResources().getColor(R.color.numpicker_text01));
	}
	/**
	 * Fallback size in pixels when the parent imposes no exact size; zero until set.
	 */
	private float specificW,specificH;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		setMeasuredDimension(
				getMeasureSize((int)specificW, widthMeasureSpec),
				getMeasureSize((int)specificH, heightMeasureSpec));
	}

	private float leftBordW,rightBordW;
	int leftBordResId=-1,rightBordResId=-1;
	/**
	 * EXACTLY takes the parent's size; AT_MOST and UNSPECIFIED both fall back to defaultSize, so
	 * wrap_content gives the size set through setSpecificW/H.
	 */
	private int getMeasureSize(int defaultSize, int measureSpec) {
		int resultSize;
		
		int specMode = View.MeasureSpec.getMode(measureSpec);
		int specSize = View.MeasureSpec.getSize(measureSpec);
		
		if (specMode == View.MeasureSpec.EXACTLY) {
			resultSize = specSize;
		} else {
			resultSize = defaultSize;
		}
		return resultSize;
	}
	
	/**
	 * Kept empty: positions come from the private layout(width, height), run lazily from onDraw.
	 */
	protected void onLayout(boolean paramBoolean, int paramInt1,
			int paramInt2, int paramInt3, int paramInt4) {
	}
	/**
	 * Centers the selected entry on height/2 and stacks the others numPadding apart above and
	 * below it.
	 */
	private void layout(int paramInt1,int paramInt4) {
		int height=paramInt4;

		if(leftBordResId>=0){
			Bitmap left_bord_default=BitmapFactory.
					decodeResource(getResources(),leftBordResId);
			Bitmap.createScaledBitmap(left_bord_default,(int)leftBordW,height, false);
			left_bord_default.recycle();
		}
		if(rightBordResId>=0){
			Bitmap right_bord_default=BitmapFactory.
					decodeResource(getResources(),rightBordResId);
			Bitmap.createScaledBitmap(right_bord_default,(int)rightBordW,height, false);
			right_bord_default.recycle();
		}

		if(numVector!=null&&numVector.size()>0){
			// With height 200 and text size 20 (numPadding 30), mid is 100 and the selected band
			// spans 85 to 115.
			int mid=getWidgetMid(height);
			int paddingMid=numPadding>>1;
			int unitW=0;
			String unit_s=this.unitStr;
			if(unit_s!=null&&!unit_s.equals("")){
				Rect rect=new Rect();
				paint.getTextBounds(unit_s, 0, unit_s.length(), rect);
			}
			Rect strR=new Rect();
			// Width 300, no borders and paddings of 20 give usefulW 260 and centerLeft 20, so text
			// 40 wide starts at x = 20 + (260 - 40) / 2 = 130.
			float backW=paramInt1-leftBordW-rightBordW;
			float usefulW=backW-totalLeftPadding-totalRightPadding;
			float centerLeft=leftBordW+totalLeftPadding;
			float centerW=usefulW-unitW;
			System.out.println("numVector.size: "+numVector.size());
			System.out.println("selectedIndex "+selectedIndex);
			NumView sltV=numVector.get(selectedIndex);
			paint.getTextBounds(sltV.num,0, sltV.num.length(),strR);
			sltV.x=centerLeft+(centerW-strR.width())/2;
			// strR.top is the negative ascent, so this baseline centers the text bounds on mid:
			// top -15, height 15 and mid 100 give y = 100 - 7 + 15 = 108.
			sltV.y=mid-(strR.height()>>1)-strR.top;
			sltV.left=centerLeft;
			sltV.right=centerLeft+strR.width();
			sltV.top=mid-paddingMid;
			sltV.buttom=sltV.top+numPadding;
			sltV.w=sltV.right-sltV.left;
			sltV.h=sltV.top-sltV.buttom;
			midH_Top=sltV.top;midH_Btm=sltV.buttom;//中间框的头部，底部
			int size=numVector.size();
			float upCenY=sltV.y;		//中间数字的y坐标
			float upItemY=sltV.top;   //上一个item的top坐标
            int padding = numPadding;//控制数字上下间距
			// Entries after the selected one go downward, each band and baseline numPadding below
			// the previous.
			for(int i=selectedIndex+1;i<size;i++){
				upCenY+=padding;
				upItemY+=padding;

				NumView v=numVector.get(i);
				paint.getTextBounds(v.num,0, v.num.length(),strR);
				v.x=centerLeft+(centerW-strR.width())/2;
				v.y=upCenY;
				v.left=centerLeft;
				v.top=upItemY;
				v.right=centerLeft+strR.width();
				v.buttom=v.top+numPadding;
				v.w=v.right-v.left;
				v.h=v.buttom-v.top;
			}
			float lowCenY=numVector.get(selectedIndex).y;
			float upperItemY=numVector.get(selectedIndex).top; //上一个item的top坐标
			// Entries before the selected one go upward by the same step, keeping index order
			// equal to screen order.
			for(int i=selectedIndex-1;i>=0;i--){
				lowCenY-=padding;
				upperItemY-=padding;

				NumView v=numVector.get(i);
				paint.getTextBounds(v.num,0, v.num.length(),strR);
				v.x=centerLeft+(centerW-strR.width())/2;
				v.y=lowCenY;
				v.left=centerLeft;
				v.top=upperItemY;
				v.right=centerLeft+strR.width();
				v.buttom=v.top+numPadding;
				v.w=v.right-v.left;
				v.h=v.buttom-v.top;
			}
		}
	}
	
	// 滑动
	private void computeMove(int move) {
		// Shifts every band and baseline by move pixels, positive meaning down; x and the center
		// band stay put, and callers clamp move beforehand.
		if(move==0){
			return;
		}
		if(numVector!=null&&numVector.size()>0){
			int size=numVector.size();
			for(int i=0;i<size;i++){
				NumView temView=numVector.get(i);
				temView.buttom+=move;
				temView.top+=move;
				temView.y+=move;
			}
		}
		
	}

	// [0]离中心最近的索引,[1]该索引的中间位置的y坐标数值,未找到时为-1
	private int[] getNearestCenMid(int mid){
		// A mid above the first band or below the last picks that end entry; otherwise the first
		// band containing mid wins, its center being (top + bottom) / 2 truncated to int.
		int[] rt=new int[]{-1,-1};
		if(numVector!=null&&numVector.size()>0){
			if(mid < numVector.get(0).top){
				NumView tv=numVector.get(0);
				rt[0]=0;
				rt[1]=(int)(tv.buttom+tv.top)>>1;
			}else if(mid > numVector.get(numVector.size()-1).buttom){
				NumView tv=numVector.get(numVector.size()-1);
				rt[0]=numVector.size()-1;
				rt[1]=(int)(tv.buttom+tv.top)>>1;
			}else{
				int i=0;
				int size=numVector.size();
				for(;i<size;i++){
					NumView tv=numVector.get(i);
					if(tv.top<=mid&&tv.buttom>=mid){
						rt[0]=i;
						rt[1]=((int)(tv.buttom+tv.top))>>1;
						return rt;
					}
				}
			}
		}
		return rt;
	}

	public void setOnSelectedChangeLintener(OnSelectedChangeListener ltl) {
		this.sltChglinstener = ltl;
	}
	/**
	 * A null or empty unitStr keeps the previous unit. A shorter list pulls selectedIndex back to
	 * its last entry, an empty one leaves it unchanged.
	 */
	public void setNums(String[] nums,String unitStr){
		if(unitStr!=null&&!"".equals(unitStr)){
			this.unitStr=unitStr;
		}
		int length=nums.length;
		numVector.clear();
		for(int i=0;i<length;i++){
			NumView view=new NumView();
			view.num=nums[i];
			numVector.add(view);
		}
		if(selectedIndex>=numVector.size()&&numVector.size()>0){
			selectedIndex=numVector.size()-1;
		}
		layouted=false;
		invalidate();
	}
	/**
	 * Clamps an index past the end. An empty list gives "".
	 */
	public String getSelectedStr(){
		if(numVector.size()==0){
			return "";
		}
		if(selectedIndex>numVector.size()-1){
			selectedIndex=numVector.size()-1;
		}
		return numVector.get(selectedIndex).num;
	}
	public int getSelectedIndex(){
		return selectedIndex;
	}
	/**
	 * Applied when the next layout pass runs, which setNums or the first draw triggers.
	 */
	public void setSelectIndex(int selectedIndex){
		this.selectedIndex=selectedIndex;
	}
	/**
	 * Band height becomes 1.5 times the size, each part truncated: 20 gives 30, 25.5 gives 25 + 12
	 * = 37.
	 */
	public void setTextSize(float size){
		paint.setTextSize(size);
		textPaintShader.setTextSize(size);
		numPadding=(int)size+((int)size>>1);
	}
	public void setTextFaceType(Typeface tf){
		paint.setTypeface(tf);
		textPaintShader.setTypeface(tf);
	}
	public void setSpecificW(float w){
		this.specificW=w;
	}
	public void setSpecificH(float h){
		this.specificH=h;
	}

	public void setTextColor(int color){
		paint.setColor(color);
	}

	
	/**
	 * w is subtracted from the text area on that side; a negative resource id skips decoding a
	 * border bitmap.
	 */
	public void setLeftBord(float w,int redId){
		this.leftBordW=w;
		this.leftBordResId=redId;
	}
	public void setRightBord(float w,int redId){
		this.rightBordW=w;
		this.rightBordResId=redId;
	}

	/**
	 * Paint for the copy drawn 0.7 px lower under each entry.
	 */
	private Paint textPaintShader=new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint testPaint=new Paint();
	@Override
	protected void onDraw(Canvas canvas) {
		int width=getWidth(),height=getHeight();
		// Layout needs the real size, so it waits for the first draw after the list changes.
		if(!layouted){
			layouted=true;
			layout(width,height);
		}

		doDrawNum(canvas);
	}
	/**
	 * Draws only entries whose band overlaps the area between topPadding and height minus
	 * buttonPadding, shadow first, then main text on top.
	 */
	private void doDrawNum(Canvas canvas){
		ArrayList<NumView> numVector=this.numVector;
		int viewTop=topPadding;
		int viewBtm=this.getHeight()-buttonPadding;
		if(numVector!=null&&numVector.size()>0){
			int size=numVector.size();
			for(int i=0;i<size;i++){
				NumView v=numVector.get(i);
				if(v.ifShow(viewTop,viewBtm)){
					canvas.drawText(v.num, v.x,v.y+0.7f,textPaintShader);
					canvas.drawText(v.num, v.x,v.y,paint);
				}
			}
		}
	}
	private void reFlashView(){
		invalidate();
	}
	/**
	 * The detector runs first, so a fling it starts is already running when ACTION_UP reaches
	 * onUp, which then leaves snapping to the fling's end.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		boolean retValue = mGestureDetector.onTouchEvent(event);
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			onUp();
		} else if (action == MotionEvent.ACTION_CANCEL) {
			onCancel();
		}
		return retValue;
	}
	private void onUp() {
		if (mFlingRunnable.isFinished()) {
			scrollIntoSlots();
		}
	}
	public void onCancel() {
		onUp();
	}
	/**
	 * A new touch halts any fling or snap without snapping, so the finger takes over at the
	 * current position; true keeps the gesture events coming.
	 */
	public boolean onDown(MotionEvent e) {
		mFlingRunnable.stop(false);
		return true;
	}
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Speed is capped at 1000 px/s either way and anything under 400 becomes 0, which
		// startFling ignores, so a slow release just snaps on ACTION_UP.
		if (velocityY > 0) {
			if (velocityY > 1000) {
				velocityY = 1000;
			}
			if (velocityY < 400) {
				velocityY = 0;
			}
		} else if (velocityY < 0) {
			if (velocityY < -1000) {
				velocityY = -1000;
			}
			if (velocityY > -400) {
				velocityY = 0;
			}
		}
		mFlingRunnable.startFling((int) velocityY);
		return true;
	}
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}
	public void onLongPress(MotionEvent e) {
	}
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// distanceY is the last step reversed, so negating it moves content with the finger.
		trackMotionScroll((int) -distanceY);
		reFlashView();
		return true;
	}

	public void onShowPress(MotionEvent e) {
	}
	
	/**
	 * Runs fling and snap animations by reposting itself each frame; the Scroller's x axis carries
	 * the vertical offset, and each frame applies only the change since the last.
	 */
	private class FlingRunnable implements Runnable {
		private Scroller mScroller;
		private int mLastFlingX;
		private int mAnimationDuration = 150;
		public FlingRunnable() {
			mScroller = new Scroller(NumPicker.this.getContext());
		}
		public boolean isFinished(){
			return mScroller.isFinished();
		}
		/**
		 * Drops a queued frame so only one animation loop runs at a time.
		 */
		private void startCommon() {
			removeCallbacks(this);
		}
		public void startFling(int velocityX) {
			if (velocityX == 0) {
				return;
			}
			startCommon();
			// The scroller keeps x within 0 to Integer.MAX_VALUE, so a negative speed starts at
			// the top of that range and a positive one at 0, leaving room either way.
			int initialX = velocityX < 0 ? Integer.MAX_VALUE : 0;
			mLastFlingX = initialX;
			mScroller.fling(initialX, 0, velocityX, 0, 0, Integer.MAX_VALUE, 0,
					Integer.MAX_VALUE);
			NumPicker.this.post(this);
		}
		public void startScroll(int distance) {
			if (distance == 0) {
				return;
			}
			startCommon();
			mLastFlingX = 0;
			// Moves exactly distance pixels over 150 ms; scrollIntoSlots uses it to center an
			// entry.
			mScroller.startScroll(0, 0, distance, 0, mAnimationDuration);
			NumPicker.this.post(this);
		}
		public void stop(boolean scrollIntoSlots) {
			NumPicker.this.removeCallbacks(this);
			endFling(scrollIntoSlots);
		}
		private void endFling(boolean scrollIntoSlots) {
			// Marking the scroller finished lets onUp snap on a later release.
			mScroller.forceFinished(true);
			if (scrollIntoSlots)
				NumPicker.this.scrollIntoSlots();
		}
		public void run() {
			// With no entries nothing can move; the snap in endFling also returns at once.
			if (NumPicker.this.numVector.size() == 0) {
				endFling(true);
				return;
			}
			boolean more;
			boolean flag2 = true;
			Scroller scroller = mScroller;
			more = scroller.computeScrollOffset();
			int x = scroller.getCurrX();
			int delta = x - mLastFlingX;
			if (delta != 0){
				flag2 = trackMotionScroll(delta);
				if(flag2){
					NumPicker.this.reFlashView();
				}
			}
			// A clamped move means an end of the list was reached, so the loop stops and snaps
			// even if the scroller has time left.
			if (more && flag2) {
				mLastFlingX = x;
				NumPicker.this.post(this);
			} else {
				endFling(true);
			}

		}
	}
	
	/**
	 * @param deltaX >0 向下移动, <0 向上移动
	 */
	private int getLimitedMotionScrollAmount(boolean motionToLeft, int deltaX) {
		// Upward motion may lift the last band's bottom no higher than the center band's bottom;
		// downward motion may lower the first band's top no lower than its top. Band bottom 115,
		// last bottom 175 and delta -80 give max(-60, -80) = -60.
		if (numVector.size() == 0) {
			return 0;
		}
		float midC;
		float sltC;
		if (motionToLeft) {
			midC = midH_Btm;
			sltC = numVector.get(numVector.size()-1).buttom;
		} else {
			midC = midH_Top;
			sltC = numVector.get(0).top;
		}

		int extraX = (int) (midC - sltC);
		if (motionToLeft) {
			return Math.max(extraX, deltaX);
		} else {
			return Math.min(extraX, deltaX);
		}
	}
	/**
	 * False when the clamp leaves nothing to move, which tells FlingRunnable to stop.
	 */
	private boolean trackMotionScroll(int deltaY) {
		int limitedMotionScrollAmount = this.getLimitedMotionScrollAmount(
				deltaY < 0,
				deltaY);
		if (limitedMotionScrollAmount == 0 && deltaY != 0) {
			return false;
		}
		computeMove(limitedMotionScrollAmount);
		return true;
	}
	/**
	 * Centers the nearest entry with a short animation; that animation's end calls back here,
	 * finds deltaX 0 and reports, so the listener hears only after motion settles.
	 */
	private void scrollIntoSlots() {
		if (numVector.size() == 0) {
			return;
		}
		int mid=getWidgetMid(getHeight());
		int[] slt=getNearestCenMid(mid);
		boolean isScroll=true;
		int deltaX = 0;

		if(slt[0]!=-1){
			deltaX=(mid-slt[1]);
			// Becomes the selection-changed flag passed to the listener.
			isScroll=!(selectedIndex==slt[0]);
		}else{
			isScroll=false;
		}
		if (deltaX != 0) {
			mFlingRunnable.startScroll(deltaX);
		} else {
			onFinishedMovement(isScroll,slt[0]);
		}
	}
	/**
	 * The listener hears every settle, with hasChange saying whether selectedIndex moved.
	 */
	private void onFinishedMovement(boolean hasChange,int newIndex) {
		if (hasChange){
			selectedIndex = newIndex;
		}
		if(sltChglinstener!=null){
			sltChglinstener.onSelectedChange(hasChange, newIndex,numVector.get(newIndex).num);
		}
	}

	public boolean isScrollFinished() {
		return mFlingRunnable.isFinished();
	}

	/**
	 * x and y are the drawText baseline origin; top and buttom bound the numPadding-high band used
	 * for drawing, clamping and snapping.
	 */
	class NumView{
		float x,y,left,right,top,buttom,w,h;
		String num;
		public boolean ifShow(int viewTop,int viewBtm){
			// Bands merely touching the range still count as visible.
			return viewTop<=this.buttom&&this.top<=viewBtm;
		}
	}
	public void setTotalLeftPadding(float totalLeftPadding){
		this.totalLeftPadding=totalLeftPadding;
	}
	public void setTotalRightPadding(float totalRightPadding){
		this.totalRightPadding=totalRightPadding;
	}
	private float totalLeftPadding=0, totalRightPadding=0;
	private int getWidgetMid(int h){
		// Center line in whole pixels: height 201 gives 100.
		return h>>1;
	}
	public void setRoundRect(float[] r_xy) {

	}
}
