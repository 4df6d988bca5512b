/*
 * Mapper for DpProduceStandardTest that adds a delete and a list lookup, both taking a production
 * process id string, beside the inherited operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProduceStandardTest;

import java.util.List;

public interface DpProduceStandardTestMapper extends BaseInterfaceMapper<DpProduceStandardTest> {

	/**
	 * 根据工艺段ID删除所有标准测试
	 * @param produceProcessId
	 */
	public void deleteByProduceProcessId(String produceProcessId);

	public List<DpProduceStandardTest> findByProduceProcessId(String produceProcessId);
}
