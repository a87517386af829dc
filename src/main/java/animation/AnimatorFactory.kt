package animation

import android.animation.Animator
import android.view.View

/** Makes the animators to play on a view (see AlphaFade). */
interface AnimatorFactory {
    fun createAnimators(view: View): Array<Animator>
}
