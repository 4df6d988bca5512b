/*
 * Serializable bean with line, product, work order, produce process and product info ids, work
 * order and batch numbers, a process code, a status string, a user id and name, and a creation
 * date. Its fields overlap those of DpProductInfoLog, but the two classes share no code and
 * nothing copies one into the other.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;

public class DpRepairStation implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String dpLineId;
    private String pdId;
    private String workOrderBatchNum;
    /**
     * workOrderNum and workOrderBatchNum are Strings held apart from workOrderId; nothing here
     * keeps the three consistent.
     */
    private String workOrderNum;
    private String processCode;
    private String pdProductInfoId;
    /**
     * status is free text; the class accepts any value, null included, so readers must handle
     * values they do not expect.
     */
    private String status;
    private String workOrderId;
    private String produceProcessId;
    /**
     * userId and userName are stored separately, so a name can be set without an id or the other
     * way round.
     */
    private String userId;
    private String userName;
    private Date createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPdProductInfoId() {
        return pdProductInfoId;
    }

    public void setPdProductInfoId(String pdProductInfoId) {
        this.pdProductInfoId = pdProductInfoId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getProduceProcessId() {
        return produceProcessId;
    }

    public void setProduceProcessId(String produceProcessId) {
        this.produceProcessId = produceProcessId;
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

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date object, so later changes to it show through getCreateDate.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getDpLineId() {
        return dpLineId;
    }

    public void setDpLineId(String dpLineId) {
        this.dpLineId = dpLineId;
    }

    public String getPdId() {
        return pdId;
    }

    public void setPdId(String pdId) {
        this.pdId = pdId;
    }

    public String getWorkOrderBatchNum() {
        return workOrderBatchNum;
    }

    public void setWorkOrderBatchNum(String workOrderBatchNum) {
        this.workOrderBatchNum = workOrderBatchNum;
    }

    public String getWorkOrderNum() {
        return workOrderNum;
    }

    public void setWorkOrderNum(String workOrderNum) {
        this.workOrderNum = workOrderNum;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }
}
