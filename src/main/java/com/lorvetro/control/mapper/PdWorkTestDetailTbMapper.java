/*
 * Declares a mapper for PdWorkTestDetailTb that relies only on the methods inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdWorkTestDetailTb;

public interface PdWorkTestDetailTbMapper extends BaseInterfaceMapper<PdWorkTestDetailTb> {

}
