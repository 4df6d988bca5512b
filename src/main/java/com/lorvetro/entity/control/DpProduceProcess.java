/*
 * Serializable bean for a produce process entry: a process id, name and code, form and form type
 * ids, a project id, a sort position, String flags, an execution time, two function ids and a
 * lastProduceProcessId, plus lists of extension configs, process ids and config types. All fields
 * are null until set, and the accessors store and return them without copying or checking.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DpProduceProcess implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String processId;
    private String formId;
    /**
     * Nested DpProduceProcessConfig objects; each one also holds its own produceProcessId string,
     * and nothing here checks that it matches this object's id.
     */
    private List<DpProduceProcessConfig> extendProperties;
    private String projectId;
    /**
     * A list of process ids kept alongside the single processId field; the two are independent and
     * may disagree.
     */
    private List<String> processIds;
    /**
     * An Integer, unlike the String sort in DpDataDictionary, so ordering is numeric: 9 sorts
     * before 10. It is null until set, and unboxing null throws NullPointerException.
     */
    private Integer sort;
    private String isAuto;
    private String formTypeId;
    /**
     * No unit is stated in this class; the value is stored as given, including zero or a negative
     * number.
     */
    private Integer executeTime;
    private Date updateDate;
    private List<String> configType;
    private String processName;
    /**
     * isValidateLastProcess and isCustomCheck are Strings, like isAuto, so each caller must agree
     * on the text used for true and false.
     */
    private String isValidateLastProcess;
    private String isCustomCheck;
    /**
     * customFnId and customCheckFnId are separate ids; setting one does not set the other.
     */
    private String customFnId;
    private String processCode;
    private String lastProduceProcessId;
    private String customCheckFnId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public List<DpProduceProcessConfig> getExtendProperties() {
        return extendProperties;
    }

    /**
     * Stores the given list reference, so a caller that keeps and edits that list also edits this
     * bean's extension configs.
     */
    public void setExtendProperties(List<DpProduceProcessConfig> extendProperties) {
        this.extendProperties = extendProperties;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public List<String> getProcessIds() {
        return processIds;
    }

    public void setProcessIds(List<String> processIds) {
        this.processIds = processIds;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getIsAuto() {
        return isAuto;
    }

    public void setIsAuto(String isAuto) {
        this.isAuto = isAuto;
    }

    public String getFormTypeId() {
        return formTypeId;
    }

    public void setFormTypeId(String formTypeId) {
        this.formTypeId = formTypeId;
    }

    public Integer getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(Integer executeTime) {
        this.executeTime = executeTime;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public List<String> getConfigType() {
        return configType;
    }

    public void setConfigType(List<String> configType) {
        this.configType = configType;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getIsValidateLastProcess() {
        return isValidateLastProcess;
    }

    public void setIsValidateLastProcess(String isValidateLastProcess) {
        this.isValidateLastProcess = isValidateLastProcess;
    }

    public String getIsCustomCheck() {
        return isCustomCheck;
    }

    public void setIsCustomCheck(String isCustomCheck) {
        this.isCustomCheck = isCustomCheck;
    }

    public String getCustomFnId() {
        return customFnId;
    }

    public void setCustomFnId(String customFnId) {
        this.customFnId = customFnId;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getLastProduceProcessId() {
        return lastProduceProcessId;
    }

    public void setLastProduceProcessId(String lastProduceProcessId) {
        this.lastProduceProcessId = lastProduceProcessId;
    }

    public String getCustomCheckFnId() {
        return customCheckFnId;
    }

    public void setCustomCheckFnId(String customCheckFnId) {
        this.customCheckFnId = customCheckFnId;
    }
}
