/*
 * Checks the agent connection end to end, with a plain socket standing in for the agent. A fresh
 * agent record is saved as offline and the monitor is started. The socket then sends one
 * newline-ended JSON heartbeat, and the test polls until the record reads online. Data and file
 * messages pushed by the server are each read back as one JSON line. After that the socket stays
 * silent, and the record must turn offline again; awaitStatus bounds every one of these waits.
 */
package com.lorvetro.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.lorvetro.common.framework.netty.Message;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.AgentMapper;
import com.lorvetro.control.utils.AgentUtil;
import com.lorvetro.control.utils.NettyServer;
import com.lorvetro.entity.control.Agent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.Test;

public class AgentServerTest {

    @Test
    public void agentGoesOnLineGetsMessagesAndFilesAndGoesOffLineWhenSilent() throws Exception {
        AgentMapper agentMapper = TestContext.bean("agentMapper");
        Agent agent = new Agent();
        agent.setId(IDGenerator.getID());
        agent.setIp("127.0.0.1");
        agent.setStatus(AgentUtil.OFFLINE);
        agentMapper.save(agent);
        // Started only after the agent row is saved. The final offline check depends on this
        // monitor noticing the silent connection within awaitStatus's window of about 10 s.
        AgentUtil.startAgentMonitor(1500);

        // Integer.parseInt throws NumberFormatException if agent.server.port is not set.
        try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(System.getProperty("agent.server.port")))) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = socket.getOutputStream();
            Message heartbeat = new Message();
            heartbeat.setType(Message.Type.AGENT2MES_HEARTBEAT);
            // Each message ends with a newline, so every readLine below receives exactly one JSON
            // object.
            out.write((JSON.toJSONString(heartbeat) + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            // The data and file sends below go out only after the record reads online.
            awaitStatus(agentMapper, agent.getId(), AgentUtil.ONLINE);

            Message message = new Message();
            message.setType(Message.Type.MES2AGENT_DATA);
            message.setMessageId("m1");
            message.setBody("第一条数据");
            NettyServer.getInstance().getServer().sendToAll(message);
            // No socket timeout is set, so readLine blocks forever if the server never delivers
            // the message.
            Message received = JSON.parseObject(in.readLine(), Message.class);
            assertEquals("m1", received.getMessageId());
            assertEquals("第一条数据", received.getBody());

            byte[] content = new byte[100000];
            // The fixed seed 7 makes the 100000 bytes the same on every run. The body must come
            // back as the Base64 form of exactly these bytes.
            new java.util.Random(7).nextBytes(content);
            Path file = Files.createTempFile("agent", ".bin");
            Files.write(file, content);
            NettyServer.getInstance().getServer().sendFile(file.toString(), new String[] {"127.0.0.1"});
            Message fileMessage = JSON.parseObject(in.readLine(), Message.class);
            assertEquals(Message.Type.MES2AGENT_FILE, fileMessage.getType());
            assertArrayEquals(content, Base64.getDecoder().decode(fileMessage.getBody()));

            // No more heartbeats are sent, so this waits for the monitor to mark the agent offline
            // while the socket is still open.
            awaitStatus(agentMapper, agent.getId(), AgentUtil.OFFLINE);
        }
    }

    /**
     * Polls up to 100 times at 100 ms intervals and stops early on a match, so the longest wait is
     * about 10 s. The final assertion then fails with the last status seen.
     */
    private static void awaitStatus(AgentMapper agentMapper, String id, String status) throws InterruptedException {
        for (int i = 0; i < 100 && !status.equals(agentMapper.findById(id).getStatus()); i++) {
            Thread.sleep(100);
        }
        assertEquals(status, agentMapper.findById(id).getStatus());
    }
}
