/*
 * Callback reporting a click on an item's view and its position.
 */
package com.talvirio.overseas.common;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int postion);
}
