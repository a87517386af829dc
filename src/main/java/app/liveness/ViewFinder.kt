package app.liveness

import face.v2liveness.LivenessBitmapCache

/**
 * What the liveness screens keep between launches.
 */
object ViewFinder {

    /** The result of the last face detection (image, session, error), held by the SDK. */
    object Cache {
        fun clear() {
            LivenessBitmapCache.reset()
        }
    }
}
