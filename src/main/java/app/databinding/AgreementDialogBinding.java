/*
 * Holds final references to the eight views of the agreement dialog layout and creates the binding
 * by inflating that layout. Callers go through one of the two static inflate methods. The shorter
 * one fills in DataBindingUtil's default component. The longer one hands the layout id, parent and
 * attach flag to ViewDataBinding.inflateInternal, which returns a binding whose constructor set
 * each field once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AgreementDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RecyclerView agreementList;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final TextView agreementTitle;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final View divider;

  public AgreementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView logoImage, RecyclerView agreementList, CheckBox agreeCheckBox,
      LinearLayout agreementContainer, TextView agreementTitle, FrameLayout dialogContainer,
      View divider) {
    // The superclass records the root view and the count of observed local fields before any view
    // is stored. The eight views are then assigned once and never reassigned, so they stay valid
    // for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.logoImage = logoImage;
    this.agreementList = agreementList;
    this.agreeCheckBox = agreeCheckBox;
    this.agreementContainer = agreementContainer;
    this.agreementTitle = agreementTitle;
    this.dialogContainer = dialogContainer;
    this.divider = divider;
  }

  /**
   * Convenience overload that passes the default binding component.
   */
  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads end in the one inflateInternal call below, so the layout id only ever changes
    // in one place.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. With a null root nothing is
    // attached, and, as with LayoutInflater, the root element's layout params are not applied from
    // any parent.
    return ViewDataBinding.<AgreementDialogBinding>inflateInternal(inflater, Resources2.LayoutIds.dialog_agreement, root, attachToRoot, component);
  }
}
