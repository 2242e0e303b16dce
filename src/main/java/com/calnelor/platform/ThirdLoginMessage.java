/*
 * Mutable holder for the channel login's uid, session id and user name; each UserInterface keeps
 * one and reads all three when it reports a login as code 104.
 */
package com.calnelor.platform;

public class ThirdLoginMessage {
    private String uid;
    private String sessionid;
    private String username;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
