/*
 * Provider for DpProduceProcessConfigWorkorder records that adds nothing to BaseProviderImpl. Its
 * inherited operations use the mapper injected under the qualifier
 * dpProduceProcessConfigWorkorderMapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.DpProduceProcessConfigWorkorderMapper;
import com.lorvetro.dubbo.interprovider.control.IDpProduceProcessConfigWorkorderProvider;
import com.lorvetro.entity.control.DpProduceProcessConfigWorkorder;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DpProduceProcessConfigWorkorderProviderImpl extends BaseProviderImpl<DpProduceProcessConfigWorkorder> implements IDpProduceProcessConfigWorkorderProvider {

    @Autowired
    @Qualifier("dpProduceProcessConfigWorkorderMapper")
    private DpProduceProcessConfigWorkorderMapper dpProduceProcessConfigWorkorderMapper;

    /**
     * Overrides the base hook with the injected mapper, narrowing the return type.
     */
    @Override
    public DpProduceProcessConfigWorkorderMapper getBaseInterfaceMapper() {
        return this.dpProduceProcessConfigWorkorderMapper;
    }
}
