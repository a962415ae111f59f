/*
 * Shows one main profile in list slot 8 with up to eight other slots around it, and lets the user
 * drag a dashed red line from one filled slot to another. setMainInfo, setOtherInfo and updateData
 * fill the views held in list and mark each slot drawable or empty in canDraws. onLayout turns
 * each slot's background image into a hit rectangle in points, and onTouchEvent tests touches
 * against those rectangles. A gesture is reported as a tap, a drag onto a filled slot or a drag
 * onto an empty slot through the three listener interfaces. scaleBigger and scaleSmaller zoom the
 * content and switch canTouch, which gates all touch handling.
 */
package com.talvirio.overseas.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.RenjiBean;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.ViewUtls;

import java.util.ArrayList;
import java.util.List;

public class LianXianView extends RelativeLayout {

	private ImageView ivBg;
	private RelativeLayout rlContent;
	private RelativeLayout image1;
	private RelativeLayout image2;
	private RelativeLayout image3;
	private RelativeLayout image4;
	private RelativeLayout image5;
	private RelativeLayout image6;
	private RelativeLayout image7;
	private RelativeLayout image8;
	private RelativeLayout image9;
	private ImageView userIcon1;
	private ImageView userIcon2;
	private ImageView userIcon3;
	private ImageView userIcon4;
	private ImageView userIcon5;
	private ImageView userIcon6;
	private ImageView userIcon7;
	private ImageView userIcon8;
	private ImageView userIcon9;
	private ImageView userIconbg1;
	private ImageView userIconbg2;
	private ImageView userIconbg3;
	private ImageView userIconbg4;
	private ImageView userIconbg5;
	private ImageView userIconbg6;
	private ImageView userIconbg7;
	private ImageView userIconbg8;
	private ImageView userIconbg9;
	private TextView tvUserIcon1;
	private TextView tvUserIcon2;
	private TextView tvUserIcon3;
	private TextView tvUserIcon4;
	private TextView tvUserIcon5;
	private TextView tvUserIcon6;
	private TextView tvUserIcon7;
	private TextView tvUserIcon8;
	private TextView tvUserIcon9;

	private TextView tvType1;
	private TextView tvType2;
	private TextView tvType3;
	private TextView tvType4;
	private TextView tvType5;
	private TextView tvType6;
	private TextView tvType7;
	private TextView tvType8;
	/**
	 * Slot order for every index used in this class: 0=image1, 1=image3, 2=image5, 3=image7,
	 * 4=image8, 5=image6, 6=image4, 7=image2, 8=image9 (the main profile), as filled in iniView.
	 */
	private List<LianxianBean> list = new ArrayList<LianxianBean>();
	private Paint mPaint;// 画笔
	Paint mPaint2;
	private Path mPath;// 路径
	float downX;// 手指按下点的x
	float downY;// 手指按下点的y
	float moveX;// 最新触点的x
	float moveY;// 最新触点的y
	/**
	 * Hit rectangles for the nine slots, rebuilt on every layout pass; indexes match list.
	 */
	private PointInfo[] points = new PointInfo[9];
	/**
	 * True for a slot that holds data. Only such slots can start a drag or receive one as the
	 * second end.
	 */
	private boolean[] canDraws = new boolean[9];
	private Context mcontext;
	private ClickListener listener;

	private ChooseTwoOperation chooseTwoOperation;

	public LianXianView(Context context) {
		this(context, null);
	}

	public LianXianView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LianXianView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mcontext = context;
		for (int i = 0; i < canDraws.length; i++) {
			canDraws[i] = false;
		}
		initPaint();
		iniView(context);
		// A ViewGroup skips onDraw by default; without this the circle and the drag line would
		// never be painted.
		setWillNotDraw(false);
	}

	private void initPaint() {
		mPaint = new Paint();
		mPaint.setColor(Color.parseColor("#fd1900"));
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(7);
		// Dashes 10 px long with 7 px gaps, on a 7 px stroke.
		mPaint.setPathEffect(new DashPathEffect(new float[] { 10, 7 }, 0));
		mPath = new Path();

		mPaint2 = new Paint();
		mPaint2.setAntiAlias(true);
		// Fill colour of the circle behind the main slot; setMainInfo, scaleBigger and
		// scaleSmaller change it by gender or hide it.
		mPaint2.setColor(Color.WHITE);
	}

	private void iniView(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_lian_xian, this, true);
		rlContent = (RelativeLayout) view.findViewById(R.id.content);

		image1 = (RelativeLayout) view.findViewById(R.id.image1);
		image2 = (RelativeLayout) view.findViewById(R.id.image2);
		image3 = (RelativeLayout) view.findViewById(R.id.image3);
		image4 = (RelativeLayout) view.findViewById(R.id.image4);
		image5 = (RelativeLayout) view.findViewById(R.id.image5);
		image6 = (RelativeLayout) view.findViewById(R.id.image6);
		image7 = (RelativeLayout) view.findViewById(R.id.image7);
		image8 = (RelativeLayout) view.findViewById(R.id.image8);
		image9 = (RelativeLayout) view.findViewById(R.id.image9);

		userIcon1 = (ImageView) view.findViewById(R.id.user_icon1);
		userIcon2 = (ImageView) view.findViewById(R.id.user_icon10);
		userIcon3 = (ImageView) view.findViewById(R.id.user_icon3);
		userIcon4 = (ImageView) view.findViewById(R.id.user_icon4);
		userIcon5 = (ImageView) view.findViewById(R.id.user_icon5);
		userIcon6 = (ImageView) view.findViewById(R.id.user_icon6);
		userIcon7 = (ImageView) view.findViewById(R.id.user_icon7);
		userIcon8 = (ImageView) view.findViewById(R.id.user_icon8);
		userIcon9 = (ImageView) view.findViewById(R.id.user_icon9);

		tvUserIcon1 = (TextView) view.findViewById(R.id.tv_user_icon1);
		tvUserIcon2 = (TextView) view.findViewById(R.id.tv_user_icon10);
		tvUserIcon3 = (TextView) view.findViewById(R.id.tv_user_icon3);
		tvUserIcon4 = (TextView) view.findViewById(R.id.tv_user_icon4);
		tvUserIcon5 = (TextView) view.findViewById(R.id.tv_user_icon5);
		tvUserIcon6 = (TextView) view.findViewById(R.id.tv_user_icon6);
		tvUserIcon7 = (TextView) view.findViewById(R.id.tv_user_icon7);
		tvUserIcon8 = (TextView) view.findViewById(R.id.tv_user_icon8);
		tvUserIcon9 = (TextView) view.findViewById(R.id.tv_user_icon9);

		tvType1 = (TextView) view.findViewById(R.id.tv_type1);
		tvType2 = (TextView) view.findViewById(R.id.tv_type2);
		tvType3 = (TextView) view.findViewById(R.id.tv_type3);
		tvType4 = (TextView) view.findViewById(R.id.tv_type4);
		tvType5 = (TextView) view.findViewById(R.id.tv_type5);
		tvType6 = (TextView) view.findViewById(R.id.tv_type6);
		tvType7 = (TextView) view.findViewById(R.id.tv_type7);
		tvType8 = (TextView) view.findViewById(R.id.tv_type8);

		userIconbg1 = (ImageView) view.findViewById(R.id.user_iconbg1);
		userIconbg2 = (ImageView) view.findViewById(R.id.user_iconbg10);
		userIconbg3 = (ImageView) view.findViewById(R.id.user_iconbg3);
		userIconbg4 = (ImageView) view.findViewById(R.id.user_iconbg4);
		userIconbg5 = (ImageView) view.findViewById(R.id.user_iconbg5);
		userIconbg6 = (ImageView) view.findViewById(R.id.user_iconbg6);
		userIconbg7 = (ImageView) view.findViewById(R.id.user_iconbg7);
		userIconbg8 = (ImageView) view.findViewById(R.id.user_iconbg8);
		userIconbg9 = (ImageView) view.findViewById(R.id.user_iconbg9);

		ivBg = (ImageView) view.findViewById(R.id.iv_bg);
		// Helper view that transtateView slides sideways and setViewUnVisibile hides.
		line = view.findViewById(R.id.view);

		// Beans are built in a different order than the layout ids, so list index and layout slot
		// differ; slot 8 gets ivBg and no type view.
		LianxianBean bean1 = new LianxianBean(image1, userIcon1, userIconbg1,
				tvUserIcon1, tvType1, null);
		LianxianBean bean2 = new LianxianBean(image3, userIcon3, userIconbg3,
				tvUserIcon3, tvType3, null);
		LianxianBean bean3 = new LianxianBean(image5, userIcon5, userIconbg5,
				tvUserIcon5, tvType5, null);
		LianxianBean bean4 = new LianxianBean(image7, userIcon7, userIconbg7,
				tvUserIcon7, tvType7, null);
		LianxianBean bean5 = new LianxianBean(image8, userIcon8, userIconbg8,
				tvUserIcon8, tvType8, null);
		LianxianBean bean6 = new LianxianBean(image6, userIcon6, userIconbg6,
				tvUserIcon6, tvType6, null);
		LianxianBean bean7 = new LianxianBean(image4, userIcon4, userIconbg4,
				tvUserIcon4, tvType4, null);
		LianxianBean bean8 = new LianxianBean(image2, userIcon2, userIconbg2,
				tvUserIcon2, tvType2, null);
		LianxianBean bean9 = new LianxianBean(image9, userIcon9, userIconbg9,
				tvUserIcon9, null, ivBg);

		list.add(bean1);
		list.add(bean2);
		list.add(bean3);
		list.add(bean4);
		list.add(bean5);
		list.add(bean6);
		list.add(bean7);
		list.add(bean8);
		list.add(bean9);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Circle centred horizontally with radius width/6, its centre one radius below the main
		// slot's top plus a fifth of the status bar height. With width 1080 the radius is 180 and
		// the centre x is 540.
		canvas.drawCircle(getWidth() / 2, list.get(8).rl.getTop()
				+ ViewUtls.getStatusBarHeight(getContext()) / 5 + getWidth()
				/ 6, getWidth() / 6, mPaint2);
		// The line always runs from the press point to the latest touch point; when both are equal
		// nothing visible is drawn.
		mPath.reset();
		mPath.moveTo(downX, downY);
		mPath.lineTo(moveX, moveY);
		canvas.drawPath(mPath, mPaint);
		// Children are drawn after onDraw, so the circle and line appear beneath the slot views.
		super.onDraw(canvas);

	}

	/**
	 * isChoose: the press landed on a filled slot. isChooseTwo: the release landed on another
	 * filled slot.
	 */
	boolean isChoose = false;
	boolean isChooseTwo = false;
	/**
	 * Index 0 is the pressed slot, index 1 the filled slot released on.
	 */
	private PointInfo[] selectPoints = new PointInfo[2]; // 选中的点
	/**
	 * Empty slot the finger was released on, if any.
	 */
	private PointInfo selectedNullPoint = null; // 选中的空点

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		for (int j = 0; j < points.length; j++) {
			// Coordinates add the background's offset to its slot container's offset, giving
			// positions in this view's space, where touch events are measured.
			points[j] = new PointInfo(j, list.get(j).bg.getLeft()
					+ list.get(j).rl.getLeft(), list.get(j).bg.getTop()
					+ list.get(j).rl.getTop(), list.get(j).bg.getWidth(),
					list.get(j).bg.getHeight());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// When touch is off, returning false for DOWN means the rest of this gesture is not
			// delivered here.
			if (canTouch) {
				// Resets all selection state and shows the line colour again before a new gesture.
				init();

				downX = event.getX();
				downY = event.getY();
				moveX = downX;
				moveY = downY;
				// Stops at the first rectangle containing the press; slots checked before the
				// match have isChoose and selection cleared.
				for (int j = 0; j < points.length; j++) {
					PointInfo point = points[j];
					if (point.isInMyPlace(downX, downY)) {
						point.setSelected(true);
						selectPoints[0] = point;
						if (canDraws[j]) {
							isChoose = true;
						}
						// A press on any slot, filled or empty, is consumed. An empty slot still
						// gets selectPoints[0], which later allows a tap callback.
						return true;
					}

					isChoose = false;
					point.setSelected(false);
				}
			} else {
				return false;
			}

			break;
		case MotionEvent.ACTION_MOVE:
			moveX = event.getX();
			moveY = event.getY();
			// The line follows the finger only until a pair has been reported; isDraw goes false
			// after a report and init sets it back on the next press.
			if (!isChooseTwo && isDraw) {
				mPaint.setColor(Color.parseColor("#fd1900"));
				invalidate();
			}

			break;
		case MotionEvent.ACTION_UP:
			System.out.println("移動事件  x = " + event.getX() + " y= " + event.getY());
			moveX = event.getX();
			moveY = event.getY();
			// Only a drag that started on a filled slot looks for a target.
			if (isChoose) {
				for (int j = 0; j < points.length; j++) {
					PointInfo mPoint = points[j];
					// Both coordinates must differ from the press. A release whose x or y exactly
					// equals the press point is not taken as a drag.
					if (downX != moveX && downY != moveY
							&& mPoint.isInMyPlace(moveX, moveY)
							&& !mPoint.isSelected()) {
						if (canDraws[j]) {
							isChooseTwo = true;
							selectPoints[1] = mPoint;
							mPoint.setSelected(true);
							break;
						} else {
							// An empty slot is remembered but the loop continues, so a filled slot
							// found later still wins.
							selectedNullPoint = mPoint;
						}

					}
				}

			}
			// Case one: filled slot to filled slot. The pair is reported and the line is left
			// drawn.
			if (selectPoints[1] != null) {
				if (isChooseTwo) {
					if (null != chooseTwoOperation) {
						chooseTwoOperation.onChooseTwoOperationListener(
								selectPoints[0].getId(), selectPoints[1].getId());
						isChooseTwo = false;
						isDraw = false;
					}

				}

				// Cleared so the next gesture starts without a target; selectPoints[0] stays until
				// init.
				selectPoints[1] = null;
				break;
			} else if (selectPoints[0] != null) {
				// Case two: no movement at all is a tap on the pressed slot, whether filled or
				// empty.
				if (moveX == downX && moveY == downY) {
					if (null != listener) {
						listener.onclickListener(selectPoints[0].getId());
					}
				} else if (selectedNullPoint != null) {

					if (null != chooseTwoWithNull) {
						chooseTwoWithNull.onChooseTwoWithNullListener(
								selectPoints[0].getId(),
								selectedNullPoint.getId());
					}

				} else {
					// Any other drag erases the line.
					clearLine();
				}
				selectPoints[0] = null;
			} else {
				// Case four: the press hit no slot.
				clearLine();
				break;
			}
		}
		return true;
	}

	/**
	 * The line is hidden by switching its paint to transparent, not by clearing the path.
	 */
	public void clearLine() {
		mPaint.setColor(Color.TRANSPARENT);
		invalidate();
	}

	private void init() {
		isChooseTwo = false;
		isChoose = false;
		isDraw = true;
		clearLine();
		// clearLine turns the paint transparent first, so the red colour must be restored here for
		// the new line.
		mPaint.setColor(Color.parseColor("#fd1900"));
		selectPoints = new PointInfo[2];
		selectedNullPoint = null;

		for (PointInfo point : points) {
			point.setSelected(false);
		}
	}

	/**
	 * One slot's hit area. Only id, the rectangle and the selected flag take part in touch
	 * handling.
	 */
	private class PointInfo {
		private int id;
		private int defaultX;
		private int defaultY;
		private int width;
		private int height;
		private int seletedX;
		private int seletedY;
		private int nextId;
		private boolean isCanTouch = true;

		private boolean selected;

		public PointInfo(int id, int defaultX, int defaultY, int width,
				int height) {
			super();
			this.id = id;
			this.defaultX = defaultX;
			this.defaultY = defaultY;
			this.width = width;
			this.height = height;
		}

		public boolean isSelected() {
			return selected;
		}

		public boolean isNotSelected() {
			return !isSelected();
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public int getId() {
			return id;
		}

		public int getDefaultX() {
			return defaultX;
		}

		public int getDefaultY() {
			return defaultY;
		}

		public int getSeletedX() {
			return seletedX;
		}

		public int getSeletedY() {
			return seletedY;
		}

		public int getCenterX() {
			return (getSeletedX() + width) / 2;
		}

		public int getCenterY() {
			return (getSeletedY() + height) / 2;
		}

		public boolean hasNextId() {
			return nextId != id;
		}

		public int getNextId() {
			return nextId;
		}

		public void setNextId(int nextId) {
			this.nextId = nextId;
		}

		/**
		 * Edges are excluded: with defaultX 100 and width 50, x must be strictly between 100 and
		 * 150.
		 */
		public boolean isInMyPlace(float inomX, float inomY) {
			boolean inmyPlaceX = false;
			boolean inmyPlaceY = false;
			inmyPlaceX = inomX > defaultX && inomX < defaultX + width;
			inmyPlaceY = inomY > defaultY && inomY < defaultY + height;
			return (inmyPlaceX && inmyPlaceY);
		}

	}

	public void setChooseTwoOperation(
			ChooseTwoOperation chooseTwoOperation) {
		this.chooseTwoOperation = chooseTwoOperation;
	}

	public interface ChooseTwoOperation {
		void onChooseTwoOperationListener(int position1, int position2);
	}

	private ChooseTwoWithNull chooseTwoWithNull;

	/**
	 * Holds the views of one slot. iBg is set only for slot 8, and type is null for slot 8.
	 */
	private class LianxianBean {
		public RelativeLayout rl;
		public ImageView userLog;
		public TextView name;
		public ImageView bg;
		public ImageView iBg;
		public TextView type;

		public LianxianBean(RelativeLayout rl, ImageView userLog,
				ImageView bg, TextView name, TextView type, ImageView iBg) {
			super();
			this.rl = rl;
			this.userLog = userLog;
			this.bg = bg;
			this.name = name;
			this.type = type;
			this.iBg = iBg;
		}
	}



	public interface ChooseTwoWithNull {
		void onChooseTwoWithNullListener(int position1, int position2);
	}

	public void setChooseTwoWithNull(
			ChooseTwoWithNull chooseTwoWithNull) {
		this.chooseTwoWithNull = chooseTwoWithNull;
	}

	public interface ClickListener {
		void onclickListener(int position);
	}

	public void setListener(ClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Round avatar options for filled slots, with a default image shown while loading, for an
	 * empty URI or on failure.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.mipmap.renji_renji_txmale2)
			.showImageForEmptyUri(R.mipmap.renji_renji_txmale2)
			.showImageOnFail(R.mipmap.renji_renji_txmale2).cacheInMemory(true)
			.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(360))
			.build();
	/**
	 * Same rounding, with a different placeholder, used for empty slots.
	 */
	DisplayImageOptions options2 = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.mipmap.renji_tx1)
			.showImageForEmptyUri(R.mipmap.renji_tx1)
			.showImageOnFail(R.mipmap.renji_tx1).cacheInMemory(true)
			.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(360))
			.build();
	/**
	 * Gender of the main profile, read by scaleBigger to restore the circle colour.
	 */
	private boolean isMan = false;

	public void setMainInfo(String url, String bazi, String userName) {
		if (url != null && !"".equals(url)) {
			// A value without the http scheme is treated as a file name and appended to a fixed
			// image path. https values are used as they are.
			if (url.startsWith("http://") || url.startsWith("https://")) {
				ImageLoader.getInstance().displayImage(url,
						list.get(8).userLog, options);
			} else {
				ImageLoader.getInstance().displayImage(
						"http://wap.avatar-host.example/images/user/" + url,
						list.get(8).userLog, options);
			}
		} else {
			ImageLoader.getInstance().displayImage("drawable://353240174",
					list.get(8).userLog, options);
		}
		list.get(8).name.setText(userName);
		if (bazi != null && !"".equals(bazi)) {
			// A limit of -1 keeps trailing empty fields. At least one '|' is needed, since with
			// none the array has one element and split[1] throws ArrayIndexOutOfBoundsException.
			String[] split = bazi.split("\\|", -1);
			// An empty second field leaves the look unchanged, yet the slot is still marked
			// drawable below.
			if (split[1] != null && !"".equals(split[1])) {
				list.get(8).iBg.setVisibility(View.GONE);
				list.get(8).name.setVisibility(View.VISIBLE);
				// The second field is compared with a localized string resource to pick male or
				// female images and circle colour.
				if (mcontext.getString(R.string.male1).equals(split[1])) {
					isMan = true;
					mPaint2.setColor(Color.parseColor("#EBF7FF"));
					list.get(8).iBg.setBackgroundDrawable(getContext()
							.getResources().getDrawable(
									R.mipmap.renji_txmale1));
					list.get(8).bg.setBackgroundDrawable(getContext()
							.getResources().getDrawable(R.mipmap.renji_txmale));
					list.get(8).name.setBackgroundDrawable(getContext()
							.getResources().getDrawable(
									R.drawable.renji_male));
				} else {
					isMan = false;
					list.get(8).iBg.setBackgroundDrawable(getContext()
							.getResources().getDrawable(
									R.mipmap.renji_txfemale1));
					list.get(8).bg.setBackgroundDrawable(getContext()
							.getResources().getDrawable(
									R.mipmap.renji_txfemale));
					list.get(8).name.setBackgroundDrawable(getContext()
							.getResources().getDrawable(
									R.drawable.renji_female));
					mPaint2.setColor(Color.parseColor("#FFEEED"));
				}
				invalidate();
			}
			// Slot 8 becomes a valid drag end whenever bazi is non-empty; with empty bazi it keeps
			// its previous value.
			canDraws[8] = true;
		} else {
			// No bazi: the main slot shows the neutral background with name and iBg hidden.
			list.get(8).iBg.setVisibility(View.GONE);
			list.get(8).name.setVisibility(View.GONE);
			list.get(8)
					.bg.setBackgroundDrawable(
							getContext().getResources().getDrawable(
									R.mipmap.renji_tx));
		}

	}

	/**
	 * Array index i fills list slot i, so the array must have no more than nine entries, and entry
	 * 8 reaches a slot with no type view.
	 */
	public void setOtherInfo(RenjiBean[] beans) {
		for (int i = 0; i < beans.length; i++) {
			setData(i, beans[i]);
		}
	}

	/**
	 * Refreshes a single slot using the same rules as setOtherInfo.
	 */
	public void updateData(int i, RenjiBean bean) {
		setData(i, bean);
	}

	/**
	 * A null bean empties the slot and makes it unusable for dragging. Otherwise the slot is
	 * filled and becomes drawable.
	 */
	private void setData(int i, RenjiBean bean) {
		if (bean == null) {
			canDraws[i] = false;
			list.get(i).bg.setBackgroundDrawable(getContext().getResources()
					.getDrawable(R.mipmap.renji_tx));
			ImageLoader.getInstance().displayImage("drawable://353240176",
					list.get(i).userLog, options2);
			list.get(i).name.setVisibility(View.GONE);
			list.get(i).type.setVisibility(View.GONE);

		} else {
			canDraws[i] = true;
			list.get(i).name.setVisibility(View.VISIBLE);
			// Field 0 is the shown name and field 1 the gender, so bean.bazi needs at least one
			// '|'.
			String[] strings = bean.bazi.split("\\|", -1);
			list.get(i).name.setText(strings[0]);
			if (mcontext.getString(R.string.male1).equals(strings[1])) {
				list.get(i).bg.setBackgroundDrawable(getContext()
						.getResources()
						.getDrawable(R.mipmap.renji_txmale));
				list.get(i).name.setBackgroundDrawable(getContext()
						.getResources().getDrawable(R.drawable.renji_male));
			} else {
				list.get(i).bg.setBackgroundDrawable(getContext()
						.getResources().getDrawable(
								R.mipmap.renji_txfemale));
				list.get(i).name.setBackgroundDrawable(getContext()
						.getResources().getDrawable(R.drawable.renji_female));
			}
			String url = bean.headUrl;
			if (url != null && !"".equals(url)) {
				if (url.startsWith("http://") || url.startsWith("https://")) {
					ImageLoader.getInstance().displayImage(url,
							list.get(i).userLog, options);
				} else {
					ImageLoader.getInstance().displayImage("file://" + url,
							list.get(i).userLog, options);
				}
			} else {
				ImageLoader.getInstance().displayImage("drawable://353240174",
						list.get(i).userLog, options);
			}
			// The type label shows only for an unlocked bean with a non-empty type.
			if (bean.unLock) {
				if (bean.type != null && !"".equals(bean.type)) {
					list.get(i).type.setVisibility(View.VISIBLE);
					list.get(i).type.setText(bean.type);
				} else {
					list.get(i).type.setVisibility(View.GONE);
				}
			} else {
				list.get(i).type.setVisibility(View.GONE);
			}

		}
	}

	/* 放大 */
	ObjectAnimator anim = null;
	AnimatorSet mAnimatorSet = null;

	/**
	 * Grows the content from scale 0 to 1 over 500 ms and enables touch once that time has passed.
	 */
	public void scaleBigger() {

		ObjectAnimator scaleX = ObjectAnimator.ofFloat(rlContent, "scaleX",
				new float[] { 0, 1 });
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(rlContent, "scaleY",
				new float[] { 0, 1 });
		rlContent.setPivotX(getWidth() / 2);
		// The pivot sits below centre by half of 120 dp. With height 800 px and 120 dp = 240 px,
		// pivotY = (800 + 240) / 2 = 520.
		rlContent.setPivotY((rlContent.getHeight() + // 新添加的位移量
				UnitConverterUtils.dip2px(getContext(),120)) / 2);// 默认为中心
		scaleX.setRepeatCount(0); // 不重复
		scaleY.setRepeatCount(0);
		// The set is reused across calls; cancelAnim nulls it so the next call builds a new one.
		if (mAnimatorSet == null) {
			mAnimatorSet = new AnimatorSet();
		}
		mAnimatorSet.setDuration(500);
		mAnimatorSet.playTogether(scaleX, scaleY);
		mAnimatorSet.start();
		// The delay equals the animation duration, so touch and the circle colour return when the
		// zoom ends. The circle colour comes from isMan.
		rlContent.postDelayed(new Runnable() {

			@Override
			public void run() {
				canTouch = true;
				if (isMan) {
					mPaint2.setColor(Color.parseColor("#EBF7FF"));
				} else {
					mPaint2.setColor(Color.parseColor("#FFEEED"));
				}
				invalidate();

			}
		}, 500);

	}

	AnimatorSet mAnimatorSet2 = null;

	/**
	 * Hides the circle, blocks touch and shrinks the content from 1 to 0 over 800 ms. The pivot is
	 * offset by 80 dp instead of 120.
	 */
	public void scaleSmaller(Animator.AnimatorListener animatorListener) {
		canTouch = false;
		mPaint2.setColor(Color.TRANSPARENT);
		invalidate();
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(rlContent, "scaleX",
				new float[] { 1, 0 });
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(rlContent, "scaleY",
				new float[] { 1, 0 });
		rlContent.setPivotX(getWidth() / 2);
		rlContent.setPivotY((rlContent.getHeight() + // 新添加的位移量
				UnitConverterUtils.dip2px(getContext(),80)) / 2);// 默认为中心
		scaleX.setRepeatCount(0); // 不重复
		scaleY.setRepeatCount(0);
		// The caller's listener is attached to the x animator only, so its callbacks fire once per
		// call.
		scaleX.addListener(animatorListener);
		mAnimatorSet2 = new AnimatorSet();
		mAnimatorSet2.setDuration(800);
		mAnimatorSet2.playTogether(scaleX, scaleY);
		mAnimatorSet2.start();
	}

	/**
	 * end() first jumps each running set to its final scale. Nulling the fields makes the next
	 * scaleBigger or scaleSmaller build a new set.
	 */
	public void cancelAnim() {
		if (mAnimatorSet != null) {
			mAnimatorSet.end();
			mAnimatorSet.cancel();
			mAnimatorSet = null;
		}
		if (mAnimatorSet2 != null) {
			mAnimatorSet2.end();
			mAnimatorSet2.cancel();
			mAnimatorSet2 = null;
		}
	}

	/**
	 * Sets the same gate that scaleBigger and scaleSmaller change.
	 */
	public void canTouchable(boolean b) {
		canTouch = b;

	}

	/**
	 * Gates ACTION_DOWN: while false, no new gesture starts.
	 */
	private boolean canTouch = true;
	/**
	 * False after a pair has been reported, which stops the line from following the finger.
	 */
	private boolean isDraw = true;
	private View line;

	/**
	 * Shows the helper view and slides it right by the gap between slot 2 and the main slot, less
	 * width/6, over 800 ms. Example: lefts 600 and 300 with width 1080 give 600 - 300 - 180 = 120
	 * px.
	 */
	public void transtateView() {
		line.setVisibility(View.VISIBLE);
		anim = ObjectAnimator.ofFloat(line, "translationX", new float[] { 0,
				list.get(2).rl.getLeft() - list.get(8).rl.getLeft() - getWidth()
						/ 6 });
		anim.setDuration(800);
		anim.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
			}
		});
		anim.setRepeatCount(0);
		anim.start();
	}

	/**
	 * end() puts the view at its final offset before the animator is dropped.
	 */
	public void cancelTranstate() {
		if (anim != null) {
			anim.end();
			anim.cancel();
			anim = null;
		}
	}

	/**
	 * The same gap between slot 2 and the main slot, less a fixed 30 px instead of width/6.
	 */
	public int getLineDistance() {
		return list.get(2).rl.getLeft() - list.get(8).rl.getLeft() - 30;
	}

	public void setViewUnVisibile() {
		line.setVisibility(View.GONE);
	}

}
