/*
 * Callback for a long press on a list item, passing the pressed view and its position.
 */
package com.talvirio.overseas.common;

import android.view.View;

/**
 * RecyclerView item长按接口
 */
public interface MyItemLongClickListener {

    void onItemLongClick(View view,int postion);
}
