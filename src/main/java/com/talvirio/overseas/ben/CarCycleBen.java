/*
 * One ten-year period string, with an int marker for whether it is the current one.
 */
package com.talvirio.overseas.ben;

public class CarCycleBen {
    private String Cycle;
    /**
     * An int rather than a boolean, so callers must compare it against a number.
     */
    private int IsCurrent;						//是否当前所属十年大运		int

    public String getCycle() {
        return Cycle;
    }

    public void setCycle(String cycle) {
        Cycle = cycle;
    }

    public int getIsCurrent() {
        return IsCurrent;
    }

    public void setIsCurrent(int isCurrent) {
        IsCurrent = isCurrent;
    }
}
