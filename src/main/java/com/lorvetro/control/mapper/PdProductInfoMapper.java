/*
 * Declares a mapper for PdProductInfo that relies only on the methods inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdProductInfo;

public interface PdProductInfoMapper extends BaseInterfaceMapper<PdProductInfo> {

}
