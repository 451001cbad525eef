/*
 * Holds a token's record, each part with a get/set pair: its TokenKey, maskedPan, cardholder name,
 * token reference and number, expiry and activation dates, display name, wallet provider id,
 * status string, token requestor id, device id, StaticParams and Mst payload. No field has an
 * initializer, so each getter returns null until its setter runs. Setters store the given
 * reference without copying or checking it. Every accessor also advances two static counters
 * shared by all instances, kept in 0..127 by modulo 128, and switches on their parity. Where an
 * arm reads or writes a field, every arm uses the same field.
 */
package com.pelvinex.cbp.sdk.token.model;

import com.pelvinex.cbp.external.common.ExpirationDate;
import com.pelvinex.cbp.external.common.Mst;
import com.pelvinex.cbp.external.common.StaticParams;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

/**
 * These counters are separate from the pair of the same names in TokenDetails, since each class
 * declares its own private statics. They are updated with no locking.
 */
public class TokenRecord {

    // Control-flow counters: evenCounter always holds an even value, oddCounter an odd one
    private static int evenCounter = 0;
    private static int oddCounter = 1;

    private TokenKey tokenKey;
    private String maskedPan;
    private String cardholderName;
    private String tokenRef;
    private String tokenNumber;
    /**
     * activationDate uses the ExpirationDate type as well, through getActivationDate and
     * setActivationDate.
     */
    private ExpirationDate expiryDate;
    private ExpirationDate activationDate;
    private String displayName;
    private String walletProviderId;
    private String tokenStatus;

    private String tokenRequestorId;
    private String deviceId;
    private StaticParams staticParams;

    private Mst mstPayload;

    public TokenKey getTokenKey() {
        // From the initial counters (0 and 1), i is 52, evenCounter becomes 52, and the even sum
        // selects 23. An odd sum selects 66 and reaches default, which reads the same field.
        int i = oddCounter + 51;
        evenCounter = i % 128;
        TokenKey tokenKey;
        switch (i % 2 != 0 ? 66 : 23) {
            case 23:
                tokenKey = this.tokenKey;
                break;
            default:
                tokenKey = this.tokenKey;
                break;
        }
        // The second step adds to oddCounter again, so evenCounter ends as (oddCounter + 15) % 128
        // and the earlier write is lost.
        int j = oddCounter + 15;
        evenCounter = j % 128;
        if (j % 2 != 0) {}
        return tokenKey;
    }

    public void setTokenKey(TokenKey tokenKey) {
        // oddCounter is written twice from evenCounter. Only evenCounter + 41 remains, and both
        // switch cases simply return.
        int i = evenCounter + 65;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        this.tokenKey = tokenKey;
        int j = evenCounter + 41;
        oddCounter = j % 128;
        switch (j % 2 == 0 ? 0 : 1) {
            case 1:
                return;
            default:
                return;
        }
    }

    public String getMaskedPan() {
        int i = oddCounter + 87;
        evenCounter = i % 128;
        if (i % 2 != 0) {}
        String str = this.maskedPan;
        int j = evenCounter + 55;
        oddCounter = j % 128;
        if (j % 2 == 0) {}
        return str;
    }

    public void setMaskedPan(String str) {
        int i = oddCounter + 41;
        evenCounter = i % 128;
        // Selector 1 for an odd sum, 0 for an even one; both arms assign str.
        switch (i % 2 != 0 ? 1 : 0) {
            case 0:
                this.maskedPan = str;
                break;
            default:
                this.maskedPan = str;
                break;
        }
        int j = oddCounter + 15;
        evenCounter = j % 128;
        if (j % 2 != 0) {}
    }

    public String getCardholderName() {
        // From the initial counters, i is 41 and oddCounter becomes 41. Then j is 138, evenCounter
        // wraps to 138 % 128 = 10, and the even j selects 16, the default return.
        int i = evenCounter + 41;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        String str = this.cardholderName;
        int j = oddCounter + 97;
        evenCounter = j % 128;
        switch (j % 2 != 0 ? 69 : 16) {
            case 69:
                try {
                    ((TokenRecord) null).baseHashCode();
                    return str;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return str;
        }
    }

    public void setCardholderName(String str) {
        int i = oddCounter + 67;
        evenCounter = i % 128;
        switch (i % 2 != 0 ? 1 : 0) {
            case 0:
                this.cardholderName = str;
                break;
            default:
                this.cardholderName = str;
                break;
        }
        int j = oddCounter + 47;
        evenCounter = j % 128;
        switch (j % 2 != 0 ? 47 : 81) {
            case 81:
                return;
            default:
                try {
                    ((TokenRecord) null).baseHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    public String getTokenRef() {
        // Updates evenCounter from oddCounter, then oddCounter from that new evenCounter, so the
        // two steps chain.
        int i = oddCounter + 25;
        evenCounter = i % 128;
        if (i % 2 != 0) {}
        String str = this.tokenRef;
        int j = evenCounter + 51;
        oddCounter = j % 128;
        if (j % 2 == 0) {}
        return str;
    }

    public void setTokenRef(String str) {
        // From oddCounter 1, i is 6, which is even, so selector 1 sends the store through the
        // default arm. j then is 6 + 7 = 13, which becomes oddCounter.
        int i = oddCounter + 5;
        evenCounter = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 0:
                this.tokenRef = str;
                try {
                    ((TokenRecord) null).baseHashCode();
                    break;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                this.tokenRef = str;
                break;
        }
        int j = evenCounter + 7;
        oddCounter = j % 128;
        if (j % 2 == 0) {}
    }

    public ExpirationDate getExpiryDate() {
        // Writes only oddCounter, from evenCounter + 55. The selector is 46 for an even sum and 22
        // for an odd one, and both arms read expiryDate.
        int i = evenCounter + 55;
        oddCounter = i % 128;
        ExpirationDate expirationDate;
        switch (i % 2 == 0 ? 46 : 22) {
            case 46:
                expirationDate = this.expiryDate;
                break;
            default:
                expirationDate = this.expiryDate;
                break;
        }
        return expirationDate;
    }

    public void setExpiryDate(ExpirationDate expirationDate) {
        // Stores the date reference, then advances evenCounter from the oddCounter just written
        // and switches on its parity to return.
        int i = evenCounter + 99;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        this.expiryDate = expirationDate;
        int j = oddCounter + 97;
        evenCounter = j % 128;
        switch (j % 2 != 0 ? 0 : 1) {
            case 1:
                return;
            default:
                try {
                    ((TokenRecord) null).baseHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    public ExpirationDate getActivationDate() {
        // Both steps add to oddCounter and write evenCounter. From oddCounter 1, i is 66 and j is
        // 120, so evenCounter ends at 120; that is even, so selector 1 and the default return run.
        int i = oddCounter + 65;
        evenCounter = i % 128;
        ExpirationDate expirationDate;
        switch (i % 2 != 0 ? 0 : 1) {
            case 1:
                expirationDate = this.activationDate;
                break;
            default:
                expirationDate = this.activationDate;
                break;
        }
        int j = oddCounter + 119;
        evenCounter = j % 128;
        switch (j % 2 != 0 ? 0 : 1) {
            case 0:
                return expirationDate;
            default:
                return expirationDate;
        }
    }

    public void setActivationDate(ExpirationDate expirationDate) {
        // Same chain as the getter, with +33 then +93 on oddCounter. From oddCounter 1,
        // evenCounter ends at 94, which is even, so selector 1 takes the plain default return.
        int i = oddCounter + 33;
        evenCounter = i % 128;
        if (i % 2 != 0) {}
        this.activationDate = expirationDate;
        int j = oddCounter + 93;
        evenCounter = j % 128;
        switch (j % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    ((TokenRecord) null).baseHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return;
        }
    }

    public String getDisplayName() {
        // Writes only evenCounter; odd sums select 1 and even sums 0, and both arms read
        // displayName.
        int i = oddCounter + 101;
        evenCounter = i % 128;
        String str;
        switch (i % 2 != 0 ? 1 : 0) {
            case 0:
                str = this.displayName;
                break;
            default:
                str = this.displayName;
                break;
        }
        return str;
    }

    public void setDisplayName(String str) {
        // Writes only oddCounter, from evenCounter + 123. With evenCounter 10, that is 133 % 128 =
        // 5, which is odd, so selector 0 runs case 0.
        int i = evenCounter + 123;
        oddCounter = i % 128;
        switch (i % 2 == 0 ? 1 : 0) {
            case 0:
                this.displayName = str;
                break;
            default:
                this.displayName = str;
                break;
        }
    }

    public String getWalletProviderId() {
        // Copies walletProviderId into str in either arm and returns it after the switch.
        int i = oddCounter + 45;
        evenCounter = i % 128;
        String str;
        switch (i % 2 != 0 ? 0 : 1) {
            case 1:
                str = this.walletProviderId;
                break;
            default:
                str = this.walletProviderId;
                try {
                    ((TokenRecord) null).baseHashCode();
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        return str;
    }

    public void setWalletProviderId(String str) {
        // Advances evenCounter from oddCounter, then oddCounter from the new evenCounter; both
        // final switch cases return.
        int i = oddCounter + 67;
        evenCounter = i % 128;
        if (i % 2 != 0) {}
        this.walletProviderId = str;
        int j = evenCounter + 115;
        oddCounter = j % 128;
        switch (j % 2 == 0 ? 0 : 1) {
            case 1:
                return;
            default:
                return;
        }
    }

    public String getTokenRequestorId() {
        // Selector 37 for an odd sum and 6 for an even one; only evenCounter is written.
        int i = oddCounter + 57;
        evenCounter = i % 128;
        String str;
        switch (i % 2 != 0 ? 37 : 6) {
            case 37:
                str = this.tokenRequestorId;
                break;
            default:
                str = this.tokenRequestorId;
                break;
        }
        return str;
    }

    public void setTokenRequestorId(String str) {
        // oddCounter is written twice from evenCounter, and evenCounter + 117 replaces evenCounter
        // + 87 before anything reads it.
        int i = evenCounter + 87;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        this.tokenRequestorId = str;
        int j = evenCounter + 117;
        oddCounter = j % 128;
        switch (j % 2 == 0 ? 62 : 65) {
            case 62:
                try {
                    ((TokenRecord) null).baseHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return;
        }
    }

    public String getDeviceId() {
        // Chains the counters: oddCounter comes from evenCounter + 73, then evenCounter from that
        // oddCounter + 33.
        int i = evenCounter + 73;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        String str = this.deviceId;
        int j = oddCounter + 33;
        evenCounter = j % 128;
        switch (j % 2 != 0 ? 1 : 0) {
            case 0:
                return str;
            default:
                return str;
        }
    }

    public void setDeviceId(String str) {
        // Writes only evenCounter, from oddCounter + 89, and stores str in both arms.
        int i = oddCounter + 89;
        evenCounter = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 1:
                this.deviceId = str;
                break;
            default:
                this.deviceId = str;
                try {
                    ((TokenRecord) null).baseHashCode();
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    public StaticParams getStaticParams() {
        // Selector 71 for an even sum and 15 for an odd one; either way the stored StaticParams
        // reference is returned.
        int i = evenCounter + 59;
        oddCounter = i % 128;
        StaticParams staticParams;
        switch (i % 2 == 0 ? 71 : 15) {
            case 15:
                staticParams = this.staticParams;
                break;
            default:
                staticParams = this.staticParams;
                break;
        }
        return staticParams;
    }

    public void setStaticParams(StaticParams staticParams2) {
        // Stores the reference, then overwrites oddCounter from evenCounter + 103; both switch
        // cases return.
        int i = evenCounter + 53;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        this.staticParams = staticParams2;
        int j = evenCounter + 103;
        oddCounter = j % 128;
        switch (j % 2 == 0 ? 71 : 99) {
            case 99:
                return;
            default:
                return;
        }
    }

    public String getTokenNumber() {
        // Both parity tests have empty bodies, and oddCounter ends as (evenCounter + 109) % 128.
        int i = evenCounter + 119;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        String str = this.tokenNumber;
        int j = evenCounter + 109;
        oddCounter = j % 128;
        if (j % 2 == 0) {}
        return str;
    }

    public void setTokenNumber(String str) {
        // Writes only evenCounter; both arms store str.
        int i = oddCounter + 17;
        evenCounter = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 1:
                this.tokenNumber = str;
                break;
            default:
                this.tokenNumber = str;
                break;
        }
    }

    /**
     * Reads the tokenStatus field written by setTokenStatus. The getter's name differs from the
     * setter's, so check both names when renaming the field.
     */
    public String getTokenStatusValue() {
        int i = oddCounter + 35;
        evenCounter = i % 128;
        if (i % 2 != 0) {}
        String str = this.tokenStatus;
        int j = evenCounter + 71;
        oddCounter = j % 128;
        if (j % 2 == 0) {}
        return str;
    }

    public void setTokenStatus(String str) {
        // Chains oddCounter from evenCounter + 5, then evenCounter from that oddCounter + 125.
        int i = evenCounter + 5;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        this.tokenStatus = str;
        int j = oddCounter + 125;
        evenCounter = j % 128;
        if (j % 2 != 0) {}
    }

    public Mst getMstPayload() {
        // Returns the stored Mst reference. oddCounter is written twice and ends as (evenCounter +
        // 95) % 128.
        int i = evenCounter + 39;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        Mst mst = this.mstPayload;
        int j = evenCounter + 95;
        oddCounter = j % 128;
        if (j % 2 == 0) {}
        return mst;
    }

    public void setMstPayload(Mst mst) {
        // Writes only evenCounter, from oddCounter + 119; both arms store mst.
        int i = oddCounter + 119;
        evenCounter = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 1:
                this.mstPayload = mst;
                break;
            default:
                this.mstPayload = mst;
                try {
                    ((TokenRecord) null).baseHashCode();
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Returns Object's identity hash code for this instance, skipping any hashCode override in a
     * subclass.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
