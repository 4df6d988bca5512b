package com.lorvetro.common.framework.dubbo;

import com.lorvetro.common.framework.Exception.DubboProviderException;

import java.util.List;
import java.util.Map;

/**
 * The CRUD that every provider offers over its entity.
 */
public interface IBaseProvider<T> {

    /** Saves the entity and returns its id, making one when it is blank. */
    String save(T entity) throws DubboProviderException;

    /** Updates the fields of the entity that are not null. */
    boolean update(T entity) throws DubboProviderException;

    /**
     * Failures reach callers as DubboProviderException, with the cause as text only, so catch that
     * rather than the cause's class.
     */
    boolean deleteById(String id) throws DubboProviderException;

    T findById(String id) throws DubboProviderException;

    List<T> findByMap(Map<String, Object> params) throws DubboProviderException;
}
