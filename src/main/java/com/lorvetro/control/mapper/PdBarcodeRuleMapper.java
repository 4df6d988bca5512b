/*
 * Data access for PdBarcodeRule, adding nothing to BaseInterfaceMapper's inherited operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdBarcodeRule;

public interface PdBarcodeRuleMapper extends BaseInterfaceMapper<PdBarcodeRule> {
}
