/*
 * Throttles clicks with one shared timestamp of the last call.
 */
package com.talvirio.overseas.utils;

public class ClickEventUtil {
    private static final long MIN_CLICK_DELAY_TIME = 200;
    static long lastClickTime;

    /**
     * 判断点击事件是否点击过快， 快速点击不执行点击事件
     * @return true 则执行点击事件
     */
    public static boolean isDoubleClick(){
        boolean flag = true;
        long currentTime = System.currentTimeMillis();
        if((currentTime - lastClickTime)>=MIN_CLICK_DELAY_TIME){
            flag = true;
        }else{
            flag = false;
        }
        // The timestamp is updated even when a click is rejected, so taps that keep coming under
        // 200 ms apart are all refused. The first call passes, since lastClickTime starts at 0.
        lastClickTime = currentTime;
        return flag;
    }
}
