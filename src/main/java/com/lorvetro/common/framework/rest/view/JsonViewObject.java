/*
 * Carries a call's result as a success flag, a content payload, a message and a separate status
 * string. The pack methods set the first three in one step and return the same object, so a result
 * can be built and returned in one expression.
 */
package com.lorvetro.common.framework.rest.view;

import java.io.Serializable;

/**
 * The answer pack of a call: whether it succeeded, its content and a message.
 */
public class JsonViewObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean success;
    private Object content;
    private String message;
    /**
     * The pack methods leave status untouched; it changes only through setStatus.
     */
    private String status;

    /**
     * The message stays null on this shorter form.
     */
    public JsonViewObject successPack(Object content) {
        return successPack(content, null);
    }

    public JsonViewObject successPack(Object content, String message) {
        this.success = true;
        this.content = content;
        this.message = message;
        return this;
    }

    /**
     * A failure can still carry content alongside its message.
     */
    public JsonViewObject failPack(Object content, String message) {
        this.success = false;
        this.content = content;
        this.message = message;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getContent() {
        return content;
    }

    public String getMessage() {
        return message;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
