/*
 * Serializable bean with an id, a name, a key and a creation date, all null until set and returned
 * as stored.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;

public class DpDataDictionaryType implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String key;
    private Date createDate;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the given Date reference rather than a copy, so changing that Date afterwards also
     * changes this bean's value.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
