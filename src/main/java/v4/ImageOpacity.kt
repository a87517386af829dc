/*
 * Redraws each loaded bitmap onto a pooled ARGB_8888 bitmap through a Paint carrying the given
 * alpha. Glide's memory and disk cache keys include both the class id and that alpha, so two
 * different alphas get separate cache entries.
 */
package v4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide transformation that draws the picture with [alpha] (0 transparent .. 255 opaque); the
 * loan market dims refused products' icons with ImageOpacity(127).
 */
class ImageOpacity(private val alpha: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Keeps the source size and ignores outWidth and outHeight. eraseColor(0) clears whatever
        // pixels a reused pooled bitmap still holds.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        result.eraseColor(0)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Out-of-range values are clamped: 300 draws as 255, while equals and the cache key still
        // use the raw 300.
        paint.alpha = alpha.coerceIn(0, 255)
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putInt(alpha).array())
    }

    override fun equals(other: Any?): Boolean = other is ImageOpacity && other.alpha == alpha

    override fun hashCode(): Int = ID.hashCode() * 31 + alpha

    private companion object {
        const val ID = "v4.ImageOpacity"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
