/*
 * Serializable holder for id, ip and status strings, with plain getters and setters.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class Agent implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from computing one from the class shape,
     * so serialized instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String ip;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
