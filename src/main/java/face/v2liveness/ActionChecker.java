/*
 * Keeps a few representative camera frames for each liveness action, to be stored later as audit
 * images. checkAction tags each frame with its action type and routes it to handleMouth,
 * handleBlink or handlePosYaw. Each handler fills its three slots from the first frames it sees,
 * then swaps a slot only for a frame whose score is nearer a target, or that lies far enough away
 * in time. finishCollection hands every slot to LivenessBitmapCache and then resets them.
 */
package face.v2liveness;

import util.LogUtil;
import util.TextUtil;

class ActionChecker {
    public LivenessFrame lastFrame;
    public LivenessFrame secondFrame;
    public LivenessFrame firstFrame;
    public LivenessFrame eyeMin;
    public LivenessFrame eyeMid;
    public LivenessFrame eyeMid2;
    public LivenessFrame mouthMax;
    public LivenessFrame mouthMid;
    public LivenessFrame mouthMid2;
    /**
     * Set once the yaw first frame has been replaced; reset leaves it unchanged, so on one checker
     * that replacement happens at most once.
     */
    public boolean updated;

    public void reset() {
        lastFrame = null;
        secondFrame = null;
        firstFrame = null;
        eyeMin = null;
        eyeMid = null;
        eyeMid2 = null;
        mouthMax = null;
        mouthMid = null;
        mouthMid2 = null;
    }

    /**
     * Adds the mouth slots, then the eye slots, then the yaw frames, logs the cache size, and
     * clears the slots so the next collection starts empty.
     */
    public void finishCollection() {
        LivenessBitmapCache.addImageData(mouthMid2);
        LivenessBitmapCache.addImageData(mouthMid);
        LivenessBitmapCache.addImageData(mouthMax);
        LivenessBitmapCache.addImageData(eyeMid2);
        LivenessBitmapCache.addImageData(eyeMid);
        LivenessBitmapCache.addImageData(eyeMin);
        LivenessBitmapCache.addImageData(firstFrame);
        LivenessBitmapCache.addImageData(secondFrame);
        LivenessBitmapCache.addImageData(lastFrame);
        LogUtil.log("审计图构建完成:" + LivenessBitmapCache.getImageDataList().size());
        reset();
    }

    /**
     * A frame reported as action done always becomes lastFrame, even before the other yaw slots
     * are filled. Otherwise the first three frames fill firstFrame, secondFrame and lastFrame in
     * that order, and later frames only retime the first two slots.
     */
    public final void handlePosYaw(LivenessFrame frame, DetectionResult2 result) {
        if (result.warnCode == Detector.WarnCode.OK_ACTIONDONE) {
            lastFrame = frame;
            LogUtil.log("摇头最后：" + frame.face.pitch + "," + frame.face.yaw + "," + frame.face.roll);
            return;
        }

        if (firstFrame == null) {
            firstFrame = frame;
            LogUtil.log("摇头1初次赋值：" + frame.face.pitch + "," + frame.face.yaw + "," + frame.face.roll);
            return;
        }

        if (secondFrame == null) {
            secondFrame = frame;
            LogUtil.log("摇头2初次赋值：" + frame.face.pitch + "," + frame.face.yaw + "," + frame.face.roll);
            return;
        }

        if (lastFrame == null) {
            lastFrame = frame;
            LogUtil.log("摇头最后一张初次赋值：" + frame.face.pitch + "," + frame.face.yaw + "," + frame.face.roll);
            return;
        }

        // the first frame is replaced only once, by a frame more than 500 ms away from it
        if (!updated && Math.abs(firstFrame.timestamp - frame.timestamp) > 500) {
            updated = true;
            firstFrame = frame;
            LogUtil.log("摇头1更新：" + frame.face.pitch + "," + frame.face.yaw + "," + frame.face.roll);
            return;
        }

        // E.g. with secondFrame at 100 ms, a frame at 700 ms is ignored because it is 600 ms away,
        // while a frame at 1200 ms (1100 ms away) replaces it.
        if (Math.abs(secondFrame.timestamp - frame.timestamp) > 1000) {
            secondFrame = frame;
            LogUtil.log("摇头2更新：" + frame.face.pitch + "," + frame.face.yaw + "," + frame.face.roll);
        }
    }

    /**
     * The first three frames seed eyeMid, eyeMid2 and eyeMin. Later frames are compared with the
     * scores stored on those frames, and a new lowest score takes eyeMin and returns before the
     * middle slots are tried.
     */
    public final void handleBlink(LivenessFrame frame, DetectionResult2 result) {
        float sEyeStatus = result.faceInfo.getEyeScore();
        LogUtil.log("左眼：" + result.faceInfo.leftEye + ",右眼：" + result.faceInfo.rightEye);
        if (eyeMid == null) {
            eyeMid = frame;
            LogUtil.log("眨眼中间值初次赋值：" + sEyeStatus + "\t\t\t" + frame.timestamp);
            return;
        }

        if (eyeMid2 == null) {
            eyeMid2 = frame;
            LogUtil.log("眨眼中间值2初次赋值：" + sEyeStatus + "\t\t\t" + frame.timestamp);
            return;
        }

        if (eyeMin == null) {
            eyeMin = frame;
            LogUtil.log("眨眼最小值初次赋值：" + sEyeStatus + "\t\t\t" + frame.timestamp);
            return;
        }

        if (sEyeStatus < eyeMin.face.getEyeScore()) {
            eyeMin = frame;
            LogUtil.log("------->眨眼最小值获取：" + sEyeStatus + "\t\t\t" + frame.timestamp);
            return;
        }

        // Keeps the frame whose score is nearest 0.3, and a tie goes to the newer frame. E.g. a
        // held 0.5 and a new 0.2 are 0.2 and 0.1 away, so the new frame wins; the next check does
        // the same with 0.8.
        if (Math.abs(0.3F - sEyeStatus) <= Math.abs(0.3F - eyeMid.face.getEyeScore())) {
            eyeMid = frame;
            LogUtil.log("眨眼中间值获取：" + sEyeStatus + "\t\t\t" + frame.timestamp);
            return;
        }

        if (Math.abs(0.8F - sEyeStatus) <= Math.abs(0.8F - eyeMid2.face.getEyeScore())) {
            eyeMid2 = frame;
            LogUtil.log("眨眼中间值2获取：" + sEyeStatus + "\t\t\t" + frame.timestamp);
        }
    }

    /**
     * Seeds mouthMid, mouthMid2 and mouthMax from the first three frames. It then tries the 0.6
     * target, the 0.8 target and finally the maximum, stopping at the first slot a frame takes.
     */
    public final void handleMouth(LivenessFrame frame, DetectionResult2 result) {
        float mouthScore = result.faceInfo.mouth;
        if (mouthMid == null) {
            mouthMid = frame;
            LogUtil.log("张嘴中间值初次赋值：" + mouthScore + "\t\t\t" + frame.timestamp);
            return;
        }

        if (mouthMid2 == null) {
            mouthMid2 = frame;
            LogUtil.log("张嘴中间值2初次赋值：" + mouthScore + "\t\t\t" + frame.timestamp);
            return;
        }

        if (mouthMax == null) {
            mouthMax = frame;
            LogUtil.log("张嘴最大值初次赋值：" + mouthScore + "\t\t\t" + frame.timestamp);
            return;
        }

        if (Math.abs(0.6F - mouthScore) <= Math.abs(0.6F - mouthMid.face.mouth)) {
            mouthMid = frame;
            LogUtil.log("张嘴中间值获取：" + mouthScore + "\t\t\t" + frame.timestamp);
            return;
        }

        if (Math.abs(0.8F - mouthScore) <= Math.abs(0.8F - mouthMid2.face.mouth)) {
            mouthMid2 = frame;
            LogUtil.log("张嘴中间值2获取：" + mouthScore + "\t\t\t" + frame.timestamp);
            return;
        }

        // E.g. with mouthMid 0.5, mouthMid2 0.75 and mouthMax 0.7, a 0.9 frame is farther from
        // both targets than the held frames, so it reaches here and becomes mouthMax.
        if (mouthScore > (mouthMax == null ? -2147483648 : mouthMax.face.mouth)) {
            mouthMax = frame;
            LogUtil.log("------->张嘴最大值获取：" + mouthScore + "\t\t\t" + frame.timestamp);
        }
    }

    /**
     * Logs the raw response even when no action is given. The frame is tagged before the face
     * check, and types other than mouth, blink and yaw are tagged but not stored.
     */
    public void checkAction(LivenessFrame frame, DetectionResult2 result, Detector.DetectionType actionType) {
        LogUtil.log(TextUtil.normalize(result.response.toString()));
        if (actionType == null) {
            return;
        }

        frame.detectionType = actionType;
        if (result.faceInfo == null) {
            LogUtil.log("摇头无人脸信息");
            return;
        }

        if (actionType == Detector.DetectionType.MOUTH) {
            handleMouth(frame, result);
        } else if (actionType == Detector.DetectionType.BLINK) {
            handleBlink(frame, result);
        } else if (actionType == Detector.DetectionType.POS_YAW) {
            handlePosYaw(frame, result);
        }
    }
}
