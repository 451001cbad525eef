/*
 * Flags an entry whose parsed hex number lies outside 0 to 999. Card sessions supply the encoded
 * record's trailer bytes and token entries the payload's tag bytes. The text is parsed in base 16
 * and passed through a no-argument Number method whose name decodeName builds. A card session with
 * a null trailer returns an empty list before the range check. A NumberFormatException adds one
 * VIOLATION and leaves value at 0. The shared static counters only choose between equivalent
 * branches.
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

public final class HexRangeValidator 
extends AbstractHandler {
    /**
     * Entries 4 through 10 feed decodeName's character steps for the arguments used below.
     */
    private static final byte[] thisName = {
        93,
        38,
        -7,
        -26,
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
    private static int noise3 = 49;

    @Override
    public List<EventType> select(
    AbstractTransactionHandler entry) {
        try {
            List<EventType> rules = 
                new ArrayList<EventType>();
            long value = 0L;
            try {
                if (entry.getClientType() == ClientType.CARD) {
                    int step = noise2 + 51;
                    noise1 = step % 128;
                    byte[] tag_bytes;
                    // Both arms return the empty list when the trailer is null; the parity of step
                    // only selects which one runs.
                    if ( step % 2 ==  0) {
                        tag_bytes = ((CardSessionImpl) entry)
                        .getEncodedRecord().getTrailer();
                        if (tag_bytes == null) {
                            return rules;
                        }
                    } else {
                        tag_bytes = ((CardSessionImpl) entry)
                        .getEncodedRecord().getTrailer();

                        switch ((tag_bytes == null ? 26 : 94)){
                        case 94:
                            break;
                        default: 
                            return rules;
                        }
                    }
                    // The base-16 parse is bounded by Integer.MAX_VALUE, so hex 03E7 gives 999,
                    // while 80000000 throws NumberFormatException.
                    Integer parsed = Integer.valueOf(
                        ByteSequence.wrap(tag_bytes).toHex(), 16);
                    // reflective call to a decoded Number accessor; the underlying cause is rethrown
                    try {
                        value = ((Integer) Number.class.getMethod(decodeName(0, (byte) 0, 0), null)
                            .invoke(parsed, null)).intValue();
                    } catch (Throwable t) {
                        // Unwraps the InvocationTargetException from invoke, so a
                        // NumberFormatException reaches the handler below and other failures reach
                        // sneakyThrow.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                if (entry.getClientType() == ClientType.TOKEN) {

                    int step = noise2 + 41;
                    noise1 = step % 128;

                    PayloadText pt = ((TokenEntry) entry).getPayload();
                    if (pt.getTagBytes() != null) {
                        step = noise1 + 91;
                        noise2 = step % 128;
                        // Empty tag bytes skip parsing and leave value at 0, which passes the
                        // range check.
                        if (pt.getTagBytes().length > 0) {
                            Integer parsed = Integer.valueOf(
                                ByteSequence.wrap(pt.getTagBytes()).toHex(), 16);
                            int intValue;
                            try {
                                intValue = (Integer) Number.class.getMethod(decodeName(0, (byte) 0, 0), null)
                                    .invoke(parsed, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            value = intValue;
                            step = noise2 + 85;
                            noise1 = step % 128;
                        }
                    }
                }
            } catch (NumberFormatException nfe) {
                rules.add(EventType.VIOLATION);
            }
            // For example, 999 passes and 1000 adds VIOLATION. After a parse failure value is
            // still 0, so the handler's VIOLATION is the only one.
            if (value < 0L || value > 999L) {
                rules.add(EventType.VIOLATION);
            }
            return rules;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Produces 8 - 4*del characters starting at half*3 + 105. Each next character is the previous
     * one minus thisName[newi] minus 9, with newi starting at offset*3 + 4. The null branch cannot
     * run, since thisName is a constant.
     */
    private static String decodeName(int half, byte offset, int del) {

        byte[] refName = thisName;

        int length = 8 - del * 4;

        int newi = offset * 3 + 4;

        int i = 0;

        int idx = half * 3 + 105;

        byte[] newName = new byte[length];

        if (refName == null) {
            int start = newi;
            newi++;
            idx = start + -idx - 9;
        }

        while (true) {
            newName[i++] = (byte) idx;

            if (i == length)
                return new String(newName, 0);

            byte delta = refName[newi];
            newi++;

            idx = idx + -delta - 9;

        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the return type only lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
