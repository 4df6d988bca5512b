/*
 * Serializable bean of an id and a free-text type String, each exposed through a plain getter and
 * setter.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class PdFileType implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
