/*
 * Wraps a list of CollectList entries, each holding an int id, a title, type text, a creation time
 * and two name strings. The outer class and the entry type are both Serializable, so the list can
 * be serialized whole.
 */
package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;
import java.util.List;

public class LiuYaoCollectVo implements Serializable {

    /**
     * The field shares its name with the nested type CollectList. Java resolves the name by
     * context, so List<CollectList> still means the nested class.
     */
    private List<CollectList> CollectList;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * object. The setter likewise keeps the caller's list.
     */
    public List<CollectList> getCollectList() {
        return CollectList;
    }

    public void setCollectList(List<CollectList> collectList) {
        CollectList = collectList;
    }

    public static class CollectList implements Serializable {
        private int CollectId;
        private String Title;
        private String TypeDesc;
        private String CreateTime;
        private String BenGuaName;
        private String BianGuaName;

        public int getCollectId() {
            return CollectId;
        }

        public void setCollectId(int collectId) {
            CollectId = collectId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getTypeDesc() {
            return TypeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            TypeDesc = typeDesc;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getBenGuaName() {
            return BenGuaName;
        }

        public void setBenGuaName(String benGuaName) {
            BenGuaName = benGuaName;
        }

        public String getBianGuaName() {
            return BianGuaName;
        }

        public void setBianGuaName(String bianGuaName) {
            BianGuaName = bianGuaName;
        }
    }
}
