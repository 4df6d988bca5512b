/*
 * Provider for DpLabel records. Inherited operations use the mapper from getBaseInterfaceMapper,
 * and findByTypeId adds a lookup of labels by type id.
 */
package com.lorvetro.control.provider;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.control.mapper.DpLabelMapper;
import com.lorvetro.dubbo.interprovider.control.IDpLabelProvider;
import com.lorvetro.entity.control.DpLabel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DpLabelProviderImpl extends BaseProviderImpl<DpLabel> implements IDpLabelProvider {

    @Autowired
    @Qualifier("dpLabelMapper")
    private DpLabelMapper dpLabelMapper;

    /**
     * BaseProviderImpl calls this to get the mapper for its generic operations.
     */
    @Override
    public DpLabelMapper getBaseInterfaceMapper() {
        return this.dpLabelMapper;
    }

    /**
     * Forwards the type id unchanged and returns the mapper's list as it is.
     */
    public List<DpLabel> findByTypeId(String typeId) throws DubboProviderException {
        return this.dpLabelMapper.findByTypeId(typeId);
    }
}
