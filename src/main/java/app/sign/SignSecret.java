package app.sign;

/**
 * The hash and the salt of the request and URL signs: sign = hash(hash(values + key) + salt()).
 * The salt is shared with the loan server.
 */
public final class SignSecret {
    public static final String SALT = "tcredit";

    private SignSecret() {
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String hash(String text) {
        return Md5Util.md5Hex(text);
    }

    public static String salt() {
        return SALT;
    }
}
