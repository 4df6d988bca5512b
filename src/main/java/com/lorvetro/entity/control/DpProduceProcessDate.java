/*
 * Serializable bean holding an expression, a data string and a unit string for a produce process
 * id.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class DpProduceProcessDate implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String produceProcessId;
    /**
     * The expression is stored as plain text; nothing in this class parses or evaluates it, so a
     * malformed expression is accepted here.
     */
    private String expression;
    private String data;
    /**
     * unit is held apart from data, so readers must combine the two themselves.
     */
    private String unit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProduceProcessId() {
        return produceProcessId;
    }

    public void setProduceProcessId(String produceProcessId) {
        this.produceProcessId = produceProcessId;
    }
}
