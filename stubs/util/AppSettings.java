// Stand-in for the advance.ai liveness SDK 2.x (not served here): the SDK's JSON helpers.
package util;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettings {
    private static final Gson GSON = new Gson();

    private AppSettings() {
    }

    public static Object fromJson(String json, Class<?> type) {
        return GSON.fromJson(json, type);
    }

    public static JSONObject toJson(Map map) {
        JSONObject object = new JSONObject();
        if (map != null) {
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                putSafely(object, String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return object;
    }

    /** True when text parses as a JSON object. */
    public static boolean isJson(String text) {
        if (text == null) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static void putSafely(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
            // a NaN or infinite number: left out
        }
    }
}
