package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpRoutes;

import java.util.List;
import java.util.Map;

/**
 * Routes, adding a lookup of a project's processes to CRUD.
 */
public interface DpRoutesMapper extends BaseInterfaceMapper<DpRoutes> {

    /** The production processes of the project, as maps with id, name and icon. */
    List<Map<String, Object>> getProcesses(String projectId);
}
