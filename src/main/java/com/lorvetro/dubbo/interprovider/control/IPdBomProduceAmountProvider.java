/*
 * Provider contract for PdBomProduceAmount entities adding getMaterialVersions.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdBomProduceAmount;
import java.util.List;
import java.util.Map;

public interface IPdBomProduceAmountProvider extends IBaseProvider<PdBomProduceAmount> {

    /**
     * Keyed by one bomProduceId; returns rows as string-keyed maps rather than entities.
     */
    List<Map<String, Object>> getMaterialVersions(String bomProduceId) throws DubboProviderException;
}
