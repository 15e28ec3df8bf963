/*
 * Computes the MD5 digest of a string and returns it as lowercase hex.
 */
package cn.torvovio.application.aqi.utils;

import java.security.MessageDigest;

public class Md5Utils {

    public static String md5(String password) {

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception pE) {
            pE.printStackTrace();

            // Returns an empty string if the MD5 algorithm cannot be obtained.
            return "";
        }

        char[] lChars = password.toCharArray();
        byte[] lArray = new byte[lChars.length];
        for (int i = 0; i < lChars.length; i++) {

            // Each char is cast to a byte, which keeps only its low 8 bits, so the digest is taken
            // over one byte per character rather than over a charset encoding.
            lArray[i] = (byte) lChars[i];
        }
        byte[] md5Bytes = messageDigest.digest(lArray);

        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {

            // Masking with 0xff turns the signed byte into 0 to 255. Values below 16 get a leading
            // zero so every byte gives two hex digits; for example, 10 becomes "0a", and the 16
            // digest bytes always give 32 characters.
            int val = md5Bytes[i] & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }

            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }
}
