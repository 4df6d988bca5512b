/*
 * Provider contract for PdSchedulingType entities, using only the inherited generic operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdSchedulingType;

public interface IPdSchedulingTypeProvider extends IBaseProvider<PdSchedulingType> {
}
