/*
 * Declares a mapper for PdProductBarCode that adds deleteAll, which takes a single string id and
 * returns nothing.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdProductBarCode;

public interface PdProductBarCodeMapper extends BaseInterfaceMapper<PdProductBarCode> {

    void deleteAll(String id);
}
