/*
 * Starts a key request, then polls a shared status tag on the main thread until it reports success
 * or pending, and then checks that licence state agrees with the session manager's readiness
 * before notifying the listener. verify picks its route by whether Logger4.getInstance() is
 * non-null; when it is null, verify first starts the BaseSession service, and with no context it
 * reports NO_CONTEXT. Both key-request outcomes lead into beginPolling. reportStatus stores the
 * session and queue in static fields, which getSnapshot later reads. The caller learns every
 * outcome through StateListener.onChange or onReset.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import tw.com.galvonex.guardians.KeyGenerateException;

public class KeyVerifier {

    /**
     * Static, so it is shared by every instance; reportStatus overwrites it and getSnapshot wraps
     * it.
     */
    protected static WalletClient session;
    /**
     * Counts poll retries and is reset to zero at the start of each beginPolling.
     */
    private int attempts;
    protected static SerialTaskQueue settings;

    public void verify(final Context context, final StateListener listener) {
        if (Logger4.getInstance() != null) {
            if (Logger4.getInstance() != null) {
                new KeyGuard(context).requestKey(new KeyGenerateCallback() {
                    @Override
                    public void onSuccess() {
                        beginPolling(context, listener);
                    }

                    @Override
                    public void onError(KeyGenerateException e) {
                        // The exception is not passed on, so the polled tag alone decides the
                        // outcome.
                        beginPolling(context, listener);
                    }
                });
            } else {
                // The instance went away between the two checks; try again shortly.
                Handler handler = new Handler(context.getMainLooper());
                // Re-enters verify from the top after 100 ms on the main looper, so every check
                // runs again.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        verify(context, listener);
                    }
                };

                handler.postDelayed(runnable, 100);
            }
        } else if (context != null) {
            Intent service = new Intent(context,BaseSession.class);
            // If startService throws, the listener gets INTERNAL_ERROR and no key request is made.
            try {
                context.startService(service);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onChange(new TagBuilder(ErrorCode.INTERNAL_ERROR,""));
                return;
            }
            new KeyGuard(context).requestKey(new KeyGenerateCallback() {
                @Override
                public void onSuccess() {
                    beginPolling(context, listener);
                }

                @Override
                public void onError(KeyGenerateException e) {
                    beginPolling(context,listener);
                }
            });
        } else {
            // Without a context no Handler or service can be created, so this is reported at once.
            listener.onChange(new TagBuilder(ErrorCode.NO_CONTEXT,""));
        }
    }
    private void beginPolling(Context context, final StateListener listener){Logger4.d.log(decode(new char[]{}).intern(),
            decode(new char[]{}).intern());
        attempts = 0;
        // Bound to the main looper, so every run, its retries and its listener calls happen on the
        // main thread.
        final Handler handler = new Handler(context.getMainLooper());
        final Runnable runnable = new Runnable() {
            private static short[] shortTable;
            private static int tableOffset = -1119750295;
            private static byte[] byteTable = {};
            private static int lengthBase = 56;
            private static int charBase = 857485184;

            @Override
            public void run() {
                TagBuilder tag = Logger4.getTag();
                // Both SUCCESS and PENDING end polling; any other code schedules another try.
                if (tag.getContext() == ErrorCode.SUCCESS || tag.getContext() == ErrorCode.PENDING) {
                    Logger4.d.log(unpack((byte) 0, -857485117, (short) 50, 1119750295, -43).intern(),
                            unpack((byte) 0, -857485111, (short) -67, 1119750321, -41).intern());
                    reportStatus(listener);
                } else {
                    // Runs with attempts from 0 to 100 each reschedule, which gives 101 waits of
                    // 100 ms, so the run with attempts at 101 reports a timeout after about 10.1
                    // seconds.
                    if (100 < attempts) {
                        Logger4.d.log(unpack((byte) 0, -857485117, (short) 50, 1119750295, -43).intern(),
                                unpack((byte) 0, -857485111, (short) -65, 1119750307, -41).intern());
                        listener.onChange(new TagBuilder(ErrorCode.ERROR_TIMEOUT,""));
                    } else {
                        attempts++;
                        // Reposts this same runnable, so the shared attempts counter carries
                        // across retries.
                        handler.postDelayed(this,100);
                    }
                }
            }

            // Decodes an obfuscated string from the lookup tables.
            private static String unpack(byte mask, int charOffset, short delta, int index, int lengthDelta) {
                StringBuilder builder = new StringBuilder();
                // A computed length of -1 means the real length is read from a table entry at
                // tableOffset + index.
                int length = lengthBase + lengthDelta;
                boolean lengthFromTable = length == -1;
                if (lengthFromTable) {
                    if (byteTable != null) {
                        length = (byte) (byteTable[tableOffset + index] + lengthBase);
                    } else {
                        length = (short) (shortTable[tableOffset + index] + lengthBase);
                    }
                }
                if (length > 0) {
                    int position = index + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
                    // The first char comes from charBase plus charOffset. Each later char adds the
                    // next table entry, read backwards from position, shifted by delta and xored
                    // with mask, to the previous char.
                    char c = (char) (charBase + charOffset);
                    builder.append(c);
                    for (int n = 1; n < length; n++) {
                        if (byteTable != null) {
                            c = (char) (((byte) (byteTable[position--] + delta) ^ mask) + c);
                        } else {
                            c = (char) (((short) (shortTable[position--] + delta) ^ mask) + c);
                        }
                        builder.append(c);
                    }
                }
                return builder.toString();
            }
        };handler.post(runnable);}private synchronized void reportStatus(StateListener listener){session = Logger4.getSession();
        settings = Logger4.getQueue();
        Logger4.d.log(decode(new char[]{}).intern(),
                (new StringBuilder().append(decode(new char[]{}).intern()).append(session != null).append(decode(new char[]{}).intern()).append(settings == null).toString()));
        // Both must be non-null to run the licence check; otherwise the current tag is forwarded
        // unchanged.
        if (session != null && settings != null) {
            boolean bli = Logger4.isLicensed();
            SessionManager.getInstance();

            // Passes when readiness and licence state agree.
            if (!(SessionManager.getInstance().isReady() && bli || !SessionManager.getInstance().isReady() && !bli)) {
                // A state where both isReady and isLicensed are false still passes and reaches
                // onReset. Ready but unlicensed fails here.
                listener.onChange(new TagBuilder(ErrorCode.NOT_LICENSED,""));
                return;
            }

            Logger4.d.log(decode(new char[]{}).intern(),
                    decode(new char[]{}).intern());
            // Success goes to the listener through onReset, not onChange.
            finishCallback(listener);
        } else {
            TagBuilder status = Logger4.getTag();

            Logger4.d.log(decode(new char[]{}).intern(),
                    (new StringBuilder().append(decode(new char[]{}).intern()).append(session != null).append(decode(new char[]{}).intern()).append(settings != null).append(decode(new char[]{}).intern()).append(status.render()).toString()));
            listener.onChange(status);
        }
    }

    private void finishCallback(StateListener listener) {
        listener.onReset();
    }

    public WalletRequestSender getSnapshot() {
        // Wraps the static session as it stands when called, so the result depends on the latest
        // reportStatus.
        return new WalletRequestSender(session);
    }

    private static long k = 269945825597737992L;

        // Decodes an obfuscated string; the first four chars only seed the key.
        private static String decode(char[] chars) {
            char[] cArr = StringCipher.decode(k, chars);
            int i2 = 4;
            while (i2 < cArr.length) {
                // Each char from index 4 on is xored with one of the first four chars, picked by
                // index mod 4, and with (index − 4) × k. The cast to char keeps only the low 16
                // bits of that long product.
                cArr[i2] = (char) (int) (cArr[i2] ^ cArr[i2 % 4] ^ (i2 - 4) * k);
                i2++;
            }
            String s2 = new String(cArr, 4, cArr.length - 4);
            return s2;
        }
        
}
