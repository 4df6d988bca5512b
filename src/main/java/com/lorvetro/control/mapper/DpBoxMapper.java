/*
 * DpBox mapper whose two lookups each return a single box, either by work order id and box key or
 * by box key alone.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpBox;

/**
 * 箱定义
 *
 */
public interface DpBoxMapper extends BaseInterfaceMapper<DpBox> {

	/**
	 * 通过工单号和箱条码查询
	 * @param pdId
	 * @param boxKey
	 * @return
	 */
	public DpBox findByPdId(String pdId, String boxKey);

	public DpBox findByBoxKey(String boxKey);
}
