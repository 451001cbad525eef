/*
 * Reconciles a loader's cached entries after refreshing its source file. run first calls
 * fetchAndWait, which hands the owner's source name and context to FileTask and blocks until every
 * TokenSyncTask that FileCleanupCallback queued into the shared batch has finished. It then calls
 * releaseEntries, which links each ErrorEvent to the WalletTokenResources sharing its id, disposes
 * and removes token resources left unlinked, and calls release(1) on the owner's cache when there
 * is one. The static key table and counters are shared by every instance and by the static
 * helpers.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import app.core.BlockCipher;
import tw.com.norvato.lib.token.utils.TaskRunner;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.wallet.utils.FileTask;

/**
 * Holds only the owning loader; everything else it touches is static.
 */
class CacheSweepTask implements Runnable {

    final CachedPageLoader owner;

    private static int[] keyTable;
    private static int limit;
    private static int opCounter = 0;
    private static int opIndex = 1;

    private static final byte[] byteTable;

    static {
        // decode clones keyTable, so the table must be set before any decode call, or the clone
        // would throw NullPointerException.
        initKeyTable();
        byteTable = new byte[]{};
        limit = 150;
        int next = opIndex + 29;
        opCounter = next % 128;
    }

    // constructor
    CacheSweepTask(CachedPageLoader owner) {
        this.owner = owner;
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }

    @Override
    public void run() {
        int nextA = opIndex + 87;
        opCounter = nextA % 128;
        // Both branches run the same two steps in the same order, so releaseEntries only sees the
        // entry map after the fetch batch has been awaited.
        if ((nextA % 2 == 0 ? (char) 16 : (char) 88) != 16) {
            fetchAndWait();
            releaseEntries();
        } else {
            fetchAndWait();
            releaseEntries();
        }
        int nextB = opCounter + 37;
        opIndex = nextB % 128;
        if (nextB % 2 == 0) {
            ((CacheSweepTask) null).hashCode();
        }
    }

    /**
     * The callback adds one TokenSyncTask per file task to the batch, and awaitAll blocks until
     * all of them complete. An ExecutionException or InterruptedException is not rethrown
     * directly: a no-argument Exception method, named by decodeBytes, is invoked on it through
     * reflection.
     */
    private void fetchAndWait() {
        try {
            String nextWebPageFile = owner.getSourceName();
            String description = decode(new int[]{}, 16).intern();
            TaskRunner.FutureBatch batch = new TaskRunner.FutureBatch<>(description);
            FileTask.fetch(owner.getContext(), nextWebPageFile, new FileCleanupCallback(this, batch));
            try {
                batch.awaitAll();
                int nextC = opIndex + 89;
                opCounter = nextC % 128;
            } catch (ExecutionException | InterruptedException e) {
                try {
                    Exception.class.getMethod(decodeBytes(0, (byte) 0, 0), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable cause) {
                    // Method.invoke wraps whatever the invoked method throws in an
                    // InvocationTargetException, so the cause is unwrapped to rethrow the
                    // original; the reflective failure itself is rethrown only when it has no
                    // cause.
                    Throwable t = cause.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw cause;
                }
            }
            int nextD = opIndex + 43;
            opCounter = nextD % 128;
            if (nextD % 2 != 0) {
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables leave this method unchanged without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * For each ErrorEvent whose eventId is not empty, scans the whole map again for token
     * resources with an equal tokenId, so the work grows with the square of the entry count.
     * Example: two token entries with tokenId "T1" and one error with eventId "T1" both get that
     * error as callback, and the error's linkedToken ends up as whichever of the two is iterated
     * last.
     */
    private void releaseEntries() {
        Iterator iterator = owner.getEntries().keySet().iterator();
        while (iterator.hasNext()) {
            int nextA = opCounter + 53;
            opIndex = nextA % 128;
            String id = (String) iterator.next();
            CacheEntry cacheEntry = (CacheEntry) owner.getEntries().get(id);
            if (cacheEntry instanceof ErrorEvent) {
                ErrorEvent errorEvent = (ErrorEvent) cacheEntry;
                decode(new int[]{}, 42).intern();
                Object[] data = {errorEvent.eventId, errorEvent.detail};
                // Events that TextUtils2.isEmpty reports as empty are never linked, so no token
                // can be kept alive by them.
                if (!TextUtils2.isEmpty(errorEvent.eventId)) {
                    decode(new int[]{}, 19).intern();
                    Iterator keys = owner.getEntries().keySet().iterator();
                    while (keys.hasNext()) {
                        int nextC = opCounter + 67;
                        opIndex = nextC % 128;
                        String webPageFile = (String) keys.next();
                        CacheEntry entry = (CacheEntry) owner.getEntries().get(webPageFile);
                        if (!(entry instanceof WalletTokenResources)) {
                            continue;
                        }
                        WalletTokenResources tokenResources = (WalletTokenResources) entry;
                        if (errorEvent.eventId.equals(tokenResources.tokenId)) {
                            decode(new int[]{}, 20).intern();
                            Object[] tokenRef = {tokenResources.tokenRef};
                            errorEvent.linkedToken = tokenResources;
                            tokenResources.callback = errorEvent;
                        }
                    }
                }
            }
            int nextB = opIndex + 99;
            opCounter = nextB % 128;
        }

        // Drop token resources that were not linked to any error event.
        Iterator entries = owner.getEntries().entrySet().iterator();
        // callback is never cleared here, so a token linked in an earlier sweep also survives.
        // Removal goes through the iterator rather than the map, which avoids a
        // ConcurrentModificationException on standard maps; dispose runs before the entry is
        // dropped.
        while (entries.hasNext()) {
            int nextF = opIndex + 29;
            opCounter = nextF % 128;
            CacheEntry value = (CacheEntry) ((Map.Entry) entries.next()).getValue();
            if (!(value instanceof WalletTokenResources)) {
                continue;
            }
            WalletTokenResources tokenResources = (WalletTokenResources) value;
            if (tokenResources.callback == null) {
                decode(new int[]{}, 38).intern();
                Object[] tokenRef = {tokenResources.tokenRef};
                tokenResources.dispose();
                entries.remove();
                int nextG = opCounter + 81;
                opIndex = nextG % 128;
            }
        }

        // Both branches call release(1) once; the cache is skipped entirely when the owner has
        // none.
        if (owner.getCache() != null) {
            int nextE = opCounter + 111;
            opIndex = nextE % 128;
            if (nextE % 2 == 0) {
                decode(new int[]{}, 41).intern();
                owner.getCache().release(1);
            } else {
                decode(new int[]{}, 23).intern();
                owner.getCache().release(1);
            }
        }
    }

    /**
     * Splits each int of a pair into its high and low 16 bits, giving four chars per pair, runs
     * them through BlockCipher.transform with a copy of the key so the shared table is never
     * altered, and returns the first length chars. Example: four ints fill an eight-char buffer.
     * length must not exceed twice data.length, or the String constructor throws.
     */
    private static String decode(int[] data, int length) {
        int next = opCounter + 95;
        opIndex = next % 128;
        char[] block = new char[4];
        char[] buffer = new char[data.length << 1];
        int[] key = keyTable.clone();
        int index;
        if (next % 2 == 0) {
            index = 1;
        } else {
            index = 0;
        }

        while (index < data.length) {
            int step = opCounter + 31;
            opIndex = step % 128;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];

            BlockCipher.transform(block, key, false);

            buffer[index << 1] = block[0];
            buffer[(index << 1) + 1] = block[1];
            buffer[(index << 1) + 2] = block[2];
            buffer[(index << 1) + 3] = block[3];

            index += 2;
        }

        String result = new String(buffer, 0, length);
        int done = opCounter + 121;
        opIndex = done % 128;
        return result;
    }

    /**
     * Builds 15 - 2 × lengthSeed bytes. The first byte is valueSeed × 4 + 112, and every later
     * byte is the running sum of that value and table entries read from index 4 - 2 × offsetSeed
     * onward. Example: seeds of 0, 0 and 0 give 15 bytes, a first byte of 112 and table reads from
     * index 4.
     */
    private static String decodeBytes(int lengthSeed, byte offsetSeed, int valueSeed) {
        int length = 15 - lengthSeed * 2;
        int pos = 0;
        int tableIndex = 4 - offsetSeed * 2;
        int value = valueSeed * 4 + 112;
        byte[] table = byteTable;
        byte[] out = new byte[length];
        int last = length - 1;
        decoding: {
            int acc;
            if (table == null) {
                int next = opCounter + 79;
                opIndex = next % 128;
                acc = last;
            } else {
                out[pos] = (byte) value;
                if (pos == last) {
                    break decoding;
                }
                pos++;
                acc = value;
                value = table[tableIndex];
            }
            while (true) {
                acc += value;
                tableIndex++;
                int next = opCounter + 49;
                opIndex = next % 128;
                out[pos] = (byte) acc;
                if (pos == last) {
                    break;
                }
                pos++;
                value = table[tableIndex];
            }
        }
        // This String constructor sets each char's high byte to 0 and takes its low byte from out.
        return new String(out, 0);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
