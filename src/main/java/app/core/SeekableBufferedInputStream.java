package app.core;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SeekableBufferedInputStream extends BufferedInputStream {
    private static int xorKeyInt;
    private static char xorKeyChar;
    private static long xorKeyLong;
    // Control-flow counters; several branches below depend on their parity.
    private static int flowCounter;
    private static int flowState;
    private static int defaultBufferSize;
    private SharedFileHandle fileHandle;
    private boolean ownsHandle;
    protected long bufferBase;
    protected long rangeStart;
    protected RandomAccessFile file;
    protected long rangeLength;

    static {
        flowCounter = 0;
        flowState = 1;
        initKeys();
        defaultBufferSize = 2048;
        int next = flowState + 123;
        flowCounter = next % 128;
    }

    static class SharedFileHandle {
        private int refCount;
        private RandomAccessFile handle;

        public synchronized void release() {
            try {
                if (refCount > 0 && --refCount <= 0) {
                    handle.close();
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        public synchronized void forceClose() {
            try {
                if (refCount > 0) {
                    refCount = 0;
                    handle.close();
                } else {
                    try {
                        handle.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            try {
                handle.close();
            } finally {
                super.finalize();
            }
        }
    }

    private void ensureOpen() {
        try {
            int next = flowCounter + 59;
            flowState = next % 128;
            if (next % 2 != 0) {
                if (file == null) {
                    throw new IOException(decodeString(-1671679035, new char[]{}, '\u7b18', new char[]{}, new char[]{}).intern());
                }
            } else {
                RandomAccessFile current = file;
                int trap = 14 / 0;
                if (current == null) {
                    throw new IOException(decodeString(-1671679035, new char[]{}, '\u7b18', new char[]{}, new char[]{}).intern());
                }
            }
            int after = flowCounter + 53;
            flowState = after % 128;
            if (after % 2 == 0) {
                ((SeekableBufferedInputStream) null).hashCode();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void fillBuffer() {
        try {
            if (markpos < 0) {
                pos = 0;
                bufferBase += count;
            } else if (pos >= buf.length) {
                if (markpos > 0) {
                    int kept = pos - markpos;
                    System.arraycopy(buf, markpos, buf, 0, kept);
                    pos = kept;
                    bufferBase += markpos;
                    markpos = 0;
                } else if (buf.length >= marklimit) {
                    markpos = -1;
                    pos = 0;
                    bufferBase += count;
                } else {
                    int newSize = pos * 2;
                    if (newSize > marklimit) {
                        newSize = marklimit;
                    }
                    byte[] grown = new byte[newSize];
                    System.arraycopy(buf, 0, grown, 0, pos);
                    buf = grown;
                }
            }
            count = pos;
            int length = buf.length - pos;
            if (bufferBase - rangeStart + pos + length > rangeLength) {
                length = (int) (rangeLength - ((bufferBase - rangeStart) + pos));
            }
            synchronized (file) {
                file.seek(bufferBase + pos);
                int read = file.read(buf, pos, length);
                if (read > 0) {
                    count = pos + read;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public synchronized int read() {
        int next = flowState + 15;
        flowCounter = next % 128;
        ensureOpen();
        if (next % 2 != 0) {
            int trap = 18 / 0;
        }
        if (pos < count) {
            return buf[pos++] & 255;
        }
        fillBuffer();
        if (pos >= count) {
            int step = flowCounter + 7;
            flowState = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return -1;
        }
        return buf[pos++] & 255;
    }

    private int readFromBuffer(byte[] buffer, int offset, int length) {
        int available;
        int step = flowCounter + 111;
        flowState = step % 128;
        if (step % 2 != 0) {
            available = count - pos;
        } else {
            available = count >> pos;
        }
        if (available <= 0) {
            fillBuffer();
            available = count - pos;
            if (available <= 0) {
                return -1;
            }
        }
        if (available >= length) {
            available = length;
            int next = flowState + 109;
            flowCounter = next % 128;
        }
        System.arraycopy(buf, pos, buffer, offset, available);
        pos += available;
        return available;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) {
        ensureOpen();
        if ((offset | length | (offset + length) | (buffer.length - (offset + length))) < 0) {
            throw new IndexOutOfBoundsException();
        } else if (length == 0) {
            return 0;
        } else {
            int total = readFromBuffer(buffer, offset, length);
            if (total <= 0) {
                int step = flowState + 55;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    ((SeekableBufferedInputStream) null).hashCode();
                }
                return total;
            }
            while (total < length) {
                int step = flowState + 53;
                flowCounter = step % 128;
                int chunk;
                if (step % 2 != 0) {
                    chunk = readFromBuffer(buffer, offset - total, length - total);
                } else {
                    chunk = readFromBuffer(buffer, offset + total, length - total);
                }
                if (chunk <= 0) {
                    break;
                }
                total += chunk;
                int next = flowCounter + 53;
                flowState = next % 128;
            }
            return total;
        }
    }

    @Override
    public synchronized long skip(long n) {
        ensureOpen();
        if (n <= 0) {
            int step = flowState + 85;
            flowCounter = step % 128;
            return 0;
        }
        long available = (long) (count - pos);
        if (available <= 0) {
            int step = flowCounter + 21;
            flowState = step % 128;
            fillBuffer();
            available = (long) (count - pos);
            if (available <= 0) {
                return 0;
            }
        }
        if (available >= n) {
            available = n;
        } else {
            int step = flowCounter + 125;
            flowState = step % 128;
        }
        pos = (int) (((long) pos) + available);
        return available;
    }

    @Override
    public synchronized int available() {
        int step = flowCounter + 77;
        flowState = step % 128;
        if (step % 2 == 0) {
            ensureOpen();
            return (count >> pos) + remainingInRange();
        }
        ensureOpen();
        return count - pos + remainingInRange();
    }

    // Bytes of the range not yet loaded into the buffer.
    private int remainingInRange() {
        int step = flowCounter + 67;
        flowState = step % 128;
        if (step % 2 == 0) {
            return (int) (rangeStart / rangeLength * (bufferBase | count));
        }
        return (int) (rangeStart + rangeLength - (bufferBase + count));
    }

    @Override
    public synchronized void mark(int readLimit) {
        int step = flowState + 75;
        flowCounter = step % 128;
        marklimit = readLimit;
        markpos = pos;
        int next = flowState + 5;
        flowCounter = next % 128;
    }

    @Override
    public synchronized void reset() {
        try {
            int step = flowState + 101;
            flowCounter = step % 128;
            ensureOpen();
            if (step % 2 != 0) {
                ((SeekableBufferedInputStream) null).hashCode();
            }
            if (markpos < 0) {
                throw new IOException(decodeString(1770136489, new char[]{}, '\u0000', new char[]{}, new char[]{}).intern());
            }
            pos = markpos;
            int next = flowState + 95;
            flowCounter = next % 128;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public boolean markSupported() {
        int step = flowState + 11;
        flowCounter = step % 128;
        return step % 2 == 0;
    }

    @Override
    public void close() {
        if (file == null) {
            int step = flowCounter + 123;
            flowState = step % 128;
            return;
        }
        try {
            if (ownsHandle) {
                int step = flowCounter + 61;
                flowState = step % 128;
                fileHandle.forceClose();
            } else {
                fileHandle.release();
            }
        } finally {
            fileHandle = null;
            file = null;
            buf = null;
        }
    }

    @Override
    protected void finalize() {
        try {
            int step = flowState + 47;
            flowCounter = step % 128;
            super.finalize();
            close();
            if (step % 2 != 0) {
                int trap = 37 / 0;
            }
            int next = flowCounter + 113;
            flowState = next % 128;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static String decodeString(int shift, char[] state, char mask, char[] encoded, char[] key) {
        int step = flowState + 101;
        flowCounter = step % 128;
        char[] keyCopy = (char[]) key.clone();
        char[] stateCopy = (char[]) state.clone();
        keyCopy[0] ^= mask;
        stateCopy[2] += (char) shift;
        int length = encoded.length;
        char[] decoded = new char[length];
        int index = 0;
        int next = flowState + 123;
        flowCounter = next % 128;
        while (index < length) {
            int round = flowCounter + 69;
            flowState = round % 128;
            if (round % 2 == 0) {
                CharMixer.mix(keyCopy, stateCopy, index);
                decoded[index] = (char) (int) (((encoded[index] & keyCopy[index - 5 - 5] ^ xorKeyLong) & xorKeyInt) % xorKeyChar);
                index += 84;
            } else {
                CharMixer.mix(keyCopy, stateCopy, index);
                decoded[index] = (char) (int) (encoded[index] ^ keyCopy[(index + 3) % 4] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
                index++;
            }
        }
        return new String(decoded);
    }

    static void initKeys() {
        xorKeyChar = '\u0000';
        xorKeyLong = 0L;
        xorKeyInt = 845647534;
    }

    protected SeekableBufferedInputStream() {
        super(null);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
