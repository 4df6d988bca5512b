package com.lorvetro.control.activiti;

import com.lorvetro.common.framework.Exception.WorkFlowException;

import java.util.List;
import java.util.Map;

import org.activiti.engine.task.Task;

/**
 * Activiti task operations; every method reports engine problems through WorkFlowException rather
 * than unchecked engine exceptions.
 */
public interface ITaskAdapter {
    /**
     * 获取当前流程所有任务节点
     * @param processDefinitionId 流程定义ID
     * @param taskName 任务节点名称
     * @param taskDefinitionKey 任务节点KEY
     * @return 工作流
     * @throws WorkFlowException 工作流异常
     */
    List<Task> findWorkFlowCurrentTaskList(String processDefinitionId, String taskName, String taskDefinitionKey) throws WorkFlowException;

    /**
     * 获取当前流程所有任务节点
     * @param taskId 节点ID
     * @return 工作流
     * @throws WorkFlowException 工作流异常
     */
    List<Task> findWorkFlowTaskList(String taskId) throws WorkFlowException;

    /**
     * 根据流程实例ID获取其下的TASK
     * @param processInstanceId 流程实例ID
     */
    Task findWorkFlowTaskByProcessInstanceId(String processInstanceId) throws WorkFlowException;
    /**
     * 执行当前工作流
     *
     * @param task 当前任务
     * @param workFlowVariables 工作流命令
     * @return 流转是否情况
     */
    boolean completeTask(Task task, Map<String, Object> workFlowVariables) throws WorkFlowException;

    /**
     * 获取下一流程节点
     * @param processInstanceId 流程实例ID
     */
    List<Map<String, Object>> getRepairStationNextTaskInfo(String processInstanceId) throws WorkFlowException;

}
