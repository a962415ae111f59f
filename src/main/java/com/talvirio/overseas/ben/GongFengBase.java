/*
 * Holds one record as a serializable bean with paired numeric and string identifiers, a status and
 * two time values, all reached through plain getters and setters. Unlike Family, Friends and
 * GuiRen, it fixes serialVersionUID at 1. Adding or removing fields therefore keeps old serialized
 * copies loadable, and any field missing from a stream is left at its default.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class GongFengBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private int Id;
    private int TributeId;

    /**
     * Ids come in two pairs: int Id with String localId, and int foId with String foLocalId.
     * Nothing here links either pair, so each value is set on its own.
     */
    private String MemberId;
    private String localId;
    private String Name;
    private String Type;
    private String AddTime;
    private String foLocalId;

    private int foId; //服务器保存的功德id
    private int Status; //保存状态
    /**
     * gongFengDate is a long while AddTime is a String. The two are stored independently and never
     * converted.
     */
    private long gongFengDate;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getTributeId() {
        return TributeId;
    }

    public void setTributeId(int tributeId) {
        TributeId = tributeId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getFoLocalId() {
        return foLocalId;
    }

    public void setFoLocalId(String foLocalId) {
        this.foLocalId = foLocalId;
    }

    public int getFoId() {
        return foId;
    }

    public void setFoId(int foId) {
        this.foId = foId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public long getGongFengDate() {
        return gongFengDate;
    }

    public void setGongFengDate(long gongFengDate) {
        this.gongFengDate = gongFengDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    /**
     * This static accessor returns the fixed serialVersionUID of 1, not a per-instance value.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
