/*
 * Builds tagged HTTP POST requests against endpoints formed by appending a decoded path to the
 * stored base prefix, sends them asynchronously and cancels pending ones by tag. buildRequest and
 * loadImage produce form-encoded bodies, while uploadBitmap produces a multipart body carrying a
 * PNG of the bitmap. Every request carries the stored pnId and the caller's deviceType;
 * buildRequest and loadImage also carry a deviceToken, and uploadBitmap carries the caller's
 * contentType in its place. enqueue sends a request on a copy of the SessionRunner's client, and
 * dispatchAll walks that runner's dispatcher and hands each queued or running call to handleCall,
 * which cancels those carrying one of the tags set here. All methods and decode read and rewrite
 * the two static counters, so counter state is shared by every instance and changes with each
 * call.
 */
package app.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;

public class ApiClient7 {
    // Rolling counters whose parity selects between the branches below.
    private static int roundCounter = 0;
    private static int stepCounter = 1;
    /**
     * Multiplied by each character index inside decode. Neither this nor encodedChars is assigned
     * anywhere in this class, so the same length, key and offset always decode to the same string;
     * handleCall relies on this to recognise the tags the builders set.
     */
    private static long decodeKey = -2464607501196026349L;
    private static char[] encodedChars = {};
    /**
     * Base URL prefix: the endpoint methods and buildUrl all build their URL by concatenating a
     * decoded path onto this value.
     */
    private String sessionId;
    /**
     * Read once from the PnObjectManager singleton in the constructor; every request body
     * afterwards carries this stored value.
     */
    private String pnId;
    /**
     * Supplies both the client used by enqueue and the dispatcher scanned by dispatchAll.
     */
    private SessionRunner sessionRunner;

    public ApiClient7() {
        this.sessionId = "";
        this.pnId = "";
        // Replaces the empty default with the decoded base prefix, so a new instance already has a
        // usable URL prefix before any request is built.
        setSessionId(decode(29, '\u5722', 0).intern());
        this.sessionRunner = new SessionRunner();
        this.pnId = PnObjectManager.getInstance().getId();
    }

    public Request buildRequest(String deviceToken, String deviceType) {
        Endpoint.Builder endPointBuilder = Endpoint.parse(getSessionId() + decode(16, '\u2ea9', 29).intern()).newBuilder();
        Request.Builder builder = new Request.Builder();
        String firstKey = decode(5, '\0', 45).intern();
        // The branch depends only on the parity of stepCounter plus 121; for example, with
        // stepCounter at 1, next is 122, roundCounter becomes 122 and the even branch runs, giving
        // a shorter second key.
        int next = stepCounter + 0x79;
        roundCounter = next % 128;
        Request.Builder secondBuilder;
        String secondKey;
        int thirdKeyLength;
        if (next % 2 != 0) {
            secondBuilder = builder.add(firstKey, decode(2, '\u17cb', 24).intern());
            secondKey = decode(5, '\ucaef', 92).intern();
            thirdKeyLength = 36;
        } else {
            secondBuilder = builder.add(firstKey, decode(4, '\u17cb', 50).intern());
            secondKey = decode(4, '\ucaef', 54).intern();
            thirdKeyLength = 18;
        }
        // Whichever branch ran, the third field's key length and the value it decodes were fixed
        // by that branch, so both branches still yield exactly one field for each key.
        Request.Builder thirdBuilder = secondBuilder.add(secondKey, decode(thirdKeyLength, '\0', 58).intern());
        String fourthKey = decode(9, '\u2fae', 76).intern();
        int next2 = stepCounter + 19;
        roundCounter = next2 % 128;
        Request.Builder fourthBuilder;
        int idKeyLength;
        if (next2 % 2 != 0) {
            fourthBuilder = thirdBuilder.add(fourthKey, decode(1, '\u70e5', 127).intern()).add(decode(5, '\u0a46', 76).intern(), deviceToken);
            idKeyLength = 7;
        } else {
            fourthBuilder = thirdBuilder.add(fourthKey, decode(1, '\u70e5', 85).intern()).add(decode(5, '\u0a46', 86).intern(), deviceToken);
            idKeyLength = 6;
        }
        int next3 = stepCounter + 0x63;
        roundCounter = next3 % 128;
        // The device token, stored pnId and caller's deviceType are appended in this order after
        // the fixed fields, then the form body is frozen by build().
        Request build = fourthBuilder.add(decode(idKeyLength, '\0', 91).intern(), this.pnId).add(decode(13, '\0', 97).intern(), deviceType).build();
        Request.RequestBuilder requestBuilder = new Request.RequestBuilder();
        String tag = decode(10, '\u3695', 110).intern();
        int next4 = roundCounter + 0x61;
        stepCounter = next4 % 128;
        // The tag is the same decoded string handleCall checks first, which is what lets
        // dispatchAll find and cancel this request later; the URL is the endpoint builder's string
        // form.
        Request result = requestBuilder.tag((Object) tag).url(endPointBuilder.toString()).post(build).build();
        if (next4 % 2 == 0) {
            // Deliberate fault on this branch.
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Produces a form POST whose fields carry url, carrierType, deviceToken, pnId and deviceType,
     * tagged with the string handleCall compares on its even-parity path.
     */
    public Request loadImage(String url, String carrierType, ImageView appImage, String deviceToken, String deviceType) {
        String str = getSessionId() + decode(19, '\0', 120).intern();
        Endpoint.Builder endpointBuilder = Endpoint.parse(str).newBuilder();
        Request.Builder builder = new Request.Builder();
        String firstKey = decode(5, '\0', 45).intern();
        int next = stepCounter + 1;
        roundCounter = next % 128;
        Request.Builder secondBuilder;
        int carrierKeyLength;
        if (next % 2 == 0) {
            secondBuilder = builder.add(firstKey, decode(4, '\u17cb', 50).intern()).add(decode(4, '\ucaef', 54).intern(), url);
            carrierKeyLength = 7;
        } else {
            secondBuilder = builder.add(firstKey, decode(4, '\u17cb', 12).intern()).add(decode(5, '\ucaef', 42).intern(), url);
            carrierKeyLength = 70;
        }
        // carrierKeyLength was set by the branch above, so the carrier key's decoded length
        // follows the parity of stepCounter plus 1.
        Request.Builder thirdBuilder = secondBuilder.add(decode(carrierKeyLength, '\0', 139).intern(), carrierType);
        String fourthKey = decode(9, '\u2fae', 76).intern();
        int next2 = stepCounter + 0x31;
        roundCounter = next2 % 128;
        Request.Builder fourthBuilder;
        int idKeyLength;
        if (next2 % 2 != 0) {
            fourthBuilder = thirdBuilder.add(fourthKey, decode(1, '\u70e5', 85).intern()).add(decode(5, '\u0a46', 38).intern(), deviceToken);
            idKeyLength = 74;
        } else {
            fourthBuilder = thirdBuilder.add(fourthKey, decode(1, '\u70e5', 85).intern()).add(decode(5, '\u0a46', 86).intern(), deviceToken);
            idKeyLength = 6;
        }
        int next3 = roundCounter + 0x61;
        stepCounter = next3 % 128;
        Request build = fourthBuilder.add(decode(idKeyLength, '\0', 91).intern(), this.pnId).add(decode(13, '\0', 97).intern(), deviceType).build();
        // The tag is set before the URL and body; its arguments equal those in handleCall's second
        // check, so these requests can be cancelled by dispatchAll.
        Request.RequestBuilder requestBuilder = new Request.RequestBuilder().tag((Object) decode(12, '\u695b', 146).intern());
        int next4 = stepCounter + 0x55;
        roundCounter = next4 % 128;
        Request result = requestBuilder.url(endpointBuilder.toString()).post(build).build();
        int next5 = stepCounter + 7;
        roundCounter = next5 % 128;
        return result;
    }

    /**
     * Sends the bitmap as a multipart form: fixed text fields, contentType, pnId and deviceType,
     * then the image bytes as a file part and one more fixed field.
     */
    public Request uploadBitmap(Bitmap bitmap, String contentType, String deviceType) {
        Endpoint.Builder endPointBuilder = Endpoint.parse(getSessionId() + decode(18, '\u2a86', 158).intern()).newBuilder();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes; the whole
        // image is held in memory before being attached.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        MultipartBody.MultipartBuilder multipartBuilder = new MultipartBody.MultipartBuilder().setType(MultipartBody.FORM);
        String firstKey = decode(5, '\0', 45).intern();
        int next = roundCounter + 103;
        stepCounter = next % 128;
        MultipartBody.MultipartBuilder secondBuilder;
        int thirdKeyLength;
        if (next % 2 != 0) {
            secondBuilder = multipartBuilder.addFormField(firstKey, decode(4, '\u17cb', 50).intern())
                    .addFormField(decode(11, '\u7fc7', 176).intern(), decode(29, '\0', 187).intern());
            thirdKeyLength = 9;
        } else {
            secondBuilder = multipartBuilder.addFormField(firstKey, decode(4, '\u17cb', 50).intern())
                    .addFormField(decode(124, '\u7fc7', 14898).intern(), decode(42, '\0', 23632).intern());
            thirdKeyLength = 88;
        }
        int next2 = stepCounter + 0x17;
        roundCounter = next2 % 128;
        MultipartBody.MultipartBuilder thirdBuilder;
        int idKeyLength;
        if (next2 % 2 == 0) {
            // Here thirdKeyLength becomes the decoded length of the key for the fixed text field;
            // the two branches read from different offsets with different counts.
            thirdBuilder = secondBuilder.addFormField(decode(thirdKeyLength, '\u2fae', 76).intern(), decode(1, '\u70e5', 85).intern())
                    .addFormField(decode(5, '\u0a46', 86).intern(), contentType);
            idKeyLength = 6;
        } else {
            thirdBuilder = secondBuilder.addFormField(decode(thirdKeyLength, '\u2fae', 94).intern(), decode(0, '\u70e5', 29).intern())
                    .addFormField(decode(5, '\u0a46', 60).intern(), contentType);
            idKeyLength = 79;
        }
        MultipartBody.MultipartBuilder fourthBuilder = thirdBuilder.addFormField(decode(idKeyLength, '\0', 91).intern(), this.pnId)
                .addFormField(decode(13, '\0', 97).intern(), deviceType);
        String fileKey = decode(7, '\0', 216).intern();
        int next3 = stepCounter + 125;
        roundCounter = next3 % 128;
        // The file part wraps the full PNG byte array with a decoded media type and a decoded file
        // name; the trailing text field is added after the file, so field order in the body
        // matches this chain.
        MultipartBody build = fourthBuilder.addFilePart(fileKey, decode(15, '\0', 223).intern(),
                RequestBody.create(MediaType.parse(decode(9, '\u1853', 238).intern()), byteArrayOutputStream.toByteArray()))
                .addFormField(decode(12, '\0', 247).intern(), decode(14, '\0', 259).intern()).build();
        Request.RequestBuilder requestBuilder = new Request.RequestBuilder();
        int next4 = roundCounter + 0x6d;
        stepCounter = next4 % 128;
        // Both returns give the same URL and body and differ only in the tag; only the tag decoded
        // at offset 273 is one that handleCall recognises.
        if (next4 % 2 != 0) {
            return requestBuilder.tag((Object) decode(9, '\uebe9', 273).intern()).url(endPointBuilder.toString()).post(build).build();
        }
        return requestBuilder.tag((Object) decode(9, '\uebe9', 21559).intern()).url(endPointBuilder.toString()).post(build).build();
    }

    /**
     * Sends the request asynchronously; when the runner has no client, the request is dropped
     * without calling the callback.
     */
    public void enqueue(Request request, Callback callback) {
        int next = stepCounter + 0x4b;
        roundCounter = next % 128;
        HttpClient session = this.sessionRunner.getSession();
        if (next % 2 != 0) {
            // Deliberate fault on this branch.
            int length = ((Object[]) null).length;
        }
        if (session != null) {
            // Works on a builder copied from the shared client, so the timeouts and retry flag set
            // below apply only to the client built for this call.
            HttpClient.HttpClientBuilder newBuilder = session.newBuilder();
            int next2 = roundCounter + 0x33;
            stepCounter = next2 % 128;
            // Connect, read and write timeouts are each 30 seconds, and failed connections are
            // retried by the client.
            newBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            int next3 = roundCounter + 113;
            stepCounter = next3 % 128;
            newBuilder.readTimeout(30L, TimeUnit.SECONDS);
            if (next3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int next4 = roundCounter + 123;
            stepCounter = next4 % 128;
            newBuilder.writeTimeout(30L, TimeUnit.SECONDS);
            newBuilder.retryOnConnectionFailure(true);
            int next5 = stepCounter + 0x59;
            roundCounter = next5 % 128;
            // A fresh client is built for every call, then the call is queued; results arrive only
            // through callback.
            Call call = newBuilder.build().newCall(request);
            if (next5 % 2 != 0) {
                int trap = 82 / 0;
            }
            call.enqueue(callback);
        }
        int next6 = stepCounter + 101;
        roundCounter = next6 % 128;
        if (next6 % 2 != 0) {
            int trap = 32 / 0;
        }
    }

    /**
     * Logs a decoded message first, then, when a dispatcher exists, passes every queued call and
     * then every running call to handleCall.
     */
    public void dispatchAll() {
        int next = roundCounter + 0x43;
        stepCounter = next % 128;
        String str;
        if (next % 2 == 0) {
            str = decode(53, '\0', 28161).intern();
        } else {
            str = decode(40, '\0', 282).intern();
        }
        CrashLogger.logError(str);
        Dispatcher dispatcher = getDispatcher();
        if (dispatcher != null) {
            int next2 = roundCounter + 0x17;
            stepCounter = next2 % 128;
            // Queued calls are handled before running ones, so a tagged request still waiting is
            // cancelled before it can start.
            List<Call> queued = dispatcher.queuedCalls();
            Iterator<Call> queuedIterator = queued.iterator();
            while (queuedIterator.hasNext()) {
                Call call = queuedIterator.next();
                handleCall(call);
                int next3 = stepCounter + 41;
                roundCounter = next3 % 128;
            }
            // The running list is fetched only after the queued loop ends, so calls that moved
            // from queued to running meanwhile are still seen here.
            Iterator<Call> runningIterator = dispatcher.runningCalls().iterator();
            int next4 = stepCounter + 113;
            roundCounter = next4 % 128;
            while (runningIterator.hasNext()) {
                int next5 = roundCounter + 9;
                stepCounter = next5 % 128;
                Call call = runningIterator.next();
                if (next5 % 2 == 0) {
                    ((Object) null).hashCode();
                }
                int next6 = roundCounter + 0x21;
                stepCounter = next6 % 128;
                handleCall(call);
                if (next6 % 2 == 0) {
                    int trap = 33 / 0;
                }
            }
        }
    }

    /**
     * Returns whatever the runner finds, possibly null; dispatchAll checks for null before using
     * it.
     */
    public Dispatcher getDispatcher() {
        int next = stepCounter + 0x7b;
        roundCounter = next % 128;
        Dispatcher dispatcher = this.sessionRunner.findResult();
        int next2 = stepCounter + 113;
        roundCounter = next2 % 128;
        if (next2 % 2 != 0) {
            int trap = 87 / 0;
        }
        return dispatcher;
    }

    // Cancels the call when its tag is one of the tags this client sets.
    private void handleCall(Call call) {
        Object tag = call.request().tag();
        if (tag != null) {
            int next = stepCounter + 0x5f;
            roundCounter = next % 128;
            // The tag is matched in turn against the buildRequest tag, then one of two strings
            // chosen by counter parity, then the upload tag; the first match stops further checks.
            boolean matches = tag.equals(decode(10, '\u3695', 110).intern());
            if (!matches) {
                int next2 = stepCounter + 99;
                roundCounter = next2 % 128;
                if (next2 % 2 == 0) {
                    // The even branch compares against the same decoded string loadImage uses as
                    // its tag; the odd branch decodes a different 21-character string.
                    matches = tag.equals(decode(12, '\u695b', 146).intern());
                } else {
                    matches = tag.equals(decode(21, '\u695b', 30372).intern());
                }
                if (!matches) {
                    // Same arguments as the tag on uploadBitmap's odd-parity return, so those
                    // uploads match here.
                    String uploadTag = decode(9, '\uebe9', 273);
                    int next3 = stepCounter + 0x7d;
                    roundCounter = next3 % 128;
                    matches = tag.equals(uploadTag.intern());
                }
            }
            if (matches) {
                StringBuilder builder = new StringBuilder();
                int next4 = roundCounter + 39;
                stepCounter = next4 % 128;
                StringBuilder message = builder.append(decode(24, '\0', 322).intern());
                int next5 = roundCounter + 97;
                stepCounter = next5 % 128;
                // Logs a decoded prefix followed by the matched tag before cancelling, so each
                // cancellation leaves a record.
                CrashLogger.logError(message.append(tag).toString());
                int next6 = roundCounter + 5;
                stepCounter = next6 % 128;
                call.cancel();
            }
        }
        int next7 = stepCounter + 0x45;
        roundCounter = next7 % 128;
    }

    /**
     * Returns the base prefix plus one of two decoded paths chosen by counter parity; no request
     * is built.
     */
    public String buildUrl() {
        StringBuilder append = new StringBuilder().append(getSessionId());
        int next = stepCounter + 43;
        roundCounter = next % 128;
        String path;
        if (next % 2 == 0) {
            path = decode(49, '\0', 346).intern();
        } else {
            path = decode(76, '\0', 32335).intern();
        }
        int next2 = roundCounter + 0x4b;
        stepCounter = next2 % 128;
        String toString = append.append(path).toString();
        if (next2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int next3 = roundCounter + 75;
        stepCounter = next3 % 128;
        if (next3 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return toString;
    }

    /**
     * Replaces the base prefix used by every later request and by buildUrl; requests already built
     * keep their old URL.
     */
    public void setSessionId(String environment) {
        int next = stepCounter + 97;
        roundCounter = next % 128;
        this.sessionId = environment;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next2 = stepCounter + 51;
        roundCounter = next2 % 128;
    }

    /**
     * Returns the current base prefix, which endpoint builders read afresh on each request.
     */
    public String getSessionId() {
        int next = roundCounter + 0x11;
        stepCounter = next % 128;
        String str = this.sessionId;
        int next2 = stepCounter + 75;
        roundCounter = next2 % 128;
        if (next2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    // Decodes a string from the encoded character table.
    private static String decode(int length, char key, int offset) {
        int next = roundCounter + 41;
        stepCounter = next % 128;
        // A length of zero skips the loop and yields an empty string.
        char[] cArr = new char[length];
        for (int index = 0; index < length; index++) {
            // Each output char is the table char at offset plus index, XORed with index times
            // decodeKey and with key, then cut to 16 bits; at index 0 the product is zero, so the
            // first char is just the table char XOR key.
            cArr[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
        }
        String result = new String(cArr);
        int next2 = roundCounter + 125;
        stepCounter = next2 % 128;
        return result;
    }
}
