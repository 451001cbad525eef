/*
 * Handles the two callbacks of a push-registration attempt and reports the outcome to a
 * ResultHandler2. onStart zeroes the retry counter held in ServiceBinder's one-element array and
 * marks the handler ready. onStep turns a step code into an ApiError with status 504. For codes 4
 * and 6 it calls ServiceBinder.register once more with the same captured arguments instead of
 * reporting. The constructor must therefore receive every value that register needs, since the
 * retry replays them unchanged.
 */
package app.core;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;

final class PushRegistrationTask implements ProgressListener2 {

    // Control-flow counters; some parities deliberately raise a runtime exception
    private static int flowCounter = 0;
    private static int flowState = 1;

    // Key and table for the XOR-encoded strings
    private static long xorKey = -8729543231560293607L;
    private static char[] encoded = {};

    /**
     * Gets setReady(true) from onStart and each non-retried ApiError from onStep; it is also
     * passed to the retry so the repeated attempt reports to the same place.
     */
    final ResultHandler2 val$handler;

    final ApiError.ErrorDetail val$errorDetail;

    final Context val$context;

    final StringBuffer val$buffer1;

    final StringBuffer val$buffer2;

    final StringBuffer val$buffer3;

    final StringBuffer val$buffer4;

    final String val$text;

    @Override
    public void onStart() {
        int step = flowState + 123;
        flowCounter = step % 128;
        String message = step % 2 != 0 ? decode(72, '\u6a38', 1) : decode(63, '\u6a38', 0);
        LogUtil.log(message.intern());
        // The counter lives in ServiceBinder rather than in this object; zeroing it here re-arms
        // the single retry that onStep allows.
        int[] retryCount = ServiceBinder.access$3600();
        step = flowState + 13;
        flowCounter = step % 128;
        retryCount[0] = 0;
        val$handler.setReady(true);
        step = flowCounter + 19;
        flowState = step % 128;
    }

    @Override
    public void onStep(int paramInt) {
        LogUtil.log(decode(71, '\u715d', 63).intern() + paramInt);
        // The step code selects a map whose entries supply the ApiError's message and description
        // parts.
        HashMap localHashMap = ServiceBinder.access$3300(paramInt);
        // Message is one map entry, then a fixed decoded separator, then the current retry count,
        // so with the counter at 1 the message ends in 1; description is another entry; status is
        // always 504.
        ApiError localApiError = new ApiError(val$errorDetail, 504, (String)localHashMap.get(decode(7, '\u3c82', 134).intern()) + decode(19, '\u5584', 141).intern() + ServiceBinder.access$3600()[0], (String)localHashMap.get(decode(4, '\u5c94', 160).intern()));
        int step = flowState + 0x5d;
        flowCounter = step % 128;
        boolean retryable = true;
        // retryable stays true for code 4 and is otherwise true only for 6, so code 5 gives false.
        if (paramInt != 4)
        {
            step = flowState + 107;
            flowCounter = step % 128;
            retryable = paramInt == 6;
        }
        // Codes 4 and 6 are retried once
        if (retryable && ServiceBinder.access$3600()[0] == 0)
        {
            // Before retrying, store false under a decoded preference key, written synchronously
            // because SPUtils' third argument is true, and bump the counter so a second 4 or 6
            // falls through to delivery.
            SPUtils instance = SPUtils.getInstance();
            String key = decode(18, '\0', 164);
            step = flowState + 0x71;
            flowCounter = step % 128;
            instance.put(key.intern(), false, true);
            ServiceBinder.access$3600()[0]++;
            Context context = val$context;
            StringBuffer buffer1 = val$buffer1;
            step = flowState + 0x73;
            flowCounter = step % 128;
            StringBuffer buffer2 = val$buffer2;
            StringBuffer buffer3 = val$buffer3;
            StringBuffer buffer4 = val$buffer4;
            String text = val$text;
            if (step % 2 != 0) {
                int trap = 88 / 0;
            }
            step = flowCounter + 5;
            flowState = step % 128;
            // Replays the original registration with the captured arguments and the same handler;
            // the return after it means this failure is never delivered.
            ServiceBinder.register(context, buffer1, buffer2, buffer3, buffer4, text, val$handler);
            if (step % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
            return;
        }
        // Paths that do not retry clear the counter, so the next 4 or 6 gets its one retry again.
        ServiceBinder.access$3600()[0] = 0;
        boolean showMessage = true;
        // showMessage is true only for codes 8 and 9, whose description is also passed with the
        // context to ServiceBinder.access$3400.
        if (paramInt != 8)
        {
            step = flowCounter + 0x69;
            flowState = step % 128;
            showMessage = paramInt == 9;
        }
        if (showMessage)
        {
            ServiceBinder.access$3400(val$context, localApiError.getDescription());
            step = flowState + 7;
            flowCounter = step % 128;
        }
        // Each step that is not retried ends here, so the handler gets exactly one ApiError for
        // it.
        val$handler.deliverMessage(localApiError);
        step = flowCounter + 53;
        flowState = step % 128;
    }

    /**
     * Captures the handler, the error detail and the register arguments so onStep can build errors
     * and repeat the registration.
     */
    PushRegistrationTask(ResultHandler2 paramResultHandler2, ApiError.ErrorDetail paramErrorDetail, Context paramContext, StringBuffer paramStringBuffer1, StringBuffer paramStringBuffer2, StringBuffer paramStringBuffer3, StringBuffer paramStringBuffer4, String paramString)
    {
        val$handler = paramResultHandler2;
        val$errorDetail = paramErrorDetail;
        val$context = paramContext;
        int step = flowCounter + 0x3b;
        flowState = step % 128;
        val$buffer1 = paramStringBuffer1;
        val$buffer2 = paramStringBuffer2;
        if (step % 2 == 0) {
            int trap = 7 / 0;
        }
        step = flowCounter + 0x5d;
        flowState = step % 128;
        val$buffer3 = paramStringBuffer3;
        val$buffer4 = paramStringBuffer4;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        val$text = paramString;
    }

    // Decodes length chars of the table starting at offset
    private static String decode(int paramInt1, char paramChar, int paramInt2)
    {
        char[] chars = new char[paramInt1];
        for (int j = 0; j < paramInt1; j++)
        {
            int step = flowState + 19;
            flowCounter = step % 128;
            chars[j] = (char)(int)(xorKey * j ^ encoded[(paramInt2 + j)] ^ paramChar);
        }
        String result = new String(chars);
        int step = flowState + 87;
        flowCounter = step % 128;
        return result;
    }
}
