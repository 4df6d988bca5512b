/*
 * Integration tests that drive a production route from start to finish through the route provider
 * and the product-info providers. `startTwo` saves the master data, deploys a BPMN route built
 * from a resource template and starts two serials on it. It leaves the created ids and entities in
 * fields that every test reads afterwards, so each test must call it first. The first test takes
 * both serials through pass, fail, the repair station and completion, then undeploys the route.
 * The second swaps custom checks, scripts, a plugin and a time rule onto the steps between
 * completions. The third checks lookups by number after one pass and one fail.
 */
package com.lorvetro.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.common.framework.rest.view.JsonViewObject;
import com.lorvetro.common.framework.rest.view.Node;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.activiti.ActivitiAbstractFactory;
import com.lorvetro.control.activiti.IWorkFlowAdapter;
import com.lorvetro.control.mapper.DpProductInfoLogMapper;
import com.lorvetro.control.mapper.DpRepairStationMapper;
import com.lorvetro.control.mapper.PdProductInfoMapper;
import com.lorvetro.control.workflow.AutoPluginAction;
import com.lorvetro.dubbo.interprovider.control.IDpRoutesProvider;
import com.lorvetro.dubbo.interprovider.control.IFtyProcessProvider;
import com.lorvetro.dubbo.interprovider.control.IPdProductInfoNumberProvider;
import com.lorvetro.dubbo.interprovider.control.IPdProductInfoProvider;
import com.lorvetro.entity.control.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;

import org.activiti.engine.RepositoryService;
import org.codehaus.groovy.control.CompilationUnit;
import org.codehaus.groovy.control.Phases;
import org.codehaus.groovy.tools.GroovyClass;
import org.junit.Test;

public class RouteTest {
    /**
     * Beans come from the single Spring context that `TestContext` shares across the JVM, so these
     * calls run in-process, not over Dubbo.
     */
    private final IDpRoutesProvider routes = TestContext.bean("dpRoutesProvider");
    private final PdProductInfoMapper productInfos = TestContext.bean("pdProductInfoMapper");
    private final DpRepairStationMapper repairs = TestContext.bean("dpRepairStationMapper");
    private final DpProductInfoLogMapper productInfoLogs = TestContext.bean("dpProductInfoLogMapper");
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own `id`. Every
     * serial, name, batch and workflow key derived from it is then unique in the shared database.
     */
    private final String id = IDGenerator.getID();
    /**
     * `startTwo` starts two serials from `sn`. The tests expect the second one to be `snB`, with
     * the suffix counted up from `01` to `02`, and expect the `03` serial never to exist.
     */
    private final String sn = "SN" + id + "01";
    private final String snB = "SN" + id + "02";
    private String userId;
    /**
     * Both produce processes are saved under this project, and `getRouteProcesses(projectId)`
     * lists them.
     */
    private String projectId = IDGenerator.getID();
    /**
     * Set from the id returned by `routes.save` in `startTwo`. The first test reads the route's
     * deploy status through it.
     */
    private String routeId;
    private Pd pd;
    private PdWorkOrder workOrder;
    private DpProduceProcess pp1;
    /**
     * Produce step chained to `pp1` with last-process validation turned on, so a serial must pass
     * `pp1` before `pp2` accepts it.
     */
    private DpProduceProcess pp2;
    /**
     * `a` and `b` are the two started products, in the order `startWorkFlow` returned them: `a`
     * for `sn` and `b` for `snB`.
     */
    private PdProductInfo a;
    private PdProductInfo b;

    @Test
    public void routeDeploysStartsPassesRepairsAndUndeploys() throws Exception {
        // Every assertion below depends on the route that `startTwo` deployed and the two serials
        // it started.
        startTwo();
        IWorkFlowAdapter flows = ActivitiAbstractFactory.getInstance().getWorkFlowAdapter();
        // The process key is `wf` plus `id`, as `startTwo` wrote it into the template. The flow is
        // not ended while the route is deployed.
        assertFalse(flows.isEnd("wf" + id));
        assertEquals("1", routes.findById(routeId).getStatus());
        List<Node> nodes = routes.getRouteProcesses(projectId);
        // The first node holds the fixed palette entries, and the test pins both their names and
        // their order.
        assertEquals(Arrays.asList("开始", "结束", "判断", "维修站"), nodes.get(0).getChildren().stream().map(Node::getName).collect(Collectors.toList()));
        List<Node> processes = nodes.get(1).getChildren();
        // The second node lists the project's produce processes ordered by sort: `pp1` has sort 1
        // and `pp2` has sort 2.
        assertEquals(Arrays.asList(pp1.getId(), pp2.getId()), processes.stream().map(Node::getId).collect(Collectors.toList()));
        assertEquals("process-1" + id, processes.get(0).getName());
        // Only process 1 was saved with icon bytes, and they come back as text. Process 2 has none
        // and is expected to yield an empty string.
        assertEquals(Arrays.asList("icon-" + id, ""), processes.stream().map(Node::getIcon).collect(Collectors.toList()));
        // Each process node carries a data map whose `class` entry names the action run for that
        // step.
        assertEquals(AutoPluginAction.class.getName(), ((Map<?, ?>) processes.get(0).getData()).get("class"));

        assertEquals("B" + id, a.getWorkOrderBatchNum());
        // Each serial runs in its own workflow instance.
        assertFalse(a.getInstanceId().equals(b.getInstanceId()));
        assertTrue(routes.checkStartWorkFlow(snB, 1));
        assertFalse(routes.checkStartWorkFlow("SN" + id + "03", 1));
        // `snB` is already started, so starting it again yields an empty list instead of a second
        // product.
        assertTrue(routes.startWorkFlow(snB, 1, pd.getId(), workOrder.getId()).isEmpty());
        try {
            // The call goes through a Dubbo consumer, so the provider's failure on an unknown work
            // order arrives as `DubboProviderException`.
            TestContext.consumer(IDpRoutesProvider.class).startWorkFlow("SN" + id + "03", 1, pd.getId(), "unknown-" + id);
            fail("a serial started on an unknown work order");
        } catch (DubboProviderException e) {
            // The failed start must leave no trace: the `03` serial still does not count as
            // started.
            assertFalse(routes.checkStartWorkFlow("SN" + id + "03", 1));
        }

        DpProductInfoLog current = TestContext.consumer(IDpRoutesProvider.class).getTask(a.getId());
        assertEquals(pp1.getId(), current.getProduceProcessId());
        assertEquals("process-1" + id, current.getProcessName());
        assertEquals("1", current.getProcessCode());
        assertEquals(workOrder.getId(), current.getWorkOrderId());
        // `a` waits at the BPMN task named `P1`, bound to produce process `pp1`.
        assertEquals("P1", current.getTask().getName());
        assertNotNull(current.getTask().getId());
        String definitionId = current.getTask().getProcessDefinitionId();
        // Both serials sit at task `P1` of the same process definition. Set comparison ignores the
        // order of the returned list.
        assertEquals(Set.of(a.getId(), b.getId()), ids(routes.getNodeTaskList(definitionId, "P1", "p1", null)));
        // `pp2` validates its last process, and `a` has not passed `pp1` yet, so the check fails.
        assertFalse(routes.preValidate(a.getId(), userId, pp2.getId()));

        // Result `1` passes `a` at `pp1` and moves it on to `pp2`.
        assertTrue(routes.completeTask(a.getId(), userId, pp1.getId(), "1"));
        assertTrue(routes.checkProductProcess(a.getId(), pp2.getId()));
        // `checkProductProcess` is true only for the step the serial is due at next, not for one
        // already passed.
        assertFalse(routes.checkProductProcess(a.getId(), pp1.getId()));
        assertEquals("1", routes.getProduceProcessStatus(a.getId(), pp1.getId()));
        // After the pass, the test expects `pp1` to read `1` and the now current `pp2` to read
        // `2`.
        assertEquals("2", routes.getProduceProcessStatus(a.getId(), pp2.getId()));
        assertTrue(routes.preValidate(a.getId(), userId, pp2.getId()));
        assertEquals("1", productInfos.findById(a.getId()).getStatus());
        // The log row written for `a` at `pp1` copies the batch number of the work order's only
        // batch.
        assertEquals("B" + id, logs(a, pp1).get(0).getWorkOrderBatchNum());

        // Result `0` fails `b` at `pp1`. The call still returns true, and `b` is routed to the
        // `repairStation` task.
        assertTrue(routes.completeTask(b.getId(), userId, pp1.getId(), "0"));
        assertEquals("0", routes.getProduceProcessStatus(b.getId(), pp1.getId()));
        assertEquals(Set.of(b.getId()), ids(routes.getNodeTaskList(definitionId, null, "repairStation", null)));
        DpRepairStation repair = repairOf(b);
        assertEquals("B" + id, repair.getWorkOrderBatchNum());
        // Answering `Y` at the repair station with `pp1` closes the repair row (status `1`), sets
        // the product to status `4`, and leaves `b` due at `pp2`.
        assertTrue(routes.completeTaskToProcess(repair.getId(), userId, "Y", pp1));
        assertEquals("1", repairs.findById(repair.getId()).getStatus());
        assertEquals("4", productInfos.findById(b.getId()).getStatus());
        assertTrue(routes.checkProductProcess(b.getId(), pp2.getId()));

        // A serial can also be sent to repair directly from a step. This sets the product status
        // to `2` and opens a repair row that `repairOf` finds.
        assertTrue(routes.completeTaskToRepairStation(a.getId(), userId, pp2.getId()));
        assertEquals("2", productInfos.findById(a.getId()).getStatus());
        assertTrue(routes.completeTaskToProcess(repairOf(a).getId(), userId, "Y", pp2));
        assertTrue(routes.completeTask(a.getId(), userId, pp2.getId(), "1"));
        // After repair returns `a` to `pp2` and `pp2` passes, `a` has no task left, so the log's
        // task is null.
        assertNull(routes.getTask(a.getId()).getTask());

        // Undeploying sets the route status back to `0`, removes every definition under the key
        // from the Activiti repository, and makes `isEnd` report the flow as ended.
        assertTrue(routes.updateUnDeployWorkFlow(routeId));
        assertEquals("0", routes.findById(routeId).getStatus());
        RepositoryService repository = TestContext.bean("repositoryService");
        assertEquals(0, repository.createProcessDefinitionQuery().processDefinitionKey("wf" + id).count());
        assertTrue(flows.isEnd("wf" + id));
    }

    @Test
    public void completeTaskRunsCustomChecksFunctionsPluginsAndTheTimeRule() throws Exception {
        startTwo();
        // Custom check on: before passing, `pp1` now runs the function whose id is set next.
        pp1.setIsCustomCheck("1");
        // Type `1` is a script function. This check is true only for user `nobody`, so it rejects
        // `userId`.
        pp1.setCustomCheckFnId(function("1", "parameter.requestMap.userId == 'nobody'", null, null));
        update("dpProduceProcessMapper", pp1);
        assertFalse(routes.preValidate(a.getId(), userId, pp1.getId()));
        // A failing custom check blocks both `preValidate` and `completeTask`.
        assertFalse(routes.completeTask(a.getId(), userId, pp1.getId(), "1"));

        // This check matches the request's `produceProcessId` against `pp1`, so it passes.
        pp1.setCustomCheckFnId(function("1", "parameter.requestMap.produceProcessId == '" + pp1.getId() + "'", null, null));
        // The custom function rewrites the outcome: it sets status `0` and returns the parameter.
        // A submitted `1` therefore ends as a fail, and `a` gets an open repair row.
        pp1.setCustomFnId(function("1", "parameter.status = '0'; parameter.responseMap.message = 'N'; parameter", null, null));
        update("dpProduceProcessMapper", pp1);
        assertTrue(routes.preValidate(a.getId(), userId, pp1.getId()));
        assertTrue(routes.completeTask(a.getId(), userId, pp1.getId(), "1"));
        assertEquals("0", routes.getProduceProcessStatus(a.getId(), pp1.getId()));
        assertNotNull(repairOf(a));

        // Type `2` loads the class `PassPlugin` from the jar path. The plugin always answers
        // status `1`, so `b`'s submitted `0` becomes a pass at `pp1`.
        pp1.setCustomFnId(function("2", null, "PassPlugin", pluginJar()));
        update("dpProduceProcessMapper", pp1);
        assertTrue(routes.completeTask(b.getId(), userId, pp1.getId(), "0"));
        assertEquals("1", routes.getProduceProcessStatus(b.getId(), pp1.getId()));
        assertTrue(routes.checkProductProcess(b.getId(), pp2.getId()));
        // `/proc/self/fd` lists this JVM's open file descriptors on Linux. None of them may
        // resolve to the plugin jar once the call has returned.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse("the plugin's jar is left open", fd.getCanonicalPath().endsWith("route-test-plugin.jar"));
        }

        // Time rule on `pp2`: expression, amount and unit (`>`, 1, `h`). The test expects `>` to
        // refuse `b`'s pass right after `b` reached `pp2`, and `<` to allow it.
        DpProduceProcessDate rule = new DpProduceProcessDate();
        rule.setId(IDGenerator.getID());
        rule.setProduceProcessId(pp2.getId());
        rule.setExpression(">");
        rule.setData("1");
        rule.setUnit("h");
        save("dpProduceProcessDateMapper", rule);
        assertFalse(routes.completeTask(b.getId(), userId, pp2.getId(), "1"));
        rule.setExpression("<");
        update("dpProduceProcessDateMapper", rule);
        assertTrue(routes.completeTask(b.getId(), userId, pp2.getId(), "1"));
        // `b` has passed both steps, so no task is left for it.
        assertNull(routes.getTask(b.getId()).getTask());
    }

    @Test
    public void productInfoJobsFindProductsAndPassedProcessesByNumber() throws Exception {
        startTwo();
        // After this, `a` has passed `pp1` and `b` has failed it.
        routes.completeTask(a.getId(), userId, pp1.getId(), "1");
        routes.completeTask(b.getId(), userId, pp1.getId(), "0");
        IPdProductInfoProvider info = TestContext.bean("pdProductInfoProvider");
        // A lookup by one serial on the work order returns both products of the order, in serial
        // order.
        List<PdProductInfo> panel = info.getProduceInfoByNumber(sn, workOrder);
        assertEquals(Arrays.asList(sn, snB), panel.stream().map(PdProductInfo::getsN).collect(Collectors.toList()));
        JsonViewObject passed = info.checkPassProcess(sn, pp1.getId());
        // A passed process gives content `true` with status `1`. The failed `snB` gives status
        // `0`. A process not yet passed gives content `false`.
        assertEquals(true, passed.getContent());
        assertEquals("1", passed.getStatus());
        assertEquals("0", info.checkPassProcess(snB, pp1.getId()).getStatus());
        assertEquals(false, info.checkPassProcess(sn, pp2.getId()).getContent());
        Map<String, Object> product = new HashMap<>(Map.of("instanceid", "i" + id, "pdId", pd.getId(), "workOrderId", workOrder.getId()));
        assertTrue(info.addProductInfo(product));
        assertEquals(1, info.findByMap(Map.of("instanceId", "i" + id)).size());

        IPdProductInfoNumberProvider numbers = TestContext.bean("pdProductInfoNumberProvider");
        // Each serial maps to its product, and `snB` has one number row at `pp1`.
        assertEquals(a.getId(), numbers.findByNumber(sn).getPdProductInfoId());
        assertEquals(1, numbers.getProductInfo(snB, pp1.getId()).size());
        Map<String, Object> pcba = numbers.getPCBAInfo(snB);
        assertEquals(b.getId(), pcba.get("pdProductInfoId"));
        assertEquals(snB, pcba.get("SN"));
        // The PCBA view of `snB` reports product status `2` after its fail at `pp1`.
        assertEquals("2", pcba.get("status"));
    }

    /** Master data, the test route deployed, and two serials started on it. */
    private void startTwo() throws Exception {
        User user = new User();
        // Also stores the id in `userId`, which every later `completeTask` and `preValidate` call
        // passes on.
        user.setId(userId = IDGenerator.getID());
        user.setName("route-user");
        save("userMapper", user);
        pp1 = process("1", null);
        // Built after `pp1` because `pp2` stores `pp1`'s id as its last process.
        pp2 = process("2", pp1.getId());
        pd = new Pd();
        pd.setId(IDGenerator.getID());
        pd.setName("pd" + id);
        save("pdMapper", pd);
        workOrder = new PdWorkOrder();
        workOrder.setId(IDGenerator.getID());
        workOrder.setWorkOrderNum("WO" + id);
        // Quantity 2, matching the two serials started at the end.
        workOrder.setNum(2);
        save("pdWorkOrderMapper", workOrder);
        // The order's only batch. Products, logs and repair rows started on the order are expected
        // to carry its number `B` plus `id`.
        PdWorkOrderBatch batch = new PdWorkOrderBatch();
        batch.setId(IDGenerator.getID());
        batch.setWorkOrderId(workOrder.getId());
        batch.setBatchNum("B" + id);
        save("pdWorkOrderBatchMapper", batch);
        DpRoutes route = new DpRoutes();
        route.setName("route" + id);
        route.setWfCode("wf" + id);
        route.setWorkOrderId(workOrder.getId());
        // The template's placeholders become the unique process key and the ids of the two new
        // produce processes, so each test deploys its own definition.
        route.setWorkflowRunXml(new String(getClass().getResourceAsStream("/routes/test-route.bpmn20.xml").readAllBytes(),
                StandardCharsets.UTF_8).replace("WF_CODE", "wf" + id).replace("PP1", pp1.getId()).replace("PP2", pp2.getId()));
        routeId = routes.save(route);
        // The route must be deployed before any serial can start on it.
        assertTrue(routes.updateDeployWorkFlow(routeId));
        // Count 2 from `sn` starts `sn` and the next serial, `snB`, and returns one product for
        // each.
        List<PdProductInfo> started = routes.startWorkFlow(sn, 2, pd.getId(), workOrder.getId());
        assertEquals(2, started.size());
        a = started.get(0);
        b = started.get(1);
    }

    /**
     * Saves a factory process over Dubbo and a produce process of the project linked to it. The
     * code doubles as the sort, so `1` sorts before `2`. A non-null `last` turns on validation of
     * that earlier step. A code that is not a number makes `Integer.valueOf` throw.
     */
    private DpProduceProcess process(String code, String last) throws Exception {
        FtyProcess process = new FtyProcess();
        process.setId(IDGenerator.getID());
        process.setCode(code);
        process.setName("process-" + code + id);
        process.setIcon("1".equals(code) ? ("icon-" + id).getBytes(StandardCharsets.UTF_8) : null);
        TestContext.consumer(IFtyProcessProvider.class).save(process);
        DpProduceProcess produceProcess = new DpProduceProcess();
        produceProcess.setId(IDGenerator.getID());
        produceProcess.setProcessId(process.getId());
        produceProcess.setProjectId(projectId);
        produceProcess.setProcessCode(code);
        produceProcess.setSort(Integer.valueOf(code));
        produceProcess.setIsValidateLastProcess(last == null ? "0" : "1");
        produceProcess.setLastProduceProcessId(last);
        save("dpProduceProcessMapper", produceProcess);
        return produceProcess;
    }

    /**
     * Saves a `DpFunction` and returns its id for use as a custom-check or custom-function id.
     * Callers pass type `1` with a script, or type `2` with a class name and a jar path.
     */
    private String function(String type, String script, String clazz, String filePath) {
        DpFunction function = new DpFunction();
        function.setId(IDGenerator.getID());
        function.setType(type);
        function.setScript(script);
        function.setClazz(clazz);
        function.setFilePath(filePath);
        save("dpFunctionMapper", function);
        return function.getId();
    }

    /** A jar in shared.fs.dir holding a plugin class that is not on the class path. */
    @SuppressWarnings("unchecked")
    private String pluginJar() throws Exception {
        // Compiles the Groovy source in memory up to class generation, so the class bytes exist
        // without a file on the class path.
        CompilationUnit unit = new CompilationUnit();
        // `PassPlugin` is in the default package. Its `actionCall` always returns status `1` with
        // message `Y`.
        unit.addSource("PassPlugin.groovy", "import com.lorvetro.common.function.FunctionParameter\n"
                + "class PassPlugin { FunctionParameter actionCall(FunctionParameter p) { new FunctionParameter(status: '1', responseMap: [message: 'Y']) } }");
        unit.compile(Phases.CLASS_GENERATION);
        File jar = new File(ConfigHelper.getValue("shared.fs.dir"), "route-test-plugin.jar");
        jar.getParentFile().mkdirs();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            // Each generated class is stored under its package path with the `.class` suffix, as a
            // class loader reading the jar expects.
            for (GroovyClass groovyClass : (List<GroovyClass>) unit.getClasses()) {
                out.putNextEntry(new JarEntry(groovyClass.getName().replace('.', '/') + ".class"));
                out.write(groovyClass.getBytes());
            }
        }
        // Returns the path relative to `shared.fs.dir`, with a leading slash, as stored in the
        // function's file path.
        return "/" + jar.getName();
    }

    private static void save(String mapper, Object entity) {
        // Looks up a mapper by bean name and saves any entity through it. The unchecked cast makes
        // the generic call compile.
        TestContext.<BaseInterfaceMapper<Object>>bean(mapper).save(entity);
    }

    private static void update(String mapper, Object entity) {
        TestContext.<BaseInterfaceMapper<Object>>bean(mapper).update(entity);
    }

    /**
     * A set, so assertions ignore the order in which tasks come back.
     */
    private static Set<String> ids(List<PdProductInfo> products) {
        return products.stream().map(PdProductInfo::getId).collect(Collectors.toSet());
    }

    private List<DpProductInfoLog> logs(PdProductInfo product, DpProduceProcess process) {
        return productInfoLogs.findByMap(Map.of("pdProductInfoId", product.getId(), "produceProcessId", process.getId()));
    }

    private DpRepairStation repairOf(PdProductInfo product) {
        // The first open repair row (status `0`) of the product. `get(0)` throws if there is none.
        return repairs.findByMap(Map.of("pdProductInfoId", product.getId(), "status", "0")).get(0);
    }
}
