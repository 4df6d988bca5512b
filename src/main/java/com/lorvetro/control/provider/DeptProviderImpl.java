/*
 * Provider for Dept records. Its inherited operations run against the deptMapper bean, and
 * deleteAll passes straight to that mapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.DeptMapper;
import com.lorvetro.dubbo.interprovider.control.IDeptProvider;
import com.lorvetro.entity.control.Dept;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DeptProviderImpl extends BaseProviderImpl<Dept> implements IDeptProvider {
    @Autowired
    @Qualifier("deptMapper")
    private DeptMapper deptMapper;

    /**
     * Hands BaseProviderImpl the mapper that its inherited operations work through.
     */
    @Override
    public DeptMapper getBaseInterfaceMapper() {
        return this.deptMapper;
    }

    /**
     * Takes no filter; the mapper's deleteAll decides which rows are removed.
     */
    public void deleteAll() {
        deptMapper.deleteAll();
    }
}
