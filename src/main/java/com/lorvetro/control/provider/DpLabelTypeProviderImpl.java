/*
 * Provider for DpLabelType records with no methods beyond the inherited ones. Those run against
 * the bean injected as dpLabelTypeMapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.DpLabelTypeMapper;
import com.lorvetro.dubbo.interprovider.control.IDpLabelTypeProvider;
import com.lorvetro.entity.control.DpLabelType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DpLabelTypeProviderImpl extends BaseProviderImpl<DpLabelType> implements IDpLabelTypeProvider {

    @Autowired
    @Qualifier("dpLabelTypeMapper")
    private DpLabelTypeMapper dpLabelTypeMapper;

    /**
     * Supplies the mapper that BaseProviderImpl works through, narrowing the return type.
     */
    @Override
    public DpLabelTypeMapper getBaseInterfaceMapper() {
        return this.dpLabelTypeMapper;
    }
}
