/*
 * Names two integer states: 0 for disabled, 1 for enabled.
 */
package app.config;

public abstract class ModeConstants {
    public static final int STATE_DISABLED = 0;
    public static final int STATE_ENABLED = 1;
}
