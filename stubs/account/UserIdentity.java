// Stand-in for the advance.ai liveness SDK 2.x (not served here): the user id bound to the SDK's
// logs (bindUser). The app binds none, so it stays null.
package account;

public final class UserIdentity {
    private static String userId;

    private UserIdentity() {
    }

    public static String getUserId() {
        return userId;
    }
}
