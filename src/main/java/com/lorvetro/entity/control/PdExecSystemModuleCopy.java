/*
 * Serializable bean of an id, a systemName and a tableName, all Strings held exactly as given.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class PdExecSystemModuleCopy implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String systemName;
    /**
     * Stored verbatim, with no checks on its characters or length.
     */
    private String tableName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
