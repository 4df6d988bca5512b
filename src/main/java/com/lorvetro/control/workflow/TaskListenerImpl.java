/*
 * Activiti task listener that, for each task event it is notified of, only writes a fixed marker
 * line to the log and to standard output; the delegate task is never read.
 */
package com.lorvetro.control.workflow;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.TaskListener;
import org.apache.log4j.Logger;

public class TaskListenerImpl implements TaskListener {
    private static Logger log = Logger.getLogger(TaskListenerImpl.class);

    @Override
    public void notify(DelegateTask delegateTask) {
        log.info("TaskListener-----------------TaskListenerImpl------------------");
        System.out.println("TaskListener-----------------TaskListenerImpl------------------");
    }
}
