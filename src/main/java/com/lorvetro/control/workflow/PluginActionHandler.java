/*
 * Base for Activiti service-task delegates. execute copies the execution's variables into the
 * request map of a new FunctionParameter. It then runs nodeRunBefore and nodeRunAfter in that
 * order on the same object, so the first can leave data for the second.
 */
package com.lorvetro.control.workflow;

import com.lorvetro.common.function.FunctionParameter;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

/**
 * 流程节点插件：Activiti 执行服务节点时调用，先后运行 nodeRunBefore 与 nodeRunAfter
 */
public abstract class PluginActionHandler implements JavaDelegate {

    @Override
    public void execute(DelegateExecution execution) throws Exception {
        FunctionParameter functionParameter = new FunctionParameter();
        // putAll copies the entries, so later changes to the request map do not reach the process
        // variables unless a subclass writes them through the execution.
        functionParameter.getRequestMap().putAll(execution.getVariables());
        nodeRunBefore(functionParameter, execution);
        // If nodeRunBefore throws, nodeRunAfter is skipped and the exception propagates to the
        // engine.
        nodeRunAfter(functionParameter, execution);
    }

    public abstract void nodeRunBefore(FunctionParameter functionParameter, DelegateExecution activityContext) throws Exception;

    public abstract void nodeRunAfter(FunctionParameter functionParameter, DelegateExecution activityContext) throws Exception;
}
