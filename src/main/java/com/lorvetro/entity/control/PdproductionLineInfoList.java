/*
 * A serializable data holder with an id, code, name, pdLineId and description as strings, plus a
 * list of productionLineIds. Accessors only read and assign.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.List;

public class PdproductionLineInfoList implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * A raw List, so its elements are untyped and readers must cast them; the setter keeps the
     * caller's list itself, so later changes by either side show through the other.
     */
    private List productionLineIds;
    private String code;
    private String name;
    private String pdLineId;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List getProductionLineIds() {
        return productionLineIds;
    }

    public void setProductionLineIds(List productionLineIds) {
        this.productionLineIds = productionLineIds;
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
