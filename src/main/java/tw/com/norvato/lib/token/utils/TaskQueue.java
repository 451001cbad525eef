/*
 * Runs named Runnables one after another on a single background worker, in the order they are
 * added. add wraps each runnable in a Task, appends it to tasks and releases one permit of
 * available; the worker loop started by the constructor takes a permit, runs the head task and
 * then removes it. postDelayed parks a runnable in runnables under its name and hands a
 * DelayedPost to DelayedExecutor; when the delay ends, DelayedPostRunner moves it into the queue
 * unless remove dropped the name first. A task's failure goes to the ErrorListener it was added
 * with.
 */
package tw.com.norvato.lib.token.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import app.core.CharPairCipher;
import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;

// Runs named tasks one at a time on a worker thread; delayed tasks are kept by name until they are queued.
public final class TaskQueue {
    static int flowA = 0;
    static int flowB = 1;
    static int flowC = 0;
    static int flowD = 1;
    /**
     * Subtracted from every char by unscramble; initKey sets it to 38 when the class loads.
     */
    private static int decodeKey;
    /**
     * Key chars handed to CharPairCipher.decrypt by decodeChars, in the order charD, charC, charB,
     * charA.
     */
    private static char charA;
    private static char charB;
    private static char charC;
    private static char charD;

    static {
        initKey();
        charA = (char) 64274;
        charB = (char) 4804;
        charC = (char) 12329;
        charD = (char) 31398;
        int i = flowB + 9;
        flowA = i % 128;
        if (i % 2 != 0) {
            ((TaskQueue) null).hashCode();
        }
    }

    /**
     * Binds a runnable to its name and listener so the worker can report a failure to the right
     * listener.
     */
    static class Task implements Runnable
    {
        private static int flowB = 1;
        private static int flowC = 77;
        private static long keyLong;
        private static char[] keyChars;
        private static final byte[] encodedBytes;
        private static int flowA = 0;
        private String name;
        private Runnable runnable;
        private ErrorListener listener;

        static
        {
            initKey();
            encodedBytes = new byte[] {};
            int i = flowA + 73;
            flowB = i % 128;
            if (i % 2 == 0) { }
        }

        protected Task(String paramString, Runnable paramRunnable, ErrorListener paramErrorListener)
        {
            this.name = paramString;
            this.runnable = paramRunnable;
            this.listener = paramErrorListener;
        }

        /**
         * Builds paramInt2 chars, each keyChars[paramInt1 + j] XORed with the low 16 bits of j *
         * keyLong and with paramChar, so paramInt1 + paramInt2 must not exceed keyChars.length;
         * for j = 0 only paramChar applies.
         */
        private static String decode(char paramChar, int paramInt1, int paramInt2)
        {
            int i = flowB + 27;
            flowA = i % 128;
            if (i % 2 != 0) { }
            char[] arrayOfChar = new char[paramInt2];
            int j = 0;
            int k = flowA + 119;
            flowB = k % 128;
            if (k % 2 == 0) { }
            while (true)
            {
                if (j >= paramInt2) {
                    return new String(arrayOfChar);
                }
                arrayOfChar[j] = (char)(keyChars[(paramInt1 + j)] ^ j * keyLong ^ paramChar);
                int m = j + 1;
                j = m;
                int n = flowB + 27;
                flowA = n % 128;
                switch (n % 2 != 0 ? 1 : 0)
                {
                }
            }
        }

        /**
         * Produces a byte string of length 15 + 2 * paramByte1 whose first byte is 112 + 2 *
         * paramByte3; each later byte subtracts the next entry of encodedBytes, read from index 4
         * - 4 * paramByte2 onward. With all three arguments 0 this gives 15 bytes, starting at 112
         * and reading entries 4 to 17.
         */
        private static String decodeBytes(byte paramByte1, byte paramByte2,byte paramByte3)
        {
            int i = flowA + 57;
            flowB = i % 128;
            if (i % 2 == 0) { }
            int j = 15 + paramByte1 * 2;
            int k = -1;
            int m = 3 + paramByte2 * -4;
            byte[] arrayOfByte = encodedBytes;
            int n = 112 + paramByte3 * 2;
            byte[] bs = new byte[j];
            int i1 = j - 1;
            if (arrayOfByte == null)
            {
                int i2 = flowA + 41;
                flowB = i2 % 128;
                n += -m;
            }
            while (true)
            {
                k++;
                m++;
                bs[k] = (byte)n;
                if (k == i1) {
                    break;
                }
                n += -arrayOfByte[m];
            }
            // String(byte[], int) uses 0 as the high byte, so each char is its byte taken as 0 to
            // 255.
            String str = new String(bs, 0);
            int i5 = flowA + 125;
            flowB = i5 % 128;
            if (i5 % 2 == 0)
            {
                ((Task) null).hashCode();
            }
            return str;
        }

        static void initKey()
        {
            keyChars = new char[] {};
            keyLong = 5055863285756553098L;
        }

        public void run()
        {
            decode((char)'\000', 0, 21).intern();
            Object[] arrayOfObject1 = new Object[] { this.name };
            try
            {
                // Catching Throwable keeps an Error from a task away from the worker loop, as long
                // as the reporting steps below return normally.
                this.runnable.run();
            }
            catch (Throwable localThrowable2)
            {
                // Reports the failure through a reflectively looked-up method of the throwable
                try
                {
                    Class<Throwable> localClass = Throwable.class;
                    byte b = (byte)encodedBytes[0];
                    // getMethod with no parameter types finds a public no-argument method of
                    // Throwable whose name is rebuilt from encodedBytes[0].
                    Method localMethod = localClass.getMethod(decodeBytes(b, (byte)b, (byte)b), null);
                    Object[] arrayOfObject2 = null;
                    localMethod.invoke(localThrowable2, arrayOfObject2);
                }
                catch (Throwable localThrowable3)
                {
                    // Method.invoke wraps what the called method throws in
                    // InvocationTargetException, so the cause is rethrown when present; either way
                    // the throwable leaves run, ends the worker loop, and the task stays at the
                    // head of tasks.
                    Throwable localThrowable4 = localThrowable3.getCause();
                    if (localThrowable4 != null) {
                        throw sneakyThrow(localThrowable4);
                    }
                    throw sneakyThrow(localThrowable3);
                }
                // Reached only when the reflective call returned; a null listener throws here.
                this.listener.onError(localThrowable2);
                int i = flowB + 75;
                flowA = i % 128;
                if (i % 2 == 0) { }
                decode((char)'\000', 21, 11).intern();
                Object[] arrayOfObject3 = new Object[] { this.name };
                return;
            }
            int i = flowA + 71;
            flowB = i % 128;
            if (i % 2 == 0) { }
            decode((char)'\000', 21, 11).intern();
            Object[] arrayOfObject3 = new Object[] { this.name };
        }
    }

    /**
     * FIFO of queued tasks; the head stays in the list while it runs and is removed only
     * afterwards.
     */
    private List<Task> tasks = new ArrayList();
    /**
     * Delayed runnables by name, package-private so DelayedPostRunner can remove an entry before
     * queuing it; a later put with the same name replaces the runnable.
     */
    Map<String, Runnable> runnables = new HashMap();
    /**
     * Starts with no permits, so the worker blocks until the first enqueue; each release matches
     * one task in tasks.
     */
    private Semaphore available = new Semaphore(0);

    public TaskQueue()
    {
        // Each TaskQueue submits one worker loop, which is the only place tasks are run and
        // removed.
        BackgroundExecutor.execute(new Runnable()
        {
            private static int flowA = 0;
            private static int flowB = 1;
            private static final byte[] encodedBytes = {};
            private static int flowC = 149;

            @Override
            public void run()
            {
                // Worker loop: waits for a queued task, runs it and then drops it from the queue
                while (true)
                {
                    try
                    {
                        available.acquire();
                    }
                    catch (InterruptedException localInterruptedException)
                    {
                        try
                        {
                            // An interrupt while waiting leaves the loop: after the reflective
                            // call on the exception the worker returns, or rethrows if that call
                            // fails, so queued tasks are no longer run either way.
                            byte b = (byte)encodedBytes[4];
                            Class<?> localClass = Class.forName(decodeBytes(b, (byte)b, (byte)encodedBytes[33]));
                            byte b1 = (byte)encodedBytes[33];
                            localClass.getMethod(decodeBytes(b1, (byte)b1, (byte)encodedBytes[4]), null).invoke(localInterruptedException, null);
                            return;
                        }
                        catch (Throwable localThrowable)
                        {
                            Throwable localCause = localThrowable.getCause();
                            if (localCause != null) {
                                throw sneakyThrow(localCause);
                            }
                            throw sneakyThrow(localThrowable);
                        }
                    }
                    int i = flowB + 7;
                    flowA = i % 128;
                    int i1 = flowA + 39;
                    flowB = i1 % 128;
                    // Run before remove(0), so isQueued reports the running task as queued and a
                    // task that throws out of run is never removed.
                    tasks.get(0).run();
                    tasks.remove(0);
                }
            }

            private static String decodeBytes(int paramInt, short paramShort, byte paramByte)
            {
                // Produces 30 - 15 * paramInt bytes; the first is 112 - 6 * paramByte, and each
                // later byte adds data[offset] + 2 with offset counting up from 18 - 14 *
                // paramShort. With all arguments 0 this gives 30 bytes starting at 112.
                int length = 30 - paramInt * 15;
                int index = -1;
                int offset = 17 - paramShort * 14;
                byte[] data = encodedBytes;
                int value = 112 - paramByte * 6;
                byte[] out = new byte[length];
                int last = length - 1;
                if (data == null) {
                    value = offset + value + 2;
                }
                while (true)
                {
                    index++;
                    offset++;
                    out[index] = (byte)value;
                    if (index == last) {
                        return new String(out, 0);
                    }
                    value = value + data[offset] + 2;
                }
            }
        });
    }

    /**
     * The task is added before the permit is released, so the worker never takes a permit while
     * tasks is still empty.
     */
    private synchronized void enqueue(Task paramTask)
    {
        int i = 2 % 2;
        int j = 103 + flowA;
        flowB = j % 128;
        if (j % 2 == 0) { }
        int k = 2 % 2;
        int m = 91 + flowB;
        flowA = m % 128;
        int n = 77 + flowA;
        flowB = n % 128;
        if (n % 2 == 0) { }
        int i1 = flowD + 39;
        flowC = i1 % 128;
        int i2;
        if (i1 % 2 != 0){
            int i3 = flowB + 15;
            flowA = i3 % 128;
            i2 = i3 % 2 != 0 ? 9 : 7;
            switch (i2){
                default: int i4 = 2 % 2;
                    break;
                case 9:
                    break;
            }
        }
        decodeChars(unscramble(11, false, 20, new char[] {}, 24492).intern()).intern();
        Object[] arrayOfObject2 = new Object[1];
        arrayOfObject2[0] = paramTask.name;
        this.tasks.add(paramTask);
        this.available.release();
        int i5 = 101 + flowB;
        flowA = i5 % 128;
        boolean skip;
        if (i5 % 2 != 0) {
            int i6 = 77 * flowD;
            flowC = i6 + 14881;
            skip = i6 / 4 != 0;
        }
        else
        {
            int i7 = 111 + flowD;
            flowC = i7 % 128;
            skip = i7 % 2 != 0;
        }
        if (!skip) {
            int i8 = 2 % 2;
            int i9 = 17 + flowA;
            flowB = i9 % 128;
        }
    }

    /**
     * Wraps the runnable with its name and listener and queues it at once; enqueue's lock on this
     * is reentrant, so holding it here does not block.
     */
    public synchronized void add(String paramString, Runnable paramRunnable, ErrorListener paramErrorListener)
    {
        int i = 2 % 2;
        int j = 65 + flowB;
        flowA = j % 128;
        if (j % 2 == 0) { }
        int m = 2 % 2;
        enqueue(new Task(paramString, paramRunnable, paramErrorListener));
        int n = 27 + flowD;
        flowC = n % 128;
        if (n % 2 != 0) {
            int i2 = 25 + flowA;
            flowB = i2 % 128;
        }
        else
        {
            int i3 = 29 + flowB;
            flowA = i3 % 128;
        }
    }

    /**
     * Stores the runnable under paramString, replacing any earlier one, then schedules a
     * DelayedPost with paramLong as the Handler delay in milliseconds. With two calls under one
     * name before either fires, the first to fire queues the newer runnable and removes the entry,
     * and the second finds nothing and queues nothing.
     */
    public synchronized void postDelayed(String paramString, Runnable paramRunnable, ErrorListener paramErrorListener, long paramLong)
    {
        int i = 2 % 2;
        decodeChars(unscramble(30, true, 38, new char[] {}, 29383).intern()).intern();
        Object[] arrayOfObject2 = new Object[2];
        arrayOfObject2[0] = paramString;
        Long localLong = Long.valueOf(paramLong);
        arrayOfObject2[1] = localLong;
        this.runnables.put(paramString, paramRunnable);
        DelayedExecutor.execute(new DelayedPost(this, paramString, paramErrorListener, paramLong));
        int j = 73 + flowA;
        flowB = j % 128;
        boolean fail;
        if (j % 2 == 0)
        {
            int i5 = flowC >> 101;
            flowD = i5 + 31355;
            fail = i5 * 3 == 0;
        }
        else
        {
            int i4 = 49 + flowC;
            flowD = i4 % 128;
            fail = i4 % 2 == 0;
        }
        if (fail)
        {
            ((TaskQueue)null).hashCode();
            return;
        }
        int k = 2 % 2;
        int m = 9 + flowA;
        flowB = m % 128;
    }

    /**
     * Compares names with equals against every task still in tasks, including the one the worker
     * is running; a task whose delay has not ended is not found, since it sits only in runnables.
     */
    public synchronized boolean isQueued(String taskName) {
            Iterator it = tasks.iterator();
            while (it.hasNext()) {
                Task t = (Task) it.next();
                if (t.name.equals(taskName)) {
                    return true;
                }
            }
            return false;
        }


    /**
     * Cancels only a delayed runnable that has not yet been queued; tasks already in tasks are not
     * touched, and an unknown name is ignored.
     */
    public synchronized void remove(String paramString)
    {
        int i = 2 % 2;
        int i0 = 89 + flowA;
        flowB = i0 % 128;
        if (findRunnable(paramString) != null) {
            int m = 61 + flowA;
            flowB = m % 128;
            if (m % 2 == 0) { }
            int n = 27 + flowA;
            flowB = n % 128;
            if (n % 2 == 0) { }
            int i1 = 2 % 2;
            int i3 = 57 + flowC;
            flowD = i3 % 128;
            decodeChars(unscramble(24, false, 28, new char[] {}, 26675).intern()).intern();
            Object[] arrayOfObject2 = new Object[1];
            arrayOfObject2[0] = paramString;
            this.runnables.remove(paramString);
            int i6 = 7 + flowD;
            flowC = i6 % 128;
        } else {
            int i2 = 23 + flowA;
            flowB = i2 % 128;
        }
        int i4 = 75 + flowB;
        flowA = i4 % 128;
        if (i4 % 2 != 0)
        {
            ((TaskQueue)null).hashCode();
        }
    }

    /**
     * Returns the runnable stored under the name, or null when none is waiting; DelayedPostRunner
     * uses the null case to skip cancelled posts.
     */
    final synchronized Runnable findRunnable(String paramString)
    {
        int i = 2 % 2;
        int j = 97 + flowB;
        flowA = j % 128;
        boolean skip;
        if (j % 2 == 0)
        {
            int k = 47 + flowC;
            flowD = k % 128;
            skip = k % 2 == 0;
        }
        else
        {
            int k = flowC << 112;
            flowD = k + 7785;
            skip = k - 2 == 0;
        }
        if (!skip)
        {
            int i3 = 61 + flowA;
            flowB = i3 % 128;
        }
        Runnable localRunnable = this.runnables.get(paramString);
        int i1 = 79 + flowD;
        flowC = i1 % 128;
        if (i1 % 2 != 0)
        {   int i6 = 2 % 2;}
        int i4 = 65 + flowA;
        flowB = i4 % 128;
        return localRunnable;
    }

    // Decodes protected text two chars at a time; the first decoded char holds the length
    private static String decodeChars(String paramString) {
        char c1 = charD;
        char c2 = charC;
        char c3 = charB;
        char c4 = charA;
        char[] arrayOfChar = paramString.toCharArray();
        char[] arrayOfChar1 = new char[arrayOfChar.length];
        char[] arrayOfChar2 = new char[2];
        // The input length must be even, since each step reads chars i and i + 1.
        for (int i = 0; i < arrayOfChar.length; i += 2) {
            arrayOfChar2[0] = arrayOfChar[i];
            arrayOfChar2[1] = arrayOfChar[(i + 1)];
            CharPairCipher.decrypt(arrayOfChar2, c1, c2, c3, c4);
            arrayOfChar1[i] = arrayOfChar2[0];
            arrayOfChar1[(i + 1)] = arrayOfChar2[1];
        }
        // For a count of 3 the result is decoded chars 1 to 3, and any chars after them are
        // dropped.
        int j = arrayOfChar1[0];
        return new String(arrayOfChar1, 1, j);
    }

    // Shifts the chars by a key, rotates them and optionally reverses them
    private static String unscramble(int paramInt1, boolean paramBoolean, int paramInt2, char []paramArrayOfChar, int paramInt3)
    {
        int i = 2 % 2;
        int j = 59 + flowA;
        flowB = j % 128;
        char[] arrayOfChar1;
        int k;
        char[] arrayOfChar2;
        if (j % 2 == 0)
        {
            arrayOfChar1 = new char[paramInt2];
            k = 0;
        }
        else
        {
            arrayOfChar1 = new char[paramInt2];
            k = 0;
        }
        int m = 2 % 2;
        while (k < paramInt2)
        {
            // Each char becomes paramInt3 + input - 38, cut to 16 bits; for paramInt3 = 24492 that
            // adds 24454 to every input char.
            arrayOfChar1[k] = (char)(paramInt3 + paramArrayOfChar[k]);
            arrayOfChar1[k] = (char)(arrayOfChar1[k] - decodeKey);
            k++;
        }
        // Rotates left by paramInt1, which must be at most paramInt2: with paramInt1 = 2, "abcde"
        // becomes "cdeab".
        if (paramInt1 > 0) {
            arrayOfChar2 = new char[paramInt2];
            System.arraycopy(arrayOfChar1, 0, arrayOfChar2, 0, paramInt2);
            System.arraycopy(arrayOfChar2, 0, arrayOfChar1, paramInt2 - paramInt1, paramInt1);
            System.arraycopy(arrayOfChar2, paramInt1, arrayOfChar1, 0, paramInt2 - paramInt1);
        }
        if (paramBoolean) {
            int i1 = flowA + 79;
            flowB = i1 % 128;
            if (i1 % 2 == 0) {
            }
            char[] arrayOfChar3 = new char[paramInt2];
            int n = 0;
            while (n < paramInt2)
            {
                int i2 = flowA + 103;
                flowB = i2 % 128;
                if (i2 % 2 == 0)
                {
                    arrayOfChar3[n] = arrayOfChar1[(paramInt2 * n + 0)];
                    n += 62;
                }
                else
                {
                    // Fills the copy from the end backwards, so position n takes char paramInt2 -
                    // n - 1.
                    arrayOfChar3[n] = arrayOfChar1[(paramInt2 - n - 1)];
                    n++;
                }
                int i3 = flowB + 47;
                flowA = i3 % 128;
                if (i3 % 2 == 0) {
                }
                int i4 = 2 % 2;
            }
            arrayOfChar1 = arrayOfChar3;
        }
        return new String(arrayOfChar1);
    }

    static void initKey()
    {
        decodeKey = 38;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Receives what a Task's runnable threw, on the worker thread, after the reflective call in
     * Task.run returned.
     */
    public static abstract interface ErrorListener
    {
        public abstract void onError(Throwable paramThrowable);
    }


}
