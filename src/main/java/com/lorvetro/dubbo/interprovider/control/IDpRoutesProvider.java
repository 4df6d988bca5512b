/*
 * Provider contract for DpRoutes entities that also covers per-product workflow: deploying and
 * undeploying by ids, starting workflows for a serial number, querying node tasks, validating and
 * completing a product's task at a produce process, diverting to and returning from a repair
 * station, and reading route, status, batch and log data. Most calls are keyed by a
 * pdProductInfoId and a produceProcessId passed as strings.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.Exception.WorkFlowException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.common.framework.rest.view.Node;
import com.lorvetro.common.function.FunctionParameter;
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
import org.activiti.engine.task.Task;

public interface IDpRoutesProvider extends IBaseProvider<DpRoutes> {

    /**
     * Deploy and undeploy both take one ids string and return a boolean.
     */
    boolean updateDeployWorkFlow(String ids) throws DubboProviderException;

    boolean updateUnDeployWorkFlow(String ids) throws DubboProviderException;

    /**
     * Takes an SN string, a count num, a pdId and a workOrderId and returns a list, so one call
     * can yield several PdProductInfo records.
     */
    List<PdProductInfo> startWorkFlow(String SN, int num, String pdId, String workOrderId) throws DubboProviderException;

    /**
     * Selects by process definition id, task name and task definition key plus a string-keyed map,
     * and returns PdProductInfo records rather than task objects.
     */
    List<PdProductInfo> getNodeTaskList(String processDefinitionId, String taskName, String taskDefinitionKey, Map<String, Object> map) throws DubboProviderException;

    /**
     * Returns a single DpProductInfoLog for one product info id.
     */
    DpProductInfoLog getTask(String pdProductInfoId) throws DubboProviderException;

    /**
     * Declares no checked exception and answers a boolean for one product info id and one produce
     * process id.
     */
    boolean checkProductProcess(String pdProductInfoId, String produceProcessId);

    /**
     * preValidate and completeTask take the same three ids in the same order; completeTask adds
     * isSuccess as a String, not a boolean.
     */
    boolean preValidate(String pdProductInfoId, String userId, String produceProcessId) throws DubboProviderException;

    boolean completeTask(String pdProductInfoId, String userId, String produceProcessId, String isSuccess) throws DubboProviderException;

    /**
     * Takes a number string and an int count, the same shape as startWorkFlow's SN and num.
     */
    boolean checkStartWorkFlow(String number, int num) throws DubboProviderException;

    /**
     * Keyed by product info id, unlike completeTaskToProcess, which is keyed by repairStationId
     * and also takes a message and a full DpProduceProcess.
     */
    boolean completeTaskToRepairStation(String pdProductInfoId, String userId, String produceProcessId) throws DubboProviderException;

    boolean completeTaskToProcess(String repairStationId, String userId, String message, DpProduceProcess dpProduceProcess) throws DubboProviderException;

    /**
     * This method and every one after it declare no checked exception.
     */
    List<Node> getRouteProcesses(String projectId);

    String getProduceProcessStatus(String productInfoId, String produceProcessId);

    /**
     * Returns a whole DpRoutes for a work order id.
     */
    DpRoutes getWfCode(String workOrderId);

    String getWorkOrderBatchNum(String workOrderId);

    PdProductInfo getPdProductInfoByProcessInstanceId(String processInstanceId);

    /**
     * Returns nothing and takes the product as a full PdProductInfo plus isSuccess, userId and a
     * Date startTime.
     */
    void saveDpProductInfoLog(PdProductInfo pdProductInfo, String produceProcessId, String isSuccess, String userId, Date startTime);
}
