/*
 * Serializable bean holding ids named for a line, a product, a work order, a produce process and a
 * material info, plus a code, a name and three count fields. The setters store values as given,
 * with no range or null checks.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class DpMaterialsLoad implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String pdLineId;
    private String code;
    private String name;
    /**
     * remainNum and loadNum are Strings while unitNum is a Long, so arithmetic across them needs
     * parsing first, and Long.parseLong throws NumberFormatException on text such as "1.5" or
     * "abc".
     */
    private String remainNum;
    private String materialInfoId;
    private String pdId;
    private String workOrderId;
    private String produceProcessId;
    private Long unitNum;
    private String loadNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterialInfoId() {
        return materialInfoId;
    }

    public void setMaterialInfoId(String materialInfoId) {
        this.materialInfoId = materialInfoId;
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

    public String getProduceProcessId() {
        return produceProcessId;
    }

    public void setProduceProcessId(String produceProcessId) {
        this.produceProcessId = produceProcessId;
    }

    /**
     * Returns null when the value was never set; unboxing it, as in long n = getUnitNum(), then
     * throws NullPointerException.
     */
    public Long getUnitNum() {
        return unitNum;
    }

    public void setUnitNum(Long unitNum) {
        this.unitNum = unitNum;
    }

    public String getLoadNum() {
        return loadNum;
    }

    /**
     * The value is stored as text, so this setter accepts a negative or non-numeric value
     * unchanged.
     */
    public void setLoadNum(String loadNum) {
        this.loadNum = loadNum;
    }

    public String getPdLineId() {
        return pdLineId;
    }

    public void setPdLineId(String pdLineId) {
        this.pdLineId = pdLineId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }
}
