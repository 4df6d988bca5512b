/*
 * Queries and completes Activiti tasks through the engine that getProcessEngine() returns. It also
 * works out which activities a process instance's current task can move to. Every method wraps any
 * exception in a WorkFlowException with its own message, so callers deal with one checked type.
 * getRepairStationNextTaskInfo builds on findWorkFlowTaskByProcessInstanceId and uses only the
 * first task that query returns.
 */
package com.lorvetro.control.activiti.impl;

import com.lorvetro.common.framework.Exception.WorkFlowException;
import com.lorvetro.control.activiti.ITaskAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.impl.RepositoryServiceImpl;
import org.activiti.engine.impl.persistence.entity.ProcessDefinitionEntity;
import org.activiti.engine.impl.pvm.PvmTransition;
import org.activiti.engine.impl.pvm.process.ActivityImpl;
import org.activiti.engine.task.Task;
import org.activiti.engine.task.TaskQuery;

/**
 * Task operations on the Activiti engine of the Spring context.
 */
public class TaskAdapterImpl extends ActivitiBean implements ITaskAdapter {

    /**
     * Each null argument leaves its filter off, so passing all three as null runs the query with
     * no filter at all.
     */
    @Override
    public List<Task> findWorkFlowCurrentTaskList(String processDefinitionId, String taskName, String taskDefinitionKey)
            throws WorkFlowException {
        try {
            TaskQuery query = getProcessEngine().getTaskService().createTaskQuery();
            if (processDefinitionId != null) {
                query.processDefinitionId(processDefinitionId);
            }
            if (taskName != null) {
                query.taskName(taskName);
            }
            if (taskDefinitionKey != null) {
                query.taskDefinitionKey(taskDefinitionKey);
            }
            return query.list();
        } catch (Exception e) {
            throw new WorkFlowException("当前任务查询失败！", e);
        }
    }

    @Override
    public List<Task> findWorkFlowTaskList(String taskId) throws WorkFlowException {
        try {
            // A task id matches at most one task, so the list holds zero or one entries.
            return getProcessEngine().getTaskService().createTaskQuery().taskId(taskId).list();
        } catch (Exception e) {
            throw new WorkFlowException("任务查询失败！", e);
        }
    }

    @Override
    public Task findWorkFlowTaskByProcessInstanceId(String processInstanceId) throws WorkFlowException {
        try {
            List<Task> tasks = getProcessEngine().getTaskService().createTaskQuery()
                    .processInstanceId(processInstanceId).list();
            // An instance with parallel branches can have several open tasks; only the first in
            // the query's order is returned. The result is null when the instance has no open
            // task.
            return tasks.isEmpty() ? null : tasks.get(0);
        } catch (Exception e) {
            throw new WorkFlowException("任务查询失败！", e);
        }
    }

    @Override
    public boolean completeTask(Task task, Map<String, Object> workFlowVariables) throws WorkFlowException {
        try {
            // The engine receives the variables with the completion and moves the instance on. A
            // null task fails on getId and surfaces as a WorkFlowException.
            getProcessEngine().getTaskService().complete(task.getId(), workFlowVariables);
            // Never returns false: any failure leaves through the exception instead.
            return true;
        } catch (Exception e) {
            throw new WorkFlowException("任务办理失败！", e);
        }
    }

    /**
     * The activities that the current task of the process instance leads to, one map each with
     * its "id" and "name".
     */
    @Override
    public List<Map<String, Object>> getRepairStationNextTaskInfo(String processInstanceId) throws WorkFlowException {
        try {
            Task task = findWorkFlowTaskByProcessInstanceId(processInstanceId);
            List<Map<String, Object>> result = new ArrayList<>();
            // No open task means no next activities, so an empty list, not null, is returned.
            if (task == null) {
                return result;
            }
            // The deployed definition entity is reached through the implementation class of the
            // repository service. It holds the parsed process graph, which the public
            // ProcessDefinition does not expose.
            ProcessDefinitionEntity definition = (ProcessDefinitionEntity) ((RepositoryServiceImpl) getProcessEngine()
                    .getRepositoryService()).getDeployedProcessDefinition(task.getProcessDefinitionId());
            // The task's definition key is the id of its activity in that graph.
            ActivityImpl activity = definition.findActivity(task.getTaskDefinitionKey());
            // Each outgoing transition gives one map, and no condition on it is evaluated. For
            // example, a task with flows to an approve node and a reject node yields two maps, in
            // the order the transitions are held.
            for (PvmTransition transition : activity.getOutgoingTransitions()) {
                Map<String, Object> next = new HashMap<>();
                next.put("id", transition.getDestination().getId());
                // The name comes from the activity's parsed properties and is null when the
                // element has none.
                next.put("name", transition.getDestination().getProperty("name"));
                result.add(next);
            }
            return result;
        } catch (Exception e) {
            throw new WorkFlowException("下一节点查询失败！", e);
        }
    }
}
