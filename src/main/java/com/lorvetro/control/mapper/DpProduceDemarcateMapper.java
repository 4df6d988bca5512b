/*
 * Mapper for DpProduceDemarcate that pairs a delete by production process id with a list lookup on
 * the same id, on top of the base operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProduceDemarcate;

import java.util.List;

public interface DpProduceDemarcateMapper extends BaseInterfaceMapper<DpProduceDemarcate> {

	/**
	 * 根据工艺段基础数据删除所有标点
	 * @param produceProcessId
	 */
	public void deleteByProduceProcessId(String produceProcessId);

	public List<DpProduceDemarcate> findByProduceProcessId(String produceProcessId);
}
