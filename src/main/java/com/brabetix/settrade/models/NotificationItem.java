/*
 * Immutable value of one push message: the constructor sets all eight fields and the class has
 * only getters.
 */
package com.brabetix.settrade.models;

/**
 * One stored push message of a user.
 */
public class NotificationItem {
    /**
     * Boxed, but the only constructor takes an int, so getId never returns null.
     */
    private Integer id;
    private String userref;
    private String title;
    private String body;
    private String url;
    private String rule;
    /**
     * Kept as a raw long; this class fixes no unit for it.
     */
    private long receiveDateTime;
    /**
     * Read through isRead(); there is no setter, so marking an item read needs a new instance.
     */
    private boolean isRead;

    /**
     * Strings are stored as given, null included.
     */
    public NotificationItem(int id, String userref, String title, String body, String url, String rule, long receiveDateTime, boolean isRead) {
        this.id = id;
        this.userref = userref;
        this.title = title;
        this.body = body;
        this.url = url;
        this.rule = rule;
        this.receiveDateTime = receiveDateTime;
        this.isRead = isRead;
    }

    public Integer getId() {
        return id;
    }

    public String getUserref() {
        return userref;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public String getRule() {
        return rule;
    }

    public long getReceiveDateTime() {
        return receiveDateTime;
    }

    public boolean isRead() {
        return isRead;
    }
}
