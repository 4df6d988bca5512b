/*
 * Provider contract for DpProductInfoLogHistory entities, using only the inherited generic
 * operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpProductInfoLogHistory;

public interface IDpProductInfoLogHistoryProvider extends IBaseProvider<DpProductInfoLogHistory> {
}
