/*
 * Declares a mapper for PdSchedulingType that relies only on the methods inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdSchedulingType;

public interface PdSchedulingTypeMapper extends BaseInterfaceMapper<PdSchedulingType> {

}
