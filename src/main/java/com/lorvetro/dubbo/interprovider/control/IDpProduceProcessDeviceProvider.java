/*
 * Provider contract for DpProduceProcessDevice entities, using only the inherited generic
 * operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpProduceProcessDevice;

public interface IDpProduceProcessDeviceProvider extends IBaseProvider<DpProduceProcessDevice> {
}
