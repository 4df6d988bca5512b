package com.lorvetro.common.framework.Exception;

/**
 * A provider's failure as its callers receive it over Dubbo: the cause travels as text only, since
 * its class need not exist at the caller.
 */
public class DubboProviderException extends Exception {
    private static final long serialVersionUID = 1L;

    public DubboProviderException(String message) {
        super(message);
    }

    /**
     * Keeps only the cause's text, "null" for a null cause, so callers need not have its class.
     */
    public DubboProviderException(Throwable cause) {
        super(String.valueOf(cause));
    }

    public DubboProviderException(String message, Throwable cause) {
        super(message);
    }
}
