/*
 * getConfig returns one DpProduceProcessConfig for a key and a production process id. The SQL
 * mapping must refer to the two arguments by their @Param names, key and produceProcessId.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProduceProcessConfig;

import org.apache.ibatis.annotations.Param;

public interface DpProduceProcessConfigMapper extends BaseInterfaceMapper<DpProduceProcessConfig> {

	/**
	 * 通过名字和工艺段ID 查询
	 * @param key
	 * @param produceProcessId
	 * @return
	 */
	public DpProduceProcessConfig getConfig(@Param("key") String key, @Param("produceProcessId") String produceProcessId);
}
