/*
 * Holds one JSON record that Gson fills by reflection through the @SerializedName keys, so
 * PascalCase keys on the wire land in camelCase fields without renaming either side. Besides an
 * order id and two standalone text fields, the data repeats one four-field block (Influence,
 * Type2, Descn, Dao) for First through Fourth, and callers read each value through its matching
 * getter. Nothing is computed or checked: a key missing from the JSON leaves its String null and
 * the id 0, and each setter overwrites its field with whatever it is given.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

public class QianShiJinShengBean {
    /**
     * The JSON key must read exactly OrderId; because the field is an int, a fractional number or
     * one beyond the int range in that key makes Gson fail the parse instead of filling the
     * object.
     */
    @SerializedName("OrderId")
    private int orderId;
    /**
     * Retribution and Karma stand apart from the numbered blocks and are read through the last
     * accessors in the class.
     */
    @SerializedName("Retribution")
    private String retribution;
    @SerializedName("Karma")
    private String karma;
    /**
     * First block; all four blocks share the same suffixes, so adding a fifth means four new
     * annotated fields plus their accessors, with keys spelled exactly as the server sends them.
     */
    @SerializedName("FirstInfluence")
    private String firstInfluence;
    @SerializedName("FirstType2")
    private String firstType2;
    @SerializedName("FirstDescn")
    private String firstDescn;
    @SerializedName("FirstDao")
    private String firstDao;
    /**
     * Second block, same shape as the first.
     */
    @SerializedName("SecondInfluence")
    private String secondInfluence;
    @SerializedName("SecondType2")
    private String secondType2;
    @SerializedName("SecondDescn")
    private String secondDescn;
    @SerializedName("SecondDao")
    private String secondDao;
    /**
     * Third block, same shape.
     */
    @SerializedName("ThirdInfluence")
    private String thirdInfluence;
    @SerializedName("ThirdType2")
    private String thirdType2;
    @SerializedName("ThirdDescn")
    private String thirdDescn;
    @SerializedName("ThirdDao")
    private String thirdDao;
    /**
     * Fourth block; its accessors come first below, so the accessor order runs opposite to the
     * field order.
     */
    @SerializedName("FourthInfluence")
    private String fourthInfluence;
    @SerializedName("FourthType2")
    private String fourthType2;
    @SerializedName("FourthDescn")
    private String fourthDescn;
    @SerializedName("FourthDao")
    private String fourthDao;

    /**
     * Returns 0 when the JSON carried no OrderId, since that is the int default, so a missing key
     * and a sent 0 look the same.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getFourthDao() {
        return fourthDao;
    }

    public void setFourthDao(String fourthDao) {
        this.fourthDao = fourthDao;
    }

    public String getFourthType2() {
        return fourthType2;
    }

    public void setFourthType2(String fourthType2) {
        this.fourthType2 = fourthType2;
    }

    public String getFourthDescn() {
        return fourthDescn;
    }

    public void setFourthDescn(String fourthDescn) {
        this.fourthDescn = fourthDescn;
    }

    public String getFourthInfluence() {
        return fourthInfluence;
    }

    public void setFourthInfluence(String fourthInfluence) {
        this.fourthInfluence = fourthInfluence;
    }

    public String getThirdDao() {
        return thirdDao;
    }

    public void setThirdDao(String thirdDao) {
        this.thirdDao = thirdDao;
    }

    public String getThirdType2() {
        return thirdType2;
    }

    public void setThirdType2(String thirdType2) {
        this.thirdType2 = thirdType2;
    }

    public String getThirdDescn() {
        return thirdDescn;
    }

    public void setThirdDescn(String thirdDescn) {
        this.thirdDescn = thirdDescn;
    }

    public String getThirdInfluence() {
        return thirdInfluence;
    }

    public void setThirdInfluence(String thirdInfluence) {
        this.thirdInfluence = thirdInfluence;
    }

    public String getSecondDao() {
        return secondDao;
    }

    public void setSecondDao(String secondDao) {
        this.secondDao = secondDao;
    }

    public String getSecondType2() {
        return secondType2;
    }

    public void setSecondType2(String secondType2) {
        this.secondType2 = secondType2;
    }

    public String getSecondDescn() {
        return secondDescn;
    }

    public void setSecondDescn(String secondDescn) {
        this.secondDescn = secondDescn;
    }

    public String getSecondInfluence() {
        return secondInfluence;
    }

    public void setSecondInfluence(String secondInfluence) {
        this.secondInfluence = secondInfluence;
    }

    public String getFirstDao() {
        return firstDao;
    }

    public void setFirstDao(String firstDao) {
        this.firstDao = firstDao;
    }

    public String getFirstType2() {
        return firstType2;
    }

    public void setFirstType2(String firstType2) {
        this.firstType2 = firstType2;
    }

    public String getFirstDescn() {
        return firstDescn;
    }

    public void setFirstDescn(String firstDescn) {
        this.firstDescn = firstDescn;
    }

    public String getFirstInfluence() {
        return firstInfluence;
    }

    public void setFirstInfluence(String firstInfluence) {
        this.firstInfluence = firstInfluence;
    }

    public String getKarma() {
        return karma;
    }

    public void setKarma(String karma) {
        this.karma = karma;
    }

    public String getRetribution() {
        return retribution;
    }

    public void setRetribution(String retribution) {
        this.retribution = retribution;
    }
}
