/*
 * Declares a mapper for PdScheduling that relies only on the methods inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdScheduling;

public interface PdSchedulingMapper extends BaseInterfaceMapper<PdScheduling> {

}
