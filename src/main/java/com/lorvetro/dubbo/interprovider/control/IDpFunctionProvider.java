/*
 * Provider contract for DpFunction entities, adding a single-result lookup by source type and an
 * update that reports its outcome as a boolean.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpFunction;
import java.io.File;
import java.util.List;

public interface IDpFunctionProvider extends IBaseProvider<DpFunction> {

    /**
     * Yields one DpFunction, not a list, for the given source type string.
     */
    DpFunction findByBySourceType(String sourceType) throws DubboProviderException;

    boolean update(DpFunction entity) throws DubboProviderException;
}
