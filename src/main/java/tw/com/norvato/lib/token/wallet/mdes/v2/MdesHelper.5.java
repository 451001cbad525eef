package tw.com.norvato.lib.token.wallet.mdes.v2;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.concurrent.Future;

import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.mdes.v2.payload.Token;
import tw.com.norvato.lib.token.wallet.mdes.v2.remote.dto.TokenReference;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.TransactionList;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.TokenList;

final class MdesHelper implements WalletResult.ErrorSource {
    private Future<byte[]> pendingFuture;
    MdesStatus session;
    private static char[] charBuffer;

    // Shared branch state, stepped by every method as it runs.
    static int stepCounter;
    static int stepMirror;
    static int guardCounter;
    static int guardMirror;
    private static int auxiliaryState;

    // Source table for decodeAscii; assigned where the class is initialised.
    private static final byte[] keyBytes;

    /**
     * Looks up records for one token unique reference. It returns null on failure and an empty
     * array when there are none.
     */
    CardEntry[] fetchRecords(String input) {
        TransactionList transactionList;
        Object[] args;
        stepMirror = (stepCounter + 119) % 128;
        TokenReference tokenReference = new TokenReference();
        tokenReference.tokenUniqueReference = input;
        decodeString('\u79ac', 874, 28).intern();
        args = new Object[1];
        args[0] = tokenReference;
        // The request target is a decoded prefix joined to the configured base URL, and the body
        // is the reference object's string form.
        String strResponse = this.session.sendRequest(decodeString('\ueb5e', 902, 41).intern() + this.session.controller.config.getBaseUrl(), tokenReference.toString());
        // An empty or null response returns null without dispatching any result, so callers cannot
        // tell it apart from the error case below except through the controller.
        if (TextUtils2.isEmpty(strResponse)) {
            stepCounter = (stepMirror + 29) % 128;
            guardMirror = (guardCounter + 51) % 128;
            return null;
        }
        transactionList = TransactionList.fromJson10(strResponse);
        decodeString('\0', 943, 29).intern();
        args = new Object[1];
        args[0] = transactionList;
        // On an error response the failure goes to the controller with code 34, and the caller
        // still receives null.
        if (transactionList.isError) {
            stepCounter = (stepMirror + 1) % 128;
            this.session.controller.dispatchResult(new WalletResult(this.session.controller, this, (byte) 34, WalletErrorCode.REQUEST_FAILED, new ResponseWrapper(transactionList)));
            return null;
        }
        // A response without a transactions array yields an empty array rather than null, so
        // callers can treat it as "no records".
        if (transactionList.transactions == null) {
            guardMirror = (guardCounter + 125) % 128;
            return new MdesCardInfo[0];
        }
        // One card per transaction, kept in response order.
        MdesCardInfo[] cards = new MdesCardInfo[transactionList.transactions.length];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = new MdesCardInfo(transactionList.transactions[i]);
        }
        return cards;
    }

    void processResult(CallbackResult callback, MdesStatus.StatusKind kind) {
        TokenList tokenList;
        int turn = guardCounter + 87;
        guardMirror = turn % 128;
        // A null result is dispatched before the request runs, so the controller hears from this
        // call before any outcome is known.
        this.session.controller.dispatchResult(null);
        tokenList = fetchResponse(callback.tokenUniqueReference, kind);
        if (turn % 2 == 0) {
            ((MdesHelper) null).superHashCode();
        }
        // A null list ends processing without dispatching any further result.
        if (tokenList == null) {
            int next = guardCounter + 93;
            guardMirror = next % 128;
            if (next % 2 == 0) {
                ((MdesHelper) null).superHashCode();
            }
            return;
        }

        // A server-side error is wrapped whole in the result, with code 28.
        if (tokenList.isError) {
            this.session.controller.dispatchResult(new WalletResult(this.session.controller, this, (byte) 28, WalletErrorCode.REQUEST_FAILED, new ResponseWrapper(tokenList)));
            return;
        }

        // A null or empty token array is reported as an invalid response with code 29 and an empty
        // detail string.
        if ((tokenList.tokens == null) || (tokenList.tokens.length == 0)) {
            this.session.controller.dispatchResult(new WalletResult(this.session.controller, this, (byte) 29, WalletErrorCode.INVALID_RESPONSE, ""));
            return;
        }

        // Only the first token is checked, and it must carry the same reference the callback asked
        // about; any other first token is reported with code 30 even when a later token matches.
        if (!tokenList.tokens[0].tokenUniqueReference.equals(callback.tokenUniqueReference)) {
            this.session.controller.dispatchResult(new WalletResult(this.session.controller, this, (byte) 30, WalletErrorCode.INVALID_RESPONSE, ""));
            return;
        }

        stepMirror = (stepCounter + 109) % 128;
        Token token = tokenList.tokens[0];

        // Each kind expects one status: APPROVE_ACTIVATION_CODE expects ACTIVE, RETRIEVE_TOKEN
        // expects SUSPENDED, GET_TOKENIZATION_STATUS expects INACTIVE. A mismatch dispatches
        // REQUEST_FAILED with the token's status and reason; a match dispatches nothing further
        // here.
        switch (kind) {
            case APPROVE_ACTIVATION_CODE:
                if (token.status != Token.Status.ACTIVE) {
                    this.session.controller.dispatchResult(new WalletResult(this.session.controller, this, (byte) 31, WalletErrorCode.REQUEST_FAILED, new MdesErrorInfo3(token.status.toString(), token.reason)));
                }
                break;
            case RETRIEVE_TOKEN:
                if (token.status != Token.Status.SUSPENDED) {
                    this.session.controller.dispatchResult(new WalletResult(this.session.controller, this, (byte) 32, WalletErrorCode.REQUEST_FAILED, new MdesErrorInfo3(token.status.toString(), token.reason)));
                    int next = stepCounter + 47;
                    stepMirror = next % 128;
                    if (next % 2 == 0) {
                        guardCounter = guardMirror * 19 >>> 86;
                    } else {
                        guardCounter = (guardMirror + 91) % 128;
                    }
                }
                break;
            case GET_TOKENIZATION_STATUS:
                if (token.status != Token.Status.INACTIVE) {
                    this.session.controller.dispatchResult(new WalletResult(this.session.controller, this, (byte) 33, WalletErrorCode.REQUEST_FAILED, new MdesErrorInfo3(token.status.toString(), token.reason)));
                }
                break;
        }
    }

    @Override
    public byte getSourceId() {
        int turn = stepCounter + 103;
        stepMirror = turn % 128;
        if (turn % 2 == 0) {
            guardCounter = (guardMirror << 124) % 3424;
        } else {
            guardCounter = (guardMirror + 83) % 128;
        }
        turn = stepCounter + 79;
        stepMirror = turn % 128;
        if (turn % 2 == 0) {
            guardCounter = guardMirror - 77 + 27713;
        } else {
            guardCounter = (guardMirror + 13) % 128;
        }
        return 19;
    }

    @Override
    public String getSourceName() {
        int turn = stepMirror + 69;
        stepCounter = turn % 128;
        if (turn % 2 != 0) {
            guardMirror = guardCounter - 121 + 19500;
        } else {
            guardMirror = (guardCounter + 117) % 128;
        }
        String aka = this.session.getName();
        int guard = guardMirror + 71;
        guardCounter = guard % 128;
        boolean trapped;
        if (guard % 2 != 0) {
            int next = stepMirror + 89;
            stepCounter = next % 128;
            trapped = next % 2 == 0;
        } else {
            stepMirror = (stepCounter + 27) % 128;
            trapped = false;
        }
        if (trapped) {
            ((MdesHelper) null).superHashCode();
            int next = stepCounter + 57;
            stepMirror = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        return aka;
    }

    // XOR-decodes a slice of charBuffer; an even branch state ends the decoding early.
    private static String decodeString(char key, int offset, int length) {
        char[] node = new char[length];
        int i = 0;
        while (i < length) {
            int turn = stepCounter + 93;
            stepMirror = turn % 128;
            if (turn % 2 == 0) {
                break;
            }
            // Character i is mixed with i times decodeKey, so the same source character gives
            // different output at different positions; decodeKey must be set before the first
            // call.
            node[i] = (char) (charBuffer[offset + i] ^ (i * decodeKey) ^ key);
            i++;
            stepCounter = (stepMirror + 15) % 128;
            guardCounter = (guardMirror + 93) % 128;
        }
        String s = new String(node);
        stepCounter = (stepMirror + 69) % 128;
        guardMirror = (guardCounter + 67) % 128;
        return s;
    }

    private static long decodeKey;


    // XOR-decodes a slice of charTableB.
    private static String decodeChars(int length, char key, int offset) {
        stepMirror = (stepCounter + 125) % 128;
        char[] node = new char[length];
        for (int i = 0; i < length; i++) {
            stepCounter = (stepMirror + 31) % 128;
            // Same scheme as decodeString but over charTableB with keyMask, and it always decodes
            // all length characters.
            node[i] = (char) (charTableB[offset + i] ^ (i * keyMask) ^ key);
            stepCounter = (stepMirror + 35) % 128;
        }
        return new String(node);
    }

    private static long keyMask;

    private static char[] charTableB;


    /**
     * Must run before any decodeString call, since that method reads charBuffer and decodeKey.
     */
    static void initTables() {
        stepCounter = (stepMirror + 71) % 128;
        char[] charTable = new char[972];
        try {
            // 1944 decoded characters are turned into bytes using the encoding named by the next
            // 10 characters, then read back as 972 big-endian chars, two bytes per char.
            ByteBuffer.wrap(decodeChars(1944, '\uaf8c', 0).intern().getBytes(decodeChars(10, '\0', 1944).intern())).asCharBuffer().get(charTable, 0, 972);
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception is rethrown unchecked, so initTables declares no
            // exception.
            throw sneakyThrow(e);
        }
        // The table is only published after it is completely filled.
        charBuffer = charTable;
        decodeKey = -6533141707969780797L;
        stepMirror = (stepCounter + 31) % 128;
    }

    // Builds a string from keyBytes, each byte derived from the previous value.
    private static String decodeAscii(int length, short shift, byte base) {
        int guard = guardCounter + 43;
        guardMirror = guard % 128;
        boolean wide;
        if (guard % 2 == 0) {
            wide = true;
        } else {
            stepCounter = (stepMirror + 119) % 128;
            wide = false;
        }
        int value;
        byte[] bytesIn;
        int start;
        int step;
        byte[] bytesOut;
        int last;
        if (wide) {
            value = 65 >> 23 % length;
            bytesIn = keyBytes;
            start = 1;
            step = base + 34;
            int size = shift + 61;
            bytesOut = new byte[size];
            last = size + 126;
        } else {
            value = 112 - length * 6;
            bytesIn = keyBytes;
            start = 0;
            step = base + 4;
            int size = shift + 15;
            bytesOut = new byte[size];
            last = size - 1;
            if (bytesIn != null) {
                stepMirror = (stepCounter + 67) % 128;
            }
        }
        if (bytesIn == null) {
            guardCounter = (guardMirror + 63) % 128;
            value = value - last - 3;
        }
        // Each output byte comes from the one before: value drops by the next keyBytes entry plus
        // 3. The loop stops once index last is written, so size bytes are produced in the narrow
        // branch.
        while (true) {
            step++;
            bytesOut[start] = (byte) value;
            if (start++ == last) {
                // The high byte is 0, so each byte becomes one char from 0 to 255.
                String s = new String(bytesOut, 0);
                guardCounter = (guardMirror + 65) % 128;
                return s;
            }
            byte b = bytesIn[step];
            stepMirror = (stepCounter + 65) % 128;
            value = value - b - 3;
        }
    }
}
