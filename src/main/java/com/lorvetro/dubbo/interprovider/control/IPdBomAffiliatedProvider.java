/*
 * Provider contract for PdBomAffiliated entities with one list lookup narrowed by three strings.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdBomAffiliated;

import java.util.List;

public interface IPdBomAffiliatedProvider extends IBaseProvider<PdBomAffiliated> {

    /**
     * Filters on pdId, code and bomProduceId, in that parameter order; all three are plain
     * strings.
     */
    List<PdBomAffiliated> findAffiliates(String pdId, String code, String bomProduceId) throws DubboProviderException;
}
