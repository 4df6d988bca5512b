/*
 * Provider for copying modules of standard-library systems. CRUD is inherited from
 * BaseProviderImpl via the mapper returned by getBaseInterfaceMapper. getRelationTables returns,
 * for a system name, the related tables found by the mapper, one map per row.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.PdExecSystemModuleCopyMapper;
import com.lorvetro.dubbo.interprovider.control.IPdExecSystemModuleCopyProvider;
import com.lorvetro.entity.control.PdExecSystemModuleCopy;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 标准库系统复制模块 provider.
 */
public class PdExecSystemModuleCopyProviderImpl  extends BaseProviderImpl<PdExecSystemModuleCopy> implements IPdExecSystemModuleCopyProvider {
    
    private static Logger logger = LoggerFactory.getLogger(PdExecSystemModuleCopyProviderImpl.class);

    @Autowired
    @Qualifier("pdExecSystemModuleCopyMapper")
    private PdExecSystemModuleCopyMapper pdExecSystemModuleCopyMapper;

    @Override
    public PdExecSystemModuleCopyMapper getBaseInterfaceMapper() {
        return this.pdExecSystemModuleCopyMapper;
    }

    /**
     * The system name goes to the mapper unchanged; this method declares no checked exception and
     * adds no handling.
     */
    public List<Map<String, Object>> getRelationTables(String systemName) {
        return this.pdExecSystemModuleCopyMapper.getRelationTables(systemName);
    }
}
