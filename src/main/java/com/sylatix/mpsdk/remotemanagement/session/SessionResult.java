/*
 * Holds a token with its session code and tracks whether the session is still usable. Validity
 * first depends on the token's own expiry; once refresh has run, it also needs a locally computed
 * deadline, the current time plus the token's valid-for seconds. A status value and a check
 * counter are carried for callers. AccountType.setSession reads isValid and getTokenInfo to decide
 * whether to keep the session it already holds. The static counters change on accessor calls but
 * alter no result.
 */
package com.sylatix.mpsdk.remotemanagement.session;

import com.sylatix.mpsdk.componentinterface.model.TokenInfo2;
import com.sylatix.mpsdk.dates.ExpiryDates;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.util.Date;
import java.util.regex.Pattern;

import app.core.BlockCipher;

public class SessionResult {

    // control-flow counters updated by every member
    private static int flowIndex = 0;

    /**
     * decodeText copies this key on each call.
     */
    private static int[] cipherKey = {};

    private static int flowSeed = 1;

    private TokenInfo2 tokenInfo;
    private String sessionCode;
    private String expiryText;
    /**
     * Stored and returned exactly as given; the constructor starts it at 0.
     */
    private int status;

    /**
     * Counts incrementCheckCount calls since construction; nothing here resets it.
     */
    private int checkCount;

    /**
     * Set by the first refresh; from then on isValid also checks expiryText.
     */
    private boolean generated = false;

    private final EncodedLabel label = EncodedLabel.getOrCreate(
            new StringBuilder(decodeText(new int[]{}, 20).intern()).append(SessionResult.class.getName()) .toString());

    public SessionResult(TokenInfo2 tokenInfo, String code) {
        this.tokenInfo = tokenInfo;
        this.generated = false;
        // code must be non-null because Pattern.matches throws NullPointerException on null input;
        // a code that does not match the pattern is stored with a fixed prefix in front.
        this.sessionCode = Pattern.matches(decodeText(new int[] {}, 34).intern(), code)
                ? code : decodeText(new int[] {}, 8).intern()+String.valueOf(code);
        this.checkCount = 0;
        this.status = 0;
    }

    public final boolean isValid() {
        // A missing token, or one whose timestamp has passed, makes the session invalid whatever
        // the generated flag says.
        if (tokenInfo==null || !ExpiryDates.isNotExpired(tokenInfo.getExpiryTimestamp())) {
            int step = flowIndex + 11;
            flowSeed = step % 128;
            if (step % 2 == 0) {

            }
            return false;
        }
        int step = flowSeed + 25;
        flowIndex = step % 128;
        if (step % 2 != 0) {

        }

        // Before refresh, the token's expiry alone decides; afterwards the locally set deadline
        // must also still be in the future.
        return generated ? ExpiryDates.isNotExpired(expiryText) : true;
    }


    public final void refresh() {
        int step = flowIndex + 107;
        flowSeed = step % 128;
        if (step % 2 == 0) {

        }
        // Only the first call sets the deadline; later calls keep it, so calling refresh again
        // does not extend the session.
        if (!generated) {
            Date creation = new Date();
            // Requires a non-null tokenInfo. Example: a validForSeconds of 300 gives an end 300000
            // ms after now.
            long end = creation.getTime()
                    + this.tokenInfo.getValidForSeconds() * 1000;
            // Kept as formatted text so that isValid can pass it to ExpiryDates.isNotExpired.
            expiryText = ExpiryDates.formatDate(new Date(end));
            generated = true;
            int next = flowIndex + 119;
            flowSeed = next % 128;
            if (next % 2 == 0) {

            }
        }
    }

    public final TokenInfo2 getTokenInfo() {
        int step = flowIndex + 117;
        flowSeed = step % 128;
        if (step % 2 == 0) {

        }
        TokenInfo2 tokenInfo2 = this.tokenInfo;
        int next = flowSeed + 31;
        flowIndex = next % 128;

        int i = next % 2;
        return tokenInfo2;
    }

    public final String getSessionCode() {
        int step = flowIndex + 59;
        flowSeed = step % 128;
        if (step % 2 == 0) {

        }
        String str = this.sessionCode;
        int next = flowSeed + 17;
        flowIndex = next % 128;

        int i = next % 2;
        return str;

    }

    public final int getStatus() {
        int step = flowSeed + 79;
        flowIndex = step % 128;

        int i=step % 2;
        int value = this.status;
        int next = flowSeed + 111;
        flowIndex = next % 128;

        switch (next % 2 == 0 ? 92 : 89) {
        case 92:
        case 89:
        default:
            return value;

        }

    }

    public final void setStatus(int status) {
        int step = flowSeed + 1;
        flowIndex = step % 128;
        switch (step % 2 != 0 ? '`' : ' ') {
        case 96:
            this.status = status;
            break;
        case ' ':
        default:
            this.status = status;
            break;
        }
    }

    public final int getCheckCount() {
        int step = flowIndex + 15;
        flowSeed = step % 128;
        switch (step % 2 == 0 ? '`' : 'U') {
        case 'U':
            return this.checkCount;
        case '`':
        default:
            return this.checkCount;

        }

    }

    public final void incrementCheckCount() {
        int step = flowIndex + 13;
        flowSeed = step % 128;
        if (step % 2 == 0) {

        }
        this.checkCount++;
        int next = flowIndex + 5;
        flowSeed = next % 128;

        int i=next % 2 == 0 ? 'N' : ';';
        switch (i) {
        case 'N':
        case ';':
        default:
        }
    }


    /**
     * Reads the input two ints at a time, splits each int into its high and low 16 bits to form a
     * four-char block, and has BlockCipher.transform process the block in place with a fresh copy
     * of cipherKey. The input length must be even because input[i + 1] is read. The output holds
     * two chars per int, and only the first nbChars are returned.
     */
    @SuppressWarnings("SameParameterValue")
    private static String decodeText(int[] input, int nbChars) {
        int step = flowSeed + 5;
        flowIndex = step % 128;
        if (step % 2 == 0) {
        }
        char[] block = new char[4];
        char[] output = new char[input.length << 1];
        int[] key = cipherKey.clone();
        int i = 0;
        int next = flowIndex + 87;
        flowSeed = next % 128;
        if (next % 2 == 0) {
        }

        while (i < input.length) {
            int loopStep = flowIndex + 33;
            flowSeed = loopStep % 128;
            if (loopStep % 2 == 0) {
            }
            block[0] = (char) (input[i] >> 16);
            block[1] = (char) input[i];
            block[2] = (char) (input[i + 1] >> 16);
            block[3] = (char) input[i + 1];
            // The same key copy is used for every block within one call.
            BlockCipher.transform(block, key, false);
            output[i << 1] = block[0];
            output[(i << 1) + 1] = block[1];
            output[(i << 1) + 2] = block[2];
            output[(i << 1) + 3] = block[3];
            i += 2;
        }
        // nbChars must not exceed twice the input length, or the String constructor throws.
        return new String(output, 0, nbChars);

    }

}
