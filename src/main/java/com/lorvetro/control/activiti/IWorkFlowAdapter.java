/*
 * Declares the workflow operations other code calls against Activiti: deploying a definition from
 * XML text with a name and code, starting instances by key with or without variables, deleting,
 * listing and looking up definitions, and reading or writing a task's variables. Only deployment
 * and the two variable methods declare WorkFlowException.
 */
package com.lorvetro.control.activiti;

import com.lorvetro.common.framework.Exception.WorkFlowException;

import java.util.List;
import java.util.Map;

import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.runtime.ProcessInstance;

/**
 * Activiti deployment, process and variable operations.
 */
public interface IWorkFlowAdapter {

    String deploymentWorkFlow(String wfXml, String wfName, String wfCode) throws WorkFlowException;

    ProcessInstance startWorkFlow(String key);

    ProcessInstance startWorkFlow(String key, Map<String, Object> variables);

    boolean deleteWorkFlow(String deploymentId);

    boolean deleteWorkFlowForKey(String key);

    List<ProcessDefinition> getWorkFlowList();

    ProcessDefinition lastVersionWorkFlow(String key);

    void getWorkFlowStatus(String processInstanceId);

    boolean isEnd(String processDefinitionKey);

    Map<String, Object> getVariables(String taskId) throws WorkFlowException;

    void setVariables(String taskId, Map<String, Object> variables) throws WorkFlowException;
}
