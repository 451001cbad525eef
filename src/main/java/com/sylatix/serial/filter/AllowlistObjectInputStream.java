/*
 * Limits Java deserialization to classes whose names pass a chain of checks. ObjectInputStream
 * calls resolveClass for each class descriptor in the stream, and that method checks the
 * descriptor's name against the names of a list of payment, API and SDK model classes, plus
 * String[], byte[] and TokenMeta[]. An accepted name goes on to the standard resolution. A name
 * that passes none of the checks leads to a Throwable, built reflectively from a decoded class
 * name with a decoded message and the rejected name, which is then thrown. The names of the method
 * used for each check and of the exception class come from decodeName over cipherBytes, and the
 * message comes from transformChars and decodeChars over charTable. Four static counters shared by
 * every instance are rewritten throughout, and their parity picks between routes at several
 * branches.
 */
package com.sylatix.serial.filter;

import com.sylatix.payment.impl.BundleImpl;
import com.sylatix.payment.impl.CardDataSource;
import com.sylatix.payment.impl.CardProfileImpl;
import com.sylatix.payment.impl.FlagsImpl;
import com.sylatix.api.model.Header;
import com.sylatix.payment.impl.HeaderImpl;
import com.sylatix.payment.impl.PayloadImpl;
import com.sylatix.sdk.core.model.StatusImpl;
import com.sylatix.payment.impl.TokenMeta;
import com.sylatix.payment.impl.TokenPayload;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Extends ObjectInputStream only to override resolveClass, so reading, block handling and object
 * construction stay with the superclass, and final keeps subclasses from replacing the check.
 */
public final class AllowlistObjectInputStream extends ObjectInputStream {
    /**
     * Amount subtracted from every character in decodeChars after the key is added; init sets it
     * to 100, so the net shift there is key minus 100.
     */
    private static int charOffset;
    /**
     * Source characters for transformChars, which copies a slice of it starting at params[0];
     * initCharTable assigns it during static initialization.
     */
    private static char[] charTable;
    /**
     * branchCounter, branchSeed, loopCounter and loopSeed are static, so every stream and every
     * thread reads and rewrites the same four values; most updates store a sum modulo 128, and
     * some branches then choose a route by the parity of that sum.
     */
    private static int branchCounter;
    private static int branchSeed;
    private static int loopCounter;
    private static int loopSeed;
    /**
     * Bytes read by decodeName to build class and method names; the byte at index 16 seeds every
     * name lookup in resolveClass, including the exception class name.
     */
    private static final byte[] cipherBytes;
    /**
     * Set to 101 in the static initializer; resolveClass uses only its low two bits, 101 & 3 = 1,
     * as the length seed for the exception class name.
     */
    private static int cipherBase;

    static {
        // The counters are seeded before initCharTable and init run, because init reads branchSeed
        // and would otherwise start from the default 0.
        branchCounter = 0;
        branchSeed = 1;
        // initCharTable runs before init; neither reads cipherBytes, which is still unassigned at
        // this point.
        initCharTable();
        loopCounter = 0;
        loopSeed = 1;
        init();
        // cipherBytes is final and assigned here, after init; decodeName and resolveClass read it
        // later.
        cipherBytes = new byte[]{};
        cipherBase = 101;
        // loopCounter is 0 here, so tick is 103 and loopSeed becomes 103; 103 is odd, so the else
        // branch runs, and with branchSeed left at 11 by init, branchCounter becomes (11 + 75) %
        // 128 = 86.
        int tick = loopCounter + 103;
        loopSeed = tick % 128;
        if (tick % 2 == 0) {
            int innerTick = branchSeed + 103;
            branchCounter = innerTick % 128;
            if (innerTick % 2 != 0) {
            }
        } else {
            int innerTick = branchSeed + 75;
            branchCounter = innerTick % 128;
        }
    }

    /**
     * ObjectInputStream's constructor reads and verifies the stream header from in, so an empty or
     * non-serialization stream fails here with an IOException before any class is checked.
     */
    public AllowlistObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    /**
     * Called by ObjectInputStream for each class descriptor it reads, before the class is loaded.
     * The descriptor name goes through nested checks in this order: CardDataSource, TokenPayload,
     * CardProfileImpl, FlagsImpl, Header, HeaderImpl, CardRecord, StatusImpl, BundleImpl,
     * TokenMeta, PayloadImpl, then String[], byte[] and TokenMeta[]. Apart from PayloadImpl, whose
     * route is handled below, a true result at any check jumps out to super.resolveClass. A name
     * that fails the whole chain reaches the throw near the end.
     */
    @Override // java.io.ObjectInputStream
    protected final Class<?> resolveClass(ObjectStreamClass objectStreamClass) {
        // Everything, including checked exceptions from reflection, is caught at the bottom and
        // passed out through sneakyThrow, since this override declares no exceptions.
        try {
            // getName gives the class name as recorded in the stream, so nested classes appear
            // with $ and arrays in JVM descriptor form.
            String dataSourceCandidate = objectStreamClass.getName();
            // The allowed name is read from the loaded class, so a rename or move of
            // CardDataSource changes the accepted name along with it.
            String dataSourceName = CardDataSource.class.getName();
            boolean isDataSource;
            try {
                // The allowed name is the single argument, and the candidate name is the receiver
                // of the reflective call below.
                Object[] args = {dataSourceName};
                Class<Object> objectClass = Object.class;
                // The same byte, cipherBytes[16], seeds lengthSeed and valueSeed, and that byte
                // plus one seeds indexSeed, so decodeName builds the same method name at every
                // check in this method.
                byte seed = (byte) cipherBytes[16];
                // The method is looked up on Object with one Object parameter and invoked on the
                // candidate String; its result is unboxed as a Boolean, and true means the
                // candidate is accepted at this check.
                isDataSource = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                        .invoke(dataSourceCandidate, args);
            } catch (Throwable error) {
                // Method.invoke wraps an exception thrown by the invoked method in
                // InvocationTargetException, so its cause is rethrown to surface the original
                // exception; a failure that has no cause is rethrown unchanged.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // True skips every later check and goes straight to super.resolveClass; the same
            // pattern repeats down the chain.
            if (!isDataSource) {
                String tokenPayloadCandidate = objectStreamClass.getName();
                String tokenPayloadName = TokenPayload.class.getName();
                boolean isTokenPayload;
                try {
                    Object[] args = {tokenPayloadName};
                    Class<Object> objectClass = Object.class;
                    byte seed = (byte) cipherBytes[16];
                    isTokenPayload = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                            .invoke(tokenPayloadCandidate, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                if (!isTokenPayload) {
                    String cardProfileCandidate = objectStreamClass.getName();
                    String cardProfileName = CardProfileImpl.class.getName();
                    // This check stores its result inverted as an int so the switch below can
                    // branch on it: 1 means the name did not pass, and 0 means it did.
                    int notCardProfile;
                    try {
                        Object[] args = {cardProfileName};
                        Class<Object> objectClass = Object.class;
                        byte seed = (byte) cipherBytes[16];
                        notCardProfile = !((Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                                .invoke(cardProfileCandidate, args)).booleanValue() ? 1 : 0;
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Case 1 carries on down the chain, and default (0) leaves the switch and
                    // resolves the class.
                    switch (notCardProfile) {
                        case 1: {
                            int cardProfileTick = loopCounter + 29;
                            loopSeed = cardProfileTick % 128;
                            if (cardProfileTick % 2 == 0) {
                            }
                            String flagsCandidate = objectStreamClass.getName();
                            String flagsName = FlagsImpl.class.getName();
                            boolean isFlags;
                            try {
                                Object[] args = {flagsName};
                                Class<Object> objectClass = Object.class;
                                byte seed = (byte) cipherBytes[16];
                                isFlags = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                                        .invoke(flagsCandidate, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            // Past FlagsImpl the chain checks Header from the API model package
                            // and then HeaderImpl, so either of the two names in a stream is
                            // accepted.
                            if (!isFlags) {
                                int flagsTick = branchSeed + 45;
                                branchCounter = flagsTick % 128;
                                if (flagsTick % 2 != 0) {
                                }
                                String headerCandidate = objectStreamClass.getName();
                                String headerName = Header.class.getName();
                                boolean isHeader;
                                try {
                                    Object[] args = {headerName};
                                    Class<Object> objectClass = Object.class;
                                    byte seed = (byte) cipherBytes[16];
                                    isHeader = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                                            .invoke(headerCandidate, args);
                                } catch (Throwable error) {
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw error;
                                }
                                if (!isHeader) {
                                    String headerImplCandidate = objectStreamClass.getName();
                                    String headerImplName = HeaderImpl.class.getName();
                                    int headerTick = branchSeed + 81;
                                    branchCounter = headerTick % 128;
                                    if (headerTick % 2 != 0) {
                                    }
                                    boolean isHeaderImpl;
                                    try {
                                        Object[] args = {headerImplName};
                                        Class<Object> objectClass = Object.class;
                                        byte seed = (byte) cipherBytes[16];
                                        isHeaderImpl = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                                                .invoke(headerImplCandidate, args);
                                    } catch (Throwable error) {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    }
                                    if (!isHeaderImpl) {
                                        String recordCandidate = objectStreamClass.getName();
                                        // CardRecord is named with its full package in code rather
                                        // than imported; its name is checked like the others.
                                        String recordName = com.sylatix.sdk.core.model.CardRecord.class.getName();
                                        int headerImplTick = branchCounter + 125;
                                        branchSeed = headerImplTick % 128;
                                        if (headerImplTick % 2 == 0) {
                                        }
                                        boolean isRecord;
                                        try {
                                            Object[] args = {recordName};
                                            Class<Object> objectClass = Object.class;
                                            byte seed = (byte) cipherBytes[16];
                                            isRecord = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                                                    .invoke(recordCandidate, args);
                                        } catch (Throwable error) {
                                            Throwable cause = error.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw error;
                                        }
                                        if (!isRecord) {
                                            int recordTick = loopCounter + 85;
                                            loopSeed = recordTick % 128;
                                            if (recordTick % 2 == 0) {
                                            }
                                            String statusCandidate = objectStreamClass.getName();
                                            String statusName = StatusImpl.class.getName();
                                            boolean isStatus;
                                            try {
                                                Object[] args = {statusName};
                                                Class<Object> objectClass = Object.class;
                                                byte seed = (byte) cipherBytes[16];
                                                isStatus = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                                                        .invoke(statusCandidate, args);
                                            } catch (Throwable error) {
                                                Throwable cause = error.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw error;
                                            }
                                            if (!isStatus) {
                                                int statusTick = loopSeed + 53;
                                                loopCounter = statusTick % 128;
                                                if (statusTick % 2 != 0) {
                                                }
                                                String bundleCandidate = objectStreamClass.getName();
                                                String bundleName = BundleImpl.class.getName();
                                                boolean isBundle;
                                                try {
                                                    Object[] args = {bundleName};
                                                    Class<Object> objectClass = Object.class;
                                                    byte seed = (byte) cipherBytes[16];
                                                    isBundle = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                                                            .invoke(bundleCandidate, args);
                                                } catch (Throwable error) {
                                                    Throwable cause = error.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw error;
                                                }
                                                if (!isBundle) {
                                                    int bundleTick = branchCounter + 57;
                                                    branchSeed = bundleTick % 128;
                                                    if (bundleTick % 2 == 0) {
                                                    }
                                                    String metaCandidate = objectStreamClass.getName();
                                                    // TokenMeta itself is checked here; arrays of
                                                    // TokenMeta are checked separately near the end,
                                                    // because an array descriptor carries its own name.
                                                    String metaName = TokenMeta.class.getName();
                                                    boolean isMeta;
                                                    try {
                                                        Object[] args = {metaName};
                                                        Class<Object> objectClass = Object.class;
                                                        byte seed = (byte) cipherBytes[16];
                                                        isMeta = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                                                                .invoke(metaCandidate, args);
                                                    } catch (Throwable error) {
                                                        Throwable cause = error.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        // When the TokenMeta check fails with no cause,
                                                        // branchCounter is first updated from branchSeed,
                                                        // and then the method leaves with an exception on
                                                        // both switch routes.
                                                        int metaErrorTick = branchSeed + 39;
                                                        branchCounter = metaErrorTick % 128;
                                                        switch (metaErrorTick % 2 != 0 ? 0 : 1) {
                                                            case 0:
                                                                try {
                                                                    int crash = 85 / 0;
                                                                    throw error;
                                                                } catch (Throwable fault) {
                                                                    throw fault;
                                                                }
                                                            default:
                                                                throw error;
                                                        }
                                                    }
                                                    if (!isMeta) {
                                                        int metaTick = branchCounter + 53;
                                                        branchSeed = metaTick % 128;
                                                        String payloadCandidate;
                                                        String payloadName;
                                                        if (metaTick % 2 == 0) {
                                                            payloadCandidate = objectStreamClass.getName();
                                                            payloadName = PayloadImpl.class.getName();
                                                            try {
                                                                ((AllowlistObjectInputStream) null).superHashCode();
                                                            } catch (Throwable fault) {
                                                                throw fault;
                                                            }
                                                        } else {
                                                            payloadCandidate = objectStreamClass.getName();
                                                            payloadName = PayloadImpl.class.getName();
                                                        }
                                                        // PayloadImpl is checked like the others, but its
                                                        // result does not by itself end the chain;
                                                        // payloadRoute below decides.
                                                        boolean isPayload;
                                                        try {
                                                            Object[] args = {payloadName};
                                                            Class<Object> objectClass = Object.class;
                                                            byte seed = (byte) cipherBytes[16];
                                                            isPayload = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                                                                    .invoke(payloadCandidate, args);
                                                        } catch (Throwable error) {
                                                            Throwable cause = error.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            // As at the TokenMeta check, a failure without a
                                                            // cause updates branchCounter before the method
                                                            // leaves with an exception.
                                                            int payloadErrorTick = branchSeed + 27;
                                                            branchCounter = payloadErrorTick % 128;
                                                            switch (payloadErrorTick % 2 != 0 ? 0 : 1) {
                                                                case 1:
                                                                    throw error;
                                                                default:
                                                                    try {
                                                                        int crash = 28 / 0;
                                                                        throw error;
                                                                    } catch (Throwable fault) {
                                                                        throw fault;
                                                                    }
                                                            }
                                                        }
                                                        // Route 42 breaks out and resolves the class; any
                                                        // other value, 8 or 34, falls into the default block
                                                        // with the array checks.
                                                        int payloadRoute;
                                                        if (!isPayload) {
                                                            payloadRoute = 8;
                                                        } else {
                                                            // An accepted PayloadImpl name takes route 42 only
                                                            // when branchSeed + 107 is even: with branchSeed 11
                                                            // the sum is 118 and the class resolves, while with
                                                            // branchSeed 12 the sum is 119, the route is 34 and
                                                            // the array checks follow.
                                                            int payloadTick = branchSeed + 107;
                                                            branchCounter = payloadTick % 128;
                                                            payloadRoute = payloadTick % 2 != 0 ? 34 : 42;
                                                        }
                                                        switch (payloadRoute) {
                                                            case 42:
                                                                break;
                                                            default: {
                                                                String stringArrayCandidate = objectStreamClass.getName();
                                                                // Array descriptors use JVM names, so String[] is
                                                                // checked as [Ljava.lang.String; and byte[] as [B,
                                                                // the same form ObjectStreamClass.getName reports
                                                                // for arrays in the stream.
                                                                String stringArrayName = String[].class.getName();
                                                                boolean isStringArray;
                                                                try {
                                                                    Object[] args = {stringArrayName};
                                                                    Class<Object> objectClass = Object.class;
                                                                    byte seed = (byte) cipherBytes[16];
                                                                    isStringArray = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                                                                            .invoke(stringArrayCandidate, args);
                                                                } catch (Throwable error) {
                                                                    Throwable cause = error.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw error;
                                                                }
                                                                if (!isStringArray) {
                                                                    String byteArrayCandidate = objectStreamClass.getName();
                                                                    String byteArrayName = byte[].class.getName();
                                                                    boolean isByteArray;
                                                                    try {
                                                                        Object[] args = {byteArrayName};
                                                                        Class<Object> objectClass = Object.class;
                                                                        byte seed = (byte) cipherBytes[16];
                                                                        isByteArray = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                                                                                .invoke(byteArrayCandidate, args);
                                                                    } catch (Throwable error) {
                                                                        Throwable cause = error.getCause();
                                                                        if (cause != null) {
                                                                            throw cause;
                                                                        }
                                                                        throw error;
                                                                    }
                                                                    if (!isByteArray) {
                                                                        // arrayRoute takes 57, 90 or 23 depending on counter
                                                                        // parity, but both switch branches below assign the
                                                                        // same two names, so the route changes only the
                                                                        // counters.
                                                                        int arrayTick = loopCounter + 51;
                                                                        loopSeed = arrayTick % 128;
                                                                        int arrayRoute;
                                                                        if (arrayTick % 2 == 0) {
                                                                            int routeTick = branchSeed + 9;
                                                                            branchCounter = routeTick % 128;
                                                                            if (routeTick % 2 != 0) {
                                                                            }
                                                                            arrayRoute = 57;
                                                                        } else {
                                                                            int routeTick = branchCounter + 99;
                                                                            branchSeed = routeTick % 128;
                                                                            arrayRoute = routeTick % 2 == 0 ? 90 : 23;
                                                                        }
                                                                        String metaArrayCandidate;
                                                                        String metaArrayName;
                                                                        switch (arrayRoute) {
                                                                            case 57:
                                                                                metaArrayCandidate = objectStreamClass.getName();
                                                                                metaArrayName = TokenMeta[].class.getName();
                                                                                break;
                                                                            default:
                                                                                metaArrayCandidate = objectStreamClass.getName();
                                                                                metaArrayName = TokenMeta[].class.getName();
                                                                                break;
                                                                        }
                                                                        // TokenMeta[] is the last name in the chain; its
                                                                        // class name has the form [L followed by the element
                                                                        // class name and a semicolon.
                                                                        boolean isMetaArray;
                                                                        try {
                                                                            Object[] args = {metaArrayName};
                                                                            Class<Object> objectClass = Object.class;
                                                                            byte seed = (byte) cipherBytes[16];
                                                                            isMetaArray = (Boolean) objectClass.getMethod(decodeName(seed, (byte) (seed + 1), (byte) cipherBytes[16]), Object.class)
                                                                                    .invoke(metaArrayCandidate, args);
                                                                        } catch (Throwable error) {
                                                                            Throwable cause = error.getCause();
                                                                            if (cause != null) {
                                                                                throw cause;
                                                                            }
                                                                            throw error;
                                                                        }
                                                                        // Reached only when the name failed every check
                                                                        // along this path; nothing below returns, so
                                                                        // super.resolveClass never loads a class rejected
                                                                        // here.
                                                                        if (!isMetaArray) {
                                                                            // The message is built in two stages: transformChars
                                                                            // produces a string from charTable, and decodeChars
                                                                            // shifts, rotates and reverses it into 36 chars;
                                                                            // both results are interned.
                                                                            String message = decodeChars(31, true, 36,
                                                                                    transformChars(false, new byte[]{}, new int[]{}).intern(), 203)
                                                                                    .intern();
                                                                            String rejectedName = objectStreamClass.getName();
                                                                            try {
                                                                                // The argument order follows the two-String
                                                                                // constructor looked up below, with the message
                                                                                // first and the rejected class name second.
                                                                                Object[] args = new Object[2];
                                                                                args[1] = rejectedName;
                                                                                args[0] = message;
                                                                                // cipherBase & 3 is 1 and cipherBytes[16] seeds
                                                                                // index and value, so decodeName yields a name of 1
                                                                                // * 23 + 6 = 29 characters for Class.forName.
                                                                                byte exceptionSeed = (byte) (cipherBase & 3);
                                                                                byte exceptionBase = (byte) cipherBytes[16];
                                                                                // The named class is loaded and its (String, String)
                                                                                // constructor is called reflectively; the new
                                                                                // instance is cast to Throwable and thrown inside
                                                                                // this try.
                                                                                throw (Throwable) Class.forName(decodeName(exceptionSeed, exceptionBase, (byte) (exceptionBase + 1)))
                                                                                        .getDeclaredConstructor(String.class, String.class).newInstance(args);
                                                                            } catch (Throwable error) {
                                                                                Throwable cause = error.getCause();
                                                                                if (cause != null) {
                                                                                    throw cause;
                                                                                }
                                                                                throw error;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when one of the three array checks passed;
                                                                // leaves the payload switch and resolves the class.
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        // CardProfileImpl passed, so the chain stops here and the class resolves.
                        default:
                            break;
                    }
                }
            }
            // Loads the class for the accepted name by the superclass's rules;
            // ClassNotFoundException and other failures propagate through sneakyThrow.
            Class<?> resolveClass = super.resolveClass(objectStreamClass);
            // loopCounter becomes (loopSeed + 5) % 128, and when that sum is even the resolved
            // class is returned directly.
            int resolveTick = loopSeed + 5;
            loopCounter = resolveTick % 128;
            switch (resolveTick % 2 != 0 ? 0 : 1) {
                case 1:
                    return resolveClass;
                default:
                    try {
                        ((AllowlistObjectInputStream) null).superHashCode();
                        return resolveClass;
                    } catch (Throwable error) {
                        throw error;
                    }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string of len chars from inputStr in up to three steps: a per-char shift, an
     * optional left rotation by validLen and an optional reversal. inputStr must hold at least len
     * chars.
     */
    private static String decodeChars(int validLen, boolean reverse, int len, String inputStr, int key) {
        char[] inputChars = inputStr != null ? inputStr.toCharArray() : null;
        char[] result = new char[len];
        int i = 0;
        // While i < len the loop always continues; at i == len, branchSeed is set from
        // branchCounter + 103, and the loop exits when that sum is odd.
        while (true) {
            boolean decodeNext;
            if (i < len) {
                decodeNext = true;
            } else {
                int endTick = branchCounter + 103;
                branchSeed = endTick % 128;
                decodeNext = endTick % 2 == 0;
            }
            if (!decodeNext) {
                break;
            }
            // Each char becomes key + input - charOffset, truncated to 16 bits; at the call in
            // resolveClass, key 203 and charOffset 100 give a net shift of +103, so input char 1
            // becomes 104.
            result[i] = (char) (key + inputChars[i]);
            result[i] = (char) (result[i] - charOffset);
            i++;
        }
        // A positive validLen rotates the chars left by validLen: the first validLen chars are
        // copied to the end and the rest to the front, so for len 5, "abcde" with validLen 2
        // becomes "cdeab". validLen must not exceed len.
        if (validLen > 0) {
            int destPos = len - validLen;
            char[] str1 = new char[len];
            System.arraycopy(result, 0, str1, 0, len);
            System.arraycopy(str1, 0, result, destPos, validLen);
            System.arraycopy(str1, validLen, result, 0, len - validLen);
        } else {
            int rotateTick = branchSeed + 19;
            branchCounter = rotateTick % 128;
            if (rotateTick % 2 != 0) {
            }
        }
        // Reversal runs after rotation, and the two steps don't commute: "abcde" rotated by 2 and
        // then reversed gives "baedc".
        if (reverse) {
            int reverseTick = branchSeed + 31;
            branchCounter = reverseTick % 128;
            if (reverseTick % 2 != 0) {
            }
            int walkTick = loopCounter + 109;
            loopSeed = walkTick % 128;
            if (walkTick % 2 != 0) {
                int innerTick = branchSeed + 93;
                branchCounter = innerTick % 128;
            }
            char[] str2 = new char[len];
            for (int j = 0; j < len; j++) {
                int stepTick = loopSeed + 81;
                loopCounter = stepTick % 128;
                if (stepTick % 2 != 0) {
                }
                str2[j] = result[(len - j) - 1];
            }
            result = str2;
        }
        // new String copies the char array, so the returned string does not share result.
        String decoded = new String(result);
        int returnTick = loopSeed + 25;
        loopCounter = returnTick % 128;
        return decoded;
    }

    /**
     * Copies params[1] chars of charTable starting at params[0], then applies these steps in
     * order: a running delta step when isUpperCase is not null, a left rotation by params[3] when
     * it is positive, a reversal when decode is true, and a subtraction of params[2] from every
     * char when it is positive. params needs at least four entries.
     */
    private static String transformChars(boolean decode, byte[] isUpperCase, int[] params) {
        int entryTick = branchCounter + 123;
        branchSeed = entryTick % 128;
        int startIndex = params[0];
        int len = params[1];
        int bitFlag = params[2];
        int rotation = params[3];
        char[] str = charTable;
        char[] newStr = new char[len];
        System.arraycopy(str, startIndex, newStr, 0, len);
        // When isUpperCase is given, it needs at least len entries, one flag per copied char.
        if (isUpperCase != null) {
            int flagTick = branchSeed + 21;
            branchCounter = flagTick % 128;
            char[] str2 = new char[len];
            char previous = 0;
            int loopTick = branchCounter + 13;
            branchSeed = loopTick % 128;
            if (loopTick % 2 == 0) {
            }
            for (int i = 0; i < len; i++) {
                if (isUpperCase[i] == 1) {
                    // Each output char is the input doubled, plus one where the flag is 1, minus
                    // the previous output char: inputs 3 and 5 with flags 0 and 1 give 6 - 0 = 6,
                    // then 11 - 6 = 5.
                    str2[i] = (char) (((newStr[i] << 1) + 1) - previous);
                } else {
                    str2[i] = (char) ((newStr[i] << 1) - previous);
                }
                // previous holds the output rather than the input, so each char depends on every
                // char before it.
                previous = str2[i];
            }
            newStr = str2;
        }
        if (rotation > 0) {
            int rotateTick = branchSeed + 55;
            branchCounter = rotateTick % 128;
            if (rotateTick % 2 != 0) {
            }
            char[] str3 = new char[len];
            System.arraycopy(newStr, 0, str3, 0, len);
            // This is the same left rotation as in decodeChars: rotation 2 on "abcde" gives
            // "cdeab"; rotation must be at most len.
            System.arraycopy(str3, 0, newStr, len - rotation, rotation);
            System.arraycopy(str3, rotation, newStr, 0, len - rotation);
        }
        if (decode) {
            int reverseTick = branchCounter + 57;
            branchSeed = reverseTick % 128;
            if (reverseTick % 2 == 0) {
            }
            char[] str4 = new char[len];
            for (int i2 = 0; i2 < len; i2++) {
                str4[i2] = newStr[(len - i2) - 1];
            }
            newStr = str4;
        }
        // bitFlag and params[2] are the same value, read once into bitFlag and again inside the
        // loop.
        if (bitFlag > 0) {
            int shiftTick = branchCounter + 7;
            branchSeed = shiftTick % 128;
            if (shiftTick % 2 == 0) {
            }
            for (int i3 = 0; i3 < len; i3++) {
                // Char subtraction wraps modulo 65536, so a char below params[2] becomes a high
                // code unit rather than a negative value.
                newStr[i3] = (char) (newStr[i3] - params[2]);
            }
        }
        return new String(newStr);
    }

    /**
     * Produces a string of lengthSeed * 23 + 6 chars. The first byte is valueSeed * 5 + 101, and
     * each later byte is the previous value minus cipher[index] minus 3, with index starting at
     * indexSeed * 28 + 4 and advancing by one. For seeds 1, 2 and 1 that gives 29 chars, reading
     * cipher[60] through cipher[87] and starting from 106, so cipherBytes must hold at least index
     * + len - 1 bytes.
     */
    private static String decodeName(short lengthSeed, byte indexSeed, byte valueSeed) {
        int len = (lengthSeed * 23) + 6;
        int index = (indexSeed * 28) + 4;
        int value = (valueSeed * 5) + 101;
        byte[] cipher = cipherBytes;
        int pos = 0;
        byte[] decoded = new byte[len];
        int limit = len - 1;
        // With no cipher array, the start value is recomputed from limit and value, and index
        // moves one ahead.
        if (cipher == null) {
            int walkTick = loopCounter + 121;
            loopSeed = walkTick % 128;
            if (walkTick % 2 == 0) {
            }
            int branchTick = branchCounter + 79;
            branchSeed = branchTick % 128;
            if (branchTick % 2 == 0) {
                // Shift counts use only their low five bits, so >> -86 shifts by 10, and + binds
                // before >>; with loopSeed below 128 the result is 0.
                loopCounter = loopSeed + 1 >> -86;
            } else {
                int seedTick = loopSeed + 1;
                loopCounter = seedTick % 128;
                if (seedTick % 2 != 0) {
                }
            }
            // With limit 28 and value 106, this gives 28 - 106 - 3 = -81.
            value = limit + -value - 3;
            index++;
        } else {
            int presentTick = branchSeed + 59;
            branchCounter = presentTick % 128;
        }
        while (true) {
            // Only the low eight bits of value are stored, so a running value below -128 still
            // yields a byte; the int value itself is not wrapped.
            decoded[pos] = (byte) value;
            if (pos == limit) {
                // The deprecated String(byte[], int hibyte) constructor sets each char to hibyte *
                // 256 plus the unsigned byte, so with 0 every byte maps to a char from 0 to 255
                // without any charset.
                return new String(decoded, 0);
            }
            int stepTick = branchSeed + 117;
            branchCounter = stepTick % 128;
            if (stepTick % 2 != 0) {
            }
            pos++;
            // The cipher byte is read as signed, so a negative byte raises the next value instead
            // of lowering it.
            value = value + -cipher[index] - 3;
            index++;
        }
    }

    /**
     * Sets charOffset to 100 and moves branchCounter and branchSeed on; starting from branchSeed
     * 1, it leaves branchCounter at 118 and branchSeed at 11.
     */
    static void init() {
        int entryTick = branchSeed + 117;
        branchCounter = entryTick % 128;
        if (entryTick % 2 != 0) {
        }
        charOffset = 100;
        int exitTick = branchCounter + 21;
        branchSeed = exitTick % 128;
        if (exitTick % 2 == 0) {
        }
    }

    /**
     * Assigns the table that transformChars slices; it is called once from the static initializer,
     * before init.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erases to Throwable, so no
        // checked-exception rule applies; the RuntimeException return type lets callers write
        // throw sneakyThrow(x), which never completes normally.
        throw (T) thrown;
    }

    /**
     * Calls Object's hashCode through super for this stream instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
