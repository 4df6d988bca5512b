/*
 * Data access for Menu. Besides the inherited operations, it adds a no-argument deleteAll and a
 * lookup of a role's menus.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.Menu;

import java.util.List;

public interface MenuMapper extends BaseInterfaceMapper<Menu> {

    void deleteAll();

    /** The menus granted to the role. */
    List<Menu> getUserMenus(String roleId);
}
