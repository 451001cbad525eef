package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

class DispatchRunnable implements Runnable {
    private static char[] keyChars;
    private static long keyMask;
    private static int stepIndex = 0;
    private static int stepModulus = 1;
    private static final byte[] encodedBytes;
    private static int keyStride;
    final MdesTokenService owner;
    final boolean enabled;

    static {
        initKeys();
        encodedBytes = new byte[]{59, 108, -78, 92, 11, -19, 23, 53, -60, 13, -11, 9, 59, -34, -33, 9, -4, 13, -2, 10, 34, -49, 23, 0, -9, -2, 13, -4, 3};
        keyStride = 9;
        int i = stepIndex + 89;
        stepModulus = i % 128;
        switch (i % 2 == 0 ? 16 : 29) {
            case 29:
                break;
            default:
                ((DispatchRunnable) null).hashCode();
                break;
        }
    }

    DispatchRunnable(MdesTokenService mdesTokenService, boolean z) {
        owner = mdesTokenService;
        enabled = z;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            int i = stepIndex + 9;
            stepModulus = i % 128;
            if (i % 2 == 0) {
                owner.tokenManager.mode.setEnabled(enabled);
                if (!enabled) {
                    return;
                }
            } else {
                owner.tokenManager.mode.setEnabled(enabled);
                if (!enabled) {
                    return;
                }
            }
            try {
                if (false) {
                    throw (MdesTokenService.DecryptionException) null;
                }
                owner.tokenManager.mode.start();
                return;
            } catch (MdesTokenService.DecryptionException e) {
                try {
                    MdesTokenService.DecryptionException.class.getMethod(decodeString('\u0000', 0, 15).intern(), new Class[0]).invoke(e, new Object[0]);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                int i2 = stepModulus + 109;
                stepIndex = i2 % 128;
                try {
                    Object[] args = {""};
                    byte seed = encodedBytes[23];
                    throw (Throwable) Class.forName(buildString(seed, seed, seed)).getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String decodeString(char c, int offset, int length) {
        int i1 = stepIndex + 15;
        stepModulus = i1 % 128;
        char[] charArray = new char[length];
        int index = 0;
        for (; (index < length ? 'Z' : '%') == 'Z'; index++) {
            charArray[index] = (char) (keyChars[offset + index] ^ (index * keyMask) ^ c);
        }
        String str = new String(charArray);
        int i4 = stepIndex + 107;
        stepModulus = i4 % 128;
        if (i4 % 2 != 0) {
        }
        return str;
    }

    static void initKeys() {
        keyChars = new char[]{'p', '\uc0e5', '\u8147', '\u41ab', '\u0228', '\uc2a0', '\u83fe', '\u4440', '\u04db', '\uc524',
                '\u85b2', '\u460f', '\u0775', '\uc7c8', '\u8827'};
        keyMask = -2393346054046236521L;
    }

    private static String buildString(int lengthSeed, int offsetSeed, byte valueSeed) {
        byte[] source = encodedBytes;
        int last = (26 - (lengthSeed * 3)) - 1;
        int value = ((valueSeed * 2) + 106) - 0;
        int pos = ((offsetSeed * 4) + 4) - 0;
        if ((source == null ? 'S' : (char) 17) == 'S') {
            stepModulus = (stepIndex + 5) % 128;
            stepIndex = (stepModulus + 69) % 128;
            value = value - last + 2;
            pos++;
        }
        byte[] result = new byte[last + 1];
        int index = 0;
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            value = value - source[pos] + 2;
            pos++;
            index++;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
