/*
 * Provider contract for PdOrder entities with one paged query.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.common.framework.rest.view.Page;
import com.lorvetro.entity.control.PdOrder;
import java.util.Map;

public interface IPdOrderProvider extends IBaseProvider<PdOrder> {

    /**
     * Takes a Page and returns a Page, so the request and the result share one type.
     */
    Page findByPdId(Page page) throws DubboProviderException;
}
