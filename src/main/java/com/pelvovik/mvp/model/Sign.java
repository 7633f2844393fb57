/*
 * Static helpers over the standard Java crypto classes. sha256Hex hashes and hex-encodes in one
 * step. hmac256 returns raw bytes, the form another hmac256 call takes as its key.
 */
package com.pelvovik.mvp.model;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The hashes that sign a request to the speech service: SHA-256 as hex, HMAC-SHA256, and bytes
 * as hex digits.
 */
public class Sign {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static byte[] hmac256(byte[] key, String msg) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String sha256Hex(byte[] data) {
        try {
            return new String(encodeHex(MessageDigest.getInstance("SHA-256").digest(data)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each byte as two lower-case hex digits. */
    public static char[] encodeHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The shifted value is masked because a negative byte sign-extends. For 0xAB the shift
            // gives a negative int whose low four bits still select 'a', then the low nibble gives
            // 'b'.
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0f];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0f];
        }
        return out;
    }
}
