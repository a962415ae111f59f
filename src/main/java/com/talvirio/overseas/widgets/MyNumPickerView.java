/*
 * Static helper that builds a NumberPicker over the given labels, wraps it in an AlertDialog with
 * confirm and cancel buttons, and shows it at once. The picker's values are the indices
 * 0..length-1, with the labels displayed in their place. The confirm handler therefore reads the
 * index and looks up the label in the same array.
 */
package com.talvirio.overseas.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.talvirio.overseas.R;

/**
 * Dialog with one wheel over a list of labels (for example the twelve two-hour periods). Confirming
 * reports the chosen index and label to the caller together with the caller's own type value.
 */
public class MyNumPickerView {

	public interface MyNumPickerInterface {
		/**
		 * @param htmlIndex index of the chosen label
		 * @param index     the type value the caller passed to showNumPickerView
		 * @param name      the chosen label
		 */
		void determineButton(int htmlIndex, int index, String name);
	}

	/**
	 * Shows the wheel over values with selectIndex chosen first; title, when not null, heads the
	 * dialog.
	 */
	public static AlertDialog showNumPickerView(Activity activity, final String[] values, int selectIndex,
			String title, final MyNumPickerInterface numPickerInterface, final int type) {
		final NumberPicker picker = new NumberPicker(activity);
		picker.setMinValue(0);
		// Clamped at 0, so an empty array still gives a valid range of 0..0.
		picker.setMaxValue(Math.max(0, values.length - 1));
		picker.setDisplayedValues(values);
		// The wheel stops at the first and last labels instead of looping.
		picker.setWrapSelectorWheel(false);
		// Keeps the picker's text field from taking focus, so no keyboard opens and the labels
		// cannot be typed over.
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		// An out-of-range start index leaves the picker at 0.
		if (selectIndex >= 0 && selectIndex < values.length) {
			picker.setValue(selectIndex);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(picker)
				.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						int chosen = picker.getValue();
						// An empty array skips the callback, since values[0] would not exist.
						if (numPickerInterface != null && values.length > 0) {
							numPickerInterface.determineButton(chosen, type, values[chosen]);
						}
					}
				}).setNegativeButton(R.string.Cancel, null);
		if (title != null) {
			builder.setTitle(title);
		}
		// Returns the dialog already shown, so the caller can dismiss it later.
		return builder.show();
	}
}
