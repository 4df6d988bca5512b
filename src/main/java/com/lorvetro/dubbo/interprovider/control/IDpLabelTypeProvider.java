/*
 * Provider contract for DpLabelType entities, using only the generic operations inherited from
 * IBaseProvider.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpLabelType;

public interface IDpLabelTypeProvider extends IBaseProvider<DpLabelType> {
}
