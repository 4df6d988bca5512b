/*
 * Declares a mapper for SerialRule that adds findByorderNum, which returns one SerialRule rather
 * than a list for a string argument.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.SerialRule;

public interface SerialRuleMapper extends BaseInterfaceMapper<SerialRule> {

    SerialRule findByorderNum(String orderNum);
}
