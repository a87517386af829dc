// Stand-in for the advance.ai liveness SDK 2.x (not served here): the device risk report job.
// sendScanReport gathers device facts and the subclass's extra parameters, asks buildRiskData
// (the native bridge in the SDK) to seal them and, when it answers, keeps the sealed report in
// filesDir/aai_risk/<time><extension> for upload; finishScan drops the reports left there.
// Without a licence the bridge answers nothing and the report is dropped.
package device.info;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceScanner extends Worker {
    private static final String TAG = "DeviceScanner";

    public abstract String getFileExtension();

    public abstract Map getExtraParams();

    public abstract String buildRiskData(String dir, String cryptoVersion, String keyId, String riskDataBase64, long bizType, long totalTime);

    public abstract String getDeviceId();

    public abstract String getUserId();

    @Override
    public void doWork(Bundle extras) {
        sendScanReport(extras);
        finishScan();
    }

    public void sendScanReport(Bundle extras) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        long start = System.currentTimeMillis();
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("sdk_int", Build.VERSION.SDK_INT);
            info.put("package", context.getPackageName());
            info.put("device_id", getDeviceId());
            info.put("user_id", getUserId());
            Map params = getExtraParams();
            if (params != null) {
                Iterator iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    info.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "risk info incomplete: " + e);
        }
        String riskData = Base64.encodeToString(info.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        File dir = getReportDir(context);
        String sealed = buildRiskData(dir.getPath(), "1", getDeviceId(), riskData, 0L, System.currentTimeMillis() - start);
        if (sealed == null) {
            Log.w(TAG, "risk report not sealed; dropped");
            return;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, System.currentTimeMillis() + getFileExtension()))) {
            writer.write(sealed);
        } catch (IOException e) {
            Log.w(TAG, "risk report not kept: " + e);
        }
    }

    public void finishScan() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        File[] files = getReportDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith(getFileExtension()) && !file.delete()) {
                Log.w(TAG, "not removed: " + file);
            }
        }
    }

    private static File getReportDir(Context context) {
        return new File(context.getFilesDir(), "aai_risk");
    }
}
