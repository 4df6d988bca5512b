/*
 * Mapper for DpProduceProcessConfigWorkorder that declares nothing beyond the inherited base
 * operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProduceProcessConfigWorkorder;

public interface DpProduceProcessConfigWorkorderMapper extends BaseInterfaceMapper<DpProduceProcessConfigWorkorder> {

}
