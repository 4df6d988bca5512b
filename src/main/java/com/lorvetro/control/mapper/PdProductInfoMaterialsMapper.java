/*
 * Declares a mapper for PdProductInfoMaterials that adds nothing to the methods inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdProductInfoMaterials;

public interface PdProductInfoMaterialsMapper extends BaseInterfaceMapper<PdProductInfoMaterials> {

}
