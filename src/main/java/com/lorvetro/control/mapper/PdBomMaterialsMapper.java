/*
 * Data access for PdBomMaterials, adding nothing to BaseInterfaceMapper's inherited operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdBomMaterials;

public interface PdBomMaterialsMapper extends BaseInterfaceMapper<PdBomMaterials> {
}
