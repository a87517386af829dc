package com.lanvaza.lib.track.upload;

import java.util.Map;

/**
 * Answer of the report server: {"code", "msg", "result"}; the device-info call also carries
 * "fpidFixed" at the top level (and its code for success is "100").
 */
public class TrackResponse<T> {
    public String code;
    public String msg;
    public T result;
    private String fpidFixed;

    public boolean isSuccess() {
        return "200".equals(code);
    }

    /**
     * The device's fingerprint id from the device-info call, from the top level or from result.
     */
    public String getFpidFixed() {
        if (fpidFixed != null) {
            return fpidFixed;
        }
        if (result instanceof Map) {
            Object value = ((Map<?, ?>) result).get("fpidFixed");
            return value == null ? null : value.toString();
        }
        return null;
    }

    @Override
    public String toString() {
        return "TrackResponse{code=" + code + ", msg=" + msg + ", result=" + result + "}";
    }
}
