/*
 * Provider contract for PdBomWorkAmount entities with two reads, both keyed by a bomWorkId.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdBomMaterials;
import com.lorvetro.entity.control.PdBomWorkAmount;
import java.util.List;
import java.util.Map;

public interface IPdBomWorkAmountProvider extends IBaseProvider<PdBomWorkAmount> {

    /**
     * Returns PdBomMaterials, not PdBomWorkAmount, narrowed by a type string.
     */
    List<PdBomMaterials> getBomMaterialsByType(String bomWorkId, String type) throws DubboProviderException;

    /**
     * Returns one string-keyed map for a single material code.
     */
    Map<String, Object> getVersions(String bomWorkId, String materialCode) throws DubboProviderException;
}
