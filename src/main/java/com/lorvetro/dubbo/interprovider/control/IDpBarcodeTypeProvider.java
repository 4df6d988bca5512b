/*
 * Provider contract for DpBarcodeType entities, using only the generic operations inherited from
 * IBaseProvider.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpBarcodeType;

public interface IDpBarcodeTypeProvider extends IBaseProvider<DpBarcodeType> {
}
