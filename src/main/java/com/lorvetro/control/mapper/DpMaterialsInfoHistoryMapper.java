/*
 * Mapper for DpMaterialsInfoHistory records that adds nothing to the inherited base operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpMaterialsInfoHistory;

public interface DpMaterialsInfoHistoryMapper extends BaseInterfaceMapper<DpMaterialsInfoHistory> {

}
