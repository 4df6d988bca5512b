package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpBoxPallet;

/**
 * 箱子中的产品。栈板中箱子信息
 *
 */
public interface DpBoxPalletMapper extends BaseInterfaceMapper<DpBoxPallet> {

	/**
	 * 通过工单号和栈板条码查询
	 * @param pdId
	 * @param palletKey
	 * @return
	 */
	public DpBoxPallet findByPdId(String pdId, String palletKey);
}
