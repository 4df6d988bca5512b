/*
 * Serializable department record with id, name, description, parentId and code strings exposed
 * through plain getters and setters.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class Dept implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * serialized forms survive compatible edits.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    /**
     * No setter validates its input, so any field here, parentId included, may be null or empty.
     */
    private String parentId;
    private String code;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
