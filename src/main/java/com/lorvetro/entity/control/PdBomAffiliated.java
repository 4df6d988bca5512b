/*
 * Serializable bean tying a pdId and a bomProduceId to a code and value pair, all Strings that
 * stay null until set.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class PdBomAffiliated implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String pdId;
    private String code;
    private String bomProduceId;
    /**
     * Held as a String whatever it represents; the class does no conversion, so numeric values
     * need parsing by the caller.
     */
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPdId() {
        return pdId;
    }

    public void setPdId(String pdId) {
        this.pdId = pdId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBomProduceId() {
        return bomProduceId;
    }

    public void setBomProduceId(String bomProduceId) {
        this.bomProduceId = bomProduceId;
    }
}
