/*
 * Declares a mapper for UserProcess that adds two lookups, each taking a Map<String, Object>: one
 * returns a list of UserProcess and the other a single UserProcess.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.UserProcess;

import java.util.List;
import java.util.Map;

public interface UserProcessMapper extends BaseInterfaceMapper<UserProcess> {

    List<UserProcess> findByUserAndProject(Map<String, Object> map);

    UserProcess findAuthProcess(Map<String, Object> map);
}
