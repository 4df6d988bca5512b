/*
 * A serializable data holder pairing a user (userId, username, password) with a processId,
 * workOrderId and projectId, plus a processStatus and start and end times. It also carries a list
 * of processIds beside the single processId. Accessors only read and assign, and nothing keeps the
 * two consistent or checks that endTime follows startTime.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.List;
import java.util.Date;

public class UserProcess implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String processId;
    private String workOrderId;
    private String username;
    private String password;
    private String userId;
    private String projectId;
    private String processStatus;
    /**
     * startTime and endTime are Dates held by reference, so mutating an object passed in or
     * returned changes this record; either may be null.
     */
    private Date startTime;
    private Date endTime;
    /**
     * The setter keeps the caller's List itself and the getter returns it, so additions on either
     * side are seen by the other; the field is null until set.
     */
    private List<String> processIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public List<String> getProcessIds() {
        return processIds;
    }

    public void setProcessIds(List<String> processIds) {
        this.processIds = processIds;
    }
}
