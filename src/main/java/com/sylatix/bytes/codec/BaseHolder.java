package com.sylatix.bytes.codec;

import app.core.CharCipher;
import app.core.CharIndex;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.CryptoContext;

public abstract class BaseHolder<T> {
    private static char[] cipherTable;
    private static char cipherWidth;
    // Counters that only steer the branch structure of the methods below.
    private static int flowCounter = 0;
    private static int flowState;
    private static int branchCounter;
    private static int branchState;
    private static char indexWidth;
    private static char[] indexTable;
    protected T value;
    private ByteSequence handle;

    static {
        flowState = 1;
        initCipherTable();
        branchCounter = 0;
        branchState = 1;
        indexWidth = '\u0003';
        indexTable = new char[]{};
        int next = flowCounter + 1;
        flowState = next % 128;
        if (next % 2 == 0) {}
    }

    public final T getValue() {
        try {
            int filler = 2 % 2;
            int spacer = 2 % 2;
            int step = flowCounter + 121;
            flowState = step % 128;
            int route;
            pick: {
                int inner;
                switch (step % 2 == 0 ? 61 : 68) {
                    case 68:
                        {
                            int branchStep = branchState + 105;
                            branchCounter = branchStep % 128;
                            if (branchStep % 2 != 0) {
                                inner = flowState + 29;
                                flowCounter = inner % 128;
                                route = inner % 2 != 0 ? 0 : 1;
                                break pick;
                            }
                            break;
                        }
                    default:
                        {
                            int branchStep = branchState >>> 87;
                            branchCounter = branchStep << -108;
                            if (branchStep >> 3 != 0) {
                                inner = flowState + 29;
                                flowCounter = inner % 128;
                                route = inner % 2 != 0 ? 0 : 1;
                                break pick;
                            }
                            break;
                        }
                }
                int slack = 2 % 2;
                int current;
                Exception error;
                try {
                    current = flowCounter;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int sum = current + 23;
                int mod = sum % 128;
                try {
                    flowState = mod;
                    switch (sum % 2 == 0 ? 0 : 84) {
                        case 84:
                            route = 0;
                            break;
                        default:
                            route = 0;
                            break;
                    }
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int margin = 2 % 2;
            }
            Object result;
            switch (route) {
                case 1:
                    result = value;
                    break;
                default:
                    result = value;
                    break;
            }
            int exitStep = flowCounter + 95;
            flowState = exitStep % 128;
            if (exitStep % 2 == 0) {
                try {
                    ((BaseHolder) null).superHashCode();
                    return (T) result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return (T) result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public void setHandle(ByteSequence source) {
        int filler = 2 % 2;
        int step = flowCounter + 11;
        flowState = step % 128;
        if (step % 2 == 0) {}
        int branchStep = branchCounter + 79;
        branchState = branchStep % 128;
        if (branchStep % 2 == 0) {
            int current;
            try {
                current = flowState;
            } catch (Exception e) {
                throw e;
            }
            int sum = current + 7;
            int mod = sum % 128;
            try {
                flowCounter = mod;
            } catch (Exception e) {
                throw e;
            }
            if (sum % 2 != 0) {}
            int spacer = 2 % 2;
        } else {
            int sum = flowCounter + 115;
            flowState = sum % 128;
            switch (sum % 2 == 0 ? 1 : 0) {
                case 0:
                    {
                        int spacer = 2 % 2;
                        break;
                    }
                default:
                    break;
            }
        }
        handle = ByteSequence.copyOf(source);
        int exitStep = branchCounter + 9;
        branchState = exitStep % 128;
        if (exitStep % 2 != 0) {
            int spacer = 2 % 2;
        }
    }

    protected final void setValue(T newValue) {
        int filler = 2 % 2;
        int step = branchState + 37;
        branchCounter = step % 128;
        if (step % 2 != 0) {}
        value = newValue;
        int next = flowCounter + 23;
        flowState = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                break;
            default:
                {
                    int spacer = 2 % 2;
                    break;
                }
        }
        int after = flowCounter + 9;
        flowState = after % 128;
        if (after % 2 == 0) {}
        int exitStep = branchCounter + 99;
        branchState = exitStep % 128;
        if (exitStep % 2 == 0) {
            int spacer = 2 % 2;
        }
    }

    public final ByteSequence getHandle() {
        try {
            int filler = 2 % 2;
            int step = flowState + 19;
            flowCounter = step % 128;
            if (step % 2 != 0) {}
            int spacer = 2 % 2;
            int next = flowCounter + 29;
            flowState = next % 128;
            if (next % 2 == 0) {}
            int branchStep = branchCounter + 11;
            branchState = branchStep % 128;
            Exception error;
            if (branchStep % 2 == 0) {
                int current;
                try {
                    current = flowState;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int sum = current + 103;
                int mod = sum % 128;
                try {
                    flowCounter = mod;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                if (sum % 2 != 0) {}
                int slack = 2 % 2;
            } else {
                int slack = 2 % 2;
            }
            ByteSequence result;
            try {
                result = handle;
            } catch (Exception caught) {
                throw caught;
            }
            int parity;
            try {
                int branchNext = branchState + 93;
                branchCounter = branchNext % 128;
                parity = branchNext % 2;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            if (parity == 0) {
                int exitStep = flowState + 15;
                flowCounter = exitStep % 128;
                switch (exitStep % 2 != 0 ? 99 : 14) {
                    case 99:
                        break;
                    default:
                        {
                            int slack = 2 % 2;
                            break;
                        }
                }
            }
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public String toString() {
        int filler = 2 % 2;
        int step = branchState + 65;
        branchCounter = step % 128;
        int route;
        if (step % 2 != 0) {
            int next = flowCounter + 85;
            flowState = next % 128;
            if (next % 2 == 0) {}
            int spacer = 2 % 2;
            route = 1;
        } else {
            int spacer = 2 % 2;
            route = 0;
        }
        String simpleName;
        switch (route) {
            case 0:
                {
                    CryptoContext.getInstance();
                    decodeString(8,
                            decodeChars((byte) 102, 8,
                            new char[]{}).intern(),
                            (byte) 27).intern();
                    Object[] args = {getClass().getSimpleName(), handle.toHex()};
                    simpleName = getClass().getSimpleName();
                    break;
                }
            default:
                {
                    try {
                        CryptoContext.getInstance();
                    } catch (Exception e) {
                        throw e;
                    }
                    try {
                        decodeString(109,
                                decodeChars((byte) 102, 8,
                                new char[]{})
                                .intern(), (byte) 37).intern();
                        Object[] args = new Object[5];
                        args[0] = getClass().getSimpleName();
                        args[1] = handle.toHex();
                        simpleName = getClass().getSimpleName();
                    } catch (Exception e) {
                        throw e;
                    }
                    int spacer = 2 % 2;
                    break;
                }
        }
        int exitStep = branchCounter + 23;
        branchState = exitStep % 128;
        if (exitStep % 2 == 0) {
            int next = flowState + 101;
            flowCounter = next % 128;
            if (next % 2 != 0) {}
            int spacer = 2 % 2;
        }
        return simpleName;
    }

    // Reverses a digraph substitution over the index grid.
    private static String decodeString(int length, String source, byte shift) {
        try {
            Object chars = source;
            int filler = 2 % 2;
            int step = flowCounter + 9;
            flowState = step % 128;
            if (step % 2 == 0) {}
            int route;
            if (source != null) {
                int next = flowState + 57;
                flowCounter = next % 128;
                if (next % 2 != 0) {}
                route = 45;
            } else {
                route = 4;
            }
            switch (route) {
                case 4:
                    break;
                default:
                    {
                        chars = source.toCharArray();
                        int next = flowCounter + 89;
                        flowState = next % 128;
                        if (next % 2 == 0) {}
                        int spacer = 2 % 2;
                        break;
                    }
            }
            char[] input = (char[]) chars;
            char[] table = indexTable;
            char width = indexWidth;
            char[] output = new char[length];
            switch (length % 2 != 0 ? 62 : 28) {
                case 62:
                    length--;
                    output[length] = (char) (input[length] - shift);
                    break;
                default:
                    break;
            }
            if (length > 1) {
                int spacer = 2 % 2;
                int next = flowState + 35;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    branchCounter = branchState / 65 - 27838;
                } else {
                    int branchNext = branchState + 59;
                    branchCounter = branchNext % 128;
                    if (branchNext % 2 != 0) {}
                }
                int index = 0;
                while (true) {
                    int action;
                    if (index < length) {
                        int tick = flowCounter + 93;
                        flowState = tick % 128;
                        switch (tick % 2 == 0 ? 23 : 36) {
                            case 23:
                                action = 115;
                                break;
                            default:
                                action = 87;
                                break;
                        }
                    } else {
                        int tick = flowCounter + 93;
                        flowState = tick % 128;
                        if (tick % 2 == 0) {}
                        action = 86;
                    }
                    switch (action) {
                        case 87:
                            {
                                char first = input[index];
                                char second = input[index + 1];
                                int kind;
                                Exception error;
                                try {
                                    if (first == second) {
                                        int tick = flowCounter + 65;
                                        flowState = tick % 128;
                                        if (tick % 2 == 0) {}
                                        kind = 80;
                                    } else {
                                        int tick = flowState + 123;
                                        flowCounter = tick % 128;
                                        int parity = tick % 2;
                                        kind = 41;
                                    }
                                } catch (Exception caught) {
                                    error = caught;
                                    throw error;
                                }
                                switch (kind) {
                                    case 80:
                                        {
                                            output[index] = (char) (first - shift);
                                            output[index + 1] = (char) (second - shift);
                                            int tick = flowState + 89;
                                            flowCounter = tick % 128;
                                            switch (tick % 2 != 0 ? 59 : 86) {
                                                case 59:
                                                    {
                                                        int rest = 4 % 2;
                                                        break;
                                                    }
                                                default:
                                                    {
                                                        int rest = 2 % 2;
                                                        break;
                                                    }
                                            }
                                            break;
                                        }
                                    default:
                                        {
                                            int firstRow = CharIndex.rowOf(first, width);
                                            int firstColumn = CharIndex.columnOf(first, width);
                                            int secondRow = CharIndex.rowOf(second, width);
                                            int secondColumn = CharIndex.columnOf(second, width);
                                            if (firstColumn == secondColumn) {
                                                try {
                                                    int tick = branchState + 51;
                                                    branchCounter = tick % 128;
                                                    int parity = tick % 2;
                                                } catch (Exception caught) {
                                                    error = caught;
                                                    throw error;
                                                }
                                                int nextFirstRow = CharIndex.next(firstRow, width);
                                                int nextSecondRow = CharIndex.next(secondRow, width);
                                                int firstIndex = CharIndex.indexAt(nextFirstRow, firstColumn, width);
                                                int secondIndex = CharIndex.indexAt(nextSecondRow, secondColumn, width);
                                                output[index] = table[firstIndex];
                                                output[index + 1] = table[secondIndex];
                                                break;
                                            }
                                            int tick = flowCounter + 123;
                                            flowState = tick % 128;
                                            sameRow: {
                                                switch (tick % 2 == 0 ? 0 : 1) {
                                                    case 0:
                                                        try {
                                                            int trap = 59 / 0;
                                                        } catch (Throwable caught) {
                                                            throw caught;
                                                        }
                                                        if (firstRow == secondRow) {
                                                            break;
                                                        }
                                                        break sameRow;
                                                    default:
                                                        if (firstRow == secondRow) {
                                                            break;
                                                        }
                                                        break sameRow;
                                                }
                                                int rest = 2 % 2;
                                                int nextFirstColumn = CharIndex.next(firstColumn, width);
                                                int nextSecondColumn = CharIndex.next(secondColumn, width);
                                                int firstIndex = CharIndex.indexAt(firstRow, nextFirstColumn, width);
                                                int secondIndex = CharIndex.indexAt(secondRow, nextSecondColumn, width);
                                                output[index] = table[firstIndex];
                                                output[index + 1] = table[secondIndex];
                                                break;
                                            }
                                            int firstIndex = CharIndex.indexAt(firstRow, secondColumn, width);
                                            int secondIndex = CharIndex.indexAt(secondRow, firstColumn, width);
                                            output[index] = table[firstIndex];
                                            output[index + 1] = table[secondIndex];
                                            break;
                                        }
                                }
                                index += 2;
                                continue;
                            }
                        default:
                            break;
                    }
                    break;
                }
            }
            return new String(output);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Reverses a digraph substitution over the cipher grid.
    private static String decodeChars(byte shift, int length, char[] source) {
        try {
            int filler = 2 % 2;
            int step = flowState + 1;
            flowCounter = step % 128;
            char[] table;
            char width;
            char[] output;
            if (step % 2 != 0) {
                table = cipherTable;
                width = cipherWidth;
                output = new char[length];
                switch (length + 4 != 0 ? 0 : 1) {
                    case 1:
                        break;
                    default:
                        {
                            length--;
                            output[length] = (char) (source[length] - shift);
                            int spacer = 2 % 2;
                            break;
                        }
                }
            } else {
                table = cipherTable;
                width = cipherWidth;
                output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (source[length] - shift);
                    int spacer = 2 % 2;
                }
            }
            if (length > 1) {
                int index = 0;
                while (true) {
                    switch (index < length ? 52 : 44) {
                        case 52:
                            {
                                int tick = flowCounter + 119;
                                flowState = tick % 128;
                                char first;
                                char second;
                                differ: {
                                    switch (tick % 2 == 0 ? 1 : 0) {
                                        case 0:
                                            first = source[index];
                                            second = source[index + 1];
                                            switch (first == second ? 1 : 0) {
                                                case 0:
                                                    break differ;
                                                default:
                                                    break;
                                            }
                                            break;
                                        default:
                                            first = source[index];
                                            second = source[index << 1];
                                            if (first == second) {
                                                break;
                                            }
                                            break differ;
                                    }
                                    output[index] = (char) (first - shift);
                                    output[index + 1] = (char) (second - shift);
                                    int spacer = 2 % 2;
                                    index += 2;
                                    continue;
                                }
                                int firstRow = CharCipher.rowOf(first, width);
                                int firstColumn = CharCipher.columnOf(first, width);
                                int secondRow = CharCipher.rowOf(second, width);
                                int secondColumn = CharCipher.columnOf(second, width);
                                Exception error;
                                if (firstColumn == secondColumn) {
                                    int current;
                                    try {
                                        current = flowCounter;
                                    } catch (Exception caught) {
                                        error = caught;
                                        throw error;
                                    }
                                    int sum = current + 35;
                                    int mod = sum % 128;
                                    try {
                                        flowState = mod;
                                        int parity = sum % 2;
                                    } catch (Exception caught) {
                                        error = caught;
                                        throw error;
                                    }
                                    int nextFirstRow = CharCipher.next(firstRow, width);
                                    int nextSecondRow = CharCipher.next(secondRow, width);
                                    int firstIndex = CharCipher.indexAt(nextFirstRow, firstColumn, width);
                                    int secondIndex = CharCipher.indexAt(nextSecondRow, secondColumn, width);
                                    output[index] = table[firstIndex];
                                    output[index + 1] = table[secondIndex];
                                    index += 2;
                                    continue;
                                }
                                if (firstRow == secondRow) {
                                    try {
                                        int next = flowState + 57;
                                        flowCounter = next % 128;
                                        int parity = next % 2;
                                    } catch (Exception caught) {
                                        error = caught;
                                        throw error;
                                    }
                                    int nextFirstColumn = CharCipher.next(firstColumn, width);
                                    int nextSecondColumn = CharCipher.next(secondColumn, width);
                                    int firstIndex = CharCipher.indexAt(firstRow, nextFirstColumn, width);
                                    int secondIndex = CharCipher.indexAt(secondRow, nextSecondColumn, width);
                                    output[index] = table[firstIndex];
                                    output[index + 1] = table[secondIndex];
                                    index += 2;
                                    continue;
                                }
                                int firstIndex = CharCipher.indexAt(firstRow, secondColumn, width);
                                int secondIndex = CharCipher.indexAt(secondRow, firstColumn, width);
                                output[index] = table[firstIndex];
                                output[index + 1] = table[secondIndex];
                                index += 2;
                                continue;
                            }
                        default:
                            break;
                    }
                    break;
                }
            }
            return new String(output);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initCipherTable() {
        cipherTable = new char[]{};
        cipherWidth = '\u0003';
    }

    public abstract ByteSequence createHandle();

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
