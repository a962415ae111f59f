/*
 * Gson maps Id, Name, StartDate, ExpireDate and UserInfoList by field name. The dates stay as
 * text, and the people covered are the UserInfoList entries.
 */
package com.talvirio.overseas.ben;

import java.util.List;

/**
 * One family fortune order: its id, name, validity period and the people it covers.
 */
public class FamilyCloud {

    private String Id;
    private String Name;
    private String StartDate;
    private String ExpireDate;
    /**
     * The field shares the element type's name, which Java allows. It has no setter, so only Gson
     * fills it, and it is null when the key is absent.
     */
    private List<UserInfoList> UserInfoList;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public List<UserInfoList> getUserInfoList() {
        return UserInfoList;
    }
}
