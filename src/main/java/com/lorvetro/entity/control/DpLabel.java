/*
 * Serializable bean pairing an id with a typeId string; both are null until set and are stored
 * without checks.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class DpLabel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String typeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
