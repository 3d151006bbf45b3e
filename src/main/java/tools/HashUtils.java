package tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import logging.LogUtils;

public final class HashUtils {
    /**
     * The MD5 of the text's UTF-8 bytes as 32 lower-case hex digits; "" if MD5 is unavailable.
     */
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            LogUtils.error(e, "Failed to compute md5");
            return "";
        }
    }
}
