/*
 * Handles requests that arrive as Android Messages through a Messenger. It runs a device,
 * certificate or signed-data check on the owning SecureService and answers through the sender's
 * replyTo Messenger. handleMessage reads the request Bundle and builds a reply Message with the
 * same what code. It then requires a non-empty session token that matches the default SIM value;
 * if not, it writes an error into the Bundle and replies at once. When the tokens match, what
 * selects the operation, and each Configurable callback writes its outcome into that same Bundle
 * and calls sendReply, which sends only for recognised reply names; labels and Bundle keys are
 * rebuilt at run time by buildString.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;

/**
 * The implicit Handler() super call binds this handler to the Looper of the thread that constructs
 * it, so requests are handled one at a time on that thread.
 */
public class ServiceMessageHandler extends Handler {

    // Control-flow counters shared by the methods of this class.
    static int flowState = 1;
    static int flowIndex = 0;
    /**
     * Owning service: it runs the checks, its class name is written into replies, and its
     * application context is used for the token and SIM lookups.
     */
    final SecureService context;
    /**
     * Character table read by buildString. The runs used here sit back to back: the 17-char tag at
     * offset 0 is followed by a 10-char run at 17 and a 64-char run at 27, each call's offset
     * being the previous offset plus its length.
     */
    private static char[] encodedChars = {};
    /**
     * Mixed into each character buildString produces; only the low 16 bits of the mixed value
     * survive the cast to char.
     */
    private static long cipherKey = 3677901173220202437L;


    public ServiceMessageHandler(SecureService sharedKeyService) {
        this.context = sharedKeyService;

    }


    @Override
    public void handleMessage(android.os.Message msg) {
        // Tag for the log lines of this request; intern() returns the pooled instance of the
        // rebuilt text.
        String LOGTAG = buildString(17, '\u8b2b', 0).intern();
        Bundle msgData = msg.getData();
        // Logs the request values stored under the keys at table offsets 27 and 94, the same keys
        // later read as the caller id in case 2 and the certificate alias in case 1.
        DebugLog.logWarning(LOGTAG, buildString(10, '\0', 17).intern() + msgData.getString(buildString(64, '\0', 27).intern()) + buildString(3, '\u9fe5', 91).intern() + msgData.getString(buildString(64, '\u02f5', 94).intern()));


        Messenger respTo = msg.replyTo;
        // True when the client supplied a reply Messenger; the switch then does nothing. When it
        // is absent, only a warning is logged and handling carries on.
        boolean doNothing = (respTo != null) ? true : false;

        switch (doNothing ? 1 : 0) {


            case 1:


                break;
            default:

                // With flowIndex kept even, nullStep is odd (0 + 3 = 3 on the first message), so
                // the else branch's warning is the one written.
                int nullStep = flowIndex + 3;
                flowState = nullStep % 128;
                if (nullStep % 2 == 0) {

                    DebugLog.logWarning(LOGTAG, buildString(93, '\0', 12412).intern());
                } else {
                    DebugLog.logWarning(LOGTAG, buildString(26, '\0', 158).intern());

                }
                break;


        }


        // The reply reuses the request's what code so the client can pair it with its request; its
        // Bundle is attached later in sendReply.
        Message result = Message.obtain(null, msg.what);
        if (result == null) {
            DebugLog.logWarning(LOGTAG, buildString(28, '\ubd49', 184).intern());
        }

        // Records the concrete service class name in the request Bundle under the key at table
        // offset 212, so it travels back in whichever reply is sent.
        String requestorName = context.getClass().getName();
        msgData.putString(buildString(64, '\0', 212).intern(), requestorName);

        // Concatenating with "" yields a String, and a null token becomes the text "null", so the
        // empty check below only catches a token that is really empty.
        String deviceToken = SessionManager.getToken(context
                .getApplicationContext()) + "";
        // Value the token must equal, ignoring case, before any operation runs.
        String defaultToken = NetworkHelper.getDefaultSimValue(context
                .getApplicationContext());


        // An empty token is logged as a fixed placeholder instead of a blank.
        DebugLog.logWarning(LOGTAG, buildString(27, '\u5561', 276).intern()
                + (deviceToken.equalsIgnoreCase("") ? buildString(11, '\u4ed5', 303).intern() : deviceToken)
                + buildString(10, '\0', 314).intern() + defaultToken);


        // An empty token falls to the final default branch and gets UNKNOWN_ERROR; a non-empty one
        // goes on to the SIM comparison.
        switch ((deviceToken.equalsIgnoreCase("")) ? 0 : 1) {

            case 1:


                // A case-insensitive match maps to 0 and goes on to dispatch by what; a mismatch
                // maps to 1 and is refused with DEFAULT_ERROR.
                switch (defaultToken.equalsIgnoreCase(deviceToken) ? 0 : 1) {

                    case 1:

                        // Counter bookkeeping only; it changes nothing in the reply.
                        int mismatchStep = flowState + 67;
                        flowIndex = mismatchStep % 128;
                        // Error replies carry three fields: a false success flag (key at offset
                        // 324), the numeric code (388) and the message (452). The UNKNOWN_ERROR
                        // reply below uses the same keys.
                        msgData.putBoolean(buildString(64, '\u4769', 324).intern(), false);
                        msgData.putInt(buildString(64, '\0', 388).intern(), ErrorCode2.DEFAULT_ERROR.getCode());
                        msgData.putString(buildString(64, '\u6414', 452).intern(),
                                ErrorCode2.DEFAULT_ERROR.getMessage());
                        // The reply name at offset 516 is one that sendReply recognises, so this
                        // error is actually sent.
                        sendReply(msgData, respTo, result, buildString(10, '\ub949', 516).intern());
                        break;


                    default:


                        // what codes: 0 validates the device, 1 verifies a certificate, 2 verifies
                        // signed data and 3 hands off to MessengerDispatch. Any other code goes to
                        // the base Handler.
                        switch (msg.what) {


                            case 0:


                                DebugLog.logInfo(LOGTAG, buildString(8, '\ue2ea', 526).intern());

                                // App id for the validation, read from the request Bundle.
                                String appID = msgData.getString(buildString(7, '\u0b88', 534).intern());

                                // The callback captures msgData, respTo and result. Whichever of
                                // its methods the service calls fills the request's own Bundle and
                                // sends it back as the reply.
                                context.validateDevice(appID, deviceToken, new Configurable() {

                                    // These static fields shadow the handler's counters and key,
                                    // so inside this callback flowIndex and flowState name its own
                                    // pair, starting at 0 and 1.
                                    private static int flowIndex = 0;
                                    private static int flowState = 1;
                                    private static long cipherKey = -858203688519467854L;


                                    // Failure path: writes a false flag plus the error's code and
                                    // message, then replies.
                                    @Override
                                    public void onRecord(ErrorCode2 errorCode) {
                                        int step = flowState + 65;
                                        flowIndex = step % 128;
                                        msgData.putBoolean(
                                                decodeString(new char[]{}).intern(), false);
                                        msgData.putInt(
                                                decodeString(new char[]{}).intern(),
                                                errorCode.getCode());
                                        msgData.putString(
                                                decodeString(new char[]{}).intern(), errorCode
                                                        .getMessage());
                                        sendReply(msgData, respTo,
                                                result, decodeString(new char[]{}).intern());
                                        int nextStep = flowState + 117;
                                        flowIndex = nextStep % 128;

                                    }

                                    @Override
                                    public void onValues(HashMap<Integer, String> mapValues) {
                                        int step = flowState + 101;
                                        flowIndex = step % 128;
                                        msgData.putBoolean(
                                                decodeString(new char[]{}).intern(), false);

                                        msgData.putSerializable(
                                                decodeString(new char[]{}).intern(),
                                                mapValues);

                                        sendReply(msgData, respTo,
                                                result, decodeString(new char[]{}).intern());
                                        int nextStep = flowIndex + 65;
                                        flowState = nextStep % 128;

                                    }

                                    @Override
                                    public void configure(boolean success, String... values) {
                                        int step = flowIndex + 65;
                                        flowState = step % 128;
                                        msgData.putString(
                                                decodeString(new char[]{}).intern(), values[0]);

                                        msgData.putBoolean(
                                                decodeString(new char[]{}).intern(), true);

                                        sendReply(msgData, respTo,
                                                result, decodeString(new char[]{}).intern());
                                        int nextStep = flowIndex + 115;
                                        flowState = nextStep % 128;


                                    }

                                    // Rebuilds a string; the first char seeds the transformation.
                                    private static String decodeString(char[] encoded) {
                                        int step = flowState + 109;
                                        flowIndex = step % 128;
                                        // The first char is the seed and is not copied out, so the
                                        // result is one char shorter than the input.
                                        char seed = encoded[0];
                                        char[] decoded = new char[encoded.length - 1];
                                        int index = 1;
                                        while (true) {
                                            switch (index < encoded.length ? 1 : 0) {
                                                case 0:
                                                    return new String(decoded);
                                                default:
                                                    // Each assignment in this callback keeps flowIndex
                                                    // even, so nextStep is odd and the XOR branch below
                                                    // is the one applied.
                                                    int nextStep = flowIndex + 69;
                                                    flowState = nextStep % 128;
                                                    if (nextStep % 2 == 0) {
                                                        int target = index / 0;
                                                        long mixed = encoded[index] | index * seed;
                                                        decoded[target] = (char) (mixed - cipherKey);
                                                        index += 50;
                                                    } else {
                                                        // Output char index-1 is input char index XOR index
                                                        // times the seed XOR the key, cut to 16 bits. For
                                                        // example, index 1 gives encoded[1] ^ seed ^ key.
                                                        decoded[index - 1] = (char) (encoded[index] ^ index * seed ^ cipherKey);
                                                        index++;
                                                    }
                                                    break;
                                            }
                                        }
                                    }


                                });

                                break;

                            case 1:

                                Configurable callback = new Configurable() {

                                    // Own counters and key, shadowing the handler's, as in the
                                    // validation callback.
                                    private static int flowIndex = 0;
                                    private static int flowState = 1;
                                    private static long cipherKey = 1786889264189973792L;


                                    // Logs the error code, then writes the same three failure
                                    // fields as the other callbacks and replies.
                                    @Override
                                    public void onRecord(ErrorCode2 errorCode) {
                                        String tag = decodeString(new char[]{});
                                        DebugLog.logWarning(tag.intern(), decodeString(new char[]{}).intern() + errorCode);
                                        msgData.putBoolean(
                                                decodeString(new char[]{}).intern(), false);
                                        msgData.putInt(
                                                decodeString(new char[]{}).intern(),
                                                errorCode.getCode());
                                        msgData.putString(
                                                decodeString(new char[]{}).intern(), errorCode
                                                        .getMessage());
                                        sendReply(msgData, respTo,
                                                result, decodeString(new char[]{}).intern());
                                        int step = flowIndex + 37;
                                        flowState = step % 128;
                                        if (step % 2 == 0) {
                                            int length = ((Object[]) null).length;
                                        }

                                    }


                                    @Override
                                    public void configure(boolean success, String... value) {
                                        String tag = decodeString(new char[]{});
                                        DebugLog.logWarning(tag.intern(), decodeString(new char[]{}).intern() + success);
                                        msgData.putBoolean(
                                                decodeString(new char[]{}).intern(), success);

                                        if (success) {
                                            DebugLog.logWarning(decodeString(new char[]{}).intern(),
                                                    decodeString(new char[]{}).intern() + value[0]);
                                            msgData.putString(
                                                    decodeString(new char[]{}).intern(), value[0]);
                                            int step = flowState + 25;
                                            flowIndex = step % 128;


                                        }

                                        // The reply goes out on both outcomes.
                                        sendReply(msgData, respTo,
                                                result, decodeString(new char[]{}).intern());

                                        int nextStep = flowIndex + 15;
                                        flowState = nextStep % 128;


                                    }


                                    @Override
                                    public void onValues(HashMap<Integer, String> mapValues) {
                                        int step = flowIndex + 63;
                                        flowState = step % 128;
                                        if (step % 2 == 0) {
                                            int length = ((Object[]) null).length;
                                        }


                                    }

                                    // Rebuilds a string from a keyed char block with a four-char header.
                                    private static String decodeString(char[] encoded) {
                                        // The block first passes through CharCipher.decode with
                                        // this callback's key; the loop then uses the first four
                                        // chars of that result as a repeating header.
                                        char[] decoded = CharCipher.decode(cipherKey, encoded);
                                        int index = 4;
                                        int step = flowState + 99;
                                        flowIndex = step % 128;
                                        while (true) {
                                            switch (index < decoded.length ? 1 : 0) {
                                                case 0:
                                                    // Only the text after the four-char header is
                                                    // returned.
                                                    String text = new String(decoded, 4, decoded.length - 4);
                                                    int endStep = flowState + 29;
                                                    flowIndex = endStep % 128;
                                                    if (endStep % 2 != 0) {
                                                        int length = ((Object[]) null).length;
                                                    }
                                                    return text;
                                                default:
                                                    int nextStep = flowState + 97;
                                                    flowIndex = nextStep % 128;
                                                    int position = index - 4;
                                                    // Each char from index 4 on is XORed with header
                                                    // char index % 4 and with (index - 4) times the key.
                                                    // For example, index 4 uses header char 0 and no key
                                                    // term, and index 5 uses header char 1 and one times
                                                    // the key.
                                                    decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ position * cipherKey);
                                                    index++;
                                                    break;
                                            }
                                        }
                                    }

                                };

                                // Certificate verification request.
                                DebugLog.logInfo(LOGTAG, buildString(8, '\uc869', 541).intern());

                                // Alias read with the same key the opening log line printed.
                                String certAlias = msgData
                                        .getString(buildString(64, '\u02f5', 94).intern());
                                String verifyData = msgData
                                        .getString(buildString(64, '\uef17', 549).intern());

                                // The service runs the check and answers through the callback
                                // above; nothing is sent from this branch directly.
                                context.verifyCertificate(certAlias,
                                        deviceToken, verifyData, callback);

                                break;

                            case 2:

                                DebugLog.logInfo(LOGTAG, buildString(15, '\0', 613).intern());
                                // External and internal client data, both logged in full and
                                // passed to the signed-response check.
                                String clientExternalData = msgData
                                        .getString(buildString(64, '\0', 628).intern());
                                String clientInternalData = msgData
                                        .getString(buildString(64, '\0', 692).intern());

                                DebugLog.logWarning(LOGTAG, buildString(20, '\ua574', 756).intern() + clientExternalData);
                                DebugLog.logWarning(LOGTAG, buildString(25, '\ud373', 776).intern() + clientInternalData);
                                // Same key as the first value logged on entry.
                                String callerId = msgData.getString(buildString(64, '\0', 27).intern());
                                // Final alias of the reply Message, captured by the callback
                                // below.
                                final Message replyCopy = result;

                                Configurable callBackSigned = new Configurable() {

                                    private static int flowIndex = 0;
                                    private static int flowState = 1;
                                    private static long cipherKey = 2152094913203681889L;

                                    @Override
                                    public void onRecord(ErrorCode2 errorcode) {
                                        int step = flowIndex + 99;
                                        flowState = step % 128;
                                        msgData.putBoolean(
                                                decodeString(new char[]{}).intern(), false);
                                        msgData.putInt(
                                                decodeString(new char[]{}).intern(),
                                                errorcode.getCode());
                                        msgData.putString(
                                                decodeString(new char[]{}).intern(),
                                                errorcode.getMessage());
                                        sendReply(msgData, respTo,
                                                replyCopy, decodeString(new char[]{}).intern());
                                        int nextStep = flowState + 115;
                                        flowIndex = nextStep % 128;
                                    }


                                    @Override
                                    public void configure(boolean success, String... values) {
                                        int step = flowState + 103;
                                        flowIndex = step % 128;
                                        switch (success ? 71 : 44) {


                                            case 71:
                                                int successStep = flowState + 59;
                                                flowIndex = successStep % 128;
                                                msgData.putBoolean(
                                                        decodeString(new char[]{}).intern(), true);

                                                msgData.putString(
                                                        decodeString(new char[]{}).intern(), values[0]);

                                                msgData.putString(
                                                        decodeString(new char[]{}).intern(), values[1]);

                                                sendReply(msgData, respTo,
                                                        replyCopy, decodeString(new char[]{}).intern());

                                                break;
                                            default:

                                                onRecord(ErrorCode2.SIGNED_DATA_REJECTED);

                                                sendReply(msgData, respTo,
                                                        replyCopy, decodeString(new char[]{}).intern());

                                                break;
                                        }


                                    }


                                    @Override
                                    public void onValues(HashMap<Integer, String> mapValues) {
                                        int step = flowState + 95;
                                        flowIndex = step % 128;
                                        if (step % 2 != 0) {
                                            int length = ((Object[]) null).length;
                                        }

                                    }

                                    // Rebuilds a string from a keyed char block with a four-char header.
                                    private static String decodeString(char[] encoded) {
                                        int step = flowIndex + 49;
                                        flowState = step % 128;
                                        char[] decoded = CharCipher.decode(cipherKey, encoded);
                                        int index = 4;
                                        while (true) {
                                            switch (index < decoded.length ? 1 : 0) {
                                                case 0:
                                                    return new String(decoded, 4, decoded.length - 4);
                                                default:
                                                    int nextStep = flowState + 109;
                                                    flowIndex = nextStep % 128;
                                                    // Each assignment in this callback keeps flowState
                                                    // odd, so nextStep is even and the header-XOR step
                                                    // runs, the same rule as in the certificate
                                                    // callback.
                                                    if (nextStep % 2 == 0) {
                                                        long mixed = decoded[index] ^ decoded[index % 4];
                                                        decoded[index] = (char) (mixed ^ (index - 4) * cipherKey);
                                                        index++;
                                                    } else {
                                                        long masked = decoded[index] & decoded[index - 2];
                                                        decoded[index] = (char) (masked - (long) (index * 4) % cipherKey);
                                                        index += 47;
                                                    }
                                                    int endStep = flowState + 33;
                                                    flowIndex = endStep % 128;
                                                    break;
                                            }
                                        }
                                    }

                                };

                                // Hands the caller id, token and both data values to the service;
                                // the reply comes only through callBackSigned.
                                context.verifySignedResponse(callerId, deviceToken, clientExternalData, clientInternalData,
                                        callBackSigned);

                                int signedStep = flowIndex + 117;
                                flowState = signedStep % 128;


                                break;
                            case 3:
                                // Logged through Log.i directly, not through DebugLog.
                                Log.i(LOGTAG, buildString(14, '\uc0da', 801).intern());
                                // Environment name handed on to MessengerDispatch.
                                String environment = msgData.getString(buildString(10, '\0', 815).intern());
                                // Handler() binds to the calling thread's Looper, which is this
                                // handler's thread, so the posted task runs after handleMessage
                                // returns instead of inside it.
                                Handler handlers = new Handler();

                                // MessengerDispatch receives this handler together with the
                                // environment, Bundle, reply Messenger and reply Message.
                                handlers.post(new MessengerDispatch(this, environment, msgData, respTo, result));


                                break;
                            default:
                                // Handler's own handleMessage does nothing, so an unknown what
                                // code gets no reply.
                                super.handleMessage(msg);
                                int defaultStep = flowState + 31;
                                flowIndex = defaultStep % 128;


                                break;


                        }
                        break;
                }
                break;

            default:

                // Reached only for an empty token: the same three error fields, with
                // UNKNOWN_ERROR.
                msgData.putBoolean(buildString(64, '\u4769', 324).intern(), false);
                msgData.putInt(buildString(64, '\0', 388).intern(), ErrorCode2.UNKNOWN_ERROR.getCode());
                msgData.putString(buildString(64, '\u6414', 452).intern(),
                        ErrorCode2.UNKNOWN_ERROR.getMessage());
                sendReply(msgData, respTo, result,
                        buildString(10, '\ub949', 516).intern());


                break;

        }


    }


    // Sends the reply only for the known reply names; other names are dropped.
    final void sendReply(Bundle data, final Messenger respTo,
                         Message result, String msgName) {

        int step = flowIndex + 3;
        flowState = step % 128;

        // The Bundle is attached before the name check, so even a reply that is dropped holds the
        // data.
        result.setData(data);

        int replyKind = -1;
        // hashCode narrows to one candidate name and equals confirms it, because different names
        // can share a hash. A name that matches nothing leaves replyKind at -1.
        switch (msgName.hashCode()) {
            case -2100209317:
                if (msgName.equals(buildString(6, '\u37d2', 835).intern())) {
                    replyKind = 2;
                }
                break;
            case -1938789852:
                // Matches the reply name used for the error replies in handleMessage.
                if (msgName.equals(buildString(10, '\ub949', 516).intern())) {
                    int errorStep = flowIndex + 95;
                    flowState = errorStep % 128;
                    replyKind = 0;
                }
                break;
            case 2603186:
                if (msgName.equals(buildString(4, '\u04f8', 848).intern())) {
                    replyKind = 4;
                }
                break;
            case 345083733:
                if (msgName.equals(buildString(7, '\0', 841).intern())) {
                    int firstStep = flowIndex + 67;
                    flowState = firstStep % 128;
                    replyKind = 3;
                    int secondStep = flowIndex + 43;
                    flowState = secondStep % 128;
                }
                break;
            case 1949901977:
                if (msgName.equals(buildString(10, '\u6911', 825).intern())) {
                    int kindStep = flowIndex + 81;
                    flowState = kindStep % 128;
                    // kindStep is flowIndex + 81, odd while flowIndex is even, so replyKind
                    // becomes 1; kinds 0 and 1 lead to the same send.
                    replyKind = kindStep % 2 == 0 ? 0 : 1;
                }
                break;
            default:
                break;
        }

        // Kinds 0 to 4 share one send path, so the kind only decides whether anything is sent.
        switch (replyKind) {


            case 0:
            case 1:
            case 2:
            case 3:
            case 4:

                try {
                    // RemoteException, raised when the target no longer exists, is printed and not
                    // rethrown, so the caller cannot tell that the send failed.
                    respTo.send(result);

                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                break;


            default:

                break;


        }


    }


    // Rebuilds a string from the static character table.
    private static String buildString(int length, char key, int offset) {

        // A zero length returns an empty string without reading the table.
        char[] chars = new char[length];
        int index = 0;
        while (true) {

            switch (index < length ? 42 : 96) {


                case 42:
                    int step = flowIndex + 77;
                    flowState = step % 128;
                    // With flowIndex kept even, step is odd and the else branch runs, reading the
                    // table forward one char at a time.
                    if (step % 2 == 0) {
                        char source = encodedChars[offset - index];
                        chars[index] = (char) ((((long) source) | (((long) index) - cipherKey)) ^ key);
                        index += 29;
                    } else {
                        char source = encodedChars[offset + index];
                        // Char index is table[offset + index] XOR index times cipherKey XOR key,
                        // cut to 16 bits. For example, char 0 of the run at offset 17 has no
                        // cipherKey term, since 0 times cipherKey is 0.
                        chars[index] = (char) (source ^ index * cipherKey ^ key);
                        index++;
                    }
                    int nextStep = flowIndex + 41;
                    flowState = nextStep % 128;
                    break;
                default:
                    // Reached once index reaches length; the chars filled so far form the result.
                    String text = new String(chars);

                    int endStep = flowState + 31;
                    flowIndex = endStep % 128;

                    return text;

            }
        }
    }
}
