package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpLabelType;

/**
 * 标签分组
 *
 */
public interface DpLabelTypeMapper extends BaseInterfaceMapper<DpLabelType> {

}
