/*
 * Provider for workstation–device associations with no logic of its own. CRUD comes from
 * BaseProviderImpl, which is given the injected mapper through getBaseInterfaceMapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.FtyWorkstationDeviceMapper;
import com.lorvetro.dubbo.interprovider.control.IFtyWorkstationDeviceProvider;
import com.lorvetro.entity.control.FtyWorkstationDevice;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 工作站与工装夹具关联 provider.
 */
public class FtyWorkstationDeviceProviderImpl  extends BaseProviderImpl<FtyWorkstationDevice>implements IFtyWorkstationDeviceProvider {

    @Autowired
    @Qualifier("ftyWorkstationDeviceMapper")
    private FtyWorkstationDeviceMapper ftyWorkstationDeviceMapper;

    @Override
    public FtyWorkstationDeviceMapper getBaseInterfaceMapper() {
        return this.ftyWorkstationDeviceMapper;
    }

}
