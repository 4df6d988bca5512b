/*
 * A serializable data holder for one record that ties a schedulingId to a workstation and to the
 * enterprise, site, area, production line and work center above it, each kept as an id plus a
 * display name. It has no logic: each getter returns its field as stored and each setter assigns
 * without checks, so nulls and empty strings pass through unchanged. Callers fill and read it
 * field by field, with no call order required.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;

public class PdSchedulingDevice implements Serializable {
    /**
     * Fixed at 1, so Java serialization treats instances as compatible across field changes; any
     * field missing from an older stream comes back null.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * A single String kept apart from workstationId; nothing in this class splits it or keeps the
     * two consistent.
     */
    private String workstationIds;
    private String enterpriseId;
    private String siteId;
    private String areaId;
    private String productionLineId;
    private String workCenterId;
    private String workstationId;
    private String schedulingId;
    /**
     * Stored and returned by reference, so a caller that later mutates the Date it passed in or
     * got back changes this record as well.
     */
    private Date createDate;
    /**
     * The name fields sit beside their ids with no link between them, so setting an id leaves the
     * matching name as it was.
     */
    private String workstationName;
    private String enterpriseName;
    private String siteName;
    private String areaName;
    private String productionLineName;
    private String workCenterName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkstationIds() {
        return workstationIds;
    }

    public void setWorkstationIds(String workstationIds) {
        this.workstationIds = workstationIds;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getProductionLineId() {
        return productionLineId;
    }

    public void setProductionLineId(String productionLineId) {
        this.productionLineId = productionLineId;
    }

    public String getWorkCenterId() {
        return workCenterId;
    }

    public void setWorkCenterId(String workCenterId) {
        this.workCenterId = workCenterId;
    }

    public String getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(String workstationId) {
        this.workstationId = workstationId;
    }

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getProductionLineName() {
        return productionLineName;
    }

    public void setProductionLineName(String productionLineName) {
        this.productionLineName = productionLineName;
    }

    public String getWorkCenterName() {
        return workCenterName;
    }

    public void setWorkCenterName(String workCenterName) {
        this.workCenterName = workCenterName;
    }
}
