package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProductInfoLog;

import java.util.Map;

/**
 * Product logs, adding a latest-log lookup to the inherited CRUD.
 */
public interface DpProductInfoLogMapper extends BaseInterfaceMapper<DpProductInfoLog> {

    /** The latest log of the product at the process (keys pdProductInfoId, produceProcessId). */
    DpProductInfoLog findProcessRecentResultInfo(Map<String, Object> params);
}
