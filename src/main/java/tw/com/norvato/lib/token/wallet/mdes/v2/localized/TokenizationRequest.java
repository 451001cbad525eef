/*
 * Holds a tokenization request that JsonBinder binds from JSON, and exposes it through the
 * TokenSource interface. The annotations map JSON keys to fields, for example vPanEnrollmentID to
 * vPanEnrollmentId. Only getLastFour and getReferenceId return stored data, and the other
 * TokenSource accessors return null. toString serializes the object back through JsonBinder.
 * validate decodes a packed string once per instance, guarded by a transient flag, and always
 * returns true.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.localized;

import java.util.Map;

import app.core.BlockCipher;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.card.model.CardField;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesToken;
import tw.com.norvato.lib.token.wallet.mdes.v2.tokenlist.TokenSource;

public final class TokenizationRequest implements TokenSource {
    /**
     * Key schedule handed to BlockCipher; decryptString clones it per call, so the transform
     * never alters the shared table.
     */
    private static int[] keyTable = {
        -556987655, 1110437073, -794045928, 1764076775, 386510811, -1683176664, -242118874, 1536983825, 923090998, -200918620, -1096457404, 750355929, 157614656, 1354141363, 12719852, 1821467372, -1250700424, 1133352940 };
    /**
     * Marked transient, so Java serialization skips this flag; every new instance starts at false
     * and decodes once.
     */
    private transient boolean stringInterned = false;

    @FieldName(name = "widget_version")
    private String widgetVersion;

    @FieldName(name = "vPanEnrollmentID")
    @NotNull
    public String vPanEnrollmentId;

    @FieldName(name = "vProvisionedTokenID")
    @NotNull
    public String vProvisionedTokenId;

    public static TokenizationRequest fromJson(String json) {
        return JsonBinder.parse(json, TokenizationRequest.class);
    }

    /** {@inheritDoc} */
    @Override public MdesToken[] getTokens() {
        return null;
    }

    /** {@inheritDoc} */
    @Override public String getLastFour() {
        return widgetVersion;
    }

    /** {@inheritDoc} */
    @Override public String getReferenceId() {
        return vProvisionedTokenId;
    }

    /** {@inheritDoc} */
    @Override public String getExtra(String key) {
        return null;
    }

    /** {@inheritDoc} */
    @Override public Map<String, String> getExtras() {
        return null;
    }

    /** {@inheritDoc} */
    @Override public Map<String, CardField> getFields() {
        return null;
    }

    @Override
    public String toString() {
        return JsonBinder.toJson(this).toString();
    }

    @Override
    public String getCardNumber() {
        return null;
    }

    @Override
    public String getExpiry() {
        return null;
    }

    @Override
    public String getHolderName() {
        return null;
    }

    public boolean validate() {
        // Decodes and interns an encoded string once per instance
        if(!stringInterned) {
            // Two ints form one four-char block, and length 2 keeps only the first two decoded
            // chars.
            String t = decryptString(new int[] { 1841712507, 2098264143 },2);
            t.intern();
            stringInterned = true;
        }

        return true;
    }

    /** Decodes a string packed as pairs of ints, two chars per int. */
    private static String decryptString(int[] intArray, int length) {
        char[] buf = new char[4];
        // Holds two chars per input int, so an array of n ints yields 2n chars.
        char[] outBuf = new char[intArray.length << 1];
        int[] key = keyTable.clone();
        // Steps two ints at a time and reads intArray[i + 1], so the array is expected to have an
        // even length.
        for (int i = 0; i < intArray.length; i += 2) {
            // The high 16 bits of each int become one char and the narrowing cast keeps the low 16
            // bits as the next.
            buf[0] = (char) (intArray[i] >> 16);
            buf[1] = (char) intArray[i];
            buf[2] = (char) (intArray[i + 1] >> 16);
            buf[3] = (char) intArray[i + 1];
            BlockCipher.transform(buf, key, false);
            // The block from ints i and i+1 lands at chars 2i to 2i+3; for example, i=2 writes
            // slots 4 to 7.
            outBuf[i << 1] = buf[0];
            outBuf[(i << 1) + 1] = buf[1];
            outBuf[(i << 1) + 2] = buf[2];
            outBuf[(i << 1) + 3] = buf[3];
        }

        // Keeps only the first length chars; a length above 2n would throw.
        String rslt = new String(outBuf, 0, length);

        return rslt;
    }
}
