/*
 * Provider contract for DpProduceProcessConfigWorkorder entities, using only the inherited generic
 * operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpProduceProcessConfigWorkorder;

public interface IDpProduceProcessConfigWorkorderProvider extends IBaseProvider<DpProduceProcessConfigWorkorder> {
}
