package com.lanvaza.vn.commonres.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.analytics.EventManager;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports server calls that fail on the way (no connection, timeout: code "-1") or come back with
 * an HTTP error status, as the analytics event "network_error" {path, code, msg}. The call itself
 * goes on unchanged.
 */
public class ReportInterceptor implements Interceptor {
    public static final String EVENT = "network_error";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            report(request, "-1", e.toString());
            throw e;
        }
        if (!response.isSuccessful()) {
            report(request, String.valueOf(response.code()), response.message());
        }
        return response;
    }

    private static void report(Request request, String code, String message) {
        try {
            Map params = new HashMap();
            params.put("path", request.url().encodedPath());
            params.put("code", code);
            params.put("msg", message == null ? "" : message);
            EventManager.trackEventWithCommonParams(EVENT, params);
        } catch (RuntimeException e) {
            // reporting never breaks the call
        }
    }
}
