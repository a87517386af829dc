/*
 * Abstract binding base for the repay dialog layout, holding one image view and four text views as
 * final fields set once by a subclass constructor. The static inflate methods build the binding
 * straight from the layout resource, leaving the choice of concrete subclass to the data binding
 * library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.config.ResourceIds;

public abstract class DialogRepayBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final TextView textFirst;

	@NonNull
	public final TextView textFourth;

	@NonNull
	public final TextView textSecond;

	@NonNull
	public final TextView textThird;

	public DialogRepayBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView imageView, TextView textFirst, TextView textSecond, TextView textThird,
			TextView textFourth) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.textFirst = textFirst;
		this.textSecond = textSecond;
		this.textThird = textThird;
		this.textFourth = textFourth;
	}

	@NonNull
	public static DialogRepayBinding inflate(@NonNull LayoutInflater inflater) {
		// Falls back to the default DataBindingComponent registered with DataBindingUtil.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogRepayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and attachToParent false, so the root view comes back detached
		// and the caller must add it, for example to a dialog.
		return ViewDataBinding.inflateInternal(inflater, ResourceIds.LayoutRes.dialog_repay, null, false,
				component);
	}

}
