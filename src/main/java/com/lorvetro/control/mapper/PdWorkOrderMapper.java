/*
 * Declares a mapper for PdWorkOrder that adds findByWorkOrderNum, which returns one PdWorkOrder
 * rather than a list for a string argument.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdWorkOrder;

public interface PdWorkOrderMapper extends BaseInterfaceMapper<PdWorkOrder> {

    PdWorkOrder findByWorkOrderNum(String workOrderNum);
}
