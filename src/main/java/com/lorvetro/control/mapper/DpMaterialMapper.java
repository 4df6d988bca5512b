/*
 * DpMaterial mapper that relies only on the inherited base operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpMaterial;

public interface DpMaterialMapper extends BaseInterfaceMapper<DpMaterial> {

}
