/*
 * Provider contract for FtyDeviceProcess entities with one void save that takes a single
 * FtyDeviceProcess.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.FtyDeviceProcess;
import java.util.List;
import java.util.Map;

public interface IFtyDeviceProcessProvider extends IBaseProvider<FtyDeviceProcess> {

    /**
     * Returns nothing; failure is reported only by DubboProviderException.
     */
    void saveFtyDeviceProcessByIds(FtyDeviceProcess ftyDeviceProcess) throws DubboProviderException;
}
