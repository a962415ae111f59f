/*
 * Click record for an ad position. The constructor sets position id, position index and a long
 * time value; event type, module id and page id stay 0 unless a setter changes them.
 */
package com.talvirio.overseas.ben;

public class AdPostionClickData {
    private int AdPostionId;
    private int AdPostionIndex;
    private long AddTimeSpan;
    private int EventType=0;
    private int ModuleId=0;
    private int PageId=0;

    /**
     * Only these three values are required; the other three fields keep their default of 0.
     */
    public AdPostionClickData(int adPostionId, int adPostionIndex, long addTimeSpan) {
        AdPostionId = adPostionId;
        AdPostionIndex = adPostionIndex;
        AddTimeSpan = addTimeSpan;
    }

    public int getAdPostionId() {
        return AdPostionId;
    }

    public void setAdPostionId(int adPostionId) {
        AdPostionId = adPostionId;
    }

    public int getAdPostionIndex() {
        return AdPostionIndex;
    }

    public void setAdPostionIndex(int adPostionIndex) {
        AdPostionIndex = adPostionIndex;
    }

    public long getAddTimeSpan() {
        return AddTimeSpan;
    }

    public void setAddTimeSpan(long addTimeSpan) {
        AddTimeSpan = addTimeSpan;
    }

    public int getEventType() {
        return EventType;
    }

    public void setEventType(int eventType) {
        EventType = eventType;
    }

    public int getModuleId() {
        return ModuleId;
    }

    public void setModuleId(int moduleId) {
        ModuleId = moduleId;
    }

    public int getPageId() {
        return PageId;
    }

    public void setPageId(int pageId) {
        PageId = pageId;
    }
}
