package com.lanvaza.vn.commonres.model

/**
 * Markets the formatting code knows. The app is built for [CURRENT].
 */
enum class RegionEnum {
    VIETNAM, INDONESIA, INDIA, NIGERIA;

    /** Whether this is the market the app is built for. */
    fun isRegion(): Boolean = this == CURRENT

    companion object {
        /** The market of this build: Nigeria (₦, +234, BVN). */
        @JvmField
        val CURRENT = NIGERIA
    }
}
