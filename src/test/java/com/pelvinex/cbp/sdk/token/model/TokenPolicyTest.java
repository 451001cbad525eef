/*
 * Checks TokenPolicy, which asks a TokenRepository for the token's status through getTokenName. A
 * dynamic proxy stands in for the repository. With unexpired keys an active token passes at 10 of
 * 10 offline payments and fails at 3 of 10. With expired keys and 0 of 10, an active token passes,
 * while a suspended or unknown status fails. toJson keeps the counters but not the token key.
 * fromJson attaches whatever key it is given and throws MessageRuntimeException on malformed
 * input.
 */
package com.pelvinex.cbp.sdk.token.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.exception.MessageRuntimeException;
import com.pelvinex.cbp.sdk.storage.TokenRepository;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class TokenPolicyTest {

    private static final TokenKey KEY = new TokenKey(5);

    /** A repository that only answers the token's status, as the policy asks it. */
    private static TokenRepository repositoryWithStatus(String status) {
        // Any method other than getTokenName answers null, so the policy may rely on no other
        // repository call.
        return (TokenRepository) Proxy.newProxyInstance(TokenRepository.class.getClassLoader(),
                new Class<?>[]{TokenRepository.class},
                (proxy, method, args) -> method.getName().equals("getTokenName") ? status : null);
    }

    private static TokenPolicy policy(int offlineCount, int maxPayments, long keyExpirySeconds) {
        TokenPolicy policy = new TokenPolicy();
        policy.setOfflineCount(offlineCount);
        policy.setMaxPayments(maxPayments);
        // Expiry is in epoch seconds, matching the division of System.currentTimeMillis by 1000 in
        // the tests.
        policy.setKeyExpiryTs(keyExpirySeconds);
        return policy;
    }

    @Test
    public void activeTokenNeedsNewKeysOnceItsPaymentsAreUsedUp() {
        // One hour ahead: current milliseconds divided by 1000 gives seconds, plus 3600.
        long nextHour = System.currentTimeMillis() / 1000 + 3600;
        assertTrue(policy(10, 10, nextHour).isValidFor(repositoryWithStatus("ACTIVE"), KEY));
        assertFalse(policy(3, 10, nextHour).isValidFor(repositoryWithStatus("ACTIVE"), KEY));
    }

    @Test
    public void expiredKeysCountOnlyForAnActiveToken() {
        long lastHour = System.currentTimeMillis() / 1000 - 3600;
        assertTrue(policy(0, 10, lastHour).isValidFor(repositoryWithStatus("ACTIVE"), KEY));
        assertFalse(policy(0, 10, lastHour).isValidFor(repositoryWithStatus("SUSPENDED"), KEY));
        // A null status, as for an unknown token, is treated like a non-active one.
        assertFalse(policy(0, 10, lastHour).isValidFor(repositoryWithStatus(null), KEY));
    }

    @Test
    public void storedJsonKeepsTheCountersButNotTheKey() {
        // 1700000000 is a fixed epoch-seconds value, compared back exactly as a long.
        TokenPolicy stored = policy(4, 10, 1700000000L);
        stored.setTokenKey(KEY);
        byte[] json = stored.toJson();

        JsonObject fields = new JsonParser().parse(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(4, fields.get("offlineCount").getAsInt());
        assertEquals(1700000000L, fields.get("keyExpiryTs").getAsLong());
        // The key is left out of the stored bytes; fromJson gets it from its caller instead.
        assertFalse(fields.has("tokenKey"));

        TokenKey other = new TokenKey(6);
        TokenPolicy read = TokenPolicy.fromJson(json, other);
        assertEquals(Integer.valueOf(4), read.getOfflineCount());
        assertEquals(Integer.valueOf(10), read.getMaxPayments());
        // assertSame shows the very key object passed in is kept, not a copy or the stored key 5.
        assertSame(other, read.getTokenKey());
    }

    @Test(expected = MessageRuntimeException.class)
    public void malformedStoredJsonIsRefused() {
        // Truncated JSON with no value after the colon.
        TokenPolicy.fromJson("{\"offlineCount\":".getBytes(StandardCharsets.UTF_8), KEY);
    }
}
