/*
 * Generic save, update, delete and lookup for Dubbo providers. Each subclass supplies its mapper
 * through getBaseInterfaceMapper, and these methods delegate to it. Any exception becomes a
 * DubboProviderException that carries the cause's message. save also assigns a generated id when
 * the entity has none, finding the id field by reflection.
 */
package com.lorvetro.control.provider;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.common.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The CRUD of a provider, over the mapper that the subclass hands in.
 */
public abstract class BaseProviderImpl<T> implements IBaseProvider<T> {

    /**
     * Created with getClass(), so each subclass logs under its own class name.
     */
    protected Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Called on every operation. A subclass that returns null here makes each call fail with a
     * DubboProviderException.
     */
    public abstract BaseInterfaceMapper<T> getBaseInterfaceMapper();

    @Override
    public String save(T entity) throws DubboProviderException {
        try {
            Field idField = findIdField(entity.getClass());
            // The id must be a String field named id somewhere in the class chain. A field of
            // another type fails this cast and is reported as a DubboProviderException.
            String id = (String) idField.get(entity);
            // Only a blank id is replaced, so a caller can set the id beforehand. Either way the
            // id actually stored is the one returned.
            if (StringUtils.isBlank(id)) {
                id = IDGenerator.getID();
                idField.set(entity, id);
            }
            getBaseInterfaceMapper().save(entity);
            return id;
        } catch (Exception e) {
            throw new DubboProviderException(e.getMessage(), e);
        }
    }

    @Override
    public boolean update(T entity) throws DubboProviderException {
        try {
            // True when the mapper reports at least one row changed. Zero rows, for example an
            // unknown id, gives false rather than an exception.
            return getBaseInterfaceMapper().update(entity) > 0;
        } catch (Exception e) {
            throw new DubboProviderException(e.getMessage(), e);
        }
    }

    @Override
    public boolean deleteById(String id) throws DubboProviderException {
        try {
            return getBaseInterfaceMapper().deleteById(id) > 0;
        } catch (Exception e) {
            throw new DubboProviderException(e.getMessage(), e);
        }
    }

    @Override
    public T findById(String id) throws DubboProviderException {
        try {
            return getBaseInterfaceMapper().findById(id);
        } catch (Exception e) {
            throw new DubboProviderException(e.getMessage(), e);
        }
    }

    @Override
    public List<T> findByMap(Map<String, Object> params) throws DubboProviderException {
        try {
            return getBaseInterfaceMapper().findByMap(params);
        } catch (Exception e) {
            throw new DubboProviderException(e.getMessage(), e);
        }
    }

    /**
     * Walks from the class up through its superclasses and returns the first field declared as id.
     * The field is made accessible so that a private id can be read and set. A subclass's own id
     * field wins over its parent's.
     */
    private static Field findIdField(Class<?> type) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("id");
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only when no class up to Object declares id; save then wraps this in a
        // DubboProviderException.
        throw new NoSuchFieldException("id");
    }
}
