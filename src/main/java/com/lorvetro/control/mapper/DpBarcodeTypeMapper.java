package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpBarcodeType;

/**
 * 条码类型
 *
 */
public interface DpBarcodeTypeMapper extends BaseInterfaceMapper<DpBarcodeType> {

}
