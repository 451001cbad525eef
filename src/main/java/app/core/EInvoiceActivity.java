package app.core;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.view.View;
import tw.com.galvonex.easyhami.R;
import android.text.TextUtils;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that records a scanned e-invoice and then either shows a matching cached result or
 * starts a new request. Each step runs in its own try block. A failure before the query rethrows
 * through rethrow(). A failure from the null check onward is logged through ErrorReporter, and the
 * method then returns.
 */
/**
 * Activity that queues e-invoice lookups and assembles the form-encoded request for them; the two
 * static counters are shared by every instance and every thread that calls these methods.
 */
// Part of the EInvoiceActivity class. decodeString, rethrow$ and super$hashCode are declared in its other parts.
public class EInvoiceActivity extends AppActivity {

    static int stateCounter = 0;
    static int stateSeed = 1;
    private static long decodeKey = 7409975318984638697L;
    private static char[] decodeTable = {};

    private InvoiceDatabase adapterHelper;
    private LinearLayout     actionRow;

    private TextView dateLabel, invoiceNumText, sellerNameText, amount01Text, amount02Text;
    private TextView buttonLabel;
    private ImageView iconView;
    private TextView invoicePeriodText;
    private TextView detailLabel;
    private LinearLayout contentRow;
    private TextView     contentText;
    private int          displayMode;
    private String       cachedText;
    private TextView headerView, dateView;
    private AppToolbar loader;
    private ScrollView scrollView;

    String failureContent;

    public EInvoiceActivity() {
        failureContent = "";
    }

    // Counters stepped against each other throughout the class to vary its control flow.
    static int slotIndex = 0;
    static int slotLimit = 1;

    // Binds the invoice views, stores the scanned fields and shows either the cached result or a new request.
    @Override
    protected void restoreState(Bundle bundle) {
        try {
            int unusedRemainder = 2 % 2;
            String packageName;
            RuntimeException runtimeError;
            try {
                packageName = getPackageName();
            } catch (IndexOutOfBoundsException caught) {
                runtimeError = caught;
                throw runtimeError;
            }
            Exception failure;
            // Leaving this block by "break setup" skips the rest and reaches "throw failure", so
            // every path that sets failure must break here.
            setup: {
                int cardNoKeyOffset;
                try {
                    int length = packageName.length();
                    // (a ^ 0xfffffff3) + ((a & ~0xc) << 1) equals a + 0xfffffff3, which is a - 13.
                    // For a 20-character package name this gives 7.
                    cardNoKeyOffset = (length ^ 0xfffffff3) + ((length & ~0xc) << 1);
                } catch (Exception caught) {
                    failure = caught;
                    break setup;
                }
                Resources resources;
                try {
                    try {
                        resources = getResources();
                    } catch (Exception caught) {
                        failure = caught;
                        break setup;
                    }
                } catch (UnsupportedOperationException caught) {
                    failure = caught;
                    break setup;
                }
                String string;
                try {
                    try {
                        // Every key below is derived from this resource string, the
                        // viewfinder_border_width integer, the package name and targetSdkVersion.
                        // Changing any of them changes every decoded key.
                        string = resources.getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar);
                    } catch (Exception caught) {
                        failure = caught;
                        break setup;
                    }
                } catch (RuntimeException caught) {
                    runtimeError = caught;
                    throw runtimeError;
                }
                String labelPrefix;
                try {
                    try {
                        // substring(0, 11) throws if the resource string is shorter than 11
                        // characters. That exception is caught and rethrown through failure.
                        labelPrefix = string.substring(0, 11);
                    } catch (Exception caught) {
                        failure = caught;
                        break setup;
                    }
                } catch (ArrayStoreException caught) {
                    failure = caught;
                    break setup;
                }
                String cardNoKey;
                int length;
                try {
                    try {
                        // labelPrefix.length() - 10 - 1 is always 0 here, because the prefix is
                        // exactly 11 characters long.
                        cardNoKey = decodeString(cardNoKeyOffset, (char) (labelPrefix.length() - 10 - 1),
                                getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                .substring(0, 11).codePointAt(4) - 32).intern();
                        // length feeds the next key: ~length + ((length & ~0) << 1) equals
                        // 2*length - length - 1, which is length - 1.
                        length = getPackageName().length();
                    } catch (Exception caught) {
                        failure = caught;
                        break setup;
                    }
                } catch (IllegalArgumentException caught) {
                    failure = caught;
                    break setup;
                }
                // Clearing the low two bits rounds the border width down to a multiple of 4. For
                // example, a width of 7 becomes 4.
                int logBits = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3;
                CrashLogger.logDebug(decodeString(~length + ((length & ~0) << 1),
                        (char) (((logBits | 0xfffffffc) << 1) - (logBits ^ 0xfffffffc)),
                        getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar).substring(0, 11)
                        .length() - 10 - 1).intern());
                Intent intent = getIntent();
                int modeBits = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3;
                // (m & 6) + (m | 6) equals m + 6.
                int modeKeyOffset = (modeBits & 6) + (modeBits | 6);
                int modeKeySeed = getApplicationInfo().targetSdkVersion + 17786 - 1;
                int modeTick = slotIndex + 120 - 1;
                // The tick keeps counters in the range 0 to 127. The empty parity check has no
                // effect.
                slotLimit = modeTick % 128;
                if (modeTick % 2 == 0) {}
                char modeKeyChar = (char) modeKeySeed;
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                // If the extra is missing, displayMode defaults to 0.
                displayMode = intent.getIntExtra(decodeString(modeKeyOffset, modeKeyChar,
                        (targetSdkVersion ^ 0xfffffff8) + ((targetSdkVersion & ~7) << 1)).intern(), 0);
                CardStore store = CardStore.Factory.getInstance(this);
                int cachedKeyOffset = getApplicationInfo().targetSdkVersion - 14;
                int cachedKeyBits = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3;
                int cachedKeySdk = getApplicationInfo().targetSdkVersion;
                String storedText = store.fetchKey(decodeString(cachedKeyOffset,
                        (char) ((cachedKeyBits ^ 0xfffffffc) + ((cachedKeyBits & ~3) << 1)),
                        (cachedKeySdk ^ 2) + ((cachedKeySdk & 2) << 1)).intern()).toString();
                int storeTick = slotLimit + 61;
                slotIndex = storeTick % 128;
                if (storeTick % 2 != 0) {}
                // cachedText is reused as the fifth saved field, as the last query argument and as
                // the first startRequest argument.
                cachedText = storedText;
                // -37 - ~-(-c) - 1 reduces to c - 37, where c is the code point at index 10 of the
                // package name. The name needs at least 11 characters.
                int requestKeyOffset = -37 - ~-(-getPackageName().codePointAt(10)) - 1;
                int requestKeySdk = getApplicationInfo().targetSdkVersion;
                int requestKeyLengthSdk = getApplicationInfo().targetSdkVersion;
                String requestTag = store.fetchKey(decodeString(requestKeyOffset,
                        (char) ((requestKeySdk & 0xa40) + (requestKeySdk | 0xa40)),
                        (requestKeyLengthSdk ^ 0xe) + ((requestKeyLengthSdk & 0xe) << 1)).intern()).toString();
                int negPrefixLength = -getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                        .substring(0, 11).length();
                int resultKeyBits = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3;
                // negPrefixLength is -11, so the offset is 11 + 3, which is 14.
                String resultTag = store.fetchKey(decodeString((-negPrefixLength & 3) + (-negPrefixLength | 3),
                        (char) ((resultKeyBits ^ 0xfffffffc) + ((resultKeyBits & ~3) << 1)),
                        (getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) + 45)
                        .intern()).toString();
                // The helper must exist before the branch on line 179. Only a null helper skips
                // the query, through "break finished".
                this.adapterHelper = new InvoiceDatabase(this);
                this.loader = (AppToolbar) findViewById(tw.com.galvonex.easyhami.R.id.toolbar);
                this.actionRow = (LinearLayout) findViewById(tw.com.galvonex.easyhami.R.id.LL_eInvoiceInfo);
                this.iconView = (ImageView) findViewById(tw.com.galvonex.easyhami.R.id.IV_infoMsg);
                this.headerView = (TextView) findViewById(tw.com.galvonex.easyhami.R.id.TV_infoMsg);
                this.contentText = (TextView) findViewById(tw.com.galvonex.easyhami.R.id.TV_refresh);
                this.scrollView = (ScrollView) findViewById(tw.com.galvonex.easyhami.R.id.SV_eInvoiceInfo);
                this.sellerNameText = (TextView) findViewById(tw.com.galvonex.easyhami.R.id.TV_sellerName);
                this.invoicePeriodText = (TextView) findViewById(tw.com.galvonex.easyhami.R.id.TV_invPeriod);
                this.invoiceNumText = (TextView) findViewById(tw.com.galvonex.easyhami.R.id.TV_invNum);
                this.buttonLabel = (TextView) findViewById(tw.com.galvonex.easyhami.R.id.TV_invStatus);
                this.dateView = (TextView) findViewById(tw.com.galvonex.easyhami.R.id.TV_invDate_invoiceTime);
                this.detailLabel = (TextView) findViewById(tw.com.galvonex.easyhami.R.id.TV_sellerBan);
                this.amount01Text = (TextView) findViewById(tw.com.galvonex.easyhami.R.id.TV_amount01);
                this.dateLabel = (TextView) findViewById(tw.com.galvonex.easyhami.R.id.TV_vehicle);
                this.contentRow = (LinearLayout) findViewById(tw.com.galvonex.easyhami.R.id.LL_eInvoiceDetail);
                this.amount02Text = (TextView) findViewById(tw.com.galvonex.easyhami.R.id.TV_amount02);
                // Toolbar navigation and the refresh text both get listeners before any query
                // runs. They therefore work even if the lookup below fails.
                this.loader.setNavigationOnClickListener(new EInvoiceClickListener(this));
                // The refresh listener captures requestTag, the intent and resultTag as they are
                // at this point.
                this.contentText.setOnClickListener(new IntentClickListener(this, requestTag, intent, resultTag));
                // "break finished" means a normal end: there is no helper, the cursor is null, or
                // the cursor closed. Each of these returns without logging.
                finished: {
                    Exception queryError;
                    // Leaving "failed" by break puts the caught exception in queryError. The
                    // logging code after it then reports queryError's message.
                    failed: {
                        try {
                            switch (this.adapterHelper != null ? 0 : 1) {
                                case 0:
                                    break;
                                default:
                                    break finished;
                            }
                        } catch (Exception caught) {
                            queryError = caught;
                            break failed;
                        }
                        int saveTickBase;
                        try {
                            saveTickBase = slotIndex;
                        } catch (ClassCastException caught) {
                            runtimeError = caught;
                            throw runtimeError;
                        }
                        // saveTick is slotIndex + 19. Its modulo-128 value becomes slotLimit.
                        int saveTick = saveTickBase + 19;
                        int saveTickMod = saveTick % 128;
                        try {
                            slotLimit = saveTickMod;
                        } catch (IllegalStateException caught) {
                            failure = caught;
                            break setup;
                        }
                        int saveTickParity = saveTick % 2;
                        String[] savedFields;
                        int longKeyOffset;
                        char longKeyChar;
                        int integer;
                        try {
                            // The record has five fields, in order: card number, a second string
                            // extra, a long extra as text, a fourth string extra, and cachedText.
                            savedFields = new String[5];
                            // cardNoKey is decoded once and reused for every card-number read and
                            // as the first query column.
                            savedFields[0] = intent.getStringExtra(cardNoKey);
                            int negLabelLength = -getResources()
                                    .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length();
                            int secondKeyBits = getResources()
                                    .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3;
                            savedFields[1] = intent.getStringExtra(decodeString(
                                    (-negLabelLength ^ 0xfffffffe) + ((-negLabelLength & ~1) << 1),
                                    (char) ((0x914f ^ secondKeyBits) + ((secondKeyBits & 0x914f) << 1)),
                                    65 - ~-(-(getResources()
                                    .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3)) - 1)
                                    .intern());
                            int packageLength = getPackageName().length();
                            // ((p | ~0xb) << 1) - (p ^ ~0xb) equals p - 12.
                            longKeyOffset = ((packageLength | 0xfffffff4) << 1) - (packageLength ^ 0xfffffff4);
                            int negLongLabelLength = -getResources()
                                    .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length();
                            // (11 & ~0xa) + (11 | 0xfffffff5) equals 11 - 11, which is 0.
                            longKeyChar = (char) ((-negLongLabelLength & ~0xa) + (-negLongLabelLength | 0xfffffff5));
                            integer = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width);
                        } catch (Exception caught) {
                            queryError = caught;
                            break failed;
                        }
                        int formatTickBase = slotLimit;
                        // (x & 0xb) + (x | 0xb) equals x + 11.
                        int formatTick = (formatTickBase & 0xb) + (formatTickBase | 0xb);
                        slotIndex = formatTick % 128;
                        int formatTickParity = formatTick % 2;
                        SimpleDateFormat format;
                        Date date;
                        try {
                            // A missing long extra is saved as the text "0".
                            savedFields[2] = String.valueOf(intent.getLongExtra(
                                    decodeString(longKeyOffset, longKeyChar, (integer & ~3) + 75 - 1).intern(), 0L));
                            int negFourthBits = -(getResources()
                                    .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3);
                            char fourthKeyChar = (char) (9930 - ~-(-getResources()
                                    .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length()) - 1);
                            int negFourthSdk = -getApplicationInfo().targetSdkVersion;
                            savedFields[3] = intent.getStringExtra(decodeString(
                                    (-negFourthBits ^ 7) + ((-negFourthBits & 7) << 1), fourthKeyChar,
                                    ((-negFourthSdk | 0x3b) << 1) - (-negFourthSdk ^ 0x3b)).intern());
                            savedFields[4] = cachedText;
                            // The record is saved before the lookup, so the query on line 320 can
                            // see this invoice.
                            adapterHelper.saveRecord(savedFields);
                            int negFormatSdk;
                            int negFormatCode;
                            // The format pattern is decoded from the resources at run time. Its
                            // output must match the stored time column, or the query finds no row.
                            format = new SimpleDateFormat(decodeString(getPackageName().length() - 11,
                                    (char) ((-(negFormatSdk = -getApplicationInfo().targetSdkVersion) ^ 0xffffffe6)
                                    + ((-negFormatSdk & ~0x19) << 1)),
                                    ((-(negFormatCode = -getResources()
                                    .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .codePointAt(0)) | 1) << 1) - (-negFormatCode ^ 1)).intern());
                            int timeKeyBits;
                            int timeCharBits;
                            int negTimeBits;
                            // A missing time extra becomes new Date(0), which is the epoch.
                            date = new Date(intent.getLongExtra(decodeString(((timeKeyBits = getResources()
                                    .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) ^ 3)
                                    + ((timeKeyBits & 3) << 1),
                                    (char) (((timeCharBits = getResources()
                                    .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3)
                                    ^ 0xfffffffc) + ((timeCharBits & ~3) << 1)),
                                    (-(negTimeBits = -(getResources()
                                    .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3)) & 0x4a)
                                    + (-negTimeBits | 0x4a)).intern(), 0L));
                        } catch (Exception caught) {
                            queryError = caught;
                            break failed;
                        }
                        int columnTick = slotLimit + 102 - 1;
                        slotIndex = columnTick % 128;
                        int columnTickParity = columnTick % 2;
                        String[] queryColumns;
                        String[] queryArgs;
                        int periodKeyOffset;
                        int periodKeyPackageLength;
                        String invoiceTime;
                        try {
                            // invoiceTime is later shown by showCachedInvoice, so the same string
                            // is used for the query and for display.
                            invoiceTime = format.format(date);
                            queryColumns = new String[2];
                            queryColumns[0] = cardNoKey;
                            int columnKeyOffset = getResources()
                                    .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(9) - 86;
                            char columnKeyChar = (char) (getResources()
                                    .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length() - 10 - 1);
                            int columnKeyBits = getResources()
                                    .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3;
                            queryColumns[1] = decodeString(columnKeyOffset, columnKeyChar,
                                    (columnKeyBits & 0x64) + (columnKeyBits | 0x64)).intern();
                            queryArgs = new String[4];
                            queryArgs[0] = intent.getStringExtra(cardNoKey);
                            queryArgs[1] = invoiceTime;
                            int periodKeySdk = getApplicationInfo().targetSdkVersion;
                            // (s ^ 0xffffffef) + ((s & ~0x10) << 1) equals s - 17.
                            periodKeyOffset = (periodKeySdk ^ 0xffffffef) + ((periodKeySdk & ~0x10) << 1);
                            periodKeyPackageLength = getPackageName().length();
                        } catch (Exception caught) {
                            queryError = caught;
                            break failed;
                        }
                        int periodKeySeed = periodKeyPackageLength + 37184;
                        int queryTickBase = slotLimit;
                        // ((x | 0xd) << 1) - (x ^ 0xd) equals x + 13.
                        int queryTick = ((queryTickBase | 0xd) << 1) - (queryTickBase ^ 0xd);
                        slotIndex = queryTick % 128;
                        int queryTickParity = queryTick % 2;
                        Cursor cursor;
                        try {
                            queryArgs[2] = intent.getStringExtra(decodeString(periodKeyOffset, (char) periodKeySeed,
                                    getPackageName().length() + 50).intern());
                            queryArgs[3] = cachedText;
                            // The arguments, in order, are: card number, formatted time, period
                            // extra, and cachedText. The false flag is passed through unchanged.
                            cursor = adapterHelper.query(queryColumns, queryArgs, false);
                            // A null cursor ends without logging and without anything to close.
                            if (cursor == null) {
                                break finished;
                            }
                        } catch (Exception caught) {
                            queryError = caught;
                            break failed;
                        }
                        int rowTickBase = slotLimit;
                        // rowTick is slotLimit + 83. The even and odd branches below both route on
                        // whether the row count is zero.
                        int rowTick = ((rowTickBase | 0x53) << 1) - (rowTickBase ^ 0x53);
                        slotIndex = rowTick % 128;
                        int rowTickParity = rowTick % 2;
                        cursorDone: {
                            noCachedRow: {
                                hasCachedRow: {
                                    int count;
                                    try {
                                        if (rowTickParity == 0) {
                                            if (cursor.getCount() == 0) {
                                                // No matching row leads to the new-request path
                                                // after the noCachedRow block.
                                                break noCachedRow;
                                            }
                                            break hasCachedRow;
                                        }
                                        count = cursor.getCount();
                                    } catch (Exception caught) {
                                        queryError = caught;
                                        break failed;
                                    }
                                    int countFlag;
                                    try {
                                        try {
                                            int nullLength = ((Object[]) null).length;
                                            countFlag = count == 0 ? 0 : 1;
                                        } catch (Exception caught) {
                                            queryError = caught;
                                            break failed;
                                        }
                                    } catch (Throwable caught) {
                                        throw caught;
                                    }
                                    try {
                                        switch (countFlag) {
                                            case 1:
                                                break;
                                            default:
                                                break noCachedRow;
                                        }
                                    } catch (Exception caught) {
                                        queryError = caught;
                                        break failed;
                                    }
                                }
                                StringBuilder builder;
                                int logKeyOffset;
                                char logKeyChar;
                                int codePointAt;
                                String rowValue;
                                try {
                                    // Column 1 of the first row is the value compared with the
                                    // intent below. It is also logged.
                                    cursor.moveToFirst();
                                    rowValue = cursor.getString(1);
                                    builder = new StringBuilder();
                                    int logKeyCode = getResources()
                                            .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).codePointAt(10);
                                    // ((c | ~0x4c) << 1) - (c ^ ~0x4c) equals c - 77.
                                    logKeyOffset = ((logKeyCode | 0xffffffb3) << 1) - (logKeyCode ^ 0xffffffb3);
                                    logKeyChar = (char) (getApplicationInfo().targetSdkVersion + 28049);
                                    codePointAt = getPackageName().codePointAt(4);
                                } catch (Exception caught) {
                                    queryError = caught;
                                    break failed;
                                }
                                int logTickBase = slotLimit;
                                int logTick = (logTickBase & 0x33) + (logTickBase | 0x33);
                                slotIndex = logTick % 128;
                                int logTickParity = logTick % 2;
                                try {
                                    CrashLogger.logDebug(builder.append(decodeString(logKeyOffset, logKeyChar,
                                            (codePointAt | 0x20) + (codePointAt & 0x20)).intern())
                                            .append(rowValue).toString());
                                } catch (Exception caught) {
                                    queryError = caught;
                                    break failed;
                                }
                                int matchTickBase = slotIndex;
                                int matchTick = (matchTickBase ^ 0x2f) + ((matchTickBase & 0x2f) << 1);
                                slotLimit = matchTick % 128;
                                int matchTickParity = matchTick % 2;
                                String matchKey;
                                try {
                                    int matchKeyBase;
                                    int matchPrefixLength;
                                    switch (matchTickParity == 0 ? 0 : 1) {
                                        case 1:
                                            matchKeyBase = -2;
                                            matchPrefixLength = getResources()
                                                    .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                                    .substring(0, 11).length();
                                            break;
                                        default:
                                            matchKeyBase = 35;
                                            matchPrefixLength = getResources()
                                                    .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                                    .substring(0, 4).length();
                                            break;
                                    }
                                    int negMatchPrefix = -matchPrefixLength;
                                    // ((a | b) << 1) - (a ^ b) equals a + b. The offset is
                                    // therefore 11 - 2 (9) on odd parity and 4 + 35 (39) on even
                                    // parity.
                                    int matchKeyOffset = ((-negMatchPrefix | matchKeyBase) << 1)
                                            - (matchKeyBase ^ -negMatchPrefix);
                                    int matchKeyBits = getResources()
                                            .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3;
                                    matchKey = decodeString(matchKeyOffset,
                                            (char) (((matchKeyBits | 0xfffffffc) << 1) - (matchKeyBits ^ 0xfffffffc)),
                                            getResources()
                                            .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).codePointAt(0) + 10 - 1);
                                } catch (Exception caught) {
                                    queryError = caught;
                                    break failed;
                                }
                                int compareTickBase = slotIndex;
                                int compareTick = ((compareTickBase | 0x5d) << 1) - (compareTickBase ^ 0x5d);
                                slotLimit = compareTick % 128;
                                int compareTickParity = compareTick % 2;
                                useCachedRow: {
                                    notSameInvoice: {
                                        boolean equals;
                                        try {
                                            switch (compareTickParity == 0 ? 1 : 0) {
                                                case 0:
                                                    // If the stored value equals the intent's value,
                                                    // control goes to showCachedInvoice. If they differ,
                                                    // the marker check follows.
                                                    switch (!rowValue.equals(intent.getStringExtra(matchKey.intern()))
                                                            ? 72 : 21) {
                                                        case 72:
                                                            break notSameInvoice;
                                                        default:
                                                            break useCachedRow;
                                                    }
                                                default:
                                                    equals = rowValue.equals(intent.getStringExtra(matchKey.intern()));
                                                    break;
                                            }
                                        } catch (Exception caught) {
                                            queryError = caught;
                                            break failed;
                                        }
                                        try {
                                            try {
                                                int zeroQuotient = 28 / 0;
                                            } catch (Exception caught) {
                                                queryError = caught;
                                                break failed;
                                            }
                                        } catch (Throwable caught) {
                                            throw caught;
                                        }
                                        try {
                                            // Equal values reuse the cached row and no request is
                                            // sent.
                                            if (equals) {
                                                break useCachedRow;
                                            }
                                        } catch (Exception caught) {
                                            queryError = caught;
                                            break failed;
                                        }
                                    }
                                    int markerBorder;
                                    try {
                                        markerBorder = getResources()
                                                .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width);
                                    } catch (Exception caught) {
                                        queryError = caught;
                                        break failed;
                                    }
                                    // The marker key depends on which parity branch is taken. Each
                                    // branch derives its own offset, character and length.
                                    int markerBits = markerBorder & ~3;
                                    int markerTickBase = slotIndex;
                                    int markerTick = (markerTickBase & 0x5b) + (markerTickBase | 0x5b);
                                    slotLimit = markerTick % 128;
                                    int markerTickParity = markerTick % 2;
                                    int markerOffset;
                                    char markerChar;
                                    int markerSeed;
                                    try {
                                        switch (markerTickParity == 0 ? 68 : 38) {
                                            case 68:
                                                markerOffset = markerBits * -1;
                                                markerChar = (char) (105 / getApplicationInfo().targetSdkVersion);
                                                markerSeed = 6696;
                                                break;
                                            default:
                                                {
                                                    // ((b & ~0) << 1) + ~b equals 2b - b - 1, which is b
                                                    // - 1.
                                                    markerOffset = ((markerBits & ~0) << 1) + ~markerBits;
                                                    int markerSdk = getApplicationInfo().targetSdkVersion;
                                                    markerChar = (char) ((markerSdk & ~0x19)
                                                            + (markerSdk | 0xffffffe6));
                                                    markerSeed = 142;
                                                    break;
                                                }
                                        }
                                    } catch (Exception caught) {
                                        queryError = caught;
                                        break failed;
                                    }
                                    int firstTickBase = slotLimit;
                                    int firstTick = ((firstTickBase | 0x3b) << 1) - (firstTickBase ^ 0x3b);
                                    slotIndex = firstTick % 128;
                                    int firstTickParity = firstTick % 2;
                                    String requestCached;
                                    String cardNo;
                                    String firstExtra;
                                    try {
                                        int negPackageLength = -getPackageName().length();
                                        // A stored value that contains the decoded marker is also
                                        // treated as reusable. Only otherwise is a new request
                                        // started.
                                        if (rowValue.contains(decodeString(markerOffset, markerChar,
                                                (-negPackageLength ^ markerSeed) + ((markerSeed & -negPackageLength) << 1))
                                                .intern())) {
                                            break useCachedRow;
                                        }
                                        requestCached = cachedText;
                                        cardNo = intent.getStringExtra(cardNoKey);
                                        // This reduces to 3 + the rounded border width.
                                        int firstKeyOffset = 3 - ~-(-(getResources()
                                                .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3))
                                                - 1;
                                        int firstKeyCode = getResources()
                                                .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(4);
                                        int firstKeySdk = getApplicationInfo().targetSdkVersion;
                                        firstExtra = intent.getStringExtra(decodeString(firstKeyOffset,
                                                (char) ((firstKeyCode ^ 0x5042) + ((firstKeyCode & 0x5042) << 1)),
                                                (firstKeySdk ^ 0x57) + ((firstKeySdk & 0x57) << 1)).intern());
                                    } catch (Exception caught) {
                                        queryError = caught;
                                        break failed;
                                    }
                                    int secondTickBase = slotLimit;
                                    int secondTick = (secondTickBase ^ 0x3b) + ((secondTickBase & 0x3b) << 1);
                                    slotIndex = secondTick % 128;
                                    int secondTickParity = secondTick % 2;
                                    String secondKey;
                                    try {
                                        // -17 - ~s - 1 reduces to s - 17.
                                        int secondKeyOffset = -17 - ~getApplicationInfo().targetSdkVersion - 1;
                                        // The package name needs at least 14 characters here. Line
                                        // 635 needs 17 and line 795 needs 18.
                                        int secondKeyCode = getPackageName().codePointAt(13);
                                        secondKey = decodeString(secondKeyOffset,
                                                (char) ((secondKeyCode & ~0x72) + (secondKeyCode | 0xffffff8d)),
                                                getApplicationInfo().targetSdkVersion + 78).intern();
                                    } catch (Exception caught) {
                                        queryError = caught;
                                        break failed;
                                    }
                                    int thirdTickBase = slotIndex;
                                    int thirdTick = (thirdTickBase ^ 0x33) + ((thirdTickBase & 0x33) << 1);
                                    slotLimit = thirdTick % 128;
                                    int thirdTickParity = thirdTick % 2;
                                    String secondExtra;
                                    int thirdKeyOffset;
                                    char thirdKeyChar;
                                    int thirdKeySdk;
                                    try {
                                        secondExtra = intent.getStringExtra(secondKey);
                                        int thirdOffsetSdk = getApplicationInfo().targetSdkVersion;
                                        // ((s | ~0xf) << 1) - (s ^ ~0xf) equals s - 16.
                                        thirdKeyOffset = ((thirdOffsetSdk | 0xfffffff0) << 1) - (thirdOffsetSdk ^ 0xfffffff0);
                                        int thirdPackageLength = getPackageName().length();
                                        thirdKeyChar = (char) (((thirdPackageLength | 0x1568) << 1)
                                                - (thirdPackageLength ^ 0x1568));
                                        thirdKeySdk = getApplicationInfo().targetSdkVersion;
                                    } catch (Exception caught) {
                                        queryError = caught;
                                        break failed;
                                    }
                                    // (s & 0x5e) + (s | 0x5e) equals s + 94.
                                    int thirdKeyLength = (thirdKeySdk & 0x5e) + (thirdKeySdk | 0x5e);
                                    int fourthTickBase = slotLimit;
                                    int fourthTick = (fourthTickBase & 0x7d) + (fourthTickBase | 0x7d);
                                    slotIndex = fourthTick % 128;
                                    int fourthTickParity = fourthTick % 2;
                                    String thirdExtra;
                                    int fourthKeyOffset;
                                    int fourthKeyBase;
                                    try {
                                        switch (fourthTickParity != 0 ? 1 : 0) {
                                            case 1:
                                                {
                                                    thirdExtra = intent.getStringExtra(
                                                            decodeString(thirdKeyOffset, thirdKeyChar, thirdKeyLength).intern());
                                                    int fourthKeyCode = getResources()
                                                            .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                                            .substring(0, 115).codePointAt(7);
                                                    fourthKeyOffset = (fourthKeyCode & ~0x66) + (fourthKeyCode | 0xffffff99);
                                                    fourthKeyBase = 120;
                                                    break;
                                                }
                                            default:
                                                {
                                                    thirdExtra = intent.getStringExtra(
                                                            decodeString(thirdKeyOffset, thirdKeyChar, thirdKeyLength).intern());
                                                    int fourthKeyCode = getResources()
                                                            .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                                            .substring(0, 11).codePointAt(7);
                                                    fourthKeyOffset = ((fourthKeyCode | 0xffffffa8) << 1)
                                                            - (fourthKeyCode ^ 0xffffffa8);
                                                    fourthKeyBase = -97;
                                                    break;
                                                }
                                        }
                                    } catch (Exception caught) {
                                        queryError = caught;
                                        break failed;
                                    }
                                    int fifthTickBase = slotIndex;
                                    int fifthTick = ((fifthTickBase | 0x13) << 1) - (fifthTickBase ^ 0x13);
                                    slotLimit = fifthTick % 128;
                                    int fifthTickParity = fifthTick % 2;
                                    String fourthExtra;
                                    int intKeyOffset;
                                    char intKeyChar;
                                    Resources intResources;
                                    try {
                                        int intKeyBase;
                                        ApplicationInfo applicationInfo;
                                        if (fifthTickParity == 0) {
                                            int negFourthCode = -getPackageName().codePointAt(16);
                                            fourthExtra = intent.getStringExtra(decodeString(fourthKeyOffset,
                                                    (char) (((fourthKeyBase | negFourthCode) << 1)
                                                    - (fourthKeyBase ^ negFourthCode)),
                                                    82 - ~-(-getPackageName().length()) - 1).intern());
                                            intKeyBase = 17;
                                            applicationInfo = getApplicationInfo();
                                        } else {
                                            fourthExtra = intent.getStringExtra(decodeString(fourthKeyOffset,
                                                    (char) (fourthKeyBase - ~-(-getPackageName().codePointAt(16)) - 1),
                                                    getPackageName().length() + 111).intern());
                                            intKeyBase = -20;
                                            applicationInfo = getApplicationInfo();
                                        }
                                        // The int key offset is targetSdkVersion + 17 on even
                                        // parity and targetSdkVersion - 20 on odd parity.
                                        intKeyOffset = intKeyBase + applicationInfo.targetSdkVersion;
                                        intKeyChar = (char) (getResources()
                                                .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(3) + 44034);
                                        intResources = getResources();
                                    } catch (Exception caught) {
                                        queryError = caught;
                                        break failed;
                                    }
                                    int requestTick = slotLimit + 125;
                                    slotIndex = requestTick % 128;
                                    int requestTickParity = requestTick % 2;
                                    try {
                                        int intPrefixLength = intResources
                                                .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length();
                                        // startRequest takes, in order: cachedText, requestTag,
                                        // the card number, four string extras, one int extra
                                        // (default 0), and resultTag.
                                        startRequest(requestCached, requestTag, cardNo, firstExtra, secondExtra,
                                                thirdExtra, fourthExtra,
                                                intent.getIntExtra(decodeString(intKeyOffset, intKeyChar,
                                                ((intPrefixLength | 0x7e) << 1) - (intPrefixLength ^ 0x7e)).intern(), 0),
                                                resultTag);
                                    } catch (Exception caught) {
                                        queryError = caught;
                                        break failed;
                                    }
                                    int doneTick = slotIndex + 5;
                                    slotLimit = doneTick % 128;
                                    switch (doneTick % 2 == 0 ? 0 : 1) {
                                        case 1:
                                            {
                                                int branchRemainder = 2 % 2;
                                                break;
                                            }
                                        default:
                                            {
                                                int branchRemainder = 4 / 3;
                                                break;
                                            }
                                    }
                                    // After the request is started, the cached-display path is
                                    // skipped. Control goes straight to cursor.close().
                                    break cursorDone;
                                }
                                // This is reached when the row matched, or when it contained the
                                // marker. The cached result is shown without a new request.
                                String detailCached;
                                String detailCardNo;
                                String detailPackage;
                                try {
                                    detailCached = cachedText;
                                    detailCardNo = intent.getStringExtra(cardNoKey);
                                    detailPackage = getPackageName();
                                } catch (Exception caught) {
                                    queryError = caught;
                                    break failed;
                                }
                                int detailTickBase = slotIndex;
                                int detailTick = (detailTickBase ^ 0x1b) + ((detailTickBase & 0x1b) << 1);
                                slotLimit = detailTick % 128;
                                int detailTickParity = detailTick % 2;
                                int detailKeyOffset;
                                int detailKeyCode;
                                try {
                                    switch (detailTickParity == 0 ? 69 : 51) {
                                        case 51:
                                            // The detail key offset is package length - 10 on one
                                            // parity and package length - 115 on the other.
                                            detailKeyOffset = detailPackage.length() - 9 - 1;
                                            detailKeyCode = getPackageName().codePointAt(4);
                                            break;
                                        default:
                                            detailKeyOffset = detailPackage.length() - 114 - 1;
                                            detailKeyCode = getPackageName().codePointAt(4);
                                            break;
                                    }
                                } catch (Exception caught) {
                                    queryError = caught;
                                    break failed;
                                }
                                int detailKeyTick = slotIndex + 92 - 1;
                                slotLimit = detailKeyTick % 128;
                                int detailKeyTickParity = detailKeyTick % 2;
                                String detailExtra;
                                int lastKeyOffset;
                                ApplicationInfo applicationInfo;
                                try {
                                    char detailKeyChar;
                                    int detailKeyBase;
                                    int detailKeyBits;
                                    if (detailKeyTickParity == 0) {
                                        detailKeyChar = (char) (detailKeyCode - 37091 - 1);
                                        detailKeyBase = 87;
                                        int detailBorder = getResources()
                                                .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width);
                                        // Without parentheses this reads as (d ^ 0x4f) | (d &
                                        // 0x4f), which equals d | 0x4f.
                                        detailKeyBits = detailBorder ^ 0x4f | detailBorder & 0x4f;
                                    } else {
                                        detailKeyChar = (char) (((detailKeyCode | 0x90e4) << 1) - (detailKeyCode ^ 0x90e4));
                                        detailKeyBase = 65;
                                        detailKeyBits = getResources()
                                                .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3;
                                    }
                                    detailExtra = intent.getStringExtra(decodeString(detailKeyOffset, detailKeyChar,
                                            detailKeyBase - ~detailKeyBits - 1).intern());
                                    // The last key offset is 11 - 4, which is 7.
                                    lastKeyOffset = getResources()
                                            .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).length() - 4;
                                    applicationInfo = getApplicationInfo();
                                } catch (Exception caught) {
                                    queryError = caught;
                                    break failed;
                                }
                                int lastTick = slotLimit + 11;
                                slotIndex = lastTick % 128;
                                int lastTickParity = lastTick % 2;
                                try {
                                    char lastKeyChar;
                                    int lastKeyBase;
                                    String lastLabel;
                                    if (lastTickParity != 0) {
                                        lastKeyChar = (char) (applicationInfo.targetSdkVersion << 69);
                                        lastKeyBase = 25;
                                        lastLabel = getResources()
                                                .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar);
                                    } else {
                                        lastKeyChar = (char) (applicationInfo.targetSdkVersion - 25 - 1);
                                        lastKeyBase = 119;
                                        lastLabel = getResources()
                                                .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar);
                                    }
                                    // showCachedInvoice receives cachedText, the card number, the
                                    // formatted invoice time, and two string extras.
                                    showCachedInvoice(detailCached, detailCardNo, invoiceTime, detailExtra,
                                            intent.getStringExtra(decodeString(lastKeyOffset, lastKeyChar,
                                            lastKeyBase + lastLabel.substring(0, 11).length()).intern()));
                                } catch (Exception caught) {
                                    queryError = caught;
                                    break failed;
                                }
                                int cachedTick = slotIndex + 11;
                                slotLimit = cachedTick % 128;
                                if (cachedTick % 2 == 0) {
                                    break cursorDone;
                                }
                                int cachedRemainder = 2 % 2;
                                break cursorDone;
                            }
                            // This is the path for when the query returned no rows. Every request
                            // argument is read straight from the intent.
                            String emptyCached;
                            String emptyCardNo;
                            String emptyFirstExtra;
                            String emptyPackage;
                            try {
                                emptyCached = cachedText;
                                emptyCardNo = intent.getStringExtra(cardNoKey);
                                int emptyFirstSdk = getApplicationInfo().targetSdkVersion;
                                int emptyFirstCode = getPackageName().codePointAt(17);
                                // ((s | ~0x12) << 1) - (s ^ ~0x12) equals s - 19. (c ^ 0x5034) +
                                // ((c & 0x5034) << 1) equals c + 0x5034.
                                emptyFirstExtra = intent.getStringExtra(decodeString(((emptyFirstSdk | 0xffffffed) << 1)
                                        - (emptyFirstSdk ^ 0xffffffed),
                                        (char) ((emptyFirstCode ^ 0x5034) + ((emptyFirstCode & 0x5034) << 1)),
                                        getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).codePointAt(4) + 18).intern());
                                emptyPackage = getPackageName();
                            } catch (Exception caught) {
                                queryError = caught;
                                break failed;
                            }
                            int emptyTickBase = slotIndex;
                            int emptyTick = (emptyTickBase & 0x2f) + (emptyTickBase | 0x2f);
                            slotLimit = emptyTick % 128;
                            int emptyTickParity = emptyTick % 2;
                            String emptySecondExtra;
                            int emptyThirdKeyOffset;
                            int emptyThirdPrefixLength;
                            try {
                                String emptySecondKey;
                                switch (emptyTickParity == 0 ? 0 : 1) {
                                    case 1:
                                        {
                                            // The key for the second extra is built differently
                                            // depending on emptyTickParity.
                                            int secondOffset = emptyPackage.length() - 10;
                                            int negSecondBits = -(getResources()
                                                    .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width)
                                                    & ~3);
                                            int secondCode = getPackageName().codePointAt(3);
                                            emptySecondKey = decodeString(secondOffset,
                                                    (char) (((-negSecondBits | 0xfffffffc) << 1)
                                                    - (-negSecondBits ^ 0xfffffffc)),
                                                    ((secondCode | 5) << 1) - (secondCode ^ 5));
                                            break;
                                        }
                                    default:
                                        {
                                            int secondPackageLength = emptyPackage.length();
                                            int secondBits = getResources()
                                                    .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width)
                                                    & 0x21;
                                            emptySecondKey = decodeString((secondPackageLength & ~0x3d)
                                                    + (secondPackageLength | 0xffffffc2),
                                                    (char) ((secondBits & 0x56) + (secondBits | 0x56)),
                                                    getPackageName().codePointAt(3) + 2);
                                            break;
                                        }
                                }
                                emptySecondExtra = intent.getStringExtra(emptySecondKey.intern());
                                int thirdPackageLength = getPackageName().length();
                                // (p & ~8) + (p | ~8) equals p - 9.
                                emptyThirdKeyOffset = (thirdPackageLength & ~8) + (thirdPackageLength | 0xfffffff7);
                                emptyThirdPrefixLength = getResources()
                                        .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).length();
                            } catch (Exception caught) {
                                queryError = caught;
                                break failed;
                            }
                            int emptyThirdTick = slotLimit + 121;
                            slotIndex = emptyThirdTick % 128;
                            int emptyThirdTickParity = emptyThirdTick % 2;
                            String emptyThirdExtra;
                            String emptyLabelPrefix;
                            try {
                                // 11 + 5489 - 1 gives the key character 5499.
                                emptyThirdPrefixLength += 5489;
                                char emptyThirdKeyChar = (char) (emptyThirdPrefixLength - 1);
                                int negThirdSdk = -getApplicationInfo().targetSdkVersion;
                                emptyThirdExtra = intent.getStringExtra(decodeString(emptyThirdKeyOffset, emptyThirdKeyChar,
                                        ((-negThirdSdk | 0x5e) << 1) - (-negThirdSdk ^ 0x5e)).intern());
                                emptyLabelPrefix = getResources()
                                        .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                        .substring(0, 11);
                            } catch (Exception caught) {
                                queryError = caught;
                                break failed;
                            }
                            int emptyFourthTickBase = slotLimit;
                            int emptyFourthTick = ((emptyFourthTickBase | 0x79) << 1) - (emptyFourthTickBase ^ 0x79);
                            slotIndex = emptyFourthTick % 128;
                            int emptyFourthTickParity = emptyFourthTick % 2;
                            try {
                                String emptyFourthExtra;
                                switch (emptyFourthTickParity != 0 ? 1 : 0) {
                                    case 0:
                                        emptyFourthExtra = intent.getStringExtra(decodeString(
                                                -88 - ~emptyLabelPrefix.codePointAt(0) - 1,
                                                (char) (getApplicationInfo().targetSdkVersion - 25 - 1),
                                                getApplicationInfo().targetSdkVersion + 104).intern());
                                        break;
                                    default:
                                        emptyFourthExtra = intent.getStringExtra(decodeString(
                                                -88 >> emptyLabelPrefix.codePointAt(0),
                                                (char) (getApplicationInfo().targetSdkVersion >>> 108),
                                                getApplicationInfo().targetSdkVersion / 23).intern());
                                        break;
                                }
                                int emptyIntKeyOffset = (getResources()
                                        .getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) + 2;
                                int emptyIntPrefixLength = getResources()
                                        .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).length();
                                int emptyIntPackageLength = getPackageName().length();
                                startRequest(emptyCached, requestTag, emptyCardNo, emptyFirstExtra, emptySecondExtra,
                                        emptyThirdExtra, emptyFourthExtra,
                                        intent.getIntExtra(decodeString(emptyIntKeyOffset,
                                        (char) ((0xac56 ^ emptyIntPrefixLength) + ((emptyIntPrefixLength & 0xac56) << 1)),
                                        ((emptyIntPackageLength | 0x76) << 1) - (emptyIntPackageLength ^ 0x76)).intern(), 0),
                                        resultTag);
                            } catch (Exception caught) {
                                queryError = caught;
                                break failed;
                            }
                            int emptyRemainder = 2 % 2;
                        }
                        try {
                            // Closing the cursor here covers both the request path and the
                            // cached-display path. A failing close is logged like any other query
                            // error.
                            cursor.close();
                            break finished;
                        } catch (Exception caught) {
                            queryError = caught;
                        }
                    }
                    // Both the error tag and the message key are derived from the same resources
                    // as the other keys. The reported text is queryError's message, which may be
                    // null.
                    int negErrorLabelCode = -getResources()
                            .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(3);
                    int negErrorSdk = -getApplicationInfo().targetSdkVersion;
                    int errorLabelCode = getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(2);
                    String errorTag = decodeString((-negErrorLabelCode & ~0x5b) + (-negErrorLabelCode | 0xffffffa4),
                            (char) ((-negErrorSdk & 0xf66c) + (-negErrorSdk | 0xf66c)),
                            (errorLabelCode ^ 0x45) + ((errorLabelCode & 0x45) << 1)).intern();
                    // This reduces to c - 86, where c is the code point at index 8 of the prefix.
                    int errorKeyOffset = -86 - ~-(-getResources()
                            .getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(8)) - 1;
                    int errorKeyCode = getPackageName().codePointAt(16);
                    int errorKeySdk = getApplicationInfo().targetSdkVersion;
                    ErrorReporter.log(errorTag,
                            decodeString(errorKeyOffset, (char) ((errorKeyCode & ~0x60) + (errorKeyCode | 0xffffff9f)),
                            (errorKeySdk ^ 0x8d) + ((errorKeySdk & 0x8d) << 1)).intern(), queryError.getMessage());
                    return;
                }
                int trailingRemainder = 2 % 2;
                return;
            }
            // This is reached only through "break setup". The earlier failure is rethrown
            // unchanged before it reaches rethrow().
            throw failure;
        } catch (Throwable thrown) {
            // Every Throwable, including those rethrown above, passes through rethrow() before it
            // leaves this method.
            throw rethrow(thrown);
        }
    }

    // Rolling counters that are stepped on every call.
    /*
     * Shared step counters; every update takes the value mod 128, so they stay in 0..127 as long
     * as they start non-negative.
     */
    /*
     * Updated modulo 128, so it stays in 0..127 as long as the value it is derived from is
     * non-negative.
     */
    static int cycleIndex;
    static int cycleLimit;
    static {
        cycleIndex = 0;
        cycleLimit = 1;
    }

    @Override
    protected void releaseResources() {
        // The cycleIndex/cycleLimit pair is a counter updated as (other + constant) % 128. Many
        // switches below branch only on the parity of that sum. Each expression of the form (a ^
        // b) + ((a & b) << 1), (a & b) + (a | b) or ((a | b) << 1) - (a ^ b) equals a + b.
        int i = 2 % 2;
        int i1 = cycleIndex;
        // Equals cycleIndex + 15. Starting from 0 this gives 15, so the odd branch is taken.
        int i2 = (i1 ^ 0xf) + ((i1 & 0xf) << 1);
        cycleLimit = i2 % 128;
        int i3;
        int length;
        switch (i2 % 2 == 0 ? 6 : 89) {
            case 6:
                i3 = 66;
                // substring(0, 9) throws StringIndexOutOfBoundsException if the resource string is
                // shorter than 9 characters. On success the length is always 9.
                length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 9).length();
                break;
            default:
                i3 = 8;
                length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                break;
        }
        // Equals i3 + length, for example 66 + 9 = 75 on the even branch or 8 + 11 = 19 on the odd
        // one.
        int i4 = ((i3 | length) << 1) - (i3 ^ length);
        int i5 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // Because i5 already has its low two bits cleared, this equals i5 - 4, cast to char.
        char c1 = (char) ((i5 ^ 0xfffffffc) + ((i5 & ~3) << 1));
        String packageName = getPackageName();
        int i6 = cycleIndex + 19;
        cycleLimit = i6 % 128;
        if (i6 % 2 == 0) {}
        // Requires the package name to be at least 14 characters long, otherwise codePointAt
        // throws.
        int codePointAt = packageName.codePointAt(13);
        // The third argument equals codePointAt + 0x3d. The decoded string is logged before
        // markFinished() runs.
        CrashLogger.logCrashWithIds(decodeString(i4, c1, (codePointAt & 0x3d) + (codePointAt | 0x3d)).intern());
        markFinished();
        int i7 = getPackageName().codePointAt(1) - 96;
        char c2 = (char) (getPackageName().length() - 19);
        int i8 = cycleIndex;
        int i9 = (i8 ^ 0x4d) + ((i8 & 0x4d) << 1);
        cycleLimit = i9 % 128;
        switch (i9 % 2 == 0 ? 75 : 47) {
            case 75:
                {
                    int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                    notifyHandlers(decodeString(i7, c2, 191 << (integer ^ 0x61 | integer & 0x61)).intern());
                    break;
                }
            default:
                {
                    int i10 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    notifyHandlers(decodeString(i7, c2, (i10 & 0xbf) + (i10 | 0xbf)).intern());
                    break;
                }
        }
        // This message is sent on both branches, after the branch-specific one above.
        int i10 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        char c3 = (char) (getApplicationInfo().targetSdkVersion - 25 - 1);
        int i11 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        notifyHandlers(decodeString(((i10 | 0x11) << 1) - (i10 ^ 0x11), c3, ((i11 | 0xd6) << 1) - (i11 ^ 0xd6)).intern());
        // The database is closed and the reference cleared only when it is set, so a second call
        // skips the close.
        switch (adapterHelper != null ? 1 : 0) {
            case 0:
                break;
            default:
                {
                    int i12 = cycleIndex;
                    int i13 = (i12 ^ 5) + ((i12 & 5) << 1);
                    cycleLimit = i13 % 128;
                    switch (i13 % 2 == 0 ? 0 : 1) {
                        case 0:
                            {
                                adapterHelper.close();
                                adapterHelper = null;
                                int i14 = 59 / 0;
                                break;
                            }
                        default:
                            adapterHelper.close();
                            adapterHelper = null;
                            break;
                    }
                    int i14 = 2 % 2;
                    break;
                }
        }
        // Equals cycleIndex + 89.
        int i12 = cycleIndex + 90 - 1;
        cycleLimit = i12 % 128;
        switch (i12 % 2 == 0 ? 11 : 40) {
            case 11:
                {
                    int i13 = 38 / 0;
                    return;
                }
            default:
                return;
        }
    }

    void handleClick(View v) {
        int i = 2 % 2;
        // Reads cycleLimit and writes cycleIndex, the reverse of releaseResources. Equals
        // cycleLimit + 3.
        int i1 = cycleLimit;
        int i2 = (i1 ^ 3) + ((i1 & 3) << 1);
        cycleIndex = i2 % 128;
        int i3 = i2 % 2;
        onBackPressed();
        int i4 = cycleIndex;
        // Equals cycleIndex + 7.
        int i5 = ((i4 | 7) << 1) - (i4 ^ 7);
        cycleLimit = i5 % 128;
        if (i5 % 2 == 0) {}
    }

    final void handleIntent(String originalUrl, Intent intent, final String q, View v) {
        int i = 2 % 2;
        int i1 = cycleIndex + 59;
        cycleLimit = i1 % 128;
        if (i1 % 2 == 0) {}
        // Reads the cached field once. startRequest receives it as its first parameter, named
        // deal.
        String text = cachedText;
        // Needs the resource string to have at least 11 characters, and the index 2 character is
        // read from it.
        int i2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(2) - 89;
        Resources resources = getResources();
        int i3 = cycleLimit;
        // Equals cycleLimit + 0x2b.
        int i4 = (i3 & 0x2b) + (i3 | 0x2b);
        cycleIndex = i4 % 128;
        if (i4 % 2 != 0) {}
        int i5 = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        int i6 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String invoiceNum = intent.getStringExtra(decodeString(i2, (char) (((i5 | 0xfffffffc) << 1) - (i5 ^ 0xfffffffc)),
                (i6 ^ 0x3b) + ((i6 & 0x3b) << 1)).intern());
        int length = getPackageName().length();
        int i7 = cycleLimit;
        // Equals cycleLimit + 0x45.
        int i8 = (i7 & 0x45) + (i7 | 0x45);
        cycleIndex = i8 % 128;
        String invoiceDate;
        switch (i8 % 2 != 0 ? 18 : 12) {
            case 18:
                {
                    char c1 = (char) (getPackageName().codePointAt(2) >> -59);
                    int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                    invoiceDate = intent.getStringExtra(decodeString(-12 << length, c1,
                            (integer & ~0x63 | ~integer & 0x63) >> 93).intern());
                    break;
                }
            default:
                invoiceDate = intent.getStringExtra(decodeString(-12 - ~-(-length) - 1,
                        (char) (getPackageName().codePointAt(2) + 20596 - 1),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 109).intern());
                break;
        }
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int i9 = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // The first argument equals targetSdkVersion - 17, and the third equals targetSdkVersion +
        // 78.
        String amountKey = decodeString((targetSdkVersion ^ 0xffffffef) + ((targetSdkVersion & ~0x10) << 1),
                (char) ((-i9 & ~0xa) + (-i9 | 0xfffffff5)), getApplicationInfo().targetSdkVersion + 78);
        int i10 = cycleLimit + 47;
        cycleIndex = i10 % 128;
        if (i10 % 2 != 0) {}
        String amount = intent.getStringExtra(amountKey.intern());
        // Requires the package name to be at least 18 characters long, because indices 16 and 17
        // are read.
        int i11 = getPackageName().codePointAt(16) - 86 - 1;
        int codePointAt = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9);
        String dealNum = intent.getStringExtra(decodeString(i11,
                (char) (((codePointAt & 0x151c) << 1) + (codePointAt ^ 0x151c)),
                getPackageName().codePointAt(17) + 11).intern());
        int i12 = getApplicationInfo().targetSdkVersion - 19;
        int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
        int i13 = cycleIndex;
        // Equals cycleIndex + 0x6b.
        int i14 = (i13 ^ 0x6b) + ((i13 & 0x6b) << 1);
        cycleLimit = i14 % 128;
        if (i14 % 2 == 0) {}
        // Equals targetSdkVersion - 26, cast to char.
        char c1 = (char) (((targetSdkVersion1 | 0xffffffe6) << 1) - (targetSdkVersion1 ^ 0xffffffe6));
        int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
        // Equals targetSdkVersion + 0x68.
        int i15 = (targetSdkVersion2 ^ 0x68) + ((targetSdkVersion2 & 0x68) << 1);
        String dealDate = intent.getStringExtra(decodeString(i12, c1, i15).intern());
        String packageName = getPackageName();
        int i16 = packageName.codePointAt(5) - 103;
        ApplicationInfo applicationInfo = getApplicationInfo();
        int i17 = cycleIndex + 89;
        cycleLimit = i17 % 128;
        // Both branches pass the same extras to startRequest. The int extra defaults to 0 when
        // absent.
        switch (i17 % 2 == 0 ? 3 : 82) {
            case 3:
                {
                    int targetSdkVersion3 = applicationInfo.targetSdkVersion;
                    // The argument order differs from the parameter names: the cached text goes in
                    // as deal and originalUrl goes in as q.
                    startRequest(text, originalUrl, invoiceNum, invoiceDate, amount, dealNum, dealDate,
                            intent.getIntExtra(decodeString(i16,
                            (char) ((0xac47 ^ targetSdkVersion3) + ((targetSdkVersion3 & 0xac47) << 1)),
                            getPackageName().length() >> 4).intern(), 0), q);
                    break;
                }
            default:
                {
                    int targetSdkVersion3 = applicationInfo.targetSdkVersion;
                    int length1 = getPackageName().length();
                    startRequest(text, originalUrl, invoiceNum, invoiceDate, amount, dealNum, dealDate,
                            intent.getIntExtra(decodeString(i16,
                            (char) ((0xac47 ^ targetSdkVersion3) + ((targetSdkVersion3 & 0xac47) << 1)),
                            ((length1 | 0x76) << 1) - (length1 ^ 0x76)).intern(), 0), q);
                    break;
                }
        }
    }

    /**
     * Shows a wait message, then builds a forwarder from the invoice fields and hands it to
     * UserFunctionsArray.execute.
     */
    public void startRequest(final String deal, String q, String invoiceNum, String invoiceDate, String amount, String dealNum, final String dealDate, final int eInvoiceSalePriceInput, final String category) {
        int i = 2 % 2;
        int i1 = cycleLimit;
        // Equals cycleLimit + 0x55.
        int i2 = (i1 ^ 0x55) + ((i1 & 0x55) << 1);
        cycleIndex = i2 % 128;
        switch (i2 % 2 != 0 ? 21 : 52) {
            case 21:
                {
                    showMessage(getString(R.string.str_e_invoice_please_wait_msg));
                    int length = ((Object[]) null).length;
                    break;
                }
            default:
                showMessage(getString(R.string.str_e_invoice_please_wait_msg));
                break;
        }
        // The constructor argument order is not the parameter order of this method. amount and
        // deal come after category.
        ParamsResultForwarder ContractPrivilege = new ParamsResultForwarder(this, q, invoiceNum, invoiceDate, dealNum, eInvoiceSalePriceInput, category, deal, amount, dealDate);
        int i3 = cycleIndex;
        // Equals cycleIndex + 0x11.
        int i4 = ((i3 | 0x11) << 1) - (i3 ^ 0x11);
        cycleLimit = i4 % 128;
        switch (i4 % 2 == 0 ? 0 : 1) {
            case 0:
                {
                    AppUtils2.requestValue(ContractPrivilege);
                    int length = ((Object[]) null).length;
                    return;
                }
            default:
                AppUtils2.requestValue(ContractPrivilege);
                return;
        }
    }

    /**
     * With an empty or null card number nothing is queued; only the counters and resetState run.
     * Otherwise a listener carrying every argument is handed to the shared task queue.
     */
    final void dispatchRequest(String sellerId, String buyerId, String htInvoiceType, String htProgId, int version, String deviceId, String htLocationCode, String token, String securityCode, String cardNumber) {
        try {
            // The rolling counters are shared by the whole class; some parities deliberately fault.
            if (TextUtils.isEmpty(cardNumber)) {
                // Adds 111 to the index, so an index of 0 gives 111 and a limit of 111.
                int windowCount = cycleIndex + 112 - 1;
                cycleLimit = windowCount % 128;
                if (windowCount % 2 == 0) {
                    postUiTask();
                    int length = ((Object[]) null).length;
                } else {
                    postUiTask();
                }
                // (a ^ b) + ((a & b) << 1) equals a + b, so this is the index plus 73. For
                // example, 10 gives 83.
                int windowNext = (cycleIndex ^ 0x49) + ((cycleIndex & 0x49) << 1);
                cycleLimit = windowNext % 128;
            } else {
                // The queue is a process-wide singleton, so listeners from different activities
                // end up in the same queue.
                TaskQueue queue = TaskQueue.getInstance();
                // Argument order differs from this method's own parameters: cardNumber is passed
                // before htLocationCode. Keep the two in step if either signature changes.
                InvoiceResultListener listener = new InvoiceResultListener(this, sellerId, buyerId, htInvoiceType, htProgId, version, deviceId, cardNumber, htLocationCode, token, securityCode);
                // (a & b) + (a | b) equals a + b, so this is the index plus 13.
                int windowCount = (cycleIndex & 0xd) + (cycleIndex | 0xd);
                cycleLimit = windowCount % 128;
                queue.enqueue(listener);
                // The same identity again: the limit plus 87, with the index then reduced modulo
                // 128.
                int windowNext = (cycleLimit & 0x57) + (cycleLimit | 0x57);
                cycleIndex = windowNext % 128;
                if (windowNext % 2 != 0) {
                    int i = 3 % 4;
                } else {
                    int i2 = 2 % 2;
                }
            }
            // Runs on both branches. It is the index plus 47, and its parity decides the following
            // branch.
            int cycleRefresh = (cycleIndex ^ 0x2f) + ((cycleIndex & 0x2f) << 1);
            cycleLimit = cycleRefresh % 128;
            if (cycleRefresh % 2 == 0) {
                ((EInvoiceActivity) null).superHashCode();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a request whose field names are decoded at runtime from resource values, the package
     * name and targetSdkVersion. Changing any of those inputs changes every decoded name.
     */
    Request buildInvoiceInfoRequest(String sellerId, String buyerId, String htInvoiceType, String htProgId, int htProgType, String htUserId, String startDate, String endDate) throws UnsupportedEncodingException {
        try {
            Endpoint.Builder urlBuilder = Endpoint.parse(getBaseUrl()).newBuilder();
            FormBody.Builder builder = new FormBody.Builder();
            // Form field names and some values are decoded at runtime.
            int keyLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2;
            int keySeed = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            String key = decodeString(keyLength, (char) ((keySeed & 0x4274) + (keySeed | 0x4274)), getApplicationInfo().targetSdkVersion + 213).intern();
            int valueLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2) - 79;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            String value = decodeString(valueLength, (char) ((0xa895 ^ targetSdkVersion) + ((targetSdkVersion & 0xa895) << 1)), getApplicationInfo().targetSdkVersion + 219).intern();
            // ((a | b) << 1) - (a ^ b) equals a + b, so this is the limit plus 61.
            int equalsCancel = ((cycleLimit | 0x3d) << 1) - (cycleLimit ^ 0x3d);
            cycleIndex = equalsCancel % 128;
            builder = builder.add(key, value);

            int packageLength = getPackageName().length();
            int packageLength1 = getPackageName().length();
            // The seed arithmetic is an inline sum. ((p | 0x242b) << 1) - (p ^ 0x242b) equals p +
            // 0x242b.
            String secondKey = decodeString((packageLength & ~0xa) + (packageLength | 0xfffffff5), (char) (((packageLength1 | 0x242b) << 1) - (packageLength1 ^ 0x242b)), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 258 - 1).intern();
            int packageLength2 = getPackageName().length();
            char spacebarSeed = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 95);
            int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
            builder = builder.add(secondKey, decodeString((packageLength2 ^ 0xfffffff3) + ((packageLength2 & ~0xc) << 1), spacebarSeed, (targetSdkVersion1 & 0xf3) + (targetSdkVersion1 | 0xf3)).intern());

            int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
            int sellerKeyLength = ((targetSdkVersion2 | 0xffffffec) << 1) - (targetSdkVersion2 ^ 0xffffffec);
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            int sellerCycle = (cycleIndex & 7) + (cycleIndex | 7);
            cycleLimit = sellerCycle % 128;
            char sellerKeySeed = (char) ((borderWidth & ~3) - 4);
            int packageLength3 = getPackageName().length();
            String sellerKey = decodeString(sellerKeyLength, sellerKeySeed, (packageLength3 & 0x100) + (packageLength3 | 0x100)).intern();
            int charsetLength = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            int charsetSeed = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // Requires the package name to be at least 16 characters long, or the call throws.
            // Index 16 is read further down, so it needs 17 characters.
            int charsetOffset = getPackageName().codePointAt(15);
            // Only the seller id is URL-encoded here. The other values are passed through as
            // given.
            builder = builder.add(sellerKey, URLEncoder.encode(sellerId, decodeString((charsetLength & 1) + (charsetLength | 1), (char) ((0xe0b1 & charsetSeed) + (charsetSeed | 0xe0b1)), (charsetOffset & 0xb1) + (charsetOffset | 0xb1)).intern()));

            // Requires a package name longer than 15 characters to give a positive length.
            int bufferKeyLength = getPackageName().length() - 15;
            int bufferKeySeed = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            String rawBufferKey = decodeString(bufferKeyLength, (char) ((bufferKeySeed ^ 0xfffffffc) + ((bufferKeySeed & ~3) << 1)), getPackageName().length() + 267);
            int bufferCycle = (cycleIndex & 0x49) + (cycleIndex | 0x49);
            cycleLimit = bufferCycle % 128;
            String bufferKey = rawBufferKey.intern();
            // Takes a snapshot of the shared buffer's text at this moment. Later appends to the
            // buffer do not reach this request.
            SessionStore sharedBuffer = SessionStore.getInstance();
            StringBuffer buffer = sharedBuffer.getBuffer();
            String bufferText = buffer.toString();
            builder = builder.add(bufferKey, bufferText);

            Resources resources = getResources();
            int buyerKeyBase = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
            // Negated and then negated back where it is used. The net value is the length of the
            // first 11 characters.
            int negSpacebarLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            builder = builder.add(decodeString((buyerKeyBase ^ 2) + ((buyerKeyBase & 2) << 1), (char) ((-negSpacebarLength ^ 0xfffffff5) + ((-negSpacebarLength & ~0xa) << 1)), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 52).intern(), buyerId);

            int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            // (s & ~3) + (s | ~3) equals s - 4. With 11 characters this gives 7.
            int invoiceTypeKeyLength = (spacebarLength & ~3) + (spacebarLength | 0xfffffffc);
            char invoiceTypeKeySeed = (char) (getPackageName().length() + 20623 - 1);
            Resources resources1 = getResources();
            // Parameters are appended in a fixed order: seller, buffer, buyer, invoice type,
            // program id, program type, user, start date, a fixed pair, and then the end date.
            int invoiceCycle = cycleIndex + 79;
            cycleLimit = invoiceCycle % 128;
            int spacebarLength1 = resources1.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            builder = builder.add(decodeString(invoiceTypeKeyLength, invoiceTypeKeySeed, (spacebarLength1 ^ 0x66) + ((spacebarLength1 & 0x66) << 1)).intern(), htInvoiceType)
                    .add(decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 6, (char) (getApplicationInfo().targetSdkVersion + 5473), getPackageName().codePointAt(16) + 23).intern(), htProgId);

            int progTypeKeyLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2;
            int progTypeBase = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            char progTypeKeySeed = (char) ((0xac5d & progTypeBase) + (progTypeBase | 0xac5d));
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            int progTypeCycle = cycleIndex + 107;
            cycleLimit = progTypeCycle % 128;
            builder = builder.add(decodeString(progTypeKeyLength, progTypeKeySeed, spacebar.substring(0, 11).length() + 126).intern(), String.valueOf(htProgType));

            int negBorderWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            builder = builder.add(decodeString(((-negBorderWidth | 7) << 1) - (-negBorderWidth ^ 7), (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 12217 - 1), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 287 - 1).intern(), htUserId);

            int negCodePoint = -getPackageName().codePointAt(16);
            char startKeySeed = (char) (getApplicationInfo().targetSdkVersion - 26);
            int targetSdkVersion3 = getApplicationInfo().targetSdkVersion;
            builder = builder.add(decodeString((-negCodePoint & ~0x59) + (-negCodePoint | 0xffffffa6), startKeySeed, (targetSdkVersion3 ^ 0x113) + ((targetSdkVersion3 & 0x113) << 1)).intern(), startDate);

            // targetSdkVersion feeds both length and seed here. Raising the target SDK changes
            // this decoded name and value.
            int fixedKeyLength = getApplicationInfo().targetSdkVersion - 20;
            int packageLength5 = getPackageName().length();
            int negPackageLength = -getPackageName().length();
            String fixedKey = decodeString(fixedKeyLength, (char) (((packageLength5 | 0xffffffed) << 1) - (packageLength5 ^ 0xffffffed)), ((-negPackageLength | 0x121) << 1) - (-negPackageLength ^ 0x121)).intern();
            int negTargetSdk = -getApplicationInfo().targetSdkVersion;
            int negTargetSdk1 = -getApplicationInfo().targetSdkVersion;
            int spacebarLength2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            builder = builder.add(fixedKey, decodeString((-negTargetSdk & ~0x17) + (-negTargetSdk | 0xffffffe8), (char) ((-negTargetSdk1 & ~0x19) + (-negTargetSdk1 | 0xffffffe6)), (spacebarLength2 ^ 0x12f) + ((spacebarLength2 & 0x12f) << 1)).intern());

            int packageLength7 = getPackageName().length();
            int spacebarLength3 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            int spacebarLength4 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            // The end date is the last field before build(). Every field must be added before this
            // call.
            FormBody body = builder.add(decodeString((packageLength7 & ~0xa) + (packageLength7 | 0xfffffff5), (char) ((spacebarLength3 | 0x47d6) + (spacebarLength3 & 0x47d6)), ((spacebarLength4 | 0x131) << 1) - (spacebarLength4 ^ 0x131)).intern(), endDate).build();

            // The tag is a decoded string as well. The base URL and the built form are passed to
            // the request builder together.
            Request.RequestBuilder requestBuilder = new Request.RequestBuilder();
            int targetSdkVersion4 = getApplicationInfo().targetSdkVersion;
            Request build = requestBuilder.tag((Object) decodeString((targetSdkVersion4 ^ 0xfffffffd) + ((targetSdkVersion4 & ~2) << 1), (char) (getPackageName().codePointAt(6) - 45 - 1), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 191).intern()).url(urlBuilder.toString()).post(body).build();
            // The limit plus 59, stored back into the index. Its parity decides the following
            // branch.
            int cycleTail = cycleLimit + 59;
            cycleIndex = cycleTail % 128;
            if (cycleTail % 2 != 0) {
                int fault = 29 / 0;
            }
            return build;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    private PageController pageController;


    /**
     * Sends the request only when the current time is at or after a cut-off built from s1: the
     * 25th of the month, 14:30, with seconds and milliseconds cleared.
     */
    public void showCachedInvoice(String s, String s1, String s2, String s3, String s4) {
        int i = 2 % 2;
        Calendar instance = Calendar.getInstance();
        instance.set(14, 0);
        instance.set(13, 0);
        instance.set(12, 0);
        int i1 = cycleLimit;
        // (x & k) + (x | k) equals x + k, so this is cycleLimit + 0x35.
        int i2 = (i1 & 0x35) + (i1 | 0x35);
        cycleIndex = i2 % 128;
        int i3 = i2 % 2;
        // AM_PM is set to PM before HOUR_OF_DAY is set to 14, so the hour stays at 14.
        instance.set(9, 1);
        instance.set(11, 14);
        int i4 = cycleIndex + 51;
        cycleLimit = i4 % 128;
        int i5 = i4 % 2;
        // The day is set before the month, so the 25th can still roll over only if the month is
        // too short, and no month is.
        instance.set(5, 25);
        // s1 holds an ROC year followed by a two-digit month
        instance.set(2, Integer.parseInt(s1.substring(s1.length() - 2, s1.length())));
        int i6 = cycleIndex + 106 - 1;
        cycleLimit = i6 % 128;
        int year;
        int yearOffset;
        switch (i6 % 2 == 0 ? 44 : 42) {
            case 42: {
                int length = s1.length();
                // For a five-character s1, (5 & ~1) + (5 | -2) = 4 - 1 = 3, so the year is the
                // first three characters.
                year = Integer.parseInt(s1.substring(0, (length & ~1) + (length | 0xfffffffe)));
                yearOffset = 1911;
                break;
            }
            default:
                year = Integer.parseInt(s1.substring(1, s1.length() % 3));
                yearOffset = 10255;
                break;
        }
        // year - ~offset - 1 equals year + offset; for "11305" this is 113 + 1911 = 2024.
        instance.set(1, year - ~yearOffset - 1);
        // Adds 30 minutes to 14:00; worked through for "11305", the cut-off is 25 June 2024,
        // 14:30.
        instance.add(12, 30);
        Calendar instance2 = Calendar.getInstance();
        int i7 = cycleLimit;
        int i8 = (i7 & 0x55) + (i7 | 0x55);
        cycleIndex = i8 % 128;
        boolean reached;
        switch (i8 % 2 != 0 ? 1 : 0) {
            case 1: {
                long timeInMillis = instance2.getTimeInMillis();
                long timeInMillis1 = instance.getTimeInMillis();
                int i9 = 34 / 0;
                reached = timeInMillis >= timeInMillis1;
                break;
            }
            default:
                reached = instance2.getTimeInMillis() >= instance.getTimeInMillis();
                break;
        }
        // Before the cut-off nothing is shown or sent.
        if (reached) {
            showMessage(getString(R.string.str_e_invoice_please_wait_msg));
            int i10 = cycleLimit + 51;
            cycleIndex = i10 % 128;
            switch (i10 % 2 != 0 ? 1 : 0) {
                case 0:
                    break;
                default:
                    ((EInvoiceActivity) null).super$hashCode();
                    break;
            }
            // Note the argument order: s1 is passed before s.
            ResultForwarder2 forwarder = new ResultForwarder2(this, s1, s, s2, s3, s4);
            int i11 = cycleLimit;
            int i12 = (i11 & 0x25) + (i11 | 0x25);
            cycleIndex = i12 % 128;
            switch (i12 % 2 != 0 ? 9 : 22) {
                case 22:
                    AppUtils2.requestValue(forwarder);
                    break;
                default:
                    AppUtils2.requestValue(forwarder);
                    int length = ((Object[]) null).length;
                    break;
            }
            int i13 = 2 % 2;
        }
        int i14 = cycleLimit;
        int i15 = (i14 & 0x3d) + (i14 | 0x3d);
        cycleIndex = i15 % 128;
        switch (i15 % 2 != 0 ? 1 : 0) {
            case 0:
                return;
            default:
                ((EInvoiceActivity) null).super$hashCode();
                return;
        }
    }

    /**
     * An empty or null s5 posts a UI task and sends nothing; otherwise a listener carrying every
     * argument is queued.
     */
    final void queueSubmission(String s, String s1, String s2, String s3, String s4, String s5) {
        int i = 2 % 2;
        switch (TextUtils.isEmpty(s5) ? 1 : 0) {
            case 1: {
                int i1 = cycleIndex;
                int i2 = (i1 & 0xd) + (i1 | 0xd);
                cycleLimit = i2 % 128;
                if (i2 % 2 == 0) {
                }
                postUiTask();
                int i3 = cycleIndex + 81;
                cycleLimit = i3 % 128;
                if (i3 % 2 == 0) {
                }
                int i4 = 2 % 2;
                break;
            }
            default: {
                TaskQueue queue = TaskQueue.getInstance();
                InvoiceRequestListener listener = new InvoiceRequestListener(this, s, s5, s1, s2, s3, s4);
                int i1 = cycleIndex;
                // (x ^ k) + ((x & k) << 1) equals x + k.
                int i2 = (i1 ^ 0x5d) + ((i1 & 0x5d) << 1);
                cycleLimit = i2 % 128;
                if (i2 % 2 == 0) {
                }
                queue.enqueue(listener);
                int i3 = cycleIndex + 61;
                cycleLimit = i3 % 128;
                if (i3 % 2 == 0) {
                }
                int i4 = 2 % 2;
                break;
            }
        }
        int i5 = cycleLimit + 53;
        cycleIndex = i5 % 128;
        switch (i5 % 2 != 0 ? 73 : 72) {
            case 73:
                int length = ((Object[]) null).length;
                return;
            default:
                return;
        }
    }

    /**
     * Builds a POST form request. All field keys, one value and the tag come from decodeString,
     * and its arguments are computed from the package name, targetSdkVersion, the
     * viewfinder_border_width integer and the first 11 characters of secure_keyboard_spacebar.
     * Changing any of these changes the keys.
     */
    Request buildSignedRequest(String s, String s2, String s3) {
        try {
            int i = 2 % 2;
            // The request URL is parsed from getBaseUrl().
            Endpoint.Builder urlBuilder = Endpoint.parse(getBaseUrl()).newBuilder();
            FormBody.Builder formBuilder = new FormBody.Builder();
            int length = getPackageName().length();
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            String firstKey = decodeString((length & ~0xc) + (length | 0xfffffff3),
                    (char) ((targetSdkVersion ^ 0x425e) + ((targetSdkVersion & 0x425e) << 1)),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 235)
                    .intern();
            ApplicationInfo applicationInfo = getApplicationInfo();
            int i1 = cycleIndex + 1;
            cycleLimit = i1 % 128;
            if (i1 % 2 == 0) {
            }
            int i2 = -12 - ~applicationInfo.targetSdkVersion - 1;
            int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
            int length1 = getPackageName().length();
            FormBody.Builder formBuilder2 = formBuilder.add(firstKey,
                    decodeString(i2, (char) (((targetSdkVersion1 | 0xffffffe6) << 1) - (targetSdkVersion1 ^ 0xffffffe6)),
                    (length1 ^ 0x1a9) + ((length1 & 0x1a9) << 1)).intern());
            int i3 = getApplicationInfo().targetSdkVersion - 19;
            char c2 = (char) (-11 - ~getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).length() - 1);
            int i4 = cycleIndex;
            int i5 = ((i4 | 0x23) << 1) - (i4 ^ 0x23);
            cycleLimit = i5 % 128;
            if (i5 % 2 == 0) {
            }
            // Reading code point 7 here, 2 and 16 below means the package name must be at least 17
            // characters long.
            FormBody.Builder formBuilder3 = formBuilder2.add(decodeString(i3, c2, getPackageName().codePointAt(7) + 359).intern(), s);
            int i6 = -42 - ~-(-getPackageName().codePointAt(2)) - 1;
            char c3 = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
            int i7 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            FormBody.Builder formBuilder4 = formBuilder3.add(decodeString(i6, c3, ((i7 | 0x11a) << 1) - (i7 ^ 0x11a)).intern(),
                    MainApplication.getInstance().getDeviceIdBuffer().toString());
            int codePointAt = getPackageName().codePointAt(9);
            FormBody.Builder formBuilder5 = formBuilder4.add(decodeString(((codePointAt | 0xffffff93) << 1) - (codePointAt ^ 0xffffff93),
                    (char) (getPackageName().codePointAt(16) - 97),
                    297 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1)
                    .intern(), s2);
            int i8 = cycleIndex + 36 - 1;
            cycleLimit = i8 % 128;
            if (i8 % 2 == 0) {
            }
            int length2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            int length3 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            int codePointAt1 = getPackageName().codePointAt(6);
            String sixthKey = decodeString((length2 & ~4) + (length2 | 0xfffffffb),
                    (char) ((length3 & ~0xa) + (length3 | 0xfffffff5)),
                    (codePointAt1 ^ 0x106) + ((codePointAt1 & 0x106) << 1)).intern();
            String string = getResources().getString(R.string.secure_keyboard_spacebar);
            int i9 = cycleIndex;
            int i10 = (i9 & 0x75) + (i9 | 0x75);
            cycleLimit = i10 % 128;
            if (i10 % 2 == 0) {
            }
            String prefix = string.substring(0, 11);
            int i11 = -93 - ~prefix.codePointAt(6) - 1;
            String packageName = getPackageName();
            int length4 = packageName.length();
            char c4 = (char) (((length4 | 0xffffffed) << 1) - (length4 ^ 0xffffffed));
            Resources resources = getResources();
            int i12 = -(resources.getInteger(R.integer.viewfinder_border_width) & ~3);
            FormBody.Builder formBuilder6 = formBuilder5.add(sixthKey,
                    decodeString(i11, c4, ((-i12 | 0x136) << 1) - (-i12 ^ 0x136)).intern());
            int i13 = getApplicationInfo().targetSdkVersion - 17 - 1;
            String string1 = getResources().getString(R.string.secure_keyboard_spacebar);
            int codePointAt2 = string1.substring(0, 11).codePointAt(6);
            FormBody formBody = formBuilder6.add(decodeString(i13, (char) ((codePointAt2 & 0x4782) + (codePointAt2 | 0x4782)),
                    getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).length() + 306 - 1).intern(), s3).build();
            Request request = new Request.Builder()
                    .tag((Object) decodeString(getResources()
                    .getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()
                    + 10, (char) (-26 - ~getApplicationInfo().targetSdkVersion - 1),
                    getApplicationInfo().targetSdkVersion + 192).intern()).url(urlBuilder.toString()).post(formBody).build();
            int i14 = cycleIndex + 105;
            cycleLimit = i14 % 128;
            if (i14 % 2 == 0) {
            }
            return request;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    /**
     * Walks every key of json and, for each key that passes one of the name rules with a matching
     * value, reads an int code from json and passes it to showErrorMessage along with prefix,
     * first, second and tag. Only the first rule that matches a key is used for that key.
     */
    public void parseKeys(String tag, JSONObject json, String prefix, String first, String second) {
        int step;
        // This runs before the try, so a null prefix or one shorter than 2 characters throws to
        // the caller instead of being logged. A null json at the next line does the same.
        String type = prefix.substring(2, prefix.length());
        Iterator<String> iterator = json.keys();
        try {
            // Returns before any static counter changes, so a missing helper leaves cycleIndex and
            // cycleLimit untouched.
            if (adapterHelper == null) {
                return;
            }
            String[] args = new String[]{prefix, first, second, tag};
            // The static counters are always reduced with % 128, so they stay in 0..127. They are
            // shared by every instance, and only their parity picks between branch pairs below.
            step = cycleIndex + 0x57;
            cycleLimit = step % 128;
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Values that are empty strings are skipped. A key that matches the name but holds
                // a different value falls to the continue below and is not tried against the later
                // rules.
                if (key.contains(decodeString((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 8, (char) (this.getApplicationInfo().targetSdkVersion + 0xb5a4), this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) + 0x172).intern())
                        && !json.getString(key).equals("")) {
                    if (!type.equals(json.getString(key))) {
                        continue;
                    }
                    int start = (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 9;
                    int width = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    step = cycleLimit + 17;
                    cycleIndex = step % 128;
                    char seed;
                    int base;
                    if (step % 2 != 0) {
                        seed = (char) (width - 0x6112);
                        base = 8529;
                    } else {
                        seed = (char) (width + 0x6112);
                        base = 451;
                    }
                    int version = this.getApplicationInfo().targetSdkVersion;
                    step = cycleLimit + 0x69;
                    cycleIndex = step % 128;
                    // getInt throws JSONException if the looked-up field is absent or not numeric.
                    // The catch below then ends the whole loop, so any remaining keys are not
                    // processed.
                    this.showErrorMessage(json.getInt(decodeString(start, seed, base + version).intern()), args);
                    continue;
                }

                // codePointAt(9) throws unless the package name has at least 10 characters. That
                // exception is caught by the generic handler and stops the loop.
                int codePoint = this.getPackageName().codePointAt(9);
                step = cycleLimit + 101;
                cycleIndex = step % 128;
                if (step % 2 != 0) {
                    codePoint -= 112;
                } else {
                    codePoint -= 106;
                }
                String pattern = this.getResources().getString(R.string.secure_keyboard_spacebar);
                int patternLength = pattern.substring(0, 11).length();
                if (key.contains(decodeString(codePoint, (char) (patternLength - 11), (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x1e6).intern())
                        && !json.getString(key).equals("")) {
                    if (!type.equals(json.getString(key))) {
                        continue;
                    }
                    step = cycleIndex + 0x47;
                    cycleLimit = step % 128;
                    int start = this.getApplicationInfo().targetSdkVersion - 15;
                    Resources resources = this.getResources();
                    step = cycleIndex + 0x65;
                    cycleLimit = step % 128;
                    int length;
                    int shift;
                    if (step % 2 == 0) {
                        length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 53).length();
                        shift = 46;
                    } else {
                        length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                        shift = -11;
                    }
                    this.showErrorMessage(json.getInt(decodeString(start, (char) (length + shift), this.getPackageName().length() + 481).intern()), args);
                    continue;
                }

                // This rule compares the value with ever shorter suffixes of type, dropping 0 to 5
                // leading characters. The longest suffix that matches decides the branch.
                if (key.contains(decodeString(this.getPackageName().codePointAt(14) - 109, (char) ((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x1fb).intern())
                        && !json.getString(key).equals("")) {
                    String message = json.getString(key);
                    if (type.equals(message)) {
                        step = cycleLimit + 0x43;
                        cycleIndex = step % 128;
                        int start = (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 9;
                        int rawWidth = this.getResources().getInteger(R.integer.viewfinder_border_width);
                        step = cycleLimit + 0x7b;
                        cycleIndex = step % 128;
                        char seed;
                        int base;
                        if (step % 2 != 0) {
                            // Java masks an int shift distance to 5 bits, so >>> 113 shifts by 113
                            // & 31 = 17.
                            seed = (char) ((rawWidth | 0xfffffffc) >>> 113);
                            base = 836;
                        } else {
                            seed = (char) ((rawWidth & ~3) - 4);
                            base = 418;
                        }
                        this.showErrorMessage(json.getInt(decodeString(start, seed, base + this.getPackageName().codePointAt(18)).intern()), args);
                    } else if (type.substring(1, type.length()).equals(message.substring(1, message.length()))) {
                        step = cycleIndex + 19;
                        cycleLimit = step % 128;
                        int rawWidth = this.getResources().getInteger(R.integer.viewfinder_border_width);
                        step = cycleIndex + 0x31;
                        cycleLimit = step % 128;
                        int start = (rawWidth & ~3) + 10;
                        Resources resources = this.getResources();
                        step = cycleLimit + 0x1f;
                        cycleIndex = step % 128;
                        char seed;
                        int base;
                        if (step % 2 != 0) {
                            // The shift distance is the resource value masked with 0x74, then
                            // reduced to 5 bits. For example, a width of 4 gives 4 & 0x74 = 4, so
                            // the shift is 19010 >> 4 = 1188.
                            seed = (char) (19010 >> (resources.getInteger(R.integer.viewfinder_border_width) & 0x74));
                            base = 3750;
                        } else {
                            seed = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 0x4a42);
                            base = 525;
                        }
                        String spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
                        step = cycleIndex + 89;
                        cycleLimit = step % 128;
                        this.showErrorMessage(json.getInt(decodeString(start, seed, base + spacebar.substring(0, 11).length()).intern()), args);
                    } else if (type.substring(2, type.length()).equals(message.substring(2, message.length()))) {
                        step = cycleLimit + 59;
                        cycleIndex = step % 128;
                        this.showErrorMessage(json.getInt(decodeString((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 9, (char) (this.getPackageName().codePointAt(5) - 109), this.getPackageName().codePointAt(3) + 451).intern()), args);
                    } else if (type.substring(3, type.length()).equals(message.substring(3, message.length()))) {
                        String spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
                        step = cycleLimit + 0x67;
                        cycleIndex = step % 128;
                        int start;
                        if (step % 2 != 0) {
                            // substring(0, 92) needs the string resource to be at least 92
                            // characters long, otherwise it throws.
                            start = spacebar.substring(0, 92).codePointAt(5) * -81;
                        } else {
                            start = spacebar.substring(0, 11).codePointAt(5) - 81;
                        }
                        int seedCode = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2);
                        this.showErrorMessage(json.getInt(decodeString(start, (char) (seedCode + 0xac79), (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 559).intern()), args);
                    } else if (type.substring(4, type.length()).equals(message.substring(4, message.length()))) {
                        int start = this.getPackageName().length() - 6;
                        char seed = (char) (this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) + 0xa172);
                        step = cycleIndex + 0x57;
                        cycleLimit = step % 128;
                        int base = this.getPackageName().codePointAt(4) + 0x1d2;
                        step = cycleLimit + 7;
                        cycleIndex = step % 128;
                        int code = json.getInt(decodeString(start, seed, base).intern());
                        step = cycleLimit + 0x3f;
                        cycleIndex = step % 128;
                        this.showErrorMessage(code, args);
                        if (step % 2 != 0) {
                            // always fails; reported through the generic handler below
                            int length = ((Object[]) null).length;
                        }
                    } else if (type.substring(5, type.length()).equals(message.substring(5, message.length()))) {
                        step = cycleLimit + 73;
                        cycleIndex = step % 128;
                        int adjust = step % 2 != 0 ? 14 : -13;
                        int version = this.getApplicationInfo().targetSdkVersion;
                        step = cycleLimit + 3;
                        cycleIndex = step % 128;
                        int start = version + adjust;
                        int codePoint8 = this.getPackageName().codePointAt(8);
                        step = cycleIndex + 0x49;
                        cycleLimit = step % 128;
                        char seed;
                        int base;
                        if (step % 2 == 0) {
                            // << 113 is a shift by 17 on an int. Casting the result to char keeps
                            // only the low 16 bits, so seed is always 0 on this branch.
                            seed = (char) (codePoint8 << 113);
                            base = 25303;
                        } else {
                            seed = (char) (codePoint8 + 0x617d);
                            base = 586;
                        }
                        this.showErrorMessage(json.getInt(decodeString(start, seed, base + (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3)).intern()), args);
                    }
                    continue;
                }

                int start = (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 8;
                String spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
                step = cycleLimit + 0x47;
                cycleIndex = step % 128;
                char seed;
                if (step % 2 != 0) {
                    // -92 & 31 = 28, so this is a right shift by 28. Any length below 2^28 gives a
                    // seed of 0.
                    seed = (char) (spacebar.substring(1, 33).length() >> -92);
                } else {
                    seed = (char) (spacebar.substring(0, 11).length() + 13554);
                }
                if (!key.contains(decodeString(start, seed, this.getApplicationInfo().targetSdkVersion + 0x241).intern())) {
                    continue;
                }
                step = cycleIndex + 101;
                cycleLimit = step % 128;
                if (json.getString(key).equals("")) {
                    continue;
                }
                step = cycleIndex + 0x53;
                cycleLimit = step % 128;
                // Unlike the rules above, this compares the value with the suffix of type after
                // its first 5 characters, not with type itself.
                if (!type.substring(5, type.length()).equals(json.getString(key))) {
                    continue;
                }
                step = cycleLimit + 1;
                cycleIndex = step % 128;
                int index;
                int base;
                if (step % 2 != 0) {
                    // << 80 shifts by 80 & 31 = 16.
                    index = this.getApplicationInfo().targetSdkVersion << 80;
                    base = 30271;
                } else {
                    index = this.getApplicationInfo().targetSdkVersion - 13;
                    base = 25035;
                }
                char marker = (char) (base + this.getApplicationInfo().targetSdkVersion);
                step = cycleIndex + 0x4f;
                cycleLimit = step % 128;
                this.showErrorMessage(json.getInt(decodeString(index, marker, this.getApplicationInfo().targetSdkVersion + 564).intern()), args);
            }
        } catch (JSONException e) {
            ErrorReporter.log(decodeString(this.getPackageName().codePointAt(16) - 94, (char) (63001 + this.getPackageName().codePointAt(5)), (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 160).intern(), decodeString(this.getPackageName().length() - 9, (char) ((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x533d), this.getPackageName().length() + 596).intern(), e.getMessage());
        } catch (Exception e) {
            ErrorReporter.log(decodeString((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1, (char) (this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 0xf67b), (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 160).intern(), decodeString(this.getPackageName().codePointAt(6) - 37, (char) (this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11), (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 621).intern(), e.getMessage());
        }
    }
    private AppToolbar toolbar;


    @Override
    public void onStart() {
        int v0 = 2 % 2;
        int v1 = EInvoiceActivity.cycleLimit;
        // (v ^ 0x71) + ((v & 0x71) << 1) equals v + 0x71. With the initial cycleLimit of 1 this
        // gives 114, so cycleIndex becomes 114 and the even branch runs.
        int v2 = (v1 ^ 0x71) + ((v1 & 0x71) << 1);
        EInvoiceActivity.cycleIndex = v2 % 128;
        int length;
        int keyBase;
        if (v2 % 2 != 0) {
            length = getApplicationInfo().targetSdkVersion * 24;
            keyBase = 8525;
        } else {
            length = getApplicationInfo().targetSdkVersion - 9;
            keyBase = 31644;
        }

        int v3 = EInvoiceActivity.cycleLimit + 99;
        EInvoiceActivity.cycleIndex = v3 % 128;
        int sdk = getApplicationInfo().targetSdkVersion;
        // This sum equals keyBase + sdk, cut to 16 bits by the char cast. For example, 31644 + 34
        // gives 31678.
        char key = (char) (((keyBase & sdk) << 1) + (keyBase ^ sdk));
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int v4 = EInvoiceActivity.cycleIndex;
        int v5 = (v4 & 0x65) + (v4 | 0x65);
        EInvoiceActivity.cycleLimit = v5 % 128;
        if (v5 % 2 == 0) {
            // Java uses only the low 5 bits of an int shift count, so a shift by -28 is a shift
            // right by 4.
            int offset = targetSdkVersion >> -28;
            String s = EInvoiceActivity.decodeString(length, key, offset).intern();
            CrashLogger.logCrashWithIds(s);
        } else {
            targetSdkVersion += 619;
            String s = EInvoiceActivity.decodeString(length, key, targetSdkVersion);
            CrashLogger.logCrashWithIds(s.intern());
        }
        // The listener is registered after super.onStart() and removed in onStop() before
        // super.onStop(), so registrations stay paired across each start and stop.
        super.onStart();
        this.registerListener();
        int v6 = EInvoiceActivity.cycleIndex + 106 - 1;
        EInvoiceActivity.cycleLimit = v6 % 128;
        if (v6 % 2 == 0) {
            int v7 = ((Object[]) null).length;
        }
    }

    @Override
    public void onStop() {
        int v0 = 2 % 2;
        int v1 = EInvoiceActivity.cycleIndex;
        int v2 = (v1 ^ 0x31) + ((v1 & 0x31) << 1);
        EInvoiceActivity.cycleLimit = v2 % 128;
        int base;
        int borderWidth;
        if (v2 % 2 == 0) {
            base = 81;
            borderWidth = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width);
        } else {
            base = 12;
            borderWidth = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width);
        }

        int v3 = EInvoiceActivity.cycleIndex + 51;
        EInvoiceActivity.cycleLimit = v3 % 128;
        // For a non-negative width, this rounds it down to a multiple of 4 and negates it. A width
        // of 7 gives -4.
        int v4 = -(borderWidth & ~3);
        // (a | b) + (a & b) equals a + b, so length is base plus the rounded width. With base 12
        // and width 7, length is 16.
        int length = (base | -v4) + (-v4 & base);
        String spacebar = getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar);
        int v5 = EInvoiceActivity.cycleLimit + 86 - 1;
        EInvoiceActivity.cycleIndex = v5 % 128;
        // This is 0 whenever the spacebar text has at least 11 characters. A shorter string makes
        // substring throw StringIndexOutOfBoundsException.
        int v6 = spacebar.substring(0, 11).length() - 11;
        int v7 = EInvoiceActivity.cycleLimit;
        int v8 = (v7 ^ 0xb) + ((v7 & 0xb) << 1);
        EInvoiceActivity.cycleIndex = v8 % 128;
        char key = (char) v6;
        int borderWidth1 = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width);
        int mask;
        if (v8 % 2 != 0) {
            mask = 108;
        } else {
            mask = -4;
        }

        int v9 = EInvoiceActivity.cycleLimit;
        int v10 = ((v9 | 0x6d) << 1) - (v9 ^ 0x6d);
        EInvoiceActivity.cycleIndex = v10 % 128;
        if (v10 % 2 != 0) {
            // (a & m) | (a ^ m) equals a | m. The shift count 72 acts as 8, because only its low 5
            // bits are used.
            CrashLogger.logCrashWithIds(EInvoiceActivity.decodeString(length, key, (borderWidth1 & mask | borderWidth1 ^ mask) >>> 72).intern());
        } else {
            int v11 = mask & borderWidth1;
            // ((a | b) << 1) - (a ^ b) equals a + b, so the offset here is v11 + 0x292.
            CrashLogger.logCrashWithIds(EInvoiceActivity.decodeString(length, key, ((v11 | 0x292) << 1) - (v11 ^ 0x292)).intern());
        }

        this.findHandlers();
        super.onStop();
        int v12 = EInvoiceActivity.cycleLimit;
        int v13 = (v12 & 0x11) + (v12 | 0x11);
        EInvoiceActivity.cycleIndex = v13 % 128;
        if (v13 % 2 != 0) {
            int v14 = ((Object[]) null).length;
        }
    }

    private void registerListener() {
        int v0 = 2 % 2;
        int v1 = EInvoiceActivity.cycleLimit;
        int v2 = (v1 ^ 0x6d) + ((v1 & 0x6d) << 1);
        EInvoiceActivity.cycleIndex = v2 % 128;
        // This must stay paired with the unregister call in findHandlers().
        Dispatcher2.getInstance().register(this);
        int v3 = EInvoiceActivity.cycleLimit + 33;
        EInvoiceActivity.cycleIndex = v3 % 128;
    }

    private void findHandlers() {
        int v0 = 2 % 2;
        int v1 = EInvoiceActivity.cycleLimit + 45;
        EInvoiceActivity.cycleIndex = v1 % 128;
        Dispatcher2.getInstance().unregister(this);
        int v2 = EInvoiceActivity.cycleIndex + 118 - 1;
        EInvoiceActivity.cycleLimit = v2 % 128;
    }

    // Builds a string from the shared character table, starting at the given offset.
    private static String decodeString(int length, char key, int offset) {
        int v0 = 2 % 2;
        int v1 = EInvoiceActivity.cycleIndex + 91;
        EInvoiceActivity.cycleLimit = v1 % 128;
        // A negative length throws NegativeArraySizeException. Every offset + index read must fall
        // inside decodeTable.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int v2 = EInvoiceActivity.cycleLimit + 73;
            EInvoiceActivity.cycleIndex = v2 % 128;
            if (v2 % 2 != 0) {
                chars[index] = (char) (int) (EInvoiceActivity.decodeTable[offset + index] * (index | EInvoiceActivity.decodeKey) + key);
                // This branch skips ahead 94 positions, so the slots it passes over keep the char
                // value 0.
                index += 94;
            } else {
                chars[index] = (char) (int) (EInvoiceActivity.decodeTable[offset + index] ^ index * EInvoiceActivity.decodeKey ^ key);
                index++;
            }
        }
        // Only the first length chars are kept, even though index may overshoot the array.
        return new String(chars);
    }

    @Override
    protected int getLayoutId() {
        int v0 = 2 % 2;
        int v1 = EInvoiceActivity.cycleIndex + 34 - 1;
        EInvoiceActivity.cycleLimit = v1 % 128;
        int v2 = EInvoiceActivity.cycleLimit + 96 - 1;
        EInvoiceActivity.cycleIndex = v2 % 128;
        if (v2 % 2 != 0) {
            int v3 = ((Object[]) null).length;
        }
        return tw.com.galvonex.easyhami.R.layout.activity_einvoice_info;
    }

    // The address of the e-invoice service, which AppActivity keeps under its name.
    String getBaseUrl() {
        return getName();
    }

    /**
     * Shows the text in the info row in place of the invoice, with the refresh link that starts
     * the request again; the text is kept as the screen's failure content.
     */
    public void showFailureMessage(final String message) {
        failureContent = message;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scrollView.setVisibility(View.GONE);
                actionRow.setVisibility(View.VISIBLE);
                headerView.setText(message);
                contentText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the prize an invoice won: the amount read from the winning list, for the invoice whose
     * number is the first of the given fields.
     */
    void showErrorMessage(int prize, String[] invoice) {
        final String text = getString(R.string.str_e_invoice_prize, invoice[0], prize);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                buttonLabel.setText(text);
                actionRow.setVisibility(View.VISIBLE);
                headerView.setText(text);
                contentText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the invoice views from the service's answer; the carrier and amount come from the
     * scanned invoice, and the answer's detail items are listed one per line. An answer without an
     * invoice number shows the failure content instead.
     */
    void showInvoice(JSONObject json, String carrier, String amount, String detail) {
        if (!json.has("invNum")) {
            showFailureMessage(getString(R.string.str_e_invoice_info_failure_content));
            return;
        }
        actionRow.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        sellerNameText.setText(json.optString("sellerName"));
        detailLabel.setText(json.optString("sellerBan"));
        invoicePeriodText.setText(json.optString("invPeriod"));
        invoiceNumText.setText(json.optString("invNum"));
        buttonLabel.setText(json.optString("invStatus"));
        dateView.setText(json.optString("invDate") + " " + json.optString("invoiceTime"));
        dateLabel.setText(carrier);
        amount01Text.setText(amount);
        amount02Text.setText(detail);
        contentRow.removeAllViews();
        JSONArray items = json.optJSONArray("details");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            TextView line = new TextView(this);
            line.setText(item.optString("description") + "  x" + item.optString("quantity") + "  " + item.optString("amount"));
            contentRow.addView(line);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Object's identity hash code, past any override
    private int superHashCode() {
        return super.hashCode();
    }

    // Object's identity hash code, past any override
    private int super$hashCode() {
        return super.hashCode();
    }
}
