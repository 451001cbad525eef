package app.core;

import android.util.Base64;

import java.lang.reflect.Array;
import java.security.SecureRandom;
import java.util.Arrays;

import tw.com.galvonex.guardians.RetrieveKeyException;

class KeyBlob extends CipherBridge {

    private static int seed = 105;
    private static int state = 1;
    private static long mask = -4750956583469433626L;
    private static int phase = 0;
    private final String EMPTY = decodeChars2(new char[]{}).intern();
    byte[] keyBytes;
    String encoded;
    StringBuffer buffer;

    private static String decodeChars2(char[] data) {
        char[] decoded = StringCipher.decrypt(mask, data);
        int index = 4;
        int counter = phase + 87;
        state = counter % 128;
        while (index < decoded.length) {
            int next = state + 5;
            phase = next % 128;
            long value = decoded[index] ^ decoded[index % 4];
            long offset = index - 4;
            decoded[index] = (char) (int) (value ^ offset * mask);
            index++;
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    KeyBlob(StringBuffer buffer, int mode) {
        if (mode == Mode.FIRST) {
            int stage = Stage.THREE;
            if (keyBytes == null) {
                SecureRandom random = new SecureRandom();
                int[] ordinals = KeyBlobMap.ORDINALS;
                int counter = phase + 126 - 1;
                state = counter % 128;
                int slot = counter % 2 == 0 ? ordinals[stage + 1 - 1] : ordinals[~stage + ((stage & ~0) << 1)];
                switch (slot) {
                    case 1:
                        keyBytes = new byte[48];
                        break;
                    case 2:
                        keyBytes = new byte[40];
                        break;
                    case 3:
                        keyBytes = new byte[32];
                        break;
                    default:
                        break;
                }
                random.nextBytes(keyBytes);
                (new Object[1])[0] = keyBytes.length * 8;
            }
            this.buffer = buffer;
            int current = phase;
            int next = (current ^ 9) + ((current & 9) << 1);
            state = next % 128;
            if (next % 2 == 0) {
                // always throws NullPointerException
                ((KeyBlob) null).superHashCode();
            }
            return;
        }
        switch (mode == Mode.SECOND ? 0 : 1) {
            case 1:
                return;
            default: {
                int current = state;
                int next = (current & 1) + (current | 1);
                phase = next % 128;
                break;
            }
        }
        byte[] blobData = Base64.decode(buffer.toString(), 11);
        int counter = phase + 49;
        state = counter % 128;
        byte[] unwrapped = Arrays.copyOfRange(blobData, 256, blobData.length);
        int current = phase;
        int mixed = (current ^ 0x4b) + ((current & 0x4b) << 1);
        state = mixed % 128;
        encoded = Base64.encodeToString(unwrapped, 11);
        Object[] args = new Object[1];
        String value = encoded;
        int step = phase + 103;
        state = step % 128;
        args[0] = value;
        byte[] keyMaterial = step % 2 == 0 ? Arrays.copyOf(blobData, 24963) : Arrays.copyOf(blobData, 256);
        int before = phase + 61;
        state = before % 128;
        try {
            // deriveKey throws RetrieveKeyException without declaring it
            if (false) {
                throw (RetrieveKeyException) null;
            }
            keyBytes = deriveKey(keyMaterial);
            int after = phase + 61;
            state = after % 128;
        } catch (RetrieveKeyException e) {
            e.printStackTrace();
        }
        Object[] sizeArgs = new Object[1];
        int bits = keyBytes.length * 8;
        int latest = state;
        int sum = (latest & 0x7b) + (latest | 0x7b);
        phase = sum % 128;
        sizeArgs[0] = bits;
        if (sum % 2 != 0) {
            // always throws NullPointerException
            int nullLength = ((Object[]) null).length;
        }
    }

    // Runs the instruction stream on the stack machine; thrown exceptions are routed to handler positions.
    static byte[] unwrapKey(byte[] bytes) {
        try {
            StackMachine14 engine = new StackMachine14(bytes);
            int[] opcodes = {};
            int _pc = 0;
            for (; ; ) {
                try {
                    switch (engine.execute(opcodes[_pc++])) {
                        case -17:
                            _pc = 28;
                            continue;
                        case -16: {
                            engine.execute(21);
                            if (engine.result == 0) {
                                _pc = 38;
                            }
                            continue;
                        }
                        case -15: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            phase = engine.result;
                            continue;
                        }
                        case -14: {
                            engine.operand = state;
                            engine.execute(15);
                            continue;
                        }
                        case -13:
                            _pc = 21;
                            continue;
                        case -12: {
                            engine.execute(1);
                            throw (Throwable) engine.object;
                        }
                        case -11:
                            _pc = 5;
                            continue;
                        case -10: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            engine.input = CipherBridge.decryptBytes((byte[]) engine.object);
                            engine.execute(5);
                            continue;
                        }
                        case -9: {
                            engine.execute(1);
                            return (byte[]) engine.object;
                        }
                        case -8: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            Object target = engine.object;
                            try {
                                Class.forName(decryptAlignedName((byte) NO_BYTES[113], (short) 158, (byte) NO_BYTES[191]))
                                        .getMethod(decryptAlignedName((byte) NO_BYTES[78], (short) 270, (byte) NO_BYTES[26]), null)
                                        .invoke(target, null);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        case -7:
                            _pc = 24;
                            continue;
                        case -6:
                            _pc = 29;
                            continue;
                        case -5: {
                            engine.execute(32);
                            if (engine.result == 0) {
                                _pc = 17;
                            }
                            continue;
                        }
                        case -4: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            state = engine.result;
                            continue;
                        }
                        case -3: {
                            engine.operand = phase;
                            engine.execute(15);
                            continue;
                        }
                        case -2:
                            _pc = 30;
                            continue;
                        case -1:
                            _pc = 1;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable _ex) {
                    if (Class.forName(decryptAlignedName((byte) NO_BYTES[113], (short) 158, (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 5 && _pc <= 6) {
                        _pc = 26;
                    } else if (_ex instanceof RuntimeException && _pc >= 13 && _pc <= 14) {
                        _pc = 27;
                    } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[25], (short) 540, (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 21 && _pc <= 24) {
                        _pc = 18;
                    } else {
                        byte lead = (byte) NO_BYTES[191];
                        if (Class.forName(decryptAlignedName(lead, (short) (lead | 0xc0), (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 21 && _pc <= 24) {
                            _pc = 18;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) (seed + 4), (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 21 && _pc <= 24) {
                            _pc = 18;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[113], (short) 219, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 21 && _pc <= 24) {
                            _pc = 18;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[40], (short) 315, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 21 && _pc <= 24) {
                            _pc = 18;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[39], (short) 385, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 21 && _pc <= 24) {
                            _pc = 18;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[26], (short) NO_BYTES[161], (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 21 && _pc <= 24) {
                            _pc = 18;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[99], (short) 140, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 21 && _pc <= 24) {
                            _pc = 18;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) 256, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 21 && _pc <= 24) {
                            _pc = 18;
                        } else if (_ex instanceof ArrayStoreException && _pc >= 30 && _pc <= 31) {
                            _pc = 27;
                        } else {
                            if (!Class.forName(decryptAlignedName((byte) NO_BYTES[113], (short) 158, (byte) NO_BYTES[191])).isInstance(_ex)
                                    || _pc < 34 || _pc > 39) {
                                throw _ex;
                            }
                            _pc = 26;
                        }
                    }
                    engine.input = _ex;
                    engine.execute(38);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static byte[] unwrapBuffer(StringBuffer buffer) {
        try {
            StackMachine14 engine = new StackMachine14(buffer);
            int[] opcodes = {};
            int _pc = 0;
            for (; ; ) {
                try {
                    switch (engine.execute(opcodes[_pc++])) {
                        case -25: {
                            engine.execute(13);
                            switch (engine.result) {
                                case 36:
                                    _pc = 68;
                                    continue;
                                case 86:
                                    _pc = 31;
                                    continue;
                                default:
                                    _pc = 68;
                                    continue;
                            }
                        }
                        case -24:
                            _pc = 19;
                            continue;
                        case -23:
                            _pc = 39;
                            continue;
                        case -22: {
                            engine.execute(21);
                            if (engine.result == 0) {
                                _pc = 66;
                            }
                            continue;
                        }
                        case -21:
                            _pc = 9;
                            continue;
                        case -20:
                            _pc = 2;
                            continue;
                        case -19: {
                            engine.execute(21);
                            if (engine.result == 0) {
                                _pc = 54;
                            }
                            continue;
                        }
                        case -18: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            phase = engine.result;
                            continue;
                        }
                        case -17: {
                            engine.operand = state;
                            engine.execute(15);
                            continue;
                        }
                        case -16: {
                            engine.execute(1);
                            return (byte[]) engine.object;
                        }
                        case -15: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            Object target = engine.object;
                            try {
                                Class.forName(decryptAlignedName((byte) NO_BYTES[278], (short) NO_BYTES[28], (byte) NO_BYTES[191]))
                                        .getMethod(decryptAlignedName((byte) NO_BYTES[78], (short) 270, (byte) NO_BYTES[26]), null)
                                        .invoke(target, null);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        case -14:
                            _pc = 70;
                            continue;
                        case -13: {
                            engine.operand = 2;
                            engine.execute(3);
                            engine.execute(8);
                            Object target = engine.object;
                            engine.execute(8);
                            Object argument = engine.object;
                            Object value;
                            try {
                                Object[] args = {argument};
                                value = Class.forName(decryptAlignedName((byte) NO_BYTES[161], (short) 330, (byte) NO_BYTES[191]))
                                        .getMethod(decryptAlignedName((byte) -NO_BYTES[22], (short) 476, (byte) NO_BYTES[55]),
                                                Class.forName(decryptAlignedName((byte) NO_BYTES[161], (short) 330, (byte) NO_BYTES[191])))
                                        .invoke(target, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            engine.input = value;
                            engine.execute(5);
                            continue;
                        }
                        case -12: {
                            engine.input = new char[]{};
                            engine.execute(5);
                            continue;
                        }
                        case -11:
                            _pc = 67;
                            continue;
                        case -10:
                            _pc = 55;
                            continue;
                        case -9: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            Object target = engine.object;
                            Object value;
                            try {
                                value = Class.forName(decryptAlignedName((byte) NO_BYTES[161], (short) 330, (byte) NO_BYTES[191]))
                                        .getMethod(decryptAlignedName((byte) (NO_BYTES[281] - 1), (short) 275, (byte) NO_BYTES[57]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            engine.input = value;
                            engine.execute(5);
                            continue;
                        }
                        case -8: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            engine.input = decodeChars2((char[]) engine.object);
                            engine.execute(5);
                            continue;
                        }
                        case -7: {
                            engine.input = new char[]{};
                            engine.execute(5);
                            continue;
                        }
                        case -6: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            Object target = engine.object;
                            Object value;
                            try {
                                byte lead = (byte) NO_BYTES[17];
                                value = Class.forName(decryptAlignedName(lead, (short) (lead | 0x145), (byte) NO_BYTES[191]))
                                        .getMethod(decryptAlignedName((byte) -NO_BYTES[22], (short) NO_BYTES[114], (byte) NO_BYTES[130]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            engine.input = value;
                            engine.execute(5);
                            continue;
                        }
                        case -5:
                            _pc = 41;
                            continue;
                        case -4: {
                            engine.execute(13);
                            switch (engine.result) {
                                case 0:
                                    _pc = 12;
                                    continue;
                                case 1:
                                    _pc = 21;
                                    continue;
                                default:
                                    _pc = 12;
                                    continue;
                            }
                        }
                        case -3:
                            _pc = 5;
                            continue;
                        case -2: {
                            engine.execute(1);
                            throw (Throwable) engine.object;
                        }
                        case -1:
                            _pc = 6;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable _ex) {
                    if (Class.forName(decryptAlignedName((byte) NO_BYTES[278], (short) NO_BYTES[28], (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 12 && _pc <= 18) {
                        _pc = 36;
                    } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[278], (short) NO_BYTES[28], (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 21 && _pc <= 31) {
                        _pc = 36;
                    } else if (_pc >= 26 && _pc <= 31) {
                        _pc = 4;
                    } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[278], (short) NO_BYTES[28], (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 31 && _pc <= 36) {
                        _pc = 36;
                    } else if (_pc >= 32 && _pc <= 36) {
                        _pc = 11;
                    } else if (_ex instanceof UnsupportedOperationException && _pc >= 55 && _pc <= 56) {
                        _pc = 1;
                    } else if (_ex instanceof NumberFormatException && _pc >= 62 && _pc <= 63) {
                        _pc = 1;
                    } else {
                        if (!Class.forName(decryptAlignedName((byte) NO_BYTES[278], (short) NO_BYTES[28], (byte) NO_BYTES[191])).isInstance(_ex)
                                || _pc < 68 || _pc > 70) {
                            throw _ex;
                        }
                        _pc = 36;
                    }
                    engine.input = _ex;
                    engine.execute(38);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a name from the NO_BYTES table.
    private static String decryptAlignedName(short adjust, short offset, byte key) {
        int paddingEnd = 569 - offset;
        byte[] table = NO_BYTES;
        int length = 48 - adjust;
        int checksum = key + 97;
        int index = 0;
        byte[] payload = new byte[length];
        if (table == null) {
            checksum = checksum + paddingEnd - 2;
            paddingEnd++;
        }
        while (true) {
            payload[index++] = (byte) checksum;
            if (index == length) {
                return new String(payload, 0);
            }
            checksum = checksum + table[paddingEnd] - 2;
            paddingEnd++;
        }
    }

    private static final byte[] NO_BYTES = {};

    static byte[] mixKeys(byte[] first, byte[] second, byte[] third) {
        try {
            StackMachine14 engine = new StackMachine14(first, second, third);
            int[] opcodes = {};
            int _pc = 0;
            for (; ; ) {
                try {
                    switch (engine.execute(opcodes[_pc++])) {
                        case -17:
                            _pc = 16;
                            continue;
                        case -16: {
                            engine.operand = 3;
                            engine.execute(3);
                            engine.execute(8);
                            byte[] firstKey = (byte[]) engine.object;
                            engine.execute(8);
                            byte[] secondKey = (byte[]) engine.object;
                            engine.execute(8);
                            engine.input = CipherBridge.encryptWithKeys(firstKey, secondKey, (byte[]) engine.object);
                            engine.execute(5);
                            continue;
                        }
                        case -15: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            Object target = engine.object;
                            try {
                                Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) 422, (byte) NO_BYTES[191]))
                                        .getMethod(decryptAlignedName((byte) NO_BYTES[78], (short) 270, (byte) NO_BYTES[26]), null)
                                        .invoke(target, null);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        case -14:
                            _pc = 3;
                            continue;
                        case -13:
                            _pc = 2;
                            continue;
                        case -12: {
                            engine.execute(21);
                            if (engine.result == 0) {
                                _pc = 28;
                            }
                            continue;
                        }
                        case -11: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            phase = engine.result;
                            continue;
                        }
                        case -10: {
                            engine.operand = state;
                            engine.execute(15);
                            continue;
                        }
                        case -9: {
                            engine.execute(1);
                            throw (Throwable) engine.object;
                        }
                        case -8: {
                            engine.execute(1);
                            return (byte[]) engine.object;
                        }
                        case -7:
                            _pc = 1;
                            continue;
                        case -6: {
                            engine.execute(32);
                            if (engine.result == 0) {
                                _pc = 12;
                            }
                            continue;
                        }
                        case -5: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            state = engine.result;
                            continue;
                        }
                        case -4: {
                            engine.operand = phase;
                            engine.execute(15);
                            continue;
                        }
                        case -3:
                            _pc = 13;
                            continue;
                        case -2:
                            _pc = 38;
                            continue;
                        case -1:
                            _pc = 29;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable _ex) {
                    if (_ex instanceof ArrayStoreException && _pc >= 3 && _pc <= 4) {
                        _pc = 15;
                    } else if (_ex instanceof IndexOutOfBoundsException && _pc >= 7 && _pc <= 13) {
                        _pc = 15;
                    } else if (_ex instanceof IllegalArgumentException && _pc >= 16 && _pc <= 17) {
                        _pc = 37;
                    } else if (_ex instanceof UnsupportedOperationException && _pc >= 24 && _pc <= 25) {
                        _pc = 15;
                    } else {
                        byte lead = (byte) NO_BYTES[28];
                        if (Class.forName(decryptAlignedName(lead, (short) (lead | 0x1d5), (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 38 && _pc <= 42) {
                            _pc = 34;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) (seed + 4), (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 38 && _pc <= 42) {
                            _pc = 34;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[39], (short) 385, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 38 && _pc <= 42) {
                            _pc = 34;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[26], (short) NO_BYTES[161], (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 38 && _pc <= 42) {
                            _pc = 34;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[99], (short) 140, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 38 && _pc <= 42) {
                            _pc = 34;
                        } else {
                            if (!Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) 256, (byte) NO_BYTES[191])).isInstance(_ex)
                                    || _pc < 38 || _pc > 42) {
                                throw _ex;
                            }
                            _pc = 34;
                        }
                    }
                    engine.input = _ex;
                    engine.execute(38);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String mixKeyString(byte[] key, byte[] nonce, String text) {
        try {
            StackMachine14 engine = new StackMachine14(key, nonce, text);
            int[] opcodes = {};
            int _pc = 0;
            for (; ; ) {
                try {
                    switch (engine.execute(opcodes[_pc++])) {
                        case -15: {
                            engine.execute(1);
                            return (String) engine.object;
                        }
                        case -14: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            Object target = engine.object;
                            try {
                                Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) 422, (byte) NO_BYTES[191]))
                                        .getMethod(decryptAlignedName((byte) NO_BYTES[78], (short) 270, (byte) NO_BYTES[26]), null)
                                        .invoke(target, null);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        case -13:
                            _pc = 13;
                            continue;
                        case -12:
                            _pc = 1;
                            continue;
                        case -11: {
                            engine.execute(21);
                            if (engine.result == 0) {
                                _pc = 33;
                            }
                            continue;
                        }
                        case -10: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            phase = engine.result;
                            continue;
                        }
                        case -9: {
                            engine.operand = state;
                            engine.execute(15);
                            continue;
                        }
                        case -8: {
                            engine.execute(1);
                            throw (Throwable) engine.object;
                        }
                        case -7: {
                            engine.execute(13);
                            switch (engine.result) {
                                case 2:
                                    _pc = 18;
                                    continue;
                                case 49:
                                    _pc = 7;
                                    continue;
                                default:
                                    _pc = 18;
                                    continue;
                            }
                        }
                        case -6:
                            _pc = 37;
                            continue;
                        case -5: {
                            engine.operand = 3;
                            engine.execute(3);
                            engine.execute(8);
                            byte[] firstKey = (byte[]) engine.object;
                            engine.execute(8);
                            byte[] secondKey = (byte[]) engine.object;
                            engine.execute(8);
                            engine.input = CipherBridge.decryptWithKeys(firstKey, secondKey, (byte[]) engine.object);
                            engine.execute(5);
                            continue;
                        }
                        case -4: {
                            engine.operand = 2;
                            engine.execute(3);
                            engine.execute(8);
                            Object data = engine.object;
                            engine.execute(4);
                            int flags = engine.result;
                            Object value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = flags;
                                args[0] = data;
                                Class<?> owner = Class.forName(decryptAlignedName((byte) NO_BYTES[113], (short) -NO_BYTES[3], (byte) NO_BYTES[28]));
                                byte lead = (byte) (NO_BYTES[281] - 1);
                                value = owner.getMethod(decryptAlignedName(lead, (short) (lead | 0x1d4), (byte) NO_BYTES[20]),
                                                Class.forName(decryptAlignedName((byte) NO_BYTES[161], (short) 330, (byte) NO_BYTES[191])), int.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            engine.input = value;
                            engine.execute(5);
                            continue;
                        }
                        case -3:
                            _pc = 24;
                            continue;
                        case -2:
                            _pc = 15;
                            continue;
                        case -1:
                            _pc = 3;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable _ex) {
                    byte lead = (byte) NO_BYTES[28];
                    if (Class.forName(decryptAlignedName(lead, (short) (lead | 0x1d5), (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 7 && _pc <= 13) {
                        _pc = 34;
                    } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) (seed + 4), (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 7 && _pc <= 13) {
                        _pc = 34;
                    } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[39], (short) 385, (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 7 && _pc <= 13) {
                        _pc = 34;
                    } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[26], (short) NO_BYTES[161], (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 7 && _pc <= 13) {
                        _pc = 34;
                    } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[99], (short) 140, (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 7 && _pc <= 13) {
                        _pc = 34;
                    } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) 256, (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 7 && _pc <= 13) {
                        _pc = 34;
                    } else {
                        byte secondLead = (byte) NO_BYTES[28];
                        if (Class.forName(decryptAlignedName(secondLead, (short) (secondLead | 0x1d5), (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 18 && _pc <= 24) {
                            _pc = 34;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) (seed + 4), (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 18 && _pc <= 24) {
                            _pc = 34;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[39], (short) 385, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 18 && _pc <= 24) {
                            _pc = 34;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[26], (short) NO_BYTES[161], (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 18 && _pc <= 24) {
                            _pc = 34;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[99], (short) 140, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 18 && _pc <= 24) {
                            _pc = 34;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) 256, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 18 && _pc <= 24) {
                            _pc = 34;
                        } else if (_ex instanceof IndexOutOfBoundsException && _pc >= 24 && _pc <= 34) {
                            _pc = 17;
                        } else {
                            if (!(_ex instanceof IndexOutOfBoundsException) || _pc < 29 || _pc > 30) {
                                throw _ex;
                            }
                            _pc = 17;
                        }
                    }
                    engine.input = _ex;
                    engine.execute(38);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static byte[] deriveKey(byte[] bytes) {
        try {
            StackMachine14 engine = new StackMachine14(bytes);
            int[] opcodes = {};
            int _pc = 0;
            for (; ; ) {
                try {
                    switch (engine.execute(opcodes[_pc++])) {
                        case -22: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            engine.operand = ((KeyBlob) engine.object).superHashCode();
                            engine.execute(15);
                            continue;
                        }
                        case -21:
                            _pc = 35;
                            continue;
                        case -20: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            engine.input = CipherBridge.convertBytes((byte[]) engine.object);
                            engine.execute(5);
                            continue;
                        }
                        case -19:
                            _pc = 5;
                            continue;
                        case -18:
                            _pc = 66;
                            continue;
                        case -17: {
                            engine.execute(21);
                            if (engine.result == 0) {
                                _pc = 49;
                            }
                            continue;
                        }
                        case -16: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            phase = engine.result;
                            continue;
                        }
                        case -15: {
                            engine.operand = state;
                            engine.execute(15);
                            continue;
                        }
                        case -14:
                            _pc = 7;
                            continue;
                        case -13:
                            _pc = 11;
                            continue;
                        case -12: {
                            engine.execute(32);
                            if (engine.result == 0) {
                                _pc = 34;
                            }
                            continue;
                        }
                        case -11: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            state = engine.result;
                            continue;
                        }
                        case -10: {
                            engine.operand = phase;
                            engine.execute(15);
                            continue;
                        }
                        case -9:
                            _pc = 22;
                            continue;
                        case -8: {
                            engine.execute(13);
                            switch (engine.result) {
                                case 0:
                                    _pc = 50;
                                    continue;
                                case 1:
                                    _pc = 63;
                                    continue;
                                default:
                                    _pc = 50;
                                    continue;
                            }
                        }
                        case -7: {
                            engine.execute(13);
                            switch (engine.result) {
                                case 62:
                                    _pc = 13;
                                    continue;
                                case 71:
                                    _pc = 57;
                                    continue;
                                default:
                                    _pc = 57;
                                    continue;
                            }
                        }
                        case -6:
                            _pc = 10;
                            continue;
                        case -5:
                            _pc = 9;
                            continue;
                        case -4: {
                            engine.execute(1);
                            return (byte[]) engine.object;
                        }
                        case -3: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            Object target = engine.object;
                            try {
                                Class.forName(decryptAlignedName((byte) NO_BYTES[113], (short) 158, (byte) NO_BYTES[191]))
                                        .getMethod(decryptAlignedName((byte) NO_BYTES[78], (short) 270, (byte) NO_BYTES[26]), null)
                                        .invoke(target, null);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        case -2: {
                            engine.execute(1);
                            throw (Throwable) engine.object;
                        }
                        case -1:
                            _pc = 15;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable _ex) {
                    if (_ex instanceof NumberFormatException && _pc >= 35 && _pc <= 50) {
                        _pc = 21;
                    } else if (_ex instanceof UnsupportedOperationException && _pc >= 44 && _pc <= 50) {
                        _pc = 62;
                    } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[25], (short) 540, (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 50 && _pc <= 57) {
                        _pc = 2;
                    } else {
                        byte lead = (byte) NO_BYTES[191];
                        if (Class.forName(decryptAlignedName(lead, (short) (lead | 0xc0), (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 50 && _pc <= 57) {
                            _pc = 2;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) (seed + 4), (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 50 && _pc <= 57) {
                            _pc = 2;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[113], (short) 219, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 50 && _pc <= 57) {
                            _pc = 2;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[40], (short) 315, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 50 && _pc <= 57) {
                            _pc = 2;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[39], (short) 385, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 50 && _pc <= 57) {
                            _pc = 2;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[26], (short) NO_BYTES[161], (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 50 && _pc <= 57) {
                            _pc = 2;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[99], (short) 140, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 50 && _pc <= 57) {
                            _pc = 2;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) 256, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 50 && _pc <= 57) {
                            _pc = 2;
                        } else if (_pc >= 52 && _pc <= 57) {
                            _pc = 20;
                        } else if (_pc >= 58 && _pc <= 62) {
                            _pc = 1;
                        } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[25], (short) 540, (byte) NO_BYTES[191])).isInstance(_ex)
                                && _pc >= 63 && _pc <= 66) {
                            _pc = 2;
                        } else {
                            byte secondLead = (byte) NO_BYTES[191];
                            if (Class.forName(decryptAlignedName(secondLead, (short) (secondLead | 0xc0), (byte) NO_BYTES[191])).isInstance(_ex)
                                    && _pc >= 63 && _pc <= 66) {
                                _pc = 2;
                            } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) (seed + 4), (byte) NO_BYTES[191])).isInstance(_ex)
                                    && _pc >= 63 && _pc <= 66) {
                                _pc = 2;
                            } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[113], (short) 219, (byte) NO_BYTES[191])).isInstance(_ex)
                                    && _pc >= 63 && _pc <= 66) {
                                _pc = 2;
                            } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[40], (short) 315, (byte) NO_BYTES[191])).isInstance(_ex)
                                    && _pc >= 63 && _pc <= 66) {
                                _pc = 2;
                            } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[39], (short) 385, (byte) NO_BYTES[191])).isInstance(_ex)
                                    && _pc >= 63 && _pc <= 66) {
                                _pc = 2;
                            } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[26], (short) NO_BYTES[161], (byte) NO_BYTES[191])).isInstance(_ex)
                                    && _pc >= 63 && _pc <= 66) {
                                _pc = 2;
                            } else if (Class.forName(decryptAlignedName((byte) NO_BYTES[99], (short) 140, (byte) NO_BYTES[191])).isInstance(_ex)
                                    && _pc >= 63 && _pc <= 66) {
                                _pc = 2;
                            } else {
                                if (!Class.forName(decryptAlignedName((byte) NO_BYTES[115], (short) 256, (byte) NO_BYTES[191])).isInstance(_ex)
                                        || _pc < 63 || _pc > 66) {
                                    throw _ex;
                                }
                                _pc = 2;
                            }
                        }
                    }
                    engine.input = _ex;
                    engine.execute(38);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    final StringBuffer buildBuffer() {
        try {
            StackMachine14 engine = new StackMachine14(this);
            int[] opcodes = {};
            int _pc = 0;
            for (; ; ) {
                try {
                    switch (engine.execute(opcodes[_pc++])) {
                        case -30: {
                            engine.execute(13);
                            switch (engine.result) {
                                case 73:
                                    _pc = 2;
                                    continue;
                                case 82:
                                    _pc = 20;
                                    continue;
                                default:
                                    _pc = 2;
                                    continue;
                            }
                        }
                        case -29:
                            _pc = 64;
                            continue;
                        case -28:
                            _pc = 41;
                            continue;
                        case -27: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            Object argument = engine.object;
                            Object value;
                            try {
                                Object[] args = {argument};
                                byte lead = (byte) NO_BYTES[17];
                                value = Class.forName(decryptAlignedName(lead, (short) (lead | 0x145), (byte) NO_BYTES[191]))
                                        .getDeclaredConstructor(Class.forName(decryptAlignedName((byte) NO_BYTES[161], (short) 330,
                                                (byte) NO_BYTES[191]))).newInstance(args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            engine.input = value;
                            engine.execute(5);
                            continue;
                        }
                        case -26: {
                            engine.operand = 3;
                            engine.execute(3);
                            engine.execute(8);
                            byte[] firstKey = (byte[]) engine.object;
                            engine.execute(8);
                            byte[] secondKey = (byte[]) engine.object;
                            engine.execute(8);
                            engine.input = mixKeyString(firstKey, secondKey, (String) engine.object);
                            engine.execute(5);
                            continue;
                        }
                        case -25: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            engine.input = ((KeyBlob) engine.object).encoded;
                            engine.execute(5);
                            continue;
                        }
                        case -24: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            engine.input = ((KeyBlob) engine.object).keyRange();
                            engine.execute(5);
                            continue;
                        }
                        case -23: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            engine.input = ((KeyBlob) engine.object).transformKey();
                            engine.execute(5);
                            continue;
                        }
                        case -22:
                            _pc = 19;
                            continue;
                        case -21:
                            _pc = 59;
                            continue;
                        case -20:
                            _pc = 10;
                            continue;
                        case -19: {
                            engine.execute(32);
                            if (engine.result == 0) {
                                _pc = 57;
                            }
                            continue;
                        }
                        case -18: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            state = engine.result;
                            continue;
                        }
                        case -17: {
                            engine.operand = phase;
                            engine.execute(15);
                            continue;
                        }
                        case -16:
                            _pc = 27;
                            continue;
                        case -15:
                            _pc = 62;
                            continue;
                        case -14:
                            _pc = 73;
                            continue;
                        case -13: {
                            engine.execute(21);
                            if (engine.result == 0) {
                                _pc = 38;
                            }
                            continue;
                        }
                        case -12: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            phase = engine.result;
                            continue;
                        }
                        case -11: {
                            engine.operand = state;
                            engine.execute(15);
                            continue;
                        }
                        case -10: {
                            engine.execute(13);
                            switch (engine.result) {
                                case 0:
                                    _pc = 12;
                                    continue;
                                case 1:
                                    _pc = 75;
                                    continue;
                                default:
                                    _pc = 75;
                                    continue;
                            }
                        }
                        case -9: {
                            Object value;
                            try {
                                byte lead = (byte) NO_BYTES[17];
                                value = Class.forName(decryptAlignedName(lead, (short) (lead | 0x145), (byte) NO_BYTES[191]))
                                        .getDeclaredConstructor(null).newInstance(null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            engine.input = value;
                            engine.execute(5);
                            continue;
                        }
                        case -8: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            Object target = engine.object;
                            try {
                                Class.forName(decryptAlignedName((byte) -NO_BYTES[24], (short) (seed | 0x190), (byte) NO_BYTES[191]))
                                        .getMethod(decryptAlignedName((byte) NO_BYTES[78], (short) 270, (byte) NO_BYTES[26]), null)
                                        .invoke(target, null);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        case -7: {
                            engine.execute(1);
                            return (StringBuffer) engine.object;
                        }
                        case -6:
                            _pc = 82;
                            continue;
                        case -5:
                            _pc = 39;
                            continue;
                        case -4: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            Object target = engine.object;
                            Object value;
                            try {
                                byte lead = (byte) NO_BYTES[17];
                                value = Class.forName(decryptAlignedName(lead, (short) (lead | 0x145), (byte) NO_BYTES[191]))
                                        .getMethod(decryptAlignedName((byte) -NO_BYTES[22], (short) NO_BYTES[114], (byte) NO_BYTES[130]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            engine.input = value;
                            engine.execute(5);
                            continue;
                        }
                        case -3: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            int length = engine.result;
                            byte lead = (byte) NO_BYTES[161];
                            engine.input = Array.newInstance(Class.forName(decryptAlignedName(lead, (short) (lead | 0x16), (byte) NO_BYTES[191])), length);
                            engine.execute(5);
                            continue;
                        }
                        case -2: {
                            engine.execute(1);
                            throw (Throwable) engine.object;
                        }
                        case -1:
                            _pc = 78;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable _ex) {
                    if (Class.forName(decryptAlignedName((byte) -NO_BYTES[24], (short) (seed | 0x190), (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 2 && _pc <= 10) {
                        _pc = 14;
                    } else if (Class.forName(decryptAlignedName((byte) -NO_BYTES[24], (short) (seed | 0x190), (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 20 && _pc <= 27) {
                        _pc = 14;
                    } else if (_ex instanceof UnsupportedOperationException && _pc >= 41 && _pc <= 58) {
                        _pc = 1;
                    } else if (_ex instanceof ArrayStoreException && _pc >= 53 && _pc <= 58) {
                        _pc = 1;
                    } else if (Class.forName(decryptAlignedName((byte) -NO_BYTES[24], (short) (seed | 0x190), (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 64 && _pc <= 73) {
                        _pc = 14;
                    } else {
                        if (_pc < 76 || _pc > 78) {
                            throw _ex;
                        }
                        _pc = 58;
                    }
                    engine.input = _ex;
                    engine.execute(38);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    final byte[] transformKey() {
        try {
            StackMachine14 engine = new StackMachine14(this);
            int[] opcodes = {};
            int _pc = 0;
            for (; ; ) {
                try {
                    switch (engine.execute(opcodes[_pc++])) {
                        case -18: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            engine.operand = ((KeyBlob) engine.object).superHashCode();
                            engine.execute(15);
                            continue;
                        }
                        case -17:
                            _pc = 1;
                            continue;
                        case -16:
                            _pc = 11;
                            continue;
                        case -15: {
                            engine.execute(32);
                            if (engine.result == 0) {
                                _pc = 42;
                            }
                            continue;
                        }
                        case -14:
                            _pc = 8;
                            continue;
                        case -13: {
                            engine.execute(32);
                            if (engine.result == 0) {
                                _pc = 29;
                            }
                            continue;
                        }
                        case -12: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            state = engine.result;
                            continue;
                        }
                        case -11: {
                            engine.operand = phase;
                            engine.execute(15);
                            continue;
                        }
                        case -10: {
                            engine.execute(1);
                            return (byte[]) engine.object;
                        }
                        case -9:
                            _pc = 20;
                            continue;
                        case -8: {
                            engine.execute(1);
                            throw (Throwable) engine.object;
                        }
                        case -7: {
                            engine.execute(13);
                            switch (engine.result) {
                                case 1:
                                    _pc = 17;
                                    continue;
                                case 89:
                                    _pc = 44;
                                    continue;
                                default:
                                    _pc = 17;
                                    continue;
                            }
                        }
                        case -6:
                            _pc = 3;
                            continue;
                        case -5:
                            _pc = 30;
                            continue;
                        case -4: {
                            engine.operand = 2;
                            engine.execute(3);
                            engine.execute(8);
                            byte[] data = (byte[]) engine.object;
                            engine.execute(4);
                            int count = engine.result;
                            Object value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = count;
                                args[0] = data;
                                byte lead = (byte) NO_BYTES[161];
                                value = Class.forName(decryptAlignedName(lead, (short) (lead | 0x215), (byte) NO_BYTES[191]))
                                        .getMethod(decryptAlignedName((byte) (NO_BYTES[281] - 1), (short) 163, (byte) NO_BYTES[15]),
                                                byte[].class, int.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            engine.input = value;
                            engine.execute(5);
                            continue;
                        }
                        case -3: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            engine.input = ((KeyBlob) engine.object).keyBytes;
                            engine.execute(5);
                            continue;
                        }
                        case -2:
                            _pc = 9;
                            continue;
                        case -1:
                            _pc = 13;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable _ex) {
                    if (_ex instanceof UnsupportedOperationException && _pc >= 4 && _pc <= 8) {
                        _pc = 19;
                    } else if (_ex instanceof UnsupportedOperationException && _pc >= 6 && _pc <= 7) {
                        _pc = 10;
                    } else if (_ex instanceof ArrayStoreException && _pc >= 30 && _pc <= 31) {
                        _pc = 10;
                    } else if (_ex instanceof IndexOutOfBoundsException && _pc >= 38 && _pc <= 39) {
                        _pc = 10;
                    } else {
                        if (_pc < 45 || _pc > 49) {
                            throw _ex;
                        }
                        _pc = 43;
                    }
                    engine.input = _ex;
                    engine.execute(38);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    final byte[] keyRange() {
        try {
            StackMachine14 engine = new StackMachine14(this);
            int[] opcodes = {};
            int _pc = 0;
            for (; ; ) {
                try {
                    switch (engine.execute(opcodes[_pc++])) {
                        case -14:
                            _pc = 15;
                            continue;
                        case -13: {
                            engine.execute(13);
                            switch (engine.result) {
                                case 9:
                                    _pc = 4;
                                    continue;
                                case 93:
                                    _pc = 29;
                                    continue;
                                default:
                                    _pc = 4;
                                    continue;
                            }
                        }
                        case -12:
                            _pc = 13;
                            continue;
                        case -11:
                            _pc = 10;
                            continue;
                        case -10: {
                            engine.execute(21);
                            if (engine.result == 0) {
                                _pc = 28;
                            }
                            continue;
                        }
                        case -9: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(4);
                            phase = engine.result;
                            continue;
                        }
                        case -8: {
                            engine.operand = state;
                            engine.execute(15);
                            continue;
                        }
                        case -7:
                            _pc = 34;
                            continue;
                        case -6:
                            _pc = 2;
                            continue;
                        case -5: {
                            engine.operand = 3;
                            engine.execute(3);
                            engine.execute(8);
                            byte[] data = (byte[]) engine.object;
                            engine.execute(4);
                            int start = engine.result;
                            engine.execute(4);
                            int end = engine.result;
                            Object value;
                            try {
                                Object[] args = new Object[3];
                                args[2] = end;
                                args[1] = start;
                                args[0] = data;
                                byte lead = (byte) NO_BYTES[161];
                                value = Class.forName(decryptAlignedName(lead, (short) (lead | 0x215), (byte) NO_BYTES[191]))
                                        .getMethod(decryptAlignedName((byte) NO_BYTES[326], (short) 550, (byte) NO_BYTES[15]), byte[].class,
                                                int.class, int.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            engine.input = value;
                            engine.execute(5);
                            continue;
                        }
                        case -4: {
                            engine.operand = 1;
                            engine.execute(3);
                            engine.execute(8);
                            engine.input = ((KeyBlob) engine.object).keyBytes;
                            engine.execute(5);
                            continue;
                        }
                        case -3: {
                            engine.execute(1);
                            return (byte[]) engine.object;
                        }
                        case -2: {
                            engine.execute(1);
                            throw (Throwable) engine.object;
                        }
                        case -1:
                            _pc = 35;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable _ex) {
                    if (Class.forName(decryptAlignedName((byte) NO_BYTES[113], (short) 158, (byte) NO_BYTES[191])).isInstance(_ex)
                            && _pc >= 5 && _pc <= 6) {
                        _pc = 1;
                    } else if (_ex instanceof ArrayStoreException && _pc >= 8 && _pc <= 10) {
                        _pc = 1;
                    } else if (_ex instanceof IllegalArgumentException && _pc >= 15 && _pc <= 29) {
                        _pc = 12;
                    } else {
                        if (!(_ex instanceof NumberFormatException) || _pc < 23 || _pc > 24) {
                            throw _ex;
                        }
                        _pc = 12;
                    }
                    engine.input = _ex;
                    engine.execute(38);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class Stage {
        public static final int ONE;
        public static final int TWO;
        public static final int THREE;
        private static final int[] VALUES;

        static {
            ONE = 1;
            TWO = 2;
            THREE = 3;
            VALUES = new int[]{ONE, TWO, THREE};
        }

        public static int[] values() {
            return (int[]) VALUES.clone();
        }
    }

    static final class Mode {
        public static final int FIRST;
        public static final int SECOND;
        private static final int[] VALUES;

        static {
            FIRST = 1;
            SECOND = 2;
            VALUES = new int[]{FIRST, SECOND};
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
