/*
 * Data access for PdBarcodeRuleType, adding nothing to BaseInterfaceMapper's inherited operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdBarcodeRuleType;

public interface PdBarcodeRuleTypeMapper extends BaseInterfaceMapper<PdBarcodeRuleType> {
}
