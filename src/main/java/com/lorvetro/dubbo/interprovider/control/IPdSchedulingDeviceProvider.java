/*
 * Provider contract for PdSchedulingDevice entities adding a void workstation save and a
 * map-filtered query.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdSchedulingDevice;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IPdSchedulingDeviceProvider extends IBaseProvider<PdSchedulingDevice> {

    /**
     * Returns nothing; failure is reported only by DubboProviderException.
     */
    void saveWorkstations(PdSchedulingDevice pdSchedulingDevice) throws DubboProviderException;

    /**
     * Filters by an open string-keyed map whose keys this signature does not fix.
     */
    List<PdSchedulingDevice> getRestWorkstation(Map<String, Object> map) throws DubboProviderException;
}
