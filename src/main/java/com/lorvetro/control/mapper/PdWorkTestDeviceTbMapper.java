/*
 * Declares a mapper for PdWorkTestDeviceTb that relies only on the methods inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdWorkTestDeviceTb;

public interface PdWorkTestDeviceTbMapper extends BaseInterfaceMapper<PdWorkTestDeviceTb> {

}
