/*
 * Compound row widget that inflates a layout holding a label, an edit box and a container, styles
 * them from XML attributes, and offers setters for later changes. All constructors chain to the
 * three-argument one, which must inflate before reading attributes because attribute handling
 * writes straight into the child views. Setters that take strings or drawables ignore null, while
 * the colour and size setters apply their value directly.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.utils.UnitConverterUtils;

/**
 * 左侧文本与右侧输入框组合控件
 */
public class TextViewEdittext extends LinearLayout {
	private TextView leftText;
	private EditText rightText;
	private LinearLayout llContent;
	/**
	 * These defaults are colour resource ids, not colour values; they are resolved through
	 * getResources().getColor only as the fallback handed to TypedArray.getColor.
	 */
	private int defaultBackgroundColor = R.color.white;
	private int defaultColor = R.color.text_num_gray;
	private int defaultHintColor = R.color.text_num_gray_999;

	public TextViewEdittext(Context context) {
		this(context, null);
	}

	public TextViewEdittext(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TextViewEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// 自定义View预加载

		iniView(context);
		// 获取自定义属性

		initType(context, attrs);
	}

	/**
	 * Passing this with attachToRoot true adds the inflated children to this view, so findViewById
	 * finds them; the three child fields stay null until this runs.
	 */
	private void iniView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_textview_edittext, this, true);
		leftText = view.findViewById(R.id.left_text);
		rightText = view.findViewById(R.id.right_edit);
		llContent = view.findViewById(R.id.ll_content);

	}

	private void initType(Context context, AttributeSet attrs) {
		
		 TypedArray typedArray =
				 context.obtainStyledAttributes(attrs,R.styleable.TextViewEdittext);

		 // getIndexCount and getIndex visit only attributes actually set, so unset properties keep
		 // whatever the inflated layout gives them.
		 int indexCount = typedArray.getIndexCount();
		 for (int i = 0; i < indexCount; i++) {
		 	int attr = typedArray.getIndex(i);
		 	// 按属性在 R.styleable.TextViewEdittext 中的下标处理
		 	switch (attr){
				case 0:
					llContent.setBackgroundColor(typedArray.getColor(attr,getResources().getColor(defaultBackgroundColor)));
					break;
				case 1:
					Drawable drawable = typedArray.getDrawable(attr);
					// setCompoundDrawables draws with the drawable's existing bounds, so they are
					// set to its minimum size first.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					leftText.setCompoundDrawables(drawable, null, null, null);
					break;
				case 2:
					leftText.setText(typedArray.getString(attr));
					break;
				case 3:
					leftText.setTextColor(typedArray.getColor(attr,getResources().getColor(defaultColor)));
					break;
				case 4:
					// Dimensions come back in pixels, so the size is applied as px; the fallback
					// is 16sp run through sp2px.
					leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(attr, UnitConverterUtils.sp2px(context,16f)));
					break;
				case 5:
					rightText.setText(typedArray.getString(attr));
					break;
				case 6:
					rightText.setTextColor(typedArray.getColor(attr,getResources().getColor(defaultColor)));
					break;
				case 7:
					rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(attr, UnitConverterUtils.sp2px(context,16f)));
					break;
				case 8:
					rightText.setHint(typedArray.getString(attr));
					break;
				case 9:
					rightText.setHintTextColor(typedArray.getColor(attr, getResources().getColor(defaultHintColor)));
					break;
				default:break;
			}
		 }
		 // 回收
		 typedArray.recycle();
	}

	public TextView getLeftText() {
		return leftText;
	}

	public void setLeftText(TextView leftText) {
		this.leftText = leftText;
	}

	public EditText getRightText() {
		return rightText;
	}

	public void setRightText(EditText rightText) {
		this.rightText = rightText;
	}

	/**
	 * 设置左侧文本
	 * @param textDescribe
	 */
	public void setLeftText(String textDescribe){
		if (textDescribe!=null){
			leftText.setText(textDescribe);
		}
	}

	/**
	 * 设置右侧提示文本
	 * @param textDescribe
	 */
	public void setHintText(String textDescribe){
		if (textDescribe!=null){
			rightText.setHint(textDescribe);
		}
	}
	/**
	 * 设置右侧文本
	 * @param textDescribe
	 */
	public void setRightText(String textDescribe){
		if (textDescribe!=null){
			rightText.setText(textDescribe);
		}
	}

	/**
	 *
	 * @param textColor
	 *         左侧文本颜色
	 */
	public void setLeftTextColor(int textColor){
		leftText.setTextColor(textColor);
	}

	/**
	 *
	 * @param textColor
	 *         右侧提示颜色
	 */
	public void setHintTextColor(int textColor){
		rightText.setHintTextColor(textColor);
	}

	/**
	 *
	 * @param textColor
	 *         右侧文本颜色
	 */
	public void setRightTextColor(int textColor){
		rightText.setTextColor(textColor);
	}

	/**
	 * 左侧图标
	 * @param drawable
	 */
	public void setLeftImage(Drawable drawable){
		if (drawable!=null){
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			leftText.setCompoundDrawables(drawable, null, null, null);
		}
	}

	/**
	 * 设置左侧字体大小  单位sp
	 * @param size
	 */
	public void setLeftTextSize(int size){
		// The argument is read as sp and converted with sp2px, then applied as pixels, matching
		// how attribute sizes are applied.
		leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UnitConverterUtils.sp2px(getContext(), size));
	}
	/**
	 * 设置右侧字体大小
	 * @param size
	 */
	public void setRightTextSize(int size){
		rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UnitConverterUtils.sp2px(getContext(),size));
	}
}
