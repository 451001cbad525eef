/*
 * Holds the TokenKey returned by a provisioning call; the key is set once in the constructor, and
 * no setter exists.
 */
package com.pelvinex.cbp.sdk.facade.response;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;

public class ProvisionTokenResponse {
    private static int provisionStepPrimary = 0;
    private static int provisionStepSecondary = 1;
    private TokenKey tokenKey;

    public ProvisionTokenResponse(TokenKey tokenKey) {
        this.tokenKey = tokenKey;
    }

    public TokenKey getTokenKey() {
        // Two static counters are shared by every instance and are rewritten on each call, but
        // both parity checks lead to empty blocks, so the returned key never depends on them.
        int position = provisionStepSecondary + 51;
        provisionStepPrimary = position % 128;
        if (position % 2 != 0) {
        }
        TokenKey key = this.tokenKey;
        int position2 = provisionStepPrimary + 3;
        provisionStepSecondary = position2 % 128;
        if (position2 % 2 == 0) {
        }
        return key;
    }
}
