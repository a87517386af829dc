/*
 * Configures a DeviceScanner report for a liveness session. It fixes the file extension, device id
 * and user id values, adds the session id, success flag and error code from LivenessBitmapCache as
 * extra parameters, and hands risk-data building to LivenessBridge. ServiceLauncher runs it by
 * calling sendScanReport and then finishScan.
 */
package face.v2liveness;

import android.content.Context;

import app.ContextHolder;

import device.info.DeviceScanner;

import java.util.HashMap;
import java.util.Map;

class LivenessRiskInfoTask extends DeviceScanner {
    @Override
    public String getFileExtension() {
        return ".rsk";
    }

    @Override
    public Map getExtraParams() {
        // Concatenating with "" turns the id and the error code into strings; the success flag
        // goes in as returned.
        Map params = new HashMap<>();
        params.put("liveness_id", "" + LivenessBitmapCache.getSessionId());
        params.put("liveness_success", LivenessBitmapCache.isSuccess());
        params.put("liveness_error_code", "" + LivenessBitmapCache.getErrorCode());
        return params;
    }

    @Override
    public String buildRiskData(String dir, String cryptoVersion, String keyId, String riskDataBase64, long bizType, long totalTime) {
        return LivenessBridge.buildRiskData(dir, cryptoVersion, keyId, riskDataBase64, bizType, totalTime);
    }

    @Override
    public void prepare() {

    }

    @Override
    public Context getContext() {
        return ContextHolder.getContext();
    }

    @Override
    public String getDeviceId() {
        return "LIVENESS_RISK_INFO";
    }

    @Override
    public String getUserId() {
        return "1.0";
    }

    public LivenessRiskInfoTask() {
    }
}
