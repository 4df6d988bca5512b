/*
 * A serializable data holder linking a schedulingId to one user and that user's group, with
 * display names for both and a creation date. Getters and setters only read and assign their
 * fields, with no checks or derived values.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;

public class PdSchedulingPersonnel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * The Date is held by reference, so mutating the object passed to setCreateDate or returned by
     * getCreateDate alters this record.
     */
    private Date createDate;
    private String schedulingId;
    private String userId;
    /**
     * userName and groupName are independent of userId and userGroupId; changing an id does not
     * update its name.
     */
    private String userName;
    private String userGroupId;
    private String groupName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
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

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
