/*
 * Implements the Gateway contract by handing out markers from the service factory given at
 * construction, next to static routines that turn encoded data into strings. Decoding runs in two
 * stages. decryptChars expands a char array with the seed and yields a string that serves as a
 * charset name and a label prefix. decryptString rebuilds a string from a slice of the character
 * table, the input's bytes and the given parameters. Four static counters are rewritten by the
 * static block, getResources and both decoding routines, and the parity of each update picks a
 * branch. The static block must set the seed before any instance decodes its label name.
 */
package com.sylatix.mpsdk.implementation;

import app.core.StringCipher;
import com.sylatix.mpsdk.api.Gateway;
import com.sylatix.mpsdk.api.Tag;
import com.sylatix.mpsdk.componentinterface.model.Channel2;
import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.model.Marker;
import com.sylatix.mpsdk.componentinterface.model.ServiceFactory;
import com.sylatix.mpsdk.componentinterface.service.CardService;
import com.sylatix.mpsdk.session.store.EncodedLabel;

public class MpsCardManager implements Gateway {
    /**
     * Counters shared by all instances. Each update adds a constant and takes % 128, and the
     * parity of the sum picks a branch.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;
    /**
     * Source of characters for decryptString, which copies params[1] chars starting at params[0],
     * so those indexes must fit inside this array.
     */
    private static char[] table = {};
    /**
     * Set only by initKey, from the static block. decryptChars reads it both for
     * StringCipher.decode and for its per-position mask.
     */
    private static long seed;
    private CardService context;
    private Tag store;
    private ServiceFactory source;
    private KeyContext provider;
    private Channel2 factory;
    /**
     * Built for each instance before the constructor body runs. The label key is a decoded prefix
     * followed by this class's fully qualified name, so the static block must already have set the
     * seed.
     */
    private EncodedLabel logger = EncodedLabel.getOrCreate(
            new StringBuilder(decryptString(decryptChars(new char[]{}).intern(), new int[]{}, false).intern()).append(MpsCardManager.class.getName()).toString());

    static {
        // Must run first, because decryptChars, used when each instance builds its label, reads
        // the seed that initKey sets.
        initKey();
        int next = stateA + 91;
        stateB = next % 128;
        if (next % 2 == 0) {}
    }

    /**
     * Stores the five collaborators as given, without null checks; getResources depends on the
     * service factory being set.
     */
    public MpsCardManager(CardService cardService, Tag tag, ServiceFactory serviceFactory, KeyContext keyContext, Channel2 channel) {
        this.context = cardService;
        this.store = tag;
        this.source = serviceFactory;
        this.provider = keyContext;
        this.factory = channel;
    }

    /**
     * @see com.sylatix.mpsdk.api.Gateway#getResources()
     */
    @Override
    public Marker getResources() {
        int parity = 2 % 2;
        int counter = stateB + 105;
        stateA = counter % 128;
        int branch;
        select: {
            // The parity of the updated counter picks the case. Either way the flow ends in the
            // second switch, where both branches take the marker from the service factory.
            switch (counter % 2 != 0 ? 41 : 40) {
                case 40:
                    {
                        int next = stateC + 91;
                        stateD = next % 128;
                        if (next % 2 == 0) {
                            branch = 0;
                            break select;
                        }
                        break;
                    }
                default:
                    {
                        // An int shift uses only the low five bits of its distance, so shifting by
                        // 40 shifts by 8.
                        int next = stateC >> 40;
                        stateD = next - 21883;
                        if (next / 2 == 0) {
                            branch = 0;
                            break select;
                        }
                        break;
                    }
            }
            int next = stateB + 89;
            stateA = next % 128;
            if (next % 2 != 0) {}
            branch = 1;
            int trailingParity = 2 % 2;
        }
        Marker marker;
        switch (branch) {
            case 0:
                marker = this.source.createMarker();
                try {
                    // Deliberately dereferences null
                    ((MpsCardManager) null).hashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                marker = this.source.createMarker();
                break;
        }
        return marker;
    }

    // Builds a string from a slice of the character table, driven by the given parameters.
    private static String decryptString(String encoded, int[] params, boolean reverse) {
        try {
            Object data = encoded;
            int parity = 2 % 2;
            int counter = stateA + 75;
            stateB = counter % 128;
            if (counter % 2 == 0) {}
            int secondCounter = stateD + 79;
            stateC = secondCounter % 128;
            if (secondCounter % 2 != 0) {}
            int hasInput;
            Exception error;
            if (encoded != null) {
                int current;
                try {
                    current = stateB;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                int next = current + 9;
                stateA = next % 128;
                if (next % 2 != 0) {}
                hasInput = 1;
            } else {
                hasInput = 0;
            }
            switch (hasInput) {
                case 1:
                    // The charset name comes from decryptChars. String.getBytes(String) can throw
                    // the checked UnsupportedEncodingException, which the outer catch passes on
                    // through sneakyThrow.
                    data = encoded.getBytes(decryptChars(new char[]{}).intern());
                    break;
                default:
                    break;
            }
            byte[] bytes = (byte[]) data;
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = table;
            char[] chars = new char[length];
            // Throws IndexOutOfBoundsException unless offset and length are non-negative and
            // offset + length fits within the table.
            System.arraycopy(source, offset, chars, 0, length);
            if (bytes != null) {
                int next = stateA + 77;
                stateB = next % 128;
                char[] decoded;
                char previous;
                int index;
                switch (next % 2 == 0 ? 1 : 0) {
                    case 0:
                        decoded = new char[length];
                        previous = '\0';
                        index = 0;
                        break;
                    default:
                        decoded = new char[length];
                        previous = '\0';
                        index = 0;
                        break;
                }
                // Also requires bytes to hold at least length entries.
                for (; index < length; index++) {
                    int step = stateC + 83;
                    stateD = step % 128;
                    stored: {
                        zeroBit: {
                            if (step % 2 == 0) {
                                if (bytes[index] != 0) {
                                    break zeroBit;
                                }
                            } else {
                                int inner = stateA + 49;
                                stateB = inner % 128;
                                switch (inner % 2 == 0 ? 1 : 0) {
                                    case 1:
                                        if (bytes[index] == 1) {
                                            break;
                                        }
                                        break zeroBit;
                                    default:
                                        if (bytes[index] == 1) {
                                            break;
                                        }
                                        break zeroBit;
                                }
                            }
                            int carry = stateC + 35;
                            stateD = carry % 128;
                            if (carry % 2 == 0) {
                                int carryParity = 2 % 2;
                            } else {
                                int carryParity = 2 % 2;
                            }
                            // Each decoded char is twice the table char, plus this extra 1 when
                            // the input byte selects it, minus the previous decoded char, and the
                            // cast keeps 16 bits. For table chars 10 then 15 with the extra 1 both
                            // times, this gives 2*10+1-0 = 21, then 2*15+1-21 = 10.
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                            break stored;
                        }
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }
                    // Each step depends on the one before it, so the chars must be decoded in
                    // order starting at index 0.
                    previous = decoded[index];
                }
                int after = stateB + 121;
                stateA = after % 128;
                if (after % 2 != 0) {
                    chars = decoded;
                    try {
                        // Deliberately dereferences null
                        ((MpsCardManager) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    chars = decoded;
                }
            }
            if (rotation > 0) {
                int next = stateC + 87;
                stateD = next % 128;
                switch (next % 2 == 0 ? 70 : 76) {
                    case 70:
                        {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 1, copy, 0, length);
                            System.arraycopy(copy, 1, chars, length - rotation, rotation);
                            System.arraycopy(copy, rotation, chars, 0, length >>> rotation);
                            int rotationParity = 2 % 2;
                            break;
                        }
                    default:
                        {
                            char[] copy = new char[length];
                            // Rotates left by rotation, which must not exceed length. With "abcde"
                            // and rotation 2, "ab" moves to the end and "cde" to the front, giving
                            // "cdeab".
                            System.arraycopy(chars, 0, copy, 0, length);
                            System.arraycopy(copy, 0, chars, length - rotation, rotation);
                            System.arraycopy(copy, rotation, chars, 0, length - rotation);
                            break;
                        }
                }
            }
            int reverseFlag;
            // A true reverse maps to case 0 below, which reverses the chars; false maps to the
            // default, which leaves them unchanged.
            if (reverse) {
                int next = stateA + 21;
                stateB = next % 128;
                if (next % 2 == 0) {}
                reverseFlag = 0;
            } else {
                reverseFlag = 1;
            }
            reversal: switch (reverseFlag) {
                case 0:
                    {
                        int next = stateC + 101;
                        stateD = next % 128;
                        if (next % 2 == 0) {}
                        char[] reversed = new char[length];
                        int index = 0;
                        while (true) {
                            switch (index < length ? 38 : 70) {
                                case 70:
                                    chars = reversed;
                                    break reversal;
                                default:
                                    {
                                        // Mirrors the array, so "abc" becomes "cba". The result
                                        // replaces chars only after every position is filled.
                                        reversed[index] = chars[length - index - 1];
                                        index++;
                                        int step = stateD + 7;
                                        stateC = step % 128;
                                        if (step % 2 != 0) {
                                            int inner = stateA + 57;
                                            stateB = inner % 128;
                                            if (inner % 2 == 0) {}
                                            int innerParity = 2 % 2;
                                        }
                                        continue;
                                    }
                            }
                        }
                    }
                default:
                    break;
            }
            if (shift > 0) {
                int index = 0;
                int next = stateD + 9;
                stateC = next % 128;
                if (next % 2 != 0) {}
                // stateC does not change inside this loop, so step has the same parity on every
                // pass and one path applies throughout.
                while (index < length) {
                    int current;
                    try {
                        current = stateC;
                    } catch (Exception e) {
                        error = e;
                        throw error;
                    }
                    int step = current + 121;
                    int reduced = step % 128;
                    try {
                        stateD = reduced;
                    } catch (Exception e) {
                        throw e;
                    }
                    if (step % 2 == 0) {
                        try {
                            int inner = stateB + 123;
                            stateA = inner % 128;
                            int innerParity = inner % 2;
                        } catch (Exception e) {
                            error = e;
                            throw error;
                        }
                        chars[index] %= params[4];
                        index += 92;
                        continue;
                    }
                    // Lowers the char by shift, so 'd' (100) with shift 3 becomes 'a' (97). The
                    // compound assignment narrows back to char, so values below the shift wrap
                    // around 65536.
                    chars[index] -= params[2];
                    index++;
                }
            }
            return new String(chars);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Expands the characters with the seed and drops the four leading key characters.
    private static String decryptChars(char[] encoded) {
        try {
            int parity = 2 % 2;
            int counter = stateB + 99;
            stateA = counter % 128;
            if (counter % 2 != 0) {}
            Exception error;
            failure: {
                long key;
                try {
                    key = seed;
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
                char[] chars;
                int index;
                Exception rethrown;
                try {
                    try {
                        // The decoded array must hold at least four chars. The result starts at
                        // index 4, and a shorter array makes the String constructor throw.
                        chars = StringCipher.decode(key, encoded);
                        index = 4;
                    } catch (Exception e) {
                        error = e;
                        break failure;
                    }
                } catch (Exception e) {
                    rethrown = e;
                    throw rethrown;
                }
                while (true) {
                    switch (index < chars.length ? 35 : 57) {
                        case 35:
                            // Only indexes 4 and up change, so chars[index % 4] always reads one
                            // of the untouched first four. The long product is XORed in, then
                            // narrowed to int and to char, keeping its low 16 bits; at index 5 the
                            // mask is chars[1] ^ seed.
                            chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ (index - 4) * seed);
                            index++;
                            continue;
                        default:
                            {
                                String result = new String(chars, 4, chars.length - 4);
                                int current;
                                try {
                                    current = stateB;
                                } catch (Exception e) {
                                    rethrown = e;
                                    throw rethrown;
                                }
                                int next = current + 109;
                                int reduced = next % 128;
                                try {
                                    stateA = reduced;
                                } catch (Exception e) {
                                    error = e;
                                    break;
                                }
                                if (next % 2 != 0) {}
                                return result;
                            }
                    }
                    break;
                }
            }
            // Reached after any of the caught failures above. error then holds that exception,
            // which the outer catch passes on.
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the seed used by decryptChars; the static block calls this before any decoding.
     */
    static void initKey() {
        seed = -8018116151371020627L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
