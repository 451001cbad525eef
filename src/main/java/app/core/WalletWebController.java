/*
 * Keeps one shared controller, created on first use, that drives the inherited session and
 * settings objects to start a wallet, send transactions and attach web views, and reports outcomes
 * through listeners. sendRequest and initWallet do their session work inside Runnables passed to
 * settings.enqueue, so they return at once and results arrive later through callbacks. Wallet
 * result codes become ErrorCode values through toErrorCode, and error text passes through sanitize
 * before it reaches a listener. Log tags, the URL separator and the sanitize patterns are rebuilt
 * by decrypt from the static key and table.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import tw.com.norvato.lib.wallet.IllegalWalletStateException;

public class WalletWebController extends KeyVerifier {
    private static long key;
    private static char[] table;
    private static WalletWebController instance;

    static {
        initTables();
        instance = null;
    }

    /**
     * Replaces any existing instance unconditionally; getInstance calls this only when none exists
     * yet.
     */
    public static void createInstance() {
        instance = new WalletWebController();
    }

    /**
     * Creates the controller on the first call and returns that same object afterwards, unless
     * createInstance is called again.
     */
    public static WalletWebController getInstance() {
        if (instance == null) {
            createInstance();
        }

        return instance;
    }

    /**
     * True once the inherited session is non-null; it creates the controller first if none exists.
     */
    public static boolean hasCredential() {
        return getInstance().getAccount() != null;
    }

    @Override
    public void verify(Context context, final StateListener listener) {
        // The caller's listener is wrapped in a new StateListener that passes onReset and onChange
        // through unchanged.
        super.verify(context, new StateListener() {
            @Override
            public void onReset() {
                listener.onReset();
            }

            @Override
            public void onChange(TagBuilder status) {
                listener.onChange(status);
            }
        });
    }

    /**
     * Returns null both when there is no session and when getStatus throws; the exception is only
     * printed.
     */
    public AppletStatus getStatus() {
        try {
            if (session == null) {
                return null;
            }
            return session.getStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public synchronized boolean needsRegistration() {
        // A null status, from a missing session or a failed query, gives false.
        if (getStatus() != AppletStatus.NeedRegistration) {
            return false;
        }

        return true;
    }

    public WalletClient getAccount() {
        return session;
    }

    /**
     * The transaction runs on the settings queue. On NO_ERROR the sink gets write(null); any other
     * status goes to report as UNKNOWN with the status text.
     */
    public void sendRequest(final Context context,
                            final String email, final String amount, final String note, final RequestCallback sink) {
        settings.enqueue(new Runnable() {
            @Override
            public void run() {
                try {
                    // amount must be a decimal integer string: "12.5" makes parseInt throw
                    // NumberFormatException, which the catch below reports as EXCEPTION.
                    session.sendTransaction("", email,
                            Integer.parseInt(amount),
                            note,
                            new WalletActionListener() {
                                @Override
                                public void onUserAction(WalletActionListener.UserAction action) {
                                }

                                @Override
                                public void onResult(WalletResult result) {

                                    if (result.status == WalletErrorCode.NO_ERROR) {
                                        sink.write(null);
                                    } else {
                                        sink.report(ErrorCode.UNKNOWN, sanitize("" + result.status));
                                    }
                                }
                            });
                } catch (Exception e) {
                    // This also catches the NullPointerException thrown when session is null,
                    // because nothing above checks it.
                    sink.report(ErrorCode.EXCEPTION, sanitize("" + sanitize(e.toString())));
                }
            }
        });
    }

    public void initWallet(final WalletInitListener listener) {
        // Logs whether session and settings exist before anything else is decided.
        String tag = decrypt(9, '\u60d8', 0).intern();
        StringBuilder message = new StringBuilder().append(decrypt(4, '\0', 9).intern());
        AppLog.d.print(tag, message.append(session != null)
                .append(decrypt(1, '\0', 13).intern())
                .append(settings != null)
                .toString());

        // session, settings and listener must all be non-null. Otherwise control falls through to
        // the NOT_INITIALIZED report, which is skipped when listener itself is null.
        if (session != null && settings != null && listener != null) {
            // A session that is already ready succeeds at once, without queuing any work.
            if (isReady()) {
                listener.onSuccess();
                return;
            }

            settings.enqueue(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checked again on the queue; if session is null by then, no listener
                        // method is called at all.
                        if (session != null) {
                            session.initialize("", new WalletActionListener() {
                                @Override
                                public void onUserAction(WalletActionListener.UserAction action) {
                                }

                                @Override
                                public void onResult(WalletResult result) {
                                    // A null result is reported as NULL_RESULT with an empty
                                    // message. Any other non-success status is mapped through
                                    // toErrorCode.
                                    if (result != null) {
                                        if (result.status == WalletErrorCode.NO_ERROR) {
                                            listener.onSuccess();
                                        } else {
                                            listener.onFailure(new TagBuilder(toErrorCode(result.status),
                                                    sanitize("" + result.status)));
                                        }
                                    } else {
                                        listener.onFailure(new TagBuilder(ErrorCode.NULL_RESULT, ""));
                                    }
                                }
                            });
                        }
                    } catch (IllegalWalletStateException e) {
                        e.printStackTrace();
                        listener.onFailure(new TagBuilder(ErrorCode.ILLEGAL_WALLET_STATE, sanitize("")));
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailure(new TagBuilder(ErrorCode.INIT_EXCEPTION, sanitize("" + e.toString())));
                    }
                }
            });
            // Returning here keeps the NOT_INITIALIZED failure below from firing after the work
            // has been queued.
            return;
        }

        if (listener != null) {
            listener.onFailure(new TagBuilder(ErrorCode.NOT_INITIALIZED, sanitize("")));
        }
    }

    /**
     * Maps the page to a configured path, then binds the session to the view and loads the page
     * URL, or binds without loading for ATTACH_ONLY. Returns the view, or null after reporting
     * WEBVIEW_EXCEPTION to the listener if any step throws.
     */
    public WebView openPage(WebPage page, WebView view, WebLoadListener listener) {
        boolean loadUrl = true;
        WebPageHandler handler = new WebPageHandler(session, page, listener);
        String path = "";
        // A page without its own case leaves path empty but still loads, so the page parameter
        // ends up empty.
        switch (page) {
            case HOME:
                path = "" + WebConfig.HOME_PAGE;
                break;
            case TRANSFER:
                path = "" + WebConfig.TRANSFER_PAGE;
                break;
            case HISTORY:
                path = "" + WebConfig.HISTORY_PAGE;
                break;
            case SETTINGS:
                path = "" + WebConfig.SETTINGS_PAGE;
                break;
            case PROFILE:
                path = "" + WebConfig.PROFILE_PAGE;
                break;
            case ATTACH_ONLY:
                loadUrl = false;
                break;
            default:
                break;
        }

        try {
            WebViewBinding binding = new WebViewBinding(view, null);
            if (loadUrl) {
                // Uri.encode percent-escapes characters such as '/' and spaces, so the path stays
                // within one query value.
                String encodedPath = Uri.encode(path);
                session.bind(binding, handler);
                // clearHistory runs before loadUrl, so the back entries from earlier pages are
                // dropped.
                view.clearHistory();
                view.loadUrl(WebConfig.BASE_URL + decrypt(1, '\0', 13).intern() + WebConfig.PAGE_PARAM + encodedPath);
            } else if (null == ServiceType.Financial) {
                session.bindWithOptions(binding, null, handler);
            } else {
                session.bind(binding, handler);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(new TagBuilder(ErrorCode.WEBVIEW_EXCEPTION, sanitize("" + e.toString())));
            return null;
        }

        return view;
    }

    public boolean isReady() {
        // Without a session this gives false; otherwise the session's own isReady decides.
        if (session == null) {
            return false;
        }
        return session.isReady();
    }

    public static String sanitize(String text) {
        // When escaping is on, every occurrence of one decrypted substring is replaced by another.
        // Otherwise the text is returned unchanged. In both branches a null text becomes "null"
        // through concatenation.
        if (MessageSettings.isEscapeEnabled()) {
            return "" + new StringBuilder().append("").append(text).toString()
                    .replace(decrypt(1, '\u5dea', 14).intern(), decrypt(1, '\u01a5', 15).intern());
        }

        return "" + text;
    }

    public static ErrorCode toErrorCode(WalletErrorCode code) {
        // Cipher errors and SPCP-not-found both map to CIPHER_ERROR, and any code without a case
        // maps to UNDEFINED_WALLET_ERROR. A null code makes the switch throw NullPointerException.
        switch (code) {
            case ERROR_GOOGLE_PLAY:
                return ErrorCode.GOOGLE_PLAY_ERROR;
            case ERROR_HTTP_CONNECTION:
                return ErrorCode.HTTP_CONNECTION_ERROR;
            case ERROR_SERVER_REJECTED_REQUEST:
                return ErrorCode.SERVER_REJECTED_REQUEST;
            case ERROR_FILE_IO:
                return ErrorCode.FILE_IO_ERROR;
            case ERROR_CIPHER_ERROR:
            case ERROR_SPCP_NOT_FOUND:
                return ErrorCode.CIPHER_ERROR;
            case ERROR_FORMAT_ERROR:
                return ErrorCode.FORMAT_ERROR;
            case ERROR_VERSION_TOO_OLD:
                return ErrorCode.VERSION_TOO_OLD;
            case ERROR_UNKNOWN_SERVER_ISSUE:
                return ErrorCode.UNKNOWN_SERVER_ISSUE;
            case NO_ERROR:
                return ErrorCode.SUCCESS;
            case ERROR_UNKNOWN_ISSUE:
                return ErrorCode.UNKNOWN_ISSUE;
            case ERROR_SPCP_ERROR:
                return ErrorCode.SPCP_ERROR;
            case ERROR_INVALID_SERVICE:
                return ErrorCode.INVALID_SERVICE;
            case ERROR_API_NOT_IMPLEMENTED:
                return ErrorCode.API_NOT_IMPLEMENTED;
            case ERROR_ACCESS_WALLET:
                return ErrorCode.ACCESS_WALLET_ERROR;
            default:
                return ErrorCode.UNDEFINED_WALLET_ERROR;
        }
    }

    // Rebuilds an obfuscated string from a slice of the character table.
    private static String decrypt(int length, char mask, int offset) {
        // Each output char is table[offset + i] XORed with the low 16 bits of i * key and with
        // mask, so offset + length must not exceed the 16 table entries.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (table[offset + i] ^ i * key ^ mask);
        }
        return new String(chars);
    }

    static void initTables() {
        // Set from the static initializer. Every decrypt call site stays inside the table, the
        // highest one reading offset 15 with length 1.
        key = 1391086316719981779L;
        table = new char[]{'\u609b', '\u2463', '\ue90a', '\uaef2', '\u73f1', '\u3884', '\ufc5e', '\u816f', '\u462c', 'S',
                '\u4496', '\u89ea', '\uce43', '/', '\u5dca', '\u01fa'};
    }
}
