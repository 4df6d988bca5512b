/*
 * A serializable holder for a function or plugin call: a request map of inputs, a response map of
 * outputs and a status string. Both maps start as empty HashMaps, so callers can add entries
 * without a null check unless a setter has replaced a map with null.
 */
package com.lorvetro.common.function;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The message a route hands to a function or plugin, and the answer it gets back.
 */
public class FunctionParameter implements Serializable {
    private static final long serialVersionUID = 1L;

    private Map<String, Object> requestMap = new HashMap<>();
    private Map<String, Object> responseMap = new HashMap<>();
    /**
     * Stays null until a caller sets it.
     */
    private String status;

    public Map<String, Object> getRequestMap() {
        return requestMap;
    }

    public void setRequestMap(Map<String, Object> requestMap) {
        this.requestMap = requestMap;
    }

    public Map<String, Object> getResponseMap() {
        return responseMap;
    }

    public void setResponseMap(Map<String, Object> responseMap) {
        this.responseMap = responseMap;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
