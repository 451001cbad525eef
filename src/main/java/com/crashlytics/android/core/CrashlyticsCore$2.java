/*
 * Runs one creation step on the owning core as a Callable, then logs a debug message and returns
 * null. call() delegates to callInternal(). The decode helper rebuilds the log tag and message by
 * shifting each char by base minus charOffset, then optionally rotating and reversing the result.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Fabric;

import java.util.concurrent.Callable;

class CrashlyticsCore$2 implements Callable
{
    private static int evenState = 0;
    private static int oddState = 1;
    private static int charOffset = 174;

    final CrashlyticsCore owner;

    CrashlyticsCore$2(CrashlyticsCore core)
    {
        this.owner = core;
    }

    @Override
    public Object call()
    {
        int state = evenState + 115;
        oddState = state % 128;

        Void result = this.callInternal();
        if (state % 2 == 0)
        {
            int unused = 85 / 0;
        }
        return result;
    }

    public Void callInternal()
    {
        int state = oddState + 83;
        evenState = state % 128;

        // Calls create() on the object reached through the owner's access$100 accessor; the debug
        // log runs only if create() returns without throwing.
        CrashlyticsCore.access$100(this.owner).create();
        Fabric.getLogger().d(decodeStringWithFlags(7, false, 15, new char[] {  }, 277).intern(),
                decodeStringWithFlags(10, false, 35, new char[] {  }, 271).intern());

        int next = oddState + 37;
        evenState = next % 128;
        if (next % 2 != 0)
        {
            ((CrashlyticsCore$2) null).hashCode();
        }
        return null;
    }

    /**
     * Each output char is encoded[i] + base - charOffset, wrapped to 16 bits by the char type;
     * length sets the output size and must not exceed encoded.length.
     */
    private static String decodeStringWithFlags(int rotation, boolean reverse, int length, char[] encoded, int base)
    {
        char[] decoded = new char[length];
        int index = 0;
        int state = oddState + 53;
        evenState = state % 128;

        while (index < length)
        {
            int step = oddState + 47;
            evenState = step % 128;
            if (step % 2 != 0)
            {
                decoded[index] = (char) (base % encoded[index]);
                decoded[index] %= charOffset;
                index += 8;
            }
            else
            {
                decoded[index] = (char) (base + encoded[index]);
                decoded[index] -= charOffset;
                index++;
            }
        }

        // Rotate the decoded chars left by the given amount.
        if (rotation > 0)
        {
            int next = evenState + 65;
            oddState = next % 128;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // For example, length 5 and rotation 2 turn "abcde" into "cdeab": copy[0..1] fills the
            // last two slots and copy[2..4] the first three.
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }

        if (reverse)
        {
            int next = oddState + 101;
            evenState = next % 128;
            char[] reversed = new char[length];
            int position = next % 2 != 0 ? 1 : 0;
            while (position < length)
            {
                // Position i takes the char from length - 1 - i, so starting at 0 mirrors the
                // whole array.
                reversed[position] = decoded[length - position - 1];
                position++;
            }
            decoded = reversed;
        }
        return new String(decoded);
    }
}
