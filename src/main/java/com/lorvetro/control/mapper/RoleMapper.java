/*
 * Declares a mapper for Role that adds three methods: a write from a Map<String, Object>, a read
 * returning Menu entries for a string id, and a delete by a string id.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.Menu;
import com.lorvetro.entity.control.Role;

import java.util.List;
import java.util.Map;

public interface RoleMapper extends BaseInterfaceMapper<Role> {

    void saveMenuAuth(Map<String, Object> params);

    List<Menu> getMenuAuth(String id);

    void deleteMenuAuth(String id);
}
