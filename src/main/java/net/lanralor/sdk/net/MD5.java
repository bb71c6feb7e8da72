/*
 * Hashes the UTF-8 bytes of text with MD5 and returns the 16 bytes as 32 lowercase hex digits.
 */
package net.lanralor.sdk.net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要，用于请求签名和密码
 */
public class MD5 {

    /**
     * @return 32位十六进制小写摘要
     */
    public static String toMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask stops negative bytes from sign-extending, and %02x keeps the leading
                // zero, so 0x0a is written as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not an expected path.
            throw new IllegalStateException(e);
        }
    }
}
