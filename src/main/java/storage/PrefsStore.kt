package storage

import android.content.Context
import android.content.SharedPreferences
import com.lanvaza.vn.commonres.base.BaseApplicationFramework

/**
 * Small key-value settings of the track-kit (counters, fpid, point config), in the shared
 * preferences file "track_kit_prefs". Reads before the Application exists return the default and
 * writes are dropped.
 */
object PrefsStore {

    private const val FILE_NAME = "track_kit_prefs"

    private val prefs: SharedPreferences?
        get() = BaseApplicationFramework.getInstance()?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int): Int = prefs?.getInt(key, default) ?: default

    fun putInt(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    fun getString(key: String, default: String): String = prefs?.getString(key, default) ?: default

    fun putString(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = prefs?.getBoolean(key, default) ?: default

    fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }
}
