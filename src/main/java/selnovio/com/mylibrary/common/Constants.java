package selnovio.com.mylibrary.common;

/**
 * Values the library module shares.
 */
public class Constants {

    /**
     * Earthly branch of each clock hour 0 to 23, for writing a birth hour as a shichen: a shichen
     * runs from the odd hour to the next odd hour, so 23 and 0 are 子, 1 and 2 are 丑, 12 is 午.
     */
    public static final String[] dizhis = {
            "子", "丑", "丑", "寅", "寅", "卯", "卯", "辰", "辰", "巳", "巳", "午",
            "午", "未", "未", "申", "申", "酉", "酉", "戌", "戌", "亥", "亥", "子"};
}
