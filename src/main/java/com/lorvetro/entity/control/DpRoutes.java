/*
 * Holds eight String properties of one record, each reached through a plain getter and setter
 * pair, and implements Serializable so an instance can be written out and read back by Java
 * serialization. No setter checks its argument, so any field may be null or empty.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class DpRoutes implements Serializable {
    /**
     * Fixed at 1L; changing it makes streams written with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String workOrderId;
    /**
     * Stored and returned as a single String; the class does not parse or check its contents.
     */
    private String workflowRunXml;
    private String name;
    private String wfCode;
    private String deployId;
    /**
     * A free-form String; no set of allowed values is defined here.
     */
    private String status;
    private String pdLineId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkflowRunXml() {
        return workflowRunXml;
    }

    public void setWorkflowRunXml(String workflowRunXml) {
        this.workflowRunXml = workflowRunXml;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWfCode() {
        return wfCode;
    }

    public void setWfCode(String wfCode) {
        this.wfCode = wfCode;
    }

    public String getDeployId() {
        return deployId;
    }

    public void setDeployId(String deployId) {
        this.deployId = deployId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPdLineId() {
        return pdLineId;
    }

    public void setPdLineId(String pdLineId) {
        this.pdLineId = pdLineId;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }
}
