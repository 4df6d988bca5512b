package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpBarcode;

import java.util.List;

/**
 * 条码管理
 *
 */
public interface DpBarcodeMapper extends BaseInterfaceMapper<DpBarcode> {

	/**
	 * 根据条码类型ID查询其下的条码
	 * @param typeId
	 * @return
	 */
	public List<DpBarcode> findByTypeId(String typeId);
}
