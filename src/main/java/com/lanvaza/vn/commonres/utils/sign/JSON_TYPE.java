/*
 * Classifies a text by the first JSON value it parses: getJSONType gives OBJECT or ARRAY for
 * those, and ERROR for null, blank or unparseable text or any other top-level value.
 */
package com.lanvaza.vn.commonres.utils.sign;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/** What a JSON text holds at its top level. */
public enum JSON_TYPE {
    JSON_TYPE_OBJECT,
    JSON_TYPE_ARRAY,
    JSON_TYPE_ERROR;

    public static JSON_TYPE getJSONType(String text) {
        if (text == null || text.trim().isEmpty()) {
            return JSON_TYPE_ERROR;
        }
        try {
            // Only the first value is read, so text after it is not checked.
            Object value = new JSONTokener(text).nextValue();
            if (value instanceof JSONObject) {
                return JSON_TYPE_OBJECT;
            }
            if (value instanceof JSONArray) {
                return JSON_TYPE_ARRAY;
            }
        } catch (Exception e) {
            // not JSON
        }
        return JSON_TYPE_ERROR;
    }
}
