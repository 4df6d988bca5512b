/*
 * Provides scheduling-type records through the base provider class; the only code here supplies
 * the injected mapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.PdSchedulingTypeMapper;
import com.lorvetro.dubbo.interprovider.control.IPdSchedulingTypeProvider;
import com.lorvetro.entity.control.PdSchedulingType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 排程类型provider层
 *
 */
public class PdSchedulingTypeProviderImpl extends BaseProviderImpl<PdSchedulingType> implements IPdSchedulingTypeProvider {

    @Autowired
    @Qualifier(value = "pdSchedulingTypeMapper")
    private PdSchedulingTypeMapper pdSchedulingTypeMapper;

    /**
     * Returns the mapper injected by bean name, which is this provider's override of the
     * base-class hook.
     */
    @Override
    public PdSchedulingTypeMapper getBaseInterfaceMapper() {
        return pdSchedulingTypeMapper;
    }

}
