/*
 * Declares an empty abstract base type with no members.
 */
package k4;

public abstract class UpdateBase {
}
