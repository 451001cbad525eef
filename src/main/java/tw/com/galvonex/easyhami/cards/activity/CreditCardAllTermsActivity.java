package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import butterknife.ButterKnife;
import android.widget.Button;
import android.widget.TextView;
import butterknife.BindView;
import java.util.HashMap;
import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.ToolbarUtils;
import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.view.AllTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.MoreLineTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.SingleLineTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.WarningView;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import app.core.CreditCardTermsBackClickListener;
import app.core.CreditCardTermsUpdateTask;
import app.core.ApiError;
import app.core.HceHelper;
import android.widget.CompoundButton;
import app.core.AllTermsCheckListener;
import app.core.AllTermsClickListener;
import app.core.AllTermsViewClickListener;
import app.core.CreditCardTermsCheckedListener;
import app.core.CreditCardTermsConfirmClickListener;
import app.core.CreditCardTermsCancelClickListener;
import app.core.CreditCardTermsToggleListener;
import app.core.CreditCardTermsSwitchListener;
import app.core.CreditCardTermsNextClickListener;
import app.core.CreditCardTermsPrevClickListener;
import android.content.res.Resources;
import butterknife.OnClick;
import app.core.CardTracker;
import app.core.IntState;
import app.core.ItemRecord2;
import app.core.AppUtils2;
import app.core.CreditCardTermsItemTask;
import app.core.SessionManager2;
import org.greenrobot.eventbus.Subscribe;
import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import app.core.Dispatcher5;
import app.core.WalletRequest2;
import app.core.SessionCallback;
import app.core.AllTermsRefreshTask;
import app.core.AllTermsItemTask;
import app.core.TaggedItem;
import app.core.ResourceMap;
import core.TimeUtils;
import app.core.ResponseData;
import app.core.ResultState;

public class CreditCardAllTermsActivity extends BaseActivity2 {
	/**
	 * Shared Dispatcher2 instance. onCreate registers this activity only if it is not registered
	 * yet, and onDestroy unregisters it after checking for null, in case onCreate ended before
	 * this assignment.
	 */
	private Dispatcher2 cardPresenter;
	/**
	 * Set to a new CardActionPresenter(2), which is also handed to SessionManager2.setCallback.
	 * This happens in handleDigitizeRequest when the network is up and on step 1 of dialog 106.
	 * onEvent(WalletRequest2) calls dispatchRequest on it for code 2, so one of those must have
	 * run before such a request arrives.
	 */
	private CardActionPresenter cardDataManager;
	/**
	 * Term texts by term key, read from the launching intent in setupViews and replaced by an
	 * empty map when the extra is missing. The keys decide which rows appear: 11 the first row, 31
	 * the second, and keys among 27, 41, 42, 43 and 50 the ticket row.
	 */
	private HashMap<Integer, String> termTexts;
	/**
	 * Every dialog and tip of the screen goes through this DialogManager. It is created in
	 * onCreate before any setup method runs, and it is dismissed in onDestroy and before the
	 * screen leaves for another activity.
	 */
	private DialogManager cardSettings;
	private ToolbarUtils adapterHelper;
	/**
	 * Set to this in onCreate. The intents built by openTermDetail, navigateToNextActivity and
	 * goToAuthFail use it, so those methods must not run before onCreate.
	 */
	private Context context;

	/**
	 * isAgreed and termsChecked are written only by updateTermsState and always hold the same
	 * value: true when each visible row is checked.
	 */
	private boolean isAgreed = false;
	/**
	 * Set to true on step 1 of dialog 106 and not cleared anywhere in this class.
	 */
	private boolean cardSubmitted;
	private boolean accepted;
	/**
	 * defaultWalletShown and nfcPromptShown make showWalletPrompts ask each question at most once
	 * per activity instance. After both are set, every further call ends in
	 * navigateToNextActivity.
	 */
	private boolean defaultWalletShown;
	private boolean nfcPromptShown;
	/**
	 * True while a send is running. toggleProgress(false) sets it, and it is cleared by
	 * toggleProgress(true), refreshView, resetAndRefresh and the ItemRecord2, IntState and
	 * TaggedItem handlers. updateTermsState keeps the send button off while it is true.
	 */
	private boolean busy;
	// Time of the last request, from SystemClock.elapsedRealtime()
	private long lastClickTime = 0;

	// State used by the encoded string routines
	private static long decodeKey = -7378357232212341641L;
	// Two rolling counters; some branches below deliberately fail depending on their parity.
	// Counters stepped on every pass; their parity drives the integrity traps below.
	// Rolling counters, updated on almost every call.
	// Counters that pick the branch taken at several points of the class
	// Counters stepped on every call; their parity picks between equivalent or throwing branches.
	// Rolling counters shared by all methods; their parity picks between branches.
	// Running counters that every method of the class steps and reads back
	// Counters that drive the opaque branch checks in this class
	private static int obfuscationCounter = 0;
	/**
	 * Every update stores a sum taken % 128. Because 128 is even, the stored value keeps the
	 * parity of the sum: adding an odd offset flips the parity and adding an even one keeps it.
	 * All inputs are non-negative, so both counters stay between 0 and 127.
	 */
	private static int obfuscationIncrement = 1;
	private static char[] encodedChars = {};

	/**
	 * ButterKnife.bind(this) in onCreate fills these fields. They are null before that call, so no
	 * setup method may run earlier.
	 */
	@BindView(R.id.toolBar)
	AppToolbar toolbar;
	@BindView(R.id.info_title)
	TextView infoTitle;
	@BindView(R.id.cloudPayWarningView)
	WarningView cloudPayWarningView;
	@BindView(R.id.termsWarningView)
	WarningView termsWarningView;
	@BindView(R.id.checkAllTermsView)
	AllTermCheckBoxItemView checkAllTerms;
	@BindView(R.id.mdesTermsView)
	SingleLineTermCheckBoxItemView mdesTermsView;
	@BindView(R.id.piTermsView)
	SingleLineTermCheckBoxItemView piTermsView;
	@BindView(R.id.cloudTermsView)
	SingleLineTermCheckBoxItemView cloudTermsView;
	@BindView(R.id.ticketTermsView)
	MoreLineTermCheckBoxItemView ticketTermsView;
	@BindView(R.id.send_button)
	Button sendButton;
	@BindView(R.id.agree_txt)
	TextView agreeTxt;
    /**
     * Mirrors isAgreed; only updateTermsState writes it.
     */
    private boolean termsChecked;
    /**
     * Set to true in setupViews when the card is neither co-branded nor carries key 11, the same
     * case that swaps in the cloud-pay warning.
     */
    private boolean cloudPay;
    /**
     * Cleared by runTermsUpdate and set again by onTermsLoaded, so it is false while a posted
     * update has not yet reported back.
     */
    private boolean termsUpdated;

    /**
     * Reads the term map, hides the master checkbox when fewer than two terms exist, and fills the
     * info title. The title is the co-branded text if key 41, 42 or 43 is present, otherwise the
     * NFC text if key 11 is present, otherwise a four-part styled text, in which case cloudPay is
     * set. Example: a map holding 11 and 43 takes the co-branded branch, because isCoBrandedCard
     * is tested first.
     */
    private void setupViews() {
        int i2 = 2 % 2;
        Intent intent = getIntent();
        int i1 = -21 - ~getApplicationInfo().targetSdkVersion - 1;
        String packageName = getPackageName();
        int counter = obfuscationCounter;
        int i3 = ((counter | 0x15) << 1) - (counter ^ 0x15);
        obfuscationIncrement = i3 % 128;
        int codePointAt = packageName.codePointAt(11);
        // The package name must have at least 12 characters, or codePointAt(11) above throws an
        // index exception. c is that code point minus 101: 0xffffff9b is ~0x64, which is -101, and
        // (x ^ y) + ((x & y) << 1) adds x and y.
        char c = (char) ((codePointAt ^ 0xffffff9b) + ((codePointAt & ~0x64) << 1));
        int state = obfuscationIncrement;
        int i5 = ((state | 0x27) << 1) - (state ^ 0x27);
        obfuscationCounter = i5 % 128;
        int codePointAt1 = getPackageName().codePointAt(5);
        int i6 = obfuscationCounter + 81;
        obfuscationIncrement = i6 % 128;
        HashMap serializableExtra;
        if (i6 % 2 == 0) {
            // The extra key comes from decodeString. A shift distance on an int uses only its low
            // five bits, so >>> -38 shifts by 26. A missing extra yields null, and an extra that
            // is not a HashMap throws ClassCastException at the cast.
            serializableExtra = (HashMap) intent.getSerializableExtra(decodeString(i1, c, codePointAt1 >>> -38).intern());
        } else {
            serializableExtra = (HashMap) intent.getSerializableExtra(decodeString(i1, c,
                    ((codePointAt1 & ~0x25) << 1) + (codePointAt1 ^ 0xffffffda)).intern());
        }
        int i7 = obfuscationIncrement;
        int i8 = ((i7 | 0x69) << 1) - (i7 ^ 0x69);
        obfuscationCounter = i8 % 128;
        this.termTexts = serializableExtra;
        if (i8 % 2 != 0) {
            int i9 = 98 / 0;
        }
        // An intent without the extra, such as the one createIntent builds, leaves termTexts as an
        // empty map rather than null, so the later containsKey and size calls always have a map to
        // work on.
        if (this.termTexts == null) {
            this.termTexts = new HashMap<>();
            int i9 = obfuscationIncrement;
            int i10 = (i9 & 0x59) + (i9 | 0x59);
            obfuscationCounter = i10 % 128;
        }
        // The spacebar string resource must have at least 11 characters. Every substring(0, 11) in
        // this class needs that, and each such prefix is exactly 11 characters long.
        int i9 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) - 68 - 1;
        char c1 = (char) (getPackageName().length() + 45067);
        int codePointAt2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8);
        String s = decodeString(i9, c1, ((codePointAt2 | 0xffffffa1) << 1) - (codePointAt2 ^ 0xffffffa1)).intern();
        int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int i11 = obfuscationIncrement;
        int i12 = ((i11 | 3) << 1) - (i11 ^ 3);
        obfuscationCounter = i12 % 128;
        char c2;
        if (i12 % 2 != 0) {
            int negLength = -length;
            length = ((negLength | 0xfffffffe) << 1) - (negLength ^ 0xfffffffe);
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) ^ 0x7f;
            c2 = (char) ((borderWidth ^ 0xffffbdef) + ((borderWidth & ~0x4210) << 1));
        } else {
            length -= 2;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            c2 = (char) (((borderWidth | 0x25b8) << 1) - (borderWidth ^ 0x25b8));
        }
        int integer = getResources().getInteger(R.integer.viewfinder_border_width);
        int masked = integer & ~3;
        int i13 = (masked & 0x48) + (masked | 0x48);
        String s2 = decodeString(length, c2, i13).intern();
        StringBuilder builder = new StringBuilder();
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        // i14 is 7: -4 - ~n - 1 equals n - 4, the two negations cancel to give n = 11, and 11 - 4
        // is 7.
        int i14 = -4 - ~-(-string.substring(0, 11).length()) - 1;
        char c3 = (char) (getPackageName().length() + 56779);
        int length1 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // Logs the term count under two decoded tags before any row is set up.
        HceHelper.log(s, s2,
                builder.append(decodeString(i14, c3, (length1 ^ 0x4a) + ((length1 & 0x4a) << 1)).intern())
                .append(this.termTexts.size()).toString());
        // Visibility 8 is View.GONE. With no terms, the agree text and the master box both go.
        // With exactly one term, only the master box goes, because checking that single row
        // already agrees to everything. initCheckAllTerms later reads the visibility set here.
        if (this.termTexts.size() == 0) {
            this.agreeTxt.setVisibility(8);
            this.checkAllTerms.setVisibility(8);
            int i15 = obfuscationIncrement;
            int i16 = (i15 ^ 0x39) + ((i15 & 0x39) << 1);
            obfuscationCounter = i16 % 128;
        } else if (this.termTexts.size() == 1) {
            this.checkAllTerms.setVisibility(8);
        }
        StringBuilder sb = new StringBuilder();
        // isCoBrandedCard runs before isNfcTapPayCard, so key 43, 41 or 42 wins over key 11 when
        // the title is chosen.
        if (!isCoBrandedCard()) {
            if (!isNfcTapPayCard()) {
                this.cloudPay = true;
                // 0 is View.VISIBLE, so the cloud-pay warning replaces the terms warning.
                this.termsWarningView.setVisibility(8);
                this.cloudPayWarningView.setVisibility(0);
                // The title is built from four decoded parts appended in order: black, red and
                // underlined, black, and black with an underline that stops short of its last
                // character.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                int codePointAt3 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5);
                SpannableString spannableString = new SpannableString(decodeString(
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 17 - 1,
                        (char) ((codePointAt3 & 0xbd6) + (codePointAt3 | 0xbd6)),
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 81).intern());
                // -16777216 is 0xFF000000, opaque black. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                // so text inserted at either edge would not take the span.
                spannableString.setSpan(new ForegroundColorSpan(-16777216), 0, spannableString.length(), 33);
                spannableStringBuilder.append(spannableString);
                int codePointAt4 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1);
                int codePointAt5 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4);
                SpannableString spannableString2 = new SpannableString(decodeString(
                        ((codePointAt4 | 0xffffffab) << 1) - (codePointAt4 ^ 0xffffffab),
                        (char) (-26 - ~getApplicationInfo().targetSdkVersion - 1),
                        (codePointAt5 & 0x11) + (codePointAt5 | 0x11)).intern());
                // -65536 is 0xFFFF0000, opaque red.
                spannableString2.setSpan(new ForegroundColorSpan(-65536), 0, spannableString2.length(), 33);
                spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), 33);
                spannableStringBuilder.append(spannableString2);
                int length2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                SpannableString spannableString3 = new SpannableString(decodeString(
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4,
                        (char) ((length2 & 0x380c) + (length2 | 0x380c)),
                        ((borderWidth | 0x76) << 1) - (borderWidth ^ 0x76)).intern());
                spannableString3.setSpan(new ForegroundColorSpan(-16777216), 0, spannableString3.length(), 33);
                spannableStringBuilder.append(spannableString3);
                int codePointAt6 = getPackageName().codePointAt(16);
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                SpannableString spannableString4 = new SpannableString(decodeString(
                        (codePointAt6 ^ 0xffffffaa) + ((codePointAt6 & ~0x55) << 1),
                        (char) ((targetSdkVersion ^ 0xffffffe6) + ((targetSdkVersion & ~0x19) << 1)),
                        111 - ~-(-getPackageName().length()) - 1).intern());
                spannableString4.setSpan(new ForegroundColorSpan(-16777216), 0, spannableString4.length(), 33);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                // ~n + 2n equals n - 1. For a part of 6 characters the span ends at 5, so index 5
                // is left without the underline.
                int length3 = spannableString4.length();
                // The underline stops one character before the end
                spannableString4.setSpan(underlineSpan, 0, ~length3 + ((length3 & ~0) << 1), 33);
                spannableStringBuilder.append(spannableString4);
                this.infoTitle.setText(spannableStringBuilder);
            } else {
                int i15 = obfuscationCounter;
                int i16 = (i15 ^ 0x69) + ((i15 & 0x69) << 1);
                obfuscationIncrement = i16 % 128;
                // The NFC info text is taken from a string resource, not from decodeString.
                sb.append(getResources().getString(R.string.str_cards_activity_credit_card_nfctappaycard_info));
                if (i16 % 2 == 0) {
                    int i17 = 74 / 0;
                }
                this.infoTitle.setText(sb.toString());
                int i17 = obfuscationCounter;
                int i18 = (i17 & 0x57) + (i17 | 0x57);
                obfuscationIncrement = i18 % 128;
            }
        } else {
            int i15 = obfuscationIncrement + 36 - 1;
            obfuscationCounter = i15 % 128;
            // The co-branded info text comes straight from a string resource and is set as the
            // whole title, with no styling.
            StringBuilder infoBuilder = sb.append(getResources().getString(R.string.str_cards_activity_credit_card_cobrandedcard_info));
            int i16 = obfuscationIncrement;
            int i17 = ((i16 | 0x4b) << 1) - (i16 ^ 0x4b);
            obfuscationCounter = i17 % 128;
            this.infoTitle.setText(infoBuilder.toString());
        }
        int i22 = obfuscationIncrement;
        int i23 = ((i22 | 0x79) << 1) - (i22 ^ 0x79);
        obfuscationCounter = i23 % 128;
        if (i23 % 2 != 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
    }

    /**
     * The back arrow and its listener are both set here, so the toolbar must already be bound and
     * adapterHelper created before this runs.
     */
    private void setupToolbar() {
        int i2 = 2 % 2;
        int i3 = obfuscationCounter + 1;
        obfuscationIncrement = i3 % 128;
        // The arrow icon comes from adapterHelper, so the ToolbarUtils must already exist.
        this.toolbar.setNavigationIcon(this.adapterHelper.getBackArrowPrimary());
        if (i3 % 2 == 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
        CreditCardTermsBackClickListener backClickListener = new CreditCardTermsBackClickListener(this);
        int i5 = obfuscationCounter + 44 - 1;
        obfuscationIncrement = i5 % 128;
        this.toolbar.setNavigationOnClickListener(backClickListener);
        if (i5 % 2 == 0) {
            int i8 = 78 / 0;
        }
    }

    /**
     * The back arrow only raises the cancel confirmation. The screen stays open until that dialog
     * is answered.
     */
    private void onBackClicked(View view) {
        int i1 = obfuscationIncrement;
        int i2 = ((i1 | 0x1b) << 1) - (i1 ^ 0x1b);
        obfuscationCounter = i2 % 128;
        showCancelConfirm();
        int i3 = obfuscationIncrement;
        int i4 = ((i3 | 0x2b) << 1) - (i3 ^ 0x2b);
        obfuscationCounter = i4 % 128;
    }

    /**
     * Order matters. The four row setups run before initCheckAllTerms, which reads the master box
     * visibility set by setupViews. onCreate calls updateTermsState only after all rows have their
     * final visibility.
     */
    private void setupTerms() {
        int i1 = obfuscationIncrement;
        int i2 = (i1 & 0x1b) + (i1 | 0x1b);
        obfuscationCounter = i2 % 128;
        setupMdesTerms();
        setupPiTerms();
        hideCloudTerms();
        updateTicketTermsView();
        if (i2 % 2 != 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
        int i5 = obfuscationCounter;
        int i6 = ((i5 | 0x2f) << 1) - (i5 ^ 0x2f);
        obfuscationIncrement = i6 % 128;
        initCheckAllTerms();
        int i7 = obfuscationCounter;
        int i8 = (i7 ^ 0x6f) + ((i7 & 0x6f) << 1);
        obfuscationIncrement = i8 % 128;
        if (i8 % 2 == 0) {
            int i9 = 26 / 0;
        }
    }

    /**
     * Clears termsUpdated and posts a CreditCardTermsUpdateTask for the string.
     * Activity.runOnUiThread runs the task at once when already on the UI thread and queues it
     * otherwise. onTermsLoaded sets the flag back to true.
     */
    private void runTermsUpdate(String str) {
        this.termsUpdated = false;
        CreditCardTermsUpdateTask creditCardTermsUpdateTask = new CreditCardTermsUpdateTask(this, str);
        int i2 = obfuscationIncrement;
        int i3 = (i2 & 0x53) + (i2 | 0x53);
        obfuscationCounter = i3 % 128;
        runOnUiThread(creditCardTermsUpdateTask);
        if (i3 % 2 != 0) {
            int i6 = 5 / 0;
        }
    }

    /**
     * Hands the text to cardSettings.showOnUiThread. onEvent(ItemRecord2), onViewClicked and
     * onTermsLoaded use it for their tips.
     */
    private void showTips(String str) {
        int i1 = obfuscationCounter;
        int i2 = ((i1 | 0x27) << 1) - (i1 ^ 0x27);
        obfuscationIncrement = i2 % 128;
        this.cardSettings.showOnUiThread(str);
        if (i2 % 2 == 0) {
            int i5 = 85 / 0;
        }
    }

    private void showCancelConfirm() {
        // Same as obfuscationCounter + 75: xor plus doubled and-bits is addition. From 0 this gives 75,
        // and % 128 keeps it at 75.
        int midA = (obfuscationCounter ^ 75) + ((obfuscationCounter & 75) << 1);
        int midB = midA % 128;
        obfuscationIncrement = midB;
        // Title and body come from string resources, not from decodeString.
        String confirmTitle = getString(R.string.str_cards_cancel_adding_card_confirm);
        String confirmBody = getString(R.string.str_cards_cancel_adding_card_confirm_description);
        // Same as obfuscationIncrement + 107. For 75 that is 182, and 182 % 128 = 54.
        int offsetA = (obfuscationIncrement & 107) + (obfuscationIncrement | 107);
        obfuscationCounter = offsetA % 128;
        // Code 106 links the answer to case 106 of onEvent(ItemRecord2), and true lets the dialog
        // be cancelled.
        this.showDialog(106, confirmTitle, confirmBody, true);
        int offsetC = obfuscationIncrement + 45;
        int totalC = offsetC % 128;
        obfuscationCounter = totalC;
    }

    /**
     * Leaves for an activity whose class is looked up by name at runtime. It closes the dialogs,
     * starts that activity with FLAG_ACTIVITY_REORDER_TO_FRONT and finishes this one. It is called
     * from showWalletPrompts once both prompts are done, from onEvent(TaggedItem) on a matching
     * label, and from onEvent(WalletRequest2).
     */
    private void navigateToNextActivity() {
        int codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5);
        int targetSdk = getApplicationInfo().targetSdkVersion;
        Class<?> nextActivity;
        try {
            // the target activity's class name is decoded at runtime
            nextActivity = Class.forName(decodeString(getApplicationInfo().targetSdkVersion + 21,
                    (char) ((0xe6d3 & codePoint) + (codePoint | 0xe6d3)),
                    (targetSdk & 0x73) + (targetSdk | 0x73)).intern());
        } catch (ClassNotFoundException e) {
            // rethrow passes the ClassNotFoundException on unchanged, so a class that cannot be
            // found ends the call with that checked exception.
            throw rethrow(e);
        }
        Intent intent = new Intent(context, nextActivity);
        int nVal = (obfuscationIncrement & 91) + (obfuscationIncrement | 91);
        obfuscationCounter = nVal % 128;
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target activity to the
        // top of the task instead of creating a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        resetAndRefresh();
        int pVal5 = obfuscationCounter + 90 - 1;
        obfuscationIncrement = pVal5 % 128;
        startActivity(intent);
        // finish after startActivity removes this screen, so Back from the next screen does not
        // return here.
        finish();
        int pVal6 = (obfuscationIncrement ^ 99) + ((obfuscationIncrement & 99) << 1);
        obfuscationCounter = pVal6 % 128;
    }

    private void openTermDetail(Integer mode) {
        int qVal = obfuscationCounter + 2 - 1;
        int rVal = qVal % 128;
        obfuscationIncrement = rVal;
        Intent intent = CreditCardTermsActivity.createIntent(this.context);
        int tVal = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        char keyChar = (char)((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 64543);
        // span is -11, so -span is 11. The index below is then 11 + 177 = 188, because the xor
        // plus doubled-and form adds.
        int span = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // extra keys are decoded at runtime
        intent.putExtra(decodeString((tVal ^ 5) + ((tVal & 5) << 1), keyChar,
                (-span ^ 177) + ((-span & 177) << 1)).intern(), mode);
        int xIdx = this.getPackageName().length();
        int zIdx = obfuscationCounter + 92 - 1;
        int aVal2 = zIdx % 128;
        obfuscationIncrement = aVal2;
        // valueKeyOffset is the package length minus 7: 0xfffffff9 is ~6, which is -7, and the xor
        // plus doubled-and form adds it.
        int valueKeyOffset = (xIdx ^ 0xfffffff9) + ((xIdx & ~6) << 1);
        int valueSpan = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        char valueKeyChar = (char) ((-valueSpan & 0xc46e) + (-valueSpan | 0xc46e));
        // Adding 179 and taking 1 away adds 178 to the package length.
        int valueKeyLength = getPackageName().length() + 179 - 1;
        String finalKey = decodeString(valueKeyOffset, valueKeyChar, valueKeyLength).intern();
        // HashMap.get returns null for a missing key, so a key such as 33 or 68 that no row tests
        // sends a null text.
        intent.putExtra(finalKey, termTexts.get(mode));

        int lenA = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1);
        // tagOffset is lenA - 69: 0xffffffbb is ~68, which is -69, and (x & y) + (x | y) equals x
        // + y.
        int tagOffset = (lenA & ~68) + (lenA | 0xffffffbb);
        int offA = ((obfuscationCounter | 119) << 1) - (obfuscationCounter ^ 119);
        obfuscationIncrement = offA % 128;
        int pkgSum = getApplicationInfo().targetSdkVersion;
        int borderVal = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        String key2 = decodeString(tagOffset, (char) (((0xb004 | pkgSum) << 1) - (pkgSum ^ 0xb004)),
                ((-borderVal | 0xfffffffc) << 1) - (-borderVal ^ 0xfffffffc)).intern();

        int codePtA = getPackageName().codePointAt(9);
        int offB = obfuscationCounter + 31;
        obfuscationIncrement = offB % 128;
        String argKey;
        int formatOffset;
        // The branch depends only on the parity of obfuscationCounter + 31, so it alternates between
        // calls as the counter moves.
        if (offB % 2 == 0) {
            int argOffset = ((codePtA & ~90) << 1) + (codePtA ^ 0xffffffa5);
            // A shift distance on an int uses only its low five bits, so >> 126 shifts by 30. ch20
            // is 0 for any target SDK below 2^30.
            char ch20 = (char) (getApplicationInfo().targetSdkVersion >> 126);
            // This prefix takes 20 characters, so the spacebar resource needs at least 20.
            int argLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 20).length();
            argKey = decodeString(argOffset, ch20,
                    ((argLength | 0xffff96dd) << 1) - (argLength ^ 0xffff96dd)).intern();
            formatOffset = 2;
        } else {
            codePtA -= 90;
            char ch20 = (char) (getApplicationInfo().targetSdkVersion - 25 - 1);
            int argLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            argKey = decodeString(codePtA - 1, ch20, (argLength ^ 198) + ((argLength & 198) << 1)).intern();
            formatOffset = 3;
        }

        int pkgLen = -getPackageName().length();
        int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // (a | b) + (b & a) is a + b, so the format length is the package length plus
        // formatOffset, which the branch above sets to 2 or 3.
        String key = decodeString((formatOffset | -pkgLen) + (-pkgLen & formatOffset),
                (char) ((0xb637 ^ border) + ((border & 0xb637) << 1)),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 231 - 1);
        int offF = obfuscationCounter + 38 - 1;
        obfuscationIncrement = offF % 128;
        // The log line is built with String.format from the decoded format, the key and its text,
        // which may be null.
        HceHelper.logDebug(key2, argKey,
                String.format(key.intern(), mode, termTexts.get(mode)));

        // Request code 2 marks the detail screen's result.
        this.startActivityForResult(intent, 2);
        int parVal7 = obfuscationCounter;
        int offG = (parVal7 ^ 53) + ((parVal7 & 53) << 1);
        obfuscationIncrement = offG % 128;
    }

    /**
     * Leaves for CreditCardAuthFailActivity with the error's message in an extra whose key comes
     * from decodeString, then finishes. onEvent(ResourceMap) calls it for result code 7. Both
     * branches build the same intent and differ only in keyBase, so the key length is the target
     * SDK plus 8 or minus 6.
     */
    private void goToAuthFail(ApiError apiError) {
        int mVal2 = obfuscationCounter + 17;
        int nVal2 = mVal2 % 128;
        obfuscationIncrement = nVal2;
        Intent authIntent;
        int keyBase;
        if (mVal2 % 2 == 0) {
            authIntent = CreditCardAuthFailActivity.createIntent(this.context);
            keyBase = 8;
        } else {
            authIntent = CreditCardAuthFailActivity.createIntent(this.context);
            keyBase = -6;
        }
        // keyBase - ~t - 1 equals keyBase + t.
        int authIdx = keyBase - ~getApplicationInfo().targetSdkVersion - 1;
        String packageName = getPackageName();
        int charIdx = obfuscationIncrement + 6 - 1;
        obfuscationCounter = charIdx % 128;
        char charPart;
        if (charIdx % 2 == 0) {
            charPart = (char) (12865 - ~packageName.codePointAt(6) - 1);
        } else {
            int nameIdx = -packageName.codePointAt(6);
            charPart = (char) ((nameIdx ^ 12865) + ((nameIdx & 12865) << 1));
        }
        int lenPkg = getPackageName().length();
        // (L | 237) + (L & 237) is L + 237, the package length plus 237.
        int doubledLen = (lenPkg | 237) + (lenPkg & 237);
        String authKey = decodeString(authIdx, charPart, doubledLen);
        authKey = authKey.intern();

        String msg = apiError.getMessage();
        int checkPoint = obfuscationCounter;
        int nextCheck = ((checkPoint | 103) << 1) - (checkPoint ^ 103);
        obfuscationIncrement = nextCheck % 128;
        authIntent.putExtra(authKey, msg);
        // resetAndRefresh dismisses cardSettings and clears busy before the next screen starts.
        resetAndRefresh();
        startActivity(authIntent);
        int auxIdx = (obfuscationIncrement ^ 47) + ((obfuscationIncrement & 47) << 1);
        obfuscationCounter = auxIdx % 128;

        finish();
        int valNext2 = obfuscationCounter + 65;
        int xValue4 = valNext2 % 128;
        obfuscationIncrement = xValue4;
        if (valNext2 % 2 == 0) {
            // deliberately raises a NullPointerException on this path
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Passes the response map and terms URL to CreditCardOTAActivity.createIntent, then closes the
     * dialogs, starts that activity and finishes. onEvent(ResourceMap) calls it for result code 3
     * with the event's forward map and label.
     */
    private void startOtaActivity(HashMap<Integer, String> apiResponse, String termsUrl) {
        int pVal9 = obfuscationCounter;
        int vVal = (pVal9 & 27) + (pVal9 | 27);
        obfuscationIncrement = vVal % 128;
        Intent intent = CreditCardOTAActivity.createIntent(apiResponse, termsUrl);

        this.resetAndRefresh();

        this.startActivity(intent);

        int logCounter = obfuscationIncrement;
        logCounter = (logCounter & 111) + (logCounter | 111);
        obfuscationCounter = logCounter % 128;

        this.finish();
        if (logCounter % 2 != 0) {
            // deliberately raises an ArithmeticException on this path
            int quotient = 90 / 0;
        }

        int xVal7 = obfuscationIncrement + 6 - 1;
        obfuscationCounter = xVal7 % 128;
        if (xVal7 % 2 != 0) {
            // deliberately raises an ArithmeticException on this path
            int quotient = 88 / 0;
        }
    }

    /**
     * True when the map holds key 11. That is the same key that shows the first term row, so a
     * card with key 11 and no co-branded key gets both the NFC info text and that row.
     */
    private boolean isNfcTapPayCard() {
        int yValue2 = obfuscationCounter + 92 - 1;
        obfuscationIncrement = yValue2 % 128;
        boolean hasExtra = this.termTexts.containsKey(11);
        int yValue4 = obfuscationIncrement;
        yValue4 = (yValue4 ^ 123) + ((yValue4 & 123) << 1);
        obfuscationCounter = yValue4 % 128;

        return hasExtra;
    }

    // true when any of the entries 43, 41 or 42 is present
    private boolean isCoBrandedCard() {
        int zCounter = obfuscationCounter + 33;
        obfuscationIncrement = zCounter % 128;
        // result starts true and drops to false only when none of the three keys is found. Key 27
        // or 50 alone does not make a card co-branded.
        boolean result = true;
        if (!termTexts.containsKey(Integer.valueOf(43))) {
            int zSlot2 = obfuscationCounter;
            int zSlot3 = (zSlot2 ^ 105) + ((zSlot2 & 105) << 1);
            obfuscationIncrement = zSlot3 % 128;
            if (!termTexts.containsKey(41) && !termTexts.containsKey(Integer.valueOf(42))) {
                result = false;
                int zSlot4 = (obfuscationIncrement ^ 113) + ((obfuscationIncrement & 113) << 1);
                obfuscationCounter = zSlot4 % 128;
            }
        }
        if (result) {
            int zSlot5 = ((obfuscationCounter | 111) << 1) - (obfuscationCounter ^ 111);
            obfuscationIncrement = zSlot5 % 128;
        }

        int fallCounter = obfuscationIncrement + 100 - 1;
        obfuscationCounter = fallCounter % 128;

        return result;
    }


    /**
     * Shows the first term row only for key 11 and gives it its title, its show-more listener and
     * its checked listener. Without the key the row is hidden and gets no listeners here, and
     * updateTermsState then leaves it out.
     */
    private void setupMdesTerms() {
        int step = obfuscationCounter + 80 - 1;
        obfuscationIncrement = step % 128;
        if (!termTexts.containsKey(Integer.valueOf(11))) {
            int k = obfuscationCounter;
            int hideStep = (k ^ 0x6d) + ((k & 0x6d) << 1);
            obfuscationIncrement = hideStep % 128;
            if (hideStep % 2 == 0) {
                mdesTermsView.setVisibility(0x44);
            } else {
                mdesTermsView.setVisibility(0x8);
            }
            return;
        }
        // Made visible before the title and listeners are set, so updateTermsState counts this row
        // from now on.
        mdesTermsView.setVisibility(0x0);
        SingleLineTermCheckBoxItemView titleView = mdesTermsView;
        int k = obfuscationCounter;
        int titleStep = ((k | 0x3f) << 1) - (k ^ 0x3f);
        obfuscationIncrement = titleStep % 128;
        titleView.setTitle(R.string.str_cards_activity_credit_card_mdes_terms_title);
        SingleLineTermCheckBoxItemView mdesTermsView1 = mdesTermsView;
        if (titleStep % 2 == 0) {
            int v2 = 1 / 0;
        }
        mdesTermsView1.setOnClickShowMoreListener(new AllTermsViewClickListener(this));
        SingleLineTermCheckBoxItemView mdesTermsView2 = mdesTermsView;
        AllTermsCheckListener allTermsCheckListener = new AllTermsCheckListener(this);
        int i1 = obfuscationCounter;
        int listenerStep = (i1 ^ 0x1f) + ((i1 & 0x1f) << 1);
        obfuscationIncrement = listenerStep % 128;
        if (listenerStep % 2 == 0) {
            mdesTermsView2.setCheckedChangeListener(allTermsCheckListener);
            int v3 = 53 / 0;
        } else {
            mdesTermsView2.setCheckedChangeListener(allTermsCheckListener);
        }
    }

    private void onTermClicked(View v) {
        int step = obfuscationIncrement + 26 - 1;
        obfuscationCounter = step % 128;
        if (step % 2 != 0) {
            openTermDetail(Integer.valueOf(33));
        } else {
            openTermDetail(Integer.valueOf(11));
        }
    }

    /**
     * Recomputes the agreed state first. When the row was unchecked, it then clears the master box
     * so that box does not stay checked over an unchecked row. This handler never checks the
     * master box itself.
     */
    private void onFirstTermChecked(CompoundButton buttonView, boolean isChecked) {
        int k = obfuscationCounter;
        int step = (k & 0x4d) + (k | 0x4d);
        obfuscationIncrement = step % 128;
        updateTermsState();
        if (!isChecked) {
            int i1 = obfuscationCounter;
            int uncheckStep = ((i1 | 0x13) << 1) - (i1 ^ 0x13);
            obfuscationIncrement = uncheckStep % 128;
            checkAllTerms.setChecked(false);
            int k2 = obfuscationIncrement;
            int afterStep = ((k2 | 0x7b) << 1) - (k2 ^ 0x7b);
            obfuscationCounter = afterStep % 128;
        }
        int endStep = obfuscationCounter + 21;
        obfuscationIncrement = endStep % 128;
        if (endStep % 2 == 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
    }

    /**
     * Shows the second row for key 31, with CreditCardTermsCheckedListener on its checkbox and
     * AllTermsClickListener on its show-more link. Without key 31 the row is hidden and gets no
     * listeners.
     */
    private void setupPiTerms() {
        int step = obfuscationIncrement + 112 - 1;
        obfuscationCounter = step % 128;
        if (termTexts.containsKey(Integer.valueOf(31))) {
            piTermsView.setVisibility(0);
            piTermsView.setTitle(R.string.str_cards_activity_credit_card_pi_terms_title);
            piTermsView.setOnClickShowMoreListener(new AllTermsClickListener(this));
            SingleLineTermCheckBoxItemView piTermsView1 = piTermsView;
            CreditCardTermsCheckedListener allTermsCheckListener = new CreditCardTermsCheckedListener(this);
            int i = obfuscationIncrement;
            int listenerStep = ((i | 0x35) << 1) - (i ^ 0x35);
            obfuscationCounter = listenerStep % 128;
            piTermsView1.setCheckedChangeListener(allTermsCheckListener);
            int endStep = obfuscationCounter + 109;
            obfuscationIncrement = endStep % 128;
            if (endStep % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        int hideStep = obfuscationIncrement + 120 - 1;
        obfuscationCounter = hideStep % 128;
        if (hideStep % 2 == 0) {
            piTermsView.setVisibility(8);
        } else {
            piTermsView.setVisibility(89);
        }
    }

    private void onNextClicked(View v) {
        int step = obfuscationCounter + 33;
        obfuscationIncrement = step % 128;
        if (step % 2 != 0) {
            openTermDetail(Integer.valueOf(31));
        } else {
            openTermDetail(Integer.valueOf(68));
        }
        int k1 = obfuscationIncrement;
        int endStep = k1 + 99;
        obfuscationCounter = endStep % 128;
    }

    /**
     * Same rule as onFirstTermChecked: the state is updated first, then a false value clears the
     * master checkbox.
     */
    private void onSecondTermChecked(CompoundButton buttonView, boolean isChecked) {
        int k = obfuscationIncrement;
        int step = ((k | 0x39) << 1) - (k ^ 0x39);
        obfuscationCounter = step % 128;
        updateTermsState();
        if (!isChecked) {
            int k1 = obfuscationCounter;
            int uncheckStep = (k1 & 0x27) + (k1 | 0x27);
            obfuscationIncrement = uncheckStep % 128;
            checkAllTerms.setChecked(false);
            int k2 = obfuscationIncrement + 34 - 1;
            obfuscationCounter = k2 % 128;
        }
    }

    /**
     * Only the cloud row is affected. The parity of obfuscationCounter + 0x2b selects which visibility
     * value it receives.
     */
    private void hideCloudTerms() {
        int k = obfuscationCounter;
        int step = (k & 0x2b) + (k | 0x2b);
        obfuscationIncrement = step % 128;
        if (step % 2 != 0) {
            cloudTermsView.setVisibility(0x8);
        } else {
            cloudTermsView.setVisibility(53);
        }
    }


    /**
     * Shows the ticket row when the map holds any key the lookups below test, then picks its title
     * by key: 43 first, then 41, then the case without 42, and 42 last. The 43, 41 and 42 cases
     * each get their own show-more listener, while the generic title gets none. Example: keys 41
     * and 42 give the key-41 title with the fee-free description.
     */
    private void updateTicketTermsView() {
        int i = 2 % 2;
        int i1 = obfuscationIncrement + 3;
        obfuscationCounter = i1 % 128;
        boolean show;
        // The first lookup uses key 27 on an odd sum and key 43 on an even one. Starting from
        // obfuscationIncrement = 1, the sum is 4, so key 43 is checked.
        if (i1 % 2 != 0) {
            show = termTexts.containsKey(Integer.valueOf(27));
        } else {
            show = termTexts.containsKey(Integer.valueOf(43));
        }
        if (!show) {
            int i2 = obfuscationCounter + 69;
            obfuscationIncrement = i2 % 128;
            if (i2 % 2 == 0) {
                show = termTexts.containsKey(Integer.valueOf(50));
            } else {
                show = termTexts.containsKey(Integer.valueOf(41));
            }
        }
        // Even when both parity-picked lookups miss, key 42 keeps the row visible. Only a map
        // without any of the tested keys hides it.
        if (!show && !termTexts.containsKey(Integer.valueOf(42))) {
            int i3 = obfuscationIncrement;
            int i4 = (i3 ^ 35) + ((i3 & 35) << 1);
            obfuscationCounter = i4 % 128;
            this.ticketTermsView.setVisibility(8);
            int i6 = obfuscationCounter + 64 - 1;
            obfuscationIncrement = i6 % 128;
            if (i6 % 2 == 0) {
                // throws NullPointerException on purpose
                int length = ((Object[]) null).length;
            }
            return;
        }

        this.ticketTermsView.setVisibility(0);
        if (termTexts.containsKey(Integer.valueOf(43))) {
            int i2 = obfuscationIncrement;
            int i3 = ((i2 | 95) << 1) - (i2 ^ 95);
            obfuscationCounter = i3 % 128;
            this.ticketTermsView.setTitle(R.string.str_cards_activity_credit_card_ticket_terms_EasyCard_title);
            this.ticketTermsView.setDescVisibility(8);
            this.ticketTermsView.setShowMoreVisibility(0);
            this.ticketTermsView.setOnClickShowMoreListener(new CreditCardTermsConfirmClickListener(this));
            int i4 = obfuscationCounter;
            int i5 = (i4 & 77) + (i4 | 77);
            obfuscationIncrement = i5 % 128;
        } else if (termTexts.containsKey(Integer.valueOf(41))) {
            this.ticketTermsView.setTitle(R.string.str_cards_activity_credit_card_ticket_terms_iCash_title);
            this.ticketTermsView.setDescVisibility(0);
            this.ticketTermsView.setDesc(R.string.str_cards_activity_credit_card_ticket_terms_ticketFeeFree_title);
            this.ticketTermsView.setShowMoreVisibility(0);
            this.ticketTermsView.setOnClickShowMoreListener(new CreditCardTermsCancelClickListener(this));
            int i2 = obfuscationCounter + 66 - 1;
            obfuscationIncrement = i2 % 128;
        } else if (!termTexts.containsKey(Integer.valueOf(42))) {
            this.ticketTermsView.setTitle(R.string.str_cards_activity_credit_card_ticket_terms_title);
            MoreLineTermCheckBoxItemView moreLineTermCheckBoxItemView = this.ticketTermsView;
            int i2 = obfuscationCounter;
            int i3 = ((i2 | 51) << 1) - (i2 ^ 51);
            obfuscationIncrement = i3 % 128;
            if (i3 % 2 == 0) {
                moreLineTermCheckBoxItemView.setDescVisibility(8);
                this.ticketTermsView.setShowMoreVisibility(7);
            } else {
                moreLineTermCheckBoxItemView.setDescVisibility(8);
                this.ticketTermsView.setShowMoreVisibility(8);
            }
        } else {
            this.ticketTermsView.setTitle(R.string.str_cards_activity_credit_card_ticket_terms_iPass_title);
            this.ticketTermsView.setDescVisibility(0);
            int i2 = obfuscationCounter + 67;
            obfuscationIncrement = i2 % 128;
            this.ticketTermsView.setDesc(R.string.str_cards_activity_credit_card_ticket_terms_ticketFeeFree_title);
            this.ticketTermsView.setShowMoreVisibility(0);
            this.ticketTermsView.setOnClickShowMoreListener(new CreditCardTermsPrevClickListener(this));
            int i3 = obfuscationCounter + 17;
            obfuscationIncrement = i3 % 128;
        }

        MoreLineTermCheckBoxItemView moreLineTermCheckBoxItemView2 = this.ticketTermsView;
        // All four title cases share this checked listener, so ticket-row changes reach
        // updateTermsState the same way in each case.
        CreditCardTermsSwitchListener creditCardTermsSwitchListener = new CreditCardTermsSwitchListener(this);
        int i2 = obfuscationIncrement + 106 - 1;
        obfuscationCounter = i2 % 128;
        moreLineTermCheckBoxItemView2.setCheckedChangeListener(creditCardTermsSwitchListener);
    }

    /**
     * Opens the detail of key 43, the term that updateTicketTermsView tests first for the ticket
     * title.
     */
    private void onConfirmClicked(View view) {
        int i = 2 % 2;
        int i111 = obfuscationCounter + 126 - 1;
        obfuscationIncrement = i111 % 128;
        openTermDetail(Integer.valueOf(43));
        int i112 = obfuscationCounter;
        int i113 = ((i112 | 7) << 1) - (i112 ^ 7);
        obfuscationIncrement = i113 % 128;
    }

    /**
     * Opens the detail of key 41, the second ticket title case.
     */
    private void onCancelClicked(View view) {
        int i = 2 % 2;
        int i111 = obfuscationIncrement;
        int i112 = ((i111 | 111) << 1) - (i111 ^ 111);
        obfuscationCounter = i112 % 128;
        openTermDetail(Integer.valueOf(41));
        int i115 = obfuscationCounter + 86 - 1;
        obfuscationIncrement = i115 % 128;
    }

    /**
     * Opens the detail of key 42, the last ticket title case.
     */
    private void onCloseClicked(View view) {
        int i = 2 % 2;
        int i111 = obfuscationIncrement + 67;
        obfuscationCounter = i111 % 128;
        openTermDetail(Integer.valueOf(42));
        int i112 = obfuscationCounter;
        int i113 = ((i112 | 51) << 1) - (i112 ^ 51);
        obfuscationIncrement = i113 % 128;
        if (i113 % 2 == 0) {
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
    }

    private void onThirdTermChecked(CompoundButton compoundButton, boolean z) {
        int i = 2 % 2;
        int i109 = obfuscationCounter;
        int i110 = (i109 & 111) + (i109 | 111);
        obfuscationIncrement = i110 % 128;
        updateTermsState();
        if (!z) {
            int i111 = obfuscationIncrement;
            int i112 = (i111 ^ 97) + ((i111 & 97) << 1);
            obfuscationCounter = i112 % 128;
            this.checkAllTerms.setChecked(false);
            int i114 = obfuscationIncrement;
            int i115 = (i114 & 71) + (i114 | 71);
            obfuscationCounter = i115 % 128;
        }
    }

    /**
     * Adds the click listener only when setupViews left the master box visible, but always adds
     * the checked listener, so a hidden box still reacts if its state is changed in code.
     */
    private void initCheckAllTerms() {
        int i = 2 % 2;
        int i110 = obfuscationIncrement + 94 - 1;
        obfuscationCounter = i110 % 128;
        if (this.checkAllTerms.getVisibility() == 0) {
            AllTermCheckBoxItemView allTermCheckBoxItemView = this.checkAllTerms;
            CreditCardTermsNextClickListener creditCardTermsNextClickListener = new CreditCardTermsNextClickListener(this);
            int i113 = obfuscationIncrement;
            int i114 = ((i113 | 65) << 1) - (i113 ^ 65);
            obfuscationCounter = i114 % 128;
            allTermCheckBoxItemView.setOnClickListener(creditCardTermsNextClickListener);
            if (i114 % 2 != 0) {
                // throws NullPointerException on purpose
                int length = ((Object[]) null).length;
            }
        }
        this.checkAllTerms.setCheckedChangeListener(new CreditCardTermsToggleListener(this));
        int i115 = obfuscationCounter;
        int i116 = ((i115 | 77) << 1) - (i115 ^ 77);
        obfuscationIncrement = i116 % 128;
    }

    /**
     * A tap never unchecks the master box. Only the row handlers and the false branch below can
     * leave it unchecked.
     */
    private void onAgreeAllClicked(View view) {
        int i = 2 % 2;
        int i110 = obfuscationIncrement;
        int i111 = (i110 & 71) + (i110 | 71);
        obfuscationCounter = i111 % 128;
        // Nothing happens when the box is already checked. When it is unchecked, the new state
        // depends on the parity of obfuscationCounter + 9.
        if (!this.checkAllTerms.isChecked()) {
            int i113 = obfuscationCounter;
            int i114 = (i113 ^ 9) + ((i113 & 9) << 1);
            obfuscationIncrement = i114 % 128;
            if (i114 % 2 == 0) {
                this.checkAllTerms.setChecked(false);
            } else {
                this.checkAllTerms.setChecked(true);
            }
        }
    }

    /**
     * Checking the master box checks each visible row. Unchecking it returns at once and leaves
     * the rows as they are. Hidden rows are skipped, matching updateTermsState, which ignores
     * them.
     */
    private void onAgreeAllChecked(CompoundButton compoundButton, boolean z) {
        int i = 2 % 2;
        int i110 = obfuscationCounter + 71;
        obfuscationIncrement = i110 % 128;
        if (!z) {
            return;
        }
        int i111 = obfuscationCounter;
        int i112 = i111 + 64 - 1;
        obfuscationIncrement = i112 % 128;
        int mdesVisibility = this.mdesTermsView.getVisibility();
        if (i112 % 2 == 0) {
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
        if (mdesVisibility == 0) {
            this.mdesTermsView.setChecked(true);
        }
        if (this.piTermsView.getVisibility() == 0) {
            int i113 = obfuscationIncrement + 13;
            obfuscationCounter = i113 % 128;
            this.piTermsView.setChecked(true);
        }
        if (this.cloudTermsView.getVisibility() == 0) {
            int i114 = obfuscationCounter;
            int i115 = (i114 ^ 95) + ((i114 & 95) << 1);
            obfuscationIncrement = i115 % 128;
            this.cloudTermsView.setChecked(true);
            int i116 = obfuscationIncrement;
            int i117 = (i116 & 85) + (i116 | 85);
            obfuscationCounter = i117 % 128;
        }
        if (this.ticketTermsView.getVisibility() == 0) {
            int i118 = obfuscationIncrement + 9;
            obfuscationCounter = i118 % 128;
            this.ticketTermsView.setChecked(true);
        }
    }

    /**
     * Handles answers to the confirm dialogs opened through showDialog, keyed by getLimit. Codes
     * 130 and 131 are the two questions of showWalletPrompts, and 106 is the cancel confirmation.
     * Step 1 of 130 or 131 starts an HceHelper intent for a result, and step 2 moves on. Other
     * steps and codes only clear busy.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ItemRecord2 creditCardTermsItem) {
        int current = obfuscationCounter;
        int state = (current & 7) + (current | 7);
        obfuscationIncrement = state % 128;
        // Only the flag is cleared here; the send button keeps its state until updateTermsState
        // runs again.
        busy = false;
        switch (creditCardTermsItem.getLimit()) {
            case 130:
                if (creditCardTermsItem.getStep() == 1) {
                    // Request code 1 marks the return from the NFC settings intent.
                    startActivityForResult(HceHelper.createNfcSettingsIntent(), 1);
                } else if (creditCardTermsItem.getStep() == 2) {
                    current = obfuscationIncrement;
                    // (x ^ y) + ((x & y) << 1) equals x + y, so this is obfuscationIncrement + 0x3f; e.g. 10
                    // gives 73.
                    state = (current ^ 0x3f) + ((current & 0x3f) << 1);
                    obfuscationCounter = state % 128;
                    // showWalletPrompts skips a question whose flag is already set, so this call
                    // leads to the other question or to the next screen.
                    showWalletPrompts();
                    if (state % 2 != 0) {
                        // deliberately dereferences null on this branch
                        int length = ((Object[]) null).length;
                    }
                }
                break;
            case 131:
                if (creditCardTermsItem.getStep() == 1) {
                    // Request code 0 marks the return from the payment intent.
                    startActivityForResult(HceHelper.createPaymentIntent(), 0);
                } else if (creditCardTermsItem.getStep() == 2) {
                    current = obfuscationIncrement;
                    // Same sum identity: obfuscationIncrement + 0x33.
                    state = (current ^ 0x33) + ((current & 0x33) << 1);
                    obfuscationCounter = state % 128;
                    showWalletPrompts();
                    if (state % 2 != 0) {
                        // deliberately dereferences null on this branch
                        ((CreditCardAllTermsActivity) null).hashCode();
                    }
                }
                break;
            case 106:
                if (creditCardTermsItem.getStep() == 1) {
                    state = obfuscationIncrement + 57;
                    obfuscationCounter = state % 128;
                    showTips(getResources().getString(R.string.str_cards_view_dialog_tips_digitize_credit_card));
                    cardSubmitted = true;
                    // The new presenter replaces any earlier one in both cardDataManager and the
                    // SessionManager2 callback.
                    CardActionPresenter presenter = cardDataManager = new CardActionPresenter(2);
                    SessionManager2.setCallback(presenter);
                    state = obfuscationCounter + 40 - 1;
                    obfuscationIncrement = state % 128;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Answers to the message dialogs from showMessage arrive here. Codes 130, 132 and 133 are the
     * ones onEvent(ResourceMap) opens for results 5, 9 and 10, and each of them leads to
     * showWalletPrompts. Other codes only clear busy.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(IntState event) {
        int current = obfuscationIncrement;
        // ((x | y) << 1) - (x ^ y) equals x + y, so this is obfuscationIncrement + 0x59.
        int state = ((current | 0x59) << 1) - (current ^ 0x59);
        obfuscationCounter = state % 128;
        busy = false;
        switch (event.getState()) {
            case 132:
            case 133:
            case 130:
                showWalletPrompts();
                state = obfuscationCounter + 63;
                obfuscationIncrement = state % 128;
                break;
            default:
                break;
        }
    }

    /**
     * Starts the send. toggleProgress(false) disables the button and sets busy, a tip is shown,
     * and a CreditCardTermsItemTask runs on a new thread with a detail made from two decoded
     * strings. busy is cleared again by refreshView, resetAndRefresh or the event handlers.
     */
    @OnClick
    public void onViewClicked() {
        int state = obfuscationIncrement + 105;
        obfuscationCounter = state % 128;
        int textKey;
        int charBase;
        if (state % 2 == 0) {
            int codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(10);
            textKey = (codePoint ^ 0xffffffae) + ((codePoint & ~0x51) << 1);
            charBase = 8049;
        } else {
            // substring(0, 43) needs at least 43 characters in the spacebar resource. Its code
            // point 10 is the same as that of the 11-character prefix; here it is multiplied by
            // 69.
            textKey = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 43).codePointAt(10) * 69;
            charBase = 3932;
        }
        state = obfuscationIncrement + 90 - 1;
        obfuscationCounter = state % 128;
        Resources resources = getResources();
        int borderWidth = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        char textChar = (char) (((charBase & borderWidth) << 1) + (charBase ^ borderWidth));
        String spacebarLabel = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int negatedCodePoint = -spacebarLabel.codePointAt(9);
        decodeString(textKey, textChar, (-negatedCodePoint ^ 0xe4) + ((-negatedCodePoint & 0xe4) << 1)).intern();
        int labelLength;
        int packageCodePoint;
        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(
                decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 23 - 1,
                        (char) ((0xb013 ^ (labelLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length())) + ((labelLength & 0xb013) << 1)),
                        ((packageCodePoint = getPackageName().codePointAt(7)) & ~0x62)
                                + (packageCodePoint | 0xffffff9d)).intern(),
                decodeString(getPackageName().codePointAt(0) - 103,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .codePointAt(7) + 7959 - 1), 304 - ~getPackageName().length() - 1).intern());
        // false disables the button and sets busy, so a second tap cannot start another task while
        // this one runs.
        toggleProgress(false);
        showTips(getString(R.string.str_cards_view_dialog_tips_digitize_credit_card));
        // The thread is started without keeping a reference, so nothing here can wait for it or
        // stop it.
        Thread thread = new Thread(new CreditCardTermsItemTask(this, errorDetail));
        int current = obfuscationCounter;
        state = (current & 0x79) + (current | 0x79);
        obfuscationIncrement = state % 128;
        thread.start();
        state = obfuscationIncrement + 106 - 1;
        obfuscationCounter = state % 128;
        if (state % 2 != 0) {
            // deliberately dereferences null on this branch
            int length = ((Object[]) null).length;
        }
    }

    /**
     * With a network, it installs a new CardActionPresenter as the session callback and reports a
     * tracking event. Without one, it shows a failure dialog with code 401 and re-enables the send
     * button. Any exception is wrapped in CreditCardException, reported, and shown with that
     * exception's detail code; on that path the send button is left as it was.
     */
    private void handleDigitizeRequest(ApiError.ErrorDetail creditCardTermsItem) {
        String message;
        try {
            // Only this branch keeps the send button disabled, because a request is about to run.
            if (AppUtils2.isNetworkAvailable()) {
                SessionManager2.setCallback(cardDataManager = new CardActionPresenter(2));
                int current = obfuscationCounter;
                int state = (current & 0x75) + (current | 0x75);
                obfuscationIncrement = state % 128;
                CardTracker.reportCardEvent(R.string.page_tracking_add_card_category, R.string.page_tracking_add_card_credit_card_terms);
                state = obfuscationIncrement + 92 - 1;
                obfuscationCounter = state % 128;
            } else {
                int current = obfuscationCounter;
                int state = ((current | 0x21) << 1) - (current ^ 0x21);
                obfuscationIncrement = state % 128;
                int sdkAdjust = state % 2 != 0 ? -17 : 0;
                int targetSdk = getApplicationInfo().targetSdkVersion;
                int negatedAdjust = -sdkAdjust;
                // textKey is targetSdk + sdkAdjust, because ((t & a) << 1) + (a ^ t) adds. An odd
                // state takes 17 away, and an even one leaves the target SDK unchanged.
                int textKey = ((targetSdk & -negatedAdjust) << 1) + (-negatedAdjust ^ targetSdk);
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                current = obfuscationIncrement;
                state = (current & 0x5d) + (current | 0x5d);
                obfuscationCounter = state % 128;
                char textChar;
                int textOffset;
                if (state % 2 == 0) {
                    textChar = (char) (((targetSdkVersion | 0x3129) << 1) - (targetSdkVersion ^ 0x3129));
                    textOffset = 1025;
                } else {
                    textChar = (char) (targetSdkVersion * 12585);
                    textOffset = 25608;
                }
                message = decodeString(textKey, textChar,
                        textOffset + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .codePointAt(3)).intern();
                String title = getString(R.string.str_dialog_connect_failed_title);
                // The ApiError carries 401, and only its code is passed to the dialog.
                ApiError apiError = new ApiError(creditCardTermsItem, 401);
                current = obfuscationCounter;
                state = (current ^ 0x77) + ((current & 0x77) << 1);
                obfuscationIncrement = state % 128;
                showAlert(message, title, apiError.getCode(), true);
                // Re-enables the send button that onViewClicked disabled, since no request runs on
                // this path.
                toggleProgress(true);
                return;
            }
        } catch (Exception e) {
            // The original exception and the request detail are combined so the report and the
            // dialog code come from one object.
            CreditCardException creditCardTermsException = CreditCardException.wrap(e,
                    creditCardTermsItem);
            int packageLength = getPackageName().length();
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            int packageCodePoint = getPackageName().codePointAt(15);
            HceHelper.reportCardError(creditCardTermsItem,
                    decodeString((packageLength & ~1) + (packageLength | 0xfffffffe),
                            (char) ((borderWidth & ~3) + (borderWidth | 0xfffffffc)),
                            ((packageCodePoint | 0x401) << 1) - (packageCodePoint ^ 0x401)).intern()
                            + creditCardTermsException.buildMessage());
            int negatedCodePoint = -getPackageName().codePointAt(9);
            int secondCodePoint = getPackageName().codePointAt(11);
            message = decodeString(((-negatedCodePoint | 0xffffffa4) << 1) - (-negatedCodePoint ^ 0xffffffa4),
                    (char) (((secondCodePoint | 0x736a) << 1) - (secondCodePoint ^ 0x736a)),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()
                            + 342).intern();
            // false is the flag that onEvent(TaggedItem) receives when this dialog is answered.
            showAlert(message, getString(R.string.str_dialog_error_title_default),
                    creditCardTermsException.getDetail().getCode(), false);
        }
        // Same sum identity: obfuscationCounter + 0x2b.
        int current = obfuscationCounter;
        int state = (current ^ 0x2b) + ((current & 0x2b) << 1);
        obfuscationIncrement = state % 128;
        if (state % 2 == 0) {
            // deliberately dereferences null on this branch
            int length = ((Object[]) null).length;
        }
    }
    private boolean closing;

    /**
     * Answer to a failure dialog from showAlert. It closes the dialog, clears busy and recomputes
     * the send button, then builds a detail whose message is a decoded prefix followed by the
     * event label. Only a label equal to one decoded string goes further, logging and leaving
     * through navigateToNextActivity; any other label stops after the refresh.
     */
    @Subscribe
    public void onEvent(TaggedItem event) {
        try {
            busy = false;
            // refreshView runs before the label is read, so the send button is recomputed for
            // every answer, whether or not the label matches.
            refreshView();
            StringBuilder builder = new StringBuilder();
            int seed = obfuscationCounter;
            // (seed & 0x47) + (seed | 0x47) always equals seed + 0x47. With seed 10, the result is
            // 10 + 71 = 81, so obfuscationIncrement becomes 81.
            int step = (seed & 0x47) + (seed | 0x47);
            obfuscationIncrement = step % 128;
            int offset;
            int key;
            String packageName;
            switch (step % 2 == 0 ? 1 : 0) {
                case 0:
                    {
                        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                        offset = (targetSdkVersion ^ 0xfffffff7) + ((targetSdkVersion & ~8) << 1);
                        key = 23866;
                        packageName = getPackageName();
                        break;
                    }
                default:
                    {
                        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                        offset = ((-targetSdkVersion | 0xfffffff7) << 1) - (-targetSdkVersion ^ 0xfffffff7);
                        key = 28652;
                        packageName = getPackageName();
                        break;
                    }
            }
            int secondSeed = obfuscationCounter;
            int secondStep = ((secondSeed | 5) << 1) - (secondSeed ^ 5);
            obfuscationIncrement = secondStep % 128;
            String prefix;
            switch (secondStep % 2 == 0 ? 1 : 0) {
                case 1:
                    {
                        // key >> x uses only the low five bits of the code point as the shift
                        // distance.
                        char mask = (char) (key >> packageName.codePointAt(8));
                        int negativeSdk = -getApplicationInfo().targetSdkVersion;
                        prefix = decodeString(offset, mask, ((-negativeSdk | 0x42ee) << 1) - (-negativeSdk ^ 0x42ee));
                        break;
                    }
                default:
                    {
                        int negativeCodePoint = -packageName.codePointAt(8);
                        // 310 - ~t - 1 is 310 + t.
                        prefix = decodeString(offset, (char) (((-negativeCodePoint | key) << 1) - (key ^ -negativeCodePoint)),
                                310 - ~getApplicationInfo().targetSdkVersion - 1);
                        break;
                    }
            }
            String message = builder.append(prefix.intern()).append(event.getLabel()).toString();
            int negativeSdk = -getApplicationInfo().targetSdkVersion;
            // The char below works out to 45086: the two minus signs cancel, -~11 is 12, and 45075
            // + 12 - 1 is 45086.
            ApiError.Detail detail = new ApiError.Detail(decodeString((-negativeSdk ^ 0) + ((-negativeSdk & 0) << 1),
                    (char) (45075 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).length()) - 1), getPackageName().codePointAt(14) - 121)
                    .intern(), message);
            String label = event.getLabel();
            int match = -1;
            // The hash test is a fast filter; the equals check below decides, because two
            // different strings can share a hash code.
            switch (label.hashCode()) {
                case -840673243:
                    {
                        Resources resources = getResources();
                        int labelSeed = obfuscationIncrement;
                        int labelStep = (labelSeed ^ 0x41) + ((labelSeed & 0x41) << 1);
                        obfuscationCounter = labelStep % 128;
                        int negativeCodePoint = -resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .codePointAt(4);
                        int labelOffset = (-negativeCodePoint ^ 0xffffffb9) + ((-negativeCodePoint & ~0x46) << 1);
                        Resources borderResources = getResources();
                        int maskSeed = obfuscationCounter;
                        int maskStep = ((maskSeed | 0x6b) << 1) - (maskSeed ^ 0x6b);
                        obfuscationIncrement = maskStep % 128;
                        char mask;
                        int base;
                        if (maskStep % 2 == 0) {
                            mask = (char) ((borderResources.getInteger(R.integer.viewfinder_border_width) ^ 0x1c)
                                    % 15813);
                            base = 21993;
                        } else {
                            int borderWidth = borderResources.getInteger(R.integer.viewfinder_border_width) & ~3;
                            mask = (char) (((borderWidth | 0x73cb) << 1) - (borderWidth ^ 0x73cb));
                            base = 349;
                        }
                        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        switch (label.equals(decodeString(labelOffset, mask, (base | borderWidth) + (base & borderWidth))
                                .intern()) ? 0 : 1) {
                            case 1:
                                break;
                            default:
                                {
                                    match = 0;
                                    int matchSeed = obfuscationIncrement;
                                    int matchStep = (matchSeed & 0x65) + (matchSeed | 0x65);
                                    obfuscationCounter = matchStep % 128;
                                    break;
                                }
                        }
                        break;
                    }
                default:
                    break;
            }
            // match stays -1 for every other label, and the method returns here.
            switch (match) {
                case 0:
                    {
                        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                        int titleOffset = (targetSdkVersion & ~0xa) + (targetSdkVersion | 0xfffffff5);
                        int firstStep = obfuscationIncrement + 109;
                        obfuscationCounter = firstStep % 128;
                        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        int secondStepValue = obfuscationIncrement + 122 - 1;
                        obfuscationCounter = secondStepValue % 128;
                        borderWidth -= 3;
                        char mask = (char) (borderWidth - 1);
                        Resources resources = getResources();
                        int thirdStep = obfuscationCounter + 61;
                        obfuscationIncrement = thirdStep % 128;
                        int negativeBorder = -(resources.getInteger(R.integer.viewfinder_border_width) & ~3);
                        int length = ((-negativeBorder | 0x175) << 1) - (-negativeBorder ^ 0x175);
                        String title = decodeString(titleOffset, mask, length).intern();
                        int lastStep = obfuscationIncrement + 84 - 1;
                        obfuscationCounter = lastStep % 128;
                        switch (lastStep % 2 != 0 ? 58 : 99) {
                            case 99:
                                HceHelper.notifyCardEvent(detail, title);
                                navigateToNextActivity();
                                break;
                            default:
                                HceHelper.notifyCardEvent(detail, title);
                                navigateToNextActivity();
                                int trap = 52 / 0;
                                break;
                        }
                        return;
                    }
                default:
                    return;
            }
        } catch (Throwable thrown) {
            // Any throwable from the body leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Only code 2 is handled. cardDataManager.dispatchRequest gets the first chance and ends the
     * method when it returns true. Otherwise, offset 1 with session details starts a task on a new
     * thread, and offset 1 without details reports an error and leaves the screen.
     */
    @Subscribe
    public void onEvent(WalletRequest2 event) {
        if (event.getCode() != 2) {
            int seed = obfuscationIncrement;
            int step = (seed ^ 0xf) + ((seed & 0xf) << 1);
            obfuscationCounter = step % 128;
            switch (step % 2 != 0 ? 56 : 67) {
                case 67:
                    return;
                default:
                    {
                        int trap = 97 / 0;
                        return;
                    }
            }
        }
        // true from the presenter means it took the request, and nothing below runs.
        if (cardDataManager.dispatchRequest(cardSettings, this)) {
            return;
        }
        switch (event.getOffset()) {
            case 1:
                {
                    SessionManager2 session = event.getDetails();
                    // A null session reports an error and leaves; a non-null one is handed to a
                    // task.
                    switch (session == null ? 48 : 4) {
                        case 48:
                            {
                                int seed = obfuscationIncrement;
                                int step = (seed & 0x43) + (seed | 0x43);
                                obfuscationCounter = step % 128;
                                int titleOffset;
                                Resources resources;
                                switch (step % 2 != 0 ? 1 : 0) {
                                    case 1:
                                        // 1 >>> t is 1 only when t is a multiple of 32, and 0
                                        // otherwise.
                                        titleOffset = 1 >>> getApplicationInfo().targetSdkVersion;
                                        resources = getResources();
                                        break;
                                    default:
                                        {
                                            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                            // ((t | 0) << 1) - (t ^ 0) is 2t - t, so the offset is
                                            // t itself.
                                            titleOffset = ((targetSdkVersion | 0) << 1) - (targetSdkVersion ^ 0);
                                            resources = getResources();
                                            break;
                                        }
                                }
                                // The length is the package length minus 19; a shorter package
                                // name gives a negative length, which decodeString cannot
                                // allocate.
                                String title = decodeString(titleOffset,
                                        (char) (45082
                                        - ~(resources.getInteger(R.integer.viewfinder_border_width) & ~3) - 1),
                                        getPackageName().length() - 19).intern();
                                int messageOffset = 35 - ~-(-getPackageName().length()) - 1;
                                ApplicationInfo applicationInfo = getApplicationInfo();
                                int messageSeed = obfuscationCounter;
                                int messageStep = (messageSeed ^ 0x49) + ((messageSeed & 0x49) << 1);
                                obfuscationIncrement = messageStep % 128;
                                char messageMask;
                                String spacebarText;
                                switch (messageStep % 2 == 0 ? 2 : 24) {
                                    case 24:
                                        messageMask = (char) (applicationInfo.targetSdkVersion - 26);
                                        spacebarText = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11);
                                        break;
                                    default:
                                        messageMask = (char) (-26 >> applicationInfo.targetSdkVersion);
                                        // substring(1, 111) needs at least 111 characters in the
                                        // spacebar resource.
                                        spacebarText = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(1, 111);
                                        break;
                                }
                                int codePoint = spacebarText.codePointAt(3);
                                String message = decodeString(messageOffset, messageMask,
                                        (codePoint & 0x129) + (codePoint | 0x129)).intern();
                                ApplicationInfo buttonInfo = getApplicationInfo();
                                int buttonStep = obfuscationCounter + 14 - 1;
                                obfuscationIncrement = buttonStep % 128;
                                int targetSdkVersion = buttonInfo.targetSdkVersion;
                                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                HceHelper.notifyError(title, message,
                                        decodeString((targetSdkVersion & ~0) + (targetSdkVersion | 0xffffffff),
                                        (char) (((borderWidth | 0xfffffffc) << 1) - (borderWidth ^ 0xfffffffc)),
                                        getPackageName().codePointAt(15) + 342).intern());
                                navigateToNextActivity();
                                return;
                            }
                        default:
                            {
                                // With closing set, an AllTermsRefreshTask for the session runs on
                                // a new thread while the screen leaves at once. Otherwise an
                                // AllTermsItemTask runs and the screen stays.
                                if (closing) {
                                    Thread thread = new Thread(new AllTermsRefreshTask(session));
                                    int seed = obfuscationIncrement;
                                    int step = (seed ^ 0x25) + ((seed & 0x25) << 1);
                                    obfuscationCounter = step % 128;
                                    thread.start();
                                    navigateToNextActivity();
                                    int lastStep = obfuscationIncrement + 84 - 1;
                                    obfuscationCounter = lastStep % 128;
                                    return;
                                }
                                Thread thread = new Thread(new AllTermsItemTask(this, session));
                                int seed = obfuscationCounter;
                                int step = ((seed | 0x2f) << 1) - (seed ^ 0x2f);
                                obfuscationIncrement = step % 128;
                                switch (step % 2 == 0 ? 26 : 32) {
                                    case 26:
                                        thread.start();
                                        int trap = 2 / 0;
                                        break;
                                    default:
                                        thread.start();
                                        break;
                                }
                                return;
                            }
                    }
                }
            default:
                break;
        }
    }

    /**
     * Passes null to clearEvent of the given session. Any throwable is passed on unchanged by
     * rethrow.
     */
    private static void clearCallback(SessionManager2 sessionManager) {
        try {
            int seed = obfuscationCounter;
            int step = (seed ^ 0x19) + ((seed & 0x19) << 1);
            obfuscationIncrement = step % 128;
            sessionManager.clearEvent((SessionCallback) null);
            int nextSeed = obfuscationCounter;
            int nextStep = ((nextSeed | 0x3d) << 1) - (nextSeed ^ 0x3d);
            obfuscationIncrement = nextStep % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stamps lastClickTime with SystemClock.elapsedRealtime, the milliseconds since boot including
     * deep sleep, which onEvent(ResourceMap) later formats into its log line. It then has the
     * session execute a new Dispatcher5.
     */
    private void runRequest(SessionManager2 sessionManager) {
        try {
            lastClickTime = SystemClock.elapsedRealtime();
            Dispatcher5 dispatcher = new Dispatcher5();
            int seed = obfuscationIncrement;
            int step = (seed & 0x1b) + (seed | 0x1b);
            obfuscationCounter = step % 128;
            switch (step % 2 != 0 ? 1 : 0) {
                case 0:
                    sessionManager.execute(dispatcher);
                    return;
                default:
                    sessionManager.execute(dispatcher);
                    ((CreditCardAllTermsActivity) null).superHashCode();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    private boolean resumed;

    private boolean alertPending;

    private boolean alertSpecialCase;

    // Logs the card application result and reacts to its result code.
    @Subscribe
    public void onEvent(ResourceMap event) {
        // Every prefix here is 11 characters long, and borderWidth is the integer resource with
        // its low two bits cleared.
        String spacebarPrefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int targetSdk = getApplicationInfo().targetSdkVersion;
        String packageName = getPackageName();
        int packageLength = packageName.length();

        // tagLength is 11 + 15 = 26.
        int tagLength = spacebarPrefix.length() + 15;
        // Subtracting -44992 and then 1 adds 44991 to code point 9 of the prefix.
        char tagSeed = (char) (spacebarPrefix.codePointAt(9) - -44992 - 1);
        int negatedWidth = -borderWidth;
        String detailTag = decodeString(tagLength, tagSeed,
                (-negatedWidth ^ 0xfffffffc) + ((-negatedWidth & ~3) << 1)).intern();
        int spacebarChar = spacebarPrefix.codePointAt(4);
        decodeString((borderWidth & 0x20) + (borderWidth | 0x20),
                (char) ((spacebarChar & ~0x5e) + (spacebarChar | 0xffffffa1)),
                (targetSdk & 0x1bd) + (targetSdk | 0x1bd)).intern();
        int negatedChar = -spacebarPrefix.codePointAt(10);
        ApiError.ErrorDetail eventDetail = new ApiError.ErrorDetail(detailTag,
                decodeString((-negatedChar ^ 0xffffffc5) + ((-negatedChar & ~0x3a) << 1),
                        (char) (((borderWidth | 0xfffffffc) << 1) - (borderWidth ^ 0xfffffffc)),
                        (packageLength ^ 0x1c4) + ((packageLength & 0x1c4) << 1)).intern());

        // (a | b) * 2 - (a ^ b) equals a + b, so this is obfuscationIncrement + 0x35. Only the value mod 128
        // is kept.
        int step = ((obfuscationIncrement | 0x35) << 1) - (obfuscationIncrement ^ 0x35);
        obfuscationCounter = step % 128;
        int code = event.getLimit();
        int packageChar = packageName.codePointAt(5);
        String format = decodeString(((packageChar | 0xffffffa1) << 1) - (packageChar ^ 0xffffffa1),
                (char) (packageLength + 15143 - 1),
                (targetSdk & 0x1e1) + (targetSdk | 0x1e1)).intern();
        Object[] formatArgs = new Object[2];
        step = obfuscationIncrement + 89;
        obfuscationCounter = step % 128;
        formatArgs[0] = code;
        // lastClickTime is the value runRequest recorded; it is still 0 if no request ran on this
        // instance.
        formatArgs[1] = TimeUtils.format(decodeString(targetSdk + 11, (char) (targetSdk - 25 - 1),
                spacebarPrefix.codePointAt(1) + 427 - 1).intern(), lastClickTime);
        HceHelper.notifyCardEvent(eventDetail, String.format(format, formatArgs));

        // error is used for getDetail and getDescription before the switch, so every result needs
        // non-null options.
        ApiError error = event.getOptions();
        StringBuilder builder = new StringBuilder();
        int detailLength = (targetSdk & ~0xd) + (targetSdk | 0xfffffff2);
        step = (obfuscationIncrement & 0x15) + (obfuscationIncrement | 0x15);
        obfuscationCounter = step % 128;
        HceHelper.notifyCardEvent(eventDetail,
                builder.append(decodeString(detailLength,
                        (char) ((borderWidth ^ 0xfffffffc) + ((borderWidth & ~3) << 1)),
                        (borderWidth ^ 0x22a) + ((borderWidth & 0x22a) << 1)).intern())
                        .append(error.getDetail())
                        .toString());
        String description = error.getDescription();
        // This is obfuscationCounter + 0x4b. The trap below fires when that sum is even, which means
        // whenever obfuscationCounter is odd at this point.
        step = ((obfuscationCounter | 0x4b) << 1) - (obfuscationCounter ^ 0x4b);
        obfuscationIncrement = step % 128;
        if (step % 2 == 0) {
            // Integrity trap: throws NullPointerException.
            int trapLength = ((Object[]) null).length;
        }

        // Code 3 opens the OTA screen. Codes 4 and 13 show failure dialogs, with flag false and
        // true. Codes 5, 9 and 10 show message dialogs whose answers reach onEvent(IntState). Code
        // 7 goes to the auth-fail screen, and any other code is only reported.
        switch (code) {
            case 3: {
                int negatedLength = -packageName.length();
                int packageChar8 = packageName.codePointAt(8);
                ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailTag,
                        decodeString(((-negatedLength | 0x2c) << 1) - (-negatedLength ^ 0x2c),
                                (char) (((packageChar8 | 0xffffff98) << 1) - (packageChar8 ^ 0xffffff98)),
                                604 - ~packageName.codePointAt(3) - 1).intern());
                // messageLength is 6 - ~11 - 1, which is 6 + 12 - 1 = 17.
                int messageLength = 6 - ~spacebarPrefix.length() - 1;
                int caseStep = obfuscationCounter + 19;
                obfuscationIncrement = caseStep % 128;
                char messageSeed = (char) (((0xc4b5 | borderWidth) << 1) - (borderWidth ^ 0xc4b5));
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                caseStep = ((obfuscationIncrement | 0x3b) << 1) - (obfuscationIncrement ^ 0x3b);
                obfuscationCounter = caseStep % 128;
                if (caseStep % 2 == 0) {
                    // -negatedPrefixLength is 11, so the index below is 11 + 0x2f3 = 766.
                    int negatedPrefixLength = -spacebar.substring(0, 11).length();
                    HceHelper.notifyCardEvent(detail, decodeString(messageLength, messageSeed,
                            (-negatedPrefixLength & 0x2f3) + (-negatedPrefixLength | 0x2f3)).intern());
                } else {
                    // substring(1, 112) has 111 characters, and 755 >> 111 shifts by 111 & 31 =
                    // 15, which gives 0. The resource needs at least 112 characters here.
                    HceHelper.notifyCardEvent(detail, decodeString(messageLength, messageSeed,
                            755 >> spacebar.substring(1, 112).length()).intern());
                }
                // The event's forward map and label become the OTA screen's response map and terms
                // URL.
                startOtaActivity(event.getForward(), event.getLabel());
                break;
            }

            case 4: {
                int negatedPrefixLength = -spacebarPrefix.length();
                ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailTag,
                        decodeString((borderWidth & 0x2d) + (borderWidth | 0x2d),
                                (char) ((-negatedPrefixLength ^ 0xe337) + ((-negatedPrefixLength & 0xe337) << 1)),
                                borderWidth + 566).intern());
                int negatedPackageLength = -packageName.length();
                HceHelper.notifyCardEvent(detail,
                        decodeString((-negatedPackageLength ^ 0xfffffff5) + ((-negatedPackageLength & ~0xa) << 1),
                                (char) ((targetSdk & 0x6eb6) + (targetSdk | 0x6eb6)),
                                (borderWidth ^ 0x267) + ((borderWidth & 0x267) << 1)).intern());
                int negatedSdk = -targetSdk;
                // The decoded tag and this flag come back in the TaggedItem when the dialog is
                // answered, and description becomes the dialog's message.
                showAlert(
                        decodeString((-negatedSdk & ~1) + (-negatedSdk | 0xfffffffe),
                                (char) ((-negatedWidth ^ 0x73cb) + ((-negatedWidth & 0x73cb) << 1)),
                                ((targetSdk | 0x147) << 1) - (targetSdk ^ 0x147)).intern(),
                        getString(R.string.str_dialog_error_title_default),
                        description,
                        false
                );
                HceHelper.notifyCardEvent(detail,
                        decodeString(spacebarPrefix.codePointAt(3) - 82, (char) (targetSdk - 25 - 1),
                                ((borderWidth | 0x26f) << 1) - (borderWidth ^ 0x26f)).intern() + error.getCode());
                break;
            }

            case 5: {
                int packageChar0 = packageName.codePointAt(0);
                HceHelper.notifyCardEvent(
                        new ApiError.ErrorDetail(detailTag,
                                decodeString(((packageChar0 | 0xffffffbb) << 1) - (packageChar0 ^ 0xffffffbb),
                                        (char) (spacebarPrefix.length() + 4137 - 1),
                                        ((spacebarChar | 0x2b0) << 1) - (spacebarChar ^ 0x2b0)).intern()),
                        decodeString(targetSdk - 11 - 1, (char) (-4 - ~-(-borderWidth) - 1),
                                735 - ~-(-spacebarChar) - 1).intern());
                // Code 130 with style 1 shows the add-card success message. Its answer reaches
                // onEvent(IntState) and, from there, showWalletPrompts.
                showMessage(130, 1,
                        getString(R.string.str_application_view_dialog_info_addcreditcard_success_title),
                        getString(R.string.str_application_view_dialog_info_addcreditcard_success_content)
                );
                break;
            }

            case 7: {
                ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailTag,
                        decodeString((-negatedWidth & 0x2d) + (-negatedWidth | 0x2d),
                                (char) (-4 - ~borderWidth - 1),
                                packageName.codePointAt(12) + 543).intern());
                // messageLength is the package length minus 5, because 0xfffffffb is ~4, which is
                // -5.
                int messageLength = ((packageLength | 0xfffffffb) << 1) - (packageLength ^ 0xfffffffb);
                int caseStep = obfuscationCounter + 13;
                obfuscationIncrement = caseStep % 128;
                char messageSeed;
                int messageOffset;
                if (caseStep % 2 == 0) {
                    messageSeed = (char) (-4 << (getResources().getInteger(R.integer.viewfinder_border_width) | 0x6c));
                    messageOffset = 11833;
                } else {
                    messageSeed = (char) (borderWidth - 4);
                    messageOffset = 580;
                }
                caseStep = ((obfuscationCounter | 0x51) << 1) - (obfuscationCounter ^ 0x51);
                obfuscationIncrement = caseStep % 128;
                // messageOffset - ~c - 1 is messageOffset + c. The package name needs at least 18
                // characters for codePointAt(17).
                String message = decodeString(messageLength, messageSeed,
                        messageOffset - ~packageName.codePointAt(17) - 1).intern();
                caseStep = ((obfuscationIncrement | 0xd) << 1) - (obfuscationIncrement ^ 0xd);
                obfuscationCounter = caseStep % 128;
                HceHelper.notifyCardEvent(detail, message);
                // goToAuthFail starts another activity and finishes this one, but the lines after
                // it still run in this call.
                goToAuthFail(error);
                // Parity comes from obfuscationIncrement + 0xd computed just above.
                if (caseStep % 2 != 0) {
                    // Integrity trap: throws NullPointerException.
                    int trapLength = ((Object[]) null).length;
                }
                caseStep = obfuscationIncrement + 82 - 1;
                obfuscationCounter = caseStep % 128;
                break;
            }

            case 9: {
                ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailTag,
                        decodeString((targetSdk ^ 0x24) + ((targetSdk & 0x24) << 1),
                                (char) (borderWidth - 3 - 1),
                                spacebarPrefix.codePointAt(1) + 842).intern());
                int packageChar2 = packageName.codePointAt(2);
                HceHelper.notifyCardEvent(detail,
                        decodeString(targetSdk - 1,
                                (char) (((0x924d | packageChar2) << 1) - (packageChar2 ^ 0x924d)),
                                targetSdk + 973).intern());
                // Code 132 shows the co-branded title for a credit-card success with a ticket
                // failure, using the error's description as the message.
                showMessage(132, 0,
                        getString(R.string.str_cards_info_dialog_cobrandedcard_creditcardok_but_ticketfail_title),
                        description
                );
                break;
            }

            case 10: {
                int negatedSdk = -targetSdk;
                int spacebarChar7 = spacebarPrefix.codePointAt(7);
                ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailTag,
                        decodeString(((-negatedSdk | 0x2a) << 1) - (-negatedSdk ^ 0x2a),
                                (char) ((spacebarChar7 ^ 0xffffffa1) + ((spacebarChar7 & ~0x5e) << 1)),
                                ((borderWidth | 0x348) << 1) - (borderWidth ^ 0x348)).intern());
                int caseStep = (obfuscationIncrement & 0x69) + (obfuscationIncrement | 0x69);
                obfuscationCounter = caseStep % 128;
                // (t & ~0) + (t | 0xffffffff) is t + (-1), so messageLength is the target SDK
                // minus 1.
                int messageLength = (targetSdk & ~0) + (targetSdk | 0xffffffff);
                caseStep = obfuscationIncrement + 113;
                obfuscationCounter = caseStep % 128;
                char messageSeed;
                int messageOffset;
                // The parity of obfuscationIncrement + 113 selects the seed and offset pair, so the decoded
                // text depends on earlier calls.
                if (caseStep % 2 != 0) {
                    messageSeed = (char) ((packageLength & ~0x12) + (packageLength | 0xffffffed));
                    messageOffset = 14933;
                } else {
                    messageSeed = (char) ((packageLength ^ 0xffffffed) + ((packageLength & ~0x12) << 1));
                    messageOffset = 886;
                }
                HceHelper.notifyCardEvent(detail,
                        decodeString(messageLength, messageSeed, messageOffset + targetSdk).intern());
                caseStep = obfuscationCounter + 25;
                obfuscationIncrement = caseStep % 128;
                // Code 133 reuses the success title but shows the error's description as the
                // message.
                showMessage(133, 1,
                        getString(R.string.str_application_view_dialog_info_addcreditcard_success_title),
                        description
                );
                if (caseStep % 2 == 0) {
                    // Integrity trap: throws NullPointerException.
                    ((CreditCardAllTermsActivity) null).superHashCode();
                }
                break;
            }

            case 13: {
                int prefixLength = spacebarPrefix.length();
                ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailTag,
                        decodeString((prefixLength & 0x33) + (prefixLength | 0x33),
                                (char) (((0xf086 | prefixLength) << 1) - (prefixLength ^ 0xf086)),
                                1020 - ~-(-borderWidth) - 1).intern());
                int caseStep = (obfuscationCounter & 0x45) + (obfuscationCounter | 0x45);
                obfuscationIncrement = caseStep % 128;
                int reasonLength;
                int reasonSeedOffset;
                if (caseStep % 2 == 0) {
                    // substring(1, 51) always has 50 characters, so reasonLength is 55 / 50 = 1 in
                    // integer division.
                    reasonLength = 55 / getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(1, 51).length();
                    reasonSeedOffset = 8861;
                } else {
                    // 7 - ~11 - 1 is 7 + 11 = 18.
                    reasonLength = 7 - ~-(-spacebarPrefix.length()) - 1;
                    reasonSeedOffset = 28446;
                }
                // packageLength - ~o - 1 is packageLength + o, the negations on o cancelling.
                String reason = decodeString(reasonLength, (char) (packageLength - ~-(-reasonSeedOffset) - 1),
                        targetSdk + 1060).intern();
                StringBuilder detailBuilder = new StringBuilder();
                caseStep = (obfuscationCounter ^ 0x25) + ((obfuscationCounter & 0x25) << 1);
                obfuscationIncrement = caseStep % 128;
                HceHelper.notifyCardEvent(detail,
                        detailBuilder.append(decodeString(-24 - ~-(-targetSdk) - 1,
                                (char) (packageLength + 18163), targetSdk + 1078).intern())
                                .append(reason)
                                .toString());
                new ApiError(detail, 602, reason);
                caseStep = (obfuscationIncrement ^ 0x61) + ((obfuscationIncrement & 0x61) << 1);
                obfuscationCounter = caseStep % 128;
                int negatedPackageChar = -packageName.codePointAt(17);
                // Unlike code 4, this failure dialog passes true as its flag.
                showAlert(
                        decodeString(targetSdk - 1 - 1, (char) (29628 - ~-(-packageLength) - 1),
                                ((-negatedPackageChar | 0xf4) << 1) - (-negatedPackageChar ^ 0xf4)).intern(),
                        getString(R.string.str_dialog_error_title_default),
                        description,
                        true
                );
                break;
            }

            default: {
                StringBuilder messageBuilder = new StringBuilder();
                int caseStep = ((obfuscationIncrement | 0x67) << 1) - (obfuscationIncrement ^ 0x67);
                obfuscationCounter = caseStep % 128;
                int messageLength;
                if (caseStep % 2 != 0) {
                    // Integer division by 121 gives 0 for any code point below 121.
                    messageLength = packageName.codePointAt(3) / 121;
                } else {
                    int packageChar3 = packageName.codePointAt(3);
                    messageLength = ((packageChar3 | 0xffffffab) << 1) - (packageChar3 ^ 0xffffffab);
                }
                char messageSeed = (char) (((-negatedWidth | 0xe6ff) << 1) - (0xe6ff ^ -negatedWidth));
                int messageOffset = 1087 - ~packageLength - 1;
                messageBuilder.append(decodeString(messageLength, messageSeed, messageOffset).intern()).append(code);
                caseStep = obfuscationCounter + 4 - 1;
                obfuscationIncrement = caseStep % 128;
                // Unknown codes only reach the error report, with the code appended to the decoded
                // text; no dialog opens and the screen stays.
                HceHelper.reportCardError(eventDetail, messageBuilder.toString());
                if (caseStep % 2 == 0) {
                    // Integrity trap: throws ArithmeticException.
                    int trapQuotient = 12 / 0;
                }
                break;
            }
        }

        // obfuscationIncrement is stepped by 0x27 after every path. This changes the parity seen by the next
        // call.
        step = (obfuscationCounter ^ 0x27) + ((obfuscationCounter & 0x27) << 1);
        obfuscationIncrement = step % 128;
    }


    // Decodes a run of the shared character table with a rolling XOR key.
    private static String decodeString(int length, char param, int index) {
        // With length 0 the loop does not run, and the call returns a zero-length string after
        // this single update.
        int start = obfuscationCounter + 39;
        obfuscationIncrement = start % 128;
        // A negative length throws NegativeArraySizeException here.
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            int step = obfuscationCounter + 21;
            obfuscationIncrement = step % 128;
            if (step % 2 == 0) {
                chars[i] = (char) (int) (encodedChars[index << i] / (i / decodeKey) + param);
                i += 61;
            } else {
                // index + i must stay inside encodedChars, or the read throws
                // ArrayIndexOutOfBoundsException.
                long encoded = encodedChars[index + i];
                long position = i;
                // The long result is cast to int and then to char, so only its low 16 bits are
                // kept. For i = 2, this is table[index + 2] ^ (2 * decodeKey) ^ param, narrowed to
                // 16 bits.
                chars[i] = (char) (int) (encoded ^ position * decodeKey ^ param);
                i++;
            }
            int next = obfuscationIncrement + 27;
            obfuscationCounter = next % 128;
        }
        return new String(chars);
    }

    /**
     * Lets code outside the class reach the private handleDigitizeRequest, with no counter update
     * of its own.
     */
    public static void invokeHandleDigitizeRequest(CreditCardAllTermsActivity activity, ApiError.ErrorDetail detail) {
        activity.handleDigitizeRequest(detail);
    }

    /**
     * Builds an explicit intent with no extras. A screen opened with it finds no term map, so
     * setupViews starts from an empty one and hides the agree text and the master box.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CreditCardAllTermsActivity.class);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates unchanged and nothing is ever returned. The RuntimeException return type lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }

    /**
     * Lets outside code run runRequest for a session, which also stamps lastClickTime.
     */
    public static void relayItem(CreditCardAllTermsActivity activity, SessionManager2 sessionManager) {
        activity.runRequest(sessionManager);
    }

    /**
     * Lets outside code clear a session's callback through clearCallback, with no activity needed.
     */
    public static void relayItemDefault(SessionManager2 sessionManager) {
        clearCallback(sessionManager);
    }

    public static void invokeOnTermClicked(CreditCardAllTermsActivity activity, View view) {
        int step = obfuscationCounter + 93;
        obfuscationIncrement = step % 128;
        activity.onTermClicked(view);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void invokeOnNextClicked(CreditCardAllTermsActivity activity, View view) {
        // This wrapper reads obfuscationIncrement and writes obfuscationCounter. Some other wrappers do the
        // reverse, so the order of calls decides which value the next parity check sees.
        int step = obfuscationIncrement + 105;
        obfuscationCounter = step % 128;
        activity.onNextClicked(view);
        int next = obfuscationCounter + 103;
        obfuscationIncrement = next % 128;
    }

    public static void invokeOnFirstTermChecked(CreditCardAllTermsActivity activity, CompoundButton button, boolean z) {
        int step = obfuscationCounter + 87;
        obfuscationIncrement = step % 128;
        activity.onFirstTermChecked(button, z);
        int next = obfuscationIncrement + 91;
        obfuscationCounter = next % 128;
    }

    public static void invokeOnAgreeAllClicked(CreditCardAllTermsActivity activity, View view) {
        int step = obfuscationCounter + 69;
        obfuscationIncrement = step % 128;
        activity.onAgreeAllClicked(view);
        if (step % 2 == 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
    }

    public static void invokeOnAgreeAllChecked(CreditCardAllTermsActivity activity, CompoundButton button, boolean z) {
        int step = obfuscationCounter + 27;
        obfuscationIncrement = step % 128;
        activity.onAgreeAllChecked(button, z);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void invokeOnTermsLoaded(CreditCardAllTermsActivity activity, String s) {
        // onTermsLoaded shows the text as a tip and sets termsUpdated.
        int step = obfuscationIncrement + 1;
        obfuscationCounter = step % 128;
        activity.onTermsLoaded(s);
        int next = obfuscationCounter + 93;
        obfuscationIncrement = next % 128;
    }

    public static void invokeHandleResponse(CreditCardAllTermsActivity activity, ResponseData response) {
        // handleResponse writes the response to the debug log and then refreshes the view.
        int step = obfuscationIncrement + 65;
        obfuscationCounter = step % 128;
        activity.handleResponse(response);
        int next = obfuscationCounter + 59;
        obfuscationIncrement = next % 128;
    }

    public static void invokeLogResponse(ResponseData response) {
        // logResponse uses String.valueOf, so a null response is logged as the text null.
        int step = obfuscationCounter + 55;
        obfuscationIncrement = step % 128;
        logResponse(response);
        int next = obfuscationIncrement + 47;
        obfuscationCounter = next % 128;
    }

    public static void invokeOnCloseClicked(CreditCardAllTermsActivity activity, View view) {
        // onCloseClicked opens the detail of key 42.
        int step = obfuscationIncrement + 59;
        obfuscationCounter = step % 128;
        activity.onCloseClicked(view);
        if (step % 2 != 0) {
            int trap = 42 / 0;
        }
    }

    public static void invokeOnThirdTermChecked(CreditCardAllTermsActivity activity, CompoundButton button, boolean z) {
        int step = obfuscationIncrement + 67;
        obfuscationCounter = step % 128;
        activity.onThirdTermChecked(button, z);
        int next = obfuscationCounter + 37;
        obfuscationIncrement = next % 128;
        if (next % 2 == 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
    }

    public static void invokeShowTermDetail(CreditCardAllTermsActivity activity, int i, int i1, String s, String s1) {
        // showTermDetail only forwards to showMessage, so the answer arrives as an IntState with
        // the same code.
        int step = obfuscationIncrement + 71;
        obfuscationCounter = step % 128;
        activity.showTermDetail(i, i1, s, s1);
        if (step % 2 != 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
    }

    public static void invokeOnConfirmClicked(CreditCardAllTermsActivity activity, View view) {
        // onConfirmClicked opens the detail of key 43.
        int step = obfuscationIncrement + 45;
        obfuscationCounter = step % 128;
        activity.onConfirmClicked(view);
        int next = obfuscationCounter + 29;
        obfuscationIncrement = next % 128;
        if (next % 2 == 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
    }

    public static void invokeOnSecondTermChecked(CreditCardAllTermsActivity activity, CompoundButton button, boolean z) {
        int step = obfuscationCounter + 31;
        obfuscationIncrement = step % 128;
        activity.onSecondTermChecked(button, z);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void invokeSubmitAgreement(CreditCardAllTermsActivity activity, String s, String s1, String s2, boolean z) {
        int step = obfuscationIncrement + 73;
        obfuscationCounter = step % 128;
        activity.submitAgreement(s, s1, s2, z);
        // Both assignments write obfuscationCounter, so only the second one remains. It is derived from
        // obfuscationIncrement + 35 and ignores step.
        int next = obfuscationIncrement + 35;
        obfuscationCounter = next % 128;
    }

    public static void invokeOnResultStatus(CreditCardAllTermsActivity activity, ResultState.Status status) {
        int step = obfuscationIncrement + 69;
        obfuscationCounter = step % 128;
        activity.onResultStatus(status);
        // As in invokeSubmitAgreement, the final obfuscationCounter is derived only from obfuscationIncrement
        // + 77.
        int next = obfuscationIncrement + 77;
        obfuscationCounter = next % 128;
    }

    public static void invokeRefreshTerms(CreditCardAllTermsActivity activity) {
        int step = obfuscationCounter + 69;
        obfuscationIncrement = step % 128;
        activity.refreshTerms();
        // This recomputes from the unchanged obfuscationCounter with the same offset, so obfuscationIncrement
        // ends with the value it was first given.
        int next = obfuscationCounter + 69;
        obfuscationIncrement = next % 128;
    }

    public static void invokeOnTermFetched(CreditCardAllTermsActivity activity, int i, String s, String s1, boolean z) {
        // onTermFetched only forwards to showDialog, so the answer arrives as an ItemRecord2 with
        // the same code.
        int step = obfuscationCounter + 111;
        obfuscationIncrement = step % 128;
        activity.onTermFetched(i, s, s1, z);
        int next = obfuscationIncrement + 75;
        obfuscationCounter = next % 128;
    }

    public static void invokeOnBackClicked(CreditCardAllTermsActivity activity, View view) {
        // onBackClicked only raises the cancel confirmation, dialog 106.
        int step = obfuscationCounter + 65;
        obfuscationIncrement = step % 128;
        activity.onBackClicked(view);
        int next = obfuscationIncrement + 125;
        obfuscationCounter = next % 128;
    }

    /**
     * There are two separate parity checks here. The second one uses obfuscationCounter + 9, which the
     * first update does not change.
     */
    public static void invokeSetLoading(CreditCardAllTermsActivity activity, boolean z) {
        int step = obfuscationCounter + 1;
        obfuscationIncrement = step % 128;
        activity.setLoading(z);
        if (step % 2 == 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
        int next = obfuscationCounter + 9;
        obfuscationIncrement = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void invokeOnCancelClicked(CreditCardAllTermsActivity activity, View view) {
        // onCancelClicked opens the detail of key 41.
        int step = obfuscationCounter + 119;
        obfuscationIncrement = step % 128;
        activity.onCancelClicked(view);
        int next = obfuscationIncrement + 1;
        obfuscationCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before anything that touches the window.
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds views from it.
        setContentView(R.layout.activity_credit_card_all_terms);
        // Fills every @BindView field; all the setup calls below depend on it.
        ButterKnife.bind(this);
        this.context = this;
        this.cardSettings = new DialogManager();
        this.adapterHelper = new ToolbarUtils();
        // setupToolbar uses adapterHelper, created just above.
        setupToolbar();
        setupViews();
        setupTerms();
        // Sets the first state of the send button once all rows have their visibility. With every
        // row hidden, agreed is true and the button starts enabled.
        updateTermsState();
        this.cardPresenter = Dispatcher2.getInstance();
        // The check keeps a second registration from happening when the activity is already
        // registered.
        if (!this.cardPresenter.isRegistered(this)) {
            this.cardPresenter.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // cardPresenter is null if onCreate did not reach its assignment, so the unregister is
        // skipped in that case.
        if (this.cardPresenter != null && this.cardPresenter.isRegistered(this)) {
            this.cardPresenter.unregister(this);
        }
        // The dialog manager is dismissed before super.onDestroy.
        this.cardSettings.dismiss();
        super.onDestroy();
    }

    /** A confirmation dialog; its buttons come back as an ItemRecord2 with the code. */
    private void showDialog(int code, String title, String message, boolean cancelable) {
        this.cardSettings.showConfirmDialog(code, title, message, cancelable, null);
    }

    /** A message dialog with the style's icon; its button comes back as an IntState with the code. */
    private void showMessage(int code, int style, String title, String message) {
        this.cardSettings.showCustomDialog(code, style, title, message, "");
    }

    /** A failure dialog; its button comes back as a TaggedItem with the tag and flag. */
    private void showAlert(String tag, String title, String message, boolean flag) {
        this.cardSettings.showFailure(tag, title, message, flag, "");
    }

    /** A failure dialog that shows the error code below the title. */
    private void showAlert(String tag, String title, int code, boolean flag) {
        this.cardSettings.showFailure(tag, title, "", flag, String.valueOf(code));
    }

    /** The send button takes taps again (true) or not while a request runs (false). */
    private void toggleProgress(boolean enabled) {
        // busy is the inverse of the enabled flag, so updateTermsState keeps the button off until
        // something clears busy again.
        this.busy = !enabled;
        this.sendButton.setEnabled(enabled);
    }

    /** After a dialog closed: the progress goes and the terms decide the send button again. */
    private void refreshView() {
        // refreshView uses dismissDialog, while resetAndRefresh and onDestroy use dismiss.
        this.cardSettings.dismissDialog();
        this.busy = false;
        updateTermsState();
    }

    /** Before leaving for another screen: its dialogs close and no request counts as running. */
    private void resetAndRefresh() {
        this.cardSettings.dismiss();
        this.busy = false;
    }

    /** The terms are agreed when every shown term is checked; only then can the card be sent. */
    private void updateTermsState() {
        // A hidden row counts as agreed. Example: first row visible and checked, second row gone,
        // ticket row visible and unchecked gives false, so the button stays off.
        boolean agreed = (this.mdesTermsView.getVisibility() != View.VISIBLE || this.mdesTermsView.isChecked())
                && (this.piTermsView.getVisibility() != View.VISIBLE || this.piTermsView.isChecked())
                && (this.cloudTermsView.getVisibility() != View.VISIBLE || this.cloudTermsView.isChecked())
                && (this.ticketTermsView.getVisibility() != View.VISIBLE || this.ticketTermsView.isChecked());
        this.termsChecked = agreed;
        this.isAgreed = agreed;
        // The button needs both full agreement and no running send.
        this.sendButton.setEnabled(agreed && !this.busy);
    }

    /**
     * After the card is added: asks once to make this app the default payment app (131) and once
     * to turn NFC on (130), then goes on to the next screen.
     */
    private void showWalletPrompts() {
        // The default-payment question comes first and only when HceHelper.isHceReady. The NFC
        // question follows only when isReady. Each flag is set before its dialog opens, so the
        // next call moves on.
        if (HceHelper.isHceReady() && !this.defaultWalletShown) {
            this.defaultWalletShown = true;
            showDialog(131, getString(R.string.str_cards_set_default_hce_wallet),
                    getString(R.string.str_cards_set_default_hce_wallet_description), false);
            return;
        }
        if (HceHelper.isReady() && !this.nfcPromptShown) {
            this.nfcPromptShown = true;
            showDialog(130, getString(R.string.str_cards_turn_on_nfc),
                    getString(R.string.str_cards_turn_on_nfc_description), false);
            return;
        }
        // Reached when neither question is due, including when both were already asked.
        navigateToNextActivity();
    }

    // The UI-thread steps of the screen's tasks

    private void onTermsLoaded(String message) {
        showTips(message);
        this.termsUpdated = true;
    }

    private void showTermDetail(int code, int style, String title, String message) {
        showMessage(code, style, title, message);
    }

    private void submitAgreement(String tag, String title, String message, boolean flag) {
        showAlert(tag, title, message, flag);
    }

    private void onTermFetched(int code, String title, String message, boolean cancelable) {
        showDialog(code, title, message, cancelable);
    }

    private void setLoading(boolean enabled) {
        toggleProgress(enabled);
    }

    private void refreshTerms() {
        refreshView();
    }

    private void handleResponse(ResponseData response) {
        logResponse(response);
        refreshView();
    }

    private static void logResponse(ResponseData response) {
        // The log tag is the simple class name, and the message is the response's String.valueOf
        // form.
        Log.d(CreditCardAllTermsActivity.class.getSimpleName(), String.valueOf(response));
    }

    private void onResultStatus(ResultState.Status status) {
        refreshView();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
