/*
 * Holds liveness results in static fields shared by every caller. addEntry queues StringPair
 * entries, and buildResultJson turns the queue into a JSON array of objects, then empties it.
 * setDataArrays replaces the face and eye arrays from lists, and clearAll resets every field.
 */
package face.v2liveness;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LivenessDataStore {
    public static CopyOnWriteArrayList pendingResults = new CopyOnWriteArrayList();
    public static JSONArray resultJson = new JSONArray();
    public static JSONArray faceData = new JSONArray();
    public static JSONArray leftEyeData = new JSONArray();
    public static JSONArray rightEyeData = new JSONArray();

    public static void buildResultJson() {
        // A fresh array is built on each call, so getResultJson returns only the entries from the
        // latest build.
        resultJson = new JSONArray();
        try {
            int size = pendingResults.size();
            for (int i = 0; i < size; i++) {
                // The size is read once, and each index is checked again against the live list so
                // a shorter list skips the remaining indices.
                if (i < pendingResults.size()) {
                    StringPair pair = (StringPair) pendingResults.get(i);
                    if (pair != null) {
                        try {
                            JSONObject entry = new JSONObject();
                            // putOpt adds nothing for a null value, so a pair with a null key or
                            // category yields an object without that field.
                            entry.putOpt("warnCode", pair.key);
                            entry.putOpt("base64FileString", pair.category);
                            resultJson.put(entry);
                        } catch (JSONException e) {
                        }
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            // The queue is emptied even when building throws, so entries that failed to convert
            // are dropped rather than kept.
            pendingResults.clear();
        }
    }

    public static void clearAll() {
        pendingResults.clear();
        resultJson = new JSONArray();
        faceData = new JSONArray();
        leftEyeData = new JSONArray();
        rightEyeData = new JSONArray();
    }

    public static void addEntry(StringPair pair) {
        pendingResults.add(pair);
    }

    /**
     * A null list leaves its array as it was, while a non-null list replaces it. If copying throws
     * partway, the new array keeps the elements copied so far.
     */
    public static void setDataArrays(ArrayList list1, ArrayList list2, ArrayList list3) {
        int i;
        if (list1 != null) {
            try {
                faceData = new JSONArray();
                for (i = 0; i < list1.size(); i++) {
                    faceData.put(list1.get(i));
                }
            } catch (Exception ignored) {
            }
        }

        if (list2 != null) {
            try {
                leftEyeData = new JSONArray();
                for (i = 0; i < list2.size(); i++) {
                    leftEyeData.put(list2.get(i));
                }
            } catch (Exception ignored) {
            }
        }

        if (list3 != null) {
            try {
                rightEyeData = new JSONArray();
                for (i = 0; i < list3.size(); i++) {
                    rightEyeData.put(list3.get(i));
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static JSONArray getResultJson() {
        return resultJson;
    }

}
