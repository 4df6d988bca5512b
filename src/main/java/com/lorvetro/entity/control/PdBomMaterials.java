/*
 * Serializable bean of five String properties, id, type, version, code and name, with plain
 * getters and setters.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class PdBomMaterials implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No equals or hashCode is defined, so two instances with the same id are distinct keys in a
     * HashSet or HashMap.
     */
    private String id;
    private String type;
    private String version;
    private String code;
    private String name;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
