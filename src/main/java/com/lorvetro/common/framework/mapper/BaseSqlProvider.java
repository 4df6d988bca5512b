/*
 * Builds the SQL text that MyBatis runs for each generic mapper method. The entity class is found
 * from the mapper interface's BaseInterfaceMapper type argument, and table and column names come
 * from reflection. Values are never inlined; they stay #{field} placeholders that MyBatis binds
 * from the entity or the parameter map. Every statement keyed by an id assumes a column named id.
 */
package com.lorvetro.common.framework.mapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.apache.ibatis.builder.annotation.ProviderContext;

/**
 * Builds the generic SQL of {@link BaseInterfaceMapper}: the table is the entity's simple name in
 * snake_case, the columns are its fields of simple types in snake_case.
 */
public class BaseSqlProvider {

    public String save(Object entity, ProviderContext context) {
        Class<?> type = entityType(context);
        StringJoiner cols = new StringJoiner(", ");
        StringJoiner vals = new StringJoiner(", ");
        // Every column field goes into the insert whether or not it is null, so null fields are
        // stored as NULL.
        for (Field f : columns(type)) {
            cols.add(column(f.getName()));
            vals.add("#{" + f.getName() + "}");
        }
        return "INSERT INTO " + table(type) + " (" + cols + ") VALUES (" + vals + ")";
    }

    public String update(Object entity, ProviderContext context) throws IllegalAccessException {
        Class<?> type = entityType(context);
        StringJoiner sets = new StringJoiner(", ");
        for (Field f : columns(type)) {
            // Needed because entity fields are usually private; without it f.get throws
            // IllegalAccessException.
            f.setAccessible(true);
            // id is kept out of SET because it is the WHERE key. Only non-null fields are set, so
            // this statement cannot clear a column to NULL.
            if (!"id".equals(f.getName()) && f.get(entity) != null) {
                sets.add(column(f.getName()) + " = #{" + f.getName() + "}");
            }
        }
        // With no non-null field the SET clause would be empty and the SQL invalid, so a no-op
        // assignment keeps it valid.
        if (sets.length() == 0) {
            sets.add("id = id");
        }
        return "UPDATE " + table(type) + " SET " + sets + " WHERE id = #{id}";
    }

    public String deleteById(Object id, ProviderContext context) {
        return "DELETE FROM " + table(entityType(context)) + " WHERE id = #{id}";
    }

    public String findById(Object id, ProviderContext context) {
        return "SELECT * FROM " + table(entityType(context)) + " WHERE id = #{id}";
    }

    public String findByMap(Map<String, Object> params, ProviderContext context) {
        Class<?> type = entityType(context);
        return "SELECT * FROM " + table(type) + where(type, params);
    }

    public String findAll(ProviderContext context) {
        return "SELECT * FROM " + table(entityType(context));
    }

    public String getCount(Map<String, Object> params, ProviderContext context) {
        Class<?> type = entityType(context);
        return "SELECT COUNT(*) FROM " + table(type) + where(type, params);
    }

    public String findByPage(Map<String, Object> params, ProviderContext context) {
        // MySQL's LIMIT offset, count form. Both values are bound from the map, so startRowNum and
        // pageSize must be present.
        return findByMap(params, context) + " LIMIT #{startRowNum}, #{pageSize}";
    }

    private static String where(Class<?> type, Map<String, Object> params) {
        // setEmptyValue makes the result "" when there are no conditions, so no bare " WHERE " is
        // appended.
        StringJoiner conds = new StringJoiner(" AND ", " WHERE ", "").setEmptyValue("");
        if (params != null) {
            for (Field f : columns(type)) {
                // Keys that are not column fields, and keys with null values, are ignored.
                // Example: {name:"A", code:null, foo:1} on an entity with name and code gives "
                // WHERE `name` = #{name}".
                if (params.get(f.getName()) != null) {
                    conds.add(column(f.getName()) + " = #{" + f.getName() + "}");
                }
            }
        }
        return conds.toString();
    }

    static Class<?> entityType(ProviderContext context) {
        // Only interfaces the mapper extends directly are checked, so a mapper that reaches
        // BaseInterfaceMapper through another interface ends in the exception below.
        for (Type t : context.getMapperType().getGenericInterfaces()) {
            if (t instanceof ParameterizedType
                    && ((ParameterizedType) t).getRawType() == BaseInterfaceMapper.class) {
                // The cast requires the type argument to be a concrete class, not a type variable.
                return (Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        throw new IllegalStateException(context.getMapperType() + " names no entity type");
    }

    /** The table of an entity class, quoted. */
    public static String table(Class<?> type) {
        return column(type.getSimpleName());
    }

    /** A Java name in snake_case, quoted. */
    public static String column(String name) {
        // Example: "deptName" gives "`dept_name`" and "deptID" gives "`dept_id`". A run of
        // capitals is not split: "URLPath" gives "`urlpath`".
        return "`" + name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase() + "`";
    }

    /** The fields of the entity that are columns. */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Walks up the superclasses so inherited fields count too; the subclass's own fields come
        // first.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static fields are skipped, as are fields of other types such as collections or
                // nested objects.
                if (!Modifier.isStatic(f.getModifiers()) && isSimple(f.getType())) {
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static boolean isSimple(Class<?> t) {
        // Boolean is listed on its own because it is not a Number subclass.
        return t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t)
                || Date.class.isAssignableFrom(t) || t == byte[].class || t == Boolean.class;
    }
}
