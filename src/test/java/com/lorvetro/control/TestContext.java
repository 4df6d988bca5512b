package com.lorvetro.control;

import java.io.IOException;
import java.net.ServerSocket;

import org.apache.dubbo.config.ReferenceConfig;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The program's Spring context from its own XML, started once for all tests of the JVM, on free
 * ports; settings may be overridden with -Dkey=value as for the program.
 */
public final class TestContext {
    /**
     * One context shared by every test class in the JVM; get is synchronized so concurrent first
     * calls build it only once.
     */
    private static ClassPathXmlApplicationContext context;

    private TestContext() {
    }

    public static synchronized ClassPathXmlApplicationContext get() {
        if (context == null) {
            com.lorvetro.stubs.LogServers.start();
            // Set before the context is built, as it reads these properties while starting.
            System.setProperty("dubbo.port", String.valueOf(freePort()));
            System.setProperty("agent.server.port", String.valueOf(freePort()));
            // Only a default; a value given with -D is kept.
            System.setProperty("ldap.load.data.quartz", System.getProperty("ldap.load.data.quartz", "0 0 2 1 1 ? 2099"));
            com.lorvetro.stubs.LdapStub.start();
            context = new ClassPathXmlApplicationContext(System.getProperty("spring.config.location", "classpath:applicationContext.xml"));
        }
        return context;
    }

    @SuppressWarnings("unchecked")
    public static <T> T bean(String name) {
        return (T) get().getBean(name);
    }

    /** A Dubbo consumer of the interface, connected straight to the program's port. */
    public static <T> T consumer(Class<T> type) {
        get();
        // A new reference on each call, pointed at the URL directly, with no registry lookup.
        ReferenceConfig<T> reference = new ReferenceConfig<>();
        reference.setInterface(type);
        reference.setUrl("dubbo://127.0.0.1:" + System.getProperty("dubbo.port") + "?serialization=fastjson2");
        reference.setTimeout(30000);
        return reference.get();
    }

    public static int freePort() {
        // Port 0 lets the OS choose a free port, which is read and then released.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
