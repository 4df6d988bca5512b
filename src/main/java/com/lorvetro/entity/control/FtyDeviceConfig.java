/*
 * Holds three String properties with getters and setters and supports Java serialization; it
 * defines no equals or hashCode, so two instances with equal fields are still distinct objects to
 * collections.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class FtyDeviceConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String deviceId;
    private String deviceConfigTypeId;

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
}
