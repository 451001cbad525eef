/*
 * Holds a token and a signature. The signature can only be set or tested for emptiness, and both
 * null and a zero-length string count as empty.
 */
package app.core;

import android.text.TextUtils;

public final class TokenHolder {
    private String token;
    private String signature;

    public final boolean isSignatureEmpty() {
        return TextUtils.isEmpty(signature);
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
