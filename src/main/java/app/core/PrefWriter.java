/*
 * Serves as a result callback for a DailyReminder and keeps three strings taken at construction.
 * On an error it builds a request from two values pulled off the owner, the second and third
 * strings and the error text, then hands the request and a PreferenceSyncCallback holding the
 * first string back to the owner to send. If that path throws UnsupportedEncodingException, it
 * instead writes 8 to SharedPreferences through SPUtils under a key produced by decodeKey. On data
 * it writes 22 or 8 under such a key. Every method steps two static counters mod 128, which all
 * instances share, and their parity picks among the branches.
 */
package app.core;

import com.blankj.utilcode.util.SPUtils;

import java.io.UnsupportedEncodingException;

class PrefWriter implements ApiClient4.ResultCallback {
    /**
     * Counter shared by all instances; each method adds a constant to it or to decodedResult,
     * keeps the result mod 128, and tests the sum's parity to pick a branch.
     */
    private static int cipherHolder = 0;
    /**
     * Counterpart of cipherHolder, starting at 1; the two counters are written alternately, so the
     * branch each call takes depends on every earlier call.
     */
    private static int decodedResult = 1;
    /**
     * These four chars are the key arguments decodeKey passes to CipherUtil.decryptPair, in the
     * order cache, payload, seenBlocks, finished.
     */
    private static char payload = '\u4220';
    private static char finished = '\uab50';
    private static char seenBlocks = '\ua4ae';
    private static char cache = '\u11c6';
    /**
     * The DailyReminder that supplies the request's data and sends it; the same reference is used
     * for both roles.
     */
    final DailyReminder owner;
    final String firstValue;
    final String secondValue;
    final String thirdValue;

    /**
     * Each catch block rethrows the exception it caught, so the net effect is four plain
     * assignments to the final fields.
     */
    PrefWriter(DailyReminder reminder, String s, String s1, String s2) {
        RuntimeException e;
        try {
            this.owner = reminder;
        } catch (IllegalStateException e1) {
            e = e1;
            throw e;
        }
        try {
            firstValue = s;
        } catch (ClassCastException e1) {
            e = e1;
            throw e;
        }
        try {
            secondValue = s1;
        } catch (ClassCastException e1) {
            throw e1;
        }
        try {
            thirdValue = s2;
            return;
        } catch (UnsupportedOperationException e1) {
            e = e1;
        }
        throw e;
    }

    /**
     * The error text s becomes the last argument of the request built below; it is not stored.
     */
    @Override
    public void onError(String s) {
        try {
            int i = 2 % 2;
            int i1;
            Exception e;
            try {
                // With both counters at their start values, i2 = 1 + 105 = 106, so cipherHolder
                // becomes 106 and the even sum selects case 1.
                i1 = decodedResult;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i1 + 105;
            int i3 = i2 % 128;
            try {
                cipherHolder = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            l1:
            {
                l2:
                {
                    String s1;
                    DailyReminder outer1;
                    DailyReminder outer2;
                    UnsupportedEncodingException e1;
                    // Both cases read firstValue and the owner the same way; only the default case
                    // runs the extra block before joining the common path.
                    switch (i2 % 2 != 0 ? 0 : 1) {
                        case 1:
                            s1 = firstValue;
                            try {
                                // The branch never runs; it lets the catch of the checked
                                // UnsupportedEncodingException compile. Any such catch leaves
                                // through break l2, which skips the send and falls through to the
                                // preference write.
                                if (false) {
                                    throw (UnsupportedEncodingException) null;
                                }
                                outer1 = this.owner;
                                outer2 = this.owner;
                                break;
                            } catch (UnsupportedEncodingException e2) {
                                e1 = e2;
                                break l2;
                            }
                        default:
                            s1 = firstValue;
                            try {
                                if (false) {
                                    throw (UnsupportedEncodingException) null;
                                }
                                outer1 = this.owner;
                                outer2 = this.owner;
                            } catch (UnsupportedEncodingException e2) {
                                e1 = e2;
                                break l2;
                            }
                            try {
                                try {
                                    if (false) {
                                        throw (UnsupportedEncodingException) null;
                                    }
                                    int i4 = 81 / 0;
                                    break;
                                } catch (UnsupportedEncodingException e2) {
                                    e1 = e2;
                                    break l2;
                                }
                            } catch (Throwable e2) {
                                throw e2;
                            }
                    }
                    String s2;
                    String s3;
                    try {
                        if (false) {
                            throw (UnsupportedEncodingException) null;
                        }
                        // Takes the first request value from the owner through access$3500 and
                        // converts it with toString, so the owner must hold a non-null value here.
                        s2 = DailyReminder.access$3500(this.owner).toString();
                        s3 = secondValue;
                    } catch (UnsupportedEncodingException e2) {
                        e1 = e2;
                        break l2;
                    }
                    int i4 = decodedResult;
                    // For non-negative values, 2(a|b) - (a^b) equals a + b, so this is
                    // decodedResult + 111. Starting from decodedResult 1 it gives 112,
                    // cipherHolder 112, and i6 = 0 selects case 1.
                    int i5 = ((i4 | 111) << 1) - (i4 ^ 111);
                    cipherHolder = i5 % 128;
                    int i6 = i5 % 2;
                    String s4;
                    String s5;
                    l4:
                    {
                        try {
                            if (false) {
                                throw (UnsupportedEncodingException) null;
                            }
                            // Both cases produce the same two strings. Case 1 leaves through break
                            // l4, and the default case runs the block after the switch first.
                            switch (i6 != 0 ? 0 : 1) {
                                case 1:
                                    s4 = thirdValue;
                                    s5 = DailyReminder.access$2300(this.owner).toString();
                                    break l4;
                                default:
                                    s4 = thirdValue;
                                    s5 = DailyReminder.access$2300(this.owner).toString();
                                    break;
                            }
                        } catch (UnsupportedEncodingException e2) {
                            e1 = e2;
                            break l2;
                        }
                        try {
                            try {
                                if (false) {
                                    throw (UnsupportedEncodingException) null;
                                }
                                ((PrefWriter) null).superHashCode();
                            } catch (UnsupportedEncodingException e2) {
                                e1 = e2;
                                break l2;
                            }
                        } catch (Throwable e2) {
                            throw e2;
                        }
                    }
                    Request request;
                    PreferenceSyncCallback callback;
                    try {
                        if (false) {
                            throw (UnsupportedEncodingException) null;
                        }
                        // The request takes the owner value, secondValue, thirdValue, the
                        // access$2300 value and the error text, in that order. The callback keeps
                        // firstValue for the response.
                        request = DailyReminder.access$3300(outer2, s2, s3, s4, s5, s);
                        callback = new PreferenceSyncCallback(this, s1);
                    } catch (UnsupportedEncodingException e2) {
                        e1 = e2;
                        break l2;
                    }
                    int i7;
                    try {
                        i7 = cipherHolder;
                    } catch (Exception e2) {
                        throw e2;
                    }
                    // (a&15)+(a|15) equals a + 15; from 112 this gives decodedResult 127.
                    int i8 = (i7 & 15) + (i7 | 15);
                    int i9 = i8 % 128;
                    try {
                        decodedResult = i9;
                        int i10 = i8 % 2;
                    } catch (NumberFormatException e2) {
                        e = e2;
                        throw e;
                    }
                    try {
                        if (false) {
                            throw (UnsupportedEncodingException) null;
                        }
                        // After a successful hand-off, break l1 skips the fallback write below.
                        DailyReminder.access$3400(outer1, request, callback);
                        break l1;
                    } catch (UnsupportedEncodingException e2) {
                        e1 = e2;
                    }
                }
                // Runs only after an UnsupportedEncodingException on the request path and stores 8
                // under the decoded key.
                SPUtils.getInstance().put(decodeKey(new char[]{}).intern(), 8);
            }
            // Continuing the trace, 112 + 101 = 213 gives decodedResult 85. The empty if has no
            // effect beyond evaluating the parity.
            int i4 = cipherHolder + 101;
            decodedResult = i4 % 128;
            if (i4 % 2 == 0) {
            }
        } catch (Throwable undeclared$) {
            // Any throwable from the body, including checked ones, propagates unchanged through
            // rethrow without being declared.
            throw rethrow(undeclared$);
        }
    }

    /**
     * The event argument is never read; only the counter parity chooses the stored value.
     */
    @Override
    public void onData(Event e) {
        int i = 2 % 2;
        int i1 = cipherHolder;
        // This is cipherHolder + 85; from 0 it gives 85, whose odd value routes to the default
        // case.
        int i2 = ((i1 | 85) << 1) - (i1 ^ 85);
        decodedResult = i2 % 128;
        RuntimeException e1;
        l1:
        {
            SPUtils instance;
            String s;
            RuntimeException e2;
            // Both paths fetch the SPUtils instance and the interned decoded key. An
            // IndexOutOfBoundsException from decodeKey on the default path leaves the block and is
            // rethrown at the end of the method.
            switch (i2 % 2 == 0 ? 19 : 21) {
                case 19:
                    instance = SPUtils.getInstance();
                    s = decodeKey(new char[]{}).intern();
                    try {
                        ((PrefWriter) null).superHashCode();
                        break;
                    } catch (Throwable e3) {
                        throw e3;
                    }
                default:
                    {
                        try {
                            instance = SPUtils.getInstance();
                        } catch (RuntimeException e3) {
                            e2 = e3;
                            throw e2;
                        }
                        String s1;
                        try {
                            s1 = decodeKey(new char[]{});
                        } catch (IndexOutOfBoundsException e3) {
                            e1 = e3;
                            break l1;
                        }
                        try {
                            s = s1.intern();
                            break;
                        } catch (RuntimeException e3) {
                            e2 = e3;
                            throw e2;
                        }
                    }
            }
            int i3 = decodedResult;
            // This is decodedResult + 21. In the trace, 85 + 21 = 106 gives cipherHolder 106, an
            // even sum, so 8 is written rather than 22.
            int i4 = (i3 & 21) + (i3 | 21);
            cipherHolder = i4 % 128;
            switch (i4 % 2 != 0 ? 58 : 96) {
                case 58:
                    instance.put(s, 22);
                    break;
                default:
                    instance.put(s, 8);
                    break;
            }
            int i5;
            int i6;
            try {
                int i7 = decodedResult;
                // This is decodedResult + 101. From 85 it gives 186, so cipherHolder becomes 58
                // and the even sum takes the default return.
                i5 = (i7 & 101) + (i7 | 101);
                i6 = i5 % 128;
            } catch (ClassCastException e3) {
                e1 = e3;
                break l1;
            }
            try {
                try {
                    cipherHolder = i6;
                } catch (ClassCastException e3) {
                    e1 = e3;
                    break l1;
                }
            } catch (IllegalStateException e3) {
                e2 = e3;
                throw e2;
            }
            try {
                // A ClassCastException from this step or the two above breaks out of l1 and is
                // rethrown after the block.
                switch (i5 % 2 != 0 ? 64 : 39) {
                    case 64:
                        break;
                    default:
                        return;
                }
            } catch (ClassCastException e3) {
                e1 = e3;
                break l1;
            }
            try {
                ((PrefWriter) null).superHashCode();
                return;
            } catch (Throwable e3) {
                throw e3;
            }
        }
        throw e1;
    }

    // Decodes the encrypted chars two at a time; the first decoded char holds the string length.
    private static String decodeKey(char[] encoded) {
        // The counter steps here only advance shared state; their parity checks select nothing.
        int i = 2 % 2;
        int i1 = cipherHolder + 55;
        decodedResult = i1 % 128;
        if (i1 % 2 == 0) {
        }
        // The output buffer has the input's length, and the decryption writes into it two chars at
        // a time.
        char[] decoded = new char[encoded.length];
        int index = 0;
        char[] pair = new char[2];
        int i3 = cipherHolder + 59;
        decodedResult = i3 % 128;
        if (i3 % 2 == 0) {
        }
        int i4 = 2 % 2;
        while (true) {
            switch (index < encoded.length ? 37 : 29) {
                case 37: {
                    try {
                        int i5 = decodedResult + 27;
                        cipherHolder = i5 % 128;
                        int i6 = i5 % 2;
                    } catch (Exception e) {
                        throw e;
                    }
                    // Reads index and index + 1, so the input length must be even or the last step
                    // reads past the array.
                    pair[0] = encoded[index];
                    pair[1] = encoded[index + 1];
                    // decryptPair changes pair in place; its two chars are copied back into the
                    // same positions of decoded.
                    CipherUtil.decryptPair(pair, cache, payload, seenBlocks, finished);
                    decoded[index] = pair[0];
                    decoded[index + 1] = pair[1];
                    index += 2;
                    int i5 = 2 % 2;
                    continue;
                }
                default: {
                    // The first decoded char is used as a count, so the string holds the c chars
                    // after it and ignores any padding beyond that.
                    char c = decoded[0];
                    return new String(decoded, 1, c);
                }
            }
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is thrown as is, and
     * callers need not declare checked exceptions. The method never returns normally, which lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash code, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
