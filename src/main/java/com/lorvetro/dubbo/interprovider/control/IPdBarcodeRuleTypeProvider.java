/*
 * Provider contract for PdBarcodeRuleType entities, using only the inherited generic operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdBarcodeRuleType;

public interface IPdBarcodeRuleTypeProvider extends IBaseProvider<PdBarcodeRuleType> {
}
