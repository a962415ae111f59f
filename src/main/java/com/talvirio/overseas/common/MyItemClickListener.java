/*
 * Callback for a click on a list item, passing the clicked view, its position and a source value.
 */
package com.talvirio.overseas.common;

import android.view.View;

/**
 * RecyclerView item点击接口
 */
public interface MyItemClickListener {

    void onItemClick(View view,int postion,int source);
}
