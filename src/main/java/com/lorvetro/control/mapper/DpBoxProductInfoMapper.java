package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpBoxProductInfo;

import java.util.List;
import java.util.Map;

/**
 * 产品在包装箱中信息
 *
 */
public interface DpBoxProductInfoMapper extends BaseInterfaceMapper<DpBoxProductInfo> {

	/**
	 * 通过产品ID和包装箱号查询
	 * @param proId
	 * @param boxKey
	 * @return
	 */
	public DpBoxProductInfo findByProIdAndBoxKey(String proId, String boxKey);

	/**
	 * 分页查询包装箱内的产品总数.
	 * @param params
	 * @return
	 */
	public Integer getProductBoxCount(Map<String, Object> params);

	/**
	 * 分页查询包装箱内的产品.
	 * @param params
	 * @return
	 */
	public List<DpBoxProductInfo> productBoxByPage(Map<String, Object> params);

	/**
	 * 查询包装箱内的所有产品.
	 * @param params
	 * @return
	 */
	public List<DpBoxProductInfo> productBoxByAll(Map<String, Object> params);

}
