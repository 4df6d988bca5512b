/*
 * Dictionary type mapper that counts how often a key is used in business data and looks up a
 * single type by its key.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpDataDictionaryType;

public interface DpDataDictionaryTypeMapper extends BaseInterfaceMapper<DpDataDictionaryType> {

	/**
	 * key在业务中使用次数
	 * @param key
	 * @return
	 */
	public int countUsage(String key);

	public DpDataDictionaryType findBykey(String key);

}
