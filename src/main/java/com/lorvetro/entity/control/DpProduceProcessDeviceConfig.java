/*
 * Serializable bean with device, device config and config type ids, a produce process id, a name,
 * a version, a file name, a file path, a data type and a content string. Every field is a String,
 * and the accessors store and return values with no checks.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class DpProduceProcessDeviceConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * content is held in the bean directly, so large text here stays in memory and is written out
     * whenever the object is serialized.
     */
    private String content;
    /**
     * fileName and filePath are independent fields; nothing here joins them or checks that the
     * path ends with the name.
     */
    private String fileName;
    private String name;
    /**
     * version is a String, so comparing "10" and "9" with compareTo gives text order, not numeric
     * order.
     */
    private String version;
    private String deviceId;
    private String deviceConfigTypeId;
    private String deviceConfigId;
    private String produceProcessId;
    private String dataType;
    private String filePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceConfigTypeId() {
        return deviceConfigTypeId;
    }

    public void setDeviceConfigTypeId(String deviceConfigTypeId) {
        this.deviceConfigTypeId = deviceConfigTypeId;
    }

    public String getDeviceConfigId() {
        return deviceConfigId;
    }

    public void setDeviceConfigId(String deviceConfigId) {
        this.deviceConfigId = deviceConfigId;
    }

    public String getProduceProcessId() {
        return produceProcessId;
    }

    public void setProduceProcessId(String produceProcessId) {
        this.produceProcessId = produceProcessId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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
}
