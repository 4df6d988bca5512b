package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpBoxRule;

/**
 * 箱内规则定义
 *
 */
public interface DpBoxRuleMapper extends BaseInterfaceMapper<DpBoxRule> {

}
