/*
 * Plain holder for a chat message, made of getterfbid, senderfbid and the message text. All three
 * values are set in the constructor and can be replaced through the setters. None of them are
 * checked for null or format.
 */
package com.talritix.model;

public class Message {
    private String getterfbid;
    private String senderfbid;
    private String message;

    public Message(String getterfbid, String senderfbid, String message) {
        this.getterfbid = getterfbid;
        this.senderfbid = senderfbid;
        this.message = message;
    }

    public String getGetterfbid() {
        return getterfbid;
    }

    public void setGetterfbid(String getterfbid) {
        this.getterfbid = getterfbid;
    }

    public String getSenderfbid() {
        return senderfbid;
    }

    public void setSenderfbid(String senderfbid) {
        this.senderfbid = senderfbid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
