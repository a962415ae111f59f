/*
 * Converts Chinese text between simplified and traditional script through JChineseConvertor.
 */
package com.talvirio.overseas.utils;

import java.io.IOException;

import taobe.tec.jcc.JChineseConvertor;

public class ChangeUtils {

    /**
     * 将输入的内容由简体转换为繁体
     *
     * @return 繁体内容，转换失败时返回原内容
     */
    public static String changeCNConversionTW(String changeText){
        try {
            changeText = JChineseConvertor.getInstance().s2t(changeText);
        } catch (IOException e) {
            e.printStackTrace();

        }
        return changeText;
    }


    /**
     * 繁体转换为简体
     */
    public static String changeTWConversionCN(String changeText){
        // If the convertor throws IOException, changeText keeps the value passed in and is
        // returned unchanged.
        try {
            changeText = JChineseConvertor.getInstance().t2s(changeText);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return changeText;
    }

}
