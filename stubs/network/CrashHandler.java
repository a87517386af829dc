// Stand-in for the advance.ai liveness SDK 2.x (not served here): keeps a crash log of the SDK's
// camera and detection work. save writes one file per exception under filesDir/aai_crash
// (<tag>_<time><suffix>: app version, tag, stack trace) and adds the exception to the session's
// business event when one is set. Subclasses name the suffix, version and tag.
package network;

import android.content.Context;
import android.util.Log;

import ai.advance.event.EventReport;
import app.ContextHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler {
    private final Context context;
    private EventReport businessEvent;

    public CrashHandler() {
        this(ContextHolder.getContext());
    }

    public CrashHandler(Context context) {
        this.context = context;
    }

    public String getFileSuffix() {
        return ".log";
    }

    public String getAppVersion() {
        return "";
    }

    public String getCrashTag() {
        return "SDK_CRASH";
    }

    public void setBusinessEvent(EventReport businessEvent) {
        this.businessEvent = businessEvent;
    }

    public void save(Throwable throwable) {
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        Log.e(getCrashTag(), stack.toString());
        if (businessEvent != null) {
            businessEvent.putLog("crash_" + System.currentTimeMillis(), stack.toString());
        }
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "aai_crash");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, getCrashTag() + "_" + System.currentTimeMillis() + getFileSuffix());
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("version: " + getAppVersion() + "\n");
            writer.write("tag: " + getCrashTag() + "\n");
            writer.write(stack.toString());
        } catch (IOException e) {
            Log.w(getCrashTag(), "crash log not written: " + e);
        }
    }
}
