package com.sylatix.cardstore;

import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import java.util.HashMap;

import app.core.StringCipher;

public final class CardRecordUpdater implements DatabaseUpgrade {
    private static long longSeed;
    private static int indexCounter;
    private static int sizeCounter;
    private DeviceIdCipher cardSource;
    private com.sylatix.mpsdk.componentinterface.A1001101.A0010001 callback;
    private final com.sylatix.mpsdk.componentinterface.A0110100.A0010001 keyProvider;
    private HashMap<String, String> fieldNameMap;

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Holds a key's id, version, token and value.
    final class KeyRecord {
        private static long decodeSeed;
        private static int stateA;
        private static int stateB;
        private static int stateC;
        private static int stateD;
        private static char[] keyTable;
        private CardRecordUpdater outer = CardRecordUpdater.this;
        private String keyId;
        private int version;
        private String token;
        private String value;

        static {
            l1: {
                Exception failure;
                l2: {
                    try {
                        stateA = 0;
                    } catch (Exception caught) {
                        failure = caught;
                        break l2;
                    }
                    try {
                        try {
                            stateB = 1;
                        } catch (Exception caught) {
                            failure = caught;
                            break l2;
                        }
                    } catch (Exception caught) {
                        throw caught;
                    }
                    try {
                        initDecodeSeed();
                        stateC = 0;
                        stateD = 1;
                        keyTable = new char[]{};
                    } catch (Exception caught) {
                        failure = caught;
                        break l2;
                    }
                    int next = stateB + 29;
                    stateA = next % 128;
                    if (next % 2 != 0) {}
                    break l1;
                }
                throw CardRecordUpdater.rethrow(failure);
            }
        }

        public KeyRecord(String keyId, int version, String token, String value) {
            this.keyId = keyId;
            this.version = version;
            this.token = token;
            this.value = value;
        }

        public final String getKeyId() {
            try {
                int unused = 2 % 2;
                int next = stateA + 29;
                stateB = next % 128;
                switch (next % 2 == 0 ? 1 : 0) {
                    case 1:
                        break;
                    default: {
                        int unused2 = 2 % 2;
                        break;
                    }
                }
                int counter = stateB + 31;
                stateA = counter % 128;
                int branch;
                l2: {
                    l3: {
                        switch (counter % 2 != 0 ? 0 : 1) {
                            case 1: {
                                int span = stateD + 57;
                                stateC = span % 128;
                                if (span % 2 != 0) {
                                    break;
                                }
                                break l3;
                            }
                            default: {
                                int span = stateD % 98;
                                stateC = span - 12649;
                                if (span >>> 2 != 0) {
                                    break;
                                }
                                break l3;
                            }
                        }
                        int unused3 = 2 % 2;
                        int step = stateB + 25;
                        stateA = step % 128;
                        if (step % 2 != 0) {}
                        branch = 1;
                        break l2;
                    }
                    branch = 0;
                }
                String result;
                switch (branch) {
                    case 1:
                        result = keyId;
                        int unused4 = 2 % 2;
                        break;
                    default:
                        result = keyId;
                        break;
                }
                int shift;
                int wrapped;
                Exception failure;
                try {
                    shift = stateC + 31;
                    wrapped = shift % 128;
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                try {
                    try {
                        stateD = wrapped;
                        int parity = shift % 2;
                        return result;
                    } catch (Exception caught) {
                        failure = caught;
                    }
                } catch (Exception caught) {
                    throw caught;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public final int getVersion() {
            int unused = 2 % 2;
            int next = stateD + 27;
            stateC = next % 128;
            int branch;
            if (next % 2 != 0) {
                int next2 = stateA + 29;
                stateB = next2 % 128;
                if (next2 % 2 == 0) {}
                branch = 0;
                int unused2 = 2 % 2;
            } else {
                int next2 = stateB + 115;
                stateA = next2 % 128;
                switch (next2 % 2 != 0 ? 1 : 0) {
                    case 1:
                        branch = 0;
                        break;
                    default:
                        branch = 1;
                        break;
                }
                int unused3 = 2 % 2;
            }
            int result;
            switch (branch) {
                case 1:
                    result = version;
                    int unused4 = 2 % 2;
                    break;
                default:
                    result = version;
                    int unused5 = 2 % 2;
                    break;
            }
            int tail = stateC + 55;
            stateD = tail % 128;
            if (tail % 2 == 0) {}
            return result;
        }

        public final int getStatus() {
            try {
                int unused = 2 % 2;
                int next = stateC + 47;
                stateD = next % 128;
                if (next % 2 == 0) {}
                String key;
                int caseIndex;
                int hash;
                Exception failure;
                try {
                    key = token;
                    caseIndex = -1;
                    hash = key.hashCode();
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                l1: switch (hash) {
                    case -1112595839:
                        if (key.equals(transformString(decodeChars(new char[]{}).intern(), new int[]{}, false).intern())) {
                            caseIndex = 2;
                        }
                        break;
                    case -808134257:
                        if (key.equals(transformString(decodeChars(new char[]{}).intern(), new int[]{}, true).intern())) {
                            caseIndex = 4;
                            int next2 = stateC + 93;
                            stateD = next2 % 128;
                            int branch;
                            if (next2 % 2 == 0) {
                                int next3 = stateB + 3;
                                stateA = next3 % 128;
                                switch (next3 % 2 != 0 ? 1 : 0) {
                                    case 0:
                                        branch = 93;
                                        break;
                                    default:
                                        branch = 101;
                                        break;
                                }
                            } else {
                                branch = 74;
                            }
                            switch (branch) {
                                default:
                                    break;
                            }
                        }
                        break;
                    case 109840165: {
                        int target;
                        Exception failure2;
                        l4: {
                            if (key.equals(transformString(decodeChars(new char[]{}).intern(), new int[]{}, true).intern())) {
                                int next2;
                                int next3;
                                try {
                                    next2 = stateA + 81;
                                    next3 = next2 % 128;
                                } catch (Exception caught) {
                                    failure2 = caught;
                                    throw failure2;
                                }
                                try {
                                    try {
                                        stateB = next3;
                                        int parity = next2 % 2;
                                        target = 38;
                                        break l4;
                                    } catch (Exception caught) {
                                        failure2 = caught;
                                    }
                                } catch (Exception caught) {
                                    failure = caught;
                                    throw failure;
                                }
                                throw failure2;
                            }
                            target = 91;
                        }
                        switch (target) {
                            case 91:
                                break;
                            default:
                                caseIndex = 3;
                                break;
                        }
                        break;
                    }
                    case 433141802:
                        if (key.equals(transformString(decodeChars(new char[]{}).intern(), new int[]{}, true).intern())) {
                            caseIndex = 0;
                            int next2 = stateB + 37;
                            stateA = next2 % 128;
                            switch (next2 % 2 != 0 ? 1 : 0) {
                                case 0: {
                                    int next3 = stateC + 3;
                                    stateD = next3 % 128;
                                    if (next3 % 2 == 0) {
                                        break;
                                    }
                                    break l1;
                                }
                                default: {
                                    int next3 = stateC % 117;
                                    stateD = next3 + 19178;
                                    if (next3 - 3 == 0) {
                                        break;
                                    }
                                    break l1;
                                }
                            }
                            int unused2 = 2 % 2;
                        }
                        break;
                    case 2120324724:
                        if (key.equals(transformString(decodeChars(new char[]{}).intern(), new int[]{}, true).intern())) {
                            int next2 = stateB + 9;
                            stateA = next2 % 128;
                            if (next2 % 2 != 0) {}
                            caseIndex = 1;
                        }
                        break;
                    default:
                        break;
                }
                switch (caseIndex) {
                    case 0: {
                        int value1 = SingleUseKeyStatus.A1111000.A0111011.A1110011();
                        int next2 = stateA + 123;
                        stateB = next2 % 128;
                        if (next2 % 2 == 0) {}
                        int next3 = stateD + 19;
                        stateC = next3 % 128;
                        int branch;
                        if (next3 % 2 != 0) {
                            int next4 = stateB + 85;
                            stateA = next4 % 128;
                            if (next4 % 2 != 0) {}
                            branch = 0;
                        } else {
                            int next4 = 2 % 2;
                            branch = 1;
                        }
                        switch (branch) {
                            case 1:
                                return value1;
                            default:
                                try {
                                    ((KeyRecord) null).superHashCode();
                                    return value1;
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                        }
                    }
                    case 1:
                        return SingleUseKeyStatus.A1111000.A0111100.A1110011();
                    case 2:
                        return SingleUseKeyStatus.A1111000.A1110011.A1110011();
                    case 3:
                        return SingleUseKeyStatus.A1111000.A1001011.A1110011();
                    case 4:
                        return SingleUseKeyStatus.A1111000.A0000010.A1110011();
                    default:
                        return SingleUseKeyStatus.A1111000.A0111011.A1110011();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public final String getValue() {
            int unused = 2 % 2;
            int stateBValue;
            try {
                stateBValue = stateB;
            } catch (Exception failure) {
                throw failure;
            }
            int next = stateBValue + 59;
            int wrapped = next % 128;
            try {
                stateA = wrapped;
                int parity = next % 2;
            } catch (Exception failure) {
                throw failure;
            }
            int unused2 = 2 % 2;
            int next2 = stateB + 3;
            stateA = next2 % 128;
            if (next2 % 2 != 0) {}
            int next3 = stateC + 37;
            stateD = next3 % 128;
            if (next3 % 2 == 0) {}
            String result = value;
            int next4 = stateB + 111;
            stateA = next4 % 128;
            switch (next4 % 2 != 0 ? 89 : 22) {
                case 22: {
                    int next5 = stateC + 51;
                    stateD = next5 % 128;
                    if (next5 % 2 == 0) {}
                    break;
                }
                default:
                    stateD = stateC % 11 << 22;
                    break;
            }
            return result;
        }

        // Rebuilds a string from the key table using the given offset, length, shift and rotation.
        private static String transformString(String input, int[] params, boolean reverse) throws java.io.UnsupportedEncodingException {
            Object source = input;
            int unused = 2 % 2;
            Exception failure;
            l1: {
                try {
                    int next = stateD + 23;
                    stateC = next % 128;
                    int parity = next % 2;
                } catch (Exception caught) {
                    failure = caught;
                    break l1;
                }
                if (input != null) {
                    int next = stateB + 85;
                    stateA = next % 128;
                    switch (next % 2 != 0 ? 88 : 71) {
                        case 71:
                            source = input.getBytes(decodeChars(new char[]{}).intern());
                            break;
                        default:
                            source = input.getBytes(decodeChars(new char[]{}).intern());
                            try {
                                int length = ((Object[]) null).length;
                                break;
                            } catch (Throwable caught) {
                                throw caught;
                            }
                    }
                }
                byte[] bytes = (byte[]) source;
                int offset = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotate = params[3];
                char[] table = keyTable;
                char[] result = new char[length];
                System.arraycopy(table, offset, result, 0, length);
                if (bytes != null) {
                    int next = stateD + 5;
                    stateC = next % 128;
                    if (next % 2 != 0) {}
                    char[] temp = new char[length];
                    char prev = '\u0000';
                    int idx = 0;
                    while (true) {
                        int branch;
                        if (idx < length) {
                            int next2 = stateA + 39;
                            stateB = next2 % 128;
                            branch = next2 % 2 == 0 ? 37 : 81;
                        } else {
                            branch = 17;
                        }
                        switch (branch) {
                            case 81:
                                if (bytes[idx] == 1) {
                                    int next3 = stateD + 71;
                                    stateC = next3 % 128;
                                    if (next3 % 2 != 0) {}
                                    temp[idx] = (char) ((result[idx] << 1) + 1 - prev);
                                } else {
                                    temp[idx] = (char) ((result[idx] << 1) - prev);
                                }
                                prev = temp[idx];
                                idx++;
                                continue;
                            default:
                                result = temp;
                                break;
                        }
                        break;
                    }
                }
                if (rotate > 0) {
                    int next = stateC + 5;
                    stateD = next % 128;
                    if (next % 2 == 0) {}
                    char[] temp = new char[length];
                    System.arraycopy(result, 0, temp, 0, length);
                    System.arraycopy(temp, 0, result, length - rotate, rotate);
                    System.arraycopy(temp, rotate, result, 0, length - rotate);
                }
                if (reverse) {
                    char[] temp = new char[length];
                    int idx = 0;
                    int unused2 = 2 % 2;
                    while (true) {
                        int branch;
                        if (idx < length) {
                            int next = stateB + 107;
                            stateA = next % 128;
                            switch (next % 2 != 0 ? 0 : 1) {
                                case 1: {
                                    int unused3 = 2 % 2;
                                    break;
                                }
                                default:
                                    break;
                            }
                            branch = 1;
                        } else {
                            branch = 0;
                        }
                        switch (branch) {
                            case 1: {
                                temp[idx] = result[length - idx - 1];
                                idx++;
                                int unused3 = 2 % 2;
                                continue;
                            }
                            default: {
                                result = temp;
                                int unused4 = 2 % 2;
                                break;
                            }
                        }
                        break;
                    }
                }
                if (subtract > 0) {
                    int idx = 0;
                    l8: while (true) {
                        int branch;
                        if (idx < length) {
                            int next = stateA + 67;
                            stateB = next % 128;
                            if (next % 2 == 0) {}
                            branch = 17;
                        } else {
                            branch = 78;
                        }
                        switch (branch) {
                            case 17: {
                                int next;
                                int next2;
                                try {
                                    next = stateD + 43;
                                    next2 = next % 128;
                                } catch (Exception caught) {
                                    failure = caught;
                                    break;
                                }
                                try {
                                    try {
                                        stateC = next2;
                                    } catch (Exception caught) {
                                        failure = caught;
                                        break;
                                    }
                                } catch (Exception caught) {
                                    throw caught;
                                }
                                int parity;
                                try {
                                    parity = next % 2;
                                } catch (Exception caught) {
                                    failure = caught;
                                    break;
                                }
                                int branch2;
                                if (parity != 0) {
                                    int next3 = stateB + 35;
                                    stateA = next3 % 128;
                                    switch (next3 % 2 != 0 ? 93 : 18) {
                                        case 18:
                                            branch2 = 26;
                                            break;
                                        default:
                                            branch2 = 28;
                                            break;
                                    }
                                } else {
                                    branch2 = 27;
                                }
                                switch (branch2) {
                                    case 26:
                                        result[idx] += params[5];
                                        idx += 109;
                                        continue;
                                    default:
                                        result[idx] -= params[2];
                                        idx++;
                                        continue;
                                }
                            }
                            default:
                                break l8;
                        }
                        break l1;
                    }
                }
                return new String(result);
            }
            throw CardRecordUpdater.rethrow(failure);
        }

        // Decodes an encoded character array with the seed, skipping its four-character header.
        private static String decodeChars(char[] input) {
            int unused = 2 % 2;
            int next = stateA + 31;
            stateB = next % 128;
            if (next % 2 == 0) {}
            char[] decoded;
            try {
                decoded = StringCipher.transform(decodeSeed, input);
            } catch (Exception failure) {
                throw failure;
            }
            int index = 4;
            int unused2 = 2 % 2;
            while (true) {
                switch (index < decoded.length ? 22 : 98) {
                    case 22: {
                        long mixed = (long) (decoded[index] ^ decoded[index % 4]);
                        long offset = (long) (index - 4);
                        long seed;
                        try {
                            seed = decodeSeed;
                        } catch (Exception failure) {
                            throw failure;
                        }
                        decoded[index] = (char) (int) (mixed ^ offset * seed);
                        index++;
                        continue;
                    }
                    default: {
                        String result = new String(decoded, 4, decoded.length - 4);
                        int next2 = stateA + 7;
                        stateB = next2 % 128;
                        if (next2 % 2 == 0) {}
                        return result;
                    }
                }
            }
        }

        static void initDecodeSeed() {
            decodeSeed = 2563538617367444979L;
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
