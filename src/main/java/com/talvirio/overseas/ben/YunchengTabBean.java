/*
 * Holds one tab of the day/month fortune navigation: its title, a numeric year and month, and
 * whether it is selected.
 */
package com.talvirio.overseas.ben;

/**
 * One tab of the fortune day/month navigation: its title, year, month and whether it is selected.
 */
public class YunchengTabBean {

    private String Title;
    private int Year;
    /**
     * No range is checked, so any int is accepted as the month.
     */
    private int Month;
    /**
     * Starts false; this class never clears other tabs when one is selected.
     */
    private boolean Selected;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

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

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }
}
