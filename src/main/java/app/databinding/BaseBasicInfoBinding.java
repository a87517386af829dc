/*
 * Gives the basic information form typed, final references to each of its views, including the
 * nested binding of the included progress header. A concrete subclass hands the views to the
 * protected constructor, which only stores them; nothing here reads or changes a view. The two
 * inflate overloads chain. The one-argument form supplies DataBindingUtil's default component. The
 * two-argument form inflates loan_basic_info_activity through ViewDataBinding.inflateInternal,
 * which returns the binding the library maps to that layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.config.LayoutRes;
import com.lorririx.commonui.widget.ClearEditText;

/**
 * Abstract holder for the basic information form (loan_basic_info_activity), in the field names
 * BasicInfoActivity uses: the *Bg frames are the input frames that turn red on a failed check
 * (the nationality row is the region; nationalityBg is the alternate phone row's frame), etBirthday
 * is the birthday text and tvRegion the nationality text. The parameters follow the order in which
 * BasicInfoBinding passes its slots.
 */
public abstract class BaseBasicInfoBinding extends ViewDataBinding {
  /** divider_birthday */
  @NonNull public final FrameLayout birthdayBg;
  /** divider_bvn */
  @NonNull public final FrameLayout bvnBg;
  /** divider_first_name */
  @NonNull public final FrameLayout firstNameBg;
  /** divider_gender */
  @NonNull public final FrameLayout genderBg;
  /** divider_last_name */
  @NonNull public final FrameLayout lastNameBg;
  /** divider_middle_name */
  @NonNull public final FrameLayout midNameBg;
  /** divider_nationality */
  @NonNull public final FrameLayout regionBg;
  /** divider_phone */
  @NonNull public final LinearLayout nationalityBg;
  /** et_alternate_phone */
  @NonNull public final EditText etAdditionalInfo;
  /** et_bvn */
  @NonNull public final ClearEditText etBvn;
  /** et_first_name */
  @NonNull public final ClearEditText etFirstName;
  /** et_last_name */
  @NonNull public final ClearEditText etLastName;
  /** et_middle_name */
  @NonNull public final ClearEditText etMiddleName;
  /** public_top_process_layout (include) */
  @NonNull public final TopProcessLayoutBinding topProcessBinding;
  /** iv_select_birthday */
  @NonNull public final ImageView ivSelectBirthday;
  /** iv_select_gender */
  @NonNull public final ImageView ivSelectGender;
  /** iv_select_nationality */
  @NonNull public final ImageView ivSelectNationality;
  /** ll_bvn */
  @NonNull public final LinearLayout llBvn;
  /** ll_first_name */
  @NonNull public final LinearLayout llFirstName;
  /** ll_last_name */
  @NonNull public final LinearLayout llLastName;
  /** rl_date_birthday */
  @NonNull public final RelativeLayout rlDateBirthday;
  /** rl_middle_name */
  @NonNull public final RelativeLayout rlMiddleName;
  /** rl_nationality */
  @NonNull public final RelativeLayout rlNationality;
  /** rl_select_gender */
  @NonNull public final RelativeLayout rlSelectGender;
  /** text_alternate_phone */
  @NonNull public final TextView textAlternatePhone;
  /** text_birthday */
  @NonNull public final TextView textBirthday;
  /** text_gender */
  @NonNull public final TextView textGender;
  /** text_middle_name */
  @NonNull public final TextView textMiddleName;
  /** text_nationality */
  @NonNull public final TextView textNationality;
  /** tv_birthday */
  @NonNull public final TextView etBirthday;
  /** tv_dial */
  @NonNull public final TextView tvDial;
  /** tv_front_number */
  @NonNull public final TextView tvFrontNumber;
  /** tv_gender */
  @NonNull public final TextView tvGender;
  /** tv_nationality */
  @NonNull public final TextView tvRegion;
  /** tv_next_step */
  @NonNull public final TextView tvNextStep;

  /**
   * Arguments after the first three are stored one to one in this exact order. Views of the same
   * type, such as the seven leading FrameLayouts, can be swapped by a caller without any compile
   * error, and the wrong input frame would then turn red on a failed check.
   */
  protected BaseBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout birthdayBg,
      FrameLayout bvnBg,
      FrameLayout firstNameBg,
      FrameLayout genderBg,
      FrameLayout lastNameBg,
      FrameLayout midNameBg,
      FrameLayout regionBg,
      LinearLayout nationalityBg,
      EditText etAdditionalInfo,
      ClearEditText etBvn,
      ClearEditText etFirstName,
      ClearEditText etLastName,
      ClearEditText etMiddleName,
      TopProcessLayoutBinding topProcessBinding,
      ImageView ivSelectBirthday,
      ImageView ivSelectGender,
      ImageView ivSelectNationality,
      LinearLayout llBvn,
      LinearLayout llFirstName,
      LinearLayout llLastName,
      RelativeLayout rlDateBirthday,
      RelativeLayout rlMiddleName,
      RelativeLayout rlNationality,
      RelativeLayout rlSelectGender,
      TextView textAlternatePhone,
      TextView textBirthday,
      TextView textGender,
      TextView textMiddleName,
      TextView textNationality,
      TextView etBirthday,
      TextView tvDial,
      TextView tvFrontNumber,
      TextView tvGender,
      TextView tvRegion,
      TextView tvNextStep) {
    // ViewDataBinding keeps the binding component and root view, and uses the count of observed
    // local fields to size its table of field listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayBg = birthdayBg;
    this.bvnBg = bvnBg;
    this.firstNameBg = firstNameBg;
    this.genderBg = genderBg;
    this.lastNameBg = lastNameBg;
    this.midNameBg = midNameBg;
    this.regionBg = regionBg;
    // nationalityBg is a LinearLayout, unlike the FrameLayout *Bg fields above, so code that
    // handles all frames alike must use the common View type.
    this.nationalityBg = nationalityBg;
    this.etAdditionalInfo = etAdditionalInfo;
    this.etBvn = etBvn;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    // topProcessBinding is itself a binding, not a view; the header's views are reached through
    // its fields and its root through getRoot().
    this.topProcessBinding = topProcessBinding;
    this.ivSelectBirthday = ivSelectBirthday;
    this.ivSelectGender = ivSelectGender;
    this.ivSelectNationality = ivSelectNationality;
    this.llBvn = llBvn;
    this.llFirstName = llFirstName;
    this.llLastName = llLastName;
    this.rlDateBirthday = rlDateBirthday;
    this.rlMiddleName = rlMiddleName;
    this.rlNationality = rlNationality;
    this.rlSelectGender = rlSelectGender;
    this.textAlternatePhone = textAlternatePhone;
    this.textBirthday = textBirthday;
    this.textGender = textGender;
    this.textMiddleName = textMiddleName;
    this.textNationality = textNationality;
    // etBirthday is declared as a TextView, not an EditText, so EditText-only methods are
    // unavailable on it without a cast.
    this.etBirthday = etBirthday;
    this.tvDial = tvDial;
    this.tvFrontNumber = tvFrontNumber;
    this.tvGender = tvGender;
    this.tvRegion = tvRegion;
    this.tvNextStep = tvNextStep;
  }

  /**
   * DataBindingUtil.getDefaultComponent() is null when no default component was set, so the
   * overload below must accept a null component.
   */
  @NonNull
  public static BaseBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout is inflated with a null parent and attachToParent false, so the root comes back
   * detached and the caller must attach binding.getRoot() itself, for example with setContentView;
   * the root's layout_ attributes are not applied without a parent.
   */
  @NonNull
  public static BaseBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument makes inflateInternal return BaseBasicInfoBinding, so if the
    // layout maps to a binding of another type the cast at this return fails with
    // ClassCastException.
    return ViewDataBinding.<BaseBasicInfoBinding>inflateInternal(inflater,
        LayoutRes.loan_basic_info_activity, null, false, component);
  }
}
