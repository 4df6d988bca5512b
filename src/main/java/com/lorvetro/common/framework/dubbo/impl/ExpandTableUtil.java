/*
 * Reads column metadata for one table of the connection's current schema from information_schema
 * and returns one text-valued map per column, in declared order. The connection comes from the
 * Spring bean named "dataSource", so it works only after ServiceBeanContext has been given the
 * application context.
 */
package com.lorvetro.common.framework.dubbo.impl;

import com.lorvetro.common.framework.spring.ServiceBeanContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

/**
 * Reads the columns of a table of the current database from information_schema.
 */
public class ExpandTableUtil {
    /**
     * DATABASE() and IF() are MySQL functions. COALESCE gives the character length for text types,
     * the numeric precision for numbers, and otherwise the empty string.
     */
    private static final String COLUMNS_SQL = "SELECT COLUMN_NAME, UPPER(DATA_TYPE) AS COLUMN_TYPE,"
            + " COALESCE(CHARACTER_MAXIMUM_LENGTH, NUMERIC_PRECISION, '') AS COLUMN_PRECISION,"
            + " IF(IS_NULLABLE = 'YES', 'true', 'false') AS NULLABLE,"
            + " IF(COLUMN_KEY = 'PRI', 'true', 'false') AS IS_PK, COLUMN_DEFAULT AS DEFAULT_VALUE"
            + " FROM information_schema.COLUMNS WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = ?"
            + " ORDER BY ORDINAL_POSITION";

    private ExpandTableUtil() {
    }

    /**
     * One map a column, under the keys COLUMN_NAME, COLUMN_TYPE, COLUMN_PRECISION (empty when the
     * type has none), NULLABLE and IS_PK ("true"/"false") and DEFAULT_VALUE (null when none).
     */
    public static List<Map<String, Object>> getColumns(String table) {
        // Each call takes a fresh connection, and try-with-resources closes it before returning.
        DataSource dataSource = (DataSource) ServiceBeanContext.getInstance().getBean("dataSource");
        List<Map<String, Object>> columns = new ArrayList<>();
        try (Connection conn = dataSource.getConnection();
             PreparedStatement ps = conn.prepareStatement(COLUMNS_SQL)) {
            ps.setString(1, table);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Map<String, Object> column = new HashMap<>();
                    for (String key : new String[] {"COLUMN_NAME", "COLUMN_TYPE", "COLUMN_PRECISION", "NULLABLE", "IS_PK", "DEFAULT_VALUE"}) {
                        // Every value is read with getString, so a numeric precision such as 10
                        // arrives as "10".
                        column.put(key, rs.getString(key));
                    }
                    columns.add(column);
                }
            }
        } catch (SQLException e) {
            // SQL failures become unchecked exceptions naming the table. An unknown table matches
            // no rows and yields an empty list, not an error.
            throw new IllegalStateException("columns of " + table + " unreadable", e);
        }
        return columns;
    }
}
