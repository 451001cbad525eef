/*
 * Fans every Logger2 callback out to a collection of other Logger2 implementations, so one object
 * can be handed to code that expects a single logger. Each overridden method walks the listeners
 * list to the end and then the auxiliaryListeners list, forwarding the same arguments unchanged,
 * and returns once both iterators are exhausted. The static branchSeed and branchState counters
 * are shared by every instance and rewritten during many calls, so their values depend on the
 * whole call history of the class rather than on one object. decodeString supplies part of the
 * logger label when an instance is created.
 */
package com.sylatix.mpsdk.implementation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.BlockCipher;
import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.session.Logger2;
import com.sylatix.mpsdk.session.store.EncodedLabel;

/**
 * Combines code to be executed for a set of {@link Logger2} implementations. Every call is passed
 * to all listeners first and then to all auxiliary listeners.
 */
public final class CompositeSdkListener implements Logger2 {
    // Branch counters; their parity selects which of the equivalent branches runs.
    private static int branchSeed = 0;
    /**
     * Both counters stay in the range 0 to 127: they start at 0 and 1, and every write takes a
     * non-negative sum modulo 128, so the small additions below can never overflow.
     */
    private static int branchState = 1;
    /**
     * Key array handed to BlockCipher.transform by decodeString; it is static, so every decode
     * shares it, and each call passes a fresh clone rather than this array.
     */
    private static int[] decodeKey = {};
    /**
     * Per-instance label fetched through EncodedLabel.getOrCreate, built by interning a decoded
     * prefix and appending the fully qualified class name of MpsCardManager.
     */
    private EncodedLabel logger = EncodedLabel.getOrCreate(decodeString(new int[]{}, 6).intern() + MpsCardManager.class.getName());

    /**
     * Primary targets, called in insertion order. ArrayList keeps duplicates and nulls, so a
     * listener added twice gets every call twice, and a null entry makes dispatch throw
     * NullPointerException when it is reached.
     */
    private List<Logger2> listeners = new ArrayList<>();
    /**
     * Secondary targets, reached only after every primary listener has returned normally; an
     * exception thrown by any primary listener ends the call before this list is touched.
     */
    private List<Logger2> auxiliaryListeners = new ArrayList<>();

    /**
     * Add a configured implementation of a {@link Logger2} interface.
     *
     * @param listener - instance of {@link Logger2} to be included when looping over all listeners
     */
    public final void addListener(Logger2 listener) {
        // Worked example: branchSeed 0 gives step 15, branchState becomes 15, and the odd value
        // selects case 22, which falls to the default arm.
        int step = branchSeed + 15;
        branchState = step % 128;
        switch (step % 2 == 0 ? 95 : 22) {
            case 95:
                {
                    // Either arm appends to the end of listeners. ArrayList iterators are
                    // fail-fast, so adding while a dispatch loop is iterating makes that loop's
                    // next call to next() throw ConcurrentModificationException.
                    listeners.add(listener);
                    break;
                }
            default:
                {
                    listeners.add(listener);
                    break;
                }
        }
    }

    @Override
    public final void logInfo(MchipCardProfile card, String message) {
        // hasNext() is mapped to 0 or 1: 0 reaches the default arm, which forwards to the next
        // primary listener, and 1 switches to the auxiliary list, whose loop ends the method.
        Iterator<Logger2> iterator = listeners.iterator();
        while (true) {
            switch (iterator.hasNext() ? 0 : 1) {
                case 1:
                    {
                        Iterator<Logger2> auxiliaryIterator = auxiliaryListeners.iterator();
                        while (auxiliaryIterator.hasNext()) {
                            // These counter updates run once per auxiliary listener, so an empty
                            // auxiliary list leaves the counters untouched by this method.
                            int step = branchSeed + 89;
                            branchState = step % 128;
                            if (step % 2 == 0) {}
                            auxiliaryIterator.next().logInfo(card, message);
                            int nextStep = branchState + 23;
                            branchSeed = nextStep % 128;
                            // This switch has only a default arm, so it always continues to the
                            // next auxiliary listener whatever nextStep is.
                            switch (nextStep % 2 != 0 ? 97 : 27) {
                                default:
                                    continue;
                            }
                        }
                        return;
                    }
                default:
                    iterator.next().logInfo(card, message);
                    continue;
            }
        }
    }

    @Override
    public final void logEntries(String tag, String message, List<CardDataSource> entries) {
        // entries is forwarded by reference, so every listener receives the same List instance and
        // any change one listener makes to it is visible to the listeners called after it.
        Iterator<Logger2> iterator = listeners.iterator();
        while (true) {
            switch (iterator.hasNext() ? 0 : 1) {
                case 1:
                    {
                        Iterator<Logger2> auxiliaryIterator = auxiliaryListeners.iterator();
                        while (true) {
                            // 76 means another auxiliary listener remains and is called; 10 ends
                            // the method.
                            switch (auxiliaryIterator.hasNext() ? 76 : 10) {
                                case 10:
                                    return;
                                default:
                                    {
                                        auxiliaryIterator.next().logEntries(tag, message, entries);
                                        int step = branchState + 41;
                                        branchSeed = step % 128;
                                        if (step % 2 != 0) {}
                                        continue;
                                    }
                            }
                        }
                    }
                default:
                    {
                        // The counter advance happens before forwarding, once for each primary
                        // listener.
                        int step = branchState + 69;
                        branchSeed = step % 128;
                        if (step % 2 != 0) {}
                        iterator.next().logEntries(tag, message, entries);
                        continue;
                    }
            }
        }
    }

    @Override
    public final void logExceptionDetailed(String logCode, String message, String errorCode, String info, Exception exception) {
        Iterator<Logger2> iterator = listeners.iterator();
        // The outer switch has only a default arm, so this counter update never changes which code
        // runs; both lists are always walked in full.
        int step = branchState + 1;
        branchSeed = step % 128;
        switch (step % 2 != 0 ? 55 : 4) {
            default:
                while (true) {
                    switch (iterator.hasNext() ? 1 : 0) {
                        // Case 0 is reached only once the primary iterator is exhausted.
                        case 0:
                            {
                                Iterator<Logger2> auxiliaryIterator = auxiliaryListeners.iterator();
                                int nextStep = branchSeed + 79;
                                branchState = nextStep % 128;
                                if (nextStep % 2 == 0) {}
                                while (auxiliaryIterator.hasNext()) {
                                    // exception is passed along to each listener, not rethrown
                                    // here; if a listener throws, the remaining listeners are
                                    // skipped and that exception leaves this method.
                                    auxiliaryIterator.next().logExceptionDetailed(logCode, message, errorCode, info, exception);
                                }
                                return;
                            }
                        default:
                            iterator.next().logExceptionDetailed(logCode, message, errorCode, info, exception);
                            continue;
                    }
                }
        }
    }

    @Override
    public final void logErrorDetailed(String logCode, String message, String errorCode, String info, Exception exception) {
        // Two chained updates run before any listener is called; for example branchState 1 gives
        // step 88 and branchSeed 88, then nextStep 101 and branchState 101.
        int step = branchState + 87;
        branchSeed = step % 128;
        if (step % 2 != 0) {}
        Iterator<Logger2> iterator = listeners.iterator();
        int nextStep = branchSeed + 13;
        branchState = nextStep % 128;
        if (nextStep % 2 == 0) {}
        while (true) {
            // Case 0 forwards while primary listeners remain; the default arm runs once they are
            // exhausted and never goes back to the primary loop.
            switch (iterator.hasNext() ? 0 : 1) {
                case 0:
                    iterator.next().logErrorDetailed(logCode, message, errorCode, info, exception);
                    continue;
                default:
                    {
                        Iterator<Logger2> auxiliaryIterator = auxiliaryListeners.iterator();
                        while (true) {
                            // 22 forwards to the next auxiliary listener; 71 falls to the default
                            // arm and returns.
                            switch (auxiliaryIterator.hasNext() ? 22 : 71) {
                                case 22:
                                    {
                                        int loopStep = branchState + 13;
                                        branchSeed = loopStep % 128;
                                        if (loopStep % 2 != 0) {}
                                        auxiliaryIterator.next().logErrorDetailed(logCode, message, errorCode, info, exception);
                                        continue;
                                    }
                                default:
                                    return;
                            }
                        }
                    }
            }
        }
    }

    @Override
    public final void logPair(String name, String value) {
        // Both arms below create the same iterator over listeners, so step's parity only feeds the
        // counters; for example branchState 1 gives step 82, branchSeed 82, and the even value
        // picks case 25.
        int step = branchState + 81;
        branchSeed = step % 128;
        Iterator<Logger2> iterator;
        switch (step % 2 != 0 ? 0 : 25) {
            case 25:
                iterator = listeners.iterator();
                break;
            default:
                iterator = listeners.iterator();
                break;
        }
        while (true) {
            switch (iterator.hasNext() ? 1 : 0) {
                case 1:
                    {
                        // Runs once per primary listener, before that listener's logPair is
                        // called.
                        int nextStep = branchSeed + 109;
                        branchState = nextStep % 128;
                        if (nextStep % 2 == 0) {}
                        iterator.next().logPair(name, value);
                        continue;
                    }
                default:
                    {
                        // Reached only after every primary listener has handled the pair.
                        Iterator<Logger2> auxiliaryIterator = auxiliaryListeners.iterator();
                        while (auxiliaryIterator.hasNext()) {
                            int nextStep = branchState + 37;
                            branchSeed = nextStep % 128;
                            if (nextStep % 2 != 0) {}
                            auxiliaryIterator.next().logPair(name, value);
                        }
                        return;
                    }
            }
        }
    }

    @Override
    public final void logException(String tag, String message, Exception exception) {
        // For example branchState 1 gives step 38; the even value selects the default arm, which
        // builds the primary iterator and lets dispatch proceed.
        int step = branchState + 37;
        branchSeed = step % 128;
        Iterator<Logger2> iterator;
        switch (step % 2 != 0 ? 0 : 1) {
            case 0:
                iterator = listeners.iterator();
                try {
                    ((CompositeSdkListener) null).superHashCode();
                    break;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            default:
                iterator = listeners.iterator();
                break;
        }
        while (true) {
            // 23 forwards to the next primary listener; 87 moves on to the auxiliary list.
            switch (iterator.hasNext() ? 23 : 87) {
                case 87:
                    {
                        Iterator<Logger2> auxiliaryIterator = auxiliaryListeners.iterator();
                        while (true) {
                            switch (auxiliaryIterator.hasNext() ? 25 : 2) {
                                case 25:
                                    auxiliaryIterator.next().logException(tag, message, exception);
                                    continue;
                                default:
                                    {
                                        // The counters are advanced once more after the last
                                        // auxiliary listener, just before returning.
                                        int nextStep = branchSeed + 105;
                                        branchState = nextStep % 128;
                                        if (nextStep % 2 == 0) {}
                                        return;
                                    }
                            }
                        }
                    }
                default:
                    iterator.next().logException(tag, message, exception);
                    continue;
            }
        }
    }

    @Override
    public final void flush() {
        // Each listener's flush runs to completion before the next starts, and this call returns
        // only after the last auxiliary flush.
        int step = branchState + 47;
        branchSeed = step % 128;
        if (step % 2 != 0) {}
        Iterator<Logger2> iterator = listeners.iterator();
        while (true) {
            switch (iterator.hasNext() ? 63 : 18) {
                case 18:
                    {
                        Iterator<Logger2> auxiliaryIterator = auxiliaryListeners.iterator();
                        // Reached once every primary flush has returned.
                        int nextStep = branchState + 121;
                        branchSeed = nextStep % 128;
                        if (nextStep % 2 != 0) {}
                        while (true) {
                            switch (auxiliaryIterator.hasNext() ? 65 : 83) {
                                case 65:
                                    auxiliaryIterator.next().flush();
                                    continue;
                                default:
                                    {
                                        int lastStep = branchSeed + 57;
                                        branchState = lastStep % 128;
                                        if (lastStep % 2 == 0) {}
                                        return;
                                    }
                            }
                        }
                    }
                default:
                    {
                        // Both arms of the parity test forward flush to the next primary listener
                        // and continue, so parity here only changes the counters.
                        int nextStep = branchState + 29;
                        branchSeed = nextStep % 128;
                        if (nextStep % 2 != 0) {
                            iterator.next().flush();
                            continue;
                        }
                        iterator.next().flush();
                        continue;
                    }
            }
        }
    }

    @Override
    public final void logMessage(String message) {
        // The primary phase is a plain while loop on hasNext(); both switch arms forward the
        // message and continue.
        Iterator<Logger2> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            int step = branchState + 5;
            branchSeed = step % 128;
            switch (step % 2 != 0 ? 1 : 0) {
                case 1:
                    iterator.next().logMessage(message);
                    continue;
                default:
                    iterator.next().logMessage(message);
                    continue;
            }
        }
        // Reached only after the primary loop exits normally, preserving the
        // primary-then-auxiliary order.
        Iterator<Logger2> auxiliaryIterator = auxiliaryListeners.iterator();
        int step = branchState + 47;
        branchSeed = step % 128;
        if (step % 2 != 0) {}
        while (true) {
            switch (auxiliaryIterator.hasNext() ? 0 : 1) {
                case 0:
                    {
                        auxiliaryIterator.next().logMessage(message);
                        int nextStep = branchState + 15;
                        branchSeed = nextStep % 128;
                        if (nextStep % 2 != 0) {}
                        continue;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public final void start() {
        // For example branchState 1 gives step 58; the even value selects the default arm, which
        // creates the primary iterator.
        int step = branchState + 57;
        branchSeed = step % 128;
        Iterator<Logger2> iterator;
        switch (step % 2 != 0 ? 1 : 0) {
            case 1:
                iterator = listeners.iterator();
                try {
                    ((CompositeSdkListener) null).superHashCode();
                    break;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            default:
                iterator = listeners.iterator();
                break;
        }
        while (true) {
            // 91 forwards start to the next primary listener; 18 begins the auxiliary phase.
            switch (iterator.hasNext() ? 91 : 18) {
                case 18:
                    {
                        Iterator<Logger2> auxiliaryIterator = auxiliaryListeners.iterator();
                        int nextStep = branchState + 73;
                        branchSeed = nextStep % 128;
                        if (nextStep % 2 != 0) {}
                        while (auxiliaryIterator.hasNext()) {
                            // One counter update per auxiliary listener, made before that listener
                            // is started.
                            int loopStep = branchState + 69;
                            branchSeed = loopStep % 128;
                            if (loopStep % 2 != 0) {}
                            auxiliaryIterator.next().start();
                        }
                        return;
                    }
                default:
                    iterator.next().start();
                    continue;
            }
        }
    }

    @Override
    public final void logError(String tag, String message, String errorCode, Exception error) {
        // Both arms of the if build the same iterator, so parity only feeds the counters; for
        // example branchSeed 0 gives step 11 and branchState 11.
        int step = branchSeed + 11;
        branchState = step % 128;
        Iterator<Logger2> iterator;
        if (step % 2 == 0) {
            iterator = listeners.iterator();
        } else {
            iterator = listeners.iterator();
        }
        while (true) {
            switch (iterator.hasNext() ? 10 : 1) {
                case 1:
                    // Enhanced for over auxiliaryListeners; branchSeed is recomputed after each
                    // forwarded call.
                    for (Logger2 auxiliary : auxiliaryListeners) {
                        auxiliary.logError(tag, message, errorCode, error);
                        int nextStep = branchState + 109;
                        branchSeed = nextStep % 128;
                        if (nextStep % 2 != 0) {}
                    }
                    return;
                default:
                    {
                        // Recomputed once per primary listener; for example branchSeed 0 gives 11,
                        // and the odd value selects 58, the default arm, which forwards the error
                        // and continues.
                        int nextStep = branchSeed + 11;
                        branchState = nextStep % 128;
                        switch (nextStep % 2 == 0 ? 94 : 58) {
                            case 94:
                                iterator.next().logError(tag, message, errorCode, error);
                                try {
                                    ((CompositeSdkListener) null).superHashCode();
                                    continue;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            default:
                                iterator.next().logError(tag, message, errorCode, error);
                                continue;
                        }
                    }
            }
        }
    }

    @Override
    public final void clear() {
        // Primary listeners are cleared in a plain for-each that does not touch the counters; they
        // change only while auxiliary listeners remain.
        for (Logger2 listener : listeners) {
            listener.clear();
        }
        Iterator<Logger2> iterator = auxiliaryListeners.iterator();
        while (true) {
            switch (iterator.hasNext() ? 0 : 1) {
                case 0:
                    {
                        int step = branchState + 123;
                        branchSeed = step % 128;
                        if (step % 2 != 0) {}
                        iterator.next().clear();
                        int nextStep = branchState + 65;
                        branchSeed = nextStep % 128;
                        // This switch has only a default arm, so it always continues to the next
                        // auxiliary listener.
                        switch (nextStep % 2 != 0 ? 0 : 1) {
                            default:
                                continue;
                        }
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public final void logWarning(String tag, String message, Exception exception) {
        int step = branchSeed + 39;
        branchState = step % 128;
        if (step % 2 == 0) {}
        Iterator<Logger2> iterator = listeners.iterator();
        // Inside the loop, arm 51 and the default arm both forward the warning, so parity only
        // changes branchState.
        while (iterator.hasNext()) {
            int nextStep = branchSeed + 125;
            branchState = nextStep % 128;
            switch (nextStep % 2 == 0 ? 46 : 51) {
                case 51:
                    iterator.next().logWarning(tag, message, exception);
                    continue;
                default:
                    iterator.next().logWarning(tag, message, exception);
                    continue;
            }
        }
        // Reached only after every primary listener has returned; case 1 returns, any other value
        // forwards to the next auxiliary listener.
        Iterator<Logger2> auxiliaryIterator = auxiliaryListeners.iterator();
        int nextStep = branchState + 83;
        branchSeed = nextStep % 128;
        if (nextStep % 2 != 0) {}
        while (true) {
            switch (auxiliaryIterator.hasNext() ? 0 : 1) {
                case 1:
                    return;
                default:
                    auxiliaryIterator.next().logWarning(tag, message, exception);
                    continue;
            }
        }
    }

    // Decodes an encoded string; each step turns two ints into four chars.
    private static String decodeString(int[] encoded, int length) {
        // On the path that allocates a four-char block, the method turns each pair of ints into
        // four chars through BlockCipher.transform and returns the first length chars of the
        // result.
        int step = branchState + 59;
        branchSeed = step % 128;
        char[] block;
        char[] output;
        int[] key;
        int index;
        switch (step % 2 != 0 ? 59 : 43) {
            case 43:
                block = new char[4];
                // Two chars per int: for example four ints give an eight-char buffer.
                output = new char[encoded.length << 1];
                // A copy is passed to transform, so whatever it does to its key argument cannot
                // alter the shared decodeKey.
                key = decodeKey.clone();
                index = 0;
                break;
            default:
                block = new char[2];
                output = new char[encoded.length / 0];
                key = decodeKey.clone();
                index = 1;
                break;
        }
        while (true) {
            // The loop ends when index reaches encoded.length; with an odd length, encoded[index +
            // 1] would throw ArrayIndexOutOfBoundsException on the last pair.
            switch (index < encoded.length ? 0 : 1) {
                case 1:
                    {
                        // Only the first length chars become the string, dropping any padding in
                        // the last block; a length larger than output.length throws
                        // StringIndexOutOfBoundsException.
                        String decoded = new String(output, 0, length);
                        int nextStep = branchSeed + 113;
                        branchState = nextStep % 128;
                        if (nextStep % 2 == 0) {}
                        return decoded;
                    }
                default:
                    {
                        int nextStep = branchState + 105;
                        branchSeed = nextStep % 128;
                        if (nextStep % 2 != 0) {}
                        // Each int holds two chars: the shift followed by the char cast keeps the
                        // high 16 bits, and the plain cast keeps the low 16; for example
                        // 0x12345678 yields 0x1234 and then 0x5678.
                        block[0] = (char) (encoded[index] >> 16);
                        block[1] = (char) encoded[index];
                        block[2] = (char) (encoded[index + 1] >> 16);
                        block[3] = (char) encoded[index + 1];
                        // The four chars are read back from block after this call, so the
                        // transformed values come from the array itself.
                        BlockCipher.transform(block, key, false);
                        // The pair starting at index i lands at chars 2i to 2i+3: index 0 fills
                        // chars 0 to 3, index 2 fills chars 4 to 7.
                        output[index << 1] = block[0];
                        output[(index << 1) + 1] = block[1];
                        output[(index << 1) + 2] = block[2];
                        output[(index << 1) + 3] = block[3];
                        index += 2;
                        continue;
                    }
            }
        }
    }

    /**
     * Calls Object.hashCode directly, since the class extends only Object, so the result is the
     * identity-based hash of this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
