/*
 * Provider for device–fixture binding records that adds nothing of its own: all operations come
 * from BaseProviderImpl, which receives the injected mapper through getBaseInterfaceMapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.FtyDeviceFixtureMapper;
import com.lorvetro.dubbo.interprovider.control.IFtyDeviceFixtureProvider;
import com.lorvetro.entity.control.FtyDeviceFixture;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 工装夹具夹具绑定关系 provider.
 */
public class FtyDeviceFixtureProviderImpl  extends BaseProviderImpl<FtyDeviceFixture>implements IFtyDeviceFixtureProvider {

    @Autowired
    @Qualifier("ftyDeviceFixtureMapper")
    private FtyDeviceFixtureMapper ftyDeviceFixtureMapper;

    @Override
    public FtyDeviceFixtureMapper getBaseInterfaceMapper() {
        return this.ftyDeviceFixtureMapper;
    }

}
