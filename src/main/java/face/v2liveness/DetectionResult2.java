/*
 * Parses one JSON result string from the detector into public fields: warn code, action status,
 * optional face info, debug text and snapshot settings. Any parse error is logged and stops
 * parsing, leaving the remaining fields at their previous or default values.
 */
package face.v2liveness;

import face.v2liveness.Detector.ActionStatus;
import face.v2liveness.Detector.WarnCode;

import util.LogUtil;

import org.json.JSONObject;

class DetectionResult2 {
  public WarnCode warnCode;
  public ActionStatus actionStatus;
  public FaceInfo faceInfo;
  public JSONObject response;
  public String debugInfo;
  public boolean snapshotEnabled;
  public String snapshotName;
  public int sequence;
  public int imageType;

  public DetectionResult2() {
  }

  public void parse(String json) {
    try {
      response = new JSONObject(json);
      warnCode = WarnCode.fromCode(response.getInt("code"));
      actionStatus = ActionStatus.fromStatus(response.getInt("status"));
      // Face info is only parsed when the "faceInfo" string is non-empty; a missing key throws and
      // skips every later field.
      if (!response.getString("faceInfo").equals("")) {
        faceInfo = FaceInfo.Parser.fromJson(new JSONObject(response.getString("faceInfo")));
      }
      debugInfo = response.optString("debugInfo", "No debug info found");
      snapshotEnabled = response.optBoolean("snapshot", false);
      // The default snapshot name is the lowercase warn code, or "null" when the warn code could
      // not be resolved.
      snapshotName = response.optString("snapshotName", String.valueOf(warnCode).toLowerCase());
    } catch (Exception exception) {
      LogUtil.log(exception.toString());
    }
  }
}
