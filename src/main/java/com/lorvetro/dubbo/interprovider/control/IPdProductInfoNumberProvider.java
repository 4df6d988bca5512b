/*
 * Provider contract for PdProductInfoNumber entities with three reads, each keyed by a number
 * string.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpProductInfoLog;
import com.lorvetro.entity.control.PdProductInfo;
import com.lorvetro.entity.control.PdProductInfoNumber;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IPdProductInfoNumberProvider extends IBaseProvider<PdProductInfoNumber> {

    /**
     * Returns a single entity, not a list, for the number.
     */
    PdProductInfoNumber findByNumber(String number) throws DubboProviderException;

    /**
     * Adds a produce process id and returns DpProductInfoLog records rather than
     * PdProductInfoNumber.
     */
    List<DpProductInfoLog> getProductInfo(String number, String produceProcessId) throws DubboProviderException;

    /**
     * Returns a string-keyed map instead of an entity.
     */
    Map<String, Object> getPCBAInfo(String number) throws DubboProviderException;
}
