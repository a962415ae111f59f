/*
 * Gson maps the keys Name, Title, Content and Url by field name. Url holds either a link or a
 * marker, and callers must tell the two apart before opening it.
 */
package com.talvirio.overseas.ben;

/**
 * A large star-god frame of the car screen: the popup's content, name, button title, and a link or a "url1"/"url2" marker.
 */
public class DaXingShen {

    private String Name;
    private String Title;
    private String Content;
    private String Url;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
