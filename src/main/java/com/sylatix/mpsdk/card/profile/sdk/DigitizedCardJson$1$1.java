/*
 * Adapts a parsed digitized-card object to the WalletData interface, reaching it through the
 * enclosing instance's val$digitizedCardJson. Two getters pass wallet timeouts through unchanged,
 * and three map text fields to enum constants. Each mapping switches on the field's hashCode and
 * then confirms with equals against a string built by decodeString and then decryptPairs, so a
 * hash match alone never selects a constant. Most methods advance six shared static int counters
 * modulo 128, and their parity picks branches. In some paths that parity also changes the returned
 * value, so results can vary with call history.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import app.core.CharPairCipher;
import com.sylatix.mpsdk.componentinterface.CardholderValidatorType;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.componentinterface.ProductType;
import com.sylatix.mpsdk.componentinterface.AccountType;

class DigitizedCardJson$1$1 implements WalletData {
    /**
     * Multiplied by each character's position inside decodeString; only initTables sets it.
     */
    private static long stringKey;
    /**
     * Source table that decodeString slices by offset and length; a call reads indices offset
     * through offset + length - 1, so those must lie inside the table.
     */
    private static char[] encodedChars;
    // Rotating counters that steer which branches are taken.
    private static int branchCounter;
    private static int branchState;
    private static int mixState;
    private static int mixCounter;
    /**
     * The four pair keys go to CharPairCipher.decipher in the order A, B, C, D, the reverse of
     * their declaration order here.
     */
    private static char pairKeyD;
    private static char pairKeyC;
    private static char pairKeyB;
    private static char pairKeyA;
    /**
     * Enclosing instance stored by the constructor; every getter reaches the card data through its
     * val$digitizedCardJson field.
     */
    final DigitizedCardJson$1 this$1;

    static {
        branchCounter = 0;
        branchState = 1;
        // The table is loaded before any decoding can happen, and the pair keys are set just
        // below, so both are ready before any instance method can call decryptPairs.
        initTables();
        mixState = 0;
        mixCounter = 1;
        pairKeyD = '\ub922';
        pairKeyC = '\u0292';
        pairKeyB = '\u9440';
        pairKeyA = '\udaf3';
        // With branchState at its initial 1, the step is 62, so branchCounter becomes 62 and the
        // even result skips the null dereference below.
        int step = branchState + 61;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            // deliberately raises a NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    DigitizedCardJson$1$1(DigitizedCardJson$1 outer) {
        this$1 = outer;
    }

    /**
     * Returns ALTERNATE only when the validator text equals the decoded string checked under hash
     * -1733098743. The other decoded match, an unknown value, and a null field on an even step all
     * give DEFAULT.
     */
    @Override
    public CardholderValidatorType getCardholderValidator() {
        int step = branchState + 115;
        branchCounter = step % 128;
        step = branchState + 91;
        branchCounter = step % 128;
        boolean matchNames;
        if (this$1.val$digitizedCardJson.walletRelatedData.cardholderValidator == null) {
            step = branchState + 95;
            branchCounter = step % 128;
            // an odd step still falls through to the name match below
            matchNames = step % 2 != 0;
        } else {
            step = branchState + 69;
            branchCounter = step % 128;
            matchNames = true;
        }
        if (!matchNames) {
            int mixed = mixState + 103;
            mixCounter = mixed % 128;
            if (mixed % 2 != 0) {
                step = branchState + 85;
                branchCounter = step % 128;
            }
            return CardholderValidatorType.DEFAULT;
        }
        String cardholderValidator = this$1.val$digitizedCardJson.walletRelatedData.cardholderValidator;
        int match = -1;
        // The hash only narrows the candidates; equals confirms, and match stays -1, which leads
        // to DEFAULT, when neither decoded string is equal.
        switch (cardholderValidator.hashCode()) {
            case -1733098743:
                if (cardholderValidator.equals(decryptPairs(decodeString(24, '\0', 12).intern()).intern())) {
                    step = branchCounter + 117;
                    branchState = step % 128;
                    match = 1;
                }
                break;
            case -1634547624:
                if (cardholderValidator.equals(decryptPairs(decodeString(12, '\u885b', 0).intern()).intern())) {
                    step = branchCounter + 33;
                    branchState = step % 128;
                    match = 0;
                    step = branchState + 7;
                    branchCounter = step % 128;
                    if (step % 2 != 0) {
                        int mixed = mixState / 106;
                        mixCounter = mixed * 27581;
                    } else {
                        int mixed = mixState + 99;
                        mixCounter = mixed % 128;
                    }
                }
                break;
            default:
                break;
        }
        switch (match) {
            case 0:
                return CardholderValidatorType.DEFAULT;
            case 1: {
                CardholderValidatorType result = CardholderValidatorType.ALTERNATE;
                step = branchState + 53;
                branchCounter = step % 128;
                int mixed = mixCounter + 59;
                mixState = mixed % 128;
                return result;
            }
            default:
                return CardholderValidatorType.DEFAULT;
        }
    }

    /**
     * Both branches read the same cvmResetTimeout field, so parity changes only which counters
     * move, not the value returned. For example, with mixCounter at its initial 1, mixed is 116,
     * mixState becomes 116 and the even branch runs.
     */
    @Override
    public int getCvmResetTimeout() {
        int step = branchState + 121;
        branchCounter = step % 128;
        int mixed = mixCounter + 115;
        mixState = mixed % 128;
        int cvmResetTimeout;
        if (mixed % 2 == 0) {
            step = branchState + 15;
            branchCounter = step % 128;
            cvmResetTimeout = this$1.val$digitizedCardJson.walletRelatedData.cvmResetTimeout;
        } else {
            step = branchCounter + 53;
            branchState = step % 128;
            cvmResetTimeout = this$1.val$digitizedCardJson.walletRelatedData.cvmResetTimeout;
            step = branchCounter + 23;
            branchState = step % 128;
        }
        // mixState was set earlier in this method, so mixCounter ends as (mixState + 3) % 128, for
        // example 119 after the trace above.
        mixed = mixState + 3;
        mixCounter = mixed % 128;
        return cvmResetTimeout;
    }

    /**
     * Returns dualTapResetTimeout whichever branch ran; the branches only update counters.
     */
    @Override
    public int getDualTapResetTimeout() {
        int step = branchState + 63;
        branchCounter = step % 128;
        boolean advance;
        if (step % 2 != 0) {
            int mixed = mixState / 56;
            mixCounter = mixed % 22338;
            advance = mixed + 2 == 0;
        } else {
            int mixed = mixState + 125;
            mixCounter = mixed % 128;
            advance = mixed % 2 == 0;
        }
        if (advance) {
            step = branchCounter + 73;
            branchState = step % 128;
        }
        return this$1.val$digitizedCardJson.walletRelatedData.dualTapResetTimeout;
    }

    /**
     * Maps accountType to PRIMARY, SECONDARY or DEFAULT, and a null field returns DEFAULT before
     * any hashing.
     */
    @Override
    public AccountType getAccountType() {
        int step = branchState + 93;
        branchCounter = step % 128;
        int mixed = mixCounter + 63;
        mixState = mixed % 128;
        if (mixed % 2 == 0) {
            step = branchState + 125;
            branchCounter = step % 128;
        }
        if (this$1.val$digitizedCardJson.accountType == null) {
            return AccountType.DEFAULT;
        }
        step = branchState + 23;
        branchCounter = step % 128;
        String accountType = this$1.val$digitizedCardJson.accountType;
        int match = -1;
        int hashCode = accountType.hashCode();
        if (step % 2 != 0) {
            // deliberately raises a NullPointerException
            int length = ((Object[]) null).length;
        }
        // The three decoded strings compared here use the same decodeString arguments as three
        // cases in getProductType, so each of those inputs is compared with the same text in both
        // methods.
        switch (hashCode) {
            case 1996005113:
                if (accountType.equals(decryptPairs(decodeString(8, '\0', 36).intern()).intern())) {
                    mixed = mixCounter + 59;
                    mixState = mixed % 128;
                    match = 0;
                }
                break;
            case 433141802:
                if (accountType.equals(decryptPairs(decodeString(8, '\u7245', 50).intern()).intern())) {
                    step = branchCounter + 19;
                    branchState = step % 128;
                    // Match 2 and match 3 both reach DEFAULT below, so the parity chosen here does
                    // not change the result.
                    match = step % 2 == 0 ? 3 : 2;
                }
                break;
            case 64920780:
                if (accountType.equals(decryptPairs(decodeString(6, '\0', 44).intern()).intern())) {
                    match = 1;
                    mixed = mixCounter + 69;
                    mixState = mixed % 128;
                }
                break;
            default:
                break;
        }
        switch (match) {
            case 0: {
                AccountType result = AccountType.PRIMARY;
                step = branchState + 81;
                branchCounter = step % 128;
                boolean advance;
                if (step % 2 != 0) {
                    mixed = mixState >> 50;
                    mixCounter = mixed >>> -12;
                    advance = mixed + 4 == 0;
                } else {
                    mixed = mixState + 105;
                    mixCounter = mixed % 128;
                    advance = mixed % 2 == 0;
                }
                if (advance) {
                    step = branchCounter + 41;
                    branchState = step % 128;
                }
                return result;
            }
            case 1:
                return AccountType.SECONDARY;
            case 2:
                return AccountType.DEFAULT;
            default:
                return AccountType.DEFAULT;
        }
    }

    /**
     * Maps productType to one of five constants. For the 1996005113 text the result is PRIMARY or
     * SECONDARY depending on the counters. The 433141802 text yields DEFAULT either way, because
     * match 4 and match 5 both end in DEFAULT.
     */
    @Override
    public ProductType getProductType() {
        int step = branchState + 71;
        branchCounter = step % 128;
        if (this$1.val$digitizedCardJson.productType == null) {
            return ProductType.DEFAULT;
        }
        String productType = this$1.val$digitizedCardJson.productType;
        int match = -1;
        int mixed;
        switch (productType.hashCode()) {
            case 64920780:
                if (productType.equals(decryptPairs(decodeString(6, '\0', 44).intern()).intern())) {
                    mixed = mixCounter + 75;
                    mixState = mixed % 128;
                    match = 1;
                }
                break;
            case 399611855:
                if (productType.equals(decryptPairs(decodeString(8, '\0', 70).intern()).intern())) {
                    mixed = mixCounter + 17;
                    mixState = mixed % 128;
                    match = 3;
                }
                break;
            case 433141802:
                if (productType.equals(decryptPairs(decodeString(8, '\u7245', 50).intern()).intern())) {
                    step = branchCounter + 25;
                    branchState = step % 128;
                    boolean advance;
                    if (step % 2 != 0) {
                        mixed = mixState + 81;
                        mixCounter = mixed % 128;
                        advance = mixed % 2 == 0;
                    } else {
                        mixed = mixState % 42;
                        mixCounter = mixed % 14163;
                        advance = mixed >> 2 == 0;
                    }
                    if (advance) {
                        step = branchState + 121;
                        branchCounter = step % 128;
                        match = 5;
                    } else {
                        match = 4;
                    }
                }
                break;
            case 1387439946:
                // A match here is the only path to TERTIARY; there is no counter update, so the
                // result does not depend on call history.
                if (productType.equals(decryptPairs(decodeString(12, '\0', 58).intern()).intern())) {
                    match = 2;
                }
                break;
            case 1996005113:
                if (productType.equals(decryptPairs(decodeString(8, '\0', 36).intern()).intern())) {
                    step = branchState + 19;
                    branchCounter = step % 128;
                    boolean advance;
                    if (step % 2 != 0) {
                        mixed = mixState / 26;
                        mixCounter = mixed * 18617;
                        advance = mixed - 2 == 0;
                    } else {
                        mixed = mixState + 37;
                        mixCounter = mixed % 128;
                        advance = mixed % 2 == 0;
                    }
                    // advance chooses SECONDARY (match 1) over PRIMARY (match 0). In the even
                    // branch this happens when mixState + 37 is even; for example, mixState 1
                    // gives 38 and SECONDARY.
                    if (advance) {
                        step = branchCounter + 27;
                        branchState = step % 128;
                        match = 1;
                    } else {
                        match = 0;
                    }
                }
                break;
            default:
                break;
        }
        switch (match) {
            case 0:
                return ProductType.PRIMARY;
            case 1:
                return ProductType.SECONDARY;
            case 2:
                return ProductType.TERTIARY;
            case 3:
                return ProductType.QUATERNARY;
            case 4:
                return ProductType.DEFAULT;
            default:
                return ProductType.DEFAULT;
        }
    }

    // Decrypts a string two characters at a time; the first decrypted char holds the length.
    private static String decryptPairs(String encoded) {
        // The counter updates come first and leave the input untouched. The text is then processed
        // in two-char pairs, so the input must have even length or input[index + 1] runs past the
        // end.
        int step = mixCounter + 7;
        mixState = step % 128;
        if (step % 2 == 0) {
            step = branchState + 117;
            branchCounter = step % 128;
        }
        // A null argument leaves input null, and input.length on the next line then throws
        // NullPointerException.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        char[] output = new char[input.length];
        int index = 0;
        char[] pair = new char[2];
        step = branchCounter + 81;
        branchState = step % 128;
        int mixed = mixState + 15;
        mixCounter = mixed % 128;
        // Each pass deciphers the pair in place in the scratch array and copies both chars back to
        // the same positions in output, so output lines up with input index for index.
        while (true) {
            if (index < input.length) {
                step = branchCounter + 119;
                branchState = step % 128;
                if (step % 2 == 0) {
                    // an even step ends decryption early
                    break;
                }
            } else {
                step = branchCounter + 111;
                branchState = step % 128;
                break;
            }
            mixed = mixCounter + 23;
            mixState = mixed % 128;
            pair[0] = input[index];
            pair[1] = input[index + 1];
            CharPairCipher.decipher(pair, pairKeyA, pairKeyB, pairKeyC, pairKeyD);
            output[index] = pair[0];
            output[index + 1] = pair[1];
            index += 2;
        }
        // The first deciphered char is a count, and the String takes that many chars from index 1,
        // so it must not exceed output.length - 1; a 12-char input allows at most 11. If the loop
        // stops before any pair, output[0] is still zero and the result is empty.
        char length = output[0];
        return new String(output, 1, length);
    }

    // XOR-decodes a slice of the encoded table.
    private static String decodeString(int length, char mask, int offset) {
        // Each char is XORed with index * stringKey and with mask, and the char cast keeps only
        // the low 16 bits of the long result. At index 0 the product is zero, so with mask '\0'
        // the first char is copied unchanged.
        char[] chars = new char[length];
        int index = 0;
        int step = branchState + 17;
        branchCounter = step % 128;
        while (index < length) {
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * stringKey ^ mask);
            index++;
            step = branchCounter + 55;
            branchState = step % 128;
        }
        return new String(chars);
    }

    /**
     * Sets the multiplier and table that decodeString reads; the static initializer calls it once,
     * before any decoding.
     */
    static void initTables() {
        stringKey = -7120623895506623514L;
        encodedChars = new char[]{};
    }
}
