/*
 * Exposes DpProductInfoLogHistory records through the generic operations of BaseProviderImpl; its
 * only member of its own hands over the injected mapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.DpProductInfoLogHistoryMapper;
import com.lorvetro.dubbo.interprovider.control.IDpProductInfoLogHistoryProvider;
import com.lorvetro.entity.control.DpProductInfoLogHistory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 产品信息日志历史实现类
 */
public class DpProductInfoLogHistoryProviderImpl extends BaseProviderImpl<DpProductInfoLogHistory> implements IDpProductInfoLogHistoryProvider {

    @Autowired
    @Qualifier("dpProductInfoLogHistoryMapper")
    private DpProductInfoLogHistoryMapper dpProductInfoLogHistoryMapper;

    /**
     * Returns the mapper that the base class uses for this entity.
     */
    @Override
    public DpProductInfoLogHistoryMapper getBaseInterfaceMapper() {
        return dpProductInfoLogHistoryMapper;
    }
}
