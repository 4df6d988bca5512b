/*
 * Declares a mapper for Table that adds deleteAll, which takes no argument and returns nothing.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.Table;

public interface TableMapper extends BaseInterfaceMapper<Table> {

    void deleteAll();
}
