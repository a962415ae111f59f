/*
 * Fixed ARGB colour ints for text, its shadow and buttons, in solar-calendar and lunar-calendar
 * variants. The "_S" variants are white text with fully transparent shadows.
 */
package com.talvirio.overseas.ben;

public class ColorBean {
    //通用的
    public static final int backTextColor = 0xFF006a88;//返回的文字
    public static final int backTextShaderColor = 0xFFd7eaef;//返回文字阴影
    public static final int numTextColor = 0xFF768996;//序号文字
    /**
     * Only six hex digits are given, so the top (alpha) byte is 0, the same alpha as the
     * 0x00ffffff shadows below.
     */
    public static final int numTextShaderColor = 0x888888;//序号文字阴影

    public static final int saveImgTextColor = 0xFFffffff;//保存图片的文字
    public static final int saveImgTextShaderColor = 0x00ffffff;//保存图片的文字阴影

    //公历的主色
    public static final int gongliBtnColor = 0xFF0a7c97;//公历按钮
    /**
     * Both button colours use the same value as their shadow, so the shadow blends with the
     * button. This is also true of the lunar pair below.
     */
    public static final int gongliBtnShaderColor = 0xFF0a7c97;//公历按钮阴影

    public static final int gongliBtnColor_S = 0xFFffffff;//公历按钮
    public static final int gongliBtnShaderColor_S = 0x00ffffff;//公历按钮阴影

    //农历的主色
    public static final int nongliBtnColor = 0xFFca943c;//农历按钮
    public static final int nongliBtnShaderColor = 0xFFca943c;//农历按钮阴影

    public static final int nongliBtnColor_S = 0xFFffffff;//农历按钮
    public static final int nongliBtnShaderColor_S = 0x00ffffff;//农历按钮阴影


}
