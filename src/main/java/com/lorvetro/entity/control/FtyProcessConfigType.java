/*
 * Serializable bean linking a processId to a configTypeDictId, with a name and a creation Date,
 * all through plain accessors.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;

public class FtyProcessConfigType implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String processId;
    private String configTypeDictId;
    /**
     * Never set automatically; it stays null until setCreateDate is called.
     */
    private Date createDate;
    private String name;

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

    public String getConfigTypeDictId() {
        return configTypeDictId;
    }

    public void setConfigTypeDictId(String configTypeDictId) {
        this.configTypeDictId = configTypeDictId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date object, so calling setTime on it afterwards also changes the value
     * this bean returns.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
