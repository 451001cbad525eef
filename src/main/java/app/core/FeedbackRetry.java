/*
 * Reacts to a failed result by logging the error text through the crash logger and then sending a
 * request. That request carries the text, device identifiers, a string chosen by mode, and the
 * tag. A FeedbackErrorHandler built from this object handles any failure of the request, and data
 * results are ignored.
 */
package app.core;

class FeedbackRetry
    implements ApiClient4.ResultCallback
{

    final RequestSender sender;
    final int mode;
    final String tag;

    @Override
    public void onData(Event event)
    {
    }

    @Override
    public void onError(String s)
    {
        CrashLogger.logCrashWithIds(decode(new char[] {
        }).intern() + s);
        String s1 = "";
        // Modes 1 to 3 each pick their own string, and any other mode leaves s1 empty.
        switch(mode)
        {
        case 1:
            s1 = decode(new char[] {
            }).intern();
            break;

        case 2:
            s1 = decode(new char[] {
            }).intern();
            break;

        case 3:
            s1 = decode(new char[] {
            }).intern();
            break;

        default:
            break;
        }
        // The request goes through RequestSender's static clientHolder and requestBuilder.
        RequestSender.clientHolder.sendRequest(RequestSender.requestBuilder.buildRequest(decode(new char[] {
        }).intern(), s, MainApplication.getInstance().getDeviceIdBuffer(), DeviceInfo6.getInstance().getIdentifier(), s1, tag), new FeedbackErrorHandler(this));
    }

    /**
     * Mode only selects a string in onError, and tag is passed into the request unchanged.
     */
    FeedbackRetry(RequestSender requestsender, int i, String s)
    {
        try {
            sender = requestsender;
        }
        catch(ClassCastException classcastexception) {
            throw classcastexception;
        }
        try {
            mode = i;
            tag = s;
        }
        catch(Exception exception) {
            throw exception;
        }
    }

    // The first char is the seed; each following char is xored with its index times the seed and with the key.
    private static String decode(char ac[])
    {
        char c = ac[0];
        char ac1[] = new char[ac.length - 1];
        int i = 1;
        while(i < ac.length) 
        {
            // Multiplication binds tighter than xor, so i * c is computed first.
            long l = ac[i] ^ i * c;
            ac1[i - 1] = (char)(int)(l ^ xorKey);
            i++;
        }
        return new String(ac1);
    }

    private static long xorKey;

    static 
    {
        xorKey = -1967403690801225044L;
    }
}
