/*
 * A checked exception carrying a message and its cause, thrown by JobTool.
 */
package com.lorvetro.common.framework.Exception;

public class JobException extends Exception {
    private static final long serialVersionUID = 1L;

    public JobException(String message, Throwable cause) {
        super(message, cause);
    }
}
