/*
 * Declares a mapper for PdFileResources that adds four methods: one writes from a generic
 * Map<String, Object>, one deletes by a string id, and two return lists of strings, each for a
 * single string id.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdFileResources;

import java.util.List;
import java.util.Map;

public interface PdFileResourcesMapper extends BaseInterfaceMapper<PdFileResources> {

    void saveMaterialResourceFile(Map<String, Object> map);

    void deleteMaterialResourceFile(String fileResourcesId);

    List<String> getResourceFileMaterials(String fileResourcesId);

    List<String> getMaterialResourceFiles(String materialId);
}
