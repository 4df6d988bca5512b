/*
 * Provider contract for DpBarcode entities that adds a list lookup by type id to the inherited
 * generic operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpBarcode;
import java.util.List;

public interface IDpBarcodeProvider extends IBaseProvider<DpBarcode> {

    /**
     * The parameter shares its name with DpBarcode's typeId field; lookup failures surface as
     * DubboProviderException.
     */
    List<DpBarcode> findByTypeId(String typeId) throws DubboProviderException;
}
