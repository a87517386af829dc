package resutil

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

object ResourceHelper {
    /**
     * A drawable resource, styled with [theme] when given; null if it cannot be loaded.
     */
    @JvmStatic
    fun getDrawable(resources: Resources, drawableRes: Int, theme: Resources.Theme?): Drawable? =
        ResourcesCompat.getDrawable(resources, drawableRes, theme)
}
