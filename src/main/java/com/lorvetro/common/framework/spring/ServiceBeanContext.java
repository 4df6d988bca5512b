package com.lorvetro.common.framework.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Holds the Spring application context so that code outside Spring can look beans up by name.
 */
public class ServiceBeanContext implements ApplicationContextAware {
    private static final ServiceBeanContext INSTANCE = new ServiceBeanContext();

    /**
     * Static, so the instance Spring creates fills the same field that the getInstance() instance
     * reads.
     */
    private static ApplicationContext context;

    public static ServiceBeanContext getInstance() {
        return INSTANCE;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    public Object getBean(String name) {
        // Fails with a NullPointerException before Spring has set the context.
        return context.getBean(name);
    }
}
