/*
 * Checks the checksum field of a card session's encoded record and passes every other client type
 * with an empty list. The field's hex text is parsed as a Long in base 16 and passed through a
 * no-argument Number method named by decodeName. It is accepted only when strictly between 0 and
 * 4294967295. Zero, 4294967295 itself, larger values and unparseable text each add exactly one
 * VIOLATION.
 */
package com.sylatix.validation.rules;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.payment.core.model.ClientType;
import com.sylatix.payment.core.model.EventType;
import com.sylatix.A0000101.registry.handlers.AbstractHandler;
import com.sylatix.card.token.session.AbstractTransactionHandler;
import com.sylatix.card.token.session.CardSessionImpl;

import java.util.ArrayList;
import java.util.List;

public final class HexUnsignedIntValidator 
extends AbstractHandler {
    /**
     * decodeName reads entries 4 through 11 as the steps between its nine characters.
     */
    private static final byte[] thisName = {
        74,
        49,
        -56,
        -40,
        6,
        2,
        -4,
        -14,
        14,
        14,
        12,
        -13
    };
    
    private static int noise1 = 0;
    private static int noise2 = 1;
    private static int noise3 = 92;

    @Override
    public List<EventType> select(
    AbstractTransactionHandler entry) {
        try {
            List<EventType> rules = 
                new ArrayList<EventType>();

            try {
                // we do this validation only for card session
                switch (entry.getClientType() == ClientType.CARD ? 88 : 6) {
                    case 88:
                        break;
                    default:
                        return rules;
                }

                int step = noise2 + 103;
                noise1 = step % 128;
                // Long.valueOf with radix 16 throws NumberFormatException above Long.MAX_VALUE,
                // for example for sixteen hex digits starting with 8 or higher.
                Long crcVal = Long.valueOf(
                    ByteSequence.wrap(
                        ((CardSessionImpl) entry)
                            .getEncodedRecord()
                            .getSwChecksum()).toHex(),
                16);
                long value;
                // reflective call to a decoded Number accessor; the underlying cause is rethrown
                try {
                    value = ((Long) Number.class.getMethod(decodeName((short) 0, (byte) 0, 0), null)
                        .invoke(crcVal, null)).longValue();
                } catch (Throwable t) {
                    // Unwraps the reflective wrapper, so a NumberFormatException reaches its
                    // handler and other failures reach sneakyThrow as thrown.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Zero skips this block and falls to the VIOLATION below. For example, 0000ABCD
                // gives 43981 and returns clean, while FFFFFFFF gives 4294967295 and is flagged.
                // Both parity arms test the same bound.
                if (value != 0L) {
                    step = noise2 + 19;
                    noise1 = step % 128;
                    if ( step % 2 != 0 ) {
                        switch (value >= 4294967295L ? 0 : 1) {
                            case 0:
                                break;
                            default:
                                return rules;
                        }
                    } else {
                        if (value < 4294967295L) {
                            return rules;
                        }
                    }
                }
                rules.add(EventType.VIOLATION);
            } catch (NumberFormatException nfe) {
                rules.add(EventType.VIOLATION);
                return rules;
            }

            // Reached only after the VIOLATION added at the end of the try block.
            int step = noise2 + 119;
            noise1 = step % 128;
            return rules;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Writes del*2 + 9 characters, nine here, starting at 108 - offset*2. Each next character is
     * the previous one plus thisName[i] minus 3, with i pre-incremented from 3 - delta*2. The null
     * branch cannot run, since thisName is a constant.
     */
    private static String decodeName(short offset, byte del, int delta) {
        int newIdx = 0;
        int i = 3 - delta * 2;
        int length = del * 2 + 9;
        int idx = 108 - offset * 2;
        byte[] refName = thisName;
        byte[] newName = new byte[length];
        int last = length - 1;
        if (refName == null) {
            idx = last + idx - 3;
        }
        while (true) {
            newName[newIdx] = (byte) idx;
            if (newIdx == last) {
                return new String(newName, 0);
            }
            i++;
            newIdx++;
            idx = idx + refName[i] - 3;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
