/*
 * Fetches a pair of codes from a server, parses the XML reply, and shows them as a QR image and a
 * Code 128 barcode with a five-minute countdown. showLoadingDialog puts the network work on
 * TaskQueue; RequestFactory builds the request and RequestExecutor sends it. A reply is posted as
 * an Entry2 on the Dispatcher2 bus, and onEvent receives it. onEvent parses the records, fills
 * barcodeStore, then calls showCode and updateCountDown on the main thread. progressDialog acts as
 * the busy flag shared by the fetch, the refresh button and onEvent, and countDownTimer is
 * replaced on each successful load.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.Callback;
import app.core.CrashLogger;
import app.core.DeviceInfo6;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.Endpoint;
import app.core.Entry2;
import app.core.HttpClient;
import app.core.Request;
import app.core.RequestBody;
import app.core.Response;
import org.greenrobot.eventbus.Subscribe;
import app.core.TaskQueue;
import app.core.ToolbarUtils;
import app.core.TransactionListBuilder;
import app.core.BaseActivity2;
import app.core.AppToolbar;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;

public class BarQRCodeActivity extends BaseActivity2 {
    /**
     * Seed for decodeString: the character index times this value is XORed into each output
     * character.
     */
    private static long seedValue = 1933670351505946864L;
    private static char[] keyChars = {};

    @BindView(R.id.TimerView)
    TextView timerCountDown;
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.barcodeImage)
    ImageView barCodeImageView;
    @BindView(R.id.barcodeText)
    TextView barCodeTextView;
    @BindView(R.id.QRCodeImageView)
    ImageView qrCodeImageView;
    @BindView(R.id.RefreshImageView)
    ImageView refresh;

    private ToolbarUtils iconProvider = new ToolbarUtils();
    TransactionListBuilder barcodeStore;
    DialogManager sessionManager = new DialogManager();
    /**
     * At most one timer is meant to be live; updateCountDown cancels the old one before creating
     * another, and onDestroy cancels the last.
     */
    CountDownTimer countDownTimer = null;

    /**
     * The countdown lasts 300000 ms (300 s) and ticks every 100 ms; onTick keeps remainingMillis
     * in step with the timer.
     */
    long timeoutMillis = 300000L;
    long intervalMillis = 100L;
    long remainingMillis = 0L;
    long elapsedMillis = 0L;
    long lastTickMillis = 0L;

    /**
     * Besides showing progress, whether this dialog is showing tells the refresh button whether a
     * request is already in flight.
     */
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_qr_code);
        ButterKnife.bind(this);

        // The title comes from decodeString at runtime; its arguments are computed from
        // targetSdkVersion and resource values, so changing those values changes the text
        // produced.
        toolbar.setTitle(decodeString(getApplicationInfo().targetSdkVersion - 11,
                (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                getApplicationInfo().targetSdkVersion - 26).intern());
        // This starts the request, but the reply only reaches onEvent through the bus registration
        // made just below.
        showLoadingDialog();
        setupToolbar();
        registerBus();
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed and the timer cancelled so that nothing keeps writing to views or
        // windows of a destroyed activity.
        sessionManager.dismissDialog();
        unregisterBus();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(this.iconProvider.getBackArrowWhite());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BarQRCodeActivity.this.onBackPressed();
            }
        });
    }

    /**
     * The parameters hide the fields of the same name; callers pass the fields. The timer is built
     * inside runOnUiThread, so its callbacks can update timerCountDown. Cancelling the previous
     * timer first keeps two timers from writing the text after a refresh.
     */
    private void updateCountDown(long timeoutMillis, long intervalMillis) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(timeoutMillis, intervalMillis) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        remainingMillis = millisUntilFinished;
                        // toSeconds truncates: 299950 ms shows "299", and anything under 1000 ms
                        // shows "0" before onFinish sets it explicitly.
                        timerCountDown.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        remainingMillis = 0L;
                        timerCountDown.setText("0");
                    }
                }.start();
            }
        });
    }

    private void showLoadingDialog() {
        String loadingMessage = this.getResources().getString(R.string.str_point_activity_loading_msg);
        // The dialog is indeterminate and has an empty title; it stays up until a failure callback
        // or the next bus event dismisses it.
        progressDialog = ProgressDialog.show(this, "", loadingMessage, true);

        TaskQueue.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // The loading message is passed as buildRequest's vendorKey, so it becomes part of
                // the query string. enqueueRequest returns at once, and one of the two callbacks
                // runs later on the HTTP client's thread.
                RequestExecutor.enqueueRequest(RequestFactory.buildRequest(BarQRCodeActivity.this, loadingMessage), new Callback() {
                    @Override
                    public void onFailure(Request call, IOException e) {
                        // On failure the dialog is only dismissed: no event is posted, so the
                        // codes and timer on screen stay as they were. Because the dialog is no
                        // longer showing, the refresh button works again.
                        BarQRCodeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Request call, Response res) throws IOException {
                        // Every HTTP status is posted, not just success; onEvent treats
                        // getPosition() as the status and getTag() as the body and does the
                        // filtering.
                        Dispatcher2.getInstance().post(Entry2.create(res.code(), res.body().string()));
                    }
                });
            }
        });
    }

    @OnClick({R.id.RefreshImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RefreshImageView:
                // progressDialog is set by the first load, so taps made while a request is still
                // running are ignored rather than starting a second one.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    showLoadingDialog();
                }
                break;
        }
    }

    private void registerBus() {
        Dispatcher2.getInstance().register(this);
    }

    private void unregisterBus() {
        Dispatcher2.getInstance().unregister(this);
    }

    @Subscribe
    public void onEvent(Entry2 entry) {
        // The dialog is dismissed for any event, before the type and status checks, so the spinner
        // also ends on error replies.
        if (progressDialog != null && progressDialog.isShowing()) {
            CrashLogger.logCrashWithIds(decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 34,
                    (char) (getApplicationInfo().targetSdkVersion - 26),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) - 80).intern());
            progressDialog.dismiss();
        }
        // Only type 10 entries are handled as replies; other types are only logged in the else
        // branch.
        if (entry.getType() == 10) {
            int code = entry.getPosition();
            CrashLogger.logCrashWithIds(decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 17,
                    (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 49).intern());
            // 0xc8 is HTTP 200. Any other status leaves the current codes and countdown unchanged.
            if (code == 0xc8) {
                String responseString = entry.getTag();
                XmlPullParserFactory factory;
                List<HashMap<String, Object>> list = new ArrayList<>();
                try {
                    factory = XmlPullParserFactory.newInstance();
                    XmlPullParser xmlPullParser = factory.newPullParser();
                    xmlPullParser.setInput(new StringReader(responseString));

                    // Scan rule: a start tag with the record name opens a fresh map. Text inside a
                    // record goes into the map under the current tag name. The record's end tag
                    // appends the map to list. For example, record(A=x, B=y) becomes [{A=x, B=y}].
                    int eventType = xmlPullParser.getEventType();
                    String key = "";
                    HashMap<String, Object> map = new HashMap<>();
                    // inItem: inside a record element, inTag: between a start tag and its end tag
                    boolean inItem = false;
                    // inTag is cleared at every end tag, so whitespace between a closing tag and
                    // the next opening tag is not stored.
                    boolean inTag = false;
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            key = xmlPullParser.getName();
                            if (key.equals(decodeString(getPackageName().length() - 15,
                                    (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 24744),
                                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 77).intern())) {
                                map = new HashMap<>();
                                inItem = true;
                            }
                            // inTag is set for every start tag, not only the record tag, so the
                            // text of child elements qualifies.
                            inTag = true;
                        } else if (eventType == XmlPullParser.END_TAG) {
                            key = xmlPullParser.getName();
                            if (key.equals(decodeString(getApplicationInfo().targetSdkVersion - 22,
                                    (char) (24744 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)),
                                    getApplicationInfo().targetSdkVersion + 55).intern())) {
                                list.add(map);
                                map = new HashMap<>();
                                inItem = false;
                            }
                            inTag = false;
                        } else if (eventType == XmlPullParser.TEXT) {
                            // Text is stored only inside a record and between a start tag and its
                            // end, and never for the one tag name excluded here.
                            if (inTag && inItem && !key.equals(decodeString(getPackageName().length() - 15,
                                    (char) (24737 + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()),
                                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 77).intern())) {
                                // A tag name repeated inside one record overwrites the value
                                // stored earlier.
                                map.put(String.valueOf(key), xmlPullParser.getText());
                            }
                        }
                        eventType = xmlPullParser.next();
                    }
                } catch (XmlPullParserException e) {
                    // Parse errors are only logged; records completed before the error are still
                    // passed on below.
                    CrashLogger.logCrashWithIds(e.getMessage());
                } catch (IOException e) {
                    CrashLogger.logCrashWithIds(e.getMessage());
                }

                CrashLogger.logCrashWithIds(list.toString());
                // Row 0 must exist; its field 0 is read as the QR content and field 1 as the
                // barcode content.
                barcodeStore.buildRows(list);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String qr = barcodeStore.getRow(0).getFieldMapValues(0);
                        String barcode = barcodeStore.getRow(0).getFieldMapValues(1);
                        showCode(qr, barcode);
                        // Each successful load restarts the countdown from the full 300 s.
                        updateCountDown(timeoutMillis, intervalMillis);
                    }
                });
            }
        } else {
            CrashLogger.logCrashWithIds(decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) - 68,
                    (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 74).intern());
        }
    }

    /**
     * Logs both values, then renders them on the main thread, where view sizes can be read and
     * bitmaps set.
     */
    private void showCode(String qr, String barcode) {
        CrashLogger.logCrashWithIds(new StringBuilder()
                .append(decodeString(getPackageName().codePointAt(6) - 30,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) - 95),
                        getPackageName().length() + 93).intern())
                .append(qr)
                .append(decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 3,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) + 25241),
                        getPackageName().length() + 109).intern())
                .append(barcode).toString());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The QR matrix is sized to the ImageView's current width and height, so the
                    // bitmap matches the laid-out view.
                    BitMatrix bitMatrix = new MultiFormatWriter().encode(qr, BarcodeFormat.QR_CODE, qrCodeImageView.getWidth
                            (), qrCodeImageView.getHeight());
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    Bitmap qrBitmap = barcodeEncoder.createBitmap(bitMatrix);

                    // The QR image is set before the barcode is encoded. If barcode encoding
                    // throws, the new QR shows next to the previous barcode and text.
                    qrCodeImageView.setImageBitmap(qrBitmap);

                    Bitmap barcodeBitmap = barcodeEncoder.createBitmap(new Code128Writer().encode(barcode, BarcodeFormat
                            .CODE_128, barCodeImageView.getWidth(), barCodeImageView.getHeight()));

                    // The raw barcode value is also shown as text under the image.
                    barCodeTextView.setText(barcode);

                    barCodeImageView.setImageBitmap(barcodeBitmap);
                } catch (WriterException xp) {
                    CrashLogger.logCrashWithIds(xp.getMessage());
                }
            }
        });
    }

    /**
     * Each call derives a client with 30 s connect, read and write timeouts and retry on
     * connection failure, then queues the call asynchronously.
     */
    static class RequestExecutor {
        private final static HttpClient client = new HttpClient();

        static void enqueueRequest(final Request req, final Callback callback) {
            HttpClient.HttpClientBuilder builder = client.newBuilder();
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);

            HttpClient httpClient = builder.build();
            httpClient.newCall(req).enqueue(callback);
        }
    }

    static class RequestFactory {
        private static long requestSeed = -195088665820681692L;
        private static char[] requestKeyChars = {};

        /**
         * Joins each decoded parameter name with its value into one query string and appends it to
         * a decoded base address. The request has an empty body, and its method and single header
         * also come from decoded strings. userId comes from PnObjectManager and deviceVersion from
         * DeviceInfo6.
         */
        static Request buildRequest(Context context, String vendorKey) {
            String firstParamValue = decodeRequestString(4, '\0', 0).intern();
            String secondParamValue = decodeRequestString(22, '\ud1db', 4).intern();
            String thirdParamValue = decodeRequestString(1, '\0', 26).intern();
            String userId = PnObjectManager.getInstance().getUserId();
            String deviceVersion = DeviceInfo6.getInstance().getVersionInfo().toString();

            String params = "";
            // If anything inside throws, the stack trace is printed and params keeps only the
            // pairs appended before the failure.
            try {
                params += decodeRequestString(7, '\0', 27).intern() + firstParamValue;
                params += decodeRequestString(6, '\uc46f', 34).intern() + secondParamValue;
                params += decodeRequestString(9, '\u2a02', 40).intern() + (String) null;
                params += decodeRequestString(11, '\0', 49).intern() + thirdParamValue;
                params += decodeRequestString(7, '\0', 60).intern() + (String) null;
                params += decodeRequestString(7, '\ue723', 67).intern() + vendorKey;
                params += decodeRequestString(8, '\u48f7', 74).intern() + userId;
                params += decodeRequestString(15, '\0', 82).intern() + deviceVersion;
            } catch (Exception e) {
                e.printStackTrace();
            }

            decodeRequestString(52, '\0', 97).intern();

            // The full address is the decoded base followed directly by params, with no separator
            // added here.
            Endpoint endpoint = Endpoint.parse(decodeRequestString(48, '\u63c9', 149).intern() + params);
            Request request = new Request.RequestBuilder().url(endpoint)
                    .method(decodeRequestString(4, '\ubf79', 197).intern(), RequestBody.create(null, new byte[0]))
                    .header(decodeRequestString(14, '\ueecf', 201).intern(), decodeRequestString(1, '\0', 215).intern())
                    .build();
            return request;
        }

        // Decodes an entry of this class's obfuscated string table.
        private static String decodeRequestString(int length, char cipher, int offset) {
            // Output character i is requestKeyChars[offset + i] XOR (i * requestSeed) XOR cipher,
            // cut to 16 bits by the char cast, so offset + length must stay within
            // requestKeyChars.
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) (requestKeyChars[offset + index] ^ (index * requestSeed) ^ cipher);
            }
            return new String(result);
        }
    }

    // Decodes an entry of the obfuscated string table.
    private static String decodeString(int length, char cipher, int offset) {
        // Works like decodeRequestString but uses keyChars and seedValue. Output character i is
        // keyChars[offset + i] XOR (i * seedValue) XOR cipher, cut to 16 bits, and offset + length
        // must stay within keyChars.
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            result[index] = (char) (keyChars[offset + index] ^ (index * seedValue) ^ cipher);
        }
        return new String(result);
    }
}
