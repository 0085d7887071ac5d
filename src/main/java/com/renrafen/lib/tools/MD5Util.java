/*
 * Turns a string into its MD5 digest as 32 lower-case hex characters, using MessageDigest over the
 * UTF-8 bytes.
 */
package com.renrafen.lib.tools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex strings.
 */
public final class MD5Util {

    private MD5Util() {
    }

    /** The 32-character lower-case hex MD5 of the UTF-8 bytes of text; "" for null. */
    @NonNull
    public static String MD5(@Nullable String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first. Masking with 0xf drops the
                // sign extension of negative bytes, so byte -1 gives "ff" and byte 10 gives "0a".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The exception is unchecked so callers need no try block; Java SE requires every
            // platform to provide MD5.
            throw new IllegalStateException("MD5 is not available", e);
        }
    }
}
