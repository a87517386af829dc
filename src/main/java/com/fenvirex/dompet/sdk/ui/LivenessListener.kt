package com.fenvirex.dompet.sdk.ui

/** The host of LiveDetectionFragment: the user tapped start. */
interface LivenessListener {
    fun onStartLiveness()
}
