/*
 * Creates one animator that fades a view's alpha linearly from startAlpha to 1 over 300 ms.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaFade(
    @JvmField val startAlpha: Float = 0f
) : AnimatorFactory {
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).also {
                it.duration = 300
                it.interpolator = LinearInterpolator()
            }
        )
    }

    companion object
}
