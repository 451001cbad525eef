/*
 * Collects an account number, a note, a spinner choice and an ID number, then either updates an
 * account record passed in by intent or hands the values to addBankAccount, and can also build a
 * transaction record for another screen. onCreate reads intent extras, parses an account JSON
 * object into accountStore when an account name is present, wires the spinner and toolbar, and
 * ends by showing a wait message while ConfigState runs a request with a RequestCallback. Spinner
 * choices look up bankStore, which has to be set through setBankCodes first, and fill selectedItem
 * and noteValue for later steps. onViewClicked opens an ID dialog, and validateAndSubmit checks an
 * ID and then writes accountStore and builds a result Bundle, or calls addBankAccount. Many
 * methods also step two shared static counters, flowState and flowIndex, and use their parity to
 * choose between parallel branches.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.View;
import app.core.AppToolbar;
import app.core.LabelledSpinner;
import app.core.BaseActivity2;
import app.core.DialogManager;
import android.support.design.widget.TextInputLayout;
import com.google.gson.JsonObject;
import app.core.ToolbarUtils;
import butterknife.BindView;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import butterknife.ButterKnife;
import app.core.BankAccountClickListener;
import app.core.BankAccountFocusListener;
import com.google.gson.JsonParser;
import tw.com.galvonex.easyhami.R;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import butterknife.OnClick;
import com.blankj.utilcode.util.ToastUtils;
import app.core.ConfigState;
import app.core.ConfigReader;
import app.core.ColorResolver;
import android.content.Intent;
import android.text.Editable;
import app.core.ActivityRefreshRunnable;
import app.core.AppUtils2;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import app.core.JsonHelper;
import com.google.gson.JsonParser;
import app.core.StateRestoreRunnable;
import android.annotation.TargetApi;
import core.InterfaceInfo;
import core.JsonBuilder;
import app.core.ScreenLockHelper;
import app.core.JsonConverter;
import com.google.gson.JsonNull;
import app.core.Transaction;
import app.core.ActivityStepRunnable;
import org.greenrobot.eventbus.Subscribe;
import app.core.Dispatcher2;
import app.core.MessageRunnable;
import app.core.TaggedItem;
import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/**
 * Implements LabelledSpinner.ResultCallback, so onItemSelected receives the spinner's choices.
 * onCreate registers this instance through spinner.setOnItemChosenListener, and that call makes
 * the callback active. It also extends BaseActivity2, and every lifecycle override here calls the
 * matching super method.
 */
public class SpayBankAccountAddActivity extends BaseActivity2 implements LabelledSpinner.ResultCallback {

    /**
     * The four views marked with BindView are filled by ButterKnife.bind in onCreate. They stay
     * null until that call, so code that runs earlier, such as the constructor, must not touch
     * them.
     */
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.accountText)
    TextInputLayout accountText;
    @BindView(R.id.noteText)
    TextInputLayout noteText;

    @BindView(R.id.your_labelled_spinner)
    LabelledSpinner spinner;

    /**
     * Created in the constructor, so it already exists when setupToolbar asks it for the
     * back-arrow navigation icon during onCreate.
     */
    ToolbarUtils inputHandler;
    /**
     * Assigned only in onCreate, and only when the accountName extra is non-null. After that,
     * validateAndSubmit adds or replaces ID, action, account, bank and note properties in it.
     * loadPaymentInfo adds numbered entries before passing it to enqueueReplace, and modifyAccount
     * reads several values from it.
     */
    JsonObject accountStore;
    /**
     * Maps spinner positions, written as decimal strings, to JSON objects. It is written only
     * through the static setBankCodes and read in onItemSelected. Until setBankCodes has run it is
     * null, and a spinner choice made before then cannot be looked up.
     */
    JsonObject bankStore;

    private final int requestCode;
    private static long seedValue = 2454312618085823330L;
    private static char[] emptyChars = new char[]{};

    /**
     * Shared by every instance because it is static. It is always reduced modulo 128, so it stays
     * in 0..127.
     */
    // Branch counters shared with the rest of the class.
    /**
     * Two static counters shared by every instance; each step sets one from the other plus a
     * constant, kept in 0..127 by "% 128".
     */
    // Counters stepped by the control flow of every method
    // Branch counters; on some of their values a path deliberately throws.
    /**
     * Updated in turn with flowState. Each step adds a constant and reduces modulo 128. The
     * even/odd result picks which of two branches runs.
     */
    static int flowState = 0, flowIndex = 1;;
    /**
     * Filled from the chosen spinner entry in onItemSelected and put into the result Bundle by
     * validateAndSubmit. It is null until the first choice is made, and the Bundle then carries
     * that null.
     */
    private String noteValue;
    /**
     * actionType is read from an extra in onCreate, stored in accountStore, compared in
     * showConfirmPayDialog and possibly replaced in modifyAccount. accountExtra is also read from
     * an extra; it becomes the record's TranxId and the first argument to enqueueReplace.
     */
    private String actionType, accountExtra;

    /**
     * A second field taken from the chosen spinner entry. It is null until onItemSelected runs,
     * and it is stored unchanged in accountStore, the memo, the result Bundle and the record
     * description.
     */
    String selectedItem;
    String inputValue;
    /**
     * Root view of the ID dialog, inflated in onViewClicked. validateAndSubmit looks up
     * invalidText inside it, so that dialog must have been inflated before an ID is checked.
     */
    View contentView;
    /**
     * Set to true by loadPaymentInfo. The only place that clears it is onStart, which then shows
     * the paying message again.
     */
    boolean loading;
    boolean confirmed;

    /**
     * Created in the constructor. It shows the wait text, the confirm and custom dialogs, and
     * closes its dialog in submitPayment2. Every one of those calls goes through this single
     * instance.
     */
    DialogManager dialogHelper;

    private boolean active;

    /**
     * Runs before any lifecycle callback, so only plain helpers are created here. No views exist
     * yet, and none are touched.
     */
    public SpayBankAccountAddActivity() {
        super();

        this.requestCode = 9990;
        this.inputHandler = new ToolbarUtils();
        this.dialogHelper = new DialogManager();

    }
    /**
     * Chooses the branch in onEvent: true goes back to MainActivity, false opens a class looked up
     * by name. It starts false and is changed only through the static setEditable.
     */
    boolean editable;
    /**
     * A non-null value means an existing account record was passed in. In that case onCreate
     * parses accountStore, and validateAndSubmit takes the update path instead of calling
     * addBankAccount. modifyAccount compares it against several names to pick the payment and card
     * strings.
     */
    String accountName;

    /**
     * Static setter for bankStore that returns the object it stored, so a caller can assign the
     * object and keep using it in one expression. It does not copy the value; the same JsonObject
     * becomes the lookup table for onItemSelected.
     */
    static JsonObject setBankCodes(SpayBankAccountAddActivity activity, JsonObject value) {
        int i = flowIndex + 97;
        flowState = i % 128;
        activity.bankStore = value;
        int i2 = flowState + 47;
        flowIndex = i2 % 128;
        if(i2 % 2 == 0) {
            int y = 25 / 0;
        }
        return value;
    }

    /**
     * Static read access to another instance's accountStore. It returns null for an activity whose
     * onCreate received no account name, because the field is never assigned on that path.
     */
    static JsonObject getAccountStore(SpayBankAccountAddActivity activity) {
        int i = flowIndex + 1;
        flowState = i % 128;
        JsonObject store = activity.accountStore;
        if(i % 2 != 0) {
            int[][] x = null;
            int length = x.length;
        }
        int i2 = flowState + 53;
        flowIndex = i2 % 128;
        return store;
    }

    /**
     * Static setter for editable that returns the new value. The flag is read only in onEvent, so
     * it must be set before the matching TaggedItem arrives to have any effect.
     */
    static boolean setEditable(SpayBankAccountAddActivity activity, boolean value) {
        int i = flowState + 95;
        flowIndex = i % 128;
        activity.editable = value;
        int i2 = flowIndex + 27;
        flowState = i2 % 128;
        if(i2 % 2 != 0) {
            ((SpayBankAccountAddActivity) null).superHashCode();
        }
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i2 = flowIndex;
        // (i2 & 3) + (i2 | 3) equals i2 + 3. With the initial flowIndex of 1 this gives 4, so
        // flowState becomes 4 and the even branch sets active to true.
        int i3 = (i2 & 3) + (i2 | 3);
        flowState = i3 % 128;

        if(i3 % 2 == 0)
            active = true;
        else
            active = false;

        // The layout has to be set and ButterKnife bound before the setHint calls below. Before
        // binding, the annotated view fields are still null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spay_bank_account_add);
        ButterKnife.bind(this);

        this.accountText.setHint(getResources().getString(R.string.sp_bank_account_title));
        this.noteText.setHint(getResources().getString(R.string.sp_bank_note_title));
        setupToolbar();

        int targetSdk = getApplicationInfo().targetSdkVersion;
        int i4 = flowState + 35;
        flowIndex = i4 % 128;
        // & ~3 clears the two low bits, so a width of 6 or 7 becomes 4. The masked width is used
        // again as an offset and a key part for several extra names further down.
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String spacebarLabel = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // The extra name is the string decodeString returns for three numbers built from
        // targetSdkVersion, the masked border width and the first eleven characters of
        // secure_keyboard_spacebar. substring(0, 11) throws if that resource holds fewer than
        // eleven characters.
        accountExtra = getIntent().getStringExtra(decodeString(targetSdk - 24, (char) (borderWidth - 4), spacebarLabel.codePointAt(4) - 95).intern());

        int i5 = flowIndex + 97;
        flowState = i5 % 128;
        int i6 = flowIndex + 57;
        flowState = i6 % 128;
        // accountName and actionType are read the same way. getStringExtra returns null for an
        // absent extra, and of these only accountName is checked for null afterwards.
        accountName = getIntent().getStringExtra(decodeString(borderWidth + 4, (char) (getApplicationInfo().targetSdkVersion + 0x9660), spacebarLabel.length() - 9).intern());

        actionType = getIntent().getStringExtra(decodeString(spacebarLabel.length() - 5, (char) (spacebarLabel.length() + 0x4b4b), borderWidth + 6).intern());
        // accountStore is parsed only when an account name was passed. getAsJsonObject throws
        // IllegalStateException if the extra holds JSON that is not an object, and that exception
        // ends onCreate.
        if(accountName != null) {
            JsonParser parser = new JsonParser();
            int i7 = flowIndex + 3;
            flowState = i7 % 128;
            char keyChar;
            int extraLength;
            // The parity of the counter selects one of two key and length pairs for the extra
            // name. In the even case the key is borderWidth + 16739 and the length base is 5; the
            // prefix length is then added, so an eleven-character prefix gives 16, or 15 in the
            // odd case.
            if(i7 % 2 != 0) {
                int rawBorder = getResources().getInteger(R.integer.viewfinder_border_width);
                keyChar = (char) (16739 >>> (rawBorder | 67));
                extraLength = 4;
            } else {
                keyChar = (char) (borderWidth + 16739);
                extraLength = 5;
            }
            extraLength += spacebarLabel.length();
            int i8 = flowIndex + 95;
            flowState = i8 % 128;

            accountStore = parser.parse(getIntent().getStringExtra(decodeString(borderWidth + 1, keyChar, extraLength).intern())).getAsJsonObject();
        }

        // The activity itself receives the spinner's choices. Focus changes on the inner Spinner
        // go to a BankAccountFocusListener built around this instance.
        spinner.setOnItemChosenListener(this);
        spinner.getSpinner().setOnFocusChangeListener(new BankAccountFocusListener(this));

        // Runs last, after every extra is read. The screen therefore opens with the wait message
        // showing while ConfigState handles the RequestCallback.
        showProgressDialog();
        int i9 = flowState + 19;
        flowIndex = i9 % 128;
    }

    /**
     * Copies the focus state into the LabelledSpinner. On gaining focus it clicks the inner
     * Spinner, which opens its list, and then asks InputMethodManager to hide the soft keyboard
     * for the note field's window. Losing focus changes only the spinner's focus state.
     */
    private void onSpinnerFocusChanged(View view, boolean z) {
        int i = flowIndex + 39;
        flowState = i % 128;

        this.spinner.setFocusState(z);
        if(z) {
            int i2 = flowState + 123;
            flowIndex = i2 % 128;
            if(i2 % 2 == 0) {
                this.spinner.getSpinner().performClick();
                int y = 49 / 0;
            } else {
                this.spinner.getSpinner().performClick();
            }

            int i3 = flowState + 51;
            flowIndex = i3 % 128;
            int base = (i3 % 2 == 0) ? 50 : -14;
            int targetSdk = getApplicationInfo().targetSdkVersion;
            int i4 = flowIndex + 63;
            flowState = i4 % 128;
            int i5 = flowState + 3;
            flowIndex = i5 % 128;
            int i6 = flowIndex + 111;
            flowState = i6 % 128;
            // The service returned here is cast to InputMethodManager. The name that decodeString
            // yields must therefore name that service, or the cast throws ClassCastException.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(decodeString(base + targetSdk, (char) (targetSdk - 26), getPackageName().length() + 18).intern());

            int i7 = flowIndex + 5;
            flowState = i7 % 128;
            // Flag 1 is InputMethodManager.HIDE_IMPLICIT_ONLY, which hides the keyboard only if it
            // was shown implicitly. Flag 0 hides it without that condition. The parity of the
            // counter picks which flag is passed.
            if(i7 % 2 != 0) {
                inputMethodManager.hideSoftInputFromWindow(this.noteText.getWindowToken(), 1);
            } else {
                inputMethodManager.hideSoftInputFromWindow(this.noteText.getWindowToken(), 0);
            }

            int i8 = flowState + 29;
            flowIndex = i8 % 128;
        }
    }

    /**
     * refreshUi goes through runOnUiThread, which runs the ActivityStepRunnable at once when
     * called on the UI thread, where lifecycle callbacks run. The runnable therefore finishes
     * before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        int i = flowState + 55;
        flowIndex = i % 128;

        if(i % 2 == 0) {
            refreshUi();
            super.onDestroy();
            int[][] x = null;
            int length = x.length;
        } else {
            refreshUi();
            super.onDestroy();
        }
        int i2 = flowState + 43;
        flowIndex = i2 % 128;
    }

    /**
     * Both parity paths set the same back-arrow icon from inputHandler. The click listener, a
     * BankAccountClickListener around this activity, is attached afterwards in either case.
     */
    private void setupToolbar() {
        int i = flowIndex + 81;
        flowState = i % 128;

        if(i % 2 != 0) {
            this.toolbar.setNavigationIcon(inputHandler.getBackArrowPrimary());
            int[][] x = null;
            int length = x.length;
        } else {
            this.toolbar.setNavigationIcon(inputHandler.getBackArrowPrimary());
        }
        // The navigation listener holds a reference to this activity, so toolbar clicks reach it
        // for as long as the view exists.
        this.toolbar.setNavigationOnClickListener(new BankAccountClickListener(this));

        int i3 = flowIndex + 97;
        flowState = i3 % 128;
        if(i3 % 2 != 0) {
            int x = 0;
            int y = 16 / x;
        }
    }

    static {
        SpayBankAccountAddActivity.flowIndex = 1;
        SpayBankAccountAddActivity.flowState = 0;
    }
    /**
     * Checked in onItemSelected. When true, the next selection only clears it and does not move
     * focus to the account field or open the keyboard.
     */
    private boolean callSubmit;

    /**
     * Calls finish on this activity. Any Throwable is passed to rethrow, and the value it returns
     * is thrown.
     */
    private void closeActivity(final View view) {
        try {
            int length = 2 % 2;
            // (x & 7) + (x | 7) always equals x + 7. For example, flowState 0 gives 7, and 125
            // gives 132, which stores as 4.
            int step = (SpayBankAccountAddActivity.flowState & 0x7) + (SpayBankAccountAddActivity.flowState | 0x7);
            SpayBankAccountAddActivity.flowIndex = step % 128;
            length = step % 2;
            this.finish();
            step = SpayBankAccountAddActivity.flowIndex + 55;
            SpayBankAccountAddActivity.flowState = step % 128;
            if (step % 2 != 0) {
                length = ((Object[]) null).length;
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shows the wait text through dialogHelper first and then hands a new RequestCallback for this
     * activity to ConfigState.dispatchAlt. The text is therefore already visible when the request
     * starts.
     */
    private void showProgressDialog() {
        try {
            final int length = 2 % 2;
            // flowIndex + 122 - 1 equals flowIndex + 121. With flowIndex 1 this gives 122, which
            // is even.
            int step = SpayBankAccountAddActivity.flowIndex + 122 - 1;
            SpayBankAccountAddActivity.flowState = step % 128;
            final DialogManager helper = this.dialogHelper;
            final String message = this.getResources().getString(R.string.sp_networking_please_wait);
            if (step % 2 != 0) {
                final int failure = 80 / 0;
            }
            helper.showOnUiThread(message);
            final ConfigState configState = ConfigState.getInstance();
            final RequestCallback callback = new RequestCallback(this);
            step = SpayBankAccountAddActivity.flowState;
            // ((s | 0x61) << 1) - (s ^ 0x61) equals s + 0x61, that is s + 97. A flowState of 4
            // gives 101.
            step = ((step | 0x61) << 1) - (step ^ 0x61);
            SpayBankAccountAddActivity.flowIndex = step % 128;
            configState.dispatchAlt(callback);
            step = SpayBankAccountAddActivity.flowState + 29;
            SpayBankAccountAddActivity.flowIndex = step % 128;
            if (step % 2 == 0) {
                final int failure = 77 / 0;
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Spinner callback. Reads the entry for the chosen position from bankStore and stores two
     * fields from it in noteValue and selectedItem.
     */
    @Override
    public void onItemSelected(final View view, final AdapterView<?> adapterView, final View itemView, final int position, final long id) {
        int length = 2 % 2;
        // bankStore must have been set through setBankCodes before the first selection. If it is
        // still null, the get call below throws NullPointerException.
        final JsonObject codes = this.bankStore;
        // The lookup key is the position in decimal, so position 3 reads key "3". bankStore must
        // hold an entry for every position the spinner can report.
        final StringBuilder key = new StringBuilder().append("").append(position);
        int step = SpayBankAccountAddActivity.flowState + 124 - 1;
        SpayBankAccountAddActivity.flowIndex = step % 128;
        // get returns null for a key that is not present, and getAsJsonObject on that null then
        // throws. An entry that is present but is not an object throws IllegalStateException.
        final JsonObject object = codes.get(key.toString()).getAsJsonObject();
        final Resources resources = this.getResources();
        if (step % 2 == 0) {
            length = ((Object[]) null).length;
        }

        // (masked width) + 5 - 1, so a raw width of 6 masks to 4 and gives 8.
        final int noteOffset = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 5 - 1;
        final ApplicationInfo applicationInfo = this.getApplicationInfo();
        final int targetSdkVersion = applicationInfo.targetSdkVersion;
        length = this.getPackageName().length();
        // 25815 - ~t - 1 equals 25815 + t, because ~t is -t - 1. The length argument ((n | 2) <<
        // 1) - (n ^ 2) equals n + 2, so a 24-character package name gives 26.
        this.noteValue = ConfigReader.getString(object, decodeString(noteOffset, (char)(25815 - ~targetSdkVersion - 1),
                ((length | 2) << 1) - (length ^ 2)).intern());
        final int spacebarLength = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        step = SpayBankAccountAddActivity.flowState;
        // (s ^ 0x1d) + ((s & 0x1d) << 1) equals s + 29. A flowState of 4 gives 33, which is odd.
        step = (step ^ 0x1d) + ((step & 0x1d) << 1);
        SpayBankAccountAddActivity.flowIndex = step % 128;
        final int negated = -spacebarLength;
        // negated is -L, so -negated is L again. (L ^ 0xfffffffd) + ((L & ~2) << 1) equals L + ~2,
        // that is L - 3, and an eleven-character prefix gives 8.
        final String b = ConfigReader.getString(object, decodeString((-negated ^ 0xfffffffd) + ((-negated & ~2) << 1),
                (char)(this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8) - 95),
                this.getApplicationInfo().targetSdkVersion + 3).intern());
        step = SpayBankAccountAddActivity.flowState + 17;
        SpayBankAccountAddActivity.flowIndex = step % 128;

        // selectedItem changes on every selection, even when callSubmit only suppresses the focus
        // change below.
        this.selectedItem = b;
        view.getId();
        if (step % 2 == 0) {
            ((SpayBankAccountAddActivity) null).superHashCode();
        }

        // While the flag is set, a selection only clears it
        if (this.callSubmit) {
            this.callSubmit = false;
            step = SpayBankAccountAddActivity.flowState + 19;
            SpayBankAccountAddActivity.flowIndex = step % 128;
        }
        else {
            // Moves focus off the spinner onto the account field, then opens the keyboard for that
            // field's EditText. Flag 1 passed to showSoftInput is
            // InputMethodManager.SHOW_IMPLICIT.
            this.spinner.getSpinner().clearFocus();
            this.accountText.requestFocus();

            step = SpayBankAccountAddActivity.flowState;
            step = (step ^ 0x59) + ((step & 0x59) << 1);
            SpayBankAccountAddActivity.flowIndex = step % 128;
            int serviceOffset;
            if (step % 2 == 0) {
                final int integer = this.getResources().getInteger(R.integer.viewfinder_border_width);
                // ~(x & 0x7e) & (x | 0x7e) equals x ^ 0x7e; the other branch clears the two low
                // bits instead. Either result then has 8 added.
                serviceOffset = ~(integer & 0x7e) & (integer | 0x7e);
            } else {
                serviceOffset = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            }
            serviceOffset = serviceOffset + 9 - 1;
            length = this.getPackageName().length();
            // ((n | 0xffffffed) << 1) - (n ^ 0xffffffed) equals n + 0xffffffed, which is n - 19,
            // and the result is cast to char. A 24-character package name gives 5.
            final char c = (char)(((length | 0xffffffed) << 1) - (length ^ 0xffffffed));
            step = SpayBankAccountAddActivity.flowIndex;
            step = (step ^ 0x35) + ((step & 0x35) << 1);
            SpayBankAccountAddActivity.flowState = step % 128;
            final String spacebar;
            if (step % 2 != 0) {
                spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 20);
            } else {
                spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            }
            final int codePoint = spacebar.codePointAt(6);
            final InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(decodeString(serviceOffset, c,
                    (codePoint ^ 0xffffffc6) + ((codePoint & ~0x39) << 1)).intern());
            step = SpayBankAccountAddActivity.flowIndex + 119;
            SpayBankAccountAddActivity.flowState = step % 128;
            inputMethodManager.showSoftInput(this.accountText.getEditText(), 1);
            step = SpayBankAccountAddActivity.flowIndex + 33;
            SpayBankAccountAddActivity.flowState = step % 128;
        }

        step = SpayBankAccountAddActivity.flowIndex;
        // Equals flowIndex + 0x37 (55).
        step = ((step | 0x37) << 1) - (step ^ 0x37);
        SpayBankAccountAddActivity.flowState = step % 128;
    }

    /**
     * Bound with ButterKnife's OnClick. The note field decides between the ID dialog and a toast.
     */
    @SuppressLint({ "InflateParams" })
    @OnClick
    public void onViewClicked() {
        final int length = 2 % 2;
        int step = SpayBankAccountAddActivity.flowState;
        // Equals flowState + 0x57 (87).
        step = (step ^ 0x57) + ((step & 0x57) << 1);
        SpayBankAccountAddActivity.flowIndex = step % 128;

        // The ID dialog opens only when the note field has text. An empty note shows a short toast
        // instead and leaves every field unchanged.
        if (!TextUtils.isEmpty(this.noteText.getEditText().getText().toString())) {
            // Inflated with a null parent and kept in contentView. validateAndSubmit later looks
            // up invalidText inside this view.
            this.contentView = LayoutInflater.from(this).inflate(R.layout.dialog_spay_input_idn, null);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final int titleOffset = this.getPackageName().length() - 16;
            // -26 - ~-(-t) - 1 equals t - 26, because -(-t) is t and -~t is t + 1.
            final char titleKey = (char)(-26 - ~-(-this.getApplicationInfo().targetSdkVersion) - 1);
            final int targetSdkVersion = this.getApplicationInfo().targetSdkVersion;
            // (t & 0x1d) + (t | 0x1d) equals t + 29, the length argument for the title string.
            builder.setTitle(decodeString(titleOffset, titleKey, (targetSdkVersion & 0x1d) + (targetSdkVersion | 0x1d)).intern());
            builder.setView(this.contentView);
            final EditText editText = (EditText) this.contentView.findViewById(R.id.et_input);
            // The watcher receives both the activity and the dialog's EditText, so it can act on
            // the field as the text changes.
            editText.addTextChangedListener(new IdInputWatcher(this, editText));
            // setCancelable(false) stops the Back key and outside touches from closing the dialog.
            // Only the negative button's cancel or a dismiss call closes it.
            final AlertDialog.Builder cancelableBuilder = builder.setCancelable(false);
            final Resources resources = this.getResources();
            final int masked = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
            // (m & ~1) + (m | 0xfffffffe) equals m + ~1, that is m - 2. A masked width of 4 gives
            // 2.
            final int positiveOffset = (masked & ~1) + (masked | 0xfffffffe);
            final int codePoint = this.getPackageName().codePointAt(3);
            step = SpayBankAccountAddActivity.flowState;
            step = (step & 0x41) + (step | 0x41);
            SpayBankAccountAddActivity.flowIndex = step % 128;
            final String positiveText;
            if (step % 2 != 0) {
                final int negated = -this.getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).codePointAt(3);
                positiveText = decodeString(positiveOffset, (char)(((codePoint | 0xffffff9d) << 1) - (codePoint ^ 0xffffff9d)),
                        (-negated ^ 0xffffffdb) + ((-negated & ~0x24) << 1)).intern();
            } else {
                positiveText = decodeString(positiveOffset, (char)(codePoint / -99),
                        32 % this.getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 2)
                        .codePointAt(3)).intern();
            }
            // The positive button gets no listener of its own here. styleDialogButton replaces its
            // click handling once the dialog is shown.
            final AlertDialog.Builder buttonBuilder = cancelableBuilder.setPositiveButton(positiveText, null);
            final int negativeOffset = this.getApplicationInfo().targetSdkVersion - 23 - 1;
            final int negativeMask = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // (0xb34b & m) + (m | 0xb34b) equals m + 0xb34b. A masked width of 4 gives 0xb34f.
            final char negativeKey = (char)((0xb34b & negativeMask) + (negativeMask | 0xb34b));
            step = SpayBankAccountAddActivity.flowIndex;
            // Equals flowIndex + 0x41 (65).
            step = ((step | 0x41) << 1) - (step ^ 0x41);
            SpayBankAccountAddActivity.flowState = step % 128;
            buttonBuilder.setNegativeButton(decodeString(negativeOffset, negativeKey,
                    this.getApplicationInfo().targetSdkVersion + 34).intern(), SpayBankAccountAddActivity::cancelDialog);
            final AlertDialog create = builder.create();
            // Mode 4 is WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE, which asks for the
            // keyboard when the dialog window takes focus.
            create.getWindow().setSoftInputMode(4);
            // AlertDialog creates its buttons while it is being shown, and getButton returns null
            // before that. Styling and the click handler are therefore attached from the show
            // listener, not right after create.
            create.setOnShowListener(dialogInterface -> styleDialogButton(editText, dialogInterface));
            create.show();
            step = SpayBankAccountAddActivity.flowState;
            step = (step & 0x37) + (step | 0x37);
            SpayBankAccountAddActivity.flowIndex = step % 128;
        }
        else {
            final int targetSdkVersion = this.getApplicationInfo().targetSdkVersion;
            // (t & ~0x13) + (t | 0xffffffec) equals t + ~0x13, that is t - 20.
            final int offset = (targetSdkVersion & ~0x13) + (targetSdkVersion | 0xffffffec);
            final Resources resources = this.getResources();
            step = SpayBankAccountAddActivity.flowIndex + 29;
            SpayBankAccountAddActivity.flowState = step % 128;
            final char key;
            final int base;
            if (step % 2 != 0) {
                final int integer = resources.getInteger(R.integer.viewfinder_border_width);
                key = (char)((integer ^ 0x43 | integer & 0x43) * 33216);
                base = 6;
            } else {
                // m - -33217 - 1 equals m + 33216, the key used in the even branch. The base of 45
                // goes with it.
                key = (char)((resources.getInteger(R.integer.viewfinder_border_width) & ~3) - -33217 - 1);
                base = 45;
            }
            step = SpayBankAccountAddActivity.flowState;
            step = (step & 0x37) + (step | 0x37);
            SpayBankAccountAddActivity.flowIndex = step % 128;
            final int count;
            if (step % 2 != 0) {
                final int negated = -(this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                // Here negated is -m, so ((base & m) << 1) + (m ^ base) equals base + m. A base of
                // 6 and a masked width of 4 give 10.
                count = ((base & -negated) << 1) + (-negated ^ base);
            } else {
                // This branch subtracts only the 0x42 bits of the raw width. A width of 6 has bit
                // 0x02 set, so the result is base - 2.
                count = base - (this.getResources().getInteger(R.integer.viewfinder_border_width) & 0x42);
            }
            step = SpayBankAccountAddActivity.flowIndex;
            // Equals flowIndex + 0x53 (83).
            step = (step & 0x53) + (step | 0x53);
            SpayBankAccountAddActivity.flowState = step % 128;
            // Only a short toast is shown. The dialog is not opened and the fields keep their
            // values.
            ToastUtils.showShort(decodeString(offset, key, count).intern());
            if (step % 2 != 0) {
                ((SpayBankAccountAddActivity) null).superHashCode();
            }
        }
    }

    /**
     * Handler for the negative button. cancel closes the dialog even though it was built with
     * setCancelable(false), because that setting only blocks the Back key and outside touches.
     */
    private static void cancelDialog(final DialogInterface dialogInterface, final int which) {
        final int length = 2 % 2;
        final int step = SpayBankAccountAddActivity.flowIndex + 117;
        SpayBankAccountAddActivity.flowState = step % 128;
        dialogInterface.cancel();
        if (step % 2 != 0) {
            ((SpayBankAccountAddActivity) null).superHashCode();
        }
    }

    private void styleDialogButton(final EditText editText, final DialogInterface dialogInterface) {
        final int length = 2 % 2;
        int n = SpayBankAccountAddActivity.flowIndex;
        // Equals flowIndex + 0x2D (45).
        n = ((n | 0x2D) << 1) - (n ^ 0x2D);
        SpayBankAccountAddActivity.flowState = n % 128;
        // -1 is DialogInterface.BUTTON_POSITIVE. The button exists here because this method runs
        // from the show listener.
        final Button button = ((AlertDialog)dialogInterface).getButton(-1);
        button.setTextColor(ColorResolver.resolve(this, R.color.colorPrimary));
        // Giving the Button its own OnClickListener replaces AlertDialog's handler, so a click no
        // longer closes the dialog by itself. The lambda passes the EditText, the dialog and the
        // clicked view on to onInputConfirmed.
        final View.OnClickListener listener = clicked -> onInputConfirmed(editText, dialogInterface, clicked);
        n = SpayBankAccountAddActivity.flowState;
        // Equals flowState + 0x73 (115).
        n = (n & 0x73) + (n | 0x73);
        SpayBankAccountAddActivity.flowIndex = n % 128;
        button.setOnClickListener(listener);
        if (n % 2 == 0) {
            final int failure = 1 / 0;
        }
    }
/**
 * 新增銀行帳號畫面。
 */


    /**
     * 驗證輸入的證號；通過後遮蔽顯示並寫入帳號資料後送出，最後關閉對話框。
     */
    private void validateAndSubmit(EditText input, DialogInterface dialog, View view) {
        int step = flowState + 0x47;
        flowIndex = step % 128;
        // The ID is uppercased before the check. Lower-case input is accepted and is stored in
        // upper case; the later comparison with a stored ID ignores case anyway.
        String idNumber = input.getText().toString().toUpperCase();
        // When the check fails, only the invalidText view is shown. The dialog stays open and
        // nothing is written or submitted.
        if (!AppUtils2.isValidTaxCode(idNumber)) {
            contentView.findViewById(R.id.invalidText).setVisibility(View.VISIBLE);
            int next = flowIndex + 123;
            flowState = next % 128;
        } else {
            contentView.findViewById(R.id.invalidText).setVisibility(View.INVISIBLE);
            int next = flowState + 107;
            flowIndex = next % 128;
            // A non-null accountName means onCreate parsed accountStore, so it is set on this
            // path. A null accountName leads to addBankAccount instead.
            if (accountName != null) {
                int targetSdk = getApplicationInfo().targetSdkVersion - 23;
                char key = (char) (getApplicationInfo().targetSdkVersion - 26);
                String packageName = getPackageName();
                // Reads the ID stored under a first key and, if that is empty, tries a second key.
                // When both are empty, the entered ID is accepted without comparison.
                String savedId = JsonHelper.getString(accountStore,
                        decodeString(targetSdk, key, packageName.codePointAt(8) + 0x20d).intern());
                if (TextUtils.isEmpty(savedId)) {
                    int length = getPackageName().codePointAt(13) - 108;
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    int counter = flowState + 37;
                    flowIndex = counter % 128;
                    char key1 = (char) (targetSdkVersion - 26);
                    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                    int counter1 = flowState + 87;
                    flowIndex = counter1 % 128;
                    int offset;
                    if (counter1 % 2 == 0) {
                        offset = spacebar.substring(1, 19).length() * 7898;
                    } else {
                        offset = spacebar.substring(0, 11).length() + 668;
                    }
                    savedId = JsonHelper.getString(accountStore, decodeString(length, key1, offset).intern());
                }
                // A stored ID that differs from the entered one, ignoring case, stops here.
                // Nothing is written, ActivityRefreshRunnable runs on the UI thread, and the
                // dialog is still dismissed below.
                if (!TextUtils.isEmpty(savedId) && !savedId.equalsIgnoreCase(idNumber)) {
                    // 與先前紀錄的證號不符
                    runOnUiThread(new ActivityRefreshRunnable(this));
                } else {
                    // 只顯示前三碼與第八碼之後，中間以遮罩取代
                    StringBuilder builder = new StringBuilder().append(idNumber.substring(0, 3));
                    // substring(0, 3) and substring(8) need at least eight characters. With
                    // A123456789 the field shows A12, then the mask string, then 89.
                    int maskLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 1;
                    char maskKey = (char) (getPackageName().codePointAt(5) + 59702);
                    int packageLength = getPackageName().length();
                    String mask = decodeString(maskLength, maskKey, packageLength + 0x29b).intern();
                    int counter2 = flowIndex + 31;
                    flowState = counter2 % 128;
                    // The EditText now shows the masked form. idNumber still holds the full value,
                    // and that full value is what gets stored.
                    input.setText(builder.append(mask).append(idNumber.substring(8)).toString());

                    int idKeyLength = getPackageName().length() - 16;
                    int idCodePoint = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(9);
                    char idKey = (char) (idCodePoint - 95);
                    String packageName1 = getPackageName();
                    int counter3 = flowIndex + 0x53;
                    flowState = counter3 % 128;
                    // addProperty replaces any value already held under a key. Repeated
                    // submissions therefore overwrite the ID, action type, account text, spinner
                    // field and note stored before.
                    accountStore.addProperty(
                            decodeString(idKeyLength, idKey, packageName1.length() + 0x262).intern(), idNumber);

                    String actionKey = decodeString(getApplicationInfo().targetSdkVersion - 17,
                            (char) (getApplicationInfo().targetSdkVersion - 26),
                            (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 687);
                    int counter4 = flowIndex + 0x45;
                    flowState = counter4 % 128;
                    accountStore.addProperty(actionKey.intern(), actionType);

                    int accountCodePoint = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(9);
                    int accountKeyLength = accountCodePoint - 81;
                    char accountKey = (char) (getPackageName().length() + 29102);
                    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                    int counter5 = flowIndex + 23;
                    flowState = counter5 % 128;
                    // The account text is read from the field at submit time, so edits made while
                    // the dialog was open are included.
                    accountStore.addProperty(
                            decodeString(accountKeyLength, accountKey, spacebar.substring(0, 11).length() + 412)
                                    .intern(),
                            accountText.getEditText().getText().toString());

                    int bankKeyLength = getPackageName().length() - 11;
                    char bankKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(4) - 95);
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    // selectedItem is stored as it stands, including null.
                    accountStore.addProperty(decodeString(bankKeyLength, bankKey, targetSdkVersion + 3).intern(),
                            selectedItem);

                    int noteKeyLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4;
                    String spacebarPrefix = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11);
                    int counter6 = flowState + 81;
                    flowIndex = counter6 % 128;
                    int prefixLength = spacebarPrefix.length();
                    int prefixLength1 = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length();
                    accountStore.addProperty(
                            decodeString(noteKeyLength, (char) (prefixLength - 11), prefixLength1 + 0x262).intern(),
                            noteText.getEditText().getText().toString());

                    int prefixLength2 = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length();
                    // The result is taken from accountStore first. If that is empty, it comes from
                    // the first object of a JSON array passed as an intent extra.
                    String result = JsonHelper.getString(accountStore,
                            decodeString(prefixLength2 - 5,
                                    (char) (28015 + getPackageName().length()),
                                    420 + getApplicationInfo().targetSdkVersion).intern());
                    if (TextUtils.isEmpty(result)) {
                        int counter7 = flowState + 0x2d;
                        flowIndex = counter7 % 128;
                        Intent intent = getIntent();
                        int extraKeyLength = getApplicationInfo().targetSdkVersion - 17;
                        int packageLength1 = getPackageName().length();
                        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        String stringExtra = intent.getStringExtra(decodeString(extraKeyLength,
                                (char) (packageLength1 - 19), borderWidth + 433).intern());
                        JsonElement element;
                        // When that extra is empty, a new empty JsonArray is used, and get(0) on
                        // it throws IndexOutOfBoundsException. This path therefore needs a stored
                        // result or a non-empty array extra.
                        if (TextUtils.isEmpty(stringExtra)) {
                            element = new JsonArray();
                        } else {
                            element = new JsonParser().parse(stringExtra);
                            int counter8 = flowState + 0x73;
                            flowIndex = counter8 % 128;
                        }
                        // Only index 0 of the array is read. Any further elements are not used.
                        JsonObject first = element.getAsJsonArray().get(0).getAsJsonObject();
                        int prefixLength3 = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        int packageCodePoint = getPackageName().codePointAt(17);
                        int prefixLength4 = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        result = JsonHelper.getString(first,
                                decodeString(prefixLength3 - 5, (char) (packageCodePoint + 0x6d15),
                                        prefixLength4 + 0x1b3).intern());
                    }

                    // The result, selectedItem and noteValue are packed into the bundle that is handed
                    // back on the UI thread.
                    Bundle bundle = new Bundle();
                    // (masked width) + 2 forms the first argument for the result key. A raw width
                    // of 6 gives 6.
                    int resultKeyLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2;
                    int packageLength2 = getPackageName().length();
                    String resultKey = decodeString(resultKeyLength, (char) (packageLength2 + 0xe6bf),
                            getApplicationInfo().targetSdkVersion + 674).intern();
                    int counter9 = flowIndex + 3;
                    flowState = counter9 % 128;
                    bundle.putString(resultKey, result);
                    int bankKeyLength1 = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(4) - 84;
                    char bankKey1 = (char) (getPackageName().codePointAt(17) - 109);
                    Resources resources = getResources();
                    int counter10 = flowState + 11;
                    flowIndex = counter10 % 128;
                    int borderWidth1 = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
                    bundle.putString(decodeString(bankKeyLength1, bankKey1, borderWidth1 + 0x2be).intern(), selectedItem);
                    int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
                    bundle.putString(decodeString(targetSdkVersion1 - 17,
                            (char) (getApplicationInfo().targetSdkVersion + 47704),
                            (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 713)
                            .intern(), noteValue);
                    // StateRestoreRunnable receives the activity and the finished Bundle.
                    // runOnUiThread runs it at once when already on the UI thread and posts it
                    // otherwise.
                    runOnUiThread(new StateRestoreRunnable(this, bundle));
                    int counter11 = flowIndex + 0x11;
                    flowState = counter11 % 128;
                }
            } else {
                // New-account path: nothing is written to accountStore here. The spinner field,
                // the account text, the note text and the full ID go straight to addBankAccount.
                int counter = flowState + 63;
                flowIndex = counter % 128;
                String code = selectedItem;
                Editable accountEditable = accountText.getEditText().getText();
                int counter1 = flowState + 0x29;
                flowIndex = counter1 % 128;
                String account = accountEditable.toString();
                String note = noteText.getEditText().getText().toString();
                int counter2 = flowState + 0x47;
                flowIndex = counter2 % 128;
                addBankAccount(code, account, note, idNumber);
                if (counter2 % 2 == 0) {
                    int trap = 66 / 0;
                }
                int counter3 = flowIndex + 0x43;
                flowState = counter3 % 128;
            }
            // Reached for every ID that passed the check, including one that differed from the
            // stored ID. The dialog therefore closes in all of those cases.
            dialog.dismiss();
        }
        int last = flowIndex + 0x1b;
        flowState = last % 128;
    }

    /**
     * 顯示「目前僅支援自繳費帳號」對話框。
     */
    private void showSelfBillOnlyDialog() {
        int step = flowState + 0x4d;
        flowIndex = step % 128;
        DialogManager helper = dialogHelper;
        int step1 = flowIndex + 0xd;
        flowState = step1 % 128;
        String title = getString(R.string.sp_self_bill_only_title);
        String message = getString(R.string.sp_self_bill_only_message);
        if (step1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // The title and message come from string resources and are shown through dialogHelper.
        // 353, 0 and the empty string are passed as given.
        helper.showCustomDialog(353, 0, title, message, "");
        int step2 = flowState + 83;
        flowIndex = step2 % 128;
        if (step2 % 2 == 0) {
            ((SpayBankAccountAddActivity) null).superHashCode();
        }
    }
/**
 * 新增金融卡帳號/卡片 Activity。
 */


    private final static int ACTIVITY_REQUEST_UNLOCK = 9990;
    private boolean authParmsUnavailable;

    /**
     * Chooses between two confirm dialogs. If actionType equals the string decodeString returns,
     * the plain message is shown with 351; any other value gets the message with a charge and 350.
     * The same Bundle goes to either dialog.
     */
    private void showConfirmPayDialog(Bundle bundle) {
        Resources resources = getResources();
        String spacebar = resources.getString(R.string.secure_keyboard_spacebar);
        // Arguments of the string decoder are derived from resources and the target SDK.
        int offset = spacebar.substring(0, 11).codePointAt(10) - 94;
        char key = (char) (getApplicationInfo().targetSdkVersion + 16090);
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        // equals is called on actionType, so it must be non-null when this runs.
        if (actionType.equals(decodeString(offset, key, targetSdkVersion + 143).intern())) {
            dialogHelper.showConfirmDialog(351, getString(R.string.sp_confirm_pay_title),
                    getString(R.string.sp_confirm_pay_message), true, bundle);
        } else {
            dialogHelper.showConfirmDialog(350, getString(R.string.sp_confirm_pay_title),
                    getString(R.string.sp_confirm_pay_message_with_charge), true, bundle);
        }
    }

    /**
     * Shows the wait text first and then queues a batch with the four strings.
     * SpayBankAccountAddActivity$3 wraps this activity and is passed as the callback.
     */
    private void submitPayment(String branchCode, String acctNo, String actionCode, String commonKey) {
        dialogHelper.showOnUiThread(getResources().getString(R.string.sp_networking_please_wait));
        ConfigState.getInstance().enqueueBatch(branchCode, acctNo, actionCode, commonKey,
                new SpayBankAccountAddActivity$3(this));
    }

    /**
     * TargetApi only affects lint checks, so nothing here checks the running API level. The
     * verification result comes back through onActivityResult with ACTIVITY_REQUEST_UNLOCK.
     */
    @TargetApi(23)
    private void requestPermission() {
        ScreenLockHelper.launchVerify(this, ACTIVITY_REQUEST_UNLOCK);
    }

    /**
     * Only the unlock request code is handled. A cancelled or failed verification leaves the
     * screen as it was, and any other request code is ignored after the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_REQUEST_UNLOCK:
                // Payment data is loaded only when the verification screen returns RESULT_OK.
                if (resultCode == RESULT_OK) {
                    loadPaymentInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the paying message and marks loading. It then reads a JSON form from an intent extra
     * and copies each item of a list found in it into accountStore under numbered keys. Last, it
     * queues a replace of the account with a SpayBankAccountAddActivity$2 callback.
     */
    private void loadPaymentInfo() {
        showMessage(getResources().getString(R.string.sp_paying_please_wait));
        // loading stays true until onStart runs again. onStart then clears it and shows the paying
        // message once more.
        loading = true;
        Intent it = getIntent();
        int offset = getPackageName().length() - 6;
        String label = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        char key = (char) (label.codePointAt(1) - 95);
        int targetSdkVersion = getApplicationInfo().targetSdkVersion + 36;
        String extraKey = decodeString(offset, key, targetSdkVersion).intern();
        String accountNumber = it.getStringExtra(extraKey);
        // Without this extra no numbered entries are added. enqueueReplace below still runs with
        // accountStore as it is.
        if (!TextUtils.isEmpty(accountNumber)) {
            JsonObject form = new JsonBuilder().parse(accountNumber).build();
            int listOffset = getPackageName().length() - 11;
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            char listKey = (char) (spacebar.substring(0, 11).length() - 11);
            int listLength = getApplicationInfo().targetSdkVersion + 49;
            InterfaceInfo accounts = ConfigReader.getHandle(form, decodeString(listOffset, listKey, listLength).intern());
            if (accounts != null) {
                // Entries are numbered from 1: item 0 is stored under the prefix followed by 1,
                // item 1 under the prefix followed by 2. A key that already exists gets the new
                // value.
                for (int i = 0; i < accounts.size(); i++) {
                    String accountId = accounts.getItem(i).getValue();
                    JsonObject store = accountStore;
                    int itemOffset = getApplicationInfo().targetSdkVersion - 19;
                    char itemKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0xb0e4);
                    int itemLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                            .codePointAt(3) - 12;
                    // The prefix is computed again on each pass from the same inputs, so every
                    // entry uses the same prefix.
                    String itemKeyPrefix = decodeString(itemOffset, itemKey, itemLength).intern();
                    store.add(itemKeyPrefix + (i + 1), accountId);
                }
            }
        }
        // Runs whether or not any entries were added, with the accountExtra, accountName and
        // accountStore set in onCreate.
        ConfigState.getInstance().enqueueReplace(accountExtra, accountName, accountStore,
                new SpayBankAccountAddActivity$2(this));
    }


    // Builds the transaction record from the intent data and starts the next activity;
    // keys, values and the target class name are decoded at run time.
    private void modifyAccount() {
        try {
            int spare = 2 % 2;
            int length;
            int targetSdkVersion;
            // The target class comes from Class.forName on a string from decodeString. (L & 0x39)
            // + (L | 0x39) equals L + 57, so an eleven-character prefix gives 68, and (t ^ 0x40) +
            // ((t & 0x40) << 1) equals t + 64.
            Intent intent = new Intent(this,
                    Class.forName(decodeString(((length = getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).length()) & 0x39) + (length | 0x39),
                    (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                    ((targetSdkVersion = getApplicationInfo().targetSdkVersion) ^ 0x40)
                    + ((targetSdkVersion & 0x40) << 1)).intern()));
            Intent sourceIntent = getIntent();
            int extraOffset = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            char extraKey = (char) (getPackageName().codePointAt(3) - 99);
            int extraLength = -getApplicationInfo().targetSdkVersion;
            // -extraOffset is the masked width again, so (w & 9) + (w | 9) is that width plus 9.
            // (t ^ 0x24) + ((t & 0x24) << 1) equals targetSdkVersion + 36.
            String dataExtra = sourceIntent.getStringExtra(decodeString((-extraOffset & 9) + (-extraOffset | 9), extraKey,
                    (-extraLength ^ 0x24) + ((-extraLength & 0x24) << 1)).intern());
            // The extra must hold a JSON object. If it is missing or holds another JSON type, the
            // parse or the cast fails, and the exception leaves through the outer catch.
            JsonObject data = new JsonParser().parse(dataExtra).getAsJsonObject();
            int recordSdk;
            int recordLength;
            // The record is created from a StringBuffer holding a string from decodeString. Its
            // memo, amount, description, status and id fields are filled further down.
            Transaction record = Transaction.createSample(new StringBuffer(decodeString(((recordSdk = getApplicationInfo().targetSdkVersion) & ~0x17)
                    + (recordSdk | 0xffffffe8), (char) (getApplicationInfo().targetSdkVersion + 19183),
                    ((recordLength = getPackageName().length()) & 0x8b) + (recordLength | 0x8b)).intern()));
            JsonObject memo = new JsonObject();
            int typeOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5;
            char typeKey = (char) (30716
                    - ~getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 1);
            int typeLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            // This comparison is case-sensitive, unlike the name checks below. On a match,
            // actionType is replaced before the empty check that follows.
            if (decodeString(typeOffset, typeKey, (typeLength ^ 0x95) + ((typeLength & 0x95) << 1)).intern().equals(accountName)) {
                int negLength = -getPackageName().length();
                actionType = decodeString((-negLength & ~0x11) + (-negLength | 0xffffffee),
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()
                        + 16106 - 1), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 166 - 1)
                        .intern();
            }
            Exception pending;
            pendingBlock: {
                RuntimeException pendingRuntime;
                // An empty actionType takes case 0, which sets a value and then falls through into
                // default because case 0 has no break. A non-empty actionType goes to default
                // directly. Either way the memo is filled by the same steps.
                switch (TextUtils.isEmpty(actionType) ? 0 : 1) {
                    case 0:
                        {
                            int widthMask = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            int codePointAt = getPackageName().codePointAt(11);
                            actionType = decodeString(((widthMask | 2) << 1) - (widthMask ^ 2),
                                    (char) (((codePointAt | 0xffffff9b) << 1) - (codePointAt ^ 0xffffff9b)),
                                    getApplicationInfo().targetSdkVersion + 144).intern();
                            int state;
                            try {
                                state = flowIndex;
                            } catch (IllegalStateException caught) {
                                pending = caught;
                                break pendingBlock;
                            }
                            // (a & b) + (a | b) equals a + b. With flowIndex = 1 this gives 1 +
                            // 75 = 76, so flowState becomes 76.
                            int next = (state & 0x4b) + (state | 0x4b);
                            int nextCounter = next % 128;
                            try {
                                flowState = nextCounter;
                                int parity = next % 2;
                            } catch (ArrayStoreException caught) {
                                pendingRuntime = caught;
                                break;
                            }
                            int parity = 2 % 2;
                        }
                    // Everything from here to the return builds the memo and the record. Code
                    // after the switch is reached only through the break in the
                    // ArrayStoreException handler, and code after pendingBlock only through break
                    // pendingBlock.
                    default:
                        {
                            int actionKeyOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 2;
                            int actionKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length();
                            // The first three memo properties are actionType, accountName and
                            // selectedItem, in that order. Insertion order is kept when the memo
                            // is written out later.
                            memo.addProperty(decodeString(actionKeyOffset, (char) ((actionKeyLength ^ 0xfffffff5) + ((actionKeyLength & ~0xa) << 1)),
                                    getApplicationInfo().targetSdkVersion + 151 - 1).intern(), actionType);
                            int nameKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length();
                            int nameOffset = (nameKeyLength & ~2) + (nameKeyLength | 0xfffffffd);
                            int negFirstChar = -getPackageName().codePointAt(0);
                            char nameKey = (char) ((-negFirstChar & 0x9606) + (-negFirstChar | 0x9606));
                            Resources resources = getResources();
                            int nameFlow = flowState;
                            int nameFlowNext = (nameFlow ^ 0x19) + ((nameFlow & 0x19) << 1);
                            flowIndex = nameFlowNext % 128;
                            if (nameFlowNext % 2 == 0) {}
                            int nameWidth = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
                            memo.addProperty(decodeString(nameOffset, nameKey, (nameWidth & ~1) + (nameWidth | 0xfffffffe)).intern(), accountName);
                            int codeSdk = getApplicationInfo().targetSdkVersion;
                            int codeFlow = flowState;
                            int codeFlowNext = (codeFlow ^ 0x45) + ((codeFlow & 0x45) << 1);
                            flowIndex = codeFlowNext % 128;
                            int codeOffset;
                            char codeKey;
                            String keyboardLabel;
                            if (codeFlowNext % 2 == 0) {
                                codeOffset = codeSdk / -15;
                                codeKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(1, 11).length() + 67);
                                keyboardLabel = getResources().getString(R.string.secure_keyboard_spacebar);
                            } else {
                                codeOffset = ((codeSdk | 0xfffffff1) << 1) - (codeSdk ^ 0xfffffff1);
                                codeKey = (char) (-11 - ~getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).length() - 1);
                                keyboardLabel = getResources().getString(R.string.secure_keyboard_spacebar);
                            }
                            int labelSecondChar = keyboardLabel.substring(0, 11).codePointAt(1);
                            // selectedItem is stored unchanged. A null field is passed through to
                            // addProperty as null.
                            memo.addProperty(decodeString(codeOffset, codeKey, (labelSecondChar ^ 0x53) + ((labelSecondChar & 0x53) << 1)).intern(), selectedItem);
                            // paymentString and cardString start empty. Each of the nine name
                            // checks below that matches accountName, ignoring case, overwrites
                            // both, and because the checks are not chained with else, a later
                            // match wins. If none matches, both stay empty.
                            String paymentString = "";
                            String cardString = "";
                            String accountLoginName = accountName;
                            int loginFlow = flowIndex;
                            int loginFlowNext = (loginFlow & 0x1b) + (loginFlow | 0x1b);
                            flowState = loginFlowNext % 128;
                            if (loginFlowNext % 2 != 0) {}
                            int packageLength = getPackageName().length();
                            int loginOffset = (packageLength & ~8) + (packageLength | 0xfffffff7);
                            char loginKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length() - 11);
                            int loginCheckFlow = flowState;
                            int loginCheckNext = (loginCheckFlow ^ 0x67) + ((loginCheckFlow & 0x67) << 1);
                            flowIndex = loginCheckNext % 128;
                            // Check one: the parity picks how the comparison is written, but in
                            // both forms a matching name runs the assignments and a different name
                            // breaks out of the labelled block.
                            loginCheck: {
                                if (loginCheckNext % 2 == 0) {
                                    switch (accountLoginName.equalsIgnoreCase(decodeString(loginOffset, loginKey,
                                            getResources().getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 100).length() << 3).intern()) ? 1 : 0) {
                                        case 1:
                                            break;
                                        default:
                                            break loginCheck;
                                    }
                                } else if (!accountLoginName.equalsIgnoreCase(decodeString(loginOffset, loginKey,
                                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                        .length() + 179 - 1).intern())) {
                                    break loginCheck;
                                }
                                int firstSdk = getApplicationInfo().targetSdkVersion;
                                paymentString = decodeString((firstSdk ^ 0xffffffeb) + ((firstSdk & ~0x14) << 1),
                                        (char) (-26 - ~getApplicationInfo().targetSdkVersion - 1),
                                        getPackageName().length() + 180).intern();
                                int firstCardOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 3 - 1;
                                int firstCardWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                // In this check the card value comes from data, the JSON parsed
                                // from the intent extra.
                                cardString = ConfigReader.getString(data,
                                        decodeString(firstCardOffset, (char) ((firstCardWidth & ~3) + (firstCardWidth | 0xfffffffc)),
                                        109 - ~getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).codePointAt(2) - 1).intern());
                                int firstSpare = 2 % 2;
                            }
                            String secondName = accountName;
                            int secondSdk = getApplicationInfo().targetSdkVersion;
                            int secondKeySdk = getApplicationInfo().targetSdkVersion;
                            // Check two: a match sets the payment string and reads the card value
                            // from accountStore rather than from data.
                            switch (secondName.equalsIgnoreCase(decodeString((secondSdk ^ 0xffffffef)
                                    + ((secondSdk & ~0x10) << 1),
                                    (char) ((secondKeySdk ^ 0x7841) + ((secondKeySdk & 0x7841) << 1)),
                                    134 - ~getApplicationInfo().targetSdkVersion - 1).intern()) ? 1 : 0) {
                                case 0:
                                    break;
                                default:
                                    {
                                        int secondOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                                + 1;
                                        char secondKey = (char) (-26 - ~getApplicationInfo().targetSdkVersion - 1);
                                        int secondNegLength = -getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length();
                                        paymentString = decodeString(secondOffset, secondKey, ((-secondNegLength | 0xbc) << 1) - (-secondNegLength ^ 0xbc)).intern();
                                        JsonObject store = accountStore;
                                        String label = getResources().getString(R.string.secure_keyboard_spacebar);
                                        int secondFlow = flowIndex;
                                        int secondFlowNext = ((secondFlow | 0x45) << 1) - (secondFlow ^ 0x45);
                                        flowState = secondFlowNext % 128;
                                        if (secondFlowNext % 2 != 0) {}
                                        int labelLength = label.substring(0, 11).length();
                                        char secondCardKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width)
                                                & ~3) + 17748);
                                        int secondCardLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length();
                                        cardString = ConfigReader.getString(store,
                                                decodeString((labelLength & ~1) + (labelLength | 0xfffffffe), secondCardKey,
                                                (secondCardLength ^ 0xc7) + ((secondCardLength & 0xc7) << 1)).intern());
                                        break;
                                    }
                            }
                            String thirdName = accountName;
                            Resources thirdResources = getResources();
                            int thirdFlow = flowState + 89;
                            flowIndex = thirdFlow % 128;
                            if (thirdFlow % 2 == 0) {}
                            int thirdOffset = 6 - ~(thirdResources.getInteger(R.integer.viewfinder_border_width) & ~3) - 1;
                            int thirdWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            int thirdLength = getPackageName().length();
                            // Check three: the two results 77 and 71 stand for match and no match.
                            // Only 77 runs the assignments.
                            switch (thirdName.equalsIgnoreCase(decodeString(thirdOffset, (char) ((thirdWidth ^ 0x524f) + ((thirdWidth & 0x524f) << 1)),
                                    ((thirdLength | 0xc8) << 1) - (thirdLength ^ 0xc8)).intern()) ? 77 : 71) {
                                case 77:
                                    {
                                        int thirdMatchFlow = flowIndex;
                                        int thirdMatchNext = (thirdMatchFlow & 0x3f) + (thirdMatchFlow | 0x3f);
                                        flowState = thirdMatchNext % 128;
                                        if (thirdMatchNext % 2 != 0) {}
                                        int thirdTypeOffset = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(1) - 91;
                                        int thirdTypeSdk = getApplicationInfo().targetSdkVersion;
                                        paymentString = decodeString(thirdTypeOffset,
                                                (char) (((thirdTypeSdk | 0x3b69) << 1)
                                                - (thirdTypeSdk ^ 0x3b69)),
                                                203 - ~getApplicationInfo().targetSdkVersion - 1).intern();
                                        int thirdCardChar = getPackageName().codePointAt(8);
                                        int thirdCardSdk = getApplicationInfo().targetSdkVersion;
                                        int thirdCardLengthSdk = getApplicationInfo().targetSdkVersion;
                                        cardString = ConfigReader.getString(data,
                                                decodeString((thirdCardChar & ~0x61) + (thirdCardChar | 0xffffff9e),
                                                (char) ((thirdCardSdk & ~0x19) + (thirdCardSdk | 0xffffffe6)),
                                                (thirdCardLengthSdk ^ 0xcf) + ((thirdCardLengthSdk & 0xcf) << 1)).intern());
                                        break;
                                    }
                                default:
                                    break;
                            }
                            String fourthName = accountName;
                            int fourthWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            int fourthSdk = getApplicationInfo().targetSdkVersion;
                            // Check four: a match maps to case 0. The card lookup key uses either
                            // (c | 0x85) + (c & 0x85), which equals c + 0x85, or c + 29738,
                            // depending on parity.
                            switch (fourthName.equalsIgnoreCase(decodeString(((fourthWidth | 1) << 1) - (fourthWidth ^ 1),
                                    (char) (((fourthSdk | 0xa2d) << 1) - (fourthSdk ^ 0xa2d)),
                                    120 - ~getPackageName().codePointAt(1) - 1).intern()) ? 0 : 1) {
                                case 0:
                                    {
                                        int fourthLength = getPackageName().length();
                                        int fourthOffset = (fourthLength ^ 0xfffffff2) + ((fourthLength & ~0xd) << 1);
                                        char fourthKey = (char) (getApplicationInfo().targetSdkVersion - 26);
                                        Resources fourthResources = getResources();
                                        int fourthFlow = flowState;
                                        int fourthFlowNext = ((fourthFlow | 0x4f) << 1) - (fourthFlow ^ 0x4f);
                                        flowIndex = fourthFlowNext % 128;
                                        String fourthType;
                                        switch (fourthFlowNext % 2 == 0 ? 0 : 1) {
                                            case 0:
                                                fourthType = decodeString(fourthOffset, fourthKey,
                                                        fourthResources.getString(R.string.secure_keyboard_spacebar)
                                                        .substring(0, 113).length() + 233);
                                                break;
                                            default:
                                                {
                                                    int fourthLabelLength = fourthResources.getString(R.string.secure_keyboard_spacebar)
                                                            .substring(0, 11).length();
                                                    fourthType = decodeString(fourthOffset, fourthKey, (fourthLabelLength ^ 0xe9) + ((fourthLabelLength & 0xe9) << 1));
                                                    break;
                                                }
                                        }
                                        paymentString = fourthType.intern();
                                        String fourthLabel = getResources().getString(R.string.secure_keyboard_spacebar);
                                        String fourthPrefix;
                                        try {
                                            fourthPrefix = fourthLabel.substring(0, 11);
                                        } catch (IndexOutOfBoundsException caught) {
                                            pendingRuntime = caught;
                                            throw pendingRuntime;
                                        }
                                        int fourthPrefixLength;
                                        try {
                                            fourthPrefixLength = fourthPrefix.length();
                                        } catch (ArrayStoreException caught) {
                                            pending = caught;
                                            break pendingBlock;
                                        }
                                        int fourthCardOffset = (fourthPrefixLength ^ 0xfffffffc) + ((fourthPrefixLength & ~3) << 1);
                                        int fourthCardSdk = getApplicationInfo().targetSdkVersion;
                                        char fourthCardKey = (char) ((fourthCardSdk ^ 0xffffffe6)
                                                + ((fourthCardSdk & ~0x19) << 1));
                                        int fourthCardChar = getPackageName().codePointAt(9);
                                        int fourthCardFlow = flowState + 23;
                                        flowIndex = fourthCardFlow % 128;
                                        switch (fourthCardFlow % 2 == 0 ? 62 : 85) {
                                            case 85:
                                                cardString = ConfigReader.getString(data,
                                                        decodeString(fourthCardOffset, fourthCardKey, (fourthCardChar | 0x85) + (fourthCardChar & 0x85))
                                                        .intern());
                                                break;
                                            default:
                                                fourthCardChar += 29738;
                                                cardString = ConfigReader.getString(data, decodeString(fourthCardOffset, fourthCardKey, fourthCardChar).intern());
                                                break;
                                        }
                                        break;
                                    }
                                default:
                                    break;
                            }
                            String fifthName = accountName;
                            int fifthWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            char fifthKey = (char) (getApplicationInfo().targetSdkVersion + 32790);
                            int fifthLength = getPackageName().length();
                            // Check five: the payment string gets two suffixes that depend on
                            // flags read from data, each appended only when its flag equals an
                            // expected string. A third suffix is always appended, so the parts
                            // always appear in the same order.
                            switch (fifthName.equalsIgnoreCase(decodeString((fifthWidth ^ 3) + ((fifthWidth & 3) << 1), fifthKey,
                                    (fifthLength ^ 0xed) + ((fifthLength & 0xed) << 1)).intern()) ? 0 : 1) {
                                case 1:
                                    break;
                                default:
                                    {
                                        int fifthPackageLength = getPackageName().length();
                                        int flagOffset = (fifthPackageLength ^ 0xfffffff1) + ((fifthPackageLength & ~0xe) << 1);
                                        char flagKey = (char) (getApplicationInfo().targetSdkVersion + 46569);
                                        String packageName = getPackageName();
                                        int flagFlow = flowIndex;
                                        int flagFlowNext = ((flagFlow | 0x4d) << 1) - (flagFlow ^ 0x4d);
                                        flowState = flagFlowNext % 128;
                                        if (flagFlowNext % 2 != 0) {}
                                        int flagChar = packageName.codePointAt(8);
                                        String firstFlag = ConfigReader.getString(data,
                                                decodeString(flagOffset, flagKey, ((flagChar | 0x9f) << 1) - (flagChar ^ 0x9f))
                                                .intern());
                                        int negSdk = -getApplicationInfo().targetSdkVersion;
                                        int expectedOffset = (-negSdk ^ 0xffffffee) + ((-negSdk & ~0x11) << 1);
                                        ApplicationInfo applicationInfo = getApplicationInfo();
                                        int expectedFlow = flowState;
                                        int expectedFlowNext = (expectedFlow ^ 0x23) + ((expectedFlow & 0x23) << 1);
                                        flowIndex = expectedFlowNext % 128;
                                        if (expectedFlowNext % 2 == 0) {}
                                        char expectedKey = (char) (applicationInfo.targetSdkVersion + 12538 - 1);
                                        Resources flagResources = getResources();
                                        int lengthFlow = flowIndex + 122 - 1;
                                        flowState = lengthFlow % 128;
                                        int expectedLength = lengthFlow % 2 != 0
                                                ? 256 >> flagResources.getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 76).length()
                                                : flagResources.getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length() + 256;
                                        int compareFlow = flowState + 104 - 1;
                                        flowIndex = compareFlow % 128;
                                        if (compareFlow % 2 == 0) {}
                                        // The first conditional suffix. It is appended only when
                                        // the first flag from data equals the expected string
                                        // exactly.
                                        if (firstFlag.equals(decodeString(expectedOffset, expectedKey, expectedLength).intern())) {
                                            int suffixWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                            int suffixSdk = getApplicationInfo().targetSdkVersion;
                                            paymentString = paymentString + decodeString((suffixWidth & ~0) + (suffixWidth | 0xffffffff),
                                                    (char) ((suffixSdk ^ 0xffffffe6)
                                                    + ((suffixSdk & ~0x19) << 1)),
                                                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                                    + 271).intern();
                                            int suffixSpare = 2 % 2;
                                        }
                                        int secondFlagWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                        int secondFlagKeyWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                        int secondFlagChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(8);
                                        String secondFlag = ConfigReader.getString(data,
                                                decodeString((secondFlagWidth & 0) + (secondFlagWidth | 0), (char) ((0xb5ff & secondFlagKeyWidth) + (secondFlagKeyWidth | 0xb5ff)),
                                                (secondFlagChar & 0xa8) + (secondFlagChar | 0xa8)).intern());
                                        int secondExpectedSdk = getApplicationInfo().targetSdkVersion;
                                        char secondExpectedKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length() - 11);
                                        int secondExpectedChar = -getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(8);
                                        // The second conditional suffix. It is checked after the
                                        // first, so when both apply it follows the first one.
                                        if (secondFlag.equals(decodeString((secondExpectedSdk ^ 0xffffffee)
                                                + ((secondExpectedSdk & ~0x11) << 1), secondExpectedKey, (-secondExpectedChar & 0xb7) + (-secondExpectedChar | 0xb7))
                                                .intern())) {
                                            int suffixLength = getPackageName().length();
                                            paymentString = paymentString + decodeString((suffixLength ^ 0xfffffff0) + ((suffixLength & ~0xf) << 1),
                                                    (char) ((getResources()
                                                    .getInteger(R.integer.viewfinder_border_width) & ~3) - 3 - 1),
                                                    getResources().getString(R.string.secure_keyboard_spacebar)
                                                    .substring(0, 11).codePointAt(7) + 191).intern();
                                        }
                                        int tailOffset = -1 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width)
                                                & ~3)) - 1;
                                        char tailKey = (char) (getPackageName().codePointAt(11) - 101);
                                        int tailWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                        // This suffix is appended whether or not the two flags
                                        // matched.
                                        paymentString = paymentString + decodeString(tailOffset, tailKey, ((tailWidth | 0x11d) << 1) - (tailWidth ^ 0x11d)).intern();
                                        int cardLength = getPackageName().length();
                                        int cardOffset = ((cardLength | 0xfffffff2) << 1) - (cardLength ^ 0xfffffff2);
                                        String cardLabel = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11);
                                        int cardFlow;
                                        try {
                                            cardFlow = flowState;
                                        } catch (Exception caught) {
                                            pending = caught;
                                            break pendingBlock;
                                        }
                                        int cardFlowNext = (cardFlow & 0x21) + (cardFlow | 0x21);
                                        int cardToggle = cardFlowNext % 128;
                                        try {
                                            flowIndex = cardToggle;
                                            int cardParity = cardFlowNext % 2;
                                        } catch (Exception caught) {
                                            pending = caught;
                                            break pendingBlock;
                                        }
                                        int negLabelChar = -cardLabel.codePointAt(6);
                                        int negCardSdk = -getApplicationInfo().targetSdkVersion;
                                        cardString = ConfigReader.getString(data,
                                                decodeString(cardOffset, (char) ((-negLabelChar ^ 0xaff9) + ((-negLabelChar & 0xaff9) << 1)),
                                                ((-negCardSdk | 0x10a) << 1) - (-negCardSdk ^ 0x10a)).intern());
                                        break;
                                    }
                            }
                            String sixthName = accountName;
                            int sixthOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0;
                            int widthValue = getResources().getInteger(R.integer.viewfinder_border_width);
                            int sixthFlow = flowIndex + 119;
                            flowState = sixthFlow % 128;
                            char sixthKey;
                            String sixthPackage;
                            if (sixthFlow % 2 != 0) {
                                sixthKey = (char) ((widthValue ^ 0x4d) / 31579);
                                sixthPackage = getPackageName();
                            } else {
                                int maskedWidth = widthValue & ~3;
                                sixthKey = (char) ((maskedWidth & 0x4edb) + (maskedWidth | 0x4edb));
                                sixthPackage = getPackageName();
                            }
                            int sixthChar = sixthPackage.codePointAt(6);
                            // Check six: a match sets the payment string and reads the card value
                            // from data under its own key.
                            switch (sixthName.equalsIgnoreCase(decodeString(sixthOffset, sixthKey,
                                    (sixthChar ^ 0xfb) + ((sixthChar & 0xfb) << 1)).intern()) ? 1 : 0) {
                                case 0:
                                    break;
                                default:
                                    {
                                        int sixthTypeWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                        char sixthTypeKey = (char) (31574
                                                - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                                - 1);
                                        int sixthTypeChar = -getPackageName().codePointAt(1);
                                        paymentString = decodeString((sixthTypeWidth & 2) + (sixthTypeWidth | 2), sixthTypeKey, (-sixthTypeChar & 0xb6) + (-sixthTypeChar | 0xb6)).intern();
                                        int sixthCardOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                                + 1;
                                        int sixthCardLength = getPackageName().length();
                                        cardString = ConfigReader.getString(data,
                                                decodeString(sixthCardOffset, (char) ((0xb045 ^ sixthCardLength) + ((sixthCardLength & 0xb045) << 1)),
                                                getPackageName().length() + 273).intern());
                                        break;
                                    }
                            }
                            String seventhName = accountName;
                            int seventhChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(8);
                            int seventhSdk = getApplicationInfo().targetSdkVersion;
                            int seventhLength = getPackageName().length();
                            // Check seven: up to three suffixes are appended, each when a flag
                            // read from data equals an expected string. No suffix is appended
                            // unconditionally, so the payment string can stay without a suffix.
                            switch (seventhName.equalsIgnoreCase(decodeString(((seventhChar | 0xffffffa8) << 1)
                                    - (seventhChar ^ 0xffffffa8),
                                    (char) (((seventhSdk | 0xffffffe6) << 1) - (seventhSdk ^ 0xffffffe6)),
                                    ((seventhLength | 0x120) << 1) - (seventhLength ^ 0x120)).intern()) ? 0 : 1) {
                                case 1:
                                    break;
                                default:
                                    {
                                        int seventhFlow = flowIndex;
                                        int seventhFlowNext = (seventhFlow & 0x43) + (seventhFlow | 0x43);
                                        flowState = seventhFlowNext % 128;
                                        int seventhTypeOffset;
                                        if (seventhFlowNext % 2 != 0) {
                                            int labelChar = getResources()
                                                    .getString(R.string.secure_keyboard_spacebar).substring(0, 62)
                                                    .codePointAt(4);
                                            seventhTypeOffset = ((labelChar | 0xffffff8d) << 1) - (labelChar ^ 0xffffff8d);
                                        } else {
                                            int labelChar = getResources()
                                                    .getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                                    .codePointAt(4);
                                            seventhTypeOffset = (labelChar ^ 0xffffffa7) + ((labelChar & ~0x58) << 1);
                                        }
                                        int seventhKeyChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(3);
                                        int seventhTypeFlow = flowState;
                                        int seventhTypeNext = (seventhTypeFlow ^ 0x41) + ((seventhTypeFlow & 0x41) << 1);
                                        flowIndex = seventhTypeNext % 128;
                                        if (seventhTypeNext % 2 == 0) {}
                                        paymentString = decodeString(seventhTypeOffset, (char) (((seventhKeyChar | 0x5915) << 1) - (seventhKeyChar ^ 0x5915)),
                                                getApplicationInfo().targetSdkVersion + 289 - 1).intern();
                                        int negPackageLength = -getPackageName().length();
                                        int firstCheckSdk = getApplicationInfo().targetSdkVersion;
                                        int firstCheckLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length();
                                        String firstCheck = ConfigReader.getString(data,
                                                decodeString(((-negPackageLength | 0xfffffff5) << 1) - (-negPackageLength ^ 0xfffffff5),
                                                (char) ((firstCheckSdk ^ 0xffffffe6)
                                                + ((firstCheckSdk & ~0x19) << 1)),
                                                (firstCheckLength & 0x135) + (firstCheckLength | 0x135)).intern());
                                        int firstExpectedOffset = getPackageName().length() - 11;
                                        char firstExpectedKey = (char) (-95 - ~-(-getResources()
                                                .getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                                .codePointAt(2)) - 1);
                                        String firstExpectedLabel = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11);
                                        int firstExpectedFlow = flowIndex + 62 - 1;
                                        flowState = firstExpectedFlow % 128;
                                        // The parity changes only how the expected string's length
                                        // argument is computed. The equality test against
                                        // firstCheck is the same in both branches.
                                        if (firstExpectedFlow % 2 != 0 ? firstCheck.equals(decodeString(firstExpectedOffset, firstExpectedKey, firstExpectedLabel.codePointAt(10) % 22345).intern())
                                                : firstCheck.equals(decodeString(firstExpectedOffset, firstExpectedKey, firstExpectedLabel.codePointAt(10) + 234 - 1).intern())) {
                                            StringBuilder builder = new StringBuilder().append(paymentString);
                                            int suffixWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                            paymentString = builder.append(decodeString(((suffixWidth | 0xffffffff) << 1) - ~suffixWidth,
                                                    (char) (-4 - ~(getResources()
                                                    .getInteger(R.integer.viewfinder_border_width) & ~3) - 1),
                                                    getResources().getString(R.string.secure_keyboard_spacebar)
                                                    .substring(0, 11).length() + 325).intern()).toString();
                                        }
                                        int secondCheckOffset = getApplicationInfo().targetSdkVersion - 17 - 1;
                                        int negSecondCheckChar = -getPackageName().codePointAt(16);
                                        int secondCheckLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length();
                                        String secondCheck = ConfigReader.getString(data,
                                                decodeString(secondCheckOffset, (char) ((-negSecondCheckChar & ~0x60) + (-negSecondCheckChar | 0xffffff9f)),
                                                (secondCheckLength & 0x135) + (secondCheckLength | 0x135)).intern());
                                        int secondExpectedChar = getPackageName().codePointAt(1);
                                        char secondExpectedKey = (char) (getApplicationInfo().targetSdkVersion - 26);
                                        int secondExpectedLength = getPackageName().length();
                                        if (secondCheck.equals(decodeString(((secondExpectedChar | 0xffffff91) << 1)
                                                - (secondExpectedChar ^ 0xffffff91), secondExpectedKey,
                                                (secondExpectedLength ^ 0x140) + ((secondExpectedLength & 0x140) << 1)).intern())) {
                                            int suffixOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                                    + 1 - 1;
                                            char suffixKey = (char) (getPackageName().codePointAt(10) - 46);
                                            int suffixChar = getResources()
                                                    .getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                                    .codePointAt(0);
                                            paymentString = paymentString + decodeString(suffixOffset, suffixKey, ((suffixChar | 0xfc) << 1) - (suffixChar ^ 0xfc))
                                                    .intern();
                                        }
                                        int thirdCheckChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(7);
                                        int thirdCheckOffset = (thirdCheckChar & ~0x56) + (thirdCheckChar | 0xffffffa9);
                                        int negThirdCheckChar = -getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(8);
                                        char thirdCheckKey = (char) ((-negThirdCheckChar & ~0x5e) + (-negThirdCheckChar | 0xffffffa1));
                                        int negThirdCheckPackageChar = -getPackageName().codePointAt(14);
                                        int thirdCheckLength = ((-negThirdCheckPackageChar | 0xc7) << 1) - (-negThirdCheckPackageChar ^ 0xc7);
                                        int thirdCheckFlow = flowState;
                                        int thirdCheckNext = (thirdCheckFlow ^ 0x2b) + ((thirdCheckFlow & 0x2b) << 1);
                                        flowIndex = thirdCheckNext % 128;
                                        String thirdCheck;
                                        Resources thirdCheckResources;
                                        switch (thirdCheckNext % 2 == 0 ? 1 : 0) {
                                            case 1:
                                                thirdCheck = ConfigReader.getString(data, decodeString(thirdCheckOffset, thirdCheckKey, thirdCheckLength).intern());
                                                thirdCheckResources = getResources();
                                                try {
                                                    int trap = 47 / 0;
                                                    break;
                                                } catch (Throwable caught) {
                                                    throw caught;
                                                }
                                            default:
                                                thirdCheck = ConfigReader.getString(data, decodeString(thirdCheckOffset, thirdCheckKey, thirdCheckLength).intern());
                                                thirdCheckResources = getResources();
                                                break;
                                        }
                                        int thirdExpectedOffset = thirdCheckResources.getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length() - 2 - 1;
                                        int thirdExpectedSdk = getApplicationInfo().targetSdkVersion;
                                        // The third flag decides the last suffix, which comes
                                        // after any from the first two flags.
                                        if (thirdCheck.equals(decodeString(thirdExpectedOffset,
                                                (char) ((thirdExpectedSdk ^ 0xffffffe6)
                                                + ((thirdExpectedSdk & ~0x19) << 1)),
                                                getApplicationInfo().targetSdkVersion + 325).intern())) {
                                            paymentString = paymentString + decodeString(getPackageName().length() - 14,
                                                    (char) ((getResources()
                                                    .getInteger(R.integer.viewfinder_border_width) & ~3) + 42167),
                                                    getPackageName().length() + 340).intern();
                                            int suffixSpare = 2 % 2;
                                        }
                                        int seventhCardOffset = getApplicationInfo().targetSdkVersion - 20;
                                        int seventhCardLength = getPackageName().length();
                                        int seventhCardWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                        cardString = ConfigReader.getString(data,
                                                decodeString(seventhCardOffset, (char) ((seventhCardLength & ~0x12) + (seventhCardLength | 0xffffffed)),
                                                ((seventhCardWidth | 0xc8) << 1) - (seventhCardWidth ^ 0xc8)).intern());
                                        break;
                                    }
                            }
                            String eighthName = accountName;
                            int eighthOffset = getPackageName().codePointAt(13) - 105;
                            char eighthKey = (char) (getApplicationInfo().targetSdkVersion - 26);
                            int negEighthWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                            // Check eight: a match sets the payment string and reads the card
                            // value from data.
                            if (eighthName.equalsIgnoreCase(decodeString(eighthOffset, eighthKey, ((-negEighthWidth | 0x168) << 1) - (-negEighthWidth ^ 0x168)).intern())) {
                                int eighthTypeWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                int eighthTypeOffset = (eighthTypeWidth & ~0) + (eighthTypeWidth | 0xffffffff);
                                int eighthTypeSdk = getApplicationInfo().targetSdkVersion;
                                char eighthTypeKey = (char) ((eighthTypeSdk & ~0x19) + (eighthTypeSdk | 0xffffffe6));
                                String eighthLabel = getResources().getString(R.string.secure_keyboard_spacebar);
                                int eighthFlow = flowIndex + 126 - 1;
                                flowState = eighthFlow % 128;
                                if (eighthFlow % 2 != 0) {
                                    paymentString = decodeString(eighthTypeOffset, eighthTypeKey, 363 >> eighthLabel.substring(1, 66).length()).intern();
                                } else {
                                    paymentString = decodeString(eighthTypeOffset, eighthTypeKey, eighthLabel.substring(0, 11).length() + 363).intern();
                                }
                                int eighthCardOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                        .codePointAt(4) - 83;
                                char eighthCardKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).length() - 10 - 1);
                                Resources eighthResources = getResources();
                                String eighthPrefix;
                                try {
                                    eighthPrefix = eighthResources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                                } catch (Exception caught) {
                                    pending = caught;
                                    break pendingBlock;
                                }
                                int eighthPrefixChar;
                                try {
                                    try {
                                        eighthPrefixChar = eighthPrefix.codePointAt(1);
                                    } catch (Exception caught) {
                                        pending = caught;
                                        break pendingBlock;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    pending = caught;
                                    break pendingBlock;
                                }
                                cardString = ConfigReader.getString(data, decodeString(eighthCardOffset, eighthCardKey, eighthPrefixChar + 282).intern());
                                int eighthSpare = 2 % 2;
                            }
                            String ninthName = accountName;
                            int ninthWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            // Check nine: the two results 22 and 52 stand for match and no match.
                            // Only 22 runs the assignments.
                            switch (ninthName.equalsIgnoreCase(decodeString((ninthWidth & 3) + (ninthWidth | 3),
                                    (char) (getPackageName().length() + 26243),
                                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 385).intern())
                                    ? 22 : 52) {
                                case 52:
                                    break;
                                default:
                                    {
                                        paymentString = decodeString(getApplicationInfo().targetSdkVersion - 19 - 1,
                                                (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length() - 11),
                                                getApplicationInfo().targetSdkVersion + 370).intern();
                                        int ninthCardOffset = -87 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(3)) - 1;
                                        int ninthCardLength = getPackageName().length();
                                        int ninthCardWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                        cardString = ConfigReader.getString(data,
                                                decodeString(ninthCardOffset, (char) ((ninthCardLength ^ 0x3df6) + ((ninthCardLength & 0x3df6) << 1)),
                                                (ninthCardWidth & 0x18e) + (ninthCardWidth | 0x18e)).intern());
                                        break;
                                    }
                            }
                            int paymentPropOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length() - 6;
                            char paymentPropKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length() + 51826);
                            int paymentPropChar = getPackageName().codePointAt(4);
                            // After all nine checks, the memo gets the final paymentString and
                            // cardString, followed by one value read from accountStore.
                            memo.addProperty(decodeString(paymentPropOffset, paymentPropKey, ((paymentPropChar | 0x12b) << 1) - (paymentPropChar ^ 0x12b)).intern(), paymentString);
                            int cardPropOffset = -18 - ~getApplicationInfo().targetSdkVersion - 1;
                            int negCardPropLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length();
                            int cardPropSdk = getApplicationInfo().targetSdkVersion;
                            memo.addProperty(decodeString(cardPropOffset, (char) (((-negCardPropLength | 0xfffffff5) << 1) - (-negCardPropLength ^ 0xfffffff5)),
                                    (cardPropSdk ^ 0x185) + ((cardPropSdk & 0x185) << 1)).intern(), cardString);
                            int storePropOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .codePointAt(1) - 80 - 1;
                            int negStorePropWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                            String storeProperty = decodeString(storePropOffset, (char) ((-negStorePropWidth ^ 0x71bd) + ((-negStorePropWidth & 0x71bd) << 1)),
                                    getApplicationInfo().targetSdkVersion + 397).intern();
                            JsonObject storeData = accountStore;
                            int negStoreValueWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                            char storeValueKey = (char) (getApplicationInfo().targetSdkVersion + 29096 - 1);
                            int storeValueChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(1);
                            memo.addProperty(storeProperty,
                                    ConfigReader.getString(storeData,
                                    decodeString(((-negStoreValueWidth | 0xa) << 1) - (-negStoreValueWidth ^ 0xa), storeValueKey,
                                    (storeValueChar ^ 0x148) + ((storeValueChar & 0x148) << 1)).intern()));
                            Intent currentIntent = getIntent();
                            int listExtraChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(0);
                            char listExtraKey = (char) (getApplicationInfo().targetSdkVersion - 26);
                            int listExtraPackageChar = getPackageName().codePointAt(6);
                            // This extra supplies the fallback amount list. It is read even when
                            // the amount is later found in accountStore.
                            String listExtra = currentIntent.getStringExtra(decodeString((listExtraChar ^ 0xffffffaa)
                                    + ((listExtraChar & ~0x55) << 1), listExtraKey,
                                    ((listExtraPackageChar | 0x187) << 1) - (listExtraPackageChar ^ 0x187)).intern());
                            JsonElement listElement;
                            // An empty extra becomes JsonNull. getAsJsonArray on JsonNull throws
                            // IllegalStateException, so a missing list is a problem only when no
                            // amount is found in accountStore.
                            if (TextUtils.isEmpty(listExtra)) {
                                listElement = new JsonNull();
                            } else {
                                listElement = new JsonParser().parse(listExtra);
                                int listSpare = 2 % 2;
                            }
                            // Gson's toString writes the memo as JSON text, so record.memo holds
                            // every property added above.
                            record.memo = memo.toString();
                            JsonObject amountSource = accountStore;
                            int amountChar = getPackageName().codePointAt(16);
                            int amountKeyWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            int amountLengthWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            String amount = ConfigReader.getString(amountSource,
                                    decodeString((amountChar & ~0x5a) + (amountChar | 0xffffffa5),
                                    (char) ((amountKeyWidth ^ 0x6d7e) + ((amountKeyWidth & 0x6d7e) << 1)),
                                    (amountLengthWidth ^ 0x1ba) + ((amountLengthWidth & 0x1ba) << 1)).intern());
                            int negAmountChar = -getPackageName().codePointAt(9);
                            // For one exact accountName a second key is read, and that value
                            // replaces the amount read just before.
                            switch (decodeString((-negAmountChar ^ 0xffffff95) + ((-negAmountChar & ~0x6a) << 1),
                                    (char) (getApplicationInfo().targetSdkVersion + 30785),
                                    getApplicationInfo().targetSdkVersion + 134).intern().equals(accountName) ? 0 : 1) {
                                case 0:
                                    {
                                        amount = ConfigReader.getString(accountStore,
                                                decodeString(getPackageName().length() - 15,
                                                (char) (18998 - ~-(-getPackageName().codePointAt(15)) - 1),
                                                426 - ~getApplicationInfo().targetSdkVersion - 1).intern());
                                        int amountFlow = flowState;
                                        int amountFlowNext = (amountFlow ^ 0x5f) + ((amountFlow & 0x5f) << 1);
                                        flowIndex = amountFlowNext % 128;
                                        if (amountFlowNext % 2 == 0) {}
                                        int amountSpare = 2 % 2;
                                        break;
                                    }
                                default:
                                    break;
                            }
                            // With no amount in accountStore, the first object of the list extra
                            // supplies it. Only element 0 is consulted.
                            if (TextUtils.isEmpty(amount)) {
                                int emptyFlow = flowIndex + 109;
                                flowState = emptyFlow % 128;
                                if (emptyFlow % 2 != 0) {}
                                JsonObject firstEntry = listElement.getAsJsonArray().get(0).getAsJsonObject();
                                int negEntryWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                                amount = ConfigReader.getString(firstEntry,
                                        decodeString((-negEntryWidth ^ 2) + ((-negEntryWidth & 2) << 1),
                                        (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).codePointAt(8) + 27939), getPackageName().length() + 428 - 1)
                                        .intern());
                            }
                            // If no amount was found anywhere, TranxAmount becomes 999999.0F.
                            // Otherwise the text must be a decimal integer: Integer.parseInt
                            // throws NumberFormatException for a value such as 12.5, and that
                            // exception leaves through the outer catch.
                            switch (TextUtils.isEmpty(amount) ? 1 : 0) {
                                case 1:
                                    {
                                        int defaultFlow = flowState + 54 - 1;
                                        flowIndex = defaultFlow % 128;
                                        if (defaultFlow % 2 == 0) {}
                                        record.TranxAmount = 999999.0F;
                                        int defaultSpare = 2 % 2;
                                        break;
                                    }
                                default:
                                    // The parsed int widens to float, so the text 150 becomes
                                    // 150.0F.
                                    record.TranxAmount = Integer.parseInt(amount);
                                    break;
                            }
                            String descriptionName = accountName;
                            int descriptionOffset = -20 - ~getApplicationInfo().targetSdkVersion - 1;
                            char descriptionKey = (char) (getPackageName().length() - 19);
                            int descriptionLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length();
                            // The description is accountName, then a separator string from
                            // decodeString, then selectedItem. String concatenation writes a null
                            // selectedItem as the four letters null.
                            record.TranxDescription = descriptionName
                                    + decodeString(descriptionOffset, descriptionKey, ((descriptionLength | 0x1bd) << 1) - (descriptionLength ^ 0x1bd)).intern() + selectedItem;
                            int statusLength = getPackageName().length();
                            int negStatusChar = -getPackageName().codePointAt(6);
                            int statusLabelLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length();
                            record.PayStatus = decodeString(((statusLength | 0xffffffef) << 1) - (statusLength ^ 0xffffffef),
                                    (char) ((-negStatusChar ^ 0xefa5) + ((-negStatusChar & 0xefa5) << 1)),
                                    (statusLabelLength ^ 0x1c3) + ((statusLabelLength & 0x1c3) << 1)).intern();
                            // TranxId is the accountExtra read in onCreate. It is null when that
                            // extra was absent.
                            record.TranxId = accountExtra;
                            // The whole record, memo included, is serialized to one JSON string
                            // that becomes the extra of the started activity.
                            String recordJson = new JsonConverter().toJson(record);
                            int extraNameChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(6);
                            int extraNameOffset = (extraNameChar ^ 0xffffffac) + ((extraNameChar & ~0x53) << 1);
                            int extraNameKeyChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(4);
                            char extraNameKey = (char) ((extraNameKeyChar & ~0x5e) + (extraNameKeyChar | 0xffffffa1));
                            String extraLabel = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                            int extraFlow = flowState;
                            int extraFlowNext = ((extraFlow | 0x4b) << 1) - (extraFlow ^ 0x4b);
                            flowIndex = extraFlowNext % 128;
                            // Both parity paths attach the same JSON under a decoded extra name
                            // and start the same target activity. Only the argument used to decodeString
                            // the name is computed differently.
                            if (extraFlowNext % 2 == 0) {
                                intent.putExtra(decodeString(extraNameOffset, extraNameKey, extraLabel.length() % 17547).intern(), recordJson);
                                startActivity(intent);
                            } else {
                                int extraLabelLength = extraLabel.length();
                                intent.putExtra(decodeString(extraNameOffset, extraNameKey, (extraLabelLength ^ 0x1c5) + ((extraLabelLength & 0x1c5) << 1)).intern(),
                                        recordJson);
                                startActivity(intent);
                            }
                            return;
                        }
                }
                throw pendingRuntime;
            }
            throw pending;
        } catch (Throwable undeclared) {
            // Any Throwable raised in the method, checked or not, is passed to sneakyRethrow, and
            // the value it returns is thrown.
            throw sneakyRethrow(undeclared);
        }
    }

    /**
     * Shows the given text through dialogHelper, the same call showProgressDialog and
     * submitPayment use for the wait text.
     */
    private void dispatchInput(final String message) {
        dialogHelper.showOnUiThread(message);
    }

    /**
     * Wraps this activity and the text in a MessageRunnable. runOnUiThread runs it at once on the
     * UI thread and posts it otherwise.
     */
    private void showMessage(String message) {
        runOnUiThread(new MessageRunnable(SpayBankAccountAddActivity.this, message));
    }

    /**
     * Closes whatever dialog dialogHelper currently shows.
     */
    private void submitPayment2() {
        dialogHelper.dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes before the loading check. Events can arrive from here until
        // unregisterFromBus runs in onStop.
        registerWithBus();
        // Usually false. It is true only when loadPaymentInfo ran and the activity has been
        // started again since then, and in that case the paying message is shown again.
        if (!loading) {
            return;
        }

        loading = false;
        Resources rs = getResources();
        showMessage(rs.getString(R.string.sp_paying_please_wait));
    }

    /**
     * Unregistering before super.onStop pairs with the registration in onStart, so no events reach
     * this activity while it is stopped.
     */
    @Override
    public void onStop() {
        unregisterFromBus();
        super.onStop();
    }

    /**
     * Registers this instance with the shared Dispatcher2, which delivers events to the onEvent
     * method marked with Subscribe.
     */
    private void registerWithBus() {
        Dispatcher2.getInstance().register(this);
    }

    private void unregisterFromBus() {
        Dispatcher2.getInstance().unregister(this);
    }

    /**
     * Wraps this activity in an ActivityStepRunnable and runs it on the UI thread. onDestroy and
     * onEvent both call it.
     */
    final void refreshUi() {
        runOnUiThread(new ActivityStepRunnable(this));
    }

    /**
     * Runs for each TaggedItem event while the activity is registered between onStart and onStop.
     * Only one label, compared exactly, leads to navigation.
     */
    @Subscribe
    public void onEvent(TaggedItem title) {
        // refreshUi runs first, even for events whose label does not match and that are otherwise
        // ignored.
        refreshUi();

        Resources rs = getResources();
        String label = title.getLabel();

        // Strings and class names below are kept encoded and decoded at runtime
        int labelSeed = rs.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) - 86;
        // The decodeString inputs come from the spacebar string, the viewfinder border width and the
        // package name, so editing any of these resources or the package name changes the label
        // this handler accepts.
        char labelKey = (char) ((rs.getInteger(R.integer.viewfinder_border_width) & ~3) + 0x20f8);
        int labelLength = 364 + getPackageName().codePointAt(4);
        if (!label.equals(decodeString(labelSeed, labelKey, labelLength).intern())) {
            return;
        }

        // editable decides the destination. true returns to MainActivity with a boolean extra set
        // to true, and FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
        // MainActivity in the task.
        if (editable) {
            Intent intent = MainActivity.createIntent(SpayBankAccountAddActivity.this);
            int borderWidth = rs.getInteger(R.integer.viewfinder_border_width) & ~3;
            intent.putExtra(decodeString(borderWidth + 6, (char) (borderWidth + 0xdba0),
                    rs.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) + 389)
                    .intern(), true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            try {
                int targetSdk = getApplicationInfo().targetSdkVersion;
                int spacebarLength = rs.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                // The default destination class comes from Class.forName. If accountStore holds a
                // non-empty value under the checked key, a second class replaces it.
                Intent intent = new Intent(this, Class.forName(decodeString(targetSdk + 32,
                        (char) (spacebarLength + 53546), spacebarLength + 483).intern()));
                JsonObject data = accountStore;
                String spacebar = rs.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                int keySeed = spacebar.codePointAt(3) - 87;
                char keyChar = (char) (spacebar.codePointAt(7) - 95);
                int keyLength = (rs.getInteger(R.integer.viewfinder_border_width) & ~3) + 548;
                String storedValue = ConfigReader.getString(data, decodeString(keySeed, keyChar, keyLength).intern());

                // Only a non-empty stored value switches the destination. An empty or absent value
                // keeps the first class.
                if (!TextUtils.isEmpty(storedValue)) {
                    int borderWidth = rs.getInteger(R.integer.viewfinder_border_width) & ~3;
                    intent = new Intent(this, Class.forName(decodeString(borderWidth + 57,
                            (char) (borderWidth + 13972), targetSdk + 534).intern()));
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                // ClassNotFoundException from either lookup goes to sneakyThrow, and the value it
                // returns is thrown.
                throw sneakyThrow(e);
            }
        }
    }
}
