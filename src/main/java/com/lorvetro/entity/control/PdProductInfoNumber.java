/*
 * Serializable bean linking a pdProductInfoId to a number and a type, stamped with a creation
 * Date, all through plain accessors.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;

public class PdProductInfoNumber implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String pdProductInfoId;
    /**
     * A String rather than a numeric type, so leading zeros are kept and comparisons are textual.
     */
    private String number;
    private String type;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the given Date object rather than a copy.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
