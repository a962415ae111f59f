/*
 * Holds one character tag of the tag cloud: its name, an int image resource, a property string and
 * a description. It is a plain holder with matching getters and setters.
 */
package com.talvirio.overseas.ben;

/**
 * One character (性格) tag of the tag cloud: name, icon resource, property and description.
 */
public class Planet {

    private String name;
    /**
     * An int resource id, not a URL; 0 means none has been set.
     */
    private int image;
    /**
     * The property is kept as a free string next to the name.
     */
    private String property;
    /**
     * The description text shown for the tag.
     */
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
