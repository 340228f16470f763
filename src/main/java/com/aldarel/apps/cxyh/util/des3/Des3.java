package com.aldarel.apps.cxyh.util.des3;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple DES for passwords sent to the server: DESede/ECB/PKCS5Padding, the key being the UTF-8
 * bytes of the given key text repeated to 24 bytes, the result Base64 without line breaks.
 */
public class Des3 {

    public static String encode(String plainText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(key), "DESede"));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static byte[] keyBytes(String key) {
        byte[] source = key.getBytes(StandardCharsets.UTF_8);
        if (source.length == 0) {
            throw new IllegalArgumentException("empty key");
        }
        byte[] bytes = new byte[24];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = source[i % source.length];
        }
        return bytes;
    }
}
