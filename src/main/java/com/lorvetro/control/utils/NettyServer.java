package com.lorvetro.control.utils;

import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.framework.netty.MessageServer;

/**
 * The agents' server of the program, on the port of agent.server.port; every message an agent
 * sends counts as its heartbeat.
 */
public class NettyServer {
    private static final NettyServer INSTANCE = new NettyServer();

    /**
     * Any message, whatever its content, refreshes the sender's heartbeat by its address.
     */
    private final MessageServer server = new MessageServer((address, message) -> AgentUtil.heartbeat(address));

    public static NettyServer getInstance() {
        return INSTANCE;
    }

    public void start() {
        try {
            // A missing or non-numeric port fails with NumberFormatException, which is not caught
            // here.
            server.start(Integer.parseInt(ConfigHelper.getValue("agent.server.port")));
        } catch (InterruptedException e) {
            // The interrupt flag is restored before failing so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("agent server not started", e);
        }
    }

    public MessageServer getServer() {
        return server;
    }
}
