/*
 * Declares a mapper for PdProductPdLable that adds findByProductInfoId, which returns one
 * PdProductPdLable rather than a list for a string id.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdProductPdLable;

public interface PdProductPdLableMapper extends BaseInterfaceMapper<PdProductPdLable> {

    PdProductPdLable findByProductInfoId(String productInfoId);
}
