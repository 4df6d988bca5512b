/*
 * Provider for BOM production-amount records. Generic CRUD is inherited from BaseProviderImpl
 * through the mapper that getBaseInterfaceMapper returns. One extra query lists material versions
 * for a production BOM, each row returned as a column-to-value map.
 */
package com.lorvetro.control.provider;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.control.mapper.PdBomProduceAmountMapper;
import com.lorvetro.dubbo.interprovider.control.IPdBomProduceAmountProvider;
import com.lorvetro.entity.control.PdBomProduceAmount;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class PdBomProduceAmountProviderImpl  extends BaseProviderImpl<PdBomProduceAmount> implements IPdBomProduceAmountProvider {

    @Autowired
    @Qualifier("pdBomProduceAmountMapper")
    private PdBomProduceAmountMapper pdBomProduceAmountMapper;

    @Override
    public PdBomProduceAmountMapper getBaseInterfaceMapper() {
        return this.pdBomProduceAmountMapper;
    }

    /**
     * Passes the id straight to the mapper; errors are neither wrapped nor logged here.
     */
    public List<Map<String, Object>> getMaterialVersions(String bomProduceId) throws DubboProviderException {
        return this.pdBomProduceAmountMapper.getMaterialVersions(bomProduceId);
    }
}
