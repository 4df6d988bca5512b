package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdExecSystemModuleCopy;

import java.util.List;
import java.util.Map;

/**
 * Mapper for PdExecSystemModuleCopy; adds one lookup of related tables by system name on top of the base
 * operations.
 */
public interface PdExecSystemModuleCopyMapper extends BaseInterfaceMapper<PdExecSystemModuleCopy> {

    /**
     * Each row comes back as a column-to-value map, so callers read fields by key rather than
     * through an entity type.
     */
    List<Map<String, Object>> getRelationTables(String systemName);
}
