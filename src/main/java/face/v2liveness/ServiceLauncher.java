/*
 * Starts the liveness risk report, but only when LivenessBridge is loaded and tracing is not
 * enabled. Below API level 26 it starts RService through NLServiceParent; from 26 on it runs a
 * LivenessRiskInfoTask on a new thread. start2 is the entry point, since the constructor is
 * private.
 */
package face.v2liveness;

import ai.advance.core.NLServiceParent;

import android.os.Build;

import app.ContextHolder;

import device.info.DeviceScanner;

class ServiceLauncher {
    private ServiceLauncher() {
    }

    public final void runInBackgroundThread() {
        new Thread() {
            @Override
            public void run() {
                DeviceScanner deviceScanner = new LivenessRiskInfoTask();
                // The report is sent, then finishScan is called, both on this new thread rather
                // than the caller's.
                deviceScanner.sendScanReport(null);
                deviceScanner.finishScan();
                super.run();
            }
        }.start();
    }

    public void launchService() {

        if (!LivenessBridge.isTraceEnabled() && LivenessBridge.isLoaded()) {
            int sdkInt = Build.VERSION.SDK_INT;
            LivenessBridge.loadTraceConfig();
            if (sdkInt < 26) {
                NLServiceParent.startService(ContextHolder.getContext(), RService.class, null);
            } else {
                this.runInBackgroundThread();
            }
        }
    }

    public static void start2() {
        ServiceLauncher sl = new ServiceLauncher();
        sl.launchService();
    }
}
