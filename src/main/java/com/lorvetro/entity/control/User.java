package com.lorvetro.entity.control;

import java.io.Serializable;

/**
 * A serializable data holder for a user account: id, roleId, username, password, deptId, an
 * isDelete flag, name and three contact fields. Accessors only read and assign, with no check of
 * format or uniqueness.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String roleId;
    private String username;
    /**
     * Held and returned exactly as set, and included in the serialized form like every other
     * field.
     */
    private String password;
    private String deptId;
    /**
     * isDelete is a String rather than a boolean, so callers compare it by value; it is null until
     * set.
     */
    private String isDelete;
    private String name;
    /**
     * mobilePhone and phone are separate fields with no format check; the import test, for
     * example, expects "13800000001" in one and "010-5550001" in the other.
     */
    private String mobilePhone;
    private String phone;
    private String email;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
