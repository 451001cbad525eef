/*
 * Holds a snapshot of a Config's label, code, bundle and profile, taken once in the constructor,
 * and converts it to and from Java serialization bytes. toBytes writes the whole object graph
 * through an ObjectOutputStream into a byte array. deserialize reads it back through an
 * AllowlistObjectInputStream and casts the result. Both methods pass checked exceptions out
 * unchecked via sneakyThrow and make reflective calls on their streams in finally blocks. The
 * getters return the stored fields and also advance two static counters, cursorA and cursorB,
 * which every instance shares.
 */
package com.sylatix.payment.impl;

import com.sylatix.api.model.Bundle2;
import com.sylatix.api.model.CardProfile;
import com.sylatix.api.model.Config;
import com.sylatix.serial.filter.AllowlistObjectInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 *
 * Immutable, serializable copy of a {@link Config}.
 *
 */
public class CardDataSource implements Config, Serializable {
    /**
     * Class-wide counters rewritten by the getters on every call. Each update is taken modulo 128
     * from non-negative sums, so starting from 0 and 1 they stay within 0 to 127. They are static
     * and unsynchronized, so calls from any instance or thread act on the same values.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Delta table read by decryptString: each entry is added to the running byte value to produce
     * the next output byte.
     */
    private static final byte[] stringTable = {};

    private static int lookupLimit = 10;

    /**
     * Snapshot state filled by the constructor or by deserialization; no method of the class
     * assigns it afterwards.
     */
    private String label;
    private int count;
    private Bundle2 primaryRef;
    private CardProfile secondaryRef;

    /**
     * Reads every value from config at construction, so a null config fails with
     * NullPointerException on the first call. Bundle and profile are wrapped in new BundleImpl and
     * CardProfileImpl instances rather than keeping the caller's objects, and those wrappers are
     * what toBytes serializes.
     */
    public CardDataSource(Config config) {
        this.label = config.getLabel();
        this.count = config.getCode();
        this.primaryRef = new BundleImpl(config.getBundle());
        this.secondaryRef = new CardProfileImpl(config.getProfile());
    }

    /**
     * Restore a CardDataSource instance from a byte array.
     *
     * @param bytes
     *            A serialized CardDataSource.
     *
     * @return A CardDataSource instance or NULL if cannot be restored from the byte
     *         array.
     */
    public static CardDataSource deserialize(byte[] bytes) {
        // The outer try turns any Throwable from the body, including a ClassCastException from a
        // wrong object type, into an undeclared rethrow via sneakyThrow.
        try {

            CardDataSource result = null;

            AllowlistObjectInputStream ois = null;
            ByteArrayInputStream bis = null;

            try {
                bis = new ByteArrayInputStream(bytes);
                ois = new AllowlistObjectInputStream(bis);
                // readObject rebuilds the full graph, including the BundleImpl and CardProfileImpl
                // fields, so those types must also be readable by this stream; the cast fails if
                // the bytes hold a different class.
                result = (CardDataSource) ois.readObject();
            } catch (IOException | ClassNotFoundException ioe) {
                try {
                    // Looks up a public no-argument Throwable method by the decoded name and
                    // invokes it on the caught exception. If that call throws, the
                    // InvocationTargetException's cause is rethrown, so the underlying error
                    // surfaces instead of the reflection wrapper. If the call returns normally,
                    // result stays null and null is returned.
                    Throwable.class.getMethod((decryptString((byte) 0, 1, (short) 1)), (Class<?>[]) null).invoke(ioe, (Object[]) null);
                } catch (Throwable t) {
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }
            } finally {
                // Each stream is handled in its own try, so a failure on the first does not skip
                // the second. An IOException, unwrapped from its cause, is dropped, while any
                // other Throwable propagates and replaces a pending exception from the try block.
                if (bis != null) {
                    try {
                        InputStream.class.getMethod((decryptString((byte)
                                (stringTable[4] - 1), (byte) ((byte) (stringTable[4] - 1) - 1), (short) (byte) ((byte)
                                (stringTable[4] - 1) - 1))), (Class<?>[]) null).invoke(bis, (Object[]) null);
                    } catch (Throwable t) {
                        try {
                            if (t.getCause() != null) {
                                throw t.getCause();
                            } else {
                                throw t;
                            }
                        } catch (IOException ignored) {
                            // a failed close is ignored
                        }
                    }
                }
                if (ois != null) {
                    try {
                        InputStream.class.getMethod((decryptString((byte)
                                (stringTable[4] - 1), (byte) ((byte) (stringTable[4] - 1) - 1), (short) (byte) ((byte)
                                (stringTable[4] - 1) - 1))), (Class<?>[]) null).invoke(ois, (Object[]) null);
                    } catch (Throwable t) {
                        try {
                            if (t.getCause() != null) {
                                throw t.getCause();
                            } else {
                                throw t;
                            }
                        } catch (IOException ignored) {
                            // a failed close is ignored
                        }
                    }
                }
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    final public String getLabel() {
        // Both branches return label; the parity test only decides nothing but the counter step.
        // With cursorB at its initial 1, step is 112 and cursorA becomes 112.
        int step = cursorB + 111;
        cursorA = step % 128;

        String returnValue;
        if ((step % 2) != 0) {
            returnValue = this.label;
        } else {
            returnValue = this.label;
        }

        return returnValue;
    }

    @Override
    final public int getCode() {
        // From the initial values cursorA 0 and cursorB 1: step 32 sets cursorA to 32, then
        // nextStep is 45, so cursorB becomes 45.
        int step = cursorB + 31;
        cursorA = step % 128;

        int returnValue = this.count;

        int nextStep = cursorA + 13;
        cursorB = nextStep % 128;

        if ((nextStep % 2) == 0) {
            ((CardDataSource) null).superHashCode();
        }

        return returnValue;
    }

    @Override
    final public CardProfile getProfile() {
        // getProfile and getBundle only write cursorB from cursorA and return the stored reference
        // itself, so callers share that object with this instance.
        int step = cursorA + 53;
        cursorB = step % 128;

        return this.secondaryRef;
    }

    @Override
    final public Bundle2 getBundle() {
        int step = cursorA + 25;
        cursorB = step % 128;

        return this.primaryRef;
    }

    /**
     * Serializes this whole object graph. result is null only if writing fails with an IOException
     * and the reflective handler returns normally. toByteArray is taken before the finally block
     * runs, so the returned bytes do not depend on the later calls on the streams.
     */
    public final byte[] toBytes() {
        try {

            byte[] result = null;

            ObjectOutputStream oos = null;
            ByteArrayOutputStream bos = null;

            try {
                bos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(bos);

                oos.writeObject(this);

                result = bos.toByteArray();
            } catch (IOException ioe) {
                try {
                    Throwable.class.getMethod((decryptString((byte) 0, 1, (short) 1)), (Class<?>[]) null).invoke(ioe, (Object[]) null);
                } catch (Throwable t) {
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }
            } finally {
                if (bos != null) {
                    try {
                        OutputStream.class.getMethod((decryptString((byte)
                                (stringTable[4] - 1), (byte) ((byte) (stringTable[4] - 1) - 1), (short) (byte) ((byte)
                                (stringTable[4] - 1) - 1))), (Class<?>[]) null).invoke(bos, (Object[]) null);
                    } catch (Throwable t) {
                        try {
                            if (t.getCause() != null) {
                                throw t.getCause();
                            } else {
                                throw t;
                            }
                        } catch (IOException ignored) {
                            // a failed close is ignored
                        }
                    }
                }
                if (oos != null) {
                    try {
                        OutputStream.class.getMethod((decryptString((byte)
                                (stringTable[4] - 1), (byte) ((byte) (stringTable[4] - 1) - 1), (short) (byte) ((byte)
                                (stringTable[4] - 1) - 1))), (Class<?>[]) null).invoke(oos, (Object[]) null);
                    } catch (Throwable t) {
                        try {
                            if (t.getCause() != null) {
                                throw t.getCause();
                            } else {
                                throw t;
                            }
                        } catch (IOException ignored) {
                            // a failed close is ignored
                        }
                    }
                }
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decode a string from the string table.
     *
     * @param first Selects the start offset in the string table.
     * @param skip Selects the length of the output string.
     * @param last Seed for the first character.
     *
     * @return decoded Java string.
     */
    private static String decryptString(byte first, int skip, short last) {

        // Builds length = skip * 10 + 5 bytes from table offset first * 14 + 4. The first byte is
        // last * 13 + 99, and each later byte adds the next table entry to the running value,
        // truncated to a byte when stored. For example, first 2, skip 0 and last 3 give 5 bytes
        // starting at 138, with deltas read from offsets 32 to 35. The table must hold entries up
        // to index + length - 2.
        int current = last * 13 + 99;
        byte[] table = stringTable;
        int length = skip * 10 + 5;
        int index = first * 14 + 4;
        int counter = -1;

        byte[] key = new byte[length];
        int terminatingCharacterIndex = length - 1;

        if (table == null) {
            current = terminatingCharacterIndex + current;
            index++;
        }

        do {
            counter++;
            key[counter] = (byte) current;

            if (counter == terminatingCharacterIndex) {
                break;
            }

            current += table[index];
            index++;

        } while (true);

        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte, taken unsigned,
        // to the char of the same value 0 to 255, with no charset decoding.
        return new String(key, 0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause. The
        // RuntimeException return type is never produced, but it lets callers write throw
        // sneakyThrow(...) so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * Calls Object.hashCode, the identity hash, skipping any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
