package com.yang.base.bean;

/**
 * The server's envelope: {"code": "200", "msg": "...", "data": ...}. Code "200" is success; any
 * other code is a failure whose msg is shown to the user.
 */
public class BaseBean<T> {

    public static final String SUCCESS_CODE = "200";

    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
