/*
 * Gson maps Year, Month and IsPay by field name. Year and Month are ints, and isPay()/setPay work
 * with the IsPay flag.
 */
package com.talvirio.overseas.ben;

/**
 * One month of the family fortune: year, month and whether it has been paid.
 */
public class FamilyMonth {

    private int Year;
    private int Month;
    private boolean IsPay;

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public boolean isPay() {
        return IsPay;
    }

    public void setPay(boolean isPay) {
        IsPay = isPay;
    }
}
