/*
 * Mapper for DpProcessConfig whose operations all come from BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProcessConfig;

public interface DpProcessConfigMapper extends BaseInterfaceMapper<DpProcessConfig> {

}
