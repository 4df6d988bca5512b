/*
 * Mapper for DpProductInfoLogHistory that declares no methods beyond the inherited base
 * operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProductInfoLogHistory;

public interface DpProductInfoLogHistoryMapper extends BaseInterfaceMapper<DpProductInfoLogHistory> {

}
