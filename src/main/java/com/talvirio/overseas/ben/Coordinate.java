/*
 * Mutable pair of int coordinates. Both start at 0 and must be set before the point is drawn.
 */
package com.talvirio.overseas.ben;

/**
 * Screen position of one point of TrendView's line.
 */
public class Coordinate {

    private int screenX;
    private int screenY;

    public int getScreenX() {
        return screenX;
    }

    public void setScreenX(int screenX) {
        this.screenX = screenX;
    }

    public int getScreenY() {
        return screenY;
    }

    public void setScreenY(int screenY) {
        this.screenY = screenY;
    }
}
