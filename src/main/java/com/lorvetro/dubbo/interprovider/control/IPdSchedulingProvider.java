/*
 * Provider contract for PdScheduling entities adding a save, a delete by ids and a paged query;
 * all three declare DubboProviderException.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.common.framework.rest.view.Page;
import com.lorvetro.entity.control.PdScheduling;
import com.lorvetro.entity.control.PdSchedulingDevice;
import com.lorvetro.entity.control.PdSchedulingPersonnel;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IPdSchedulingProvider extends IBaseProvider<PdScheduling> {

    /**
     * Returns nothing, so success is signalled only by the absence of an exception.
     */
    void saveScheduling(PdScheduling pdScheduling) throws DubboProviderException;

    /**
     * ids is one String, not a list.
     */
    void deleteScheduling(String ids) throws DubboProviderException;

    /**
     * Takes and returns a Page, like the other paged queries.
     */
    Page getSchedulingPage(Page page) throws DubboProviderException;
}
