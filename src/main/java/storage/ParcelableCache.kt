package storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import java.util.concurrent.ConcurrentHashMap

/**
 * Persistent store of Parcelable values by key (the MMKV-style cache the track-kit keeps its
 * not-yet-uploaded events in). Values live in memory and in the shared preferences file
 * "parcelable_cache", each as "<class name>:<Base64 of its parcel>", so they survive a restart.
 */
object ParcelableCache {

    private const val FILE_NAME = "parcelable_cache"

    private val memory = ConcurrentHashMap<String, Parcelable>()

    private val prefs: SharedPreferences?
        get() = BaseApplicationFramework.getInstance()?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** The cache itself, for MMKV-style calls (getCache().removeValuesForKeys ...). */
    fun getCache(): ParcelableCache = this

    fun put(key: String, value: Parcelable): Boolean {
        memory[key] = value
        val parcel = Parcel.obtain()
        return try {
            value.writeToParcel(parcel, 0)
            val encoded = value.javaClass.name + ":" + Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
            prefs?.edit()?.putString(key, encoded)?.apply()
            true
        } catch (e: Exception) {
            false
        } finally {
            parcel.recycle()
        }
    }

    /**
     * The value under [key] if it is a [type]; null when missing, of another type or unreadable.
     */
    fun <T : Parcelable> get(key: String, type: Class<T>): T? {
        val value = memory[key] ?: prefs?.getString(key, null)?.let { decode(it) }?.also { memory[key] = it }
        return if (type.isInstance(value)) type.cast(value) else null
    }

    /**
     * Every stored value by key (values that cannot be read back are left out).
     */
    fun getAll(): Map<String, Parcelable> {
        val result = HashMap<String, Parcelable>()
        prefs?.all?.forEach { (key, raw) ->
            val value = memory[key] ?: (raw as? String)?.let { decode(it) }
            if (value != null) result[key] = value
        }
        memory.forEach { (key, value) -> result.putIfAbsent(key, value) }
        return result
    }

    fun removeValuesForKeys(keys: Array<String>) {
        val editor = prefs?.edit()
        for (key in keys) {
            memory.remove(key)
            editor?.remove(key)
        }
        editor?.apply()
    }

    /** Drops the in-memory copies; the stored values are read again on the next get. */
    fun clearMemoryCache() {
        memory.clear()
    }

    /** Nothing to compact: removed keys leave no space behind in shared preferences. */
    fun trim() {
    }

    private fun decode(encoded: String): Parcelable? {
        val separator = encoded.indexOf(':')
        if (separator <= 0) return null
        val parcel = Parcel.obtain()
        return try {
            val type = Class.forName(encoded.substring(0, separator))
            val bytes = Base64.decode(encoded.substring(separator + 1), Base64.NO_WRAP)
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            val creator = type.getField("CREATOR").get(null) as Parcelable.Creator<*>
            creator.createFromParcel(parcel) as? Parcelable
        } catch (e: Exception) {
            null
        } finally {
            parcel.recycle()
        }
    }
}
