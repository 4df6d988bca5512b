/*
 * Mapper for DpProduceChip that adds, beside the base operations, a delete and a list lookup, both
 * keyed by a production process id.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProduceChip;

import java.util.List;

public interface DpProduceChipMapper extends BaseInterfaceMapper<DpProduceChip> {

	/***
	 * 根据工艺段基础数据删除所有晶片
	 * @param produceProcessId
	 */
	public void deleteByProduceProcessId(String produceProcessId);

	public List<DpProduceChip> findByProduceProcessId(String produceProcessId);
}
