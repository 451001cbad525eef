package app.core;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Activity that records a scanned e-invoice and then either shows a matching cached result or
 * starts a new request. Each step runs in its own try block. A failure before the query rethrows
 * through rethrow(). A failure from the null check onward is logged through ErrorReporter, and the
 * method then returns.
 */
public class EInvoiceActivity extends AppActivity {

    // Counters stepped against each other throughout the class to vary its control flow.
    static int slotIndex = 0;
    static int slotLimit = 1;
    private int displayMode;
    private ImageView iconView;
    private TextView headerView;
    private TextView contentText;
    private TextView buttonLabel;
    private String cachedText;
    private TextView sellerNameText;
    private TextView invoiceNumText;
    private TextView dateLabel;
    private ScrollView scrollView;
    private TextView dateView;
    private TextView detailLabel;
    private TextView invoicePeriodText;
    private TextView amount01Text;
    private TextView amount02Text;
    private LinearLayout actionRow;
    private LinearLayout contentRow;
    private AppToolbar loader;
    private InvoiceDatabase adapterHelper;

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
                Logger2.debug(decodeString(~length + ((length & ~0) << 1),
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
                ConfigStore store = ConfigStore.Provider.getInstance(this);
                int cachedKeyOffset = getApplicationInfo().targetSdkVersion - 14;
                int cachedKeyBits = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3;
                int cachedKeySdk = getApplicationInfo().targetSdkVersion;
                String storedText = store.lookup(decodeString(cachedKeyOffset,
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
                String requestTag = store.lookup(decodeString(requestKeyOffset,
                        (char) ((requestKeySdk & 0xa40) + (requestKeySdk | 0xa40)),
                        (requestKeyLengthSdk ^ 0xe) + ((requestKeyLengthSdk & 0xe) << 1)).intern()).toString();
                int negPrefixLength = -getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                        .substring(0, 11).length();
                int resultKeyBits = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3;
                // negPrefixLength is -11, so the offset is 11 + 3, which is 14.
                String resultTag = store.lookup(decodeString((-negPrefixLength & 3) + (-negPrefixLength | 3),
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
                            InvoiceDatabase.saveRecord(savedFields);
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
                            cursor = InvoiceDatabase.query(queryColumns, queryArgs, false);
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
                                    Logger2.debug(builder.append(decodeString(logKeyOffset, logKeyChar,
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
}
