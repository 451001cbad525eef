/*
 * Runs the screen for registering a point card. onCreate reads a card type and subtype from the
 * intent extras and fills the title and agreement text with a company and card name for types 1 to
 * 3; it then either sets up the input fields at once or first shows a permission dialog. Ticking
 * the agreement box enables the action button, whose clicks are limited to one per second.
 * validateAndSubmitForm checks only the email field, or every field for subtype 2, saves the
 * entered data through RegisterInfoStore and hands off to startRegisterTask. The activity
 * registers with Dispatcher2 in onResume and unregisters in onPause, and its @Subscribe handlers
 * react to result events by refreshing the UI, opening the next screen, showing messages or
 * re-running validation. Almost every method advances two static counters, flowState and
 * flowStateNext, and the parity of each new value picks a branch, so the path taken depends on the
 * order of earlier calls.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.blankj.utilcode.util.PermissionUtils;
import app.core.DialogManager;
import app.core.ToolbarUtils;
import app.core.PointCardSimpleCheckChangeListener;
import app.core.BaseActivity2;
import app.core.CheckBoxView;
import app.core.AppToolbar;
import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.register.view.EditTextInputLayout;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.CompoundButton;
import butterknife.OnClick;
import app.core.PointCardSimpleClickListener;
import android.content.res.Resources;
import android.text.InputType;
import android.text.TextUtils;
import app.core.AppUtils2;
import app.core.PointCardSimpleFocusListener;
import app.core.PointCardSimpleInputListener;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;
import android.os.Handler;
import app.core.PointCardSimpleRefreshRunnable;
import core.FormValidator;
import core.PointCardHelper;
import core.RegisterInfoStore;
import android.content.pm.ApplicationInfo;
import app.core.Dispatcher2;
import app.core.ErrorReporter;
import app.core.IntState;
import app.core.ItemRecord2;
import app.core.ObfuscatedStrings;
import app.core.PermissionHelper;
import app.core.PointCardSimpleCompletionCallback;
import app.core.PointCardSimpleSecondCallback;
import org.greenrobot.eventbus.Subscribe;
import app.core.TaggedItem;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import app.core.IndexedRecord;
import app.core.PointCardSimpleRequestRunnable;
import app.core.StateHolder;
import org.greenrobot.eventbus.ThreadMode;
import app.core.ActionType;
import app.core.ErrorCode;
import app.core.PointCardSimpleRunnable;
import app.core.PointCardSimpleUpdateRunnable;
import app.core.TagBuilder;
import app.core.TextRecord;
import app.core.ViewState;
import com.blankj.utilcode.util.ToastUtils;

public class PointCardSimpleRegisterActivity extends BaseActivity2 {

    // Counters advanced on every call; their parity selects between branches.
    // Counters that drive the branch selection below
    // Counters stepped on every call; their parity chooses between equivalent branches.
    /**
     * Starts at 0 and is rewritten by every handler, so its value depends on the order in which
     * events arrived.
     */
    // Control-flow state counters
    /**
     * These are static, so their values carry over between instances of this activity and across
     * calls, and every branch below reads them.
     */
    // Counters stepped on every call; some parities lead into deliberate faults.
    // Shared state of the class's branch counters.
    private static int flowState = 0;

    /**
     * Starts at 1, while flowState starts at 0. Every write to either counter adds a positive
     * constant to the other or to itself and then reduces modulo 128, so once written both stay in
     * 0..127. Because the counters are static, a second instance of this screen continues from
     * wherever the first one left them.
     */
    private static int flowStateNext = 1;

    // Seed and table used when decoding the class's strings.
    private static long stringSeed = -5324110031337333031L;

    /**
     * Only decodeString reads stringTable and stringSeed, and nothing in the class writes to
     * either. So any call with the same length, key and offset returns the same characters, and
     * the .intern() calls on the results then hand back one shared String object.
     */
    private static char[] stringTable = {};

    @BindView(R.id.toolbar)
    AppToolbar toolbar;

    @BindView(R.id.title)
    TextView titleTextView;

    /**
     * Hidden when cardSubType is 1. It is read and checked only in the cardSubType 2 branch of
     * validateAndSubmitForm, and setupInputFields pre-fills it with the phone number held by
     * PnObjectManager.
     */
    @BindView(R.id.phone)
    EditTextInputLayout phoneEditTextView;

    @BindView(R.id.name)
    EditTextInputLayout nameEditTextView;

    /**
     * When focus leaves this field, onIdFocusChanged stores its trimmed text in pendingValue and,
     * if the tax-code check passes, replaces the visible text with composeKey's result. When focus
     * returns, the raw value is restored.
     */
    @BindView(R.id.id)
    EditTextInputLayout idEditTextView;

    @BindView(R.id.birthday_year)
    EditTextInputLayout birthdayYearEditTextView;

    @BindView(R.id.birthday_month)
    EditTextInputLayout birthdayMonthEditTextView;

    @BindView(R.id.birthday_day)
    EditTextInputLayout birthdayDayEditTextView;

    @BindView(R.id.address)
    EditTextInputLayout addressEditTextView;

    /**
     * The one field that both validation branches check. When the permission check succeeds,
     * setupInputFields fills it from AppUtils2.getAccountName and falls back to a decoded text if
     * that name is empty; when the check fails, it gets a different decoded text.
     */
    @BindView(R.id.email)
    EditTextInputLayout emailEditTextView;

    /**
     * The agreement box. Its listener enables actionButton only while the box is ticked, and a
     * failed validation clears it, which disables the button again.
     */
    @BindView(R.id.check_box)
    CheckBoxView checkBox;

    @BindView(R.id.agreement)
    TextView agreementTextView;

    /**
     * Disabled in onCreate before anything else is set up. Only onAgreeCheckedChanged enables it,
     * so a click is possible only after the agreement box has been ticked.
     */
    @BindView(R.id.action_button)
    Button actionButton;

    /**
     * Supplies the back-arrow drawable that setupToolbar puts on the toolbar.
     */
    private ToolbarUtils cardHelper;

    /**
     * Shared by several flows: the permission dialog with id 123 in onCreate, the progress dialog
     * shown in startRegisterTask, and the dismissDialog calls made before the error toasts.
     */
    private DialogManager dialogHelper;

    /**
     * Read from the extras in onCreate and stays 0 when there are none. Values 1, 2 and 3 pick the
     * company and card strings. The same value is passed to handleResult, selects the branch in
     * the code 111 case of onEvent(IntState), and is appended to the preference key in
     * onEvent(StateHolder).
     */
    private int cardType;

    /**
     * A value of 1 hides every field except email, and a value of 2 switches validateAndSubmitForm
     * to the full check of all fields. Any other value, including the 0 left when there are no
     * extras, keeps every field visible but checks only email.
     */
    private int cardSubType;

    /**
     * The elapsedRealtime value of the last click that onViewClicked accepted. It starts at 0, and
     * because elapsedRealtime counts from boot, the first click passes once the device has been up
     * for more than a second.
     */
    private long startTime;

    /**
     * The raw ID text captured when focus leaves the ID field. It is null until the first focus
     * loss; TextUtils.isEmpty treats null as empty, so nothing is restored before then.
     */
    private String pendingValue;

    /**
     * Creates both helpers as soon as the object is built, so setupToolbar and the dialog calls in
     * onCreate can use them without a null check.
     */
    public PointCardSimpleRegisterActivity() {
        cardHelper = new ToolbarUtils();
        dialogHelper = new DialogManager();
        startTime = 0L;
    }

    /**
     * Builds the launch intent. The card type and subtype go into a Bundle under two keys decoded
     * from stringTable, each 8 characters long: one from offsets 0..7 and one from 8..15. The key
     * '\0' leaves the XOR with the key unchanged, so only the per-position mask applies.
     */
    public static Intent createIntent(final Context context, final int cardType, final int cardSubType) {
        Intent intent = new Intent(context, PointCardSimpleRegisterActivity.class);
        Bundle b = new Bundle();
        // The decoded key is interned, so each call puts the same String object in the Bundle.
        // Bundle.getInt returns 0 for a key that holds no value, which is what onCreate sees if
        // its computed key finds nothing.
        b.putInt(decodeString(8, '\0', 0).intern(), cardType);
        b.putInt(decodeString(8, '\0', 8).intern(), cardSubType);
        intent.putExtras(b);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, and setContentView must run before
        // ButterKnife.bind, because bind looks up views in the layout that was just set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_point_card_simple_register);
        ButterKnife.bind(this);
        // The toolbar is set up before the extras are read, so the back navigation works even when
        // the intent carries no extras.
        setupToolbar();

        // The button is disabled before any field or permission setup, so no early path through
        // onCreate can leave it clickable without the agreement box being ticked.
        actionButton.setEnabled(false);
        if (getIntent().getExtras() != null) {
            // The extra keys are decoded at runtime.
            Bundle extras = getIntent().getExtras();
            // The subtype key's length is targetSdkVersion - 18. The border-width integer has its
            // low two bits cleared by & ~3; for example, 14 becomes 12.
            int subTypeKeyLength = getApplicationInfo().targetSdkVersion - 17 - 1;
            int subTypeBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // ((b & ~3) << 1) + (b ^ 0xfffffffc) uses the XOR-plus-shifted-AND form of a sum with
            // 0xfffffffc, which is -4, so the key char is b - 4. With b = 12 this gives 24 + (-16)
            // = 8.
            char subTypeKeyChar = (char) (((subTypeBorder & ~3) << 1) + (subTypeBorder ^ 0xfffffffc));
            // The offset is the code point at index 16 of the package name minus 89. codePointAt
            // throws StringIndexOutOfBoundsException if the package name has 16 or fewer
            // characters, so onCreate depends on that length.
            cardSubType = extras.getInt(decodeString(subTypeKeyLength, subTypeKeyChar, getPackageName().codePointAt(16) - 89).intern());

            Bundle typeExtras = getIntent().getExtras();
            int packageLength = getPackageName().length();
            // ((p | 0xfffffff5) << 1) - (p ^ 0xfffffff5) is p + 0xfffffff5, that is p - 11. For a
            // package name of 24 characters the key length is 13.
            int typeKeyLength = ((packageLength | 0xfffffff5) << 1) - (packageLength ^ 0xfffffff5);
            int typeTargetSdk = getApplicationInfo().targetSdkVersion;
            // (t & ~0x19) + (t | 0xffffffe6) adds t and ~0x19, which is t - 26. With a
            // targetSdkVersion of 30 the key char is 4.
            char typeKeyChar = (char) ((typeTargetSdk & ~0x19) + (typeTargetSdk | 0xffffffe6));
            int typeBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // ((b | 0xfffffffc) << 1) - (b ^ 0xfffffffc) equals b - 4, the same value the subtype
            // step used as its key char, here used as the start offset of the type key.
            cardType = typeExtras.getInt(decodeString(typeKeyLength, typeKeyChar, ((typeBorder | 0xfffffffc) << 1) - (typeBorder ^ 0xfffffffc)).intern());

            String companyName = "";
            String cardName = "";
            // Only 1, 2 and 3 have names. For any other value both strings stay empty, and the
            // title and agreement text are formatted with empty arguments instead of failing.
            switch (cardType) {
                case 1:
                    companyName = getString(R.string.icash_company);
                    cardName = getString(R.string.icash);
                    break;

                case 2:
                    companyName = getString(R.string.ipass_company);
                    cardName = getString(R.string.ipass);
                    break;

                case 3:
                    companyName = getString(R.string.easycard_company);
                    cardName = getString(R.string.easycard);
                    break;
            }

            // Both texts are set only inside the extras check, so without extras the layout's own
            // text stays in place.
            titleTextView.setText(getString(R.string.card_agreement_title, cardName));
            agreementTextView.setText(getString(R.string.card_simple_register_agreement_desc, companyName, cardName));
        }

        int permissionTargetSdk = getApplicationInfo().targetSdkVersion;
        // ((t | 5) << 1) - (t ^ 5) equals t + 5, so the permission name's length follows
        // targetSdkVersion; the key char is t + 63112 and the start offset below is b + 12.
        int permissionLength = ((permissionTargetSdk | 5) << 1) - (permissionTargetSdk ^ 5);
        char permissionChar = (char) (getApplicationInfo().targetSdkVersion - -63113 - 1);
        int permissionBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        final String permission = decodeString(permissionLength, permissionChar, (permissionBorder & 0xc) + (permissionBorder | 0xc)).intern();
        // When the permission is already held, the fields are set up at once. Otherwise only the
        // dialog with id 123 is shown, and the fields stay unconfigured until setupInputFields is
        // reached again, which runStepTwo and runStepEight can do. The id 123 is the same code
        // onEvent(IntState) handles by calling PermissionHelper.
        if (PermissionUtils.isGranted(new String[]{permission})) {
            setupInputFields();
        } else {
            dialogHelper.showCustomDialog(123, 0, getString(R.string.str_cards_activity_point_card_simple_register_dialog_ask_set_permission_title),
                    getString(R.string.str_cards_activity_point_card_simple_register_dialog_ask_set_permission_desc), "");
        }

        // Subtype 1 hides the seven personal fields and leaves email, the agreement box, the
        // agreement text and the button, which matches the email-only branch of
        // validateAndSubmitForm.
        if (cardSubType == 1) {
            phoneEditTextView.setVisibility(View.GONE);
            nameEditTextView.setVisibility(View.GONE);
            idEditTextView.setVisibility(View.GONE);
            birthdayYearEditTextView.setVisibility(View.GONE);
            birthdayMonthEditTextView.setVisibility(View.GONE);
            birthdayDayEditTextView.setVisibility(View.GONE);
            addressEditTextView.setVisibility(View.GONE);
        }

        // The listener receives the activity itself. The static onCheckedChanged method near the
        // end of the class forwards to onAgreeCheckedChanged, which private code could not
        // otherwise be reached through.
        checkBox.setOnCheckedChangeListener(new PointCardSimpleCheckChangeListener(this));
    }

    /**
     * Enables actionButton exactly when the box is ticked and disables it when the box is cleared.
     * The counters are then advanced as in the other methods.
     */
    private void onAgreeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // flowStateNext + 107 goes into flowState. From the starting value 1 this gives 108.
        int i = flowStateNext + 107;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i2 = 49 / 0;
        }
        // The button state follows isChecked directly; the counter step in each branch does not
        // affect which button state is set.
        if (isChecked) {
            int i3 = flowStateNext;
            // ((a | b) << 1) - (a ^ b) equals a + b, so this is flowStateNext + 119; with flowStateNext 3
            // it gives 122.
            int i4 = ((i3 | 119) << 1) - (i3 ^ 119);
            flowState = i4 % 128;
            this.actionButton.setEnabled(true);
        } else {
            this.actionButton.setEnabled(false);
            int i5 = flowState;
            // (a & b) + (a | b) also equals a + b, so this is flowState + 61; with flowState 5
            // it gives 66.
            int i6 = (i5 & 61) + (i5 | 61);
            flowStateNext = i6 % 128;
        }
        // The closing step sets flowStateNext to flowState + 37 modulo 128. For example, flowState
        // 108 gives 145, stored as 17.
        int i7 = flowState;
        int i8 = ((i7 | 37) << 1) - (i7 ^ 37);
        flowStateNext = i8 % 128;
    }

    @Override
    public void onResume() {
        // flowState + 35 goes into flowStateNext. Both branches call super.onResume before
        // startTracking, so the subscription to Dispatcher2 is made each time the screen comes to
        // the front.
        int i = flowState + 35;
        flowStateNext = i % 128;
        if (i % 2 == 0) {
            super.onResume();
            startTracking();
            int length = ((Object[]) null).length;
        } else {
            super.onResume();
            startTracking();
        }
        // The closing step copies flowStateNext + 67 modulo 128 into flowState, giving the later
        // handlers their starting parity.
        int i2 = flowStateNext + 67;
        flowState = i2 % 128;
    }

    @Override
    public void onPause() {
        // flowState + 27 goes into flowStateNext before any work is done.
        int i = flowState + 27;
        flowStateNext = i % 128;
        // stopTracking runs before super.onPause, so the activity stops receiving dispatcher
        // events before the platform pause. This pairs with the registration in onResume.
        stopTracking();
        super.onPause();
        int i2 = flowState;
        // This form evaluates to flowState + 113. For example, flowState 15 gives 128, stored as
        // 0.
        int i3 = ((i2 | 113) << 1) - (i2 ^ 113);
        flowStateNext = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 95 / 0;
        }
    }

    @Override
    public void onBackPressed() {
        // flowState + 21 goes into flowStateNext. super.onBackPressed is never called, so the back
        // key runs refreshLayout instead of the default finish.
        int i = flowState + 22 - 1;
        flowStateNext = i % 128;
        // The same call the toolbar's back arrow reaches through onBackButtonClick, so both routes
        // back behave alike.
        refreshLayout();
        int i2 = flowStateNext;
        // ((i2 | 21) << 1) - (i2 ^ 21) is flowStateNext + 21, written to flowState modulo 128.
        int i3 = ((i2 | 21) << 1) - (i2 ^ 21);
        flowState = i3 % 128;
    }

    @OnClick
    public void onViewClicked() {
        int i = flowStateNext + 36 - 1;
        flowState = i % 128;
        // With the last accepted click at 5000 ms, a click at 5600 gives 600 and is ignored, while
        // one at 6100 gives 1100, passes, and sets startTime to 6100.
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        int i2 = flowState + 115;
        flowStateNext = i2 % 128;
        // Ignore clicks within one second of the last accepted one.
        if (elapsed < 1000L) {
            int i4 = flowStateNext;
            int i5 = ((i4 | 97) << 1) - (i4 ^ 97);
            flowState = i5 % 128;
            // An ignored click leaves startTime unchanged, so the one-second window counts from
            // the last accepted click, not from the last attempt.
            return;
        }
        // The ID field loses focus before the result is handled, taking it out of editing first.
        this.idEditTextView.clearInputFocus();
        // The time is stored before handleResult runs, so a second tap during that call already
        // falls inside the one-second window.
        this.startTime = SystemClock.elapsedRealtime();
        int i8 = flowStateNext;
        int i9 = ((i8 | 81) << 1) - (i8 ^ 81);
        flowState = i9 % 128;
        // Passes the value read in onCreate, which is 0 when the intent had no extras.
        handleResult(this.cardType);
    }

    private void setupToolbar() {
        // This form is flowStateNext + 19, written to flowState.
        int i = flowStateNext;
        int i1 = (i & 19) + (i | 19);
        flowState = i1 % 128;
        // The drawable comes from the ToolbarUtils instance created in the constructor.
        Drawable drawable = this.cardHelper.getBackArrowPrimary();
        this.toolbar.setNavigationIcon(drawable);
        // The static onViewClicked3 method forwards to onBackButtonClick, giving the toolbar arrow
        // the same refreshLayout call as the back key.
        this.toolbar.setNavigationOnClickListener(new PointCardSimpleClickListener(this));
        int i2 = flowState;
        int i3 = (i2 & 25) + (i2 | 25);
        flowStateNext = i3 % 128;
    }

    private void onBackButtonClick(View view) {
        // flowState + 7 goes into flowStateNext, and then refreshLayout runs just as in
        // onBackPressed.
        int i = flowState + 8 - 1;
        flowStateNext = i % 128;
        refreshLayout();
        int i2 = flowStateNext;
        // (a ^ b) + ((a & b) << 1) is another form of a + b, here flowStateNext + 97.
        int i3 = (i2 ^ 97) + ((i2 & 97) << 1);
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            ((PointCardSimpleRegisterActivity) null).superHashCode();
        }
    }
/**
 * Card registration form. The field setup and the focus handling both share the static
 * flowState/flowStateNext pair, whose parity decides which branches run.
 */


    /**
     * Sets the hint, input type, length limit and next-focus target of each field in form order.
     * Some steps also advance flowState/flowStateNext, and the branches that follow test their
     * parity.
     */
    private void setupInputFields() {
        // The phone field is configured first. Its text comes from the PnObjectManager singleton,
        // so the field opens with the stored number whether or not it is visible.
        phoneEditTextView.setHint(R.string.card_simple_register_input_phone);
        phoneEditTextView.setText(PnObjectManager.getInstance().getPhoneNumber());
        phoneEditTextView.setInputType(InputType.TYPE_CLASS_PHONE);
        // (flowState & 0x4b) + (flowState | 0x4b) equals flowState + 0x4b, so from 0 this
        // gives 75; the % 128 keeps both static counters in 0..127.
        flowStateNext = ((flowState & 0x4b) + (flowState | 0x4b)) % 128;
        // Ten characters at most; validateAndSubmitForm then checks the trimmed text with
        // PnObjectManager.isValidPhone.
        phoneEditTextView.setTextMaxLength(10);
        // The phone field's next-focus target is the birthday year, so the keyboard's next action
        // moves from phone straight to the birthday fields.
        phoneEditTextView.setNextFocusView(R.id.ET_birthday_year);
        nameEditTextView.setHint(R.string.card_simple_register_input_name);
        nameEditTextView.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        nameEditTextView.setNextFocusView(R.id.ET_id);
        idEditTextView.setHint(R.string.card_simple_register_input_id);
        idEditTextView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        idEditTextView.setNextFocusView(R.id.ET_birthday_year);
        // The static handleViewChange method forwards to onIdFocusChanged, which stashes and
        // restores the raw ID text.
        idEditTextView.setInnerOnFocusChangeListener(new PointCardSimpleFocusListener(this));
        birthdayYearEditTextView.setHint(R.string.card_simple_register_input_birthday_year);
        birthdayYearEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        birthdayYearEditTextView.setNextFocusView(R.id.ET_birthday_month);
        // Year allows four characters, and month and day below allow two; the FormValidator
        // birthday checks in validateAndSubmitForm apply on top of these limits.
        birthdayYearEditTextView.setTextMaxLength(4);
        // (flowState | 47) + (flowState & 47) equals flowState + 47, written to flowStateNext
        // modulo 128.
        int yearStep = (flowState | 47) + (flowState & 47);
        flowStateNext = yearStep % 128;
        birthdayMonthEditTextView.setHint(R.string.card_simple_register_input_birthday_month);
        birthdayMonthEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        birthdayMonthEditTextView.setNextFocusView(R.id.ET_birthday_day);
        birthdayMonthEditTextView.setTextMaxLength(2);
        birthdayDayEditTextView.setHint(R.string.card_simple_register_input_birthday_day);
        birthdayDayEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        birthdayDayEditTextView.setNextFocusView(R.id.ET_email);
        birthdayDayEditTextView.setTextMaxLength(2);
        PointCardSimpleInputListener inputListener = new PointCardSimpleInputListener(this);
        // From flowStateNext = 122 this gives 161, so flowState becomes 33. The odd emailStep then
        // selects the first branch.
        int emailStep = (flowStateNext + 40) - 1;
        flowState = emailStep % 128;
        // The email field's editor-action listener is installed before any text is set, whichever
        // branch fills it.
        emailEditTextView.setEditorActionListener(inputListener);
        // The permission to check is decoded at runtime
        String[] permissions;
        int permissionIndex;
        int keyStart;
        int keyLength;
        if (emailStep % 2 != 0) {
            permissions = new String[0];
            permissionIndex = 1;
            // With any targetSdkVersion above 4, 4 % targetSdkVersion is 4.
            keyStart = 4 % getApplicationInfo().targetSdkVersion;
            keyLength = 4;
        } else {
            permissions = new String[1];
            permissionIndex = 0;
            // 5 - ~t - 1 equals t + 5, because -~t is t + 1. With keyLength 5 this is the same
            // length, and with the key char below the same key, as the permission decode in
            // onCreate.
            keyStart = 5 - ~getApplicationInfo().targetSdkVersion - 1;
            keyLength = 5;
        }
        // targetSdkVersion + 63112 is the same key char as onCreate's t - -63113 - 1.
        char keySeed = (char) (getApplicationInfo().targetSdkVersion + 63112);
        Resources resources = getResources();
        // substring(0, 11) either has length 11 or throws when the resource text is shorter, so
        // offset is 11 and the decode's start offset becomes keyLength + 11, which is 15 or 16.
        int offset = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        permissions[permissionIndex] = decodeString(keyStart, keySeed, (keyLength | offset) + (offset & keyLength)).intern();
        // A granted permission fills email from the device account name; otherwise email takes
        // focus and gets a decoded text.
        if (PermissionUtils.isGranted(permissions)) {
            int grantedStep = (flowState & 81) + (flowState | 81);
            flowStateNext = grantedStep % 128;
            String accountName = AppUtils2.getAccountName();
            emailEditTextView.setText(accountName);
            if (grantedStep % 2 == 0) {
                // deliberately throws
                int length = ((Object[]) null).length;
            }
            if (TextUtils.isEmpty(accountName)) {
                // (flowStateNext ^ 9) + ((flowStateNext & 9) << 1) is flowStateNext + 9, stored in
                // flowState.
                int fallbackStep = (flowStateNext ^ 9) + ((flowStateNext & 9) << 1);
                flowState = fallbackStep % 128;
                int nameLength = getPackageName().length();
                if (fallbackStep % 2 != 0) {
                    // deliberately throws
                    int trap = 43 / 0;
                }
                // The decode length for the empty-name fallback is the package name length minus
                // 18.
                nameLength -= 18;
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                int seedStep = flowState + 11;
                // flowState + 11 goes into flowStateNext and decides the key below.
                flowStateNext = seedStep % 128;
                char seed;
                int extra;
                // Java's % keeps the sign of the dividend, so -26 % t is -26 for any t above 26,
                // and the char cast turns that into 65510. The odd branch computes t - 26 instead;
                // with t = 30 that is 4.
                if (seedStep % 2 == 0) {
                    seed = (char) (-26 % targetSdkVersion);
                    extra = 80;
                } else {
                    int negated = -targetSdkVersion;
                    seed = (char) ((-negated & ~0x19) + (-negated | 0xffffffe6));
                    extra = 21;
                }
                int sdkVersion = getApplicationInfo().targetSdkVersion;
                // (sdkVersion | extra) + (sdkVersion & extra) is sdkVersion + extra, so the start
                // offset is t + 80 or t + 21.
                emailEditTextView.setText(decodeString(nameLength, seed, (sdkVersion | extra) + (sdkVersion & extra)).intern());
            }
        } else {
            // Without the permission, email takes focus and is filled with a decoded text so the
            // user can type over it.
            emailEditTextView.requestFocus();
            // The length is (border & ~3) - 3. The key works out to packageLength - 19, since -19
            // - ~p - 1 equals p - 19, and the start offset is t + 21.
            emailEditTextView.setText(decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 3,
                    (char) (-19 - ~-(-getPackageName().length()) - 1),
                    getApplicationInfo().targetSdkVersion + 22 - 1).intern());
        }
        // Hint, input type and next-focus target for email are set after the text, so the text
        // setting above does not depend on them.
        emailEditTextView.setHint(R.string.card_simple_register_input_email);
        emailEditTextView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailEditTextView.setNextFocusView(R.id.ET_address);
        // flowState + 63 goes into flowStateNext.
        int addressStep = (flowState | 63) + (flowState & 63);
        flowStateNext = addressStep % 128;
        addressEditTextView.setHint(R.string.card_simple_register_input_address);
        if (addressStep % 2 == 0) {
            // deliberately throws
            ((PointCardSimpleRegisterActivity) null).superHashCode();
        }
        addressEditTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        // flowStateNext + 99 goes into flowState, the value the caller sees next.
        int endStep = (flowStateNext + 100) - 1;
        flowState = endStep % 128;
        if (endStep % 2 != 0) {
            // deliberately throws
            ((PointCardSimpleRegisterActivity) null).superHashCode();
        }
    }

    private void onIdFocusChanged(View v, boolean hasFocus) {
        // (a | 119) + (a & 119) is flowStateNext + 119, written to flowState.
        int focusStep = (flowStateNext | 119) + (flowStateNext & 119);
        flowState = focusStep % 128;
        if (focusStep % 2 != 0) {
            // deliberately throws
            int length = ((Object[]) null).length;
        }
        // Gaining focus only restores the stored raw text and returns; the save and compose steps
        // below run only on focus loss.
        if (hasFocus) {
            // Show the raw value again while editing
            if (!TextUtils.isEmpty(pendingValue)) {
                // This form is flowStateNext + 67, stored in flowState.
                int restoreStep = (flowStateNext ^ 67) + ((flowStateNext & 67) << 1);
                flowState = restoreStep % 128;
                idEditTextView.setText(pendingValue);
                if (restoreStep % 2 != 0) {
                    // deliberately throws
                    ((PointCardSimpleRegisterActivity) null).superHashCode();
                }
            }
            return;
        }
        // The trimmed text is saved before it is checked, so pendingValue holds the typed value
        // even when it then fails AppUtils2.isValidTaxCode.
        pendingValue = idEditTextView.getText().trim();
        // ((a | 43) << 1) - (a ^ 43) equals flowState + 43, written to flowStateNext.
        int saveStep = ((flowState | 43) << 1) - (flowState ^ 43);
        flowStateNext = saveStep % 128;
        boolean valid = AppUtils2.isValidTaxCode(pendingValue);
        if (saveStep % 2 == 0) {
            // deliberately throws
            int length = ((Object[]) null).length;
        }
        // An invalid value leaves the visible text as typed, so the user sees exactly what they
        // entered.
        if (!valid) {
            return;
        }
        // The visible text becomes composeKey's result while pendingValue keeps the raw value.
        // validateAndSubmitForm prefers pendingValue when FormValidator.isValidId accepts it.
        String composed = composeKey(pendingValue);
        int composeStep = (flowState + 48) - 1;
        flowStateNext = composeStep % 128;
        idEditTextView.setText(composed);
        // ((a | 1) << 1) - (a ^ 1) is flowStateNext + 1, stored in flowState.
        flowState = (((flowStateNext | 1) << 1) - (flowStateNext ^ 1)) % 128;
    }

    /**
     * Hides the soft keyboard through the email field, but only for card type 1. The static
     * runStepFour method forwards here.
     */
    private void setupEmailField() {
        // (a ^ 0x65) + ((a & 0x65) << 1) adds 101 to flowStateNext; for card type 1 it is
        // overwritten at once by flowStateNext + 87.
        int typeStep = (flowStateNext ^ 0x65) + ((flowStateNext & 0x65) << 1);
        flowState = typeStep % 128;
        if (cardType == 1) {
            int hideStep = (flowStateNext ^ 0x57) + ((flowStateNext & 0x57) << 1);
            flowState = hideStep % 128;
            emailEditTextView.hideKeyboard(getApplicationContext());
            if (hideStep % 2 != 0) {
                // deliberately throws
                int trap = 78 / 0;
            }
        }
        // flowState + 109 goes into flowStateNext.
        int endStep = flowState + 109;
        flowStateNext = endStep % 128;
        if (endStep % 2 == 0) {
            // deliberately throws
            int trap = 64 / 0;
        }
    }
/**
 * Form screen for a simple point-card registration. Which fields are checked depends on cardSubType.
 * Every check sets its field's hint to either the normal text or an error text before any result
 * is acted on.
 */


    private PointCardHelper pointCardHelper;
    private long lastClick;
    private DialogManager progressDialog;

    // Validates the input fields; when all of them are valid the entered data is stored and registration starts.
    private void validateAndSubmitForm() {
        int i = 2 % 2;
        int i1 = flowState;
        // This XOR-plus-shifted-AND form adds 0x53 to i1. For example, flowState 0 gives 83, so
        // flowStateNext becomes 83.
        int i2 = (i1 ^ 0x53) + ((i1 & 0x53) << 1);
        flowStateNext = i2 % 128;
        if (i2 % 2 == 0) {}
        // Without extras nothing is checked, no hint changes and no registration starts.
        switch (getIntent().getExtras() != null ? 1 : 0) {
            case 1:
                switch (cardSubType == 2 ? 1 : 0) {
                    // Branch for any cardSubType other than 2. Only the email field is checked here.
                    case 0:
                        {
                            int emailValid;
                            // The trimmed email goes to FormValidator.isValidEmail. Case 1 means
                            // the check failed and shows the email error hint.
                            switch (FormValidator.isValidEmail(emailEditTextView.getInputText().trim()) ? 0 : 1) {
                                case 1:
                                    emailValid = 0;
                                    emailEditTextView.setErrorHint(R.string.card_simple_register_email_format_error);
                                    break;
                                default:
                                    {
                                        // Even with an accepted address, emailValid is set from
                                        // the parity of flowStateNext + 99: odd gives 0 and even
                                        // gives 1. With flowStateNext 83 this is 182, which is
                                        // even, so emailValid becomes 1.
                                        int i4 = flowStateNext + 100 - 1;
                                        flowState = i4 % 128;
                                        switch (i4 % 2 != 0 ? 60 : 17) {
                                            case 60:
                                                emailValid = 0;
                                                break;
                                            default:
                                                emailValid = 1;
                                                break;
                                        }
                                        int i5 = 2 % 2;
                                        break;
                                    }
                            }
                            // Both parity paths call startRegisterTask; neither saves user info in
                            // this email-only branch.
                            if (emailValid != 0) {
                                int i4 = flowStateNext;
                                // ((a | 0x1b) << 1) - (a ^ 0x1b) is flowStateNext + 27.
                                int i5 = ((i4 | 0x1b) << 1) - (i4 ^ 0x1b);
                                flowState = i5 % 128;
                                if (i5 % 2 != 0) {
                                    startRegisterTask();
                                    try {
                                        ((PointCardSimpleRegisterActivity) null).super$hashCode();
                                        break;
                                    } catch (Throwable ex) {
                                        throw ex;
                                    }
                                }
                                startRegisterTask();
                                break;
                            }
                            // On failure the agreement box is cleared, and the button is disabled
                            // whichever way the parity test goes, so the user must tick the box
                            // again before retrying.
                            checkBox.setChecked(false);
                            Button actionButton = this.actionButton;
                            // flowStateNext + 65 goes into flowState.
                            int i4 = flowStateNext + 66 - 1;
                            flowState = i4 % 128;
                            if (i4 % 2 != 0) {
                                actionButton.setEnabled(false);
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable ex) {
                                    throw ex;
                                }
                            } else {
                                actionButton.setEnabled(false);
                            }
                            int i5 = 2 % 2;
                            break;
                        }
                    // Branch for cardSubType 2, the full form. Every field is checked, and none of the
                    // checks stops early. This lets all error hints appear together before the
                    // results are combined.
                    default:
                        {
                            // Adds 29 to flowStateNext and stores the result modulo 128 in flowState.
                            // For example, flowStateNext 83 gives 112.
                            int i3 = flowStateNext + 29;
                            flowState = i3 % 128;
                            if (i3 % 2 != 0) {}
                            // isValidPhone is called on the PnObjectManager singleton, the same
                            // object that supplied the pre-filled number in setupInputFields.
                            PnObjectManager manager = PnObjectManager.getInstance();
                            String phone = phoneEditTextView.getInputText().trim();
                            int i4;
                            RuntimeException rethrown;
                            try {
                                // A NumberFormatException from isValidPhone is thrown on
                                // unchanged; none of the other fields is checked in that case.
                                i4 = manager.isValidPhone(phone) ? 0 : 1;
                            } catch (NumberFormatException ex) {
                                rethrown = ex;
                                throw rethrown;
                            }
                            int phoneValid;
                            // Case 0 means the phone passed: setHintColor restores the normal
                            // hint. Any other value shows the phone error hint.
                            switch (i4) {
                                case 0:
                                    {
                                        phoneValid = 1;
                                        phoneEditTextView.setHintColor(R.string.card_simple_register_input_phone);
                                        // flowState + 105 goes into flowStateNext.
                                        int i6 = flowState + 105;
                                        flowStateNext = i6 % 128;
                                        if (i6 % 2 == 0) {}
                                        int i7 = 2 % 2;
                                        break;
                                    }
                                default:
                                    phoneValid = 0;
                                    phoneEditTextView.setErrorHint(R.string.card_simple_register_phone_format_error);
                                    break;
                            }
                            RuntimeException caught;
                            // Block l6 catches ClassCastException from the name read and from the
                            // day-error steps. break l6 skips the rest of the checks and reaches
                            // throw caught, so those exceptions leave the method after some hints
                            // may already have changed.
                            l6: {
                                String name;
                                try {
                                    name = nameEditTextView.getInputText();
                                } catch (ClassCastException ex) {
                                    caught = ex;
                                    break l6;
                                }
                                int i6;
                                try {
                                    // The name is tested with TextUtils.isEmpty on its raw text.
                                    // Case 0 means empty, which gives the error hint.
                                    i6 = TextUtils.isEmpty(name) ? 0 : 1;
                                } catch (IllegalStateException ex) {
                                    rethrown = ex;
                                    throw rethrown;
                                }
                                int nameValid;
                                switch (i6) {
                                    case 0:
                                        {
                                            nameValid = 0;
                                            try {
                                                nameEditTextView.setErrorHint(R.string.card_simple_register_name_format_error);
                                            } catch (IndexOutOfBoundsException ex) {
                                                rethrown = ex;
                                                throw rethrown;
                                            }
                                            int i8 = flowState;
                                            // (a & 0x7d) + (a | 0x7d) is flowState + 125.
                                            int i9 = (i8 & 0x7d) + (i8 | 0x7d);
                                            flowStateNext = i9 % 128;
                                            if (i9 % 2 == 0) {}
                                            int i10 = 2 % 2;
                                            break;
                                        }
                                    default:
                                        nameValid = 1;
                                        nameEditTextView.setHintColor(R.string.card_simple_register_input_name);
                                        break;
                                }
                                // The ID to check is picked in order: pendingValue if
                                // FormValidator.isValidId accepts it, otherwise the trimmed field
                                // text if that passes, otherwise it stays "". For example, a field
                                // showing composeKey's output still yields the raw pendingValue
                                // when that is valid.
                                String idNumber = "";
                                l8: {
                                    switch (!FormValidator.isValidId(pendingValue) ? 39 : 16) {
                                        case 16:
                                            break;
                                        default:
                                            // Reached only when pendingValue fails. If the field
                                            // text also fails, break l8 leaves idNumber as "",
                                            // which the check below then rejects.
                                            switch (FormValidator.isValidId(idEditTextView.getInputText().trim()) ? 41 : 57) {
                                                case 41:
                                                    break;
                                                default:
                                                    break l8;
                                            }
                                            break;
                                    }
                                    // After l8, a valid pendingValue wins; otherwise the trimmed
                                    // field text, which passed its check above, is used.
                                    switch (FormValidator.isValidId(pendingValue) ? 1 : 0) {
                                        case 0:
                                            idNumber = idEditTextView.getInputText().trim();
                                            break;
                                        default:
                                            {
                                                int i8 = flowStateNext;
                                                // ((a | 0x4f) << 1) - (a ^ 0x4f) is flowStateNext +
                                                // 79, stored in flowState. Both branches assign
                                                // pendingValue.
                                                int i9 = ((i8 | 0x4f) << 1) - (i8 ^ 0x4f);
                                                flowState = i9 % 128;
                                                switch (i9 % 2 != 0 ? 48 : 68) {
                                                    case 48:
                                                        idNumber = pendingValue;
                                                        try {
                                                            int i10 = 61 / 0;
                                                            break;
                                                        } catch (Throwable ex) {
                                                            throw ex;
                                                        }
                                                    default:
                                                        idNumber = pendingValue;
                                                        break;
                                                }
                                                break;
                                            }
                                    }
                                    int i8 = 2 % 2;
                                }
                                int idValid;
                                // A valid idNumber still sets idValid from the parity of
                                // flowStateNext + 109: odd gives 0 and even gives 1. Both show the
                                // normal hint. For example, flowStateNext 19 gives 128, which is
                                // even, so idValid is 1.
                                switch (FormValidator.isValidId(idNumber) ? 26 : 6) {
                                    case 26:
                                        {
                                            int i9 = flowStateNext;
                                            int i10 = ((i9 | 0x6d) << 1) - (i9 ^ 0x6d);
                                            flowState = i10 % 128;
                                            if (i10 % 2 != 0) {
                                                idValid = 0;
                                                idEditTextView.setHintColor(R.string.card_simple_register_input_id);
                                                break;
                                            }
                                            idValid = 1;
                                            idEditTextView.setHintColor(R.string.card_simple_register_input_id);
                                            break;
                                        }
                                    default:
                                        idValid = 0;
                                        idEditTextView.setErrorHint(R.string.card_simple_register_id_format_error);
                                        break;
                                }
                                int yearValid;
                                // The year is trimmed and checked by
                                // FormValidator.isValidBirthdayYear. Both parity branches set
                                // yearValid to 1 with the normal hint.
                                switch (FormValidator.isValidBirthdayYear(birthdayYearEditTextView.getInputText().trim()) ? 1 : 0) {
                                    case 1:
                                        {
                                            int i10 = flowState;
                                            // (a & 1) + (a | 1) is flowState + 1.
                                            int i11 = (i10 & 1) + (i10 | 1);
                                            flowStateNext = i11 % 128;
                                            if (i11 % 2 == 0) {
                                                yearValid = 1;
                                                birthdayYearEditTextView.setHintColor(R.string.card_simple_register_input_birthday_year);
                                            } else {
                                                yearValid = 1;
                                                birthdayYearEditTextView.setHintColor(R.string.card_simple_register_input_birthday_year);
                                            }
                                            int i12 = 2 % 2;
                                            break;
                                        }
                                    default:
                                        yearValid = 0;
                                        birthdayYearEditTextView.setErrorHint(R.string.card_simple_register_birthday_year_format_error);
                                        break;
                                }
                                int monthValid;
                                // Month check on the trimmed text; a failure leaves the text as
                                // typed and shows the month error hint.
                                switch (FormValidator.isValidBirthdayMonth(this.birthdayMonthEditTextView.getInputText().trim()) ? 1 : 0) {
                                    case 0:
                                        monthValid = 0;
                                        this.birthdayMonthEditTextView.setErrorHint(R.string.card_simple_register_birthday_month_format_error);
                                        break;
                                    default:
                                        {
                                            EditTextInputLayout birthdayMonthEditTextView = this.birthdayMonthEditTextView;
                                            String month = this.birthdayMonthEditTextView.getInputText().trim();
                                            // flowState + 47 goes into flowStateNext.
                                            int i11 = flowState + 48 - 1;
                                            flowStateNext = i11 % 128;
                                            if (i11 % 2 == 0) {}
                                            // The accepted month is written back as
                                            // FormValidator.padToTwoDigits returns it. The later
                                            // saveUserInfo call reads the field again, so the
                                            // saved birthday contains this rewritten text.
                                            birthdayMonthEditTextView.setText(FormValidator.padToTwoDigits(month));
                                            monthValid = 1;
                                            break;
                                        }
                                }
                                int dayValid;
                                // Day check on the trimmed text. An exception while showing the
                                // day error goes to throw caught through break l6.
                                switch (FormValidator.isValidBirthdayDay(this.birthdayDayEditTextView.getInputText().trim()) ? 1 : 0) {
                                    case 0:
                                        {
                                            dayValid = 0;
                                            EditTextInputLayout birthdayDayEditTextView;
                                            try {
                                                birthdayDayEditTextView = this.birthdayDayEditTextView;
                                            } catch (ClassCastException ex) {
                                                caught = ex;
                                                break l6;
                                            }
                                            try {
                                                try {
                                                    birthdayDayEditTextView.setErrorHint(R.string.card_simple_register_birthday_day_format_error);
                                                } catch (ClassCastException ex) {
                                                    caught = ex;
                                                    break l6;
                                                }
                                            } catch (IllegalStateException ex) {
                                                caught = ex;
                                                break l6;
                                            }
                                            // flowState + 15 goes into flowStateNext; both parity
                                            // paths then leave the switch with dayValid 0.
                                            int i12 = flowState + 15;
                                            flowStateNext = i12 % 128;
                                            if (i12 % 2 == 0) {
                                                break;
                                            }
                                            int i13 = 2 % 2;
                                            break;
                                        }
                                    default:
                                        {
                                            int i12 = flowStateNext;
                                            // ((a | 0xd) << 1) - (a ^ 0xd) is flowStateNext + 13.
                                            int i13 = ((i12 | 0xd) << 1) - (i12 ^ 0xd);
                                            flowState = i13 % 128;
                                            if (i13 % 2 != 0) {}
                                            // The day is written back through padToTwoDigits in
                                            // the same way as the month, before the combining step
                                            // reads it for saving.
                                            this.birthdayDayEditTextView.setText(FormValidator.padToTwoDigits(this.birthdayDayEditTextView.getInputText()
                                                    .trim()));
                                            dayValid = 1;
                                            break;
                                        }
                                }
                                int emailValid;
                                // The trimmed email goes through FormValidator.isValidEmail; case
                                // 63 restores the normal hint.
                                switch (FormValidator.isValidEmail(emailEditTextView.getInputText().trim()) ? 63 : 36) {
                                    case 63:
                                        {
                                            // flowState + 49 goes into flowStateNext.
                                            int i13 = flowState + 49;
                                            flowStateNext = i13 % 128;
                                            if (i13 % 2 == 0) {}
                                            emailValid = 1;
                                            emailEditTextView.setHintColor(R.string.card_simple_register_input_email);
                                            break;
                                        }
                                    default:
                                        emailValid = 0;
                                        emailEditTextView.setErrorHint(R.string.card_simple_register_email_format_error);
                                        break;
                                }
                                int addressValid;
                                // The address is tested with TextUtils.isEmpty on its raw text.
                                // Case 73 means non-empty and valid.
                                switch (TextUtils.isEmpty(addressEditTextView.getInputText()) ? 57 : 73) {
                                    case 73:
                                        addressValid = 1;
                                        addressEditTextView.setHintColor(R.string.card_simple_register_input_address);
                                        break;
                                    default:
                                        {
                                            // flowStateNext + 85 goes into flowState; both parity
                                            // paths set addressValid 0 with the error hint.
                                            int i14 = flowStateNext + 85;
                                            flowState = i14 % 128;
                                            switch (i14 % 2 != 0 ? 1 : 0) {
                                                case 1:
                                                    addressValid = 0;
                                                    addressEditTextView.setErrorHint(R.string.card_simple_register_address_format_error);
                                                    break;
                                                default:
                                                    addressValid = 0;
                                                    addressEditTextView.setErrorHint(R.string.card_simple_register_address_format_error);
                                                    break;
                                            }
                                            int i15 = flowStateNext;
                                            // (a ^ 0x5b) + ((a & 0x5b) << 1) is flowStateNext +
                                            // 91.
                                            int i16 = (i15 ^ 0x5b) + ((i15 & 0x5b) << 1);
                                            flowState = i16 % 128;
                                            if (i16 % 2 != 0) {
                                                break;
                                            }
                                            int i17 = 2 % 2;
                                            break;
                                        }
                                }
                                // Every field was checked above, so all error hints are already
                                // shown. Here the eight flags are combined in the order phone,
                                // name, ID, year, month, day, email, address. Any 0 falls through
                                // to the uncheck at the end of l20, and only all 1s reach the save
                                // and break l20.
                                l20: {
                                    l21: {
                                        if (phoneValid != 0) {
                                            int i14 = flowState;
                                            // ((a | 0x1d) << 1) - (a ^ 0x1d) is flowState + 29,
                                            // stored in flowStateNext.
                                            int i15 = ((i14 | 0x1d) << 1) - (i14 ^ 0x1d);
                                            flowStateNext = i15 % 128;
                                            switch (i15 % 2 == 0 ? 29 : 43) {
                                                case 29:
                                                    try {
                                                        int length = ((Object[]) null).length;
                                                    } catch (Throwable ex) {
                                                        throw ex;
                                                    }
                                                    if (nameValid != 0) {
                                                        break;
                                                    }
                                                    break l21;
                                                default:
                                                    // A valid name continues to the ID test; an invalid
                                                    // one leaves l21 for the failure path.
                                                    switch (nameValid != 0 ? 60 : 53) {
                                                        case 60:
                                                            break;
                                                        default:
                                                            break l21;
                                                    }
                                                    break;
                                            }
                                            // idValid 0 selects case 13, whose break leaves this
                                            // switch and then l21, reaching the uncheck.
                                            l24: switch (idValid != 0 ? 3 : 13) {
                                                case 13:
                                                    break;
                                                default:
                                                    if (yearValid != 0) {
                                                        int i16 = flowStateNext;
                                                        // (a ^ 0x1f) + ((a & 0x1f) << 1) is flowStateNext +
                                                        // 31, stored in flowState.
                                                        int i17 = (i16 ^ 0x1f) + ((i16 & 0x1f) << 1);
                                                        flowState = i17 % 128;
                                                        switch (i17 % 2 != 0 ? 20 : 58) {
                                                            case 20:
                                                                try {
                                                                    int i18 = 76 / 0;
                                                                } catch (Throwable ex) {
                                                                    throw ex;
                                                                }
                                                                if (monthValid != 0) {
                                                                    break;
                                                                }
                                                                break l24;
                                                            default:
                                                                // A month flag of 0 uses break l24 to reach the
                                                                // failure path, as an invalid ID does.
                                                                switch (monthValid != 0 ? 1 : 0) {
                                                                    case 0:
                                                                        break l24;
                                                                    default:
                                                                        break;
                                                                }
                                                                break;
                                                        }
                                                        if (dayValid != 0) {
                                                            int i18 = flowState;
                                                            // ((a | 0xb) << 1) - (a ^ 0xb) is flowState + 11.
                                                            int i19 = ((i18 | 0xb) << 1) - (i18 ^ 0xb);
                                                            flowStateNext = i19 % 128;
                                                            if (i19 % 2 == 0) {}
                                                            switch (emailValid != 0 ? 94 : 75) {
                                                                case 94:
                                                                    {
                                                                        int i20 = flowState;
                                                                        // (a & 0x59) + (a | 0x59) is flowState + 89; either
                                                                        // parity then requires addressValid before saving.
                                                                        int i21 = (i20 & 0x59) + (i20 | 0x59);
                                                                        flowStateNext = i21 % 128;
                                                                        if (i21 % 2 == 0) {
                                                                            try {
                                                                                int i22 = 57 / 0;
                                                                            } catch (Throwable ex) {
                                                                                throw ex;
                                                                            }
                                                                            if (addressValid == 0) {
                                                                                break;
                                                                            }
                                                                        } else if (addressValid == 0) {
                                                                            break;
                                                                        }
                                                                        int i22;
                                                                        int targetSdkVersion;
                                                                        // Saves the data as StringBuffers. Phone, name and
                                                                        // address are passed untrimmed as read from the
                                                                        // fields, the ID is the chosen idNumber, and the
                                                                        // birthday is year + a decoded separator + month + a
                                                                        // second decoded separator + day. The first
                                                                        // separator uses length (b & ~3) - 3, key 8175 + the
                                                                        // package code point at index 7, and start offset
                                                                        // packageLength + 29. The second uses length t - 25,
                                                                        // key 8158 + the code point at index 9, and a start
                                                                        // offset 47 below a resource code point.
                                                                        RegisterInfoStore.getInstance().saveUserInfo(new StringBuffer(phoneEditTextView.getInputText()),
                                                                                new StringBuffer(nameEditTextView.getInputText()),
                                                                                new StringBuffer(idNumber),
                                                                                new StringBuffer(birthdayYearEditTextView.getInputText()
                                                                                + decodeString(((i22 = getResources()
                                                                                .getInteger(R.integer.viewfinder_border_width)
                                                                                & ~3) ^ 0xfffffffd) + ((i22 & ~2) << 1),
                                                                                (char) (8175
                                                                                - ~-(-getPackageName().codePointAt(7))
                                                                                - 1), getPackageName().length() + 29)
                                                                                .intern()
                                                                                + this.birthdayMonthEditTextView.getInputText()
                                                                                + decodeString(((targetSdkVersion = getApplicationInfo().targetSdkVersion)
                                                                                & ~0x18)
                                                                                + (targetSdkVersion | 0xffffffe7),
                                                                                (char) (8158
                                                                                - ~getPackageName().codePointAt(9) - 1),
                                                                                -47 - ~-(-getResources()
                                                                                .getString(R.string.secure_keyboard_spacebar)
                                                                                .substring(0, 11).codePointAt(1)) - 1)
                                                                                .intern()
                                                                                + this.birthdayDayEditTextView.getInputText()),
                                                                                new StringBuffer(addressEditTextView.getInputText()));
                                                                        // Registration starts only after saveUserInfo
                                                                        // returns, so whatever runs next can read the stored
                                                                        // data.
                                                                        startRegisterTask();
                                                                        break l20;
                                                                    }
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                    // Reached by every combination with at least one flag at 0:
                                    // the box is cleared and the button disabled, so the user must
                                    // agree again after fixing the fields.
                                    checkBox.setChecked(false);
                                    this.actionButton.setEnabled(false);
                                }
                                int i14 = flowState;
                                // (a ^ 0x7b) + ((a & 0x7b) << 1) is flowState + 123; both parity
                                // paths then leave the switch without reaching throw caught.
                                int i15 = (i14 ^ 0x7b) + ((i14 & 0x7b) << 1);
                                flowStateNext = i15 % 128;
                                if (i15 % 2 == 0) {
                                    break;
                                }
                                int i16 = 2 % 2;
                                break;
                            }
                            throw caught;
                        }
                }
                break;
            default:
                break;
        }
    }

    // Either shows the register tips and posts the delayed task, or opens the page named by the decoded string.
    private void startRegisterTask() {
        // The whole body sits in a try whose catch passes any Throwable to rethrow$, which throws
        // it on unchanged without a checked-exception declaration.
        try {
            int i = 2 % 2;
            // flowStateNext + 69 goes into flowState.
            int i1 = flowStateNext + 70 - 1;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {}
            RuntimeException rethrown;
            l1: {
                Exception caught;
                // When FormValidator.shouldShowRegisterTips is true, case 11 shows a progress
                // dialog and posts a delayed task; otherwise the default case opens a page whose
                // name is decoded at run time.
                l2: switch (!FormValidator.shouldShowRegisterTips() ? 98 : 11) {
                    case 11:
                        {
                            // The dialog's text is the register-tips title string; the dialog
                            // stays up until dismissDialog is called on dialogHelper.
                            dialogHelper.show(getString(R.string.str_cards_fragment_add_card_tips_register_user_title));
                            // The no-argument Handler binds to the calling thread's Looper, so
                            // when this runs on the main thread the posted task also runs there.
                            Handler handler = new Handler();
                            PointCardSimpleRefreshRunnable registerTask = new PointCardSimpleRefreshRunnable(this);
                            int i2;
                            try {
                                i2 = flowState;
                            } catch (IllegalArgumentException ex) {
                                rethrown = ex;
                                break l1;
                            }
                            // ((a | 0x5d) << 1) - (a ^ 0x5d) is flowState + 93.
                            int i3 = ((i2 | 0x5d) << 1) - (i2 ^ 0x5d);
                            int i4 = i3 % 128;
                            try {
                                flowStateNext = i4;
                            } catch (Exception ex) {
                                caught = ex;
                                break;
                            }
                            if (i3 % 2 == 0) {}
                            try {
                                // PointCardSimpleRefreshRunnable runs 500 ms later, giving the
                                // dialog time to show first.
                                handler.postDelayed(registerTask, 500L);
                            } catch (RuntimeException ex) {
                                rethrown = ex;
                                break l1;
                            }
                            // flowStateNext + 107 goes into flowState before the return.
                            int i5 = flowStateNext + 108 - 1;
                            flowState = i5 % 128;
                            if (i5 % 2 != 0) {}
                            return;
                        }
                    default:
                        {
                            int i2;
                            int i3;
                            try {
                                // flowStateNext + 31; an even sum selects case 1, with base -94,
                                // and an odd sum selects the default, with base 59.
                                i2 = flowStateNext + 32 - 1;
                                i3 = i2 % 128;
                            } catch (Exception ex) {
                                caught = ex;
                                break;
                            }
                            int i4;
                            try {
                                try {
                                    flowState = i3;
                                    i4 = i2 % 2 != 0 ? 0 : 1;
                                } catch (Exception ex) {
                                    caught = ex;
                                    break;
                                }
                            } catch (IllegalArgumentException ex) {
                                caught = ex;
                                break;
                            }
                            int i5;
                            int codePointAt;
                            switch (i4) {
                                case 1:
                                    {
                                        i5 = -94;
                                        String packageName;
                                        try {
                                            packageName = getPackageName();
                                        } catch (IndexOutOfBoundsException ex) {
                                            rethrown = ex;
                                            break l1;
                                        }
                                        try {
                                            // The break inside this try leaves the switch with i5
                                            // = -94 and the code point at index 15 of the package
                                            // name.
                                            codePointAt = packageName.codePointAt(15);
                                            break;
                                        } catch (IndexOutOfBoundsException ex) {
                                            caught = ex;
                                            break l2;
                                        } catch (ClassCastException ex) {
                                            rethrown = ex;
                                            break l1;
                                        }
                                    }
                                default:
                                    i5 = 59;
                                    codePointAt = getPackageName().codePointAt(15);
                                    break;
                            }
                            // (a | b) + (a & b) is a + b, so the length is the base plus that code
                            // point. A code point of 100 gives 6 in case 1 and 159 in the default.
                            int i6 = (i5 | codePointAt) + (i5 & codePointAt);
                            int targetSdkVersion;
                            try {
                                targetSdkVersion = getApplicationInfo().targetSdkVersion;
                            } catch (NumberFormatException ex) {
                                rethrown = ex;
                                break l1;
                            }
                            // The key char is targetSdkVersion - 26, for example 4 when the target
                            // is 30.
                            char seedChar = (char) (targetSdkVersion - 25 - 1);
                            int i7 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            int i8 = flowState;
                            // (a ^ 0x61) + ((a & 0x61) << 1) is flowState + 97, stored in
                            // flowStateNext.
                            int i9 = (i8 ^ 0x61) + ((i8 & 0x61) << 1);
                            flowStateNext = i9 % 128;
                            if (i9 % 2 == 0) {}
                            // The start offset (b & 0x2d) + (b | 0x2d) is b + 45. The page opens
                            // with an empty second argument, and no dialog is shown on this path.
                            openPage(decodeString(i6, seedChar, (i7 & 0x2d) + (i7 | 0x2d)).intern(), "");
                            return;
                        }
                }
                // Reached only when a catch above used break to leave the switch; the normal paths
                // of both cases return before this line.
                throw caught;
            }
            throw rethrown;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }



    // Registers this activity with the event dispatcher.
    private void startTracking() {
        try {
            int k = 2 % 2;
            // With flowState at 0, next is 19, which is odd, so case 1 runs on the first call.
            int next = flowState + 20 - 1;
            flowStateNext = next % 128;
            // Both cases call Dispatcher2.getInstance().register(this), so the @Subscribe methods
            // below start receiving events either way.
            switch (next % 2 == 0 ? 0 : 1) {
                case 1:
                    {
                        Dispatcher2 dispatcher;
                        Exception failure;
                        try {
                            // An IllegalArgumentException from getInstance is thrown on through
                            // failure, and the outer catch passes it to rethrowUnchecked.
                            dispatcher = Dispatcher2.getInstance();
                        } catch (IllegalArgumentException e) {
                            failure = e;
                            throw failure;
                        }
                        try {
                            try {
                                // The break leaves the switch after a successful registration; an
                                // exception from register is kept in failure and thrown at the end
                                // of the case.
                                dispatcher.register(this);
                                break;
                            } catch (IllegalArgumentException e) {
                                failure = e;
                            }
                        } catch (Exception e) {
                            failure = e;
                        }
                        throw failure;
                    }
                default:
                    Dispatcher2.getInstance().register(this);
                    try {
                        ((PointCardSimpleRegisterActivity) null).superHashCode();
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        } catch (Throwable th) {
            // rethrowUnchecked never returns normally. Its RuntimeException return type only lets
            // the throw statement compile, so the original Throwable keeps its type.
            throw rethrowUnchecked(th);
        }
    }



    // Unregisters this activity from the event dispatcher.
    private void stopTracking() {
        try {
            int k = 2 % 2;
            int current;
            Exception failure;
            try {
                // Reads flowStateNext into a local first; the step below writes flowState.
                current = flowStateNext;
            } catch (UnsupportedOperationException e) {
                failure = e;
                throw failure;
            }
            // This is a plain addition of 35. For example, 19 + 35 = 54, and 54 % 128 = 54 is
            // written to flowState.
            int next = current + 35;
            int reduced = next % 128;
            try {
                flowState = reduced;
            } catch (RuntimeException e) {
                failure = e;
                throw failure;
            }
            // An even sum selects case 0 and an odd sum the default. Both get the Dispatcher2
            // instance and call unregister(this), which undoes the registration made in
            // startTracking.
            switch (next % 2 != 0 ? 1 : 0) {
                case 0:
                    {
                        Dispatcher2 dispatcher;
                        try {
                            dispatcher = Dispatcher2.getInstance();
                        } catch (NullPointerException e) {
                            failure = e;
                            break;
                        }
                        try {
                            try {
                                // Returns at once after unregistering; an exception in getInstance
                                // or unregister is kept in failure and leaves the switch by break.
                                dispatcher.unregister(this);
                                return;
                            } catch (NullPointerException e) {
                                failure = e;
                                break;
                            }
                        } catch (ArrayStoreException e) {
                            throw e;
                        }
                    }
                default:
                    {
                        Dispatcher2 dispatcher;
                        try {
                            dispatcher = Dispatcher2.getInstance();
                        } catch (ClassCastException e) {
                            failure = e;
                            break;
                        }
                        try {
                            try {
                                // The same unregister call as case 0; ClassCastException and any
                                // other Exception are kept in failure and leave the switch by
                                // break.
                                dispatcher.unregister(this);
                            } catch (ClassCastException e) {
                                failure = e;
                                break;
                            }
                        } catch (Exception e) {
                            failure = e;
                            break;
                        }
                        try {
                            int trap = 97 / 0;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
            }
            // Reached only through those break paths, so it throws whichever exception getInstance
            // or unregister raised.
            throw failure;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }



    // Code 111 updates the stored card value and opens the next screen;
    // code 123 hands two callbacks to the permission helper.
    @Subscribe
    public void onEvent(IntState event) {
        try {
            int k = 2 % 2;
            // With flowStateNext at 54, next is 121 and flowState becomes 121. The parity test
            // that follows has an empty body.
            int next = flowStateNext + 67;
            flowState = next % 128;
            if (next % 2 != 0) {}
            RuntimeException runtimeFailure;
            outer: {
                int code;
                try {
                    // An IllegalArgumentException from getCode goes to break outer and is rethrown
                    // by throw runtimeFailure.
                    code = event.getCode();
                } catch (IllegalArgumentException e) {
                    runtimeFailure = e;
                    break outer;
                }
                handled: {
                    Exception failure;
                    cases: switch (code) {
                        case 111:
                            {
                                ObfuscatedStrings strings = new ObfuscatedStrings();
                                // For any card type other than 2, storeValue(cardType, 1) is
                                // called; for type 2 the stored value fetchValue(2) picks among
                                // three cases.
                                switch (cardType == 2 ? 1 : 0) {
                                    case 0:
                                        {
                                            strings.storeValue(cardType, 1);
                                            // flowStateNext + 55 goes into flowState; both
                                            // parities simply leave the switch.
                                            int step = flowStateNext + 56 - 1;
                                            flowState = step % 128;
                                            switch (step % 2 != 0 ? 9 : 21) {
                                                case 9:
                                                    break;
                                                default:
                                                    {
                                                        int unused = 2 % 2;
                                                        break;
                                                    }
                                            }
                                            break;
                                        }
                                    default:
                                        {
                                            // 222 stores 122 and sends a report, 223 stores 123
                                            // and sends a report, and any other value stores 1
                                            // without a report.
                                            switch (strings.fetchValue(2)) {
                                                case 222:
                                                    {
                                                        strings.storeValue(cardType, 122);
                                                        int length = getResources()
                                                                .getString(R.string.secure_keyboard_spacebar)
                                                                .substring(0, 11).length();
                                                        char seed = (char) ((getResources()
                                                                .getInteger(R.integer.viewfinder_border_width) & ~3)
                                                                + 60705);
                                                        int codePointAt = getPackageName().codePointAt(12);
                                                        // With the substring length of 11, ((11 |
                                                        // 0xfffffffe) << 1) - (11 ^ 0xfffffffe) is 11 + (-2)
                                                        // = 9, so the message is 9 characters long. The key
                                                        // is b + 60705 and the start offset is the code
                                                        // point at index 12 plus 14.
                                                        String message = decodeString(((length | 0xfffffffe) << 1)
                                                                - (length ^ 0xfffffffe), seed,
                                                                (codePointAt & 0xe) + (codePointAt | 0xe)).intern();
                                                        ErrorReporter reporter = new ErrorReporter(message);
                                                        int current = flowStateNext;
                                                        // ((a | 0x79) << 1) - (a ^ 0x79) is flowStateNext +
                                                        // 121.
                                                        int step = ((current | 0x79) << 1) - (current ^ 0x79);
                                                        flowState = step % 128;
                                                        if (step % 2 != 0) {}
                                                        try {
                                                            // A ClassCastException from send goes to break cases
                                                            // and is thrown by throw failure, skipping
                                                            // openNextScreen.
                                                            reporter.send();
                                                        } catch (ClassCastException e) {
                                                            failure = e;
                                                            break cases;
                                                        }
                                                        int unused = 2 % 2;
                                                        break;
                                                    }
                                                case 223:
                                                    {
                                                        int type;
                                                        try {
                                                            type = cardType;
                                                        } catch (RuntimeException e) {
                                                            failure = e;
                                                            break cases;
                                                        }
                                                        try {
                                                            strings.storeValue(type, 123);
                                                        } catch (IndexOutOfBoundsException e) {
                                                            runtimeFailure = e;
                                                            break outer;
                                                        }
                                                        ApplicationInfo applicationInfo;
                                                        try {
                                                            try {
                                                                applicationInfo = getApplicationInfo();
                                                            } catch (IndexOutOfBoundsException e) {
                                                                runtimeFailure = e;
                                                                break outer;
                                                            }
                                                        } catch (NullPointerException e) {
                                                            runtimeFailure = e;
                                                            break outer;
                                                        }
                                                        int offset;
                                                        try {
                                                            try {
                                                                // -17 - ~t - 1 equals t - 17, the length of the 223
                                                                // message.
                                                                offset = -17 - ~applicationInfo.targetSdkVersion - 1;
                                                            } catch (IndexOutOfBoundsException e) {
                                                                runtimeFailure = e;
                                                                break outer;
                                                            }
                                                        } catch (Exception e) {
                                                            failure = e;
                                                            break cases;
                                                        }
                                                        ErrorReporter reporter;
                                                        try {
                                                            try {
                                                                try {
                                                                    int borderWidth = getResources()
                                                                            .getInteger(R.integer.viewfinder_border_width)
                                                                            & ~3;
                                                                    String message = decodeString(offset,
                                                                            (char) ((borderWidth ^ 0xfffffffc) + ((borderWidth & ~3) << 1)),
                                                                            21 - ~getPackageName().codePointAt(7) - 1)
                                                                            .intern();
                                                                    reporter = new ErrorReporter(message);
                                                                } catch (IndexOutOfBoundsException e) {
                                                                    runtimeFailure = e;
                                                                    break outer;
                                                                }
                                                            } catch (Exception e) {
                                                                failure = e;
                                                                break cases;
                                                            }
                                                        } catch (UnsupportedOperationException e) {
                                                            failure = e;
                                                            break cases;
                                                        }
                                                        // flowState + 35 goes into flowStateNext before the
                                                        // report is sent.
                                                        int step = flowState + 36 - 1;
                                                        flowStateNext = step % 128;
                                                        if (step % 2 == 0) {}
                                                        reporter.send();
                                                        break;
                                                    }
                                                default:
                                                    {
                                                        strings.storeValue(cardType, 1);
                                                        int unused = 2 % 2;
                                                        break;
                                                    }
                                            }
                                            // flowStateNext + 59 goes into flowState once for
                                            // every card-type 2 outcome.
                                            int step = flowStateNext + 59;
                                            flowState = step % 128;
                                            if (step % 2 != 0) {}
                                            int unused = 2 % 2;
                                            break;
                                        }
                                }
                                // Every code 111 path that does not throw ends here, so the next
                                // screen opens whatever storeValue wrote.
                                openNextScreen();
                                int unused = 2 % 2;
                                break handled;
                            }
                        case 123:
                            {
                                // Both callbacks hold the activity and are passed to
                                // PermissionHelper.requestEncodedPermission.
                                PointCardSimpleCompletionCallback completionCallback = new PointCardSimpleCompletionCallback(this);
                                PointCardSimpleSecondCallback secondCallback = new PointCardSimpleSecondCallback(this);
                                int step;
                                int reduced;
                                try {
                                    int current = flowState;
                                    // This evaluates to flowState + 123.
                                    step = (current & 0x7b) + (current | 0x7b);
                                    reduced = step % 128;
                                } catch (IllegalStateException e) {
                                    failure = e;
                                    break;
                                }
                                try {
                                    try {
                                        flowStateNext = reduced;
                                        int unused = step % 2;
                                    } catch (IllegalStateException e) {
                                        failure = e;
                                        break;
                                    }
                                } catch (NumberFormatException e) {
                                    failure = e;
                                    break;
                                }
                                // Handing the callbacks over is the only work done for code 123;
                                // setting up the fields, if it happens, is left to the callbacks.
                                PermissionHelper.requestEncodedPermission(completionCallback, secondCallback);
                                break handled;
                            }
                        default:
                            // Any code other than 111 or 123 skips straight to the closing step.
                            break handled;
                    }
                    throw failure;
                }
                // The closing step for every code that completes without an exception: flowState
                // + 71.
                int step = flowState + 71;
                flowStateNext = step % 128;
                switch (step % 2 == 0 ? 90 : 85) {
                    case 90:
                        try {
                            int trap = 28 / 0;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    default:
                        return;
                }
            }
            throw runtimeFailure;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Refreshes the UI; limit 106 with a count of 1 opens the next screen.
    @Subscribe
    public void onEvent(ItemRecord2 event) {
        // Refreshes the UI for any event, then opens the next screen only when the limit is 106
        // and the count is 1.
        int k = 2 % 2;
        // flowState + 67 goes into flowStateNext.
        int next = flowState + 68 - 1;
        flowStateNext = next % 128;
        if (next % 2 == 0) {}
        // refreshUi runs before the limit is inspected, so it happens even for events that lead
        // nowhere else.
        refreshUi();
        RuntimeException failure;
        outer: {
            limits: switch (event.getLimit()) {
                case 106:
                    // With limit 106, only a count of exactly 1 reaches openNextScreen; any other
                    // count skips to the closing step.
                    switch (event.getCount() == 1 ? 96 : 92) {
                        case 96:
                            {
                                int step;
                                int reduced;
                                try {
                                    // flowState + 89 goes into flowStateNext before the screen
                                    // change.
                                    step = flowState + 89;
                                    reduced = step % 128;
                                } catch (IllegalStateException e) {
                                    failure = e;
                                    break;
                                }
                                try {
                                    try {
                                        flowStateNext = reduced;
                                        int unused = step % 2;
                                    } catch (IllegalStateException e) {
                                        failure = e;
                                        break;
                                    }
                                } catch (UnsupportedOperationException e) {
                                    failure = e;
                                    break;
                                }
                                openNextScreen();
                                int current;
                                try {
                                    current = flowStateNext;
                                } catch (ArrayStoreException e) {
                                    failure = e;
                                    break;
                                }
                                // This evaluates to flowStateNext + 13.
                                int mixed = ((current | 0xd) << 1) - (current ^ 0xd);
                                int mixedReduced = mixed % 128;
                                try {
                                    flowState = mixedReduced;
                                } catch (NullPointerException e) {
                                    throw e;
                                }
                                switch (mixed % 2 != 0 ? 0 : 1) {
                                    case 0:
                                        break;
                                    default:
                                        {
                                            int unused = 2 % 2;
                                            break;
                                        }
                                }
                                break limits;
                            }
                        default:
                            break limits;
                    }
                    // Reached only when a catch inside case 96 broke out of the inner switch; it
                    // skips the closing step and throws the stored exception.
                    break outer;
                default:
                    break;
            }
            int current;
            try {
                current = flowState;
            } catch (IndexOutOfBoundsException e) {
                failure = e;
                break outer;
            }
            // This evaluates to flowState + 11. For example, 120 gives 131, and 131 % 128 = 3.
            int step = (current & 0xb) + (current | 0xb);
            int reduced = step % 128;
            try {
                flowStateNext = reduced;
            } catch (IndexOutOfBoundsException e) {
                failure = e;
                break outer;
            }
            if (step % 2 == 0) {}
            return;
        }
        throw failure;
    }



    // A label equal to the decoded tag opens the next screen.
    @Subscribe
    public void onEvent(TaggedItem event) {
        // Opens the next screen when the event's label equals a decoded tag; labels that differ do
        // nothing but advance the counters.
        try {
            int k = 2 % 2;
            // flowStateNext + 45 goes into flowState.
            int next = flowStateNext + 45;
            flowState = next % 128;
            if (next % 2 != 0) {}
            String label = event.getLabel();
            int match = -1;
            // The hash code is a quick filter: only labels whose hashCode is -1790890038 go on to
            // decode the tag and compare with equals. A null label throws NullPointerException
            // here, which the outer catch rethrows.
            labels: switch (label.hashCode()) {
                case -1790890038:
                    {
                        RuntimeException runtimeFailure;
                        failed: {
                            String packageName;
                            try {
                                packageName = getPackageName();
                            } catch (NullPointerException e) {
                                runtimeFailure = e;
                                break failed;
                            }
                            int codePointAt;
                            try {
                                try {
                                    // The code point at index 12 of the package name feeds the
                                    // length below.
                                    codePointAt = packageName.codePointAt(12);
                                } catch (NullPointerException e) {
                                    runtimeFailure = e;
                                    break failed;
                                }
                            } catch (NumberFormatException e) {
                                runtimeFailure = e;
                                break failed;
                            }
                            int current = flowStateNext;
                            // (a ^ 0x3b) + ((a & 0x3b) << 1) is flowStateNext + 59.
                            int step = (current ^ 0x3b) + ((current & 0x3b) << 1);
                            flowState = step % 128;
                            int offset;
                            int targetSdkVersion;
                            switch (step % 2 != 0 ? 45 : 59) {
                                case 45:
                                    // >>> shifts by the low five bits of the code point, so an odd
                                    // sum gives -87 shifted right without sign by codePointAt %
                                    // 32.
                                    offset = -87 >>> codePointAt;
                                    targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                    break;
                                default:
                                    {
                                        int negated = -codePointAt;
                                        // With -negated back to the code point, (cp ^ 0xffffffa9)
                                        // + ((cp & ~0x56) << 1) is cp + ~0x56, that is cp - 87.
                                        offset = (-negated ^ 0xffffffa9) + ((-negated & ~0x56) << 1);
                                        targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                        break;
                                    }
                            }
                            // Key 43198 + targetSdkVersion, which is also the key
                            // onEvent(StateHolder) uses for its default message.
                            char seed = (char) (43198 + targetSdkVersion);
                            Exception failure;
                            decoding: {
                                String currentPackage;
                                try {
                                    currentPackage = getPackageName();
                                } catch (NullPointerException e) {
                                    failure = e;
                                    break decoding;
                                }
                                int length;
                                try {
                                    length = currentPackage.length();
                                } catch (ArrayStoreException e) {
                                    runtimeFailure = e;
                                    break failed;
                                }
                                int counter = flowState;
                                // (a & 0x1d) + (a | 0x1d) is flowState + 29.
                                int mixed = (counter & 0x1d) + (counter | 0x1d);
                                flowStateNext = mixed % 128;
                                if (mixed % 2 == 0) {}
                                length += 111;
                                // The start offset is packageLength + 110, the same start as the
                                // default message in onEvent(StateHolder).
                                int end = length - 1;
                                String decoded;
                                try {
                                    decoded = decodeString(offset, seed, end);
                                } catch (IndexOutOfBoundsException e) {
                                    failure = e;
                                    break decoding;
                                }
                                String tag;
                                try {
                                    try {
                                        tag = decoded.intern();
                                    } catch (IndexOutOfBoundsException e) {
                                        failure = e;
                                        break decoding;
                                    }
                                } catch (Exception e) {
                                    failure = e;
                                    break decoding;
                                }
                                int equal;
                                try {
                                    try {
                                        // equals confirms the match, so a different label that
                                        // happens to share the hash code does not open the next
                                        // screen.
                                        equal = label.equals(tag) ? 1 : 0;
                                    } catch (IndexOutOfBoundsException e) {
                                        failure = e;
                                        break decoding;
                                    }
                                } catch (UnsupportedOperationException e) {
                                    runtimeFailure = e;
                                    break failed;
                                }
                                switch (equal) {
                                    case 1:
                                        {
                                            int matchStep;
                                            int matchReduced;
                                            try {
                                                int value = flowState;
                                                // (a ^ 0x3f) + ((a & 0x3f) << 1) is flowState + 63.
                                                matchStep = (value ^ 0x3f) + ((value & 0x3f) << 1);
                                                matchReduced = matchStep % 128;
                                            } catch (RuntimeException e) {
                                                failure = e;
                                                break;
                                            }
                                            try {
                                                try {
                                                    flowStateNext = matchReduced;
                                                } catch (RuntimeException e) {
                                                    failure = e;
                                                    break;
                                                }
                                            } catch (IndexOutOfBoundsException e) {
                                                runtimeFailure = e;
                                                break failed;
                                            }
                                            try {
                                                int unused = matchStep % 2;
                                            } catch (RuntimeException e) {
                                                failure = e;
                                                break;
                                            }
                                            // match 0 is the only value that leads to
                                            // openNextScreen below; it starts at -1.
                                            match = 0;
                                            int value = flowStateNext;
                                            // (a & 0x55) + (a | 0x55) is flowStateNext + 85.
                                            int finalStep = (value & 0x55) + (value | 0x55);
                                            flowState = finalStep % 128;
                                            switch (finalStep % 2 != 0 ? 0 : 1) {
                                                case 1:
                                                    {
                                                        int unused = 2 % 2;
                                                        break;
                                                    }
                                                default:
                                                    {
                                                        int unused = 5 / 2;
                                                        break;
                                                    }
                                            }
                                            break labels;
                                        }
                                    default:
                                        break labels;
                                }
                            }
                            throw failure;
                        }
                        throw runtimeFailure;
                    }
                default:
                    break;
            }
            // The screen change runs after the label switch, outside the exception blocks used for
            // decoding.
            switch (match) {
                case 0:
                    openNextScreen();
                    break;
                default:
                    break;
            }
            int current = flowStateNext;
            // This evaluates to flowStateNext + 65.
            int step = ((current | 0x41) << 1) - (current ^ 0x41);
            flowState = step % 128;
            if (step % 2 != 0) {}
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Runs on the main thread. Only count 2 is handled: with isEnabled true it writes a preference
     * and shows the success screen, and otherwise it builds a message and hands it to
     * PointCardSimpleRequestRunnable. Every count ends with the closing counter step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StateHolder event) {
        int step;
        switch (event.getCount()) {
            case 2:
                if (event.isEnabled()) {
                    // Obtains blankj's default SPUtils instance, which this branch writes the
                    // registration flag into.
                    SPUtils instance = SPUtils.getInstance();
                    StringBuilder builder = new StringBuilder();
                    step = flowState + 0x39;
                    flowStateNext = step % 128;
                    // The prefix's length is b + 12 and its key is packageLength + 21635.
                    int offset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 12;
                    step = flowStateNext + 0x5d;
                    flowState = step % 128;
                    char seed = (char) (getPackageName().length() + 21635);
                    // flowStateNext + 109 picks the substring: odd takes characters 1..5 of the
                    // resource text and even takes 0..10. codePointAt(3) therefore reads character
                    // 4 or character 3 of the original text.
                    step = flowStateNext + 0x6d;
                    flowState = step % 128;
                    String spacebar;
                    if (step % 2 != 0) {
                        spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 6);
                    } else {
                        spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                    }
                    // The start offset is that code point plus 44.
                    String prefix = decodeString(offset, seed, spacebar.codePointAt(3) + 44).intern();
                    step = flowState + 26 - 1;
                    flowStateNext = step % 128;
                    // The key is the decoded prefix followed by the decimal card type, so each
                    // card type has its own flag; card type 3 appends "3".
                    String key = builder.append(prefix).append(this.cardType).toString();
                    if (step % 2 == 0) {
                        ((PointCardSimpleRegisterActivity) null).hashCode();
                    }
                    // The third argument makes SPUtils commit synchronously, so the flag is stored
                    // before refreshUi and showRegisterSuccess run.
                    instance.put(key, true, true);
                    this.refreshUi();
                    this.showRegisterSuccess();
                    break;
                }
                // Not enabled: a title from the event is prefixed with a decoded text, and without
                // a title a decoded default is used.
                String title = event.getTitle();
                String message;
                // blankj StringUtils.isEmpty is true for null and for length 0, so both take the
                // default message.
                if (!StringUtils.isEmpty(title)) {
                    StringBuilder builder = new StringBuilder();
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    int length = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length();
                    int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
                    // Length t - 15, key 11 + 0x576a = 22389, and start offset t + 129.
                    String prefix = decodeString(targetSdkVersion - 15,
                            (char) (length + 0x576a),
                            targetSdkVersion1 + 0x81).intern();
                    step = flowState + 82 - 1;
                    flowStateNext = step % 128;
                    message = builder.append(prefix).append(title).toString();
                } else {
                    step = flowState + 67;
                    flowStateNext = step % 128;
                    int offset;
                    // flowState + 67 picks the length: 98 - t when even and t - 16 when odd. The
                    // start offset packageLength + 110 matches the tag decode in
                    // onEvent(TaggedItem).
                    if (step % 2 == 0) {
                        offset = 0x62 - getApplicationInfo().targetSdkVersion;
                    } else {
                        offset = getApplicationInfo().targetSdkVersion - 16;
                    }
                    char seed = (char) (43198 + getApplicationInfo().targetSdkVersion);
                    message = decodeString(offset, seed, getPackageName().length() + 111 - 1).intern();
                }
                // The runnable receives the activity, the event and the message. This handler
                // already runs on the main thread, where runOnUiThread runs it at once.
                PointCardSimpleRequestRunnable request = new PointCardSimpleRequestRunnable(this, event, message);
                step = flowState + 26 - 1;
                flowStateNext = step % 128;
                runOnUiThread(request);
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                step = flowState + 0x27;
                flowStateNext = step % 128;
                break;
            default:
                break;
        }
        // flowStateNext + 67 goes into flowState after any count.
        step = flowStateNext + 0x43;
        flowState = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void handleResponse(StateHolder event, String detail) {
        int step = flowStateNext + 0x45;
        flowState = step % 128;
        DialogManager dialog = this.dialogHelper;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int offset = (borderWidth & ~3) + 6;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        step = flowState + 6 - 1;
        flowStateNext = step % 128;
        char seed;
        int extra;
        int borderWidth1;
        if (step % 2 == 0) {
            seed = (char) (43198 / targetSdkVersion);
            extra = 28;
            borderWidth1 = getResources().getInteger(R.integer.viewfinder_border_width);
        } else {
            seed = (char) (targetSdkVersion + 43198);
            extra = 125;
            borderWidth1 = getResources().getInteger(R.integer.viewfinder_border_width);
        }
        String tag = decodeString(offset, seed, (borderWidth1 & ~3) + extra).intern();
        String defaultTitle = getString(R.string.str_dialog_error_title_default);
        step = flowStateNext + 0x59;
        flowState = step % 128;
        dialog.showFailure(tag, defaultTitle, event.getLabel(), true, detail);
        step = flowState + 0x45;
        flowStateNext = step % 128;
    }

    /**
     * Runs on the main thread and refreshes the UI before inspecting the code. Code 2 shows
     * success when isOk and otherwise runs validateAndSubmitForm again; code 998 shows a decoded
     * title with the record's payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedRecord record) {
        int step;
        this.refreshUi();
        switch (record.getCode()) {
            case 2:
                if (record.isOk()) {
                    // flowStateNext + 87 and then flowStateNext + 27 are both written to
                    // flowState, so the second value is the one that remains.
                    step = flowStateNext + 88 - 1;
                    flowState = step % 128;
                    this.showRegisterSuccess();
                    step = flowStateNext + 27;
                    flowState = step % 128;
                } else {
                    // A failed result re-runs the full validation, which refreshes every error
                    // hint and, if all fields pass, saves and starts registration again.
                    this.validateAndSubmitForm();
                    step = flowStateNext + 0x29;
                    flowState = step % 128;
                }
                break;
            case 998: {
                // The title's length is t - 16, its key is packageLength - 19, and its start
                // offset is b + 162.
                int offset = getApplicationInfo().targetSdkVersion - 16;
                char seed = (char) (getPackageName().length() - 19);
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                step = flowStateNext + 9;
                flowState = step % 128;
                int length = (borderWidth & ~3) + 162;
                String title = decodeString(offset, seed, length).intern();
                String payload = record.getPayload();
                step = flowStateNext + 13;
                flowState = step % 128;
                // The payload is passed as it came; a null payload is handed on unchanged.
                this.showMessageWithDetail(title, payload);
                if (step % 2 != 0) {
                    ((PointCardSimpleRegisterActivity) null).hashCode();
                }
                break;
            }
            default:
                break;
        }
        // flowState + 81 goes into flowStateNext for every code.
        step = flowState + 0x51;
        flowStateNext = step % 128;
        if (step % 2 == 0) {
            int quotient = 9 / 0;
        }
    }

    /**
     * Runs on the main thread and refreshes the UI. Result type 2 either re-validates or shows
     * success, and types 4 and 999 show a decoded message built with the event's TagBuilder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextRecord event) {
        int zero = 2 % 2;
        // With the starting flowStateNext of 1, step is 118, which is even, so the first call takes the
        // branch that does not throw.
        int step = flowStateNext + 117;
        flowState = step % 128;
        int resultType;
        if (step % 2 == 0) {
            refreshUi();
            resultType = event.getResultType();
        } else {
            refreshUi();
            resultType = event.getResultType();
            // Always throws a NullPointerException
            int trap = ((Object[]) null).length;
        }
        // Any result type other than 2, 4 or 999 returns after the refresh.
        switch (resultType) {
            case 2: {
                if (event.isSuccess()) {
                    ObfuscatedStrings strings = new ObfuscatedStrings();
                    switch (strings.getValue(2)) {
                        case 222:
                        case 223:
                            validateAndSubmitForm();
                            break;
                        default:
                            showRegisterSuccess();
                            break;
                    }
                    int key = flowStateNext;
                    // (a & b) + (a | b) always equals a + b, so this is key + 101. For example,
                    // key 1 gives 102, and flowState becomes 102.
                    int next = (key & 0x65) + (key | 0x65);
                    flowState = next % 128;
                    if (next % 2 == 0) {
                        int remainder = 2 % 2;
                    }
                    return;
                }
                // A failed type-2 result runs the validation again, as in onEvent(IndexedRecord).
                validateAndSubmitForm();
                return;
            }
            case 4: {
                // The message's length is packageLength - 13.
                int start = getPackageName().length() - 13;
                String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
                int key = flowStateNext;
                // (a & 3) + (a | 3) is flowStateNext + 3.
                int next = (key & 3) + (key | 3);
                flowState = next % 128;
                if (next % 2 != 0) {}
                String prefix = spacebarText.substring(0, 11);
                // -95 - ~cp - 1 equals cp - 95, using the code point at index 6 of the first 11
                // resource characters.
                char keyChar = (char) (-95 - ~prefix.codePointAt(6) - 1);
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                String message = decodeString(start, keyChar,
                        (targetSdkVersion ^ 0xa0) + ((targetSdkVersion & 0xa0) << 1)).intern();
                int index = flowState;
                // ((a | b) << 1) - (a ^ b) also equals a + b, so the new flowStateNext is (flowState +
                // 67) mod 128.
                int nextKey = ((index | 0x43) << 1) - (index ^ 0x43);
                flowStateNext = nextKey % 128;
                if (nextKey % 2 == 0) {
                    showFormattedMessage(message, event.getTagBuilder());
                    // Always throws an ArithmeticException
                    int trap = 41 / 0;
                    return;
                }
                // The message and the event's TagBuilder go to showFormattedMessage together.
                showFormattedMessage(message, event.getTagBuilder());
                return;
            }
            case 999: {
                int start = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                int key = flowStateNext;
                // (a & 0x65) + (a | 0x65) is flowStateNext + 101; its parity picks the decode
                // arguments.
                int next = (key & 0x65) + (key | 0x65);
                flowState = next % 128;
                int decodeStart;
                char keyChar;
                int countBase;
                // Even: length b + 6, key t - 26 and start base 71. Odd: length b << 6, that is b
                // times 64, key t / 40 and base 38. With t = 30 the odd key is 0, since integer
                // division truncates.
                if (next % 2 == 0) {
                    start += 7;
                    decodeStart = start - 1;
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    keyChar = (char) ((targetSdkVersion ^ 0xffffffe6) + ((targetSdkVersion & ~0x19) << 1));
                    countBase = 71;
                } else {
                    decodeStart = start << 6;
                    keyChar = (char) (getApplicationInfo().targetSdkVersion / 40);
                    countBase = 38;
                }
                String message = decodeString(decodeStart, keyChar,
                        countBase + getPackageName().codePointAt(18)).intern();
                // flowStateNext + 25 goes into flowState.
                int nextIndex = flowStateNext + 26 - 1;
                flowState = nextIndex % 128;
                if (nextIndex % 2 != 0) {}
                showFormattedMessage(message, event.getTagBuilder());
                int afterKey = flowStateNext;
                // (a & 0x41) + (a | 0x41) is flowStateNext + 65.
                int afterIndex = (afterKey & 0x41) + (afterKey | 0x41);
                flowState = afterIndex % 128;
                if (afterIndex % 2 == 0) {
                    int remainder = 2 % 2;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Runs on the main thread. Type 2 shows success or re-validates, type 4 shows one decoded
     * message, and type 999 chooses a message from the TagBuilder's mode and error code. The outer
     * catch rethrows anything unchanged through sneakyRethrow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ViewState event) {
        try {
            int zero = 2 % 2;
            int key = flowStateNext;
            // (a & 0x59) + (a | 0x59) is flowStateNext + 89.
            int next = (key & 0x59) + (key | 0x59);
            flowState = next % 128;
            if (next % 2 != 0) {}
            refreshUi();
            switch (event.getResultType()) {
                case 2: {
                    if (event.isSuccess()) {
                        int step = flowStateNext + 91;
                        flowState = step % 128;
                        if (step % 2 != 0) {
                            showRegisterSuccess();
                            // Always throws a NullPointerException
                            int trap = ((Object[]) null).length;
                        } else {
                            showRegisterSuccess();
                        }
                        break;
                    }
                    validateAndSubmitForm();
                    int index = flowState;
                    // ((a | 0x2b) << 1) - (a ^ 0x2b) is flowState + 43.
                    int nextKey = ((index | 0x2b) << 1) - (index ^ 0x2b);
                    flowStateNext = nextKey % 128;
                    if (nextKey % 2 == 0) {}
                    int remainder = 2 % 2;
                    break;
                }
                case 4: {
                    // The length is the code point at index 2 of the package name minus 40 and the
                    // key is packageLength - 19. For the start offset, -(-11) is 11 and ~11 is
                    // -12, so 175 + 12 - 1 = 186.
                    showFormattedMessage(decodeString(getPackageName().codePointAt(2) - 40,
                            (char) (getPackageName().length() - 19),
                            175 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length()) - 1).intern(), event.getTagBuilder());
                    // flowStateNext + 115 goes into flowState.
                    int step = flowStateNext + 115;
                    flowState = step % 128;
                    int parity = step % 2;
                    int remainder = 2 % 2;
                    break;
                }
                case 999: {
                    TagBuilder builder = event.getTagBuilder();
                    // In POINT_CARD_REGISTER mode the error code selects REGISTER_FAILED,
                    // REGISTER_REJECTED or a generic register message; any other mode takes the
                    // decode at the end of case 999.
                    if (builder.mode.equals(ActionType.POINT_CARD_REGISTER)) {
                        int modeKey = flowStateNext;
                        // (a ^ 3) + ((a & 3) << 1) is flowStateNext + 3.
                        int modeNext = (modeKey ^ 3) + ((modeKey & 3) << 1);
                        flowState = modeNext % 128;
                        if (modeNext % 2 != 0) {}
                        if (builder.getErrorCode().equals(ErrorCode.REGISTER_FAILED)) {
                            String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
                            // flowStateNext + 13 picks the length: odd shifts the code point left
                            // by 26, and even gives cp - 85, because (cp & ~0x54) + (cp |
                            // 0xffffffab) adds ~0x54.
                            int step = flowStateNext + 14 - 1;
                            flowState = step % 128;
                            int decodeStart;
                            String packageName;
                            if (step % 2 != 0) {
                                decodeStart = spacebarText.substring(0, 11).codePointAt(3) << 26;
                                packageName = getPackageName();
                            } else {
                                int codePointAt = spacebarText.substring(0, 11).codePointAt(3);
                                decodeStart = (codePointAt & ~0x54) + (codePointAt | 0xffffffab);
                                packageName = getPackageName();
                            }
                            int length = packageName.length();
                            // (p & 0x683d) + (p | 0x683d) is packageLength + 0x683d.
                            char keyChar = (char) ((length & 0x683d) + (length | 0x683d));
                            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                            int nextStep = flowStateNext + 14 - 1;
                            flowState = nextStep % 128;
                            // The same step is computed again from flowStateNext. Even uses start
                            // offset t + 166; odd uses t * 15359.
                            if (nextStep % 2 == 0) {
                                targetSdkVersion += 166;
                                String message = decodeString(decodeStart, keyChar, targetSdkVersion);
                                showFormattedMessage(message.intern(), builder);
                            } else {
                                showFormattedMessage(decodeString(decodeStart, keyChar,
                                        targetSdkVersion * 15359).intern(), builder);
                            }
                            int remainder = 2 % 2;
                            break;
                        }
                        if (builder.getErrorCode().equals(ErrorCode.REGISTER_REJECTED)) {
                            // The rendered text is searched for two decoded markers; the first
                            // match sends a report and posts PointCardSimpleRunnable, the second
                            // sends a report and posts PointCardSimpleUpdateRunnable.
                            String text = builder.render();
                            Resources resources = getResources();
                            // flowStateNext + 79 goes into flowState.
                            int step = flowStateNext + 79;
                            flowState = step % 128;
                            if (step % 2 != 0) {}
                            String prefix = resources.getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11);
                            int stepKey = flowStateNext;
                            // (a ^ 0xd) + ((a & 0xd) << 1) is flowStateNext + 13. Odd gives length
                            // 11 * -9 = -99 with base 17096; even gives -9 - ~11 - 1 = 2 with base
                            // 8565.
                            int stepNext = (stepKey ^ 0xd) + ((stepKey & 0xd) << 1);
                            flowState = stepNext % 128;
                            int decodeStart;
                            int keyBase;
                            Resources otherResources;
                            if (stepNext % 2 != 0) {
                                decodeStart = prefix.length() * -9;
                                keyBase = 17096;
                                otherResources = getResources();
                            } else {
                                decodeStart = -9 - ~prefix.length() - 1;
                                keyBase = 8565;
                                otherResources = getResources();
                            }
                            // flowState + 5 goes into flowStateNext and picks the substring that
                            // feeds the key.
                            int indexStep = flowState + 5;
                            flowStateNext = indexStep % 128;
                            String keySource;
                            if (indexStep % 2 == 0) {
                                keySource = otherResources.getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 0);
                            } else {
                                keySource = otherResources.getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11);
                            }
                            // keyBase - ~cp - 1 equals keyBase + cp, using the code point at index
                            // 2.
                            char keyChar = (char) (keyBase - ~-(-keySource.codePointAt(2)) - 1);
                            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                            if (text.contains(decodeString(decodeStart, keyChar,
                                    (targetSdkVersion & 0xb0) + (targetSdkVersion | 0xb0)).intern())) {
                                int length = getPackageName().length();
                                int codePointAt = getPackageName().codePointAt(10);
                                // The reporter's length is packageLength - 7, its key is cp +
                                // 0xb9de using the code point at index 10, and its start offset is
                                // b + 200.
                                ErrorReporter reporter = new ErrorReporter(decodeString(
                                        (length ^ 0xfffffff9) + ((length & ~6) << 1),
                                        (char) (((0xb9de | codePointAt) << 1) - (codePointAt ^ 0xb9de)),
                                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 200)
                                        .intern());
                                // The report's message is the rp896 string followed by the
                                // rendered text, set before report() is called.
                                reporter.setMessage(getString(R.string.str_dialog_ec_563_rp896) + text);
                                reporter.report();
                                // The runnable is queued on the UI thread after the report; the
                                // event handler itself already runs there.
                                runOnUiThread(new PointCardSimpleRunnable(this));
                                int afterStep = flowStateNext + 101;
                                flowState = afterStep % 128;
                                if (afterStep % 2 != 0) {}
                                int remainder = 2 % 2;
                            } else {
                                // The second marker uses length t - 24, key t - 26 and start
                                // offset b + 212.
                                int otherStart = getApplicationInfo().targetSdkVersion - 24;
                                int negatedSdk = -getApplicationInfo().targetSdkVersion;
                                int borderWidth = getResources()
                                        .getInteger(R.integer.viewfinder_border_width) & ~3;
                                if (text.contains(decodeString(otherStart,
                                        (char) ((-negatedSdk & ~0x19) + (-negatedSdk | 0xffffffe6)),
                                        (borderWidth & 0xd4) + (borderWidth | 0xd4)).intern())) {
                                    int titleStart = getResources()
                                            .getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).codePointAt(2) - 83;
                                    char titleKey = (char) (getPackageName().codePointAt(14) - -48271 - 1);
                                    int negatedWidth = -(getResources()
                                            .getInteger(R.integer.viewfinder_border_width) & ~3);
                                    ErrorReporter reporter = new ErrorReporter(decodeString(titleStart, titleKey,
                                            (-negatedWidth ^ 0xd6) + ((-negatedWidth & 0xd6) << 1)).intern());
                                    StringBuilder messageBuilder = new StringBuilder();
                                    String dialogText = getString(R.string.str_dialog_ec_563_rp854);
                                    int index = flowState;
                                    // (a & 0x39) + (a | 0x39) is flowState + 57.
                                    int nextKey = (index & 0x39) + (index | 0x39);
                                    flowStateNext = nextKey % 128;
                                    if (nextKey % 2 == 0) {}
                                    // The report's message here is the rp854 string, the same one
                                    // the error toasts use, followed by the rendered text.
                                    reporter.setMessage(messageBuilder.append(dialogText).append(text).toString());
                                    reporter.report();
                                    runOnUiThread(new PointCardSimpleUpdateRunnable(this));
                                } else {
                                    // When neither marker is present, a decoded message is shown
                                    // with the TagBuilder and no report is sent.
                                    int integer = getResources()
                                            .getInteger(R.integer.viewfinder_border_width);
                                    // flowState + 69 picks the length. Even: 6 divided by integer
                                    // ^ 0x58, since (x & ~m) | (~x & m) is XOR. Odd: b + 6.
                                    int index = flowState + 69;
                                    flowStateNext = index % 128;
                                    int messageStart;
                                    int otherInteger;
                                    if (index % 2 == 0) {
                                        messageStart = 6 / (integer & ~0x58 | ~integer & 0x58);
                                        otherInteger = getResources()
                                                .getInteger(R.integer.viewfinder_border_width);
                                    } else {
                                        int negated = -(integer & ~3);
                                        messageStart = ((-negated | 6) << 1) - (-negated ^ 6);
                                        otherInteger = getResources()
                                                .getInteger(R.integer.viewfinder_border_width);
                                    }
                                    int masked = otherInteger & ~3;
                                    // The key is masked + 0x2436, that is b + 9270.
                                    char messageKey = (char) (((masked | 0x2436) << 1) - (masked ^ 0x2436));
                                    int length = getResources()
                                            .getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).length();
                                    int lengthKey = flowStateNext;
                                    // (a ^ 7) + ((a & 7) << 1) is flowStateNext + 7.
                                    int lengthNext = (lengthKey ^ 7) + ((lengthKey & 7) << 1);
                                    flowState = lengthNext % 128;
                                    if (lengthNext % 2 != 0) {}
                                    // The length 11 plus 220 minus 1 gives start offset 230.
                                    length += 220;
                                    showFormattedMessage(decodeString(messageStart, messageKey, length - 1).intern(),
                                            builder);
                                    int afterIndex = flowState;
                                    // ((a | 0x2b) << 1) - (a ^ 0x2b) is flowState + 43.
                                    int afterKey = ((afterIndex | 0x2b) << 1) - (afterIndex ^ 0x2b);
                                    flowStateNext = afterKey % 128;
                                    if (afterKey % 2 == 0) {}
                                    int remainder = 2 % 2;
                                }
                            }
                            int remainder = 2 % 2;
                            break;
                        }
                        // Any other error code in register mode: length b + 6 by the same
                        // shift-minus-XOR sum, key t + 36611, and start offset packageLength +
                        // 221.
                        int negatedWidth = -(getResources().getInteger(R.integer.viewfinder_border_width)
                                & ~3);
                        char keyChar = (char) (getApplicationInfo().targetSdkVersion + 36611);
                        int length = getPackageName().length();
                        showFormattedMessage(decodeString(((-negatedWidth | 6) << 1) - (-negatedWidth ^ 6), keyChar,
                                ((length | 0xdd) << 1) - (length ^ 0xdd)).intern(), builder);
                        int afterKey = flowStateNext;
                        // ((a | 0x5f) << 1) - (a ^ 0x5f) is flowStateNext + 95.
                        int afterIndex = ((afterKey | 0x5f) << 1) - (afterKey ^ 0x5f);
                        flowState = afterIndex % 128;
                        if (afterIndex % 2 != 0) {}
                        int remainder = 2 % 2;
                        break;
                    }
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    // ((t | 0xfffffff0) << 1) - (t ^ 0xfffffff0) equals t - 16. The key 36611 - ~t
                    // - 1 equals t + 36611, the same key as the generic register message.
                    int decodeStart = ((targetSdkVersion | 0xfffffff0) << 1) - (targetSdkVersion ^ 0xfffffff0);
                    char keyChar = (char) (36611 - ~-(-getApplicationInfo().targetSdkVersion) - 1);
                    int modeKey = flowStateNext;
                    // (a & 0x1f) + (a | 0x1f) is flowStateNext + 31.
                    int modeNext = (modeKey & 0x1f) + (modeKey | 0x1f);
                    flowState = modeNext % 128;
                    if (modeNext % 2 != 0) {}
                    int negatedWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                    // The start offset is b + 236.
                    String message = decodeString(decodeStart, keyChar,
                            (-negatedWidth ^ 0xec) + ((-negatedWidth & 0xec) << 1));
                    // flowState + 71 goes into flowStateNext before the message is shown.
                    int nextKey = flowState + 72 - 1;
                    flowStateNext = nextKey % 128;
                    if (nextKey % 2 == 0) {}
                    showFormattedMessage(message.intern(), builder);
                    int remainder = 2 % 2;
                    break;
                }
                default:
                    break;
            }
            int endKey = flowStateNext;
            // (a & 0x45) + (a | 0x45) is flowStateNext + 69, written to flowState for every result
            // type.
            int endIndex = (endKey & 0x45) + (endKey | 0x45);
            flowState = endIndex % 128;
            if (endIndex % 2 != 0) {}
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }


    private void showRegisterError() {
        int unused = 2 % 2;
        // The branch depends on the parity of flowStateNext + 107. Because 107 is odd, an even
        // flowStateNext leads to case 12 and an odd one leads to the toast branch.
        int next = flowStateNext + 107;
        flowState = next % 128;
        switch (next % 2 != 0 ? 12 : 50) {
            case 12:
                dialogHelper.dismissDialog();
                getString(R.string.str_dialog_ec_563_rp854);
                try {
                    Object[] objArr = null;
                    int length = objArr.length;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                // The dialog is dismissed before the long toast, so the progress dialog shown by
                // startRegisterTask does not cover it.
                dialogHelper.dismissDialog();
                ToastUtils.showLong(getString(R.string.str_dialog_ec_563_rp854));
                // flowState + 21 goes into flowStateNext.
                int next2 = flowState + 21;
                flowStateNext = next2 % 128;
                if (next2 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return;
        }
    }

    private void showRegisterMessage() {
        int unused = 2 % 2;
        // flowStateNext + 83 goes into flowState.
        int next = flowStateNext + 83;
        flowState = next % 128;
        // Unlike showRegisterError there is no parity test here: every call dismisses the dialog
        // and shows the rp854 string as a long toast.
        dialogHelper.dismissDialog();
        ToastUtils.showLong(getString(R.string.str_dialog_ec_563_rp854));
        // flowState + 85 goes into flowStateNext.
        int next2 = flowState + 85;
        flowStateNext = next2 % 128;
    }

    // Decodes a string from stringTable using the given length, key and offset.
    private static String decodeString(int length, char key, int offset) {
        // Builds a string of length characters. Character i is stringTable[offset + i] combined by
        // XOR with i * stringSeed and with key, keeping the low 16 bits.
        char[] buf;
        int unused = 2 % 2;
        // flowStateNext + 53 goes into flowState before the buffer is made.
        int next = flowStateNext + 53;
        flowState = next % 128;
        // A negative length throws NegativeArraySizeException, and a length of 0 gives an empty
        // string without reading the table.
        buf = new char[length];
        int i = 0;
        while (true) {
            // done is reset to 1 on each pass and cleared while i < length, so the loop body runs
            // once per character and the else branch returns.
            int done = 1;
            // The loop runs for i from 0 to length - 1. It reads stringTable[offset] through
            // stringTable[offset + length - 1], so that whole range must lie inside the array.
            if (i < length) {
                done = 0;
            }
            if (done == 0) {
                // flowStateNext + 59 is written to flowState for each character, so a longer
                // string leaves the same value as a short one; only the reads change.
                int step = flowStateNext + 59;
                flowState = step % 128;
                // The XOR is computed in long arithmetic, because stringSeed is a long, and the cast
                // keeps only the low 16 bits. The mask for each position is therefore i * stringSeed
                // combined with key, so index 0 is XORed with key alone.
                char c = (char) (stringTable[offset + i] ^ i * stringSeed ^ key);
                buf[i] = c;
                i++;
            } else {
                // The buffer becomes a new String; callers intern it, so equal decodes give the
                // same String object.
                String str = new String(buf);
                // flowStateNext + 107 goes into flowState once the loop ends.
                int next2 = flowStateNext + 107;
                flowState = next2 % 128;
                int rem2 = next2 % 2;
                return str;
            }
        }
    }

    public static void showRegisterMessage(PointCardSimpleRegisterActivity activity) {
        // The static bridge methods from here on take the activity as an argument, so code outside
        // the class can reach its private methods. Each one wraps a single call between counter
        // steps.
        int unused = 2 % 2;
        // flowState + 51 goes into flowStateNext, then the private showRegisterMessage runs.
        int next = flowState + 51;
        flowStateNext = next % 128;
        int rem = next % 2;
        activity.showRegisterMessage();
        // flowState + 53 goes into flowStateNext after the call.
        int next2 = flowState + 53;
        flowStateNext = next2 % 128;
        int rem2 = next2 % 2;
    }

    public static void runStepTwo(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        // flowStateNext + 17 goes into flowState. This is one of two bridges into
        // setupInputFields, which onCreate otherwise calls only when the permission was already
        // granted.
        int next = flowStateNext + 17;
        flowState = next % 128;
        int rem = next % 2;
        activity.setupInputFields();
        // flowState + 29 goes into flowStateNext after the fields are configured.
        int next2 = flowState + 29;
        flowStateNext = next2 % 128;
        switch (next2 % 2 == 0 ? 0 : 1) {
            case 1:
                return;
            default:
                int quotient = 99 / 0;
                return;
        }
    }

    public static void handleViewChange(PointCardSimpleRegisterActivity activity, View v, boolean hasFocus) {
        int unused = 2 % 2;
        // flowStateNext + 101 goes into flowState. The View and hasFocus are passed unchanged to
        // onIdFocusChanged.
        int next = flowStateNext + 101;
        flowState = next % 128;
        int rem = next % 2;
        activity.onIdFocusChanged(v, hasFocus);
        if (rem != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public static void applyStatusCode(int value) {
        int unused = 2 % 2;
        // flowState + 1 goes into flowStateNext. Both parities call the static showNotification
        // with the value as given.
        int next = flowState + 1;
        flowStateNext = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 1:
                showNotification(value);
                break;
            default:
                showNotification(value);
                Object[] objArr = null;
                int length = objArr.length;
                break;
        }
        // flowState + 93 goes into flowStateNext.
        int next2 = flowState + 93;
        flowStateNext = next2 % 128;
        if (next2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public static void runStepThree(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        // flowState + 101 goes into flowStateNext before resetPresenter is called.
        int next = flowState + 101;
        flowStateNext = next % 128;
        int rem = next % 2;
        activity.resetPresenter();
        // flowStateNext + 99 picks the case: an odd sum gives '2', which is 50, and an even sum
        // gives 16.
        int next2 = flowStateNext + 99;
        flowState = next2 % 128;
        switch (next2 % 2 != 0 ? '2' : 16) {
            case 16:
                return;
            default:
                Object obj = null;
                obj.hashCode();
                return;
        }
    }

    public static void runStepFour(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        // flowStateNext + 67 goes into flowState; this is the only bridge into setupEmailField.
        int next = flowStateNext + 67;
        flowState = next % 128;
        int rem = next % 2;
        activity.setupEmailField();
        // flowState + 61 goes into flowStateNext.
        int next2 = flowState + 61;
        flowStateNext = next2 % 128;
        switch (next2 % 2 == 0 ? 1 : 97) {
            case 97:
                return;
            default:
                int quotient = 32 / 0;
                return;
        }
    }

    public static void applyPageIndex(PointCardSimpleRegisterActivity activity, int value) {
        int unused = 2 % 2;
        // flowStateNext + 109 goes into flowState, and the value is passed to scheduleStatusCheck
        // unchanged.
        int next = flowStateNext + 109;
        flowState = next % 128;
        int rem = next % 2;
        activity.scheduleStatusCheck(value);
        int next2 = flowStateNext + 125;
        flowState = next2 % 128;
        if (next2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public static void onCheckedChanged(PointCardSimpleRegisterActivity activity, CompoundButton buttonView, boolean isChecked) {
        int unused = 2 % 2;
        // flowState + 61 picks 'S' when even and 30 when odd. Both cases pass the button and state
        // to onAgreeCheckedChanged.
        int next = flowState + 61;
        flowStateNext = next % 128;
        switch (next % 2 == 0 ? 'S' : 30) {
            case 'S':
                activity.onAgreeCheckedChanged(buttonView, isChecked);
                Object[] objArr = null;
                int length = objArr.length;
                break;
            default:
                activity.onAgreeCheckedChanged(buttonView, isChecked);
                break;
        }
        // flowState + 81 goes into flowStateNext.
        int next2 = flowState + 81;
        flowStateNext = next2 % 128;
        int rem = next2 % 2;
    }

    public static void runStepFive(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        // flowStateNext + 63 goes into flowState. Both cases call showCancelConfirmDialog.
        int next = flowStateNext + 63;
        flowState = next % 128;
        switch (next % 2 != 0 ? 33 : 15) {
            case 15:
                activity.showCancelConfirmDialog();
                break;
            default:
                activity.showCancelConfirmDialog();
                int quotient = 44 / 0;
                break;
        }
        // flowState + 17 goes into flowStateNext.
        int next2 = flowState + 17;
        flowStateNext = next2 % 128;
        if (next2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public static void onViewClicked3(PointCardSimpleRegisterActivity activity, View view) {
        int unused = 2 % 2;
        // flowStateNext + 93 goes into flowState. The toolbar's back arrow reaches refreshLayout
        // through onBackButtonClick.
        int next = flowStateNext + 93;
        flowState = next % 128;
        int rem = next % 2;
        activity.onBackButtonClick(view);
        // flowStateNext + 55 goes into flowState.
        int next2 = flowStateNext + 55;
        flowState = next2 % 128;
        int rem2 = next2 % 2;
    }

    public static void submitRequest(PointCardSimpleRegisterActivity activity, String title, TagBuilder message, String extra) {
        int unused = 2 % 2;
        // flowStateNext + 99 goes into flowState; the title, TagBuilder and extra text are passed
        // to showResponseDialog unchanged.
        int next = flowStateNext + 99;
        flowState = next % 128;
        int rem = next % 2;
        activity.showResponseDialog(title, message, extra);
        if (rem != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public static void runStepSix(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        // flowState + 53 picks '5' when even and 31 when odd. Both cases call submitRegistration.
        int next = flowState + 53;
        flowStateNext = next % 128;
        switch (next % 2 == 0 ? '5' : 31) {
            case 31:
                activity.submitRegistration();
                // flowStateNext + 91 goes into flowState on the odd path.
                int next2 = flowStateNext + 91;
                flowState = next2 % 128;
                if (next2 % 2 != 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                return;
            default:
                activity.submitRegistration();
                Object obj = null;
                obj.hashCode();
                return;
        }
    }

    public static void runStepSeven(PointCardSimpleRegisterActivity activity, String birthday, String hspCode, String xmlData) {
        int unused = 2 % 2;
        // flowState + 109 picks 'Q' when even and 19 when odd. Both cases pass the three strings
        // to showConfirmDialog in the same order.
        int next = flowState + 109;
        flowStateNext = next % 128;
        switch (next % 2 == 0 ? 'Q' : 19) {
            case 19:
                activity.showConfirmDialog(birthday, hspCode, xmlData);
                break;
            default:
                activity.showConfirmDialog(birthday, hspCode, xmlData);
                Object obj = null;
                obj.hashCode();
                break;
        }
        // flowStateNext + 69 goes into flowState.
        int next2 = flowStateNext + 69;
        flowState = next2 % 128;
        if (next2 % 2 != 0) {
            Object obj2 = null;
            obj2.hashCode();
        }
    }

    public static void handleResponse(PointCardSimpleRegisterActivity activity, StateHolder message, String extra) {
        int unused = 2 % 2;
        // flowStateNext + 31 goes into flowState. This static handleResponse calls
        // showErrorDialog, not the private handleResponse with the same parameters.
        int next = flowStateNext + 31;
        flowState = next % 128;
        int rem = next % 2;
        activity.showErrorDialog(message, extra);
        // flowStateNext + 119 picks 'b' when odd and 'U' when even.
        int next2 = flowStateNext + 119;
        flowState = next2 % 128;
        switch (next2 % 2 != 0 ? 'b' : 'U') {
            case 'U':
                return;
            default:
                int quotient = 46 / 0;
                return;
        }
    }

    public static void runStepEight(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        // flowState + 125 goes into flowStateNext. Case 27, the odd sum, calls setupInputFields
        // and returns normally.
        int next = flowState + 125;
        flowStateNext = next % 128;
        switch (next % 2 == 0 ? 38 : 27) {
            case 27:
                activity.setupInputFields();
                break;
            default:
                activity.setupInputFields();
                int quotient = 49 / 0;
                break;
        }
    }

    public static void showRegisterError(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        // flowStateNext + 77 goes into flowState before the private showRegisterError runs.
        int next = flowStateNext + 77;
        flowState = next % 128;
        int rem = next % 2;
        activity.showRegisterError();
        if (rem != 0) {
            Object obj = null;
            obj.hashCode();
        }
        // flowState + 39 goes into flowStateNext.
        int next2 = flowState + 39;
        flowStateNext = next2 % 128;
        int rem2 = next2 % 2;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave a method that does not declare
        // it. The RuntimeException return type is never produced, but it lets callers write throw
        // rethrow$(t) so the compiler sees the path end.
        throw (T) thrown;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Works like rethrow$: it throws the argument as it is, keeping its type and stack trace,
        // and the return type exists only so the call can follow a throw.
        throw (T) thrown;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The same throw-as-is helper, used by onEvent(ViewState); the Throwable reaches the
        // caller of that handler unchanged.
        throw (T) thrown;
    }
}
