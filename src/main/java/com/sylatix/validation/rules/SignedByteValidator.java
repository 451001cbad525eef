/*
 * Flags a card session whose encoded record carries a status byte outside 0 to 32, and returns an
 * empty list when that byte is null. The byte is read through a no-argument Number method found by
 * the name decodeName builds. It is read first to reject negatives and again to test the upper
 * bound. Every entry is cast to CardSessionImpl, so other session types fail with
 * ClassCastException, which sneakyThrow rethrows.
 */
package com.sylatix.validation.rules;

import com.sylatix.payment.core.model.EventType;
import com.sylatix.A0000101.registry.handlers.AbstractHandler;
import com.sylatix.card.token.session.AbstractTransactionHandler;
import com.sylatix.card.token.session.CardSessionImpl;

import java.util.ArrayList;
import java.util.List;

public final class SignedByteValidator 
extends AbstractHandler {
    /**
     * decodeName reads entries 4 through 11 as the steps between its nine characters.
     */
    private static final byte[] thisName = {
        105,
        127,
        -2,
        65,
        -20,
        8,
        18,
        18,
        -8,
        -8,
        -6,
        19
    };

    private static int noise1 = 0;
    private static int noise2 = 1;
    private static int noise3 = 219;

    @Override
    public List<EventType> select(
    AbstractTransactionHandler entry) {
        try {
            List<EventType> rules = 
                new ArrayList<EventType>();
            Byte status = ((CardSessionImpl) entry)
            .getEncodedRecord().getStatusByte();

            if (status != null) {
                
                int step = noise1 + 21;
                noise2 = step % 128;    
                
                step = noise2 + 53;
                noise1 = step % 128;
                // a negative status or one above 32 is a violation
                flagged: {
                    try {
                        // Both arms break out for a negative byte and continue otherwise; the
                        // parity of step only picks which form runs.
                        if (step % 2 != 0) {

                            switch (((Byte) Number.class.getMethod(decodeName((byte) 0, 0, 0), null)
                            .invoke(status, null)).byteValue() >= 0 ? 1 : 0) {
                                case 0:
                                    break flagged;
                                default:
                                    break;
                            }
                        } else {

                            switch (((Byte) Number.class.getMethod(decodeName((byte) 0, 0, 0), null)
                            .invoke(status, null)).byteValue() >= 0 ? 50 : 48) {
                                case 50:
                                    break;
                                default:
                                    break flagged;
                            }
                        }
                    } catch (Throwable t) {
                        // Unwraps the InvocationTargetException, so the underlying failure reaches
                        // sneakyThrow unchanged.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    byte value;
                    try {
                        value = (Byte) Number.class.getMethod(decodeName((byte) 0, 0, 0), null)
                        .invoke(status, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // For example, status 32 returns clean and 33 falls through to VIOLATION. A
                    // status of 0x80 (-128) was already sent there by the sign check.
                    if (value <= 32) {
                        return rules;
                    }
                }
                rules.add(EventType.VIOLATION);
            }
            return rules;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds 9 - 4*del characters starting at 98 - offset*2. The index i is pre-incremented from 3
     * - delta*4, and each next character is the previous one minus thisName[i] plus 3. The null
     * branch cannot run, since thisName is a constant.
     */
    private static String decodeName(byte del, int delta, int offset) {
        int newIdx = 0;

        int idx = 98 - offset * 2;

        int i = 3 - delta * 4;

        int length = 9 - del * 4;

        byte[] refName = thisName;

        byte[] newName = new byte[length];

        int last = length - 1;

        if (refName == null) {
            idx = idx + -i + 3;
        }

        while (true) {
            i++;
            newName[newIdx] = (byte) idx;

            if (newIdx == last)

                return new String(newName, 0);

            newIdx++;

            idx = idx + -refName[i] + 3;

        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
