/*
 * Provider for DpBarcodeType records with no methods beyond the inherited ones. Those run against
 * the bean injected as dpBarcodeTypeMapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.DpBarcodeTypeMapper;
import com.lorvetro.dubbo.interprovider.control.IDpBarcodeTypeProvider;
import com.lorvetro.entity.control.DpBarcodeType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DpBarcodeTypeProviderImpl extends BaseProviderImpl<DpBarcodeType> implements IDpBarcodeTypeProvider {

    @Autowired
    @Qualifier("dpBarcodeTypeMapper")
    private DpBarcodeTypeMapper dpBarcodeTypeMapper;

    /**
     * Supplies the mapper that BaseProviderImpl works through, narrowing the return type.
     */
    @Override
    public DpBarcodeTypeMapper getBaseInterfaceMapper() {
        return this.dpBarcodeTypeMapper;
    }
}
