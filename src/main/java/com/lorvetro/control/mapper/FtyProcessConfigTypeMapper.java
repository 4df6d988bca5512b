package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.FtyProcessConfigType;

public interface FtyProcessConfigTypeMapper extends BaseInterfaceMapper<FtyProcessConfigType> {
}
