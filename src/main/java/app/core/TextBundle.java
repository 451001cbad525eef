/*
 * Holds six public text fields and renders them in toString as one string, with each field
 * preceded by a label from decodeText. decodeText reverses an encoded array and maps each entry
 * through the static charTable, shifted down by shift. Every decodeText call advances the shared
 * static seed, and seed's value at the caption step picks which key pair toString uses there.
 */
package app.core;

public class TextBundle {

    public String headerText;

    public String subtitleText;

    public String prefixText;

    public String suffixText;

    public String footerText;

    public String captionText;

    static private int cursor = 0, seed = 0x1;

    static private char[] charTable = {};

    static private boolean forwardFlag = true, readyFlag = true;

    static private int shift = 11;

    


/**
 * Every field starts as an empty string rather than null.
 */
public TextBundle() {
            this.headerText = "";
            this.subtitleText = "";
            this.prefixText = "";
            this.suffixText = "";
            this.footerText = "";
            this.captionText = "";
        
}
        


/**
 * Copies each field reference from other, which must not be null; the empty defaults are
 * overwritten, so any null field in other stays null here.
 */
public TextBundle(final TextBundle other) {
            this.headerText = "";
            this.subtitleText = "";
            this.prefixText = "";
            this.suffixText = "";
            this.footerText = "";
            this.captionText = "";

        this.headerText = other.headerText;

        this.subtitleText = other.subtitleText;

        this.prefixText = other.prefixText;

        this.suffixText = other.suffixText;

        this.footerText = other.footerText;

        this.captionText = other.captionText;

}
    
@Override
public String toString() {
int parity=0x2%0x2;
final java.lang.StringBuilder result = new java.lang.StringBuilder(128);
final byte[] introEncBytes = new byte[]{
        
};
final int introKey = 127;
final int[] introIntHolder = null;
final char[] introCharHolder = null;
// An empty encoded array makes decodeText return an empty string without touching charTable, so
// these labels add no characters.
final java.lang.String introDecoded = decodeText(introKey, introEncBytes, introCharHolder, introIntHolder);
final java.lang.String introText = introDecoded.intern();
result.append(introText);
final StringBuilder headerBuilder = new StringBuilder();
final byte[] headerEncBytes = new byte[]{
        
};
final int headerKey = 127;
final int[] headerIntHolder = null;
final char[] headerCharHolder = null;
final java.lang.String headerDecoded = decodeText(headerKey, headerEncBytes, headerCharHolder, headerIntHolder);
final java.lang.String headerLabel = headerDecoded.intern();
headerBuilder.append(headerLabel).append(headerText);
result.append(headerBuilder.toString());
// The remaining fields follow the same pattern: a decoded label, then the field's value,
// concatenated before appending.
result.append(decodeText(127,new byte[]{
        
},null,null).intern() + subtitleText);
result.append(decodeText(127,new byte[]{
        
},null,null).intern() + prefixText);
result.append(decodeText(127,new byte[]{
        
},null,null).intern() + suffixText);
result.append(decodeText(127,new byte[]{
        
},null,null).intern() + footerText);
final java.lang.StringBuilder captionBuilder = new java.lang.StringBuilder();
final java.lang.String closingDecoded;
// (seed | 0x6f) * 2 - (seed ^ 0x6f) equals seed + 0x6f. On the first toString of the process, six
// earlier decodeText calls have moved seed from 1 to 33, so mixed is 144, which is even and
// selects the default branch.
final int mixed = ((seed | 0x6f)<<0x1)-(seed ^ 0x6f);
cursor = mixed % 0x80;
switch((mixed % 2 != 0) ? 0x1 : 0)
{
    // This branch decodes the caption label with key 79 and the closing text with key 70, while
    // the default branch uses 127 for both.
    case 0x1:
        final byte[] captionEncBytes = new byte[]{
                
        };
        final int captionKey = 79;
        final int[] captionIntHolder = null;
        final char[] captionCharHolder = null;
        final java.lang.String captionDecoded = decodeText(captionKey, captionEncBytes, captionCharHolder, captionIntHolder);
        final java.lang.String captionLabel = captionDecoded.intern();
        result.append(captionBuilder.append(captionLabel).append(captionText).toString());
        final int closingKey = 70;
final byte[] closingEnc = new byte[]{
        -98, -116
};
closingDecoded = decodeText(closingKey, closingEnc, null, null);
        break;
    default:
        final byte[] altCaptionEncBytes = new byte[]{
                
        };
        final int altCaptionKey = 127;
        final int[] altCaptionIntHolder = null;
        final char[] altCaptionCharHolder = null;
        final java.lang.String altCaptionDecoded = decodeText(altCaptionKey, altCaptionEncBytes, altCaptionCharHolder, altCaptionIntHolder);
        final java.lang.String altCaptionLabel = altCaptionDecoded.intern();
        result.append(captionBuilder.append(altCaptionLabel).append(captionText).toString());
        final int altClosingKey = 127;
final byte[] altClosingEnc = new byte[]{
        -98, -116
};
closingDecoded = decodeText(altClosingKey, altClosingEnc, null, null);
        break;
}
final java.lang.String closingText = closingDecoded.intern();
result.append(closingText);
final java.lang.String text = result.toString();
// Updates cursor only; seed stays as the last decodeText call left it, and that value steers the
// branch on the next call.
cursor = (seed + 0x6f) % 0x80;
return text;
}

// Maps the encoded indices, read back to front, through the character table.
private static String decodeText(final int key, final byte[] encBytes,
        final char[] encCharsIn, final int[] encIntsIn) {
    final int guard = 2 % 2;
    final char[] table = charTable;
    final int shiftVal = shift;
    final boolean local = readyFlag;
    // readyFlag starts true and this class never assigns it, so this byte path is the one that
    // runs and the char and int paths below are not reached.
    if (local) {
        cursor = (seed + 17) % 128;
        final byte[] in = encBytes;
        final int n = in.length;
        final char[] outChars = new char[n];
        int i = 0;
        while (i < n) {
            final int idx = n - 1 - i;
            // Reading index n - 1 - i fills the output in reverse order of the input; each entry
            // plus key must index charTable.
            final int code = table[in[idx] + key] - shiftVal;
            outChars[i] = (char) code;
            i++;
        }
        final String result = new String(outChars);
        // Each call advances seed by 112 modulo 128 (17, then 95), so 1 becomes 113, then 97.
        seed = (cursor + 95) % 128;
        return result;
    }
    final boolean globalReady = forwardFlag;
    if (globalReady) {
        seed = (cursor + 83) % 128;
        final char[] in = encCharsIn;
        final int n = in.length;
        final char[] outChars = new char[n];
        for (int i = 0; i < n; i++) {
            cursor = (seed + 69) % 128;
            final int idx = n - 1 - i;
            final int code = table[in[idx] - key] - shiftVal;
            outChars[i] = (char) code;
        }
        return new String(outChars);
    }
    final int[] in = encIntsIn;
    final int n = in.length;
    final char[] outChars = new char[n];
    int i = 0;
    while (true) {
        if (!(i < n))
            break;
        final int code = table[in[n - 1 - i] - key] - shiftVal;
        outChars[i] = (char) code;
        i++;
    }
    return new String(outChars);
}

}
