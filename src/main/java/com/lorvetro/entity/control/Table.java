/*
 * A serializable data holder describing a table by id, name, cnName, entityClass, type and
 * tableTypeId; accessors only read and assign, with no validation.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class Table implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String cnName;
    /**
     * entityClass is kept as a String rather than a Class, so nothing here loads or checks it.
     */
    private String entityClass;
    /**
     * type is free text, separate from tableTypeId.
     */
    private String type;
    private String tableTypeId;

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

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTableTypeId() {
        return tableTypeId;
    }

    public void setTableTypeId(String tableTypeId) {
        this.tableTypeId = tableTypeId;
    }
}
