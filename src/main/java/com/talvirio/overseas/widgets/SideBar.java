/*
 * Draws the 27 index entries evenly down the view's height and works out from each touch which
 * entry lies under the finger. When the entry changes, it updates choose, calls the listener once,
 * fills and shows the dialog text view, and redraws with that entry highlighted. Lifting or
 * cancelling clears the highlight and hides the dialog. All touch handling happens in
 * dispatchTouchEvent without calling super, so every gesture on the bar is consumed here and never
 * reaches onTouchEvent.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index beside an alphabetic list: A to Z and "#". Touching or sliding over it reports the
 * letter under the finger and shows that letter in the given text view until the finger lifts.
 */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	/**
	 * The entries in drawing order. Both the drawing and the touch maths divide the height by the
	 * array's length, so adding an entry narrows every cell.
	 */
	public static final String[] b = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
			"P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Index into b of the highlighted entry, or -1 when no finger is down. Comparing against it
	 * keeps the listener from firing twice for the same entry during one slide.
	 */
	private int choose = -1;
	private TextView mTextDialog;

	public SideBar(Context context) {
		this(context, null);
	}

	public SideBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	/** The view that shows the touched letter in large type while the finger is down. */
	public void setTextView(TextView mTextDialog) {
		this.mTextDialog = mTextDialog;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.onTouchingLetterChangedListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each entry gets an equal cell. The baseline is the cell's middle plus a third of the
		// text size, so the glyph looks vertically centred; for example, a height of 540 gives
		// cells of 20 and a first baseline at 10 plus textSize/3.
		float cell = getHeight() / (float) b.length;
		for (int i = 0; i < b.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#FEAC46") : Color.parseColor("#666666"));
			canvas.drawText(b[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Maps y to a cell: with a height of 540, y 45 gives 45/540*27 = 2.25, cast to 2, which is
		// C. The cast truncates toward zero, so a y less than one cell above the top still gives
		// 0.
		int index = (int) (event.getY() / getHeight() * b.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			choose = -1;
			if (mTextDialog != null) {
				mTextDialog.setVisibility(View.INVISIBLE);
			}
			invalidate();
			return true;
		// DOWN and MOVE land here. Out-of-range indices, such as a finger dragged below the bar,
		// are ignored and leave the last entry highlighted.
		default:
			if (index >= 0 && index < b.length && index != choose) {
				choose = index;
				if (onTouchingLetterChangedListener != null) {
					onTouchingLetterChangedListener.onTouchingLetterChanged(b[index]);
				}
				if (mTextDialog != null) {
					mTextDialog.setText(b[index]);
					mTextDialog.setVisibility(View.VISIBLE);
				}
				invalidate();
			}
			return true;
		}
	}
}
