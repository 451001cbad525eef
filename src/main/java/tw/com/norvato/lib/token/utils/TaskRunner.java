/*
 * Runs caller tasks on one shared fixed-size thread pool, built once when the class loads, with a
 * size taken from MatchingFileCounter.countMatchingFiles(). submit hands back the Future and
 * execute drops it. FutureBatch keeps the futures of tasks it sends through TaskRunner.submit in
 * insertion order, and it lets callers block on one result by index or on all results in turn,
 * under the batch's own monitor. Both classes keep static counters that methods advance by a
 * constant and reduce modulo a small bound to pick between branches, and these counters are shared
 * by every caller and every batch.
 */
package tw.com.norvato.lib.token.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.core.ArrayMixer;
import app.core.BlockCipher;

import app.core.MatchingFileCounter;
/**
 * Utility class for managing multithreaded task execution.
 * <ul>
 *   <li>Creates a thread pool with size based on pattern file count</li>
 *   <li>Supports task submission with return values</li>
 *   <li>Supports fire-and-forget task execution</li>
 *   <li>Internal FutureBatch class tracks multiple futures</li>
 * </ul>
 */
public final class TaskRunner {

    /**
     * Filled by initKeyTable, which the static block calls before decodeKeys needs it, and read by
     * decodeKeys only through a clone, so BlockCipher.transform's work on its key array leaves
     * this table as it was initialised.
     */
    private static int[] keyTable;

    /**
     * In this class each write stores a nonnegative sum modulo 128, so flowCounter and flowState
     * stay in 0..127 once written.
     */
    private static int flowCounter = 0;

    private static int flowState;

    // Thread pool with size = 1 + (2 * pattern file count)
    private static ExecutorService executor;

    static {
        // decodeKeys reads flowState straight away, so it must be seeded before that call.
        flowState = 1;
        initKeyTable();
        int fc = MatchingFileCounter.countMatchingFiles();
        // The decoded text is interned and then discarded, so this call matters here only for how
        // it moves the counters: it leaves flowCounter at 84 and flowState at 65.
        decodeKeys(new int[]{76028061, -1813976371, 290614319, -1690447151, 252491603, 1071026892, 775220161, 903513431}, 13)
                .intern();
        // A count of 3 gives 7 threads, and a count of 0 still gives 1. If fc * 2 + 1 is not
        // positive, newFixedThreadPool throws IllegalArgumentException and the class fails to
        // initialise.
        executor = Executors.newFixedThreadPool(fc * 2 + 1);
        // With flowCounter at 84 from decodeKeys, next is 139, flowState becomes 11, and the odd
        // value selects case 0, so the block ends at the plain break.
        int next = flowCounter + 55;
        flowState = next % 128;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                break;
            default:
                ((TaskRunner) null).hashCode();
                break;
        }
    }

    /**
     * Submits a task that returns a value.
     * @param task The task to execute
     * @param <T> The return type
     * @return Future representing the pending result
     */
    public static <T> Future<T> submit(Callable<T> task) {
        // Both branches submit in the same way, so the only thing the parity choice changes is the
        // counter. Right after loading, flowState 11 gives next 30, and flowCounter becomes 30.
        int next = flowState + 19;
        flowCounter = next % 128;
        Future<T> future;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                future = executor.submit(task);
                break;
            default:
                future = executor.submit(task);
                break;
        }
        return future;
    }

    /**
     * Executes a task without returning a value (fire and forget).
     * @param task The task to execute
     */
    public static void execute(Runnable task) {
        int next = flowState + 19;
        flowCounter = next % 128;
        switch (next % 2 != 0 ? 96 : 98) {
            case 96:
                {
                    executor.submit(task);
                    ((TaskRunner) null).hashCode();
                    break;
                }
            default:
                {
                    // The Future is dropped, so an exception thrown by the task is captured inside
                    // it and never reaches the caller.
                    executor.submit(task);
                    break;
                }
        }
    }

    /**
     * Decodes packed int pairs into characters using the key table.
     */
    private static String decodeKeys(int[] data, int length) {
        int next = flowState + 83;
        flowCounter = next % 128;
        char[] block;
        char[] out;
        int[] key;
        int pos;
        // At class load flowState is 1, so next is 84 and this even branch runs: a 4-char block,
        // an output of data.length * 2 chars and pos 0. For the 8-int array this means 4 passes
        // filling all 16 chars, of which the first 13 are returned.
        switch (next % 2 != 0 ? 1 : 0) {
            case 1:
                block = new char[3];
                out = new char[data.length - 1];
                key = keyTable.clone();
                pos = 1;
                break;
            default:
                block = new char[4];
                out = new char[data.length << 1];
                key = keyTable.clone();
                pos = 0;
                break;
        }
        int step = flowCounter + 109;
        flowState = step % 128;
        // Each pair of ints becomes one block: high then low 16 bits of the first int, then high
        // then low of the second. Each block is transformed with the cloned key and written back
        // at pos*2 through pos*2+3, so data needs an even length.
        while (pos < data.length) {
            block[0] = (char) (data[pos] >> 16);
            block[1] = (char) data[pos];
            block[2] = (char) (data[pos + 1] >> 16);
            block[3] = (char) data[pos + 1];
            BlockCipher.transform(block, key, false);
            out[pos << 1] = block[0];
            out[(pos << 1) + 1] = block[1];
            out[(pos << 1) + 2] = block[2];
            out[(pos << 1) + 3] = block[3];
            pos += 2;
        }
        // length must not exceed out.length, or the String constructor throws
        // StringIndexOutOfBoundsException.
        return new String(out, 0, length);
    }

    /**
     * Batch of futures with name tracking and wait functionality.
     * Useful for managing related async operations together.
     */
    public static class FutureBatch<T> {
        private static char xorKey;
        // Index offset into the decoding tables
        private static int offset;
        private static byte[] byteTable;
        private static long longKey;
        // Base value for the first decoded char
        private static int base;
        private static short[] shortTable;
        private static int shortBias;
        private static int charBias;
        private static int flowCounter = 0;
        private static int flowState;
        private static int auxCounter;
        private static int auxState;
        /**
         * Signed deltas that decodeBytes adds one after another to build each output byte.
         */
        private static final byte[] encodedBytes;
        private static int seed;
        /**
         * The index a future has here is its position in add order, which is what get2 and
         * awaitAll use.
         */
        private final List<Future<T>> futures = new ArrayList<>();
        private String name;

        static {
            flowState = 1;
            // Both initTables and initKeys must run before any decoder, because the decoders read
            // the tables and keys they set. Tracing from flowState 1, initKeys picks charBias 0
            // and leaves flowCounter 104; then next is 193 and the odd path sets auxState to 107.
            initTables();
            auxCounter = 0;
            auxState = 1;
            initKeys();
            encodedBytes = new byte[]{83, 104, -126, -117, 2, -9, 5, 6, -33, 33, -19, 2, 8, -23, 30, -17, 2, 2};
            seed = 0;
            int next = flowCounter + 89;
            flowState = next % 128;
            int aux;
            if (next % 2 == 0) {
                aux = auxCounter / 123;
                auxState = aux % 11012;
            } else {
                aux = auxCounter + 107;
                auxState = aux % 128;
            }
            if (aux % 2 == 0) {
                int step = flowCounter + 59;
                flowState = step % 128;
            }
        }

        public FutureBatch(String name) {
            this.name = name;
        }

        /**
         * Gets the result at a specific index (blocking).
         * @param index The index
         * @return The result
         */
        public synchronized T get2(int index) {
            int next = flowCounter + 3;
            flowState = next % 128;
            if (next % 2 == 0) {
                int aux = auxCounter + 119;
                auxState = aux % 24698;
            } else {
                int aux = auxCounter + 113;
                auxState = aux % 128;
            }
            T result;
            try {
                // Future.get blocks until the task finishes while the batch monitor is held, so
                // add and awaitAll on the same batch wait for it. A bad index throws
                // IndexOutOfBoundsException from List.get before any wait.
                result = futures.get(index).get();
            } catch (ExecutionException | InterruptedException e) {
                try {
                    byte key = (byte) seed;
                    // Reflectively calls a public no-argument Exception method on the caught
                    // exception, with its name built by decodeBytes using seed for all three
                    // arguments.
                    Exception.class.getMethod(decodeBytes(key, key, key), null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    // When the reflective call itself fails with InvocationTargetException,
                    // getCause is the exception thrown inside the invoked method, and that is what
                    // propagates.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    int step = flowCounter + 99;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        // Deliberately raises ArithmeticException
                        int unused = 65 / 0;
                    }
                    throw sneakyThrow(reflectionError);
                }
                // Rethrows the original ExecutionException or InterruptedException unchanged, even
                // though get2 declares no checked exceptions.
                throw sneakyThrow(e);
            }
            int aux = auxCounter + 47;
            auxState = aux % 128;
            switch (aux % 2 == 0 ? 41 : 6) {
                case 6:
                    return result;
                default:
                    ((FutureBatch<?>) null).hashCode();
                    return result;
            }
        }

        /**
         * Adds a callable to the batch.
         * @param task The task to add
         */
        public synchronized void add(Callable<T> task) {
            int next = flowCounter + 19;
            flowState = next % 128;
            next = flowCounter + 11;
            flowState = next % 128;
            int aux = auxCounter + 107;
            auxState = aux % 128;
            int branch;
            if (aux % 2 == 0) {
                int step = flowCounter + 11;
                flowState = step % 128;
                branch = step % 2 == 0 ? 0 : 1;
            } else {
                int step = flowCounter + 29;
                flowState = step % 128;
                branch = 0;
            }
            switch (branch) {
                case 1:
                    {
                        // The task is queued on the shared pool at once, not when results are
                        // requested; both branches do the same thing.
                        futures.add(TaskRunner.submit(task));
                        break;
                    }
                default:
                    {
                        futures.add(TaskRunner.submit(task));
                        break;
                    }
            }
        }

        /**
         * Waits for all futures in the batch to complete.
         */
        public synchronized void awaitAll() throws ExecutionException, InterruptedException {
            int index = 0;
            // size() is read again on every pass, but add cannot run meanwhile, because this
            // thread holds the monitor. get2 locks the same monitor, which is reentrant.
            while (index < futures.size()) {
                int aux = auxState + 89;
                auxCounter = aux % 128;
                if (aux % 2 != 0) {
                    int step = flowState + 71;
                    flowCounter = step % 128;
                    get2(index);
                    index += 126;
                } else {
                    int step = flowState + 61;
                    flowCounter = step % 128;
                    get2(index);
                    index++;
                }
            }
            // The three strings from decodeChars feed decodeXor, and the result is interned and
            // discarded.
            decodeXor(0, decodeChars((byte) 0, -1090020160, (short) 0, -220471355, -3071).intern(), '\0',
                    decodeChars((byte) 0, -1089990260, (short) 0, -220471352, -3055).intern(),
                    decodeChars((byte) 0, -1089995428, (short) 0, -220471333, -3071).intern()).intern();
            int step = flowState + 71;
            flowCounter = step % 128;
            boolean advanceFlow;
            if (step % 2 != 0) {
                int aux = auxState >>> 126;
                auxCounter = aux / 8048;
                advanceFlow = aux % 4 != 0;
            } else {
                int aux = auxState + 17;
                auxCounter = aux % 128;
                advanceFlow = aux % 2 != 0;
            }
            if (advanceFlow) {
                int next = flowState + 107;
                flowCounter = next % 128;
            } else {
                int next = flowCounter + 75;
                flowState = next % 128;
                next = flowCounter + 101;
                flowState = next % 128;
            }
        }

        /**
         * XOR-based character decoder.
         */
        private static String decodeXor(int shift, String counterText, char mask, String data, String keyText) {
            char[] keyChars = null;
            if (keyText != null) {
                int aux = auxCounter + 47;
                auxState = aux % 128;
                if (aux % 2 == 0) {
                    int step = flowCounter + 111;
                    flowState = step % 128;
                }
                keyChars = keyText.toCharArray();
            }
            char[] dataChars = null;
            if (data != null) {
                int step = flowCounter + 107;
                flowState = step % 128;
                int aux = auxCounter + 7;
                auxState = aux % 128;
                dataChars = data.toCharArray();
                if (aux % 2 == 0) {
                    ((FutureBatch<?>) null).hashCode();
                }
            } else {
                int step = flowCounter + 35;
                flowState = step % 128;
            }
            char[] counterChars = null;
            if (counterText != null) {
                int aux = auxCounter + 125;
                auxState = aux % 128;
                counterChars = counterText.toCharArray();
            }
            // keyText and counterText must be non-null, keyText must hold at least 4 chars and
            // counterText at least 3, because of the clone calls, state[(index + 3) % 4] and
            // counter[2].
            char[] state = keyChars.clone();
            char[] counter = counterChars.clone();
            state[0] ^= mask;
            counter[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            int index = 0;
            while (index < length) {
                int step = flowCounter + 11;
                flowState = step % 128;
                if (step % 2 != 0) {
                    ArrayMixer.mix(state, counter, index);
                    // The key char rotates with index: index 0 uses state[3], index 1 uses
                    // state[0], and so on. Casting to char keeps only the low 16 bits of the long
                    // XOR.
                    result[index] = (char) (int) (dataChars[index] ^ state[(index + 3) % 4] ^ longKey ^ charBias ^ xorKey);
                    index++;
                } else {
                    ArrayMixer.mix(state, counter, index);
                    result[index] = (char) (int) (((dataChars[index] & state[(index >>> 4) + 5]) / longKey + charBias) / xorKey);
                    index += 59;
                }
            }
            return new String(result);
        }

        /**
         * Character array decoder with arithmetic operations.
         */
        private static String decodeChars(byte mask, int charBase, short delta, int start, int lengthOffset) {
            StringBuilder builder = new StringBuilder();
            // With shortBias 3075, the lengthOffset values used in awaitAll give lengths 4, 20 and
            // 4. Only a sum of exactly -1 switches to reading the length from the table.
            int length = shortBias + lengthOffset;
            boolean wrapped;
            if (length == -1) {
                wrapped = true;
                int step = flowState + 13;
                flowCounter = step % 128;
            } else {
                wrapped = false;
            }
            if (wrapped) {
                int step = flowCounter + 119;
                flowState = step % 128;
                // Nothing here assigns byteTable, so it is null and the shortTable branches run.
                if (byteTable != null) {
                    length = (byte) (byteTable[offset + start] + shortBias);
                } else {
                    length = (short) (shortTable[offset + start] + shortBias);
                }
            }
            if (length > 0) {
                // With offset 220471355, the start values used in awaitAll map to table indexes 0,
                // 3 and 22. For the first call, length 4 gives pos 2, and the loop reads
                // shortTable[2], [1] and [0] in that order.
                int pos = start + length - 2 + offset + (wrapped ? 1 : 0);
                char current = (char) (base + charBase);
                builder.append(current);
                for (int y = 1; y < length; y++) {
                    if (byteTable != null) {
                        // Each char is the previous one plus the table entry adjusted by delta and
                        // XORed with mask, so an error in one entry shifts every char after it.
                        current = (char) (((byte) (byteTable[pos--] + delta) ^ mask) + current);
                    } else {
                        current = (char) (((short) (shortTable[pos--] + delta) ^ mask) + current);
                    }
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        /**
         * Progressive byte decoder.
         */
        private static String decodeBytes(short start, int position, byte sizeFactor) {
            int aux = auxCounter + 91;
            auxState = aux % 128;
            if (aux % 2 == 0) {
                int step = flowCounter + 95;
                flowState = step % 128;
            }
            byte[] source = encodedBytes;
            // The first byte is 112 - 2*start, the source read starts at 4 - 4*position, and the
            // output holds 15 - 3*sizeFactor bytes; all three are 112, 4 and 15 when the arguments
            // are 0.
            int value = 112 - start * 2;
            int pos = 4 - position * 4;
            int index = -1;
            int size = 15 - sizeFactor * 3;
            byte[] out = new byte[size];
            int last = size - 1;
            boolean skipPrefix;
            if (source == null) {
                int step = flowState + 117;
                flowCounter = step % 128;
                skipPrefix = step % 2 != 0;
            } else {
                int step = flowCounter + 117;
                flowState = step % 128;
                skipPrefix = step % 2 != 0;
            }
            // When the prefix is not skipped, reading starts one byte later and the first byte is
            // raised by last.
            if (!skipPrefix) {
                int next = auxCounter + 91;
                auxState = next % 128;
                pos++;
                value += last;
            }
            while (true) {
                index++;
                out[index] = (byte) value;
                if (index == last) {
                    // This deprecated String(byte[], int) constructor uses the hibyte 0, so each
                    // char is its byte read unsigned, from 0 to 255.
                    String decoded = new String(out, 0);
                    int step = flowState + 53;
                    flowCounter = step % 128;
                    return decoded;
                }
                int step = flowState + 53;
                flowCounter = step % 128;
                byte delta = source[pos];
                pos++;
                value += delta;
            }
        }

        /**
         * Initializes the offsets and the short table used by the char decoder.
         */
        static void initTables() {
            offset = 220471355;
            shortBias = 3075;
            shortTable = new short[]{-16802, 9926, -25121, 8879, -22160, -31409, -9048, 3708, 32510, -23882, -15679, -16444, -493, 15799, -29516, 26453, 14382, -17002, 12010, 13063, 1289, -15666, -6786, -21273, -26251, 0, 0, 0};
            base = 1090032381;
        }

        /**
         * Initializes the keys used by the XOR decoder.
         */
        static void initKeys() {
            int step = flowState + 103;
            flowCounter = step % 128;
            // Only charBias depends on parity; longKey and xorKey are the same on both branches.
            if (step % 2 == 0) {
                charBias = 0;
                longKey = -5566180434236395587L;
                xorKey = '\0';
            } else {
                charBias = 1;
                longKey = -5566180434236395587L;
                xorKey = '\0';
            }
            int next = flowCounter + 75;
            flowState = next % 128;
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            // The cast is unchecked and erased, so the original throwable is thrown with its real
            // type. The RuntimeException return type lets call sites write throw sneakyThrow(x).
            throw (E) thrown;
        }
    }

    /**
     * Initializes the key table used by the int pair decoder.
     */
    static void initKeyTable() {
        // Package-private, and calling it again replaces the array, which affects only decodeKeys
        // calls made afterwards.
        keyTable =
                new int[] { -1847682140, -1591209450, -1068471882, -1262416229, -597000902, -568348651, -2011943978, -1656912480, 1030786625, 580362427, 1035146896, -1556722106, -1134829749, 1943228522, 388364434, 824954828, 733323764, 1477986062 };
    }
}
