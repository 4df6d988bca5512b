/*
 * Provider contract for DpProduceProcessConfig entities, using only the inherited generic
 * operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpProduceProcessConfig;

public interface IDpProduceProcessConfigProvider extends IBaseProvider<DpProduceProcessConfig> {
}
