/*
 * Stores guaId, guaArray, thingId, type and time in fields that are public and also wrapped by
 * getters and setters.
 */
package com.talvirio.overseas.ben;

public class GuaBean {
    /**
     * Because the fields are public, direct writes bypass the setters, so the setters are not the
     * only place values pass through.
     */
    public int guaId;
    public String guaArray;
    public int thingId;
    public String type;
    public long time;

    public int getGuaId() {
        return guaId;
    }

    public void setGuaId(int guaId) {
        this.guaId = guaId;
    }

    public String getGuaArray() {
        return guaArray;
    }

    public void setGuaArray(String guaArray) {
        this.guaArray = guaArray;
    }

    public int getThingId() {
        return thingId;
    }

    public void setThingId(int thingId) {
        this.thingId = thingId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
