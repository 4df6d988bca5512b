/*
 * Declares a mapper for PdOrder that adds an int count and a list query. Both take the same
 * Map<String, Object> parameter type, so one map can feed both calls.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdOrder;

import java.util.List;
import java.util.Map;

public interface PdOrderMapper extends BaseInterfaceMapper<PdOrder> {

    int getCountByPdId(Map<String, Object> params);

    List<PdOrder> findByPdIdPage(Map<String, Object> params);
}
