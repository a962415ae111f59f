/*
 * Gson maps one chart point from the keys Year, Score and IsPay. Year is kept as text and Score as
 * an int.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

/**
 * One point of the home luck-car chart ("CarList" of GetFreeCarForIndexDevice / GetPayCarForIndex):
 * the year label, its score and whether it comes from a paid order.
 */
public class CarScoreBase {

    @SerializedName("Year")
    private String year;
    @SerializedName("Score")
    private int score;
    /**
     * Named isPay, so its accessors are isPay() and setPay(boolean); the JSON key is still IsPay.
     */
    @SerializedName("IsPay")
    private boolean isPay;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }
}
