package com.pelvinex.cbp.sdk.facade.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.pelvinex.cbp.external.common.Hex;

public final class Utils {

    private Utils() {
    }

    /** The SHA-256 hash of a passcode, in hex, as it is stored. */
    public static String hashPassocde(String passcode) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(passcode.getBytes(StandardCharsets.UTF_8));
            return new String(Hex.encode(digest), StandardCharsets.US_ASCII);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
