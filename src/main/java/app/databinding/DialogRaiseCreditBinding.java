/*
 * Abstract data-binding holder for a dialog layout that exposes an icon view and a title view. Its
 * static inflate methods pick a binding component and pass the layout id to ViewDataBinding's
 * internal inflation.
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

public abstract class DialogRaiseCreditBinding extends ViewDataBinding {
    public final ImageView ivIcon;

    public final TextView tvTitle;

    public DialogRaiseCreditBinding(Object bindingComponent, View root, int localFieldCount,
                                       ImageView ivIcon, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates with the default component.
     */
    @NonNull
    public static DialogRaiseCreditBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to whatever default component DataBindingUtil currently has configured.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRaiseCreditBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<DialogRaiseCreditBinding>inflateInternal(inflater,
                Resources2.LayoutIds.dialog_raise_credit, null, false, component);
    }
}
