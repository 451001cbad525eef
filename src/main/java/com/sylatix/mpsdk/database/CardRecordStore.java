/*
 * Persists credential records in an SQLite database reached through the inherited databaseHelper,
 * and reads them back. storeRecord encrypts a value and uses findRecord to help choose between an
 * insert and an update. It then hashes a string built from the two keys and the ciphertext, and
 * binds ciphertext, hash and both keys to a compiled statement. findRecord decrypts the first row
 * matching two keys, while loadAllRecords turns every row into a Credential that performSync
 * checks with verifyHash. SQL text, column names and reflectively used names are produced at run
 * time by decodeString, decodeText, decodeChars and buildKeyString from static tables, and most
 * methods also step a set of shared static counters.
 */
package com.sylatix.mpsdk.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mpsdk.componentinterface.rsakeys.ByteArrayValue;
import com.sylatix.mpsdk.componentinterface.rsakeys.ModulusBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.TagBytes;
import com.sylatix.mpsdk.core.config.Credential;
import com.sylatix.mpsdk.core.config.SdkContext;
import com.sylatix.mpsdk.mode.ResultCodes;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.core.CharIndex;

/**
 * Reads and writes credential records in the SQLite database.
 */
public final class CardRecordStore extends SecureSessionBase {
    // Tables and keys used to decode the obfuscated string constants.
    private static char[] charTable;
    /**
     * Byte source that buildKeyString walks to produce the names used in reflective lookups;
     * callers also read fixed positions in it to pick the seed arguments. initIntKeys assigns it.
     */
    private static byte[] nameBytes = null;
    /**
     * Passed as tableKey to every CharIndex call in decodeText; initCharKeys assigns it before the
     * static block first calls decodeText.
     */
    private static char charKey;
    private static int intKey;
    /**
     * Multiplied by each char index in decodeChars and XORed into the table char there;
     * initLongKey sets it first in the static block, ahead of any decodeChars call.
     */
    private static long longKey;
    /**
     * Source chars for decodeChars, read at offset + index, so a caller's offset plus length must
     * stay within its size.
     */
    private static char[] charKeyTable;
    // Counters driving the opaque branch predicates.
    private static int counterA;
    /**
     * Like counterA, these are overwritten with another counter plus a constant, reduced modulo
     * 128, and are read only to compute further counter values and to choose branches. Being
     * static, every instance and every static helper updates the same values.
     */
    private static int counterB;
    private static int counterC;
    private static int counterD;
    /**
     * Same pattern as the counters; the static block starts them at 0 and 1.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Filled once in the static block with 769 chars; decodeString reads it at offset + index.
     */
    private static char[] decodeTable;
    /**
     * Per-index multiplier for decodeString, in the same role longKey has for decodeChars.
     */
    private static long longMask;

    static {
        try {
            counterA = 0;
            counterB = 1;
            initLongKey();
            counterC = 0;
            counterD = 1;
            initCharKeys();
            initIntKeys();
            stateA = 0;
            stateB = 1;
            char[] table = new char[769];
            // Two nested decodes yield a 1538-char string and a charset name. The string's bytes
            // in that charset are viewed through a big-endian CharBuffer, so every two bytes form
            // one char, and get(table, 0, 769) throws BufferUnderflowException unless at least
            // 1538 bytes come out.
            ByteBuffer.wrap(decodeText(1538, decodeChars(1538, '\ua676', 57).intern(), (byte) 76).intern()
                    .getBytes(decodeText(10, decodeChars(10, '\u1bb8', 1595).intern(), (byte) 50).intern())).asCharBuffer()
                    .get(table, 0, 769);
            decodeTable = table;
            longMask = -4351712987357634800L;
            // Only counter updates happen in these labelled blocks. A normal run leaves through
            // break init, while an exception caught in an inner try is kept in e, leaves through
            // break advance, and is rethrown.
            init: {
                Exception e;
                advance: {
                    int sum;
                    int next;
                    try {
                        // Worked step: counterB = 120 gives sum = 139, so counterA becomes 11.
                        sum = counterB + 19;
                        next = sum % 128;
                    } catch (Exception ex) {
                        e = ex;
                        break advance;
                    }
                    try {
                        try {
                            counterA = next;
                        } catch (Exception ex) {
                            e = ex;
                            break advance;
                        }
                    } catch (Exception ex) {
                        throw ex;
                    }
                    try {
                        int parity = sum % 2;
                    } catch (Exception ex) {
                        e = ex;
                        break advance;
                    }
                    int zero = 2 % 2;
                    int tick = counterB + 85;
                    counterA = tick % 128;
                    if (tick % 2 != 0) {}
                    // turn's parity picks route 0 or 1, but the switch below does the same thing
                    // for both values.
                    int turn = counterD + 79;
                    counterC = turn % 128;
                    int route;
                    if (turn % 2 != 0) {
                        route = 0;
                        int blank = 2 % 2;
                    } else {
                        int spin = counterA + 31;
                        counterB = spin % 128;
                        if (spin % 2 == 0) {}
                        route = 1;
                    }
                    // Both cases only break, so the counter values written above are this block's
                    // sole effect.
                    switch (route) {
                        case 0:
                            break;
                        default:
                            break;
                    }
                    break init;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // rethrow passes the original throwable out unwrapped; leaving a static initializer,
            // the JVM reports any non-Error throwable as ExceptionInInitializerError and the class
            // is then unusable.
            throw rethrow(throwable);
        }
    }

    /**
     * Hands the context to SecureSessionBase. databaseHelper, ensureDatabaseOpen, encrypt,
     * decrypt, computeHash and verifyHash are not declared in this class, so they come from that
     * superclass chain.
     */
    public CardRecordStore(SdkContext sdkContext) {
        super(sdkContext);
    }

    /**
     * Calls super.reset() exactly once on every normal path. The counter steps choose route 1 or
     * route 0, and both cases make that same call, so the counters are the only thing that differs
     * between runs.
     */
    @Override
    public final void reset() {
        try {
            int zero = 2 % 2;
            int blank = 2 % 2;
            int sum = counterA + 17;
            counterB = sum % 128;
            // sum = counterA + 17, so an even counterA gives an odd sum and the default branch.
            // For example, counterA 4 gives 21, and counterC becomes (counterD + 43) % 128.
            switch (sum % 2 == 0 ? 69 : 7) {
                case 69:
                    // Java masks int shift distances to their low five bits, so this is counterD
                    // >>> 24 << 23, which is 0 for any counterD from 0 to 16777215.
                    counterC = counterD >>> 88 << -105;
                    break;
                default:
                    try {
                        int tick = counterD + 43;
                        counterC = tick % 128;
                        int parity = tick % 2;
                        break;
                    } catch (Exception e) {
                        throw e;
                    }
            }
            int value;
            Exception e;
            try {
                value = stateB;
            } catch (Exception ex) {
                e = ex;
                throw e;
            }
            value += 21;
            int next = value % 128;
            int route;
            // route is assigned on each path through this block, either before break flow when
            // value is even or by the lane switch, so it is always set when the switch below reads
            // it.
            flow: {
                try {
                    stateA = next;
                    if (value % 2 == 0) {
                        int tick = counterB + 77;
                        counterA = tick % 128;
                        int parity = tick % 2;
                        route = 1;
                        break flow;
                    }
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
                int idle = 2 % 2;
                int turn = counterB + 97;
                counterA = turn % 128;
                if (turn % 2 != 0) {}
                int spin = counterD + 81;
                counterC = spin % 128;
                int lane;
                if (spin % 2 != 0) {
                    int hop = counterA + 99;
                    counterB = hop % 128;
                    if (hop % 2 == 0) {}
                    lane = 65;
                } else {
                    int hop = counterA + 11;
                    counterB = hop % 128;
                    switch (hop % 2 == 0 ? 1 : 0) {
                        case 1:
                            lane = 105;
                            break;
                        default:
                            lane = 41;
                            break;
                    }
                }
                // Only lane 65 maps to route 1, and the other two lane values map to route 0; the
                // call made afterwards is the same either way.
                switch (lane) {
                    case 65:
                        route = 1;
                        break;
                    default:
                        {
                            route = 0;
                            int quiet = 2 % 2;
                            break;
                        }
                }
            }
            switch (route) {
                case 1:
                    super.reset();
                    break;
                default:
                    {
                        super.reset();
                        int idle = 2 % 2;
                        break;
                    }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns super.isReady() unchanged. The value is read once, between two rounds of counter
     * steps, and every route returns that same value.
     */
    @Override
    public final boolean isReady() {
        try {
            int zero = 2 % 2;
            int sum = counterC + 97;
            counterD = sum % 128;
            Exception e;
            switch (sum % 2 == 0 ? 98 : 32) {
                case 98:
                    // This case uses division rather than remainder. With stateB 50 it computes
                    // -55 / 22026, which Java truncates toward zero, giving 0.
                    stateA = (stateB - 105) / 22026;
                    break;
                default:
                    {
                        int tick = stateB + 73;
                        stateA = tick % 128;
                        if (tick % 2 != 0) {
                            int value;
                            try {
                                value = counterA;
                            } catch (Exception ex) {
                                throw ex;
                            }
                            value += 109;
                            int next = value % 128;
                            try {
                                counterB = next;
                            } catch (Exception ex) {
                                e = ex;
                                throw e;
                            }
                            if (value % 2 == 0) {}
                            int blank = 2 % 2;
                        }
                        break;
                    }
            }
            // The superclass answer is captured here, before the second round of steps, so later
            // counter changes cannot alter what is returned.
            boolean ready = super.isReady();
            int turn = stateB + 123;
            stateA = turn % 128;
            int route;
            if (turn % 2 != 0) {
                try {
                    int spin = counterC + 25;
                    counterD = spin % 128;
                    int parity = spin % 2;
                    route = 0;
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
            } else {
                int spin = counterB + 81;
                counterA = spin % 128;
                if (spin % 2 != 0) {}
                int blank = 2 % 2;
                int hop = counterC + 53;
                counterD = hop % 128;
                int lane;
                if (hop % 2 == 0) {
                    int idle = 2 % 2;
                    int roll = counterB + 53;
                    counterA = roll % 128;
                    switch (roll % 2 != 0 ? 89 : 81) {
                        case 89:
                            lane = 1;
                            break;
                        default:
                            lane = 0;
                            break;
                    }
                } else {
                    lane = 1;
                }
                switch (lane) {
                    case 1:
                        route = 1;
                        break;
                    default:
                        route = 1;
                        break;
                }
            }
            // Route 0 is reached only when turn is odd; it runs two more steps and then returns
            // the same ready value as route 1.
            switch (route) {
                case 1:
                    return ready;
                default:
                    {
                        int spin = counterB + 41;
                        counterA = spin % 128;
                        switch (spin % 2 != 0 ? 0 : 1) {
                            case 0:
                                {
                                    int idle = 2 / 5;
                                    break;
                                }
                            default:
                                {
                                    int idle = 2 % 2;
                                    break;
                                }
                        }
                        int hop = counterC + 71;
                        counterD = hop % 128;
                        if (hop % 2 == 0) {}
                        return ready;
                    }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Calls super.release() exactly once, after a first round of counter steps. Every later path
     * only updates counters and returns normally.
     */
    @Override
    public final void release() {
        try {
            int zero = 2 % 2;
            int blank = 2 % 2;
            // Worked step: stateB 1 gives sum 58, which is even, so only the else branch runs,
            // setting counterB to (counterA + 31) % 128.
            int sum = stateB + 57;
            stateA = sum % 128;
            if (sum % 2 != 0) {
                int idle = 2 % 2;
                int tick = counterA + 45;
                counterB = tick % 128;
                if (tick % 2 == 0) {}
                int turn = counterC + 109;
                counterD = turn % 128;
                int lane;
                if (turn % 2 == 0) {
                    int hop = counterA + 31;
                    counterB = hop % 128;
                    switch (hop % 2 == 0 ? 77 : 56) {
                        case 77:
                            lane = 55;
                            break;
                        default:
                            lane = 42;
                            break;
                    }
                } else {
                    lane = 55;
                }
                switch (lane) {
                    default:
                        break;
                }
            } else {
                int tick = counterA + 31;
                counterB = tick % 128;
                if (tick % 2 != 0) {
                    int idle = 2 % 2;
                }
            }
            // The release happens in the middle of the method, so the counter steps after it run
            // whether or not the superclass changed any state.
            super.release();
            int value;
            try {
                value = counterD;
            } catch (Exception e) {
                throw e;
            }
            int step = value + 11;
            counterC = step % 128;
            if (step % 2 != 0) {}
            int spin = stateA + 97;
            stateB = spin % 128;
            int route;
            if (spin % 2 != 0) {
                int current;
                Exception e;
                try {
                    current = counterB;
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
                int roll = current + 29;
                int next = roll % 128;
                try {
                    counterA = next;
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
                if (roll % 2 != 0) {
                    // A shift distance of -64 masks to 0, so this stores counterD / 41; counterD
                    // 100 gives 2.
                    counterC = counterD / 41 >>> -64;
                } else {
                    int hop = counterD + 43;
                    counterC = hop % 128;
                    if (hop % 2 != 0) {}
                }
                int hop = counterB + 35;
                counterA = hop % 128;
                switch (hop % 2 != 0 ? 84 : 48) {
                    case 84:
                        {
                            int base;
                            try {
                                base = counterD;
                            } catch (Exception ex) {
                                e = ex;
                                throw e;
                            }
                            // 89 masks to 25, so base is shifted left by 25 bits; base 3 gives
                            // 100663296, and its remainder by 11814, 8016, becomes counterC.
                            int shifted = base << 89;
                            int reduced = shifted % 11814;
                            try {
                                counterC = reduced;
                            } catch (Exception ex) {
                                e = ex;
                                throw e;
                            }
                            if (shifted * 3 != 0) {
                                break;
                            }
                            int idle = 2 % 2;
                            break;
                        }
                    default:
                        {
                            int bump = counterD + 111;
                            counterC = bump % 128;
                            if (bump % 2 != 0) {
                                break;
                            }
                            int idle = 2 % 2;
                            break;
                        }
                }
                route = 52;
            } else {
                route = 79;
            }
            // Route 79 returns at once. Route 52 runs two more steps and returns from either case,
            // so the method always ends normally here.
            switch (route) {
                case 79:
                    return;
                default:
                    {
                        int hop = counterA + 51;
                        counterB = hop % 128;
                        if (hop % 2 == 0) {}
                        int drift = counterC + 51;
                        counterD = drift % 128;
                        switch (drift % 2 == 0 ? 82 : 65) {
                            case 65:
                                return;
                            default:
                                return;
                        }
                    }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns a string column from the first row of a fixed query, or ends with null when the
     * query yields no row; rows after the first are never read.
     */
    public final String readStoredValue() {
        try {
            int zero = 2 % 2;
            int sum = counterC + 61;
            counterD = sum % 128;
            if (sum % 2 == 0) {}
            int value;
            Exception e;
            try {
                value = stateA;
            } catch (Exception ex) {
                e = ex;
                throw e;
            }
            int tick = value + 97;
            int next = tick % 128;
            try {
                stateB = next;
            } catch (Exception ex) {
                throw ex;
            }
            if (tick % 2 == 0) {
                int turn = counterD + 5;
                counterC = turn % 128;
                if (turn % 2 != 0) {}
            }
            Cursor cursor;
            boolean moveToFirst;
            try {
                // ensureDatabaseOpen runs before the helper is used, as in findRecord. rawQuery
                // gets null selection arguments, so the decoded SQL must contain no placeholders.
                ensureDatabaseOpen();
                cursor = databaseHelper.getReadableDatabase().rawQuery(decodeString(40, '\0', 0).intern(), null);
                moveToFirst = cursor.moveToFirst();
            } catch (Exception ex) {
                e = ex;
                throw e;
            }
            int route;
            // moveToFirst is false for an empty result. That case gets route 30, while any row
            // gets route 53 or 61, and the switch below sends both of those to the default case.
            if (!moveToFirst) {
                route = 30;
                int blank = 2 % 2;
            } else {
                int spin = counterC + 35;
                counterD = spin % 128;
                int lane;
                if (spin % 2 == 0) {
                    lane = 28;
                } else {
                    int hop = counterA + 29;
                    counterB = hop % 128;
                    switch (hop % 2 == 0 ? 9 : 6) {
                        case 9:
                            break;
                        default:
                            {
                                int idle = 2 % 2;
                                break;
                            }
                    }
                    int roll = counterB + 25;
                    counterA = roll % 128;
                    if (roll % 2 != 0) {}
                    lane = 3;
                }
                switch (lane) {
                    case 28:
                        route = 53;
                        break;
                    default:
                        route = 61;
                        break;
                }
            }
            switch (route) {
                case 30:
                    {
                        int spin = stateA + 111;
                        stateB = spin % 128;
                        if (spin % 2 == 0) {
                            int hop = counterB + 47;
                            counterA = hop % 128;
                            if (hop % 2 != 0) {}
                            int idle = 2 % 2;
                        } else {
                            int hop = counterA + 105;
                            counterB = hop % 128;
                            switch (hop % 2 == 0 ? 32 : 75) {
                                case 32:
                                    {
                                        int shifted = counterD >>> 82;
                                        counterC = shifted - 11636;
                                        if (shifted / 3 != 0) {}
                                        break;
                                    }
                                default:
                                    {
                                        int bump = counterD + 121;
                                        counterC = bump % 128;
                                        if (bump % 2 != 0) {}
                                        break;
                                    }
                            }
                        }
                        // The cursor is closed before either ending of the no-row path, so it is
                        // released whichever lane follows.
                        cursor.close();
                        int hop = counterA + 5;
                        counterB = hop % 128;
                        int lane;
                        check: {
                            if (hop % 2 == 0) {
                                int roll = stateA + 108;
                                stateB = roll >> -86;
                                if (roll % 2 != 0) {
                                    lane = 48;
                                    break check;
                                }
                            } else {
                                int roll = stateA + 125;
                                stateB = roll % 128;
                                if (roll % 2 != 0) {
                                    lane = 48;
                                    break check;
                                }
                            }
                            int roll = counterA + 101;
                            counterB = roll % 128;
                            switch (roll % 2 == 0 ? 0 : 1) {
                                case 0:
                                    lane = 101;
                                    break;
                                default:
                                    lane = 15;
                                    break;
                            }
                            int drift = counterD + 121;
                            counterC = drift % 128;
                            int pick;
                            if (drift % 2 != 0) {
                                pick = 90;
                            } else {
                                pick = 66;
                                int idle = 2 % 2;
                            }
                            switch (pick) {
                                default:
                                    break;
                            }
                        }
                        // Lane 48 returns null directly. The other lanes first invoke a
                        // no-argument method looked up by name on Object with a null receiver, and
                        // then return null.
                        switch (lane) {
                            case 48:
                                return null;
                            default:
                                try {
                                    Class<Object> type = Object.class;
                                    byte seed = (byte) nameBytes[31];
                                    type.getMethod(buildKeyString(seed, (byte) (seed | 6), (byte) nameBytes[31]), null)
                                            .invoke(null, null);
                                    return null;
                                } catch (Throwable ex) {
                                    // Method.invoke wraps an exception thrown by the target in
                                    // InvocationTargetException, so rethrowing getCause() surfaces
                                    // the target's own exception. A lookup or access failure with
                                    // no cause is rethrown as it is.
                                    Throwable cause = ex.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw ex;
                                }
                        }
                    }
                default:
                    {
                        // The column name is the one loadAllRecords reads as the label.
                        // getColumnIndex returns -1 for an absent column, which makes getString
                        // fail, so the decoded name must match the schema.
                        String storedValue = cursor.getString(cursor.getColumnIndex(decodeString(16, '\u8668', 40).intern()));
                        cursor.close();
                        return storedValue;
                    }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads every row of a second fixed query into Credential objects in cursor order. It returns
     * a new ArrayList, which is empty when the query has no rows; being private, its only caller
     * is performSync.
     */
    private List<Credential> loadAllRecords() {
        try {
            int zero = 2 % 2;
            Exception e;
            warmup: {
                try {
                    // The warmup block only steps counterC and counterB; either break or falling
                    // off its end leads to the same query.
                    int sum = counterD + 53;
                    counterC = sum % 128;
                    if (sum % 2 == 0) {
                        break warmup;
                    }
                    int tick = counterA + 99;
                    counterB = tick % 128;
                    if (tick % 2 == 0) {
                        break warmup;
                    }
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
                int blank = 2 % 2;
            }
            // No ensureDatabaseOpen call precedes this query, unlike readStoredValue and
            // findRecord, so databaseHelper must already be usable when performSync calls this
            // method.
            Cursor cursor = databaseHelper.getReadableDatabase().rawQuery(decodeString(25, '\0', 73).intern(), null);
            List<Credential> records = new ArrayList<>();
            int route;
            // A non-empty result gives route 0 and the read loop. An empty one gives route 1,
            // which skips it, so the caller gets an empty list, never null.
            if (cursor.moveToFirst()) {
                int blank = 2 % 2;
                int turn = counterA + 51;
                counterB = turn % 128;
                int lane;
                choose: {
                    switch (turn % 2 == 0 ? 41 : 83) {
                        case 41:
                            {
                                int shifted = counterC >> 65;
                                counterD = shifted * 23254;
                                if (shifted + 2 == 0) {
                                    lane = 0;
                                    break choose;
                                }
                                break;
                            }
                        default:
                            {
                                int spin = counterC + 121;
                                counterD = spin % 128;
                                if (spin % 2 == 0) {
                                    lane = 0;
                                    break choose;
                                }
                                break;
                            }
                    }
                    int hop = counterB + 121;
                    counterA = hop % 128;
                    if (hop % 2 != 0) {}
                    lane = 1;
                }
                switch (lane) {
                    case 0:
                        break;
                    default:
                        {
                            int idle = 2 % 2;
                            break;
                        }
                }
                route = 0;
            } else {
                int turn = counterB + 7;
                counterA = turn % 128;
                switch (turn % 2 != 0 ? 0 : 1) {
                    case 1:
                        {
                            int spin = counterC + 67;
                            counterD = spin % 128;
                            if (spin % 2 == 0) {}
                            break;
                        }
                    default:
                        counterD = counterC / 85 + 10195;
                        break;
                }
                route = 1;
            }
            switch (route) {
                case 0:
                    // Each pass builds one Credential from the current row, appends it and
                    // advances with moveToNext. isAfterLast turns true once the last row has been
                    // passed, so n rows yield exactly n entries in row order.
                    while (true) {
                        boolean afterLast;
                        try {
                            afterLast = cursor.isAfterLast();
                        } catch (Exception ex) {
                            throw ex;
                        }
                        if (afterLast) {
                            break;
                        }
                        Credential credential = new Credential();
                        // label and tag are read as strings, digest and payload as blobs. The
                        // digest column name is the same one whose blob findRecord decrypts.
                        String label = cursor.getString(cursor.getColumnIndex(decodeString(16, '\u8668', 40).intern()));
                        String tag = cursor.getString(cursor.getColumnIndex(decodeString(15, '\u4865', 98).intern()));
                        byte[] digest = cursor.getBlob(cursor.getColumnIndex(decodeString(16, '\0', 113).intern()));
                        byte[] payload = cursor.getBlob(cursor.getColumnIndex(decodeString(8, '\0', 129).intern()));
                        credential.setLabel(label);
                        credential.setDigest(digest);
                        credential.setTag(tag);
                        credential.setPayload(payload);
                        records.add(credential);
                        cursor.moveToNext();
                    }
                    break;
                default:
                    break;
            }
            try {
                // The cursor is closed after the loop, so all column reads happen while it is
                // still open.
                cursor.close();
            } catch (Exception ex) {
                e = ex;
                throw e;
            }
            int spin = counterC + 115;
            counterD = spin % 128;
            int path;
            if (spin % 2 == 0) {
                int hop = counterB + 37;
                counterA = hop % 128;
                if (hop % 2 == 0) {
                    int idle = 2 % 2;
                }
                path = 0;
            } else {
                int hop = counterA + 23;
                counterB = hop % 128;
                switch (hop % 2 == 0 ? 1 : 0) {
                    case 1:
                        path = 1;
                        break;
                    default:
                        path = 1;
                        break;
                }
            }
            // These closing steps only update stateB, whichever path was chosen; records is
            // returned unchanged.
            switch (path) {
                case 1:
                    {
                        int hop = stateA + 73;
                        stateB = hop % 128;
                        if (hop % 2 == 0) {}
                        break;
                    }
                default:
                    {
                        int shifted = stateA << 4;
                        stateB = shifted / 30739;
                        if (shifted / 5 == 0) {}
                        break;
                    }
            }
            return records;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Encrypts value, chooses insert or update, binds four parameters to a compiled statement and
     * runs it. A -1 result from the database raises an exception built by reflection from a
     * decoded message.
     */
    public final void storeRecord(String firstKey, String secondKey, ModulusBytes value) {
        try {
            int zero = 2 % 2;
            int sum = counterC + 119;
            counterD = sum % 128;
            Exception e;
            done: {
                ByteArrayValue encrypted;
                SQLiteDatabase writableDatabase;
                int insertMode;
                resolved: {
                    found: {
                        missing: {
                            retry: {
                                // The retry block has two exits. A plain break leaves the switch
                                // and runs the first path just below, while break retry skips that
                                // path and runs the second one after the block. Both paths
                                // encrypt, open the writable database and call findRecord before
                                // deciding.
                                switch (sum % 2 == 0 ? 54 : 64) {
                                    case 54:
                                        {
                                            int tick = stateA * 86;
                                            stateB = tick + 5543;
                                            if (tick >> 5 == 0) {
                                                break;
                                            }
                                            int blank = 2 % 2;
                                            break retry;
                                        }
                                    default:
                                        {
                                            int tick = stateA + 109;
                                            stateB = tick % 128;
                                            if (tick % 2 == 0) {
                                                int blank = 2 % 2;
                                                break;
                                            }
                                            break retry;
                                        }
                                }
                                // The later null check on encrypted means a null result is stored
                                // as SQL NULL. findRecord runs its own query and decrypts any
                                // matching row, so this existence check costs a read plus a
                                // decrypt.
                                encrypted = encrypt(value.getBytes());
                                writableDatabase = databaseHelper.getWritableDatabase();
                                int lane;
                                // With no matching record, lane comes from turn's parity; with an
                                // existing record, lane is 1 only when pick is 19. Lane 1 leaves
                                // through break found, so insertMode becomes 1, and lane 0 leaves
                                // through break missing, so it becomes 0. Example: no match and
                                // counterC 4 gives turn 71, which is odd, so lane 1 and an insert.
                                if (findRecord(firstKey, secondKey) == null) {
                                    int turn = counterC + 67;
                                    counterD = turn % 128;
                                    lane = turn % 2 == 0 ? 0 : 1;
                                } else {
                                    int turn = counterC + 95;
                                    counterD = turn % 128;
                                    int pick;
                                    if (turn % 2 == 0) {
                                        int hop = counterA + 109;
                                        counterB = hop % 128;
                                        switch (hop % 2 == 0 ? 0 : 1) {
                                            case 1:
                                                pick = 19;
                                                break;
                                            default:
                                                pick = 50;
                                                break;
                                        }
                                    } else {
                                        pick = 32;
                                    }
                                    switch (pick) {
                                        case 19:
                                            lane = 1;
                                            break;
                                        default:
                                            lane = 0;
                                            break;
                                    }
                                }
                                switch (lane) {
                                    case 1:
                                        break found;
                                    default:
                                        break missing;
                                }
                            }
                            int total;
                            int next;
                            try {
                                total = counterD + 111;
                                next = total % 128;
                            } catch (Exception ex) {
                                e = ex;
                                break done;
                            }
                            int parity;
                            try {
                                try {
                                    counterC = next;
                                    parity = total % 2;
                                } catch (Exception ex) {
                                    e = ex;
                                    break done;
                                }
                            } catch (Exception ex) {
                                throw ex;
                            }
                            int lane;
                            int roll;
                            // Both parity branches repeat the same encrypt, open and lookup. With
                            // no match, lane is 0 and break found sets insertMode 1. With a match,
                            // an even roll also gives lane 0, while an odd roll gives lane 1,
                            // which falls out of the block labelled missing to insertMode 0;
                            // counterA 10 gives roll 81, an odd value, and so an update.
                            if (parity != 0) {
                                encrypted = encrypt(value.getBytes());
                                writableDatabase = databaseHelper.getWritableDatabase();
                                if (findRecord(firstKey, secondKey) != null) {
                                    roll = counterA + 71;
                                    counterB = roll % 128;
                                    lane = roll % 2 == 0 ? 0 : 1;
                                } else {
                                    lane = 0;
                                }
                            } else {
                                int hop = counterA + 109;
                                counterB = hop % 128;
                                if (hop % 2 == 0) {}
                                encrypted = encrypt(value.getBytes());
                                writableDatabase = databaseHelper.getWritableDatabase();
                                if (findRecord(firstKey, secondKey) != null) {
                                    roll = counterA + 71;
                                    counterB = roll % 128;
                                    lane = roll % 2 == 0 ? 0 : 1;
                                } else {
                                    lane = 0;
                                }
                            }
                            switch (lane) {
                                case 0:
                                    break found;
                                default:
                                    break;
                            }
                        }
                        // insertMode 0 means update and 1 means insert. It selects the statement
                        // text below and later chooses between executeUpdateDelete and
                        // executeInsert.
                        insertMode = 0;
                        break resolved;
                    }
                    insertMode = 1;
                    int blank = 2 % 2;
                }
                int route;
                if (insertMode != 0) {
                    route = 0;
                } else {
                    int hop = counterA + 31;
                    counterB = hop % 128;
                    if (hop % 2 == 0) {
                        counterC = (counterD >> 59) * 2666;
                    } else {
                        int bump = counterD + 113;
                        counterC = bump % 128;
                        if (bump % 2 != 0) {}
                    }
                    route = 1;
                }
                // Route 1, used when insertMode is 0, compiles one decoded statement. Route 0
                // compiles one of two others depending on hop's parity. Whichever is compiled must
                // accept the four positional parameters bound below.
                SQLiteStatement statement;
                switch (route) {
                    case 1:
                        statement = writableDatabase.compileStatement(decodeString(113, '\uc391', 314).intern());
                        break;
                    default:
                        {
                            int hop = stateB + 111;
                            stateA = hop % 128;
                            if (hop % 2 != 0) {
                                try {
                                    statement = writableDatabase.compileStatement(decodeString(55, '\ufc44', 30345).intern());
                                    break;
                                } catch (Exception ex) {
                                    e = ex;
                                    break done;
                                }
                            }
                            int bump = counterD + 77;
                            counterC = bump % 128;
                            if (bump % 2 != 0) {}
                            statement = writableDatabase.compileStatement(decodeString(111, '\ufc44', 203).intern());
                            break;
                        }
                }
                String signedText;
                // With ciphertext present, the text to hash is firstKey, secondKey and the
                // ByteBuffer2 wrapper of the ciphertext, appended in that order. With a null
                // ciphertext, the hex text of an empty array takes the wrapper's place. In both
                // branches a no-argument method found by name is invoked on the builder and its
                // result cast to String.
                if (encrypted != null) {
                    StringBuilder builder = new StringBuilder().append(firstKey).append(secondKey)
                            .append(ByteBuffer2.wrap(encrypted.getBytes()));
                    int hop = counterB + 111;
                    counterA = hop % 128;
                    if (hop % 2 != 0) {}
                    int bump = counterC + 115;
                    counterD = bump % 128;
                    if (bump % 2 == 0) {}
                    try {
                        Class<Object> type = Object.class;
                        byte seed = (byte) nameBytes[31];
                        // seed and the third argument come from fixed nameBytes positions;
                        // -nameBytes[10] negates that entry, and the cast narrows it back to a
                        // byte before buildKeyString widens all three arguments.
                        signedText = (String) type.getMethod(buildKeyString(seed, (byte) seed, (byte) -nameBytes[10]), null)
                                .invoke(builder, null);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        // A failure with no cause, such as a failed lookup, is rethrown unchanged;
                        // only a wrapped target exception goes on to the switch below.
                        if (cause == null) {
                            throw ex;
                        }
                        int spin = counterB + 71;
                        counterA = spin % 128;
                        switch (spin % 2 != 0 ? 93 : 77) {
                            case 77:
                                throw cause;
                            default:
                                try {
                                    int length = ((Object[]) null).length;
                                    throw cause;
                                } catch (Throwable err) {
                                    throw err;
                                }
                        }
                    }
                    // Parameter 1 is the ciphertext on this branch and NULL on the other;
                    // SQLiteStatement bind indexes start at 1.
                    statement.bindBlob(1, encrypted.getBytes());
                } else {
                    StringBuilder builder = new StringBuilder().append(firstKey).append(secondKey)
                            .append(ByteBuffer2.wrap(new byte[0]).toHexString());
                    int hop = counterD + 61;
                    counterC = hop % 128;
                    if (hop % 2 != 0) {}
                    try {
                        Class<Object> type = Object.class;
                        byte seed = (byte) nameBytes[31];
                        signedText = (String) type.getMethod(buildKeyString(seed, (byte) seed, (byte) -nameBytes[10]), null)
                                .invoke(builder, null);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    statement.bindNull(1);
                }
                // The hash of signedText becomes parameter 2, and firstKey and secondKey become
                // parameters 3 and 4. The decoded SQL must therefore list its placeholders in that
                // same order.
                byte[] hash = computeHash(signedText);
                ByteBuffer2.wrap(hash).toHexString();
                statement.bindBlob(2, hash);
                statement.bindString(3, firstKey);
                statement.bindString(4, secondKey);
                long rowResult;
                // In insert mode, executeInsert runs whichever parity bump has; the two branches
                // differ only in their counter updates.
                if (insertMode != 0) {
                    int hop = counterB + 43;
                    counterA = hop % 128;
                    if (hop % 2 != 0) {
                        counterD = counterC / 37 >> 123;
                    } else {
                        int bump = counterC + 107;
                        counterD = bump % 128;
                        if (bump % 2 == 0) {}
                    }
                    int bump = stateA + 71;
                    stateB = bump % 128;
                    if (bump % 2 == 0) {
                        rowResult = statement.executeInsert();
                    } else {
                        try {
                            int spin = counterA + 61;
                            counterB = spin % 128;
                            int parity = spin % 2;
                        } catch (Exception ex) {
                            e = ex;
                            break done;
                        }
                        rowResult = statement.executeInsert();
                    }
                } else {
                    int hop = counterA + 21;
                    counterB = hop % 128;
                    switch (hop % 2 == 0 ? 1 : 0) {
                        case 1:
                            rowResult = statement.executeUpdateDelete();
                            try {
                                int quotient = 64 / 0;
                                break;
                            } catch (Throwable ex) {
                                throw ex;
                            }
                        default:
                            rowResult = statement.executeUpdateDelete();
                            break;
                    }
                    int blank = 2 % 2;
                }
                // Bindings are cleared before the result is tested, so the statement holds no
                // parameter values on either the success or the failure path.
                statement.clearBindings();
                // executeInsert returns -1 when the insert fails. executeUpdateDelete returns a
                // row count that is never negative, so this test can only fire in insert mode, and
                // an update that matched zero rows is not treated as an error.
                if (rowResult == -1L) {
                    // The message is decoded in two stages, decodeChars first and then decodeText
                    // on its result, the same chain the static block uses for decodeTable.
                    String message = decodeText(30, decodeChars(30, '\uf66b', 0).intern(), (byte) 67).intern();
                    try {
                        Object[] arguments = {message};
                        byte seed = (byte) -nameBytes[10];
                        // The exception class is loaded with Class.forName from a buildKeyString
                        // name and created through its String constructor. The new throwable is
                        // thrown inside this try, caught below and, when its getCause() is null,
                        // rethrown as itself.
                        throw (Throwable) Class.forName(buildKeyString(seed, (byte) (seed + 4), (byte) nameBytes[47]))
                                .getDeclaredConstructor(String.class).newInstance(arguments);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                }
                int hop = counterB + 43;
                counterA = hop % 128;
                switch (hop % 2 != 0 ? 98 : 11) {
                    case 11:
                        {
                            int bump = counterC + 45;
                            counterD = bump % 128;
                            if (bump % 2 == 0) {}
                            break;
                        }
                    default:
                        counterD = counterC % 37 >> 59;
                        break;
                }
                // Normal completion returns here. The throw e after the block labelled done is
                // reached only when a counter step caught an exception and left through break
                // done.
                return;
            }
            throw e;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Looks up the row matching firstKey and secondKey and decrypts its blob, from the same column
     * loadAllRecords reads as digest. It returns the plaintext as ModulusBytes, or ends with null
     * when no row matches; only the first matching row is used.
     */
    public final ModulusBytes findRecord(String firstKey, String secondKey) {
        try {
            int zero = 2 % 2;
            int blank = 2 % 2;
            // Worked step: stateB 1 gives sum 80, so stateA becomes 80; neither parity outcome
            // changes what follows.
            int sum = stateB + 79;
            stateA = sum % 128;
            if (sum % 2 != 0) {}
            ensureDatabaseOpen();
            SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
            // The keys fill the query's positional placeholders, first then second. rawQuery binds
            // selection arguments as string values rather than inserting them into the SQL text,
            // so the decoded query must contain exactly two placeholders.
            String[] selectionArgs = {firstKey, secondKey};
            Cursor cursor = readableDatabase.rawQuery(decodeString(91, '\u81b4', 427).intern(), selectionArgs);
            int route;
            located: {
                Exception e;
                // With no row, route 1 is chosen, which closes the cursor and returns null. An
                // exception caught inside the counting block is kept in failure and thrown after
                // it.
                if (!cursor.moveToFirst()) {
                    Exception failure;
                    counting: {
                        int tick;
                        int next;
                        try {
                            tick = counterC + 89;
                            next = tick % 128;
                        } catch (Exception ex) {
                            failure = ex;
                            break counting;
                        }
                        int parity;
                        try {
                            try {
                                counterD = next;
                                parity = tick % 2;
                            } catch (Exception ex) {
                                failure = ex;
                                break counting;
                            }
                        } catch (Exception ex) {
                            e = ex;
                            throw e;
                        }
                        if (parity == 0) {
                            int idle = 2 % 2;
                        }
                        route = 1;
                        break located;
                    }
                    throw failure;
                }
                int idle = 2 % 2;
                int parity;
                try {
                    int turn = counterC + 55;
                    counterD = turn % 128;
                    parity = turn % 2;
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
                int lane;
                // Both lane values reach the single default case, so every path with a row ends
                // with route 0.
                if (parity == 0) {
                    lane = 28;
                } else {
                    lane = 22;
                    int quiet = 2 % 2;
                }
                switch (lane) {
                    default:
                        {
                            route = 0;
                            int spin = counterC + 29;
                            counterD = spin % 128;
                            switch (spin % 2 == 0 ? 73 : 28) {
                                default:
                                    break;
                            }
                            break;
                        }
                }
            }
            switch (route) {
                case 1:
                    {
                        int spin = stateB + 123;
                        stateA = spin % 128;
                        int pick;
                        if (spin % 2 != 0) {
                            int hop = counterD + 123;
                            counterC = hop % 128;
                            if (hop % 2 != 0) {
                                int roll = counterA + 81;
                                counterB = roll % 128;
                                switch (roll % 2 == 0 ? 66 : 29) {
                                    case 29:
                                        pick = 4;
                                        break;
                                    default:
                                        pick = 8;
                                        break;
                                }
                            } else {
                                pick = 62;
                            }
                        } else {
                            int hop = counterD + 23;
                            counterC = hop % 128;
                            if (hop % 2 != 0) {}
                            pick = 41;
                        }
                        // Case 41 only closes the cursor. The other picks close it and then make
                        // the reflective no-argument call, unwrapping any cause, before reaching
                        // return null.
                        switch (pick) {
                            case 41:
                                cursor.close();
                                break;
                            default:
                                cursor.close();
                                try {
                                    Class<Object> type = Object.class;
                                    byte seed = (byte) nameBytes[31];
                                    type.getMethod(buildKeyString(seed, (byte) (seed | 6), (byte) nameBytes[31]), null)
                                            .invoke(null, null);
                                    break;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        int roll = counterA + 123;
                                        counterB = roll % 128;
                                        if (roll % 2 == 0) {}
                                        throw cause;
                                    }
                                    int roll = counterB + 99;
                                    counterA = roll % 128;
                                    if (roll % 2 != 0) {}
                                    throw e;
                                }
                        }
                        return null;
                    }
                default:
                    {
                        // The stored blob is wrapped as TagBytes for decrypt, and the plaintext is
                        // wrapped as ModulusBytes. The cursor is closed after decrypt returns and
                        // before the result is handed back.
                        TagBytes stored = new TagBytes(cursor.getBlob(cursor.getColumnIndex(decodeString(16,
                                '\0', 113).intern())));
                        ModulusBytes result = new ModulusBytes(decrypt(stored));
                        cursor.close();
                        return result;
                    }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Empties one table whose name is decoded at run time, then finishes with counter steps. Route
     * 1 returns at once, and route 0 makes one of two reflective no-argument calls before
     * returning.
     */
    public final void deleteAll() {
        try {
            int zero = 2 % 2;
            int sum = stateB + 1;
            stateA = sum % 128;
            Exception e;
            if (sum % 2 != 0) {
                int current;
                try {
                    current = counterA;
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
                int tick = current + 29;
                int next = tick % 128;
                try {
                    counterB = next;
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
                switch (tick % 2 == 0 ? 47 : 49) {
                    case 49:
                        {
                            int blank = 2 % 2;
                            break;
                        }
                    default:
                        break;
                }
            }
            // SQLiteDatabase.delete with a null where clause and null arguments removes every row
            // of the table; an empty table is not an error.
            databaseHelper.getWritableDatabase().delete(decodeString(11, '\0', 758).intern(), null, null);
            int turn = counterA + 27;
            counterB = turn % 128;
            if (turn % 2 == 0) {}
            int spin = stateA + 57;
            stateB = spin % 128;
            int route;
            Exception failure;
            // Worked step: stateA 2 gives spin 59, which is odd, so the else branch runs and
            // roll's parity sets route. counterD 10 gives roll 131, which is odd, so route 0.
            if (spin % 2 == 0) {
                route = 0;
            } else {
                int hop = counterA + 75;
                counterB = hop % 128;
                switch (hop % 2 == 0 ? 47 : 5) {
                    case 47:
                        {
                            int blank = 2 % 5;
                            break;
                        }
                    default:
                        {
                            int blank = 2 % 2;
                            break;
                        }
                }
                int current;
                try {
                    current = counterD;
                } catch (Exception ex) {
                    failure = ex;
                    throw failure;
                }
                int roll = current + 121;
                int next = roll % 128;
                try {
                    counterC = next;
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
                switch (roll % 2 != 0 ? 65 : 31) {
                    case 65:
                        route = 0;
                        break;
                    default:
                        route = 1;
                        break;
                }
            }
            switch (route) {
                case 1:
                    return;
                default:
                    {
                        int parity;
                        try {
                            int hop = counterC + 21;
                            counterD = hop % 128;
                            parity = hop % 2;
                        } catch (Exception ex) {
                            failure = ex;
                            // A failure in this step breaks out of the route switch to the throw
                            // failure at the end, the only way that statement is reached.
                            break;
                        }
                        int lane;
                        if (parity == 0) {
                            int blank = 2 % 2;
                            int bump = counterB + 3;
                            counterA = bump % 128;
                            if (bump % 2 != 0) {}
                            lane = 0;
                        } else {
                            lane = 1;
                            int bump = counterA + 99;
                            counterB = bump % 128;
                            if (bump % 2 == 0) {}
                            int blank = 2 % 2;
                        }
                        try {
                            switch (lane) {
                                case 0:
                                    {
                                        Class<Object> type = Object.class;
                                        byte seed = (byte) nameBytes[119];
                                        type.getMethod(buildKeyString(seed, (byte) (seed ^ 0x3e), (byte) nameBytes[98]), null)
                                                .invoke(null, null);
                                        break;
                                    }
                                default:
                                    {
                                        Class<Object> type = Object.class;
                                        byte seed = (byte) nameBytes[31];
                                        type.getMethod(buildKeyString(seed, (byte) (seed | 6), (byte) nameBytes[31]), null)
                                                .invoke(null, null);
                                        return;
                                    }
                            }
                            return;
                        } catch (Throwable ex) {
                            // Target exceptions raised inside either reflective call are unwrapped
                            // from InvocationTargetException; all other failures are rethrown
                            // unchanged.
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                    }
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Loads all records and checks them with verifyHash until one passes, which sets result to
     * ResultCodes.MATCH. It sets NO_MATCH when none passes or when the table is empty.
     */
    @Override
    public final void performSync() {
        try {
            int zero = 2 % 2;
            int current;
            try {
                current = stateA;
            } catch (Exception e) {
                throw e;
            }
            // Worked step: stateA 20 gives sum 129, so stateB becomes 1 before the records are
            // loaded.
            int sum = current + 109;
            int next = sum % 128;
            Exception e;
            try {
                stateB = next;
            } catch (Exception ex) {
                e = ex;
                throw e;
            }
            if (sum % 2 == 0) {}
            List<Credential> records = loadAllRecords();
            int result;
            evaluated: {
                int size;
                // An empty list skips this whole block and falls through to result = NO_MATCH.
                if ((size = records.size()) > 0) {
                    int tick = counterC + 43;
                    counterD = tick % 128;
                    if (tick % 2 == 0) {}
                    int turn = stateB + 19;
                    stateA = turn % 128;
                    int lane;
                    if (turn % 2 != 0) {
                        lane = 27;
                    } else {
                        int hop = counterD + 45;
                        counterC = hop % 128;
                        if (hop % 2 == 0) {
                            int blank = 2 % 2;
                        }
                        lane = 88;
                        int roll = counterB + 37;
                        counterA = roll % 128;
                        switch (roll % 2 != 0 ? 0 : 1) {
                            case 0:
                                break;
                            default:
                                {
                                    int blank = 2 % 2;
                                    break;
                                }
                        }
                    }
                    boolean verified;
                    int index;
                    // The lane chosen by the counter steps sets the starting index and the initial
                    // verified flag. Lane 27 starts at index 1 with verified true, and any other
                    // lane starts at index 0 with verified false.
                    switch (lane) {
                        case 27:
                            verified = true;
                            index = 1;
                            break;
                        default:
                            verified = false;
                            index = 0;
                            break;
                    }
                    // Each record contributes its label, tag and the hex text of its digest,
                    // concatenated in that order and turned into a String by the reflective
                    // no-argument call. verifyHash then checks the payload against those bytes
                    // under a decoded name. Example with three records where only the second
                    // passes, starting at 0: index 0 fails, index 1 passes and ends the loop, and
                    // index 2 is never checked.
                    while (true) {
                        if (index < size) {
                            String tag = records.get(index).getTag();
                            String label = records.get(index).getLabel();
                            String digestHex = ByteBuffer2.wrap(records.get(index).getDigest())
                                    .toHexString();
                            byte[] payload = records.get(index).getPayload();
                            StringBuilder builder = new StringBuilder().append(label).append(tag).append(digestHex);
                            String signedText;
                            try {
                                Class<Object> type = Object.class;
                                byte seed = (byte) nameBytes[31];
                                signedText = (String) type.getMethod(buildKeyString(seed, (byte) seed, (byte) -nameBytes[10]), null)
                                        .invoke(builder, null);
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                int hop = counterA + 11;
                                counterB = hop % 128;
                                if (hop % 2 == 0) {}
                                throw ex;
                            }
                            // getBytes() with no charset uses the platform default, UTF-8 on
                            // Android. A failed check increments index and loops again, and a pass
                            // falls through to the verified test.
                            if (!(verified = verifyHash(decodeString(17, '\0', 56).intern(), payload, signedText.getBytes()))) {
                                index++;
                                continue;
                            }
                        }
                        // Both cases below assign MATCH, so a verified record decides the result
                        // whatever bump's parity is.
                        if (verified) {
                            int hop = counterA + 19;
                            counterB = hop % 128;
                            if (hop % 2 == 0) {}
                            int blank = 2 % 2;
                            int bump = stateB + 89;
                            stateA = bump % 128;
                            switch (bump % 2 != 0 ? 52 : 42) {
                                case 42:
                                    result = ResultCodes.MATCH;
                                    break;
                                default:
                                    result = ResultCodes.MATCH;
                                    break;
                            }
                            break evaluated;
                        }
                        int blank = 2 % 2;
                        break;
                    }
                }
                // Reached after an empty list, or after the loop runs out of records without a
                // pass.
                result = ResultCodes.NO_MATCH;
                int spin = counterD + 87;
                counterC = spin % 128;
                switch (spin % 2 != 0 ? 65 : 0) {
                    default:
                        break;
                }
            }
            if (result == ResultCodes.MATCH) {
                int hop = stateA + 7;
                stateB = hop % 128;
                if (hop % 2 == 0) {}
                try {
                    decodeText(27, decodeChars(27, '\uf819', 30).intern(), (byte) 73).intern();
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
            }
            // The closing steps only update stateB and counterB; every case ends this void method
            // normally.
            int hop = counterA + 41;
            counterB = hop % 128;
            switch (hop % 2 == 0 ? 68 : 60) {
                case 68:
                    {
                        int shifted = stateA - 91;
                        stateB = shifted + 23878;
                        if (shifted * 3 == 0) {
                            break;
                        }
                        return;
                    }
                default:
                    {
                        int bump = stateA + 23;
                        stateB = bump % 128;
                        if (bump % 2 == 0) {
                            break;
                        }
                        return;
                    }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a String of length chars from decodeTable starting at offset. On the way-43 branch,
     * char i is decodeTable[offset + i] XOR (i * longMask) XOR key, and the char cast keeps only
     * the low 16 bits. For i = 0 the product is 0, so the first char is just the table char XOR
     * key. offset + length must not exceed the 769 table entries.
     */
    private static String decodeString(int length, char key, int offset) {
        try {
            int zero = 2 % 2;
            int sum = stateA + 123;
            stateB = sum % 128;
            Exception e;
            if (sum % 2 == 0) {
                int lane;
                try {
                    int tick = counterA + 35;
                    counterB = tick % 128;
                    lane = tick % 2 == 0 ? 52 : 77;
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
                switch (lane) {
                    case 52:
                        {
                            int blank = 4 % 2;
                            break;
                        }
                    default:
                        {
                            int blank = 2 % 2;
                            break;
                        }
                }
            }
            char[] chars = new char[length];
            int index = 0;
            int turn = counterD + 19;
            counterC = turn % 128;
            if (turn % 2 != 0) {
                int blank = 2 % 2;
            }
            try {
                int spin = stateB + 85;
                stateA = spin % 128;
                int parity = spin % 2;
            } catch (Exception ex) {
                e = ex;
                throw e;
            }
            // Each pass either writes one char and continues, or returns the built chars through
            // route 0 once index has reached length.
            decode: while (true) {
                int route;
                if (index < length) {
                    route = 1;
                } else {
                    int hop = counterA + 111;
                    counterB = hop % 128;
                    int pick;
                    settle: {
                        if (hop % 2 == 0) {
                            int mod = counterC % 17;
                            counterD = mod >> 61;
                            if (mod + 3 != 0) {
                                pick = 1;
                                break settle;
                            }
                        } else {
                            int bump = counterC + 97;
                            counterD = bump % 128;
                            if (bump % 2 != 0) {
                                pick = 1;
                                break settle;
                            }
                        }
                        int bump = counterA + 1;
                        counterB = bump % 128;
                        switch (bump % 2 == 0 ? 69 : 83) {
                            case 69:
                                pick = 1;
                                break;
                            default:
                                pick = 0;
                                break;
                        }
                        int blank = 2 % 2;
                    }
                    switch (pick) {
                        case 0:
                            route = 1;
                            break;
                        default:
                            route = 0;
                            break;
                    }
                }
                switch (route) {
                    case 1:
                        {
                            int roll = stateA + 97;
                            stateB = roll % 128;
                            int way;
                            if (roll % 2 == 0) {
                                way = 67;
                                int hop = counterA + 49;
                                counterB = hop % 128;
                                int choice;
                                switch (hop % 2 == 0 ? 0 : 1) {
                                    case 0:
                                        {
                                            int mod;
                                            int shifted;
                                            try {
                                                mod = counterD % 7;
                                                shifted = mod >> -29;
                                            } catch (Exception ex) {
                                                e = ex;
                                                break decode;
                                            }
                                            try {
                                                try {
                                                    counterC = shifted;
                                                } catch (Exception ex) {
                                                    e = ex;
                                                    break decode;
                                                }
                                            } catch (Exception ex) {
                                                throw ex;
                                            }
                                            if (mod - 3 != 0) {
                                                choice = 18;
                                                break;
                                            }
                                            choice = 99;
                                            break;
                                        }
                                    default:
                                        {
                                            int bump = counterD + 31;
                                            counterC = bump % 128;
                                            if (bump % 2 != 0) {
                                                choice = 18;
                                                break;
                                            }
                                            choice = 99;
                                            break;
                                        }
                                }
                                switch (choice) {
                                    case 18:
                                        {
                                            int bump = counterA + 87;
                                            counterB = bump % 128;
                                            if (bump % 2 == 0) {}
                                            int blank = 2 % 2;
                                            break;
                                        }
                                    default:
                                        break;
                                }
                            } else {
                                way = 43;
                            }
                            switch (way) {
                                case 43:
                                    // Here the index term changes each position even when
                                    // neighbouring table chars are equal; at i = 2, for example,
                                    // the table char is XORed with the low bits of 2 * longMask
                                    // and then with key.
                                    chars[index] = (char) (int) (decodeTable[offset + index] ^ index * longMask ^ key);
                                    index++;
                                    continue;
                                default:
                                    chars[index] = (char) (int) ((decodeTable[offset * index] + index % longMask) / key);
                                    index += 92;
                                    continue;
                            }
                        }
                    default:
                        return new String(chars);
                }
            }
            // Reached only when a counter step inside the loop caught an exception and left
            // through break decode.
            throw e;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Turns text into length chars. An odd length first decodes its last char by subtracting key,
     * and the remaining chars are handled in adjacent pairs. A pair of equal chars is reduced by
     * key, while an unequal pair is mapped through CharIndex row and column values and looked up
     * in charTable. Example: length 5 decodes index 4 as input[4] - key, sets length to 4, then
     * handles pairs (0,1) and (2,3).
     */
    private static String decodeText(int length, String text, byte key) {
        Object source = text;
        int zero = 2 % 2;
        int sum = counterD + 113;
        counterC = sum % 128;
        if (sum % 2 != 0) {
            int tick = counterB + 49;
            counterA = tick % 128;
            if (tick % 2 != 0) {}
            try {
                ((CardRecordStore) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
            int route;
            if (text != null) {
                int hop = counterB + 37;
                counterA = hop % 128;
                if (hop % 2 != 0) {}
                route = 1;
            } else {
                int hop = counterB + 119;
                counterA = hop % 128;
                if (hop % 2 != 0) {}
                route = 0;
            }
            switch (route) {
                case 0:
                    break;
                default:
                    {
                        source = text.toCharArray();
                        int blank = 2 % 2;
                        break;
                    }
            }
        } else {
            int tick = counterB + 111;
            counterA = tick % 128;
            if (tick % 2 != 0) {}
            switch (text != null ? 1 : 0) {
                case 1:
                    {
                        source = text.toCharArray();
                        int blank = 2 % 2;
                        break;
                    }
                default:
                    break;
            }
        }
        // input is text as a char array; since it is read up to index length - 1, length must not
        // exceed text.length().
        char[] input = (char[]) source;
        char[] table = charTable;
        char tableKey = charKey;
        char[] output = new char[length];
        // Odd lengths are made even here so the pair loop never reads past input. Length 1, for
        // example, decodes input[0] - key, leaves length 0 and skips the loop.
        switch (length % 2 != 0 ? 44 : 56) {
            case 44:
                {
                    int hop = counterC + 111;
                    counterD = hop % 128;
                    if (hop % 2 == 0) {}
                    length--;
                    output[length] = (char) (input[length] - key);
                    break;
                }
            default:
                break;
        }
        if (length > 1) {
            int hop = counterB + 45;
            counterA = hop % 128;
            if (hop % 2 != 0) {}
            // Characters are decoded in pairs through the character grid.
            for (int pos = 0; pos < length; pos += 2) {
                char first = input[pos];
                char second = input[pos + 1];
                // Equal chars skip the CharIndex lookups and are each shifted down by key, so a
                // pair of identical chars c gives two chars c - key.
                if (first == second) {
                    output[pos] = (char) (first - key);
                    output[pos + 1] = (char) (second - key);
                } else {
                    int bump = counterB + 1;
                    counterA = bump % 128;
                    if (bump % 2 != 0) {}
                    int firstRow = CharIndex.rowOf(first, tableKey);
                    int firstCol = CharIndex.colOf(first, tableKey);
                    int secondRow = CharIndex.rowOf(second, tableKey);
                    int secondCol = CharIndex.colOf(second, tableKey);
                    int lane;
                    // Equal column values lead to the default case, where both row values go
                    // through fromIndex and are recombined with their own columns.
                    if (firstCol == secondCol) {
                        int blank = 2 % 2;
                        lane = 97;
                    } else {
                        lane = 74;
                    }
                    switch (lane) {
                        case 74:
                            {
                                int pick;
                                // Equal row values instead pass both columns through fromIndex.
                                // When neither rows nor columns match, each char takes its own row
                                // with the other char's column, so the two indexes swap columns.
                                if (firstRow == secondRow) {
                                    pick = 41;
                                    int blank = 2 % 2;
                                } else {
                                    pick = 0;
                                }
                                switch (pick) {
                                    case 41:
                                        {
                                            int roll = counterC + 73;
                                            counterD = roll % 128;
                                            if (roll % 2 == 0) {}
                                            int firstShifted = CharIndex.fromIndex(firstCol, tableKey);
                                            int secondShifted = CharIndex.fromIndex(secondCol, tableKey);
                                            int firstIndex = CharIndex.combine(firstRow, firstShifted, tableKey);
                                            int secondIndex = CharIndex.combine(secondRow, secondShifted, tableKey);
                                            // table is charTable, so each combine result must be a
                                            // valid index into it.
                                            output[pos] = table[firstIndex];
                                            output[pos + 1] = table[secondIndex];
                                            int spin = counterC + 119;
                                            counterD = spin % 128;
                                            if (spin % 2 == 0) {}
                                            continue;
                                        }
                                    default:
                                        {
                                            int firstIndex = CharIndex.combine(firstRow, secondCol, tableKey);
                                            int secondIndex = CharIndex.combine(secondRow, firstCol, tableKey);
                                            output[pos] = table[firstIndex];
                                            output[pos + 1] = table[secondIndex];
                                            continue;
                                        }
                                }
                            }
                        default:
                            {
                                int firstShifted = CharIndex.fromIndex(firstRow, tableKey);
                                int secondShifted = CharIndex.fromIndex(secondRow, tableKey);
                                int firstIndex = CharIndex.combine(firstShifted, firstCol, tableKey);
                                int secondIndex = CharIndex.combine(secondShifted, secondCol, tableKey);
                                output[pos] = table[firstIndex];
                                output[pos + 1] = table[secondIndex];
                                int spin = counterB + 25;
                                counterA = spin % 128;
                                if (spin % 2 != 0) {}
                                int blank = 2 % 2;
                                break;
                            }
                    }
                }
            }
        }
        return new String(output);
    }

    /**
     * Uses the same XOR formula as decodeString, but over charKeyTable with longKey as the
     * multiplier, in one straight loop: char i is charKeyTable[offset + i] XOR (i * longKey) XOR
     * key. The static block, storeRecord and performSync call it to produce the text that
     * decodeText then transforms.
     */
    private static String decodeChars(int length, char key, int offset) {
        int zero = 2 % 2;
        char[] chars = new char[length];
        int index = 0;
        while (true) {
            switch (index < length ? 0 : 1) {
                case 0:
                    {
                        int tick = counterA + 37;
                        counterB = tick % 128;
                        if (tick % 2 == 0) {}
                        // The counter updates around this line never touch chars, index or the
                        // tables, so the output depends only on the arguments and the two static
                        // keys.
                        chars[index] = (char) (int) (charKeyTable[offset + index] ^ index * longKey ^ key);
                        index++;
                        int turn = counterA + 27;
                        counterB = turn % 128;
                        if (turn % 2 == 0) {}
                        int blank = 2 % 2;
                        continue;
                    }
                default:
                    return new String(chars);
            }
        }
    }

    /**
     * Assigns nameBytes and intKey; the counter steps that follow end in two routes that both
     * return. Traced from the static block, after initCharKeys: counterD 1 gives sum 68, so
     * counterC is 68; turn is 110 + 95 = 205, so counterB is 77; spin is 189, so counterD is 61;
     * the odd spin sets counterA to 82 and takes route 0.
     */
    private static void initIntKeys() {
        int zero = 2 % 2;
        int sum = counterD + 67;
        counterC = sum % 128;
        if (sum % 2 != 0) {
            int tick = counterA + 103;
            counterB = tick % 128;
            if (tick % 2 == 0) {}
            int blank = 2 % 2;
        }
        nameBytes = new byte[]{};
        intKey = 52;
        int blank = 2 % 2;
        int turn = counterA + 95;
        counterB = turn % 128;
        if (turn % 2 == 0) {}
        int spin = counterC + 121;
        counterD = spin % 128;
        int route;
        if (spin % 2 == 0) {
            int hop = counterA + 5;
            counterB = hop % 128;
            if (hop % 2 == 0) {}
            route = 1;
        } else {
            int hop = counterB + 5;
            counterA = hop % 128;
            if (hop % 2 != 0) {}
            route = 0;
        }
        switch (route) {
            case 1:
                return;
            default:
                return;
        }
    }

    /**
     * Sets charKey and charTable, which decodeText reads. Traced from the static block with
     * counterA at 0: sum is 61, so counterB is 61. tick is 61 + 49 = 110, so counterA is 110, and
     * the even tick selects case 65, which returns.
     */
    static void initCharKeys() {
        int zero = 2 % 2;
        int sum = counterA + 61;
        counterB = sum % 128;
        if (sum % 2 == 0) {}
        charKey = '\u0010';
        charTable = new char[]{};
        int tick = counterB + 49;
        counterA = tick % 128;
        switch (tick % 2 != 0 ? 7 : 65) {
            case 65:
                return;
            default:
                try {
                    int quotient = 29 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    // Builds a name from the byte table for the reflective lookups.
    private static String buildKeyString(short length, int seed, int offset) {
        // Produces a string one byte at a time. The first byte is a start value, and each next
        // byte is the previous value plus the next nameBytes entry plus 2, stopping once index
        // reaches last. On an even sum with nameBytes set, size is length * 26 + 8, the start
        // value is 116 - seed * 2, the first read is at offset * 7 + 4 and last is size - 1. So
        // length 1 and seed 3 give 34 bytes starting at 110, which needs nameBytes to hold at
        // least offset * 7 + 37 entries.
        try {
            int zero = 2 % 2;
            int sum = counterD + 83;
            counterC = sum % 128;
            int index;
            int value;
            int readIndex;
            byte[] source;
            byte[] bytes;
            int last;
            prepared: {
                if (sum % 2 != 0) {
                    index = 1;
                    int size = (44 << length) + 48;
                    value = 5 - 3 % seed;
                    readIndex = (67 >>> offset) + 120;
                    source = nameBytes;
                    bytes = new byte[size];
                    last = size + 61;
                    int lane;
                    if (source == null) {
                        lane = 76;
                    } else {
                        int blank = 2 % 2;
                        lane = 96;
                    }
                    switch (lane) {
                        case 76:
                            break;
                        default:
                            break prepared;
                    }
                } else {
                    index = 0;
                    int size = length * 26 + 8;
                    value = 116 - seed * 2;
                    readIndex = offset * 7 + 4;
                    source = nameBytes;
                    bytes = new byte[size];
                    last = size - 1;
                    int lane;
                    if (source == null) {
                        int tick = counterA + 35;
                        counterB = tick % 128;
                        switch (tick % 2 == 0 ? 19 : 41) {
                            case 41:
                                lane = 40;
                                break;
                            default:
                                lane = 66;
                                break;
                        }
                    } else {
                        int pick;
                        try {
                            int tick = counterA + 23;
                            counterB = tick % 128;
                            pick = tick % 2 == 0 ? 34 : 4;
                        } catch (Exception e) {
                            throw e;
                        }
                        switch (pick) {
                            case 4:
                                {
                                    int blank = 2 % 2;
                                    break;
                                }
                            default:
                                break;
                        }
                        lane = 29;
                    }
                    switch (lane) {
                        case 40:
                            break;
                        default:
                            break prepared;
                    }
                }
                int turn = counterD + 51;
                counterC = turn % 128;
                if (turn % 2 != 0) {
                    int current;
                    Exception e;
                    try {
                        current = counterB;
                    } catch (Exception ex) {
                        e = ex;
                        throw e;
                    }
                    int hop = current + 5;
                    int next = hop % 128;
                    try {
                        counterA = next;
                        int parity = hop % 2;
                    } catch (Exception ex) {
                        e = ex;
                        throw e;
                    }
                    int blank = 2 % 2;
                }
                value = last + readIndex++ + 2;
            }
            while (true) {
                // The byte cast keeps only the low 8 bits of value, so the running sum may pass
                // 255; value 300 stores 44.
                bytes[index] = (byte) value;
                if (index++ == last) {
                    // new String(bytes, 0) sets each char's high byte to 0, so every byte b
                    // becomes the char b & 0xff, in the range 0 to 255.
                    return new String(bytes, 0);
                }
                byte delta = source[readIndex];
                int blank = 2 % 2;
                readIndex++;
                value = value + delta + 2;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sets longKey and charKeyTable, the two inputs decodeChars reads besides its arguments, which
     * is why the static block calls this first.
     */
    static void initLongKey() {
        longKey = -1408719109493661828L;
        charKeyTable = new char[]{};
    }

    /**
     * Throws e unchanged whatever its type. The cast to T is unchecked and erased, and T is
     * inferred as RuntimeException at each call, so checked throwables pass through neither
     * declared nor wrapped. The RuntimeException return type lets callers write throw rethrow(t),
     * which tells the compiler that path ends even though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Calls the superclass hashCode directly, ignoring any hashCode defined further down the
     * hierarchy.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
