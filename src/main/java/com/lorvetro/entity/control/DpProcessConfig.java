/*
 * Serializable bean tying a process id to a dictionary id and a dictionary type id, with value,
 * type and description strings. It has the same fields as DpProduceProcessConfig, except that this
 * class has processId where that one has produceProcessId and a createDate.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class DpProcessConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String processId;
    private String dictionaryId;
    private String dictionaryTypeId;
    /**
     * value is a plain String whatever the entry holds, so numbers or flags arrive as text and the
     * reader must parse them.
     */
    private String value;
    private String type;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDictionaryId() {
        return dictionaryId;
    }

    public void setDictionaryId(String dictionaryId) {
        this.dictionaryId = dictionaryId;
    }

    public String getDictionaryTypeId() {
        return dictionaryTypeId;
    }

    public void setDictionaryTypeId(String dictionaryTypeId) {
        this.dictionaryTypeId = dictionaryTypeId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }
}
