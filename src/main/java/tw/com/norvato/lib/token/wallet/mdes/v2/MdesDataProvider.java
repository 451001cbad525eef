package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A0111101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;
import app.core.CharIndex;
import tw.com.norvato.lib.token.utils.ReportUtils;

/**
 * Supplies values from the wallet context to the payment SDK. Failures are
 * reported with their stack trace and rethrown.
 */
final class MdesDataProvider implements A0111101 {
    private static int shiftOffset;
    private static char gridSize;
    private static char[] gridAlphabet;
    private static int primaryTick;
    private static int primaryPhase;
    private static int secondaryTick;
    private static int secondaryPhase;
    private static final byte[] encodedData;
    private static int dataSeed;
    private WalletContext walletContext;

    static {
        try {
            primaryTick = 0;
            primaryPhase = 1;
            initShiftOffset();
            secondaryTick = 0;
            secondaryPhase = 1;
            initGrid();
            encodedData = new byte[]{26, -103, -75, -67, -11, 19, -23, -53, 60, -13, 11, -9, -59, 37, 23, 3, 0, -7, -2, -3, 1, 0,
                    -17, -3, -23, 31, -13, 11, -19, 17, -13, 4, -3, -43, 49, -23, 0, 9, 2, -13, 4, -3, 0, -11, 3, 4,
                    -35, 31, -21, 0, 6, -25, 28, -19, 0, 0, -11, 19, -23, -53, 60, -13, 11, -9, -59, 34, 33, -9, 4, -13,
                    2, -10, -34, 49, -23, 0, 9, 2, -13, 4, -3};
            dataSeed = 161;
            int padding = 2 % 2;
            int tick = primaryPhase + 93;
            primaryTick = tick % 128;
            if (tick % 2 != 0) {}
            int secondTick = secondaryTick + 85;
            secondaryPhase = secondTick % 128;
            int route;
            if (secondTick % 2 == 0) {
                int phase;
                Exception failure;
                try {
                    phase = primaryTick;
                } catch (Exception readError) {
                    failure = readError;
                    throw failure;
                }
                int next = phase + 3;
                int wrapped = next % 128;
                int marker;
                try {
                    primaryPhase = wrapped;
                    marker = next % 2 == 0 ? 74 : 21;
                } catch (Exception writeError) {
                    failure = writeError;
                    throw failure;
                }
                switch (marker) {
                    case 21:
                        {
                            int caseFiller = 2 % 2;
                            break;
                        }
                    default:
                        break;
                }
                route = 92;
            } else {
                route = 99;
                int phase = primaryTick + 39;
                primaryPhase = phase % 128;
                if (phase % 2 == 0) {}
                int branchFiller = 2 % 2;
            }
            switch (route) {
                case 99:
                    break;
                default:
                    try {
                        ((MdesDataProvider) null).superHashCode();
                    } catch (Throwable nullError) {
                        throw nullError;
                    }
                    break;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    MdesDataProvider(WalletContext walletContext) {
        this.walletContext = walletContext;
    }

    @Override
    public A1110000 A0000010() {
        try {
            int padding = 2 % 2;
            int spacer = 2 % 2;
            A1110000 result;
            Exception failure;
            try {
                result = new A1110000(walletContext.connection.open());
            } catch (RuntimeException error) {
                // Resolves a class by decoded name and invokes a no-argument method on the caught exception.
                try {
                    Class<?> errorClass = Class.forName(decodeBytes((byte) encodedData[20], (byte) encodedData[10], (byte) encodedData[0]));
                    byte nameByte = (byte) encodedData[16];
                    errorClass.getMethod(decodeBytes(nameByte, (byte) nameByte, (byte) encodedData[5]), null).invoke(error, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause == null) {
                        throw reflectionError;
                    }
                    int tick = primaryPhase + 71;
                    primaryTick = tick % 128;
                    if (tick % 2 != 0) {}
                    int filler = 2 % 2;
                    throw cause;
                }
                char[] encodedTag;
                try {
                    encodedTag = new char[]{'\uffea', '\uffeb', ','};
                } catch (Exception creationError) {
                    failure = creationError;
                    throw failure;
                }
                try {
                    ReportUtils.reportEvent(decodePairs(3, decodeShifted(2, true, 3, encodedTag, 146).intern(), (byte) 16).intern(),
                            Log.getStackTraceString(error));
                    throw error;
                } catch (Exception reportError) {
                    throw reportError;
                }
            }
            int tick = primaryPhase + 11;
            primaryTick = tick % 128;
            if (tick % 2 != 0) {}
            int phase;
            try {
                phase = secondaryPhase;
            } catch (Exception readError) {
                failure = readError;
                throw failure;
            }
            int next = phase + 45;
            int wrapped = next % 128;
            try {
                secondaryTick = wrapped;
            } catch (Exception writeError) {
                failure = writeError;
                throw failure;
            }
            if (next % 2 != 0) {
                int unusedPad = 2 % 2;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public A1110000 A0111100() {
        try {
            int padding = 2 % 2;
            int tick = secondaryTick + 5;
            secondaryPhase = tick % 128;
            int route;
            if (tick % 2 == 0) {
                route = 61;
                int filler = 2 % 2;
            } else {
                int filler = 2 % 2;
                int phase;
                try {
                    phase = primaryTick;
                } catch (Exception readError) {
                    throw readError;
                }
                int next = phase + 65;
                int wrapped = next % 128;
                try {
                    primaryPhase = wrapped;
                    int parity = next % 2;
                    route = 47;
                } catch (Exception writeError) {
                    throw writeError;
                }
            }
            switch (route) {
                default:
                    {
                        int stepTick = secondaryPhase + 39;
                        secondaryTick = stepTick % 128;
                        if (stepTick % 2 != 0) {
                            int innerTick = primaryPhase + 75;
                            primaryTick = innerTick % 128;
                            switch (innerTick % 2 != 0 ? 74 : 16) {
                                case 16:
                                    {
                                        int caseFiller = 2 % 2;
                                        break;
                                    }
                                default:
                                    break;
                            }
                            int branchFiller = 2 % 2;
                        }
                        // Always throws: builds an exception of a decoded class and raises it.
                        try {
                            Object[] constructorArgs = {""};
                            throw (Throwable) Class.forName(decodeBytes((byte) encodedData[20], (byte) (encodedData[14] + 1), (byte) encodedData[16]))
                                    .getDeclaredConstructor(String.class).newInstance(constructorArgs);
                        } catch (Throwable raised) {
                            RuntimeException error;
                            unwrap: {
                                Throwable cause;
                                try {
                                    cause = raised.getCause();
                                    if (cause == null) {
                                        throw raised;
                                    }
                                } catch (RuntimeException runtimeError) {
                                    error = runtimeError;
                                    break unwrap;
                                }
                                int causeTick = primaryTick + 109;
                                primaryPhase = causeTick % 128;
                                int causeParity = causeTick % 2;
                                try {
                                    throw cause;
                                } catch (RuntimeException runtimeError) {
                                    error = runtimeError;
                                }
                            }
                            try {
                                Class<?> errorClass = Class.forName(decodeBytes((byte) encodedData[20], (byte) encodedData[10], (byte) encodedData[0]));
                                byte nameByte = (byte) encodedData[16];
                                errorClass.getMethod(decodeBytes(nameByte, (byte) nameByte, (byte) encodedData[5]), null).invoke(error, null);
                            } catch (Throwable reflectionError) {
                                Throwable cause = reflectionError.getCause();
                                if (cause != null) {
                                    int causeTick = primaryTick + 93;
                                    primaryPhase = causeTick % 128;
                                    if (causeTick % 2 == 0) {}
                                    throw cause;
                                }
                                int failTick = primaryPhase + 121;
                                primaryTick = failTick % 128;
                                switch (failTick % 2 != 0 ? 1 : 0) {
                                    case 0:
                                        throw reflectionError;
                                    default:
                                        try {
                                            ((MdesDataProvider) null).superHashCode();
                                            throw reflectionError;
                                        } catch (Throwable nullError) {
                                            throw nullError;
                                        }
                                }
                            }
                            ReportUtils.reportEvent(decodePairs(3,
                                    decodeShifted(2, true, 3, new char[]{'\uffea', '\uffeb', ','}, 146).intern(), (byte) 16)
                                    .intern(), Log.getStackTraceString(error));
                            throw error;
                        }
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Decodes character pairs through the static character grid. */
    private static String decodePairs(int length, String text, byte offset) {
        try {
            Object source = text;
            int padding = 2 % 2;
            switch (text != null ? 60 : 2) {
                case 2:
                    break;
                default:
                    source = text.toCharArray();
                    break;
            }
            char[] input = (char[]) source;
            char[] grid = gridAlphabet;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                int tick = secondaryTick + 47;
                secondaryPhase = tick % 128;
                if (tick % 2 == 0) {
                    int innerTick = primaryTick + 119;
                    primaryPhase = innerTick % 128;
                    switch (innerTick % 2 == 0 ? 34 : 96) {
                        case 96:
                            length += 70;
                            output[length] = (char) (input[length] - offset);
                            break;
                        default:
                            length += 22;
                            output[length] = (char) (input[length] << offset);
                            break;
                    }
                } else {
                    length--;
                    output[length] = (char) (input[length] - offset);
                }
            }
            if (length > 1) {
                for (int pos = 0; pos < length; pos += 2) {
                    int tick = secondaryTick + 125;
                    secondaryPhase = tick % 128;
                    char first;
                    char second;
                    Exception failure;
                    pair: {
                        if (tick % 2 == 0) {
                            first = input[pos];
                            second = input[pos + 0];
                            if (first == second) {
                                break pair;
                            }
                        } else {
                            first = input[pos];
                            second = input[pos + 1];
                            switch (first == second ? 0 : 1) {
                                case 0:
                                    break pair;
                                default:
                                    break;
                            }
                        }
                        int firstRow = CharIndex.rowOf(first, size);
                        int firstColumn = CharIndex.columnOf(first, size);
                        int secondRow = CharIndex.rowOf(second, size);
                        int secondColumn = CharIndex.columnOf(second, size);
                        if (firstColumn == secondColumn) {
                            int sameTick = secondaryTick + 39;
                            secondaryPhase = sameTick % 128;
                            if (sameTick % 2 == 0) {}
                            int shiftedFirstRow = CharIndex.wrapNext(firstRow, size);
                            int shiftedSecondRow = CharIndex.wrapNext(secondRow, size);
                            int firstIndex = CharIndex.indexAt(shiftedFirstRow, firstColumn, size);
                            int secondIndex = CharIndex.indexAt(shiftedSecondRow, secondColumn, size);
                            output[pos] = grid[firstIndex];
                            output[pos + 1] = grid[secondIndex];
                            int columnFiller = 2 % 2;
                            continue;
                        }
                        int phase;
                        try {
                            phase = primaryTick;
                        } catch (Exception readError) {
                            failure = readError;
                            throw failure;
                        }
                        int next = phase + 19;
                        int wrapped = next % 128;
                        int parity;
                        try {
                            primaryPhase = wrapped;
                            parity = next % 2;
                        } catch (Exception writeError) {
                            failure = writeError;
                            throw failure;
                        }
                        sameRow: {
                            if (parity == 0) {
                                try {
                                    int probe = ((Object[]) null).length;
                                } catch (Throwable nullError) {
                                    throw nullError;
                                }
                                if (firstRow != secondRow) {
                                    break sameRow;
                                }
                            } else if (firstRow != secondRow) {
                                break sameRow;
                            }
                            int shiftedFirstColumn = CharIndex.wrapNext(firstColumn, size);
                            int shiftedSecondColumn = CharIndex.wrapNext(secondColumn, size);
                            int firstIndex = CharIndex.indexAt(firstRow, shiftedFirstColumn, size);
                            int secondIndex = CharIndex.indexAt(secondRow, shiftedSecondColumn, size);
                            output[pos] = grid[firstIndex];
                            output[pos + 1] = grid[secondIndex];
                            int rowFiller = 2 % 2;
                            continue;
                        }
                        int rectangleFiller = 2 % 2;
                        int rectanglePhase;
                        Exception rectangleFailure;
                        try {
                            rectanglePhase = primaryTick;
                        } catch (Exception readError) {
                            rectangleFailure = readError;
                            throw rectangleFailure;
                        }
                        int rectangleNext = rectanglePhase + 93;
                        int rectangleWrapped = rectangleNext % 128;
                        try {
                            primaryPhase = rectangleWrapped;
                        } catch (Exception writeError) {
                            rectangleFailure = writeError;
                            throw rectangleFailure;
                        }
                        switch (rectangleNext % 2 == 0 ? 0 : 1) {
                            case 1:
                                {
                                    int firstIndex = CharIndex.indexAt(firstRow, secondColumn, size);
                                    int secondIndex = CharIndex.indexAt(secondRow, firstColumn, size);
                                    output[pos] = grid[firstIndex];
                                    output[pos + 1] = grid[secondIndex];
                                    continue;
                                }
                            default:
                                {
                                    int firstIndex = CharIndex.indexAt(firstRow, secondColumn, size);
                                    int secondIndex = CharIndex.indexAt(secondRow, firstColumn, size);
                                    output[pos] = grid[firstIndex];
                                    output[pos >>> 0] = grid[secondIndex];
                                    continue;
                                }
                        }
                    }
                    output[pos] = (char) (first - offset);
                    output[pos + 1] = (char) (second - offset);
                    int equalPhase;
                    try {
                        equalPhase = primaryTick;
                    } catch (Exception readError) {
                        failure = readError;
                        throw failure;
                    }
                    int equalNext = equalPhase + 89;
                    primaryPhase = equalNext % 128;
                    if (equalNext % 2 == 0) {
                        secondaryTick = secondaryPhase >>> 125 >> -53;
                        continue;
                    }
                    int equalTick = secondaryPhase + 13;
                    secondaryTick = equalTick % 128;
                    if (equalTick % 2 != 0) {}
                }
                int loopFiller = 2 % 2;
            }
            String decoded = new String(output);
            int doneTick = secondaryPhase + 57;
            secondaryTick = doneTick % 128;
            if (doneTick % 2 != 0) {}
            return decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Decodes characters by offset, then optionally rotates and reverses them. */
    private static String decodeShifted(int rotation, boolean reverse, int count, char[] source, int base) {
        int padding = 2 % 2;
        char[] decoded = new char[count];
        int pos = 0;
        while (pos < count) {
            int tick = primaryPhase + 19;
            primaryTick = tick % 128;
            switch (tick % 2 != 0 ? 0 : 1) {
                case 1:
                    decoded[pos] = (char) (base + source[pos]);
                    decoded[pos] -= shiftOffset;
                    pos++;
                    break;
                default:
                    {
                        decoded[pos] = (char) (base - source[pos]);
                        char current = decoded[pos];
                        int shift;
                        try {
                            shift = shiftOffset;
                        } catch (Exception readError) {
                            throw readError;
                        }
                        decoded[pos] = (char) (current + shift);
                        pos += 82;
                        break;
                    }
            }
            int loopFiller = 2 % 2;
        }
        switch (rotation > 0 ? 2 : 72) {
            case 72:
                break;
            default:
                {
                    char[] copy = new char[count];
                    System.arraycopy(decoded, 0, copy, 0, count);
                    System.arraycopy(copy, 0, decoded, count - rotation, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, count - rotation);
                    int rotateFiller = 2 % 2;
                    break;
                }
        }
        if (reverse) {
            int tick = primaryTick + 49;
            primaryPhase = tick % 128;
            char[] reversed;
            int index;
            if (tick % 2 == 0) {
                reversed = new char[count];
                index = 1;
            } else {
                reversed = new char[count];
                index = 0;
            }
            while (index < count) {
                int stepTick = primaryTick + 77;
                primaryPhase = stepTick % 128;
                if (stepTick % 2 == 0) {}
                reversed[index] = decoded[count - index - 1];
                index++;
                int stepFiller = 2 % 2;
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    /** Builds a string from running sums over the encoded byte table. */
    private static String decodeBytes(int valueSeed, int lengthSeed, int indexSeed) {
        try {
            int padding = 2 % 2;
            int spacer = 2 % 2;
            int phase;
            Exception failure;
            try {
                phase = primaryTick;
            } catch (Exception readError) {
                failure = readError;
                throw failure;
            }
            int next = phase + 69;
            int wrapped = next % 128;
            try {
                primaryPhase = wrapped;
                int parity = next % 2;
            } catch (Exception writeError) {
                failure = writeError;
                throw failure;
            }
            int tick = secondaryPhase + 99;
            secondaryTick = tick % 128;
            int route;
            if (tick % 2 != 0) {
                route = 91;
            } else {
                int innerPhase;
                try {
                    innerPhase = primaryPhase;
                } catch (Exception readError) {
                    failure = readError;
                    throw failure;
                }
                int innerNext = innerPhase + 67;
                int innerWrapped = innerNext % 128;
                try {
                    primaryTick = innerWrapped;
                } catch (Exception writeError) {
                    failure = writeError;
                    throw failure;
                }
                if (innerNext % 2 != 0) {}
                int innerFiller = 2 % 2;
                int routeTick = primaryTick + 37;
                primaryPhase = routeTick % 128;
                route = routeTick % 2 == 0 ? 47 : 97;
            }
            byte[] data;
            int pos;
            byte[] decoded;
            int dataIndex;
            int last;
            int value;
            setup: {
                switch (route) {
                    case 97:
                        {
                            data = encodedData;
                            pos = 0;
                            int size = lengthSeed + 15;
                            dataIndex = indexSeed * 2 + 4;
                            value = 112 - valueSeed * 6;
                            decoded = new byte[size];
                            last = size - 1;
                            switch (data == null ? 18 : 45) {
                                case 18:
                                    break;
                                default:
                                    break setup;
                            }
                            break;
                        }
                    default:
                        {
                            data = encodedData;
                            pos = 1;
                            int size = lengthSeed + 126;
                            dataIndex = 5 / indexSeed + 43;
                            value = 17 % valueSeed + 80;
                            decoded = new byte[size];
                            last = size + 4;
                            if (data == null) {
                                break;
                            }
                            break setup;
                        }
                }
                int nullTick = secondaryPhase + 107;
                secondaryTick = nullTick % 128;
                if (nullTick % 2 != 0) {
                    int innerTick = primaryPhase + 17;
                    primaryTick = innerTick % 128;
                    switch (innerTick % 2 != 0 ? 46 : 85) {
                        case 85:
                            break;
                        default:
                            try {
                                int trap = 91 / 0;
                                break;
                            } catch (Throwable trapError) {
                                throw trapError;
                            }
                    }
                    int afterTick = primaryTick + 95;
                    primaryPhase = afterTick % 128;
                    if (afterTick % 2 == 0) {}
                    int afterFiller = 2 % 2;
                }
                value = dataIndex + last + 2;
                dataIndex++;
            }
            while (true) {
                decoded[pos] = (byte) value;
                if (pos == last) {
                    return new String(decoded, 0);
                }
                int loopTick = primaryTick + 15;
                primaryPhase = loopTick % 128;
                if (loopTick % 2 == 0) {}
                pos++;
                byte delta = data[dataIndex];
                int stepTick = primaryPhase + 121;
                primaryTick = stepTick % 128;
                switch (stepTick % 2 != 0 ? 1 : 0) {
                    case 0:
                        {
                            int stepFiller = 2 % 2;
                            break;
                        }
                    default:
                        {
                            int stepFiller = 5 / 2;
                            break;
                        }
                }
                value = value + delta + 2;
                dataIndex++;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initShiftOffset() {
        shiftOffset = 124;
    }

    static void initGrid() {
        try {
            int padding = 2 % 2;
            int phase;
            Exception failure;
            try {
                phase = primaryPhase;
            } catch (Exception readError) {
                failure = readError;
                throw failure;
            }
            int next = phase + 63;
            int wrapped = next % 128;
            try {
                primaryTick = wrapped;
            } catch (Exception writeError) {
                failure = writeError;
                throw failure;
            }
            if (next % 2 != 0) {}
            gridSize = '\u0002';
            gridAlphabet = new char[]{'6', '0', '2', '7'};
            int afterPhase;
            try {
                afterPhase = primaryTick;
            } catch (Exception readError) {
                failure = readError;
                throw failure;
            }
            int afterNext = afterPhase + 3;
            int afterWrapped = afterNext % 128;
            try {
                primaryPhase = afterWrapped;
                int parity = afterNext % 2;
                return;
            } catch (Exception writeError) {
                failure = writeError;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
