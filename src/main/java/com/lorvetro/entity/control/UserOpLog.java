/*
 * A serializable record of one user operation: userId and userName, the path and description,
 * startTime and tookTime, a status and the response. Every field is a String, including both
 * times, so the class does no time parsing or arithmetic. Accessors only read and assign.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class UserOpLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String userId;
    private String userName;
    private String path;
    private String description;
    /**
     * Because startTime and tookTime are Strings, their format and units are set by whoever fills
     * them; nothing here checks them.
     */
    private String startTime;
    private String tookTime;
    private String status;
    /**
     * response is stored as one String, with no length limit applied here.
     */
    private String response;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTookTime() {
        return tookTime;
    }

    public void setTookTime(String tookTime) {
        this.tookTime = tookTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
