/*
 * Serializable bean that pairs one deviceId with a list of type ids, all set and read through
 * plain accessors.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.List;

public class FtyDeviceConfigTypes implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String deviceId;
    private List<String> deviceConfigTypeIds;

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

    public List<String> getDeviceConfigTypeIds() {
        return deviceConfigTypeIds;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through the getter.
     */
    public void setDeviceConfigTypeIds(List<String> deviceConfigTypeIds) {
        this.deviceConfigTypeIds = deviceConfigTypeIds;
    }
}
