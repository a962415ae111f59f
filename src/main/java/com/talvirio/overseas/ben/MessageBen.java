/*
 * Holds one page of messages: the item list, counts for total records, pages and unread items, and
 * a message type.
 */
package com.talvirio.overseas.ben;

import java.util.List;

public class MessageBen {
	private int messageType;
	/**
	 * The counts are stored as received; nothing here ties RecordCount or UnReadCount to the size
	 * of mList, which stays null until setmList is called.
	 */
	private int RecordCount;
	private int PageCount;
	private int UnReadCount;
	private List<MessageItem> mList;
	
	public List<MessageItem> getmList() {
		return mList;
	}
	public void setmList(List<MessageItem> mList) {
		this.mList = mList;
	}
	public int getRecordCount() {
		return RecordCount;
	}
	public void setRecordCount(int recordCount) {
		RecordCount = recordCount;
	}
	public int getPageCount() {
		return PageCount;
	}
	public void setPageCount(int pageCount) {
		PageCount = pageCount;
	}
	public int getUnReadCount() {
		return UnReadCount;
	}
	public void setUnReadCount(int unReadCount) {
		UnReadCount = unReadCount;
	}
	public int getMessageType() {
		return messageType;
	}
	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}
	
}
