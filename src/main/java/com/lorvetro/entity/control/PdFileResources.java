/*
 * Serializable bean pairing its own id with a fileTypeId, both plain Strings that the setters
 * store without checks.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class PdFileResources implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String fileTypeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileTypeId() {
        return fileTypeId;
    }

    public void setFileTypeId(String fileTypeId) {
        this.fileTypeId = fileTypeId;
    }
}
