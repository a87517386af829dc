package com.lorririx.framworklib.base;

import android.os.SystemClock;

import androidx.fragment.app.DialogFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's dialog fragments: closing or covering the dialog (onPause) calls
 * leavePageEvent with "page" (getPageEventName) and "duration" (ms shown), for the subclass to
 * report.
 */
public class BaseDialogFragment extends DialogFragment {

    private long resumedAt;

    public String getPageEventName() {
        return "";
    }

    public void leavePageEvent(Map<String, Object> trackParams) {
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        super.onPause();
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put("page", getPageEventName());
        trackParams.put("duration", SystemClock.elapsedRealtime() - resumedAt);
        leavePageEvent(trackParams);
    }
}
