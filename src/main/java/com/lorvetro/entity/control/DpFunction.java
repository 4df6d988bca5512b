/*
 * Serializable bean with a name, a script string, a class name string, a type string, a file path
 * and a creation date. It does nothing with these values itself: the accessors only store and
 * return them.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;

public class DpFunction implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * The script is held as plain text; nothing in this class parses or runs it.
     */
    private String script;
    /**
     * Named clazz because class is a reserved word in Java, so the accessors are getClazz and
     * setClazz.
     */
    private String clazz;
    private String type;
    private String filePath;
    private Date createDate;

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

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
