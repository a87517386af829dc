/*
 * Binds the phone-number entry screen to an InputNumViewModel in both directions. executeBindings
 * copies the view model's phone-input and agree-checked events into the edit text and checkbox,
 * while two inverse listeners push user edits back into those same events, and a click on the
 * confirm text calls submitPhone. Four dirty bits drive the work: 0x1 and 0x2 for changes in the
 * two observed events, 0x4 for a new view model and 0x8 for a full invalidation. onFieldChange,
 * setViewModel and invalidateAll set bits; executeBindings consumes them under the object's lock.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.CheckAdapters;
import adapters.TextAdapters;
import callback.ClickCallback;
import com.fenvirex.dompet.login.viewmodel.InputNumViewModel;
import com.lanvaza.vn.commonres.SingleLiveEvent;
import com.lorririx.commonui.widget.ClearEditText;
import login.BR;
import login.LoginIds;

public class InputNumBinding extends InputNumBinding2 implements ClickCallback.Listener {

    // Views included in layout
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only views without binding expressions are listed here. Root slot 0 and slots 1 to 3 (phone
     * edit, confirm text, checkbox) are located by mapBindings through the layout's binding tags,
     * which is why the array is sized 10.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(LoginIds.tv_stage_title, 4);
        viewsWithIds.put(LoginIds.tv_area_code, 5);
        viewsWithIds.put(LoginIds.line_mobile, 6);
        viewsWithIds.put(LoginIds.ll_private_agreement, 7);
        viewsWithIds.put(LoginIds.tv_terms_of_use_url, 8);
        viewsWithIds.put(LoginIds.tv_privacy_policy, 9);
    }

    public final FrameLayout rootFrame;

    public final View.OnClickListener clickListener;

    public long dirtyFlags = -1L;

    /**
     * Constructors for public use
     */
    public InputNumBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, includes, viewsWithIds));
    }

    /**
     * Constructor for the mapped views
     */
    public InputNumBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData registrations, with ids 0 and 1,
        // made in executeBindings.
        super(component, root, 2
                , (CheckBox) bindings[3]
                , (ClearEditText) bindings[1]
                , (View) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
        );
        // Clears the binding tags that were used to find these views during mapping.
        this.agreeCheckBox.setTag(null);
        this.phoneEdit.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        // Sets only bit 0x8, which on the first pass selects every branch of executeBindings,
        // including the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long bindLongs0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so changes that arrive while binding
            // is running set fresh bits and are handled on the next pass instead of being lost.
            bindLongs0 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        InputNumViewModel viewModel = this.viewModel;
        String viewModelPhoneInputValue = null;
        LiveData<String> viewModelPhoneInput = null;
        boolean viewModelCheckChecked = false;
        LiveData<Boolean> viewModelAgreeChecked = null;

        // 0xf is the union of all four bits; 0xd (0x1|0x4|0x8) selects the phone text and 0xe
        // (0x2|0x4|0x8) the checkbox. Example: if only the agree event changed, flags = 0x2, so
        // 0x2 & 0xd = 0 skips the phone read, while 0x2 & 0xe = 0x2 re-reads and applies the
        // checked state.
        if ((bindLongs0 & 0xfL) != 0) {
            if ((bindLongs0 & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelPhoneInput = viewModel.getPhoneInput();
                }
                // Registration id 0 makes later changes of this event arrive in onFieldChange with
                // localFieldId 0. Passing null when there is no view model drops any earlier
                // registration for that id.
                this.updateLiveDataRegistration(0, viewModelPhoneInput);
                if (viewModelPhoneInput != null) {
                    viewModelPhoneInputValue = viewModelPhoneInput.getValue();
                }
            }
            if ((bindLongs0 & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelAgreeChecked = viewModel.getAgreeChecked();
                }
                this.updateLiveDataRegistration(1, viewModelAgreeChecked);

                // safeUnbox turns a missing event or a null value into false, so the checkbox then
                // shows as unchecked.
                viewModelCheckChecked = safeUnbox(viewModelAgreeChecked != null ? viewModelAgreeChecked.getValue() : null);
            }
        }
        if ((bindLongs0 & 0xeL) != 0) {
            CheckAdapters.setChecked(this.agreeCheckBox, viewModelCheckChecked);
        }
        // Bit 0x8 is set only by invalidateAll, so the listeners are installed on the first pass
        // and after full invalidations, not on every data change.
        if ((bindLongs0 & 0x8L) != 0) {
            CheckAdapters.setListeners(this.agreeCheckBox, null, this.onCheckedListener);
            TextAdapters.setTextWatcher(this.phoneEdit, null, null, null, onAgreementListener);
            this.confirmText.setOnClickListener(this.clickListener);
        }
        if ((bindLongs0 & 0xdL) != 0) {
            TextAdapters.setText(this.phoneEdit, viewModelPhoneInputValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration ids used in executeBindings: 0 is the phone event
        // and 1 the agree event; any other id causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneInput((SingleLiveEvent<String>) object, fieldId);
            case 1:
                return onChangeViewModelAgreeChecked((SingleLiveEvent<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(InputNumViewModel viewModel) {
        // The field is assigned before the dirty bit is set so that the pass requested below reads
        // the new view model. Bit 0x4 is part of both 0xd and 0xe, so both values are re-read and
        // both registrations move to the new model's events.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public final boolean onChangeViewModelPhoneInput(SingleLiveEvent<String> ViewModelPhoneInput, int fieldId) {
        // Only a whole-object change (BR._all), which is how a LiveData value change is reported,
        // marks bit 0x1 and returns true to request a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAgreeChecked(SingleLiveEvent<Boolean> ViewModelAgreeChecked, int fieldId) {
        // Follows the same rule as the phone event, marking bit 0x2 for the agree event.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    
    // writes the checkbox state back to the view model
    public InverseBindingListener onCheckedListener = new InverseBindingListener() {
        
        @Override
        public void onChange() {
            boolean agreeCheckBoxIsChecked = agreeCheckBox.isChecked();
            InputNumViewModel viewModel = InputNumBinding.this.viewModel;
            // Does nothing when there is no view model or its agree event is null, so the checkbox
            // change then stays only in the view.
            if (viewModel != null) {
                SingleLiveEvent<Boolean> viewModelAgreeChecked = viewModel.getAgreeChecked();
                
                if (viewModelAgreeChecked != null) {
                    viewModelAgreeChecked.setValue(agreeCheckBoxIsChecked);
                }
            }
        }
    };
    // writes the entered phone number back to the view model
    public InverseBindingListener onAgreementListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneInputGet = TextAdapters.getTextString(phoneEdit);
            InputNumViewModel viewModel = InputNumBinding.this.viewModel;
            // Stores the text read through TextAdapters unchanged in the phone event. With no view
            // model or a null event, the edit is not written back.
            if (viewModel != null) {
                SingleLiveEvent<String> viewModelPhoneInput = viewModel.getPhoneInput();

                if (viewModelPhoneInput != null) {
                    viewModelPhoneInput.setValue(phoneInputGet);

                }
            }
        }
    };
    /**
     * Bound to the confirm text in executeBindings; without a view model the click is dropped.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        InputNumViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.submitPhone();
        }
    }
}
