/*
 * Holds one analytics event and carries it through a Parcel. writeToParcel writes eventName first
 * and then every other field in a fixed order. The private Parcel constructor reads the values
 * back in that same order, handing the first string to the primary constructor as eventName, and
 * CREATOR exposes that constructor to Android. A field added to one side must sit at the same
 * position on the other, or every later value shifts.
 */
package com.lanvaza.lib.track

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One track-kit event as it is cached (Parcelable) and uploaded (JSON, in TrackEventRequest.events):
 * its name, the app and device it comes from, where and when it happened (eventTime in
 * milliseconds), and any other values in eventValue.
 */
@Keep
class TrackModel(var eventName: String? = null) : Parcelable {
    var clientId: String? = null
    var appName: String? = null
    var appVersion: String? = null
    var sdkVersion: String? = null
    var packageName: String? = null
    var terminal: String? = null
    var fpid: String? = null
    var eventDetail: String? = null
    var eventBelong: String? = null
    var eventPage: String? = null
    var eventType: String? = null
    var eventSource: String? = null
    var eventTime: Long? = null
    var eventValue: MutableMap<String, Any?>? = null

    private constructor(parcel: Parcel) : this(parcel.readString()) {
        clientId = parcel.readString()
        appName = parcel.readString()
        appVersion = parcel.readString()
        sdkVersion = parcel.readString()
        packageName = parcel.readString()
        terminal = parcel.readString()
        fpid = parcel.readString()
        eventDetail = parcel.readString()
        eventBelong = parcel.readString()
        eventPage = parcel.readString()
        eventType = parcel.readString()
        eventSource = parcel.readString()
        // The time is read and written as a value, so a null time survives the round trip, which a
        // primitive long could not carry.
        eventTime = parcel.readValue(Long::class.java.classLoader) as Long?
        @Suppress("UNCHECKED_CAST")
        eventValue = parcel.readHashMap(TrackModel::class.java.classLoader) as MutableMap<String, Any?>?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        parcel.writeString(clientId)
        parcel.writeString(appName)
        parcel.writeString(appVersion)
        parcel.writeString(sdkVersion)
        parcel.writeString(packageName)
        parcel.writeString(terminal)
        parcel.writeString(fpid)
        parcel.writeString(eventDetail)
        parcel.writeString(eventBelong)
        parcel.writeString(eventPage)
        parcel.writeString(eventType)
        parcel.writeString(eventSource)
        parcel.writeValue(eventTime)
        // Each map value must be a type Parcel can write. On the way back it is read with
        // readHashMap using this class's loader.
        parcel.writeMap(eventValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrackModel> {
        override fun createFromParcel(parcel: Parcel): TrackModel = TrackModel(parcel)

        /**
         * Returns an array of nulls of the requested size, which the framework fills.
         */
        override fun newArray(size: Int): Array<TrackModel?> = arrayOfNulls(size)
    }
}
