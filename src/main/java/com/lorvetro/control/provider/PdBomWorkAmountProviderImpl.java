/*
 * Provider for BOM work-amount records. Beyond inherited CRUD it offers two mapper-backed lookups
 * for a work BOM: materials filtered by a type value, and version information for one material
 * code. Only the materials lookup wraps failures.
 */
package com.lorvetro.control.provider;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.control.mapper.PdBomWorkAmountMapper;
import com.lorvetro.dubbo.interprovider.control.IPdBomWorkAmountProvider;
import com.lorvetro.entity.control.PdBomMaterials;
import com.lorvetro.entity.control.PdBomWorkAmount;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class PdBomWorkAmountProviderImpl  extends BaseProviderImpl<PdBomWorkAmount> implements IPdBomWorkAmountProvider {

    @Autowired
    @Qualifier("pdBomWorkAmountMapper")
    private PdBomWorkAmountMapper pdBomWorkAmountMapper;

    @Override
    public PdBomWorkAmountMapper getBaseInterfaceMapper() {
        return this.pdBomWorkAmountMapper;
    }

    public List<PdBomMaterials> getBomMaterialsByType(String bomWorkId, String type) throws DubboProviderException {
        try {
            // Any exception from the query reaches the caller wrapped in DubboProviderException.
            return pdBomWorkAmountMapper.getBomMaterialsByType(bomWorkId,type);
        } catch (Exception e) {
            throw new DubboProviderException(e);
        }
    }


    /**
     * Unlike getBomMaterialsByType, this has no try block, so unchecked mapper exceptions pass
     * through unwrapped. The result is whatever single map the mapper returns for the pair of
     * keys.
     */
    public Map<String, Object> getVersions(String bomWorkId, String materialCode) throws DubboProviderException {
        return this.pdBomWorkAmountMapper.getVersions(bomWorkId,materialCode);
    }
}
