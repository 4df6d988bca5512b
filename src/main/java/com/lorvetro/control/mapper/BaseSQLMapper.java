/*
 * Mapper that adds nothing beyond what BaseSQLInterfaceMapper declares.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseSQLInterfaceMapper;

public interface BaseSQLMapper extends BaseSQLInterfaceMapper {

}
