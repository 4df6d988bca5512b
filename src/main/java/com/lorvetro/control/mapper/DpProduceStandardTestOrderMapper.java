/*
 * Mapper for DpProduceStandardTestOrder that, like the standard test mapper, deletes and lists
 * records by production process id on top of the base operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProduceStandardTestOrder;

import java.util.List;

public interface DpProduceStandardTestOrderMapper extends BaseInterfaceMapper<DpProduceStandardTestOrder> {

	/**
	 * 根据工艺段基础数据删除所有标准测试单
	 * @param produceProcessId
	 */
	public void deleteByProduceProcessId(String produceProcessId);

	public List<DpProduceStandardTestOrder> findByProduceProcessId(String produceProcessId);
}
