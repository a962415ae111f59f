/*
 * Gson maps a comment by its field names NickName, Comment and Created, all as text.
 */
package com.talvirio.overseas.ben;

/**
 * One article comment from the "listBase" array.
 */
public class Comment {

    private String NickName;
    /**
     * A field may share its class's name because Java keeps fields and types in separate
     * namespaces; the JSON key is Comment.
     */
    private String Comment;
    /**
     * Kept as the server's text with no date parsing.
     */
    private String Created;

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getNickName() {
        return NickName;
    }

    public String getCreated() {
        return Created;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setCreated(String created) {
        Created = created;
    }
}
