package com.lorvetro.common.framework.mapper;

/**
 * Root of the mappers that carry only their own SQL.
 */
public interface BaseSQLInterfaceMapper {
}
