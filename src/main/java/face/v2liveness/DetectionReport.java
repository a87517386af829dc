/*
 * Collects liveness-detection telemetry into the inherited event log through putLog. It records
 * configuration at construction, per-frame timing and frame rates, warn-code counts while
 * preparing, and per-action JSON logs. It also records give-up and failure reasons, server
 * results, and bounded lists of face crops for the mouth and blink actions. Callers feed it
 * through the on..., update... and report... methods as frames and actions arrive. Action-scoped
 * keys are prefixed with the current detectionType name, or "prepare" when none is set.
 * finishReport hands the crops to LivenessDataStore and adds totals, and buildReport builds the
 * event and then flushes and clears the pending logs.
 */
package face.v2liveness;

import face.v2liveness.Detector.ActionStatus;
import face.v2liveness.Detector.DetectionFailedType;
import face.v2liveness.Detector.DetectionType;
import face.v2liveness.Detector.WarnCode;
import aai.v2liveness.http.entity.ResultEntity;

import ai.advance.event.EventReport;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import util.AppSettings;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DetectionReport extends EventReport {

  public int compressMaxCost;
  public int compressMinCost;
  public int modelMaxCost;
  public int modelMinCost;
  public float compressAvgCost;
  public float modelAvgCost;
  public float frameAvgCost;

  public int cameraFrameCount;
  public int cameraDiscardCount;
  /**
   * Each frame pair holds the millisecond time the pair was created (first) and an ArrayList of
   * encoded face crops (second); collectFrame creates them lazily and finishReport sets them back
   * to null.
   */
  public Pair blinkFrames;
  public Pair mouthFrames;
  public Pair blinkExtraFrames;
  public int mouthSkipCount;
  public int blinkSkipCount;

  public long beforeInitTime;
  public long detectionStartTime;
  public long eventTimestamp;
  public long cameraStartTime;

  public long uploadStartTime;

  public boolean userGiveUp = false;
  public DetectionType detectionType;
  /**
   * Static, so give-up and failure counts are shared by every instance and survive from one report
   * to the next; onServerResult resets failedTimes to 0 after reporting it.
   */
  public static int giveUpTimes;
  public static int failedTimes;
  public int holdStillCount;

  public ActionStatus actionStatus;

  public List actionLogs;
  public Map prepareLog;
  public JSONArray successActionList;

  public int detectionFrameCount = 0;
  public boolean sdkDetectionSuccess;

  /**
   * Keys already passed to postUniqueEvent; nothing in this class removes entries, so each key is
   * posted at most once per report.
   */
  public HashSet reportedKeys;
  /**
   * Atomic counters, so they can be bumped from whatever thread calls the face-capture hooks;
   * faceCaptureFrames is never reset here, so it counts frames across all capture attempts.
   */
  public final AtomicInteger faceCaptureTimes;
  public final AtomicInteger faceCaptureFrames;

  /**
   * Logs the detection configuration once at construction; the recording quality, stage and length
   * are only logged when silentMode is on.
   */
  public DetectionReport(Context context) {
    super(context, "LIVENESS_DETECTION", GuardianLivenessDetectionSDK.getVersionName());
    GuardianLivenessDetectionSDK.DetectionLevel detectionLevel = LivenessBridge.getDetectionLevel();
    if (detectionLevel != null) {
      putLog("detectionLevel", detectionLevel.name());
    }
    reportedKeys = new HashSet();
    faceCaptureTimes = new AtomicInteger(0);
    faceCaptureFrames = new AtomicInteger(0);
    putLog("action_time_limit", GuardianLivenessDetectionSDK.timeoutMillis);
    putLog("prepare_time_limit", 50000);
    putLog("result_picture_size", GuardianLivenessDetectionSDK.getTimeout());
    putLog("open_occlusion", LivenessJNI.occOpened());
    putLog("record_video_switch", GuardianLivenessDetectionSDK.silentMode);
    putLog("capture_picture_queue", GuardianLivenessDetectionSDK.authenticated);
    if (GuardianLivenessDetectionSDK.silentMode) {
      putLog("record_video_quality", GuardianLivenessDetectionSDK.videoQuality);
      putLog("record_video_stage", GuardianLivenessDetectionSDK.recordStage);
      putLog("record_video_max_seconds", GuardianLivenessDetectionSDK.maxRecordSeconds);
    }
  }

  // Incremental mean update.
  public static float runningAverage(float currentAvg, int newValue, int count) {
    // count is the number of samples including the new one, so it must be at least 1; e.g. an
    // average of 10 with new value 16 and count 3 gives (16 - 10) / 3 + 10 = 12.
    return ((newValue - currentAvg) / count) + currentAvg;
  }

  public final void reportCostStats() {
    putLog("model_max_cost", modelMaxCost);
    putLog("model_min_cost", modelMinCost);
    putLog("model_avg_cost", modelAvgCost);
    putLog("compress_max_cost", compressMaxCost);
    putLog("compress_min_cost", compressMinCost);
    putLog("compress_avg_cost", compressAvgCost);
    putLog("frame_avg_cost", frameAvgCost);
  }

  public final void resetDetectionFrameCount() {
    detectionFrameCount = 0;
  }

  public final void countWarnCode(WarnCode warnCode) {
    // Warn codes are only tallied while the action status reports preparing, and the map is
    // created on first use.
    if (warnCode != null && actionStatus != null && actionStatus.isPreparing()) {
      if (prepareLog == null) {
        prepareLog = new HashMap();
      }
      String name = warnCode.name().toLowerCase();
      // Counts are keyed by the lowercase enum name, so the same warn code seen twice ends up with
      // a count of 2.
      int count = prepareLog.containsKey(name) ? ((Integer) prepareLog.get(name)) : 0;
      prepareLog.put(name, count + 1);
    }
  }

  public final void reportGiveUpTimes() {
    putLog("give_up_times", giveUpTimes);
  }

  public final String getDetectionTypeName() {
    // Before any action type is set, all action-scoped keys fall under the "prepare" prefix.
    return detectionType != null ? detectionType.name().toLowerCase() : "prepare";
  }

  public final void reportFailedTimes() {
    putLog("failed_times", failedTimes);
  }

  public final void reportFailedReason(String reason) {
    putLog("failed_reason", reason);
  }

  public final void reportUploadDuration() {
    // Zero means onUserGiveUp never marked an upload start, so no duration is logged.
    if (uploadStartTime != 0) {
      putLog("upload_picture_duration", System.currentTimeMillis() - uploadStartTime);
    }
  }

  public final void clearActionLogs() {
    if (actionLogs != null) {
      actionLogs.clear();
    }
  }

  public final void reportDetectionStats() {
    String prefix = getDetectionTypeName();
    putLog(prefix + "_detection_frame_count", detectionFrameCount);
    putLog(prefix + "_duration", System.currentTimeMillis() - detectionStartTime);
  }

  public final void flushLogs() {
    // Nothing is written when the inherited log object has not been created.
    if (logData == null) {
      return;
    }
    if (prepareLog != null) {
      JSONObject prepareObj = AppSettings.toJson(prepareLog);
      try {
        logData.putOpt("prepare_log", prepareObj);
      } catch (JSONException ignored) {
      }
    }
    // After SDK-side success the per-frame action logs are dropped, and only the preparation warn
    // counts are kept.
    if (sdkDetectionSuccess) {
      return;
    }
    if (actionLogs != null && actionLogs.size() > 0) {
      JSONArray logArray = new JSONArray();
      for (int i = 0; i < actionLogs.size(); i++) {
        logArray.put(actionLogs.get(i));
      }
      try {
        // The array is filed under the current action's name, e.g. "blink_action_log" while
        // detectionType is BLINK.
        logData.putOpt(getDetectionTypeName() + "_action_log", logArray);
      } catch (JSONException ignored) {
      }
    }
  }

  public int nextCameraFrame() {
    // The counter is incremented before the rate is reported, so the first frame reports a count
    // of 1.
    reportCameraFps(++cameraFrameCount);
    return cameraFrameCount;
  }

  public int increaseDiscardCount() {
    return ++cameraDiscardCount;
  }

  public void markCameraStart() {
    cameraStartTime = System.currentTimeMillis();
  }

  public void setDetectionStartTime(long time) {
    detectionStartTime = time;
  }

  public void setDetectionType(DetectionType type) {
    detectionType = type;
  }

  public void onActionFinished() {
    // Stats are logged before the frame counter is reset, because reportDetectionStats reads that
    // counter.
    reportDetectionStats();
    resetDetectionFrameCount();
    if (successActionList == null) {
      successActionList = new JSONArray();
    }
    successActionList.put(getDetectionTypeName());
    // A finished action's frame logs are discarded, so flushLogs only emits logs for the action
    // still running or the one that failed.
    clearActionLogs();
  }

  public void onHoldStill() {
    holdStillCount++;
    putLog("hold_still_show_times", holdStillCount);
  }

  public void onGiveUp(boolean isDetectionPhase) {
    // The phase flag decides whether the reason is tied to the current action, e.g.
    // "mouth_give_up", or to preparation, which also logs time since camera start.
    giveUpTimes++;
    reportGiveUpTimes();
    if (isDetectionPhase) {
      reportFailedReason(getDetectionTypeName() + "_give_up");
      reportDetectionStats();
    } else {
      reportPrepareDuration();
      reportFailedReason("prepare_give_up");
    }
  }

  public void onUserGiveUp() {
    userGiveUp = true;
    uploadStartTime = System.currentTimeMillis();
  }

  public void resetUserGiveUp() {
    userGiveUp = false;
  }

  public void onDetectionFailed(DetectionFailedType type, boolean isDetectionPhase) {
    failedTimes++;
    reportFailedTimes();
    if (isDetectionPhase) {
      // The reason joins the action name with the failure type and lowercases the result, e.g.
      // MOUTH with a failure type gives "mouth_" followed by that type's name in lowercase.
      reportFailedReason((getDetectionTypeName() + "_" + type.name()).toLowerCase());
      reportDetectionStats();
    } else {
      reportFailedReason(("prepare_" + type.name()).toLowerCase());
      reportPrepareDuration();
    }
    putLog("sdk_detection_success", false);
    putLog("final_success", false);
    // The frame counter is reset last so the stats logged just above still carry this attempt's
    // frame count.
    resetDetectionFrameCount();
  }

  public void onSdkDetectionSuccess() {
    sdkDetectionSuccess = true;
    putLog("sdk_detection_success", true);
  }

  public void onServerResult(ResultEntity result) {
    try {
      // The failure count is reported before it is reset to 0, so a retry after a server result
      // starts counting again from zero.
      reportFailedTimes();
      failedTimes = 0;
      putLog("server_detection_success", result.success);
      putLog("final_success", result.success);
      putLog("liveness_id", LivenessBitmapCache.getSessionId());
      // A NO_RESPONSE code is logged as an upload failure instead of a server message.
      if ("NO_RESPONSE".equals(result.code)) {
        reportFailedReason("picture_upload_failed");
      } else if (!result.success) {
        putLog("server_detection_failed_message", result.message);
      }
      reportUploadDuration();
    } catch (Exception ignored) {
    }
  }

  public void onDetectionResult(LivenessFrame frame, DetectionResult2 result, boolean logEvent) {
    // The latest status is stored first, because countWarnCode and postUniqueEvent both read
    // actionStatus.
    actionStatus = result.actionStatus;
    if (actionStatus != null) {
      WarnCode warnCode = result.warnCode;
      countWarnCode(warnCode);
      JSONObject response = result.response;
      if (response != null) {
        String log = response.optString("log");
        if (!TextUtils.isEmpty(log)) {
          try {
            // A log string is only kept when it is valid JSON and the caller asked for logging;
            // each kept entry also counts as one detection frame.
            if (AppSettings.isJson(log) && logEvent) {
              JSONObject data = new JSONObject(log);
              if (actionLogs == null) {
                actionLogs = new ArrayList();
              }
              actionLogs.add(data);
              detectionFrameCount++;
            }
          } catch (Exception ignored) {
          }
        }
        // Snapshots go through postUniqueEvent, so a snapshot name is uploaded only the first time
        // it appears.
        if (result.snapshotEnabled) {
          String imageData = frame.getSmallThumbnail();
          postUniqueEvent(imageData, result.snapshotName);
        }
      }
    }
  }

  // Keeps a throttled, bounded history of face crops for the mouth and blink actions.
  public void collectFrame(LivenessFrame frame, DetectionResult2 result) {
    if (frame == null || result == null) {
      return;
    }
    if (!LivenessBridge.isFeatureEnabled()) {
      return;
    }
    // For the mouth action, LivenessBridge.getStatusCode() both enables collection (when positive)
    // and gives the eviction time window in milliseconds.
    if (detectionType == DetectionType.MOUTH && LivenessBridge.getStatusCode() > 0) {
      if (mouthFrames == null) {
        mouthFrames = new Pair(System.currentTimeMillis(), new ArrayList());
        // The skip counter throttles storage: with getRetryCount() at 3, calls two and three after
        // creation are skipped and the third stores a crop; with 0 every call stores; with a
        // negative value no crop is ever stored.
        mouthSkipCount = LivenessBridge.getRetryCount();
      }
      if (mouthSkipCount > 0) {
        this.mouthSkipCount--;
      }
      if (mouthSkipCount != 0) {
        return;
      }
      // The window is measured from when the pair was created, which is never updated, so once it
      // has elapsed it stays elapsed.
      boolean overTime = (System.currentTimeMillis() - (Long) mouthFrames.first) > LivenessBridge.getStatusCode();
      boolean exceedsSize = ((ArrayList) mouthFrames.second).size() >= LivenessBridge.getEngineType();
      // The oldest crop is dropped when the list reaches getFrameCount(), or when the window has
      // elapsed and the list holds at least getEngineType() crops; one crop is then added, so the
      // size holds steady once the cap is reached.
      if (((ArrayList) mouthFrames.second).size() >= LivenessBridge.getFrameCount() || (overTime && exceedsSize)) {
        if (((ArrayList) mouthFrames.second).size() > 0) {
          ((ArrayList) mouthFrames.second).remove(0);
        }
      }
      ((ArrayList) mouthFrames.second).add(frame.getCroppedFaceBase64(result.faceInfo));
      // The skip counter is reset after each stored crop, so storage repeats at the same interval.
      mouthSkipCount = LivenessBridge.getRetryCount();
      return;
    }
    // The blink branch mirrors the mouth branch but uses getQuality() as its switch and window and
    // getVersionCode() as its skip interval.
    if (detectionType == DetectionType.BLINK && LivenessBridge.getQuality() > 0) {
      if (blinkFrames == null) {
        blinkFrames = new Pair<>(System.currentTimeMillis(), new ArrayList());
        blinkExtraFrames = new Pair<>(System.currentTimeMillis(), new ArrayList());
        blinkSkipCount = LivenessBridge.getVersionCode();
      }
      if (blinkSkipCount > 0) {
        this.blinkSkipCount--;
      }
      if (blinkSkipCount != 0) {
        return;
      }
      boolean overTime = System.currentTimeMillis() - (Long) blinkFrames.first > LivenessBridge.getQuality();
      boolean exceedsSize = ((ArrayList) blinkFrames.second).size() >= LivenessBridge.getEngineType();
      // Both blink lists lose their oldest entry together, keeping their indexes matched.
      if (((ArrayList) blinkFrames.second).size() >= LivenessBridge.getFrameCount() || (overTime && exceedsSize)) {
        if (((ArrayList) blinkFrames.second).size() > 0) {
          ((ArrayList) blinkFrames.second).remove(0);
        }
        if (((ArrayList) blinkExtraFrames.second).size() > 0) {
          ((ArrayList) blinkExtraFrames.second).remove(0);
        }
      }
      // The two crops from one frame are added as a pair; when none are returned the lists may
      // shrink by the crop just evicted.
      String[] cropped = frame.getFaceCropPair(result.faceInfo);
      if (cropped != null) {
        ((ArrayList) blinkFrames.second).add(cropped[0]);
        ((ArrayList) blinkExtraFrames.second).add(cropped[1]);
      }
      blinkSkipCount = LivenessBridge.getVersionCode();
    }
  }

  public void reportCameraFps(int frameCount) {
    // Nothing is logged until markCameraStart has set a start time; e.g. 60 frames 2000 ms after
    // the start gives 60 / 2.0 = 30 fps.
    if (frameCount == 0 || cameraStartTime == 0) {
      return;
    }
    long elapsed = System.currentTimeMillis() - cameraStartTime;
    putLog("camera_fps", frameCount / (elapsed / 1000f));
  }

  public void reportModelFps(int frameCount) {
    if (frameCount == 0 || cameraStartTime == 0) {
      return;
    }
    long elapsed = System.currentTimeMillis() - cameraStartTime;
    putLog("model_fps", frameCount / (elapsed / 1000f));
  }

  public void reportCompressFps(int frameCount) {
    if (frameCount == 0 || cameraStartTime == 0) {
      return;
    }
    long elapsed = System.currentTimeMillis() - cameraStartTime;
    putLog("compress_fps", frameCount / (elapsed / 1000f));
  }

  public void updateCompressCost(int cost, int frameCount) {
    int currentMax = compressMaxCost;
    // Zero means unset for both max and min, so the first cost always becomes both; a real cost of
    // 0 is replaced by the next one.
    if (currentMax < cost || currentMax == 0) {
      compressMaxCost = cost;
    }
    int currentMin = compressMinCost;
    if (currentMin > cost || currentMin == 0) {
      compressMinCost = cost;
    }
    compressAvgCost = runningAverage(compressAvgCost, cost, frameCount);
  }

  public void updateModelCost(int cost, int frameCount, int totalFrames) {
    int currentMax = modelMaxCost;
    if (currentMax < cost || currentMax == 0) {
      modelMaxCost = cost;
    }
    int currentMin = modelMinCost;
    if (currentMin > cost || currentMin == 0) {
      modelMinCost = cost;
    }
    // frameCount is the sample count for the running means.
    modelAvgCost = runningAverage(modelAvgCost, cost, frameCount);
    // frameAvgCost averages totalFrames using the same count.
    frameAvgCost = runningAverage(frameAvgCost, totalFrames, frameCount);
  }

  public void reportPrepareDuration() {
    // Measured from markCameraStart, so it relies on that having been called.
    long elapsed = System.currentTimeMillis() - cameraStartTime;
    putLog("prepare_duration", elapsed);
  }

  // Event timestamps are kept strictly increasing.
  public void recordEvent(String eventName) {
    // The BEFORE_INIT event sets the base from which later events' relative_time is measured.
    if (eventName.equalsIgnoreCase(SessionState.BEFORE_INIT.name())) {
      beforeInitTime = System.currentTimeMillis();
    }
    long now = System.currentTimeMillis();
    // An event at or before the previous timestamp is placed 1 ms after it so the timestamps
    // keep increasing.
    eventTimestamp = now <= eventTimestamp ? eventTimestamp + 1 : now;
    // E.g. two events in the same millisecond 1000 get timestamps 1000 and 1001.
    JSONObject params = new JSONObject();
    AppSettings.putSafely(params, "timestamp", eventTimestamp);
    AppSettings.putSafely(params, "relative_time", eventTimestamp - beforeInitTime);
    putLog(eventName, params);
  }

  public void reportUiCallbackResult(boolean success) {
    putLog("ui_callback_result", success);
  }

  public void reportPreProcessCounts(int processed, int discarded, int queued) {
    putLog("pre_process_frame_count", processed);
    putLog("pre_process_discard_frame_count", discarded);
    putLog("detected_frame_count", queued);
  }

  public void postUniqueEvent(String data, String key) {
    // The upload is skipped unless LivenessBridge.isSupported() is true and there is data, a key
    // and a known action status.
    if (!LivenessBridge.isSupported()) {
      return;
    }
    if (data == null) {
      return;
    }
    if (actionStatus == null) {
      return;
    }
    if (key == null) {
      return;
    }
    // The key is recorded before queuing, so later calls with the same key are ignored even if the
    // data differs.
    if (reportedKeys.contains(key)) {
      return;
    }
    reportedKeys.add(key);
    // The pair is built with the image data first and the key second.
    LivenessDataStore.addEntry(new StringPair(data, key));
  }

  public void finishReport() {
    try {
      ArrayList blinkList = blinkFrames == null ? null : (ArrayList) blinkFrames.second;
      ArrayList blinkExtraList = blinkExtraFrames == null ? null : (ArrayList) blinkExtraFrames.second;
      ArrayList mouthList = mouthFrames == null ? null : (ArrayList) mouthFrames.second;
      // The lists are handed over as they are, and null for any action that never collected
      // frames.
      LivenessDataStore.setDataArrays(blinkList, blinkExtraList, mouthList);
      putLog("camera_frame_count", cameraFrameCount);
      putLog("camera_discard_frame_count", cameraDiscardCount);
      reportUploadDuration();
      reportCostStats();
      // authGiveUp and userGiveUp each add their own result or reason to the log.
      if (authGiveUp) {
        setResult(false, "auth_give_up");
      }
      if (successActionList != null) {
        putLog("success_action_list", successActionList);
      }
      if (userGiveUp) {
        // A pending upload give-up counts as one more give-up in the shared static counter.
        giveUpTimes++;
        reportGiveUpTimes();
        LivenessBitmapCache.setError(GiveUpReason.USER_GIVE_UP);
        reportFailedReason("upload_picture_give_up");
      }
      if (logData != null) {
        // Every config entry is copied into the log as a string, replacing any existing value
        // under the same key.
        JSONObject configJson = LivenessBridge.getConfigJson();
        Iterator keys = configJson.keys();
        while (keys.hasNext()) {
          String key = (String) keys.next();
          logData.put(key, configJson.optString(key));
        }
      }
    } catch (Exception ignored) {
    }
    // Clearing the pairs means the next collectFrame call starts new time windows and skip
    // counters.
    blinkFrames = null;
    blinkExtraFrames = null;
    mouthFrames = null;
  }

  public void reportThreadWaitTimes(int preProcessWait, int modelWait) {
    putLog("pre_process_thread_wait_times", preProcessWait);
    putLog("model_thread_wait_times", modelWait);
  }

  public void reportThreadConfig() {
    putLog("pre_process_thread_count", LivenessBridge.getThreshold());
    putLog("pre_process_queue_max_size", LivenessBridge.getTimeout());
    putLog("yuv_queue_max_size", LivenessBridge.getLivenessMode());
  }

  public void onFaceCaptureFrame() {
    faceCaptureFrames.incrementAndGet();
  }

  public void onFaceCaptureStart() {
    // Attempts are numbered from 1, and the number prefixes every key logged for that attempt.
    int times = faceCaptureTimes.incrementAndGet();
    putLog("face_capture_times", times);
    recordEvent("face_capture_" + times + "_start");
  }

  public void onFaceCaptureFailed(LivenessFrame frame, WarnCode warnCode) {
    // Uses the current attempt number without incrementing it, so it should follow
    // onFaceCaptureStart.
    String prefix = "face_capture_" + faceCaptureTimes.get();
    recordEvent(prefix + "_failed");
    putLog(prefix + "_failed_reason", warnCode);
    putLog(prefix + "_frame_count", faceCaptureFrames.get());
    String imageData = frame.getSmallThumbnail();
    // The dedupe key includes the warn code, so each distinct failure reason per attempt posts one
    // thumbnail.
    postUniqueEvent(imageData, prefix + "_" + warnCode);
  }

  public void reportCameraViewSize(String viewSize) {
    putLog("camera_view_size", viewSize);
  }

  public void reportPreviewSizes(JSONArray previewSizes) {
    putLog("camera_preview_size_list", previewSizes);
  }

  public void reportActionList(ArrayList actionList) {
    if (actionList == null) {
      return;
    }
    try {
      JSONArray logArray = new JSONArray();
      Iterator iterator = actionList.iterator();
      while (iterator.hasNext()) {
        // A non-DetectionType element throws ClassCastException, which is caught and logged
        // through reportException.
        DetectionType type = (DetectionType) iterator.next();
        logArray.put(type.name().toLowerCase());
      }
      putLog("action_list", logArray);
    } catch (Exception e) {
      reportException(e);
    }
  }

  public void reportException(Exception exception) {
    StringWriter stringWriter = new StringWriter();
    PrintWriter printWriter = new PrintWriter(stringWriter);
    try {
      exception.printStackTrace(printWriter);
      String stackTrace = stringWriter.toString();
      // A random UUID suffix gives each exception its own key, so several stack traces don't
      // overwrite each other.
      putLog("exception_" + UUID.randomUUID(), stackTrace);
    } catch (Exception ignored) {
    } finally {
      printWriter.close();
    }
  }

  public void reportAuthFailedResponse(String response) {
    // Concatenating with "" turns a null response into the text "null" instead of failing.
    putLog("auth_failed_response", "" + response);
  }

  public void reportMetaDataFailed(String response) {
    putLog("get_face_meta_data_failed_response", "" + response);
  }

  @Override
  public JSONObject buildReport() {
    // When the base class returns no event, an empty object is returned and the pending logs are
    // left untouched.
    JSONObject callback = super.buildEvent(logData);
    if (callback == null) {
      return new JSONObject();
    }
    try {
      // Logs are flushed and then cleared so their entries are not carried into a later report.
      flushLogs();
      if (actionLogs != null) {
        actionLogs.clear();
      }
      if (prepareLog != null) {
        prepareLog.clear();
      }
    } catch (Exception ignored) {
    }
    return callback;
  }

  @Override
  public JSONObject buildEvent(JSONObject callback) {
    return super.buildEvent(callback);
  }

  public long getUploadElapsed() {
    // Returns -1 when no upload start has been marked.
    return uploadStartTime != 0 ? System.currentTimeMillis() - uploadStartTime : -1;
  }

  @Override
  public String getLicenseInfo() {
    return GuardianLivenessDetectionSDK.getLicenseMessage();
  }

  @Override
  public String getVersionInfo() {
    return GuardianLivenessDetectionSDK.getVersion();
  }

  @Override
  public String getErrorInfo() {
    return LivenessBridge.getLastError();
  }
}
