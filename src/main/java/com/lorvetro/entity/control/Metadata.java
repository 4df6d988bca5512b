/*
 * Serializable bean with nine String properties, among them name, column, type, length, isNull,
 * isPk, defaultValue and tableId, each behind a plain getter and setter.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class Metadata implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String column;
    private String type;
    /**
     * Kept as a String rather than a number, so callers must parse it themselves, and a value such
     * as an empty string is stored as given.
     */
    private String length;
    /**
     * Like isPk, a String flag; no values are defined here, so what counts as true is up to the
     * code that sets and reads it.
     */
    private String isNull;
    private String isPk;
    private String defaultValue;
    private String tableId;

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

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getIsNull() {
        return isNull;
    }

    public void setIsNull(String isNull) {
        this.isNull = isNull;
    }

    public String getIsPk() {
        return isPk;
    }

    public void setIsPk(String isPk) {
        this.isPk = isPk;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }
}
