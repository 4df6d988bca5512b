/*
 * Provides report-type records through the base provider class; the only code here supplies the
 * injected mapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.TableTypeMapper;
import com.lorvetro.dubbo.interprovider.control.ITableTypeProvider;
import com.lorvetro.entity.control.TableType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 报表类型provider层
 *
 */
public class TableTypeProviderImpl extends BaseProviderImpl<TableType> implements ITableTypeProvider {

    @Autowired
    @Qualifier(value = "tableTypeMapper")
    private TableTypeMapper tableTypeMapper;

    /**
     * Returns the mapper injected by bean name as this provider's override of the base-class hook.
     */
    @Override
    public TableTypeMapper getBaseInterfaceMapper() {
        return tableTypeMapper;
    }

}
