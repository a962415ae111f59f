/*
 * Holds three strings, Target, TargetId and Title, set together through the only constructor and
 * changeable afterwards through the setters.
 */
package com.talvirio.overseas.ben;

public class SearchBen {
    private String Target;
    private String TargetId;
    private String Title;
    /**
     * There is no no-argument constructor, so code that builds a SearchBen must pass all three
     * values, any of which may be null.
     */
    public SearchBen(String Target,String TargetId,String Title){
        this.Target = Target;
        this.TargetId = TargetId;
        this.Title = Title;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String target) {
        Target = target;
    }

    public String getTargetId() {
        return TargetId;
    }

    public void setTargetId(String targetId) {
        TargetId = targetId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
