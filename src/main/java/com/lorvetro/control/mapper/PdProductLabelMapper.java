/*
 * Declares a mapper for PdProductLabel that relies only on the methods inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdProductLabel;

public interface PdProductLabelMapper extends BaseInterfaceMapper<PdProductLabel> {

}
