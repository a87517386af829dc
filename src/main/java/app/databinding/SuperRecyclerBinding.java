/*
 * View binding for a RelativeLayout that contains a RecyclerView and a title text. bind checks
 * each required child in turn and either returns a binding holding all of them or fails, naming
 * the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.ResourceIds;

public final class SuperRecyclerBinding implements ViewBinding {

	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final RelativeLayout contentLayout;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView titleText;

	public SuperRecyclerBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
	}

	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static SuperRecyclerBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The root view itself serves as contentLayout, so contentLayout and rootLayout refer
			// to the same object; a root that is not a RelativeLayout throws ClassCastException
			// here.
			RelativeLayout contentLayout = (RelativeLayout) rootView;

			id = ResourceIds.ViewIds.super_rv;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = ResourceIds.ViewIds.super_text_title;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			return new SuperRecyclerBinding((RelativeLayout) rootView, contentLayout, recyclerView,
					titleText);
		}
		// id still holds the lookup that failed. Example: if the recycler view is found but the
		// title is not, the message names the title's resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
