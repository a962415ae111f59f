package me.goldze.mvvmhabit.pojo;

/**
 * One kind of line (爻): its digit in the request array, name, yin/yang type (0 yang, 1 yin), the
 * moving-line mark ("0" or "X", empty for a still line) and the coin description.
 */
public class LiuYaoVo {

    private int index;
    private String name;
    private int guaType;
    private String tag;
    private String desc;

    public LiuYaoVo(int index, String name, int guaType, String tag, String desc) {
        this.index = index;
        this.name = name;
        this.guaType = guaType;
        this.tag = tag;
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getGuaType() {
        return guaType;
    }

    public String getTag() {
        return tag;
    }

    public String getDesc() {
        return desc;
    }
}
