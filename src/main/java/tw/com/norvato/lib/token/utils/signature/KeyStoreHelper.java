/*
 * Wraps a small set of key store operations in static methods that reach their targets only by
 * reflection. The class names, method names and some parameter types are rebuilt at run time by
 * decryptBytes, and the text for unused messages and report labels comes from decryptString
 * followed by decryptChars. Each public method takes a KeyStore or returns one: loadKeyStore
 * builds one, and the others look up a key, entry or certificate, store a certificate or make a
 * void alias call on it. Known checked exceptions are unwrapped from reflection, sent through
 * ReportUtils.reportEvent with a stack trace, and turned into a null or empty result. Four static
 * counters are advanced on most calls and pick between branches, so the branch one call takes
 * depends on the calls made before it.
 */
package tw.com.norvato.lib.token.utils.signature;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TextUtils2;

// KeyStore access through reflection; class and method names are decoded at run time
public final class KeyStoreHelper {
    /**
     * Set once in initTables; decryptString adds it to its seed argument to form the first
     * character of every string it builds, so each decoded label depends on this value.
     */
    private static int xorKey;
    /**
     * decryptString reads its length entry and character deltas from this byte table when it is
     * non-null and falls back to shortCipher otherwise; initTables fills only shortCipher.
     */
    private static byte[] cipherBytes;
    /**
     * Bias added to decryptString's offset argument to reach a table index; with byteOffset
     * -16175489, an offset of 16175504 selects index 15 and an offset of 16175489 selects index 0.
     */
    private static int byteOffset;
    /**
     * Subtracted from every character produced by decryptChars; initStateValues sets it to 24 or
     * 106 depending on the parity of stateA at that moment.
     */
    private static int charShift;
    /**
     * Added both to decryptString's len argument and to the length entry read from the table;
     * callers pass len -23461, so the sum is -1, the one value that makes decryptString take the
     * string length from the table.
     */
    private static int shortOffset;
    /**
     * Holds, for each string decryptString builds, a length slot followed by the character deltas,
     * which are consumed from the last one backwards toward the slot.
     */
    private static short[] shortCipher;
    /**
     * Shared branch counter; most updates set one counter to another plus a small constant modulo
     * 128, and the parity of that sum chooses between branches. Because the counters are plain
     * static fields used by every method, results of one call steer the branches of the next.
     */
    private static int stateA;
    /**
     * Partner of stateA; the two are updated from each other across most methods.
     */
    private static int stateB;
    /**
     * Index counter paired with indexB; decryptBytes reads it in its copy loop and writes indexB
     * from it.
     */
    private static int indexA;
    /**
     * Paired with indexA; decryptBytes picks its setup branch from the parity of indexB + 93.
     */
    private static int indexB;
    /**
     * Delta table read by decryptBytes as a running sum; callers also pick individual entries from
     * it (indexes 32, 75, 49 and others) to pass as decryptBytes start and length arguments.
     */
    private static final byte[] encodedData;
    /**
     * Fixed at 63 and masked by callers to build decryptBytes arguments; for example 63 & 0xE2 is
     * 34 and 63 & 0xF4 is 52.
     */
    private static int keyConst;

    static {
        // Runs once at class load; stateA must be 0 before initStateValues reads it, and the
        // tables must be filled before any public method calls a decoder.
        try {
            stateA = 0;
            stateB = 1;
            // Fills byteOffset, shortOffset, shortCipher and xorKey, the inputs decryptString
            // needs.
            initTables();
            indexA = 0;
            indexB = 1;
            // With stateA still 0, initStateValues computes 0 + 41 = 41, which is odd, so
            // charShift becomes 24 and stateB 41.
            initStateValues();
            // Declared final, so the language requires it to be assigned exactly once, here in the
            // static block.
            encodedData = new byte[]{104, 111, 56, -84, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 32, 29, 23, -35, 36, -2, 6, -10, -29, 54, -18, 5, 14, 7, -8, 9, 2, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 28, 33, 12, -6, 16, -14, 14, -22, 21, 1, 21, 0, -6, 14, 8, -49, 54, -18, 5, 14, 7, -8, 9, 2, 6, -11, 6, 1, 18, -46, 37, 16, 5, -8, 0, 6, -3, 1, 22, -12, 1, 18, -44, 44, 9, 1, 10, -11, 18, -46, 37, 16, 5, -8, 0, 6, -3, 1, 22, -12, -29, 44, 9, 1, 10, 1, 18, -38, 29, 23, 5, -6, 8, 9, -30, 36, -16, 5, 11, -20, 33, -14, 5, 5, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 32, 29, 23, -35, 36, -2, 6, -10, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 32, 29, 23, -35, 36, -2, 6, -10, -62, 47, 37, 0, 8, -12, 1, 20, -8, 9, 2, -27, 20, 20, -14, 15, -5, 18, -12, 16, 1, 18, -45, 36, 4, -2, 23, -6, 11, -29, 40, -6, -8, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 56, 5, 16, 5, -67, 24, 37, 16, 5, -8, 0, 6, -3, 1, 22, -12, 4, 10, -4, 18, -12, -29, 44, 9, 1, 10, 1, 18, -40, 40, 8, 4, -16, 16, -8, 5};
            keyConst = 63;
            // Starting from stateA 0 this makes stateB 23, then stateA becomes (23 + 123) % 128 =
            // 18; indexA 0 + 47 gives indexB 47, which is odd, so the block below sets stateB to
            // 18 + 85 = 103.
            int tmp1 = stateA + 23;
            stateB = tmp1 % 128;
            if (tmp1 % 2 == 0) {}
            int guard2 = 2 % 2;
            int tmp3 = stateB + 123;
            stateA = tmp3 % 128;
            if (tmp3 % 2 != 0) {}
            int tmp4 = indexA + 47;
            indexB = tmp4 % 128;
            if (tmp4 % 2 != 0) {
                int tmp5;
                Exception e;
                try {
                    tmp5 = stateA;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int tmp6 = tmp5 + 85;
                int tmp7 = tmp6 % 128;
                try {
                    stateB = tmp7;
                    int guard8 = tmp6 % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int guard8 = 2 % 2;
            }
        } catch (Throwable t) {
            // A static initializer cannot declare checked exceptions, so any failure is rethrown
            // unchecked through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Private and empty so no instance is ever made; every member is static.
     */
    private KeyStoreHelper() {
    }

    /**
     * Returns what a decoded two-argument method with parameters (String, char[]) gives when
     * invoked on store with alias s and a null password, cast to Key. It returns null without a
     * lookup when TextUtils2.isEmpty reports s empty, and also when the store fails with
     * KeyStoreException, NoSuchAlgorithmException or UnrecoverableEntryException, which is
     * reported first. Any other failure propagates unchecked.
     */
    public static Key getKey(KeyStore store, String s) {
        try {
            int guard1 = 2 % 2;
            // Counter step only; the empty if body means both parities continue to the same code.
            int tmp2 = indexB + 59;
            indexA = tmp2 % 128;
            if (tmp2 % 2 != 0) {
            }
            // decodes a log message that is never used
            String s1 = decryptString((byte) 0, 1325491861, (short) 118, 16175489, -23461).intern();
            s1 = decryptChars(13, false, 15, s1, 116).intern();
            (new Object[1])[0] = s;
            int tmp3;
            l1:
            {
                // An empty alias sets tmp3 to 1 on both labels of the switch below and so skips
                // straight to returning null; a non-empty alias sets tmp3 to 0 and proceeds to the
                // lookup.
                if (TextUtils2.isEmpty(s)) {
                    int tmp4 = stateA + 27;
                    stateB = tmp4 % 128;
                    switch (tmp4 % 2 == 0 ? 55 : 41) {
                        case 41: {
                            int guard5 = 2 % 2;
                            break;
                        }
                        default: {
                            int guard5 = 5 / 3;
                            break;
                        }
                    }
                    int tmp5;
                    Exception e;
                    try {
                        tmp5 = stateB;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int tmp6 = tmp5 + 37;
                    int tmp7 = tmp6 % 128;
                    try {
                        stateA = tmp7;
                        switch (tmp6 % 2 != 0 ? 81 : 68) {
                            case 68:
                                tmp3 = 1;
                                break;
                            default:
                                tmp3 = 1;
                                break;
                        }
                        break l1;
                    } catch (Exception e1) {
                        e = e1;
                    }
                    throw e;
                }
                int tmp4 = 2 % 2;
                tmp3 = 0;
            }
            // tmp3 0 performs the lookup; any other value is the empty-alias case and gives null.
            switch (tmp3) {
                case 0: {
                    int tmp4 = 2 % 2;
                    int tmp5 = stateA + 87;
                    stateB = tmp5 % 128;
                    if (tmp5 % 2 == 0) {
                    }
                    int tmp6 = indexA + 3;
                    indexB = tmp6 % 128;
                    if (tmp6 % 2 == 0) {
                    }
                    Key key;
                    try {
                        Object[] os = new Object[2];
                        os[1] = null;
                        os[0] = s;
                        // Every public method builds its class name from the same three arguments
                        // (encodedData[32], encodedData[75], and that entry OR 0x60), so they all
                        // target one decoded class. getMethod matches declared parameter types
                        // exactly, so String and char[] must match the target's signature.
                        byte b1 = (byte) encodedData[32];
                        byte b2 = (byte) encodedData[75];
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, which is why the catch below recovers the
                        // real exception through getCause.
                        key = (Key) Class.forName(decryptBytes(b1, b2, (short) (b2 | 0x60))).getMethod(decryptBytes((byte) encodedData[49], (byte) encodedData[33], 133), String.class, char[].class).invoke(store, os);
                    } catch (Throwable t) {
                        GeneralSecurityException kse;
                        l4:
                        {
                            Throwable cause;
                            try {
                                // These throws are never taken; they let the catch clause name the
                                // three checked types, which the compiler would otherwise reject
                                // as never thrown in the try body.
                                if (false) throw new KeyStoreException();
                                if (false) throw new NoSuchAlgorithmException();
                                if (false) throw new UnrecoverableEntryException();
                                cause = t.getCause();
                                // A null cause means reflection itself failed (class lookup,
                                // method lookup or access) rather than the target; t is rethrown,
                                // and unless it is one of the three caught types it leaves through
                                // the outer handler and sneakyThrow.
                                if (cause == null) {
                                    throw t;
                                }
                            } catch (KeyStoreException | NoSuchAlgorithmException
                                    | UnrecoverableEntryException ex) {
                                kse = ex;
                                break l4;
                            }
                            int tmp7 = stateB + 17;
                            stateA = tmp7 % 128;
                            int guard8 = tmp7 % 2;
                            try {
                                // Rethrowing the cause routes it by type: one of the three checked
                                // types is kept in kse for reporting, and anything else escapes to
                                // the outer catch.
                                throw cause;
                            } catch (KeyStoreException | NoSuchAlgorithmException
                                    | UnrecoverableEntryException ex) {
                                kse = ex;
                            }
                        }
                        try {
                            // Before reporting, a decoded no-argument method on a decoded class is
                            // invoked on the caught exception; if that call itself fails, its
                            // cause (or the reflection error) is rethrown and nothing is reported.
                            Method m = Class.forName(decryptBytes((byte) encodedData[32], (byte) (keyConst & 0xE2), 211)).getMethod(decryptBytes((byte) -encodedData[83], (byte) encodedData[125], 128), null);
                            Object[] os1 = new Object[0];
                            m.invoke(kse, os1);
                        } catch (Throwable e) {
                            Throwable insteadcause = e.getCause();
                            if (insteadcause == null) {
                                throw e;
                            }
                            int tmp7 = stateA + 7;
                            stateB = tmp7 % 128;
                            switch (tmp7 % 2 == 0 ? 1 : 0) {
                                case 1:
                                    try {
                                        int guard8 = 46 / 0;
                                        throw insteadcause;
                                    } catch (Throwable e2) {
                                        throw e2;
                                    }
                                default:
                                    throw insteadcause;
                            }
                        }
                        // Every reporting call in the class builds its label from the same
                        // decryptString and decryptChars arguments and sends the exception's stack
                        // trace text from Log.getStackTraceString alongside it; after reporting,
                        // the lookup result is null.
                        ReportUtils.reportEvent(decryptChars(1, true, 3, decryptString((byte) 0, 1325491841, (short) 96, 16175504, -23461).intern(), 74).intern(), Log.getStackTraceString(kse));
                        return null;
                    }
                    int tmp7 = 2 % 2;
                    int tmp8 = stateB + 81;
                    stateA = tmp8 % 128;
                    if (tmp8 % 2 != 0) {
                    }
                    int tmp9 = indexA + 125;
                    indexB = tmp9 % 128;
                    if (tmp9 % 2 == 0) {
                    }
                    return key;
                }
                default:
                    return null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same flow as getKey, but the decoded method takes a String and a decoded class type and is
     * invoked with (s, null); the result is cast to KeyStore.Entry. An empty alias gives null
     * before any lookup, and KeyStoreException, NoSuchAlgorithmException or
     * UnrecoverableEntryException from the store are reported and give null.
     */
    public static KeyStore.Entry getEntry(KeyStore store, String s) {
        try {
            int guard1 = 2 % 2;
            // Counter steps that only move stateA and indexA; every branch here ends at the same
            // alias check.
            int tmp2 = indexB + 23;
            indexA = tmp2 % 128;
            if (tmp2 % 2 != 0) {
                int tmp3 = stateB + 47;
                stateA = tmp3 % 128;
                switch (tmp3 % 2 != 0 ? 1 : 0) {
                    case 1: {
                        int guard4 = 3 % 2;
                        break;
                    }
                    default: {
                        int guard4 = 2 % 2;
                        break;
                    }
                }
            }
            // decodes a log message that is never used
            String s1 = decryptString((byte) 0, 1325491857, (short) -95, 16175507, -23461).intern();
            s1 = decryptChars(7, true, 17, s1, 118).intern();
            (new Object[1])[0] = s;
            int tmp3;
            Exception e;
            // TextUtils2.isEmpty decides the early exit: tmp3 1 returns null below, tmp3 0 goes on
            // to the reflective lookup.
            if (TextUtils2.isEmpty(s)) {
                tmp3 = 1;
                int tmp4 = stateA + 27;
                stateB = tmp4 % 128;
                if (tmp4 % 2 != 0) {
                    int guard5 = 2 % 2;
                }
            } else {
                try {
                    int tmp4 = stateB + 65;
                    stateA = tmp4 % 128;
                    int guard5 = tmp4 % 2;
                    tmp3 = 0;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            }
            switch (tmp3) {
                case 1:
                    return null;
                default: {
                    int tmp4 = indexB + 1;
                    indexA = tmp4 % 128;
                    if (tmp4 % 2 != 0) {
                    }
                    try {
                        Object[] os = new Object[2];
                        os[1] = null;
                        os[0] = s;
                        byte b1 = (byte) encodedData[32];
                        byte b2 = (byte) encodedData[75];
                        Class<?> c = Class.forName(decryptBytes(b1, b2, (short) (b2 | 0x60)));
                        byte b3 = (byte) encodedData[49];
                        byte b4 = (byte) encodedData[197];
                        // The second parameter type is itself a decoded class name, so a name that
                        // fails to resolve raises ClassNotFoundException before invoke is ever
                        // reached; that error has no cause and so is not reported.
                        Method m = c.getMethod(decryptBytes(b3, b4, (short) (b4 | 0x9A)), String.class, Class.forName(decryptBytes((byte) encodedData[32], (byte) -encodedData[114], 93)));
                        return (KeyStore.Entry) m.invoke(store, os);
                    } catch (Throwable t) {
                        Exception exception;
                        l3:
                        {
                            GeneralSecurityException t2;
                            l4:
                            {
                                Throwable cause;
                                try {
                                    if (false) throw new KeyStoreException();
                                    if (false) throw new NoSuchAlgorithmException();
                                    if (false) throw new UnrecoverableEntryException();
                                    // getCause recovers the store's exception from the
                                    // InvocationTargetException wrapper; a null result means
                                    // reflection failed on its own.
                                    cause = t.getCause();
                                } catch (KeyStoreException | NoSuchAlgorithmException
                                        | UnrecoverableEntryException ex) {
                                    t2 = ex;
                                    break l4;
                                }
                                // A non-null cause is rethrown and kept only if it is one of the
                                // three checked types; with a null cause, t itself is rethrown in
                                // the branch below and kept only under the same rule.
                                if (cause != null) {
                                    int tmp5;
                                    int tmp6;
                                    try {
                                        tmp5 = stateA + 91;
                                        tmp6 = tmp5 % 128;
                                    } catch (Exception ex) {
                                        exception = ex;
                                        break l3;
                                    }
                                    try {
                                        try {
                                            stateB = tmp6;
                                            int guard7 = tmp5 % 2;
                                        } catch (Exception ex) {
                                            exception = ex;
                                            break l3;
                                        }
                                    } catch (Exception ex) {
                                        e = ex;
                                        break;
                                    }
                                    try {
                                        throw cause;
                                    } catch (KeyStoreException | NoSuchAlgorithmException
                                            | UnrecoverableEntryException ex) {
                                        t2 = ex;
                                    }
                                } else {
                                    int tmp5 = stateB + 33;
                                    stateA = tmp5 % 128;
                                    switch (tmp5 % 2 != 0 ? 0 : 1) {
                                        case 0:
                                            try {
                                                try {
                                                    if (false) throw new KeyStoreException();
                                                    if (false) throw new NoSuchAlgorithmException();
                                                    if (false) throw new UnrecoverableEntryException();
                                                    Object object = null;
                                                    int x = object.hashCode();
                                                    throw t;
                                                } catch (KeyStoreException | NoSuchAlgorithmException
                                                        | UnrecoverableEntryException ex) {
                                                    t2 = ex;
                                                    break;
                                                }
                                            } catch (Throwable e2) {
                                                throw e2;
                                            }
                                        default:
                                            try {
                                                if (false) throw new KeyStoreException();
                                                if (false) throw new NoSuchAlgorithmException();
                                                if (false) throw new UnrecoverableEntryException();
                                                throw t;
                                            } catch (KeyStoreException | NoSuchAlgorithmException
                                                    | UnrecoverableEntryException ex) {
                                                t2 = ex;
                                                break;
                                            }
                                    }
                                }
                            }
                            try {
                                // Same pre-report invocation as in getKey: a decoded no-argument
                                // method invoked on the caught exception, with failures unwrapped
                                // and rethrown instead of reported.
                                Method m = Class.forName(decryptBytes((byte) encodedData[32], (byte) (keyConst & 0xE2), 211)).getMethod(decryptBytes((byte) -encodedData[83], (byte) encodedData[125], 128), null);
                                Object[] os1 = new Object[0];
                                m.invoke(t2, os1);
                            } catch (Throwable e2) {
                                Throwable insteadcause = e2.getCause();
                                if (insteadcause == null) {
                                    int guard5 = 2 % 2;
                                    throw e2;
                                }
                                int guard5 = 2 % 2;
                                int tmp6 = stateA + 13;
                                stateB = tmp6 % 128;
                                switch (tmp6 % 2 == 0 ? 1 : 0) {
                                    case 1:
                                        try {
                                            int length = ((Object[]) null).length;
                                            throw insteadcause;
                                        } catch (Throwable e3) {
                                            throw e3;
                                        }
                                    default:
                                        throw insteadcause;
                                }
                            }
                            try {
                                // Reports the kept exception and returns null as the entry.
                                ReportUtils.reportEvent(decryptChars(1, true, 3, decryptString((byte) 0, 1325491841, (short) 96, 16175504, -23461).intern(), 74).intern(), Log.getStackTraceString(t2));
                                return null;
                            } catch (Exception ex) {
                                exception = ex;
                            }
                        }
                        throw exception;
                    }
                }
            }
            throw e;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Invokes a decoded method taking one String on store with s and returns nothing. A
     * KeyStoreException from the store is reported and the method then returns normally, while any
     * other failure propagates unchecked. Unlike getKey and getEntry there is no empty-alias
     * check, so an empty or null s is passed straight to the store.
     */
    public static void deleteEntry(KeyStore store, String s) {
        try {
            int guard1 = 2 % 2;
            // Parity of indexB + 103 only chooses which decryptChars arguments build the unused
            // label below.
            int tmp2 = indexB + 103;
            indexA = tmp2 % 128;
            int tmp3;
            if (tmp2 % 2 != 0) {
                tmp3 = 8;
                int guard4 = 2 % 2;
            } else {
                tmp3 = 77;
            }
            // decodes a log message that is never used
            switch (tmp3) {
                case 8: {
                    String mLabel = decryptString((byte) 0, 1325491846, (short) -22, 16175524, -23461).intern();
                    mLabel = decryptChars(3, false, 98, mLabel, 41).intern();
                    (new Object[1])[0] = s;
                    int guard4 = 2 % 2;
                    break;
                }
                default: {
                    String mLabel = decryptString((byte) 0, 1325491846, (short) -22, 16175524, -23461).intern();
                    mLabel = decryptChars(2, true, 17, mLabel, 116).intern();
                    (new Object[1])[0] = s;
                    int guard4 = 2 % 2;
                    break;
                }
            }
            int tmp4 = indexB + 97;
            indexA = tmp4 % 128;
            if (tmp4 % 2 != 0) {
            }
            try {
                // One argument array: the single declared parameter is the alias String.
                Object[] os = new Object[1];
                os[0] = s;
                byte b1 = (byte) encodedData[32];
                byte b2 = (byte) encodedData[75];
                Class<?> c = Class.forName(decryptBytes(b1, b2, (short) (b2 | 0x60)));
                byte b3 = (byte) encodedData[188];
                byte b4 = (byte) encodedData[30];
                // Here the position argument for the method name comes directly from
                // encodedData[93] rather than from a mask, and the lookup declares String as the
                // only parameter type.
                Method m = c.getMethod(decryptBytes(b3, b4, (short) encodedData[93]), String.class);
                m.invoke(store, os);
                return;
            } catch (Throwable t) {
                KeyStoreException kse;
                l2:
                {
                    Throwable cause;
                    try {
                        if (false) throw new KeyStoreException();
                        cause = t.getCause();
                    } catch (KeyStoreException ex) {
                        kse = ex;
                        break l2;
                    }
                    // A non-null cause is rethrown and kept only if it is a KeyStoreException; a
                    // null cause means t is rethrown and kept under the same rule, so every other
                    // failure leaves the method unchecked.
                    if (cause != null) {
                        int tmp5 = stateA + 77;
                        stateB = tmp5 % 128;
                        int guard6 = tmp5 % 2;
                        try {
                            throw cause;
                        } catch (KeyStoreException ex) {
                            kse = ex;
                        }
                    } else {
                        int tmp5 = stateB + 33;
                        stateA = tmp5 % 128;
                        if (tmp5 % 2 != 0) {
                        }
                        int guard6 = 2 % 2;
                        try {
                            if (false) throw new KeyStoreException();
                            throw t;
                        } catch (KeyStoreException ex) {
                            kse = ex;
                        }
                    }
                }
                try {
                    // The class for the pre-report call is built from -encodedData[184] and 241,
                    // the same arguments setCertificateEntry and getCertificate use, unlike the
                    // getKey and getEntry variant.
                    Class<?> c = Class.forName(decryptBytes((byte) encodedData[32], (byte) -encodedData[184], 241));
                    Method m = c.getMethod(decryptBytes((byte) -encodedData[83], (byte) encodedData[125], 128), null);
                    Object[] os1 = new Object[0];
                    m.invoke(kse, os1);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw e;
                    }
                }
                // After the report, control falls out of the catch and the method returns with
                // nothing stored or removed.
                ReportUtils.reportEvent(decryptChars(1, true, 3, decryptString((byte) 0, 1325491841, (short) 96, 16175504, -23461).intern(), 74).intern(), Log.getStackTraceString(kse));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a store in three reflective steps on the decoded class: a static no-argument method
     * yields a value, a static method taking String is called with that value to get a KeyStore,
     * and an instance method taking (InputStream, char[]) is invoked on it with two nulls before
     * it is returned. NoSuchAlgorithmException, CertificateException, KeyStoreException or
     * IOException from any step is reported and gives null.
     */
    public static KeyStore loadKeyStore() {
        try {
            int guard1 = 2 % 2;
            // Counter steps; tmp5 ends up 0 or 1, but the switch below has only a default label,
            // so both values reach the same code.
            int tmp2 = stateA + 55;
            stateB = tmp2 % 128;
            if (tmp2 % 2 == 0) {
            }
            int guard3 = 2 % 2;
            int tmp4 = stateA + 97;
            stateB = tmp4 % 128;
            int tmp5;
            switch (tmp4 % 2 == 0 ? 56 : 1) {
                case 1: {
                    int tmp6 = indexA + 17;
                    indexB = tmp6 % 128;
                    if (tmp6 % 2 != 0) {
                        tmp5 = 1;
                    } else {
                        tmp5 = 0;
                        int guard7 = 2 % 2;
                    }
                    break;
                }
                default: {
                    int tmp6 = indexA / 87;
                    indexB = tmp6 * 16338;
                    if (tmp6 / 5 != 0) {
                        tmp5 = 1;
                    } else {
                        tmp5 = 0;
                        int guard7 = 2 % 2;
                    }
                    break;
                }
            }
            switch (tmp5) {
                default: {
                    int tmp6 = indexB + 59;
                    indexA = tmp6 % 128;
                    if (tmp6 % 2 != 0) {
                    }
                    Exception e;
                    l2:
                    {
                        Object caName;
                        try {
                            byte b1 = (byte) encodedData[32];
                            byte b2 = (byte) encodedData[75];
                            Class<?> c = Class.forName(decryptBytes(b1, b2, (short) (b2 | 0x60)));
                            // Looks up a no-argument method whose position argument is keyConst &
                            // 0xF4, which is 52 with keyConst 63.
                            Method m = c.getMethod(decryptBytes((byte) encodedData[49], (byte) encodedData[93], (short) (keyConst & 0xF4)), null);
                            Object[] os = new Object[0];
                            // Invoking with a null receiver requires the decoded method to be
                            // static; the returned object is kept as caName for the next step.
                            caName = m.invoke(null, os);
                        } catch (Throwable t) {
                            Throwable cause;
                            try {
                                if (false) throw new NoSuchAlgorithmException();
                                if (false) throw new CertificateException();
                                if (false) throw new KeyStoreException();
                                if (false) throw new IOException();
                                // Reflection wrappers are unwrapped; a cause of one of the four
                                // checked types is kept in e for reporting, and a null cause
                                // rethrows t.
                                cause = t.getCause();
                                if (cause == null) {
                                    throw t;
                                }
                            } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException |
                                     IOException ex) {
                                e = ex;
                                break l2;
                            }
                            int tmp7 = stateA + 107;
                            stateB = tmp7 % 128;
                            switch (tmp7 % 2 == 0 ? 92 : 33) {
                                case 33:
                                    try {
                                        throw cause;
                                    } catch (NoSuchAlgorithmException | CertificateException |
                                             KeyStoreException | IOException ex) {
                                        e = ex;
                                        break;
                                    }
                                default:
                                    try {
                                        try {
                                            int guard8 = 52 / 0;
                                            throw cause;
                                        } catch (NoSuchAlgorithmException | CertificateException |
                                                 KeyStoreException | IOException ex) {
                                            e = ex;
                                            break;
                                        }
                                    } catch (Throwable e2) {
                                        throw e2;
                                    }
                            }
                            break l2;
                        }
                        Throwable cause;
                        l4:
                        {
                            KeyStore ks;
                            try {
                                if (false) throw new NoSuchAlgorithmException();
                                if (false) throw new CertificateException();
                                if (false) throw new KeyStoreException();
                                if (false) throw new IOException();
                                // decodes a log message that is never used
                                String s1 = decryptString((byte) 0, 1325491865, (short) 65, 16175541, -23461).intern();
                                s1 = decryptChars(11, true, 24, s1, 117).intern();
                                (new Object[1])[0] = caName;
                                try {
                                    Object[] os = new Object[1];
                                    // caName is passed where the target declares String, so invoke
                                    // requires the first call to have returned a String or null;
                                    // any other type makes invoke throw IllegalArgumentException,
                                    // which has no cause and is rethrown.
                                    os[0] = caName;
                                    byte b1 = (byte) encodedData[32];
                                    byte b2 = (byte) encodedData[75];
                                    Class<?> c = Class.forName(decryptBytes(b1, b2, (short) (b2 | 0x60)));
                                    Method m = c.getMethod(decryptBytes((byte) encodedData[49], (byte) encodedData[30], (short) encodedData[12]), String.class);
                                    // Again a static call with a null receiver; its result is the
                                    // store that is loaded and returned below.
                                    ks = (KeyStore) m.invoke(null, os);
                                } catch (Throwable t) {
                                    cause = t.getCause();
                                    if (cause == null) {
                                        throw t;
                                    }
                                    break l4;
                                }
                            } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException |
                                     IOException ex) {
                                e = ex;
                                break l2;
                            }
                            int tmp7 = stateA + 29;
                            stateB = tmp7 % 128;
                            if (tmp7 % 2 == 0) {
                            }
                            try {
                                Object[] os = new Object[2];
                                os[1] = null;
                                // A null stream and a null password are passed; the return value
                                // of this call is ignored and ks itself is the result.
                                os[0] = null;
                                byte b1 = (byte) encodedData[32];
                                byte b2 = (byte) encodedData[75];
                                Class<?> c = Class.forName(decryptBytes(b1, b2, (short) (b2 | 0x60)));
                                byte b3 = (byte) encodedData[30];
                                byte b4 = (byte) encodedData[12];
                                Method m = c.getMethod(decryptBytes(b3, b4, (short) (b4 | 0xAE)), InputStream.class, char[].class);
                                m.invoke(ks, os);
                                return ks;
                            } catch (Throwable t) {
                                // The cause of the wrapper is preferred; when there is none, t is
                                // rethrown, and only the four checked types are kept for
                                // reporting.
                                try {
                                    Throwable cause1 = t.getCause();
                                    if (cause1 != null) {
                                        throw cause1;
                                    }
                                    throw t;
                                } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException |
                                         IOException ex) {
                                    e = ex;
                                    break l2;
                                }
                            }
                        }
                        int tmp7 = stateA + 125;
                        stateB = tmp7 % 128;
                        int guard8 = tmp7 % 2;
                        try {
                            // Exceptions from the second step reach here through cause; rethrowing
                            // sorts them so that only the four checked types are reported.
                            throw cause;
                        } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException |
                                 IOException ex) {
                            e = ex;
                        }
                    }
                    try {
                        // Unlike the other methods, the pre-report call looks its method up on
                        // Exception directly rather than on a decoded class.
                        Class<?> c = Exception.class;
                        Method m = c.getMethod(decryptBytes((byte) -encodedData[83], (byte) encodedData[125], 128), null);
                        Object[] os1 = new Object[0];
                        m.invoke(e, os1);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        int tmp7 = stateB + 123;
                        stateA = tmp7 % 128;
                        int guard8 = tmp7 % 2;
                        int guard9 = 2 % 2;
                        throw t;
                    }
                    // Reports the kept exception; from here on every path returns null.
                    ReportUtils.reportEvent(decryptChars(1, true, 3, decryptString((byte) 0, 1325491841, (short) 96, 16175504, -23461).intern(), 74).intern(), Log.getStackTraceString(e));
                    // The remaining counter steps choose tmp8 as 9 or 66, and both labels of the
                    // final switch return null, so a failed load yields null either way.
                    int tmp7 = stateB + 113;
                    stateA = tmp7 % 128;
                    int tmp8;
                    l5:
                    {
                        l6:
                        {
                            switch (tmp7 % 2 != 0 ? 48 : 25) {
                                case 25: {
                                    int tmp9;
                                    try {
                                        tmp9 = indexA;
                                    } catch (Exception e3) {
                                        e = e3;
                                        throw e;
                                    }
                                    int tmp10 = tmp9 + 39;
                                    indexB = tmp10 % 128;
                                    if (tmp10 % 2 == 0) {
                                        break;
                                    }
                                    break l6;
                                }
                                default: {
                                    int tmp9;
                                    int tmp10;
                                    try {
                                        tmp9 = indexA >> 103;
                                        tmp10 = tmp9 * 20725;
                                    } catch (Exception e3) {
                                        e = e3;
                                        throw e;
                                    }
                                    try {
                                        indexB = tmp10;
                                    } catch (Exception e3) {
                                        e = e3;
                                        throw e;
                                    }
                                    if (tmp9 >> 3 == 0) {
                                        break;
                                    }
                                    break l6;
                                }
                            }
                            int tmp9 = stateA + 31;
                            stateB = tmp9 % 128;
                            if (tmp9 % 2 == 0) {
                            }
                            tmp8 = 66;
                            int tmp10 = stateA + 83;
                            stateB = tmp10 % 128;
                            if (tmp10 % 2 == 0) {
                                break l5;
                            }
                            int guard11 = 2 % 2;
                            break l5;
                        }
                        tmp8 = 9;
                    }
                    switch (tmp8) {
                        case 9:
                            return null;
                        default:
                            return null;
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Invokes a decoded two-argument method (String, decoded class) on store with (s, certificate)
     * and returns nothing. A KeyStoreException from the store is reported and swallowed, while
     * other exceptions, including those raised by reflection itself, propagate unchecked.
     */
    public static void setCertificateEntry(KeyStore store, String s,
                                           Certificate certificate) {
        try {
            int guard1 = 2 % 2;
            int guard2 = 2 % 2;
            // Counter steps only; none of these empty branches changes what the method does with
            // the store.
            int tmp3 = indexA + 45;
            indexB = tmp3 % 128;
            if (tmp3 % 2 == 0) {
                int guard4 = 2 % 2;
            }
            int tmp4 = stateA + 45;
            stateB = tmp4 % 128;
            if (tmp4 % 2 == 0) {
            }
            int tmp5 = indexB + 27;
            indexA = tmp5 % 128;
            if (tmp5 % 2 != 0) {
            }
            l1:
            {
                try {
                    Object[] os = new Object[2];
                    os[1] = certificate;
                    os[0] = s;
                    byte b1 = (byte) encodedData[32];
                    byte b2 = (byte) encodedData[75];
                    Class<?> c = Class.forName(decryptBytes(b1, b2, (short) (b2 | 0x60)));
                    byte b3 = (byte) encodedData[12];
                    byte b4 = (byte) encodedData[188];
                    // With keyConst 63, the masks give 26 for the length argument (63 & 0x5A) and
                    // 39 for the position argument (63 & 0xE7) of the parameter-type name.
                    Method m = c.getMethod(decryptBytes(b3, b4, 151), String.class, Class.forName(decryptBytes((byte) encodedData[32], (byte) (keyConst & 0x5A), (short) (keyConst & 0xE7))));
                    m.invoke(store, os);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            // The cause is preferred over the reflection wrapper; only a
                            // KeyStoreException is caught, so anything else leaves through the
                            // outer handler.
                            throw cause;
                        }
                        throw t;
                    } catch (KeyStoreException ex) {
                        try {
                            // Before reporting, the same no-argument call used by deleteEntry is
                            // made on the caught exception, and its own failures are rethrown
                            // unwrapped.
                            Class<?> c = Class.forName(decryptBytes((byte) encodedData[32], (byte) -encodedData[184], 241));
                            Method m = c.getMethod(
                                    decryptBytes((byte) -encodedData[83], (byte) encodedData[125], 128), (Class<?>[]) null);
                            m.invoke(ex);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ReportUtils.reportEvent(decryptChars(1, true, 3, decryptString((byte) 0, 1325491841, (short) 96, 16175504, -23461).intern(), 74).intern(), Log.getStackTraceString(ex));
                        // After reporting, control leaves the labelled block and rejoins the path
                        // taken after a successful store.
                        break l1;
                    }
                }
                int tmp6 = stateB + 33;
                stateA = tmp6 % 128;
                if (tmp6 % 2 != 0) {
                }
                int guard7 = 2 % 2;
            }
            int tmp6 = stateB + 87;
            stateA = tmp6 % 128;
            switch (tmp6 % 2 != 0 ? 1 : 0) {
                case 0:
                    return;
                default:
                    try {
                        Object[] me = null;
                        int x = me.length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Invokes a decoded method taking one String on store with s and returns the result cast to
     * Certificate. A KeyStoreException from the store is reported and gives null; other failures
     * propagate unchecked. There is no empty-alias check.
     */
    public static Certificate getCertificate(KeyStore store, String s) {
        try {
            int guard1 = 2 % 2;
            int tmp2 = stateA + 21;
            stateB = tmp2 % 128;
            switch (tmp2 % 2 == 0 ? 1 : 0) {
                case 0: {
                    int guard3 = 2 % 2;
                    break;
                }
                default:
                    break;
            }
            int guard3 = 2 % 2;
            int tmp4 = stateA + 73;
            stateB = tmp4 % 128;
            if (tmp4 % 2 == 0) {
            }
            // Parity of indexB + 89 picks tmp6 61 or 82 for the switch below; 82 goes straight to
            // the lookup.
            int tmp5 = indexB + 89;
            indexA = tmp5 % 128;
            int tmp6;
            if (tmp5 % 2 != 0) {
                int tmp7 = stateA + 89;
                stateB = tmp7 % 128;
                if (tmp7 % 2 == 0) {
                }
                tmp6 = 61;
                int guard8 = 2 % 2;
            } else {
                tmp6 = 82;
            }
            KeyStoreException e;
            l2:
            {
                switch (tmp6) {
                    case 61:
                        try {
                            if (false) throw new KeyStoreException();
                            Object x = null;
                            int y = x.hashCode();
                            break;
                        } catch (KeyStoreException ex) {
                            e = ex;
                            break l2;
                        }
                    default:
                        break;
                }
                int tmp7 = indexA + 39;
                indexB = tmp7 % 128;
                if (tmp7 % 2 == 0) {
                }
                Certificate certificate;
                try {
                    Object[] os = new Object[1];
                    os[0] = s;
                    byte b1 = (byte) encodedData[32];
                    byte b2 = (byte) encodedData[75];
                    Class<?> c = Class.forName(decryptBytes(b1, b2, (short) (b2 | 0x60)));
                    byte b3 = (byte) encodedData[49];
                    byte b4 = (byte) encodedData[93];
                    Method m = c.getMethod(decryptBytes(b3, b4, (short) (b4 | 0xA1)), String.class);
                    certificate = (Certificate) m.invoke(store, os);
                } catch (Throwable t) {
                    try {
                        // A non-null cause that is a KeyStoreException is reported below; any
                        // other non-null cause escapes, and with a null cause t is rethrown
                        // through the parity switch and kept only if it is itself a
                        // KeyStoreException.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                    } catch (KeyStoreException ex) {
                        e = ex;
                        break l2;
                    }
                    int tmp8 = stateA + 59;
                    stateB = tmp8 % 128;
                    switch (tmp8 % 2 == 0 ? 0 : 1) {
                        case 0:
                            try {
                                if (false) throw new KeyStoreException();
                                int length = ((Object[]) null).length;
                                throw t;
                            } catch (KeyStoreException ex) {
                                e = ex;
                                break;
                            }
                        default:
                            try {
                                if (false) throw new KeyStoreException();
                                throw t;
                            } catch (KeyStoreException ex) {
                                e = ex;
                                break;
                            }
                    }
                    break l2;
                }
                // Counter steps choose tmp10 47 or 72; both labels of the switch return the same
                // certificate.
                int tmp9 = indexA + 63;
                indexB = tmp9 % 128;
                int tmp10;
                if (tmp9 % 2 == 0) {
                    int tmp11 = stateA + 3;
                    stateB = tmp11 % 128;
                    if (tmp11 % 2 == 0) {
                    }
                    tmp10 = 47;
                } else {
                    tmp10 = 72;
                }
                switch (tmp10) {
                    case 72: {
                        int tmp11 = stateB + 65;
                        stateA = tmp11 % 128;
                        if (tmp11 % 2 != 0) {
                        }
                        return certificate;
                    }
                    default:
                        return certificate;
                }
            }
            try {
                // Same pre-report call as deleteEntry and setCertificateEntry, made on the kept
                // KeyStoreException.
                Class<?> c = Class.forName(decryptBytes((byte) encodedData[32], (byte) -encodedData[184], 241));
                Method m = c.getMethod(decryptBytes((byte) -encodedData[83], (byte) encodedData[125], 128), (Class<?>[]) null);
                m.invoke(e);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw t;
            }

            // Reports the failure and gives null instead of a certificate.
            ReportUtils.reportEvent(decryptChars(1, true, 3, decryptString((byte) 0, 1325491841, (short) 96, 16175504, -23461).intern(), 74).intern(), Log.getStackTraceString(e));
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Takes the first count characters of s, maps each c to (char)(c + seed - charShift), rotates
     * the result left by shift places and, when reverse is set, reverses it. s must hold at least
     * count characters and shift must be between 0 and count. Example with charShift 24, seed 74,
     * count 3: inputs 60, 61, 62 become 110, 111, 112; a shift of 1 gives 111, 112, 110; reversing
     * gives 110, 112, 111.
     */
    private static String decryptChars(int shift, boolean reverse, int count, String s, int seed) {
        try {
            Object payload = s;
            int guard1 = 2 % 2;
            Exception e;
            if (s != null) {
                try {
                    int tmp2 = stateA + 83;
                    stateB = tmp2 % 128;
                    int guard3 = tmp2 % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int tmp2 = indexB + 63;
                indexA = tmp2 % 128;
                if (tmp2 % 2 != 0) {
                }
                // A non-null s becomes a char array; a null s leaves payload null, so the cast
                // below gives a null array.
                payload = s.toCharArray();
                int tmp3 = indexB + 103;
                indexA = tmp3 % 128;
                if (tmp3 % 2 != 0) {
                }
            }
            char[] data = (char[]) payload;
            char[] chars = new char[count];
            int idx = 0;
            while (idx < count) {
                // Adding seed and narrowing to char wraps modulo 65536, so large or negative seeds
                // still give a valid char.
                chars[idx] = (char) (seed + data[idx]);
                // Compound assignment narrows back to char implicitly, so subtracting charShift
                // also wraps instead of going negative.
                chars[idx] -= charShift;
                ++idx;
                int tmp4 = stateB + 79;
                stateA = tmp4 % 128;
                if (tmp4 % 2 != 0) {
                }
                int guard5 = 2 % 2;
            }
            // rotate left by shift
            if (shift > 0) {
                // The array is copied first so both arraycopy calls read from an unchanged source;
                // for example count 5 and shift 2 turn abcde into cdeab.
                char[] chars2 = new char[count];
                System.arraycopy(chars, 0, chars2, 0, count);
                System.arraycopy(chars2, 0, chars, count - shift, shift);
                System.arraycopy(chars2, shift, chars, 0, count - shift);
            }
            int mode;
            // mode is 1 whenever reverse is set and 0 otherwise; the counter parity only changes
            // stateB, not the outcome.
            if (reverse) {
                int tmp4 = stateA + 103;
                stateB = tmp4 % 128;
                switch (tmp4 % 2 == 0 ? 67 : 80) {
                    case 80:
                        mode = 1;
                        break;
                    default:
                        mode = 1;
                        break;
                }
                int guard10 = 2 % 2;
            } else {
                int tmp4 = stateA + 105;
                stateB = tmp4 % 128;
                switch (tmp4 % 2 == 0 ? 1 : 0) {
                    case 1:
                        mode = 0;
                        break;
                    default:
                        mode = 0;
                        break;
                }
            }

            reversal:
            switch (mode) {
                case 1: {
                    char[] chars2 = new char[count];
                    int i2 = 0;
                    while (true) {
                        int more;
                        if (i2 < count) {
                            int tmp4 = stateA + 101;
                            stateB = tmp4 % 128;
                            if (tmp4 % 2 == 0) {
                            }
                            int guard11 = 2 % 2;
                            more = 1;
                        } else {
                            more = 0;
                        }

                        switch (more) {
                            case 0: {
                                chars = chars2;
                                int guard9 = 2 % 2;
                                break reversal;
                            }
                            default: {
                                // Writing into a separate array keeps the source intact while it
                                // is read from the other end; chars is replaced only after all
                                // count characters are copied.
                                chars2[i2] = chars[count - i2 - 1];
                                ++i2;
                                int tmp4 = indexA + 5;
                                indexB = tmp4 % 128;
                                if (tmp4 % 2 == 0) {
                                }
                                continue;
                            }
                        }
                    }
                }
                default:
                    break;
            }

            // The result always has exactly count characters, whatever the length of s.
            return new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a string whose first character is (char)(xorKey + seed) and whose later characters
     * each add, to the one before, a table entry read backwards, shifted by mul and xored with
     * key. The length is len + shortOffset unless that sum is -1, in which case the length comes
     * from the table entry at byteOffset + offset. A length of zero or less gives an empty string.
     */
    private static String decryptString(byte key, int seed, short mul, int offset, int len) {
        try {
            int tmp1 = 2 % 2;
            StringBuilder sb = new StringBuilder();
            int idx0;
            int flag;
            // All callers pass len -23461, so with shortOffset 23460 the sum is -1 and flag 1
            // selects the table length.
            if ((idx0 = shortOffset + len) == -1) {
                flag = 1;
            } else {
                flag = 0;
            }

            // the length is read from the table
            if (flag != 0) {
                if (cipherBytes != null) {
                    int tmp = stateB + 119;
                    stateA = tmp % 128;
                    if (tmp % 2 != 0) {
                    }

                    idx0 = (byte) (cipherBytes[byteOffset + offset] + shortOffset);
                } else {
                    // For example offset 16175504 plus byteOffset -16175489 reads shortCipher[15];
                    // the entry is shifted by shortOffset and narrowed to short to give the string
                    // length.
                    idx0 = (short) (shortCipher[byteOffset + offset] + shortOffset);
                }
            }

            Exception e;
            // A non-positive length skips straight to returning the empty builder.
            switch (idx0 > 0 ? 31 : 80) {
                case 80:
                    break;
                default: {
                    // On the table-length path (step 1), index starts at byteOffset + offset +
                    // length - 1, the last of the length - 1 delta entries that follow the length
                    // slot, and moves down one per character until it reaches the slot just after
                    // the length entry.
                    int pos = offset + idx0 - 2;
                    int base = byteOffset;
                    int start = pos + base;
                    int step;
                    if (flag != 0) {
                        int tmp = stateB + 123;
                        stateA = tmp % 128;
                        int guard2 = tmp % 2;
                        step = 1;
                        int guard3 = 2 % 2;
                    } else {
                        step = 0;
                    }
                    int index = start + step;
                    char ch = (char) (xorKey + seed);
                    sb.append(ch);
                    int guard4 = 2 % 2;
                    // The loop adds length - 1 characters after the first, so the result has
                    // exactly length characters.
                    for (int i = 1; i < idx0; i++) {
                        int tmp6 = stateB + 51;
                        stateA = tmp6 % 128;
                        fromShorts:
                        {
                            useShorts:
                            {
                                switch (tmp6 % 2 != 0 ? 0 : 1) {
                                    case 0: {
                                        byte[] bs = cipherBytes;
                                        int hasBytes;
                                        Object object = null;
                                        int x = object.hashCode();
                                        hasBytes = bs != null ? 1 : 0;
                                        switch (hasBytes) {
                                            case 0:
                                                break useShorts;
                                            default:
                                                break;
                                        }
                                        break;
                                    }
                                    default:
                                        // When cipherBytes is null this breaks out to the
                                        // shortCipher formula below, which is the path used when
                                        // only initTables has filled the tables.
                                        switch (cipherBytes != null ? 73 : 13) {
                                            case 13:
                                                break useShorts;
                                            default:
                                                break;
                                        }
                                        break;
                                }
                                int tmp7 = stateB + 9;
                                stateA = tmp7 % 128;
                                if (tmp7 % 2 != 0) {
                                    byte[] bs = cipherBytes;
                                    int current = index;
                                    index += 127;
                                    ch = (char) (((byte) (bs[current] - mul) | key) * ch);
                                } else {
                                    ch = (char) (((byte) (cipherBytes[index--] + mul) ^ key) + ch);
                                }
                                int guard5 = 2 % 2;
                                break fromShorts;
                            }
                            // Narrows entry + mul to short, xors key, adds the previous character
                            // and narrows to char, so each character depends on all the earlier
                            // ones; index-- walks back one entry.
                            ch = (char) (((short) (shortCipher[index--] + mul) ^ key) + ch);
                        }
                        sb.append(ch);
                    }
                    break;
                }
            }
            try {
                return sb.toString();
            } catch (Exception e3) {
                e = e3;
            }

            throw e;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sets charShift from the parity of stateA + 41 and stores that sum modulo 128 in stateB; the
     * static initializer calls it with stateA 0, giving 41, which is odd, so charShift is 24.
     */
    static void initStateValues() {
        int tmp1 = 2 % 2;
        int tmp2 = stateA + 41;
        stateB = tmp2 % 128;
        switch (tmp2 % 2 == 0 ? 1 : 0) {
            case 1:
                charShift = 106;
                break;
            default:
                charShift = 24;
                break;
        }
    }

    /**
     * Rebuilds a string as a running sum over encodedData: the first byte is a seed, and each
     * following byte adds the next table entry and subtracts 3. The bytes become chars with a zero
     * high byte. Which setup is used depends on the parity of indexB + 93, and within the even
     * setup on the parity of stateB + 15.
     */
    private static String decryptBytes(short start, int length, int position) {
        try {
            int tmp = 2 % 2;
            int stageValue = indexB + 93;
            indexA = stageValue % 128;
            byte[] ptr;
            int outIndex;
            int mix;
            byte[] out;
            int maxIndex;
            int seed;
            Exception e;
            l1:
            {
                switch (stageValue % 2 != 0 ? 16 : 34) {
                    // Even setup: the output holds length + 4 bytes, the seed starts at 115 -
                    // start and reading begins at table index 245 - position; for example position
                    // 128 starts reading at index 117.
                    case 34: {
                        int size;
                        try {
                            ptr = encodedData;
                            outIndex = 0;
                            seed = 115 - start;
                            size = length + 4;
                            mix = 245 - position;
                            out = new byte[size];
                        } catch (Exception e2) {
                            e = e2;
                            throw e;
                        }
                        maxIndex = size - 1;
                        int operator;
                        if (ptr == null) {
                            operator = 14;
                        } else {
                            int tmp2 = stateB + 15;
                            stateA = tmp2 % 128;
                            switch (tmp2 % 2 == 0 ? 9 : 36) {
                                case 9:
                                    operator = 0;
                                    break;
                                default:
                                    operator = 80;
                                    break;
                            }
                        }
                        // operator 80 keeps the seed 115 - start; any other value falls through to
                        // the block after the switch, which replaces the seed and skips one table
                        // entry.
                        switch (operator) {
                            case 80:
                                break l1;
                            default:
                                break;
                        }
                        break;
                    }
                    default: {
                        ptr = encodedData;
                        outIndex = 1;
                        seed = 91 >>> start;
                        int size = length + 111;
                        mix = 5491 - position;
                        out = new byte[size];
                        maxIndex = size + 27;
                        switch (ptr == null ? 3 : 54) {
                            case 3:
                                break;
                            default:
                                break l1;
                        }
                        break;
                    }
                }
                // Replaces the seed with the start index plus maxIndex minus 3 and moves past that
                // entry; for example length 2 (maxIndex 5) and start index 117 give seed 119 and
                // next index 118.
                int previous = mix;
                int tmp3 = stateB + 53;
                stateA = tmp3 % 128;
                if (tmp3 % 2 != 0) {
                }
                int guard4 = 2 % 2;
                mix++;
                seed = previous + maxIndex - 3;
            }

            while (true) {
                // Writes the current sum narrowed to a byte; after index maxIndex is written the
                // string is returned, so the even setup produces exactly length + 4 bytes.
                out[outIndex] = (byte) seed;
                if (outIndex++ == maxIndex) {
                    // The String(byte[], int hibyte) constructor makes each char (hibyte << 8) |
                    // (b & 0xff), so with hibyte 0 byte values map to chars 0 to 255.
                    String decoded = new String(out, 0);
                    int tmp5 = stateB + 1;
                    stateA = tmp5 % 128;
                    switch (tmp5 % 2 != 0 ? 1 : 0) {
                        case 1:
                            try {
                                int x = 86 / 0;
                                return decoded;
                            } catch (Throwable e2) {
                                throw e2;
                            }
                        default:
                            return decoded;
                    }
                }
                int guard6 = 2 % 2;
                // Entries are read in increasing index order, one per output byte after the first.
                byte next = ptr[mix];
                int operator = stateA + 99;
                stateB = operator % 128;
                if (operator % 2 == 0) {
                }

                int current;
                try {
                    current = indexA;
                } catch (Exception e3) {
                    e = e3;
                    break;
                }

                int tmp7 = current + 27;
                int tmp8 = tmp7 % 128;
                int parity;
                try {
                    indexB = tmp8;
                    parity = tmp7 % 2;
                } catch (Exception e3) {
                    throw e3;
                }
                if (parity == 0) {
                    int guard9 = 2 % 2;
                }

                ++mix;
                // Running sum step: if the current byte were 110 and the entry read were 20, the
                // next byte would be 110 + 20 - 3 = 127.
                seed = seed + next - 3;
            }
            throw e;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    /**
     * Fills the inputs of decryptString; it must run before any decryptString call, and the static
     * initializer calls it before any other member is used.
     */
    static void initTables() {
        byteOffset = -16175489;
        shortOffset = 23460;
        // Table indexes are computed as byteOffset + offset, so callers address a string by
        // passing its table index plus 16175489.
        shortCipher = new short[]{-23445, -120, -130, -40, -139, -175, -100, -126, -121, -107, -53, -207, -98, -92, -159, -23457, -98, -100, -23443, 184, 30, 84, 98, 103, 77, 152, 116, 17, 107, 97, 80, 142, 54, 89, 97, -23443, 29, 7, 33, 17, 29, 93, -43, 11, 25, 30, 4, 79, 43, -56, 69, -11, -23436, -98, -60, -68, -52, 4, -149, -70, -56, -54, -22, -44, -143, -18, -98, -66, -60, -85, -56, -73, 19, -108, -91, -85};
        xorKey = -1325491837;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged;
        // callers infer T as RuntimeException, letting checked exceptions leave methods that don't
        // declare them. The RuntimeException return type lets callers write throw sneakyThrow(t),
        // so the compiler sees that path end.
        throw (T) t;
    }
}
