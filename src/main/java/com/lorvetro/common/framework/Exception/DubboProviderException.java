package com.lorvetro.common.framework.Exception;

public class DubboProviderException extends Exception {
    private static final long serialVersionUID = 1L;

    public DubboProviderException(String message) {
        super(message);
    }

    public DubboProviderException(Throwable cause) {
        super(cause);
    }

    public DubboProviderException(String message, Throwable cause) {
        super(message, cause);
    }
}
