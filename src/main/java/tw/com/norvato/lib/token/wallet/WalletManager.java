package tw.com.norvato.lib.token.wallet;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import tw.com.norvato.lib.token.utils.ReflectionUtils;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TaskRunner;
import tw.com.norvato.lib.token.utils.device.ContextHolder;
import tw.com.norvato.lib.token.utils.device.ErrorReporter;
import tw.com.norvato.lib.token.utils.apkintegrity.WalletEnvironment;

@PublicAPI
public abstract class WalletManager {

    public static final boolean DEBUG_ENABLED = false;

    public static final boolean TRACE_ENABLED = false;

    public static final int CODE_A = 6;

    private static char[] charPool;

    private static byte[] byteKey = null;

    private static int intKey;

    public static long lastModified;

    private static long longKey;

    public static final int BUFFER_SIZE = 256;

    public static final int POOL_SIZE = 4;

    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_THREE = 3;

    public static final boolean STRICT_MODE = false;

    public static final boolean VERBOSE = false;

    public static final boolean LEGACY_MODE = false;

    private static int stateA;
    private static int stateB;

    public static final boolean hasReporter;

    public static final boolean hasApi21;

    public static final boolean envFlagA;

    public static final boolean envFlagB;

    private static final String pathDir;

    private static Object lock;

    private static WalletManagerFactory defaultFactory;

    private static WalletManagerFactory activeFactory;

    public WalletResult lastResult = null;

    protected final int managerType;

    public static String getWalletPath() {
        String decodeString = ContextHolder.getFilesPath() + pathDir;
        int i = stateA + 79;
        stateB = i % 128;
        if (i % 2 == 0) {
        }
        return decodeString;
    }

    public static void install(Object context, WalletManagerFactory walletManagerFactory) {
        synchronized (lock) {
            init(context);
            activeFactory = walletManagerFactory;
        }
    }

    public static void init(Object context) {
        try {
            ReportUtils.reportEvent(decodeChars('\u0fd1', 0, 3).intern(), decodeChars('\ubcb6', 3, 10).intern());
            synchronized (lock) {
                if (context == null) {
                    throw new InvalidWalletByteParameterException((byte) 0, 1);
                }
                if (!ContextHolder.hasEnvironment()) {
                    ContextHolder.load(context);
                    decodeChars('\u0000', 13, 10).intern();
                    Object[] objArr = new Object[1];
                    objArr[0] = ContextHolder.getContext().getClass();
                    File file2 = new File(getWalletPath());
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    File file = new File(getWalletPath() + decodeChars('\u0000', 23, 7).intern());
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            // The exception is handed to a reflectively resolved method and not rethrown.
                            try {
                                Class<?> cls = Class.forName(decodeBytes((byte) 0, 1, (short) 1));
                                byte b1 = (byte) (byteKey[35] - 1);
                                byte b2 = (byte) (b1 - 1);
                                cls.getMethod(decodeBytes(b1, b2, b2), null).invoke(e, null);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        }
                    }
                    lastModified = file.lastModified();
                    decodeChars('\ued67', 30, 13).intern();
                    Object[] objArr2 = new Object[1];
                    objArr2[0] = lastModified;
                    decodeChars('\u0000', 43, 21).intern();
                    Object[] objArr3 = new Object[1];
                    objArr3[0] = ContextHolder.getFinished();
                    if (!envFlagA && !envFlagB) {
                        ErrorReporter.report(decodeChars('\u5de8', 64, 24).intern());
                    }
                    WalletEnvironment.prepare();
                    TaskRunner.FutureBatch futureBatch = new TaskRunner.FutureBatch<>(decodeChars('\u0000', 88, 18).intern());
                    if (hasApi21) {
                        futureBatch.add(new WalletInitTask());
                    }
                    try {
                        futureBatch.awaitAll();
                    } catch (ExecutionException | InterruptedException e2) {
                        try {
                            byte b3 = (byte) (byteKey[35] - 1);
                            byte b4 = (byte) (b3 - 1);
                            Exception.class.getMethod(decodeBytes(b3, b4, b4), null).invoke(e2, null);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        throw new IllegalWalletByteStateException((byte) 0, 3);
                    }
                    ReportUtils.reportEvent(decodeChars('\u0fd1', 0, 3).intern(), decodeChars('\u0000', 106, 8).intern());
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static WalletManager create(int i, WalletConfig walletConfig) {
        WalletManager createManager;
        ReportUtils.reportEvent(decodeChars('\u0fd1', 0, 3).intern(), decodeChars('\uf6b9', 114, 17).intern());
        synchronized (lock) {
            if (!ContextHolder.hasEnvironment()) {
                throw new IllegalWalletByteStateException((byte) 0, 1);
            }
            createManager = activeFactory.createManager(i, walletConfig);
            if (createManager != null) {
                if (createManager.managerType != i) {
                    throw new IllegalWalletByteStateException((byte) 0, 2);
                }
            } else {
                createManager = defaultFactory.createManager(i, walletConfig);
            }
            ReportUtils.reportEvent(decodeChars('\u0fd1', 0, 3).intern(), decodeChars('\u0000', 131, 15).intern());
        }
        return createManager;
    }

    public static String getVersion() {
        int i = stateB + 95;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
        String decodeChars = decodeChars('\u0000', 146, 5).intern();
        int i2 = stateB + 87;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return decodeChars;
    }

    public static boolean isReady() {
        boolean initialized;
        synchronized (lock) {
            initialized = ContextHolder.hasEnvironment();
        }
        return initialized;
    }

    public abstract PackageInfo[] getInstalledPackages();

    protected abstract String getPlatformName();

    public abstract boolean isAvailable();

    public abstract PackageInfo[] getPackagesByType(PackageInfo.PackageType packageType);

    protected abstract void attachWebView(WebViewContainer webViewContainer);

    public final Result getLastResult() {
        int i = stateB + 89;
        stateA = i % 128;
        WalletResult walletResult;
        if (i % 2 != 0) {
            walletResult = this.lastResult;
            ((WalletManager) null).superHashCode();
        } else {
            walletResult = this.lastResult;
        }
        int i2 = stateB + 25;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return walletResult;
    }

    public abstract PackageInfo getPackage(String str);

    @Deprecated
    public abstract String getLegacyName();

    protected WalletManager(int i, WalletConfig walletConfig) {
        this.managerType = i;
    }

    private static String decodeChars(char c, int i, int i2) {
        char[] cArr = new char[i2];
        int i3 = 0;
        int i4 = stateA + 113;
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
        }
        while (i3 < i2) {
            int i5 = stateB + 43;
            stateA = i5 % 128;
            if (i5 % 2 != 0) {
                cArr[i3] = (char) ((int) ((charPool[i / i3] - (i3 + longKey)) | c));
                i3 += 54;
            } else {
                cArr[i3] = (char) ((int) (charPool[i + i3] ^ i3 * longKey ^ c));
                i3++;
            }
        }
        return new String(cArr);
    }

    private static String decodeBytes(byte b, int i, short s) {
        int i2 = stateB + 121;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        int i3 = 0;
        int i4 = i * 4 + 15;
        int i6 = 18 - (14 * b);
        int i7 = 112 - (6 * s);
        byte[] bArr = byteKey;
        byte[] bArr2 = new byte[i4];
        if (bArr == null) {
            int i8 = i6;
            int i9 = stateA + 17;
            stateB = i9 % 128;
            i6++;
            i7 = i4 + i8 - 3;
        }
        while (true) {
            bArr2[i3] = (byte) i7;
            i3++;
            if (i3 == i4) {
                break;
            }
            i7 = i7 + bArr[i6] - 3;
            i6++;
        }
        String str = new String(bArr2, 0);
        int i11 = stateB + 75;
        stateA = i11 % 128;
        if (i11 % 2 != 0) {
        }
        return str;
    }

    private static void initByteKey() {
        int i = stateB + 79;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
        byteKey = new byte[]{};
        intKey = 168;
        int i2 = stateB + 39;
        stateA = i2 % 128;
    }

    static void initCharKey() {
        charPool = new char[]{};
        longKey = 7195158177863583722L;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        stateA = 0;
        stateB = 1;
        initCharKey();
        initByteKey();
        int i;
        int i2 = Build.VERSION.SDK_INT;
        if (28 > i2) {
            i = 27;
        } else {
            i = 33;
        }
        boolean z = true;
        switch (i) {
            case 27:
                if (!ReflectionUtils.isClassPresent(decodeChars('\u21cb', 151, 39).intern())) {
                    z = false;
                }
                break;
            default:
                break;
        }
        if (z) {
            int i4 = stateB + 103;
            stateA = i4 % 128;
            if (i4 % 2 != 0) {
            }
        }
        hasReporter = z;
        boolean z2 = false;
        if (21 <= Build.VERSION.SDK_INT) {
            int i5 = stateA + 49;
            stateB = i5 % 128;
            if (i5 % 2 != 0) {
            }
            z2 = true;
        }
        hasApi21 = z2;
        envFlagA = WalletEnvironment.isPrimaryAvailable();
        envFlagB = WalletEnvironment.isSecondaryAvailable();
        pathDir = File.separator + decodeChars('\u9692', 190, 9).intern() + File.separator;
        lock = new Object();
        defaultFactory = new WalletManagerFactory();
        activeFactory = defaultFactory;
    }
}
