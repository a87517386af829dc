package com.lanvaza.vn.commonres.network;

import android.text.TextUtils;

import com.lanvaza.vn.commonres.AppConstants;
import com.lanvaza.vn.commonres.utils.SuperProductCache;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.prefs.UserSession;
import app.session.SessionHelper;
import app.sign.SignUtil;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * What every request to the loan server carries:
 * - the params given by setParams (the language, "en_NG") as headers, as WebFragment sends them;
 * - in a JSON object body, the common params: the session's mid and userNo, the app's clientId and
 *   version, the install channel (each only when the body does not already hold it; the server
 *   knows the user by mid or userNo), then "sign" = SignUtil.addSign(body, key) over the whole body,
 *   key = the loan-market login key for "superProduct":"true" bodies, else the session's static
 *   key ("" before login). Multipart bodies are signed by their sender (api.ImageUploader).
 */
public class CommonInterceptor implements Interceptor {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void setParams(Map<String, String> params) {
        this.params.clear();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        RequestBody body = request.body();
        MediaType type = body == null ? null : body.contentType();
        if ("POST".equals(request.method()) && type != null && "json".equalsIgnoreCase(type.subtype())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String signed = signBody(buffer.readUtf8());
            if (signed != null) {
                builder.post(RequestBody.create(signed, type));
            }
        }
        return chain.proceed(builder.build());
    }

    /** The body with the session fields and its sign, or null when it is not a JSON object. */
    static String signBody(String json) {
        JSONObject body;
        try {
            body = new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
        try {
            putIfAbsent(body, "mid", SessionHelper.INSTANCE.getDeviceId());
            putIfAbsent(body, "userNo", SessionHelper.INSTANCE.getSessionKey());
            putIfAbsent(body, "clientId", AppConstants.clientId);
            putIfAbsent(body, "version", AppConstants.version);
            putIfAbsent(body, "channel", UserSession.getChannel());
            body.remove("sign");
            String key = "true".equals(body.optString("superProduct"))
                    ? SuperProductCache.getLoginStaticKey()
                    : SessionHelper.INSTANCE.getToken();
            // signed as the server will read it: the text that is sent, less "sign"
            String sign = SignUtil.addSign(SignUtil.parseJsonObject(body.toString()), key == null ? "" : key);
            body.put("sign", sign);
            return body.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    private static void putIfAbsent(JSONObject body, String name, String value) throws JSONException {
        if (!TextUtils.isEmpty(value) && !body.has(name)) {
            body.put(name, value);
        }
    }
}
