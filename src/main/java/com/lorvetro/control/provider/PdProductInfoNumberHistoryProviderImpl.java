/*
 * Exposes product barcode-history records through the shared base provider by supplying the
 * product-info-number-history mapper as its base mapper, and adds nothing else.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.PdProductInfoNumberHistoryMapper;
import com.lorvetro.dubbo.interprovider.control.IPdProductInfoNumberHistoryProvider;
import com.lorvetro.entity.control.PdProductInfoNumberHistory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 产品条码历史service实现
 */
public class PdProductInfoNumberHistoryProviderImpl extends BaseProviderImpl<PdProductInfoNumberHistory> implements IPdProductInfoNumberHistoryProvider {

    @Autowired
    @Qualifier("pdProductInfoNumberHistoryMapper")
    private PdProductInfoNumberHistoryMapper pdProductInfoNumberHistoryMapper;

    @Override
    public PdProductInfoNumberHistoryMapper getBaseInterfaceMapper() {
        return pdProductInfoNumberHistoryMapper;
    }
}
