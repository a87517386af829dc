/*
 * Builds and checks request signatures by flattening a payload's JSON into a key-ordered string of
 * values and hashing it. Payloads are serialised with Gson, parsed into TreeMaps and lists by
 * parseJsonObject and its list helpers, then reduced to one string by concatMapValues or
 * concatFirstMapValues. When the native switch and the session flag are both on, each public entry
 * point also computes the native result, returns it, and updates two shared counters sent through
 * reportSignEvent. When the native switch is on, the static initialiser loads the native library
 * as the class initialises.
 */
package app.sign;

import com.lanvaza.lib.jni.NativeMain;
import com.lanvaza.lib.jni.NativeSign;
import com.lanvaza.vn.commonres.AppConstants;
import com.lanvaza.vn.commonres.utils.Logger;
import com.lanvaza.vn.commonres.utils.StringUtils;
import com.lanvaza.vn.commonres.utils.sign.JSON_TYPE;
import com.google.gson.Gson;

import app.analytics.EventManager;
import app.session.SessionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SignUtil {
    /**
     * Counts calls that computed both Java and native results, across addSign, verifySign and
     * createClientSignV4; reported as "sum".
     */
    public static AtomicInteger totalSignCount = new AtomicInteger(0);
    /**
     * Counts those calls where both results agreed; reported as "sam".
     */
    public static AtomicInteger matchedSignCount = new AtomicInteger(0);

    /**
     * Uses a TreeMap so keys iterate in sorted order, which gives the concatenation methods a
     * stable signing string; nested objects recurse.
     */
    public static TreeMap parseJsonObject(String str) throws JSONException {
        TreeMap treeMap = new TreeMap();
        try {
            JSONObject jsonObject = new JSONObject(str);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);
                // Strings are stored before the null test below, so the literal string "null"
                // stays a string.
                if (value instanceof String) {
                    treeMap.put(key, value);
                    continue;
                }
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    // An empty array maps to null, so concatMapValues later skips the key.
                    if (array != null && array.length() > 0) {
                        // Only the first element decides the element type, so a mixed array is
                        // converted wholly as maps or wholly as strings.
                        Object first = array.get(0);
                        // arrays of objects become lists of maps, arrays of primitives lists of strings
                        if (!(first instanceof String) && !(first instanceof Long)
                                && !(first instanceof Integer) && !(first instanceof Boolean)
                                && !(first instanceof Double) && !(first instanceof Float)
                                && !(first instanceof Short)) {
                            treeMap.put(key, parseObjectList(value.toString()));
                            continue;
                        }
                        treeMap.put(key, parseStringList(value.toString()));
                        continue;
                    }
                    treeMap.put(key, null);
                    continue;
                }
                if (value instanceof JSONObject) {
                    treeMap.put(key, parseJsonObject(value.toString()));
                    continue;
                }
                // JSON null has the text "null" and is stored as Java null; numbers and booleans
                // fall through keeping their types.
                if (value != null && "null".equals(value.toString().toLowerCase())) {
                    treeMap.put(key, null);
                    continue;
                }
                treeMap.put(key, value);
            }
            return treeMap;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public static List parseStringList(String str) throws JSONException {
        List arrayList = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayList.add(jsonArray.getString(i));
            }
            return arrayList;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            throw e;
        }
    }

    static {
        // Runs once at class initialisation, only with the native switch on: loads the library,
        // fetches the cipher for the configured key, and reports empty params with zero counts.
        if (AppConstants.jniEnabled) {
            NativeMain.loadNativeLibrary();

            String sign = NativeSign.getCipherFromJNI(AppConstants.cipherKey);
            reportSignEvent("getCipherFromJNI", "", "-", "-", 0, 0);
        }
    }

    /**
     * Each element is read as text and parsed by parseJsonObject, giving one TreeMap per element
     * in array order; errors are logged and rethrown.
     */
    public static List parseObjectList(String str) throws JSONException {
        List arrayList = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayList.add(parseJsonObject(jsonArray.getString(i)));
            }
            return arrayList;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            throw e;
        }
    }

    /**
     * Any exception, including from the native call, yields an empty string.
     */
    public static String addSign(Object obj, String str) {
        try {
            String addSignWithJNI;
            if (AppConstants.jniEnabled && SessionHelper.INSTANCE.isJniSignOpen()) {
                // compute both signatures, report whether they agree, and use the native one
                String addSignInternal = addSignInternal(obj, str);
                addSignWithJNI = NativeSign.addSignWithJNI(obj, str);
                // The native value is returned even when the two differ; only a match is counted.
                if (addSignInternal.equals(addSignWithJNI)) {
                    matchedSignCount.incrementAndGet();
                }
                totalSignCount.incrementAndGet();
                reportSignEvent("addSign", obj, addSignInternal, addSignWithJNI, totalSignCount.get(), matchedSignCount.get());
            } else {
                addSignWithJNI = addSignInternal(obj, str);
            }
            return addSignWithJNI;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Appends values in sorted key order, skipping nulls and any type but String, Boolean and the
     * numeric wrappers, so nested maps and lists add nothing; str is appended only for a non-null
     * map.
     */
    public static String createClientSignV4Internal(TreeMap map, String str) {
        StringBuffer stringBuffer = new StringBuffer();
        if (map != null) {
            for (String key : (Set<String>) map.keySet()) {
                Object obj = map.get(key);
                if (obj != null) {
                    if (obj instanceof String) {
                        stringBuffer.append((String) obj);
                    } else if (obj instanceof Boolean) {
                        stringBuffer.append(obj.toString());
                    } else if (obj instanceof Integer) {
                        stringBuffer.append(String.valueOf(obj));
                    } else if (obj instanceof Double) {
                        stringBuffer.append(String.valueOf(obj));
                    } else if (obj instanceof Float) {
                        stringBuffer.append(String.valueOf(obj));
                    } else if (obj instanceof Long) {
                        stringBuffer.append(String.valueOf(obj));
                    } else if (obj instanceof Short) {
                        stringBuffer.append(String.valueOf(obj));
                    }
                }
            }
            stringBuffer.append(str);
        }
        // The inner hash is joined with SignSecret.salt() and hashed again; e.g. map {b=2, a="x"}
        // with str "k" gives text "x2k".
        return SignSecret.hash(SignSecret.hash(stringBuffer.toString()) + SignSecret.salt());
    }

    /**
     * A JSON object contributes concatMapValues of its map, an array only its first element's
     * values; other JSON gives empty content without str. A null obj or any exception returns an
     * empty string.
     */
    public static String addSignInternal(Object obj, String str) {
        if (obj != null) {
            try {
                String toJson = new Gson().toJson(obj);
                String content;
                if (JSON_TYPE.JSON_TYPE_OBJECT == JSON_TYPE.getJSONType(toJson)) {
                    content = concatMapValues(parseJsonObject(toJson)).concat(str);
                } else if (JSON_TYPE.JSON_TYPE_ARRAY == JSON_TYPE.getJSONType(toJson)) {
                    content = concatFirstMapValues(parseObjectList(toJson)).concat(str);
                } else {
                    content = "";
                }
                // Example: {"b":"2","a":"1"} with str "k" gives content "12k", then
                // md5Hex(md5Hex("12k") + salt).
                return Md5Util.md5Hex(Md5Util.md5Hex(content).concat(SignSecret.salt()));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * The native verdict wins when both run, and the report carries "-" for both signatures;
     * exceptions return false.
     */
    public static boolean verifySign(Object obj, String str, String str2) {
        try {
            boolean checkSignWithJNI;
            if (AppConstants.jniEnabled && SessionHelper.INSTANCE.isJniSignOpen()) {
                boolean verifySignInternal = verifySignInternal(obj, str, str2);
                checkSignWithJNI = NativeSign.checkSignWithJNI(obj, str, str2);
                if (checkSignWithJNI == verifySignInternal) {
                    matchedSignCount.incrementAndGet();
                }
                totalSignCount.incrementAndGet();
                reportSignEvent("checkSign", obj, "-", "-", totalSignCount.get(), matchedSignCount.get());
            } else {
                checkSignWithJNI = verifySignInternal(obj, str, str2);
            }
            return checkSignWithJNI;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike addSign there is no try/catch, so exceptions from either path reach the caller.
     */
    public static String createClientSignV4(TreeMap map, String str) {
        if (AppConstants.jniEnabled && SessionHelper.INSTANCE.isJniSignOpen()) {
            String internalSign = createClientSignV4Internal(map, str);
            String createClientSignV4WithJNI = NativeSign.createClientSignV4WithJNI(map, str);
            if (createClientSignV4WithJNI.equals(internalSign)) {
                matchedSignCount.incrementAndGet();
            }
            totalSignCount.incrementAndGet();
            reportSignEvent("createClientSignV4", map, internalSign, createClientSignV4WithJNI, totalSignCount.get(), matchedSignCount.get());
            return createClientSignV4WithJNI;
        }
        return createClientSignV4Internal(map, str);
    }

    /**
     * Top-level scalars are appended in key order; a nested map adds its scalar entries, and a
     * list adds its first element's scalar entries only if that element is a map. Java arrays,
     * nulls and lists of primitives add nothing.
     */
    public static String concatMapValues(TreeMap map) {
        TreeMap treeMap = new TreeMap();
        String sortedValues = "";
        String plainValues = "";
        boolean hasNested = false;
        for (Object key : map.keySet()) {
            if (map.get(key) != null && !(map.get(key) instanceof ArrayList)) {
                if (!(map.get(key) instanceof TreeMap)) {
                    if (!map.get(key).getClass().isArray()) {
                        plainValues = plainValues + map.get(key).toString();
                        // Each contributing value is also recorded in treeMap so a sorted rebuild
                        // is possible if nesting appears later.
                        treeMap.put(key.toString(), map.get(key).toString());
                    }
                    continue;
                }
                TreeMap nestedMap = (TreeMap) map.get(key);
                if (nestedMap != null) {
                    for (String nestedKey : (Set<String>) nestedMap.keySet()) {
                        String name = nestedKey.toString();
                        if (isNullOrCollection(nestedMap.get(name))) {
                            continue;
                        }
                        plainValues = plainValues + nestedMap.get(name);
                        // Nested keys share treeMap with outer keys, so a duplicate key keeps
                        // whichever value was written last.
                        treeMap.put(name, "" + nestedMap.get(name));
                    }
                }
            } else {
                if (!(map.get(key) instanceof ArrayList)) {
                    continue;
                }
                List list = (ArrayList) map.get(key);
                if (list == null || list.size() <= 0) {
                    continue;
                }
                Object first = list.get(0);
                if (!(first instanceof Map)) {
                    continue;
                }
                Map firstMap = (Map) first;
                for (Object firstKey : firstMap.keySet()) {
                    if (isNullOrCollection(firstMap.get(firstKey))) {
                        continue;
                    }
                    // List entries go only into treeMap; reaching here sets hasNested, which
                    // replaces plainValues anyway.
                    treeMap.put(firstKey.toString(), firstMap.get(firstKey).toString());
                }
            }
            // Reached only after a nested map or a list whose first element is a map; other keys
            // leave via continue.
            hasNested = true;
        }
        // once a nested map or list was merged in, the values are re-joined in key order
        if (hasNested) {
            Iterator iterator = treeMap.keySet().iterator();
            while (iterator.hasNext()) {
                sortedValues = sortedValues + treeMap.get(iterator.next());
            }
            plainValues = sortedValues;
        }
        return plainValues;
    }

    /**
     * Only the first element counts, in key order, skipping nulls and lists; a nested map is
     * appended in its toString form such as {x=1}. A null or empty list gives an empty string.
     */
    public static String concatFirstMapValues(List list) {
        String str = "";
        if (list != null && list.size() > 0) {
            TreeMap treeMap = (TreeMap) list.get(0);
            for (Object obj : treeMap.keySet()) {
                if (!(treeMap.get(obj) instanceof ArrayList) && treeMap.get(obj) != null) {
                    str = str + treeMap.get(obj).toString();
                }
            }
        }
        return str;
    }

    public static boolean isNullOrCollection(Object obj) {
        return obj == null || obj instanceof List || obj instanceof Map;
    }

    /**
     * A String obj is taken as JSON text directly; the digest is one md5Hex of "200", the values
     * and str2, with no salt, compared with str through StringUtils.equalsSign. Exceptions return
     * false.
     */
    public static boolean verifySignInternal(Object obj, String str, String str2) {
        try {
            String toJson;
            if (obj instanceof String) {
                toJson = obj.toString();
            } else {
                toJson = new Gson().toJson(obj);
            }
            String concatMapValues = "";
            if (JSON_TYPE.JSON_TYPE_OBJECT == JSON_TYPE.getJSONType(toJson)) {
                TreeMap map = parseJsonObject(toJson);
                concatMapValues = concatMapValues(map);
            } else if (JSON_TYPE.JSON_TYPE_ARRAY == JSON_TYPE.getJSONType(toJson)) {
                List list = parseObjectList(toJson);
                concatMapValues = concatFirstMapValues(list);
            }
            // Example: {"a":"1"} with str2 "t" hashes "2001t"; JSON that is neither object nor
            // array hashes "200" plus str2.
            return StringUtils.equalsSign(Md5Util.md5Hex(new StringBuffer().append("200").append(concatMapValues).append(str2).toString()), str);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sends one analytics event per call; if anything in the try block throws, the message is
     * added and an error event is sent instead.
     */
    public static void reportSignEvent(String str, Object obj, String str2, String str3, int i, int i2) {
        Map hashMap = new HashMap();
        hashMap.put("method", str);
        try {
            if (obj != null) {
                // every character at an even index is shifted by one before reporting
                char[] chars = obj.toString().toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    // Example: "abc" becomes "bbd", since indexes 0 and 2 shift and index 1 stays;
                    // a null obj is reported as "-".
                    if (index % 2 == 0) {
                        chars[index] = (char) (chars[index] + 1);
                    }
                }
                hashMap.put("params", String.valueOf(chars));
            } else {
                hashMap.put("params", "-");
            }
            hashMap.put("internalSign", str2);
            hashMap.put("jniSign", str3);
            hashMap.put("sum", Integer.valueOf(i));
            hashMap.put("sam", Integer.valueOf(i2));
            EventManager.trackEventWithCommonParams("network_signature", hashMap);
        } catch (Exception e) {
            hashMap.put("exceptionMsg", e.getMessage());
            EventManager.trackEventWithCommonParams("network_signature_error", hashMap);
        }
    }

}
