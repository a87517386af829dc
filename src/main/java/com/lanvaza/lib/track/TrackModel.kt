package com.lanvaza.lib.track

import android.os.Parcel
import android.os.Parcelable

/**
 * One track-kit event as it is cached and uploaded (Gson writes the field names as they are).
 * App-wide fields come from TrackKit's common params; everything else the caller sends goes into
 * [eventValue].
 */
class TrackModel(var eventName: String) : Parcelable {
    var clientId: String? = null
    var appName: String? = null
    var appVersion: String? = null
    var sdkVersion: String? = null
    var packageName: String? = null
    var terminal: String? = null
    var eventDetail: String? = null
    var eventBelong: String? = null
    var eventPage: String? = null
    var eventType: String? = null
    var eventSource: String? = null
    var fpid: String? = null
    var eventTime: Long = System.currentTimeMillis()
    var eventValue: MutableMap<String, Any?>? = null

    private constructor(parcel: Parcel) : this(parcel.readString() ?: "") {
        clientId = parcel.readString()
        appName = parcel.readString()
        appVersion = parcel.readString()
        sdkVersion = parcel.readString()
        packageName = parcel.readString()
        terminal = parcel.readString()
        eventDetail = parcel.readString()
        eventBelong = parcel.readString()
        eventPage = parcel.readString()
        eventType = parcel.readString()
        eventSource = parcel.readString()
        fpid = parcel.readString()
        eventTime = parcel.readLong()
        if (parcel.readInt() == 1) {
            val values = LinkedHashMap<String, Any?>()
            @Suppress("DEPRECATION")
            parcel.readMap(values, TrackModel::class.java.classLoader)
            eventValue = values
        }
    }

    /**
     * eventValue entries are written with Parcel.writeValue, so they must be parcel-able values
     * (strings, numbers, booleans, maps and lists of those ...).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        parcel.writeString(clientId)
        parcel.writeString(appName)
        parcel.writeString(appVersion)
        parcel.writeString(sdkVersion)
        parcel.writeString(packageName)
        parcel.writeString(terminal)
        parcel.writeString(eventDetail)
        parcel.writeString(eventBelong)
        parcel.writeString(eventPage)
        parcel.writeString(eventType)
        parcel.writeString(eventSource)
        parcel.writeString(fpid)
        parcel.writeLong(eventTime)
        val values = eventValue
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeMap(values)
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "TrackModel(eventName=$eventName, eventTime=$eventTime, eventValue=$eventValue)"

    companion object CREATOR : Parcelable.Creator<TrackModel> {
        override fun createFromParcel(parcel: Parcel): TrackModel = TrackModel(parcel)

        override fun newArray(size: Int): Array<TrackModel?> = arrayOfNulls(size)
    }
}
