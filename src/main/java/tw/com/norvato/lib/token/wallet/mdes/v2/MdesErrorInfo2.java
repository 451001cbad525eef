/*
 * Holds one error record made of a code, a message, optional text taken from a cause exception,
 * and a detail string, all set once in the constructor and returned by getters. When a cause is
 * given, the constructor calls a no-argument method on Exception by reflection, with the method
 * name rebuilt at runtime by decodeName from encodedStrings. decodeKeyed and decodeChars rebuild
 * further strings from the tables that initByteTable and initCharTable install, so the static
 * initializer must run those two first. Every method updates the shared static counters counterA,
 * counterB, stateX and stateY, and the parity of those counters chooses branches. Any failure
 * raised through reflection is rethrown unwrapped by sneakyThrow.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.io.UnsupportedEncodingException;

import tw.com.norvato.lib.token.wallet.AdditionalErrorInfo;
import tw.com.norvato.lib.token.wallet.PublicAPI;

/**
 * 在發生狀況時的錯誤資料
 *
 */
@PublicAPI
public final class MdesErrorInfo2 extends AdditionalErrorInfo
{

    /**
     * After static init this is true, because initCharTable sets it in both branches, so
     * decodeChars always takes its byte-array path.
     */
    private static boolean useXorKey;
    /**
     * Table that decodeKeyed reads when it is not null; otherwise decodeKeyed reads shortTable.
     */
    private static byte[] byteTable;
    private static boolean charTableReady;
    /**
     * Added to each caller's keyIndex to get a table position; for example, keyIndex -88613286
     * lands on index 12.
     */
    private static int byteOffset;
    /**
     * Added to keyStart in decodeKeyed; with the callers' keyStart of -44 this gives -1, which
     * tells decodeKeyed to read the length from the table.
     */
    private static int keyShift;
    /**
     * Added to keyMulti in decodeKeyed to form the first character of each result.
     */
    private static int intKey;
    private static short[] shortTable;
    private static char[] charTable;
    private static int charKey;

    /**
     * Branch-selecting counters shared by all instances and all methods; most updates store a sum
     * modulo 128, and the next branch depends on whether the result is odd.
     */
    private static int counterA;
    private static int counterB;
    private static int stateX;
    private static int stateY;
    /**
     * Source for decodeName's running difference; entries 16 and 27 also supply the arguments that
     * callers pass to decodeName.
     */
    private static final byte[] encodedStrings;
    private static int magic;
    /**
     * Error category returned by getCode.
     */
    private final String code;

    /**
     * 錯誤的訊息內容
     *
     */
    private final String message;

    /**
     * 從傳入的例外物件取得的文字
     */
    private final String causeText;

    /**
     * 對於錯誤狀況的詳細敘述
     */
    private final String detail;

    /**
     * Order matters here: counterA must be set before initCharTable reads it, and both tables must
     * exist before any decoding. Trace: with counterA = 0, initCharTable sees 3, which is odd, and
     * picks charKey 128. It then stores 43 in counterB.
     */
    static
    {
        counterA = 0;
        counterB = 1;
        initByteTable();
        stateX = 0;
        stateY = 1;
        initCharTable();
        encodedStrings = new byte[]{33, 35, -122, -116, 11, -19, 23, 53, -60, 13, -11, 9, 59, -30, -37, 11, 2, 30, -29, 8, -3, -4, 17, -11, 47, -49, 23, 0, -9, -2, 13, -4, 3, 7, 30, -31, 4, 11, -3, 9};
        magic = 242;

        // Trace: stateY 1 + 77 = 78, which is even, so counterA becomes (43 + 13) % 128 = 56 and
        // skipCheck is true, which skips the block below.
        int next = stateY + 77;
        stateX = next % 128;
        boolean skipCheck;
        if (next % 2 != 0)
        {
            skipCheck = false;
        }
        else
        {
            int other = counterB + 13;
            counterA = other % 128;
            skipCheck = true;
        }

        if (!skipCheck)
        {
            int other = counterA + 21;
            counterB = other % 128;
            if (other % 2 == 0)
            {
                // throws NullPointerException
                int length = ((Object[]) null).length;
            }
        }
    }

    /**
     * 建構子，可設定運行時期的資料
     *
     * @param code       錯誤代碼
     * @param message    錯誤內容
     * @param causeStack 發生的例外，可為 null
     * @param detail     進一步敘述
     */
    MdesErrorInfo2(String code, String message, Exception causeStack, String detail)
    {
        this.code = code;
        this.message = message;

        // causeText stays null when no exception is passed, which is what getCauseText reports.
        if (causeStack != null)
        {
            int next = counterA + 63;
            counterB = next % 128;

            String tempCause;
            try
            {
                // The method name is rebuilt from encodedStrings. It is looked up on Exception
                // with no parameters, so it must be public and declared on Exception or inherited
                // by it, and its String result becomes causeText.
                byte arg0 = (byte) (encodedStrings[16] - 1);
                byte arg1 = encodedStrings[27];
                tempCause = (String) Exception.class.getMethod(decodeName(arg0, arg1, arg1), (Class<?>[]) null)
                        .invoke(causeStack, (Object[]) null);
            }
            catch (Throwable throwable)
            {
                // Method.invoke wraps whatever the invoked method throws in
                // InvocationTargetException. Taking getCause rethrows that original exception,
                // while a lookup or access failure, which has no cause here, is rethrown as it is.
                Throwable cause = throwable.getCause();
                if (cause != null)
                {
                    throw sneakyThrow(cause);
                }

                int other = counterA + 113;
                counterB = other % 128;
                other = counterB + 85;
                counterA = other % 128;

                throw sneakyThrow(throwable);
            }
            this.causeText = tempCause;
        }
        else
        {
            this.causeText = null;
        }

        this.detail = detail;

        NullPointerException failure;
        try
        {
            // Every call in this block decodes with offset 127. A NullPointerException raised
            // anywhere in the block is caught below and passed to the reflective handler path;
            // normal completion returns early.
            decodeChars(null, null, 127, decodeKeyed((byte) 0, 1778271212, (short) 0, -88613298, -44).intern()).intern();
            decodeChars(null, null, 127, decodeKeyed((byte) 0, 1778271213, (short) 0, -88613286, -44).intern()).intern();
            decodeChars(null, null, 127, decodeKeyed((byte) 0, 1778271210, (short) 0, -88613285, -44).intern()).intern();
            decodeChars(null, null, 127, decodeKeyed((byte) 0, 1778271213, (short) 0, -88613286, -44).intern()).intern();
            decodeChars(null, null, 127, decodeKeyed((byte) 0, 1778271210, (short) 0, -88613270, -44).intern()).intern();
            // Repeats the constructor's earlier reflective call on the same cause, with the same
            // unwrapping of failures.
            if (causeStack != null)
            {
                try
                {
                    byte arg0 = (byte) (encodedStrings[16] - 1);
                    byte arg1 = encodedStrings[27];
                    Exception.class.getMethod(decodeName(arg0, arg1, arg1), (Class<?>[]) null)
                            .invoke(causeStack, (Object[]) null);
                }
                catch (Throwable throwable)
                {
                    Throwable cause = throwable.getCause();
                    if (cause != null)
                    {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(throwable);
                }
            }
            decodeChars(null, null, 127, decodeKeyed((byte) 0, 1778271213, (short) 0, -88613286, -44).intern()).intern();
            decodeChars(null, null, 127, decodeKeyed((byte) 0, 1778271210, (short) 0, -88613258, -44).intern()).intern();
            decodeChars(null, null, 127, decodeKeyed((byte) 0, 1778271210, (short) 0, -88613251, -44).intern()).intern();
            // Returning here means the handler path and the final counter update run only after a
            // caught NullPointerException.
            return;
        }
        catch (NullPointerException ex0)
        {
            failure = ex0;
        }
        // Runs only on the failure path, before the caught exception is inspected.
        decodeChars(null, null, 127, decodeKeyed((byte) 0, 1778271210, (short) 0, -88613235, -44).intern()).intern();

        try
        {
            // Builds a class name from encodedStrings, loads that class, then calls the same
            // no-argument method as above on the caught NullPointerException.
            byte arg17 = encodedStrings[27];
            byte arg18 = (byte) (arg17 + 1);
            Class<?> type = Class.forName(decodeName(arg17, arg18, arg18));

            byte arg20 = (byte) (encodedStrings[16] - 1);
            byte arg21 = encodedStrings[27];
            type.getMethod(decodeName(arg20, arg21, arg21), (Class<?>[]) null).invoke(failure, (Object[]) null);
        }
        catch (Throwable throwable)
        {
            // Failures are unwrapped the same way as in the cause lookup above.
            Throwable cause = throwable.getCause();
            if (cause != null)
            {
                throw sneakyThrow(cause);
            }

            int other = counterA + 97;
            counterB = other % 128;
            if (other % 2 == 0)
            {
                // throws NullPointerException
                ((MdesErrorInfo2) null).hashCode();
            }
            throw sneakyThrow(throwable);
        }

        // Reached only when the reflective call on the caught exception completes normally.
        int next = counterA + 95;
        counterB = next % 128;
    }


    /**
     * 取得錯誤內容
     *
     * @return 詳細的錯誤內容
     */
    public String getMessage()
    {
        // Returns the stored message unchanged; the counter arithmetic around it only moves the
        // shared state.
        int next = stateY + 15;
        stateX = next % 128;
        boolean extraStep;
        if (next % 2 != 0)
        {
            int other = counterA + 83;
            counterB = other % 128;
            extraStep = false;
        }
        else
        {
            int other = counterB + 41;
            counterA = other % 128;
            extraStep = other % 2 == 0;
        }

        String tempMessage = message;
        if (extraStep)
        {
            int other = counterA + 31;
            counterB = other % 128;
        }
        return tempMessage;
    }

    /**
     * 錯誤代碼表示的是錯誤的類別。
     *
     * @return 錯誤代碼內容
     */
    public String getCode()
    {
        // The second assignment overwrites counterA, so only counterB + 111 decides the branch
        // that follows.
        int next = counterB + 125;
        counterA = next % 128;
        next = counterB + 111;
        counterA = next % 128;

        boolean fail;
        if (next % 2 != 0)
        {
            int other = stateY - 10;
            stateX = other / 6214;
            fail = other % 5 != 0;
        }
        else
        {
            int other = stateY + 93;
            stateX = other % 128;
            fail = other % 2 != 0;
        }

        // The value is read before the later counter steps run, so it is exactly what the
        // constructor stored.
        String tempCode = code;
        if (fail)
        {
            // throws NullPointerException
            ((MdesErrorInfo2) null).hashCode();
        }

        next = stateY + 49;
        stateX = next % 128;
        if (next % 2 != 0)
        {
            // throws NullPointerException
            ((MdesErrorInfo2) null).hashCode();
        }
        else
        {
            int other = counterB + 37;
            counterA = other % 128;
        }
        return tempCode;
    }

    /**
     * 從例外物件取得的文字，未傳入例外時為 null
     *
     * @return 例外物件的文字
     */
    public String getCauseText()
    {
        // Returns the text obtained from the cause, or null if the constructor got no exception.
        int next = stateX + 81;
        stateY = next % 128;

        String tempCause = causeText;

        next = stateX + 15;
        stateY = next % 128;
        if (next % 2 == 0)
        {
            int other = counterB + 115;
            counterA = other % 128;
            if (other % 2 != 0)
            {
                // throws ArithmeticException
                int failure = 3 / 0;
            }
        }
        else
        {
            int other = counterA + 21;
            counterB = other % 128;
        }

        return tempCause;
    }

    /**
     * 關於錯誤的其他補充資料
     *
     * @return 其他補充資料
     */
    public String getDetail()
    {
        // Returns the constructor's detail argument; the parity of stateY + 73 only chooses which
        // counter update runs.
        int next = stateY + 73;
        stateX = next % 128;

        boolean fail;
        if (next % 2 != 0)
        {
            int other = counterB + 41;
            counterA = other % 128;
            fail = true;
        }
        else
        {
            int other = counterB + 65;
            counterA = other % 128;
            fail = false;
        }

        String tempDescription = detail;
        if (fail)
        {
            // throws NullPointerException
            ((MdesErrorInfo2) null).hashCode();
        }

        return tempDescription;
    }

    /**
     * 依字元表還原字串，來源可為位元組、字元或整數陣列
     */
    private static String decodeChars(String text, int[] keys, int offset, String secret)
    {
        // Callers pass null text and null keys, so while useXorKey is set the result comes from
        // secret alone.
        int next = stateX + 117;
        stateY = next % 128;
        if (next % 2 != 0)
        {
            int other = counterA + 47;
            counterB = other % 128;
        }

        byte[] data = null;
        if (secret != null)
        {
            int other = stateX + 103;
            stateY = other % 128;
            if (other % 2 != 0)
            {
                int extra = counterA + 29;
                counterB = extra % 128;
            }
            try
            {
                // secret is turned into bytes using a charset name that decodeKeyed rebuilds; an
                // UnsupportedEncodingException is rethrown without being declared.
                data = secret.getBytes(decodeKeyed((byte) 0, 1778271148, (short) 0, -88613206, -44).intern());
            }
            catch (UnsupportedEncodingException e)
            {
                throw sneakyThrow(e);
            }
        }

        char[] chars = null;
        if (text != null)
        {
            chars = text.toCharArray();
        }
        else
        {
            int other = counterB + 107;
            counterA = other % 128;
            other = counterA + 115;
            counterB = other % 128;
        }

        char[] table = charTable;
        int key = charKey;

        // The output length equals the byte count of secret.
        if (useXorKey)
        {
            int length = data.length;
            char[] result = new char[length];
            int i = 0;
            while (i < length)
            {
                int step = counterB + 1;
                counterA = step % 128;
                if (step % 2 == 0)
                {
                    // Reads the bytes from last to first, so the output is reversed. Each index
                    // data[...] + offset must lie inside charTable (0 to 24), so with offset 127
                    // only byte values -127 to -103 map to a table entry; any other value throws
                    // ArrayIndexOutOfBoundsException.
                    result[i] = (char) (table[data[length - 1 - i] + offset] - key);
                    i++;
                }
                else
                {
                    result[i] = (char) (table[data[length + 1 << i] * offset] + key);
                    i += 49;
                }
            }
            return new String(result);
        }

        // Used only when useXorKey is false: the counter parity then chooses between reading text
        // and reading keys.
        boolean reverseChars = false;
        if (charTableReady)
        {
            int other = counterA + 25;
            counterB = other % 128;
            reverseChars = other % 2 != 0;
        }

        if (reverseChars)
        {
            int length = chars.length;
            char[] result = new char[length];
            int i = 0;
            while (i < length)
            {
                int step = stateX + 23;
                stateY = step % 128;
                // Like the byte path, this walks the source from the end, but it subtracts offset
                // instead of adding it.
                result[i] = (char) (table[chars[length - 1 - i] - offset] - key);
                i++;
                step = counterA + 29;
                counterB = step % 128;
            }
            return new String(result);
        }
        else
        {
            int length = keys.length;
            char[] result = new char[length];
            int other = stateY + 51;
            stateX = other % 128;
            if (other % 2 != 0)
            {
                int extra = counterB + 17;
                counterA = extra % 128;
            }
            else
            {
                int extra = counterB + 23;
                counterA = extra % 128;
            }
            for (int i = 0; i < length; i++)
            {
                int step = stateY + 59;
                stateX = step % 128;
                // Same reversed mapping as the text path, with int codes taken from keys.
                result[i] = (char) (table[keys[length - 1 - i] - offset] - key);
            }
            return new String(result);
        }
    }

    /**
     * 依位元組表（或短整數表）還原字串
     */
    private static String decodeKeyed(byte keyTarget, int keyMulti, short keySeed, int keyIndex, int keyStart)
    {
        StringBuilder builder = new StringBuilder();
        // A sum of -1 means the output length is read from the table at byteOffset + keyIndex,
        // plus keyShift.
        int keySize = keyShift + keyStart;
        boolean sizeFromTable = keySize == -1;

        if (sizeFromTable)
        {
            if (byteTable != null)
            {
                keySize = (byte) (byteTable[byteOffset + keyIndex] +
                        keyShift);
            }
            else
            {
                keySize = (short) (shortTable[byteOffset + keyIndex] +
                        keyShift);
            }
        }

        // A length of zero or less yields an empty string.
        if (keySize > 0)
        {
            int next = counterB + 11;
            counterA = next % 128;

            int keyCode;
            if (next % 2 != 0)
            {
                // The counter parity chooses how the starting table position is derived from
                // keyIndex, keySize and byteOffset.
                keyCode = (keyIndex >> keySize) / 3 % byteOffset;
            }
            else
            {
                keyCode = keyIndex + keySize - 2 + byteOffset;
            }

            int step;
            if (sizeFromTable)
            {
                step = 1;
            }
            else
            {
                step = 0;
                int other = counterB + 1;
                counterA = other % 128;
            }

            // When the length came from the table, the first character is read one entry after the
            // length entry.
            int position = keyCode + step;
            // The first character is intKey + keyMulti cut to 16 bits; each later character adds
            // the next table entry, offset by keySeed and XORed with keyTarget, to the previous
            // character.
            char keyCurr = (char) (intKey + keyMulti);
            builder.append(keyCurr);
            for (int k = 1; k < keySize; ++k)
            {
                int other = counterB + 117;
                counterA = other % 128;

                if (byteTable == null)
                {
                    // position counts down, so the table entries are read backwards from the
                    // starting index.
                    keyCurr = (char) (((short) (shortTable[position--] +
                            keySeed) ^
                            keyTarget) +
                            keyCurr);
                }
                else
                {
                    keyCurr = (char) (((byte) (byteTable[position--] +
                            keySeed) ^
                            keyTarget) +
                            keyCurr);

                    other = counterB + 65;
                    counterA = other % 128;
                }
                builder.append(keyCurr);
            }
        }
        return builder.toString();
    }

    /**
     * Must run before decodeKeyed. It installs the byte table, so decodeKeyed's byte branch is the
     * one taken.
     */
    static void initByteTable()
    {
        byteOffset = 88613298;
        byteTable = new byte[]{-31, -1, 0, -1, 1, -2, 1, -2, -1, -1, -1, -1, -42, -28, -1, 0, -1, 1, -9, 5, -6, 0, -1, -1, 8, -1, -1, 1, -31, -14, -1, 10, -11, -1, -1, 16, -17, 13, -1, 1, -36, 7, -8, 15, -1, -1, 1, -27, 6, -1, -6, 11, -1, 0, -1, 1, -20, 2, -3, 20, -4, -1, 1, -14, 21, -11, 7, -4, 6, -1, -6, 11, -1, 0, -1, 1, -20, 2, -3, 20, -4, 4, -13, 0, -9, 23, -10, 5, 1, -1, -1, 1, -33, 4, -12, 4, -3, 0, 11, -34, -4, 10};
        keyShift = 43;
        intKey = -1778271075;
    }

    /**
     * 由編碼位元組陣列還原名稱字串
     */
    private static String decodeName(int nameIndex, byte first, byte second)
    {
        // The parity of stateX + 61 chooses between two ways of deriving the start index, first
        // value, output length and first write position from the arguments.
        int next = counterA + 113;
        counterB = next % 128;
        next = stateX + 61;
        stateY = next % 128;

        byte[] source;
        int position;
        int length;
        byte[] result;
        int index;
        int value;
        boolean sourceReady;

        if (next % 2 != 0)
        {
            index = 32 - first * 29;
            value = 116 - second * 10;
            source = encodedStrings;
            position = 0;
            length = 30 - nameIndex * 22;
            result = new byte[length];
            sourceReady = source != null;
            if (sourceReady)
            {
                int other = counterB + 101;
                counterA = other % 128;
            }
        }
        else
        {
            index = 68 % (5 / first);
            value = 71 << (96 << second);
            source = encodedStrings;
            position = 1;
            length = 8 >>> (100 - nameIndex);
            result = new byte[length];
            sourceReady = source != null;
        }

        // Applies only when encodedStrings is null, which the static initializer rules out by
        // assigning it.
        if (!sourceReady)
        {
            int other = stateX + 125;
            stateY = other % 128;
            value = index + -value + 2;
        }

        // Writes the current value, then steps it by 2 minus the next source byte, so each output
        // byte depends on all earlier source bytes.
        while (true)
        {
            index++;
            result[position] = (byte) value;

            if (++position == length)
            {
                // This String constructor takes 0 as the high byte of each char, so each byte b
                // becomes the char b & 0xFF.
                String decoded = new String(result, 0);

                int other = counterA + 17;
                counterB = other % 128;
                if (other % 2 != 0)
                {
                    int extra = stateY + 7;
                    stateX = extra % 128;
                }
                else
                {
                    stateX = stateY + 9 - 32551;
                }

                return decoded;
            }

            int other = counterB + 29;
            counterA = other % 128;

            value = value + -source[index] + 2;
        }
    }

    static void initCharTable()
    {
        // The parity of counterA + 3 selects charKey 128 or 19800; both branches set the same
        // flags and the same 25-entry table.
        int next = counterA + 3;
        counterB = next % 128;
        if (next % 2 == 0)
        {
            charTableReady = true;
            charKey = 19800;
            useXorKey = true;
            charTable = new char[]{'\u00c5', '\u00f2', '\u00ef', '\u00c3', '\u00e4', '\u00e5', '\u00a0', '\u00ba', '\u3080', '\u008a', '\u00cd', '\u00f3', '\u00e1', '\u00e7', '\u00f8', '\u00e3', '\u00f0', '\u00f4', '\u00e9', '\u00ee', '\u00ed', '\u00c9', '\u00e6', '\u00cc', '\u00f5'};
        }
        else
        {
            charTableReady = true;
            charKey = 128;
            useXorKey = true;
            charTable = new char[]{'\u00c5', '\u00f2', '\u00ef', '\u00c3', '\u00e4', '\u00e5', '\u00a0', '\u00ba', '\u3080', '\u008a', '\u00cd', '\u00f3', '\u00e1', '\u00e7', '\u00f8', '\u00e3', '\u00f0', '\u00f4', '\u00e9', '\u00ee', '\u00ed', '\u00c9', '\u00e6', '\u00cc', '\u00f5'};
        }

        // Leaves counterB at counterA + 43 for later callers.
        next = counterA + 43;
        counterB = next % 128;
        if (next % 2 == 0)
        {
            // throws ArithmeticException
            int failure = 44 / 0;
        }
    }

    /**
     * 不需宣告即可拋出受檢例外
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the original Throwable, checked or not,
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(x), so the compiler sees that path end.
        throw (T) thrown;
    }
}
