/*
 * Keeps a per-instance cardholder-verification flag and exposes it to a payment SDK through the
 * A1111000 interface. setCvmVerified2 stores the flag. When WalletSettings.activeScheme is VISA,
 * it also forwards the flag to the A0010001 facade, and a facade A1110000 failure becomes a
 * reported event and a VISARootException. A1001011 asks isScreenActive, which queries
 * PowerManager, and returns the flag when the screen is active. Each string the code uses is
 * rebuilt at run time by decodeInt and then decryptString. Four static counters are advanced on
 * most paths and pick among branches, and checked exceptions leave every method through
 * sneakyThrow.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.sylatix.A0000101.A0101000.A0110100.A1111000;
import com.pelvinex.cbp.sdk.facade.A0000101.A1110000;
import com.pelvinex.cbp.sdk.facade.A0010001;

import tw.com.norvato.lib.token.utils.device.ContextHolder;
import tw.com.norvato.lib.token.wallet.VISARootException;

import tw.com.norvato.lib.token.utils.ReportUtils;
/**
 * cvmVerified is the only per-instance state; the decode fields and the counters are static and
 * shared by every instance. A1001011 is the one interface member implemented here.
 */
final class CvmVerifier implements A1111000 {
    // Shift subtracted from every character by decodeInt.
    private static int decodeShift;
    // Rolling counters used only for control-flow obfuscation.
    private static int primaryState;
    /**
     * All four counters stay within 0..127. They start at 0 or 1, and every update adds a positive
     * constant to a counter and reduces the sum modulo 128.
     */
    private static int primarySeed;
    private static int secondaryState;
    private static int secondarySeed;
    // XOR key used by decryptString.
    private static long decodeKey;
    /**
     * Starts true, so isCvmVerified and a screen-on A1001011 report verified until setCvmVerified2
     * stores false.
     */
    private boolean cvmVerified = true;

    static {
        primaryState = 0;
        primarySeed = 1;
        // Runs during class initialisation, before any decode call, so every decodeInt call
        // subtracts 4 from each character.
        initDecodeShift();
        secondaryState = 0;
        secondarySeed = 1;
        // Only the low 16 bits of this key affect the result, because decryptString narrows each
        // XOR result to char.
        decodeKey = 5016319063285851871L;
        // primarySeed was just set to 1, so step is 8. 8 is even, so the switch takes case 0 and
        // the null-array branch is not entered at class load.
        int step = primarySeed + 7;
        primaryState = step % 128;
        switch (step % 2 != 0 ? 70 : 0) {
            case 0:
                break;
            default:
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                break;
        }
    }

    void setCvmVerified2(boolean verified) {
        try {
            int zero = 2 % 2;
            int step = secondarySeed + 109;
            secondaryState = step % 128;
            if (step % 2 != 0) {
                int unused = 2 % 2;
            }
            // The decoded value is discarded; the call only advances the static counters.
            decryptString(decodeInt(7, true, 18,
                    new char[]{}, 35596)
                    .intern()).intern();
            (new Object[1])[0] = verified;
            // The flag is stored before the scheme check, so it changes even when the facade call
            // below throws or the scheme is not VISA.
            cvmVerified = verified;
            int visaSelected;
            Exception pending;
            // Only the VISA scheme reaches the facade; any other scheme sets visaSelected to 0 and
            // returns at the switch after storing the flag.
            if (WalletSettings.activeScheme == WalletSettings.Scheme.VISA) {
                try {
                    int next = primaryState + 109;
                    primarySeed = next % 128;
                    int parity = next % 2;
                } catch (Exception e) {
                    throw e;
                }
                int zero2 = 2 % 2;
                int seed;
                try {
                    seed = primarySeed;
                } catch (Exception e) {
                    pending = e;
                    throw pending;
                }
                int next = seed + 105;
                int state = next % 128;
                try {
                    primaryState = state;
                } catch (Exception e) {
                    pending = e;
                    throw pending;
                }
                if (next % 2 != 0) {}
                visaSelected = 1;
            } else {
                visaSelected = 0;
                int zero2 = 2 % 2;
            }
            switch (visaSelected) {
                case 0:
                    return;
                default:
                    {
                        int next = secondaryState + 37;
                        secondarySeed = next % 128;
                        if (next % 2 == 0) {}
                        try {
                            // Hands the value to the facade singleton; a normal return ends the
                            // method with both the local flag and the facade updated.
                            A0010001.A0011100().setCvmVerified(verified);
                            return;
                        } catch (A1110000 rootException) {
                            try {
                                char[] encoded = {};
                                // getMethod with a null parameter-type array looks up a
                                // no-argument method, and invoke with null arguments calls it on
                                // the caught exception. The method name comes from the decoded
                                // string.
                                A1110000.class.getMethod(decryptString(decodeInt(5, true, 16, encoded, 34833).intern()).intern(), null)
                                        .invoke(rootException, null);
                            } catch (Throwable reflectionError) {
                                // When the invoked method itself throws, reflection wraps that
                                // throwable, so its cause is rethrown. Any lookup or access error
                                // without a cause is rethrown as is.
                                Throwable cause = reflectionError.getCause();
                                if (cause == null) {
                                    throw reflectionError;
                                }
                                int zero2 = 2 % 2;
                                try {
                                    int tick = primarySeed + 1;
                                    primaryState = tick % 128;
                                    int parity = tick % 2;
                                } catch (Exception e) {
                                    pending = e;
                                    // Leaving the switch this way lands on the throw of pending
                                    // after it.
                                    break;
                                }
                                throw cause;
                            }
                            // Reached only when the reflective call returned normally. The event
                            // carries the full stack trace text, and the original exception is
                            // then wrapped and thrown.
                            ReportUtils.reportEvent(decryptString(decodeInt(2, true, 4,
                                    new char[]{}, 44918).intern()).intern(),
                                    Log.getStackTraceString(rootException));
                            throw new VISARootException(rootException);
                        }
                    }
            }
            // Only reachable through the break in the counter step above.
            throw pending;
        } catch (Throwable undeclared) {
            // Rethrows the throwable unchanged, checked or not, without declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Every return statement returns the value just read from cvmVerified. flag and route come
     * from counter parity and only choose which identical read runs.
     */
    boolean isCvmVerified() {
        try {
            int zero = 2 % 2;
            int zero2 = 2 % 2;
            int zero3 = 2 % 2;
            int step = primarySeed + 35;
            primaryState = step % 128;
            int flag;
            resolve: {
                switch (step % 2 != 0 ? 53 : 47) {
                    case 47:
                        {
                            int next = secondaryState + 43;
                            secondarySeed = next % 128;
                            if (next % 2 == 0) {
                                flag = 1;
                                break resolve;
                            }
                            break;
                        }
                    default:
                        {
                            Exception pending;
                            failure: {
                                int remainder;
                                int shifted;
                                try {
                                    remainder = secondaryState % 100;
                                    // A shift by -16 on an int uses only the low five bits of the
                                    // count, so it shifts by 16. remainder is at most 99, so
                                    // shifted is always 0 and secondarySeed becomes 0.
                                    shifted = remainder >>> -16;
                                } catch (Exception e) {
                                    pending = e;
                                    break failure;
                                }
                                try {
                                    try {
                                        secondarySeed = shifted;
                                    } catch (Exception e) {
                                        pending = e;
                                        break failure;
                                    }
                                } catch (Exception e) {
                                    throw e;
                                }
                                // Holds only when secondaryState is 0, 100 or a multiple of 100.
                                // Within 0..127 that means 0 or 100.
                                if (remainder * 4 == 0) {
                                    flag = 1;
                                    break resolve;
                                }
                                break;
                            }
                            throw pending;
                        }
                }
                int next = primaryState + 69;
                primarySeed = next % 128;
                if (next % 2 == 0) {}
                int zero4 = 2 % 2;
                int after = primarySeed + 103;
                primaryState = after % 128;
                if (after % 2 != 0) {}
                flag = 0;
            }
            boolean verified;
            // Both cases read the same field, so flag does not change the result.
            switch (flag) {
                case 1:
                    verified = cvmVerified;
                    break;
                default:
                    verified = cvmVerified;
                    break;
            }
            int next = secondarySeed + 49;
            secondaryState = next % 128;
            int route;
            if (next % 2 != 0) {
                route = 22;
            } else {
                int later = primarySeed + 91;
                primaryState = later % 128;
                if (later % 2 != 0) {}
                route = 60;
                int last = primarySeed + 103;
                primaryState = last % 128;
                if (last % 2 != 0) {}
                int zero4 = 2 % 2;
            }
            switch (route) {
                case 22:
                    try {
                        ((CvmVerifier) null).superHashCode();
                        return verified;
                    } catch (Throwable t) {
                        throw t;
                    }
                default:
                    return verified;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Uses isInteractive() where available, isScreenOn() on older API levels.
    private boolean isScreenActive() {
        try {
            int zero = 2 % 2;
            int zero2 = 2 % 2;
            // An even step sets route 30 and an odd step sets route 2. The two routes use
            // different API-level tests to choose between isInteractive and isScreenOn.
            int step = secondaryState + 25;
            secondarySeed = step % 128;
            int route;
            if (step % 2 == 0) {
                int zero3 = 2 % 2;
                route = 30;
            } else {
                int next = primarySeed + 35;
                primaryState = next % 128;
                switch (next % 2 != 0 ? 54 : 73) {
                    case 54:
                        break;
                    default:
                        {
                            int zero3 = 2 % 2;
                            break;
                        }
                }
                route = 2;
            }
            PowerManager powerManager;
            legacyCheck: {
                Exception pending;
                switch (route) {
                    case 2:
                        {
                            // The Context comes from ContextHolder, and the system-service name is
                            // decoded. The result is cast to PowerManager and reused by the chosen
                            // power query.
                            powerManager = (PowerManager) ((Context) ContextHolder.getContext())
                                    .getSystemService(decryptString(decodeInt(3, false, 6,
                                    new char[]{}, 31212)
                                    .intern()).intern());
                            int apiRoute;
                            // On this route, apiRoute 3 (odd next) leaves legacyCheck and reaches
                            // the isScreenOn call. Every other value calls isInteractive directly.
                            if (Build.VERSION.SDK_INT < 20) {
                                int next = primaryState + 35;
                                primarySeed = next % 128;
                                apiRoute = next % 2 == 0 ? 17 : 3;
                            } else {
                                int next;
                                int state;
                                try {
                                    next = primarySeed + 65;
                                    state = next % 128;
                                } catch (Exception e) {
                                    pending = e;
                                    break;
                                }
                                try {
                                    try {
                                        primaryState = state;
                                    } catch (Exception e) {
                                        pending = e;
                                        break;
                                    }
                                } catch (Exception e) {
                                    throw e;
                                }
                                try {
                                    // Both outcomes lead to isInteractive; the parity only alters
                                    // the counters.
                                    switch (next % 2 != 0 ? 27 : 0) {
                                        case 27:
                                            apiRoute = 15;
                                            break;
                                        default:
                                            apiRoute = 78;
                                            break;
                                    }
                                } catch (Exception e) {
                                    pending = e;
                                    break;
                                }
                            }
                            switch (apiRoute) {
                                case 3:
                                    break legacyCheck;
                                default:
                                    return powerManager.isInteractive();
                            }
                        }
                    default:
                        {
                            powerManager = (PowerManager) ((Context) ContextHolder.getContext())
                                    .getSystemService(decryptString(decodeInt(3, false, 6,
                                    new char[]{}, 31212)
                                    .intern()).intern());
                            int apiRoute;
                            // On this route the test is SDK_INT below 88. For example, SDK_INT 33
                            // gives apiRoute 7 and the isScreenOn call. Only level 88 or higher
                            // calls isInteractive.
                            if (Build.VERSION.SDK_INT < 88) {
                                try {
                                    int next = primarySeed + 41;
                                    primaryState = next % 128;
                                    int parity = next % 2;
                                    apiRoute = 7;
                                } catch (Exception e) {
                                    pending = e;
                                    break;
                                }
                            } else {
                                apiRoute = 69;
                            }
                            switch (apiRoute) {
                                case 7:
                                    break legacyCheck;
                                default:
                                    return powerManager.isInteractive();
                            }
                        }
                }
                // Reached only when a counter step throws and a break leaves the route switch with
                // pending set.
                throw pending;
            }
            // The counter updates that follow do not touch screenOn, so this is the value
            // returned.
            boolean screenOn = powerManager.isScreenOn();
            int zero3 = 2 % 2;
            int next = primarySeed + 37;
            primaryState = next % 128;
            if (next % 2 != 0) {}
            int tick = secondarySeed + 91;
            secondaryState = tick % 128;
            if (tick % 2 != 0) {}
            return screenOn;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns cvmVerified when isScreenActive is true. When the screen is inactive, the result is
     * decided by counter parity, as traced in the default branch below.
     */
    @Override
    public boolean A1001011() {
        try {
            int zero = 2 % 2;
            int step = primaryState + 31;
            primarySeed = step % 128;
            switch (step % 2 == 0 ? 65 : 3) {
                case 3:
                    {
                        int zero2 = 2 % 2;
                        break;
                    }
                default:
                    break;
            }
            int screenActive;
            Exception pending;
            evaluate: {
                // isScreenActive is called exactly once per call. Both oddPath outcomes leave
                // screenActive at 0 and differ only in counter writes.
                if (!isScreenActive()) {
                    screenActive = 0;
                    int state;
                    try {
                        state = primaryState;
                    } catch (Exception e) {
                        throw e;
                    }
                    int next = state + 15;
                    int seed = next % 128;
                    oddPath: {
                        try {
                            primarySeed = seed;
                            switch (next % 2 == 0 ? 97 : 24) {
                                case 97:
                                    break;
                                default:
                                    break oddPath;
                            }
                        } catch (Exception e) {
                            pending = e;
                            throw pending;
                        }
                        int ratio = 4 / 3;
                        break evaluate;
                    }
                    int zero2 = 2 % 2;
                } else {
                    screenActive = 1;
                }
            }
            switch (screenActive) {
                case 1:
                    {
                        // Both branch values return this same read, so the screen-on result is
                        // always cvmVerified.
                        boolean verified = cvmVerified;
                        int zero2 = 2 % 2;
                        int next = secondarySeed + 59;
                        secondaryState = next % 128;
                        int branch;
                        if (next % 2 != 0) {
                            branch = 0;
                        } else {
                            branch = 1;
                            int zero3 = 2 % 2;
                        }
                        switch (branch) {
                            case 0:
                                return verified;
                            default:
                                return verified;
                        }
                    }
                default:
                    {
                        // If secondarySeed+85 is even, the result is false. If it is odd, seed is
                        // primarySeed+3 and an odd seed returns true. Example: secondarySeed 0
                        // gives 85 (odd) and primarySeed 2 gives 5 (odd), so the result is true.
                        int next = secondarySeed + 85;
                        secondaryState = next % 128;
                        if (next % 2 != 0) {
                            int seed;
                            try {
                                seed = primarySeed;
                            } catch (Exception e) {
                                pending = e;
                                break;
                            }
                            seed += 3;
                            int state = seed % 128;
                            try {
                                primaryState = state;
                                switch (seed % 2 != 0 ? 41 : 27) {
                                    case 27:
                                        return false;
                                    default:
                                        return true;
                                }
                            } catch (Exception e) {
                                pending = e;
                                break;
                            }
                        }
                        return false;
                    }
            }
            // Reached only when reading or writing a counter in the default branch throws.
            throw pending;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // XORs each character after the first with its index times the first character and the key.
    private static String decryptString(String encoded) {
        Object source = encoded;
        int zero = 2 % 2;
        int route;
        // A null input fails either way: route 89 reaches toCharArray on null, and route 22
        // reaches chars[0] on a null array. Both throw NullPointerException.
        if (encoded != null) {
            int next = primarySeed + 89;
            primaryState = next % 128;
            switch (next % 2 != 0 ? 1 : 0) {
                case 0:
                    route = 84;
                    break;
                default:
                    route = 41;
                    break;
            }
        } else {
            int next = primarySeed + 7;
            primaryState = next % 128;
            switch (next % 2 != 0 ? 25 : 64) {
                case 25:
                    route = 89;
                    break;
                default:
                    route = 22;
                    break;
            }
        }
        switch (route) {
            case 22:
                break;
            default:
                source = encoded.toCharArray();
                break;
        }
        char[] chars = (char[]) source;
        // The first character is the seed and is not part of the output, so the result is one
        // character shorter. An empty string throws ArrayIndexOutOfBoundsException here.
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];
        int index = 1;
        int next = primaryState + 99;
        primarySeed = next % 128;
        if (next % 2 == 0) {}
        int tick = secondarySeed + 119;
        secondaryState = tick % 128;
        if (tick % 2 == 0) {
            int zero2 = 2 % 2;
        }
        while (true) {
            int more;
            // index runs from 1 to chars.length-1, filling decoded from position 0.
            if (index < chars.length) {
                int step = primarySeed + 45;
                primaryState = step % 128;
                if (step % 2 != 0) {}
                more = 1;
            } else {
                int zero2 = 2 % 2;
                int step = primaryState + 87;
                primarySeed = step % 128;
                if (step % 2 == 0) {}
                more = 0;
                int zero3 = 2 % 2;
            }
            switch (more) {
                case 1:
                    {
                        int step = secondaryState + 19;
                        secondarySeed = step % 128;
                        if (step % 2 == 0) {}
                        // Multiplication binds tighter than XOR, so this is chars[index] ^
                        // (index*seed) ^ decodeKey. It is computed as a long and narrowed to int
                        // and then char. For a three-character input, decoded[0] uses multiplier
                        // seed and decoded[1] uses 2*seed.
                        decoded[index - 1] = (char) (int) (chars[index] ^ index * seed ^ decodeKey);
                        index++;
                        int zero2 = 2 % 2;
                        continue;
                    }
                default:
                    return new String(decoded);
            }
        }
    }

    // Offsets and shifts the characters, then optionally rotates and reverses them.
    private static String decodeInt(int rotation, boolean reverse, int length, char[] source, int offset) {
        try {
            int zero = 2 % 2;
            // length fixes the output size, and source must hold at least length characters.
            // Otherwise source[index] throws ArrayIndexOutOfBoundsException.
            char[] result = new char[length];
            int index = 0;
            int step = primarySeed + 57;
            primaryState = step % 128;
            switch (step % 2 != 0 ? 31 : 63) {
                case 31:
                    {
                        int half = 2 / 2;
                        break;
                    }
                default:
                    {
                        int zero2 = 2 % 2;
                        break;
                    }
            }
            Exception pending;
            while (true) {
                if (index < length) {
                    Exception inner;
                    shiftChar: {
                        int next;
                        int state;
                        try {
                            next = primaryState + 25;
                            state = next % 128;
                        } catch (Exception e) {
                            inner = e;
                            break shiftChar;
                        }
                        try {
                            try {
                                primarySeed = state;
                            } catch (Exception e) {
                                inner = e;
                                break shiftChar;
                            }
                        } catch (Exception e) {
                            pending = e;
                            break;
                        }
                        try {
                            int parity = next % 2;
                        } catch (Exception e) {
                            inner = e;
                            break shiftChar;
                        }
                        // offset is added to the source character and the sum is narrowed to char,
                        // so it wraps modulo 65536. decodeShift is then subtracted. Example:
                        // offset 100 and source char 10 give 110, then 106.
                        result[index] = (char) (offset + source[index]);
                        char shifted = result[index];
                        try {
                            result[index] = (char) (shifted - decodeShift);
                        } catch (Exception e) {
                            pending = e;
                            break;
                        }
                        index++;
                        int zero2 = 2 % 2;
                        continue;
                    }
                    throw inner;
                }
                // A positive rotation moves the first rotation characters to the end. Example:
                // length 5, rotation 2 turns abcde into cdeab. A rotation larger than length makes
                // arraycopy throw IndexOutOfBoundsException; zero or negative skips this step.
                switch (rotation > 0 ? 44 : 32) {
                    case 44:
                        {
                            // The copy is needed because both moves write into result; reading
                            // from result itself would overwrite characters before they are moved.
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            System.arraycopy(copy, 0, result, length - rotation, rotation);
                            System.arraycopy(copy, rotation, result, 0, length - rotation);
                            int state;
                            try {
                                state = primaryState;
                            } catch (Exception e) {
                                pending = e;
                                throw pending;
                            }
                            int next = state + 101;
                            int seed = next % 128;
                            try {
                                primarySeed = seed;
                            } catch (Exception e) {
                                pending = e;
                                throw pending;
                            }
                            if (next % 2 == 0) {}
                            int zero2 = 2 % 2;
                            break;
                        }
                    default:
                        break;
                }
                // Reversal runs after rotation. Example: cdeab becomes baedc.
                reversal: switch (reverse ? 53 : 74) {
                    case 74:
                        break;
                    default:
                        {
                            char[] reversed = new char[length];
                            int position = 0;
                            int zero2 = 2 % 2;
                            while (true) {
                                switch (position < length ? 41 : 95) {
                                    case 95:
                                        result = reversed;
                                        break reversal;
                                    default:
                                        reversed[position] = result[length - position - 1];
                                        position++;
                                        continue;
                                }
                            }
                        }
                }
                return new String(result);
            }
            // Only reachable when a counter step inside the character loop breaks out with pending
            // set.
            throw pending;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called from the static initializer; calling it again resets the shift to the same value.
     */
    static void initDecodeShift() {
        decodeShift = 4;
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked ones included, propagates
     * unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) so the
     * compiler treats the path as ended; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object.hashCode through super; within this private scope it is called only from the
     * route 22 branch of isCvmVerified.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
