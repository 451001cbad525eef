/*
 * Turns web-page, selection and card-script requests into backend calls, deferring most of them
 * until the app session reports ready. The public entry points wrap their arguments in runnables
 * and pass them to runWhenReady, which either runs them at once or queues them on AppSession. The
 * static forward* methods call the matching private or package-private worker on a given bridge.
 * Each worker creates a fresh ApiClient2, calls initToken, and then sends one request whose
 * callback object holds this bridge. Most methods also move the shared static counters flowIndex
 * and flowState, kept modulo 128, and their parity picks between two branches in several methods.
 */
package app.core;

import android.webkit.WebView;

import tw.com.norvato.cobrandedlib.InvalidPackageInfoOperationException;
import tw.com.norvato.lib.wallet.InvalidWalletParameterException;
import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

/**
 * An instance holds only label, while the counters and cipher key are static, so calls on one
 * bridge shift the branch parity seen by every other bridge.
 */
public class WebScriptBridge implements DualFlagListener {
    // Encoded character table read by decrypt().
    private static char[] cipherData = {};
    /**
     * Decoded once per instance at construction, from 76 table entries starting at offset 0.
     */
    private final String label = decrypt(76, '\u2513', 0).intern();
    // Counters that drive the opaque branch conditions.
    static int flowIndex = 0;
    static int flowState = 1;
    /**
     * Mixed into every decoded character, multiplied by that character's position.
     */
    private static long cipherKey = -8849421333386320487L;

    /**
     * Supplied to attachWebView and callJs; callJs hands it, with its WebView, to the
     * MessageHandler that receives the auth result.
     */
    public interface PageCallback {
        void onMessage(TagBuilder tagBuilder);

        void onPageFinished(WebView webView, String str);
    }

    @Override // app.core.DualFlagListener
    public void onSelectionChanged(boolean z, boolean z2) {
        // Captures both flags in a DeferredInvoke and schedules it through runWhenReady, so the
        // flags are used only once the session is ready.
        int i = 2 % 2;
        DeferredInvoke deferredInvoke = new DeferredInvoke(this, z, z2);
        int i2 = flowState;
        // (a ^ b) + ((a & b) << 1) equals a + b, so this is flowState + 91 modulo 128; for
        // example, flowState 50 gives 141 % 128 = 13. Since every step adds a positive amount and
        // reduces modulo 128, both counters stay within 0..127.
        int i3 = (i2 ^ 91) + ((i2 & 91) << 1);
        flowIndex = i3 % 128;
        runWhenReady(deferredInvoke);
        int i4 = flowIndex;
        int i5 = (i4 ^ 107) + ((i4 & 107) << 1);
        flowState = i5 % 128;
    }

    public void start() {
        int i = 2 % 2;
        // If the session is not ready, the WebLoadRunnable is only queued, so callers cannot
        // assume it has run when start returns.
        runWhenReady(new WebLoadRunnable(this));
        // flowState + 66 - 1 is simply flowState + 65.
        int i2 = flowState + 66 - 1;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    public void refresh() {
        int i = 2 % 2;
        // Like start, the DispatcherRunnable may run immediately or later, depending on AppSession
        // readiness.
        DispatcherRunnable dispatcherRunnable = new DispatcherRunnable(this);
        int i2 = flowState + 27;
        flowIndex = i2 % 128;
        runWhenReady(dispatcherRunnable);
        int i3 = flowState + 17;
        flowIndex = i3 % 128;
    }

    public void attachWebView(String str, WebView webView, PageCallback pageCallback) {
        int i = 2 % 2;
        int i2 = flowState;
        // (a & 1) + (a | 1) equals a + 1.
        int i3 = (i2 & 1) + (i2 | 1);
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        // str, the callback and the WebView are captured now, so the WebView must stay usable
        // until the queued runnable runs.
        WebViewLoadRunnable webViewLoadRunnable = new WebViewLoadRunnable(this, str, pageCallback, webView);
        int i5 = flowIndex + 107;
        flowState = i5 % 128;
        if (i5 % 2 == 0) {
            runWhenReady(webViewLoadRunnable);
            int i6 = 40 / 0;
        } else {
            runWhenReady(webViewLoadRunnable);
        }
        int i7 = flowIndex;
        // ((a | 9) << 1) - (a ^ 9) equals a + 9.
        int i8 = ((i7 | 9) << 1) - (i7 ^ 9);
        flowState = i8 % 128;
        if (i8 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public void send(TagBuilder tagBuilder) {
        int i = 2 % 2;
        // Unlike the other entry points, this does not go through runWhenReady: a ViewState with
        // code 4 turns the tag builder into a task that is registered right away.
        new ViewState(4).getTask(tagBuilder).register();
        int i2 = flowState + 32 - 1;
        flowIndex = i2 % 128;
        int i3 = flowState;
        int i4 = (i3 & 87) + (i3 | 87);
        flowIndex = i4 % 128;
    }

    /**
     * The two strings and the int keep the same order that executeScript takes, and they are
     * captured unchanged in DispatchRunnable3.
     */
    public void invoke(String str, String str2, int i) {
        int i2 = 2 % 2;
        int i3 = flowState + 15;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 10 / 0;
        }
        DispatchRunnable3 dispatchRunnable3 = new DispatchRunnable3(this, str, str2, i);
        int i5 = flowState + 66 - 1;
        flowIndex = i5 % 128;
        if (i5 % 2 == 0) {
            runWhenReady(dispatchRunnable3);
        } else {
            runWhenReady(dispatchRunnable3);
            ((WebScriptBridge) null).superHashCode();
        }
        int i6 = flowIndex + 60 - 1;
        flowState = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 19 / 0;
        }
    }

    public WebScriptBridge() {
    }

    public void dispatch(TagBuilder tagBuilder) {
        int i = 2 % 2;
        // Same path as send, but it uses ViewState code 999 instead of 4.
        new ViewState(999).getTask(tagBuilder).register();
        int i2 = flowState;
        int i3 = (i2 & 63) + (i2 | 63);
        flowIndex = i3 % 128;
    }

    final void load() {
        int i = 2 % 2;
        // Before the request, it logs a decoded message, then creates a client and calls
        // initToken, because each ApiClient2 is new and needs its token first.
        int i2 = flowState + 87;
        flowIndex = i2 % 128;
        CrashLogger.logCrashWithIds(decrypt(22, '\u66dc', 289).intern());
        ApiClient2 apiClient2 = new ApiClient2(MainApplication.getInstance());
        apiClient2.initToken();
        // The profile result goes to MessageHandler1, which holds this bridge.
        apiClient2.requestProfile(new MessageHandler1(this));
        int i3 = flowIndex + 94 - 1;
        flowState = i3 % 128;
    }

    final void checkStatus() {
        int i = 2 % 2;
        int i2 = flowIndex;
        int i3 = ((i2 | 77) << 1) - (i2 ^ 77);
        flowState = i3 % 128;
        // Same sequence as load, but it asks for status and replies to StatusCallback.
        CrashLogger.logCrashWithIds(decrypt(38, '\ub01c', 390).intern());
        ApiClient2 apiClient2 = new ApiClient2(MainApplication.getInstance());
        apiClient2.initToken();
        apiClient2.requestStatus(new StatusCallback(this));
        int i4 = flowState;
        int i5 = (i4 ^ 101) + ((i4 & 101) << 1);
        flowIndex = i5 % 128;
    }

    final void callJs(String str, PageCallback pageCallback, WebView webView) {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // The log line is a decoded prefix followed by the raw str.
        sb.append(decrypt(40, '\ubafc', 311).intern());
        sb.append(str);
        CrashLogger.logCrashWithIds(sb.toString());
        ApiClient2 apiClient2 = new ApiClient2(MainApplication.getInstance());
        apiClient2.initToken();
        // The display name is resolved from an ErrorReporter whose tag is the class's simple name
        // placed between two decoded pieces.
        String displayName = AppUtils2.resolveDisplayName(new ErrorReporter(decrypt(13, '\u63db', 351).intern() + WebScriptBridge.class.getSimpleName() + decrypt(26, (char) 0, 364).intern()));
        MessageHandler messageHandler = new MessageHandler(this, pageCallback, webView);
        int i2 = flowState;
        int i3 = (i2 ^ 121) + ((i2 & 121) << 1);
        flowIndex = i3 % 128;
        // requestAuth gets the display name, an empty second argument and str, and MessageHandler
        // receives the reply together with the page callback and WebView.
        apiClient2.requestAuth(displayName, "", str, messageHandler);
        int i4 = flowState + 100 - 1;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    private void runWhenReady(Runnable runnable) {
        int i = 2 % 2;
        int i2 = flowState + 106 - 1;
        flowIndex = i2 % 128;
        // When the session is ready, the runnable runs synchronously on the caller's thread.
        // Otherwise it is wrapped in an OrderedRunnable with this bridge and queued, and it runs
        // whenever AppSession drains its queue.
        if (!AppSession.getInstance().isReady()) {
            AppSession.getInstance().enqueue(new OrderedRunnable(this, runnable));
            int i3 = flowState + 80 - 1;
            flowIndex = i3 % 128;
        } else {
            int i4 = flowIndex;
            int i5 = (i4 ^ 65) + ((i4 & 65) << 1);
            flowState = i5 % 128;
            runnable.run();
            int i6 = flowIndex;
            int i7 = (i6 & 107) + (i6 | 107);
            flowState = i7 % 128;
        }
        int i8 = flowState;
        int i9 = (i8 ^ 79) + ((i8 & 79) << 1);
        flowIndex = i9 % 128;
    }

    private void connect(boolean z, boolean z2) {
        int i = 2 % 2;
        int i2 = flowIndex + 16 - 1;
        flowState = i2 % 128;
        String message;
        // Counter parity picks which slice of the table becomes the log message: 29 entries at one
        // offset or 42 at another.
        if (i2 % 2 == 0) {
            message = decrypt(29, '\ud819', 28455);
        } else {
            message = decrypt(42, '\ud819', 428);
        }
        CrashLogger.logCrashWithIds(message.intern());
        ApiClient2 apiClient2 = new ApiClient2(MainApplication.getInstance());
        apiClient2.initToken();
        // SessionCallback keeps both selection flags, so they arrive with the session result.
        SessionCallback sessionCallback = new SessionCallback(this, z, z2);
        int i3 = flowState + 79;
        flowIndex = i3 % 128;
        apiClient2.requestSession(sessionCallback);
        int i4 = flowState;
        int i5 = (i4 & 43) + (i4 | 43);
        flowIndex = i5 % 128;
    }

    private void sendRequest(TagBuilder tagBuilder, int i) {
        int i2 = 2 % 2;
        StringBuilder sb = new StringBuilder();
        int i3 = flowState + 67;
        flowIndex = i3 % 128;
        // Logged at error level as a decoded prefix followed by the rendered tag builder.
        sb.append(decrypt(18, '\u3554', 109).intern());
        sb.append(tagBuilder.render());
        CrashLogger.logError(sb.toString());
        // ViewState code 34 plus the caller's index turns the tag builder into a registered task.
        ViewState viewState = new ViewState(34);
        int i4 = flowState;
        int i5 = (i4 & 29) + (i4 | 29);
        flowIndex = i5 % 128;
        if (i5 % 2 != 0) {
            viewState.setIndex(i).getTask(tagBuilder).register();
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            viewState.setIndex(i).getTask(tagBuilder).register();
        }
    }

    private void reportError(int i, String str) {
        int i2 = 2 % 2;
        StringBuilder sb2 = new StringBuilder();
        // The same decoded prefix is used in both branches; only the counter step differs between
        // them.
        String intern = decrypt(20, (char) 0, 76).intern();
        int i3 = flowState;
        int i4 = ((i3 | 117) << 1) - (i3 ^ 117);
        flowIndex = i4 % 128;
        if (i4 % 2 == 0) {
            CrashLogger.logCrashWithIds(sb2.append(intern).append(str).toString());
        } else {
            CrashLogger.logCrashWithIds(sb2.append(intern).append(str).toString());
            ((WebScriptBridge) null).superHashCode();
        }
        // After logging, the raw str is sent as the payload of an ErrorReporter with a decoded
        // tag.
        ErrorReporter errorReporter = new ErrorReporter(decrypt(13, (char) 0, 96).intern());
        errorReporter.setPayload(str);
        errorReporter.send();
        ViewState viewState = new ViewState(33);
        int i5 = flowState;
        int i6 = ((i5 | 1) << 1) - (i5 ^ 1);
        flowIndex = i6 % 128;
        // Code 33 is submitted directly for index i, with no tag builder, unlike the register path
        // in sendRequest.
        viewState.setIndex(i).submit();
        int i7 = flowIndex + 104 - 1;
        flowState = i7 % 128;
    }

    private void executeScript(String str, String str2, int i) {
        int i2 = 2 % 2;
        CrashLogger.logCrashWithIds(decrypt(26, (char) 0, 127).intern());
        // The client is created and initialised even when no card matches str, in which case it
        // goes unused.
        ApiClient2 apiClient2 = new ApiClient2(MainApplication.getInstance().getApplicationContext());
        apiClient2.initToken();
        // str is the key for looking up the card; when it returns null, the method ends without
        // logging an error or reporting back.
        CardData find = DataSink.getInstance().find(str);
        if (find != null) {
            int i3 = flowIndex;
            int i4 = (i3 ^ 1) + ((i3 & 1) << 1);
            flowState = i4 % 128;
            EasyCardScript easyCardScript = null;
            try {
                // Only the Transport service is used, and it is cast to EasyCardScript. Either
                // caught exception leaves easyCardScript null, so nothing more happens for that
                // request.
                EasyCardScript service = (EasyCardScript) find.getService(CardData.PackageCategory.Transport);
                if (i4 % 2 == 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                int i5 = flowIndex;
                int i6 = (i5 ^ 109) + ((i5 & 109) << 1);
                flowState = i6 % 128;
                easyCardScript = service;
                if (i6 % 2 == 0) {
                    int i7 = 29 / 0;
                }
                int i8 = flowState + 115;
                flowIndex = i8 % 128;
            } catch (InvalidPackageInfoOperationException e) {
                e.printStackTrace();
            } catch (InvalidWalletParameterException e) {
                e.printStackTrace();
            }
            if (easyCardScript != null) {
                try {
                    // An invalid script is reported for index i through reportError instead of
                    // being run.
                    if (!easyCardScript.isValid()) {
                        String intern = decrypt(46, '\u3a30', 194).intern();
                        int i9 = flowIndex + 15;
                        flowState = i9 % 128;
                        reportError(i, intern);
                    } else {
                        int i10 = flowState;
                        int i11 = ((i10 | 7) << 1) - (i10 ^ 7);
                        flowIndex = i11 % 128;
                        // The key version is read before doApdu, and both it and the script are
                        // passed to ScriptHost so the fetchDetails reply can continue with the
                        // same script and client.
                        String keyVersion = easyCardScript.getKeyVersion();
                        // str2 is the command passed to the script, and the response text is
                        // logged after a decoded prefix.
                        String doApdu = easyCardScript.doApdu(str2);
                        CrashLogger.logCrash(decrypt(41, (char) 0, 153).intern() + doApdu);
                        ScriptHost scriptHost = new ScriptHost(this, i, easyCardScript, apiClient2, keyVersion);
                        int i12 = flowState + 69;
                        flowIndex = i12 % 128;
                        apiClient2.fetchDetails(keyVersion, doApdu, scriptHost);
                        if (i12 % 2 != 0) {
                            Object[] objArr = null;
                            int length = objArr.length;
                        }
                    }
                } catch (ScriptErrorException e) {
                    // A ScriptErrorException thrown anywhere in this block, including from
                    // getKeyVersion, doApdu or fetchDetails, is reported for index i as a decoded
                    // prefix followed by the exception's string form.
                    reportError(i, decrypt(49, '\uc338', 240).intern() + e);
                }
            }
        }
    }

    // Decodes a string from the encoded character table.
    private static String decrypt(int i, char c, int i2) {
        // i is the output length, c is mixed into every character, and i2 is the starting offset
        // into cipherData.
        int i3 = 2 % 2;
        int i4 = flowState + 91;
        flowIndex = i4 % 128;
        char[] cArr = new char[i];
        int i5 = 0;
        while (i5 < i) {
            int i6 = flowState + 13;
            flowIndex = i6 % 128;
            if (i6 % 2 == 0) {
                // Position k reads cipherData[i2 + k], XORs it with k times cipherKey and with c,
                // and narrows the result to char, so i2 + i must not exceed the table length.
                cArr[i5] = (char) (int) (cipherData[i2 + i5] ^ i5 * cipherKey ^ c);
                i5++;
            } else {
                cArr[i5] = (char) (int) (cipherData[i2 << i5] % (i5 % cipherKey) + c);
                i5 += 64;
            }
        }
        return new String(cArr);
    }

    static void forwardSendRequest(WebScriptBridge webScriptBridge, TagBuilder tagBuilder, int i) {
        // Each forward* method takes the bridge explicitly so that code without access to the
        // private workers can still run them on a particular instance.
        int i2 = 2 % 2;
        int i3 = flowIndex + 95;
        flowState = i3 % 128;
        webScriptBridge.sendRequest(tagBuilder, i);
        int i4 = flowIndex + 14 - 1;
        flowState = i4 % 128;
    }

    /**
     * Passes the index and message unchanged to reportError.
     */
    static void forwardReportError(WebScriptBridge webScriptBridge, int i, String str) {
        int i2 = 2 % 2;
        int i3 = flowIndex + 13;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            webScriptBridge.reportError(i, str);
            int i4 = 19 / 0;
        } else {
            webScriptBridge.reportError(i, str);
        }
    }

    /**
     * Runs the status request on the given bridge.
     */
    static void forwardCheckStatus(WebScriptBridge webScriptBridge) {
        int i = 2 % 2;
        int i2 = flowIndex + 1;
        flowState = i2 % 128;
        webScriptBridge.checkStatus();
        int i3 = flowIndex + 109;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            ((WebScriptBridge) null).superHashCode();
        }
    }

    /**
     * Runs the profile load on the given bridge.
     */
    static void forwardLoad(WebScriptBridge webScriptBridge) {
        int i = 2 % 2;
        int i2 = flowState + 25;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
            webScriptBridge.load();
        } else {
            webScriptBridge.load();
            int i3 = 94 / 0;
        }
        int i4 = flowIndex + 105;
        flowState = i4 % 128;
    }

    /**
     * Passes the card key, command string and index to executeScript in the same order.
     */
    static void forwardExecuteScript(WebScriptBridge webScriptBridge, String str, String str2, int i) {
        int i2 = 2 % 2;
        int i3 = flowIndex + 79;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            webScriptBridge.executeScript(str, str2, i);
            ((WebScriptBridge) null).superHashCode();
        } else {
            webScriptBridge.executeScript(str, str2, i);
        }
    }

    /**
     * Passes str, the page callback and the WebView unchanged to callJs.
     */
    static void forwardCallJs(WebScriptBridge webScriptBridge, String str, PageCallback pageCallback, WebView webView) {
        int i = 2 % 2;
        int i2 = flowState + 17;
        flowIndex = i2 % 128;
        webScriptBridge.callJs(str, pageCallback, webView);
        int i3 = flowIndex + 91;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 54 / 0;
        }
    }

    /**
     * Forwards both selection flags to connect.
     */
    static void forwardConnect(WebScriptBridge webScriptBridge, boolean z, boolean z2) {
        int i = 2 % 2;
        int i2 = flowIndex + 27;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            webScriptBridge.connect(z, z2);
        } else {
            webScriptBridge.connect(z, z2);
            int i3 = 5 / 0;
        }
    }

    private int superHashCode() {
        // Returns Object's identity hash code for this instance.
        return super.hashCode();
    }
}
