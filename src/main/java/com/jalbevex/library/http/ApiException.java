package com.jalbevex.library.http;

/**
 * A business error: the server answered with a code other than 200.
 */
public class ApiException extends RuntimeException {
    public HttpResult result;

    public ApiException(HttpResult result) {
        super(result.msg);
        this.result = result;
    }
}
