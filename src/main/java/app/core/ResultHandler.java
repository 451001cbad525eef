/*
 * Receives the ApiClient4 result and routes it. onError passes the error string to
 * ConfigState.BundleLoader.buildSignedRequest and runs the request on ConfigState.executor with a
 * RequestCallback bound to this handler. onData reports the event name straight to the listener.
 * The four fields are set once in the constructor and are also read by RequestCallback.
 */
package app.core;

class ResultHandler implements ApiClient4.ResultCallback
{
    // Rolling counters whose parity selects the code path taken on each call.
    private static int sequence = 0;
    private static int nextIndex = 1;
    private static int[] decodeKey = {};

    final ConfigState configState;
    final String tag;
    final String label;
    final StoreListener listener;

    /**
     * tag and label are passed on to every signed request built in onError.
     */
    ResultHandler(final ConfigState configState, final String tag, final String label, final StoreListener listener) {
        this.configState = configState;
        this.tag = tag;
        final int next = ResultHandler.nextIndex + 0x6b;
        ResultHandler.sequence = next % 128;
        this.label = label;
        this.listener = listener;
    }

    @Override
    public void onError(final String s) {
        int next = ResultHandler.sequence + 0x3b;
        ResultHandler.nextIndex = next % 128;
        // The request is built from the configState tag, the error string, tag and label; its
        // outcome arrives later through RequestCallback.
        ConfigState.executor.execute(ConfigState.BundleLoader.buildSignedRequest(ConfigState.getTag(this.configState), s, this.tag, this.label), new RequestCallback(this));
        next = ResultHandler.sequence + 0x57;
        ResultHandler.nextIndex = next % 128;
    }

    @Override
    public void onData(final Event event) {
        int next = ResultHandler.sequence + 0x4f;
        ResultHandler.nextIndex = next % 128;
        final StoreListener ct = this.listener;
        final String name = event.name;
        final int[] data = {};
        next = ResultHandler.nextIndex + 0x35;
        ResultHandler.sequence = next % 128;
        // The event name is passed as both the code and the detail, with a decoded message between
        // them.
        ct.notifyChange(name, decode(10, data).intern(), event.name);
        next = ResultHandler.nextIndex + 123;
        ResultHandler.sequence = next % 128;
    }

    // Decodes an obfuscated string, two ints (four chars) per block.
    private static String decode(final int n, final int[] array) {
        int sequence = ResultHandler.sequence + 75;
        ResultHandler.nextIndex = sequence % 128;
        final char[] array2 = new char[4];
        // Output holds two chars per input int, and n sets how many of them form the result, so n
        // must not exceed twice array.length.
        final char[] array3 = new char[array.length << 1];
        // Each call works on its own copy of decodeKey, so the shared array stays as declared
        // whatever transform does with the copy.
        final int[] array4 = ResultHandler.decodeKey.clone();
        int index = 0;
        // Steps two ints per pass, so array.length must be even or array[index + 1] falls outside
        // the array.
        while (index < array.length) {
            sequence = ResultHandler.sequence + 47;
            ResultHandler.nextIndex = sequence % 128;
            // Each int gives its high 16 bits, then its low 16 bits; e.g. 0x00410042 gives 'A'
            // then 'B'.
            array2[0] = (char)(array[index] >> 16);
            array2[1] = (char)array[index];
            array2[2] = (char)(array[index + 1] >> 16);
            array2[3] = (char)array[index + 1];
            BlockCipher.transform(array2, array4, false);
            // The four transformed chars go to positions 2*index through 2*index+3, so successive
            // blocks land back to back.
            array3[index << 1] = array2[0];
            array3[(index << 1) + 1] = array2[1];
            array3[(index << 1) + 2] = array2[2];
            array3[(index << 1) + 3] = array2[3];
            index += 2;
            sequence = ResultHandler.sequence + 79;
            ResultHandler.nextIndex = sequence % 128;
        }
        return new String(array3, 0, n);
    }
}
