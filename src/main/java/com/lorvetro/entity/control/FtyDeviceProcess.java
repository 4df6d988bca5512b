/*
 * Serializable bean carrying a device id together with both a list of process ids and a single
 * process id, each set independently.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.List;

public class FtyDeviceProcess implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String deviceId;
    private List<String> processIds;
    /**
     * Nothing in the class keeps this value in step with processIds; either may be set while the
     * other stays null.
     */
    private String processId;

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

    public List<String> getProcessIds() {
        return processIds;
    }

    public void setProcessIds(List<String> processIds) {
        this.processIds = processIds;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }
}
