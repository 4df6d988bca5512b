/*
 * Serializable bean of thirteen String fields and one Date, covering ids, names, status, versions,
 * work order details and a creation date, all exposed through plain getters and setters with no
 * cross-field checks.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;

public class PdProductInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Accessed as getsN and setsN, which JavaBeans introspection maps to the property name sN;
     * renaming them to getSN and setSN would change the property name that introspection-based
     * tools see to SN.
     */
    private String sN;
    private String pdName;
    private String status;
    /**
     * Kept as a String, so values compare and sort as text rather than numbers, and any parsing is
     * left to the caller.
     */
    private String pdNum;
    private String pdId;
    /**
     * Held alongside workOrderNum and workOrderBatchNum with nothing linking them, so each must be
     * set on its own.
     */
    private String workOrderId;
    private String workOrderBatchNum;
    private String softVersion;
    private String hardVersion;
    private String instanceId;
    private Date createDate;
    private String pdLineId;
    private String workOrderNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPdNum() {
        return pdNum;
    }

    public void setPdNum(String pdNum) {
        this.pdNum = pdNum;
    }

    public String getPdId() {
        return pdId;
    }

    public void setPdId(String pdId) {
        this.pdId = pdId;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getWorkOrderBatchNum() {
        return workOrderBatchNum;
    }

    public void setWorkOrderBatchNum(String workOrderBatchNum) {
        this.workOrderBatchNum = workOrderBatchNum;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getHardVersion() {
        return hardVersion;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Stores the caller's Date instance; later changes to that object show through getCreateDate.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getPdLineId() {
        return pdLineId;
    }

    public void setPdLineId(String pdLineId) {
        this.pdLineId = pdLineId;
    }

    public String getWorkOrderNum() {
        return workOrderNum;
    }

    public void setWorkOrderNum(String workOrderNum) {
        this.workOrderNum = workOrderNum;
    }

    public String getPdName() {
        return pdName;
    }

    public void setPdName(String pdName) {
        this.pdName = pdName;
    }

    public String getsN() {
        return sN;
    }

    public void setsN(String sN) {
        this.sN = sN;
    }
}
