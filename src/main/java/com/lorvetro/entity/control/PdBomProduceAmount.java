/*
 * Serializable bean with its own id plus two String ids, bomProduceId and bomMaterialsId, each set
 * and read without checks; nothing here confirms the ids point at existing records.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class PdBomProduceAmount implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String bomProduceId;
    private String bomMaterialsId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBomProduceId() {
        return bomProduceId;
    }

    public void setBomProduceId(String bomProduceId) {
        this.bomProduceId = bomProduceId;
    }

    public String getBomMaterialsId() {
        return bomMaterialsId;
    }

    public void setBomMaterialsId(String bomMaterialsId) {
        this.bomMaterialsId = bomMaterialsId;
    }
}
