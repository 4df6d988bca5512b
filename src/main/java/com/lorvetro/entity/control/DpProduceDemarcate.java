/*
 * Serializable bean attaching an sdId, an sdName and an sdData string to a produce process id,
 * with a Long order.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class DpProduceDemarcate implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String produceProcessId;
    private String sdId;
    private String sdName;
    /**
     * Held as an uninterpreted String; this class does not parse or validate it.
     */
    private String sdData;
    /**
     * A boxed Long that is null until set; code that orders records by it must place or reject
     * nulls, because Long.compareTo throws NullPointerException when its argument is null.
     */
    private Long order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduceProcessId() {
        return produceProcessId;
    }

    public void setProduceProcessId(String produceProcessId) {
        this.produceProcessId = produceProcessId;
    }

    public String getSdId() {
        return sdId;
    }

    public void setSdId(String sdId) {
        this.sdId = sdId;
    }

    public String getSdName() {
        return sdName;
    }

    public void setSdName(String sdName) {
        this.sdName = sdName;
    }

    public String getSdData() {
        return sdData;
    }

    public void setSdData(String sdData) {
        this.sdData = sdData;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }
}
