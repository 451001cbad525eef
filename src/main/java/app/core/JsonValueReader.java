package app.core;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.Locale;

public abstract class JsonValueReader {
    // Rolling counters; their parity picks between branches, some of which throw.
    private static int cursor = 0;
    private static int checkpoint = 1;
    private static char[] charTable = {};
    private static char charKey = '\u0002';
    private StringHolder valueHolder;
    public abstract Object getValue();

    public JsonValueReader() {
        try {
            this.valueHolder = null;
        } catch (UnsupportedOperationException unused) {
            throw unused;
        }
    }

    public abstract void readValue(JsonReader jsonReader) throws IOException;

    public boolean isNull(JsonReader input) {
        try {
            int i = 2 % 2;
            int i2 = checkpoint + 22 - 1;
            cursor = i2 % 128;
            if (i2 % 2 == 0) {
                return matchesToken(input, JsonToken.NULL);
            }
            boolean matchesToken = matchesToken(input, JsonToken.NULL);
            int length = ((Object[]) null).length;
            return matchesToken;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public boolean isString(JsonReader input) {
        int i = 2 % 2;
        int i2 = (cursor ^ 69) + ((cursor & 69) << 1);
        checkpoint = i2 % 128;
        boolean matchesToken = matchesToken(input, JsonToken.STRING);
        if (i2 % 2 == 0) {
            int i3 = 3 / 0;
        }
        int i4 = cursor;
        checkpoint = ((i4 ^ 19) + ((i4 & 19) << 1)) % 128;
        return matchesToken;
    }

    public boolean isNumber(JsonReader input) {
        int i = 2 % 2;
        int i2 = checkpoint;
        cursor = (((i2 | 7) << 1) - (i2 ^ 7)) % 128;
        boolean matchesToken = matchesToken(input, JsonToken.NUMBER);
        int i3 = cursor;
        checkpoint = ((i3 & 125) + (i3 | 125)) % 128;
        return matchesToken;
    }

    public boolean isBoolean(JsonReader input) {
        int i = 2 % 2;
        int i2 = cursor + 111;
        checkpoint = i2 % 128;
        boolean matchesToken = matchesToken(input, JsonToken.BOOLEAN);
        int i3 = checkpoint + 12 - 1;
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return matchesToken;
    }

    private boolean matchesToken(JsonReader reader, JsonToken token) {
        try {
            int i = 2 % 2;
            int i2 = checkpoint + 126 - 1;
            cursor = i2 % 128;
            if (i2 % 2 != 0) {
                JsonToken peeked = reader.peek();
                int length = ((Object[]) null).length;
                if (peeked == token) {
                    return true;
                }
            } else if (reader.peek() == token) {
                return true;
            }
            int i3 = checkpoint;
            cursor = (((i3 | 37) << 1) - (i3 ^ 37)) % 128;
            return false;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public int readInt(JsonReader input) {
        try {
            int i = 2 % 2;
            int i2 = checkpoint;
            int i3 = (i2 & 3) + (i2 | 3);
            cursor = i3 % 128;
            boolean isNumber;
            if (i3 % 2 != 0) {
                isNumber = isNumber(input);
                ((JsonValueReader) null).superHashCode();
            } else {
                isNumber = isNumber(input);
            }
            if (isNumber) {
                int i4 = checkpoint + 101;
                cursor = i4 % 128;
                int nextInt = input.nextInt();
                if (i4 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return nextInt;
            }
            if (isString(input)) {
                int i5 = checkpoint;
                int i6 = ((i5 | 73) << 1) - (i5 ^ 73);
                cursor = i6 % 128;
                String nextString = input.nextString();
                boolean empty = TextUtils.isEmpty(nextString);
                if (i6 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                if (!empty) {
                    int i7 = checkpoint;
                    cursor = ((i7 ^ 77) + ((i7 & 77) << 1)) % 128;
                    try {
                        return Integer.parseInt(nextString);
                    } catch (NumberFormatException unused) {
                        return 0;
                    }
                }
                int i8 = checkpoint;
                int i9 = ((i8 | 85) << 1) - (i8 ^ 85);
                cursor = i9 % 128;
                if (i9 % 2 != 0) {
                    int i10 = 35 / 0;
                }
                return 0;
            }
            return 0;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public boolean readBoolean(JsonReader input) {
        try {
            int i = 2 % 2;
            int i2 = cursor + 92 - 1;
            checkpoint = i2 % 128;
            boolean isBoolean;
            if (i2 % 2 == 0) {
                isBoolean = isBoolean(input);
                ((JsonValueReader) null).superHashCode();
            } else {
                isBoolean = isBoolean(input);
            }
            if (isBoolean) {
                boolean nextBoolean = input.nextBoolean();
                int i3 = checkpoint + 55;
                cursor = i3 % 128;
                if (i3 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return nextBoolean;
            }
            if (isNumber(input)) {
                int i4 = checkpoint;
                cursor = ((i4 & 93) + (i4 | 93)) % 128;
                if (input.nextInt() > 0) {
                    int i5 = checkpoint;
                    int i6 = ((i5 | 57) << 1) - (i5 ^ 57);
                    cursor = i6 % 128;
                    return i6 % 2 == 0;
                }
                return false;
            }
            if (isString(input)) {
                int i7 = checkpoint;
                int i8 = ((i7 | 81) << 1) - (i7 ^ 81);
                cursor = i8 % 128;
                String value = input.nextString().toLowerCase(Locale.getDefault());
                int key;
                int size;
                if (i8 % 2 != 0) {
                    key = 116;
                    size = 3;
                } else {
                    key = 38;
                    size = 4;
                }
                char[] encoded = new char[]{};
                int i9 = cursor;
                int i10 = (i9 & 59) + (i9 | 59);
                checkpoint = i10 % 128;
                if (i10 % 2 == 0) {
                    boolean matches = value.equals(transformChars((byte) key, size, encoded).intern());
                    int length = ((Object[]) null).length;
                    if (!matches) {
                        return false;
                    }
                } else if (!value.equals(transformChars((byte) key, size, encoded).intern())) {
                    return false;
                }
                int i11 = checkpoint;
                cursor = ((i11 ^ 91) + ((i11 & 91) << 1)) % 128;
                return true;
            }
            return false;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public void setValue(String rawValue) {
        int i = 2 % 2;
        this.valueHolder = new StringHolder(rawValue);
        int i2 = checkpoint;
        int i3 = ((i2 | 11) << 1) - (i2 ^ 11);
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public StringHolder copyValue() {
        int i = 2 % 2;
        StringHolder copyHolder = new StringHolder(this.valueHolder);
        int i2 = cursor;
        int i3 = (i2 ^ 47) + ((i2 & 47) << 1);
        checkpoint = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return copyHolder;
    }

    public boolean hasValue() {
        int i = 2 % 2;
        boolean z;
        int i2 = cursor + 76 - 1;
        checkpoint = i2 % 128;
        if (this.valueHolder != null) {
            int i3 = checkpoint + 112 - 1;
            cursor = i3 % 128;
            z = i3 % 2 == 0;
            int i4 = cursor;
            checkpoint = ((i4 ^ 109) + ((i4 & 109) << 1)) % 128;
        } else {
            z = false;
            int i5 = checkpoint;
            cursor = (((i5 | 49) << 1) - (i5 ^ 49)) % 128;
        }
        int i6 = checkpoint;
        int i7 = (i6 & 101) + (i6 | 101);
        cursor = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 69 / 0;
        }
        return z;
    }

    // Decodes a digraph-substituted char array against the shared char table.
    private static String transformChars(byte key, int payloadSize, char[] ciphertext) {
        try {
            int i = 2 % 2;
            char[] target = charTable;
            char rowKey = charKey;
            char[] adjustedText = new char[payloadSize];
            if (payloadSize % 2 != 0) {
                int i2 = cursor + 117;
                checkpoint = i2 % 128;
                if (i2 % 2 == 0) {
                    payloadSize += 23;
                    adjustedText[payloadSize] = (char) (ciphertext[payloadSize] >>> key);
                } else {
                    payloadSize--;
                    adjustedText[payloadSize] = (char) (ciphertext[payloadSize] - key);
                }
            }
            if (payloadSize > 1) {
                int i2 = 0;
                while (i2 < payloadSize) {
                    char first = ciphertext[i2];
                    char second = ciphertext[i2 + 1];
                    if (first == second) {
                        int i3 = checkpoint + 97;
                        cursor = i3 % 128;
                        adjustedText[i2] = (char) (first - key);
                        adjustedText[i2 + 1] = (char) (second - key);
                    } else {
                        int rowA = CharCipher.rowOf(first, rowKey);
                        int colA = CharCipher.columnOf(first, rowKey);
                        int rowB = CharCipher.rowOf(second, rowKey);
                        int colB = CharCipher.columnOf(second, rowKey);
                        if (colA == colB) {
                            int i4 = checkpoint + 71;
                            cursor = i4 % 128;
                            int wrappedA = CharCipher.wrap(rowA, rowKey);
                            int wrappedB = CharCipher.wrap(rowB, rowKey);
                            int posA = CharCipher.indexOf(wrappedA, colA, rowKey);
                            int posB = CharCipher.indexOf(wrappedB, colB, rowKey);
                            adjustedText[i2] = target[posA];
                            adjustedText[i2 + 1] = target[posB];
                        } else if (rowA == rowB) {
                            int wrappedA2 = CharCipher.wrap(colA, rowKey);
                            int wrappedB2 = CharCipher.wrap(colB, rowKey);
                            int posA3 = CharCipher.indexOf(rowA, wrappedA2, rowKey);
                            int posB3 = CharCipher.indexOf(rowB, wrappedB2, rowKey);
                            adjustedText[i2] = target[posA3];
                            adjustedText[i2 + 1] = target[posB3];
                            int i5 = checkpoint + 29;
                            cursor = i5 % 128;
                        } else {
                            int posA5 = CharCipher.indexOf(rowA, colB, rowKey);
                            int posB5 = CharCipher.indexOf(rowB, colA, rowKey);
                            adjustedText[i2] = target[posA5];
                            adjustedText[i2 + 1] = target[posB5];
                            int i6 = cursor + 23;
                            checkpoint = i6 % 128;
                        }
                    }
                    i2 += 2;
                    int i7 = cursor + 103;
                    checkpoint = i7 % 128;
                }
            }
            return new String(adjustedText);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
