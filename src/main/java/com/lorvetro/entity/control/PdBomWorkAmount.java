/*
 * Serializable bean with three String ids, its own id plus bomWorkId and bomMaterialsId, set and
 * read through plain accessors with no validation or defaults.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class PdBomWorkAmount implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String bomWorkId;
    private String bomMaterialsId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBomWorkId() {
        return bomWorkId;
    }

    public void setBomWorkId(String bomWorkId) {
        this.bomWorkId = bomWorkId;
    }

    public String getBomMaterialsId() {
        return bomMaterialsId;
    }

    public void setBomMaterialsId(String bomMaterialsId) {
        this.bomMaterialsId = bomMaterialsId;
    }
}
