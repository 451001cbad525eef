/*
 * Builds the Epoxy list of transaction rows for a card detail screen. The card's getCount value
 * picks the data source, and for count 1 so does its point card type. Cards with count 2 or 3 read
 * TransactionRecord items from the card itself, and each row opens a detail activity; point cards
 * read from an IntegrityChecker loader or a RecordStore query. Each populated branch first adds a
 * shared title model whose show-more click goes to the listener set through
 * setOnPointCardClickShowMoreListener, and many display strings come from decodeString, which XORs
 * entries of a static table.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.CardTracker;
import app.core.RecordEntry;
import app.core.CrashLogger;
import app.core.AppUtils2;
import app.core.AsyncRequestTask;
import app.core.TransactionRecord;
import app.core.RecordStore;
import app.core.IntegrityChecker;
import app.core.ConfigStore;
import app.core.ConfigRecord;
import app.core.Record2;
import app.core.SelectionItem;
import app.core.TaggedRecord2;
import app.core.ExtendedCardInfo;
import app.core.CardTransactionModel;
import app.core.WorkTimeRow;
import app.core.TransactionRecordTitleBackModel;
import app.core.ViewListener;
import app.core.WorkTimeRecord;
import com.airbnb.epoxy.EpoxyController;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.activity.CreditDetectDetailActivity;

/**
 * The card and context are fixed at construction, so showing a different card means building a new
 * controller.
 */
public class CardDetailTransactionController extends EpoxyController {

    /**
     * Used for string resources and, in openCreditDetail, cast to Activity, so row clicks only
     * work when this is an Activity.
     */
    private final Context _context;
    /**
     * getCount selects the branch in buildModels; the object is cast to AsyncRequestTask for
     * counts 2 and 3 and to ConfigStore for count 1, so it must be of those types in those cases.
     */
    private final SelectionItem _cardInfo;
    /**
     * Null until setOnPointCardClickShowMoreListener is called; the title lambdas and the static
     * forwarders read it only at click time, so it must be set before the user taps show-more.
     */
    private ViewListener iCardTransactionClickShowMoreListener;

    /**
     * Created once in the constructor and queried on every build for point card types 1, 2 and 3.
     */
    private IntegrityChecker mPointCardTransactionDbHelper;

    TransactionRecordTitleBackModel transactionRecordTitleBackViewModel;
    WorkTimeRecord workTimeRecordTitleViewModel;

    private static final String NULL_CURRENCY_STRING = "(null)";


    public CardDetailTransactionController(Context context,
                                           SelectionItem cardInfo) {
        _context = context;
        _cardInfo = cardInfo;
        mPointCardTransactionDbHelper = new IntegrityChecker();
    }

    /**
     * Epoxy calls this on each model build, and the method adds every model again from current
     * data. Exactly one branch adds rows, because getCount and pointCardType each match at most
     * one case.
     */
    @Override
    public void buildModels() {

        // Card types 2 and 3 list credit card transactions
        if (_cardInfo.getCount() == 2 || _cardInfo.getCount() == 3) {
            // Safe only because counts 2 and 3 are expected to come from AsyncRequestTask cards;
            // any other type throws ClassCastException here.
            AsyncRequestTask ticketEntry = (AsyncRequestTask) _cardInfo;

            // Added before any row so the title sits at the top of the list.
            transactionRecordTitleBackViewModel
                    .setTitle(R.string.str_cards_activity_card_detail_records_title)
                    .setShowMoreListener(view -> iCardTransactionClickShowMoreListener.bindView(view))
                    .addTo(this);

            List<TransactionRecord> items = ticketEntry.getItems();

            // A null list and an empty list show different placeholder text, but both use amount
            // 100, since Math.pow(-1, 0) is 1.0 and 1.0 * 100 casts to 100.
            if (items == null) {
                new CardTransactionModel()
                        .setId(0)
                        .setMerchantName(decodeString(23, '\0', 0).intern())
                        .setTransactionDate("")
                        .setTransactionId("")
                        .setTransactionAmount((int) (Math.pow(-1, 0) * 100))
                        .addTo(this);

                // Returning skips both the row loop and the point card code below.
                return;
            }

            if (items.size() > 0) {
                // Row ids run 0, 1, 2… in list order, giving each model a distinct id within this
                // branch.
                int serialNumber = 0;

                for (TransactionRecord transaction : items) {
                    String merchantName;
                    if (transaction.getMerchantName() == null) {
                        merchantName = decodeString(7, '\u324b', 23).intern();
                    } else {
                        merchantName = transaction.getMerchantName();
                    }
                    Date date = transaction.getDate();
                    // A new formatter is built per row from a decoded pattern; Locale.TAIWAN fixes
                    // month and day names regardless of the device locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decodeString(16, '\0', 30).intern(), Locale.TAIWAN);
                    String transactionDate = simpleDateFormat.format(date);

                    String hwMerchantId = transaction.getHwMerchantId();
                    String tranxType = transaction.getTranxType();

                    // A suffix is appended to the date text based on the merchant id and
                    // transaction type pair. Branches are tried in order and the first match wins.
                    // If either value is null or empty, the suffix is the same one the sixth
                    // branch appends.
                    if (hwMerchantId != null && tranxType != null && !tranxType.isEmpty() && !hwMerchantId.isEmpty()) {
                        if (hwMerchantId.equals(decodeString(2, '\ub7cf', 46).intern()) && tranxType.equals(decodeString(3, '\ud81e', 48).intern())) {
                            transactionDate += decodeString(10, '\u6220', 51).intern();
                        } else if (hwMerchantId.equals(decodeString(10, '\uafd7', 61).intern()) && tranxType.equals(decodeString(6, '\0', 71).intern())) {
                            transactionDate += decodeString(11, '\ua2b2', 77).intern();
                        } else if (hwMerchantId.equals(decodeString(7, '\ua5d4', 88).intern()) && tranxType.equals(decodeString(6, '\0', 95).intern())) {
                            transactionDate += decodeString(11, '\0', 101).intern();
                        } else if (hwMerchantId.equals(decodeString(12, '\ue905', 112).intern()) && tranxType.equals(decodeString(8, '\0', 124).intern())) {
                            transactionDate += decodeString(11, '\0', 132).intern();
                        } else if ((hwMerchantId.equals(decodeString(12, '\u0d7f', 143).intern()) || hwMerchantId.equals(decodeString(15, '\u96d2', 155).intern()))
                                && tranxType.equals(decodeString(3, '\ud81e', 48).intern())) {
                            transactionDate += decodeString(16, '\u5be3', 170).intern();
                        } else if (hwMerchantId.equals(decodeString(7, '\ua5d4', 88).intern()) && tranxType.equals(decodeString(3, '\ud81e', 48).intern())) {
                            transactionDate += decodeString(11, '\ufc9b', 186).intern();
                        } else {
                            // For an unmatched pair, the raw tranxType is shown between two
                            // decoded fragments.
                            transactionDate += decodeString(4, '\udd4f', 197).intern() + tranxType;
                            transactionDate += decodeString(4, '\u9bd1', 201).intern();
                        }
                    } else {
                        transactionDate += decodeString(11, '\ufc9b', 186).intern();
                    }

                    double transactionAmount = transaction.getAmount();
                    Currency currency = transaction.getCurrency();

                    // The transactionId field receives the currency text, from Currency.toString,
                    // or a decoded fallback when the record has no currency.
                    new CardTransactionModel()
                            .setId(serialNumber)
                            .setMerchantName(merchantName)
                            .setTransactionDate(transactionDate)
                            .setTransactionAmount(transactionAmount)
                            .setTransactionId(currency == null ? decodeString(6, '\uddf3', 205).intern() : currency.toString())
                            .setClickListener(view -> openCreditDetail(ticketEntry, transaction, view))
                            .addTo(this);

                    serialNumber += 1;
                }
            } else {
                new CardTransactionModel()
                        .setId(0)
                        .setMerchantName(_context.getString(R.string.str_cards_activity_card_detail_no_records_desc))
                        .setTransactionDate("")
                        .setTransactionId("")
                        .setTransactionAmount((int) (Math.pow(-1, 0) * 100))
                        .addTo(this);
            }

            // Returning here keeps credit cards out of the point card checks below.
            return;
        }

        // Only card type 1 (point cards) has further record lists
        if (_cardInfo.getCount() != 1) {
            return;
        }

        // Types 4, 2, 1 and 3 each have their own block; any other value adds nothing.
        int pointCardType = ((ConfigStore) _cardInfo).getPointCardType();

        if (pointCardType == 4) {
            transactionRecordTitleBackViewModel
                    .setTitle(R.string.str_cards_activity_card_detail_work_records_title)
                    .setShowMoreListener(view -> iCardTransactionClickShowMoreListener.bindView(view))
                    .addTo(this);

            // Adds the work time header after the section title.
            workTimeRecordTitleViewModel.visit(this);

            // The store is queried again on every build, so the rows reflect its contents each
            // time Epoxy rebuilds.
            RecordEntry[] records = new RecordStore().queryAll();
            CrashLogger.logError(decodeString(21, '\u9530', 214).intern() + records.length);

            if (records != null && records.length > 0) {
                // The array index doubles as the row id.
                for (int index = 0; index < records.length; index++) {
                    RecordEntry item = records[index];
                    new WorkTimeRow()
                            .setId(index)
                            .setTitle(item.date + decodeString(2, '\u8ac8', 235).intern())
                            .setStartTime(item.type.equals(decodeString(1, '\0', 237).intern()) ? decodeString(2, '\u09bd', 238).intern() : decodeString(2, '\0', 240).intern())
                            .setEndTime(item.hour + decodeString(1, '\ub037', 213).intern() + item.min)
                            .addTo(this);
                }
            } else {
                // The placeholder row sets only a title, so its time columns keep the model's
                // defaults.
                new WorkTimeRow()
                        .setId(0)
                        .setTitle(_context.getString(R.string.str_cards_activity_card_detail_no_work_records_desc))
                        .addTo(this);
            }
        }

        if (pointCardType == 2) {
            transactionRecordTitleBackViewModel
                    .setTitle(R.string.str_cards_activity_card_detail_records_title)
                    .setShowMoreListener(view -> iCardTransactionClickShowMoreListener.bindView(view))
                    .addTo(this);

            // Both loaders are called with false flags; their meaning lives in IntegrityChecker.
            ArrayList<Record2> items = mPointCardTransactionDbHelper.loadRecordList(false);
            int size = items.size();

            if (size == 0) {
                new CardTransactionModel()
                        .setId(0)
                        .setMerchantName(_context.getString(R.string.str_cards_activity_card_detail_no_records_desc))
                        .setTransactionDate("")
                        .setTransactionId("")
                        .setTransactionAmount((int) (Math.pow(-1, 0) * 100))
                        .addTo(this);

                // The build ends here, since the later type checks cannot match anyway.
                return;
            }

            for (int i = 0; i < size; i++) {
                ConfigRecord entry = (ConfigRecord) items.get(i);
                String shopName = entry.getCategory();
                // The suffix must parse as a long and the prefix as a double; otherwise
                // NumberFormatException escapes buildModels.
                String formatDate = AppUtils2.formatTimestamp2(Long.parseLong(entry.getSuffix()));

                new CardTransactionModel()
                        .setId(i)
                        .setMerchantName(shopName)
                        .setTransactionDate(formatDate)
                        .setTransactionId(decodeString(6, '\uddf3', 205).intern())
                        .setTransactionAmount(Double.parseDouble(entry.getPrefix()))
                        .addTo(this);
            }
        }

        if (pointCardType == 1) {
            transactionRecordTitleBackViewModel
                    .setTitle(R.string.str_cards_activity_card_detail_records_title)
                    .setShowMoreListener(view -> iCardTransactionClickShowMoreListener.bindView(view))
                    .addTo(this);

            ArrayList<Record2> items = mPointCardTransactionDbHelper.loadRecords(false, false);
            int size = items.size();

            // At most six records are listed
            if (size > 6) {
                size = 6;
            }

            if (size == 0) {
                new CardTransactionModel()
                        .setId(0)
                        .setMerchantName(_context.getString(R.string.str_cards_activity_card_detail_no_records_desc))
                        .setTransactionDate("")
                        .setTransactionId("")
                        .setTransactionAmount((int) (Math.pow(-1, 0) * 100))
                        .addTo(this);

                return;
            }

            for (int i = 0; i < size; i++) {
                ExtendedCardInfo entry = (ExtendedCardInfo) items.get(i);
                String shopName = entry.getCategory();
                // The suffix must have at least 12 characters, or substring throws. A 12-character
                // suffix "AAAABBCCDDEE" becomes AAAA, BB, CC, DD and EE joined by decoded
                // one-character separators; the first two separators share one encoding.
                String formatDate = String.valueOf(entry.getSuffix()).substring(0, 4)
                        + decodeString(1, '\u0fbe', 211).intern()
                        + String.valueOf(entry.getSuffix()).substring(4, 6)
                        + decodeString(1, '\u0fbe', 211).intern()
                        + String.valueOf(entry.getSuffix()).substring(6, 8)
                        + decodeString(1, '\u84e4', 212).intern()
                        + String.valueOf(entry.getSuffix()).substring(8, 10)
                        + decodeString(1, '\ub037', 213).intern()
                        + String.valueOf(entry.getSuffix()).substring(10, 12);

                new CardTransactionModel()
                        .setId(i)
                        .setMerchantName(shopName)
                        .setTransactionDate(formatDate)
                        .setTransactionId(decodeString(6, '\uddf3', 205).intern())
                        .setTransactionAmount(Double.parseDouble(entry.getPrefix()))
                        .addTo(this);
            }
        }

        if (pointCardType == 3) {
            transactionRecordTitleBackViewModel
                    .setTitle(R.string.str_cards_activity_card_detail_records_title)
                    .setShowMoreListener(view -> iCardTransactionClickShowMoreListener.bindView(view))
                    .addTo(this);

            ArrayList<Record2> items = mPointCardTransactionDbHelper.loadTaggedRecords(false);
            int size = items.size();

            if (size == 0) {
                new CardTransactionModel()
                        .setId(0)
                        .setMerchantName(_context.getString(R.string.str_cards_activity_card_detail_no_records_desc))
                        .setTransactionDate("")
                        .setTransactionId("")
                        .setTransactionAmount((int) (Math.pow(-1, 0) * 100))
                        .addTo(this);

                return;
            }

            // Bounded by items.size(), which equals size here because this branch applies no cap.
            for (int i = 0; i < items.size(); i++) {
                TaggedRecord2 entry = (TaggedRecord2) items.get(i);
                String shopName = entry.getCategory();
                String formatDate = AppUtils2.formatTimestamp2(Long.parseLong(entry.getSuffix()));

                new CardTransactionModel()
                        .setId(i)
                        .setMerchantName(shopName)
                        .setTransactionDate(formatDate)
                        .setTransactionId(decodeString(6, '\uddf3', 205).intern())
                        .setTransactionAmount(Double.parseDouble(entry.getPrefix()))
                        .addTo(this);
            }
        }
    }

    /**
     * Reports the tracking event first, then starts the detail screen, so every row tap is counted
     * even if the launch fails.
     */
    private void openCreditDetail(AsyncRequestTask ticketEntry, final TransactionRecord transaction, View view) {
        Activity activity;

        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_transactionlog_category
                , R.string.page_tracking_creditcard_transactionlog_detail);

        // Throws ClassCastException when the controller was built with a non-Activity context.
        activity = (Activity) _context;

        // Passes mode 1, the card's title and the tapped transaction to the detail activity.
        Intent intent = CreditDetectDetailActivity.createIntent(_context, 1, ticketEntry.getTitle(), transaction);
        // The result returns through the hosting activity's onActivityResult under request code
        // 1002.
        activity.startActivityForResult(intent, 1002);
    }

    /**
     * Replaces any earlier listener; rows already built pick up the new one because their lambdas
     * read the field when clicked.
     */
    public void setOnPointCardClickShowMoreListener(ViewListener listener) {
        iCardTransactionClickShowMoreListener = listener;
    }

    /**
     * Multiplied by each character index; the long product wraps on overflow, and only its low 16
     * bits survive the char cast.
     */
    private static long xorKey = -3400220266439787781L;
    private static char[] charTable = {};

    // Decodes a string stored in the character table
    private static String decodeString(int length, char key, int offset) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (charTable[offset + i] ^ (i * xorKey) ^ key);
        }
        return new String(result);
    }

    /**
     * A static entry point to the private instance method, with the same card, transaction and
     * view arguments.
     */
    public static void openCreditDetail(CardDetailTransactionController controller, AsyncRequestTask ticketEntry,
            TransactionRecord transaction, View view) {
        controller.openCreditDetail(ticketEntry, transaction, view);
    }

    /**
     * This and the four forwarders below are identical: each passes the view to the controller's
     * show-more listener and throws NullPointerException if none was set.
     */
    public static void forwardShowMoreClickA(CardDetailTransactionController controller, View view) {
        controller.iCardTransactionClickShowMoreListener.bindView(view);
    }

    public static void forwardShowMoreClickB(CardDetailTransactionController controller, View view) {
        controller.iCardTransactionClickShowMoreListener.bindView(view);
    }

    public static void forwardShowMoreClickC(CardDetailTransactionController controller, View view) {
        controller.iCardTransactionClickShowMoreListener.bindView(view);
    }

    public static void forwardShowMoreClickD(CardDetailTransactionController controller, View view) {
        controller.iCardTransactionClickShowMoreListener.bindView(view);
    }

    public static void forwardShowMoreClickE(CardDetailTransactionController controller, View view) {
        controller.iCardTransactionClickShowMoreListener.bindView(view);
    }
}
