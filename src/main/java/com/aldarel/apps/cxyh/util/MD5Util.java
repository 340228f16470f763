package com.aldarel.apps.cxyh.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String md5(String text) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which is UTF-8 on Android. A null text
            // throws, because only NoSuchAlgorithmException is caught.
            md5.update(text.getBytes());
            StringBuffer sb = new StringBuffer();
            byte[] bytes = md5.digest();
            int i;
            for (int offset = 0; offset < bytes.length; offset++) {
                i = bytes[offset];
                // Java bytes are signed, so -1 becomes 255 ("ff"). Values below 16 get a leading
                // 0, so 10 gives "0a" and the result is always 32 characters.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
