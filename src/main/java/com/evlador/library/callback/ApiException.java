package com.evlador.library.callback;

/**
 * A failed request or check: the server's (or the app's own) error code and a message fit to show.
 */
public class ApiException extends RuntimeException {

    public final int code;
    public final String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
