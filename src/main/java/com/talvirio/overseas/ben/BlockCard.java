/*
 * Gson-mapped card with an id and a title. The same shape is written and read back under the keys
 * Id and Title.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

/**
 * One card of the home screen (id and title). Stored as JSON with the keys "Id" and "Title"
 * (Constant.getCarHaveList / getCarNotList, the member's ShowBlockCard / HideBlockCard).
 */
public class BlockCard {

    @SerializedName("Id")
    private int id;
    @SerializedName("Title")
    private String title;

    /**
     * Gson uses this no-argument constructor when it builds cards from JSON.
     */
    public BlockCard() {
    }

    /**
     * For cards built in code, which serialize to the same keys.
     */
    public BlockCard(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
