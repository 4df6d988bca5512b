/*
 * Tests the product, line, process, project, material and shared-file providers, and holds the
 * small helpers that MasterDataTest imports statically. bean and save look objects up by name in
 * TestContext. q turns alternating key and value arguments into a condition map. set maps rows to
 * a set of strings, so checks ignore order and duplicates. Each test writes rows tagged with its
 * own ID u and then checks what the providers return, often after saving a changed request again
 * to show that links are replaced rather than added.
 */
package com.lorvetro.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.common.framework.rest.view.Node;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.dubbo.interprovider.control.*;
import com.lorvetro.entity.control.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

/** Products, lines, production processes, projects, materials and the jobs that copy files. */
public class ProductProcessTest {
    /**
     * A new value for each test method, so keys built from it do not collide across tests or runs.
     */
    private final String u = IDGenerator.getID();

    /**
     * The caller's assignment target picks T. Because of erasure, a wrong name or type only shows
     * up as a ClassCastException at the call site.
     */
    static <T> T bean(String name) {
        return TestContext.bean(name);
    }

    /**
     * Arguments are read as key and value pairs, with keys cast to String, and a repeated key
     * overwrites the earlier one. An odd count fails on the last key; for example, q("a", 1, "b")
     * throws ArrayIndexOutOfBoundsException at index 3.
     */
    static Map<String, Object> q(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /**
     * Saves straight through the named mapper rather than a provider. It returns the same entity
     * so callers can keep using its fields.
     */
    static <T> T save(String mapper, T entity) {
        TestContext.<BaseInterfaceMapper<T>>bean(mapper).save(entity);
        return entity;
    }

    /**
     * String.valueOf turns each value into text, so null becomes the string null and values of
     * mixed types compare by their text form.
     */
    static <T> Set<String> set(List<T> rows, Function<T, Object> f) {
        return rows.stream().map(f).map(String::valueOf).collect(Collectors.toSet());
    }

    @Test
    public void productsLinesAndTheLoginTree() throws Exception {
        IPdProvider pdProvider = bean("pdProvider");
        IPdLineProvider lineProvider = bean("pdLineProvider");
        IPdProductionLineInfoProvider links = bean("pdProductionLineInfoProvider");
        PdLine line = new PdLine();
        line.setName("line-" + u);
        String lineId = lineProvider.save(line);
        PdproductionLineInfoList in = new PdproductionLineInfoList();
        in.setName("pd-" + u);
        in.setPdLineId(lineId);
        // savePd is expected to create one link row for each production line ID given.
        in.setProductionLineIds(List.of("L1", "L2"));
        String pdId = pdProvider.savePd(in);
        assertEquals(Set.of("L1", "L2"), set(links.findByMap(q("pdId", pdId)), PdProductionLineInfo::getProductionLineId));

        Pd pd = pdProvider.findById(pdId);
        // An update with a new list replaces the links. Below, an update with a null list must
        // leave them alone even while the name changes.
        pd.setProductionLineIds(List.of("L3"));
        assertTrue(pdProvider.update(pd));
        assertEquals(Set.of("L3"), set(links.findByMap(q("pdId", pdId)), PdProductionLineInfo::getProductionLineId));
        pd.setProductionLineIds(null);
        pd.setName("renamed-" + u);
        // This second update goes through TestContext.consumer, so the null-list rule is checked
        // on that path too.
        assertTrue(TestContext.consumer(IPdProvider.class).update(pd));
        assertEquals(Set.of("L3"), set(links.findByMap(q("pdId", pdId)), PdProductionLineInfo::getProductionLineId));
        assertEquals(pdId, lineProvider.findByPdLineId(lineId).get(0).getId());

        // The tree nests each product under its line. get() throws NoSuchElementException if the
        // line is missing.
        Node node = lineProvider.getPdLineTree().stream().filter(n -> lineId.equals(n.getId())).findFirst().get();
        assertEquals(pdId, node.getChildren().get(0).getId());

        // Work orders with status 1 and 2 are saved. The login tree is expected to list only the
        // one with status 2 under the product.
        for (String status : List.of("1", "2")) {
            PdWorkOrder order = new PdWorkOrder();
            order.setId(status + u);
            order.setPdId(pdId);
            order.setStatus(status);
            save("pdWorkOrderMapper", order);
        }
        node = lineProvider.loginPdInfo().stream().filter(n -> lineId.equals(n.getId())).findFirst().get();
        List<Node> orders = node.getChildren().get(0).getChildren();
        assertEquals(1, orders.size());
        assertEquals("2" + u, orders.get(0).getId());
    }

    @Test
    public void processesFollowTheProjectAndCarryTheirConfigs() throws Exception {
        IFtyProcessProvider ftyProcessProvider = bean("ftyProcessProvider");
        IDpProduceProcessProvider provider = bean("dpProduceProcessProvider");
        IDpProjectProvider projectProvider = bean("dpProjectProvider");
        IDpProduceProcessConfigProvider configProvider = bean("dpProduceProcessConfigProvider");
        BaseInterfaceMapper<FtyProcessConfigType> typeMapper = bean("ftyProcessConfigTypeMapper");

        // Dictionary entries exist only for d2 and d3; d1 has none.
        for (String d : List.of("d2", "d3")) {
            FtyProcessConfigTypeDict dict = new FtyProcessConfigTypeDict();
            dict.setId(d + u);
            dict.setName("type-" + d + u);
            TestContext.consumer(IFtyProcessConfigTypeDictProvider.class).save(dict);
        }
        // The config types go from d1,d2 to d2,d3 and then to null. The null update must keep the
        // last list, so d2 and d3 remain.
        FtyProcess fp = new FtyProcess();
        fp.setConfigTypes(List.of("d1" + u, "d2" + u));
        String fpId = ftyProcessProvider.save(fp);
        fp.setConfigTypes(List.of("d2" + u, "d3" + u));
        ftyProcessProvider.update(fp);
        fp.setConfigTypes(null);
        TestContext.consumer(IFtyProcessProvider.class).update(fp);
        List<FtyProcessConfigType> types = typeMapper.findByMap(q("processId", fpId));
        assertEquals(Set.of("d2" + u, "d3" + u), set(types, FtyProcessConfigType::getConfigTypeDictId));

        DpProcessBaseConfig base = new DpProcessBaseConfig();
        base.setId(u);
        base.setProcessId(fpId);
        base.setFormId("form-" + u);
        base.setIsAuto("1");
        save("dpProcessBaseConfigMapper", base);
        DpProcessConfig config = new DpProcessConfig();
        config.setId(u);
        config.setProcessId(fpId);
        config.setValue(u);
        save("dpProcessConfigMapper", config);
        DpProject project = new DpProject();
        project.setPdId("pd-" + u);
        String projectId = projectProvider.save(project);

        // The second process ID, other, has no base config. The save must still create a row for
        // it and set the project's isConfigProcess flag to 1.
        DpProduceProcess request = new DpProduceProcess();
        request.setProjectId(projectId);
        String other = "other-" + u;
        request.setProcessIds(List.of(fpId, other));
        assertTrue(provider.saveDpProduceProcess(request));
        assertEquals("1", projectProvider.findById(projectId).getIsConfigProcess());
        List<DpProduceProcess> processes = provider.findByMap(q("projectId", projectId));
        DpProduceProcess first = processes.stream().filter(p -> fpId.equals(p.getProcessId())).findFirst().get();
        DpProduceProcess second = processes.stream().filter(p -> other.equals(p.getProcessId())).findFirst().get();
        // The produce process copies the form ID from its process's base config and resolves
        // config types to their dictionary names. The process config value u is copied into a
        // produce-process config.
        assertEquals("form-" + u, first.getFormId());
        assertEquals(Set.of("type-d2" + u, "type-d3" + u), Set.copyOf(first.getConfigType()));
        List<DpProduceProcessConfig> configs = configProvider.findByMap(q("produceProcessId", first.getId()));
        assertEquals(Set.of(u), set(configs, DpProduceProcessConfig::getValue));

        // Only first is expected, since it is the one whose base config has isAuto 1.
        assertEquals(Set.of(first.getId()), set(provider.getProduceProcesses("pd-" + u, "1"), m -> m.get("id")));
        PdWorkOrder order = new PdWorkOrder();
        order.setId(u);
        order.setProjectId(projectId);
        save("pdWorkOrderMapper", order);
        IPdLineProvider lines = bean("pdLineProvider");
        // Work order u points at the project, and loginProcess for it also returns only first.
        assertEquals(Set.of(first.getId()), set(lines.loginProcess(u), DpProduceProcess::getId));

        // Sort follows position in the request list, 0 for fpId and 1 for other. updateSort swaps
        // the two values.
        assertTrue(provider.updateSort(first.getId(), second.getId()));
        assertEquals(Integer.valueOf(1), provider.findById(first.getId()).getSort());
        assertEquals(Integer.valueOf(0), provider.findById(second.getId()).getSort());
        configs.get(0).setValue("v2");
        first.setExtendProperties(configs);
        // updateConfig writes the edited extend properties back to their config rows.
        assertTrue(provider.updateConfig(first));
        assertEquals("v2", configProvider.findById(configs.get(0).getId()).getValue());

        base.setId("n" + u);
        base.setProcessId("n" + u);
        base.setFormId("form-n" + u);
        base.setIsAuto("0");
        save("dpProcessBaseConfigMapper", base);
        // Resaving with n, other and fpId adds n with the form and auto values from its base
        // config. The existing rows keep theirs, while sort follows the new positions, 1 for other
        // and 2 for fpId.
        request.setProcessIds(List.of("n" + u, other, fpId));
        assertTrue(provider.saveDpProduceProcess(request));
        Map<String, DpProduceProcess> kept = provider.findByMap(q("projectId", projectId)).stream()
                .collect(Collectors.toMap(DpProduceProcess::getProcessId, Function.identity()));
        assertEquals("form-n" + u, kept.get("n" + u).getFormId());
        assertEquals("0", kept.get("n" + u).getIsAuto());
        assertEquals(List.of("form-" + u, "1", 2), List.of(kept.get(fpId).getFormId(), kept.get(fpId).getIsAuto(), kept.get(fpId).getSort()));
        assertEquals(Integer.valueOf(1), kept.get(other).getSort());
        assertNull(kept.get(other).getFormId());

        // Shrinking the list to other keeps the very same row, second. An empty list then removes
        // every row and resets the project flag to 0.
        request.setProcessIds(List.of(other));
        provider.saveDpProduceProcess(request);
        assertEquals(Set.of(second.getId()), set(provider.findByMap(q("projectId", projectId)), DpProduceProcess::getId));
        request.setProcessIds(List.of());
        provider.saveDpProduceProcess(request);
        assertEquals(0, provider.findByMap(q("projectId", projectId)).size());
        assertEquals("0", projectProvider.findById(projectId).getIsConfigProcess());
    }

    @Test
    public void projectFlagsAndProcessDates() throws Exception {
        IDpProjectProvider projectProvider = bean("dpProjectProvider");
        String a = projectProvider.save(new DpProject());
        String b = projectProvider.save(new DpProject());
        // Both updates take a comma-joined ID list and apply the flag to each project in it.
        assertTrue(projectProvider.updateEnable(a + "," + b, 1));
        assertTrue(projectProvider.updateRelease(a + "," + b, 1));
        for (String id : List.of(a, b)) {
            assertEquals(Integer.valueOf(1), projectProvider.findById(id).getIsEnabled());
            assertEquals(Integer.valueOf(1), projectProvider.findById(id).getIsRelease());
        }

        IDpProduceProcessDateProvider dates = bean("dpProduceProcessDateProvider");
        DpProduceProcessDate date = new DpProduceProcessDate();
        date.setExpression("e-" + u);
        // Without an ID the call creates the row, which is then found again by expression. With
        // the ID, the second call updates the unit.
        assertTrue(dates.updateConfigDateSet(date));
        date = dates.findByMap(q("expression", "e-" + u)).get(0);
        date.setUnit("h");
        assertTrue(dates.updateConfigDateSet(date));
        assertEquals("h", dates.findById(date.getId()).getUnit());
    }

    @Test
    public void materialsFollowTheBomChoiceAndLoads() throws Exception {
        IDpMaterialsInfoProvider infos = bean("dpMaterialsInfoProvider");
        for (String c : List.of("A", "B", "C")) {
            PdBomMaterials m = new PdBomMaterials();
            m.setId(c + u);
            m.setCode("code-" + c);
            save("pdBomMaterialsMapper", m);
        }
        DpMaterialsInfo info = new DpMaterialsInfo();
        info.setProduceProcessId(u);
        info.setBomMaterialsIds(List.of("A" + u, "B" + u));
        // saveUpdate replaces the material set. Saving A,B and then B,C leaves B and C, with codes
        // copied from the BOM materials.
        infos.saveUpdate(info);
        info.setBomMaterialsIds(List.of("B" + u, "C" + u));
        infos.saveUpdate(info);
        List<DpMaterialsInfo> rows = infos.findByMap(q("produceProcessId", u));
        assertEquals(Set.of("code-B", "code-C"), set(rows, DpMaterialsInfo::getCode));

        Pd pd = new Pd();
        pd.setId(u);
        pd.setPdLineId("line-" + u);
        save("pdMapper", pd);
        PdWorkOrder order = new PdWorkOrder();
        order.setId(u);
        order.setPdId(u);
        DpProduceProcess process = new DpProduceProcess();
        process.setId(u);
        IDpMaterialsLoadProvider loads = bean("dpMaterialsLoadProvider");
        // Loads of 5 and then 7 for the same material and work order leave one row, so the second
        // load replaces the first. Its remaining number equals the last load, 7.
        for (String num : List.of("5", "7")) {
            DpMaterialsLoad load = new DpMaterialsLoad();
            load.setMaterialInfoId(rows.get(0).getId());
            load.setLoadNum(num);
            assertTrue(loads.saveLoadMaterial(load, order, process).isSuccess());
        }
        List<DpMaterialsLoad> loaded = loads.findByMap(q("workOrderId", u));
        assertEquals(1, loaded.size());
        assertEquals("7", loaded.get(0).getLoadNum());
        assertEquals("7", loaded.get(0).getRemainNum());
        assertEquals(rows.get(0).getCode(), loaded.get(0).getCode());

        // An empty list removes every material row of the process.
        info.setBomMaterialsIds(List.of());
        infos.saveUpdate(info);
        assertEquals(0, infos.findByMap(q("produceProcessId", u)).size());
    }

    @Test
    public void filesUnderTheSharedDirectory() throws Exception {
        // The shared directory is redirected to a fresh folder under target through a system
        // property, which ConfigHelper is expected to read. The finally block restores the old
        // value.
        String old = ConfigHelper.getValue("shared.fs.dir");
        File dir = new File("target/fs-" + u).getAbsoluteFile();
        System.setProperty("shared.fs.dir", dir.getPath());
        try {
            FtyDeviceConfigInfo cfg = new FtyDeviceConfigInfo();
            cfg.setId(u);
            cfg.setType("file");
            cfg.setFilename("a.cfg");
            // The file path is relative to the shared directory and starts with a slash. The file
            // is written there after the row is saved.
            cfg.setFilePath("/device-config");
            save("ftyDeviceConfigInfoMapper", cfg);
            Files.createDirectories(new File(dir, "device-config").toPath());
            Files.writeString(new File(dir, "device-config/a.cfg").toPath(), "cfg");
            IDpProduceProcessDeviceConfigProvider devices = bean("dpProduceProcessDeviceConfigProvider");
            DpProduceProcessDeviceConfig copy = new DpProduceProcessDeviceConfig();
            copy.setDeviceId("dev");
            copy.setDeviceConfigId(u);
            copy.setProduceProcessId(u);
            // The returned map carries the new ID under content. The file is expected under
            // produce-process-device-config-files/<produceProcessId>/<new ID>/a.cfg.
            String id = (String) devices.saveCopyConfig(copy).get("content");
            File copied = new File(dir, "produce-process-device-config-files/" + u + "/" + id + "/a.cfg");
            assertEquals("cfg", Files.readString(copied.toPath()));
            // Clearing the ID and saving the same device and config again is expected to be
            // refused with a fixed message instead of making a second copy.
            copy.setId(null);
            assertEquals("该配置信息已存在!", devices.saveCopyConfig(copy).get("message"));

            File xlsx = new File(dir, "import-" + u + ".xlsx");
            try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
                Sheet sheet = wb.createSheet();
                // Writes a 3 by 3 sheet: a header row of head cells, then cells named
                // r<row>c<col>, for example r1c2 for row 1, column 2.
                for (int r = 0; r < 3; r++) {
                    Row row = sheet.createRow(r);
                    for (int c = 0; c < 3; c++) {
                        row.createCell(c).setCellValue(r == 0 ? "head" : "r" + r + "c" + c);
                    }
                }
                wb.write(out);
            }
            IDpProduceDemarcateProvider demarcates = bean("dpProduceDemarcateProvider");
            // saveImport takes a path relative to the shared directory and deletes the file after
            // importing it. A missing file returns false.
            assertTrue(demarcates.saveImport("/" + xlsx.getName(), u));
            assertFalse(xlsx.exists());
            assertFalse(TestContext.consumer(IDpProduceDemarcateProvider.class).saveImport("/missing-" + u + ".xlsx", u));
            // All three rows come back, header included, keyed column0 to column2 by cell
            // position, so index 1 is the first data row.
            List<Map<String, Object>> rows = demarcates.getDownload(u);
            assertEquals(3, rows.size());
            assertEquals(Map.of("column0", "r1c0", "column1", "r1c1", "column2", "r1c2"), rows.get(1));

            IDpFunctionProvider functions = bean("dpFunctionProvider");
            // The agent function is expected to exist already; it is not created here.
            assertEquals("com-handler-agent", functions.findByBySourceType("agent").getId());
            DpFunction fn = new DpFunction();
            fn.setName("fn" + u);
            fn.setId(functions.save(fn));
            fn.setScript("1 + 1");
            assertTrue(functions.update(fn));
            // update is expected to write the script to function-script/<name>_<id>/<name>.groovy
            // under the shared directory, and findById returns the same text.
            File script = new File(dir, "function-script/fn" + u + "_" + fn.getId() + "/fn" + u + ".groovy");
            assertEquals("1 + 1", Files.readString(script.toPath()));
            assertEquals("1 + 1", functions.findById(fn.getId()).getScript());
        } finally {
            System.setProperty("shared.fs.dir", old);
        }
    }
}
