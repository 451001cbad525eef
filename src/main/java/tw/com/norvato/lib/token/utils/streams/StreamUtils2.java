/*
 * Closes an output stream and copies an input stream into an output stream through 512-byte
 * buffers. Stream operations are invoked reflectively by method names that decodeString builds
 * from the class's byte table, and each reflective call rethrows the invocation's cause so the
 * stream's own exception surfaces. closeStream passes an IOException raised while closing to
 * ErrorReporter, with a message taken from the exception. copyStream returns true after a complete
 * copy, and false after a failure once it has tried to close the buffered stream.
 */
package tw.com.norvato.lib.token.utils.streams;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import tw.com.norvato.lib.token.utils.device.ErrorReporter;

public final class StreamUtils2 {
    // Counters that feed the opaque branch predicates.
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    private static final byte[] stringTable = {18, -104, 1, 56, -12, -6, -7, 11, 10, 1, -6, -5, 6, -8, -9, 30, -36, 16, -5, -11, 20, -33, 14, -5, -5, -1, -18, 36, -27, -17, -3, 15, -9, -1, 6, -24, 18, 48, -62, -9, 62, -30, -9, 7, -54, 18, -5, -14, -7, 8, -9, -2};
    private static int magic = 88;

    public interface CopyListener {
    }

    private StreamUtils2() {
    }

    public static void closeStream(OutputStream stream) {
        try {
            // A null stream is ignored.
            if (stream != null) {
                int step = flowToggle + 15;
                flowCounter = step % 128;
                step = flowToggle + 73;
                flowCounter = step % 128;
                // The parity of the updated counter picks which of two decoded method names is
                // looked up; either is invoked with no arguments on stream.
                boolean altBranch = step % 2 != 0;
                try {
                    if (altBranch) {
                        OutputStream.class.getMethod(decodeString((byte) stringTable[62], (byte) stringTable[11], (byte) stringTable[83]), null).invoke(stream, null);
                    } else {
                        OutputStream.class.getMethod(decodeString((byte) stringTable[15], (byte) stringTable[31], (byte) stringTable[22]), null).invoke(stream, null);
                    }
                } catch (Throwable th) {
                    try {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    } catch (IOException e) {
                        try {
                            // Loads a class by a decoded name and invokes a no-argument method on
                            // the caught exception before its message is read.
                            Class<?> exceptionClass = Class.forName(decodeString((byte) (stringTable[2] - 1), (byte) stringTable[49], (byte) (stringTable[2] - 1)));
                            byte seed = (byte) -stringTable[51];
                            exceptionClass.getMethod(decodeString((short) 23, seed, (byte) (seed + 2)), null).invoke(e, null);
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th2;
                        }
                        step = flowToggle + 41;
                        flowCounter = step % 128;
                        String message;
                        try {
                            // The String returned by this decoded method is the text passed to
                            // ErrorReporter.report.
                            message = (String) Class.forName(decodeString((byte) (stringTable[2] - 1), (byte) stringTable[49], (byte) (stringTable[2] - 1)))
                                    .getMethod(decodeString((byte) -stringTable[14], (byte) stringTable[7], (byte) -stringTable[14]), null)
                                    .invoke(e, null);
                        } catch (Throwable th3) {
                            Throwable cause3 = th3.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw th3;
                        }
                        ErrorReporter.report(message);
                    }
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static boolean copyStream(OutputStream outputStream, InputStream inputStream, CopyListener copyListener) {
        try {
            BufferedOutputStream bufferedOutputStream = null;
            Exception failure;
            // This labeled block lets a failure jump past the success return to the cleanup below,
            // with failure set.
            copying: {
                byte[] buffer;
                try {
                    bufferedOutputStream = new BufferedOutputStream(outputStream, 512);
                    buffer = new byte[512];
                } catch (Exception e) {
                    failure = e;
                    break copying;
                }
                while (true) {
                    endOfStream: {
                        try {
                            int length;
                            try {
                                // Reads up to 512 bytes into buffer through a reflectively found
                                // method taking byte[], int, int; the returned Integer is the
                                // count read.
                                length = ((Integer) InputStream.class.getMethod(decodeString((short) 26, (byte) (stringTable[2] - 1), (byte) stringTable[31]), byte[].class, int.class, int.class).invoke(inputStream, new Object[]{buffer, 0, 512})).intValue();
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // A count of -1 ends the input: buffered bytes are flushed and control
                            // leaves through endOfStream.
                            if (length == -1) {
                                bufferedOutputStream.flush();
                                break endOfStream;
                            }
                            // Only the bytes actually read are written, so a short read copies
                            // exactly what arrived.
                            bufferedOutputStream.write(buffer, 0, length);
                        } catch (Exception e) {
                            failure = e;
                            break;
                        }
                        int step = flowToggle + 13;
                        flowCounter = step % 128;
                        continue;
                    }
                    int step = flowToggle + 67;
                    flowCounter = step % 128;
                    try {
                        // After the input ends, a no-argument method is invoked on the buffered
                        // stream; true is returned only if it completes without an Exception.
                        BufferedOutputStream.class.getMethod(decodeString((byte) stringTable[15], (byte) stringTable[31], (byte) stringTable[22]), null).invoke(bufferedOutputStream, null);
                        return true;
                    } catch (Throwable th2) {
                        try {
                            Throwable cause2 = th2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th2;
                        } catch (Exception e) {
                            failure = e;
                            break;
                        }
                    }
                }
            }
            // On the failure path a no-argument method is invoked on the stored failure; opened
            // records whether the buffered stream was ever created, since its constructor may
            // itself have thrown.
            boolean opened;
            try {
                byte seed = (byte) -stringTable[51];
                Exception.class.getMethod(decodeString((short) 23, seed, (byte) (seed + 2)), null).invoke(failure, null);
                opened = bufferedOutputStream != null;
            } catch (Throwable th3) {
                Throwable cause3 = th3.getCause();
                if (cause3 != null) {
                    throw cause3;
                }
                throw th3;
            }
            // Cleanup invokes the same method on the buffered stream; if that throws an Exception,
            // the method is invoked again on the original failure, not on the new exception.
            if (opened) {
                int step = flowCounter + 13;
                flowToggle = step % 128;
                try {
                    BufferedOutputStream.class.getMethod(decodeString((byte) stringTable[15], (byte) stringTable[31], (byte) stringTable[22]), null).invoke(bufferedOutputStream, null);
                } catch (Throwable th4) {
                    try {
                        Throwable cause4 = th4.getCause();
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw th4;
                    } catch (Exception e) {
                        try {
                            byte seed = (byte) -stringTable[51];
                            Exception.class.getMethod(decodeString((short) 23, seed, (byte) (seed + 2)), null).invoke(failure, null);
                        } catch (Throwable th5) {
                            Throwable cause5 = th5.getCause();
                            if (cause5 != null) {
                                throw cause5;
                            }
                            throw th5;
                        }
                    }
                }
            }
            // Failure paths end here with false unless a reflective call throws.
            return false;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes a string from the obfuscated string table.
    private static String decodeString(short offsetSeed, short valueSeed, short lengthSeed) {
        // Starts from 114 minus valueSeed and for each later byte subtracts the next table entry
        // and 3; reading begins at 34 minus offsetSeed and the output is 19 minus lengthSeed bytes
        // long.
        byte[] table = stringTable;
        int value = 114 - valueSeed;
        int index = 0;
        int offset = 34 - offsetSeed;
        int length = 19 - lengthSeed;
        byte[] out = new byte[length];
        int last = length - 1;
        if (table == null) {
            int previous = offset;
            offset++;
            value = previous + -last - 3;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                return new String(out, 0);
            }
            index++;
            byte delta = table[offset];
            offset++;
            value = value + -delta - 3;
        }
    }

    /**
     * The cast to the inferred type parameter lets checked throwables escape undeclared; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
