/*
 * Runs the wallet's server exchanges on AsyncTask workers. fetchMessages downloads the mail list
 * for a mailbox and hands the parsed messages to the registered listener. sendRequest maps a
 * request type to a server endpoint and reports the outcome through a callback. Both need the
 * wallet to be initialized and send its description as the Cookie header, and listener and
 * callback methods are invoked on the worker thread, not the main thread.
 */
package app.core;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

public final class Mailbox {
    private WalletClient wallet;
    /**
     * Public and also set through setListener; fetchMessages does nothing while it is null.
     */
    public MessageListener listener;

    /**
     * Selects the endpoint: msg and delegatedWebReqIPass80Status are handled by MailSyncTask, the
     * rest by MailRequestTask.
     */
    public enum MailRequestType {
        msg,
        delegatedWebReqECC,
        delegatedWebReqIPass80Status,
        delegatedWebReqIPass80,
        delegatedWebReqIPass81,
        delegatedWebReqECCStatus,
        mifareId,
        delegatedWebReqIPassStatus,
        webRequestToWS,
        feeCollectionIPass,
        feeCollectionEcc,
        iPassCCToken,
        getAuthToken,
        storeSecPin,
        getSecPin
    }

    /**
     * post sends the task's url string as a JSON body; get sends no body.
     */
    public enum HttpMethod {
        get,
        post
    }

    public Mailbox(WalletClient wallet) {
        this.wallet = wallet;
    }

    @Override
    public String toString() {
        return "mailbox";
    }

    public void setListener(MessageListener l) {
        this.listener = l;
    }

    /**
     * Copies the listener at creation, so replacing Mailbox.listener later does not redirect a
     * task that is already queued.
     */
    class MailSyncTask extends AsyncTask<Void, Void, Void> {
        private String mailboxId;
        private MessageListener listener;
        private MailRequestType requestType;
        private String session;

        private MailSyncTask(MailRequestType requestType, String session, String mailboxId, MessageListener listener) {
            this.mailboxId = mailboxId;
            this.listener = listener;
            this.requestType = requestType;
            this.session = session;
        }

        /**
         * The mail list URL is always built, but only the msg branch uses it; the status branch
         * builds its own URL that carries the session value.
         */
        protected Void runInBackground(Void... params) {
            String url = Logger4.getServerUrl() + "/mail/mailsync/GetMaillist/" + this.mailboxId;
            String devId = Logger4.getDeviceId();
            if (this.requestType == MailRequestType.delegatedWebReqIPass80Status) {
                if (!Mailbox.this.wallet.isInitialized()) {
                    return null;
                }
                String cookie = null;
                try {
                    // The wallet must implement Labelled; a failed cast or a failing
                    // getDescription ends the task without a request.
                    cookie = ((Labelled) Mailbox.this.wallet).getDescription();
                } catch (Exception e) {
                    ErrorCode ei = ErrorCode.STATUS_COOKIE_FAILED;
                    return null;
                }
                String testUrl = url;
                if (this.requestType == MailRequestType.delegatedWebReqIPass80Status) {
                    testUrl = Logger4.getServerUrl() + "/download/getservice/getMifareStatus/" + devId + "?spkey=tw.com.iPASS80.status&session=" + this.session;
                }
                try {
                    // Sent as a POST without a body; the response is not examined, and failures
                    // are only logged.
                    HttpClient2.get(testUrl, "POST", cookie);
                } catch (MalformedURLException e3) {
                    e3.printStackTrace();
                    ErrorCode ei3 = ErrorCode.STATUS_MALFORMED_URL;
                } catch (IOException e5) {
                    e5.printStackTrace();
                    ErrorCode ei5 = ErrorCode.STATUS_IO_ERROR;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    ErrorCode ei6 = ErrorCode.SYNC_FAILED;
                }
            } else if (this.requestType != MailRequestType.msg) {
                ErrorCode ei7 = ErrorCode.UNSUPPORTED_REQUEST;
            } else {
                String cookie2 = null;
                try {
                    cookie2 = ((Labelled) Mailbox.this.wallet).getDescription();
                } catch (Exception e7) {
                    ErrorCode ei8 = ErrorCode.MAIL_COOKIE_FAILED;
                    return null;
                }
                try {
                    // The mail list is fetched with a bodiless POST carrying the wallet cookie.
                    WalletRecord response = HttpClient2.get(url, "POST", cookie2);
                    if (response.index == 200) {
                        JsonMailMessage[] messages = JsonMailMessage.parseList(response.secret);
                        // The raw response body doubles as the revision string passed to the
                        // listener.
                        String revision = "" + response.secret;
                        // Called on the worker thread; on a non-200 status or any exception the
                        // listener is not called at all, and only a stack trace is printed.
                        this.listener.onMessages(messages, revision);
                    } else {
                        ErrorCode ei9 = ErrorCode.MAIL_HTTP_ERROR;
                    }
                } catch (MalformedURLException e9) {
                    e9.printStackTrace();
                    ErrorCode ei11 = ErrorCode.MAIL_MALFORMED_URL;
                } catch (IOException e11) {
                    e11.printStackTrace();
                    ErrorCode ei13 = ErrorCode.MAIL_IO_ERROR;
                } catch (Exception e12) {
                    e12.printStackTrace();
                    ErrorCode ei14 = ErrorCode.SYNC_FAILED;
                }
            }
            return null;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return runInBackground(params);
        }
    }

    public void fetchMessages(String mailboxId) {
        // Silently skipped when no listener is set or the wallet is not initialized; the session
        // argument is empty because the msg path does not use it.
        if (this.listener != null && this.wallet.isInitialized()) {
            new MailSyncTask(MailRequestType.msg, "", mailboxId, this.listener).execute();
        }
    }

    /**
     * Holds the values of one request; executeRequest below turns them into a single HTTP call and
     * one callback report.
     */
    class MailRequestTask extends AsyncTask<Void, Void, Void> {
        private ResultCallback5 callback;
        private MailRequestType requestType;
        private HttpMethod method;
        /**
         * Either the JSON body for a post or, for webRequestToWS, the full target address.
         */
        private String url;

        private MailRequestTask(MailRequestType requestType, HttpMethod method, String url, ResultCallback5 callback) {
            this.callback = callback;
            this.requestType = requestType;
            this.method = method;
            this.url = url;
        }

        protected Void executeRequest(Void... params) {
            String testUrl;
            String devId = Logger4.getDeviceId();
            // Each type maps to a fixed path on the configured server, with the device id appended
            // and a per-type query string.
            if (this.requestType == MailRequestType.delegatedWebReqECC) {
                testUrl = Logger4.getServerUrl() + "/download/GetService/getMifareCardInfo/" + devId + "?spkey=tw.com.adtc.YOYO";
            } else if (this.requestType == MailRequestType.delegatedWebReqIPass80) {
                testUrl = Logger4.getServerUrl() + "/download/GetService/getMifareCardInfo/" + devId + "?spkey=tw.com.iPASS80";
            } else if (this.requestType == MailRequestType.delegatedWebReqIPass81) {
                testUrl = Logger4.getServerUrl() + "/download/GetService/getMifareCardInfo/" + devId + "?spkey=tw.com.iPASS81";
            } else if (this.requestType == MailRequestType.delegatedWebReqECCStatus) {
                testUrl = Logger4.getServerUrl() + "/download/GetService/getMifareStatusSync/" + devId + "?spkey=tw.com.galvonex.YOYO&session=eccStatus";
            } else if (this.requestType == MailRequestType.mifareId) {
                testUrl = Logger4.getServerUrl() + "/download/GetService/getMifareIdSync/" + devId + "?spkey=tw.com.galvonex.YOYO&session=eccStatus";
            } else if (this.requestType == MailRequestType.delegatedWebReqIPassStatus) {
                testUrl = Logger4.getServerUrl() + "/download/GetService/getMifareStatusSync/" + devId + "?spkey=tw.com.iPASS80.status&session=eccStatus";
            } else if (this.requestType == MailRequestType.webRequestToWS) {
                // the given string is the target address here, so the body stays empty
                testUrl = this.url;
                this.url = "";
            } else if (this.requestType == MailRequestType.feeCollectionIPass) {
                testUrl = Logger4.getServerUrl() + "/download/GetService/getMobileWalletFeesAuthCode/" + devId + "?vendor=iPASS";
            } else if (this.requestType == MailRequestType.feeCollectionEcc) {
                testUrl = Logger4.getServerUrl() + "/download/GetService/getMobileWalletFeesAuthCode/" + devId + "?vendor=Easycard";
            } else if (this.requestType == MailRequestType.iPassCCToken) {
                testUrl = Logger4.getServerUrl() + "/api/accountapi/tokenRetrievalRequest/" + devId;
            } else if (this.requestType == MailRequestType.getAuthToken) {
                testUrl = Logger4.getServerUrl() + "/api/accountapi/getAuthToken/" + devId;
            } else if (this.requestType == MailRequestType.storeSecPin) {
                testUrl = Logger4.getServerUrl() + "/api/accountapi/storeSecurityPin/" + devId;
            } else if (this.requestType == MailRequestType.getSecPin) {
                testUrl = Logger4.getServerUrl() + "/api/accountapi/getSecurityPin/" + devId;
            } else {
                // Unmapped types, msg and delegatedWebReqIPass80Status, end here without any
                // callback.
                return null;
            }
            String cookie = null;
            try {
                // A failed cast to Labelled or a failing getDescription is reported as
                // REQUEST_COOKIE_FAILED with code -1, before any network call.
                cookie = ((Labelled) Mailbox.this.wallet).getDescription();
            } catch (Exception e) {
                this.callback.onError(ErrorCode.REQUEST_COOKIE_FAILED, "" + e.toString(), -1);
                return null;
            }
            try {
                WalletRecord result = null;
                // For post, this.url is the request body; for webRequestToWS it was emptied above,
                // so an empty body is posted.
                if (this.method == HttpMethod.post) {
                    result = HttpClient2.postJson(testUrl, this.url, cookie);
                } else {
                    // GET requests send no body regardless of this.url.
                    result = HttpClient2.get(testUrl, "GET", cookie);
                }
                // Only status 200 is success; the body text is passed along with the status code.
                if (result.index == 200) {
                    this.callback.onResult("" + result.secret, result.index);
                } else {
                    // HTTP failures pass the error stream text from title together with the real
                    // status code.
                    this.callback.onError(ErrorCode.REQUEST_HTTP_ERROR, result.title, result.index);
                }
            } catch (SSLException e2) {
                e2.printStackTrace();
                this.callback.onError(ErrorCode.REQUEST_SSL_ERROR, "" + e2.toString(), -1);
            } catch (SocketTimeoutException e3) {
                e3.printStackTrace();
                this.callback.onError(ErrorCode.REQUEST_TIMEOUT, "" + e3.toString(), -1);
            } catch (IOException e4) {
                e4.printStackTrace();
                this.callback.onError(ErrorCode.REQUEST_IO_ERROR, "" + e4.toString(), -1);
            } catch (Exception e5) {
                e5.printStackTrace();
                this.callback.onError(ErrorCode.REQUEST_FAILED, "" + e5.toString(), -1);
            }
            return null;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return executeRequest(params);
        }
    }

    public void sendRequest(MailRequestType requestType, HttpMethod method, String url, ResultCallback5 callback) {
        // Without a callback there is nobody to report to, so no request is made.
        if (callback == null) {
            return;
        }
        if (!this.wallet.isInitialized()) {
            // Reported synchronously on the caller's thread, unlike task results, which arrive on
            // the worker thread.
            callback.onError(ErrorCode.WALLET_NOT_INITIALIZED, "", -1);
            return;
        }
        final ResultCallback5 handler = callback;
        new MailRequestTask(requestType, method, url, new ResultCallback5() {
            @Override
            public void onError(ErrorCode error, String info, int code) {
                handler.onError(error, info, code);
            }

            @Override
            public void onResult(Object result, int code) {
                handler.onResult(result, code);
            }
        }).execute();
    }
}
