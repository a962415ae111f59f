/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity: a row that names its own view
 * type, so BaseMultiItemQuickAdapter can pick the row layout registered for that type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
