/*
 * Declares a mapper for PdProductInfoNumber that adds findByNumber, which returns one
 * PdProductInfoNumber rather than a list for a string argument.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdProductInfoNumber;

public interface PdProductInfoNumberMapper extends BaseInterfaceMapper<PdProductInfoNumber> {

    PdProductInfoNumber findByNumber(String number);
}
