/*
 * Holds one record's display and sharing data: a String id, names, description, avatar and user
 * string, three share texts, and the ints shareType and icon. Each field sits behind a getter and
 * setter with no checks.
 */
package com.talvirio.overseas.ben;

public class GuiRun {
    /**
     * Id is a String here while GuiRen uses an int Id, so matching them needs a conversion. For
     * example, "12" equals 12 only after Integer.parseInt.
     */
    private String Id;
    private String Name;
    private String GuiRenName;
    private String Descn;
    private String Avatar;
    private String UserString;
    private String ShareUrl;
    private String ShareTitle;
    private String ShareDescn;
    /**
     * shareType and icon are ints that read 0 until set, and nothing here gives any value a
     * special meaning.
     */
    private int shareType;
    private int icon;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getGuiRenName() {
        return GuiRenName;
    }

    public void setGuiRenName(String guiRenName) {
        GuiRenName = guiRenName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getDescn() {
        return Descn;
    }

    public void setDescn(String descn) {
        Descn = descn;
    }

    public String getUserString() {
        return UserString;
    }

    public void setUserString(String userString) {
        UserString = userString;
    }

    /**
     * The share url, title and description are stored separately and are never combined here.
     */
    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public String getShareDescn() {
        return ShareDescn;
    }

    public void setShareDescn(String shareDescn) {
        ShareDescn = shareDescn;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
