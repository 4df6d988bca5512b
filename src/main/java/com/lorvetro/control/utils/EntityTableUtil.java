/*
 * Maps an XML config of entity tables, grouped into named types, onto JAXB classes, and uses it to
 * fill the Table and Metadata stores. persist reads the config and, while its persisted flag is
 * false, replaces every Table and Metadata row with one row per configured table and one per
 * column reported by ExpandTableUtil. It then writes the flag back into the same config file so
 * later calls skip the rebuild. The remaining methods build CREATE TABLE and ALTER TABLE ADD
 * COLUMN text from Metadata lists, and run statements or queries through the dataSource bean.
 */
package com.lorvetro.control.utils;

import com.lorvetro.common.framework.dubbo.impl.ExpandTableUtil;
import com.lorvetro.common.framework.spring.ServiceBeanContext;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.MetadataMapper;
import com.lorvetro.control.mapper.TableMapper;
import com.lorvetro.entity.control.Metadata;
import com.lorvetro.entity.control.Table;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 实体对应的表的工具
 */
public class EntityTableUtil {

    /**
     * 实体表
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "entity-table")
    public static class EntityTable {

        /**
         * Each field maps to a child element of <entity-table>; all three are copied onto the
         * saved Table row, and name is also what persist passes to ExpandTableUtil.getColumns to
         * read the table's columns.
         */
        @XmlElement(name = "name")
        private String name;

        @XmlElement(name = "cn-name")
        private String cnName;

        @XmlElement(name = "entity-class")
        private String entityClass;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public String getEntityClass() {
            return entityClass;
        }

        public void setEntityClass(String entityClass) {
            this.entityClass = entityClass;
        }
    }


    /**
     * 实体表集合
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "entity-tables")
    public static class EntityTables {

        /**
         * A missing <persisted> element unmarshals as false, so a config without it counts as not
         * yet persisted; persist sets it to true and writes it back.
         */
        @XmlElement(name = "persisted")
        private boolean persisted;

        /**
         * Repeated <type> elements collect here in document order; persist treats a null list and
         * an empty one alike and inserts nothing for either.
         */
        @XmlElement(name = "type")
        private List<TableType> types;

        public boolean isPersisted() {
            return persisted;
        }

        public void setPersisted(boolean persisted) {
            this.persisted = persisted;
        }

        public List<TableType> getTypes() {
            return types;
        }

        public void setTypes(List<TableType> types) {
            this.types = types;
        }

    }

    /**
     * 类型
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlRootElement(name = "type")
    public static class TableType {

        /**
         * Read from the name attribute of <type> and copied onto every Table saved from this group
         * via setType.
         */
        @XmlAttribute(name = "name")
        private String name;

        @XmlElement(name = "entity-table")
        private List<EntityTable> tables;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<EntityTable> getTables() {
            return tables;
        }

        public void setTables(List<EntityTable> tables) {
            this.tables = tables;
        }
    }


    /**
     * Builds a new JAXBContext and parses configs/entity-tables.xml from the classpath on every
     * call; a JAXBException is printed and becomes a null return, so callers get null instead of
     * an exception.
     */
    public static EntityTables getAllEntityTables() {
        try {
            JAXBContext context = JAXBContext.newInstance(EntityTables.class);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            EntityTables tables = (EntityTables) unmarshaller.unmarshal(EntityTableUtil.class.getClassLoader().getResourceAsStream("configs/entity-tables.xml"));
            return tables;
        } catch (JAXBException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 持久化，只持久化一次
     */
    public static void persist() {
        EntityTables tables = getAllEntityTables();
        // Only a false flag starts the rebuild; once the file has been rewritten with persisted
        // true, later calls do nothing.
        if (!tables.isPersisted()) {
            List<TableType> types = tables.getTypes();
            if (types != null && !types.isEmpty()) {
                // Mappers are looked up by bean name, so the bean context must already hold
                // tableMapper and metadataMapper before persist runs.
                TableMapper tableMapper = (TableMapper) ServiceBeanContext.getInstance().getBean("tableMapper");
                MetadataMapper metadataMapper = (MetadataMapper) ServiceBeanContext.getInstance().getBean("metadataMapper");

                // 删除数据
                tableMapper.deleteAll();
                // Both stores are emptied before any insert, so a rerun starts from scratch
                // instead of adding duplicates; rows created outside this config are removed as
                // well.
                metadataMapper.deleteAll();

                types.stream().forEach(type -> {
                    List<EntityTable> tbls = type.getTables();
                    if (tbls != null && !tbls.isEmpty()) {
                        tbls.stream().forEach(table -> {
                            // Kept in a local so each column's Metadata row below can point back
                            // to this Table through setTableId.
                            String id = IDGenerator.getID();
                            Table tab = new Table();
                            tab.setId(id);
                            tab.setName(table.getName());
                            tab.setCnName(table.getCnName());
                            tab.setEntityClass(table.getEntityClass());
                            tab.setType(type.getName());
                            // Every table from this config gets the same fixed table type id "1";
                            // the enclosing <type> name goes into setType instead.
                            tab.setTableTypeId("1");
                            tableMapper.save(tab);

                            // Every key read below except DEFAULT_VALUE has toString called on it,
                            // so each must be present and non-null; COLUMN_NAME fills both the
                            // metadata name and its column.
                            List<Map<String, Object>> list = ExpandTableUtil.getColumns(table.getName());
                            if (list != null && !list.isEmpty()) {
                                list.stream().forEach(column -> {
                                    Metadata metadata = new Metadata();
                                    metadata.setId(IDGenerator.getID());
                                    metadata.setName(column.get("COLUMN_NAME").toString());
                                    metadata.setColumn(column.get("COLUMN_NAME").toString());
                                    metadata.setType(column.get("COLUMN_TYPE").toString());
                                    metadata.setLength(column.get("COLUMN_PRECISION").toString());
                                    metadata.setIsNull(column.get("NULLABLE").toString());
                                    metadata.setIsPk(column.get("IS_PK").toString());
                                    // A null default is left unset rather than turned into a
                                    // string.
                                    if (column.get("DEFAULT_VALUE") != null) {
                                        metadata.setDefaultValue(column.get("DEFAULT_VALUE").toString());
                                    }
                                    metadata.setTableId(id);
                                    metadataMapper.save(metadata);
                                });
                            }

                        });

                        // Printed once per type that had at least one table, after all of that
                        // type's rows were saved.
                        System.out.println("persist entity tables data result: true");

                    }
                });

            }

            // Set even when no types were configured, so an empty config is also marked done.
            tables.setPersisted(true);
            try {
                JAXBContext context = JAXBContext.newInstance(EntityTables.class);
                Marshaller marshaller = context.createMarshaller();
                // toURI decodes the escaped characters of the URL, such as %20 for a space in the path
                File oldFile = new File(EntityTableUtil.class.getClassLoader().getResource("configs/entity-tables.xml").toURI());
                // Writing to a sibling file first leaves the original intact if marshalling fails;
                // the swap happens only when the old file is deleted, otherwise the new file stays
                // next to it and the flag on disk stays false.
                File newFile = new File(oldFile.getParent(), "entity-tables-new.xml");
                marshaller.marshal(tables, newFile);
                // 删除掉原来的文件
                if (oldFile.delete()) {
                    // 重命名新生成的文件为旧文件的名称
                    newFile.renameTo(oldFile);
                }
            } catch (Exception e) {
                // Failures here are only printed; the rows already saved stay in the database.
                e.printStackTrace();
            }

        }
    }

    /**
     * 获得创建数据库表的语句
     *
     * @param list      所有的metadata
     * @param tableName 表名
     * @return 创建数据库表的语句
     */
    public static String getCreateSql(List<Metadata> list, String tableName) throws Exception {
        // Key columns are gathered here and emitted as one primary key clause after all column
        // definitions.
        StringBuffer pks = new StringBuffer();
        StringBuffer sql = new StringBuffer();
        sql.append(" create table ").append(tableName).append("( ");
        for (Metadata metadata : list) {
            // Only the literal true, in any case, marks a key column; any other value, including
            // null, does not.
            if ("true".equalsIgnoreCase(metadata.getIsPk())) {
                pks.append(metadata.getColumn()).append(",");
            }
            sql.append(" ").
                    append(metadata.getColumn()).
                    append(" ").
                    append(metadata.getType());
            // Parentheses are left out only when the length is exactly the empty string.
            if (!"".equals(metadata.getLength())) {
                sql.append("(")
                        .append(metadata.getLength())
                        .append(")");
            }
            // 默认值的处理
            if (metadata.getDefaultValue() != null && metadata.getDefaultValue().length() > 0) {
                // Types containing CHAR get the default in single quotes; other types get it as
                // written, so numeric defaults stay unquoted.
                if (metadata.getType().contains("CHAR")) {
                    sql.append(" default '" + metadata.getDefaultValue() + "' ");
                } else if (metadata.getType().contains("VARCHAR")) {
                    sql.append(" default \"" + metadata.getDefaultValue() + "\" ");
                } else {
                    sql.append(" default " + metadata.getDefaultValue() + " ");
                }
            }
            // 是否为null的处理
            if ("false".equalsIgnoreCase(metadata.getIsNull())) {
                sql.append(" not null ");
            }
            sql.append(",");
        }
        // Example: id VARCHAR length 32, key, non-null, plus name VARCHAR with empty length, on
        // table t, give roughly create table t( id VARCHAR(32) not null , name VARCHAR, primary
        // key (id ) ). The trim below drops the key clause's trailing space, or the last column's
        // comma when there are no keys.
        if (pks.length() > 0) {
            sql.append(" primary key  (" + pks.substring(0, pks.length() - 1) + " ) ");
        }
        // 去掉最后一个","
        sql = new StringBuffer(sql.substring(0, sql.length() - 1));
        // An empty list with no keys trims the space after the opening parenthesis and yields
        // create table t( ).
        sql.append(" ) ");
        return sql.toString();
    }

    /**
     * 获得AlTER TABLE 表名 ADD COLUMN 列名1 类型1 DEFAULT '值1' NOT NULL, ADD COLUMN 列名2 类型2 DEFAULT '值2' NOT NULL, ADD PRIMARY KEY (表主键名称)
     *
     * @param list      所有的metadata
     * @param tableName 表名
     * @return 添加列的语句
     * @throws Exception
     */
    public static String getAddColumSql(List<Metadata> list, String tableName) throws Exception {
        StringBuffer sql = new StringBuffer();
        StringBuffer pks = new StringBuffer();

        // Columns are rendered as in getCreateSql, each prefixed by ADD COLUMN, with no
        // parentheses around the list.
        sql.append(" ALTER TABLE ").append(tableName).append(" ");

        for (Metadata metadata : list) {
            if ("true".equalsIgnoreCase(metadata.getIsPk())) {
                pks.append(metadata.getColumn()).append(",");
            }
            sql.append("ADD COLUMN");
            sql.append(" ").
                    append(metadata.getColumn()).
                    append(" ").
                    append(metadata.getType());

            if (!"".equals(metadata.getLength())) {
                sql.append("(")
                        .append(metadata.getLength())
                        .append(")");
            }

            // 默认值的处理
            if (metadata.getDefaultValue() != null && metadata.getDefaultValue().length() > 0) {
                if (metadata.getType().contains("CHAR")) {
                    sql.append(" default '" + metadata.getDefaultValue() + "' ");
                } else if (metadata.getType().contains("VARCHAR")) {
                    sql.append(" default \"" + metadata.getDefaultValue() + "\" ");
                } else {
                    sql.append(" default " + metadata.getDefaultValue() + " ");
                }
            }
            // 是否为null的处理
            if ("false".equalsIgnoreCase(metadata.getIsNull())) {
                sql.append(" not null ");
            }
            sql.append(",");
        }

        if (pks.length() > 0) {
            // Example: the same id and name columns on t give ALTER TABLE t ADD COLUMN id
            // VARCHAR(32) not null ,ADD COLUMN name VARCHAR,ADD PRIMARY KEY (id ) after the final
            // trim, which drops this clause's trailing space or, without keys, the last comma.
            sql.append("ADD PRIMARY KEY " + "  (" + pks.substring(0, pks.length() - 1) + " ) ");
        }
        // 去掉最后一个","
        sql = new StringBuffer(sql.substring(0, sql.length() - 1));
        return sql.toString();
    }


    /**
     * 根据sql 语句增删改数据库表
     *
     * @param sql sql 语句
     * @throws Exception 异常对象
     */
    public static boolean actionSql(String sql) throws Exception {
        // Takes a new connection from the dataSource bean on each call and closes the statement,
        // then the connection, in finally. The result is true when execute returns without
        // throwing and false only for a null connection; SQL errors reach the caller.
        DataSource dataSource = (DataSource) ServiceBeanContext.getInstance().getBean("dataSource");
        Connection con = dataSource.getConnection();
        boolean returnFlag = false;
        PreparedStatement statement = null;
        try {
            if (con != null) {
                statement = con.prepareStatement(sql);
                statement.execute();
                returnFlag = true;
            }
        } finally {
            if (statement != null) {
                statement.close();
            }
            if (con != null) {
                con.close();
            }
        }
        return returnFlag;
    }


    /**
     * 根据sql查询所有的表数据
     *
     * @param sql sql
     */
    public static List queryData(String sql) throws SQLException {
        DataSource dataSource = (DataSource) ServiceBeanContext.getInstance().getBean("dataSource");
        List list = new ArrayList();
        try (Connection con = dataSource.getConnection();
             Statement stmt = con.createStatement();
             ResultSet rs = stmt.executeQuery(sql)) {
            // Metadata is read once before the loop; every row becomes a HashMap keyed by column
            // name, so an empty result gives an empty list.
            ResultSetMetaData md = rs.getMetaData();
            int columnCount = md.getColumnCount();
            while (rs.next()) {
                Map rowData = new HashMap();
                for (int i = 1; i <= columnCount; i++) {
                    // Keys use getColumnName, not the label, and a later column with the same name
                    // overwrites an earlier one in the row map.
                    rowData.put(md.getColumnName(i), rs.getObject(i));
                }
                list.add(rowData);
            }
        }
        return list;
    }

    /**
     * 用于测试
     *
     * @param args
     */
    public static void main(String[] args) {
        // EntityTables defines no toString, so this prints the default class-and-hash form, or
        // null when loading failed.
        System.out.println(getAllEntityTables());
    }

}
