package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdProductPdLable;

public interface PdProductPdLableMapper extends BaseInterfaceMapper<PdProductPdLable> {

    /**
     * The parameter is named orderId while the method name says product info id; the mapped
     * statement decides which column it matches.
     */
    PdProductPdLable findByProductInfoId(String orderId);
}
