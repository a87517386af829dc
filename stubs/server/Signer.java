package server;

/*
 * Stand-in for the app's loan server (not available): the signing and encryption rules, written
 * to match what the app computes and checks.
 *
 * - Response sign (app: ProductJsonInterceptor -> SignUtil.verifySignInternal):
 *   md5Hex("200" + values(result) + key), key = the user's staticKey (SessionHelper.getToken()),
 *   or the loan-market login's staticKey for bodies with "superProduct":"true", or "" before login.
 * - Request / URL sign (app: SignUtil.addSign, createClientSignV4, StringUtils.buildSignedUrl):
 *   md5Hex(md5Hex(values(params without "sign") + key) + salt), salt = SignSecret.salt().
 * - values(...) is SignUtil.concatMapValues / concatFirstMapValues over the JSON as the app's
 *   org.json reads it (numbers without '.', 'e' become Integer/Long, others Double).
 * - AES (app: AesCipherUtils.decrypt with "YOUR_AES_KEY_16B"): AES/CBC/PKCS5Padding, IV
 *   "1234561234567890", Base64.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Signer {
    /** The key ProductJsonInterceptor decrypts with. */
    public static final String AES_KEY = "YOUR_AES_KEY_16B";
    public static final String AES_IV = "1234561234567890";
    /** What app.sign.SignSecret.salt() returns. */
    public static final String SALT = "tcredit";

    public static String md5Hex(String s) {
        return md5Hex(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5Hex(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sign the app expects on a code-200 answer whose result is this JSON text. */
    public String responseSign(String resultJson, String key) {
        return md5Hex("200" + values(resultJson) + (key == null ? "" : key));
    }

    /** The sign the app puts on a request body or a signed URL (sign key left out). */
    public String requestSign(JsonObject params, String key) {
        JsonObject copy = params.deepCopy();
        copy.remove("sign");
        return md5Hex(md5Hex(values(copy.toString()) + (key == null ? "" : key)) + SALT);
    }

    /** Flat string map (query parameters), as createClientSignV4 signs it. */
    public String urlSign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(e.getKey()) || e.getValue() == null) continue;
            sb.append(e.getValue());
        }
        sb.append(key == null ? "" : key);
        return md5Hex(md5Hex(sb.toString()) + SALT);
    }

    // ---------------------------------------------------------------- values, as SignUtil reads

    /** SignUtil's value string for a JSON text: object -> concatMapValues, array -> first map. */
    public static String values(String json) {
        if (json == null) return "";
        String t = json.trim();
        try {
            JsonElement el = JsonParser.parseString(t);
            if (el.isJsonObject()) return concatMapValues(toTreeMap(el.getAsJsonObject()));
            if (el.isJsonArray()) return concatFirstMapValues(toObjectList(el.getAsJsonArray()));
        } catch (Exception e) {
            // the app's parser fails the same way; its value string is then "" too
        }
        return "";
    }

    /** org.json number reading: integers as Integer/Long, the rest as Double. */
    static Object number(String text) {
        if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
            try {
                long v = Long.parseLong(text);
                if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) return (int) v;
                return v;
            } catch (NumberFormatException ignored) {
                // falls through to double
            }
        }
        return Double.valueOf(text);
    }

    static Object scalar(JsonPrimitive p) {
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return number(p.getAsNumber().toString());
        return p.getAsString();
    }

    static TreeMap<String, Object> toTreeMap(JsonObject o) {
        TreeMap<String, Object> map = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                map.put(e.getKey(), null);
            } else if (v.isJsonPrimitive()) {
                map.put(e.getKey(), scalar(v.getAsJsonPrimitive()));
            } else if (v.isJsonObject()) {
                map.put(e.getKey(), toTreeMap(v.getAsJsonObject()));
            } else {
                JsonArray a = v.getAsJsonArray();
                if (a.size() == 0) {
                    map.put(e.getKey(), null);
                } else if (a.get(0).isJsonPrimitive()) {
                    List<Object> list = new ArrayList<>();
                    for (JsonElement x : a) list.add(x.isJsonNull() ? "null" : stringOf(x));
                    map.put(e.getKey(), list);
                } else {
                    map.put(e.getKey(), toObjectList(a));
                }
            }
        }
        return map;
    }

    private static String stringOf(JsonElement x) {
        if (x.isJsonPrimitive()) return String.valueOf(scalar(x.getAsJsonPrimitive()));
        return x.toString();
    }

    static List<Object> toObjectList(JsonArray a) {
        List<Object> list = new ArrayList<>();
        for (JsonElement x : a) {
            if (!x.isJsonObject()) throw new IllegalArgumentException("array of non-objects");
            list.add(toTreeMap(x.getAsJsonObject()));
        }
        return list;
    }

    static boolean isNullOrCollection(Object o) {
        return o == null || o instanceof List || o instanceof Map;
    }

    /** SignUtil.concatMapValues, step for step. */
    @SuppressWarnings("unchecked")
    static String concatMapValues(TreeMap<String, Object> map) {
        TreeMap<String, String> merged = new TreeMap<>();
        String plain = "";
        boolean nested = false;
        for (String key : map.keySet()) {
            Object v = map.get(key);
            if (v != null && !(v instanceof ArrayList)) {
                if (!(v instanceof TreeMap)) {
                    plain = plain + v;
                    merged.put(key, v.toString());
                    continue;
                }
                TreeMap<String, Object> inner = (TreeMap<String, Object>) v;
                for (String name : inner.keySet()) {
                    if (isNullOrCollection(inner.get(name))) continue;
                    plain = plain + inner.get(name);
                    merged.put(name, "" + inner.get(name));
                }
            } else {
                if (!(v instanceof ArrayList)) continue;
                List<Object> list = (List<Object>) v;
                if (list.isEmpty()) continue;
                Object first = list.get(0);
                if (!(first instanceof Map)) continue;
                Map<String, Object> fm = (Map<String, Object>) first;
                for (String k : fm.keySet()) {
                    if (isNullOrCollection(fm.get(k))) continue;
                    merged.put(k, fm.get(k).toString());
                }
            }
            nested = true;
        }
        if (nested) {
            StringBuilder sb = new StringBuilder();
            for (Iterator<String> it = merged.keySet().iterator(); it.hasNext(); ) sb.append(merged.get(it.next()));
            plain = sb.toString();
        }
        return plain;
    }

    /** SignUtil.concatFirstMapValues. */
    @SuppressWarnings("unchecked")
    static String concatFirstMapValues(List<Object> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            TreeMap<String, Object> first = (TreeMap<String, Object>) list.get(0);
            for (String k : first.keySet()) {
                Object v = first.get(k);
                if (!(v instanceof ArrayList) && v != null) sb.append(v);
            }
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- AES

    public static String aesEncrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encrypts a JSON object/array text so that the app decrypts it. ProductJsonInterceptor only
     * decrypts a result that org.json's JSONTokener cannot read, and that tokener reads any bare
     * word (almost every Base64 text) as a string; a text starting with '/' is the exception. So
     * the JSON is re-spaced after its first character (insignificant whitespace, same values,
     * same sign) until the Base64 starts with '/'.
     */
    public static String encryptForApp(String json) {
        String body = json.substring(1);
        char open = json.charAt(0);
        char[] ws = {' ', '\t', '\n', '\r'};
        for (int len = 0; len <= 8; len++) {
            int combos = 1 << (2 * len);
            for (int n = 0; n < combos; n++) {
                StringBuilder sb = new StringBuilder().append(open);
                for (int i = 0, m = n; i < len; i++, m >>= 2) sb.append(ws[m & 3]);
                String cipher = aesEncrypt(sb.append(body).toString());
                if (cipher.charAt(0) == '/') return cipher;
            }
        }
        return aesEncrypt(json);
    }
}
