/*
 * Result of a wallet operation: an error code held by the superclass, plus a source name, optional
 * extra error info and a 32-bit header. Each error constructor passes its argument on to the one
 * taking AdditionalErrorInfo. That constructor packs channel id, source id, error-code byte and
 * sub-code into packedHeader, then reports the finished object through ErrorReporter. toString and
 * the reported payload are JSON built by JsonBinder from this object. getMessage formats
 * packedHeader into a template string. Fixed strings come from decodeString working over the
 * static KB table.
 */
package tw.com.norvato.lib.token.wallet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.clock.TokenResponse;
import tw.com.norvato.lib.token.utils.device.ContextHolder;
import tw.com.norvato.lib.token.utils.device.ErrorReporter;
import tw.com.norvato.lib.token.utils.dom.Tagged;

public final class WalletResult extends Result {

    @Override
    public boolean isSuccess() {
        boolean ret = false;
        if (errorCode == WalletErrorCode.SUCCESS) {
            ret = true;
        }
        return ret;
    }

    @Override
    public AdditionalErrorInfo getErrorInfo() {
        return this.info;
    }

    @Tagged
    private final String tag = ContextHolder.canonForm;

    @Tagged
    private final String message = decodeString((byte) 0xb1, 0xffffffe0, (short) -45, -1138183484, 1593213581).intern();

    @Tagged
    private final String detail;

    @Tagged
    private final String[] extras;

    @Tagged
    private final AdditionalErrorInfo info;

    @Tagged
    private final int packedHeader;

    /**
     * Success result: empty detail, no info and header 0. Unlike the error constructor, this one
     * does not call log().
     */
    public WalletResult() {
        super(WalletErrorCode.SUCCESS);
        this.detail = "";
        this.extras = null;
        this.info = null;
        this.packedHeader = 0;
    }

    public static interface ErrorChannel {
        byte getChannelId();
    }

    public static interface ErrorSource {
        byte getSourceId();
        String getSourceName();
    }

    public WalletResult(WalletResult.ErrorChannel channel, WalletResult.ErrorSource errorSource, byte subCode, WalletErrorCode errorCode, AdditionalErrorInfo info) {
        super(errorCode);
        this.detail = errorSource.getSourceName();
        this.extras = null;
        this.info = info;

        // The four puts fill the 4-byte buffer in order, and getInt(0) reads from index 0
        // regardless of position. For example, channel 0x01, source 0x02, code value 0x03 and
        // sub-code 0x04 give 0x01020304.
        ByteBuffer buf = ByteBuffer.allocate(Integer.BYTES);
        int h = buf.put(channel.getChannelId()).put(errorSource.getSourceId()).put(errorCode.value).put(subCode)
                .order(ByteOrder.BIG_ENDIAN).getInt(0);
        this.packedHeader = h;
        // This must stay last, because JsonBinder reads the fields of this object and all finals
        // are assigned only by this point.
        log();
    }

    public WalletResult(ErrorChannel channel, ErrorSource errorSource, byte subCode, WalletErrorCode errorCode, Throwable tr) {
        // A NETWORK code wraps the throwable in NetworkErrorInfo. Every other code uses
        // ExceptionErrorInfo.
        this(channel, errorSource, subCode, errorCode, (errorCode == WalletErrorCode.NETWORK) ? new NetworkErrorInfo(tr) : new ExceptionErrorInfo(tr));
    }

    public WalletResult(ErrorChannel channel, ErrorSource errorSource, byte subCode, WalletErrorCode errorCode, String text) {
        this(channel, errorSource, subCode, errorCode, new WalletErrorText(text));
    }

    public WalletResult(ErrorChannel channel, ErrorSource errorSource, byte subCode, WalletErrorCode errorCode, TokenResponse response) {
        this(channel, errorSource, subCode, errorCode, new WalletErrorMessage(response));
    }

    @Override
    public String toString() {
        String ret = JsonBinder.buildJsonObject(this, true).toString();
        return ret;
    }

    @Override
    public String getMessage() {
        String ret;
        // Locale.ENGLISH keeps the number formatting the same whatever the default locale is.
        ret = String.format(Locale.ENGLISH, decodeString((byte) 0xef, 0xffffffe0, (short) 0x0f, -1138183449, 1593213586).intern(), packedHeader);
        return ret;
    }

    private void log() {
        ErrorReporter.report(decodeString((byte) 0xd5, 0xffffffe0, (short) 0x02, -1138183467, 1593213592).intern(), JsonBinder.buildJsonObject(this, false));
    }

    // Decodes an obfuscated string from the KB/KH tables.
    private static String decodeString(byte key, int lengthBias, short delta, int charOffset, int index) {
        StringBuilder sb = new StringBuilder();
        // With shift 0x1f (31) and the callers' lengthBias 0xffffffe0 (-32), length is 31 - 32 =
        // -1, so each call site takes the length from the table.
        int length = shift + lengthBias;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (KB != null) {
                // Position offset + index. Because callers pass index values near -offset, the sum
                // lands inside the 20-entry KB table.
                length = (byte) (KB[offset + index] + shift);
            } else {
                length = (short) (KH[offset + index] + shift);
            }
        }
        if (length > 0) {
            // Characters after the first are built while walking the table backwards from this
            // position.
            int pos = index + length - 2 + offset;
            pos += lengthFromTable ? 1 : 0;
            // The first character is charBase + charOffset. Each later character adds (table entry
            // + delta, truncated to byte) XOR key to the previous character.
            char current = (char) (charBase + charOffset);
            sb.append(current);
            for (int n = 1; n < length; ++n) {
                if (KB != null) {
                    current = (char) (((byte) (KB[pos--] + delta) ^ key) + current);
                } else {
                    current = (char) (((short) (KH[pos--] + delta) ^ key) + current);
                }
                sb.append(current);
            }
        }
        return sb.toString();
    }

    private static byte[] KB = new byte[] { -26, -29, 113, -25, 120, -25, -96, -40, -43, 46, 4, -22, -103, -50, 49, 27, -44, 38, -45, -10 };
    /**
     * KH is read only when KB is null, and KB is initialised here as non-null.
     */
    private static short[] KH;
    private static int shift = 0x1f;
    private static int offset = -1593213581;
    private static int charBase = 1138183536;

}
