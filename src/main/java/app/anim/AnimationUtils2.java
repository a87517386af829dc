/*
 * Static wrapper that loads an Interpolator resource by id, delegating directly to the Android
 * AnimationUtils loader.
 */
package app.anim;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public abstract class AnimationUtils2 {

    public static Interpolator loadInterpolator(Context context, int id) {
        return AnimationUtils.loadInterpolator(context, id);
    }
}
