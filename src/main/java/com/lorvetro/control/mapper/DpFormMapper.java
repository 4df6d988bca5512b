package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpForm;

/**
 * 表单定义
 *
 */
public interface DpFormMapper extends BaseInterfaceMapper<DpForm> {
}
