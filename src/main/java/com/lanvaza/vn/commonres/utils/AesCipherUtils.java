/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using the raw bytes of a
 * caller-supplied key string. Both directions use the same constant 16-byte IV, so decrypt
 * reverses encrypt. Ciphertext is carried as Android Base64 text with default flags.
 */
package com.lanvaza.vn.commonres.utils;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipherUtils {
    public static String base64Encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * An empty value or key returns the input unencrypted. Any failure, such as a key whose byte
     * length is not 16, 24 or 32, is caught and yields null.
     */
    public static String encrypt(String value, String aesKey) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(aesKey)) {
            return value;
        } else {
            try {
                byte[] bytesRaw = value.getBytes("UTF-8");
                byte[] enCodeFormat = aesKey.getBytes();
                SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
                String iv = "1234561234567890";//iv need 16 bytes
                IvParameterSpec ivParam = new IvParameterSpec(iv.getBytes());
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key, ivParam);
                byte[] encrypted = cipher.doFinal(bytesRaw);
                String encryStr = base64Encode(encrypted);
                return encryStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Unlike encrypt, a failure here (bad Base64, wrong key or bad padding) returns the input
     * string unchanged rather than null.
     */
    public static String decrypt(String encryStr, String secKey) {
        if (TextUtils.isEmpty(encryStr) || TextUtils.isEmpty(secKey)) {
            return encryStr;
        }
        try {
            byte[] decodeBytes = Base64.decode(encryStr.getBytes(), Base64.DEFAULT);
            byte[] enCodeFormat = secKey.getBytes();
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
            String iv = "1234561234567890";//iv need 16 bytes
            IvParameterSpec ivParam = new IvParameterSpec(iv.getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, ivParam);
            byte[] decodeBytes2 = cipher.doFinal(decodeBytes);
            return new String(decodeBytes2, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryStr;
    }
}
