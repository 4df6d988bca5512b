/*
 * Two start-up checks of the running program. One saves and finds a department over Dubbo and
 * expects a second save with the same id to fail. The other persists the entity-table definitions,
 * reads back column metadata taken from the real `dept` table, then runs SQL more times than the
 * pool has connections.
 */
package com.lorvetro.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.MetadataMapper;
import com.lorvetro.control.mapper.TableMapper;
import com.lorvetro.control.utils.EntityTableUtil;
import com.lorvetro.dubbo.interprovider.control.IDeptProvider;
import com.lorvetro.entity.control.Dept;
import com.lorvetro.entity.control.Metadata;
import com.lorvetro.entity.control.Table;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

public class StartTest {

    @Test
    public void providerCallRoundTripsOverDubbo() throws Exception {
        // A consumer bound to the program's Dubbo port, so provider errors arrive as
        // `DubboProviderException`.
        IDeptProvider provider = TestContext.consumer(IDeptProvider.class);
        Dept dept = new Dept();
        dept.setName("dept-" + IDGenerator.getID());
        // Saving without an id returns the generated one.
        String id = provider.save(dept);

        Map<String, Object> query = new HashMap<>();
        query.put("name", dept.getName());
        List<Dept> found = provider.findByMap(query);
        assertEquals(1, found.size());
        assertEquals(id, found.get(0).getId());

        dept.setId(id);
        try {
            provider.save(dept);
            fail("the same id saved twice");
        } catch (DubboProviderException e) {
            // The test expects the database's duplicate-key message to be passed through in the
            // exception text.
            assertTrue(e.getMessage().contains("Duplicate"));
        }
    }

    @Test
    public void entityTablesPersistFillsMetadataFromTheRealColumns() throws Exception {
        // Starts the context before `EntityTableUtil` is used.
        TestContext.get();
        File file = new File(EntityTableUtil.class.getClassLoader().getResource("configs/entity-tables.xml").getPath());
        Files.copy(Paths.get("src/main/resources/configs/entity-tables.xml"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);

        EntityTableUtil.persist();

        TableMapper tableMapper = TestContext.bean("tableMapper");
        MetadataMapper metadataMapper = TestContext.bean("metadataMapper");
        Map<String, Object> query = new HashMap<>();
        query.put("name", "dept");
        Table table = tableMapper.findByMap(query).get(0);
        query.clear();
        query.put("tableId", table.getId());
        Map<String, Metadata> columns = metadataMapper.findByMap(query).stream()
                .collect(Collectors.toMap(Metadata::getName, m -> m));
        assertTrue(columns.keySet().containsAll(List.of("id", "name", "parent_id")));
        assertEquals("true", columns.get("id").getIsPk());
        // Type and length come from the database's real columns: `name` is expected to be
        // `VARCHAR` with length 255.
        assertEquals("VARCHAR", columns.get("name").getType());
        assertEquals("255", columns.get("name").getLength());
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("<persisted>true</persisted>"));

        // more statements than the pool has connections: each gives its connection back
        for (int i = 0; i < 12; i++) {
            // The statement matches no rows, yet the call is still expected to return true.
            assertTrue(EntityTableUtil.actionSql("UPDATE dept SET name = name WHERE id = 'none'"));
            assertEquals(1, EntityTableUtil.queryData("SELECT COUNT(*) FROM dept").size());
        }
    }
}
