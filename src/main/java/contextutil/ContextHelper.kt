package contextutil

import android.content.Context
import androidx.core.content.ContextCompat

object ContextHelper {
    /**
     * A colour resource resolved with the context's theme.
     */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
