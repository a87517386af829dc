/*
 * Resolves data binding objects for this module's eight layouts. A static SparseIntArray maps each
 * layout resource ID to a private constant. getDataBinder uses that constant to check the root
 * view's tag against the layout's expected tag before building the binding class. Layouts outside
 * this module yield null so other mappers can answer, and collectDependencies lists those mappers.
 * LayoutTags holds the reverse map from tag string to layout ID for getLayoutId.
 */
package com.fenvirex.dompet.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.binding.CaptchaBinding;
import app.login.binding.ChangePhoneBinding;
import app.login.binding.InputNumBinding;
import app.login.binding.LoginBinding;
import app.login.binding.PasswordLoginBinding;
import app.login.binding.RegisterCaptchaBinding;
import app.login.binding.RegisterPrivacyBinding;
import app.login.binding.ResetPasswordBinding;

import loginres.LayoutRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not a
   * layout of this module".
   */
  private static final int LAYOUT_ACTIVITYLOGININPUTCODE = 1;
  private static final int LAYOUT_CAPTCHADIALOG = 2;
  private static final int LAYOUT_CHANGEPASSWORDACTIVITY = 3;
  private static final int LAYOUT_EDITPHONEACTIVITY = 4;
  private static final int LAYOUT_FORGETPASSWORDACTIVITY = 5;
  private static final int LAYOUT_LOGINACLOGINBYMID = 6;
  private static final int LAYOUT_LOGINANDREGISTERACTIVITY = 7;
  private static final int LAYOUT_LOGINBYVERIFICATIONCODEACTIVITY = 8;

  /**
   * Sized for the eight layouts it holds and filled once in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(LayoutRes.activity_login_input_code, LAYOUT_ACTIVITYLOGININPUTCODE);
    layoutIds.put(LayoutRes.captcha_dialog, LAYOUT_CAPTCHADIALOG);
    layoutIds.put(LayoutRes.change_password_activity, LAYOUT_CHANGEPASSWORDACTIVITY);
    layoutIds.put(LayoutRes.edit_phone_activity, LAYOUT_EDITPHONEACTIVITY);
    layoutIds.put(LayoutRes.forget_password_activity, LAYOUT_FORGETPASSWORDACTIVITY);
    layoutIds.put(LayoutRes.login_ac_login_by_mid, LAYOUT_LOGINACLOGINBYMID);
    layoutIds.put(LayoutRes.login_and_register_activity, LAYOUT_LOGINANDREGISTERACTIVITY);
    layoutIds.put(LayoutRes.login_by_verification_code_activity, LAYOUT_LOGINBYVERIFICATIONCODEACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, captcha_dialog's ID gives 2, while an ID from another module gives 0 and falls
    // through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which variant of the layout was inflated, so a view without one cannot
      // be matched and is rejected outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag of the layout's single "_0" variant and otherwise throws
      // IllegalArgumentException with the received tag. For example, constant 2 with tag
      // "layout/captcha_dialog_0" builds a CaptchaBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGININPUTCODE: {
          if ("layout/activity_login_input_code_0".equals(tag)) {
            return new RegisterCaptchaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_CAPTCHADIALOG: {
          if ("layout/captcha_dialog_0".equals(tag)) {
            return new CaptchaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for captcha_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORDACTIVITY: {
          if ("layout/change_password_activity_0".equals(tag)) {
            return new ChangePhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPHONEACTIVITY: {
          if ("layout/edit_phone_activity_0".equals(tag)) {
            return new InputNumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_phone_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGETPASSWORDACTIVITY: {
          if ("layout/forget_password_activity_0".equals(tag)) {
            return new ResetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACLOGINBYMID: {
          if ("layout/login_ac_login_by_mid_0".equals(tag)) {
            return new PasswordLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_ac_login_by_mid is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINANDREGISTERACTIVITY: {
          if ("layout/login_and_register_activity_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_and_register_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINBYVERIFICATIONCODEACTIVITY: {
          if ("layout/login_by_verification_code_activity_0".equals(tag)) {
            return new RegisterPrivacyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_by_verification_code_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs this module does not map.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts is bound from several root views. For a known layout the first view
    // must still carry a tag, and the result is null in every case.
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from tag string to layout ID, kept in a nested class.
   */
  public abstract static class LayoutTags {
    /**
     * Holds the same eight layouts as layoutIds, keyed by tag.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(8);

    static {
          layoutTags.put("layout/activity_login_input_code_0", LayoutRes.activity_login_input_code);
          layoutTags.put("layout/captcha_dialog_0", LayoutRes.captcha_dialog);
          layoutTags.put("layout/change_password_activity_0", LayoutRes.change_password_activity);
          layoutTags.put("layout/edit_phone_activity_0", LayoutRes.edit_phone_activity);
          layoutTags.put("layout/forget_password_activity_0", LayoutRes.forget_password_activity);
          layoutTags.put("layout/login_ac_login_by_mid_0", LayoutRes.login_ac_login_by_mid);
          layoutTags.put("layout/login_and_register_activity_0", LayoutRes.login_and_register_activity);
          layoutTags.put("layout/login_by_verification_code_activity_0", LayoutRes.login_by_verification_code_activity);
    }
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags map to 0, the same "not found" value that layoutIds uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.layoutTags.get(tag);
    // For example, "layout/captcha_dialog_0" gives captcha_dialog's ID, and any other string gives
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call with the seven mappers of the libraries and modules this one
    // depends on, so their layouts can be resolved as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peltanor.sms.verification.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvirex.dompet.common.DataBinderMapperImpl());
    result.add(new com.lanvaza.vn.commonres.DataBinderMapperImpl());
    result.add(new com.lorririx.commonui.DataBinderMapperImpl());
    result.add(new com.lorririx.framworklib.DataBinderMapperImpl());
    return result;
  }
}
