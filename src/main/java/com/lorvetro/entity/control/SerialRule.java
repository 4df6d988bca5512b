/*
 * A serializable holder for a serial rule's settings: orderNum, startValue, currentValue, step,
 * maxValue and digt. It only stores them: nothing here advances currentValue, applies step or
 * compares anything against maxValue.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class SerialRule implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String orderNum;
    private Integer currentValue;
    private Integer startValue;
    /**
     * maxValue is a Long while currentValue, startValue and step are Integer, so comparing them
     * needs widening; all of them are boxed and null until set.
     */
    private Long maxValue;
    private Integer step;
    private Integer digt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(Integer currentValue) {
        this.currentValue = currentValue;
    }

    public Integer getStartValue() {
        return startValue;
    }

    public void setStartValue(Integer startValue) {
        this.startValue = startValue;
    }

    public Long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Long maxValue) {
        this.maxValue = maxValue;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public Integer getDigt() {
        return digt;
    }

    public void setDigt(Integer digt) {
        this.digt = digt;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
