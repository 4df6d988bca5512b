/*
 * Serializable bean with fields for a display name, a key and value pair, a sort string, a
 * dictionary type id and a creation date. Every field starts null, and the accessors store and
 * return what they are given without checks.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.Date;

public class DpDataDictionary implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String cnName;
    private String keyk;
    private String valuev;
    /**
     * Held as a String, so sorting by it with String comparison puts "10" before "9".
     */
    private String sort;
    private String mesDpDataDictionaryTypeId;
    private Date createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getKeyk() {
        return keyk;
    }

    public void setKeyk(String keyk) {
        this.keyk = keyk;
    }

    public String getValuev() {
        return valuev;
    }

    public void setValuev(String valuev) {
        this.valuev = valuev;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getMesDpDataDictionaryTypeId() {
        return mesDpDataDictionaryTypeId;
    }

    public void setMesDpDataDictionaryTypeId(String mesDpDataDictionaryTypeId) {
        this.mesDpDataDictionaryTypeId = mesDpDataDictionaryTypeId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Stores the caller's Date reference itself, so later changes to that Date show through
     * getCreateDate.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
