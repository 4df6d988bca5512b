/*
 * Provider contract for PdSchedulingWorkOrder entities, using only the inherited generic
 * operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdSchedulingWorkOrder;

public interface IPdSchedulingWorkOrderProvider extends IBaseProvider<PdSchedulingWorkOrder> {
}
