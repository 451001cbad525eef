/*
 * Wraps key storage work behind one shared manager that reads, removes and checks keys, with key
 * checking run off the calling thread. Callers first obtain the instance through getInstance,
 * which builds a PrefsStore from the context; fetchKey and retrieveKeys delegate to that store,
 * and removeKey turns its argument through CipherBridge into the entry name to delete. requestKey
 * starts a KeyTask that initializes CipherBridge, tests whether a secret loads, and reports the
 * result to a KeyGenerateCallback. The static state field is shared by the manager and the task:
 * reads mark it RUNNING, requestKey marks it GENERATING, and both paths return it to IDLE when
 * they finish.
 */
package app.core;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.ArrayMap;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.NoSuchAlgorithmException;

import tw.com.galvonex.guardians.KeyGenerateException;
import tw.com.galvonex.guardians.RetrieveKeyException;

/*
*   金鑰管理員
*
*   針對金鑰存取的異步運算進行封裝，包括：取得金鑰、移除金鑰以及產生金鑰。
*
*   注意：只處理金鑰存取，不處理 UI 介面的整合呈現。
*/

public final class KeyManager2 implements CardStore{
    /**
     * Tables and offsets read by decode; initTables fills them before any call can reach decode.
     */
    private static byte[] keyBytes;
    private static short[] keyShorts;
    private static int keySeed;
    private static int keyShift;
    private static int charOffset;
    /**
     * Per-instance store; a new one is built with each new instance, so any cached reads it holds
     * are not carried over.
     */
    private PrefsStore prefs;
    /**
     * Held weakly so the manager does not keep the context alive; getInstance builds a new
     * instance once this reference has been cleared.
     */
    private static WeakReference<Context> contextRef;
    private static KeyManager2 instance;
    /**
     * Shared with KeyTask, which writes it back to IDLE from its posted callback; isReady and
     * retrieveKeys both read it.
     */
    static KeyState state;
    /**
     * Together with opIndex, this is rewritten throughout the class, always as a sum reduced
     * modulo 128, so both values stay in 0 to 127.
     */
    static int opCounter = 0;
    static int opIndex = 1;

    static {
        // Runs first so the tables exist before the instance, state or any decode call is used.
        initTables();
        contextRef = new WeakReference<>(null);
        instance = null;
        state = KeyState.IDLE;
        int step = opIndex + 59;
        opCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 32 / 0;
        }
    }

    // Decodes an obfuscated string from the key tables.
    private static String decode(byte xorKey, int charBase, short addend, int tableIndex, int lengthOffset) {
        StringBuilder sb = new StringBuilder();
        int ik = keyShift + lengthOffset;
        boolean fromTable = ik == -1;
        if (fromTable) {
            if (keyBytes != null) {
                int step = opIndex + 9;
                opCounter = step % 128;
                if (step % 2 != 0) {
                    ik = (byte) (keyBytes[tableIndex - keySeed] - keyShift);
                } else {
                    ik = (byte) (keyBytes[keySeed + tableIndex] + keyShift);
                }
            } else {
                ik = (short) (keyShorts[keySeed + tableIndex] + keyShift);
            }
        }
        if (ik > 0) {
            int step = opIndex + 9;
            opCounter = step % 128;
            int ex;
            if (step % 2 != 0) {
                ex = (tableIndex % ik - 3) % keySeed;
            } else {
                ex = tableIndex + ik - 2 + keySeed;
            }
            int sp = ex + (fromTable ? 1 : 0);
            char ch = (char) (charOffset + charBase);
            sb.append(ch);
            for (int n = 1; n < ik; n++) {
                if (keyBytes == null) {
                    ch = (char) (((short) (keyShorts[sp--] + addend) ^ xorKey) + ch);
                } else {
                    ch = (char) (((byte) (keyBytes[sp--] + addend) ^ xorKey) + ch);
                }
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Overwrites the static context reference, so the newest instance also decides which context
     * requestKey hands to its task.
     */
    private KeyManager2(Context ctx) {
        contextRef = new WeakReference<>(ctx);
        this.prefs = new PrefsStore(ctx);
    }

    /**
     * keyBytes is set to a non-null array, so decode takes its byte-table branches rather than
     * keyShorts.
     */
    static void initTables() {
        keySeed = 248236954;
        keyBytes = new byte[0];
        keyShift = 0x61;
        charOffset = -1049409226;
    }

    /**
     * Returns the existing instance unless the stored context has been collected or none exists;
     * otherwise ctx is ignored, even when it differs from the one the instance was built with.
     */
    public static KeyManager2 getInstance(Context ctx) {
        int step = opIndex + 117;
        opCounter = step % 128;
        if (step % 2 != 0) {
        }
        boolean hasContext = contextRef.get() != null;
        if (hasContext) {
            int next = opCounter + 51;
            opIndex = next % 128;
            if (next % 2 == 0) {
            }
        }
        if (!hasContext || instance == null) {
            instance = new KeyManager2(ctx);
        }
        return instance;
    }

    @Override
    public final boolean isReady() {
        // True whenever a read or a key check is under way, since only those set a state other
        // than IDLE.
        return state != KeyState.IDLE ? true : false;
    }

    @Override
    public final StringBuffer fetchKey(String cmd) {
        state = KeyState.RUNNING;
        StringBuffer result = this.prefs.readKey(cmd);
        state = KeyState.IDLE;
        return result;
    }

    @Override
    public final KeyState getState() {
        KeyState currState;
        int step = opIndex + 23;
        opCounter = step % 128;
        switch (step % 2) {
            default: {
                currState = state;
                int trap = 87 / 0;
                break;
            }
            case 0:
                currState = state;
                break;
        }
        return currState;
    }

    @Override
    public final void removeKey(String cmd) {
        int step = opCounter + 69;
        opIndex = step % 128;
        if (step % 2 == 0){
        }
        PrefsStore prefsStore = this.prefs;
        contextRef.get();
        try {
            cmd = CipherBridge.decryptString(cmd);
            prefsStore.cache.edit().remove(cmd).apply();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        step = opIndex + 1;
        opCounter = step % 128;
        if (step % 2 != 0) {
        }
    }

    @Override
    public final void requestKey(KeyGenerateCallback cb) {
        state = KeyState.GENERATING;
        new KeyTask(contextRef.get(), cb).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        int step = opIndex + 125;
        opCounter = step % 128;
        if (step % 2 != 0){
            ((KeyManager2) null).hashCode();
        }
    }

    @Override
    public final boolean retrieveKeys(ArrayMap<String, StringBuffer> keys) throws RetrieveKeyException {
        int step = opCounter + 77;
        opIndex = step % 128;
        if (step % 2 != 0) {
            if (getState() != KeyState.GENERATING) {
            } else {
                RetrieveKeyException retrieveKeyException = new RetrieveKeyException(decode((byte) 0, 1049409301, (short) 0, -248236954, -98).intern());
                retrieveKeyException.printStackTrace();
                throw retrieveKeyException;
            }
        } else {
            if (getState() == KeyState.GENERATING) {
                RetrieveKeyException retrieveKeyException2 = new RetrieveKeyException(decode((byte) 0, 1049409301, (short) 0, -248236954, -98).intern());
                retrieveKeyException2.printStackTrace();
                throw retrieveKeyException2;
            }
        }
        step = opCounter + 29;
        opIndex = step % 128;
        try {
            state = KeyState.RUNNING;
            boolean prefsLoadKeys = this.prefs.loadKeys(keys);
            state = KeyState.IDLE;
            if (step % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
            return prefsLoadKeys;
        } catch (RetrieveKeyException retrieveKeyException3) {
            state = KeyState.IDLE;
            throw retrieveKeyException3;
        }
    }

    /**
     * Background job for requestKey; its Boolean result and its error field decide which callback
     * method is called.
     */
    static final class KeyTask extends AsyncTask {
        /**
         * Starts as FALSE and stays FALSE when loadSecret throws RetrieveKeyException, so that
         * failure is reported through error.
         */
        private Boolean result;
        /**
         * startTime is set in validate and endTime in onPostExecute; their difference is the
         * elapsed time that gets logged.
         */
        private long startTime;
        long endTime;
        WeakReference<Context> contextRef;
        Object callback;
        /**
         * Non-null whenever CipherBridge setup or secret loading failed; onPostExecute sends it to
         * onError.
         */
        KeyGenerateException error;
        private static char[] charTable;
        static int callCount = 0;
        static int stepIndex = 1;


        private KeyTask(Context ctx, Object cb) {
            this.result = Boolean.FALSE;
            this.contextRef = new WeakReference<>(ctx);
            this.callback = cb;
        }

        static {
            callCount = 0;
            stepIndex = 1;
            charTable = new char[0];
        }

        /**
         * params[0] is the start index in charTable and params[1] the length; params[3] is a
         * rotation count and params[2] is subtracted from every character. When flags is given,
         * each character is its source value doubled, plus one where the flag is 1, minus the
         * previous output character: sources 5 and 7 with flags 1 and 0 give 11, then 14 minus 11,
         * which is 3.
         */
        private static String decodeString(boolean reverse, byte[] flags, int[] params) {
            char[] chars;
            int length = params[1];
            char[] source = new char[length];
            System.arraycopy(charTable, params[0], source, 0, length);
            if (flags != null) {
                chars = new char[length];
                char previous = 0;
                for (int i = 0; i < length; i++) {
                    if (flags[i] == 1) {
                        int step = stepIndex + 73;
                        callCount = step % 128;
                        if (step % 2 != 0) {
                        }
                        chars[i] = (char) (((source[i] << 1) + 1) - previous);
                    } else {
                        chars[i] = (char) ((source[i] << 1) - previous);
                    }
                    previous = chars[i];
                    int step = callCount + 77;
                    stepIndex = step % 128;
                    if (step % 2 != 0) {
                    }
                }
            } else {
                chars = source;
            }
            // Rotates left by params[3]: with length 5 and params[3] of 2, ABCDE becomes CDEAB,
            // because the first two characters move to the end.
            if (params[3] > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, params[1] - params[3], params[3]);
                System.arraycopy(copy, params[3], chars, 0, params[1] - params[3]);
            }
            // Reverses the character order before the final subtraction.
            if (reverse) {
                int step = callCount + 19;
                stepIndex = step % 128;
                if (step % 2 != 0) {
                }
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    step = stepIndex + 19;
                    callCount = step % 128;
                    if (step % 2 != 0) {
                        reversed[i] = chars[length / i >>> 1];
                        i += 100;
                    } else {
                        reversed[i] = chars[(length - i) - 1];
                    }
                }
                chars = reversed;
            }
            if (params[2] > 0) {
                int step = stepIndex + 121;
                callCount = step % 128;
                if (step % 2 != 0) {
                }
                for (int i = 0; i < length; i++) {
                    chars[i] -= params[2];
                }
            }
            return new String(chars);
        }

        /**
         * Both branches do the same work: log, record the start time, initialize CipherBridge with
         * the task's context, and treat any non-null secret from loadSecret as success. Any
         * exception during setup stores the error and forces the result to FALSE.
         */
        private Boolean validate() {
            int step = callCount + 93;
            stepIndex = step % 128;
            if (step % 2 == 0) {
                Logger2.emit("", decodeString(false, new byte[0], new int[0]).intern());
                this.startTime = System.currentTimeMillis();
                try {
                    CipherBridge.initialize(this.contextRef.get());
                    try {
                        this.result = Boolean.valueOf(CipherBridge.loadSecret() != null);
                    } catch (RetrieveKeyException retrieveKeyException) {
                        retrieveKeyException.printStackTrace();
                        this.error = new KeyGenerateException(retrieveKeyException);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.error = new KeyGenerateException(e);
                    this.result = Boolean.FALSE;
                }
            } else {
                Logger2.emit("", decodeString(false, new byte[0], new int[0]).intern());
                this.startTime = System.currentTimeMillis();
                try {
                    CipherBridge.initialize(this.contextRef.get());
                    try {
                        this.result = Boolean.valueOf(CipherBridge.loadSecret() != null);
                    } catch (RetrieveKeyException retrieveKeyException) {
                        retrieveKeyException.printStackTrace();
                        this.error = new KeyGenerateException(retrieveKeyException);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.error = new KeyGenerateException(e);
                    this.result = Boolean.FALSE;
                }
            }
            step = callCount + 123;
            stepIndex = step % 128;
            return this.result;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            int step = stepIndex + 123;
            callCount = step % 128;
            Boolean result = validate();
            if (step % 2 != 0) {
                int trap = 37 / 0;
            }
            step = stepIndex + 113;
            callCount = step % 128;
            if (step % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            return result;
        }

        @Override
        protected final void onPostExecute(Object result) {
            final Boolean success = (Boolean) result;
            this.endTime = System.currentTimeMillis();
            new Handler().post(new Runnable() {
                @Override
                public final void run() {
                    if (success && KeyTask.this.error == null) {
                        KeyManager2.state = KeyState.IDLE;
                        ((KeyGenerateCallback) KeyTask.this.callback).onSuccess();
                    } else {
                        KeyManager2.state = KeyState.IDLE;
                        ((KeyGenerateCallback) KeyTask.this.callback).onError(KeyTask.this.error);
                    }
                    // Overwrites endTime after the callback, which is too late for the log line
                    // below, since that line has already run.
                    KeyTask.this.endTime = System.currentTimeMillis();
                }
            });
            // Logs the time from the start of validate to just before the callback is posted.
            Logger2.logFormatted("", decodeString(true, null, new int[0]).intern(), Long.valueOf(this.endTime - this.startTime));
            int step = callCount + 37;
            stepIndex = step % 128;
            if (step % 2 == 0) {
                int trap = 44 / 0;
            }
        }

        @Override
        protected final void onCancelled() {
            int step = callCount + 109;
            stepIndex = step % 128;
            if (step % 2 != 0) {
            }

            super.onCancelled();
            step = callCount + 7;
            stepIndex = step % 128;
            if (step % 2 != 0) {
            }
        }
    }
}
