/*
 * Provider for barcode rule recognition types, relying on BaseProviderImpl for every operation and
 * returning the injected mapper from getBaseInterfaceMapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.PdBarcodeRuleTypeMapper;
import com.lorvetro.dubbo.interprovider.control.IPdBarcodeRuleTypeProvider;
import com.lorvetro.entity.control.PdBarcodeRuleType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 条码规则识别类型 provider.
 */
public class PdBarcodeRuleTypeProviderImpl  extends BaseProviderImpl<PdBarcodeRuleType> implements IPdBarcodeRuleTypeProvider {

    @Autowired
    @Qualifier("pdBarcodeRuleTypeMapper")
    private PdBarcodeRuleTypeMapper pdBarcodeRuleTypeMapper;

    @Override
    public PdBarcodeRuleTypeMapper getBaseInterfaceMapper() {
        return this.pdBarcodeRuleTypeMapper;
    }
}
