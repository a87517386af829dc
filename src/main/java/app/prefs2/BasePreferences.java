/*
 * Base for named SharedPreferences stores. Each subclass supplies a file name, and the constructor
 * opens that file, or the package default file when the name is empty. Strings and objects are
 * stored Base64-encoded, objects as JSON through Gson first. Primitives are stored as they are.
 * All writes end in the synchronous PrefsCommitHelper.commit.
 */
package app.prefs2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanvaza.vn.commonres.base.BaseApplicationFramework;
import com.lanvaza.vn.commonres.utils.Base64Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 本地信息管理类
 */
public abstract class BasePreferences {

    /**
     * Static and reassigned by every subclass construction, always to the same application
     * instance returned by the framework.
     */
    public static Application application;
    public SharedPreferences prefs;
    /**
     * A shared editor reused by putEncryptedString and putObject, while the other writers each
     * create a fresh editor.
     */
    public SharedPreferences.Editor editor;

    public BasePreferences() {
        application = BaseApplicationFramework.getInstance();
        // getPreferenceName runs from this constructor before subclass fields are initialized, so
        // an implementation must not depend on them. A null or empty name selects
        // "<package>_preferences".
        if (TextUtils.isEmpty(getPreferenceName())) {
            prefs = application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        } else {
            prefs = application.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE);
        }
        this.editor = prefs.edit();
    }

    public abstract String getPreferenceName();

    /**
     * Does nothing, but callers still build their message strings before calling it.
     */
    public final void log(String log) {
    }

    //<editor-fold desc="直接存取 加密后的数据">
    public void putEncryptedString(String key, String val) {
        log("save encrypt key=" + key + " value=" + val);
        this.editor.putString(key, Base64Utils.base64Encode(val));
        PrefsCommitHelper.commit(editor);
    }

    public String getString(String key) {
        // A missing key yields "" rather than null.
        return getDecryptedString(key, "");
    }

    public String getDecryptedString(String key, String defVal) {
        String result = this.prefs.getString(key, defVal);
        log("key=" + key + " defValue=" + defVal + " value=" + result);
        // Any stored value that passes the Base64 check is decoded, whether or not
        // putEncryptedString wrote it; other values are returned exactly as stored.
        if (Base64Utils.isBase64Valid(result)) {
            String decryptStr = Base64Utils.base64Decode(result);
            log("encrypt back key=" + key + " value=" + decryptStr);
            return decryptStr;
        } else {
            log("origin back key=" + key + " value=" + result);
            return result;
        }
    }
    //</editor-fold>

    //<editor-fold desc="其余数据类型的存取">
    public void putInt(String key, int val) {
        // Each primitive writer uses a fresh editor, so it commits only its own change and not
        // edits pending on the shared editor.
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(key, val);
        PrefsCommitHelper.commit(editor);
    }

    public void putLong(String key, long val) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(key, val);
        PrefsCommitHelper.commit(editor);
    }

    public void putBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, val);
        PrefsCommitHelper.commit(editor);
    }

    public int getInt(String key, int defVal) {
        return this.prefs.getInt(key, defVal);
    }

    public long getLong(String key, long defVal) {
        return this.prefs.getLong(key, defVal);
    }

    /**
     * Returns a boxed Boolean, which auto-unboxes at call sites that expect a primitive.
     */
    public Boolean getBoolean(String key, boolean defVal) {
        return this.prefs.getBoolean(key, defVal);
    }
    //</editor-fold>

    public void remove(String key) {
        log("remove " + key);
        // An empty key or one that is not stored skips the write entirely.
        if (TextUtils.isEmpty(key) || !this.prefs.contains(key)) {
            return;
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.remove(key);
        PrefsCommitHelper.commit(editor);
    }

    public void clearAll() {
        log("clearAll");
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.clear();
        PrefsCommitHelper.commit(editor);
    }

    public void putObject(String key, Object val) {
        // A null value is ignored, so any existing entry under the key is kept rather than
        // removed.
        if (val == null) {
            return;
        }
        // Serialized to JSON, then Base64-encoded, then committed through the shared editor, so
        // any earlier uncommitted edits on that editor are committed too.
        this.editor.putString(key, Base64Utils.base64Encode(new Gson().toJson(val)));
        PrefsCommitHelper.commit(editor);
    }

    public Object getObject(String key, Class<?> tClass) {
        if (tClass != null) {
            // A missing key reads as an empty string before decoding and parsing.
            String result = this.prefs.getString(key, "");
            return new Gson().fromJson(Base64Utils.base64Decode(result), tClass);
        }
        // A null class or type returns null without reading storage.
        return null;
    }

    public Object getObject(String key, Type type) {
        if (type != null) {
            String result = this.prefs.getString(key, "");
            return new Gson().fromJson(Base64Utils.base64Decode(result), type);
        }
        return null;
    }

}
