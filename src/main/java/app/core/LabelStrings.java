/*
 * Builds the constant LABEL once, when the class is initialized. The static block fills a small
 * character table, turns a short byte array into text with decodeText, and appends
 * ConstantStrings2.getSecondConstant(). The static seed and cursor counters are rewritten along
 * the way, but they never change which characters are produced.
 */
package app.core;

public class LabelStrings extends ConstantsBase {

    private static int cursor = 0, seed = 0x1;

    static private char[] charTable;

    static private boolean tableReady, tableLoaded;

    static private int keyOffset;


    static {
        
            seed = 1;

            cursor = 0;
    
        // Must run before decodeText, which reads charTable, keyOffset and the two flags that are
        // set here.
        initTables();

        final byte[] encoded = new byte[]{
                -126, -127
        };
final StringBuilder builder = new StringBuilder();
builder.append(decodeText(127, encoded, null, null).intern())
                
                  .append(ConstantStrings2.getSecondConstant());
                int mixed;
// (a | b) * 2 - (a ^ b) equals a + b, so mixed is seed + 0x33; with seed 1 that is 52, cursor
// becomes 52, and the even value selects case 0x1.
mixed = (seed | 0x33) << 1;
mixed -= seed ^ 0x33;
cursor = mixed % 0x80;
// Both branches store the same concatenated string in LABEL.
switch((mixed % 2)!=0?0:1)
{
case 0x1:
	LABEL = builder.toString();
	break;
default:
	LABEL = builder.toString();
	try {
		((LabelStrings)null).hashCode();
	} catch (Throwable e) {throw e;}
	break;
	
}
seed = (cursor + 0x77) % 0x80;
    
}

    // Maps the encoded indices, read back to front, through the character table.
    private static String decodeText(final int offset, final byte[] encBytes,
            final char[] encCharsIn, final int[] encIntsIn) {
        final int modTest = 2 % 2;
        final char[] table = charTable;
        final int key = keyOffset;
        // initTables sets tableReady, so the byte path runs: each byte plus offset must be a valid
        // index into charTable, and the looked-up character minus keyOffset becomes the output
        // character.
        if (tableReady) {
            final byte[] in = encBytes;
            final int n = in.length;
            final char[] outChars = new char[n];
            for (int i = 0; i < n; i++) {
                final int idx = n - 1 - i;
                final int newCode = table[in[idx] + offset] - key;
                outChars[i] = (char) newCode;
            }
            return new String(outChars);
        }
        final boolean flag = tableLoaded;
        // The char and int paths subtract offset instead of adding it, and they run only when
        // tableReady is false.
        if (flag) {
            cursor = (seed + 0x6d) % 0x80;
            final char[] in = encCharsIn;
            final int n = in.length;
            final char[] outChars = new char[n];
            for (int i = 0; i < n; i++) {
                final int idx = n - 1 - i;
                final int newCode = table[in[idx] - offset] - key;
                outChars[i] = (char) newCode;
                seed = (cursor + 0x43) % 0x80;
            }
            return new String(outChars);
        } else {
            final int[] in = encIntsIn;
            final int n = in.length;
            final char[] outChars = new char[n];
            seed = (cursor + 0x45) % 0x80;
            for (int i = 0; i < n; i++) {
                cursor = (seed + 0x55) % 0x80;
                final int idx = n - 1 - i;
                final int newCode = table[in[idx] - offset] - key;
                outChars[i] = (char) newCode;
            }
            return new String(outChars);
        }
    }

    static void initTables() {
        charTable = new char[] {'\u0095', '\u0094'};

        tableLoaded = true;

        tableReady = true;

        keyOffset = 71;
    }



public static final String LABEL;
}
