/*
 * Provider contract for Role entities adding menu authorization save and read, both keyed by role
 * id.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.Menu;
import com.lorvetro.entity.control.Role;
import java.util.List;
import java.util.Map;

public interface IRoleProvider extends IBaseProvider<Role> {

    /**
     * Takes a list of menu ids; neither menu method declares a checked exception.
     */
    void saveMenuAuth(String roleId, List<String> menuIds);

    List<Menu> getMenuAuth(String roleId);
}
