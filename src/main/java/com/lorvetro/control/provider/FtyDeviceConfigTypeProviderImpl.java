/*
 * Provider for device configuration types that refuses to delete a type while it is still in use.
 * deleteById asks the mapper how often the id is referenced and defers to the inherited delete
 * only when that count is zero.
 */
package com.lorvetro.control.provider;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.control.mapper.FtyDeviceConfigTypeMapper;
import com.lorvetro.dubbo.interprovider.control.IFtyDeviceConfigTypeProvider;
import com.lorvetro.entity.control.FtyDeviceConfigType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 工装夹具配置类别 provider.
 */
public class FtyDeviceConfigTypeProviderImpl  extends BaseProviderImpl<FtyDeviceConfigType> implements IFtyDeviceConfigTypeProvider {

    @Autowired
    @Qualifier("ftyDeviceConfigTypeMapper")
    private FtyDeviceConfigTypeMapper ftyDeviceConfigTypeMapper;

    @Override
    public FtyDeviceConfigTypeMapper getBaseInterfaceMapper() {
        return this.ftyDeviceConfigTypeMapper;
    }

    @Override
    public boolean deleteById(String id) throws DubboProviderException {
        // With a usage count of 2 the method returns false and nothing is removed; with 0 the base
        // delete decides the result.
        if(ftyDeviceConfigTypeMapper.countUsage(id) > 0){
            return false;
        }
        return super.deleteById(id);
    }
}
