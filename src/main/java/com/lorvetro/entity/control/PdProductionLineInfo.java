/*
 * Serializable bean linking a pdId to a productionLineId, with its own id and a creation Date, all
 * set through plain accessors.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;

public class PdProductionLineInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No equals or hashCode is defined, so duplicate pairs of pdId and productionLineId are not
     * detected when instances are put in a set.
     */
    private String id;
    private String pdId;
    private String productionLineId;
    private Date createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPdId() {
        return pdId;
    }

    public void setPdId(String pdId) {
        this.pdId = pdId;
    }

    public String getProductionLineId() {
        return productionLineId;
    }

    public void setProductionLineId(String productionLineId) {
        this.productionLineId = productionLineId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
