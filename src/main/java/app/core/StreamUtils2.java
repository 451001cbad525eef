/*
 * Static stream helpers: readAll drains an input stream into a byte array through copy, readInto
 * fills a whole buffer through readChunk, and copy moves data in bufferSize chunks until end of
 * stream. The InputStream read and OutputStream write methods are called by reflection, with names
 * produced by decodeString from the static table. The static initializer sets that table and the
 * buffer size before any method runs. Exceptions from the streams are rethrown unchanged.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public final class StreamUtils2 {
    private static int bufferSize;
    private static byte[] decodeTable = null;
    private static int xorKey;

    private static void initTables() {
        decodeTable = new byte[]{};
        xorKey = 195;
    }

    static {
        // initTables runs first, so decodeTable and xorKey are set before any method builds a
        // name.
        initTables();
        bufferSize = 4096;
    }

    public static byte[] readAll(InputStream aInput) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        copy(aInput, baos);
        byte[] output = baos.toByteArray();
        return output;
    }

    public static int readInto(InputStream aInput, byte[] aBuffer) {
        int i;
        i = readChunk(aInput, aBuffer, 0, aBuffer.length);
        return i;
    }

    /**
     * Loops until aLength bytes are stored or the stream reports its end; for aLength 10, reads of
     * 6 then 4 return 10, while 6 then -1 return 6.
     */
    public static int readChunk(InputStream aInput, byte[] aBuffer, int aOffset, int aLength) {
        int bufferIndex = 0;
        while (bufferIndex < aLength) {
            int input_offset = aOffset + bufferIndex;
            int input_length = aLength - bufferIndex;
            int read = -1;
            try {
                // Finds a method on InputStream with a (byte[], int, int) signature, named by
                // decodeString, and reads into the part of the range not yet filled.
                read = (Integer) InputStream.class.getMethod(decodeString((short) 0, 0, (short) 1), byte[].class, int.class, int.class).invoke(aInput, aBuffer, input_offset, input_length);
            } catch (Throwable e) {
                throw rethrow(e.getCause() != null? e.getCause() : e);
            }
            if (read < 0) {
                break;
            }
            bufferIndex += read;
        }
        return bufferIndex;
    }

    public static void copy(InputStream aInput, OutputStream aOutput) {
        // One buffer of bufferSize bytes, 4096 after static initialization, is reused for every
        // read and write in this call.
        byte[] buffer = new byte[bufferSize];
        while (true) {
            int read = -1;
            int length = 0;
            try {
                length = buffer.length;
                read = (Integer) InputStream.class.getMethod(decodeString((short) 0, 0, (short) 1), byte[].class, int.class, int.class).invoke(aInput, buffer, 0, length);
            } catch (Throwable e) {
                throw rethrow(e.getCause() != null? e.getCause() : e);
            }
            if (read < 0) {
                break;
            }
            try {
                Class cls = byte[].class;
                // 195 & 5 is 1, so len is 1 and res is 0; these are the decodeString arguments for
                // the write method's name.
                byte len = (byte) (xorKey & 5);
                byte res = (byte) (len - 1);
                Class[] signature = {cls, int.class, int.class};
                Method method = OutputStream.class.getMethod(decodeString(len, len, res), signature);
                // Only the bytes just read, from offset 0, are written, so a short final read
                // writes no leftover data from the buffer.
                Object[] arguments = {buffer, 0, read};
                method.invoke(aOutput, arguments);
            } catch (Throwable e) {
                throw rethrow(e.getCause() != null? e.getCause() : e);
            }
        }
    }

    // Builds a method name from the encoded table.
    private static String decodeString(short s, int k, short i) {
        int buffer1Index = 8 - s * 4;
        int buffer2Index = k + 4;
        int i1 = 0;
        byte[] decodedBuffer = decodeTable;
        int key = 119 - i * 5;
        // The result has k + 4 characters; the first is the starting key, and each later one is
        // the previous key minus the next table byte minus 2.
        byte[] decoded = new byte[buffer2Index];
        buffer2Index -= 1;
        if (decodedBuffer == null) {
            key = buffer2Index + -buffer1Index - 2;
            buffer1Index += 1;
        }
        while (true) {
            decoded[i1] = (byte) key;
            if (i1 == buffer2Index) {
                // This constructor maps each byte to a char with high byte 0, so no charset is
                // involved.
                return new String(decoded, 0);
            }
            i1 += 1;
            key = key + -decodedBuffer[buffer1Index] - 2;
            buffer1Index += 1;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
