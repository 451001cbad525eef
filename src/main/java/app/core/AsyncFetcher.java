/*
 * Runs one HTTPS request on a background thread and passes the outcome to a MessageHandler built
 * from the given context and callback. Callers set the mode and append payload text, then call
 * startRequest, which starts a FetchThread. Its run calls fetch, which opens the connection, lets
 * configureConnection pick the method and headers (writing the stored payload when a body is
 * sent), and records the body or an error category in a FetchResult. Unless cancelled, run hands
 * that result to deliverResult, which packs it into a Bundle on a Message for the handler. The
 * thread reads enabled, payload and mode from the outer instance while it runs.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

public class AsyncFetcher
{
    /**
     * Replaced by each startRequest and set back to null in deliverResult; an earlier thread is
     * not stopped when replaced.
     */
    private FetchThread thread = null;
    private MessageHandler handler = null;
    /**
     * While true, configureConnection sets only the method and sends no body; while false, it
     * writes the payload.
     */
    private boolean enabled = true;
    /**
     * Appends accumulate: "a=1" then "&b=2" gives "a=1&b=2", and nothing shown clears it between
     * requests.
     */
    private String payload = "";
    /**
     * Chooses which header pair configureConnection sets when a body is sent.
     */
    private LoadMode mode = LoadMode.POST;

    public AsyncFetcher(Context context, ResultCallback5 resultCallback) {
        handler = new MessageHandler(context, resultCallback);
    }

    public void disable() {
        enabled = false;
    }

    public void enable() {
        this.enabled = true;
    }

    public void appendPayload(String text) {
        payload += text;
    }

    public void setMode(LoadMode mode) {
        this.mode = mode;
    }

    protected void startRequest(String url) {
        this.thread = new FetchThread(url);
        this.thread.start();
    }

    /**
     * Called from FetchThread.run on the worker thread; every field of the result goes into one
     * Bundle, so the receiver reads them all from a single message.
     */
    protected void deliverResult(String response, boolean success, int statusCode, ErrorCode errorType) {
        this.thread = null;
        Message msg = this.handler.obtainMessage();
        Bundle reply = new Bundle();
        reply.putString(decodeString(13,'\uB672',0).intern(), response);
        // The status is stored as text, so 404 becomes "404".
        reply.putString(decodeString(18,'\000',13).intern(), statusCode + "");
        reply.putSerializable(decodeString(26,'\u7D40',31).intern(), errorType);
        // Success is carried as a string: on success the value equals its own key, on failure it
        // is empty.
        if (success) {
            reply.putString(decodeString(20,'\000',57).intern(), decodeString(20,'\000',57).intern());
        }
        else {
            reply.putString(decodeString(20,'\000',57).intern(), "");
        }
        msg.setData(reply);
        this.handler.sendMessage(msg);
    }

    private static final long of = -6201764475532866824L;
    private static final char[] encoded = {};

    // Decodes a string of the given length from the encoded table, starting at the given offset.
    private static String decodeString(int n, char c, int n2) {
        final char[] array = new char[n];
        for (int n3 = 0; n3 < n; ++n3) {
            // The long product i*of is XORed with the table entry and c, then narrowed to char,
            // keeping only its low 16 bits.
            array[n3] = (char)(encoded[n2 + n3] ^ n3 * of ^ c);
        }
        return new String(array);
    }

    class FetchThread extends Thread
    {
        String url = null;
        boolean responded = false;
        /**
         * Reset at the start of run and checked before delivery, so delivery is skipped only if it
         * becomes true while fetch is running.
         */
        boolean cancelled;
        private static final long of = 8992215700582558034L;

        public FetchThread(String url)
        {
            this.url = url;
            this.cancelled = false;
        }

        /**
         * Lines are joined without separators, so "a\nb" becomes "ab".
         */
        private String readStream(InputStream inputStream) throws IOException
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String response = "";
            String line;
            while ((line = reader.readLine()) != null) {
                response += line;
            }

            inputStream.close();
            return response;
        }

        private HttpsURLConnection configureConnection(HttpsURLConnection connection) throws IOException
        {
            String str = null;
            String strValue = null;
            // Per HttpURLConnection, a timeout of 0 means the connect waits with no limit.
            connection.setConnectTimeout(0);
            connection.setDoInput(true);
            if (enabled) {
                // Plain request without a body
                connection.setRequestMethod(decodeLiteral(new char[] {}).intern());
                return connection;
            }
            connection.setRequestMethod(decodeLiteral(new char[] {}).intern());
            // Body path: output is enabled, caches are off and redirects are not followed.
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(false);
            switch (mode) {
                case JSON:
                    str = decodeLiteral(new char[] {});
                    strValue = decodeLiteral(new char[] {});
                    break;
                case POST:
                    str = decodeLiteral(new char[] {});
                    strValue = decodeLiteral(new char[] {});
                    break;
                default:
                    break;
            }
            // A header is set only when the mode matched JSON or POST and both name and value were
            // produced.
            if (str != null && strValue != null) { connection.setRequestProperty(str.intern(), strValue.intern()); }

            DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
            // writeBytes writes only the low byte of each char, so characters above 0xFF lose
            // their high bits.
            outputStream.writeBytes(payload);
            outputStream.flush();
            outputStream.close();
            return connection;
        }

        /**
         * Never throws; every failure is turned into fields of the returned FetchResult.
         */
        private FetchResult fetch(String url)
        {
            HttpsURLConnection connection;
            FetchResult result = new FetchResult();
            InputStream inputStream = null;
            try {
                URL requestUrl = new URL(url);
                // A URL that is not https makes this cast fail, which the last catch records as
                // UNKNOWN_ERROR.
                connection = (HttpsURLConnection)requestUrl.openConnection();
                connection = configureConnection(connection);
                result.statusCode = connection.getResponseCode();
                inputStream = connection.getInputStream();
                // Any code below 400 counts as success, so a 304 keeps success true with whatever
                // body was read.
                if (result.statusCode < 400) {
                    if (inputStream != null) {
                        result.response += readStream(inputStream);
                        inputStream.close();
                    }
                }
                else {
                    result.success = false;
                    result.errorType = ErrorCode.HTTP_ERROR;
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
            catch (SSLException e) {
                e.printStackTrace();
                // The exception text is appended to the response so the callback receives the
                // reason.
                result.response += e.toString();
                result.success = false;
                result.errorType = ErrorCode.SSL_ERROR;
            }
            catch (SocketTimeoutException e) {
                e.printStackTrace();
                result.response += e.toString();
                result.success = false;
                result.errorType = ErrorCode.TIMEOUT;
            }
            catch (IOException e) {
                e.printStackTrace();
                result.response += e.toString();
                result.success = false;
                result.errorType = ErrorCode.IO_ERROR;
            }
            catch (Exception e) {
                e.printStackTrace();
                result.response += e.toString();
                result.success = false;
                result.errorType = ErrorCode.UNKNOWN_ERROR;
            }

            return result;
        }

        @Override
        public void run()
        {
            // With no Runnable given to this Thread, super.run does nothing.
            super.run();
            this.cancelled = false;
            FetchResult result = fetch(this.url);
            if (!(this.cancelled)) {
                deliverResult(result.response, result.success, result.statusCode, result.errorType);
            }
        }

        // Decrypts the literal, then strips the 4-char key prefix after unmasking the rest with it.
        private static String decodeLiteral(char[] arr) {
            arr = CharCipher.decrypt(of, arr);
            // The first four chars act as a repeating key via i % 4; the returned string is four
            // chars shorter than the decrypted array.
            for (int i = 4; i < arr.length; ++i) {
                arr[i] = (char) (arr[i] ^ arr[i % 4] ^ (i - 4) * of);
            }
            return new String(arr, 4, arr.length - 4);
        }
    }

    /**
     * Starts as a success with code 0 and empty text; fetch changes success and errorType only
     * when something fails.
     */
    class FetchResult
    {
        public String response = "";
        public boolean success = true;
        public int statusCode = 0;
        public ErrorCode errorType = ErrorCode.NONE;
    }
}
