/*
 * Tracks per-token counts (online, offline, usage), the maximum payment count, the API name and a
 * key expiry time in seconds. An instance is filled from DynParams or restored from JSON bytes
 * with Gson, and toJson writes it back the same way. The transient token key is skipped by Gson,
 * so fromJson re-attaches it. isValidFor combines the offline limit and expiry checks with a
 * status lookup in a TokenRepository.
 */
package com.pelvinex.cbp.sdk.token.model;

import com.google.gson.JsonSyntaxException;
import com.pelvinex.cbp.external.common.DynParams;
import com.pelvinex.cbp.sdk.storage.TokenRepository;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TokenStatus;
import com.pelvinex.cbp.sdk.facade.exception.MessageRuntimeException;

import com.google.gson.Gson;

/**
 * Holds the payment counters, usage limit and key expiry of a token.
 */
public class TokenPolicy {
	private static final byte[] encodedBytes = { 36, -80, 109, 13, 16, 7, -21, -61, 73, -86, 48, -18, 4, -46, 66, 6, -14, 9, 3, -10, 3, -18, 10, -16, -4, -71, 62, 10, -81, 82, -10, 1, -16, -5, 9, 4, -20, 10, -20, -2, 7, -10, -72, 66, 16, -24, -1, 8, 1, -14, 3, -4, -67, -17, 45, 25, -10, -7, 15, -17, -72, 82, -10, -8, 2, 2, -2, -22, 8, -3, -79, 62, 10, -13, -71, 79, -16, 1, 2, 2, -2, -22, 8, -3, -79, 86, -13, 3, -6, -85, 62, 12, -3, -7, -6, -9, -5, 16, -14, 3, -4 };
	private static int decodeSeed = 65;
    private static final String TAG;
    static {
		TAG = TokenPolicy.class.getSimpleName();
	}
    /**
     * Converts milliseconds to seconds in getCurrentTime; as a non-transient instance field it is
     * also written by toJson.
     */
    private final long timeScale = 1 * 1000L;
    /**
     * These are boxed. Gson builds instances through the no-arg constructor, so keys missing from
     * JSON keep these defaults, but an explicit JSON null makes the increments and comparisons
     * below throw NullPointerException on unboxing.
     */
    private Integer onlineCount = 0;
    private Integer offlineCount = 0;
    private Integer maxPayments = 0;
    private Integer usageLimit = 1;
    private Long keyExpiryTs = 0L;

    /**
     * Transient, so Gson neither writes nor reads it; fromJson sets it from its argument instead.
     */
    private transient TokenKey tokenKey;
    private String apiName;

    public TokenPolicy() {

    }

    /**
     * Constructs a TokenPolicy object.
     * @param params the token's dynamic parameters
     */
    public TokenPolicy(final DynParams params) {

        this.onlineCount = 0;
        this.offlineCount = 0;
        this.maxPayments = params.getMaxPmts();
        this.apiName = params.getApi();
        this.usageLimit = 1;

        // Compared against getCurrentTime, so this must be in seconds.
        this.keyExpiryTs = params.getKeyExpTS();
    }

    public static TokenPolicy fromJson(final byte[] jsonBytes, final TokenKey tokenKey) {
        final TokenPolicy policy;
        try {
    	    // Decodes with the platform default charset, the same one toJson uses for getBytes, so
    	    // a round trip on one platform matches.
    	    final String json = new String(jsonBytes);

            final Gson deserializer = new Gson();
            policy = deserializer.fromJson(json, TokenPolicy.class);
            policy.setTokenKey(tokenKey);
        } catch (final JsonSyntaxException e) {
            // The seed is taken from the table itself: index 31 holds 1, so all three arguments
            // are 0.
            final int seed = encodedBytes[31] - 1;
            // The parse failure is replaced by a MessageRuntimeException carrying the decoded
            // message.
            throw new MessageRuntimeException(decodeString(seed, seed, seed).intern());
        }
        return policy;
    }

    /**
     * Returns true when the token is active and either the offline payment
     * limit is reached or the key has expired.
     * */
    public boolean isValidFor(final TokenRepository tokenRepo, final TokenKey tokenKey) {
        // Returns false, without a repository lookup, only when offlineCount is below maxPayments
        // and the key has not expired. For example, count 2, max 5 and a future expiry give false.
        if (!isWithinLimit() && !isKeyExpired()) {
            return false;
        }
        // In every other case the result is just whether the repository reports the token as
        // active.
        return isTokenActive(tokenRepo, tokenKey);
    }

    /**
     *  Checks whether the key expiry time has passed.
     * */
    public boolean isKeyExpired() {
        // Strictly greater, so when the expiry equals the current second the key still counts as
        // unexpired.
        return this.getCurrentTime() > this.getKeyExpiryTs();
    }

    /**
     *  Checks whether the offline count has reached the maximum payments.
     * */
    public boolean isWithinLimit() {
        // With the no-arg default maxPayments of 0, this is already true at offlineCount 0.
        return this.offlineCount >= this.getMaxPayments();
    }

    /**
     *  Checks whether the token is active in the repository.
     * */
    public boolean isTokenActive(final TokenRepository tokenRepo, final TokenKey tokenKey) {
        final String tokenStatus = tokenRepo.getTokenName(tokenKey);
        // The comparison is made on the constant, so a null status from the repository yields
        // false instead of throwing.
        return TokenStatus.ACTIVE.getValue().equals(tokenStatus);
    }

    /**
     * Returns the current time in seconds.
     *  */
    public long getCurrentTime() {
        // Integer division truncates, for example 1999 ms becomes 1.
        return System.currentTimeMillis() / this.timeScale;
    }

    public Integer getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(final Integer onlineCount) {
        this.onlineCount = onlineCount;
    }

    public Integer getOfflineCount() {
        return offlineCount;
    }

    public void setOfflineCount(final Integer offlineCount) {
        this.offlineCount = offlineCount;
    }

    public Integer getMaxPayments() {
        return maxPayments;
    }

    public void setMaxPayments(final Integer maxPay) {
        this.maxPayments = maxPay;
    }

    public String getApiName() {
        return this.apiName;
    }

    public void setApiName(final String apiName) {
        this.apiName = apiName;
    }

    public Integer getUsageLimit() {
        return this.usageLimit;
    }

    public void setUsageLimit(final Integer usageLimit) {
        this.usageLimit = usageLimit;
    }

    public Long getKeyExpiryTs() {
        return keyExpiryTs;
    }

    public void setKeyExpiryTs(final Long keyExpiryTs) {
        this.keyExpiryTs = keyExpiryTs;
    }

    public int incrementOfflineCount() {
        // Unboxes, adds one, reboxes and returns the new value.
        return offlineCount = offlineCount + 1;
    }

    public int incrementOnlineCount() {
        return onlineCount = onlineCount + 1;
    }

    /**
     * Increments the usage count.
     * */
    public int incrementUsage() {
        return usageLimit = usageLimit + 1;
    }

    public byte[] toJson() {
        final Gson serializer = new Gson();

        // Gson writes every non-static, non-transient field, including timeScale and apiName but
        // not tokenKey.
        return serializer.toJson(this).getBytes();
    }

    public TokenKey getTokenKey() {
        return this.tokenKey;
    }

    public void setTokenKey(final TokenKey tokenKey) {
        this.tokenKey = tokenKey;
    }

	/**
	 * Decodes a string stored in encodedBytes.
	 */
	private static String decodeString(int i, int j, int k) {
		byte[] b = encodedBytes;
		// With the seed of 0 from fromJson, value starts at 86, reading starts at index 3 and the
		// output is 98 bytes long.
		int value = 86 - j * 2;
		int outIndex = 0;
		int readIndex = 3 - i * 4;
		int length = k * 2 + 98;
		byte[] out = new byte[length];
		if (b == null) {
			value = length + readIndex + 3;
		}
		while (true) {
			readIndex++;
			out[outIndex++] = (byte) value;
			if (outIndex == length) {
				return new String(out, 0);
			}
			// Each next byte adds the table byte plus 3 to the previous value. With 98 outputs
			// this reads indices 4 through 100, the last index of the 101-byte table.
			value = value + b[readIndex] + 3;
		}
	}
}
