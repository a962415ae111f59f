/*
 * Holds one article shown in the information lists: its id, title, thumbnail, description,
 * creation time and comment count, plus a locally kept read flag. Callers fill it through the
 * setters and read it back through the getters.
 */
package com.talvirio.overseas.ben;

/**
 * One article of the information lists; Read is kept locally (whether the article was opened).
 */
public class InfoBean {

    private String ArticleId;
    private String Title;
    private String ThumbImage;
    private String Descr;
    /**
     * The creation time can be set but has no getter, so nothing here can read it back.
     */
    private String Created;
    /**
     * An int count, so a missing value reads as 0 rather than null.
     */
    private int Comment;
    /**
     * Starts false for every new object, so an article counts as unread until setRead(true) is
     * called.
     */
    private boolean Read;

    public String getArticleId() {
        return ArticleId;
    }

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getThumbImage() {
        return ThumbImage;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }

    public String getDescr() {
        return Descr;
    }

    public void setDescr(String descr) {
        Descr = descr;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public int getComment() {
        return Comment;
    }

    public void setComment(int comment) {
        Comment = comment;
    }

    public boolean isRead() {
        return Read;
    }

    public void setRead(boolean read) {
        Read = read;
    }
}
