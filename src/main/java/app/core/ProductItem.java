/*
 * Holds one product record as public mutable fields, offers a copy constructor, and renders every
 * field as one labelled string. toString gets its labels from decodeString, which reads characters
 * from a shared static table and sets the static counter decodeState for each character. After
 * building the string, toString sets decodeKey from decodeState.
 */
package app.core;

public class ProductItem {
    public int state;
    public int count;
    public int index;
    public int offset;
    public int length;
    public int mode;
    public String name;
    public String title;
    public String code;
    public String extra;
    public String source;

    /**
     * Static counters are shared by every instance and every call, so their values depend on the
     * sequence of earlier calls.
     */
    private static int decodeState = 0, decodeKey = 1;
    /**
     * Multiplied by the character position in decodeString, and the product is cut to its low 32
     * bits before the XOR.
     */
    private static long decodeMask = 8228476775293275033L;
    private static char[] decodeTable = {};

    /**
     * Length -2 and state and mode -1 serve as unset defaults, while the strings start empty
     * rather than null.
     */
    public ProductItem() {
        this.state = -1;
        this.count = 0;
        this.index = 0;
        this.offset = 0;
        this.length = -2;
        this.mode = -1;
        this.name = "";
        this.title = "";
        this.code = "";
        this.extra = "";
        this.source = "";
    }

    /**
     * Copies every field from other, so the defaults assigned first are all overwritten; a null
     * other throws NullPointerException.
     */
    public ProductItem(ProductItem other) {
        this.state = -1;
        this.count = 0;
        this.index = 0;
        this.offset = 0;
        this.length = -2;
        this.mode = -1;
        this.name = "";
        this.title = "";
        this.code = "";
        this.extra = "";
        this.source = "";
        this.state = other.state;
        this.count = other.count;
        this.index = other.index;
        this.offset = other.offset;
        this.length = other.length;
        this.mode = other.mode;
        this.name = other.name;
        this.title = other.title;
        this.code = other.code;
        this.extra = other.extra;
        this.source = other.source;
    }

    @Override
    public String toString() {
        // Each label offset is the previous offset plus its length (0+19=19, 19+5=24, up to
        // 179+1=180), so the labels are consecutive table slices.
        String result = new StringBuilder()
            .append(decodeString(19, '\u6764', 0).intern())
            .append(decodeString(5, '\000', 19).intern()).append(state)
            .append(decodeString(9, '\u7b95', 24).intern()).append(title)
            .append(decodeString(20, '\000', 33).intern()).append(count)
            .append(decodeString(10, '\ufc83', 53).intern()).append(index)
            .append(decodeString(18, '\u0377', 63).intern()).append(offset)
            .append(decodeString(11, '\000', 81).intern()).append(length)
            .append(new StringBuilder()
                .append(decodeString(15, '\u5a01', 92).intern()).append(mode).toString())
            .append(new StringBuilder().append(decodeString(14, '\000', 107).intern()).append(name).toString())
            .append(new StringBuilder()
                .append(decodeString(13, '\uae1d', 121).intern()).append(code).toString())
            .append(new StringBuilder().append(decodeString(23, '\000', 134).intern()).append(extra).toString())
            .append(new StringBuilder()
                .append(decodeString(22, '\000', 157).intern()).append(source).toString())
            .append(decodeString(1, '\000', 179).intern()).toString();
        // Counter bookkeeping; on an even value the null array is dereferenced.
        int next = decodeState + 105;
        // For example, decodeState 30 gives next 135 and decodeKey 135 % 128 = 7.
        decodeKey = next % 128;
        if (next % 2 == 0) {
            int size = ((Object[]) null).length;
        }
        return result;
    }

    // Decodes a string from decodeTable, starting at the given offset, XOR-ed with the key and mask.
    private static String decodeString(int length, char key, int offset) {
        // A zero length returns an empty string without reading the table.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int first = decodeKey + 39;
            decodeState = first % 128;
            if (first % 2 != 0);
            // At i=0 the mask term is 0, so the first character is decodeTable[offset] ^ key.
            chars[i] = (char)((int)decodeTable[offset + i] ^ (int)(i * decodeMask) ^ key);
            // This overwrites the value set above, so after the loop decodeState is (decodeKey +
            // 99) % 128, and decodeKey stays unchanged.
            int second = decodeKey + 99;
            decodeState = second % 128;
            if (second % 2 != 0);
        }
        return new String(chars);
    }
}
