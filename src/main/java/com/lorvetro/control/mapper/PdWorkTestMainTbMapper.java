/*
 * Declares a mapper for PdWorkTestMainTb that relies only on the methods inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdWorkTestMainTb;

public interface PdWorkTestMainTbMapper extends BaseInterfaceMapper<PdWorkTestMainTb> {

}
