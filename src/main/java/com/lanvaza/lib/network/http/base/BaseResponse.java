package com.lanvaza.lib.network.http.base;

import java.io.Serializable;

/**
 * The loan server's answer envelope: {"code": "200", "msg": ..., "result": ..., "sign": ...}.
 * Code "200" is success; anything else (e.g. "201" when ProductJsonInterceptor finds a bad sign)
 * is a failure whose text is msg.
 */
public class BaseResponse<T> implements Serializable {
    public static final String CODE_SUCCESS = "200";

    private String code;
    private String msg;
    private T result;
    private String sign;

    public BaseResponse() {
    }

    public BaseResponse(String code, String msg, T result) {
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    /** The same value as getResult(). */
    public T getData() {
        return result;
    }

    public String getSign() {
        return sign;
    }

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }

    /** The text to show for a failure: msg, or the code when msg is empty. */
    public String getErrorMessage() {
        return msg == null || msg.isEmpty() ? code : msg;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg=" + msg + ", result=" + result + "}";
    }
}
