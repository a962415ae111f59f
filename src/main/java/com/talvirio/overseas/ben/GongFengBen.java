/*
 * Incense or tribute record with two sets of fields. The annotated ones are filled by Gson from
 * the server log, and the alternate names let the IncenseId/TributeId and IncenseName/Name keys
 * both land in one field. The unannotated fields hold the local record, such as the altar
 * position, day number, guardian record ids, member and sync flag, which the local store reads and
 * writes. Accessors only copy values in and out.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

/**
 * One incense or tribute offered at the Taoist altar, as the server's burn-incense log lists it
 * (Id, IncenseId, IncenseName, AddTime, Content, Type) plus the local record fields RecordDBOperator
 * stores (location, day, guardian records, member, upload flag).
 */
public class GongFengBen {

    @SerializedName("Id")
    private int id;// 服务器记录id
    /**
     * Incense logs and tribute logs name this id differently; either key fills tributeId. If both
     * keys appear in one object, Gson keeps the last one it reads.
     */
    @SerializedName(value = "IncenseId", alternate = {"TributeId"})
    private int tributeId;// 香/供品id
    /**
     * The same alternate rule lets an incense name or a tribute name fill one field.
     */
    @SerializedName(value = "IncenseName", alternate = {"Name"})
    private String name;
    /**
     * Must arrive as a number; it is read straight into a long of milliseconds.
     */
    @SerializedName("AddTime")
    private long time;// 上香时间(毫秒)
    @SerializedName("Content")
    private String content;
    @SerializedName("Type")
    private String type;

    /**
     * Despite its name this holds a day count, not a date; dateInt holds the date.
     */
    private int data;// 第几天
    /**
     * The date packed as yyyyMMdd digits in an int, so dates compare in order as plain numbers.
     */
    private int dateInt;// yyyyMMdd
    private int location;// 位置
    /**
     * The two guardian record ids are stored separately for the left and right sides.
     */
    private int recordIdL;// 左边贵人记录
    private int recordIdR;// 右边贵人记录
    private String memberId;
    /**
     * Only 1 means synced; any other value, including the default 0, is treated as not yet
     * uploaded.
     */
    private int upload;// 1 = 已同步

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTributeId() {
        return tributeId;
    }

    public void setTributeId(int tributeId) {
        this.tributeId = tributeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getDateInt() {
        return dateInt;
    }

    public void setDateInt(int dateInt) {
        this.dateInt = dateInt;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getRecordIdL() {
        return recordIdL;
    }

    public void setRecordIdL(int recordIdL) {
        this.recordIdL = recordIdL;
    }

    public int getRecordIdR() {
        return recordIdR;
    }

    public void setRecordIdR(int recordIdR) {
        this.recordIdR = recordIdR;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }
}
