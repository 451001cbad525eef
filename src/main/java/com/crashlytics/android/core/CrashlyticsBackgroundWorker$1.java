/*
 * Runs a Runnable and catches any Exception it throws, sending it to the logger as an error so it
 * does not escape run(). The worker submits this wrapper to its executor.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Fabric;

class CrashlyticsBackgroundWorker$1 implements Runnable
{
    /**
     * Static counters shared by all instances and by decodeString. They are advanced mod 128 on
     * each call and never feed into the task or the decoded text.
     */
    private static int evenState = 0;
    private static int oddState = 1;
    private static long xorKey = -8515755520700355644L;

    final CrashlyticsBackgroundWorker owner;
    final Runnable task;

    CrashlyticsBackgroundWorker$1(CrashlyticsBackgroundWorker worker, Runnable runnable)
    {
        this.owner = worker;
        this.task = runnable;
    }

    @Override
    public void run()
    {
        int state = oddState + 19;
        evenState = state % 128;

        try
        {
            this.task.run();
        }
        catch (Exception error)
        {
            Fabric.getLogger().e(decodeString(new char[] {  }).intern(), decodeString(new char[] {  }).intern(), error);
        }

        int next = oddState + 45;
        evenState = next % 128;
    }

    private static String decodeString(char[] encoded)
    {
        int state = oddState + 7;
        evenState = state % 128;

        char key = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        int index = 1;

        while (index < encoded.length)
        {
            int next = evenState + 113;
            oddState = next % 128;
            // Each output char is the input char XORed with its index times the first char and
            // with xorKey. The cast keeps the low 16 bits, and the key char is skipped.
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * key ^ xorKey);
            index++;
        }
        return new String(decoded);
    }
}
