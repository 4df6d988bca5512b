package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpFormType;

/**
 * 表单类型
 *
 */
public interface DpFormTypeMapper extends BaseInterfaceMapper<DpFormType> {

}
