package com.sylatix.crypto.codec;

import com.sylatix.codec.CryptoContext;
import com.sylatix.payment.core.model.ApiResult;
import com.sylatix.payment.core.model.AuthToken;
import com.sylatix.bytes.codec.BaseHolder;
import com.sylatix.codec.errors.UnknownException;
import com.sylatix.card.token.session.TokenEntry;
import com.sylatix.crypto.context.CryptoContextProvider;
import com.sylatix.bytes.CharConverter;

import app.core.CharIndex;

public final class StringDecoder extends SessionBase {
    private static char[] cipherTable;
    private static char gridSize;
    private static char[] charTable;
    private static final byte[] byteTable;
    private static int decoderSeed;
    private TokenEntry session;
    private final CryptoContext cryptoContext;

    static {
        initCharTable();
        initCipherTable();
        byteTable = new byte[]{};
        decoderSeed = 151;
    }

    public StringDecoder(TokenEntry session) {
        super(session);
        this.session = session;
        this.cryptoContext = CryptoContextProvider.getInstance();
    }

    @Override
    public final ApiResult validate() {
        try {
            if (this.session.getPayload().getData() == null) {
                return ApiResult.UNKNOWN;
            }
            if (this.session.getPayload().getData().length == 0) {
                return ApiResult.UNKNOWN;
            }
            BaseHolder holder = this.session.getMetadata().getHolder();
            long expected = CharConverter.toLong(this.session.getAuthInfo()
                    .getDetails().getTimestamp().getValue());
            decodeString((byte) 4, 50,
                    decodeChars(true,
                    new byte[]{}, new int[]{}).intern()).intern();
            Object[] values = {holder.getValue(), expected};
            Long value = (Long) holder.getValue();
            long actual;
            try {
                actual = (Long) Number.class
                        .getMethod(decodeBytes((short) 0, (short) 0, -1), null)
                        .invoke(value, null);
            } catch (Throwable e) {
                // rethrow the exception raised by the invoked method itself when there is one
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw StringDecoder.<UnknownException>sneakyThrow(cause);
                }
                throw StringDecoder.<UnknownException>sneakyThrow(e);
            }
            if (actual != expected) {
                return ApiResult.FAIL;
            }
            return ApiResult.OK;
        } catch (UnknownException e) {
            decodeString((byte) 115, 39,
                    decodeChars(false,
                    new byte[]{}, new int[]{}).intern()).intern();
            return ApiResult.UNKNOWN;
        }
    }

    @Override
    public final AuthToken getToken() {
        return AuthToken.empty();
    }

    // Decodes character pairs against a square table of gridSize x gridSize characters.
    private static String decodeString(byte subByte, int size, String input) {
        char[] dataArray = input != null ? input.toCharArray() : null;
        char[] targetArray = cipherTable;
        char charComponent = gridSize;
        char[] resultArray = new char[size];
        // a trailing unpaired character is only shifted back
        if (size % 2 != 0) {
            size--;
            resultArray[size] = (char) (dataArray[size] - subByte);
        }
        if (size > 1) {
            for (int i = 0; i < size; i += 2) {
                char charA = dataArray[i];
                char charB = dataArray[i + 1];
                if (charA == charB) {
                    resultArray[i] = (char) (charA - subByte);
                    resultArray[i + 1] = (char) (charB - subByte);
                } else {
                    int rowA = CharIndex.rowOf(charA, charComponent);
                    int columnA = CharIndex.columnOf(charA, charComponent);
                    int rowB = CharIndex.rowOf(charB, charComponent);
                    int columnB = CharIndex.columnOf(charB, charComponent);
                    if (columnA == columnB) {
                        int shiftedRowA = CharIndex.shift(rowA, charComponent);
                        int shiftedRowB = CharIndex.shift(rowB, charComponent);
                        int indexA = CharIndex.indexOf(shiftedRowA, columnA, charComponent);
                        int indexB = CharIndex.indexOf(shiftedRowB, columnB, charComponent);
                        resultArray[i] = targetArray[indexA];
                        resultArray[i + 1] = targetArray[indexB];
                    } else if (rowA != rowB) {
                        int indexA = CharIndex.indexOf(rowA, columnB, charComponent);
                        int indexB = CharIndex.indexOf(rowB, columnA, charComponent);
                        resultArray[i] = targetArray[indexA];
                        resultArray[i + 1] = targetArray[indexB];
                    } else {
                        int shiftedColumnA = CharIndex.shift(columnA, charComponent);
                        int shiftedColumnB = CharIndex.shift(columnB, charComponent);
                        int indexA = CharIndex.indexOf(rowA, shiftedColumnA, charComponent);
                        int indexB = CharIndex.indexOf(rowB, shiftedColumnB, charComponent);
                        resultArray[i] = targetArray[indexA];
                        resultArray[i + 1] = targetArray[indexB];
                    }
                }
            }
        }
        return new String(resultArray);
    }

    // numbers holds offset, length, subtracted value and rotation for the slice of charTable.
    private static String decodeChars(boolean shouldSwitch, byte[] inputArray, int[] numbers) {
        int readOffset = numbers[0];
        int dataLength = numbers[1];
        int customNumber = numbers[2];
        int arrIndex = numbers[3];
        char[] rawData = charTable;
        char[] extractedData = new char[dataLength];
        System.arraycopy(rawData, readOffset, extractedData, 0, dataLength);
        char[] arr = extractedData;
        if (inputArray != null) {
            char[] resultArr = new char[dataLength];
            char previous = 0;
            for (int ri = 0; ri < dataLength; ri++) {
                if (inputArray[ri] == 1) {
                    resultArr[ri] = (char) ((arr[ri] << 1) + 1 - previous);
                } else {
                    resultArr[ri] = (char) ((arr[ri] << 1) - previous);
                }
                previous = resultArr[ri];
            }
            arr = resultArr;
        }
        if (arrIndex > 0) {
            char[] copyArr = new char[dataLength];
            System.arraycopy(arr, 0, copyArr, 0, dataLength);
            System.arraycopy(copyArr, 0, arr, dataLength - arrIndex, arrIndex);
            System.arraycopy(copyArr, arrIndex, arr, 0, dataLength - arrIndex);
        }
        if (shouldSwitch) {
            char[] swappedArr = new char[dataLength];
            for (int orientArrIndex = 0; orientArrIndex < dataLength; orientArrIndex++) {
                swappedArr[orientArrIndex] = arr[dataLength - orientArrIndex - 1];
            }
            arr = swappedArr;
        }
        if (customNumber > 0) {
            for (int i = 0; i < dataLength; i++) {
                arr[i] -= numbers[2];
            }
        }
        return new String(arr);
    }

    static void initCipherTable() {
        gridSize = '\u0005';
        cipherTable = new char[]{};
    }

    private static String decodeBytes(short startShift, short lengthFactor, int offset) {
        int index = offset + 4;
        int position = 0;
        byte[] encodedBytes = byteTable;
        int length = lengthFactor * 3 + 9;
        int value = 108 - startShift * 4;
        byte[] decodedData = new byte[length];
        if (encodedBytes == null) {
            value = index + length - 3;
        }
        while (true) {
            index++;
            decodedData[position++] = (byte) value;
            if (position == length) {
                return new String(decodedData, 0);
            }
            value = value + encodedBytes[index] - 3;
        }
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
