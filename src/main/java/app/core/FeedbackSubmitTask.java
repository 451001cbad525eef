/*
 * Serves as the error callback of an ApiClient4 request: it reports the error text and then
 * uploads it as feedback. onError logs a decoded prefix plus the text through
 * CrashLogger.logCrashWithIds and maps the mode field to a category string. Depending on label, it
 * then builds either a form request keyed by user id or a longer request with device details. The
 * request goes out through RequestSender.clientHolder with an UploadCompletionA or
 * UploadCompletionB that wraps this task. The static counters decodedResult and finished are
 * advanced throughout and are shared with decodeChars.
 */
package app.core;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;

class FeedbackSubmitTask implements ApiClient4.ResultCallback {
    /**
     * Shared across instances and with decodeChars; every update is taken modulo 128.
     */
    private static int decodedResult = 0;
    private static int finished = 1;

    /**
     * Mixed into each character by XOR in decodeChars; the cast to char keeps only its low 16
     * bits.
     */
    private static long cache = -9015630161918655634L;

    final RequestSender requestSender;
    /**
     * Selects the category string in onError: 1, 2 and 3 each have their own, and any other value
     * leaves it empty.
     */
    final int mode;
    /**
     * When 1, onError sends the form request keyed by user id; any other value sends the request
     * with device details.
     */
    final int label;
    /**
     * Passed unchanged into whichever request onError builds.
     */
    final String config;

    FeedbackSubmitTask(final RequestSender requestSender, final int mode, final int label, final String config) {
        this.requestSender = requestSender;
        this.mode = mode;
        this.label = label;
        this.config = config;
    }

    @Override
    public void onError(final String str) {
        final StringBuilder builder = new StringBuilder();
        final String prefix = decodeChars(new char[]{}).intern();
        int counter = decodedResult + 87;
        finished = counter % 128;
        CrashLogger.logCrashWithIds(builder.append(prefix).append(str).toString());

        counter = finished + 35;
        decodedResult = counter % 128;
        String obj = "";
        // Odd counter values deliberately fail with a NullPointerException
        if (counter % 2 != 0) {
            ((FeedbackSubmitTask) null).superHashCode();
        }
        // obj starts as an empty string, so an unmatched mode still passes a non-null category to
        // the request.
        switch (this.mode) {
            case 1:
                obj = decodeChars(new char[]{}).intern();
                break;
            case 2:
                obj = decodeChars(new char[]{}).intern();
                break;
            case 3:
                obj = decodeChars(new char[]{}).intern();
                break;
            default:
                break;
        }

        if (this.label == 1) {
            final String intern2 = decodeChars(new char[]{}).intern();
            final StringBuilder append4 = new StringBuilder().append(intern2)
                    .append(decodeChars(new char[]{}).intern());
            counter = finished + 73;
            decodedResult = counter % 128;
            final String url = append4.toString();
            final String userId = PnObjectManager.getInstance().getUserId();
            // SessionManager.prepare runs before the secondary token is read, in both branches;
            // keep that order.
            SessionManager.prepare();
            final String token = WebClientManager.getSecondaryToken();
            if (counter % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // Arguments go in the order URL, user id, category, token, config and error text.
            final Request buildFormRequest = RequestSender.requestBuilder.buildFormRequest(url, userId, obj, token, this.config, str);
            final UploadCompletionA uploadCompletionA = new UploadCompletionA(this);
            counter = decodedResult + 33;
            finished = counter % 128;
            RequestSender.clientHolder.sendRequest(buildFormRequest, uploadCompletionA);
            if (counter % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            final String intern3 = decodeChars(new char[]{}).intern();
            final StringBuilder stringBuilder = new StringBuilder();
            counter = decodedResult + 53;
            finished = counter % 128;
            final StringBuilder append6 = stringBuilder.append(intern3);
            final String suffix = decodeChars(new char[]{}).intern();
            counter = finished + 61;
            decodedResult = counter % 128;
            final String url = append6.append(suffix).toString();
            // The device request carries device id B as its identifier, then device id A, model,
            // OS version and app version, with the error text last.
            final String deviceIdB = DeviceInfo6.getInstance().getDeviceIdB();
            if (counter % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            SessionManager.prepare();
            final Request buildLongRequest = RequestSender.requestBuilder.buildLongRequest(url, deviceIdB, obj,
                    WebClientManager.getSecondaryToken(), this.config, DeviceInfo6.getInstance().getDeviceIdA(),
                    DeviceInfo6.getInstance().getModelName(), DeviceInfo6.getInstance().getOsVersion(),
                    DeviceInfo6.getInstance().getAppVersion(), str);
            final UploadCompletionB uploadCompletionB = new UploadCompletionB(this);
            counter = decodedResult + 103;
            finished = counter % 128;
            RequestSender.clientHolder.sendRequest(buildLongRequest, uploadCompletionB);
            if (counter % 2 == 0) {
                int quotient = 78 / 0;
            }
            counter = decodedResult + 33;
            finished = counter % 128;
        }
    }

    // Decodes an obfuscated string literal
    private static String decodeChars(final char[] array) {
        // The first element is the key c, and the result is one char shorter than the input. In
        // the even-counter path each char at j becomes array[j] XOR j*c XOR cache, stored at j-1.
        final char c = array[0];
        final char[] array2 = new char[array.length - 1];
        int j = 1;
        int counter = finished + 15;
        decodedResult = counter % 128;
        while (j < array.length) {
            counter = finished + 23;
            decodedResult = counter % 128;
            if (counter % 2 != 0) {
                array2[j] = (char) (array[j] | j % c | FeedbackSubmitTask.cache);
                j += 20;
                continue;
            }
            array2[j - 1] = (char) (array[j] ^ j * c ^ FeedbackSubmitTask.cache);
            ++j;
        }
        return new String(array2);
    }

    @Override
    public void onData(final Event event) {
        // The event is ignored apart from advancing the shared counters.
        final int counter = finished + 49;
        decodedResult = counter % 128;
    }

    /**
     * Returns the hash from the superclass, Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
