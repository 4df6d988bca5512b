/*
 * Provider contract for FtyDeviceConfig entities adding a save for an FtyDeviceConfigTypes object
 * and a bulk delete scoped by device id.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.FtyDeviceConfig;
import com.lorvetro.entity.control.FtyDeviceConfigTypes;
import java.util.List;

public interface IFtyDeviceConfigProvider extends IBaseProvider<FtyDeviceConfig> {

    boolean saveDeviceConfigTypes(FtyDeviceConfigTypes ftyDeviceConfigTypes) throws DubboProviderException;

    /**
     * Returns nothing, so callers learn of failure only through DubboProviderException.
     */
    void deleteAll(String deviceId) throws DubboProviderException;
}
