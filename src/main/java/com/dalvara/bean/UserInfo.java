package com.dalvara.bean;

/**
 * User record kept as JSON; setNickname is the only way to change it after parsing.
 */
public class UserInfo {
    private String id;
    private String phone;
    private String nickname;

    public String getId() {
        return id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
