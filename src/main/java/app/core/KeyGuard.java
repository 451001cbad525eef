/*
 * Wraps a key store built from an Android context and offers asynchronous key generation with a
 * callback, a background store of one lookup code and its data, a synchronous lookup that returns
 * a copy, and string storage in the default shared preferences. Every store call first checks that
 * the store exists, and every preference call checks the context. A missing store or context
 * therefore yields a no-op, an empty result or an immediate success. Debug lines are logged with
 * text built by the private decoder.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.ArrayMap;

/**
 * KeyGuard 為 SDK 的主類別，負責在非同步下產生核心加密資料，
 * 並在 {@link #requestKey(KeyGenerateCallback)} 透過 callback 回傳結果。
 */
public class KeyGuard {
    // 控制流程用的計數器
    static int seedCounter = 0;
    /**
     * 與 PreferenceManager 溝通的介面的宣告
     */
    Context context;
    /**
     * Created once in the constructor and may be null; each method that uses it tests it before
     * calling it.
     */
    private CardStore keyStore;
    // 解碼字串時扣除的位移量
    private static int charOffset = 31 << 1;
    static int roundCounter = 1;

    /**
     * 使用 {@link android.content.Context} 來初始化 KeyGuard
     *
     * @param context e.g. Activity.
     */
    public KeyGuard(Context context) {
        this.context = null;
        this.context = context;
        CardStore keyStore = CardStore.Factory.create(context);
        this.keyStore = keyStore;
    }

    /**
     * request to generate security key, when generated, calling back to callback
     * <br>
     *
     * @param cb callback
     */
    public void requestKey(KeyGenerateCallback cb) {
        int i0 = seedCounter + 41;
        roundCounter = i0 % 128;
        // With a store, the result goes through CallbackRelay, so the callback later runs on the
        // main thread. Without one, onSuccess is called right away on the caller's thread and no
        // key is requested.
        if (keyStore != null) {
            Platform.Logger.debug(decodeString(2, false, 12, new char[]{}, 163).intern(), decodeString(8, false, 15, new char[]{}, 137).intern());
            keyStore.requestKey(new CallbackRelay(this, cb));
            int i = roundCounter + 93;
            seedCounter = i % 128;
        } else {
            Platform.Logger.debug(decodeString(2, false, 12, new char[]{}, 163).intern(), decodeString(2, false, 4, new char[]{}, 131).intern());
            cb.onSuccess();
        }
    }

    /**
     * 在背景將查詢碼與對應資料存入 keyStore
     * <br>
     *
     * @param hashCode 查詢碼
     * @param count    要存入的資料
     */
    public void lookupAsync(final String hashCode, final StringBuffer count) {
        // Local AsyncTask that captures hashCode and count from the enclosing call; its static
        // fields are shared by every task instance.
        final class KeyLoadTask extends AsyncTask {
            private static int taskRound = 1;
            private static int taskSeed = 0;
            private static int[] keyTable = {};

            protected Long runLookup(Integer[]... params) {
                int i = taskSeed;
                int i2 = i + 75;
                taskRound = i2 % 128;
                CardStore keyStore = KeyGuard.this.keyStore;
                if (keyStore != null) {
                    try {
                        // A null code skips the store call entirely. Otherwise the map holds a
                        // single entry, code to buffer, which retrieveKeys receives.
                        if (hashCode != null) {
                            ArrayMap<String, StringBuffer> arrayMap = new ArrayMap<>();
                            arrayMap.put(hashCode, count);
                            KeyGuard.this.keyStore.retrieveKeys(arrayMap);
                            Platform.Logger.debug(decodeString(12, new int[]{}).intern(), decodeString(5, new int[]{}).intern());
                        }
                    } catch (Exception e) {
                        Platform.Logger.debug(decodeString(12, new int[]{}).intern(), decodeString(7, new int[]{}).intern());
                    }
                }
                int i3 = taskRound + 61;
                taskSeed = i3 % 128;
                return null;
            }

            @Override
            protected Object doInBackground(Object[] params) {
                int i = 2 % 2;
                int i2 = taskSeed + 47;
                taskRound = i2 % 128;
                // Casts the raw AsyncTask params to Integer[][]; execute passes an empty
                // Integer[][] as the params array, so the cast holds.
                Long runLookup = runLookup((Integer[][]) params);
                int i3 = taskRound + 1;
                taskSeed = i3 % 128;
                if (i3 % 2 == 0) {
                    return runLookup;
                }
                int i4 = 89 / 0;
                return runLookup;
            }

            private static String decodeString(int length, int[] xorKey) {
                char[] originalBuffer = new char[4];
                int i = 2 % 2;
                // The output holds two chars per int. Each pair of ints splits into four 16-bit
                // halves, high half first, which go through BlockCipher.transform with a copy of
                // keyTable and land at index 2 times i2. For the ints at 0 and 1, the chars fill
                // slots 0 to 3.
                char[] chars = new char[xorKey.length << 1];
                int[] keyBuffer = keyTable.clone();
                for (int i2 = 0; i2 < xorKey.length; i2 += 2) {
                    int i3 = taskRound + 1;
                    taskSeed = i3 % 128;
                    originalBuffer[0] = (char) (xorKey[i2] >> 16);
                    originalBuffer[1] = (char) xorKey[i2];
                    originalBuffer[2] = (char) (xorKey[i2 + 1] >> 16);
                    originalBuffer[3] = (char) xorKey[i2 + 1];
                    BlockCipher.transform(originalBuffer, keyBuffer, false);
                    chars[i2 << 1] = originalBuffer[0];
                    chars[(i2 << 1) + 1] = originalBuffer[1];
                    chars[(i2 << 1) + 2] = originalBuffer[2];
                    chars[(i2 << 1) + 3] = originalBuffer[3];
                }
                // Only the first length chars are kept, so length must not exceed twice the number
                // of ints.
                String result = new String(chars, 0, length);
                int i4 = taskRound + 11;
                taskSeed = i4 % 128;
                return result;
            }
        }
        // Returns as soon as the task is queued; the store write happens later on a background
        // thread, and the caller is not told when it ends.
        new KeyLoadTask().execute(new Integer[0][]);
        int i = seedCounter + 119;
        roundCounter = i % 128;
        boolean z = i % 2 == 0;
        if (z) {
            int i2 = 31 / 0;
        }
    }

    /**
     * 透過查詢碼來進行查表動作
     * <br>
     *
     * @param hashCode 查詢碼
     * @return 查到的資料，查無時為空
     */
    public StringBuffer fetchBuffer(String hashCode) {
        // Starts empty so the method never returns null. The store's buffer is appended into it,
        // so edits to the result leave the stored buffer unchanged.
        StringBuffer stringBuffer = new StringBuffer("");
        if (keyStore != null) {
            StringBuffer keyBuffer = keyStore.fetchKey(hashCode);
            if (keyBuffer != null) {
                int i = roundCounter + 9;
                seedCounter = i % 128;
                if ((i % 2 == 0)){
                    stringBuffer.append(keyBuffer);
                    int i2 = seedCounter + 111;
                    roundCounter = i2 % 128;
                    boolean z = i2 % 2 == 0;
                } else {
                    stringBuffer.append(keyBuffer);
                }
            }
            Platform.Logger.debug(decodeString(2, false, 12, new char[]{}, 163).intern(), decodeString(4, true, 6, new char[]{}, 127).intern());
        } else {
            int i3 = roundCounter + 29;
            seedCounter = i3 % 128;
            boolean z = i3 % 2 == 0;
        }
        return stringBuffer;
    }

    /**
     * 呼叫 SharedPreferenceManager 來儲存資料
     *
     * @param key   key name
     * @param value value
     */
    public void savePreference(String key, String value) {
        int i = roundCounter + 15;
        seedCounter = i % 128;
        // Both branches test the same thing: without a context, nothing is stored and nothing is
        // logged.
        if (!(i % 2 != 0)){
            Context context = this.context;
            if (context == null) {
                return;
            }
        } else {
            Context context2 = this.context;
            if (!(context2 != null)) {
                return;
            }
        }
        int i2 = roundCounter + 115;
        seedCounter = i2 % 128;
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.putString(key, value);
            // apply() writes the change asynchronously, so a failed disk write is not seen by the
            // catch below, which only handles exceptions thrown while getting or editing the
            // preferences.
            edit.apply();
            Platform.Logger.debug(decodeString(2, false, 12, new char[]{}, 163).intern(), decodeString(1, true, 4, new char[]{}, 133).intern());
        } catch (Exception unused) {
            Platform.Logger.debug(decodeString(2, false, 12, new char[]{}, 163).intern(), decodeString(2, true, 6, new char[]{}, 128).intern());
        }
    }

    /**
     * 呼叫 SharedPreferenceManager 來讀出資料
     *
     * @param key key name
     */
    public String loadPreference(String key) {
        // A missing context gives the same empty string as a missing key, so callers cannot tell
        // the two apart.
        if (context == null) {
            int i = roundCounter + 63;
            seedCounter = i % 128;
            int i2 = seedCounter + 63;
            roundCounter = i2 % 128;
            return "";
        }
        String string = PreferenceManager.getDefaultSharedPreferences(this.context).getString(key, "");
        String str = "" + string;
        Platform.Logger.debug(decodeString(2, false, 12, new char[]{}, 163).intern(), decodeString(3, true, 4, new char[]{}, 132).intern());
        return str;
    }

    private static String decodeString(int shift, boolean reverse, int length, char[] encoded, int base) {
        int i = 2 % 2;
        int i2 = seedCounter + 5;
        roundCounter = i2 % 128;
        // Each char is base plus the encoded char minus charOffset; for example, base 70 and
        // encoded 0 give 70 - 62 = 8. The encoded array must hold at least length chars.
        char[] cArr = new char[length];
        int i3 = 0;
        while (true) {
            if (!(i3 < length)){
                // Rotates left by shift, which must lie between 0 and length. With length 4 and
                // shift 1, [a,b,c,d] becomes [b,c,d,a], since the first shift chars move to the
                // end.
                if ((shift > 0)){
                    char[] cArr2 = new char[length];
                    System.arraycopy(cArr, 0, cArr2, 0, length);
                    System.arraycopy(cArr2, 0, cArr, length - shift, shift);
                    System.arraycopy(cArr2, shift, cArr, 0, length - shift);
                }
                // Reversal runs after the rotation, so [b,c,d,a] from the example above turns into
                // [a,d,c,b].
                if ((reverse)){
                    char[] cArr3 = new char[length];
                    for (int i5 = 0; i5 < length; i5++) {
                        int i6 = seedCounter + 91;
                        roundCounter = i6 % 128;
                        cArr3[i5] = cArr[(length - i5) - 1];
                    }
                    cArr = cArr3;
                }
                return new String(cArr);
            }
            cArr[i3] = (char) (base + encoded[i3]);
            cArr[i3] = (char) (cArr[i3] - charOffset);
            i3++;
        }
    }
}
