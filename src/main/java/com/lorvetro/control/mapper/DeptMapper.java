/*
 * Dept mapper that adds a deleteAll operation to the inherited base operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.Dept;

public interface DeptMapper extends BaseInterfaceMapper<Dept> {

	void deleteAll();
}
