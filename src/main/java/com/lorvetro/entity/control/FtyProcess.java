/*
 * Serializable bean for one process record: id, code and name as Strings, a list of config type
 * strings and a raw byte array icon.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.List;

public class FtyProcess implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private List<String> configTypes;
    private String code;
    private String name;
    private byte[] icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getConfigTypes() {
        return configTypes;
    }

    public void setConfigTypes(List<String> configTypes) {
        this.configTypes = configTypes;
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

    public byte[] getIcon() {
        return icon;
    }

    /**
     * Keeps the array passed in, and getIcon returns that same array, so writing into it changes
     * this object's icon too.
     */
    public void setIcon(byte[] icon) {
        this.icon = icon;
    }
}
