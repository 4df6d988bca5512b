/*
 * A serializable tree node holding an id, a display name, an icon and an attached payload, with
 * child nodes forming the tree below it. Children start as null, not as an empty list, so a leaf
 * and a node whose children were never set look the same.
 */
package com.lorvetro.common.framework.rest.view;

import java.io.Serializable;
import java.util.List;

/**
 * A node of a tree sent to the front end.
 */
public class Node implements Serializable {
    private static final long serialVersionUID = 1L;

    private Object id;
    private Object name;
    private String icon;
    private Object data;
    private List<Node> children;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }
}
