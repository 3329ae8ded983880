package com.jalbevex.library.http;

/**
 * Server envelope: code 200 means success and data holds the answer.
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;
}
