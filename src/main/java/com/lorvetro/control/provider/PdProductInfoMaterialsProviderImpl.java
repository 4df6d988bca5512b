/*
 * Exposes product material records through the shared base provider, supplying the
 * product-info-materials mapper as its base mapper and adding no operations of its own.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.PdProductInfoMaterialsMapper;
import com.lorvetro.dubbo.interprovider.control.IPdProductInfoMaterialsProvider;
import com.lorvetro.entity.control.PdProductInfoMaterials;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 产品物料信息service实现
 */

public class PdProductInfoMaterialsProviderImpl extends BaseProviderImpl<PdProductInfoMaterials> implements IPdProductInfoMaterialsProvider {

    @Autowired
    @Qualifier("pdProductInfoMaterialsMapper")
    private PdProductInfoMaterialsMapper pdProductInfoMaterialsMapper;

    @Override
    public PdProductInfoMaterialsMapper getBaseInterfaceMapper() {
        return pdProductInfoMaterialsMapper;
    }
}
