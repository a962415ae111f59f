/*
 * Holds one collected article: title, id, source and add time, all as strings. A separate int
 * selection status starts at 0.
 */
package com.talvirio.overseas.ben;

public class ArticleCollection {
    private String Title;
    private String ArticleId;
    private String From;
    private String ArticleAddTime;
    /**
     * Starts at 0 and changes only through setSeletStatus.
     */
    private int seletStatus=0;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getArticleId() {
        return ArticleId;
    }

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String from) {
        From = from;
    }

    public String getArticleAddTime() {
        return ArticleAddTime;
    }

    public void setArticleAddTime(String articleAddTime) {
        ArticleAddTime = articleAddTime;
    }

    public int getSeletStatus() {
        return seletStatus;
    }

    public void setSeletStatus(int seletStatus) {
        this.seletStatus = seletStatus;
    }
}
