/*
 * Exposes wallet-level card settings by implementing WalletData over the card profile held by the
 * enclosing builder instance: a cardholder validator, an account type, a product type and two
 * reset timeouts. String fields of the profile are matched against values built at run time, first
 * by buildDecodedString from seed and table, then by decodeString through charTable, and mapped to
 * enum constants with a DEFAULT fallback. Each getter also advances static counters shared by all
 * instances, and several choices turn on their parity, so some results depend on earlier calls.
 * The static block must run initConstants before any string is built.
 */
package com.sylatix.mpsdk.remotemanagement.json.profile.v2;

import com.sylatix.mpsdk.componentinterface.CardholderValidatorType;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.componentinterface.ProductType;
import com.sylatix.mpsdk.componentinterface.AccountType;

/**
 * Implements WalletData as a view over outer; besides that reference it keeps no per-instance
 * state, so each profile getter rereads the profile on every call.
 */
class DomainProfileBuilderV2$1$1 implements WalletData {
    /**
     * Multiplier used by buildDecodedString; assigned only in initConstants, so it is zero until
     * the static block reaches that call.
     */
    private static long seed;
    /**
     * Source characters sliced by buildDecodedString; any call needs start + length to fall within
     * its size.
     */
    private static char[] table;
    /**
     * Indices rewritten by many methods as the other one plus a constant, modulo 128; the parity
     * of the sum picks branches in decodeString, getAccountType and getProductType.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    /**
     * Second pair, updated the same way; getCvmResetTimeout and getDualTapResetTimeout choose
     * their timeout from the parity of counterA.
     */
    private static int counterA;
    private static int counterB;
    /**
     * When true, the non-byte path of decodeString goes straight to the char-array branch without
     * reading stateIndexB.
     */
    private static boolean flagA;
    /**
     * Subtracted from each alphabet entry in decodeString; set to 58 in the static block.
     */
    private static int offsetKey;
    /**
     * When true, decodeString picks its path from stateIndexA + 93 instead of stateIndexA + 43.
     */
    private static boolean flagB;
    /**
     * Lookup alphabet for decodeString, copied into a local before decoding starts.
     */
    private static char[] charTable;
    /**
     * Enclosing instance whose val$cardProfile supplies walletRelatedData and
     * mchipCardProfile.commonData to the validator, account type and product type getters; the
     * timeout getters never read it.
     */
    final DomainProfileBuilderV2$1 outer;

    static {
        try {
            // The indices are seeded before initConstants and the counters after it; decoding
            // reads all of them, so the whole block must finish before any string is built.
            stateIndexA = 0;
            stateIndexB = 1;
            // Fills seed and table, the two inputs buildDecodedString reads.
            initConstants();
            counterA = 0;
            counterB = 1;
            flagA = true;
            offsetKey = 58;
            flagB = true;
            charTable = new char[]{};
            label: {
                Exception error;
                label2: {
                    int step;
                    int nextState;
                    try {
                        // Worked values: stateIndexB is 1 here, so step is 116 and stateIndexA
                        // leaves the block as 116.
                        step = stateIndexB + 115;
                        nextState = step % 128;
                    } catch (Exception caught) {
                        error = caught;
                        break label2;
                    }
                    try {
                        try {
                            stateIndexA = nextState;
                        } catch (Exception caught) {
                            error = caught;
                            break label2;
                        }
                    } catch (Exception caught) {
                        throw caught;
                    }
                    try {
                        int mod = step % 2;
                        // Leaving through label skips the throw of error, which is assigned only
                        // when one of the guarded steps fails.
                        break label;
                    } catch (Exception caught) {
                        error = caught;
                    }
                }
                // Reached only from the catch blocks above, rethrowing the exception they caught.
                throw error;
            }
        } catch (Throwable undeclared) {
            // rethrow passes the throwable out unchanged, so a failure here makes initialization
            // of the class fail.
            throw rethrow(undeclared);
        }
    }

    DomainProfileBuilderV2$1$1(DomainProfileBuilderV2$1 outer) {
        // No null check is made, so a null outer only fails once a profile getter dereferences it.
        this.outer = outer;
    }

    /**
     * Maps walletRelatedData.cardholderValidator to CardholderValidatorType: only the text matched
     * under hash -1733098743 gives ALTERNATE, while a null value, the text under -1634547624 and
     * any other string give DEFAULT. The parity arithmetic advances the shared counters but never
     * changes which constant is returned.
     */
    @Override
    public CardholderValidatorType getCardholderValidator() {
        try {
            int pad = 2 % 2;
            Exception error;
            try {
                int next = stateIndexA + 23;
                stateIndexB = next % 128;
                int mod = next % 2;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int pad2 = 2 % 2;
            int caseKey;
            // caseKey 0 marks a null field; both parity outcomes assign 0, so only nullness
            // decides the branch.
            if (outer.val$cardProfile.walletRelatedData.cardholderValidator == null) {
                int next = stateIndexA + 5;
                stateIndexB = next % 128;
                switch (next % 2 == 0 ? 0 : 1) {
                    case 1:
                        caseKey = 0;
                        break;
                    default:
                        caseKey = 0;
                        break;
                }
            } else {
                caseKey = 1;
                int pad3 = 2 % 2;
            }
            Exception caught1;
            // caseKey 0 returns DEFAULT without reading the string; any other value runs the
            // string-matching block.
            switch (caseKey) {
                case 0:
                    {
                        int current;
                        try {
                            current = counterA;
                        } catch (Exception caught2) {
                            caught1 = caught2;
                            break;
                        }
                        int next = current + 35;
                        int nextIndex = next % 128;
                        try {
                            counterB = nextIndex;
                            int mod = next % 2;
                        } catch (Exception caught2) {
                            error = caught2;
                            throw error;
                        }
                        // Both arms of the code switch below return this same DEFAULT; code only
                        // records which parity path ran.
                        CardholderValidatorType result = CardholderValidatorType.DEFAULT;
                        int next2 = counterA + 1;
                        counterB = next2 % 128;
                        int code;
                        if (next2 % 2 == 0) {
                            int next3 = stateIndexA + 99;
                            stateIndexB = next3 % 128;
                            switch (next3 % 2 == 0 ? 1 : 0) {
                                case 0:
                                    code = 83;
                                    break;
                                default:
                                    code = 55;
                                    break;
                            }
                        } else {
                            code = 79;
                        }
                        switch (code) {
                            case 79:
                                return result;
                            default:
                                return result;
                        }
                    }
                default:
                    {
                        String validator = outer.val$cardProfile.walletRelatedData.cardholderValidator;
                        int index = -1;
                        // Switching on hashCode and then confirming with equals follows the Java
                        // string-switch pattern: the hash narrows the candidates and equals rules
                        // out collisions, so a string with a matching hash but different text
                        // keeps index -1.
                        switch (validator.hashCode()) {
                            case -1733098743:
                                // The candidate text is built on every call, by buildDecodedString
                                // and then decodeString with key 127; nothing is cached, though
                                // intern makes equal results share one instance.
                                switch (validator.equals(decodeString(null, null, 127,
                                        buildDecodedString(22, '\ud666', 10).intern()).intern()) ? 67 : 64) {
                                    case 64:
                                        break;
                                    default:
                                        {
                                            int next = counterB + 109;
                                            counterA = next % 128;
                                            // The parity of counterB + 109 only decides whether
                                            // stateIndexB is advanced again; index becomes 1
                                            // either way.
                                            if (next % 2 == 0) {
                                                try {
                                                    int next2 = stateIndexA + 41;
                                                    stateIndexB = next2 % 128;
                                                    int mod = next2 % 2;
                                                } catch (Exception caught2) {
                                                    caught1 = caught2;
                                                    throw caught1;
                                                }
                                                int pad4 = 2 % 2;
                                            }
                                            index = 1;
                                            int pad5 = 2 % 2;
                                            break;
                                        }
                                }
                                break;
                            case -1634547624:
                                // A match here sets index 0, which returns the same DEFAULT as no
                                // match.
                                if (validator.equals(decodeString(null, null, 127, buildDecodedString(10, '\u5c68', 0).intern())
                                        .intern())) {
                                    index = 0;
                                }
                                break;
                            default:
                                break;
                        }
                        switch (index) {
                            case 0:
                                return CardholderValidatorType.DEFAULT;
                            case 1:
                                return CardholderValidatorType.ALTERNATE;
                            default:
                                return CardholderValidatorType.DEFAULT;
                        }
                    }
            }
            throw caught1;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns 30 or 102 from shared state alone, without reading the profile: an odd counterA + 91
     * (counterA even) gives caseKey 24 and 30, an even sum gives caseKey 85 or 23, both mapped to
     * 102. With counterA at its initial 0, next is 91, so the result is 30.
     */
    @Override
    public int getCvmResetTimeout() {
        int pad = 2 % 2;
        int next = counterA + 91;
        counterB = next % 128;
        int caseKey;
        if (next % 2 == 0) {
            int next2 = stateIndexB + 123;
            stateIndexA = next2 % 128;
            switch (next2 % 2 != 0 ? 40 : 95) {
                case 40:
                    caseKey = 85;
                    break;
                default:
                    caseKey = 23;
                    break;
            }
        } else {
            int pad2 = 2 % 2;
            caseKey = 24;
            int next3 = stateIndexA + 119;
            stateIndexB = next3 % 128;
            if (next3 % 2 == 0) {
            }
            int pad3 = 2 % 2;
        }
        int timeout;
        // Only caseKey 24 selects 30; 85 and 23 both fall to the default of 102.
        switch (caseKey) {
            case 24:
                timeout = 30;
                break;
            default:
                timeout = 102;
                break;
        }
        // counterB was set to counterA + 91 above, so counterA ends as counterA + 104 modulo 128;
        // from 0 it becomes 104, keeping its parity, so repeated calls with no other getter in
        // between keep returning the same timeout.
        int next4 = counterB + 13;
        counterA = next4 % 128;
        if (next4 % 2 != 0) {
            int next5 = stateIndexA + 11;
            stateIndexB = next5 % 128;
            if (next5 % 2 == 0) {
            }
            int pad4 = 2 % 2;
        }
        return timeout;
    }

    /**
     * Returns 30 or 80 from counterA alone: an even counterA + 79 (counterA odd) gives caseKey 1
     * and 80, an odd sum gives caseKey 0 and 30. From the initial counterA of 0, next2 is 79 and
     * the result is 30.
     */
    @Override
    public int getDualTapResetTimeout() {
        int pad = 2 % 2;
        int pad2 = 2 % 2;
        // This step moves only stateIndexA and has no bearing on the timeout.
        int next = stateIndexB + 115;
        stateIndexA = next % 128;
        if (next % 2 != 0) {
        }

        int next2 = counterA + 79;
        counterB = next2 % 128;
        int caseKey;
        if (next2 % 2 == 0) {
            int next3 = stateIndexB + 35;
            stateIndexA = next3 % 128;
            // Both labels assign 1, so the nested parity test changes stateIndexA but not the
            // outcome.
            switch (next3 % 2 != 0 ? 4 : 72) {
                case 72:
                    caseKey = 1;
                    break;
                default:
                    caseKey = 1;
                    break;
            }
        } else {
            caseKey = 0;
            int pad3 = 2 % 2;
        }

        int timeout;
        switch (caseKey) {
            case 0:
                {
                    timeout = 30;
                    int pad4 = 2 % 2;
                    break;
                }
            default:
                timeout = 80;
                break;
        }

        // counterA is never written in this method, so calling it alone repeatedly returns the
        // same value; counterB ends as counterA + 51 modulo 128.
        int next4 = counterA + 51;
        counterB = next4 % 128;
        if (next4 % 2 == 0) {
        }

        return timeout;
    }

    /**
     * Maps mchipCardProfile.commonData.accountType to AccountType. A null field, an even
     * stateIndexA + 3 and any unmatched string give DEFAULT; of the three recognised strings, two
     * give PRIMARY or SECONDARY by counterB parity and the third gives DEFAULT.
     */
    @Override
    public AccountType getAccountType() {
        try {
            int pad = 2 % 2;
            int caseKey;
            // caseKey 30 and 73 both reach the default block; only 91 examines the string.
            if (outer.val$cardProfile.mchipCardProfile.commonData.accountType == null) {
                caseKey = 30;
            } else {
                // stateIndexA + 3 odd gives caseKey 91; for stateIndexA 116 the sum is 119, so the
                // string is matched, while an odd stateIndexA gives 73 and DEFAULT.
                int next = stateIndexA + 3;
                stateIndexB = next % 128;
                switch (next % 2 == 0 ? 1 : 0) {
                    case 1:
                        caseKey = 73;
                        break;
                    default:
                        caseKey = 91;
                        break;
                }
            }
            Exception error;
            switch (caseKey) {
                case 91:
                    {
                        String accountType = outer.val$cardProfile.mchipCardProfile.commonData.accountType;
                        int index = -1;
                        // Same hash-then-equals matching as getCardholderValidator; index stays -1
                        // for unknown text and then maps to DEFAULT.
                        switch (accountType.hashCode()) {
                            case 64920780:
                                if (accountType.equals(decodeString(null, null, 127, buildDecodedString(5, '\0', 38).intern()).intern())) {
                                    int pad2 = 2 % 2;
                                    int current;
                                    try {
                                        current = counterB;
                                    } catch (Exception caught) {
                                        throw caught;
                                    }
                                    // This match depends on counterB + 97: an odd sum sets code 1
                                    // and index 0 (PRIMARY), an even one code 0 and index 1
                                    // (SECONDARY). For counterB 0 the sum is 97, giving PRIMARY.
                                    int next = current + 97;
                                    int nextIndex = next % 128;
                                    try {
                                        counterA = nextIndex;
                                    } catch (Exception caught) {
                                        error = caught;
                                        throw error;
                                    }
                                    int code;
                                    if (next % 2 != 0) {
                                        code = 1;
                                    } else {
                                        int next2 = stateIndexA + 25;
                                        stateIndexB = next2 % 128;
                                        if (next2 % 2 == 0) {
                                        }
                                        code = 0;
                                    }
                                    switch (code) {
                                        case 0:
                                            index = 1;
                                            break;
                                        default:
                                            index = 0;
                                            break;
                                    }
                                }
                                break;
                            // A match here sets index 2, which returns DEFAULT just like the
                            // fallthrough.
                            case 433141802:
                                {
                                    int match;
                                    if (accountType.equals(decodeString(null, null, 127, buildDecodedString(7, '\u26b1', 43).intern())
                                            .intern())) {
                                        try {
                                            int next = stateIndexA + 101;
                                            stateIndexB = next % 128;
                                            int mod = next % 2;
                                            match = 1;
                                        } catch (Exception caught) {
                                            error = caught;
                                            throw error;
                                        }
                                    } else {
                                        match = 0;
                                    }
                                    switch (match) {
                                        case 1:
                                            {
                                                index = 2;
                                                int next = stateIndexB + 115;
                                                stateIndexA = next % 128;
                                                if (next % 2 != 0) {
                                                }
                                                int pad3 = 2 % 2;
                                                int next2 = counterA + 75;
                                                counterB = next2 % 128;
                                                if (next2 % 2 == 0) {
                                                }
                                                break;
                                            }
                                        default:
                                            break;
                                    }
                                    break;
                                }
                            case 1996005113:
                                {
                                    int match;
                                    if (accountType.equals(decodeString(null, null, 127, buildDecodedString(6, '\0', 32).intern()).intern())) {
                                        int pad4 = 2 % 2;
                                        match = 1;
                                    } else {
                                        match = 0;
                                        int pad5 = 2 % 2;
                                    }
                                    switch (match) {
                                        case 0:
                                            break;
                                        default:
                                            {
                                                // The mapping runs the other way from the first
                                                // case: an odd counterB + 105 gives index 1
                                                // (SECONDARY), an even one index 0 (PRIMARY);
                                                // counterB 0 yields 105 and SECONDARY.
                                                int next = counterB + 105;
                                                counterA = next % 128;
                                                switch (next % 2 != 0 ? 0 : 1) {
                                                    case 1:
                                                        index = 0;
                                                        break;
                                                    default:
                                                        index = 1;
                                                        break;
                                                }
                                                break;
                                            }
                                    }
                                    break;
                                }
                            default:
                                break;
                        }
                        switch (index) {
                            case 0:
                                return AccountType.PRIMARY;
                            case 1:
                                return AccountType.SECONDARY;
                            case 2:
                                return AccountType.DEFAULT;
                            default:
                                return AccountType.DEFAULT;
                        }
                    }
                default:
                    {
                        // Null fields and caseKey 73 end here; the counter updates below do not
                        // alter result.
                        AccountType result = AccountType.DEFAULT;
                        int caseKey2;
                        try {
                            int next = stateIndexB + 39;
                            stateIndexA = next % 128;
                            caseKey2 = next % 2 != 0 ? 4 : 60;
                        } catch (Exception caught) {
                            error = caught;
                            break;
                        }
                        switch (caseKey2) {
                            case 4:
                                {
                                    // counterA % 26 shifted right by 3 leaves counterB between 0
                                    // and 3 for a non-negative counterA; 25 gives 3.
                                    int shifted = counterA % 26;
                                    counterB = shifted >> 3;
                                    if (shifted / 4 == 0) {
                                    }
                                    break;
                                }
                            default:
                                {
                                    int next = counterA + 99;
                                    counterB = next % 128;
                                    if (next % 2 == 0) {
                                    }
                                    break;
                                }
                        }
                        return result;
                    }
            }
            // Reached only when arithmetic in the default block throws and its catch sets error.
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Maps mchipCardProfile.commonData.productType to ProductType, returning DEFAULT at once for
     * null. The text under hash 64920780 gives SECONDARY and 399611855 gives QUATERNARY, while
     * 1996005113 and 1387439946 choose between two constants by the parity of counterB.
     */
    @Override
    public ProductType getProductType() {
        try {
            int pad = 2 % 2;
            int pad2 = 2 % 2;
            // counterB is set to counterA + 109 before the null check, so the parity tests on
            // counterB below see that value; from counterA 0 it is 109.
            int next = counterA + 109;
            counterB = next % 128;
            if (next % 2 == 0) {
            }

            if (outer.val$cardProfile.mchipCardProfile.commonData.productType == null) {
                int next2 = stateIndexA + 21;
                stateIndexB = next2 % 128;
                if (next2 % 2 != 0) {
                    int pad3 = 2 % 2;
                }
                return ProductType.DEFAULT;
            }

            String productType = outer.val$cardProfile.mchipCardProfile.commonData.productType;
            int index = -1;
            switch (productType.hashCode()) {
                case 64920780:
                    // Both arms of the parity step set index 1, so this text yields SECONDARY
                    // whatever the counters hold.
                    if (productType.equals(decodeString(null, null, 127, buildDecodedString(5, '\0', 38).intern()).intern())) {
                        int next2 = stateIndexA + 21;
                        stateIndexB = next2 % 128;
                        if (next2 % 2 == 0) {
                        }
                        int next3 = counterB + 23;
                        counterA = next3 % 128;
                        index = next3 % 2 != 0 ? 1 : 1;
                    }
                    break;
                case 399611855:
                    if (productType.equals(decodeString(null, null, 127, buildDecodedString(7, '\u028c', 60).intern()).intern())) {
                        int next2 = stateIndexB + 43;
                        stateIndexA = next2 % 128;
                        if (next2 % 2 != 0) {
                        }
                        int next3 = counterB + 13;
                        counterA = next3 % 128;
                        if (next3 % 2 != 0) {
                        }
                        // Index 3 is fixed before the remaining parity steps, which touch only the
                        // counters and indices.
                        index = 3;
                        int next4 = stateIndexA + 21;
                        stateIndexB = next4 % 128;
                        switch (next4 % 2 == 0 ? 1 : 0) {
                            case 0:
                                {
                                    int next5 = counterB + 23;
                                    counterA = next5 % 128;
                                    if (next5 % 2 != 0) {
                                    }
                                    break;
                                }
                            default:
                                // counterB >> 125 shifts by 29, since Java masks an int shift
                                // count to five bits, so any counterB from 0 below 2^29 leaves
                                // counterA at 0.
                                counterA = (counterB >> 125) % 7642;
                                break;
                        }
                    }
                    break;
                case 433141802:
                    if (productType.equals(decodeString(null, null, 127, buildDecodedString(7, '\u26b1', 43).intern()).intern())) {
                        int next2 = stateIndexA + 69;
                        stateIndexB = next2 % 128;
                        // An odd stateIndexA + 69 gives index 4 and DEFAULT; an even sum gives
                        // index 5, which goes to the default block.
                        switch (next2 % 2 == 0 ? 13 : 95) {
                            case 13:
                                index = 5;
                                break;
                            default:
                                index = 4;
                                break;
                        }
                        int pad3 = 2 % 2;
                    }
                    break;
                case 1387439946:
                    {
                        Exception error;
                        // label4 is left only from a catch; a successful path leaves the hashCode
                        // switch with an unlabeled break, so the throw below runs only on failure.
                        label4: {
                            String decoded;
                            try {
                                decoded = buildDecodedString(10, '\0', 50);
                            } catch (Exception caught) {
                                error = caught;
                                break label4;
                            }
                            String interned;
                            try {
                                try {
                                    interned = decoded.intern();
                                } catch (Exception caught) {
                                    error = caught;
                                    break label4;
                                }
                            } catch (Exception caught) {
                                throw caught;
                            }
                            boolean equals;
                            try {
                                equals = productType.equals(decodeString(null, null, 127, interned).intern());
                            } catch (Exception caught) {
                                error = caught;
                                break label4;
                            }
                            if (equals) {
                                // An odd counterB + 9 gives code 0 and index 3 (QUATERNARY), an
                                // even one code 1 and index 2 (TERTIARY). With counterB 109 the
                                // sum 118 is even, so the result is TERTIARY.
                                int next2 = counterB + 9;
                                counterA = next2 % 128;
                                int code;
                                if (next2 % 2 != 0) {
                                    int next3 = stateIndexA + 23;
                                    stateIndexB = next3 % 128;
                                    code = next3 % 2 == 0 ? 0 : 0;
                                } else {
                                    code = 1;
                                }
                                switch (code) {
                                    case 1:
                                        index = 2;
                                        break;
                                    default:
                                        index = 3;
                                        break;
                                }
                                break;
                            }
                            // No match leaves index at -1; this parity step changes only
                            // stateIndexB.
                            int next2 = stateIndexA + 93;
                            stateIndexB = next2 % 128;
                            switch (next2 % 2 == 0 ? 0 : 1) {
                                case 0:
                                    break;
                                default:
                                    {
                                        int pad3 = 2 % 2;
                                        break;
                                    }
                            }
                            break;
                        }
                        throw error;
                    }
                case 1996005113:
                    if (productType.equals(decodeString(null, null, 127, buildDecodedString(6, '\0', 32).intern()).intern())) {
                        // An odd counterB + 29 keeps index 1 (SECONDARY) through the early break,
                        // an even one gives index 0 (PRIMARY); counterB 109 yields 138, even, so
                        // PRIMARY.
                        int next2 = counterB + 29;
                        counterA = next2 % 128;
                        if (next2 % 2 != 0) {
                            int next3 = stateIndexA + 69;
                            stateIndexB = next3 % 128;
                            if (next3 % 2 == 0) {
                            }
                            index = 1;
                            break;
                        }
                        index = 0;
                    }
                    break;
                default:
                    break;
            }

            switch (index) {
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
                    {
                        ProductType result = ProductType.DEFAULT;
                        // Unmatched text and index 5 arrive here; counterA + 37 picks code, and
                        // code 0 returns DEFAULT.
                        int next2 = counterA + 37;
                        counterB = next2 % 128;
                        int code;
                        if (next2 % 2 == 0) {
                            int next3 = stateIndexA + 83;
                            stateIndexB = next3 % 128;
                            code = next3 % 2 == 0 ? 1 : 1;
                        } else {
                            int next3 = stateIndexA + 103;
                            stateIndexB = next3 % 128;
                            if (next3 % 2 == 0) {
                            }
                            code = 0;
                        }

                        switch (code) {
                            case 1:
                                try {
                                    // Called on a null reference, so this path always throws
                                    ((DomainProfileBuilderV2$1$1) null).superHashCode();
                                    return result;
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                            default:
                                return result;
                        }
                    }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string through the shared character table
    private static String decodeString(String text, int[] indexes, int key, String input) {
        try {
            // All callers here pass null text and indexes with key 127, so input drives decoding;
            // source starts as the String and is replaced by its encoded bytes when input is
            // present.
            Object source = input;
            Object fallback = text;
            int pad = 2 % 2;
            if (input != null) {
                int pad2 = 2 % 2;
                // The charset name is itself produced by buildDecodedString, so getBytes depends
                // on table being filled first; an unknown name surfaces through rethrow as
                // UnsupportedEncodingException.
                source = input.getBytes(buildDecodedString(10, '\u7ed8', 67).intern());
                int pad3 = 2 % 2;
            }

            byte[] bytes;
            Exception error;
            try {
                // When input is null, source stays null and the cast yields a null array, so the
                // byte path would then fail on bytes.length.
                bytes = (byte[]) source;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }

            // chars is null whenever text is null, since fallback holds that same null.
            char[] chars = (char[]) (text != null ? text.toCharArray() : fallback);
            char[] alphabet = charTable;
            int offset = offsetKey;

            int caseKey;
            label1: {
                // flagB is true after the static block, so this branch runs only once it is
                // cleared; it picks 28 or 96, both of which reach the default case below.
                if (!flagB) {
                    int current;
                    Exception caught1;
                    try {
                        current = stateIndexA;
                    } catch (Exception caught2) {
                        caught1 = caught2;
                        throw caught1;
                    }

                    int next = current + 43;
                    int nextIndex = next % 128;
                    try {
                        stateIndexB = nextIndex;
                        switch (next % 2 == 0 ? 1 : 0) {
                            case 0:
                                caseKey = 28;
                                break;
                            default:
                                caseKey = 96;
                                break;
                        }
                        break label1;
                    } catch (Exception caught2) {
                        caught1 = caught2;
                    }
                    throw caught1;
                }

                // caseKey comes from the parity of stateIndexA + 93: odd gives 74 (byte path),
                // even gives 54; for stateIndexA 116 the sum 209 is odd, so the byte path runs.
                int next2 = stateIndexA + 93;
                stateIndexB = next2 % 128;
                caseKey = next2 % 2 == 0 ? 54 : 74;
                int pad4 = 2 % 2;
            }

            // Only caseKey 74 decodes bytes; 54, 28 and 96 all go to the default branch, which
            // decodes from indexes or chars.
            switch (caseKey) {
                case 74:
                    {
                        int current;
                        try {
                            // Both arms of the parity test below allocate the same array, so
                            // current only advances the counters.
                            int next = counterA + 19;
                            counterB = next % 128;
                            current = next % 2;
                        } catch (Exception caught) {
                            error = caught;
                            break;
                        }

                        int length;
                        char[] out;
                        int i;
                        if (current == 0) {
                            out = new char[length = bytes.length];
                            i = 0;
                        } else {
                            out = new char[length = bytes.length];
                            i = 0;
                        }

                        // Output is reversed relative to input, out[0] coming from the last byte;
                        // each byte plus key indexes alphabet and offset is subtracted from the
                        // entry, so a byte of 3 with key 127 and offset 58 gives alphabet[130] -
                        // 58. Every byte + key must fall inside alphabet.
                        for (; i < length; i++) {
                            out[i] = (char) (alphabet[bytes[length - 1 - i] + key] - offset);
                        }

                        return new String(out);
                    }
                default:
                    {
                        int branch;
                        // flagA true selects branch 1, the chars path, without reading
                        // stateIndexB.
                        if (flagA) {
                            branch = 1;
                        } else {
                            int next = stateIndexB + 77;
                            stateIndexA = next % 128;
                            branch = next % 2 != 0 ? 1 : 0;
                        }

                        switch (branch) {
                            case 0:
                                {
                                    int length;
                                    // Mirrors the byte path but subtracts key from each element,
                                    // reading indexes back to front; indexes must be non-null
                                    // here.
                                    char[] out = new char[length = indexes.length];
                                    int i = 0;
                                    while (true) {
                                        int flag;
                                        if (i < length) {
                                            flag = 0;
                                            int next = stateIndexA + 113;
                                            stateIndexB = next % 128;
                                            if (next % 2 == 0) {
                                            }
                                            int pad5 = 2 % 2;
                                        } else {
                                            flag = 1;
                                        }

                                        switch (flag) {
                                            case 0:
                                                {
                                                    int next = counterA + 101;
                                                    counterB = next % 128;
                                                    if (next % 2 == 0) {
                                                    }

                                                    out[i] = (char) (alphabet[indexes[length - 1 - i] - key] - offset);
                                                    i++;
                                                    continue;
                                                }
                                            default:
                                                return new String(out);
                                        }
                                    }
                                }
                            default:
                                {
                                    int length;
                                    char[] out = new char[length = chars.length];
                                    int i = 0;

                                    // On step 57 each char is read back to front like the indexes
                                    // path, with key and then offset subtracted.
                                    while (i < length) {
                                        int next = stateIndexA + 63;
                                        stateIndexB = next % 128;
                                        int step;
                                        label6: {
                                            switch (next % 2 == 0 ? 12 : 79) {
                                                case 79:
                                                    {
                                                        int next2 = counterA + 89;
                                                        counterB = next2 % 128;
                                                        if (next2 % 2 == 0) {
                                                            step = 24;
                                                            break label6;
                                                        }
                                                        break;
                                                    }
                                                default:
                                                    {
                                                        int next2 = counterA / 106;
                                                        counterB = next2 + 2481;
                                                        if (next2 >>> 2 == 0) {
                                                            step = 24;
                                                            break label6;
                                                        }
                                                        break;
                                                    }
                                            }

                                            int next2 = stateIndexA + 21;
                                            stateIndexB = next2 % 128;
                                            if (next2 % 2 == 0) {
                                            }
                                            step = 57;
                                        }

                                        switch (step) {
                                            case 24:
                                                out[i] = (char) (alphabet[chars[length >> 1 >> i] - key] % offset);
                                                i += 86;
                                                continue;
                                            default:
                                                out[i] = (char) (alphabet[chars[length - 1 - i] - key] - offset);
                                                i++;
                                                continue;
                                        }
                                    }

                                    return new String(out);
                                }
                        }
                    }
            }

            // Reached only when the parity step on the byte path throws and error holds the
            // exception.
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a string by XOR-ing a slice of the table with the seed and salt
    private static String buildDecodedString(int length, char salt, int start) {
        int pad = 2 % 2;
        // These parity steps only advance the shared indices; the output depends solely on table,
        // seed, salt, start and length.
        int next = stateIndexA + 57;
        stateIndexB = next % 128;
        if (next % 2 == 0) {
        }

        // A length of 0 skips the loop and returns an empty string without reading table.
        char[] out = new char[length];
        int i = 0;
        int next2 = stateIndexB + 53;
        stateIndexA = next2 % 128;
        switch (next2 % 2 != 0 ? 1 : 15) {
            case 1:
                {
                    int half = 5 / 2;
                    break;
                }
            default:
                {
                    int half = 2 % 2;
                    break;
                }
        }

        while (true) {
            switch (i < length ? 0 : 1) {
                case 0:
                    try {
                        int next3 = stateIndexA + 97;
                        stateIndexB = next3 % 128;
                        int mod = next3 % 2;
                    } catch (Exception caught) {
                        throw caught;
                    }

                    try {
                        // Position 0 sees only the salt, since i * seed is then zero; the product
                        // may wrap in long arithmetic, which leaves its low bits intact, and the
                        // int and char casts keep just the low 16 bits of the XOR as the output
                        // char.
                        out[i] = (char) (int) (table[start + i] ^ i * seed ^ salt);
                        i++;
                        continue;
                    } catch (Exception caught) {
                        throw caught;
                    }
                default:
                    return new String(out);
            }
        }
    }

    /**
     * Sets seed and table, the two inputs of buildDecodedString; the static block calls it once,
     * before any string is built.
     */
    static void initConstants() {
        seed = 4447002851838619822L;
        table = new char[]{};
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged and unwrapped
        // even when it is checked; the RuntimeException return type only lets callers write throw
        // rethrow(x), as the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Returns the hashCode inherited from Object for this instance, since the class extends Object
     * directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
