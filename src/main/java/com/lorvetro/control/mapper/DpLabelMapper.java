package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpLabel;

import java.util.List;

/**
 * Label lookups by type, or by product ID together with label code.
 */
public interface DpLabelMapper extends BaseInterfaceMapper<DpLabel> {

	/**
	 * 根据类型ID获取标签
	 *
	 * @param typeId
	 * @return
	 */
	public List<DpLabel> findByTypeId(String typeId);

	/**
	 * 通过产品ID和标签码查询
	 * @param pdId
	 * @param code
	 * @return
	 */
	public DpLabel findByPdAndCode(String pdId, String code);
}
