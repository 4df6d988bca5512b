/*
 * Serializable bean for one scheduling record that holds, for enterprise, site, area, production
 * line and work center, both an id and a name, plus user and workstation ids and names, a user
 * group id, a group name and a creation Date. Every field is a plain property with no validation,
 * and no code here keeps an id and its matching name consistent.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;

public class PdScheduling implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private Date createDate;
    /**
     * Kept as a single String; the class defines no separator or parsing, so any multi-value
     * format is set only by the code that writes and reads it, and the same holds for
     * workstationIds, userNames and workstationNames.
     */
    private String userIds;
    private String userGroupId;
    private String workstationIds;
    private String enterpriseId;
    private String siteId;
    private String areaId;
    private String productionLineId;
    private String workCenterId;
    /**
     * The name fields below are stored separately from their ids, so changing an id through its
     * setter leaves the matching name unchanged until it too is set.
     */
    private String groupName;
    private String userNames;
    private String enterpriseName;
    private String siteName;
    private String areaName;
    private String productionLineName;
    private String workCenterName;
    private String workstationNames;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object alter this record's
     * date.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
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

    /**
     * Set independently of productionLineName; callers that change one should set the other as
     * well.
     */
    public void setProductionLineId(String productionLineId) {
        this.productionLineId = productionLineId;
    }

    public String getWorkCenterId() {
        return workCenterId;
    }

    public void setWorkCenterId(String workCenterId) {
        this.workCenterId = workCenterId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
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

    public String getWorkstationNames() {
        return workstationNames;
    }

    public void setWorkstationNames(String workstationNames) {
        this.workstationNames = workstationNames;
    }
}
