/*
 * Manages roles and the menus granted to each role. saveMenuAuth replaces a role's grants
 * wholesale: it deletes every existing grant for the role, then inserts one row with a fresh id
 * per menu id. getMenuAuth reads the grants back.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Maps;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.RoleMapper;
import com.lorvetro.dubbo.interprovider.control.IRoleProvider;
import com.lorvetro.entity.control.Menu;
import com.lorvetro.entity.control.Role;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 角色Provider接口层的实现类
 * 
 */
public class RoleProviderImpl extends BaseProviderImpl<Role> implements IRoleProvider {

	@Autowired
	@Qualifier(value = "roleMapper")
	private RoleMapper roleMapper;

	@Override
	public RoleMapper getBaseInterfaceMapper() {
		return roleMapper;
	}

	@Override
	public void saveMenuAuth(String roleId, List<String> menuIds) {
		// Deletion runs even when menuIds is null or empty, so such a call leaves the role with no
		// menus.
		roleMapper.deleteMenuAuth(roleId);
		if (menuIds != null && !menuIds.isEmpty()) {
			// A menu id repeated in the list is inserted once per occurrence, each time with a new
			// row id.
			menuIds.stream().forEach(menuId -> {
				Map<String, Object> map = Maps.newHashMap();
				map.put("id", IDGenerator.getID());
				map.put("roleId", roleId);
				map.put("menuId", menuId);
				roleMapper.saveMenuAuth(map);
			});
		}
	}

	@Override
	public List<Menu> getMenuAuth(String roleId) {
		return roleMapper.getMenuAuth(roleId);
	}
}
