/*
 * Provider contract for DpLabel entities that adds a list lookup by type id to the inherited
 * generic operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpLabel;
import java.util.List;

public interface IDpLabelProvider extends IBaseProvider<DpLabel> {

    /**
     * Returns a list for one type id string; errors arrive as DubboProviderException.
     */
    List<DpLabel> findByTypeId(String typeId) throws DubboProviderException;
}
