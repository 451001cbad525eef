/*
 * Keeps one byte array in a file under the app's internal files directory: it writes it, reads it
 * back, checks that it exists and deletes it. The constructor fixes two paths through setFilePath:
 * a directory built from the context's files directory plus a suffix from decryptString, and a
 * file path built from that directory, the caller's name and a second built suffix. Every other
 * method works only on these two fields. I/O failures become CodedTypeException, with a message
 * fetched by reflection from the caught exception, and checked throwables leave unchecked through
 * rethrowUnchecked. The static opCounter and lastOpIndex are shared by all instances and rewritten
 * on most paths; of the results, only deleteFile's depends on them.
 */
package com.pelvinex.cbp.sdk.facade.util;

import android.content.Context;

import com.pelvinex.cbp.sdk.SdkLogger;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;
import com.pelvinex.cbp.sdk.facade.exception.CodedTypeException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class StoreAndRetrieveKeys {

    private static int tableSeed;
    /**
     * Source table for decodeLookup; the catch blocks index it at 4, 11 and 17 to build the class
     * and method names used for reflection.
     */
    private static byte[] encodedBytes;
    /**
     * Static and shared by every instance; most paths overwrite it with a value mod 128 computed
     * from lastOpIndex.
     */
    private static int opCounter = 0;
    /**
     * Partner counter to opCounter; deleteFile's starting result comes from the parity of this
     * value plus 21.
     */
    private static int lastOpIndex;
    /**
     * Source table for decryptString; setFilePath and deleteFile index it to build the path
     * suffixes and log text.
     */
    private static final byte[] keyBytes;
    private static int keySeed;
    private static final String TAG;
    /**
     * Absolute directory path, set once by setFilePath; writeToFile creates it when absent, and
     * fileExists reports false without it.
     */
    private String directoryName;
    /**
     * Full file path: directoryName, then the caller's name, then a built suffix.
     */
    private String filePath;

    static {
        lastOpIndex = 1;
        // Fills encodedBytes before any instance can reach decodeLookup.
        initTables();
        keyBytes = new byte[]{};
        keySeed = 129;
        TAG = StoreAndRetrieveKeys.class.getSimpleName();
        // opCounter is still 0 at this point, so lastOpIndex ends at (0 + 69) % 128 = 69.
        lastOpIndex = (opCounter + 69) % 128;
    }

    public StoreAndRetrieveKeys(String filePath) {
        // Uses the application context from ContextHelper, so a caller without a Context can still
        // build the paths.
        this(ContextHelper.getApplicationContext(), filePath);
    }

    public StoreAndRetrieveKeys(Context context, String filePath) {
        // The paths are computed only here, so one instance always points at the same file.
        setFilePath(context, filePath);
    }

    public void writeToFile(byte[] dataToWrite) {
        try {
            FileOutputStream out = null;
            try {
                try {
                    File directory = new File(this.directoryName);
                    // mkdir creates only the last path element; that is enough because its parent
                    // is the app's files directory, which getFilesDir creates when needed.
                    if (!directory.exists()) {
                        opCounter = (lastOpIndex + 39) % 128;
                        if (!directory.mkdir()) {
                            throw new CodedTypeException(SDKErrorType.DIR_CREATE_EXCEPTION,
                                    ReasonCode.FILE_ACCESS_EXCEPTION);
                        }
                    }
                    File file = new File(this.filePath);
                    if (!file.exists()) {
                        opCounter = (lastOpIndex + 1) % 128;
                        if (!file.createNewFile()) {
                            throw new CodedTypeException(SDKErrorType.FILE_CREATE_EXCEPTION,
                                    ReasonCode.FILE_ACCESS_EXCEPTION);
                        }
                    }
                    // The stream opens without the append flag, so any earlier content is
                    // truncated and each write replaces the whole file.
                    out = new FileOutputStream(file);
                    out.write(dataToWrite);
                } catch (FileNotFoundException e3) {
                    String message;
                    try {
                        // Builds a class name and a no-argument method name with decodeLookup and
                        // calls that method on the caught exception; its String result becomes the
                        // CodedTypeException message.
                        byte first = encodedBytes[11];
                        byte second = (byte) -encodedBytes[4];
                        message = (String) Class.forName(decodeLookup(first, second, (byte) (second | 0x22)))
                                .getMethod(decodeLookup((byte) -encodedBytes[4], encodedBytes[11], encodedBytes[4]),
                                        (Class<?>[]) null)
                                .invoke(e3, (Object[]) null);
                    } catch (Throwable t) {
                        // A failing invoke wraps the target's error, so its cause is thrown when
                        // present and the underlying error propagates rather than the wrapper.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    throw new CodedTypeException(SDKErrorType.FILE_NOT_FOUND_EXCEPTION,
                            ReasonCode.FILE_ACCESS_EXCEPTION, message);
                } catch (IOException e4) {
                    String message;
                    try {
                        byte first = encodedBytes[11];
                        message = (String) Class.forName(decodeLookup(first, first, (byte) -encodedBytes[17]))
                                .getMethod(decodeLookup((byte) -encodedBytes[4], encodedBytes[11], encodedBytes[4]),
                                        (Class<?>[]) null)
                                .invoke(e4, (Object[]) null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    throw new CodedTypeException(SDKErrorType.FILE_IO_EXCEPTION,
                            ReasonCode.FILE_ACCESS_EXCEPTION, message);
                }
            } catch (Throwable th) {
                // Every failure above, including the CodedTypeException thrown inside, passes
                // through here: the stream is closed if it was opened, and the original throwable
                // is rethrown even if close fails.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException closeError) {
                        String message;
                        try {
                            byte first = encodedBytes[11];
                            message = (String) Class.forName(decodeLookup(first, first, (byte) -encodedBytes[17]))
                                    .getMethod(decodeLookup((byte) -encodedBytes[4], encodedBytes[11], encodedBytes[4]),
                                            (Class<?>[]) null)
                                    .invoke(closeError, (Object[]) null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // A close failure during error handling is only logged, so the caller sees
                        // the first error, not the close error.
                        SdkLogger.logWarn(TAG, message);
                        throw th;
                    }
                    // Runs only when close succeeded on the failure path.
                    lastOpIndex = (opCounter + 87) % 128;
                }
                throw th;
            }
            // Reached only after the write succeeded, so out is non-null; a close failure here is
            // logged and the write still counts as done.
            try {
                out.close();
            } catch (IOException e2) {
                String message;
                try {
                    byte first = encodedBytes[11];
                    message = (String) Class.forName(decodeLookup(first, first, (byte) -encodedBytes[17]))
                            .getMethod(decodeLookup((byte) -encodedBytes[4], encodedBytes[11], encodedBytes[4]),
                                    (Class<?>[]) null)
                            .invoke(e2, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logWarn(TAG, message);
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables, such as those rethrown from reflection, leave a method that
            // declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    public byte[] readFileToBytes() {
        try {
            File file = new File(this.filePath);
            // A missing file reports length 0, so the buffer is empty and the FileInputStream
            // below then throws FileNotFoundException, which becomes FILE_NOT_FOUND_EXCEPTION.
            byte[] dataAsBytes = new byte[((int) file.length())];
            BufferedInputStream in = null;
            try {
                try {
                    in = new BufferedInputStream(new FileInputStream(file));
                    in.read(dataAsBytes, 0, dataAsBytes.length);
                } catch (FileNotFoundException e3) {
                    String message;
                    try {
                        byte first = encodedBytes[11];
                        byte second = (byte) -encodedBytes[4];
                        message = (String) Class.forName(decodeLookup(first, second, (byte) (second | 0x22)))
                                .getMethod(decodeLookup((byte) -encodedBytes[4], encodedBytes[11], encodedBytes[4]),
                                        (Class<?>[]) null)
                                .invoke(e3, (Object[]) null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    throw new CodedTypeException(SDKErrorType.FILE_NOT_FOUND_EXCEPTION,
                            ReasonCode.FILE_ACCESS_EXCEPTION, message);
                } catch (IOException e4) {
                    String message;
                    try {
                        byte first = encodedBytes[11];
                        message = (String) Class.forName(decodeLookup(first, first, (byte) -encodedBytes[17]))
                                .getMethod(decodeLookup((byte) -encodedBytes[4], encodedBytes[11], encodedBytes[4]),
                                        (Class<?>[]) null)
                                .invoke(e4, (Object[]) null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    throw new CodedTypeException(SDKErrorType.FILE_IO_EXCEPTION,
                            ReasonCode.FILE_ACCESS_EXCEPTION, message);
                }
            } catch (Throwable th) {
                // Same cleanup as in writeToFile: close if opened, log a close failure, and
                // rethrow the original throwable.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException closeError) {
                        String message;
                        try {
                            byte first = encodedBytes[11];
                            message = (String) Class.forName(decodeLookup(first, first, (byte) -encodedBytes[17]))
                                    .getMethod(decodeLookup((byte) -encodedBytes[4], encodedBytes[11], encodedBytes[4]),
                                            (Class<?>[]) null)
                                    .invoke(closeError, (Object[]) null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        SdkLogger.logWarn(TAG, message);
                        throw th;
                    }
                    opCounter = (lastOpIndex + 31) % 128;
                }
                throw th;
            }
            // A close failure after a successful read is only logged; the bytes already read are
            // still returned.
            try {
                in.close();
            } catch (IOException e22) {
                String message;
                try {
                    byte first = encodedBytes[11];
                    message = (String) Class.forName(decodeLookup(first, first, (byte) -encodedBytes[17]))
                            .getMethod(decodeLookup((byte) -encodedBytes[4], encodedBytes[11], encodedBytes[4]),
                                    (Class<?>[]) null)
                            .invoke(e22, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logWarn(TAG, message);
                return dataAsBytes;
            }
            opCounter = (lastOpIndex + 33) % 128;
            return dataAsBytes;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    private void setFilePath(Context context, String filePath) {
        // Both suffixes are built from keyBytes and interned; their content is not visible from
        // this code.
        this.directoryName = context.getFilesDir().getAbsolutePath()
                + decryptString(21, -keyBytes[4], ((-keyBytes[4]) + 4)).intern();
        // The caller's name goes between directoryName and the second suffix, so two different
        // names give two different files in the same directory.
        this.filePath = this.directoryName + filePath
                + decryptString(keyBytes[47], keyBytes[14], keyBytes[13]).intern();
        opCounter = (lastOpIndex + 69) % 128;
        if (((lastOpIndex + 69) % 2) != 0) {
        }
    }

    public boolean fileExists() {
        boolean fileExists;
        File file = new File(this.filePath);
        File directory = new File(this.directoryName);
        // A missing directory means the file cannot exist, so the file is checked only after this.
        if (!directory.exists()) {
            return false;
        }
        lastOpIndex = (opCounter + 111) % 128;
        // The two parity branches do the same thing, so the result depends only on file.exists().
        if (((opCounter + 111) % 2) != 0) {
            if (!file.exists()) {
                return false;
            }
            fileExists = true;
        } else if (!file.exists()) {
            return false;
        } else {
            fileExists = true;
        }
        lastOpIndex = (opCounter + 91) % 128;
        if (((opCounter + 91) % 2) == 0) {
        }
        return fileExists;
    }

    public boolean deleteFile() {
        try {
            // Example: with lastOpIndex 69, i is 90, which is even, so result starts true; with
            // lastOpIndex 70, i is 91 and result starts false.
            int i = lastOpIndex + 21;
            opCounter = i % 128;
            boolean result;
            try {
                // The starting result follows the parity of the counter step.
                result = (i % 2) == 0;
                // When nothing is there to delete, the parity-derived value is returned unchanged.
                if (!fileExists()) {
                    return result;
                }
                File file = new File(this.filePath);
                // A failed delete forces false; a successful delete keeps the starting value, so
                // with lastOpIndex 70 even a successful delete returns false.
                if (!file.delete()) {
                    result = false;
                }
            } catch (Exception e) {
                // Any Exception, for example one thrown by File.delete, gives false and a verbose
                // log line: built prefix, the path, built suffix, then the exception's message.
                result = false;
                StringBuilder builder = new StringBuilder()
                        .append(decryptString(keyBytes[14], keyBytes[14] | 0x2b, keyBytes.length).intern())
                        .append(this.filePath)
                        .append(decryptString(keyBytes[41], keyBytes[7], keyBytes[14]).intern());
                String message;
                try {
                    // Looks up the same no-argument method name as the other handlers, but on
                    // Exception itself, and calls it on e.
                    message = (String) Exception.class
                            .getMethod(decodeLookup((byte) -encodedBytes[4], encodedBytes[11], encodedBytes[4]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logVerbose(TAG, builder.append(message).toString());
                opCounter = (lastOpIndex + 95) % 128;
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Builds a string from the keyBytes table.
    private static String decryptString(int fillerIndex, int keyIndex, int num) {
        // Output length is 33 - fillerIndex, so fillerIndex must be below 33. The first byte is
        // num + 32; each later byte is the previous byte minus key[nextChar] plus 1, with nextChar
        // starting at 48 - keyIndex and rising by one per byte. Example: fillerIndex 31 gives two
        // bytes, num + 32 and then (num + 32) - key[48 - keyIndex] + 1. String(byte[], 0) maps
        // each byte straight to a char with high byte 0, so no charset is involved.
        int filler = num + 32;
        int nextChar = 48 - keyIndex;
        int length = 33 - fillerIndex;
        byte[] key = keyBytes;
        int i = -1;
        byte[] buf = new byte[length];
        int last = length - 1;
        int step;
        if (key == null) {
            filler = nextChar;
            step = last;
            opCounter = (lastOpIndex + 17) % 128;
        } else {
            i++;
            buf[i] = (byte) filler;
            // Stops after one byte when fillerIndex is 32, before any key entry is read.
            if (i == last) {
                return new String(buf, 0);
            }
            step = key[nextChar];
        }
        while (true) {
            filler = filler - step + 1;
            nextChar++;
            opCounter = (lastOpIndex + 103) % 128;
            i++;
            buf[i] = (byte) filler;
            if (i == last) {
                break;
            }
            step = key[nextChar];
        }
        return new String(buf, 0);
    }

    // Builds a string from the encodedBytes table.
    private static String decodeLookup(byte start, byte lengthFactor, int offset) {
        // Output length is lengthFactor * 10 + 19; for example, 0 gives 19 chars. The first byte
        // is 106 - 3 * start; each later byte is the previous byte minus table[outOffset] minus 3,
        // with outOffset starting at offset + 5 because it is incremented before each read.
        int length = lengthFactor * 10 + 19;
        byte[] table = encodedBytes;
        int i = 0;
        int outOffset = offset + 4;
        int nextChar = 106 - start * 3;
        byte[] buf = new byte[length];
        if (table == null) {
            nextChar = nextChar + -length - 3;
        }
        while (true) {
            // Only the low 8 bits of nextChar are kept, and the hibyte String constructor turns
            // each into a char from 0 to 255.
            buf[i] = (byte) nextChar;
            if (++i == length) {
                return new String(buf, 0);
            }
            outOffset++;
            nextChar = nextChar + -table[outOffset] - 3;
        }
    }

    private static void initTables() {
        // Runs from the static initializer, so the table is set before any constructor or method
        // uses it.
        encodedBytes = new byte[]{};
        tableSeed = 157;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and not checked at run time, and callers infer T as an unchecked
        // type, so any throwable is rethrown as is; the RuntimeException return type only lets
        // callers write "throw".
        throw (T) thrown;
    }
}
