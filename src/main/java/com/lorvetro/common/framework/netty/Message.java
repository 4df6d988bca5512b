package com.lorvetro.common.framework.netty;

import java.io.Serializable;

/**
 * A message between the program and its agents: a type, an id and a text body. On the wire each
 * message is one line of JSON.
 */
public class Message implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Type {
        /** data from the program to an agent */
        MES2AGENT_DATA,
        /** a file from the program to an agent, the body holding its content in Base64 */
        MES2AGENT_FILE,
        /** data from an agent to the program */
        AGENT2MES_DATA,
        /** an agent's heartbeat */
        AGENT2MES_HEARTBEAT
    }

    private Type type;
    /**
     * sendFile gives each file message a new random UUID.
     */
    private String messageId;
    /**
     * Text only, so binary content such as a file goes Base64-encoded.
     */
    private String body;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
