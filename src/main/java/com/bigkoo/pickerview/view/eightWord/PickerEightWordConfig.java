/*
 * Holds the picker's primary color and style flag. The label getters return their fixed Chinese
 * text only in simplified style, which is on by default. The dialog reads the color and the labels
 * once, during build.
 */
package com.bigkoo.pickerview.view.eightWord;

public class PickerEightWordConfig {

    private String titleStr;

    private String nongliStr;


    private String gongliStr;

    private String siZhuStr;

    private String confirmStr;

    /**
     * 主题色
     */
    String primaryColor="#FEAC46";

    /**
     * 是否简洁样式
     */
    boolean simplifiedStyle=true;

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public boolean isSimplifiedStyle() {
        return simplifiedStyle;
    }

    public void setSimplifiedStyle(boolean simplifiedStyle) {
        this.simplifiedStyle = simplifiedStyle;
    }

    public String getTitleStr(int i) {
        return (simplifiedStyle?"请选择时间":"");
    }


    public String getNongliStr() {
        return simplifiedStyle?"农历":"";
    }

    public String getGongliStr() {
        return simplifiedStyle?"公历":"";
    }

    public String getSiZhuStr() {
        return simplifiedStyle?"四柱":"";
    }

    public String getConfirmStr() {
        return simplifiedStyle?"确认":"";
    }

}
