/*
 * Serves PdBomAffiliated rows through the base provider's CRUD. It adds findAffiliates, which
 * turns a product id, a code and a BOM id into the parameter map that findByMap passes to the
 * mapper.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.control.mapper.PdBomAffiliatedMapper;
import com.lorvetro.dubbo.interprovider.control.IPdBomAffiliatedProvider;
import com.lorvetro.entity.control.PdBomAffiliated;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Dubbo provider for the affiliated attributes of a product's BOM (part number, versions).
 */
public class PdBomAffiliatedProviderImpl extends BaseProviderImpl<PdBomAffiliated> implements IPdBomAffiliatedProvider {
    /**
     * Injected by the bean name pdBomAffiliatedMapper.
     */
    @Autowired
    @Qualifier("pdBomAffiliatedMapper")
    private PdBomAffiliatedMapper pdBomAffiliatedMapper;

    @Override
    public PdBomAffiliatedMapper getBaseInterfaceMapper() {
        return this.pdBomAffiliatedMapper;
    }

    /**
     * The attributes of one code for the product and BOM.
     */
    public List<PdBomAffiliated> findAffiliates(String pdId, String code, String bomProduceId) throws DubboProviderException {
        // All three keys are put even when their values are null.
        Map<String, Object> params = Maps.newHashMap();
        params.put("pdId", pdId);
        params.put("code", code);
        params.put("bomProduceId", bomProduceId);
        // Going through the inherited findByMap means mapper failures arrive as
        // DubboProviderException.
        return findByMap(params);
    }
}
