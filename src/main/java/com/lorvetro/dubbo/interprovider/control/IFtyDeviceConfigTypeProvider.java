/*
 * Provider contract for FtyDeviceConfigType entities that declares its own deleteById taking a
 * string id.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.FtyDeviceConfigType;

public interface IFtyDeviceConfigTypeProvider extends IBaseProvider<FtyDeviceConfigType> {

    /**
     * Returns a boolean outcome and may throw DubboProviderException.
     */
    boolean deleteById(String id) throws DubboProviderException;
}
