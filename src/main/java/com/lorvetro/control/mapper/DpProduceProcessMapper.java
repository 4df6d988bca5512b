/*
 * Production process mapper whose getProduceProcesses returns a list of String-keyed maps for a
 * product id and an isAuto flag. The SQL mapping binds both values, passed as text, by their
 * @Param names pdId and isAuto.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProduceProcess;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface DpProduceProcessMapper extends BaseInterfaceMapper<DpProduceProcess> {

	/**
	 * 根据产品ID获取工艺段ID和名称
	 * @param pdId 产品ID
	 * @param isAuto 是否自动分配
	 * @return
	 */
	List<Map<String,Object>> getProduceProcesses(@Param("pdId") String pdId, @Param("isAuto")String isAuto);
}
