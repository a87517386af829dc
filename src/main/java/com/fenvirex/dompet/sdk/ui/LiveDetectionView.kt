package com.fenvirex.dompet.sdk.ui

/** The liveness page as LiveDetectionViewModel drives it while a request runs. */
interface LiveDetectionView {
    fun showLoading()

    fun dismissLoading()

    fun setStartButtonVisible(visible: Boolean)
}
