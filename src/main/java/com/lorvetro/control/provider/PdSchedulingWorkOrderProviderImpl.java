/*
 * Provides scheduling work-order records through the base provider class; the only code here
 * supplies the injected mapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.PdSchedulingWorkOrderMapper;
import com.lorvetro.dubbo.interprovider.control.IPdSchedulingWorkOrderProvider;
import com.lorvetro.entity.control.PdSchedulingWorkOrder;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 排程工单provider层
 *
 */
public class PdSchedulingWorkOrderProviderImpl extends BaseProviderImpl<PdSchedulingWorkOrder> implements IPdSchedulingWorkOrderProvider {

    @Autowired
    @Qualifier(value = "pdSchedulingWorkOrderMapper")
    private PdSchedulingWorkOrderMapper pdSchedulingWorkOrderMapper;

    /**
     * Returns the mapper injected by bean name, which is this provider's override of the
     * base-class hook.
     */
    @Override
    public PdSchedulingWorkOrderMapper getBaseInterfaceMapper() {
        return pdSchedulingWorkOrderMapper;
    }

}
