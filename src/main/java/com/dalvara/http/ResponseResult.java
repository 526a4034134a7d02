package com.dalvara.http;

/**
 * Reply envelope of code, message and payload; only code 1 counts as success, and the constructor
 * leaves the payload null.
 */
public class ResponseResult<T> {
    private int code;
    private String msg;
    private T result;

    public ResponseResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return code == 1;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
