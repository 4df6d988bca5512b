package com.lorvetro.control.utils;

import com.lorvetro.common.framework.spring.ServiceBeanContext;
import com.lorvetro.control.mapper.AgentMapper;
import com.lorvetro.entity.control.Agent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Keeps the agents' on-line status: an agent that talks is set on line by its address, one silent
 * for longer than the allowed delay is set off line.
 */
public class AgentUtil {
    private static Logger log = Logger.getLogger(AgentUtil.class);

    public static final String ONLINE = "1";
    public static final String OFFLINE = "0";

    /** the last time each on-line agent was heard, by address */
    private static final Map<String, Long> LAST_HEARD = new ConcurrentHashMap<>();

    private AgentUtil() {
    }

    /** Records that the agent at the address talked, and sets it on line if it was not. */
    public static void heartbeat(String ip) {
        // put returns null only when the address was not tracked, at its first beat or after being
        // set off line. So the status is written once per change, not on every beat.
        if (LAST_HEARD.put(ip, System.currentTimeMillis()) == null) {
            updateStatus(ip, ONLINE);
        }
    }

    /** Starts the thread that sets off line each agent silent for longer than maxDelay ms. */
    public static void startAgentMonitor(long maxDelay) {
        Thread monitor = new Thread("agent-monitor") {
            @Override
            public void run() {
                while (!isInterrupted()) {
                    long now = System.currentTimeMillis();
                    LAST_HEARD.forEach((ip, heard) -> {
                        // The two-argument remove succeeds only if no newer beat replaced the
                        // time. An agent heard meanwhile stays on line.
                        if (now - heard > maxDelay && LAST_HEARD.remove(ip, heard)) {
                            updateStatus(ip, OFFLINE);
                        }
                    });
                    try {
                        Thread.sleep(Math.max(100, maxDelay / 4));
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        // The daemon thread does not keep the JVM alive.
        monitor.setDaemon(true);
        monitor.start();
    }

    /**
     * Errors are logged, not thrown, so neither the monitor thread nor the heartbeat caller stops.
     */
    private static void updateStatus(String ip, String status) {
        try {
            Agent agent = new Agent();
            agent.setIp(ip);
            agent.setStatus(status);
            ((AgentMapper) ServiceBeanContext.getInstance().getBean("agentMapper")).updateStatusByIp(agent);
        } catch (Exception e) {
            log.error("agent " + ip + " status not saved", e);
        }
    }
}
