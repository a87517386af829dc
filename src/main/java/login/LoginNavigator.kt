package login

import com.alibaba.android.arouter.launcher.ARouter

/** Where "log in" leads: the phone-number screen that starts login or registration. */
object LoginNavigator {

    const val LOGIN_PATH = "/login/EditPhoneActivity"

    @JvmStatic
    fun navigateToLogin() {
        ARouter.getInstance().build(LOGIN_PATH).navigation()
    }
}
