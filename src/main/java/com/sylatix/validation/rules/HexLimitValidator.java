/*
 * Flags an entry whose parsed hex number falls outside 0 to 999. Card sessions supply the encoded
 * record's response data and token entries the payload's value bytes. Either one is read as
 * base-16 text and passed through a no-argument Number method whose name decodeName builds. A
 * parse failure adds one VIOLATION and leaves value at 0, so the range check adds no second one.
 * The static counters are shared across calls and only pick between branches that compute the same
 * result.
 */
package com.sylatix.validation.rules;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.payment.core.model.ClientType;
import com.sylatix.payment.core.model.EventType;
import com.sylatix.A0000101.registry.handlers.AbstractHandler;
import com.sylatix.crypto.keys.PayloadText;
import com.sylatix.card.token.session.AbstractTransactionHandler;
import com.sylatix.card.token.session.CardSessionImpl;
import com.sylatix.card.token.session.TokenEntry;

import java.util.ArrayList;
import java.util.List;

public final class HexLimitValidator 
extends AbstractHandler {
    /**
     * decodeName reads this table. With the arguments used here, entries 4 through 10 supply the
     * seven steps between its eight characters.
     */
    private static final byte[] thisName = {
        74,
        49,
        -56,
        -40,
        -14,
        -15,
        21,
        -20,
        -20,
        -18,
        7
    };
    
    private static int noise1 = 0;
    private static int noise2 = 1;
    private static int noise3 = 73;

    @Override
    public List<EventType> select(
    AbstractTransactionHandler entry) {
        try {
            List<EventType> rules = 
                new ArrayList<EventType>();
            int value = 0;
            try {
                switch (entry.getClientType() == ClientType.CARD ? 26 : 80) {
                    case 26: {
                        // Integer.valueOf with radix 16 stops at Integer.MAX_VALUE, so text 03E8
                        // gives 1000, while 80000000 throws NumberFormatException.
                        Integer parsed = Integer.valueOf(
                            ByteSequence.wrap(
                                ((CardSessionImpl) entry)
                                    .getEncodedRecord()
                                    .getResponseData()).toHex(), 16);
                        // reflective call to a decoded Number accessor; the underlying cause is rethrown
                        try {
                            value = (Integer) Number.class.getMethod(decodeName((byte) 0, 0, 0), null)
                                .invoke(parsed, null);
                        } catch (Throwable t) {
                            // Reflective invoke wraps a thrown exception in
                            // InvocationTargetException. Unwrapping it lets a
                            // NumberFormatException reach the handler below and any other failure
                            // reach sneakyThrow as thrown.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // This is checked separately, not as an else. Client types other than CARD and
                // TOKEN skip both parses and pass with value 0.
                if (entry.getClientType() == ClientType.TOKEN) {
                    PayloadText pt = ((TokenEntry) entry).getPayload();
                    if (pt.getValueBytes() != null) {
                        int step = noise1 + 95;
                        noise2 = step % 128;

                        boolean hasValue;
                        // Both arms give true only when the value bytes are non-empty; the parity
                        // of step just picks which form runs. Empty bytes skip parsing and keep
                        // value at 0, which passes.
                        switch ((step % 2 == 0 ? 0 : 1)) {
                            case 0:
                                hasValue = pt.getValueBytes().length > 0;
                                break;
                            default:
                                switch (pt.getValueBytes().length > 0 ? 1 : 0) {
                                    case 0:
                                        hasValue = false;
                                        break;
                                    default:
                                        hasValue = true;
                                        break;
                                }
                                break;
                        }

                        if (hasValue) {
                            Integer parsed = Integer.valueOf(
                                ByteSequence.wrap(pt.getValueBytes()).toHex(), 16);
                            try {
                                value = (Integer) Number.class.getMethod(decodeName((byte) 0, 0, 0), null)
                                    .invoke(parsed, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                    }
                }
            } catch (NumberFormatException nfe) {
                rules.add(EventType.VIOLATION);
            }
            // Values up to 999 return here, adding VIOLATION only when negative. The two arms of
            // the inner switch are identical, so 1000 (hex 03E8) is the smallest value that
            // reaches the VIOLATION below.
            switch (value <= 999 ? 1 : 0) {
                case 1: {
                    int step = noise2 + 21;
                    noise1 = step % 128;
                    switch (step % 2 != 0 ? 44 : 21) {
                        case 44:
                            if (value < 0)
                                rules.add(EventType.VIOLATION);
                            return rules;
                        default:
                            if (value < 0)
                                rules.add(EventType.VIOLATION);
                            return rules;
                    }
                }
                default:
                    break;
            }
            rules.add(EventType.VIOLATION);
            return rules;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a name of 8 - 4*del characters. The first is offset*3 + 105, and each next one is the
     * previous minus thisName[delj] minus 9, with delj starting at half*2 + 4. new String(bytes,
     * 0) gives every char a zero high byte. The null branch cannot run, since thisName is a
     * non-null constant.
     */
    private static String decodeName(byte offset, int half, int del) {

        byte[] refName = thisName;

        int length = 8 - del * 4;

        int delj = half * 2 + 4;
        int j = 0;
        int idx = offset * 3 + 105;

        byte[] newName = new byte[length];

        if (refName == null) {
            delj++;
            idx = length + -idx - 9;
        }

        while (true) {
            newName[j++] = (byte) idx;

            if (j == length)
                return new String(newName, 0);

            byte step = refName[delj];
            delj++;

            idx = idx + -step - 9;

        }

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
