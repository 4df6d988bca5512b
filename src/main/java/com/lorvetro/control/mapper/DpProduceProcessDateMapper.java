/*
 * Mapper for DpProduceProcessDate whose findByProduceProcess returns a single record for a
 * production process value.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProduceProcessDate;

public interface DpProduceProcessDateMapper extends BaseInterfaceMapper<DpProduceProcessDate> {

	public DpProduceProcessDate findByProduceProcess(String produceProcess);
}
