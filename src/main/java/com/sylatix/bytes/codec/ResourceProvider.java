package com.sylatix.bytes.codec;

import com.sylatix.bytes.ByteSequence;
import app.core.CharTransform;

public final class ResourceProvider extends BaseHolder<ByteSequence> {
    private static int key;
    // Counters stepped on every call; they only steer the opaque branches below.
    private static int indexA = 0;
    private static int indexB = 1;
    private static int lastIndex;
    private static int nextIndex;
    private static long mask;

    static {
        initKey();
        lastIndex = 0;
        nextIndex = 1;
        mask = 2230095207740541954L;
        int step = indexA + 35;
        indexB = step % 128;
        switch (step % 2 == 0 ? 0 : 39) {
            case 0:
                int length = ((Object[]) null).length;
                break;
            default:
                break;
        }
    }

    ResourceProvider(byte marker) {
        this();
    }

    private ResourceProvider() {}

    @Override
    public final ByteSequence createHandle() {
        int i = 2 % 2;
        int i1 = indexA + 95;
        indexB = i1 % 128;
        int i2 = lastIndex + 45;
        nextIndex = i2 % 128;
        int branch;
        if (i2 % 2 == 0) {
            int i3 = indexB + 25;
            indexA = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 2 % 2;
            }
            branch = 72;
            int i5 = indexB + 51;
            indexA = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 2 % 2;
            }
        } else {
            branch = 58;
        }
        ByteSequence byteSequence;
        switch (branch) {
            case 58:
                byteSequence = ByteSequence.fromHex(decode(buildString(2, false, 8, new char[]{}, 24090).intern()).intern());
                break;
            default:
                byteSequence = ByteSequence.fromHex(decode(buildString(2, false, 8, new char[]{}, 24090).intern()).intern());
                ((ResourceProvider) null).hashCode();
                int i4 = 2 % 2;
                break;
        }
        int i7 = lastIndex + 65;
        nextIndex = i7 % 128;
        int i8 = indexB + 71;
        indexA = i8 % 128;
        return byteSequence;
    }

    @Override
    public final void setHandle(ByteSequence byteSequence) {
        int i = 2 % 2;
        int i1 = indexA + 27;
        indexB = i1 % 128;
        int i2 = nextIndex + 47;
        lastIndex = i2 % 128;
        if (i2 % 2 != 0) {
            super.setHandle(byteSequence);
            super.setValue(byteSequence);
            ((ResourceProvider) null).hashCode();
        } else {
            int i4 = 2 % 2;
            super.setHandle(byteSequence);
            super.setValue(byteSequence);
        }
        int i5 = nextIndex + 81;
        lastIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = indexB + 93;
            indexA = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 5 % 2;
            } else {
                int i7 = 2 % 2;
            }
        }
    }

    // Unmasks the chars after the 4-char header, keyed by the header and the position.
    private static String decode(String str) {
        Object source = str;
        int i = 2 % 2;
        int i1 = indexA + 121;
        indexB = i1 % 128;
        if (i1 % 2 == 0) {
            int i3 = nextIndex % 1;
            lastIndex = i3 % 32519;
            int i5 = i3 % 4;
        } else {
            int i2 = nextIndex + 71;
            lastIndex = i2 % 128;
        }
        if (str != null) {
            int i3 = nextIndex + 31;
            lastIndex = i3 % 128;
            if (i3 % 2 != 0) {
                int i6 = indexB + 27;
                indexA = i6 % 128;
            } else {
                int i6 = indexA + 97;
                indexB = i6 % 128;
            }
            source = str.toCharArray();
        } else {
            int i3 = indexA + 115;
            indexB = i3 % 128;
        }
        char[] chars = CharTransform.apply(mask, (char[]) source);
        for (int pos = 4; pos < chars.length; pos++) {
            int i4 = indexA + 5;
            indexB = i4 % 128;
            int i5 = pos - 4;
            chars[pos] = (char) (chars[pos] ^ chars[pos % 4] ^ (mask * i5));
        }
        return new String(chars, 4, chars.length - 4);
    }

    // Shifts each char by the offset minus the key, then rotates and optionally reverses the result.
    private static String buildString(int shift, boolean reverse, int length, char[] source, int readInt) {
        int i = 2 % 2;
        int i1 = indexB + 47;
        indexA = i1 % 128;
        char[] chars = new char[length];
        int pos = 0;
        while (pos < length) {
            chars[pos] = (char) (readInt + source[pos]);
            chars[pos] -= key;
            pos++;
            int i2 = indexA + 49;
            indexB = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 2 / 3;
                continue;
            }
            int i3 = 2 % 2;
        }
        if (shift > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - shift, shift);
            System.arraycopy(copy, shift, chars, 0, length - shift);
        }
        if (reverse) {
            char[] reversed = new char[length];
            int index = 0;
            while (index < length) {
                reversed[index] = chars[length - index - 1];
                index++;
                int i4 = indexA + 75;
                indexB = i4 % 128;
                if (i4 % 2 == 0) {
                    continue;
                }
                int i5 = 2 % 2;
            }
            chars = reversed;
            int i6 = indexB + 45;
            indexA = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = 2 % 2;
            }
        }
        return new String(chars);
    }

    static void initKey() {
        key = 154;
    }
}
