/*
 * Declares a mapper for Pd that adds one method returning a list of Pd for a pdLineId string.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.Pd;

import java.util.List;

public interface PdMapper extends BaseInterfaceMapper<Pd> {

    List<Pd> findByPdLineId(String pdLineId);
}
