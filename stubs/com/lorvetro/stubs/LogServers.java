package com.lorvetro.stubs;

import com.lorvetro.common.framework.config.ConfigHelper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import kafka.server.KafkaConfig;
import kafka.server.KafkaServer;
import org.apache.kafka.common.utils.Time;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.env.Environment;
import org.elasticsearch.node.Node;
import org.elasticsearch.transport.Netty4Plugin;
import scala.Option;

/**
 * Stand-in for the log servers: the real Elasticsearch 5.6 node (transport only, netty4) on
 * es.addresses and the real Kafka broker with its ZooKeeper on log.kafka.url, all in this JVM on
 * loopback, with their data in a new temporary folder.
 */
public final class LogServers {
    private static boolean started;

    private LogServers() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        // the node's own asserts fail on this kernel's cgroup files (surefire runs with -ea), and it
        // sets its loggers' levels through log4j2's core, not the slf4j bridge
        LogServers.class.getClassLoader().setPackageAssertionStatus("org.elasticsearch", false);
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.core.impl.Log4jContextFactory");
        try {
            File dir = Files.createTempDirectory("lorvetro-logs").toFile();
            ServerCnxnFactory zk = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 100);
            zk.startup(new ZooKeeperServer(new File(dir, "zk"), new File(dir, "zk"), 500));
            Properties props = new Properties();
            props.put("zookeeper.connect", "127.0.0.1:" + zk.getLocalPort());
            props.put("listeners", "PLAINTEXT://" + ConfigHelper.getValue("log.kafka.url").split(",")[0]);
            props.put("log.dirs", new File(dir, "kafka").getPath());
            // With one broker, offsets replication must be 1, since Kafka's default of 3 leaves
            // consumer groups without an offsets topic; rebalances then also skip Kafka's initial
            // delay.
            props.put("offsets.topic.replication.factor", "1");
            props.put("group.initial.rebalance.delay.ms", "0");
            new KafkaServer(KafkaConfig.fromProps(props), Time.SYSTEM, Option.empty(), false).startup();

            String[] es = ConfigHelper.getValue("es.addresses").split(",")[0].split(":");
            Settings settings = Settings.builder().put("cluster.name", ConfigHelper.getValue("es.cluster.name"))
                    .put("path.home", new File(dir, "es").getPath()).put("transport.type", "netty4")
                    .put("http.enabled", false).put("discovery.type", "single-node")
                    .put("network.host", es[0]).put("transport.tcp.port", es[1]).build();
            new Node(new Environment(settings), List.of(Netty4Plugin.class)) {
            }.start();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("log servers not started", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }
}
