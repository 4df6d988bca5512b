/*
 * Data access for PdBomProduceAmount. It adds getMaterialVersions, which returns plain maps rather
 * than entities, one per result row.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdBomProduceAmount;

import java.util.List;
import java.util.Map;

public interface PdBomProduceAmountMapper extends BaseInterfaceMapper<PdBomProduceAmount> {

    List<Map<String, Object>> getMaterialVersions(String bomProduceId);
}
