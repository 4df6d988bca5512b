/*
 * Declares a mapper for PdSchedulingDevice that adds getRestWorkstation. The method takes a
 * Map<String, Object>, so the parameter names it reads are not fixed by this signature, and it
 * returns a list of PdSchedulingDevice.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdSchedulingDevice;

import java.util.List;
import java.util.Map;

public interface PdSchedulingDeviceMapper extends BaseInterfaceMapper<PdSchedulingDevice> {

    List<PdSchedulingDevice> getRestWorkstation(Map<String, Object> params);
}
