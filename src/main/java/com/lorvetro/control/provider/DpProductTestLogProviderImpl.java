/*
 * Gives BaseProviderImpl the mapper for DpProductTestLog, so the inherited generic operations
 * serve product test log records; nothing else is added.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.DpProductTestLogMapper;
import com.lorvetro.dubbo.interprovider.control.IDpProductTestLogProvider;
import com.lorvetro.entity.control.DpProductTestLog;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 产品测试日志实现类
 */
public class DpProductTestLogProviderImpl extends BaseProviderImpl<DpProductTestLog> implements IDpProductTestLogProvider {

    @Autowired
    @Qualifier("dpProductTestLogMapper")
    private DpProductTestLogMapper dpProductTestLogMapper;

    /**
     * Supplies the injected mapper to the base class.
     */
    @Override
    public DpProductTestLogMapper getBaseInterfaceMapper() {
        return dpProductTestLogMapper;
    }
}
