/*
 * Holds a single message: its id, title, content, type, extra parameter string, add time and read
 * flag.
 */
package com.talvirio.overseas.ben;

public class MessageItem {
	
	private int Id;
	private String Content;
	private boolean	 IsRead;
	private String Para;
	private String Type;
	private String AddTime;
	private String Title;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	/**
	 * The accessors for IsRead follow the is/set pattern under the name read, so the flag is
	 * exposed as read rather than IsRead; it defaults to false.
	 */
	public boolean isRead() {
		return IsRead;
	}

	public void setRead(boolean read) {
		IsRead = read;
	}

	public String getPara() {
		return Para;
	}

	public void setPara(String para) {
		Para = para;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}
	
}
