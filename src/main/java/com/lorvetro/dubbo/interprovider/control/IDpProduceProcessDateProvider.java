/*
 * Provider contract for DpProduceProcessDate entities, adding one update that takes a whole
 * entity.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpProduceProcessDate;

public interface IDpProduceProcessDateProvider extends IBaseProvider<DpProduceProcessDate> {

    /**
     * Returns a boolean outcome; failures arrive as DubboProviderException.
     */
    boolean updateConfigDateSet(DpProduceProcessDate produceProcessDate) throws DubboProviderException;
}
