package com.lorvetro.common.main;

import com.lorvetro.common.framework.config.ConfigHelper;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.springframework.web.context.ContextLoaderListener;

/**
 * Starts the program in an embedded Jetty: one context on jetty.port whose Spring listener loads
 * the Spring XML of spring.config.location.
 */
public class DeveloperStartJetty {
    private static final DeveloperStartJetty INSTANCE = new DeveloperStartJetty();

    public static DeveloperStartJetty getInstance() {
        return INSTANCE;
    }

    /** Starts Jetty and waits until it stops. */
    public void startJetty() throws Exception {
        // jetty.port must be set in config.properties or as a system property, else parseInt
        // fails.
        Server server = new Server(Integer.parseInt(ConfigHelper.getValue("jetty.port")));
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/");
        // ContextLoaderListener reads this parameter to find the Spring XML and loads the context
        // when Jetty starts.
        context.setInitParameter("contextConfigLocation", ConfigHelper.getValue("spring.config.location"));
        context.addEventListener(new ContextLoaderListener());
        server.setHandler(context);
        // Stops Jetty when the JVM shuts down.
        server.setStopAtShutdown(true);
        server.start();
        server.join();
    }
}
