/*
 * Exercises the master-data providers, one area per test, reusing the bean, q, save and set
 * helpers from ProductProcessTest. Each test instance draws a fresh ID u and builds it into keys
 * and filter values, so rows from other tests or earlier runs stay out of the assertions. Most
 * checks save rows, read them back by a condition map, and compare ID or value sets, which keeps
 * the assertions independent of row order.
 */
package com.lorvetro.control;

import static com.lorvetro.control.ProductProcessTest.bean;
import static com.lorvetro.control.ProductProcessTest.q;
import static com.lorvetro.control.ProductProcessTest.save;
import static com.lorvetro.control.ProductProcessTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.rest.view.Page;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.utils.ChipOpDictionaryUtil;
import com.lorvetro.dubbo.interprovider.control.*;
import com.lorvetro.entity.control.*;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/** Devices, scheduling, serial numbers, BOM, file types, orders, barcodes and the dictionaries. */
public class MasterDataTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own value.
     */
    private final String u = IDGenerator.getID();

    @Test
    public void deviceConfigTypesAndProcesses() throws Exception {
        IFtyDeviceConfigProvider configs = bean("ftyDeviceConfigProvider");
        IFtyDeviceConfigTypeProvider types = bean("ftyDeviceConfigTypeProvider");
        // The saved type is linked to both devices, so the delete checks below can see that it is
        // still in use.
        String type = types.save(new FtyDeviceConfigType());
        FtyDeviceConfigTypes d1 = new FtyDeviceConfigTypes();
        d1.setDeviceId("d1" + u);
        d1.setDeviceConfigTypeIds(List.of(type, "t2" + u));
        assertTrue(configs.saveDeviceConfigTypes(d1));
        FtyDeviceConfigTypes d2 = new FtyDeviceConfigTypes();
        d2.setDeviceId("d2" + u);
        d2.setDeviceConfigTypeIds(List.of(type));
        configs.saveDeviceConfigTypes(d2);
        // Saving d1 again with only t3 must replace its earlier links, not add to them. Only t3
        // remains for d1, while d2 keeps its single link.
        d1.setDeviceConfigTypeIds(List.of("t3" + u));
        configs.saveDeviceConfigTypes(d1);
        assertEquals(Set.of("t3" + u), set(configs.findByMap(q("deviceId", "d1" + u)), FtyDeviceConfig::getDeviceConfigTypeId));
        assertEquals(1, configs.findByMap(q("deviceId", "d2" + u)).size());

        // Deleting a type still linked to d2 is expected to return false and leave the type in
        // place. Only after deleteAll removes d2's links does the delete succeed.
        assertFalse(types.deleteById(type));
        assertNotNull(types.findById(type));
        configs.deleteAll("d2" + u);
        assertTrue(types.deleteById(type));
        assertNull(types.findById(type));

        IFtyDeviceProcessProvider processes = bean("ftyDeviceProcessProvider");
        FtyDeviceProcess link = new FtyDeviceProcess();
        link.setDeviceId(u);
        link.setProcessIds(List.of("p1", "p2"));
        // The same replace rule applies to processes. Saving p1,p2 and then p2,p3 leaves exactly
        // p2 and p3, with no duplicate p2.
        processes.saveFtyDeviceProcessByIds(link);
        link.setProcessIds(List.of("p2", "p3"));
        processes.saveFtyDeviceProcessByIds(link);
        assertEquals(Set.of("p2", "p3"), set(processes.findByMap(q("deviceId", u)), FtyDeviceProcess::getProcessId));
    }

    @Test
    public void schedulingAndWorkstations() throws Exception {
        IPdSchedulingProvider schedulings = bean("pdSchedulingProvider");
        PdScheduling s = new PdScheduling();
        s.setEnterpriseId(u);
        s.setUserIds("u1,u2");
        s.setWorkstationIds("w1,w2");
        schedulings.saveScheduling(s);
        try {
            // Saves the same object a second time, now carrying the ID that the first save gave
            // it, and this must fail with a duplicate error. The call goes through
            // TestContext.consumer, so the failure reaches the test as DubboProviderException.
            TestContext.consumer(IPdSchedulingProvider.class).saveScheduling(s);
            fail("the same scheduling saved twice");
        } catch (DubboProviderException e) {
            assertTrue(e.getMessage().contains("Duplicate"));
        }
        Page page = new Page();
        page.setPageNum(1);
        page.setPageSize(10);
        page.setCondition(q("enterpriseId", u));
        page = schedulings.getSchedulingPage(page);
        assertEquals(1, page.getTotal());
        PdScheduling found = (PdScheduling) page.getRows().get(0);
        // IDs come back as comma-joined strings in no fixed order, so they are split into sets
        // before comparing.
        assertEquals(Set.of("u1", "u2"), Set.of(found.getUserIds().split(",")));
        assertEquals(Set.of("w1", "w2"), Set.of(found.getWorkstationIds().split(",")));
        schedulings.deleteScheduling(s.getId());
        assertNull(schedulings.findById(s.getId()));
        IPdSchedulingDeviceProvider devices = bean("pdSchedulingDeviceProvider");
        // Deleting the scheduling must also leave no device rows tied to it.
        assertEquals(0, devices.findByMap(q("schedulingId", s.getId())).size());
        PdSchedulingDevice pool = new PdSchedulingDevice();
        pool.setProductionLineId(u);
        pool.setWorkstationIds("a" + u + ",b" + u);
        // The line first gets workstations a and b. Then a is saved again, tied to scheduling u.
        // getRestWorkstation is expected to return only the line's workstations without a
        // scheduling, here just b.
        devices.saveWorkstations(pool);
        pool.setWorkstationIds("a" + u);
        pool.setSchedulingId(u);
        devices.saveWorkstations(pool);
        List<PdSchedulingDevice> rest = devices.getRestWorkstation(q("productionLineId", u));
        assertEquals(Set.of("b" + u), set(rest, PdSchedulingDevice::getWorkstationId));
    }

    @Test
    public void serialNumbersUntilPastTheRange() throws Exception {
        // With start 9, step 1, max 10 and 3 digits, the first call yields 009 and the second 010,
        // both zero-padded to three places. The third call would pass the maximum, so it returns a
        // fixed error text instead of a number. An unknown order number yields null.
        SerialRule rule = new SerialRule();
        rule.setOrderNum(u);
        rule.setCurrentValue(0);
        rule.setStartValue(9);
        rule.setMaxValue(10L);
        rule.setStep(1);
        rule.setDigt(3);
        ISerialRuleProvider serials = bean("serialRuleProvider");
        serials.save(rule);
        assertEquals("009", serials.updateSerial(u));
        assertEquals("010", serials.updateSerial(u));
        assertEquals("超出范围生成错误", serials.updateSerial(u));
        assertNull(serials.updateSerial("none-" + u));
    }

    @Test
    public void bomLookups() throws Exception {
        IPdBomWorkAmountProvider works = bean("pdBomWorkAmountProvider");
        // The two materials share code c+u but differ in type and version. Both are linked to work
        // u, while only m1 is linked to produce u below.
        for (String[] m : new String[][] {{"m1", "A", "v1"}, {"m2", "B", "v2"}}) {
            PdBomMaterials material = new PdBomMaterials();
            material.setId(m[0] + u);
            material.setCode("c" + u);
            material.setType(m[1]);
            material.setVersion(m[2]);
            save("pdBomMaterialsMapper", material);
            PdBomWorkAmount work = new PdBomWorkAmount();
            work.setBomWorkId(u);
            work.setBomMaterialsId(m[0] + u);
            works.save(work);
        }
        PdBomProduceAmount produce = new PdBomProduceAmount();
        produce.setBomProduceId(u);
        produce.setBomMaterialsId("m1" + u);
        IPdBomProduceAmountProvider produces = bean("pdBomProduceAmountProvider");
        produces.save(produce);
        // Only m1 is tied to produce u, so exactly one code and version pair is expected.
        assertEquals(List.of(Map.of("code", "c" + u, "version", "v1")), produces.getMaterialVersions(u));

        assertEquals(Set.of("m1" + u), set(works.getBomMaterialsByType(u, "A"), PdBomMaterials::getId));
        // versions arrives as one comma-joined string that covers every material with code c+u.
        assertEquals(Set.of("v1", "v2"), Set.of(((String) works.getVersions(u, "c" + u).get("versions")).split(",")));
    }

    @Test
    public void lookupsByTypeSystemAndProduct() throws Exception {
        PdExecSystemModuleCopy copy = new PdExecSystemModuleCopy();
        copy.setSystemName(u);
        copy.setTableName("pd");
        IPdExecSystemModuleCopyProvider copies = bean("pdExecSystemModuleCopyProvider");
        copies.save(copy);
        // Rows come back as maps keyed by the column name table_name.
        assertEquals("pd", copies.getRelationTables(u).get(0).get("table_name"));

        IPdFileTypeProvider fileTypes = bean("pdFileTypeProvider");
        PdFileType fileType = new PdFileType();
        fileType.setType(u);
        String typeId = fileTypes.save(fileType);
        assertEquals(typeId, fileTypes.findByType(u).get(0).getId());
        // An unknown type yields null, not an empty list.
        assertNull(fileTypes.findByType("none-" + u));
        // check is expected to return true while no file resource refers to the type, and false
        // once one does.
        assertTrue(fileTypes.check(typeId));
        PdFileResources resource = new PdFileResources();
        resource.setId(u);
        resource.setFileTypeId(typeId);
        save("pdFileResourcesMapper", resource);
        assertFalse(fileTypes.check(typeId));

        IPdOrderProvider orders = bean("pdOrderProvider");
        for (int i = 0; i < 3; i++) {
            PdOrder order = new PdOrder();
            order.setPdId(u);
            orders.save(order);
        }
        // Page 2 of size 2 over three orders holds the single remaining row. The total still
        // counts all three.
        Page page = new Page();
        page.setPageNum(2);
        page.setPageSize(2);
        page.setCondition(q("pdId", u));
        page = orders.findByPdId(page);
        assertEquals(3, page.getTotal());
        assertEquals(1, page.getRows().size());

        DpBarcode barcode = new DpBarcode();
        barcode.setTypeId(u);
        IDpBarcodeProvider barcodes = bean("dpBarcodeProvider");
        // The ID returned by save must be the one found again by type ID.
        assertEquals(barcodes.save(barcode), barcodes.findByTypeId(u).get(0).getId());
        DpLabel label = new DpLabel();
        label.setTypeId(u);
        IDpLabelProvider labels = bean("dpLabelProvider");
        assertEquals(labels.save(label), labels.findByTypeId(u).get(0).getId());
    }

    @Test
    public void chipOperationDictionary() {
        // These expectations depend on the dictionary content loaded by ChipOpDictionaryUtil. They
        // expect two types, status 0 mapped in both directions, and the second operation entry as
        // a map with name and value.
        assertEquals(2, ChipOpDictionaryUtil.getChipOpDic().getTypes().size());
        assertEquals("成功", ChipOpDictionaryUtil.index().get("status").get("0"));
        assertEquals("0", ChipOpDictionaryUtil.reverseIndex().get("status").get("成功"));
        assertEquals(Map.of("name", "校验", "value", "V"), ChipOpDictionaryUtil.getData().get("operation").get(1));
    }
}
