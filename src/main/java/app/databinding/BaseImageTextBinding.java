/*
 * Abstract binding base exposing two image views and four text views of one layout as final
 * fields. A concrete subclass looks the views up and hands them to this constructor, which stores
 * them and passes the component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imageLeft;

	@NonNull
	public final ImageView imageRight;

	@NonNull
	public final TextView textFirst;

	@NonNull
	public final TextView textFourth;

	@NonNull
	public final TextView textSecond;

	@NonNull
	public final TextView textThird;

	public BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView imageLeft, ImageView imageRight, TextView textFirst, TextView textSecond,
			TextView textThird, TextView textFourth) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageLeft = imageLeft;
		this.imageRight = imageRight;
		this.textFirst = textFirst;
		this.textSecond = textSecond;
		this.textThird = textThird;
		this.textFourth = textFourth;
	}

}
