/*
 * Wraps the Activiti engine from ActivitiBean.getProcessEngine to deploy BPMN XML, start instances
 * by key, delete deployments, check a key for running instances, and read or write task variables.
 * The engine is fetched anew on each call, and no state is kept besides the logger and the
 * resource suffix. Deployment failures become WorkFlowException, the delete methods log and return
 * false, and the remaining engine calls let exceptions propagate.
 */
package com.lorvetro.control.activiti.impl;

import com.lorvetro.common.framework.Exception.WorkFlowException;
import com.lorvetro.control.activiti.IWorkFlowAdapter;

import java.util.List;
import java.util.Map;

import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.repository.Deployment;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.runtime.ProcessInstance;
import org.apache.log4j.Logger;

public class WorkFlowAdapterImpl extends ActivitiBean implements IWorkFlowAdapter{
	private static Logger log = Logger.getLogger(WorkFlowAdapterImpl.class);
	/**
	 * Appended to the workflow code to name the deployed resource; Activiti parses resources with
	 * this ending as BPMN.
	 */
	private final String ACTIVITI_SUFFIX = ".bpmn20.xml";
	
	 /**
     * 构造函数
     */
    public WorkFlowAdapterImpl() {
    }

    /**
     * Deploys the XML as resource wfCode plus the suffix, named wfName; for example, code repair
     * gives repair.bpmn20.xml. Returns the deployment id, or throws WorkFlowException carrying the
     * name, key and cause.
     */
    @Override
    public String deploymentWorkFlow(String wfXml, String wfName, String wfCode) throws WorkFlowException {
        String deployId = "";
        try {
            Deployment deployment = getProcessEngine().getRepositoryService().createDeployment().
                    addString(wfCode + ACTIVITI_SUFFIX, wfXml).name(wfName).deploy();

            deployId = deployment.getId();
            log.info("流程名称：【" + wfName + "】 流程Key：【" + wfCode + "】部署成功！");
        } catch (Exception e) {
            throw new WorkFlowException("流程名称：【" + wfName + "】 流程Key：【" + wfCode + "】部署失败！", e);
        }
        return deployId;
    }

    @Override
    public ProcessInstance startWorkFlow(String key) {
    	return null;
    }

    @Override
    public ProcessInstance startWorkFlow(String key, Map<String, Object> variables) {
    	return getProcessEngine().getRuntimeService().startProcessInstanceByKey(key, variables);
    }

    /**
     * The cascading delete also removes the deployment's process instances and history; any
     * exception is logged and the method returns false.
     */
    @Override
    public boolean deleteWorkFlow(String deploymentId) {
		boolean flag = false;
		try {
			getProcessEngine().getRepositoryService().deleteDeployment(deploymentId, true);
			flag = true;
		} catch (Exception e) {
			log.error("删除流程失败！", e);
		}
		return flag;
	}

	/**
	 * Deletes the deployment of every definition version with this key. A key with no matching
	 * definitions still returns true, and the first failure ends the loop and returns false.
	 */
	@Override
	public boolean deleteWorkFlowForKey(String key) {
		boolean flag = false;
		try {
			List<ProcessDefinition> list = getProcessEngine().getRepositoryService().createProcessDefinitionQuery().processDefinitionKey(key).list();
			if (list != null && list.size() > 0) {
				for (ProcessDefinition pd : list) {
					String deploymentId = pd.getDeploymentId();
					getProcessEngine().getRepositoryService().deleteDeployment(deploymentId, true);
				}
			}
			flag = true;
		} catch (Exception e) {
			log.error("删除流程失败！", e);
		}
		return flag;
	}

	@Override
	public List<ProcessDefinition> getWorkFlowList() {
		return null;
	}

	@Override
	public ProcessDefinition lastVersionWorkFlow(String key) {
		return null;
	}

	@Override
	public void getWorkFlowStatus(String processInstanceId) {
	}

	/**
	 * Returns true when no instance of the caller's process key is still running; the finished ones
	 * are logged from their history records.
	 */
	@Override
	public boolean isEnd(String processDefinitionKey) {
		// Also true for a key that never had instances; the history loop below only logs and never
		// changes the result.
		boolean flag = true;
		// 按调用方的流程Key查询运行中的流程实例，不另行启动实例
		List<ProcessInstance> rpis = 
                getProcessEngine().getRuntimeService()
                   .createProcessInstanceQuery()
                   .processDefinitionKey(processDefinitionKey)
                   .list();
		if (rpis.isEmpty()) {
			for (HistoricProcessInstance hpi : getProcessEngine().getHistoryService()  //历史相关Service    
			               .createHistoricProcessInstanceQuery()  //创建历史流程实例查询      
			               .processDefinitionKey(processDefinitionKey)  //用流程Key查询    
			               .finished().list()) {
				log.info(hpi.getId() + "    " + hpi.getStartTime() + "   " 
				    + hpi.getEndTime() + "   " + hpi.getDurationInMillis());
			}
		} else {
			flag = false;
		}
		return flag;
	}

	/**
	 * Reads the single variable named variables and casts it to a map, so a value of another type
	 * throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> getVariables(String taskId) {
		TaskService taskService = getProcessEngine().getTaskService();
		return (Map<String, Object>) taskService.getVariable(taskId, "variables");
	}

	/**
	 * Stores each entry as its own task variable, so getVariables returns data only if this map
	 * has an entry named variables that holds a Map.
	 */
	@Override
	public void setVariables(String taskId, Map<String, Object> variables) {
		TaskService taskService = getProcessEngine().getTaskService();
		taskService.setVariables(taskId, variables);
	}
}
