/*
 * Holds Descn, Highlight and Value strings plus a boolean Finish that starts false.
 */
package com.talvirio.overseas.ben;

public class TaskBase {

    private String Descn;
    private String Highlight;

    private boolean Finish;
    private String Value;

    public String getDescn() {
        return Descn;
    }

    public void setDescn(String descn) {
        Descn = descn;
    }

    public String getHighlight() {
        return Highlight;
    }

    public void setHighlight(String highlight) {
        Highlight = highlight;
    }

    /**
     * Named getFinish rather than isFinish, so callers must use this name; Finish is false until
     * set.
     */
    public boolean getFinish() {
        return Finish;
    }

    public void setFinish(boolean finish) {
        Finish = finish;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
