/*
 * Empty abstract base type with no members, state or behavior of its own.
 */
package app.anim;

public abstract class AnimationBase {
}
