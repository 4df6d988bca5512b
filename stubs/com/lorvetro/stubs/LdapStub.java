package com.lorvetro.stubs;

import com.lorvetro.common.framework.config.ConfigHelper;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.net.InetAddress;
import java.net.URI;

/**
 * Stand-in for the company's AD domain controller: UnboundID's in-memory directory server on the
 * host/port of ldap.url, base DN ldap.root, bind ldap.user / ldap.user.passwd, loaded from
 * ldap.ldif beside this file (AD-like attributes, so schema checking is off).
 */
public final class LdapStub {
    private static InMemoryDirectoryServer server;

    private LdapStub() {
    }

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            URI url = URI.create(ConfigHelper.getValue("ldap.url"));
            InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(ConfigHelper.getValue("ldap.root"));
            config.addAdditionalBindCredentials(ConfigHelper.getValue("ldap.user"), ConfigHelper.getValue("ldap.user.passwd"));
            // Schema checking is off, so entries with any attributes are accepted, unlike a domain
            // controller, which enforces its schema.
            config.setSchema(null);
            config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName(url.getHost()), url.getPort(), null));
            InMemoryDirectoryServer s = new InMemoryDirectoryServer(config);
            s.importFromLDIF(true, "stubs/com/lorvetro/stubs/ldap.ldif");
            s.startListening();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("LDAP stand-in not started", e);
        }
    }

    /** Closes every client's connection, as a domain controller does when it restarts. */
    public static synchronized void dropConnections() {
        server.closeAllConnections(true);
    }

    /** Starts the directory and keeps it up until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("LDAP stand-in listening on " + ConfigHelper.getValue("ldap.url"));
        Thread.currentThread().join();
    }
}
