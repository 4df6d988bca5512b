/*
 * Gives callers one place to deploy workflows, start process instances, look up tasks and complete
 * them. Each call is passed to the workflow or task adapter returned by ActivitiAbstractFactory.
 * One instance is created lazily through getInstance and holds no state of its own. Methods that
 * wrap the call in try/catch log the failure and return null or false, so callers must check the
 * result. The other methods let the adapter's exception reach the caller.
 */
package com.lorvetro.control.utils;

import com.lorvetro.common.framework.Exception.WorkFlowException;
import com.lorvetro.control.activiti.ActivitiAbstractFactory;

import java.util.List;
import java.util.Map;

import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.apache.log4j.Logger;

public class WorkFlowAdapter {
    private static Logger log = Logger.getLogger(WorkFlowAdapter.class);

    private static WorkFlowAdapter instance;

    private WorkFlowAdapter() {
    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * saw null from building two instances.
     */
    public static WorkFlowAdapter getInstance() {
        if (instance == null) {
            synchronized (WorkFlowAdapter.class) {
                if (instance == null) {
                    instance = new WorkFlowAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * 流程部署
     * @param wfXml
     * @return
     * @throws Exception
     */
    public String deployWorkFlow(String wfXml,String wfName,String wfCode) throws Exception {
        // Stays null when deployment throws. The error is logged and not rethrown.
        String deployId = null;
        try {
            deployId = ActivitiAbstractFactory.getInstance().getWorkFlowAdapter().deploymentWorkFlow(wfXml,wfName,wfCode);
        } catch (Exception e) {
            log.error("流程部署失败！",e);
        }
        return deployId;
    }

    /**
     * 删除流程池里面的某个定义的流程
     * @param deploymentId
     * @return
     * @throws Exception
     */
    public boolean unDeployWorkFlowByDeploymentId(String deploymentId) throws Exception {
        // Unlike deployment, a failure here reaches the caller.
        return ActivitiAbstractFactory.getInstance().getWorkFlowAdapter().deleteWorkFlow(deploymentId);
    }

    /**
     * Removes by process key instead of by deployment id and returns the adapter's result
     * unchanged.
     */
    public boolean unDeployWorkFlowByCode(String key) throws Exception{
        return ActivitiAbstractFactory.getInstance().getWorkFlowAdapter().deleteWorkFlowForKey(key);
    }

    /**
     * 启动流程
     * @param wfCode
     * @param map
     * @return
     * @throws Exception
     */
    public String startWorkFlow(String wfCode, Map<String, Object> map) throws Exception {
        // Stays null when the start fails. That includes the adapter returning no instance,
        // because getId then throws inside the try.
        String instanceId = null;
        try {
            ProcessInstance processInstance = ActivitiAbstractFactory.getInstance().getWorkFlowAdapter().startWorkFlow(wfCode,map);
            instanceId = processInstance.getId();
        } catch (Exception e) {
            log.error("启动生产任务失败！", e);
        }
        return instanceId;
    }

    /**
     * 休要判断流程是否执行到这
     * @param processDefinitionId
     * @param taskName
     * @param taskDefinitionKey
     * @return
     * @throws Exception
     */
    public List<Task> getNodeTaskList(String processDefinitionId ,String taskName ,String taskDefinitionKey) throws Exception {
        // Null, not an empty list, when the lookup throws.
        List<Task> list = null;
        try {
            list = ActivitiAbstractFactory.getInstance().getTaskAdapter().findWorkFlowCurrentTaskList(processDefinitionId,taskName,taskDefinitionKey);
        } catch (Exception e) {
            log.error("获取当前节点下需要待办的任务失败！", e);
        }
        return list;
    }

    /**
     * 获取任务表的任务根据业务主键processInstanceId
     * @param processInstanceId
     * @return
     * @throws WorkFlowException
     */
    public Task findWorkFlowTaskByProcessInstanceId(String processInstanceId) throws WorkFlowException {
        return ActivitiAbstractFactory.getInstance().getTaskAdapter().findWorkFlowTaskByProcessInstanceId(processInstanceId);
    }

    /**
     * getVariables and setVariables pass straight through, so a WorkFlowException from the adapter
     * reaches the caller.
     */
    public Map<String,Object> getVariables(String taskId)throws WorkFlowException{
        return ActivitiAbstractFactory.getInstance().getWorkFlowAdapter().getVariables(taskId);
    }

    public void setVariables(String taskId, Map<String,Object> variables)throws WorkFlowException{
        ActivitiAbstractFactory.getInstance().getWorkFlowAdapter().setVariables(taskId,variables);
    }

    /**
     * 执行任务
     *
     * @param processInstanceId    业务主键
     * @param variables   流程变量
     * @return
     */
    public boolean completeTask(String processInstanceId,Map<String, Object> variables) throws WorkFlowException {
        // Two steps share one try: find the instance's current task, then complete it. A failure
        // in either step is logged and yields false, so false does not tell which step failed.
        boolean flag = false;
        try{
            Task task = this.findWorkFlowTaskByProcessInstanceId(processInstanceId);
            flag =ActivitiAbstractFactory.getInstance().getTaskAdapter().completeTask(task,variables);

        } catch (Exception e) {
            log.error("执行办理任务失败！", e);
        }
        return flag;
    }

    public boolean completeTaskByTaskId(Task task, Map<String, Object> variables) throws WorkFlowException {
        // Same as completeTask, but the task is already in hand, so there is no lookup step.
        boolean flag = false;
        try{
            flag =ActivitiAbstractFactory.getInstance().getTaskAdapter().completeTask(task,variables);

        } catch (Exception e) {
            log.error("执行办理任务失败！", e);
        }
        return flag;
    }

    /**获取下一步维修退回的节点信息
     * @param processInstanceId
     * @return
     * @throws Exception
     */
    public List<Map<String,Object>> getRepairStationNextTaskInfo(String processInstanceId) throws Exception {
        // Null when the adapter throws.
        List<Map<String,Object>> list = null;
        try{
            list = ActivitiAbstractFactory.getInstance().getTaskAdapter().getRepairStationNextTaskInfo(processInstanceId);

        } catch (Exception e) {
            log.error("获取维修站出口工序信息失败！", e);
        }
        return list;
    }
}
