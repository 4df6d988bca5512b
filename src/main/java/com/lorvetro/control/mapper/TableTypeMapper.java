/*
 * Declares a mapper for TableType with only the methods inherited from BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.TableType;

public interface TableTypeMapper extends BaseInterfaceMapper<TableType> {

}
