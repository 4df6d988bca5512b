/*
 * Declares a mapper for PdLine with only the methods inherited from BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdLine;

public interface PdLineMapper extends BaseInterfaceMapper<PdLine> {

}
