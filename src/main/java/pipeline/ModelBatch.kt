package pipeline

import com.lanvaza.lib.track.TrackModel

/**
 * Events uploaded together: the models and the cache keys they are stored under, which are
 * removed from the cache once the upload succeeds.
 */
data class ModelBatch(val models: List<TrackModel>, val keys: List<String>)
