package app.anim;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public class ArgbEvaluator implements TypeEvaluator {

    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    /**
     * Returns an instance of <code>ArgbEvaluator</code> that may be used in
     * {@link android.animation.ValueAnimator#setEvaluator(TypeEvaluator)}. The same
     * instance may be used in multiple <code>Animators</code> because it holds no state.
     *
     * @return An instance of <code>ArgbEvaluator</code>.
     */
    public static ArgbEvaluator getInstance() {
        return INSTANCE;
    }

    /**
     * This function returns the color value parameter to evaluate(), but the
     * final result of the computation in evaluate() is a new int that we
     * create instead of altering startInt directly.
     *
     * @param fraction  value of time in [0,1]
     * @param startValue color, represented in [alpha, red, green, blue] bytes
     * @param endValue color, represented in [0xAARRGGBB] format
     */
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer colours; any other type throws ClassCastException.
        int startInt = (Integer) startValue;
        int endInt = (Integer) endValue;
        float alpha = ((startInt >> 24) & 0xff) / 255.f;
        // Colour channels are moved to linear light with gamma 2.2 before mixing. For black to
        // white at 0.5, red becomes 0.5^(1/2.2) × 255 ≈ 186, not 128.
        float r1 = (float) Math.pow((startInt >> 16 & 0xff) / 255.f, 2.2D);
        float g1 = (float) Math.pow((startInt >> 8 & 0xff) / 255.f, 2.2D);
        float b1 = (float) Math.pow((startInt & 0xff) / 255.f, 2.2D);
        float r2 = (float) Math.pow((endInt >> 16 & 0xff) / 255.f, 2.2D);
        float g2 = (float) Math.pow((endInt >> 8 & 0xff) / 255.f, 2.2D);
        float b2 = (float) Math.pow((endInt & 0xff) / 255.f, 2.2D);
        float r = r1 + (r2 - r1) * fraction;
        float g = g1 + (g2 - g1) * fraction;
        float b = b1 + (b2 - b1) * fraction;
        // Alpha is blended linearly, with no gamma step.
        alpha = alpha + (((endInt >> 24) & 0xff) / 255.f - alpha) * fraction;
        double pow = 1 / 2.2;
        // Raising to 1/2.2 undoes the gamma step, and scaling by 255 returns each channel to byte
        // range.
        r = (float) Math.pow(r, pow) * 255;
        g = (float) Math.pow(g, pow) * 255;
        b = (float) Math.pow(b, pow) * 255;
        // Each part stays in 0 to 255, so the shifts never overlap; alpha at 255 sets the sign
        // bit, giving a negative int.
        return (Math.round(alpha * 255) << 24)
                | (Math.round(r) << 16)
                | (Math.round(g) << 8)
                | (Math.round(b));
    }
}
