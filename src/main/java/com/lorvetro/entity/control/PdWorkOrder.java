/*
 * A serializable data holder for a work order: its id, status, projectId, workOrderNum,
 * workOrderTotal, pdId, bomWorkId and num. Accessors only read and assign, so no field is checked
 * or derived from another.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class PdWorkOrder implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * status is a free String; the class accepts any value, including null.
     */
    private String status;
    private String projectId;
    private String workOrderNum;
    /**
     * workOrderTotal and num are boxed types that stay null until set, so unboxing them into long
     * or int without a null check throws NullPointerException.
     */
    private Long workOrderTotal;
    private String pdId;
    private String bomWorkId;
    private Integer num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getWorkOrderNum() {
        return workOrderNum;
    }

    public void setWorkOrderNum(String workOrderNum) {
        this.workOrderNum = workOrderNum;
    }

    public Long getWorkOrderTotal() {
        return workOrderTotal;
    }

    public void setWorkOrderTotal(Long workOrderTotal) {
        this.workOrderTotal = workOrderTotal;
    }

    public String getPdId() {
        return pdId;
    }

    public void setPdId(String pdId) {
        this.pdId = pdId;
    }

    public String getBomWorkId() {
        return bomWorkId;
    }

    public void setBomWorkId(String bomWorkId) {
        this.bomWorkId = bomWorkId;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
