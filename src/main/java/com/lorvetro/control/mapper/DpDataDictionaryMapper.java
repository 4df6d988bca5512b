/*
 * Data dictionary mapper whose findByTypeId returns the list of entries that belong to one
 * dictionary type id.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpDataDictionary;

import java.util.List;

public interface DpDataDictionaryMapper extends BaseInterfaceMapper<DpDataDictionary> {

	public List<DpDataDictionary> findByTypeId(String typeId);
}
