// Stand-in for the advance.ai liveness SDK 2.x (not served here): memory and video codec queries
// for VideoRecorder.
package util;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        return info;
    }

    public static long getTotalMemoryMb(Context context) {
        return getMemoryInfo(context).totalMem / (1024L * 1024L);
    }

    /** The first encoder for the mime type, or null. */
    public static MediaCodecInfo selectCodec(String mimeType) {
        MediaCodecInfo[] codecs = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        for (MediaCodecInfo codec : codecs) {
            if (!codec.isEncoder()) {
                continue;
            }
            for (String type : codec.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return codec;
                }
            }
        }
        return null;
    }

    /** A YUV 4:2:0 input colour format the codec takes (semi-planar preferred), or 0. */
    public static int selectColorFormat(MediaCodecInfo codec, String mimeType) {
        int[] formats = codec.getCapabilitiesForType(mimeType).colorFormats;
        int planar = 0;
        for (int format : formats) {
            if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                return format;
            }
            if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                planar = format;
            }
        }
        return planar;
    }
}
