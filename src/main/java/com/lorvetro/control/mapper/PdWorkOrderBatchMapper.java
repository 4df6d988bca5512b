/*
 * Declares a mapper for PdWorkOrderBatch that adds findByWorkOrderId, which returns one
 * PdWorkOrderBatch rather than a list for a string id.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdWorkOrderBatch;

public interface PdWorkOrderBatchMapper extends BaseInterfaceMapper<PdWorkOrderBatch> {

    PdWorkOrderBatch findByWorkOrderId(String id);
}
