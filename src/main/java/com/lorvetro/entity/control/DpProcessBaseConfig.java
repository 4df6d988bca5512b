/*
 * Serializable bean linking a process id to a form id and a form type id, with an isAuto flag held
 * as a String. DpProduceProcess has fields with the same names, but nothing here copies values
 * between the two classes.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class DpProcessBaseConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String processId;
    private String formId;
    private String formTypeId;
    /**
     * A String rather than a boolean, so any text is accepted and callers must agree on the values
     * they use.
     */
    private String isAuto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFormTypeId() {
        return formTypeId;
    }

    public void setFormTypeId(String formTypeId) {
        this.formTypeId = formTypeId;
    }

    public String getIsAuto() {
        return isAuto;
    }

    public void setIsAuto(String isAuto) {
        this.isAuto = isAuto;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }
}
