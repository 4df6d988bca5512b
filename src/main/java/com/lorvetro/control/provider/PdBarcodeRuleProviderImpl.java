/*
 * Provider for barcode rule detail records; all behaviour is inherited from BaseProviderImpl, with
 * the injected mapper supplied by getBaseInterfaceMapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.PdBarcodeRuleMapper;
import com.lorvetro.dubbo.interprovider.control.IPdBarcodeRuleProvider;
import com.lorvetro.entity.control.PdBarcodeRule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 条码规则细节 provider.
 */
public class PdBarcodeRuleProviderImpl  extends BaseProviderImpl<PdBarcodeRule> implements IPdBarcodeRuleProvider {

    @Autowired
    @Qualifier("pdBarcodeRuleMapper")
    private PdBarcodeRuleMapper pdBarcodeRuleMapper;

    @Override
    public PdBarcodeRuleMapper getBaseInterfaceMapper() {
        return this.pdBarcodeRuleMapper;
    }
}
