package com.lorvetro.common.framework.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;

/**
 * The generic statements of every entity mapper; the SQL is built by {@link BaseSqlProvider} from
 * the entity type T of the mapper.
 */
public interface BaseInterfaceMapper<T> {

    /**
     * Writes every column of T, so a null field is inserted as NULL rather than left to the column
     * default.
     */
    @InsertProvider(type = BaseSqlProvider.class, method = "save")
    int save(T entity);

    /** Sets the fields of the entity that are not null. */
    @UpdateProvider(type = BaseSqlProvider.class, method = "update")
    int update(T entity);

    /**
     * Matches on the id column only.
     */
    @DeleteProvider(type = BaseSqlProvider.class, method = "deleteById")
    int deleteById(String id);

    /**
     * Null when no row has the id.
     */
    @SelectProvider(type = BaseSqlProvider.class, method = "findById")
    T findById(String id);

    /** Equality on the map keys that are fields of T; null values are skipped. */
    @SelectProvider(type = BaseSqlProvider.class, method = "findByMap")
    List<T> findByMap(Map<String, Object> params);

    /**
     * Reads the whole table, unpaged.
     */
    @SelectProvider(type = BaseSqlProvider.class, method = "findAll")
    List<T> findAll();

    /** Counts the rows that findByMap finds. */
    @SelectProvider(type = BaseSqlProvider.class, method = "getCount")
    int getCount(Map<String, Object> params);

    /** One page of findByMap, from the keys startRowNum and pageSize. */
    @SelectProvider(type = BaseSqlProvider.class, method = "findByPage")
    List<T> findByPage(Map<String, Object> params);
}
