/*
 * Binds DpProduceProcessDevice entities to BaseProviderImpl; every operation comes from the base
 * class, and this class only supplies its mapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.DpProduceProcessDeviceMapper;
import com.lorvetro.dubbo.interprovider.control.IDpProduceProcessDeviceProvider;
import com.lorvetro.entity.control.DpProduceProcessDevice;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 工序与设备关联实现类
 */
public class DpProduceProcessDeviceProviderImpl extends BaseProviderImpl<DpProduceProcessDevice> implements IDpProduceProcessDeviceProvider {

    @Autowired
    @Qualifier("dpProduceProcessDeviceMapper")
    private DpProduceProcessDeviceMapper dpProduceProcessDeviceMapper;

    /**
     * Supplies the injected dpProduceProcessDeviceMapper to the base class's generic operations.
     */
    @Override
    public DpProduceProcessDeviceMapper getBaseInterfaceMapper() {
        return dpProduceProcessDeviceMapper;
    }

}
