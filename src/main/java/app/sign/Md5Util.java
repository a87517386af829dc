/*
 * Computes the MD5 digest of a string's UTF-8 bytes as lowercase hexadecimal text, and holds a
 * pattern matching such 32-digit hex strings.
 */
package app.sign;

import java.security.MessageDigest;
import java.util.regex.Pattern;

public abstract class Md5Util {
    /**
     * Matches an entire string of exactly 32 hex digits in either case.
     */
    public static Pattern md5HexPattern = Pattern.compile("^[0-9a-fA-F]{32}$");

    public static final String md5Hex(String str) {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] bytes = str.getBytes("UTF-8");
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(bytes);
            byte[] digest = instance.digest();
            int length = digest.length;
            char[] hexChars = new char[(length * 2)];
            length = 0;
            for (byte b : digest) {
                int i = length + 1;
                // Each byte fills two slots, high nibble first; byte 0xAB masks to 10 and 11,
                // giving "AB", lowercased on return to "ab".
                hexChars[length] = hexDigits[(b >>> 4) & 15];
                length = i + 1;
                hexChars[i] = hexDigits[b & 15];
            }
            return new String(hexChars).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
