/*
 * A checked exception that carries a message together with the cause it wraps.
 */
package com.lorvetro.common.framework.Exception;

public class WorkFlowException extends Exception {
    private static final long serialVersionUID = 1L;

    public WorkFlowException(String message, Throwable cause) {
        super(message, cause);
    }
}
