/*
 * Provider contract for DpProduceProcessDeviceConfig entities, adding a copy operation on top of
 * the inherited generic ones.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpProduceProcessDeviceConfig;
import com.lorvetro.entity.control.FtyDeviceConfigInfo;
import java.util.List;
import java.util.Map;

public interface IDpProduceProcessDeviceConfigProvider extends IBaseProvider<DpProduceProcessDeviceConfig> {

    /**
     * Takes one config entity as the copy request and returns a string-keyed result map rather
     * than a boolean.
     */
    Map<String, Object> saveCopyConfig(DpProduceProcessDeviceConfig produceProcessDeviceConfig) throws DubboProviderException;
}
