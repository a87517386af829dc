package login

import router.Router

/** Where "log in" leads: the phone-number screen that starts login or registration. */
object LoginNavigator {

    const val LOGIN_PATH = "/login/EditPhoneActivity"

    @JvmStatic
    fun navigateToLogin() {
        Router.getInstance().build(LOGIN_PATH).navigation()
    }
}
