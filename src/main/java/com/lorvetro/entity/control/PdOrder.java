/*
 * Serializable bean pairing its own id with a pdId String, both read and written through plain
 * accessors.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class PdOrder implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String pdId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPdId() {
        return pdId;
    }

    public void setPdId(String pdId) {
        this.pdId = pdId;
    }
}
