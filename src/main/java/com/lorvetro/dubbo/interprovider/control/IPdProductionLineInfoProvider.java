/*
 * Provider contract for PdProductionLineInfo entities, using only the inherited generic
 * operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdProductionLineInfo;

public interface IPdProductionLineInfoProvider extends IBaseProvider<PdProductionLineInfo> {
}
