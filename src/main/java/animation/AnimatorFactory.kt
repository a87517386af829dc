package animation

import android.animation.Animator
import android.view.View

/** Makes the animators that play on a list item's view when it appears (see AlphaFade). */
interface AnimatorFactory {
    fun createAnimators(view: View): Array<Animator>
}
