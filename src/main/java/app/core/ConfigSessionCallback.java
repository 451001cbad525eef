package app.core;

/**
 * Adapts an ApiClient4 result into two outcomes: an error goes to DeviceReporter and data goes to
 * the held StoreListener. The static counter and seed are shared by every instance and change on
 * each call.
 */
class ConfigSessionCallback implements ApiClient4.ResultCallback {
    private static int counter = 0;
    private static int seed = 1;
    private static char[] table = {'<', 'm', 'h', 't', 'v', 'j', 'c', '5', 'l', 'g', 'Q', ']', 'm', 'X', 'd', 'u', 'k',
            'm', 's', '\u3ae0', '\u84c9', '\u8f8b', '\u6fdf', '\u2ac7', '\u0113', '\u010f', '\u010a', '\u010b',
            '\u3c17'};
    final StoreListener callback;
    final ConfigState owner;

    ConfigSessionCallback(ConfigState configState, StoreListener storeListener) {
        try {
            this.owner = configState;
            this.callback = storeListener;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onError(String str) {
        try {
            DeviceReporter reporter;
            String intern;
            String intern2;
            int i = 2 % 2;
            int i2 = (seed + 12) - 1;
            counter = i2 % 128;
            if ((i2 % 2 != 0 ? 'M' : 'B') != 'M') {
                reporter = DeviceReporter.getInstance();
                intern = decode(true, new byte[]{(byte) 1, (byte) 0, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0}, new int[]{0, 7, 0, 0}).intern();
            } else {
                reporter = DeviceReporter.getInstance();
                intern = decode(true, new byte[]{(byte) 1, (byte) 0, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0}, new int[]{0, 7, 0, 0}).intern();
            }
            int i4 = seed;
            int i5 = ((i4 | 115) << 1) - (i4 ^ 115);
            counter = i5 % 128;
            intern2 = decode(true, new byte[]{(byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0}, new int[]{7, 12, 0, 0}).intern();
            String name = this.owner.name;
            if (i5 % 2 != 0) {
                ((ConfigSessionCallback) null).hashCode();
            }
            // Both ReportCallback methods are empty, so the outcome of the report never reaches
            // this class or its owner.
            reporter.onError(str, intern, intern2, ConfigState.BundleLoader.addLabeledEntry(name, str), new DeviceReporter.ReportCallback() {
                public final void success() {
                }

                public final void error() {
                }
            });
            int i3 = (seed + 36) - 1;
            counter = i3 % 128;
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void onData(Event event) {
        try {
            int i = 2 % 2;
            int i2 = (counter ^ 83) + ((counter & 83) << 1);
            int i3 = i2 % 128;
            seed = i3;
            int i4 = i2 % 2;
            StoreListener storeListener = this.callback;
            String str = event.value;
            String intern = decode(false, new byte[]{(byte) 1, (byte) 0, (byte) 1, (byte) 0, (byte) 0, (byte) 1, (byte) 0, (byte) 0, (byte) 1, (byte) 0}, new int[]{19, 10, 162, 3}).intern();
            int i5 = i3 + 77;
            counter = i5 % 128;
            int i6 = i5 % 2;
            storeListener.notifyChange(str, intern, event.value);
            if (i5 % 2 != 0) {
                int i7 = 86 / 0;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * iArr holds {table offset, length, amount subtracted from each char, rotation}. Offset plus
     * length must not exceed table.length, or arraycopy throws.
     */
    private static String decode(boolean z, byte[] bArr, int[] iArr) {
        try {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = i2;
            int i4 = iArr[2];
            int i5 = iArr[3];
            int i6 = 2 % 2;
            char[] cArr = new char[i2];
            System.arraycopy(table, i, cArr, 0, i3);
            if (bArr != null) {
                int i7 = (counter + 1) % 128;
                seed = i7;
                int i8 = i7 % 2;
                char[] cArr2 = new char[i3];
                char previous = 0;
                // Each output char depends on the previous output char, so the steps must run
                // strictly left to right.
                for (int i9 = 0; i9 < i3; i9++) {
                    int i10 = seed + 47;
                    counter = i10 % 128;
                    if (bArr[i9] == 1) {
                        // Each output is twice the table char, plus its bArr bit, minus the
                        // previous output. For example, a char of 5 with bit 1 after an output of
                        // 0 gives 11.
                        cArr2[i9] = (char) (((cArr[i9] << 1) + 1) - previous);
                        int i17 = counter + 15;
                        seed = i17 % 128;
                    } else {
                        cArr2[i9] = (char) ((cArr[i9] << 1) - previous);
                        int i17 = seed + 81;
                        counter = i17 % 128;
                    }
                    previous = cArr2[i9];
                }
                cArr = cArr2;
            }
            // In this branch the chars rotate left by i5, which must not exceed the length. With
            // length 10 and i5 = 3, chars 0..2 move to 7..9 and chars 3..9 move to 0..6.
            if (i5 > 0) {
                int i11 = seed + 39;
                counter = i11 % 128;
                boolean z3 = i11 % 2 != 0;
                char[] cArr3 = new char[i3];
                if (z3) {
                    System.arraycopy(cArr, 1, cArr3, 1, i3);
                    System.arraycopy(cArr3, 0, cArr, i3 % i5, i5);
                    System.arraycopy(cArr3, i5, cArr, 0, i3 << i5);
                } else {
                    System.arraycopy(cArr, 0, cArr3, 0, i3);
                    System.arraycopy(cArr3, 0, cArr, i3 - i5, i5);
                    System.arraycopy(cArr3, i5, cArr, 0, i3 - i5);
                }
            }
            // When z is true, the chars are reversed after the rotation. The order matters because
            // rotating and reversing do not commute.
            if ((z ? '^' : 'B') == '^') {
                char[] cArr4 = new char[i3];
                int i12 = 0;
                for (int i13 = 2 % 2; i12 < i3; i13 = 2 % 2) {
                    cArr4[i12] = cArr[(i3 - i12) - 1];
                    int i14 = counter + 115;
                    seed = i14 % 128;
                    int i15 = i14 % 2;
                    i12++;
                }
                cArr = cArr4;
            }
            // Every char is lowered by iArr[2]. A result below zero wraps, because char arithmetic
            // is unsigned.
            if (i4 > 0) {
                int i16 = 0;
                while (i16 < i3) {
                    cArr[i16] = (char) (cArr[i16] - iArr[2]);
                    i16++;
                }
            }
            return new String(cArr);
        } catch (Throwable th) {
            throw th;
        }
    }
}
