/*
 * Provider contract for DpProduceProcess entities covering a config update, two save variants, a
 * listing by product, reordering of two processes and a map-based search. getProduceProcesses is
 * the only method here declaring no checked exception.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpProcessBaseConfig;
import com.lorvetro.entity.control.DpProcessConfig;
import com.lorvetro.entity.control.DpProduceProcess;
import com.lorvetro.entity.control.DpProduceProcessConfig;
import com.lorvetro.entity.control.DpProject;
import com.lorvetro.entity.control.FtyProcessConfigType;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IDpProduceProcessProvider extends IBaseProvider<DpProduceProcess> {

    boolean updateConfig(DpProduceProcess dpProduceProcess) throws DubboProviderException;

    /**
     * Returns a String, unlike saveDpProduceProcess which returns only a boolean; callers pick by
     * whether they need a string back.
     */
    String saveProduceProcess(DpProduceProcess dpProduceProcess) throws DubboProviderException;

    boolean saveDpProduceProcess(DpProduceProcess produceProcess) throws DubboProviderException;

    /**
     * productId and isAuto are both plain strings, and rows come back as string-keyed maps.
     */
    List<Map<String, Object>> getProduceProcesses(String productId, String isAuto);

    /**
     * Takes two process ids in distinct roles, processIdPre first and processIdHou second, so
     * swapping the arguments changes the request.
     */
    boolean updateSort(String processIdPre, String processIdHou) throws DubboProviderException;

    /**
     * Filters by an open string-keyed parameter map; the accepted keys are not fixed by this
     * signature.
     */
    List<DpProduceProcess> findByMap(Map<String, Object> params) throws DubboProviderException;
}
