/*
 * Holds seven String properties behind plain getters and setters and implements Serializable;
 * every field starts as null and no setter validates or trims its value.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class FtyDeviceConfigInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String type;
    /**
     * Kept as one whole String in memory, so its size is bounded only by what the caller sets;
     * nothing in this class reads it from filePath.
     */
    private String content;
    private String filename;
    private String name;
    /**
     * Held as free text; the class does no version comparison or formatting.
     */
    private String version;
    private String filePath;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
