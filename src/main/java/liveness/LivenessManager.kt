package liveness

import face.v2liveness.LivenessBitmapCache

/**
 * The liveness detection's results kept between the detection and the order: once the order is
 * made (new flow) they are no longer needed and clear() drops them (images, result, error).
 */
object LivenessManager {

    fun clear() {
        LivenessBitmapCache.reset()
    }
}
