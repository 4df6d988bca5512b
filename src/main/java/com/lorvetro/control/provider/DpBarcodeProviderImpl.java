/*
 * Provider for DpBarcode records. Inherited operations go through the mapper returned by
 * getBaseInterfaceMapper, and findByTypeId adds a lookup by type id.
 */
package com.lorvetro.control.provider;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.control.mapper.DpBarcodeMapper;
import com.lorvetro.dubbo.interprovider.control.IDpBarcodeProvider;
import com.lorvetro.entity.control.DpBarcode;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DpBarcodeProviderImpl extends BaseProviderImpl<DpBarcode> implements IDpBarcodeProvider {

    @Autowired
    @Qualifier("dpBarcodeMapper")
    private DpBarcodeMapper dpBarcodeMapper;

    /**
     * BaseProviderImpl calls this to get the mapper for its generic operations.
     */
    @Override
    public DpBarcodeMapper getBaseInterfaceMapper() {
        return this.dpBarcodeMapper;
    }

    /**
     * Passes the type id to the mapper unchanged and returns the mapper's list as it is.
     */
    public List<DpBarcode> findByTypeId(String typeId) throws DubboProviderException {
        return this.dpBarcodeMapper.findByTypeId(typeId);
    }
}
