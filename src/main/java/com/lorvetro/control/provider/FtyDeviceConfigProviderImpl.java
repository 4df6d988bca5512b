/*
 * Replaces the set of configuration-type links stored for one device. saveDeviceConfigTypes first
 * removes every existing row for the device through deleteAll, then inserts one row per requested
 * type id, each with a newly generated id. getBaseInterfaceMapper hands the injected mapper to the
 * inherited BaseProviderImpl.
 */
package com.lorvetro.control.provider;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.FtyDeviceConfigMapper;
import com.lorvetro.dubbo.interprovider.control.IFtyDeviceConfigProvider;
import com.lorvetro.entity.control.FtyDeviceConfig;
import com.lorvetro.entity.control.FtyDeviceConfigTypes;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 工装夹具配置 provider.
 */
public class FtyDeviceConfigProviderImpl  extends BaseProviderImpl<FtyDeviceConfig>implements IFtyDeviceConfigProvider {

    @Autowired
    @Qualifier("ftyDeviceConfigMapper")
    private FtyDeviceConfigMapper ftyDeviceConfigMapper;

    @Override
    public FtyDeviceConfigMapper getBaseInterfaceMapper() {
        return this.ftyDeviceConfigMapper;
    }

    /**
     * Replace-all semantics: callers send the complete desired list, not a delta.
     */
    public boolean saveDeviceConfigTypes(FtyDeviceConfigTypes ftyDeviceConfigTypes) throws DubboProviderException{
        String deviceId = ftyDeviceConfigTypes.getDeviceId();
        // Deletion runs before the list is checked, so a null or empty list leaves the device with
        // no configuration rows at all.
        deleteAll(deviceId);

        List<String> deviceConfigTypeIds = ftyDeviceConfigTypes.getDeviceConfigTypeIds();
        if (deviceConfigTypeIds != null && !deviceConfigTypeIds.isEmpty()) {
            // Ids are not de-duplicated, so a list such as [a, a] inserts two rows for type a.
            deviceConfigTypeIds.stream().forEach(deviceConfigTypeId -> {
                FtyDeviceConfig config = new FtyDeviceConfig();
                config.setDeviceId(deviceId);
                config.setDeviceConfigTypeId(deviceConfigTypeId);
                config.setId(IDGenerator.getID());
                ftyDeviceConfigMapper.save(config);
            });
        }
        // The result is true whenever the method returns; a failing mapper call ends it with an
        // exception instead.
        return true;
    }

    public void deleteAll(String deviceId) throws DubboProviderException{
        ftyDeviceConfigMapper.deleteAll(deviceId);
    }

}
