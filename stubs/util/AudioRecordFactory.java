// Stand-in for the advance.ai liveness SDK 2.x (not served here): the microphone recorder for the
// liveness video, or null when RECORD_AUDIO is not granted or the device has no usable microphone.
package util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public final class AudioRecordFactory {
    private static final int SAMPLE_RATE = 8000;

    private AudioRecordFactory() {
    }

    public static AudioRecord create(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            return null;
        }
        try {
            return new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
