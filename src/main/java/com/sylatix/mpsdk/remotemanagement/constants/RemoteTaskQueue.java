/*
 * Keeps a blocking deque of SingleUseKeyState tasks that a background TaskWorker thread takes one
 * at a time; a worker is started whenever a task is added while none is running. Callers submit
 * through lookupName, which returns the key value of an equal task already queued or else enqueues
 * the new one. The worker either queues the scheduler's provider ahead of a task that needs a
 * session key or hands the task to processTask, which requeues, parks, closes or pauses by the
 * task's codes. The single semaphore permit pauses the worker when taken by a HOLD outcome until
 * clear or close returns it, and the object's monitor guards processing, lookup and shutdown.
 */
package com.sylatix.mpsdk.remotemanagement.constants;

import com.sylatix.mpsdk.remotemanagement.api.SingleUseKeyState;
import com.sylatix.mpsdk.remotemanagement.cmsd.RemoteSessionHandler;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.sylatix.mpsdk.remotemanagement.constants.ActionOutcome.HOLD;
import static com.sylatix.mpsdk.remotemanagement.constants.StateCode.STATE_ACTIVE;
import static com.sylatix.mpsdk.remotemanagement.constants.StateCode.STATE_CLOSED;
import static com.sylatix.mpsdk.remotemanagement.constants.StateCode.STATE_NEW;

/**
 * Queue of remote management tasks drained by a single worker thread
 *
 */
public class RemoteTaskQueue implements SecureStore {

    /**
     * The logger name is the decoded prefix followed by the fully qualified class name, and it is
     * built once for each queue instance.
     */
    private final EncodedLabel logger = EncodedLabel.getOrCreate(
            new StringBuilder(decodeString((byte) 81, -24, (short) -10, -51931703, -1913779438).intern())
                    .append(RemoteTaskQueue.class.getName()).toString());


    /**
     * Whether a worker thread is draining the queue
     */
    final private AtomicBoolean running = new AtomicBoolean(false);

    /**
     * An instance of the remote session
     */
    private RemoteSession session;

    /**
     * Data source supplying the provider task
     */
    private SessionDataSource scheduler;

    /**
     * Tasks waiting for the worker thread
     */
    private final TaskDeque taskQueue;

    /**
     * Tasks set aside after processing
     */
    private LinkedList<SingleUseKeyState> pendingTasks;

    /**
     * Active task in progress
     */
    private SingleUseKeyState currentTask;

    /**
     * Minutes the worker waits for the permit before taking the next task
     */
    private long timeoutMinutes = 30;

    /**
     * Single-permit gate: a HOLD outcome takes the permit, clear and close return it, and the
     * worker waits on it before each take.
     */
    private Semaphore slotPermit;

    /**
     * Set to the key id of the last task handled in the STATE_ACTIVE branch of processTask.
     */
    private String lastLabel;

    /**
     * Single-threaded queue
     *
     * @param actionDataSource Data source supplying the provider task
     * @param session          The remote session whose current key is checked
     */
    public RemoteTaskQueue(SessionDataSource actionDataSource, RemoteSession session) {
        this.scheduler = actionDataSource;
        this.session = session;
        // No worker is started here; the first addTask or addFirstTask call starts one.
        taskQueue = new TaskDeque();
        pendingTasks = new LinkedList<>();
        // One permit means the worker's gate is open from the start.
        slotPermit = new Semaphore(1);
    }
    
    /**
     * Drains taskQueue until interrupted; started only from TaskDeque when the running flag is
     * false.
     */
    final class TaskWorker extends Thread {

        private TaskWorker() {
        }

        @Override
        final public void run() {
            // Only allow one worker thread at a time to attempt to drain the taskQueue
            synchronized (running) {
                // Another worker is already draining the queue
                if (running.get()) {
                    // A second thread started while a worker runs exits at once, so tasks are not
                    // taken twice.
                    return;
                }
            }
            running.set(true);

            while (running.get()) {
                try {

                    slotPermit.availablePermits();
                    // Waits until the permit is free or timeoutMinutes pass, then gives it
                    // straight back, so a held permit delays the next take for up to 30 minutes by
                    // default.
                    slotPermit.tryAcquire(timeoutMinutes, TimeUnit.MINUTES);
                    slotPermit.release();

                    // Blocks until a task is available; the cast holds because every insertion
                    // path accepts only SingleUseKeyState.
                    currentTask = (SingleUseKeyState) taskQueue.take();
                    // Marking the task ACTION_UPDATE is what makes isReady and isBusy report true
                    // while it is handled.
                    currentTask.setCount(ActionCode.ACTION_UPDATE);
                    currentTask.getLabel();

                    // An active task without an active session key is deferred: the provider goes
                    // on the queue first, then the task is appended behind it with ACTION_CREATE,
                    // so the task is taken again only after the provider.
                    if (currentTask.isActive() && (!hasReadyTask())) {
                        // Queue the provider ahead of the task
                        RemoteSessionHandler myself = scheduler.getProvider();
                        taskQueue.addTask(myself);
                        currentTask.setCount(ActionCode.ACTION_CREATE);
                        // Queue the task again behind the provider
                        taskQueue.addTask(currentTask);
                    } else {
                        processTask(currentTask);
                    }
                    // Cleared so getKeyInfo and isReady stop reporting the task once this pass
                    // ends.
                    currentTask = null;

                } catch (InterruptedException ex) {
                    // Stop this worker
                    running.set(false);
                }
            }
        }
    }

    /**
     * Raw LinkedBlockingDeque whose add and addFirst are redirected so every insertion can start a
     * worker.
     */
    final class TaskDeque extends LinkedBlockingDeque {

        private TaskDeque() {
        }

        @Override
        public final boolean add(Object task) {
            return addTask((SingleUseKeyState) task);
        }

        @Override
        public final void addFirst(Object task) {
            addFirstTask((SingleUseKeyState) task);
        }

        /**
         * Appends at the tail, starting a worker first if none is running.
         */
        public final boolean addTask(SingleUseKeyState task) {
            if (!running.get()) {
                // Start a new task worker thread
                new TaskWorker().start();
            }
            task.getLabel();
            return super.add(task);
        }

        /**
         * Same as addTask but inserts at the head, so the task is taken next.
         */
        public final void addFirstTask(SingleUseKeyState task) {
            if (!running.get()) {
                // Start a new task worker thread
                new TaskWorker().start();
            }
            task.getLabel();
            super.addFirst(task);
        }
    }

    @Override
    final public String lookupName(SingleUseKeyState value) {

        // A null value skips the queue entirely and falls through to the final return.
        switch (value != null ? 51 : 21) {
            case 51:
                synchronized (this) {
                    // Search for an existing entry
                    SingleUseKeyState existing = findTask(value);

                    // Does not exist
                    if (existing == null) {
                        // A task with no equal entry is queued and its own key value is returned;
                        // for a duplicate the queued task's key value is returned and nothing is
                        // added.
                        taskQueue.addTask(value);
                        return value.getKeyValue();
                    } else {
                        return existing.getKeyValue();
                    }
                }
        }
        return "";
    }

    @Override
    final public void clear() {
        // Releasing only when no permit is free keeps this path from raising the count above one.
        if (slotPermit.availablePermits() == 0) {

            slotPermit.release();
        }

        slotPermit.availablePermits();
    }

    /**
     * Whether the session already holds an active key
     */
    final boolean hasReadyTask() {

        return (session.getCurrentKey() != null &&
                session.getCurrentKey().isActive());
    }

    private synchronized void enqueuePending(SingleUseKeyState value) {
        pendingTasks.add(value);
    }

    /**
     * Cancels the current task, moves queued tasks to the pending list and frees the permit
     */
    @Override
    public final void close() {
        // Locks are taken in the order this, then taskQueue, the same order lookupName and
        // findTask use.
        synchronized (this) {
            synchronized (taskQueue) {
                if (currentTask != null) {
                    // The task the worker is on is marked and reset before the reference is
                    // dropped, so getKeyInfo returns null afterwards.
                    currentTask.markUsed(0);
                    currentTask.reset();
                    currentTask = null;
                }
                // Each waiting task is reset and moved to pendingTasks before the queue is
                // emptied; the worker thread itself keeps running and blocks on the empty queue.
                for (Object item : taskQueue) {
                    SingleUseKeyState task = (SingleUseKeyState) item;
                    task.reset();
                    enqueuePending(task);
                }
                taskQueue.clear();
            }
            // Returning the permit lets a worker paused by a HOLD outcome resume.
            if (slotPermit.availablePermits() == 0) {
                slotPermit.release();
            }
        }
    }

    /**
     * Gets the task currently being processed
     *
     * @return the current task, or null
     */
    @Override
    public final SingleUseKeyState getKeyInfo() {
        return currentTask;
    }

    /**
     * Matches by equals; on a match the caller's object, not the queued one, is marked
     * ACTION_DISABLE, and the queued one is returned.
     */
    private SingleUseKeyState findTask(SingleUseKeyState existing) {
        // Does the task already exist
        synchronized (taskQueue) {
            SingleUseKeyState match = null;
            for (Object item : taskQueue) {
                SingleUseKeyState task = (SingleUseKeyState) item;
                if (task.equals(existing)) {
                    match = task;
                    break;
                }
            }
            if (match != null) {
                // Mark the given task as disabled
                existing.setCount(ActionCode.ACTION_DISABLE);
                existing.getLabel();
            }
            return match;
        }
    }

    /**
     * Runs under the object's monitor, so lookupName and close wait while a task is processed,
     * including any sleep below.
     */
    private synchronized void processTask(SingleUseKeyState task) {
        if (task == null) return;

        task.consume();

        // Only tasks whose status is ACTION_DELETE take the outcome branch; all others branch on
        // their retry count.
        if (isRunnable(task)) {
            int outcome = task.getOutcome();
            task.getLabel();
            // Outcome codes are 1-based: an outcome of 1 selects the first entry of
            // getAllOutcomes.
            switch (ActionOutcome.getAllOutcomes()[outcome - 1]) {
                case HOLD:
                    try {

                        slotPermit.availablePermits();
                        // Takes the permit and keeps it, so the worker stalls at its gate until
                        // clear or close releases it.
                        slotPermit.acquire();
                    } catch (InterruptedException interrupt) {
                        try {
                            byte first = (byte) (seedBytes[4] + 1);
                            byte second = (byte) (first + 1);
                            // Looks up a no-argument Throwable method by a decoded name and
                            // invokes it on the caught interruption; the method then returns.
                            Throwable.class.getMethod(decodeText(first, second, second), (Class<?>[]) null)
                                    .invoke(interrupt, (Object[]) null);
                            return;
                        } catch (Throwable reflectionError) {
                            // Reflective invocation wraps failures, so the underlying cause is
                            // rethrown when there is one.
                            Throwable cause = reflectionError.getCause();
                            if (cause != null) {
                                throw RemoteTaskQueue.<RuntimeException>rethrow(cause);
                            }
                            throw RemoteTaskQueue.<RuntimeException>rethrow(reflectionError);
                        }
                    }
                    return;

                default:
                    // Runnable tasks with any outcome other than HOLD are set aside in
                    // pendingTasks.
                    enqueuePending(task);
                    return;
            }
        } else {
            int statusCode = task.getRetryCount();
            task.getLabel();
            // State codes are 1-based like outcomes: a retry count of 1 selects the first entry of
            // getAllStates.
            switch (StateCode.getAllStates()[statusCode - 1]) {
                case STATE_NEW:
                    long pause = task.getRemaining();
                    try {
                        // Sleeps getRemaining milliseconds; an interruption only shortens the
                        // wait, and the task is still put back at the head.
                        Thread.sleep(pause);
                    } catch (InterruptedException ex) {
                    }
                    taskQueue.addFirstTask(task);
                    return;

                case STATE_ACTIVE:
                    lastLabel = task.getKeyId();
                    // The session is refreshed, and the task is appended again only if it still
                    // reports active; otherwise it is dropped.
                    session.refresh();
                    if (task.isActive()) {
                        taskQueue.addTask(task);
                    }
                    return;

                case STATE_CLOSED:
                    // A closed state shuts the whole queue down; close re-enters this monitor,
                    // which Java allows.
                    close();
                    return;
            }
            // Any state not matched above is parked in pendingTasks.
            enqueuePending(task);
        }
    }


    private synchronized boolean isRunnable(SingleUseKeyState task) {
        if (task.getStatusCode() == ActionCode.ACTION_DELETE) {
            return true;
        } else {
            return false;
        }
    }


    /** Whether a task is being processed. */
    final public boolean isBusy() {
        return isReady();
    }

    /** Cancels the current task and moves the queued ones to the pending list. */
    final public void cancel() {
        close();
    }

    @Override
    final public int getCount() {
        // Counts only waiting tasks; the one the worker holds is not included.
        return taskQueue.size();
    }

    @Override
    final public boolean isReady() {
        // No task is being handled between passes or after close.
        if (currentTask == null) {
            return false;
        }
        // A task is currently being processed
        if (!(currentTask.getStatusCode() == ActionCode.ACTION_UPDATE)) {
            return false;
        } else {
            return true;
        }

    }

    @Override
    final public void reset() {
        // Works on a snapshot from toArray, so concurrent additions do not disturb the loop, and
        // no task is removed or reordered.
        for (Object t : taskQueue.toArray()) {
            ((SingleUseKeyState) t).getLabel();
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at run time, so a checked throwable escapes undeclared;
        // the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    private static short[] shortTable;
    private static byte[] byteTable;
    private static int keyBase;
    private static int charBase;
    private static int keyShift;

    static {
        initTables();
    }

    // Decodes an obfuscated string constant
    private static String decodeString(byte key, int len, short mask, int classIdx, int fieldIdx) {
        final StringBuilder buf = new StringBuilder();
        // A len that makes keyShift plus len equal -1, as 23 plus -24 does for the logger prefix,
        // signals that the real length is read from the table.
        int rawLen = keyShift + len;
        final boolean fromTable = rawLen == -1;
        if (fromTable) {
            if (byteTable != null) {
                rawLen = (byte) (byteTable[keyBase + fieldIdx] + keyShift);
            } else {
                rawLen = (short) (shortTable[keyBase + fieldIdx] + keyShift);
            }
        }
        if (rawLen > 0) {
            // Characters are read backwards from this index, each one built from the table byte,
            // the mask, the key and the previous character.
            int index = fieldIdx + rawLen - 2 + keyBase + (fromTable ? 1 : 0);
            char c = (char) (charBase + classIdx);
            buf.append(c);
            for (int i = 1; i < rawLen; i++) {
                if (byteTable != null) {
                    c = (char) (((byte) (byteTable[index--] + mask) ^ key) + c);
                } else {
                    c = (char) (((short) (shortTable[index--] + mask) ^ key) + c);
                }
                buf.append(c);
            }
        }
        return buf.toString();
    }

    static void initTables() {
        keyBase = 1913779438;
        charBase = 51931785;
        keyShift = 23;
        // Because byteTable is assigned here, decodeString takes its byte branch; shortTable is
        // read only when byteTable is null.
        byteTable = new byte[]{};
    }

    private static final byte[] seedBytes = new byte[]{};
    private static int seedValue = 0xAC;

    // Decodes an obfuscated string constant
    private static String decodeText(short shiftA, short shiftB, byte multiplier) {
        int offset = -1;
        int result = shiftA + 4;
        byte[] tbl = seedBytes;
        int acc = (shiftB * 4) + 112;

        // The output length is four times the multiplier plus 15, so a multiplier of 2 yields 23
        // bytes.
        byte[] chars = new byte[(multiplier * 4) + 15];
        int len = chars.length - 1;

        if (tbl == null) {
            acc = result + -acc;
        }
        while (true) {
            offset++;
            chars[offset] = (byte) acc;
            if (offset == len) {
                break;
            }
            result++;
            // Each following byte is the previous one minus the next table entry, narrowed to a
            // byte.
            acc += -tbl[result];
        }
        // Uses the deprecated String constructor with high byte 0, so each byte becomes a
        // character in the range 0 to 255.
        return new String(chars, 0);
    }


}
