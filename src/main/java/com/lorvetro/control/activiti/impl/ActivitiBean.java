/*
 * Static lookups fetch the Activiti process engine and its repository and runtime services by bean
 * name from the ServiceBeanContext singleton. Subclasses such as WorkFlowAdapterImpl reach engine
 * services through getProcessEngine. Each lookup logs any failure and returns null rather than
 * throwing.
 */
package com.lorvetro.control.activiti.impl;

import com.lorvetro.common.framework.spring.ServiceBeanContext;

import org.activiti.engine.ProcessEngine;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActivitiBean {
	private static final Logger log = LoggerFactory.getLogger(ActivitiBean.class);
	
	/**
	 * Null on any failure, including a bean that is not a ProcessEngine, because the cast sits
	 * inside the try.
	 */
	public static ProcessEngine getProcessEngine() {
		ProcessEngine processEngine = null ;
		try {
			ServiceBeanContext context = ServiceBeanContext.getInstance();
			processEngine = (ProcessEngine) context.getBean("processEngine");
		} catch (Exception e) {
			log.error("ProcessEngine初始化失败！", e);
		}
		return processEngine;
		
		
	}
	
	/**
	 * Same pattern, for the bean named repositoryService.
	 */
	public static RepositoryService getRepositoryService(){
		RepositoryService repositoryService = null ;
		try {
			ServiceBeanContext context = ServiceBeanContext.getInstance();
			repositoryService = (RepositoryService) context.getBean("repositoryService");
		} catch (Exception e) {
			log.error("RepositoryService初始化失败！", e);
		}
		return repositoryService;
	}
	
	public static RuntimeService getRuntimeService(){
		RuntimeService runtimeService = null ;
		try {
			ServiceBeanContext context = ServiceBeanContext.getInstance();
			runtimeService = (RuntimeService) context.getBean("runtimeService");
		} catch (Exception e) {
			log.error("RuntimeService初始化失败！", e);
		}
		return runtimeService;
	}
	
}
