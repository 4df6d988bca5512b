/*
 * Pages product-order records filtered by the caller's condition map: the total count is taken
 * first, then the paging offset and size are added to the same map before the rows are fetched.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.rest.view.Page;
import com.lorvetro.control.mapper.PdOrderMapper;
import com.lorvetro.dubbo.interprovider.control.IPdOrderProvider;
import com.lorvetro.entity.control.PdOrder;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 产品编码
 */
public class PdOrderProviderImpl extends BaseProviderImpl<PdOrder> implements IPdOrderProvider {

    @Autowired
    @Qualifier("pdOrderMapper")
    private PdOrderMapper pdOrderMapper;

    @Override
    public PdOrderMapper getBaseInterfaceMapper() {
        return this.pdOrderMapper;
    }

    public Page findByPdId(Page page) throws DubboProviderException {
        Map<String, Object> params = Maps.newHashMap();
        // The condition is used only when it is a Map; anything else falls back to an empty
        // parameter map. When it is a Map, this is the caller's own object, so the paging keys
        // added below end up in it.
        if (page != null && page.getCondition() != null && Map.class.isInstance(page.getCondition())) {
            params = (Map<String, Object>) page.getCondition();
        }
        try {
            // The count runs before startRowNum and pageSize are added, so it covers all matching
            // rows. A null page throws here and leaves the method wrapped in
            // DubboProviderException.
            page.setTotal(getBaseInterfaceMapper().getCountByPdId(params));
            params.put("startRowNum", page.getStartRowNum());
            params.put("pageSize", page.getPageSize());
            page.setRows(getBaseInterfaceMapper().findByPdIdPage(params));
            return page;
        } catch (Exception e) {
            log.error("PdOrderProviderImpl findByPdId ", e);
            throw new DubboProviderException(e.getMessage(), e);
        }
    }
}
