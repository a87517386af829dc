package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * Binding adapters for a check box bound both ways ("checked" and "checkedAttrChanged").
 */
public final class CheckAdapters {
    private CheckAdapters() {
    }

    /** Sets the state only when it differs, so the change listener does not fire for nothing. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * Reports every change of the box to [changed] (which writes it back to the bound value), after
     * the optional [listener].
     */
    public static void setListeners(CompoundButton view,
                                    CompoundButton.OnCheckedChangeListener listener,
                                    InverseBindingListener changed) {
        if (changed == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener((button, isChecked) -> {
                if (listener != null) {
                    listener.onCheckedChanged(button, isChecked);
                }
                changed.onChange();
            });
        }
    }
}
