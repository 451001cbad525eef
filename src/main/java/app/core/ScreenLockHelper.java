/*
 * Puts a screen-lock check in front of a pending request. showLock stores the request, runs the
 * one-time ActionRegistry setup if needed, and then picks one of three paths from a stored
 * preference flag and an in-memory unlock timestamp. setup registers three anonymous controls with
 * ActionRegistry; only the volume control changes lock state, opening the timeout window in start
 * and closing it in setVolume. The static fields registered, locked, lastUnlockTime and
 * lockTimeoutMillis are shared by every caller. Preference keys, log text and labels are built at
 * runtime by smCipherData, so the static initializer runs initCipherData before any other step.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.lang.ref.WeakReference;

import tw.com.galvonex.easyhami.R;

public class ScreenLockHelper {

    /**
     * launch passes this value to startActivityForResult, so the result of that lock screen comes
     * back to the activity tagged with 7001.
     */
    public static final int REQUEST_SCREEN_LOCK = 7001;
    /**
     * Set once initScreenLock has called ActionRegistry.initialize; showLock reads it to decide
     * whether to initialize lazily.
     */
    private static boolean registered = false;
    private static boolean showing = false;
    /**
     * True only between updateLockState(true) and either updateLockState(false) or the point where
     * isExpired sees the timeout has passed.
     */
    private static boolean locked = false;
    public static WeakReference<ResultListener4> activityRef;

    /**
     * prefKeyLock and prefKeyTitle are handed to ActionRegistry.initialize; all three keys are
     * filled in the static initializer.
     */
    public static String prefKeyLock;
    public static String prefKeyTitle;
    public static String prefKeyEnabled;
    /**
     * Zero means no unlock time is recorded, and isExpired then treats the lock as expired.
     */
    private static long lastUnlockTime = 0;
    /**
     * 8 * 60 * 60 * 1000 is 28,800,000 ms, or eight hours. The int product fits in int range
     * before it is widened to long.
     */
    private static long lockTimeoutMillis = 8 * 60 * 60 * 1000;
    /**
     * Holds the request from the latest showLock call; each call overwrites it.
     */
    static AsyncRequestTask pendingInfo;
    static int flipCounter = 0;
    static int flipState = 1;
    /**
     * Table and key read by smCipherData; both are set by initCipherData.
     */
    private static char[] cipherData;
    private static long cipherKey;
    private static String internalKey;

    static {
        // Must come first: every smCipherData call below reads cipherData and cipherKey, which are
        // unset until this runs.
        ScreenLockHelper.initCipherData();
        // Each call takes (length, XOR char, start offset) into the table. internalKey uses 8
        // chars at 400, prefKeyLock 16 at 408, prefKeyTitle 32 at 424 and prefKeyEnabled 32 at
        // 456, so the slices sit end to end from 400 to 487.
        ScreenLockHelper.internalKey = smCipherData(8, '\0', 400).intern();
        ScreenLockHelper.prefKeyLock = smCipherData(16, '\ucfa2', 408).intern();
        ScreenLockHelper.prefKeyTitle = smCipherData(32, '\0', 424).intern();
        ScreenLockHelper.prefKeyEnabled = smCipherData(32, '\u6527', 456).intern();
        ScreenLockHelper.registered = false;
        ScreenLockHelper.showing = false;
        ScreenLockHelper.locked = false;
        ScreenLockHelper.lastUnlockTime = 0;
        ScreenLockHelper.lockTimeoutMillis = 8 * 60 * 60 * 1000;
    }

    public static void initScreenLock(Context context) {
        // registered is static, so repeat calls from any context return here and
        // ActionRegistry.initialize runs once per process.
        if (registered) return;

        ActionRegistry.initialize(context, prefKeyLock, prefKeyTitle);
        registered = true;
    }

    /** Asks for the screen lock over the given screen. */
    public static void launch(Context context) {
        // startActivityForResult needs an Activity, so any other context, such as the application
        // context, is ignored with no error.
        if (context instanceof Activity) {
            launchVerify((Activity) context, REQUEST_SCREEN_LOCK);
        }
    }

    public static void launchVerify(Activity activity, int requestCode) {
        // Passing null for both texts makes startLockActivity fall back to the default resource
        // strings.
        startLockActivity(activity, null, null, requestCode);
    }

    public static void startLockActivity(Activity activity, String title, String text, int requestCode) {
        // TextUtils.isEmpty treats null and "" alike, so either one selects the resource string.
        if (TextUtils.isEmpty(title)) {
            title = activity.getResources().getString(R.string.str_screenlock_title);
        }
        if (TextUtils.isEmpty(text)) {
            text = activity.getResources().getString(R.string.str_screenlock_msg);
        }
        Intent intent = SessionManager2.createIntent(title, text);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Wraps the observer with the context and hands it to AppUtils2.requestValue; release passes a
     * null observer through here.
     */
    private static void registerListener(Context context, DoneListener observer) {
        AppUtils2.requestValue(new ContextStringCallback(context, observer));
    }


    /**
     * Forwards the action unchanged, with the observer wrapped in a BarcodeExceptionHandler along
     * with the context.
     */
    static void bindListener(Context context, DoneListener observer, String action) {
        ActionRegistry.execute(context, action, new BarcodeExceptionHandler(observer, context));
    }

    public static void release(Context context) {
        registerListener(context, null);
    }

    /**
     * Installs three anonymous controls on ActionRegistry for this context. Scroll and playback
     * events are only logged or reported, while volume events also set or clear the unlock window.
     */
    public static void setup(Context context) {

        ScrollControl gestureListener = new ScrollControl() {

            private static char cipherMask = (char)0;
            private static long cipherSeed = 5259286033090836291L;
            private static int cipherSalt = 0;

            // Decodes an obfuscated string from the given key and data arrays.
            private static String decodeScrollText(int i, char[] chars, char c, char[] chars1, char[] chars2) {
                // Works on copies so that the tweaks on the next two lines, and any change
                // CharMixer.mix makes, never reach the caller's arrays.
                char[] cs = chars2.clone();
                char[] cs1 = chars.clone();
                cs[0] = (char) (cs[0] ^ c);
                cs1[2] = (char) (cs1[2] + i);
                int length = chars1.length;
                char[] cs2 = new char[length];
                for (int index = 0; index < length; index++) {
                    CharMixer.mix(cs, cs1, index);
                    // Each output char uses key word (index + 3) % 4, so index 0 uses cs[3] and
                    // index 1 uses cs[0], then XORs in seed, salt and mask. The cast to char keeps
                    // only the low 16 bits of the long result.
                    cs2[index] = (char) (chars1[index] ^ cs[(index + 3) % 4] ^ cipherSeed ^ cipherSalt ^ cipherMask);
                }
                return new String(cs2);
            }

            @Override
            public void scrollTo(int value) {
                // Logs first, then reports a prefix + value + suffix message to ErrorReporter
                // along with a second string.
                AppUtils2.log(decodeScrollText(-190573095, new char[]{}, '\u80f8', new char[]{}, new char[]{}).intern());
                StringBuilder builder = new StringBuilder();
                builder.append(decodeScrollText(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern())
                        .append(value)
                        .append(decodeScrollText(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern());
                String s = builder.toString();
                ErrorReporter.report(s, decodeScrollText(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern());
            }

            @Override
            public void stop() {
                AppUtils2.log(decodeScrollText( 0,new char[]{},'\uf938', new char[]{}, new char[]{}).intern());
            }
        };

        ActionRegistry.setScrollControl(context, gestureListener);

        PlaybackControl mediaSessionListener = new PlaybackControl() {

            private static int[] blockKey = {};

            // Decodes an obfuscated string packed as pairs of ints.
            private static String decodePlaybackText(int i, int[] data) {
                // One working block of four chars, filled from two consecutive ints.
                char[] cs = new char[4];
                // Buffer of two chars per int; the return trims it to i chars, so i must not
                // exceed twice data.length.
                char[] cs1 = new char[(data.length << 1)];
                int[] key = blockKey.clone();
                int index = 0;
                while (index < data.length) {
                    // Each int packs two chars, high 16 bits first; for example, 0x00410042 yields
                    // 'A' then 'B'.
                    cs[0] = (char) (data[index] >> 16);
                    cs[1] = (char) data[index];
                    cs[2] = (char) (data[index + 1] >> 16);
                    cs[3] = (char) data[index + 1];
                    // cs is read back right after this call, so the transformed block is taken
                    // from cs itself.
                    BlockCipher.apply(cs, key, false);
                    cs1[(index << 1)] = cs[0];
                    cs1[(index << 1) + 1] = cs[1];
                    cs1[(index << 1) + 2] = cs[2];
                    cs1[(index << 1) + 3] = cs[3];
                    // Steps two ints per block, so data needs an even length or data[index + 1]
                    // throws ArrayIndexOutOfBoundsException.
                    index += 2;
                }
                return new String(cs1, 0, i);
            }

            @Override
            public void pause() {
                AppUtils2.log(decodePlaybackText(32, new int[]{}).intern());
            }

            @Override
            public void seek(int pos) {
                // Logs, then reports a message built around pos to ErrorReporter.
                AppUtils2.log(decodePlaybackText(31, new int[]{}).intern());
                StringBuilder l = new StringBuilder();
                l.append(decodePlaybackText(8, new int[]{}).intern()).append(pos).append(decodePlaybackText(24, new int[]{}).intern());
                String o = l.toString();
                ErrorReporter.report(o, decodePlaybackText(24, new int[]{}).intern());
            }
        };
        ActionRegistry.setPlaybackControl(context, mediaSessionListener);

        VolumeControl listener = new VolumeControl() {

            private static  long textKey = 6615460421691396789L;
            private static  char[] textData = {};

            // Decodes an obfuscated string from the embedded table.
            private static String decodeVolumeText(int i, char c, int i1) {
                char[] chars = new char[i];
                int index = 0;
                while (index < i) {
                    // Same scheme as smCipherData: table char XOR index * textKey XOR c, narrowed
                    // to char.
                    chars[index] = (char) (textData[i1 + index] ^ index * textKey ^ c);
                    ++index;
                }
                return new String(chars);
            }

            @Override
            public void start() {
                // Stamps lastUnlockTime and sets locked, which opens the window that isExpired and
                // showLock check.
                updateLockState(true);

                AppUtils2.log(decodeVolumeText(32, '\0', 0).intern());
            }

            @Override
            public void setVolume(int level) {
                // Zeroes the timestamp and clears locked before logging, so any later showLock
                // finds the window closed.
                updateLockState(false);

                StringBuilder f = new StringBuilder();
                // selectLabel returns "" for unmapped levels, and then only the prefix is logged.
                f.append(decodeVolumeText(26, '\0', 32).intern()).append(selectLabel(level));
                String s = f.toString();
                AppUtils2.log(s);

                StringBuilder g = new StringBuilder();
                g.append(decodeVolumeText(8, '\uf06a', 58).intern()).append(level).append(decodeVolumeText(18, '\0', 66).intern());
                String sss = g.toString();
                ErrorReporter.report(sss, decodeVolumeText(18, '\0', 84).intern());
            }
        };
        ActionRegistry.setVolumeControl(context, listener);
    }

    /**
     * showLock passes its LockResultListener here, and it becomes the volume control only while
     * isExpired returns false; once expired, the call changes nothing.
     */
    static void unregisterListener(Context context, VolumeControl listener) {
        // Only registered while the last unlock has not expired.
        if (!isExpired()) {
            ActionRegistry.setVolumeControl(context, listener);
        }
    }

    public static StatusListener2 wrapActivity(Activity activity) {
        return new ScreenLockCallback(activity);
    }

    /**
     * Clears both the stored preference flag and the in-memory window, then registers a
     * CardEventSource observer built on the application context.
     */
    private static void startMonitor(NotificationListener listener) {
        setLocked(false);
        updateLockState(false);
        Context context = MainApplication.getInstance().getApplicationContext();
        DoneListener observer = new CardEventSource(context, listener);
        registerListener(context, observer);
    }

    /**
     * Maps levels 1–15 and 17–22 to table slices; 16, 0, negatives and values above 22 return "".
     * For example, level 2 reads 8 chars at offset 311, XORed with a nonzero char.
     */
    public static String selectLabel(int level) {

        String label = "";
        switch (level) {
            case 1:
                label += smCipherData(10, '\0', 53).intern();
                break;
            case 2:
                label += smCipherData(8, '\u8ab7', 311).intern();
                break;
            case 3:
                label += smCipherData(12, '\0', 63).intern();
                break;
            case 4:
                label += smCipherData(20, '\u2dd4', 75).intern();
                break;
            case 5:
                label += smCipherData(15, '\0', 95).intern();
                break;
            case 6:
                label += smCipherData(13, '\0', 110).intern();
                break;
            case 7:
                label += smCipherData(22, '\0', 123).intern();
                break;
            case 8:
                label += smCipherData(17, '\0', 342).intern();
                break;
            case 9:
                label += smCipherData(11, '\0', 359).intern();
                break;
            case 10:
                label += smCipherData(12, '\0', 370).intern();
                break;
            case 11:
                label += smCipherData(17, '\0', 145).intern();
                break;
            case 12:
                label += smCipherData(17, '\0', 162).intern();
                break;
            case 13:
                label += smCipherData(19, '\u598f', 179).intern();
                break;
            case 14:
                label += smCipherData(16, '\0', 198).intern();
                break;
            case 15:
                label += smCipherData(20, '\0', 214).intern();
                break;
            case 17:
                label += smCipherData(16, '\u6194', 234).intern();
                break;
            case 18:
                label += smCipherData(12, '\0', 250).intern();
                break;
            case 19:
                label += smCipherData(23, '\u79cd', 319).intern();
                break;
            case 20:
                label += smCipherData(14, '\u2f60', 262).intern();
                break;
            case 21:
                label += smCipherData(12, '\u5a0b', 276).intern();
                break;
            case 22:
                label += smCipherData(23, '\0', 288).intern();
                break;
            default:
                break;
        }
        return label;
    }

    public static boolean isEnabledPref() {
        // Reads the same 18-char key at offset 382 that setLocked writes, and defaults to false
        // when it was never stored.
        return SPUtils.getInstance().getBoolean(smCipherData(18, '\0', 382).intern(), false);
    }

    public static void setLocked(boolean locked) {
        // The third argument asks SPUtils to commit at once rather than apply. Because this key is
        // the one isEnabledPref reads, setLocked(false) turns off the enabled branch of showLock.
        SPUtils.getInstance().put(smCipherData(18, '\0', 382).intern(), locked, true);
    }

    // Clears the flag when no unlock time is stored or the timeout has passed.
    static boolean isExpired() {
        // With lastUnlockTime = T, a check at T + 28,800,001 exceeds the timeout and clears
        // locked, while exactly T + 28,800,000 does not. The check also changes state as a side
        // effect.
        if (ScreenLockHelper.lastUnlockTime == 0
                || System.currentTimeMillis() - ScreenLockHelper.lastUnlockTime > ScreenLockHelper.lockTimeoutMillis) {
            ScreenLockHelper.locked = false;
        }
        return ScreenLockHelper.locked;
    }

    /**
     * Passing false zeroes the timestamp, so every later isExpired call clears locked until start
     * stamps a new time.
     */
    private static void updateLockState(boolean locked) {
        if (locked) {
            ScreenLockHelper.lastUnlockTime = System.currentTimeMillis();
        } else {
            ScreenLockHelper.lastUnlockTime = 0L;
        }
        ScreenLockHelper.locked = locked;
    }

    /**
     * Three paths follow. With the preference on and the window open, the lock callback is
     * installed as the volume control. With the preference on and the window expired, the request
     * goes to registerCallback, which needs msg to be non-null. With the preference off, a
     * CardRefreshTask is registered.
     */
    public static void showLock(Context context, String title, AsyncRequestTask msg, StatusListener2 callback) {
        pendingInfo = msg;
        if (!registered) {
            AppUtils2.log(smCipherData(19, '\ue60b', 0).intern());
            initScreenLock(context);
        }
        LockResultListener lockCallback = new LockResultListener(context, msg, callback);

        if (isEnabledPref()) {
            if (!isExpired()) {
                AppUtils2.log(smCipherData(14, '\u0123', 27).intern());
                unregisterListener(context, lockCallback);
                return;
            }
            AppUtils2.log(smCipherData(12, '\0', 41).intern());
            // Passes the caller token and card number from the stored request to
            // ActionRegistry.request through registerCallback.
            ScreenLockHelper.registerCallback(context, msg.getCallerToken(), msg.getCardNo(), callback);

            return;
        }
        AppUtils2.log(smCipherData(8, '\u7fe8', 19).intern());
        // Here lockCallback is reached only through the CardRefreshTask wrapper, together with the
        // original callback.
        registerListener(context, new CardRefreshTask(context, lockCallback, callback));

    }

    static void registerCallback(Context context, String callerToken, String cardno, StatusListener2 callback) {
        // Wraps the status callback so that ActionRegistry.request can report back through it.
        LockRequestCallback listener = new LockRequestCallback(callback, context);
        ActionRegistry.request(context, callerToken, cardno, listener);
    }

    // Decodes an obfuscated string from the embedded table.
    private static String smCipherData(int i, char c, int i1) {
        // Reads table positions i1 to i1 + i - 1, so i1 + i must not exceed the table length; for
        // example, (18, '\0', 382) reads 382 to 399.
        char[] chars = new char[i];
        int index = 0;
        while (index < i) {
            // index * cipherKey is a long multiply that wraps on overflow, and the cast keeps its
            // low 16 bits; when c is '\0', that XOR changes nothing.
            chars[index] = (char) (cipherData[i1 + index] ^ index * cipherKey ^ c);
            ++index;
        }
        return new String(chars);
    }

    static void initCipherData() {
        // Called from the static initializer before any smCipherData use; a second call only
        // reassigns the same values.
        cipherKey = 4871554419341922646L;
        cipherData = new char[]{};
    }
}
