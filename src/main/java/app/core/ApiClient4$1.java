/*
 * Relays an ApiClient4 result to a DataCallback. onFailure forwards the event through accept.
 * onSuccess forwards the event unchanged unless its code is SUCCESS and it has a payload; in that
 * case it reads two strings from the payload through ConfigReader, using keys built by
 * decryptString, and passes them to onNotify when both are non-empty, or marks the event FAILURE
 * and forwards it. The static counters lastStep and nextStep are updated along every path, and
 * their parity picks between pairs of branches.
 */
package app.core;

import com.google.gson.JsonObject;
import com.blankj.utilcode.util.StringUtils;

class ApiClient4$1 implements ApiClient4.ResultListener {

    /**
     * Receives the outcome: accept for forwarded events, onNotify for the pair of extracted
     * values.
     */
    final ApiClient4.DataCallback callback;

    final ApiClient4 client;

    ApiClient4$1(ApiClient4 apiClient4, ApiClient4.DataCallback dataCallback) {
        this.client = apiClient4;
        this.callback = dataCallback;
    }
    /**
     * These fields are static, so every instance and decryptString share the two counters; each
     * update takes a non-negative sum modulo 128, which keeps both in the range 0 to 127.
     */
    private static int lastStep = 0;
    private static int nextStep = 1;
    private static char[] charTable = {};
    /**
     * These flags pick which of decryptString's three array arguments is decoded; shift is
     * subtracted from each character that is looked up.
     */
    private static boolean charDecodeEnabled = true;
    private static boolean indexDecodeEnabled = true;
    private static int shift = 214;

    @Override
    public void onFailure(Event event) {
        int i = 2 % 2;
        int i2 = nextStep + 79;
        lastStep = i2 % 128;
        // Example: with nextStep at 1, i2 is 80, lastStep becomes 80, and the even value selects
        // case 92.
        switch (i2 % 2 != 0 ? 74 : 92) {
            case 92:
                callback.accept(event);
                break;
            default:
                callback.accept(event);
                int length = ((Object[]) null).length;
                break;
        }
    }

    // Reads two values from the payload of a successful event and passes them on;
    // otherwise the event is forwarded, marked as failed when a value is missing.
    @Override
    public void onSuccess(Event event) {
        int i = 2 % 2;
        // (a ^ b) + ((a & b) << 1) equals a + b, so this is nextStep + 0x69; from 1 it gives 106.
        int i1 = (nextStep ^ 0x69) + ((nextStep & 0x69) << 1);
        lastStep = i1 % 128;
        notUsable: {
            if (i1 % 2 != 0) {
                Event.ApiErrorCode code = event.code;
                int zero = 87 / 0;
                // A code other than SUCCESS leaves the labelled block, and the event is forwarded
                // unchanged.
                if (code != Event.ApiErrorCode.SUCCESS) {
                    break notUsable;
                }
            } else if (event.code != Event.ApiErrorCode.SUCCESS) {
                break notUsable;
            }
            int i5 = nextStep + 85;
            lastStep = i5 % 128;
            if (i5 % 2 != 0) {
                JsonObject checked = event.payload;
                int length = ((Object[]) null).length;
                if (checked == null) {
                    break notUsable;
                }
            } else if (event.payload == null) {
                break notUsable;
            }
            JsonObject payload = event.payload;
            String decryptString = decryptString(127, new byte[]{}, null, null);
            // ((a | b) << 1) - (a ^ b) is another form of a + b, here nextStep + 0x61.
            int i8 = ((nextStep | 0x61) << 1) - (nextStep ^ 0x61);
            lastStep = i8 % 128;
            String string;
            JsonObject payload2;
            int keyIndex;
            // The first key always uses offset 127; only the offset for the second key depends on
            // parity, either 43 or 127.
            if (i8 % 2 != 0) {
                string = ConfigReader.getString(payload, decryptString.intern());
                payload2 = event.payload;
                keyIndex = 43;
            } else {
                string = ConfigReader.getString(payload, decryptString.intern());
                payload2 = event.payload;
                keyIndex = 127;
            }
            String string2 = ConfigReader.getString(payload2, decryptString(keyIndex, new byte[]{}, null, null).intern());
            int i11 = ((nextStep | 0x5f) << 1) - (nextStep ^ 0x5f);
            lastStep = i11 % 128;
            boolean hasFirst;
            if (i11 % 2 == 0) {
                hasFirst = !StringUtils.isEmpty(string);
            } else {
                boolean empty = StringUtils.isEmpty(string);
                int zero = 93 / 0;
                hasFirst = !empty;
            }
            // StringUtils.isEmpty treats null and "" alike, so a key that is absent from the
            // payload also fails this check.
            if (hasFirst && !StringUtils.isEmpty(string2)) {
                int i13 = nextStep + 34 - 1;
                lastStep = i13 % 128;
                this.callback.onNotify(string, string2);
            } else {
                // The event's code is overwritten so the callback sees a failure even though the
                // request reported SUCCESS.
                event.code = Event.ApiErrorCode.FAILURE;
                this.callback.accept(event);
            }
            // (a & b) + (a | b) also equals a + b.
            int i13 = (lastStep & 0x71) + (lastStep | 0x71);
            nextStep = i13 % 128;
            int i14 = 2 % 2;
            return;
        }
        // Reached only by a break out of notUsable, that is for a non-SUCCESS code or a null
        // payload.
        this.callback.accept(event);
        int i5 = (lastStep ^ 0x65) + ((lastStep & 0x65) << 1);
        nextStep = i5 % 128;
    }

    // Decodes a string from the character table using the given offset and index array.
    private static String decryptString(int i, byte[] bArr, char[] cArr, int[] iArr) {
        int i1 = 2 % 2;
        int i2 = lastStep + 7;
        nextStep = i2 % 128;
        char[] cArr2 = charTable;
        int i3 = shift;
        // The modes are tried in a fixed order: byte indices first, then char indices, and int
        // indices only when both flags are false.
        if (indexDecodeEnabled) {
            int length = bArr.length;
            char[] cArr3 = new char[length];
            int i4 = 0;
            while (i4 < length) {
                // The array is read from last to first, and i is added to each index. Example: for
                // {2, 5} with i = 10, the result is charTable[15] - 214 followed by charTable[12]
                // - 214.
                cArr3[i4] = (char) (cArr2[bArr[(length - 1) - i4] + i] - i3);
                i4++;
            }
            return new String(cArr3);
        }
        if (charDecodeEnabled) {
            int i5 = lastStep + 65;
            nextStep = i5 % 128;
            int length2 = cArr.length;
            char[] cArr4 = new char[length2];
            int i8 = 0;
            while (i8 < length2) {
                int i9 = lastStep + 27;
                nextStep = i9 % 128;
                // In this mode and the int mode, i is subtracted from each index instead of added.
                cArr4[i8] = (char) (cArr2[cArr[(length2 - 1) - i8] - i] - i3);
                i8++;
                int i10 = 2 % 2;
            }
            String result = new String(cArr4);
            int i10 = nextStep + 105;
            lastStep = i10 % 128;
            return result;
        }
        int length3 = iArr.length;
        char[] cArr5 = new char[length3];
        int i4 = 0;
        while (i4 < length3) {
            cArr5[i4] = (char) (cArr2[iArr[(length3 - 1) - i4] - i] - i3);
            i4++;
            int i5 = lastStep + 45;
            nextStep = i5 % 128;
        }
        return new String(cArr5);
    }
}
