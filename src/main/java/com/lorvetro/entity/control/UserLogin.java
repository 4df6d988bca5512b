/*
 * A serializable holder for an id, a username and a password; accessors only read and assign, and
 * the password is kept exactly as given.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;

public class UserLogin implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String username;
    private String password;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
