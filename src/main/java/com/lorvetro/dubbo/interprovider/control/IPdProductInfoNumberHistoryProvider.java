/*
 * Provider contract for PdProductInfoNumberHistory entities, using only the inherited generic
 * operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdProductInfoNumberHistory;

public interface IPdProductInfoNumberHistoryProvider extends IBaseProvider<PdProductInfoNumberHistory> {
}
