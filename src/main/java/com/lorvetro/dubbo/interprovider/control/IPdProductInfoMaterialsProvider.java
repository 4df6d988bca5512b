/*
 * Provider contract for PdProductInfoMaterials entities, using only the inherited generic
 * operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdProductInfoMaterials;

public interface IPdProductInfoMaterialsProvider extends IBaseProvider<PdProductInfoMaterials> {
}
