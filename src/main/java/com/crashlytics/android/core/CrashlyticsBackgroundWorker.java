/*
 * Runs work on a caller-supplied ExecutorService and turns failures into null results plus log
 * entries. submitAndWait blocks for the result, with a time limit only when called on the main
 * looper thread. The two submit methods return futures, after wrapping the task so that an
 * Exception it throws is logged rather than stored in the future. In all three methods a rejected
 * submission is logged at debug level and yields null. decodeString builds the tag and message
 * text for each log call.
 */
package com.crashlytics.android.core;

import android.os.Looper;

import io.fabric.sdk.android.Fabric;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import app.core.CipherUtil;

class CrashlyticsBackgroundWorker
{
    private static int evenState = 0;
    private static int oddState = 1;
    private static long xorKey = -3508398473420571817L;

    /**
     * The only per-instance state; every task passes through this executor, and nothing in this
     * class shuts it down.
     */
    private final ExecutorService executorService;

    public CrashlyticsBackgroundWorker(ExecutorService executorService)
    {
        super();
        this.executorService = executorService;
    }

    <T> T submitAndWait(Callable<T> callable)
    {
        int state = oddState + 89;
        evenState = state % 128;

        T result;
        try
        {
            boolean onMainThread;
            if (state % 2 == 0)
            {
                // Comparing Looper.myLooper() with the main looper tells whether the caller is on
                // the UI thread; on a plain background thread myLooper() returns null, which never
                // equals the main looper.
                onMainThread = Looper.getMainLooper() == Looper.myLooper();
            }
            else
            {
                Looper mainLooper = Looper.getMainLooper();
                Looper looper = Looper.myLooper();
                int unused = 20 / 0;
                onMainThread = mainLooper == looper;
            }

            if (!onMainThread)
            {
                // Off the main thread this blocks with no limit until the callable finishes; an
                // exception from the callable arrives wrapped in an ExecutionException and is
                // handled by the generic catch below.
                return this.executorService.submit(callable).get();
            }

            // Wait at most four seconds when called on the main thread.
            result = this.executorService.submit(callable).get(4L, TimeUnit.SECONDS);
        }
        catch (RejectedExecutionException rejected)
        {
            // This handler must come before the generic one, because Java rejects a catch of a
            // subclass placed after its superclass; it keeps rejection at debug level instead of
            // error.
            Fabric.getLogger().d(decodeString(new char[] {  }).intern(), decodeString(new char[] {  }).intern());
            return null;
        }
        catch (Exception error)
        {
            // Reached on a timeout after four seconds on the main thread, on interruption, or on a
            // failure inside the callable; the pending task is not cancelled, and null here cannot
            // be told apart from a callable that returned null.
            Fabric.getLogger().e(decodeString(new char[] {  }).intern(), decodeString(new char[] {  }).intern(), error);
            return null;
        }

        int next = oddState + 31;
        evenState = next % 128;
        if (next % 2 != 0)
        {
            ((CrashlyticsBackgroundWorker) null).hashCode();
        }
        return result;
    }

    Future<?> submit(Runnable runnable)
    {
        Future<?> future;
        try
        {
            // Because the wrapper catches and logs the runnable's Exception, the returned future
            // reports normal completion even when the runnable failed.
            future = this.executorService.submit(new CrashlyticsBackgroundWorker$1(this, runnable));
        }
        catch (RejectedExecutionException rejected)
        {
            Fabric.getLogger().d(decodeString(new char[] {  }).intern(), decodeString(new char[] {  }).intern());
            // Callers must handle a null future when the executor rejects the task.
            return null;
        }

        int next = evenState + 83;
        oddState = next % 128;
        return future;
    }

    <T> Future<T> submit(final Callable<T> callable)
    {
        Future<T> future;
        try
        {
            future = this.executorService.submit(new Callable<T>()
            {
                private static int taskEvenState = 0;
                private static int taskOddState = 1;
                private static char key1 = '\uf890';
                private static char key3 = '\ua5d5';
                private static char key2 = '\uacf6';
                private static char key0 = '\ud090';

                @Override
                public T call()
                {
                    int state = taskEvenState + 11;
                    taskOddState = state % 128;

                    T result;
                    try
                    {
                        // A failing callable is logged, and its future completes with null instead
                        // of making get() throw ExecutionException.
                        result = callable.call();
                    }
                    catch (Exception error)
                    {
                        Fabric.getLogger().e(decodeWithTea(new char[] {  }).intern(), decodeWithTea(new char[] {  }).intern(), error);
                        return null;
                    }

                    int next = taskOddState + 79;
                    taskEvenState = next % 128;
                    if (next % 2 != 0)
                    {
                        int unused = 3 / 0;
                    }
                    return result;
                }

                private static String decodeWithTea(char[] encoded)
                {
                    char[] decoded = new char[encoded.length];
                    int index = 0;
                    char[] block = new char[2];
                    int state = taskOddState + 15;
                    taskEvenState = state % 128;

                    while (index < encoded.length)
                    {
                        // Works in pairs of chars, so encoded must hold an even number of chars,
                        // or index + 1 reads past the end.
                        block[0] = encoded[index];
                        block[1] = encoded[index + 1];
                        // teaDecrypt rewrites the two-char block in place using the four static
                        // key chars; the results are copied out before the next pair is loaded.
                        CipherUtil.teaDecrypt(block, key0, key1, key2, key3);
                        decoded[index] = block[0];
                        decoded[index + 1] = block[1];
                        index += 2;
                    }

                    // The first decoded char holds the length of the text.
                    char length = decoded[0];
                    // Chars beyond position length are ignored, so the encoded array may be longer
                    // than the text it carries.
                    String result = new String(decoded, 1, length);

                    int next = taskEvenState + 75;
                    taskOddState = next % 128;
                    if (next % 2 == 0)
                    {
                        int unused = 29 / 0;
                    }
                    return result;
                }
            });
        }
        catch (RejectedExecutionException rejected)
        {
            Fabric.getLogger().d(decodeString(new char[] {  }).intern(), decodeString(new char[] {  }).intern());
            return null;
        }

        int next = evenState + 77;
        oddState = next % 128;
        if (next % 2 == 0)
        {
            ((CrashlyticsBackgroundWorker) null).hashCode();
        }
        return future;
    }

    private static String decodeString(char[] encoded)
    {
        int state = oddState + 57;
        evenState = state % 128;

        char key;
        char[] decoded;
        int index;
        if (state % 2 != 0)
        {
            key = encoded[0];
            decoded = new char[encoded.length % 1];
            index = 0;
        }
        else
        {
            key = encoded[0];
            decoded = new char[encoded.length - 1];
            index = 1;
        }

        while (index < encoded.length)
        {
            // Each output char is the input char XORed with its index times the first char and
            // with xorKey; the cast keeps only the low 16 bits, and the key char itself is
            // skipped.
            decoded[index - 1] = (char) (int) ((long) (encoded[index] ^ index * key) ^ xorKey);
            index++;
            int next = oddState + 35;
            evenState = next % 128;
        }
        return new String(decoded);
    }
}
