package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.content.ComponentName;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.nfc.cardemulation.HostApduService;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.concurrent.Semaphore;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.device.ContextHolder;
import tw.com.norvato.lib.token.utils.apkintegrity.Keyguard;
import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.mdes.v2.storage.BaseStore;

import tw.com.norvato.lib.token.utils.device.ErrorReporter;
@PublicAPI
public final class DefaultHceService extends HostApduService {
    private static int counterA;
    private static int counterB;
    private static WalletApduHandler hceSession;
    private static boolean initialized;
    private static final Semaphore sessionLock;
    private static byte[] unavailableResponse;
    private static char[] keyChars;
    private static long keySeed;

    public static boolean isDefaultHceService() {
        int b = counterB + 75; counterA = b % 128;
        NfcAdapter adapter;
        switch (b % 2 != 0 ? 0 : 1) {
            case 0:
                adapter = NfcAdapter.getDefaultAdapter((Context) ContextHolder.getContext());
                try { ((DefaultHceService) null).hashCode(); } catch (Throwable e) { throw e; }
                break;
            default:
                adapter = NfcAdapter.getDefaultAdapter((Context) ContextHolder.getContext());
                break;
        }
        if (adapter != null) {
            CardEmulation emulation = CardEmulation.getInstance(adapter);
            Context context = (Context) ContextHolder.getContext();
            ComponentName component = new ComponentName(context, DefaultHceService.class);
            String category = decodeString('\u6619', 0, 7);
            return emulation.isDefaultServiceForCategory(component, category.intern());
        }
        b = counterA + 105; counterB = b % 128;
        switch (b % 2 == 0 ? 1 : 0) {
            case 1:
                return false;
            default:
                return false;
        }
    }

    public static boolean isForegroundPreferenceAllowed() {
        int version = Build.VERSION.SDK_INT; { int t = counterB + 39; counterA = t % 128; if (t % 2 != 0) { } }
        switch (21 > version ? 0 : 1) {
            case 1:
                break;
            case 0:
                return false;
        }
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter((Context) ContextHolder.getContext());
        switch (adapter != null ? 0 : 1) {
            case 0:
                break;
            case 1:
                { int t = counterA + 107; counterB = t % 128; if (t % 2 == 0) { } }
                return false;
        }
        CardEmulation emulation = CardEmulation.getInstance(adapter);
        String category = decodeString('\u6619', 0, 7);
        return emulation.categoryAllowsForegroundPreference(category.intern());
    }

    @Override
    public void onCreate() {
        int t = counterA + 15; counterB = t % 128;
        if (t % 2 == 0) { }
        super.onCreate();
        switch (!ContextHolder.hasEnvironment() ? 83 : 93) {
            case 93:
                int b = counterA + 69; counterB = b % 128;
                switch (b % 2 == 0 ? 1 : 0) {
                    case 0:
                    case 1:
                        return;
                }
                return;
            case 83:
                String s = decodeString('\u8eab', 7, 40);
                System.out.println(s.intern());
                break;
        }
    }

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        { int t = counterA + 7; counterB = t % 128; if (t % 2 == 0) { } }
        String cat = decodeString('\u7b57', 47, 3);
        String name = decodeString('\u9f3d', 50, 18);
        ReportUtils.reportEvent(cat.intern(), name.intern());
        byte[] result = processApdu(apdu, extras);
        { int t = counterB + 51; counterA = t % 128; if (t % 2 != 0) { } }
        return result;
    }

    static void resetSessionLock() {
        synchronized (sessionLock) {
            if (sessionLock.availablePermits() <= 0) {
                sessionLock.acquireUninterruptibly(sessionLock.availablePermits());
            }
            sessionLock.release();
        }
    }

    public static byte[] processApdu(byte[] apdu, Bundle extras) {
        if (!Keyguard.isSecure()) {
            decodeString('\u9484', 68, 36).intern();
            String tag = decodeString('\u9484', 68, 36);
            ErrorReporter.report(tag.intern());
            return unavailableResponse;
        }
        if (!initialized) {
            String tag;
            if (BaseStore.count() != 0) {
                if (MdesCore.isEnabled()) {
                    if (hceSession == null) {
                        decodeString('\u8dc0', 135, 42).intern();
                        tag = decodeString('\u8dc0', 135, 42);
                        ErrorReporter.report(tag.intern());
                        return unavailableResponse;
                    }
                    MdesCore.AlertState state = null;
                    try {
                        if (false) { throw (VISARootException) null; }
                        state = hceSession.context.getAlertState();
                    } catch (VISARootException thrown) {
                        try {
                            Method method = VISARootException.class.getMethod(decodeString('\u0000', 177, 15).intern(), new Class[0]);
                            method.invoke(thrown, new Object[0]);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) { throw sneakyThrow(cause); }
                            throw sneakyThrow(t);
                        }
                    }
                    switch (state != MdesCore.AlertState.READY ? 1 : 0) {
                        case 1:
                            if (state != MdesCore.AlertState.ACTIVE) {
                                decodeString('\u8dc0', 135, 42).intern();
                                tag = decodeString('\u8dc0', 135, 42);
                                ErrorReporter.report(tag.intern());
                                return unavailableResponse;
                            }
                            break;
                    }
                    if (hceSession.context.keys.getBytes().length != 0) {
                        initialized = true;
                    } else {
                        decodeString('\u0000', 192, 20).intern();
                        tag = decodeString('\u0000', 192, 20);
                        ErrorReporter.report(tag.intern());
                        return unavailableResponse;
                    }
                } else {
                    decodeString('\u0000', 104, 31).intern();
                    tag = decodeString('\u0000', 104, 31);
                    ErrorReporter.report(tag.intern());
                    return unavailableResponse;
                }
            } else {
                decodeString('\u0000', 104, 31).intern();
                tag = decodeString('\u0000', 104, 31);
                ErrorReporter.report(tag.intern());
                return unavailableResponse;
            }
        }
        long startTime = SystemClock.elapsedRealtime();
        // Drain all free permits; they are given back when the reader deactivates.
        synchronized (sessionLock) {
            if (sessionLock.availablePermits() > 0) {
                sessionLock.acquireUninterruptibly(sessionLock.availablePermits());
            }
        }
        String msg = decodeString('\u9d09', 212, 5).intern();
        Object[] args = new Object[1];
        args[0] = HexCodec.encodeHexDump(apdu);
        msg = decodeString('\u0000', 217, 22).intern();
        byte[] response = hceSession.A1001011(apdu);
        msg = decodeString('\u0000', 239, 20).intern();
        msg = decodeString('\u0000', 259, 12).intern();
        Object[] timing = new Object[2];
        timing[0] = HexCodec.encodeHexDump(response);
        timing[1] = SystemClock.elapsedRealtime() - startTime;
        return response;
    }

    @Override
    public void onDeactivated(int reason) {
        { int t = counterB + 97; counterA = t % 128; if (t % 2 != 0) { } }
        handleDeactivation(reason);
        { int t = counterB + 59; counterA = t % 128; if (t % 2 != 0) { } }
    }

    public static void handleDeactivation(int reason) {
        DefaultHceService.sessionLock.release();
        switch (hceSession != null ? 1 : 9) {
            case 1:
                if (reason == 0) {
                    int t = counterA + 91; counterB = t % 128;
                    if (t % 2 == 0) { }
                    hceSession.A0000010();
                }
                break;
            default:
                break;
        }
        int t = counterB + 77; counterA = t % 128;
        switch (t % 2 != 0 ? 1 : 0) {
            case 1:
                return;
            default:
                return;
        }
    }

    public static void setHceSession(WalletApduHandler session) {
        int t = counterB + 25; counterA = t % 128;
        switch (t % 2 != 0 ? 1 : 0) {
            case 1:
                hceSession = session;
                try { ((DefaultHceService) null).hashCode(); break; } catch (Throwable e) { throw e; }
            default:
                hceSession = session;
                break;
        }
        t = counterA + 87; counterB = t % 128;
        switch (t % 2 == 0 ? 89 : 17) {
            case 89:
                try { ((DefaultHceService) null).hashCode(); break; } catch (Throwable e) { throw e; }
            default:
                return;
        }
    }

    // Decodes an embedded string from keyChars using the given key, offset and length.
    private static String decodeString(char key, int start, int length) {
        char[] chars = new char[length];
        int pos = 0;
        { int t = counterB + 73; counterA = t % 128; if (t % 2 != 0) { } }
        while (true) {
            switch (pos >= length ? 1 : 0) {
                case 0:
                    { int t = counterA + 35; counterB = t % 128;
                        switch (t % 2 == 0 ? 72 : 61) {
                            case 72:
                                chars[pos] = (char) ((int) ((keyChars[start / pos] % (pos / keySeed)) / key));
                                pos += 35;
                                continue;
                            default:
                                break;
                        }
                    }
                    chars[pos] = (char) ((int) (keyChars[start + pos] ^ (pos * keySeed) ^ key));
                    pos++;
                    continue;
                default:
                    return new String(chars);
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        counterA = 0;
        counterB = 1;
        initConstants();
        hceSession = null;
        initialized = false;
        sessionLock = new Semaphore(1);
        unavailableResponse = new byte[]{111, 0};
        { int t = counterA + 15; counterB = t % 128; if (t % 2 == 0) { } }
    }

    static void initConstants() {
        keyChars = new char[]{};
        keySeed = 7461321704198265664L;
    }
}
