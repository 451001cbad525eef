package app.core;

public class StringTable2 {
    private static long seed;
    private static char[] data;
    public static final String[] labelsA;
    public static final String[] labelsB;
    public static final String[] labelsC;
    public static final String[] labelsD;
    private static int state;
    private static int index;

    static {
        try {
            state = 0;
            index = 1;
            initData();
            labelsA = new String[]{decode(2, '\u0000', 0).intern(), decode(2, '\u0000', 2).intern()};
            labelsB = new String[]{decode(2, '\u0000', 4).intern()};
            String[] single = new String[1];
            int i = index + 2 - 1;
            state = i % 128;
            if (i % 2 != 0) {
            }
            single[0] = decode(1, '\u0000', 6).intern();
            labelsC = single;
            String[] values = new String[28];
            values[0] = decode(4, '\u0000', 7).intern();
            values[1] = decode(4, '\ue192', 11).intern();
            values[2] = decode(4, '\u0000', 15).intern();
            int i2 = index + 97;
            state = i2 % 128;
            if (i2 % 2 != 0) {
            }
            values[3] = decode(4, '\u0f19', 19).intern();
            values[4] = decode(4, '\u0000', 23).intern();
            values[5] = decode(4, '\uf887', 27).intern();
            values[6] = decode(4, '\u0000', 31).intern();
            values[7] = decode(4, '\u5e7d', 35).intern();
            values[8] = decode(4, '\u0000', 39).intern();
            values[9] = decode(3, '\u0000', 43).intern();
            values[10] = decode(3, '\u0000', 46).intern();
            String decode3 = decode(3, '\u0000', 49);
            int i3 = state + 84 - 1;
            index = i3 % 128;
            if (i3 % 2 == 0) {
            }
            values[11] = decode3.intern();
            values[12] = decode(3, '\u0000', 52).intern();
            values[13] = decode(3, '\u0000', 55).intern();
            values[14] = decode(3, '\u09d4', 58).intern();
            String decode4 = decode(3, '\u3ab2', 61).intern();
            int i4 = (index & 19) + (index | 19);
            state = i4 % 128;
            if (i4 % 2 != 0) {
            }
            values[15] = decode4;
            values[16] = decode(2, 'G', 64).intern();
            values[17] = decode(2, '\u8a22', 66).intern();
            values[18] = decode(2, '\u5de5', 68).intern();
            values[19] = decode(2, '\ua0ae', 70).intern();
            int i5 = (index ^ 29) + ((index & 29) << 1);
            state = i5 % 128;
            if (i5 % 2 != 0) {
            }
            try {
                values[20] = decode(3, '\u1f99', 72).intern();
                values[21] = decode(3, '\u0000', 75).intern();
                values[22] = decode(4, '\u0000', 78).intern();
                values[23] = decode(2, '\u88cd', 82).intern();
            } catch (IllegalStateException | NullPointerException e) {
                throw e;
            } catch (NumberFormatException e2) {
                throw e2;
            } catch (UnsupportedOperationException e4) {
                throw e4;
            } catch (Exception e5) {
                throw e5;
            }
            int i6 = (index ^ 77) + ((index & 77) << 1);
            state = i6 % 128;
            if (i6 % 2 != 0) {
            }
            values[24] = decode(2, '\u0000', 84).intern();
            values[25] = decode(2, '\u0000', 86).intern();
            values[26] = decode(2, '\u0000', 88).intern();
            values[27] = decode(2, '\u8d8a', 90).intern();
            labelsD = values;
            int i7 = index + 1;
            state = i7 % 128;
            if (i7 % 2 != 0) {
            }
        } catch (Throwable e8) {
            throw rethrow(e8);
        }
    }

    private static String decode(int length, char key, int offset) {
        int i2 = 2 % 2;
        int i3 = state + 119;
        index = i3 % 128;
        char[] chars = i3 % 2 == 0 ? new char[length] : new char[length];
        int pos = 0;
        int i5 = index + 61;
        state = i5 % 128;
        switch (i5 % 2 != 0 ? (char) 0 : 1) {
            case (char) 1:
                int i6 = 2 % 2;
        }
        while (pos < length) {
            chars[pos] = (char) ((data[offset + pos] ^ (((long) pos) * seed)) ^ ((long) key));
            pos++;
        }
        return new String(chars);
    }

    static void initData() {
        seed = -6375263084673808461L;
        data = new char[0];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
