/*
 * Serves DpProduceProcessConfig through BaseProviderImpl by handing it the injected mapper; the
 * class adds no operations of its own.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.DpProduceProcessConfigMapper;
import com.lorvetro.dubbo.interprovider.control.IDpProduceProcessConfigProvider;
import com.lorvetro.entity.control.DpProduceProcessConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Dubbo provider for DpProduceProcessConfig; generic CRUD comes from BaseProviderImpl.
 */
public class DpProduceProcessConfigProviderImpl extends BaseProviderImpl<DpProduceProcessConfig> implements IDpProduceProcessConfigProvider {
    /**
     * The qualifier picks the bean named dpProduceProcessConfigMapper when several beans of this
     * type exist.
     */
    @Autowired
    @Qualifier("dpProduceProcessConfigMapper")
    private DpProduceProcessConfigMapper dpProduceProcessConfigMapper;

    /**
     * The narrower return type is a covariant override, so callers can use the mapper's own
     * methods without a cast.
     */
    @Override
    public DpProduceProcessConfigMapper getBaseInterfaceMapper() {
        return this.dpProduceProcessConfigMapper;
    }
}
