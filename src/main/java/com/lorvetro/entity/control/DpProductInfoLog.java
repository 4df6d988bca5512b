/*
 * Serializable bean with line, product, work order, produce process and product info ids, work
 * order and batch numbers, a process name and code, a workstation device id, a success flag, a
 * user id and name, creation, start and end times, and an Activiti Task object. The accessors only
 * store and return these values.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

import org.activiti.engine.task.Task;
import java.util.Date;

public class DpProductInfoLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String processName;
    private String workOrderId;
    private String dpLineId;
    private String pdId;
    private String workOrderNum;
    private String workOrderBatchNum;
    private String produceProcessId;
    /**
     * A non-transient Activiti Task reference, so Java serialization of this object also writes
     * the Task, and throws NotSerializableException if the object held here is not Serializable.
     */
    private Task task;
    /**
     * A String rather than a boolean, so callers must agree on its text; null means it was never
     * set.
     */
    private String isSuccess;
    private String pdProductInfoId;
    private String processCode;
    private String workstationDeviceId;
    /**
     * createDate is separate from startTime; nothing here sets either one from the other.
     */
    private Date createDate;
    /**
     * startTime and endTime are not checked against each other, so an end before the start is
     * stored as is; with getTime() values of 5000 for the start and 2000 for the end, end minus
     * start gives -3000 ms.
     */
    private Date startTime;
    private Date endTime;
    private String userId;
    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduceProcessId() {
        return produceProcessId;
    }

    public void setProduceProcessId(String produceProcessId) {
        this.produceProcessId = produceProcessId;
    }

    public Task getTask() {
        return task;
    }

    /**
     * Keeps the given Task reference; the bean never reads from it, so nothing in the Task is
     * copied into processName or the id fields.
     */
    public void setTask(Task task) {
        this.task = task;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getPdProductInfoId() {
        return pdProductInfoId;
    }

    public void setPdProductInfoId(String pdProductInfoId) {
        this.pdProductInfoId = pdProductInfoId;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getWorkstationDeviceId() {
        return workstationDeviceId;
    }

    public void setWorkstationDeviceId(String workstationDeviceId) {
        this.workstationDeviceId = workstationDeviceId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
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

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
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

    public String getWorkOrderNum() {
        return workOrderNum;
    }

    public void setWorkOrderNum(String workOrderNum) {
        this.workOrderNum = workOrderNum;
    }

    public String getWorkOrderBatchNum() {
        return workOrderBatchNum;
    }

    public void setWorkOrderBatchNum(String workOrderBatchNum) {
        this.workOrderBatchNum = workOrderBatchNum;
    }
}
