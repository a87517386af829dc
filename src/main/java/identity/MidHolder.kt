package identity

/** The device's mid (SessionHelper.deviceId) the liveness session runs for. */
object MidHolder {
    private var mid: String? = null

    @JvmStatic
    fun setMid(mid: String?) {
        this.mid = mid
    }

    @JvmStatic
    fun getMid(): String? = mid
}
