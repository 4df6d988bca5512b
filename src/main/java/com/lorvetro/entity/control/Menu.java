/*
 * Serializable menu node with an id, parent id, name and url, plus a list of child Menu objects so
 * nodes can be nested into a tree.
 */
package com.lorvetro.entity.control;

import java.io.Serializable;
import java.util.List;

public class Menu implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String parentId;
    private String name;
    private String url;
    /**
     * Set independently of parentId: nothing here checks that children carry this node's id, and a
     * node placed in its own subtree would send any recursive walk into a loop.
     */
    private List<Menu> subMenus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Menu> getSubMenus() {
        return subMenus;
    }

    public void setSubMenus(List<Menu> subMenus) {
        this.subMenus = subMenus;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
