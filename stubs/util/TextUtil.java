// Stand-in for the advance.ai liveness SDK 2.x (not served here): text helper used before logging
// detector answers: unescapes "\/" and drops line breaks so one answer is one log line.
package util;

public final class TextUtil {
    private TextUtil() {
    }

    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\\/", "/").replace("\r", "").replace("\n", " ");
    }
}
