/*
 * Carries one full result: header strings, a Ben group and a Bian group that each have a name, a
 * description, GongWuXing text and an int index, a collect id with a JSON string, and four lists.
 * Every getter returns its field directly and every setter stores its argument as given, with no
 * checks or copies. The lists hold the three nested types, each Serializable, which Java
 * serialization of this class needs when those lists are populated.
 */
package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java derives one from each
 * class's shape. Adding or removing a member stops older serialized copies from reading back.
 */
public class LiuYaoResultVo implements Serializable {
    /**
     * Fields carry no annotations and keep capitalized names, so a name-based JSON mapper such as
     * Gson binds keys spelled exactly like them. Renaming a field changes the key it binds to.
     */
    private String Title;
    private String TimeDescn;
    private String TypeDescn;
    /**
     * Type is an int that reads 0 until set, and TypeDescn is stored separately; nothing in this
     * class keeps the number and the text in step.
     */
    private int Type;
    private String GanZhi;
    private String BenGuaName;
    private String BenGuaDescn;
    private String BenGuaGongWuXing;
    /**
     * BenGuaIndex and BianGuaIndex are plain ints whose setters accept any value, so range checks
     * belong to whoever fills them.
     */
    private int BenGuaIndex;
    /**
     * The flag is independent of the Bian fields below, which keep whatever was set whether it is
     * true or false. It reads false until set.
     */
    private boolean BianGuaStatsu;
    private String BianGuaName;
    private String BianGuaDescn;
    private String BianGuaGongWuXing;
    private int BianGuaIndex;
    private int CollectId;
    /**
     * CollectJson is kept as a raw string that this class never parses, and it is set separately
     * from CollectId.
     */
    private String CollectJson;
    /**
     * All four list fields are null until set, so iterating one without a null check throws
     * NullPointerException when no value was given.
     */
    private List<RemarkVo> MemberRemarksList;
    /**
     * A list of lists: getPopUpsInfoList().get(1).get(0) is the first PopUpsInfoListVo of the
     * second inner list. The inner lists can differ in length, since nothing here fixes their
     * sizes.
     */
    private List<List<PopUpsInfoListVo>> PopUpsInfoList;
    /**
     * A flat list of the same PopUpsInfoListVo type used inside PopUpsInfoList, held separately
     * from it.
     */
    private List<PopUpsInfoListVo> GuaPopInfoList;
    /**
     * GuaPanArrayVo here resolves to the nested class below, because a member type shadows the
     * package-level class of the same name. Only the nested one is Serializable, so pointing this
     * field at the other class would make serializing a non-empty list throw
     * NotSerializableException.
     */
    private List<GuaPanArrayVo> GuaPanArray;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTimeDescn() {
        return TimeDescn;
    }

    public void setTimeDescn(String timeDescn) {
        TimeDescn = timeDescn;
    }

    public String getTypeDescn() {
        return TypeDescn;
    }

    public void setTypeDescn(String typeDescn) {
        TypeDescn = typeDescn;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getGanZhi() {
        return GanZhi;
    }

    public void setGanZhi(String ganZhi) {
        GanZhi = ganZhi;
    }

    public String getBenGuaName() {
        return BenGuaName;
    }

    public void setBenGuaName(String benGuaName) {
        BenGuaName = benGuaName;
    }

    public String getBenGuaDescn() {
        return BenGuaDescn;
    }

    public void setBenGuaDescn(String benGuaDescn) {
        BenGuaDescn = benGuaDescn;
    }

    public String getBenGuaGongWuXing() {
        return BenGuaGongWuXing;
    }

    public void setBenGuaGongWuXing(String benGuaGongWuXing) {
        BenGuaGongWuXing = benGuaGongWuXing;
    }

    public int getBenGuaIndex() {
        return BenGuaIndex;
    }

    public void setBenGuaIndex(int benGuaIndex) {
        BenGuaIndex = benGuaIndex;
    }

    /**
     * A boolean getter named with "is", so bean-style tools take the property name bianGuaStatsu
     * from this method and its setter rather than from the field.
     */
    public boolean isBianGuaStatsu() {
        return BianGuaStatsu;
    }

    public void setBianGuaStatsu(boolean bianGuaStatsu) {
        BianGuaStatsu = bianGuaStatsu;
    }

    public String getBianGuaName() {
        return BianGuaName;
    }

    public void setBianGuaName(String bianGuaName) {
        BianGuaName = bianGuaName;
    }

    public String getBianGuaDescn() {
        return BianGuaDescn;
    }

    public void setBianGuaDescn(String bianGuaDescn) {
        BianGuaDescn = bianGuaDescn;
    }

    public String getBianGuaGongWuXing() {
        return BianGuaGongWuXing;
    }

    public void setBianGuaGongWuXing(String bianGuaGongWuXing) {
        BianGuaGongWuXing = bianGuaGongWuXing;
    }

    public int getBianGuaIndex() {
        return BianGuaIndex;
    }

    public void setBianGuaIndex(int bianGuaIndex) {
        BianGuaIndex = bianGuaIndex;
    }

    public int getCollectId() {
        return CollectId;
    }

    public void setCollectId(int collectId) {
        CollectId = collectId;
    }

    public String getCollectJson() {
        return CollectJson;
    }

    public void setCollectJson(String collectJson) {
        CollectJson = collectJson;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object. The
     * setter likewise keeps the caller's list rather than a copy.
     */
    public List<RemarkVo> getMemberRemarksList() {
        return MemberRemarksList;
    }

    public void setMemberRemarksList(List<RemarkVo> memberRemarksList) {
        MemberRemarksList = memberRemarksList;
    }

    /**
     * Both levels are shared: the outer list and every inner list are the same objects the caller
     * handed to the setter.
     */
    public List<List<PopUpsInfoListVo>> getPopUpsInfoList() {
        return PopUpsInfoList;
    }

    public void setPopUpsInfoList(List<List<PopUpsInfoListVo>> popUpsInfoList) {
        PopUpsInfoList = popUpsInfoList;
    }

    public List<PopUpsInfoListVo> getGuaPopInfoList() {
        return GuaPopInfoList;
    }

    public void setGuaPopInfoList(List<PopUpsInfoListVo> guaPopInfoList) {
        GuaPopInfoList = guaPopInfoList;
    }

    public List<GuaPanArrayVo> getGuaPanArray() {
        return GuaPanArray;
    }

    public void setGuaPanArray(List<GuaPanArrayVo> guaPanArray) {
        GuaPanArray = guaPanArray;
    }

    /**
     * One remark entry of three strings. Its id is a String, unlike the int CollectId on the outer
     * class, so compare it with equals.
     */
    public static class RemarkVo implements Serializable {
        private String RemarskId;
        private String RemarksContent;
        private String DateDescn;

        /**
         * Accessor names follow the field spelling Remarsk, so a search for RemarksId finds
         * nothing here.
         */
        public String getRemarskId() {
            return RemarskId;
        }

        public void setRemarskId(String remarskId) {
            RemarskId = remarskId;
        }

        public String getRemarksContent() {
            return RemarksContent;
        }

        public void setRemarksContent(String remarksContent) {
            RemarksContent = remarksContent;
        }

        public String getDateDescn() {
            return DateDescn;
        }

        public void setDateDescn(String dateDescn) {
            DateDescn = dateDescn;
        }
    }

    /**
     * A title and description pair; the same type fills both GuaPopInfoList and the inner lists of
     * PopUpsInfoList.
     */
    public static class PopUpsInfoListVo implements Serializable {
        private String Title;
        private String Descn;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getDescn() {
            return Descn;
        }

        public void setDescn(String descn) {
            Descn = descn;
        }
    }

    /**
     * One row held as two mirrored sets: base fields and Other-prefixed ones. Text parts one to
     * three of FuLei each pair with an int index, part four has none, and GuaXiang and LiuShen
     * also pair with indexes. FuShen, LiuShen, DongYao and Index have no Other counterpart.
     */
    public static class GuaPanArrayVo implements Serializable {
        private String FuShen;
        private String LiuShen;
        private String FuLei;
        private String FuLeiPartOne;
        private int FuLeiPartOneIndex;
        private String FuLeiPartTwo;
        private int FuLeiPartTwoIndex;
        private String FuLeiPartThree;
        /**
         * The field and both accessors use the spelling Inex, so getFuLeiPartThreeInex is the only
         * getter for this index, and a mapper keys on Inex too.
         */
        private int FuLeiPartThreeInex;
        private String FuLeiPartFour;
        /**
         * Index is separate from the per-part indexes and reads 0 until set; nothing here derives
         * one from the others.
         */
        private int Index;
        private String DongYao;
        private String ShiYing;
        private String GuaXiang;
        private int GuaXiangIndex;
        private String OtherShiYing;
        private String OtherGuaXiang;
        private int OtherGuaXiangIndex;
        private String OtherFuLei;
        private String OtherFuLeiPartOne;
        private int OtherFuLeiPartOneIndex;
        /**
         * The other-side part two uses the spelling Tow in the field and both accessors, so a
         * search for OtherFuLeiPartTwo finds nothing.
         */
        private String OtherFuLeiPartTow;
        private int OtherFuLeiPartTowIndex;
        private String OtherFuLeiPartThree;
        private int OtherFuLeiPartThreeIndex;
        private String OtherFuLeiPartFour;
        private int LiuShenIndex;

        /**
         * Accessors are ordered differently from the fields and contain no logic: each getter
         * returns its field and each setter stores its argument.
         */
        public int getIndex() {
            return Index;
        }

        public void setIndex(int index) {
            Index = index;
        }

        public String getFuShen() {
            return FuShen;
        }

        public void setFuShen(String fuShen) {
            FuShen = fuShen;
        }

        public String getFuLei() {
            return FuLei;
        }

        public void setFuLei(String fuLei) {
            FuLei = fuLei;
        }

        public String getFuLeiPartOne() {
            return FuLeiPartOne;
        }

        public void setFuLeiPartOne(String fuLeiPartOne) {
            FuLeiPartOne = fuLeiPartOne;
        }

        public int getFuLeiPartOneIndex() {
            return FuLeiPartOneIndex;
        }

        public void setFuLeiPartOneIndex(int fuLeiPartOneIndex) {
            FuLeiPartOneIndex = fuLeiPartOneIndex;
        }

        public String getFuLeiPartTwo() {
            return FuLeiPartTwo;
        }

        public void setFuLeiPartTwo(String fuLeiPartTwo) {
            FuLeiPartTwo = fuLeiPartTwo;
        }

        public int getFuLeiPartTwoIndex() {
            return FuLeiPartTwoIndex;
        }

        public void setFuLeiPartTwoIndex(int fuLeiPartTwoIndex) {
            FuLeiPartTwoIndex = fuLeiPartTwoIndex;
        }

        public String getFuLeiPartThree() {
            return FuLeiPartThree;
        }

        public void setFuLeiPartThree(String fuLeiPartThree) {
            FuLeiPartThree = fuLeiPartThree;
        }

        public int getFuLeiPartThreeInex() {
            return FuLeiPartThreeInex;
        }

        public void setFuLeiPartThreeInex(int fuLeiPartThreeInex) {
            FuLeiPartThreeInex = fuLeiPartThreeInex;
        }

        public String getFuLeiPartFour() {
            return FuLeiPartFour;
        }

        public void setFuLeiPartFour(String fuLeiPartFour) {
            FuLeiPartFour = fuLeiPartFour;
        }

        public String getGuaXiang() {
            return GuaXiang;
        }

        public void setGuaXiang(String guaXiang) {
            GuaXiang = guaXiang;
        }

        public int getGuaXiangIndex() {
            return GuaXiangIndex;
        }

        public void setGuaXiangIndex(int guaXiangIndex) {
            GuaXiangIndex = guaXiangIndex;
        }

        public String getShiYing() {
            return ShiYing;
        }

        public void setShiYing(String shiYing) {
            ShiYing = shiYing;
        }

        public String getDongYao() {
            return DongYao;
        }

        public void setDongYao(String dongYao) {
            DongYao = dongYao;
        }

        public String getOtherFuLei() {
            return OtherFuLei;
        }

        public void setOtherFuLei(String otherFuLei) {
            OtherFuLei = otherFuLei;
        }

        public String getOtherFuLeiPartOne() {
            return OtherFuLeiPartOne;
        }

        public void setOtherFuLeiPartOne(String otherFuLeiPartOne) {
            OtherFuLeiPartOne = otherFuLeiPartOne;
        }

        public int getOtherFuLeiPartOneIndex() {
            return OtherFuLeiPartOneIndex;
        }

        public void setOtherFuLeiPartOneIndex(int otherFuLeiPartOneIndex) {
            OtherFuLeiPartOneIndex = otherFuLeiPartOneIndex;
        }

        public String getOtherFuLeiPartTow() {
            return OtherFuLeiPartTow;
        }

        public void setOtherFuLeiPartTow(String otherFuLeiPartTow) {
            OtherFuLeiPartTow = otherFuLeiPartTow;
        }

        public int getOtherFuLeiPartTowIndex() {
            return OtherFuLeiPartTowIndex;
        }

        public void setOtherFuLeiPartTowIndex(int otherFuLeiPartTowIndex) {
            OtherFuLeiPartTowIndex = otherFuLeiPartTowIndex;
        }

        public String getOtherFuLeiPartThree() {
            return OtherFuLeiPartThree;
        }

        public void setOtherFuLeiPartThree(String otherFuLeiPartThree) {
            OtherFuLeiPartThree = otherFuLeiPartThree;
        }

        public int getOtherFuLeiPartThreeIndex() {
            return OtherFuLeiPartThreeIndex;
        }

        public void setOtherFuLeiPartThreeIndex(int otherFuLeiPartThreeIndex) {
            OtherFuLeiPartThreeIndex = otherFuLeiPartThreeIndex;
        }

        public String getOtherFuLeiPartFour() {
            return OtherFuLeiPartFour;
        }

        public void setOtherFuLeiPartFour(String otherFuLeiPartFour) {
            OtherFuLeiPartFour = otherFuLeiPartFour;
        }

        public String getOtherGuaXiang() {
            return OtherGuaXiang;
        }

        public void setOtherGuaXiang(String otherGuaXiang) {
            OtherGuaXiang = otherGuaXiang;
        }

        public String getOtherShiYing() {
            return OtherShiYing;
        }

        public void setOtherShiYing(String otherShiYing) {
            OtherShiYing = otherShiYing;
        }

        public int getOtherGuaXiangIndex() {
            return OtherGuaXiangIndex;
        }

        public void setOtherGuaXiangIndex(int otherGuaXiangIndex) {
            OtherGuaXiangIndex = otherGuaXiangIndex;
        }

        public String getLiuShen() {
            return LiuShen;
        }

        public void setLiuShen(String liuShen) {
            LiuShen = liuShen;
        }

        public int getLiuShenIndex() {
            return LiuShenIndex;
        }

        public void setLiuShenIndex(int liuShenIndex) {
            LiuShenIndex = liuShenIndex;
        }
    }

}
