// Stand-in for the advance.ai liveness SDK 2.x (not served here): decodes encoded image bytes to
// a Bitmap and encodes a Bitmap to JPEG bytes.
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public final class BitmapCodec {
    private BitmapCodec() {
    }

    public static Bitmap decodeStream(ByteArrayOutputStream stream, BitmapFactory.Options options) {
        byte[] bytes = stream.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return stream.toByteArray();
    }
}
