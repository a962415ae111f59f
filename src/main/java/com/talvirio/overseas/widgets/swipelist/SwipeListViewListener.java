/*
 * Callbacks that a swipeable list reports through: the start and end of open and close animations,
 * item movement, clicks on the front or back view, reaching either end, choice changes, swipe-mode
 * queries and dismissed positions.
 */
package com.talvirio.overseas.widgets.swipelist;

public interface SwipeListViewListener {

	// 打开动画开始
	void onStartOpen(int position, int action, boolean right);

	// 关闭动画开始
	void onStartClose(int position, boolean right);

	// 列表改变
	void onListChanged();

	// 当前滑动状态改变
	void onMove(int position, float x);

	// 打开动画结束
	void onOpened(int position, boolean toRight);

	// 关闭动画结束
	void onClosed(int position, boolean fromRight);

	// 点击列表项,隐藏右侧菜单的情况下
	void onClickFrontView(int position);

	// 点击列表项,显示右侧菜单的情况下
	void onClickBackView(int position);

	// 滑动到第一个item
	void onFirstListItem();

	// 滑动到最后一个item
	void onLastListItem();

	// 是否切换滑动模式
	int onChangeSwipeMode(int position);

	void onChoiceStarted();

	void onChoiceEnded();

	void onChoiceChanged(int position, boolean selected);

	// 传入的是被移除的item index
	void onDismiss(int[] reverseSortedPositions);
}
