/*
 * Plugin action handler whose hooks before and after a workflow node only write a fixed marker
 * line to the log and to standard output; neither hook reads or changes the function parameter or
 * the Activiti execution.
 */
package com.lorvetro.control.workflow;

import com.lorvetro.common.function.FunctionParameter;

import org.activiti.engine.delegate.DelegateExecution;
import org.apache.log4j.Logger;

/**
 * 自动过程执行监听器
 *
 */
public class AutoPluginAction extends PluginActionHandler {
    /**
     * Bound to the parent handler's class, so these messages appear under that logger's category,
     * not this class's.
     */
    private static Logger log = Logger.getLogger(PluginActionHandler.class);

    @Override
    public void nodeRunBefore(FunctionParameter functionParameter, DelegateExecution activityContext) throws Exception {
        log.info("nodeRunBefore---------------AutoPluginAction--------------------");
        System.out.println("nodeRunBefore---------------AutoPluginAction--------------------");
    }

    @Override
    public void nodeRunAfter(FunctionParameter functionParameter, DelegateExecution activityContext) throws Exception {
        log.info("nodeRunAfter-----------------AutoPluginAction------------------");
        System.out.println("nodeRunAfter---------------nodeRunAfter--------------------");
    }

}
