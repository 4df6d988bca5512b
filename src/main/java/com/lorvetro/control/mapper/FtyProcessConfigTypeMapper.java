package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.FtyProcessConfigType;

import java.util.List;
import java.util.Map;

/**
 * findByMap is redeclared because its results carry the dictionary name; the other CRUD is
 * inherited.
 */
public interface FtyProcessConfigTypeMapper extends BaseInterfaceMapper<FtyProcessConfigType> {

    /** The config types of the process (key processId), each named by its dictionary entry. */
    @Override
    List<FtyProcessConfigType> findByMap(Map<String, Object> params);
}
