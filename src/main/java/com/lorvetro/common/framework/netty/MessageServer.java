/*
 * Runs a Netty TCP server for agents in which each UTF-8 text line holds one fastjson-encoded
 * Message. Every connected channel joins a shared ChannelGroup, which broadcasts and file sends
 * iterate over; the group forgets a channel once it closes. New connections and incoming messages
 * reach the listener together with the agent's IP address. start binds the port, and stop
 * disconnects the agents before shutting down the event loops.
 */
package com.lorvetro.common.framework.netty;

import com.alibaba.fastjson.JSON;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The TCP server the agents connect to: one JSON {@link Message} a line, both ways.
 */
public class MessageServer {
    private static final Logger log = LoggerFactory.getLogger(MessageServer.class);
    /**
     * 64 MiB per line leaves room for Base64 file bodies. A longer incoming line makes the decoder
     * raise an error, and the handler then closes that connection.
     */
    private static final int MAX_LINE = 64 * 1024 * 1024;

    private final ChannelGroup channels = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private final BiConsumer<String, Message> listener;
    private EventLoopGroup boss;
    private EventLoopGroup workers;

    /**
     * @param listener told of every connection (with a null message) and every message, with the
     *                 agent's address
     */
    public MessageServer(BiConsumer<String, Message> listener) {
        this.listener = listener;
    }

    public void start(int port) throws InterruptedException {
        // One boss thread accepts connections; the worker group uses Netty's default thread count.
        boss = new NioEventLoopGroup(1);
        workers = new NioEventLoopGroup();
        new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // Order matters: the line decoder cuts frames at line ends and strips
                        // them, then the string decoder turns each frame into the String that
                        // Handler receives. The encoder acts only on outgoing strings.
                        ch.pipeline().addLast(new LineBasedFrameDecoder(MAX_LINE),
                                new StringDecoder(StandardCharsets.UTF_8), new StringEncoder(StandardCharsets.UTF_8),
                                new Handler());
                    }
                }).bind(port).sync();
        log.info("agent server listening on {}", port);
    }

    public void stop() {
        // awaitUninterruptibly blocks until every agent connection has closed, before the loops
        // shut down.
        channels.close().awaitUninterruptibly();
        // boss is null when start never ran, and then there is nothing to shut down.
        if (boss != null) {
            boss.shutdownGracefully();
            workers.shutdownGracefully();
        }
    }

    public void sendToAll(Message message) {
        // The trailing newline ends the frame for the agent's line reader. With no agents
        // connected, nothing is sent.
        channels.writeAndFlush(JSON.toJSONString(message) + "\n");
    }

    /** Sends the file's content to the agents at the given addresses, to all when none is given. */
    public void sendFile(String path, String[] agents) {
        try {
            Message message = new Message();
            message.setType(Message.Type.MES2AGENT_FILE);
            message.setMessageId(UUID.randomUUID().toString());
            // The whole file is read into memory, and Base64 makes the body about four thirds of
            // the file's size.
            message.setBody(Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(path))));
            String line = JSON.toJSONString(message) + "\n";
            List<String> targets = Arrays.asList(agents == null ? new String[0] : agents);
            for (Channel channel : channels) {
                if (targets.isEmpty() || targets.contains(address(channel))) {
                    channel.writeAndFlush(line);
                }
            }
        } catch (IOException e) {
            log.error("file {} not sent", path, e);
        }
    }

    private static String address(Channel channel) {
        // Only the IP is used, without the port, so several agents on one host share an address
        // and all receive a file targeted at it.
        return ((InetSocketAddress) channel.remoteAddress()).getAddress().getHostAddress();
    }

    private class Handler extends SimpleChannelInboundHandler<String> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            channels.add(ctx.channel());
            // A null message tells the listener that a new agent has connected.
            listener.accept(address(ctx.channel()), null);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String line) {
            // Each line is parsed on its own. Malformed JSON throws, which lands in
            // exceptionCaught and drops the agent.
            listener.accept(address(ctx.channel()), JSON.parseObject(line, Message.class));
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            // Any pipeline error closes the connection, and the channel group then drops the
            // channel.
            log.warn("agent {} dropped", address(ctx.channel()), cause);
            ctx.close();
        }
    }
}
