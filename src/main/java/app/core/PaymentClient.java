/*
 * Builds tagged request objects for a remote endpoint chosen by a key passed to the constructor,
 * signs some of them, and sends or cancels them through a shared SessionRunner. The constructor
 * turns the key into a base value and a mode, and every builder except buildGetRequest parses the
 * current mode as its endpoint, so a key the constructor does not recognise leaves them with an
 * empty mode. Signed builders put parameters into a sorted map, pass it to SignatureUtil.sign, and
 * send the same parameters as the body with the signature and a timestamp attached. Each builder
 * sets a tag drawn from the same decoded keys the constructor accepts, and broadcast later uses
 * those tags to pick calls to cancel or hand to the SessionRunner.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;

public class PaymentClient {

    /**
     * Multiplied by each character's index in decode, so the mask applied to a table character
     * depends on its position.
     */
    private static long decodeKey = -2594861248264531846L;
    /**
     * Read only by decode; each call uses the slice that begins at its startIndex.
     */
    private static char[] encodedChars = {};

    /**
     * Stays empty unless the constructor key is one of the five that resolveValue recognises.
     */
    private String baseValue = "";
    /**
     * Read by the request builders at build time, so a later setMode affects only requests built
     * afterwards.
     */
    private String mode = "";
    private String deviceId = "";
    /**
     * Supplies both the client used by dispatch and the dispatcher scanned by broadcast.
     */
    private SessionRunner sessionRunner;

    public PaymentClient(String baseValue) {
        // resolveValue runs on the raw argument first, so a null argument throws
        // NullPointerException there, before the checks below.
        this.baseValue = resolveValue(baseValue);

        // The checks compare the raw argument, not the resolved field; each of the five keys
        // appends its own decoded suffix to the resolved base, and an unmatched key leaves mode
        // empty. These five keys reappear later as request tags, one per builder.
        if (baseValue.equals(decode(14, '\u9c37', 0).intern())) {
            setMode(this.baseValue + decode(24, '\uae94', 88).intern());
        } else if (baseValue.equals(decode(19, '\0', 14).intern())) {
            setMode(this.baseValue + decode(28, '\0', 112).intern());
        } else if (baseValue.equals(decode(21, '\0', 33).intern())) {
            setMode(this.baseValue + decode(26, '\ucb73', 140).intern());
        } else if (baseValue.equals(decode(17, '\ue857', 54).intern())) {
            setMode(this.baseValue + decode(23, '\u9a0c', 166).intern());
        } else if (baseValue.equals(decode(17, '\u360d', 71).intern())) {
            setMode(this.baseValue + decode(23, '\0', 189).intern());
        }

        sessionRunner = new SessionRunner();
        // Read once here and reused by every body and signature map that includes the device id.
        deviceId = PnObjectManager.getInstance().getDeviceId();
    }

    public String resolveValue(String str) {
        String result = "";

        // The first two keys share one resolved base and the other three share another; any other
        // input returns the empty string.
        if (str.equals(decode(14, '\u9c37', 0).intern())
                || str.equals(decode(19, '\0', 14).intern())) {
            result = decode(40, '\u0e34', 212).intern();
        } else if (str.equals(decode(21, '\0', 33).intern())
                || str.equals(decode(17, '\ue857', 54).intern())
                || str.equals(decode(17, '\u360d', 71).intern())) {
            result = decode(29, '\uc507', 252).intern();
        }

        return result;
    }

    private String buildSignatureBase(String str, String str2) {
        // TreeMap orders entries by key, so sign receives them sorted by the decoded key names,
        // not in the order of the put calls.
        TreeMap<String, String> map = new TreeMap<>();
        map.put(decode(8, '\u1ce2', 281).intern(), str2);
        map.put(decode(6, '\u03e5', 289).intern(), deviceId);
        map.put(decode(5, '\0', 295).intern(), str);
        // The timestamp is not part of this map, only the two arguments and deviceId.
        return SignatureUtil.sign(map, decode(11, '\u3611', 300).intern());
    }

    public Request buildSignedRequest(String str, String str2) {
        Endpoint.Builder endpointBuilder = Endpoint.parse(getMode()).newBuilder();

        // The body uses the same three decoded keys and values as buildSignatureBase, so body and
        // signature input carry identical pairs.
        Request httpContent = new Request.Builder()
                .add(decode(8, '\u1ce2', 281).intern(), str2)
                .add(decode(6, '\u03e5', 289).intern(), deviceId)
                .add(decode(5, '\0', 295).intern(), str)
                .build();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decode(19, '\ucd2e', 311).intern());
        // Here the timestamp goes only into a header; unlike createSignedRequest, it is not
        // signed.
        String dateTimeString = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
        String signature = buildSignatureBase(str, str2);

        // Tagged with the first constructor key, which broadcast matches when handing calls to
        // applyResult.
        return new Request.Builder()
                .url(endpointBuilder.toString())
                .tag(decode(14, '\u9c37', 0).intern())
                .header(decode(9, '\0', 330).intern(), signature)
                .header(decode(8, '\0', 339).intern(), dateTimeString)
                .post(httpContent)
                .build();
    }

    private String computeSignature(String str, String str2) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put(decode(4, '\u51aa', 347).intern(), str2);
        // One parameter is always signed with an empty value, and str2 is signed under two keys;
        // createSignedRequest repeats both in its body.
        params.put(decode(8, '\u2d44', 351).intern(), "");
        params.put(decode(6, '\0', 359).intern(), str);
        params.put(decode(11, '\u6179', 365).intern(), str2);
        // A different decoded second argument is passed to sign here than in the other two
        // signature methods.
        return SignatureUtil.sign(params, decode(64, '\u57ab', 376).intern());
    }

    public Request createSignedRequest(String str) {
        Endpoint.Builder endpointBuilder = Endpoint.parse(getMode()).newBuilder();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decode(19, '\ucd2e', 311).intern());

        String dateTimeString = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
        // One formatted timestamp feeds both the signature and the body; formatting a second time
        // could give a different string, and the body would then differ from what was signed.
        String signature = computeSignature(str, dateTimeString);

        // Besides the header set below, the signature also travels inside the body under its own
        // key.
        Request request = new Request.Builder()
                .add(decode(4, '\u51aa', 347).intern(), dateTimeString)
                .add(decode(8, '\u2d44', 351).intern(), "")
                .add(decode(6, '\0', 359).intern(), str)
                .add(decode(11, '\u6179', 365).intern(), dateTimeString)
                .add(decode(9, '\0', 440).intern(), signature)
                .build();

        return new Request.Builder()
                .url(endpointBuilder.toString())
                .tag(decode(19, '\0', 14).intern())
                .header(decode(9, '\0', 330).intern(), signature)
                .header(decode(8, '\0', 339).intern(), dateTimeString)
                .post(request)
                .build();
    }

    /**
     * Builds an unsigned request with no timestamp: four fixed decoded pairs, then msg, deviceId,
     * key and the four caller values.
     */
    public Request buildSubmitRequest(String registerId, String displayValue, String ticketValue, String storeId, String msg, String key) {
        Endpoint.Builder endpointBuilder = Endpoint.parse(getMode()).newBuilder();

        Request request = new Request.Builder()
                .add(
                        decode(2, '\uaa6b', 449).intern(),
                        decode(1, '\0', 451).intern()
                )
                .add(
                        decode(5, '\0', 452).intern(),
                        decode(4, '\u3231', 457).intern()
                )
                .add(
                        decode(6, '\0', 461).intern(),
                        decode(4, '\0', 467).intern()
                )
                .add(
                        decode(4, '\ucaa0', 471).intern(),
                        decode(1, '\0', 475).intern()
                )
                .add(
                        decode(5, '\0', 295).intern(),
                        msg
                )
                .add(
                        decode(6, '\u03e5', 289).intern(),
                        deviceId
                )
                .add(
                        decode(13, '\udf98', 476).intern(),
                        key
                )
                .add(
                        decode(9, '\u17a2', 489).intern(),
                        registerId
                )
                .add(
                        decode(15, '\0', 498).intern(),
                        displayValue
                )
                .add(
                        decode(16, '\0', 513).intern(),
                        ticketValue
                )
                .add(
                        decode(15, '\0', 529).intern(),
                        storeId
                )
                .build();

        // Tagged with the third constructor key; broadcast with that key cancels calls carrying
        // this tag.
        return new Request.Builder()
                .tag(decode(21, '\0', 33).intern())
                .url(endpointBuilder.toString())
                .post(request)
                .build();
    }

    /**
     * Signs two fixed pairs, the timestamp, str and a third fixed pair; the signature itself is
     * not in the map.
     */
    private String computeQuerySignature(String dateTimeString, String str) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put(decode(6, '\0', 461).intern(), decode(4, '\0', 467).intern());
        params.put(decode(5, '\0', 452).intern(), decode(4, '\u3231', 457).intern());
        params.put(decode(4, '\u51aa', 347).intern(), dateTimeString);
        params.put(decode(5, '\0', 295).intern(), str);
        params.put(decode(5, '\0', 544).intern(), decode(1, '\0', 549).intern());
        return SignatureUtil.sign(params, decode(11, '\u3611', 300).intern());
    }

    public Request buildQueryRequest(String str) {
        Endpoint.Builder endpointBuilder = Endpoint.parse(getMode()).newBuilder();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decode(19, '\ucd2e', 311).intern());

        String dateTimeString = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
        // The same timestamp string is used for the signature and the body so the two agree.
        String signature = computeQuerySignature(dateTimeString, str);

        Request request = new Request.Builder()
                .add(decode(5, '\0', 452).intern(), decode(4, '\u3231', 457).intern())
                .add(decode(6, '\0', 461).intern(), decode(4, '\0', 467).intern())
                .add(decode(4, '\u51aa', 347).intern(), dateTimeString)
                .add(decode(5, '\0', 544).intern(), decode(1, '\0', 549).intern())
                .add(decode(5, '\0', 295).intern(), str)
                .add(decode(9, '\0', 440).intern(), signature)
                .build();

        // handleEvent cancels calls with this query tag, but broadcast with this key as caller
        // matches neither branch and does nothing.
        return new Request.Builder()
                .tag(decode(17, '\ue857', 54).intern())
                .url(endpointBuilder.toString())
                .post(request)
                .build();
    }

    public Request buildGetRequest(String url) {
        // Parses the caller's url instead of mode, so it works even when mode is empty; no body is
        // set.
        Endpoint.Builder endpointBuilder = Endpoint.parse(url).newBuilder();

        return new Request.Builder()
                .tag(decode(23, '\0', 550).intern())
                .url(endpointBuilder.toString())
                .build();
    }

    /**
     * Builds a POST request with form parameters.
     */
    public Request buildPaymentRequest(String registerId, String displayValue, String ticketValue, String storeId, String msg, String key) {
        // Repeats six of buildSubmitRequest's pairs (it omits the pair at offset 449), sends the
        // four caller values under other keys, and adds two more fixed pairs.
        Endpoint.Builder endpointBuilder = Endpoint.parse(getMode()).newBuilder();
        Request.Builder builder = new Request.Builder();

        builder.add(
                decode(5, '\0', 452).intern(),
                decode(4, '\u3231', 457).intern()
        );

        builder.add(
                decode(6, '\0', 461).intern(),
                decode(4, '\0', 467).intern()
        );

        builder.add(
                decode(4, '\ucaa0', 471).intern(),
                decode(1, '\0', 475).intern()
        );

        builder.add(
                decode(5, '\0', 295).intern(),
                msg
        );

        builder.add(
                decode(6, '\u03e5', 289).intern(),
                deviceId
        );

        builder.add(
                decode(13, '\udf98', 476).intern(),
                key
        );

        builder.add(
                decode(13, '\0', 573).intern(),
                registerId
        );

        builder.add(
                decode(9, '\uf5c2', 586).intern(),
                displayValue
        );

        builder.add(
                decode(11, '\uba73', 595).intern(),
                ticketValue
        );

        builder.add(
                decode(8, '\0', 606).intern(),
                decode(1, '\0', 549).intern()
        );

        builder.add(
                decode(10, '\0', 614).intern(),
                decode(4, '\u575a', 624).intern()
        );

        builder.add(
                decode(7, '\ucf23', 628).intern(),
                storeId
        );

        Request httpContent = builder.build();

        // Tagged with the fifth constructor key, which broadcast hands to applyResult.
        return new Request.Builder()
                .tag(decode(17, '\u360d', 71).intern())
                .url(endpointBuilder.toString())
                .post(httpContent)
                .build();
    }

    public void dispatch(Request request, Callback callback) {
        // When getSession returns null, the request is dropped and callback is never handed to
        // anything.
        HttpClient httpClient = sessionRunner.getSession();
        if (httpClient != null) {
            // The client built from this builder gets 30-second connect, read and write timeouts
            // plus connection-failure retry, without changing the session's own client object.
            HttpClient.Builder builder = httpClient.newBuilder();
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            Call newCall = builder.build().newCall(request);
            // dispatch returns right after handing the call to enqueue and does not wait for it.
            newCall.enqueue(callback);
        }
    }

    public void broadcast(String caller) {
        // A null dispatcher makes this a no-op; caller is only dereferenced after that check, so a
        // null caller throws only when a dispatcher exists.
        Dispatcher dispatch = sessionRunner.findResult();
        if (dispatch != null) {
            // With the submit key, every queued and then every running call goes to handleEvent.
            // That method cancels by the call's tag, not by caller, so query and get calls are
            // cancelled too.
            if (caller.equals(decode(21, '\0', 33).intern())) {
                Iterator<Call> iterator = dispatch.queuedCalls().iterator();
                while (iterator.hasNext()) {
                    Call call = iterator.next();
                    handleEvent(call);
                }
                for (Call call : dispatch.runningCalls()) {
                    handleEvent(call);
                }
            } else if (caller.equals(decode(14, '\u9c37', 0).intern())
                    || caller.equals(decode(19, '\0', 14).intern())
                    || caller.equals(decode(17, '\u360d', 71).intern())) {
                // The first, second and fifth keys pass each queued and running call, with the
                // caller, to applyResult. Any other caller, including the query key, leaves all
                // calls untouched.
                Iterator<Call> iterator = dispatch.queuedCalls().iterator();
                while (iterator.hasNext()) {
                    Call call = iterator.next();
                    sessionRunner.applyResult(call, caller);
                }
                Iterator<Call> iterator2 = dispatch.runningCalls().iterator();
                while (iterator2.hasNext()) {
                    Call call = iterator2.next();
                    sessionRunner.applyResult(call, caller);
                }
            }
        }
    }

    private void handleEvent(Call call) {
        // Calls whose request carries no tag are skipped.
        Object tag = call.request().tag();

        if (tag != null) {
            // Only submit, query and get tags are cancelled, each logged with a decoded prefix
            // plus the tag before cancel.
            if (tag.equals(decode(21, '\0', 33).intern())
                    || tag.equals(decode(17, '\ue857', 54).intern())
                    || tag.equals(decode(23, '\0', 550).intern())) {
                String errorMsg = decode(21, '\u739d', 635).intern() + tag;
                CrashLogger.logCrashWithIds(errorMsg);
                call.cancel();
            }
        }
    }

    /**
     * Replaces the endpoint chosen in the constructor for all later builds.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    public String getBaseValue() {
        return baseValue;
    }

    // Decodes a string from the encoded character table.
    private static String decode(int length, char secret, int startIndex) {
        char[] result = new char[length];

        for (int index = 0; index < length; index++) {
            // index * decodeKey is a long product that wraps on overflow, and the cast keeps only
            // the low 16 bits. At index 0 the product is 0, so result[0] is just
            // encodedChars[startIndex] ^ secret; with secret '\0' only the product term changes
            // the table char. Reads entries startIndex through startIndex+length-1 and throws
            // ArrayIndexOutOfBoundsException past the end.
            result[index] = (char) (int) (encodedChars[startIndex + index] ^ index * decodeKey ^ secret);
        }

        return new String(result);
    }
}
