/*
 * Serializable bean with a product id, an isConfigProcess String flag, isEnabled and isRelease
 * Integer flags, and an enabled time and a release time.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;

public class DpProject implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String pdId;
    private String isConfigProcess;
    /**
     * isEnabled and isRelease are boxed Integers, null until set; comparing them with == against
     * an int unboxes them and throws NullPointerException on null.
     */
    private Integer isEnabled;
    /**
     * enabledTime is not tied to isEnabled, nor releaseTime to isRelease; setting a flag leaves
     * its time unchanged.
     */
    private Date enabledTime;
    private Integer isRelease;
    private Date releaseTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsConfigProcess() {
        return isConfigProcess;
    }

    public void setIsConfigProcess(String isConfigProcess) {
        this.isConfigProcess = isConfigProcess;
    }

    public Integer getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Date getEnabledTime() {
        return enabledTime;
    }

    public void setEnabledTime(Date enabledTime) {
        this.enabledTime = enabledTime;
    }

    public Integer getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(Integer isRelease) {
        this.isRelease = isRelease;
    }

    public Date getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getPdId() {
        return pdId;
    }

    public void setPdId(String pdId) {
        this.pdId = pdId;
    }
}
