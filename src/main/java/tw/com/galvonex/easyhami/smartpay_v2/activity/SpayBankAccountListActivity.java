/*
 * Shows a list of bank accounts for a payment flow. onCreate reads a bank code, an account name, a
 * payload and, when a name is present, an account JSON from the launching Intent, using extra keys
 * built by decodeText, then attaches the list adapter, tap listener and divider. processAccount
 * fills a Bundle and asks DialogManager for a delete confirmation. Results come back through
 * onEvent as ItemRecord2 events: one case opens a typed-input dialog that setupButtons and
 * validateAndSubmit finish into account, another dispatches by bank name. A screen-lock result
 * with request code 9990 runs startPayment, which merges list entries into account and calls
 * queryBalance. The static counters accessCounter and counterB are shared by every method and pick
 * between branches; the static methods at the end let listener classes reach private instance
 * methods.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.BindView;
import app.core.AppToolbar;
import app.core.BankAccountAdapter;
import app.core.BaseActivity2;
import app.core.DialogManager;
import com.google.gson.JsonObject;
import app.core.ToolbarUtils;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import butterknife.ButterKnife;
import app.core.ColorResolver;
import app.core.DrawableDividerDecoration;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import app.core.RecyclerTapListener;
import tw.com.galvonex.easyhami.R;
import android.annotation.TargetApi;
import android.text.TextUtils;
import app.core.ConfigReader;
import app.core.ConfigState;
import app.core.ScreenLockHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import common.AccountListState;
import app.core.AppUtils2;
import app.core.ItemRecord2;
import app.core.SpayBankListConfirmClickListener;
import app.core.SpayBankListDialogClickListener;
import app.core.SpayBankListDismissClickListener;
import app.core.SpayBankListShowListener;
import org.greenrobot.eventbus.Subscribe;
import android.view.MenuItem;

public class SpayBankAccountListActivity extends BaseActivity2 {

    /**
     * Holds 9990, which is also the request code that onActivityResult reacts to and one of the
     * two codes verifyLock can pass to ScreenLockHelper.launchVerify.
     */
    private final int listMode = 9990;
    /**
     * Per-index mixing value for decodeText. The character at position i is XORed with i times
     * this long, so different positions get different masks even when the source entries are
     * equal.
     */
    private static long decodeKey=-6093896256264312192L;
    /**
     * Source table for decodeText. A call reads length consecutive entries starting at offset, so
     * every offset used in this class plus its length has to stay within this array.
     */
    private static char[] keyChars = {};
    /**
     * Set to true by startPayment right after the wait message is shown, before the balance query
     * starts.
     */
    boolean isPaying;
    /**
     * Bank name read from the account JSON in processAccount. The 353 branch of onEvent later
     * passes it to ConfigState.dispatchNamed, so processAccount has to run before that event
     * arrives.
     */
    private String currentBankName;
    // rolling counters that pick between equivalent code paths
    // Counters stirred on every call; some of their parities deliberately throw.
    static int accessCounter = 0x0;
    /**
     * Starts at 1, and accessCounter starts at 0. Each update adds a positive constant, then takes
     * % 128, so both stay between 0 and 127. Most additions are written as bit identities:
     * ((a|c)<<1)-(a^c), (a&c)+(a|c) and (a^c)+((a&c)<<1) all equal a+c. Because the fields are
     * static, all instances and callbacks share them.
     */
    static int counterB = 0x1;
    ToolbarUtils bankAccountStore = new ToolbarUtils();
    /**
     * Shows the delete confirmation in processAccount and the message in the 353 branch of
     * onEvent.
     */
    DialogManager dataManager = new DialogManager();

    /**
     * The bound views are null until ButterKnife.bind runs in onCreate, after the layout has been
     * set.
     */
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.spay_query_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.noAccountHintText)
    TextView noAccountHintText;
    /**
     * Created in onCreate with mode 1 when no account name was passed and mode 0 otherwise.
     */
    BankAccountAdapter accountAdapter;
    /**
     * Dialog layout inflated in onEvent before the input dialog opens. validateAndSubmit looks up
     * invalidText inside it, so it must be set before any submit.
     */
    View rootView;
    /**
     * Stored by processAccount along with the bank name for the selected row.
     */
    int accountType;
    boolean isLoading;
    String selectedAccount;
    /**
     * Parsed in onCreate only when the account-name extra is present. startPayment and
     * validateAndSubmit add properties to it, and queryBalance receives it.
     */
    JsonObject account;
    String accountNumber;
    /**
     * Read from the Intent in onCreate. It is null when the extra is missing, and it is passed
     * unchanged to queryBalance.
     */
    String bankCode;
    String accountName;
    /**
     * The local variable of the same name in onCreate shadows this field, so that assignment
     * leaves the field unchanged.
     */
    String accountKey;

    /**
     * Raw payload extra from the launching Intent, read once in onCreate.
     */
    String payload;
    String selectedValue;
    int selectedPosition;

    /**
     * Reads all Intent extras first, so that the adapter mode can depend on whether an account
     * name arrived, then builds the list and requests data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // ids in the inflated views.
        setContentView(R.layout.activity_spay_bankaccount);
        ButterKnife.bind(this);

        // The extra keys are decoded at runtime from values derived below.
        Intent intent = getIntent();
        // Each extra key is derived from resource values, the target SDK, the package name and a
        // string resource. Changing any of these changes which extra gets read.
        int borderWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        // By the identity (a^b)+((a&b)<<1) = a+b with b = -2, this equals the masked border width
        // minus 2. For example, a masked width of 8 gives an offset of 6.
        int offset = (-borderWidth ^ 0xfffffffe) + ((-borderWidth & ~1) << 1);
        // Since -~t equals t+1, this is 57074 + targetSdkVersion, cut to a char. A target SDK of
        // 28 gives 57102.
        char seed = (char) (57074 - ~getApplicationInfo().targetSdkVersion - 1);
        // substring(0, 11) needs the spacebar string to have at least 11 characters, or it throws
        // StringIndexOutOfBoundsException. The code point at index 4 is negated here and negated
        // back below.
        int spaceCode = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4);
        // The third argument works out to that code point minus 95. getStringExtra returns null
        // when the extra is absent.
        bankCode = intent.getStringExtra(decodeText(offset, seed,
                ((-spaceCode | 0xffffffa1) << 1) - (-spaceCode ^ 0xffffffa1)).intern());

        Intent nameIntent = getIntent();
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int negatedSdkVersion = -getApplicationInfo().targetSdkVersion;
        // The length is targetSdkVersion minus 18, the key char is targetSdkVersion plus 0xd7a0,
        // and the offset is the package-name length minus 17.
        String nameExtra = nameIntent.getStringExtra(decodeText((targetSdkVersion & ~0x11) + (targetSdkVersion | 0xffffffee),
                (char) (((-negatedSdkVersion | 0xd7a0) << 1) - (-negatedSdkVersion ^ 0xd7a0)), getPackageName().length() - 17).intern());
        // A null here selects adapter mode 1 and skips parsing the account JSON.
        accountName = nameExtra;

        Intent payloadIntent = getIntent();
        int payloadSdkVersion = -getApplicationInfo().targetSdkVersion;
        // Since ~0x13 equals 0xffffffec, the identity makes this targetSdkVersion minus 20.
        int payloadOffset = (-payloadSdkVersion ^ 0xffffffec) + ((-payloadSdkVersion & ~0x13) << 1);
        int payloadBase = 28909;
        Resources resources = getResources();
        // The substring always has length 11, so the seed is 28909 + 11 = 28920.
        char payloadSeed = (char) (payloadBase + resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length());
        int packageCode = getPackageName().codePointAt(3);
        // The offset works out to the code point at index 3 of the package name, minus 89.
        payload = payloadIntent.getStringExtra(decodeText(payloadOffset, payloadSeed,
                ((packageCode | 0xffffffa7) << 1) - (packageCode ^ 0xffffffa7)).intern());

        // The account JSON is read only when a name was passed. getAsJsonObject throws
        // IllegalStateException when the parsed text is not a JSON object.
        if (accountName != null) {
            JsonParser parser = new JsonParser();
            Intent accountIntent = getIntent();
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            int spacebarCode = spacebar.substring(0, 11).codePointAt(2);
            // Equals the code point at index 2 of the spacebar prefix, minus 90.
            int accountOffset = (spacebarCode ^ 0xffffffa6) + ((spacebarCode & ~0x59) << 1);
            ApplicationInfo applicationInfo = getApplicationInfo();
            int accountSdkVersion = applicationInfo.targetSdkVersion;
            // The length is targetSdkVersion minus 26, and the offset is the masked border width
            // plus 12.
            String accountKey = decodeText(accountOffset, (char) ((accountSdkVersion & ~0x19) + (accountSdkVersion | 0xffffffe6)),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 12).intern();
            String accountJson = accountIntent.getStringExtra(accountKey);
            JsonElement element = parser.parse(accountJson);
            account = element.getAsJsonObject();
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        int adapterMode;
        // Mode 1 for a plain list with no preselected account, mode 0 when an account was passed
        // in.
        if (accountName == null) {
            adapterMode = 1;
        } else {
            adapterMode = 0;
        }
        accountAdapter = new BankAccountAdapter(this, adapterMode);
        mRecyclerView.setAdapter(accountAdapter);
        // The tap listener is attached through RecyclerTapListener, which takes the RecyclerView
        // so that it can work out which row was touched.
        SpayBankAccountListActivity$4 itemClickListener = new SpayBankAccountListActivity$4(this);
        mRecyclerView.addOnItemTouchListener(new RecyclerTapListener(this, mRecyclerView, itemClickListener));
        // Every row boundary gets the bg_divider_spay drawable through DrawableDividerDecoration.
        Drawable divider = ColorResolver.getDrawable(this, R.drawable.bg_divider_spay);
        mRecyclerView.addItemDecoration(new DrawableDividerDecoration(divider));
        // Both calls come last, after the adapter is attached to the RecyclerView.
        initToolbar();
        requestAccountData();
    }

    @Override
    public void onDestroy() {
        // refreshList runs before super.onDestroy, while the activity's fields and views are still
        // in place.
        refreshList();
        super.onDestroy();
    }

    /**
     * Records the selected row's bank name and type, then fills a Bundle with a summary (two
     * config strings joined) and a token taken from the JSON through ConfigState.extractKey. It
     * then asks DialogManager for the delete confirmation, with id 9347 and false, or id 353 and
     * true, depending on counter parity.
     */
    public void processAccount(int type, JsonObject accountJson) {
        // Equals accessCounter + 57. From 0 that gives 57, which is odd, so the first key branch
        // runs.
        int keyBranch = ((accessCounter | 0x39) << 1) - (accessCounter ^ 0x39);
        counterB = keyBranch % 128;
        String nameKey;
        if (keyBranch % 2 != 0) {
            // codePointAt(18) needs a package name of at least 19 characters. The offset is that
            // code point minus 97.
            int offset = getPackageName().codePointAt(18) - 96 - 1;
            int targetSdk = getApplicationInfo().targetSdkVersion;
            nameKey = decodeText(offset, (char) ((targetSdk ^ 0xffffffe6) + ((targetSdk & ~0x19) << 1)),
                    getPackageName().length() + 20 - 1).intern();
        } else {
            // Java uses only the low five bits of an int shift distance, so >> 119 acts as >> 23
            // and gives 0 for any package-name length below 8388608.
            nameKey = decodeText(getPackageName().codePointAt(18) - 79,
                    (char) (52 - ~-getApplicationInfo().targetSdkVersion - 1), getPackageName().length() >> 119)
                    .intern();
        }
        // ConfigReader.getString reads the bank name under the decoded key. That name is kept for
        // the later dispatchNamed call.
        this.currentBankName = ConfigReader.getString(accountJson, nameKey);
        this.accountType = type;
        Bundle bundle = new Bundle();
        int borderMask = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // Works out to the masked border width plus 7 for the length, and the code point at index
        // 12 of the package name minus 51 for the offset.
        String summaryKey = decodeText((borderMask & 7) + (borderMask | 7),
                (char) (-4 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1),
                getPackageName().codePointAt(12) - 51).intern();
        // The summary is the two config values appended with no separator. Their order in the
        // builder is the order they are shown.
        StringBuilder stringBuilder = new StringBuilder();
        int packageLength = getPackageName().length();
        // Since ~0xc equals 0xfffffff3, this is the package-name length minus 13.
        int firstOffset = (packageLength & ~0xc) + (packageLength | 0xfffffff3);
        ApplicationInfo applicationInfo = getApplicationInfo();
        counterB = (((accessCounter | 0x2f) << 1) - (accessCounter ^ 0x2f)) % 128;
        StringBuilder firstPart = stringBuilder.append(ConfigReader.getString(accountJson,
                decodeText(firstOffset, (char) (applicationInfo.targetSdkVersion + 16595 - 1),
                        getPackageName().length() + 39 - 1).intern()));
        // The second value's key uses the package-name length minus 11 as its length, and length
        // minus 19 as its key char.
        int secondOffset = getPackageName().length() - 11;
        String packageName = getPackageName();
        counterB = (accessCounter + 24 - 1) % 128;
        bundle.putString(summaryKey, firstPart.append(ConfigReader.getString(accountJson,
                decodeText(secondOffset, (char) (-19 - ~-(-packageName.length()) - 1),
                        getApplicationInfo().targetSdkVersion + 38 - 1).intern())).toString());
        int targetSdk = getApplicationInfo().targetSdkVersion;
        // Equals targetSdkVersion minus 12.
        int tokenOffset = ((targetSdk | 0xfffffff4) << 1) - (targetSdk ^ 0xfffffff4);
        accessCounter = ((counterB & 0x53) + (counterB | 0x53)) % 128;
        int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int tokenMask = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String tokenKey = decodeText(tokenOffset, (char) ((prefixLength ^ 0xfffffff5) + ((prefixLength & ~0xa) << 1)),
                (tokenMask & 0x43) + (tokenMask | 0x43)).intern();
        int targetSdkForSource = getApplicationInfo().targetSdkVersion;
        char sourceChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 54624);
        int sourceMask = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // The length is targetSdkVersion minus 15, and the offset is the masked border width plus
        // 81.
        String sourceKey = decodeText((targetSdkForSource ^ 0xfffffff1) + ((targetSdkForSource & ~0xe) << 1),
                sourceChar, (sourceMask ^ 0x51) + ((sourceMask & 0x51) << 1));
        // Equals accessCounter + 35. Both branches store the same token. They differ only in
        // dialog id and flag: onEvent has a case for 353 but none for 9347.
        int dialogBranch = (accessCounter & 0x23) + (accessCounter | 0x23);
        counterB = dialogBranch % 128;
        if (dialogBranch % 2 == 0) {
            // extractKey gets the string read under the source key, and its result is stored under
            // the token key for the dialog.
            bundle.putString(tokenKey, ConfigState.extractKey(ConfigReader.getString(accountJson, sourceKey.intern())));
            dataManager.showFormattedMessage(9347, getString(R.string.sp_delete_account_title),
                    getString(R.string.sp_delete_account_message), false, bundle);
        } else {
            bundle.putString(tokenKey, ConfigState.extractKey(ConfigReader.getString(accountJson, sourceKey.intern())));
            DialogManager dialogManager = this.dataManager;
            dialogManager.showFormattedMessage(353, getString(R.string.sp_delete_account_title),
                    getString(R.string.sp_delete_account_message), true, bundle);
        }
        int exitCheck = counterB + 47;
        accessCounter = exitCheck % 128;
        if (exitCheck % 2 != 0) {
            // throws ArithmeticException on purpose
            int trap = 13 / 0;
        }
    }

    /**
     * Starts screen-lock verification through ScreenLockHelper. When counterB + 65 is even the
     * request code is 9990, which onActivityResult answers with startPayment; otherwise it is
     * 8890, which onActivityResult ignores.
     */
    @TargetApi(23)
    private void verifyLock() {
        int codeBranch = ((counterB | 0x41) << 1) - (counterB ^ 0x41);
        accessCounter = codeBranch % 128;
        if (codeBranch % 2 == 0) {
            ScreenLockHelper.launchVerify(this, 9990);
        } else {
            ScreenLockHelper.launchVerify(this, 8890);
        }
        int exitCheck = (counterB & 0x13) + (counterB | 0x13);
        accessCounter = exitCheck % 128;
        if (exitCheck % 2 != 0) {
            // throws ArithmeticException on purpose
            int trap = 41 / 0;
        }
    }

    /**
     * Passes every result to the superclass first, then reacts only to request code 9990.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        accessCounter = ((counterB ^ 0x5b) + ((counterB & 0x5b) << 1)) % 128;
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 9990:
                // -1 is Activity.RESULT_OK, so a cancelled or failed verification does not start
                // payment.
                if (resultCode == -1) {
                    accessCounter = ((counterB & 0x1b) + (counterB | 0x1b)) % 128;
                    // Payment starts only after a successful lock check. The counter updates
                    // around this call keep the parity sequence moving.
                    startPayment();
                    accessCounter = ((counterB & 0x4b) + (counterB | 0x4b)) % 128;
                }
                break;
            default:
                break;
        }
        int exitCheck = counterB + 114 - 1;
        accessCounter = exitCheck % 128;
        if (exitCheck % 2 != 0) {
            // throws NullPointerException on purpose
            ((SpayBankAccountListActivity) null).callSuperHashCode();
        }
    }

    /**
     * Shows a wait message and marks the activity as paying. If a JSON extra with a list is
     * present, its entries are copied into account, and then ConfigState.queryBalance runs with
     * bankCode, accountName and account, whether or not the list was found.
     */
    private void startPayment() {
        String waitMessage = getResources().getString(R.string.sp_paying_please_wait);
        counterB = (accessCounter + 103) % 128;
        showMessage(waitMessage);
        this.isPaying = true;
        Intent intent = getIntent();
        int lengthBranch = ((accessCounter | 0x6f) << 1) - (accessCounter ^ 0x6f);
        counterB = lengthBranch % 128;
        String keyboardText;
        int prefixEnd;
        // The odd branch uses the first 11 characters of the spacebar string. The even branch uses
        // 57, which needs a string of at least 57 characters.
        if (lengthBranch % 2 != 0) {
            keyboardText = getResources().getString(R.string.secure_keyboard_spacebar);
            prefixEnd = 11;
        } else {
            keyboardText = getResources().getString(R.string.secure_keyboard_spacebar);
            prefixEnd = 57;
        }
        // The extra key's length is that prefix length plus 2: 13 for 11 characters or 59 for 57.
        int negativeLength = -keyboardText.substring(0, prefixEnd).length();
        int extraOffset = ((-negativeLength | 2) << 1) - (-negativeLength ^ 2);
        // Since -~m equals m+1, the key char is 21298 plus the masked border width.
        char extraChar = (char) (21298 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1);
        int maskBranch = counterB + 48 - 1;
        accessCounter = maskBranch % 128;
        int borderWidth;
        int mask;
        if (maskBranch % 2 == 0) {
            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            // A mask of -4 is the same as ~3, the mask used elsewhere; 97 keeps a different set of
            // bits, so the two branches can produce different offsets.
            mask = -4;
        } else {
            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            mask = 97;
        }
        int negativeMasked = -(borderWidth & mask);
        // The offset is the masked value plus 0x5c, that is plus 92.
        String extra = intent.getStringExtra(decodeText(extraOffset, extraChar,
                ((-negativeMasked | 0x5c) << 1) - (-negativeMasked ^ 0x5c)).intern());
        counterB = (accessCounter + 45) % 128;
        // TextUtils.isEmpty is true for both null and "", so a missing extra skips the merge and
        // goes straight to the balance query.
        if (!TextUtils.isEmpty(extra)) {
            JsonObject parsed = new JsonParser().parse(extra).getAsJsonObject();
            counterB = ((accessCounter & 0x25) + (accessCounter | 0x25)) % 128;
            int targetSdk = getApplicationInfo().targetSdkVersion;
            // Equals targetSdkVersion minus 18, the same length formula used for the account-name
            // key.
            int listOffset = (targetSdk & ~0x11) + (targetSdk | 0xffffffee);
            accessCounter = ((counterB ^ 0x53) + ((counterB & 0x53) << 1)) % 128;
            String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
            int charBranch = counterB + 80 - 1;
            accessCounter = charBranch % 128;
            char listChar;
            int listBase;
            if (charBranch % 2 == 0) {
                int prefixLength = spacebarText.substring(0, 11).length();
                listChar = (char) ((prefixLength & ~0xa) + (prefixLength | 0xfffffff5));
                listBase = 14;
            } else {
                // Here the key char is 11 times 110, which is 1210, and the base is 29 instead of
                // 14.
                listChar = (char) (spacebarText.substring(0, 11).length() * 110);
                listBase = 29;
            }
            counterB = ((accessCounter ^ 0x23) + ((accessCounter & 0x23) << 1)) % 128;
            int negativePoint = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(8);
            // The offset is the base plus the code point at index 8 of the spacebar prefix.
            String listKey = decodeText(listOffset, listChar, (listBase | -negativePoint) + (-negativePoint & listBase))
                    .intern();
            counterB = ((accessCounter & 0x33) + (accessCounter | 0x33)) % 128;
            // getHandle gives the JSON array stored under the list key. A null result skips the
            // copy loop.
            JsonArray items = ConfigReader.getHandle(parsed, listKey);
            // The copy below calls addProperty on account, which onCreate sets only when the
            // account-name extra was present.
            if (items != null) {
                int index = 0;
                // copies every list entry into the account under a numbered name
                while (index < items.size()) {
                    int itemCheck = accessCounter + 80 - 1;
                    counterB = itemCheck % 128;
                    // getAsString expects each array element to be a JSON primitive. Objects or
                    // nested arrays throw instead.
                    String value = items.get(index).getAsString();
                    JsonObject target = this.account;
                    if (itemCheck % 2 == 0) {
                        // throws ArithmeticException on purpose
                        int trap = 36 / 0;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    Resources resources = getResources();
                    int pointBranch = (counterB ^ 5) + ((counterB & 5) << 1);
                    accessCounter = pointBranch % 128;
                    int codePoint;
                    if (pointBranch % 2 == 0) {
                        codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .codePointAt(5);
                    } else {
                        // This branch reads from substring(1, 57), so index 5 there is the sixth
                        // character after the first. It also needs a string of at least 57
                        // characters.
                        codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(1, 57)
                                .codePointAt(5);
                    }
                    codePoint -= 87;
                    // After both subtractions, the name length is the chosen code point minus 88.
                    int nameOffset = codePoint - 1;
                    int negativeMask = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                    // Equals the masked border width plus 0x5af3, by the (a&c)+(a|c) identity.
                    char nameChar = (char) ((-negativeMask & 0x5af3) + (-negativeMask | 0x5af3));
                    int targetSdkForName = getApplicationInfo().targetSdkVersion;
                    accessCounter = ((counterB ^ 0x77) + ((counterB & 0x77) << 1)) % 128;
                    // The offset is targetSdkVersion plus 91. The appended number is
                    // (index&1)+(index|1), which equals index + 1, so the names are numbered from
                    // 1: with three entries the suffixes are 1, 2 and 3.
                    StringBuilder entryName = stringBuilder.append(decodeText(nameOffset, nameChar,
                            ((targetSdkForName & 0x5b) << 1) + (targetSdkForName ^ 0x5b)).intern())
                            .append((index & 1) + (index | 1));
                    accessCounter = (((counterB | 0x73) << 1) - (counterB ^ 0x73)) % 128;
                    // addProperty replaces an earlier value with the same name, so a second merge
                    // overwrites the numbered entries instead of adding duplicates.
                    target.addProperty(entryName.toString(), value);
                    // Advances by one using the same identity as the suffix, so the suffix is
                    // always one more than the zero-based index.
                    index = (index & 1) + (index | 1);
                    counterB = (((accessCounter | 0x35) << 1) - (accessCounter ^ 0x35)) % 128;
                }
            }
        }
        // BalanceCallback receives the query result. It is created with this activity, so it can
        // act on it when the result arrives.
        ConfigState.getInstance().queryBalance(this.bankCode, this.accountName, this.account, new BalanceCallback(this));
        int exitCheck = accessCounter + 71;
        counterB = exitCheck % 128;
        if (exitCheck % 2 == 0) {
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
    }

    AccountListState accountListState;

    /**
     * EventBus handler. It refreshes the list for every event, then branches on getLimit. For 350
     * and 351 with step 1, it compares a decoded value with accountName. On a match with a valid
     * checksum it opens the input dialog; otherwise it shows the error dialog. For 353 with step
     * 1, it shows a message and dispatches by bank name. Any other combination returns.
     */
    @Subscribe
    public void onEvent(ItemRecord2 event) {
        int leadingRemainder = 2 % 2;
        int counterValue = accessCounter;
        int counterStep = (counterValue ^ 0xf) + ((counterValue & 0xf) << 1);
        counterB = counterStep % 128;
        if (counterStep % 2 == 0) {}
        refreshList();
        RuntimeException pending;
        switch (event.getLimit()) {
            case 350:
            case 351:
                // Only step 1 goes further; any other step returns right after the refresh.
                switch (event.getStep() == 1 ? 1 : 0) {
                    case 0:
                        return;
                    default:
                        {
                            int stateB = counterB;
                            int stepB = (stateB & 0x7d) + (stateB | 0x7d);
                            accessCounter = stepB % 128;
                            // The offset is the border width masked with 0x76 or with ~3,
                            // depending on parity, plus 5.
                            int decodeOffset = (stepB % 2 != 0 ? getResources().getInteger(R.integer.viewfinder_border_width) & 0x76
                                    : getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5;
                            String spaceText = getResources().getString(R.string.secure_keyboard_spacebar);
                            int stateA;
                            try {
                                stateA = accessCounter;
                            } catch (IllegalArgumentException caught) {
                                pending = caught;
                                break;
                            }
                            int stepA = (stateA ^ 0x37) + ((stateA & 0x37) << 1);
                            int nextB = stepA % 128;
                            try {
                                counterB = nextB;
                            } catch (UnsupportedOperationException caught) {
                                pending = caught;
                                break;
                            }
                            if (stepA % 2 == 0) {}
                            int prefixLength = spaceText.substring(0, 11).length();
                            // By the identity this is the prefix length plus 0x6081: 11 + 24705 =
                            // 24716.
                            char decodeKey = (char) ((prefixLength ^ 0x6081) + ((prefixLength & 0x6081) << 1));
                            int stateBeforeCompare = counterB;
                            int stepBeforeCompare = (stateBeforeCompare & 0x47) + (stateBeforeCompare | 0x47);
                            accessCounter = stepBeforeCompare % 128;
                            String decodedValue;
                            String storedName;
                            switch (stepBeforeCompare % 2 != 0 ? 65 : 47) {
                                case 47:
                                    {
                                        int negPackageLength = -getPackageName().length();
                                        // The offset is the package-name length plus 242.
                                        decodedValue = decodeText(decodeOffset, decodeKey, (-negPackageLength & 0xf2) + (-negPackageLength | 0xf2)).intern();
                                        storedName = accountName;
                                        break;
                                    }
                                default:
                                    // >>> also uses only the low five bits of the shift distance,
                                    // so this offset depends on the package-name length mod 32.
                                    decodedValue = decodeText(decodeOffset, decodeKey, 242 >>> getPackageName().length()).intern();
                                    storedName = accountName;
                                    break;
                            }
                            // String.equals returns false for a null argument, so a missing
                            // account name always leads to the error dialog.
                            switch (decodedValue.equals(storedName) ? 85 : 35) {
                                case 85:
                                    {
                                        int stateAfterMatch = accessCounter;
                                        int stepAfterMatch = (stateAfterMatch ^ 0x43) + ((stateAfterMatch & 0x43) << 1);
                                        counterB = stepAfterMatch % 128;
                                        if (stepAfterMatch % 2 == 0) {}
                                        RuntimeException failure;
                                        // Exceptions caught inside this block are stored in
                                        // failure and thrown after it, so every exit that is not a
                                        // return ends in a throw.
                                        lookup: {
                                            JsonObject form;
                                            try {
                                                form = account;
                                            } catch (RuntimeException caught) {
                                                failure = caught;
                                                break lookup;
                                            }
                                            String packageName;
                                            try {
                                                try {
                                                    packageName = getPackageName();
                                                } catch (RuntimeException caught) {
                                                    failure = caught;
                                                    break lookup;
                                                }
                                            } catch (NumberFormatException caught) {
                                                failure = caught;
                                                break lookup;
                                            }
                                            int keyOffset;
                                            try {
                                                try {
                                                    int packageLength = packageName.length();
                                                    // Equals the package-name length minus 13.
                                                    keyOffset = (packageLength ^ 0xfffffff3) + ((packageLength & ~0xc) << 1);
                                                } catch (RuntimeException caught) {
                                                    failure = caught;
                                                    break lookup;
                                                }
                                            } catch (NumberFormatException caught) {
                                                pending = caught;
                                                break;
                                            }
                                            try {
                                                int stateInTry = accessCounter;
                                                int stepInTry = ((stateInTry | 0x71) << 1) - (stateInTry ^ 0x71);
                                                counterB = stepInTry % 128;
                                                int parity = stepInTry % 2;
                                            } catch (IllegalStateException caught) {
                                                pending = caught;
                                                break;
                                            }
                                            int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width)
                                                    & ~3);
                                            // Equals the masked border width minus 4.
                                            char keyChar = (char) ((-negBorder ^ 0xfffffffc) + ((-negBorder & ~3) << 1));
                                            int stepForKey = accessCounter + 62 - 1;
                                            counterB = stepForKey % 128;
                                            String configKey;
                                            switch (stepForKey % 2 == 0 ? 1 : 0) {
                                                case 0:
                                                    configKey = decodeText(keyOffset, keyChar, getApplicationInfo().targetSdkVersion + 706 - 1)
                                                            .intern();
                                                    break;
                                                default:
                                                    // Integer division gives 0 for any target SDK below
                                                    // 2873, so this branch reads from the start of the
                                                    // table.
                                                    configKey = decodeText(keyOffset, keyChar, getApplicationInfo().targetSdkVersion / 2873)
                                                            .intern();
                                                    break;
                                            }
                                            // The input dialog opens only when the config value
                                            // stored in account passes AppUtils2.isChecksumValid.
                                            if (AppUtils2.isChecksumValid(ConfigReader.getString(form, configKey))) {
                                                // Inflated with no parent, and kept in rootView so
                                                // that validateAndSubmit can find invalidText in it
                                                // later.
                                                rootView = LayoutInflater.from(this)
                                                        .inflate(R.layout.dialog_spay_input_idn, null);
                                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                                int borderWidth = getResources()
                                                        .getInteger(R.integer.viewfinder_border_width);
                                                int stateForTitle = accessCounter;
                                                int stepForTitle = (stateForTitle ^ 0x5d) + ((stateForTitle & 0x5d) << 1);
                                                counterB = stepForTitle % 128;
                                                if (stepForTitle % 2 == 0) {}
                                                // After the negations cancel, this is the masked
                                                // border width minus 1.
                                                int titleOffset = -1 - ~-(-(borderWidth & ~3)) - 1;
                                                int negCodePoint = -getPackageName().codePointAt(14);
                                                // Equals the code point at index 14 of the package
                                                // name minus 121, so the package name needs at least
                                                // 15 characters.
                                                char titleKey = (char) (((-negCodePoint | 0xffffff87) << 1) - (-negCodePoint ^ 0xffffff87));
                                                int borderWidthForTitle = getResources()
                                                        .getInteger(R.integer.viewfinder_border_width);
                                                int stateForView = accessCounter;
                                                int stepForView = (stateForView & 0x25) + (stateForView | 0x25);
                                                counterB = stepForView % 128;
                                                EditText input;
                                                if (stepForView % 2 == 0) {
                                                    builder.setTitle(decodeText(titleOffset, titleKey,
                                                            733 / ((borderWidthForTitle | 0xfffffffc) & ~(borderWidthForTitle & ~3))).intern());
                                                    builder.setView(rootView);
                                                    input = (EditText) rootView.findViewById(R.id.et_input);
                                                } else {
                                                    // Since -~m equals m+1, the offset is 733 plus the
                                                    // masked border width.
                                                    builder.setTitle(decodeText(titleOffset, titleKey, 733 - ~(borderWidthForTitle & ~3) - 1).intern());
                                                    builder.setView(rootView);
                                                    input = (EditText) rootView.findViewById(R.id.et_input);
                                                }
                                                // A non-cancelable dialog cannot be closed with the
                                                // back key or by an outside touch, so it closes only
                                                // through its buttons.
                                                AlertDialog.Builder cancelableBuilder = builder.setCancelable(false);
                                                int positiveOffset = getApplicationInfo().targetSdkVersion - 24;
                                                int packageCodePoint = getPackageName().codePointAt(3);
                                                int targetSdk = getApplicationInfo().targetSdkVersion;
                                                // The positive button gets a null listener here.
                                                // setupButtons attaches its own click listener to
                                                // the Button, which getButton returns only after the
                                                // dialog is shown.
                                                AlertDialog.Builder positiveBuilder = cancelableBuilder.setPositiveButton(decodeText(positiveOffset,
                                                        (char) ((packageCodePoint & 0x7f37) + (packageCodePoint | 0x7f37)),
                                                        (targetSdk & 0x2ca) + (targetSdk | 0x2ca))
                                                        .intern(), null);
                                                int targetSdkForNegative = getApplicationInfo().targetSdkVersion;
                                                // Equals targetSdkVersion minus 24, the same length
                                                // as the positive-button label.
                                                int negativeOffset = (targetSdkForNegative ^ 0xffffffe8)
                                                        + ((targetSdkForNegative & ~0x17) << 1);
                                                Resources resources = getResources();
                                                int stateForNegative = accessCounter;
                                                int stepForNegative = (stateForNegative & 0x6f) + (stateForNegative | 0x6f);
                                                counterB = stepForNegative % 128;
                                                char negativeKey;
                                                int negativeBase;
                                                String spaceTextForNegative;
                                                int substringStart;
                                                int substringEnd;
                                                switch (stepForNegative % 2 == 0 ? 1 : 0) {
                                                    case 1:
                                                        negativeKey = (char) (resources.getString(R.string.secure_keyboard_spacebar)
                                                                .substring(0, 4).codePointAt(1) % 87);
                                                        negativeBase = 18657;
                                                        spaceTextForNegative = getResources()
                                                                .getString(R.string.secure_keyboard_spacebar);
                                                        substringStart = 1;
                                                        substringEnd = 19;
                                                        break;
                                                    default:
                                                        {
                                                            int spaceCodePoint = resources.getString(R.string.secure_keyboard_spacebar)
                                                                    .substring(0, 11).codePointAt(1);
                                                            // Equals the code point at index 1 minus 95, and
                                                            // pairs base 731 with an 11-character substring.
                                                            negativeKey = (char) ((spaceCodePoint & ~0x5e)
                                                                    + (spaceCodePoint | 0xffffffa1));
                                                            negativeBase = 731;
                                                            spaceTextForNegative = getResources()
                                                                    .getString(R.string.secure_keyboard_spacebar);
                                                            substringStart = 0;
                                                            substringEnd = 11;
                                                            break;
                                                        }
                                                }
                                                int stateForDialog = accessCounter;
                                                int stepForDialog = (stateForDialog ^ 0x2d) + ((stateForDialog & 0x2d) << 1);
                                                counterB = stepForDialog % 128;
                                                AlertDialog dialog;
                                                if (stepForDialog % 2 == 0) {
                                                    positiveBuilder.setNegativeButton(decodeText(negativeOffset, negativeKey,
                                                            negativeBase / spaceTextForNegative.substring(substringStart, substringEnd).length()).intern(),
                                                            SpayBankListDialogClickListener.INSTANCE);
                                                    dialog = builder.create();
                                                    // Soft input mode 5 is
                                                    // SOFT_INPUT_STATE_ALWAYS_VISIBLE and mode 4 is
                                                    // SOFT_INPUT_STATE_VISIBLE, so either branch opens
                                                    // the keyboard for the input field.
                                                    dialog.getWindow().setSoftInputMode(5);
                                                } else {
                                                    int negLength = -spaceTextForNegative.substring(substringStart, substringEnd).length();
                                                    positiveBuilder.setNegativeButton(decodeText(negativeOffset, negativeKey,
                                                            ((negativeBase & -negLength) << 1) + (-negLength ^ negativeBase)).intern(),
                                                            SpayBankListDialogClickListener.INSTANCE);
                                                    dialog = builder.create();
                                                    dialog.getWindow().setSoftInputMode(4);
                                                }
                                                // The show listener gets the input field, so it can
                                                // act once the dialog and its buttons exist.
                                                dialog.setOnShowListener(new SpayBankListShowListener(this, input));
                                                dialog.show();
                                                int stateAfterShow = accessCounter;
                                                int stepAfterShow = ((stateAfterShow | 0x3d) << 1) - (stateAfterShow ^ 0x3d);
                                                counterB = stepAfterShow % 128;
                                                if (stepAfterShow % 2 == 0) {}
                                                int trailingRemainder = 2 % 2;
                                            } else {
                                                // The error dialog is shown when the checksum check
                                                // fails.
                                                showErrorDialog();
                                            }
                                            int closingRemainder = 2 % 2;
                                            return;
                                        }
                                        throw failure;
                                    }
                                default:
                                    // The error dialog is shown when the decoded value does not
                                    // match accountName.
                                    showErrorDialog();
                                    return;
                            }
                            break;
                        }
                }
                break;
            case 353:
                // Here the mapping is reversed: step 1 maps to 0, the default case, so only step 1
                // continues.
                switch (event.getStep() == 1 ? 0 : 1) {
                    case 1:
                        return;
                    default:
                        {
                            DialogManager dialogManager = dataManager;
                            int borderBits = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            // The offset is the masked border width plus 5, and the key char works
                            // out to 64388 plus the prefix length, which is 64399.
                            int messageOffset = (borderBits & 5) + (borderBits | 5);
                            char messageKey = (char) (64388 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length()) - 1);
                            String packageNameForMessage = getPackageName();
                            int stateBeforeMessage = counterB;
                            int stepBeforeMessage = (stateBeforeMessage & 0x23) + (stateBeforeMessage | 0x23);
                            accessCounter = stepBeforeMessage % 128;
                            if (stepBeforeMessage % 2 != 0) {}
                            // codePointAt(18) needs a package name of at least 19 characters. The
                            // offset is that code point plus 617.
                            String message = decodeText(messageOffset, messageKey, packageNameForMessage.codePointAt(18) + 617);
                            int stateBeforeShow = counterB;
                            int stepBeforeShow = ((stateBeforeShow | 0x73) << 1) - (stateBeforeShow ^ 0x73);
                            accessCounter = stepBeforeShow % 128;
                            ConfigState configState;
                            String bankName;
                            if (stepBeforeShow % 2 != 0) {
                                // The message goes through showOnUiThread, so this handler can
                                // post it even when EventBus calls it off the main thread.
                                dialogManager.showOnUiThread(message.intern());
                                configState = ConfigState.getInstance();
                                bankName = currentBankName;
                                try {
                                    // dereferences null on purpose
                                    ((SpayBankAccountListActivity) null).superHashCode();
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                            } else {
                                String internedMessage;
                                try {
                                    internedMessage = message.intern();
                                } catch (ClassCastException caught) {
                                    pending = caught;
                                    break;
                                }
                                try {
                                    try {
                                        dialogManager.showOnUiThread(internedMessage);
                                    } catch (ClassCastException caught) {
                                        pending = caught;
                                        break;
                                    }
                                } catch (NumberFormatException caught) {
                                    pending = caught;
                                    break;
                                }
                                try {
                                    try {
                                        try {
                                            configState = ConfigState.getInstance();
                                        } catch (ClassCastException caught) {
                                            pending = caught;
                                            break;
                                        }
                                    } catch (NumberFormatException caught) {
                                        pending = caught;
                                        break;
                                    }
                                } catch (UnsupportedOperationException caught) {
                                    pending = caught;
                                    break;
                                }
                                try {
                                    try {
                                        try {
                                            bankName = currentBankName;
                                        } catch (ClassCastException caught) {
                                            pending = caught;
                                            break;
                                        }
                                    } catch (NumberFormatException caught) {
                                        pending = caught;
                                        break;
                                    }
                                } catch (RuntimeException caught) {
                                    pending = caught;
                                    break;
                                }
                            }
                            // dispatchNamed uses the bank name that processAccount stored, and
                            // SpayBankAccountListActivity$1 receives the outcome.
                            configState.dispatchNamed(bankName, new SpayBankAccountListActivity$1(this));
                            return;
                        }
                }
                break;
            default:
                return;
        }
        throw pending;
    }

    /**
     * Cancels the dialog on both parity paths. Any Throwable, checked or not, is passed to rethrow
     * and its result is thrown.
     */
    private static void cancelDialog(DialogInterface dialog, int which) {
        try {
            int leadingRemainder = 2 % 2;
            int counterValue;
            try {
                counterValue = counterB;
            } catch (UnsupportedOperationException caught) {
                throw caught;
            }
            int counterStep = ((counterValue | 0x31) << 1) - (counterValue ^ 0x31);
            int nextCounter = counterStep % 128;
            Exception pending;
            try {
                accessCounter = nextCounter;
            } catch (Exception caught) {
                pending = caught;
                throw pending;
            }
            switch (counterStep % 2 != 0 ? 94 : 16) {
                case 94:
                    dialog.cancel();
                    try {
                        // dereferences null on purpose
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable caught) {
                        throw caught;
                    }
                default:
                    try {
                        dialog.cancel();
                        return;
                    } catch (UnsupportedOperationException caught) {
                        pending = caught;
                        break;
                    }
            }
            throw pending;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Colors both dialog buttons with colorPrimary. It puts SpayBankListConfirmClickListener on
     * the positive button and SpayBankListDismissClickListener on the negative one. getButton
     * returns the buttons only after show, so this must run once the dialog is visible.
     */
    private void setupButtons(EditText editText, DialogInterface dialog) {
        try {
            int leadingRemainder = 2 % 2;
            RuntimeException pending;
            outer: {
                int counterStep;
                int nextCounter;
                try {
                    // Equals accessCounter + 7. Its parity picks between two ways of fetching the
                    // same button and color.
                    counterStep = accessCounter + 8 - 1;
                    nextCounter = counterStep % 128;
                } catch (NullPointerException caught) {
                    pending = caught;
                    break outer;
                }
                int branch;
                try {
                    try {
                        counterB = nextCounter;
                        branch = counterStep % 2 == 0 ? 1 : 0;
                    } catch (NullPointerException caught) {
                        pending = caught;
                        break outer;
                    }
                } catch (ClassCastException caught) {
                    pending = caught;
                    break outer;
                }
                Exception failure;
                buttons: {
                    Button positiveButton;
                    int primaryColor;
                    switch (branch) {
                        case 1:
                            try {
                                // -1 is DialogInterface.BUTTON_POSITIVE.
                                positiveButton = ((AlertDialog) dialog).getButton(-1);
                            } catch (ArrayStoreException caught) {
                                failure = caught;
                                break buttons;
                            }
                            try {
                                try {
                                    primaryColor = ColorResolver.resolveColor(this, R.color.colorPrimary);
                                } catch (ArrayStoreException caught) {
                                    failure = caught;
                                    break buttons;
                                }
                            } catch (UnsupportedOperationException caught) {
                                pending = caught;
                                break outer;
                            }
                            try {
                                // dereferences null on purpose
                                ((SpayBankAccountListActivity) null).superHashCode();
                                break;
                            } catch (Throwable caught) {
                                throw caught;
                            }
                        default:
                            positiveButton = ((AlertDialog) dialog).getButton(-1);
                            primaryColor = ColorResolver.resolveColor(this, R.color.colorPrimary);
                            break;
                    }
                    SpayBankListConfirmClickListener confirmListener;
                    try {
                        positiveButton.setTextColor(primaryColor);
                        // The confirm listener gets this activity, the input field and the dialog,
                        // so it can validate the text and close the dialog.
                        confirmListener = new SpayBankListConfirmClickListener(this, editText, dialog);
                    } catch (NumberFormatException caught) {
                        failure = caught;
                        break buttons;
                    }
                    int stateBeforeConfirm = accessCounter;
                    int stepBeforeConfirm = ((stateBeforeConfirm | 0x19) << 1) - (stateBeforeConfirm ^ 0x19);
                    counterB = stepBeforeConfirm % 128;
                    if (stepBeforeConfirm % 2 == 0) {}
                    // A listener set on the Button replaces the dialog's own click handling, so
                    // the dialog stays open until the listener dismisses it.
                    positiveButton.setOnClickListener(confirmListener);
                    // -2 is DialogInterface.BUTTON_NEGATIVE.
                    Button negativeButton = ((AlertDialog) dialog).getButton(-2);
                    negativeButton.setTextColor(ColorResolver.resolveColor(this, R.color.colorPrimary));
                    SpayBankListDismissClickListener dismissListener = new SpayBankListDismissClickListener(dialog);
                    int stateBeforeDismiss = counterB;
                    int stepBeforeDismiss = ((stateBeforeDismiss | 0x45) << 1) - (stateBeforeDismiss ^ 0x45);
                    accessCounter = stepBeforeDismiss % 128;
                    if (stepBeforeDismiss % 2 != 0) {}
                    try {
                        negativeButton.setOnClickListener(dismissListener);
                    } catch (Exception caught) {
                        failure = caught;
                        break buttons;
                    }
                    int stateAtEnd;
                    try {
                        stateAtEnd = accessCounter;
                    } catch (RuntimeException caught) {
                        failure = caught;
                        break buttons;
                    }
                    int stepAtEnd = (stateAtEnd ^ 0xd) + ((stateAtEnd & 0xd) << 1);
                    int nextAtEnd = stepAtEnd % 128;
                    int exitBranch;
                    try {
                        counterB = nextAtEnd;
                        exitBranch = stepAtEnd % 2 == 0 ? 36 : 50;
                    } catch (ArrayStoreException caught) {
                        pending = caught;
                        break outer;
                    }
                    switch (exitBranch) {
                        case 50:
                            return;
                        default:
                            try {
                                ((SpayBankAccountListActivity) null).superHashCode();
                                return;
                            } catch (Throwable caught) {
                                throw caught;
                            }
                    }
                }
                throw failure;
            }
            throw pending;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Upper-cases the typed text and checks it with AppUtils2.isValidTaxCode. Valid text hides the
     * error, is stored in account, clears the input and dismisses the dialog. Invalid text shows
     * invalidText and leaves the dialog open for another try.
     */
    private void validateAndSubmit(EditText accountEditText, DialogInterface dialog, View view) {
        String bankAccountNumber = accountEditText.getText().toString().toUpperCase();

        if (AppUtils2.isValidTaxCode(bankAccountNumber)) {
            // INVISIBLE instead of GONE keeps the error line's space in the layout, so the dialog
            // does not change size when the error toggles.
            rootView.findViewById(R.id.invalidText).setVisibility(View.INVISIBLE);
            JsonObject target = account;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            // The storage key is decoded from keyChars using values taken from resources
            int keyLength = (borderWidth & ~3) + 3 - 1;
            int codePoint = getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).codePointAt(3);
            // The key char is the code point at index 3 of the spacebar prefix minus 95, and the
            // offset is the package-name length plus 712.
            char keyChar = (char) (-95 + codePoint);
            int offset = getPackageName().length() + 0x2c8;
            // The value is stored in its upper-cased form. A second valid submit overwrites the
            // first under the same key.
            target.addProperty(decodeText(keyLength, keyChar, offset).intern(), bankAccountNumber);
            // The input is reset before dismissal, so the next time the dialog opens it starts
            // empty.
            resetInput();
            dialog.dismiss();
        } else {
            rootView.findViewById(R.id.invalidText).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used as the negative-button action; dismissing closes the dialog without storing anything.
     */
    private static void dismissDialog(DialogInterface dialog, View v) {
        dialog.dismiss();
    }

    // Decodes a string of the given length from keyChars, starting at offset
    private static String decodeText(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Reads entry offset + i, XORs it with i × decodeKey and with key, then keeps the low
            // 16 bits through the int and char casts. At i = 0 the product is 0, so only key
            // applies. A zero length returns "", and a negative length throws
            // NegativeArraySizeException.
            chars[i] = (char) (int) (keyChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Bridge for listener classes to trigger reloadData on the given activity.
     */
    public static void reloadAccounts(SpayBankAccountListActivity activity) {
        activity.reloadData();
    }

    /**
     * Bridge to the static confirmDialog with the dialog and the clicked position.
     */
    public static void onConfirmClick(DialogInterface dialog, int pos) {
        confirmDialog(dialog, pos);
    }

    /**
     * Bridge that forwards a close click to onCloseClicked on the activity.
     */
    public static void onViewClicked(SpayBankAccountListActivity activity, View view) {
        activity.onCloseClicked(view);
    }

    /**
     * Bridge that passes the input field and dialog on to submitInput.
     */
    public static void onInputConfirmed(SpayBankAccountListActivity activity, EditText bankAccountEdit, DialogInterface dialog) {
        activity.submitInput(bankAccountEdit, dialog);
    }

    /**
     * Bridge to dismissDialog, which closes the dialog.
     */
    public static void onCancelClick(DialogInterface dialog, View v) {
        dismissDialog(dialog, v);
    }

    /**
     * Bridge that lets a click listener call the private validateAndSubmit with the input field,
     * dialog and clicked view.
     */
    public static void onSubmitClick(
            SpayBankAccountListActivity activity,
            EditText bankAccountEdit,
            DialogInterface dialog,
            View v
    ) {
        activity.validateAndSubmit(bankAccountEdit, dialog, v);
    }

    /**
     * Bridge that forwards a new bank name to onNewBankNameChanged.
     */
    public static void onBankNameChanged(SpayBankAccountListActivity activity, String bankName) {
        activity.onNewBankNameChanged(bankName);
    }

    /**
     * Bridge that returns onAddMenuItemClicked's result, so the caller can report whether the menu
     * item was handled.
     */
    public static boolean onMenuItemSelected(SpayBankAccountListActivity activity, MenuItem item) {
        return activity.onAddMenuItemClicked(item);
    }
}
