/*
 * Data access for PdBomWorkAmount, adding two queries. Each takes a bomWorkId plus either a type
 * or a material code, under the @Param names its statements refer to. The first returns BOM
 * materials; the second returns a single map, not a list.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdBomMaterials;
import com.lorvetro.entity.control.PdBomWorkAmount;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface PdBomWorkAmountMapper extends BaseInterfaceMapper<PdBomWorkAmount> {

    List<PdBomMaterials> getBomMaterialsByType(@Param("bomWorkId") String bomWorkId, @Param("type") String type);

    Map<String, Object> getVersions(@Param("bomWorkId") String bomWorkId, @Param("materialCode") String materialCode);
}
