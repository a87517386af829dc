package pipeline

/**
 * An event on its way through the track-kit chain: [id] is the request id given by
 * RequestIdInterceptor and the cache key of [value] (a TrackModel).
 */
data class TrackMessage(val id: String, val value: Any) {
    /** The cache key, as the batching stage calls it. */
    val key: String get() = id
}
