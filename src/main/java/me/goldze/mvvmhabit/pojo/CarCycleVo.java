/*
 * Pairs a cycle label string with an integer IsCurrent marker, both exposed through plain getters
 * and setters.
 */
package me.goldze.mvvmhabit.pojo;

public class CarCycleVo {
    private String Cycle;	//	            String 	大运周期
    private int IsCurrent; //	  Int	        当前处于的大运周期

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
