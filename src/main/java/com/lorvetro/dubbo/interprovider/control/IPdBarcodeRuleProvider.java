/*
 * Provider contract for PdBarcodeRule entities, using only the inherited generic operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdBarcodeRule;

public interface IPdBarcodeRuleProvider extends IBaseProvider<PdBarcodeRule> {
}
