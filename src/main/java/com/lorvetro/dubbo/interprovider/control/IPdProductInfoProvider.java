/*
 * Provider contract for PdProductInfo entities adding a map-driven add, a lookup by number within
 * a work order and a pass check at a produce process.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.common.framework.rest.view.JsonViewObject;
import com.lorvetro.entity.control.DpProductInfoLog;
import com.lorvetro.entity.control.PdProductInfo;
import com.lorvetro.entity.control.PdProductInfoNumber;
import com.lorvetro.entity.control.PdWorkOrder;
import java.util.List;
import java.util.Map;

public interface IPdProductInfoProvider extends IBaseProvider<PdProductInfo> {

    /**
     * Takes its input as an open string-keyed map rather than an entity and returns a boolean.
     */
    boolean addProductInfo(Map<String, Object> map) throws DubboProviderException;

    /**
     * Needs the whole PdWorkOrder, not just its id, alongside the number.
     */
    List<PdProductInfo> getProduceInfoByNumber(String number, PdWorkOrder workOrder) throws DubboProviderException;

    /**
     * Answers with a JsonViewObject rather than a boolean.
     */
    JsonViewObject checkPassProcess(String number, String produceProcessId) throws DubboProviderException;
}
