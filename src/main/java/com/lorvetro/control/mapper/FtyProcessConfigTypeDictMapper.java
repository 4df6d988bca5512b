/*
 * Data access for FtyProcessConfigTypeDict, declaring nothing beyond the operations inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.FtyProcessConfigTypeDict;

public interface FtyProcessConfigTypeDictMapper extends BaseInterfaceMapper<FtyProcessConfigTypeDict> {
}
