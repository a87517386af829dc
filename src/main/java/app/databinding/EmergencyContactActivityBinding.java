package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIds;

import com.lorririx.commonui.widget.ClearEditText;

/**
 * Holds the views of the emergency contact screen. The views are supplied by a subclass
 * constructor or by inflate, and none of them are bound to data here.
 */
public abstract class EmergencyContactActivityBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final FrameLayout frameFive;

  @NonNull
  public final FrameLayout frameSix;

  @NonNull
  public final FrameLayout frameSeven;

  @NonNull
  public final ClearEditText firstInput;

  @NonNull
  public final ClearEditText secondInput;

  /**
   * This is a nested binding object rather than a view. Reach the header's views through it.
   */
  @NonNull
  public final TopProcessLayoutBinding headerBinding;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final RelativeLayout sectionOne;

  @NonNull
  public final RelativeLayout sectionTwo;

  @NonNull
  public final RelativeLayout sectionThree;

  @NonNull
  public final RelativeLayout sectionFour;

  @NonNull
  public final RelativeLayout sectionFive;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  public EmergencyContactActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree,
      FrameLayout frameFour, FrameLayout frameFive, FrameLayout frameSix, FrameLayout frameSeven,
      ClearEditText firstInput, ClearEditText secondInput, TopProcessLayoutBinding headerBinding,
      LinearLayout firstRow, LinearLayout secondRow, RelativeLayout sectionOne,
      RelativeLayout sectionTwo, RelativeLayout sectionThree, RelativeLayout sectionFour,
      RelativeLayout sectionFive, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine, TextView textTen, TextView textEleven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.frameSix = frameSix;
    this.frameSeven = frameSeven;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.headerBinding = headerBinding;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
  }

  /**
   * Same as the two-argument overload with the default component.
   */
  @NonNull
  public static EmergencyContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a hierarchy.
   * The cast holds only while this layout id maps to this binding type.
   */
  @NonNull
  public static EmergencyContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EmergencyContactActivityBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.loan_emergency_contact_activity, null, false, component);
  }
}
