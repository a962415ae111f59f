/*
 * Maps the JSON sections Preferences, PaiPan and Detail onto Java fields through @SerializedName,
 * so the Java names can differ in case from the keys. Only preferences and two of its members are
 * ObservableField wrappers for data binding. The other section fields are private, and the two
 * inner sections are plain private int switches with fifteen keys each.
 */
package me.goldze.mvvmhabit.pojo;

import androidx.databinding.ObservableField;

import com.google.gson.annotations.SerializedName;

public class ConfigOb {
    /**
     * Created eagerly, so preferences.get() returns null instead of throwing before a value is
     * set, and bindings can observe the wrapper from construction on.
     */
    @SerializedName("Preferences")
    public ObservableField<PreferencesBean> preferences = new ObservableField<>();

    @SerializedName("PaiPan")
    private PaiPanBean paiPan;
    @SerializedName("Detail")
    private DetailBean detail;

    public static class PreferencesBean{
        /**
         * Starts at 0, and siZhuColor below starts at false, so bound views see defined values
         * before any configuration arrives.
         */
        @SerializedName("FirstDispaly")
        public ObservableField<Integer> firstDispaly = new ObservableField<>(0);
        @SerializedName("SiZhuColor")
        public ObservableField<Boolean> siZhuColor = new ObservableField<>(false);
        //藏干颜色
        @SerializedName("CangGanColor")
        private int cangGanColor;
    }

    /**
     * Each switch is an int that starts at 0: the 0x0000 initializers equal 0, the same value Java
     * gives the fields that have no initializer.
     */
    public static class PaiPanBean{
        //命宫
        @SerializedName("MingGong")
        private int mingGong;
        @SerializedName("Favorable")
        private int favorable = 0x0000;

        //生肖显示
        @SerializedName("ShengXiao")
        private int shengXiao = 0x0000;

        //纳音
        @SerializedName("NaYin")
        private int naYin;

        //真太阳时
        @SerializedName("TrueSolarTime")
        private int trueSolarTime = 0x0000;

        //旬空
        @SerializedName("KongWang")
        private int kongWang = 0x0000;

        @SerializedName("YongShengTips")
        private int yongShengTips;

        //简易阴阳五行
        @SerializedName("WuXingPower")
        private int wuXingPower;

        //干支关系
        @SerializedName("GanZhiRelationship")
        private int ganZhiRelationship;

        //节气
        @SerializedName("JieQi")
        private int jieQi;

        //日主旺衰
        @SerializedName("RiZhuWangShuai")
        private int riZhuWangShuai = 0x0000;

        //十二长生
        @SerializedName("ZhangSheng")
        private int zhangSheng = 0x0000;
        //神煞
        @SerializedName("ShengSha")
        private int shengSha;

        //喜用
        @SerializedName("XiYong")
        private int xiYong = 0x0000;

        //流月
        @SerializedName("LiuYue")
        private int liuYue = 0x0000;
    }

    /**
     * Has the same keys as PaiPanBean except that TaiMingShen replaces MingGong; all values again
     * start at 0, including ZhangSheng, which is written as plain 0.
     */
    public static class DetailBean{
        //胎命身
        @SerializedName("TaiMingShen")
        private int taiMingShen = 0x0000;
        @SerializedName("Favorable")
        private int favorable = 0x0000;
        //生肖显示
        @SerializedName("ShengXiao")
        private int shengXiao = 0x0000;
        //纳音
        @SerializedName("NaYin")
        private int naYin;
        //真太阳时
        @SerializedName("TrueSolarTime")
        private int trueSolarTime;
        //旬空
        @SerializedName("KongWang")
        private int kongWang = 0x0000;
        @SerializedName("YongShengTips")
        private int yongShengTips;
        //简易阴阳五行
        @SerializedName("WuXingPower")
        private int wuXingPower;
        //干支关系
        @SerializedName("GanZhiRelationship")
        private int ganZhiRelationship;
        //节气
        @SerializedName("JieQi")
        private int jieQi;
        //日主旺衰
        @SerializedName("RiZhuWangShuai")
        private int riZhuWangShuai = 0x0000;
        //十二长生
        @SerializedName("ZhangSheng")
        private int zhangSheng = 0;
        //神煞
        @SerializedName("ShengSha")
        private int shengSha;
        //喜用
        @SerializedName("XiYong")
        private int xiYong = 0x0000;
        //流月
        @SerializedName("LiuYue")
        private int liuYue = 0x0000;
    }

}
