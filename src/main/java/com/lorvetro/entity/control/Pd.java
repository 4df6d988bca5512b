/*
 * Serializable bean with id, code, name, description and creation Date, plus both a list of line
 * ids and a single pdLineId, all set through plain accessors.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.List;
import java.util.Date;

public class Pd implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String description;
    private String name;
    private String code;
    private Date createDate;
    /**
     * Independent of pdLineId; setting one does not change the other, so readers must pick which
     * field they rely on.
     */
    private List<String> productionLineIds;
    private String pdLineId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public List<String> getProductionLineIds() {
        return productionLineIds;
    }

    /**
     * Keeps the given list without copying; the object only serializes if that list's own class is
     * serializable, as ArrayList is.
     */
    public void setProductionLineIds(List<String> productionLineIds) {
        this.productionLineIds = productionLineIds;
    }

    public String getPdLineId() {
        return pdLineId;
    }

    public void setPdLineId(String pdLineId) {
        this.pdLineId = pdLineId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
