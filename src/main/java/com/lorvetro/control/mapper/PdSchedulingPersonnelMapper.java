/*
 * Declares a mapper for PdSchedulingPersonnel that adds getRestUser. The method takes a
 * Map<String, Object>, so its keys are not fixed by the signature, and it returns a list of
 * PdSchedulingPersonnel.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdSchedulingPersonnel;

import java.util.List;
import java.util.Map;

public interface PdSchedulingPersonnelMapper extends BaseInterfaceMapper<PdSchedulingPersonnel> {

    List<PdSchedulingPersonnel> getRestUser(Map<String, Object> params);
}
