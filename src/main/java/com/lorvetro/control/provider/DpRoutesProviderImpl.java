/*
 * Serves production routes: it deploys and withdraws each route's workflow definition, starts one
 * workflow instance per serial number, and moves products through their process steps. A product's
 * step is read from its workflow task, whose assignee holds a produce-process id. Completing a
 * step runs optional checks and an optional custom function, writes a production log, and records
 * failures at a repair station. Only then is the task completed with a "message" variable. All
 * methods share the injected mappers and one static ten-thread pool that runs jar-based plugin
 * functions.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.Exception.WorkFlowException;
import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.framework.groovy.GroovyUtil;
import com.lorvetro.common.framework.rest.view.Node;
import com.lorvetro.common.function.FunctionParameter;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.common.utils.StringUtils;
import com.lorvetro.control.mapper.DpFunctionMapper;
import com.lorvetro.control.mapper.DpProduceProcessDateMapper;
import com.lorvetro.control.mapper.DpProduceProcessMapper;
import com.lorvetro.control.mapper.DpProductInfoLogMapper;
import com.lorvetro.control.mapper.DpProjectMapper;
import com.lorvetro.control.mapper.DpRepairStationMapper;
import com.lorvetro.control.mapper.DpRoutesMapper;
import com.lorvetro.control.mapper.FtyProcessMapper;
import com.lorvetro.control.mapper.PdMapper;
import com.lorvetro.control.mapper.PdProductInfoMapper;
import com.lorvetro.control.mapper.PdProductInfoNumberMapper;
import com.lorvetro.control.mapper.PdWorkOrderBatchMapper;
import com.lorvetro.control.mapper.PdWorkOrderMapper;
import com.lorvetro.control.mapper.UserMapper;
import com.lorvetro.control.utils.RouteBasePluginUtil;
import com.lorvetro.control.utils.WorkFlowAdapter;
import com.lorvetro.control.workflow.FunctionRoute;
import com.lorvetro.dubbo.interprovider.control.IDpRoutesProvider;
import com.lorvetro.entity.control.DpFunction;
import com.lorvetro.entity.control.DpProduceProcess;
import com.lorvetro.entity.control.DpProduceProcessDate;
import com.lorvetro.entity.control.DpProductInfoLog;
import com.lorvetro.entity.control.DpRepairStation;
import com.lorvetro.entity.control.DpRoutes;
import com.lorvetro.entity.control.FtyProcess;
import com.lorvetro.entity.control.Pd;
import com.lorvetro.entity.control.PdProductInfo;
import com.lorvetro.entity.control.PdProductInfoNumber;
import com.lorvetro.entity.control.PdWorkOrder;
import com.lorvetro.entity.control.PdWorkOrderBatch;
import com.lorvetro.entity.control.User;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.activiti.engine.task.Task;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 生产流程实现类
 */
public class DpRoutesProviderImpl extends BaseProviderImpl<DpRoutes> implements IDpRoutesProvider {

    /**
     * One static logger for the class; messages are written in the same language as the existing
     * comments.
     */
    private static Logger log = Logger.getLogger(DpRoutesProviderImpl.class);

    @Autowired
    @Qualifier("dpRoutesMapper")
    private DpRoutesMapper dpRoutesMapper;
    
    @Autowired
    @Qualifier("dpProjectMapper")
    private DpProjectMapper dpProjectMapper;

    @Autowired
    @Qualifier("pdWorkOrderMapper")
    private PdWorkOrderMapper pdWorkOrderMapper;

    @Autowired
    @Qualifier("pdWorkOrderBatchMapper")
    private PdWorkOrderBatchMapper pdWorkOrderBatchMapper;

    @Autowired
    @Qualifier("pdProductInfoMapper")
    private PdProductInfoMapper pdProductInfoMapper;

    @Autowired
    @Qualifier("pdProductInfoNumberMapper")
    private PdProductInfoNumberMapper pdProductInfoNumberMapper;

    @Autowired
    @Qualifier("dpProductInfoLogMapper")
    private DpProductInfoLogMapper dpProductInfoLogMapper;

    @Autowired
    @Qualifier("dpProduceProcessMapper")
    private DpProduceProcessMapper dpProduceProcessMapper;

    @Autowired
    @Qualifier("ftyProcessMapper")
    private FtyProcessMapper ftyProcessMapper;

    @Autowired
    @Qualifier("userMapper")
    private UserMapper userMapper;

    @Autowired
    @Qualifier("dpFunctionMapper")
    private DpFunctionMapper dpFunctionMapper;

    @Autowired
    @Qualifier("dpRepairStationMapper")
    private DpRepairStationMapper dpRepairStationMapper;

    @Autowired
    @Qualifier("pdMapper")
    private PdMapper pdMapper;

    @Autowired
    @Qualifier("dpProduceProcessDateMapper")
    private DpProduceProcessDateMapper dpProduceProcessDateMapper;

    /**
     * Gives the inherited base provider the route mapper, so generic operations on DpRoutes go
     * through dpRoutesMapper.
     */
    @Override
    public DpRoutesMapper getBaseInterfaceMapper() {
        return dpRoutesMapper;
    }

    /**
     * Takes a comma-separated id list, for example "r1,r2", and deploys each route's stored
     * workflow XML under its name and wfCode. Only a route whose deploy returns a non-blank id is
     * marked status "1" with that deploy id. The result is true if at least one route deployed.
     * Any exception stops the loop and is rethrown as DubboProviderException.
     */
    @Override
    public boolean updateDeployWorkFlow(String ids) throws DubboProviderException {
        boolean flag = false;
        try {
            String[] idList = ids.split(",");
            for (String id : idList) {
                DpRoutes dpRoutes = dpRoutesMapper.findById(id);
                String wfXml = dpRoutes.getWorkflowRunXml();
                String wfName = dpRoutes.getName();
                String wfCode = dpRoutes.getWfCode();
                String deployId = WorkFlowAdapter.getInstance().deployWorkFlow(wfXml, wfName,wfCode);
                if (StringUtils.isNotBlank(deployId)) {
                    dpRoutes.setDeployId(deployId);
                    dpRoutes.setStatus("1");
                    dpRoutesMapper.update(dpRoutes);
                    log.info("流程部署成功！");
                    flag = true;

                } else {
                    log.info("流程部署失败！");
                }
            }

        } catch (Exception e) {
            log.error("流程部署失败！", e);
            throw new DubboProviderException(e.getMessage(), e);
        }
        return flag;
    }

    /**
     * Withdraws each listed route's workflow by its wfCode and resets deployId and status to "0".
     * It returns true only when every id in the list was processed; the first exception aborts the
     * loop and is rethrown.
     */
    public boolean updateUnDeployWorkFlow(String ids) throws DubboProviderException {
        boolean flag = false;
        try {
            String[] idList = ids.split(",");
            for (String id : idList) {
                DpRoutes dpRoutes = dpRoutesMapper.findById(id);
                WorkFlowAdapter.getInstance().unDeployWorkFlowByCode(dpRoutes.getWfCode());
                dpRoutes.setDeployId("0");
                dpRoutes.setStatus("0");
                dpRoutesMapper.update(dpRoutes);
            }

            log.info("取消流程部署成功！");
            flag = true;
        } catch (Exception e) {
            log.error("取消流程部署失败！", e);
            throw new DubboProviderException(e.getMessage(), e);
        }
        return flag;
    }

    /**
     * Creates num products whose serial numbers count up from SN, with one workflow instance, one
     * product row and one "SN" number row each. Nothing is created, and an empty list comes back,
     * when any of those serial numbers already exists or num is zero or less.
     */
    public List<PdProductInfo> startWorkFlow(String SN, int num, String pdId, String workOrderId) throws DubboProviderException {

        //SN校验
        List<PdProductInfo> result = Lists.newArrayList();
        try {
            if(!checkSNExist(SN,num)) {
                // The route comes from the work order, and its wfCode names the workflow
                // definition each new instance starts from.
                DpRoutes dpRoutes = getWfCode(workOrderId);
                if (num > 0) {
                    for (int i = 0; i < num; i++) {
                        //遍历生产条码并补位
                        int index = Integer.valueOf(SN.substring(SN.length() - 2, SN.length())) + i;
                        // The last two characters of SN are the start counter and are padded back
                        // to two digits. For SN "ABC07" and num 3, i = 0..2 gives "ABC07",
                        // "ABC08", "ABC09"; a counter of 10 or more is appended as is, so "ABC98"
                        // with i = 2 gives "ABC100".
                        String sn = SN.substring(0,SN.length()-2)+(index>9?index:"0"+ index);
                        //根据工单id获取工单
                        PdWorkOrder workOrder = pdWorkOrderMapper.findById(workOrderId);
                        //实例化对象
                        PdProductInfo pdProductInfo = new PdProductInfo();
                        // The product id doubles as its pdNum. The line id set here from Pd is
                        // later replaced by the route's line id.
                        Pd pd = pdMapper.findById(pdId);
                        String id = IDGenerator.getID();
                        pdProductInfo.setId(id);
                        pdProductInfo.setPdNum(id);
                        pdProductInfo.setPdId(pdId);
                        pdProductInfo.setPdLineId(pd.getPdLineId());
                        pdProductInfo.setPdName(pd.getName());
                        pdProductInfo.setWorkOrderId(workOrderId);
                        pdProductInfo.setWorkOrderNum(workOrder.getWorkOrderNum());
                        String workOrderBatchNum = getWorkOrderBatchNum(workOrderId);
                        pdProductInfo.setWorkOrderBatchNum(workOrderBatchNum);
                        pdProductInfo.setSoftVersion(null);
                        pdProductInfo.setHardVersion(null);

                        //创建流程实例
                        Map<String, Object> map = Maps.newHashMap();
                        // Each product gets its own workflow instance, started with an empty
                        // variable map; its id links the product row to the workflow task queries
                        // used by the later methods.
                        String instanceId = WorkFlowAdapter.getInstance().startWorkFlow(dpRoutes.getWfCode(), map);
                        pdProductInfo.setInstanceId(instanceId);
                        pdProductInfo.setPdLineId(dpRoutes.getPdLineId());
                        pdProductInfo.setStatus("0");
                        pdProductInfo.setCreateDate(new Date());
                        //存入生产信息数据表
                        pdProductInfoMapper.save(pdProductInfo);
                        //存入条码
                        PdProductInfoNumber pdProductInfoNumber = new PdProductInfoNumber();
                        // The serial number is stored in a separate row tied to the product id,
                        // with type "SN"; checkSNExist and checkStartWorkFlow look serial numbers
                        // up in these rows.
                        pdProductInfoNumber.setId(IDGenerator.getID());
                        pdProductInfoNumber.setPdProductInfoId(id);
                        pdProductInfoNumber.setType("SN");
                        pdProductInfoNumber.setNumber(sn);
                        pdProductInfoNumber.setCreateDate(new Date());
                        pdProductInfoNumberMapper.save(pdProductInfoNumber);
                        log.info("SN：【" +SN + "】,批次号：【" + workOrderBatchNum + "】，添加生产任务成功！");
                        result.add(pdProductInfo);
                    }
                }
            }
        } catch (Exception e) {
            log.error("添加生产任务失败！", e);
            throw new DubboProviderException(e.getMessage(), e);
        }
        return result;
    }
    /**
     * Returns true as soon as any of the num serial numbers derived from sn already has a number
     * row. It uses the same two-digit padding as startWorkFlow, so both walk the same serial
     * numbers.
     */
    private boolean checkSNExist(String sn,int num){
        boolean flag = false;
        for (int i = 0; i < num; i++) {
            //遍历生产条码并补位
            int index = Integer.valueOf(sn.substring(sn.length() - 2, sn.length())) + i;
            // Builds the same padded number as startWorkFlow, for example "X05" with i = 1 gives
            // "X06".
            String number = sn.substring(0,sn.length()-2)+(index>9?index:"0"+ index);
            PdProductInfoNumber productInfoNumber = pdProductInfoNumberMapper.findByNumber(number);
            if(productInfoNumber!=null){
                flag = true;
                break;
            }
        }
        return flag;
    }
    /**
     * Lists the products waiting at one workflow node by mapping each open task's process instance
     * id back to its product row. A task without a matching product adds a null entry. Exceptions
     * are logged, not thrown, so a failure yields the products collected so far.
     */
    public List<PdProductInfo> getNodeTaskList(String processDefinitionId, String taskName, String taskDefinitionKey, Map<String, Object> map) throws DubboProviderException {

        List<PdProductInfo> listPdProductInfo = Lists.newArrayList();

        try {
            List<Task> list = WorkFlowAdapter.getInstance().getNodeTaskList(processDefinitionId, taskName, taskDefinitionKey);

            for (Task task : list) {
                String processInstanceId = task.getProcessInstanceId();
                PdProductInfo pdProductInfo = getPdProductInfoByProcessInstanceId(processInstanceId);
                listPdProductInfo.add(pdProductInfo);
            }
        } catch (Exception e) {
            log.error("获取当前工序需要生产的产品失败！", e);
        }
        return listPdProductInfo;
    }

    /**
     * Builds a DpProductInfoLog describing the product's current step: produce-process id, process
     * code and name, work order and the open Task itself. The task assignee is used as the
     * produce-process id. If the instance has no open task, the returned log is empty but never
     * null. Only WorkFlowException is caught here.
     */
    public DpProductInfoLog getTask(String pdProductInfoId) throws DubboProviderException {
        DpProductInfoLog productInfoLog = new DpProductInfoLog();
        try {
            PdProductInfo pdProductInfo = pdProductInfoMapper.findById(pdProductInfoId);
            String instanceId = pdProductInfo.getInstanceId();
            Task task = WorkFlowAdapter.getInstance().findWorkFlowTaskByProcessInstanceId(instanceId);
            if (task != null) {
                DpProduceProcess dpProduceProcess = dpProduceProcessMapper.findById(task.getAssignee());
                FtyProcess process = ftyProcessMapper.findById(dpProduceProcess.getProcessId());
                productInfoLog.setProduceProcessId(dpProduceProcess.getId());
                productInfoLog.setProcessCode(process.getCode());
                productInfoLog.setProcessName(process.getName());
                productInfoLog.setWorkOrderId(pdProductInfo.getWorkOrderId());
                productInfoLog.setTask(task);
            }
        } catch (WorkFlowException e) {
            log.error("获取待办任务失败！", e);
        }

        return productInfoLog;
    }

    /**
     * Returns true only when the product has an open task whose assignee resolves to the given
     * produce-process id. A missing task or a WorkFlowException yields false.
     */
    public boolean checkProductProcess(String pdProductInfoId, String produceProcessId) {
        boolean flag = false;
        try {
            DpProductInfoLog productInfoLog = new DpProductInfoLog();
            PdProductInfo pdProductInfo = pdProductInfoMapper.findById(pdProductInfoId);
            String instanceId = pdProductInfo.getInstanceId();
            Task task = WorkFlowAdapter.getInstance().findWorkFlowTaskByProcessInstanceId(instanceId);
            if (task != null) {
                DpProduceProcess dpProduceProcess = dpProduceProcessMapper.findById(task.getAssignee());
                if (dpProduceProcess.getId().equals(produceProcessId)) {
                    flag = true;
                }
            } else {
                log.info("该产品无正在进行的任务信息!");
            }
        } catch (WorkFlowException e) {
            log.error("校验产品当前工序失败！", e);
        }

        return flag;
    }

    /**
     * Shared across all provider instances; at most ten jar plugins run at once, and further
     * submissions queue.
     */
    private static ExecutorService pool = Executors.newFixedThreadPool(10);

    /**
     * Runs one jar-based custom function on a pool thread through FunctionRoute.onReceive, loading
     * the plugin classes from a jar under the shared directory when a path is given.
     */
    private static class WorkflowCallable implements Callable<FunctionParameter> {

        private String jarPath = null;
        private FunctionParameter parameter = null;

        public WorkflowCallable(String jarPath, FunctionParameter parameter) {
            this.jarPath = jarPath;
            this.parameter = parameter;
        }

        /**
         * With a jar path, the class loader reads shared.fs.dir + jarPath, for example a dir
         * "/fs/" and path "a.jar" give "/fs/a.jar", with the context loader as parent. Without
         * one, the context loader is used unchanged.
         */
        @Override
        public FunctionParameter call() throws Exception {

            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            URLClassLoader jarClassLoader = null;
            if (jarPath != null && !jarPath.isEmpty()) {
                URL[] urls = {new File(ConfigHelper.getValue("shared.fs.dir") + jarPath).toURI().toURL()};
                classLoader = jarClassLoader = new URLClassLoader(urls, Thread.currentThread().getContextClassLoader());
            }
            // 插件执行完后关闭其jar的类加载器
            try (URLClassLoader closing = jarClassLoader) {
                // try-with-resources accepts a null resource, so the no-jar case closes nothing; a
                // jar loader is closed once onReceive returns or throws.
                return FunctionRoute.onReceive(parameter, classLoader);
            }
        }
    }

    /**
     * Checks, before a step is worked, whether the product may enter it. When
     * isValidateLastProcess is "1" the previous step must have a logged result that is not "0".
     * When isCustomCheck is "1" the custom Groovy check decides the result. Any exception is
     * rethrown as DubboProviderException.
     */
    public boolean preValidate(String pdProductInfoId, String userId, String produceProcessId) throws DubboProviderException {

        try {
            DpProduceProcess dpProduceProcess = dpProduceProcessMapper.findById(produceProcessId);
            //前置校验是否上道工序完成
            String isValidate = dpProduceProcess.getIsValidateLastProcess();

            if (StringUtils.isNotBlank(isValidate) && isValidate.equals("1")) {
                boolean validateResult = lastProcessValidate(pdProductInfoId, dpProduceProcess);
                if (validateResult == false) {
                    return false;
                }
            }
            //自定义校验
            String isCustomValidate = dpProduceProcess.getIsCustomCheck();
            if (StringUtils.isNotBlank(isCustomValidate) && isCustomValidate.equals("1")) {
                boolean validateFlag = customValidate(pdProductInfoId, userId, dpProduceProcess);
                if (validateFlag) {
                    return true;
                } else {
                    return false;
                }
            }

            return true;
        } catch (Exception e) {
            throw new DubboProviderException(e.getMessage(), e);
        }
    }

    /**
     * Completes the product's current step for the given produce process. It returns false when a
     * date or custom check fails, or when the product's open step is a different process.
     * Otherwise it logs the result, records a failure at the repair station, updates the product,
     * and completes the task with a "message" variable.
     */
    @Override
    public boolean completeTask(String pdProductInfoId, String userId, String produceProcessId, String isSuccess) throws DubboProviderException {

        boolean flag = false;
        try {
            DpProductInfoLog dpProductInfoLog = getTask(pdProductInfoId);
            if (dpProductInfoLog != null) {
                //判断当前登陆人生产的工序
                if (produceProcessId.equals(dpProductInfoLog.getProduceProcessId())) {
                    // If the product has no open task, getTask returns an empty log whose
                    // produce-process id is null, so the check above fails and the "not at this
                    // process" branch runs.
                    Task task = dpProductInfoLog.getTask();
                    //生产开始时间
                    Date startTime = new Date();
                    //调用自定义校验，并保存工序结果
                    PdProductInfo pdProductInfo = pdProductInfoMapper.findById(pdProductInfoId);
                    // The step's process holds the optional result function id (customFnId); the
                    // factory process gives the code and name for logs and repair records.
                    DpProduceProcess dpProduceProcess = dpProduceProcessMapper.findById(produceProcessId);
                    String customFnId = dpProduceProcess.getCustomFnId();
                    FtyProcess process = ftyProcessMapper.findById(dpProduceProcess.getProcessId());

                    String isValidate = dpProduceProcess.getIsValidateLastProcess();
                    //值为1，校验 非1则不校验
                    if (StringUtils.isNotBlank(isValidate) && isValidate.equals("1")) {
                        // The time check runs only if a date rule exists for this produce process;
                        // without one the step passes this stage.
                        DpProduceProcessDate dpProduceProcessDate = dpProduceProcessDateMapper.findByProduceProcess(produceProcessId);
                        if (null != dpProduceProcessDate) {
                            boolean validateFlag = validateDate(pdProductInfoId, dpProduceProcessDate, dpProduceProcess);
                            if (!validateFlag) {
                                return false;
                            }
                        }
                    }
                    //自定义校验
                    String isCustomValidate = dpProduceProcess.getIsCustomCheck();
                    if (StringUtils.isNotBlank(isCustomValidate) && isCustomValidate.equals("1")) {
                        boolean validateFlag = customValidate(pdProductInfoId, userId, dpProduceProcess);
                        if (!validateFlag) {
                            return false;
                        }
                    }
                    // Existing task variables are kept and extended, so completion passes on
                    // earlier workflow data plus the new "message".
                    Map<String, Object> variables = WorkFlowAdapter.getInstance().getVariables(task.getId());
                    if (variables == null)
                        variables = Maps.newHashMap();
                    // With a function configured, its returned status replaces the caller's
                    // isSuccess and its response "message" becomes the workflow variable. Type "1"
                    // runs a Groovy script; type "2" runs a jar plugin on the pool and blocks in
                    // future.get until it ends.
                    if (customFnId != null && !customFnId.isEmpty()) {
                        DpFunction dpFunction = dpFunctionMapper.findById(customFnId);
                        if (dpFunction != null) {
                            Map<String, Object> map = Maps.newHashMap();
                            map.put("pdProductInfoId", pdProductInfoId);
                            map.put("userId", userId);
                            map.put("produceProcessId", produceProcessId);
                            map.put("class", dpFunction.getClazz());

                            FunctionParameter parameter = new FunctionParameter();
                            parameter.setRequestMap(map);
                            parameter.setStatus(isSuccess);

                            FunctionParameter rtnMsg = null;

                            if ("1".equals(dpFunction.getType())) {
                                rtnMsg = (FunctionParameter) GroovyUtil.evalScript(dpFunction.getScript(), parameter);
                            }
                            if ("2".equals(dpFunction.getType())) {
                                Future<FunctionParameter> future = pool.submit(new WorkflowCallable(dpFunction.getFilePath(), parameter));
                                rtnMsg = future.get();
                            }

                            //如果返回的status为0，就走不合格流程
                            //如果返回的stauts为1，就走合格的流程
                            isSuccess = rtnMsg.getStatus();
                            // A blank message from the function leaves "message" as it was in the
                            // task variables.
                            Map<String, Object> responseMap = rtnMsg.getResponseMap();
                            String message = (String) responseMap.get("message");

                            if (StringUtils.isNotBlank(message)) {
                                variables.put("message", message);
                            }
                        } else {
                            // The function id is set but no such function exists, so the caller's
                            // flag decides: "1" (any case) gives "Y", anything else including null
                            // gives "N".
                            if (StringUtils.isNotBlank(isSuccess) && "1".equalsIgnoreCase(isSuccess)) {
                                variables.put("message", "Y");
                            } else {
                                variables.put("message", "N");
                            }
                        }
                    } else {
                        // No function configured; the same rule applies, so isSuccess "1" gives
                        // "Y" and "0" gives "N".
                        if (StringUtils.isNotBlank(isSuccess) && "1".equalsIgnoreCase(isSuccess)) {
                            variables.put("message", "Y");
                        } else {
                            variables.put("message", "N");
                        }
                    }
                    //保存生产信息
                    saveDpProductInfoLog(pdProductInfo, produceProcessId, isSuccess, userId, startTime);
                    // Only an exact "0" counts as a failure; any other value, such as null or "1",
                    // takes the pass branch and sets status "1".
                    if ("0".equals(isSuccess)) {
                        //保存维修站
                        saveRepairStation(pdProductInfo, process, produceProcessId, userId);
                    } else {
                        //如果产品过站成功就修改产品信息状态为生产中
                        pdProductInfo.setStatus("1");
                    }
                    // This update must follow saveRepairStation, which changes the product status
                    // to "2" in memory only.
                    pdProductInfoMapper.update(pdProductInfo);

                    // The task is completed last, after the log, repair record and product status
                    // are saved, so the workflow's next routing sees the final "message" value.
                    WorkFlowAdapter.getInstance().completeTaskByTaskId(task, variables);
                    log.info("工序名称：【" + process.getName() + "】执行完成！");
                    log.info("工序名称：【" + process.getName() +
                            "】->> 工序编码：【" + process.getCode() +
                            "】-->> 状态：【成功】！");
                    flag = true;
                } else {
                    log.info("该产品未做到该工序");
                }
            }
        } catch (Exception e) {
            log.error("产品过站异常", e);
            throw new DubboProviderException(e);
        }

        return flag;
    }


    /**
     * Returns true when the given number already has a number row; a lookup error is rethrown.
     */
    public boolean checkStartWorkFlow(String number, int num) throws DubboProviderException {
        boolean flag = false;
        try {
            PdProductInfoNumber productInfoNumber = pdProductInfoNumberMapper.findByNumber(number);
            if (productInfoNumber != null) {
                flag = true;
            }
        } catch (Exception e) {
            throw new DubboProviderException(e.getMessage(), e);
        }
        return flag;
    }

    /**
     * 点击不合格按钮流转到维修站
     *
     * @param pdProductInfoId
     * @param userId
     * @param produceProcessId
     * @return
     * @throws DubboProviderException
     */
    public boolean completeTaskToRepairStation(String pdProductInfoId, String userId, String produceProcessId) throws DubboProviderException {
        // The product, produce process and factory process are loaded outside the try, so errors
        // there reach the caller unwrapped.
        boolean flag = false;
        PdProductInfo pdProductInfo = pdProductInfoMapper.findById(pdProductInfoId);
        DpProduceProcess dpProduceProcess = dpProduceProcessMapper.findById(produceProcessId);
        FtyProcess process = ftyProcessMapper.findById(dpProduceProcess.getProcessId());
        try {
            // Nothing happens and false is returned when the product has no open task.
            Task task = WorkFlowAdapter.getInstance().findWorkFlowTaskByProcessInstanceId(pdProductInfo.getInstanceId());
            if (task != null) {
                Map<String, Object> variables = WorkFlowAdapter.getInstance().getVariables(task.getId());
                if (variables == null) {
                    variables = Maps.newHashMap();
                }
                variables.put("message", "N");
                //保存维修站
                saveRepairStation(pdProductInfo, process, produceProcessId, userId);

                WorkFlowAdapter.getInstance().completeTaskByTaskId(task, variables);
                // The status set by saveRepairStation is then overridden: "0" when the step's
                // process code equals the configured first.process.code, otherwise "2".
                flag = true;
                //当前工序为第一道工序时状态重置为0
                if (dpProduceProcess.getProcessCode().equals(ConfigHelper.getValue("first.process.code"))) {
                    pdProductInfo.setStatus("0");
                } else {
                    //不合格的状态变为2
                    pdProductInfo.setStatus("2");
                }

                // Saves the status chosen above; the repair record was already written before the
                // task was completed.
                pdProductInfoMapper.update(pdProductInfo);
            }
        } catch (Exception e) {
            log.error("", e);
            throw new DubboProviderException(e);
        }
        return flag;

    }

    /**
     * 点击合格按钮流转到指定工序
     *
     * @param repairStationId
     * @param userId
     * @param message
     * @param dpProduceProcess
     * @return
     * @throws DubboProviderException
     */
    public boolean completeTaskToProcess(String repairStationId, String userId, String message,
                                         DpProduceProcess dpProduceProcess) throws DubboProviderException {
        // Resumes a repaired product: the caller's message becomes the routing variable, a passing
        // log ("1") is saved for the given process, the repair record gets status "1", and the
        // product gets status "4". Nothing happens if the product has no open task.
        boolean flag = false;
        DpRepairStation repairStation = dpRepairStationMapper.findById(repairStationId);
        PdProductInfo pdProductInfo = pdProductInfoMapper.findById(repairStation.getPdProductInfoId());
        try {

            Task task = WorkFlowAdapter.getInstance().findWorkFlowTaskByProcessInstanceId(pdProductInfo.getInstanceId());
            if (task != null) {
                Map<String, Object> variables = WorkFlowAdapter.getInstance().getVariables(task.getId());
                if (variables == null) {
                    variables = Maps.newHashMap();
                }
                variables.put("message", message);
                /**
                 * 保存工序生产记录，结果为合格
                 */
                saveDpProductInfoLog(pdProductInfo, dpProduceProcess.getId(), "1", userId, new Date());
                //维修站记录状态置为1
                repairStation.setStatus("1");
                // The repair record is closed before the task is completed, so the repair station
                // no longer shows it as open once the product moves on.
                dpRepairStationMapper.update(repairStation);
                WorkFlowAdapter.getInstance().completeTaskByTaskId(task, variables);
                flag = true;
                pdProductInfo.setStatus("4");
                pdProductInfoMapper.update(pdProductInfo);
            }

        } catch (Exception e) {
            log.error("", e);
            throw new DubboProviderException(e);
        }
        return flag;
    }

    /**
     * Builds a two-group tree for the route designer: basic plugins from RouteBasePluginUtil and
     * the project's process plugins, both with empty icons at group level.
     */
    public List<Node> getRouteProcesses(String projectId) {

        List<Node> nodes = Lists.newArrayList();
        Node base = new Node();
        base.setName("基础插件");
        base.setIcon("");
        base.setChildren(getBaseChildren());
        nodes.add(base);

        Node process = new Node();
        process.setName("工序插件");
        process.setIcon("");
        process.setChildren(getProcessChildren(projectId));
        nodes.add(process);

        return nodes;
    }

    /**
     * Returns the isSuccess value of the first log row for this product and produce process, or
     * "2" when there is none, so "2" stands apart from the values logged for a step.
     */
    public String getProduceProcessStatus(String productInfoId, String produceProcessId) {

        Map<String, Object> map = Maps.newHashMap();
        map.put("pdProductInfoId", productInfoId);
        map.put("produceProcessId", produceProcessId);

        List<DpProductInfoLog> infoLogs = dpProductInfoLogMapper.findByMap(map);
        if (infoLogs != null && !infoLogs.isEmpty()) {
            return infoLogs.get(0).getIsSuccess();
        }
        return "2";
    }

    /**
     * Turns each process row of the project into a tree node. Each row is tagged with the
     * configured process.plugin.class before becoming the node's data.
     */
    private List<Node> getProcessChildren(String projectId) {

        List<Node> nodes = Lists.newArrayList();
        List<Map<String, Object>> processes = dpRoutesMapper.getProcesses(projectId);
        if (processes != null && !processes.isEmpty()) {

            processes.forEach(process -> {

                process.put("class", ConfigHelper.getValue("process.plugin.class"));
                Node node = new Node();
                node.setId(process.get("id"));
                node.setName(process.get("name"));
                // The icon column arrives as bytes and becomes a String with the platform default
                // charset. It is removed from the map so the node data carries no raw bytes.
                node.setIcon(process.get("icon") == null ? "" : new String((byte[]) process.get("icon")));
                process.remove("icon");
                node.setData(process);
                nodes.add(node);
            });
        }
        return nodes;
    }

    /**
     * Adds only base plugins whose isShow() is true; an empty or missing plugin list gives an
     * empty child list.
     */
    private List<Node> getBaseChildren() {

        List<Node> nodes = Lists.newArrayList();
        RouteBasePluginUtil.BasePluginNodes pluginNodes = RouteBasePluginUtil.getBasePluginNodes();
        if (pluginNodes != null && pluginNodes.getNodes() != null && !pluginNodes.getNodes().isEmpty()) {

            pluginNodes.getNodes().stream().filter(basePluginNode -> basePluginNode.isShow()).forEach(basePluginNode -> {

                Node node = new Node();
                node.setId(basePluginNode.getId());
                node.setName(basePluginNode.getName());
                node.setIcon(basePluginNode.getIcon());
                nodes.add(node);
            });
        }
        return nodes;
    }

    //根据工单Id获取工艺路线
    public DpRoutes getWfCode(String workOrderId) {
        // Returns the first route matching the work order, or null when none matches.
        DpRoutes dpRoutes = null;
        Map<String, Object> map = Maps.newHashMap();
        map.put("workOrderId", workOrderId);
        List<DpRoutes> dpRoutesList = dpRoutesMapper.findByMap(map);
        if (dpRoutesList.size() > 0 && dpRoutesList != null) {
            dpRoutes = dpRoutesList.get(0);
        }
        return dpRoutes;
    }

    //获取工单批次号
    public String getWorkOrderBatchNum(String workOrderId) {
        // Resolves the batch through the work order's own id, taking the batch number of the batch
        // found for it.
        String workOrderBatchNum = null;
        PdWorkOrder pdWorkOrder = pdWorkOrderMapper.findById(workOrderId);
        workOrderBatchNum = pdWorkOrderBatchMapper.findByWorkOrderId(pdWorkOrder.getId()).getBatchNum();
        return workOrderBatchNum;
    }

    /**
     * Returns the first product bound to the workflow instance, or null when none is.
     */
    public PdProductInfo getPdProductInfoByProcessInstanceId(String processInstanceId) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("instanceId", processInstanceId);
        PdProductInfo pdProductInfo = null;
        List<PdProductInfo> list = pdProductInfoMapper.findByMap(map);
        if (list.size() > 0) {
            pdProductInfo = list.get(0);
        }
        return pdProductInfo;
    }

    //保存生产记录
    public void saveDpProductInfoLog(PdProductInfo pdProductInfo, String produceProcessId, String isSuccess, String userId, Date startTime) {
        // Writes one production log row: process code and name come from the factory process, the
        // user name from the user table, startTime from the caller, and the end and create times
        // from now.
        DpProduceProcess dpProduceProcess = dpProduceProcessMapper.findById(produceProcessId);
        FtyProcess process = ftyProcessMapper.findById(dpProduceProcess.getProcessId());
        String processCode = process.getCode();
        User user = userMapper.findById(userId);
        String userName = user.getName();
        DpProductInfoLog dpProductInfoLog = new DpProductInfoLog();

        dpProductInfoLog.setId(IDGenerator.getID());
        dpProductInfoLog.setPdProductInfoId(pdProductInfo.getId());
        dpProductInfoLog.setDpLineId(pdProductInfo.getPdLineId());
        dpProductInfoLog.setPdId(pdProductInfo.getPdId());
        dpProductInfoLog.setWorkOrderId(pdProductInfo.getWorkOrderId());
        dpProductInfoLog.setProcessCode(processCode);
        dpProductInfoLog.setProcessName(process.getName());
        dpProductInfoLog.setProduceProcessId(produceProcessId);
        dpProductInfoLog.setWorkstationDeviceId(null);
        dpProductInfoLog.setIsSuccess(isSuccess);
        dpProductInfoLog.setCreateDate(new Date());
        dpProductInfoLog.setStartTime(startTime);
        dpProductInfoLog.setEndTime(new Date());
        dpProductInfoLog.setWorkOrderNum(pdProductInfo.getWorkOrderNum());
        dpProductInfoLog.setWorkOrderBatchNum(pdProductInfo.getWorkOrderBatchNum());
        dpProductInfoLog.setUserId(userId);
        dpProductInfoLog.setUserName(userName);

        dpProductInfoLogMapper.save(dpProductInfoLog);
    }

    //保存维修站信息
    private void saveRepairStation(PdProductInfo pdProductInfo, FtyProcess process, String produceProcessId, String userId) {
        // Creates an open repair record (status "0") from the product, its work order and batch,
        // the process code and the user; a missing user leaves the name empty.
        DpRepairStation dpRepairStation = new DpRepairStation();
        dpRepairStation.setId(IDGenerator.getID());
        dpRepairStation.setDpLineId(pdProductInfo.getPdLineId());
        dpRepairStation.setPdId(pdProductInfo.getPdId());
        PdWorkOrder workOrder = pdWorkOrderMapper.findById(pdProductInfo.getWorkOrderId());
        PdWorkOrderBatch workOrderBatch = pdWorkOrderBatchMapper.findByWorkOrderId(workOrder.getId());
        dpRepairStation.setWorkOrderBatchNum(workOrderBatch.getBatchNum());
        dpRepairStation.setWorkOrderId(workOrder.getId());
        dpRepairStation.setWorkOrderNum(workOrder.getWorkOrderNum());
        dpRepairStation.setProduceProcessId(produceProcessId);
        dpRepairStation.setProcessCode(process.getCode());
        dpRepairStation.setPdProductInfoId(pdProductInfo.getId());
        dpRepairStation.setUserId(userId);
        User user = userMapper.findById(userId);
        dpRepairStation.setUserName(user != null ? user.getName() : "");
        dpRepairStation.setStatus("0");
        dpRepairStation.setCreateDate(new Date());

        //不合格的状态为2
        pdProductInfo.setStatus("2");

        // The status "2" set above stays in memory only; callers must update the product
        // afterwards to save it.
        dpRepairStationMapper.save(dpRepairStation);
    }

    //校验上一道工序是否完成且合格
    private boolean lastProcessValidate(String pdProductInfoId, DpProduceProcess dpProduceProcess) {
        // Reads the most recent log for the previous produce process. No record means the step was
        // not done; an isSuccess of "0" means it failed, and either case returns false.
        boolean flag = true;
        Map<String, Object> query = Maps.newHashMap();
        query.put("pdProductInfoId", pdProductInfoId);
        query.put("produceProcessId", dpProduceProcess.getLastProduceProcessId());
        DpProductInfoLog productInfoLog = dpProductInfoLogMapper.findProcessRecentResultInfo(query);
        if (productInfoLog == null) {
            log.info("上道工序未完成!");
            flag = false;
        } else if (productInfoLog.getIsSuccess().equalsIgnoreCase("0")) {
            log.info("上道工序未成功!");
            flag = false;
        }

        return flag;
    }

    //自定义校验
    private boolean customValidate(String pdProductInfoId, String userId, DpProduceProcess dpProduceProcess) throws ScriptException {

        // Evaluates the process's custom-check Groovy script with the product, user and
        // produce-process ids in the request map, and casts the result to Boolean. A missing
        // function gives false.
        boolean flag = false;

        DpFunction function = dpFunctionMapper.findById(dpProduceProcess.getCustomCheckFnId());
        if (null != function) {
            Map<String, Object> map = Maps.newHashMap();
            map.put("pdProductInfoId", pdProductInfoId);
            map.put("userId", userId);
            map.put("produceProcessId", dpProduceProcess.getId());
            //使用groovy脚本执行，返回boolean类型值
            FunctionParameter parameter = new FunctionParameter();
            parameter.setRequestMap(map);
            flag = (Boolean) GroovyUtil.evalScript(function.getScript(), parameter);
        }

        return flag;
    }

    //校验时间间隔
    private boolean validateDate(String pdProductInfoId, DpProduceProcessDate dpProduceProcessDate, DpProduceProcess dpProduceProcess) throws ScriptException {
        //查询上一道工序最近的生产记录
        Map<String, Object> queryMap = Maps.newHashMap();
        // The elapsed time runs from the end of the previous step's latest log to now, in
        // milliseconds.
        queryMap.put("pdProductInfoId", pdProductInfoId);
        queryMap.put("produceProcessId", dpProduceProcess.getLastProduceProcessId());
        DpProductInfoLog lastProcessProductInfoLog = dpProductInfoLogMapper.findProcessRecentResultInfo(queryMap);
        //上一道工序结束时间
        Date startTime = lastProcessProductInfoLog.getEndTime();
        //当前工序开始时间
        Date now = new Date();
        //耗时
        Long spendTime = now.getTime() - startTime.getTime();
        //标准时间
        Long standard = getTime(dpProduceProcessDate);
        //执行比较
        //获取groovy脚本执行环境
        ScriptEngineManager manager = new ScriptEngineManager();
        // A Groovy engine from the standard javax.script lookup evaluates the comparison as plain
        // text.
        ScriptEngine scriptEngine = manager.getEngineByName("groovy");
        //解析用户输入的表达式
        String expression = spendTime + dpProduceProcessDate.getExpression() + standard;
        // The expression joins elapsed time, stored operator and standard time. For example 5000
        // ms elapsed, operator ">=" and a 3000 ms standard give "5000>=3000", which evaluates to
        // true.
        return (Boolean) scriptEngine.eval(expression);
    }

    //根据数值和单位换算成毫秒
    private Long getTime(DpProduceProcessDate dpProduceProcessDate) {
        // Converts the stored amount and unit to milliseconds: "h" multiplies by 3600000, "m" by
        // 60000, "s" by 1000. For example data "2" with "h" gives 7200000. Any other unit leaves
        // 0.
        Long time = 0L;
        int data = Integer.valueOf(dpProduceProcessDate.getData());
        String unit = dpProduceProcessDate.getUnit();
        if ("h".equals(unit)) {
            time = data * 60 * 60 * 1000L;
        }
        if ("m".equals(unit)) {
            time = data * 60 * 1000L;
        }
        if ("s".equals(unit)) {
            time = data * 1000L;
        }
        return time;
    }
}
