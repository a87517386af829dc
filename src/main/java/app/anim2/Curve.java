/*
 * A named curve value whose text form is its name, beside a shared list of mode labels.
 */
package app.anim2;

public class Curve {

	public static String[] MODES = { "standard", "accelerate", "decelerate", "linear" };

	public static Curve DEFAULT = new Curve();

	public String name = "identity";

	@Override
	public String toString() {

		return name;
	}

}
