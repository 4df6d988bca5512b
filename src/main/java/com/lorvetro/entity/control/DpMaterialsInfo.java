/*
 * Serializable bean with an id, a code and a name, a list of BOM material ids, a single BOM
 * material id and a produce process id. The list and the single id are separate fields, and
 * nothing here keeps them in step.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.List;

public class DpMaterialsInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String code;
    private String name;
    private List<String> bomMaterialsIds;
    private String produceProcessId;
    private String bomMaterialsId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getBomMaterialsIds() {
        return bomMaterialsIds;
    }

    /**
     * Keeps the caller's List itself, so adding to that list later also changes what
     * getBomMaterialsIds returns; null is accepted.
     */
    public void setBomMaterialsIds(List<String> bomMaterialsIds) {
        this.bomMaterialsIds = bomMaterialsIds;
    }

    public String getProduceProcessId() {
        return produceProcessId;
    }

    public void setProduceProcessId(String produceProcessId) {
        this.produceProcessId = produceProcessId;
    }

    public String getBomMaterialsId() {
        return bomMaterialsId;
    }

    public void setBomMaterialsId(String bomMaterialsId) {
        this.bomMaterialsId = bomMaterialsId;
    }
}
