package com.lorvetro.common.framework.rest.view;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a query: the caller sends the page number, size and condition; the provider fills
 * the total and the rows.
 */
public class Page implements Serializable {
    private static final long serialVersionUID = 1L;

    private int pageNum;
    private int pageSize;
    private int startRowNum;
    private int total;
    /**
     * A raw List, so rows of any entity type fit; the reader has to know the type.
     */
    private List rows;
    private Object condition;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** The first row of the page: from the page number when one is given, else as set. */
    public int getStartRowNum() {
        // pageNum counts from 1, so page 3 of size 10 starts at row 20; with pageNum 0 or less,
        // the startRowNum that was set is used.
        return pageNum > 0 ? (pageNum - 1) * pageSize : startRowNum;
    }

    public void setStartRowNum(int startRowNum) {
        this.startRowNum = startRowNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List getRows() {
        return rows;
    }

    public void setRows(List rows) {
        this.rows = rows;
    }

    public Object getCondition() {
        return condition;
    }

    public void setCondition(Object condition) {
        this.condition = condition;
    }
}
