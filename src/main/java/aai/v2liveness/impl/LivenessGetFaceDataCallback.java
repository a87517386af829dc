/*
 * Callbacks for a face-data request: a success that carries the result and a face thumbnail, a
 * plain response with the result, or a failure.
 */
package aai.v2liveness.impl;

import aai.v2liveness.http.entity.ResultEntity;

public interface LivenessGetFaceDataCallback {
    void onSuccess(ResultEntity entity, String faceImageThumbnail);
    void onResponse(ResultEntity entity);
    void onFailure();
}
