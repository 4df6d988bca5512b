/*
 * Serves the workflow and task adapters through one static instance, an anonymous subclass. It
 * creates one WorkFlowAdapterImpl and one TaskAdapterImpl when the class loads.
 */
package com.lorvetro.control.activiti;

import com.lorvetro.control.activiti.impl.TaskAdapterImpl;
import com.lorvetro.control.activiti.impl.WorkFlowAdapterImpl;

/**
 * Hands out the workflow adapters; the instance is the Activiti one.
 */
public abstract class ActivitiAbstractFactory {
    private static final ActivitiAbstractFactory INSTANCE = new ActivitiAbstractFactory() {
        // Each getter returns this one object to every caller, never a new adapter, so all callers
        // share the same adapters.
        private final IWorkFlowAdapter workFlowAdapter = new WorkFlowAdapterImpl();
        private final ITaskAdapter taskAdapter = new TaskAdapterImpl();

        @Override
        public IWorkFlowAdapter getWorkFlowAdapter() {
            return workFlowAdapter;
        }

        @Override
        public ITaskAdapter getTaskAdapter() {
            return taskAdapter;
        }
    };

    public static ActivitiAbstractFactory getInstance() {
        return INSTANCE;
    }

    public abstract IWorkFlowAdapter getWorkFlowAdapter();

    public abstract ITaskAdapter getTaskAdapter();
}
