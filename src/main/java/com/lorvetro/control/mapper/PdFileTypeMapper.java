/*
 * Declares a mapper for PdFileType that adds a list lookup by a type string and an int count for a
 * string id.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdFileType;

import java.util.List;

public interface PdFileTypeMapper extends BaseInterfaceMapper<PdFileType> {

    List<PdFileType> findByType(String type);

    int countUsage(String id);
}
