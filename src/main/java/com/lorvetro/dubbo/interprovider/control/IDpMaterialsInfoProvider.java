/*
 * Provider contract for DpMaterialsInfo entities; beyond the inherited generic operations it
 * declares only saveUpdate.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpMaterialsInfo;
import com.lorvetro.entity.control.PdBomMaterials;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public interface IDpMaterialsInfoProvider extends IBaseProvider<DpMaterialsInfo> {

    /**
     * Takes a whole DpMaterialsInfo and returns a boolean outcome; errors arrive as
     * DubboProviderException.
     */
    boolean saveUpdate(DpMaterialsInfo entity) throws DubboProviderException;
}
