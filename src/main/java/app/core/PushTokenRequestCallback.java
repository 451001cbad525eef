package app.core;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;

class PushTokenRequestCallback implements ApiClient4.ResultCallback {
    static int tokenCounter = 0;
    static int tokenSlot = 1;
    private static long decodeKey = -5893779509027196350L;
    private static char[] decodeTable = {};
    private final ForegroundController controller;
    private final String userId;

    PushTokenRequestCallback(ForegroundController foregroundController, String str) {
        this.controller = foregroundController;
        this.userId = str;
    }

    @Override
    public void onError(String str) {
        int r1 = tokenSlot;
        int r2 = ((r1 | 31) << 1) - (r1 ^ 31);
        tokenCounter = r2 % 128;
        PnObjectManager manager = PnObjectManager.getInstance();
        String token = manager.getPushToken();
        ScanResultCallback task = new ScanResultCallback(this, this.userId, str, token);
        int r12 = tokenCounter;
        int r22 = (r12 ^ 63) + ((r12 & 63) << 1);
        tokenSlot = r22 % 128;
        AppUtils2.execute(task);
        int r0 = tokenSlot;
        int r25 = (r0 ^ 77) + ((r0 & 77) << 1);
        tokenCounter = r25 % 128;
    }

    final void sendRequest(String str, String str2, String str3, String str4) {
        try {
            HttpClient client = new HttpClient.Builder().retryOnConnectionFailure(false).build();
            did(22, '\u0000', 32).intern();
            String url = did(51, '\u0000', 54).intern();
            StringBuilder builder = new StringBuilder();
            int i1 = tokenSlot;
            int i2 = (i1 ^ 105) + ((i1 & 105) << 1);
            tokenCounter = i2 % 128;
            StringBuilder append;
            if (i2 % 2 == 0) {
                append = builder.append(did(15, '\u0000', 105).intern());
            } else {
                append = builder.append(did(89, '\u0000', 16).intern());
            }
            CrashLogger.logError(append.append(url).toString());
            String value3;
            if (did(3, '\u5b59', 120).intern().equals(str)) {
                value3 = did(106, '\u0000', 123).intern();
            } else {
                value3 = str;
                int i4 = tokenCounter;
                int i5 = (i4 & 117) + (i4 | 117);
                tokenSlot = i5 % 128;
            }
            FormData.Builder form = new FormData.Builder().add(did(5, '\u0000', 229).intern(), did(4, '\u0000', 234).intern())
                    .add(did(4, '\u0000', 238).intern(), did(12, '\u0000', 242).intern())
                    .add(did(10, '\u0000', 254).intern(), value3);
            int i4 = tokenSlot + 59;
            tokenCounter = i4 % 128;
            FormData.Builder form2;
            int keyLength;
            if (i4 % 2 != 0) {
                form2 = form.add(did(9, '\u0000', 12261).intern(), did(0, '\u0000', 27797).intern());
                keyLength = 4;
            } else {
                form2 = form.add(did(9, '\u0000', 264).intern(), did(1, '\u0000', 273).intern());
                keyLength = 5;
            }
            int i7 = tokenSlot + 25;
            tokenCounter = i7 % 128;
            FormData body = form2.add(did(keyLength, '\u1684', 274).intern(), str2).add(did(6, '\u0000', 279).intern(), str3)
                    .add(did(13, '\u0000', 285).intern(), str4).build();
            Call call = client.newCall(new Request.Builder().url(url).post(body).build());
            ResponseListener listener = new ResponseListener(this, str, value3);
            int i9 = tokenCounter;
            int i10 = ((i9 | 3) << 1) - (i9 ^ 3);
            tokenSlot = i10 % 128;
            call.enqueue(listener);
        } catch (Exception e) {
            CrashLogger.logError(did(11, '\u0000', 298).intern() + e.getMessage());
            new Entry2(45).execute();
        }
        int i1 = tokenSlot + 98 - 1;
        tokenCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((PushTokenRequestCallback) null).hashCode();
        }
    }

    @Override
    public void onData(Event event) {
        int r2 = tokenSlot;
        int r3 = ((r2 | 17) << 1) - (r2 ^ 17);
        tokenCounter = r3 % 128;
        if (r3 % 2 != 0) {
            int crash = 92 / 0;
        }
        if (event != null) {
            StringBuilder builder = new StringBuilder();
            String prefix = did(32, '\u0000', 0);
            int r23 = tokenSlot;
            int r32 = (r23 ^ 45) + ((r23 & 45) << 1);
            tokenCounter = r32 % 128;
            String sb = builder.append(prefix.intern()).append(event.message).toString();
            int r0 = tokenCounter + 27;
            tokenSlot = r0 % 128;
            CrashLogger.logError(sb);
            if (r0 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            int r24 = tokenCounter;
            int r33 = ((r24 | 41) << 1) - (r24 ^ 41);
            tokenSlot = r33 % 128;
        }
        new Entry2(45).execute();
    }

    // Decodes an obfuscated string from the table.
    private static String did(int length, char key, int offset) {
        int i3 = tokenCounter + 87;
        tokenSlot = i3 % 128;
        char[] cs = new char[length];
        int i = 0;
        while (i < length) {
            int i6 = tokenSlot + 81;
            tokenCounter = i6 % 128;
            cs[i] = (char) (decodeTable[offset + i] ^ i * decodeKey ^ key);
            i++;
            int i7 = tokenCounter + 49;
            tokenSlot = i7 % 128;
        }
        return new String(cs);
    }
}
