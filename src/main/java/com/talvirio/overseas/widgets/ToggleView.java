package com.talvirio.overseas.widgets;

/** 可切换显示状态的视图
 */
public interface ToggleView {

    /**
     * 状态切换
     * @param isOpen
     *          是否打开
     */
    void toggle(boolean isOpen);

}
