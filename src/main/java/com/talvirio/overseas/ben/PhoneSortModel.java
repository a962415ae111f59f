/*
 * Describes one phone contact in the invite lists: contact and photo ids, name, number, the letter
 * it is sorted under and an int selection status. It is Serializable, so a list of them can be
 * passed between screens.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

/**
 * One phone contact of the invite lists, with its sort letter and selection status (0 unticked, 1 ticked, 2 and above already invited/added).
 */
public class PhoneSortModel implements Serializable {

    /**
     * Has a setter but no getter, so the row number is written and never read back here.
     */
    private int _id;// 本地表的行号
    /**
     * The contact id is a long, so it is kept at full width without narrowing.
     */
    private long contactid;
    private String contactName;
    private String phoneNumber;
    /**
     * The photo id is also a long, and it is 0 when the contact has no photo set.
     */
    private long photoid;
    /**
     * The letter the contact is grouped under in the sorted list.
     */
    private String sortLetters;
    /**
     * Starts at 0, meaning unticked, for every new object.
     */
    private int status;

    public void set_id(int _id) {
        this._id = _id;
    }

    public long getContactid() {
        return contactid;
    }

    public void setContactid(long contactid) {
        this.contactid = contactid;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getPhotoid() {
        return photoid;
    }

    public void setPhotoid(long photoid) {
        this.photoid = photoid;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; nothing here limits the value to the known states.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
