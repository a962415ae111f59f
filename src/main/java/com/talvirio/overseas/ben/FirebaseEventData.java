/*
 * Pairs an event key with a value so it can travel on EventBus to the screen that logs it.
 */
package com.talvirio.overseas.ben;

/**
 * Analytics event posted on EventBus; MainCardActivity logs it with Firebase under its key, carrying the value.
 */
public class FirebaseEventData {

    /**
     * Fixed at construction; only the value can change later, through setValue.
     */
    private String key;
    private String value;

    public FirebaseEventData(String key, String value) {
        this.key = key;
        this.value = value;
    }
    
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
