/*
 * Wraps one UserInfo string in a Serializable object; nothing here splits or parses it.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;

public class UserInfoList implements Serializable {

    private String UserInfo;

    public String getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(String userInfo) {
        UserInfo = userInfo;
    }
}
