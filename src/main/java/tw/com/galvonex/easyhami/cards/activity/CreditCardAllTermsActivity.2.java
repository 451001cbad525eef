package tw.com.galvonex.easyhami.cards.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;

import core.AppLogger;
import core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CreditCardTermsBackClickListener;
import app.core.CreditCardTermsUpdateTask;
import app.core.DialogManager;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.view.AllTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.WarningView;

public class CreditCardAllTermsActivity extends BaseActivity2 {
    private static long sDecodeSeed = -7378357232212341641L;
    // Counters that drive the opaque branch checks in this class
    private static int sFlowCounter = 0;
    private static int sFlowState = 1;
    @BindView
    AppToolbar toolbar;
    @BindView
    TextView infoTitle;
    @BindView
    TextView agreeTxt;
    @BindView
    WarningView termsWarningView;
    @BindView
    WarningView cloudPayWarningView;
    @BindView
    AllTermCheckBoxItemView checkAllTerms;
    private long lastTimestamp;
    private boolean termsChecked;
    private boolean cloudPay;
    private boolean termsUpdated;
    private HashMap<Integer, String> termsMap;
    private DialogManager dialogManager;
    private ToolbarUtils toolbarUtils;

    private void setupViews() {
        int i2 = 2 % 2;
        Intent intent = getIntent();
        // -21 - ~x - 1 equals x - 21; a targetSdkVersion of 30 gives 9.
        int i1 = -21 - ~getApplicationInfo().targetSdkVersion - 1;
        String packageName = getPackageName();
        int counter = sFlowCounter;
        // Both sides compute counter + 0x15; the pattern ((a | b) << 1) - (a ^ b) always equals a
        // + b, so with counter 10 the result is 31.
        int i3 = ((counter | 0x15) << 1) - (counter ^ 0x15);
        // The remainder by 128 keeps both flow counters within 0..127, so they never grow without
        // bound across calls.
        sFlowState = i3 % 128;
        int codePointAt = packageName.codePointAt(11);
        char c = (char) ((codePointAt ^ 0xffffff9b) + ((codePointAt & ~0x64) << 1));
        int state = sFlowState;
        int i5 = ((state | 0x27) << 1) - (state ^ 0x27);
        sFlowCounter = i5 % 128;
        int codePointAt1 = getPackageName().codePointAt(5);
        int i6 = sFlowCounter + 81;
        sFlowState = i6 % 128;
        HashMap serializableExtra;
        if (i6 % 2 == 0) {
            serializableExtra = (HashMap) intent.getSerializableExtra(xorDecode(i1, c, codePointAt1 >>> -38).intern());
        } else {
            serializableExtra = (HashMap) intent.getSerializableExtra(xorDecode(i1, c,
                    ((codePointAt1 & ~0x25) << 1) + (codePointAt1 ^ 0xffffffda)).intern());
        }
        int i7 = sFlowState;
        int i8 = ((i7 | 0x69) << 1) - (i7 ^ 0x69);
        sFlowCounter = i8 % 128;
        // The extra is cast unchecked to a map of term ids to strings; a missing extra leaves the
        // field null until the check below.
        this.termsMap = serializableExtra;
        if (i8 % 2 != 0) {
            int i9 = 98 / 0;
        }
        // Replaced with an empty map so the size checks and log call below never see null.
        if (this.termsMap == null) {
            this.termsMap = new HashMap<>();
            int i9 = sFlowState;
            int i10 = (i9 & 0x59) + (i9 | 0x59);
            sFlowCounter = i10 % 128;
        }
        int i9 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) - 68 - 1;
        char c1 = (char) (getPackageName().length() + 45067);
        int codePointAt2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8);
        String s = xorDecode(i9, c1, ((codePointAt2 | 0xffffffa1) << 1) - (codePointAt2 ^ 0xffffffa1)).intern();
        int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int i11 = sFlowState;
        int i12 = ((i11 | 3) << 1) - (i11 ^ 3);
        sFlowCounter = i12 % 128;
        char c2;
        if (i12 % 2 != 0) {
            int negLength = -length;
            // This equals -length - 2, so a length of 11 becomes -13.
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
        // (a & b) + (a | b) also equals a + b, so this is masked + 0x48.
        int i13 = (masked & 0x48) + (masked | 0x48);
        String s2 = xorDecode(length, c2, i13).intern();
        StringBuilder builder = new StringBuilder();
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        // -4 - ~(-(-n)) - 1 reduces to n - 4; the 11-character substring gives 7.
        int i14 = -4 - ~-(-string.substring(0, 11).length()) - 1;
        char c3 = (char) (getPackageName().length() + 56779);
        int length1 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // The logged message ends with the number of terms received, which also decides the
        // visibility below.
        AppLogger.log(s, s2,
                builder.append(xorDecode(i14, c3, (length1 ^ 0x4a) + ((length1 & 0x4a) << 1)).intern())
                .append(this.termsMap.size()).toString());
        // With no terms there is nothing to agree to, so both the agree text and the check-all box
        // are hidden; with a single term only the check-all box is hidden, as it would duplicate
        // that one checkbox.
        if (this.termsMap.size() == 0) {
            this.agreeTxt.setVisibility(8);
            this.checkAllTerms.setVisibility(8);
            int i15 = sFlowState;
            int i16 = (i15 ^ 0x39) + ((i15 & 0x39) << 1);
            sFlowCounter = i16 % 128;
        } else if (this.termsMap.size() == 1) {
            this.checkAllTerms.setVisibility(8);
        }
        StringBuilder sb = new StringBuilder();
        // Co-branded cards and NFC tap-pay cards show a plain resource text; every other card is
        // treated as cloud pay and gets the styled title built from four spans.
        if (!isCoBrandedCard()) {
            if (!isNfcTapPayCard()) {
                // Set before the views change so later logic can tell which warning view is in
                // use.
                this.cloudPay = true;
                this.termsWarningView.setVisibility(8);
                this.cloudPayWarningView.setVisibility(0);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                int codePointAt3 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5);
                SpannableString spannableString = new SpannableString(xorDecode(
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 17 - 1,
                        (char) ((codePointAt3 & 0xbd6) + (codePointAt3 | 0xbd6)),
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 81).intern());
                // -16777216 is opaque black and 33 is SPAN_EXCLUSIVE_INCLUSIVE, so text typed at
                // the span end inherits the style.
                spannableString.setSpan(new ForegroundColorSpan(-16777216), 0, spannableString.length(), 33);
                spannableStringBuilder.append(spannableString);
                int codePointAt4 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1);
                int codePointAt5 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4);
                SpannableString spannableString2 = new SpannableString(xorDecode(
                        ((codePointAt4 | 0xffffffab) << 1) - (codePointAt4 ^ 0xffffffab),
                        (char) (-26 - ~getApplicationInfo().targetSdkVersion - 1),
                        (codePointAt5 & 0x11) + (codePointAt5 | 0x11)).intern());
                // -65536 is opaque red; this segment is also underlined over its full length.
                spannableString2.setSpan(new ForegroundColorSpan(-65536), 0, spannableString2.length(), 33);
                spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), 33);
                spannableStringBuilder.append(spannableString2);
                int length2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                SpannableString spannableString3 = new SpannableString(xorDecode(
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4,
                        (char) ((length2 & 0x380c) + (length2 | 0x380c)),
                        ((borderWidth | 0x76) << 1) - (borderWidth ^ 0x76)).intern());
                spannableString3.setSpan(new ForegroundColorSpan(-16777216), 0, spannableString3.length(), 33);
                spannableStringBuilder.append(spannableString3);
                int codePointAt6 = getPackageName().codePointAt(16);
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                SpannableString spannableString4 = new SpannableString(xorDecode(
                        (codePointAt6 ^ 0xffffffaa) + ((codePointAt6 & ~0x55) << 1),
                        (char) ((targetSdkVersion ^ 0xffffffe6) + ((targetSdkVersion & ~0x19) << 1)),
                        111 - ~-(-getPackageName().length()) - 1).intern());
                spannableString4.setSpan(new ForegroundColorSpan(-16777216), 0, spannableString4.length(), 33);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                int length3 = spannableString4.length();
                // The underline stops one character before the end
                spannableString4.setSpan(underlineSpan, 0, ~length3 + ((length3 & ~0) << 1), 33);
                spannableStringBuilder.append(spannableString4);
                this.infoTitle.setText(spannableStringBuilder);
            } else {
                int i15 = sFlowCounter;
                int i16 = (i15 ^ 0x69) + ((i15 & 0x69) << 1);
                sFlowState = i16 % 128;
                sb.append(getResources().getString(R.string.str_cards_activity_credit_card_nfctappaycard_info));
                if (i16 % 2 == 0) {
                    int i17 = 74 / 0;
                }
                this.infoTitle.setText(sb.toString());
                int i17 = sFlowCounter;
                int i18 = (i17 & 0x57) + (i17 | 0x57);
                sFlowState = i18 % 128;
            }
        } else {
            // This adds 35 to the state before reducing it to 0..127.
            int i15 = sFlowState + 36 - 1;
            sFlowCounter = i15 % 128;
            StringBuilder infoBuilder = sb.append(getResources().getString(R.string.str_cards_activity_credit_card_cobrandedcard_info));
            int i16 = sFlowState;
            int i17 = ((i16 | 0x4b) << 1) - (i16 ^ 0x4b);
            sFlowCounter = i17 % 128;
            this.infoTitle.setText(infoBuilder.toString());
        }
        int i22 = sFlowState;
        int i23 = ((i22 | 0x79) << 1) - (i22 ^ 0x79);
        sFlowCounter = i23 % 128;
        if (i23 % 2 != 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
    }

    /**
     * The back arrow and its listener are both set here, so the toolbar must already be bound and
     * toolbarUtils created before this runs.
     */
    private void setupToolbar() {
        int i2 = 2 % 2;
        int i3 = sFlowCounter + 1;
        sFlowState = i3 % 128;
        this.toolbar.setNavigationIcon(this.toolbarUtils.getBackArrowPrimary());
        if (i3 % 2 == 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
        // The listener holds this activity so a navigation tap can route back into it.
        CreditCardTermsBackClickListener backClickListener = new CreditCardTermsBackClickListener(this);
        int i5 = sFlowCounter + 44 - 1;
        sFlowState = i5 % 128;
        this.toolbar.setNavigationOnClickListener(backClickListener);
        if (i5 % 2 == 0) {
            int i8 = 78 / 0;
        }
    }

    /**
     * A back tap never leaves directly; it first asks the user to confirm cancelling.
     */
    private void onBackClick(View view) {
        int i1 = sFlowState;
        int i2 = ((i1 | 0x1b) << 1) - (i1 ^ 0x1b);
        sFlowCounter = i2 % 128;
        showCancelConfirm();
        int i3 = sFlowState;
        int i4 = ((i3 | 0x2b) << 1) - (i3 ^ 0x2b);
        sFlowCounter = i4 % 128;
    }

    /**
     * The term sections are built first and the check-all box last, so initCheckAllTerms sees the
     * final set of visible term views.
     */
    private void setupTerms() {
        int i1 = sFlowState;
        int i2 = (i1 & 0x1b) + (i1 | 0x1b);
        sFlowCounter = i2 % 128;
        setupMdesTerms();
        setupPiTerms();
        hideCloudTerms();
        updateTicketTermsView();
        if (i2 % 2 != 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
        int i5 = sFlowCounter;
        int i6 = ((i5 | 0x2f) << 1) - (i5 ^ 0x2f);
        sFlowState = i6 % 128;
        initCheckAllTerms();
        int i7 = sFlowCounter;
        int i8 = (i7 ^ 0x6f) + ((i7 & 0x6f) << 1);
        sFlowState = i8 % 128;
        if (i8 % 2 == 0) {
            int i9 = 26 / 0;
        }
    }

    /**
     * The flag is cleared before the task is queued, so it stays false until the task reports
     * completion; runOnUiThread runs the task at once when already on the main thread.
     */
    private void runTermsUpdate(String str) {
        this.termsUpdated = false;
        CreditCardTermsUpdateTask creditCardTermsUpdateTask = new CreditCardTermsUpdateTask(this, str);
        int i2 = sFlowState;
        int i3 = (i2 & 0x53) + (i2 | 0x53);
        sFlowCounter = i3 % 128;
        runOnUiThread(creditCardTermsUpdateTask);
        if (i3 % 2 != 0) {
            int i6 = 5 / 0;
        }
    }

    /**
     * The message is handed to the dialog manager, which shows it on the main thread, so this may
     * be called from a background thread.
     */
    private void postToDialog(String str) {
        int i1 = sFlowCounter;
        int i2 = ((i1 | 0x27) << 1) - (i1 ^ 0x27);
        sFlowState = i2 % 128;
        this.dialogManager.showOnUiThread(str);
        if (i2 % 2 == 0) {
            int i5 = 85 / 0;
        }
    }
}
