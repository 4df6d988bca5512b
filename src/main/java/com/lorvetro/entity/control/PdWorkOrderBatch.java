/*
 * A serializable data holder for one batch: its own id, a batchNum string and the workOrderId it
 * belongs to; accessors only read and assign.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class PdWorkOrderBatch implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Not checked against any work order here; any string or null is accepted.
     */
    private String workOrderId;
    private String batchNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }
}
