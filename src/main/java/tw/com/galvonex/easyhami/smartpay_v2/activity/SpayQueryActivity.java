package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import butterknife.BindView;
import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.EntryTable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.core.SpayQueryAdapter;
import app.core.ToolbarUtils;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import butterknife.ButterKnife;
import app.core.ConfigState;
import app.core.SpayQueryFirstClickListener;
import app.core.SpayQueryThirdClickListener;
import tw.com.galvonex.easyhami.R;
import android.view.MenuItem;
import app.core.SpayQueryMenuListener;
import app.core.SpayQuerySecondClickListener;
import butterknife.OnClick;
import android.content.pm.ApplicationInfo;
import android.widget.EditText;
import com.google.gson.JsonObject;
import app.core.DropdownSpinner;
import app.core.SpayQueryRefreshRunnable;
import app.core.ParamsHolder;
import app.core.ConfigReader;
import android.support.design.widget.TextInputLayout;
import app.core.IntState;
import org.greenrobot.eventbus.Subscribe;
import android.view.inputmethod.InputMethodManager;
import app.core.QueryService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.core.Dispatcher2;
import app.core.SpayQueryMessageRunnable;
import app.core.SpayQueryStopRunnable;
import app.core.SpayQueryTextRunnable;
import app.core.SpayQueryUpdateRunnable;
import app.core.AnalyticsTracker2;

public class SpayQueryActivity extends BaseActivity2 {
    /**
   * Two shared counters. Nearly every step rewrites one from the other, modulo 128, so both stay
   * in 0..127 and keep changing as the method runs.
   */
    // Shared counters used by other parts of this class
    // Shared counters whose parity selects the branches taken below
    // Counters that every call advances; the other parts of this class share them.
    /**
     * This counter and cursorB are static, so every instance of this activity shares them. Each
     * update takes the other counter plus a constant, modulo 128.
     */
    // Counters advanced on every call; their parity picks the branch taken.
    // Shared counters, updated as the activity's state is read and written
    static int cursor = 0, cursorB = 1;
    /**
     * Multiplier mixed into every decoded character: decodeString XORs each useTable entry with
     * the product of the output index and this value, and with the key character, then keeps the
     * low 16 bits. Changing it changes every string this class decodes, including intent extra
     * names, bundle keys, JSON property names and regex patterns.
     */
    private static long keySeed = -2611666918522925230L;
    /**
     * Source table sliced by decodeString. Its third argument is the first entry read and its
     * first argument is the number of entries, so each call site's offset plus length must stay
     * within this array or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] useTable  = { };



	/**
	 * These four fields are filled by ButterKnife.bind, which onCreate calls only after
	 * setContentView, so they stay null until then. Each id must exist in all three layouts
	 * onCreate can choose, because a required binding that finds no view makes bind throw.
	 */
	@BindView(R.id.button)
	Button button;
	@BindView(R.id.spay_query_recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.titleIconView)
	ImageView titleIconView;
	@BindView(R.id.toolbar)
	AppToolbar toolbar;

	/**
	 * Form description re-read from adapter.getConfig() at the start of submitQuery and in each
	 * branch of trackSpayQuery that reads it. Its entryCount bounds every loop over entries, and
	 * entry i is read together with row i of the list.
	 */
	private EntryTable mForm;
	private boolean isUnSpay;
	/**
	 * Assigned only for the credit card layout, from the view with id backarrow, and given a
	 * SpayQueryThirdClickListener; for the other layouts it stays null.
	 */
	ImageView logoImage;
	/**
	 * Created in onCreate unless the query type matches the refresh code; on that path it stays
	 * null until setupAdapter runs. updateState checks it before enabling the button, but
	 * onViewClicked and submitQuery call it directly.
	 */
	SpayQueryAdapter adapter;
	RadioButton mLastChoose;
	/**
	 * Query type string read in onCreate and published to ConfigState. Layout, title, icon,
	 * toolbar fee type, request fields and analytics keys are all chosen by comparing decoded
	 * strings with it, and onSaveInstanceState stores it so a recreated activity can read it back
	 * from the bundle.
	 */
	String mErrCode;
	JsonArray mData;
	private JsonObject spayBody;
	/**
	 * Supplies the white back arrow that setupToolbar puts on the toolbar.
	 */
	private ToolbarUtils adapterHelper;
	/**
	 * Shows progress, failure and custom dialogs, and dismisses them in clearPresenter. Every
	 * dialog in this class goes through this one instance.
	 */
	private DialogManager dialogHelper;

	/**
	 * Both helpers are created here rather than in onCreate, so they already exist when onCreate
	 * calls setupToolbar and when any dialog method runs.
	 */
	public SpayQueryActivity() {
		adapterHelper= new ToolbarUtils();
		dialogHelper= new DialogManager();
	}
    // Fields
    private boolean mode;
    // UI references
    RadioButton radioButton;
    /**
     * Chooses the query type, the layout, the optional title text and whether the list starts with
     * an adapter or behind a refresh; every step after setContentView depends on mErrCode being
     * set first.
     */
    @Override
    public void onCreate(Bundle bundle) {

        // Activity requires super.onCreate to run before any view work; without it the framework
        // throws once onCreate returns.
        super.onCreate(bundle);

        // The query type comes from the launching intent, or from the saved state when recreated
        if (bundle == null)
        {
            // The extra's name is a decoded string. When the launching intent has no extra under
            // that name, getStringExtra returns null, mErrCode stays null and setupToolbar later
            // fails on its hashCode.
            Intent intent = getIntent();
            Resources resources = getResources();
            // & ~3 clears the two low bits of the resource value. This masked width feeds many
            // decoding arguments in this class; for example, a raw value of 10 gives 8 here.
            int borderWidth = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
            // ((a | b) << 1) - (a ^ b) equals a + b, so this length is the masked width plus 4; a
            // masked width of 8 gives 12.
            int offset = ((borderWidth | 4) << 1) - (borderWidth ^ 4);
            // Key character is the masked width plus 5428. onSaveInstanceState builds its key
            // character the same way on its odd branch.
            char key = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5428);
            // (t | 0xffffffe6) + (t & ~0x19) equals t + 0xffffffe6, that is targetSdkVersion minus
            // 26, so the table slice starts 26 below the target SDK level; a target of 28 starts
            // at entry 2.
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            mErrCode = intent.getStringExtra(decodeString(offset, key,
                    (targetSdkVersion | 0xffffffe6) + (targetSdkVersion & ~0x19)).intern());
        }
        else
        {
            // -18 - ~t - 1 equals t - 18, because ~t is -t - 1; a target of 28 decodes 10
            // characters.
            int offset = -18 - ~getApplicationInfo().targetSdkVersion - 1;
            // substring(0, 11) needs the string resource to have at least 11 characters, or it
            // throws StringIndexOutOfBoundsException. The key is code point 5 of that prefix plus
            // 5337.
            char key = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(5) + 5337);
            // (n & ~0x12) + (n | 0xffffffed) equals n - 19, so the slice starts 19 below the
            // package name length; a 30-character name starts at entry 11.
            int length = getPackageName().length();
            // bundle.getString returns null when the key is absent, which leaves mErrCode null
            // just as a missing intent extra does.
            mErrCode = bundle.getString(decodeString(offset, key, (length & ~0x12) + (length | 0xffffffed)).intern());
        }
        // The query type is published to the ConfigState singleton before any layout, toolbar or
        // adapter is set up.
        ConfigState.getInstance().setQueryType(mErrCode);

        // The layout depends on the query type
        int parkingOffset = -19 - ~getApplicationInfo().targetSdkVersion - 1;
        int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // With b equal to the masked width, ((b | 0xfffffffc) << 1) - (b ^ 0xfffffffc) equals b -
        // 4, since 0xfffffffc is -4.
        char parkingKey = (char) (((border | 0xfffffffc) << 1) - (border ^ 0xfffffffc));
        String packageName = getPackageName();

        // The decoded string is the receiver of equals, so a null mErrCode does not throw here and
        // simply selects another layout. A match picks the parking layout and skips the credit
        // card checks.
        if (decodeString(parkingOffset, parkingKey, packageName.codePointAt(8) - 96).intern().equals(mErrCode))
        {
            setContentView(R.layout.activity_spay_query_parking);
        }
        else {
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            // This value is the decoded length, code point 8 of the prefix minus 85; the names
            // offset and length at these call sites do not follow decodeString's parameter order.
            int cardOffset = spacebar.substring(0, 11).codePointAt(8) - 85;
            int length = getPackageName().length();
            // 42709 - ~n - 1 equals 42709 + n, so the key grows by one for each character of the
            // package name.
            char cardKey = (char) (42709 - ~length - 1);
            Resources resources = getResources();
            // 11 - ~(m) - 1 equals m + 11, because the two negations cancel and ~m is -m - 1; a
            // masked width of 8 starts the slice at entry 19.
            boolean creditCard = decodeString(cardOffset, cardKey,
                    11 - ~-(-(resources.getInteger(R.integer.viewfinder_border_width) & ~3)) - 1)
                    .intern().equals(mErrCode);
            // A second decoded string can also select the credit card layout, so two query types
            // share that layout.
            if (!creditCard) {
                int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                char altKey = (char) (getApplicationInfo().targetSdkVersion + 3792);
                int negCodePoint = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .codePointAt(1);
                // (m ^ 3) + ((m & 3) << 1) equals m + 3, and the offset expression reduces to code
                // point 1 of the prefix minus 70.
                creditCard = decodeString((-negBorder ^ 3) + ((-negBorder & 3) << 1), altKey,
                        (-negCodePoint & ~0x45) + (-negCodePoint | 0xffffffba)).intern().equals(mErrCode);
            }

            // Only this layout wires its views by hand here, before ButterKnife.bind, since
            // radioButton and logoImage have no BindView annotation.
            if (creditCard)
            {

                setContentView(R.layout.activity_spay_query_creditcard);
                radioButton = ((RadioButton) findViewById(R.id.radioButton));
                radioButton.setOnClickListener(new SpayQueryFirstClickListener(this));
                logoImage = ((ImageView) findViewById(R.id.backarrow));
                logoImage.setOnClickListener(new SpayQueryThirdClickListener(this));

            }
            else {
                // Any query type that matches neither the parking nor the credit card strings,
                // null included, gets the plain layout.
                setContentView(R.layout.activity_spay_query);
            }


        }

        {
            TextView titleTextView = ((TextView) findViewById(R.id.titleTextView));
            int negLength = -getPackageName().length();
            // -negLength is the package name length n, and the expression reduces to n - 9; a
            // 30-character name decodes 21 characters.
            int titleOffset = ((-negLength | 0xfffffff7) << 1) - (-negLength ^ 0xfffffff7);
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            char titleKey = (char) (spacebar.substring(0, 11).length() - 11);
            int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);

            // The title is only set for some query types
            boolean showTitle = decodeString(titleOffset, titleKey, ((-negBorder | 28) << 1) - (28 ^ -negBorder))
                    .intern().equals(mErrCode);
            // Three decoded strings are tried in turn; the first match stops the chain, and if
            // none match the title view keeps the text from its layout.
            if (!showTitle) {
                int negCodePoint = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .codePointAt(6);
                // (a & -85) + (-85 | a) equals a - 85, where a is code point 6 of the prefix.
                int secondOffset = (-negCodePoint & -85) + (-85 | -negCodePoint);
                // t - -42703 - 1 equals t + 42702; the same key is used for the refresh code
                // comparison later in onCreate.
                char secondKey = (char) (getApplicationInfo().targetSdkVersion - -42703 - 1);
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                // (t ^ 0xfffffff5) + ((t & ~0xa) << 1) equals t - 11, since ~0xa is 0xfffffff5,
                // that is -11.
                showTitle = decodeString(secondOffset, secondKey,
                        (targetSdkVersion ^ 0xfffffff5) + ((targetSdkVersion & ~0xa) << 1)).intern().equals(mErrCode);
            }
            if (!showTitle) {
                int thirdOffset = getApplicationInfo().targetSdkVersion - 19;
                String prefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                char thirdKey = (char) (prefix.codePointAt(4) + 3723);
                // The offset is code point 1 of the package name minus 94, so it changes if the
                // package name changes.
                showTitle = decodeString(thirdOffset, thirdKey, getPackageName().codePointAt(1) - 94)
                        .intern().equals(mErrCode);
            }
            // findViewById can return null for a layout without titleTextView, which would make
            // setText throw on this path.
            if (showTitle)
            {
                int negSdk = -getApplicationInfo().targetSdkVersion;
                // ((t | 0xffffffed) << 1) - (t ^ 0xffffffed) equals t - 19, since 0xffffffed is
                // -19.
                int textOffset = ((-negSdk | 0xffffffed) << 1) - (-negSdk ^ 0xffffffed);
                char textKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .length() - 11);
                int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                // All three matching types get the same title text, decoded from an offset of the
                // masked width plus 38.
                titleTextView.setText(decodeString(textOffset, textKey, (integer & ~3) + 38).intern());
            }
        }
        // Binding runs after setContentView so the annotated ids resolve against the chosen
        // layout; setupToolbar below needs toolbar and titleIconView to be bound.
        ButterKnife.bind(this);
        // setupToolbar needs the bound views and reads mErrCode's hashCode, so it must run after
        // both the binding and the type lookup above.
        setupToolbar();

        {
            // setHasFixedSize tells the RecyclerView that adapter content changes do not alter its
            // own size, so it can skip a full relayout on item changes.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }


        {
            int length = getPackageName().length();
            // ((n | 17) << 1) - (17 ^ n) equals n + 17, the decoded length; the offset is n - 4,
            // so a 30-character package name reads 47 entries starting at 26.
            int refreshOffset = ((length | 17) << 1) - (17 ^ length);
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            String refreshCode = decodeString(refreshOffset, ((char) (targetSdkVersion + 42702)), getPackageName().length() - 4).intern();
            if (refreshCode.equals(mErrCode)) {
                // For the refresh type no adapter is created here; a wait dialog is shown and
                // ConfigState gets a SpayQueryActivity$4 callback, so adapter stays null until
                // setupAdapter builds it.
                dialogHelper.showOnUiThread(getString(R.string.sp_querying_please_wait));
                ConfigState.getInstance()
                        .dispatchRefresh(new SpayQueryActivity$4(this));
            }
            else
            {
                // Every other type gets an adapter built from mErrCode and this activity straight
                // away.
                adapter = new SpayQueryAdapter(mErrCode, this);
                mRecyclerView.setAdapter(adapter);

            }
        }


    }

    /**
     * Toggles the radio button state and enables the button only while it is checked and an
     * adapter exists; two calls in a row leave mode where it started.
     */
    private void updateState(View view) {
        if (!mode)
            mode = true;
        else
            mode = false;
        // The radio button always shows the new mode, so its checked state follows this field
        // rather than the widget's own toggle.
        radioButton.setChecked(mode);
        if (mode)
        {
            // When onCreate took the refresh path and setupAdapter has not run, adapter is null
            // and the button stays disabled even with mode true.
            button.setEnabled(adapter != null);
        }
        else
        {
            button.setEnabled(false);
        }
    }

    /**
     * Starts SpayWebviewActivity with one string extra whose name and value are both decoded; the
     * counter steps in between only select which form of each argument is computed.
     */
    private void openSpayWebview(View view) {
        int i = 2 % 2;
        int counter = cursorB;
        // (c & 0xd) + (c | 0xd) equals c + 13; with cursorB at 1 this is 14, cursor becomes 14 and
        // the even result selects case 0.
        int next = (counter & 0xd) + (counter | 0xd);
        cursor = next % 128;
        Intent intent;
        int length;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                intent = SpayWebviewActivity.createIntent(this);
                length = getPackageName().length();
                break;
            default:
                intent = SpayWebviewActivity.createIntent(this);
                length = getPackageName().length();
                int trap = 35 / 0;
                break;
        }
        // (n | 0xfffffff4) + (n & ~0xb) equals n - 12, since ~0xb is 0xfffffff4, that is -12; this
        // is the decoded length of the extra name.
        int nameKey = (length | 0xfffffff4) + (length & ~0xb);
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        int spacebarCounter = cursorB;
        // ((c | 0x31) << 1) - (c ^ 0x31) equals c + 49.
        int spacebarNext = ((spacebarCounter | 0x31) << 1) - (spacebarCounter ^ 0x31);
        cursor = spacebarNext % 128;
        if (spacebarNext % 2 != 0) { }
        String prefix = spacebar.substring(0, 11);
        int negLength = -prefix.length();
        char nameChar = (char) (((-negLength | 0xfffffff5) << 1) - (-negLength ^ 0xfffffff5));
        int nameCounter = cursor;
        // (c ^ 0x27) + ((c & 0x27) << 1) equals c + 39; an odd sum decodes the name from an offset
        // of targetSdkVersion plus 376.
        int nameNext = (nameCounter ^ 0x27) + ((nameCounter & 0x27) << 1);
        cursorB = nameNext % 128;
        String extraName;
        switch (nameNext % 2 == 0 ? 77 : 4) {
            case 77:
                extraName = decodeString(nameKey, nameChar, 376 / getApplicationInfo().targetSdkVersion).intern();
                break;
            default:
                extraName = decodeString(nameKey, nameChar, getApplicationInfo().targetSdkVersion + 376).intern();
                break;
        }
        Resources resources = getResources();
        int borderWidth = resources.getInteger(R.integer.viewfinder_border_width);
        int masked = borderWidth & ~3;
        // Adds 41 to cursorB; an odd sum keeps the masked width shifted right by 2 as the decoded
        // length, an even one uses the masked width plus 2.
        int valueCounter = cursorB + 42 - 1;
        cursor = valueCounter % 128;
        int valueKey;
        int codePoint;
        switch (valueCounter % 2 != 0 ? 0 : 1) {
            case 0:
                valueKey = masked >> 2;
                codePoint = getPackageName().codePointAt(1);
                break;
            default:
                // ((m & 2) << 1) + (m ^ 2) equals m + 2; since the low two bits of m are clear,
                // this is m with bit 1 set.
                valueKey = ((masked & 2) << 1) + (masked ^ 2);
                codePoint = getPackageName().codePointAt(1);
                break;
        }
        int decryptCounter = cursor;
        // (c & 0x67) + (c | 0x67) equals c + 103.
        int decryptNext = (decryptCounter & 0x67) + (decryptCounter | 0x67);
        cursorB = decryptNext % 128;
        String extraValue;
        switch (decryptNext % 2 == 0 ? 0 : 1) {
            case 0:
                extraValue = decodeString(valueKey, (char) (codePoint << 40144), 1253 / getApplicationInfo().targetSdkVersion);
                break;
            default:
                // On this path the key is code point 1 of the package name plus 40144, and ((t |
                // 0x17f) << 1) - (t ^ 0x17f) equals t + 383 for the offset.
                char valueChar = (char) (codePoint + 40144);
                int negSdk = -getApplicationInfo().targetSdkVersion;
                extraValue = decodeString(valueKey, valueChar, ((-negSdk | 0x17f) << 1) - (-negSdk ^ 0x17f));
                break;
        }
        // putExtra returns the same intent, so the extra is attached before startActivity sends
        // it.
        startActivity(intent.putExtra(extraName, extraValue.intern()));
    }

    /**
     * Saves mErrCode under a decoded key so that onCreate's bundle branch can read the query type
     * back after the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        try {
            int i = 2 % 2;
            // cursor + 100 - 1 is cursor + 99; an even sum keeps shift at 127, an odd sum at -107.
            int startCounter = cursor + 100 - 1;
            cursorB = startCounter % 128;
            int codePoint;
            int shift;
            switch (startCounter % 2 == 0 ? 52 : 59) {
                case 52:
                    // codePointAt(13) needs a package name of at least 14 characters, or it throws
                    // and the throwable leaves through sneakyThrow.
                    codePoint = getPackageName().codePointAt(13);
                    shift = 127;
                    break;
                default:
                    codePoint = getPackageName().codePointAt(13);
                    shift = -107;
                    break;
            }
            // An odd cursor + 45 takes the default case: the decoded length is code point 13 plus
            // shift and the key base is 5428.
            int keyCounter = cursor + 45;
            cursorB = keyCounter % 128;
            int stateKeyLength;
            int charBase;
            int borderWidth;
            switch (keyCounter % 2 == 0 ? 90 : 24) {
                case 90:
                    stateKeyLength = codePoint >>> shift;
                    charBase = 25698;
                    borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                    break;
                default:
                    // ((a & b) << 1) + (a ^ b) equals a + b, so with shift at -107 this is code
                    // point 13 of the package name minus 107.
                    stateKeyLength = ((codePoint & shift) << 1) + (codePoint ^ shift);
                    charBase = 5428;
                    borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                    break;
            }
            int negMasked = -(borderWidth & ~3);
            // (base | m) + (m & base) equals base + m, so on the default case the key is the
            // masked width plus 5428.
            char keyChar = (char) ((charBase | -negMasked) + (-negMasked & charBase));
            Resources resources = getResources();
            int charCounter = cursorB;
            // (c & 3) + (c | 3) equals c + 3.
            int charNext = (charCounter & 3) + (charCounter | 3);
            cursor = charNext % 128;
            if (charNext % 2 != 0) { }
            // The offset reduces to the prefix length minus 11 with its signs cancelled, and the
            // prefix from substring(0, 11) always has length 11.
            String stateKey = decodeString(stateKeyLength, keyChar,
                    -11 - ~-(-resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length())
                    - 1);
            int putCounter = cursorB;
            // (c ^ 0x59) + ((c & 0x59) << 1) equals c + 89.
            int putNext = (putCounter ^ 0x59) + ((putCounter & 0x59) << 1);
            cursor = putNext % 128;
            switch (putNext % 2 != 0 ? 88 : 85) {
                case 85:
                    // mErrCode is written before super.onSaveInstanceState, so it is already in
                    // the bundle when the framework adds the view hierarchy state; a null mErrCode
                    // is stored as null.
                    bundle.putString(stateKey.intern(), mErrCode);
                    super.onSaveInstanceState(bundle);
                    break;
                default:
                    bundle.putString(stateKey.intern(), mErrCode);
                    super.onSaveInstanceState(bundle);
                    ((SpayQueryActivity) null).superHashCode();
                    break;
            }
            int endCounter = cursorB;
            int endNext = endCounter + 74 - 1;
            cursor = endNext % 128;
            int parity = endNext % 2;
        } catch (Throwable undeclared$) {
            // sneakyThrow rethrows the caught throwable as it is, so a failure here still stops
            // the save.
            throw sneakyThrow(undeclared$);
        }
    }

    /**
     * Posts the stop runnable through updateDisplay before super.onDestroy runs, so it is queued
     * while the activity still exists.
     */
    @Override
    public void onDestroy() {
        int i = 2 % 2;
        // Adds 83 to cursorB and stores the result in cursor; nothing depends on its parity here.
        int startCounter = cursorB + 83;
        cursor = startCounter % 128;
        int parity = startCounter % 2;
        updateDisplay();
        super.onDestroy();
        int endCounter = cursor;
        // (c ^ 0x21) + ((c & 0x21) << 1) equals c + 33.
        int endNext = (endCounter ^ 0x21) + ((endCounter & 0x21) << 1);
        cursorB = endNext % 128;
        switch (endNext % 2 == 0 ? 56 : 40) {
            case 40:
                return;
            default:
                int length = ((Object[]) null).length;
                return;
        }
    }
    /**
     * setupAdapter passes this array to the three-argument adapter constructor, but only when the
     * query type matches its decoded code and the array is not null.
     */
    JsonArray loader;
    ImageView cache;

    /**
     * Sets the toolbar title and icon for the fee type matched from mErrCode, loads the barcode
     * reader menu and wires the menu and navigation listeners.
     */
    private void setupToolbar() {
        try {
            int counter = cursor + 27;
            // The modulo keeps cursorB in the range 0 to 127. For example, when cursor is 0,
            // counter is 27 and cursorB becomes 27.
            cursorB = counter % 128;
            // mErrCode must be non-null here, because its hashCode is read straight away.
            String s = mErrCode;
            int feeType = -1;
            // The hashCode switch only narrows the candidates; each case still confirms with
            // equals against a decoded string, because different strings can share a hash. A type
            // matching no case, or failing its equals, leaves feeType at -1, and the toolbar keeps
            // its layout's title and icon.
            switch (s.hashCode()) {
                case -1429363305: {
                    String string = getResources().getString(R.string.secure_keyboard_spacebar);
                    int next = cursor + 1;
                    cursorB = next % 128;
                    int codePointAt;
                    int offset;
                    if (next % 2 == 0) {
                        codePointAt = string.substring(0, 33).codePointAt(8);
                        offset = 93;
                    } else {
                        // On the odd path the decoded length is code point 8 of the prefix minus
                        // 88, and the key is 11 plus 36500.
                        codePointAt = string.substring(0, 11).codePointAt(8);
                        offset = -88;
                    }
                    int first = codePointAt + offset;
                    char c = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length() + 36500);
                    // An odd cursorB + 31 takes 42 as the offset added to code point 10 of the
                    // package name, an even sum takes 12.
                    int next2 = cursorB + 31;
                    cursor = next2 % 128;
                    int packageCodePoint = getPackageName().codePointAt(10);
                    int packageOffset = next2 % 2 != 0 ? 42 : 12;
                    cursorB = (cursor + 21) % 128;
                    if (s.equals(decodeString(first, c, packageCodePoint + packageOffset).intern())) {
                        cursorB = (cursor + 53) % 128;
                        feeType = 1;
                    }
                    break;
                }
                case -793201736:
                    // The decoded length is targetSdkVersion minus 19, the key the masked width
                    // minus 4 and the offset code point 3 of the prefix minus 87.
                    if (s.equals(decodeString(getApplicationInfo().targetSdkVersion - 19,
                            (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                            getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .codePointAt(3) - 87).intern())) {
                        cursor = (cursorB + 25) % 128;
                        feeType = 3;
                        cursor = (cursorB + 89) % 128;
                    }
                    break;
                case -563871351: {
                    // The decoded length is targetSdkVersion minus 16; on an odd cursor + 53 the
                    // key is 42709 plus the package name length and the offset 11 plus the masked
                    // width.
                    int first = getApplicationInfo().targetSdkVersion - 16;
                    int next = cursor + 53;
                    cursorB = next % 128;
                    char c;
                    int offset;
                    if (next % 2 == 0) {
                        c = (char) (42709 >> getPackageName().length());
                        offset = 38;
                    } else {
                        c = (char) (42709 + getPackageName().length());
                        offset = 11;
                    }
                    cursor = (cursorB + 103) % 128;
                    int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    if (s.equals(decodeString(first, c, offset + border).intern())) {
                        feeType = 6;
                    }
                    break;
                }
                case -517686731:
                    // The length is code point 1 of the prefix minus 88, the key 11 plus 3807 and
                    // the offset targetSdkVersion minus 1.
                    if (s.equals(decodeString(getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(1) - 88,
                            (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length() + 3807), getApplicationInfo().targetSdkVersion - 1).intern())) {
                        cursor = (cursorB + 71) % 128;
                        feeType = 7;
                    }
                    break;
                case 3123477: {
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    // Decodes targetSdkVersion minus 22 characters from an offset of
                    // targetSdkVersion plus 44, with the key 11 plus 13664.
                    int first = targetSdkVersion - 22;
                    cursor = (cursorB + 39) % 128;
                    int length = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length();
                    String candidate = decodeString(first, (char) (length + 13664),
                            getApplicationInfo().targetSdkVersion + 44);
                    int next = cursor + 69;
                    cursorB = next % 128;
                    boolean matches = s.equals(candidate.intern());
                    if (next % 2 == 0) {
                        ((SpayQueryActivity) null).superHashCode();
                    }
                    if (matches) {
                        feeType = 5;
                    }
                    break;
                }
                case 112903447: {
                    // Length is the masked width plus 1; key and offset both grow with the package
                    // name length, by 7051 and 46.
                    int first = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 1;
                    char c = (char) (getPackageName().length() + 7051);
                    cursor = (cursorB + 19) % 128;
                    if (s.equals(decodeString(first, c, getPackageName().length() + 46).intern())) {
                        feeType = 2;
                    }
                    break;
                }
                case 850337733: {
                    int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    int codePointAt = getPackageName().codePointAt(5);
                    // The decoded length is the masked width plus 5 and the key code point 5 of
                    // the package name minus 109.
                    if (s.equals(decodeString(border + 5, (char) (codePointAt - 109),
                            getApplicationInfo().targetSdkVersion + 23).intern())) {
                        int next = cursorB + 63;
                        cursor = next % 128;
                        // For this type the fee type comes from the counter: an odd cursorB + 63
                        // gives 1, an even one 0. With cursorB at 1, the sum is 64, so feeType is
                        // 0.
                        feeType = next % 2 != 0 ? 1 : 0;
                    }
                    break;
                }
                case 1110481778: {
                    // Length is the package name length minus 9 and the offset the masked width
                    // plus 28.
                    int first = getPackageName().length() - 9;
                    Resources resources = getResources();
                    int next = cursorB + 89;
                    cursor = next % 128;
                    int length;
                    if (next % 2 != 0) {
                        length = resources.getString(R.string.secure_keyboard_spacebar).substring(1, 82).length();
                    } else {
                        length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                    }
                    if (s.equals(decodeString(first, (char) (length - 11),
                            (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 28).intern())) {
                        cursor = (cursorB + 87) % 128;
                        feeType = 4;
                    }
                    break;
                }
                default:
                    break;
            }

            // Title and icon for the fee type held in mErrCode
            switch (feeType) {
                case 0:
                    this.toolbar.setTitle(R.string.sp_fee_cht_title);
                    this.titleIconView.setImageResource(R.drawable.ico_page_cht);
                    break;
                case 1: {
                    this.toolbar.setTitle(R.string.sp_fee_othertel_title);
                    int next = cursor + 65;
                    cursorB = next % 128;
                    this.titleIconView.setImageResource(R.drawable.ico_page_tel_tr);
                    if (next % 2 == 0) {
                        ((SpayQueryActivity) null).superHashCode();
                    }
                    break;
                }
                case 2:
                    this.toolbar.setTitle(R.string.sp_fee_water_title);
                    this.titleIconView.setImageResource(R.drawable.ico_page_drop_tr);
                    cursor = (cursorB + 67) % 128;
                    break;
                case 3:
                    this.toolbar.setTitle(R.string.sp_fee_parking_title);
                    this.titleIconView.setImageResource(R.drawable.ico_page_parking_tr);
                    break;
                case 4: {
                    this.toolbar.setTitle(R.string.sp_fee_healthcare_title);
                    int next = cursor + 97;
                    cursorB = next % 128;
                    this.titleIconView.setImageResource(R.drawable.ico_page_healthy_tr);
                    if (next % 2 == 0) {
                        ((SpayQueryActivity) null).superHashCode();
                    }
                    break;
                }
                case 5:
                    this.toolbar.setTitle(R.string.sp_fee_etag_title);
                    cursor = (cursorB + 23) % 128;
                    this.titleIconView.setImageResource(R.drawable.ico_page_etag_tr);
                    break;
                case 6:
                    this.toolbar.setTitle(R.string.sp_fee_creditcard_title);
                    this.titleIconView.setImageResource(R.drawable.ico_page_creditcard_tr);
                    break;
                case 7:
                    this.toolbar.setTitle(R.string.sp_fee_fueltax_title);
                    this.titleIconView.setImageResource(R.drawable.ico_page_fueltax);
                    cursor = (cursorB + 65) % 128;
                    break;
                default:
                    break;
            }
            // The same barcode reader menu is loaded for every fee type; SpayQueryMenuListener
            // receives its clicks.
            this.toolbar.loadMenu(R.menu.menu_spay_barcode_reader);
            this.toolbar.setOnMenuItemClickListener(new SpayQueryMenuListener(this));
            int next = cursor + 19;
            cursorB = next % 128;
            // adapterHelper must already be set, because it supplies the back arrow icon.
            this.toolbar.setNavigationIcon(this.adapterHelper.getBackArrowWhite());
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // The navigation click goes to SpayQuerySecondClickListener, which is built with this
            // activity.
            this.toolbar.setNavigationOnClickListener(new SpayQuerySecondClickListener(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds the adapter through setupAdapter for any menu item and returns false; the item
     * itself is not read.
     */
    private boolean handleMenuItem(MenuItem item) {
        cursorB = (cursor + 73) % 128;
        setupAdapter();
        return false;
    }

    /**
     * Finishes the activity; the counter steps after finish do not affect it.
     */
    private void onCloseClicked(View view) {
        int next = cursorB + 67;
        cursor = next % 128;
        finish();
        if (next % 2 != 0) {
            int fail = 46 / 0;
        }
        int next2 = cursorB + 87;
        cursor = next2 % 128;
        if (next2 % 2 != 0) {
            int fail = 31 / 0;
        }
    }

    /**
     * This builds a new adapter for mErrCode and attaches it to the list, replacing any
     * previous adapter.
     */
    private void setupAdapter() {
        cursor = (cursorB + 103) % 128;
        // codePointAt(16) needs a package name of at least 17 characters; the decoded length is
        // that code point minus 87.
        int codePointAt = getPackageName().codePointAt(16);
        cursor = (cursorB + 109) % 128;
        int first = codePointAt - 87;
        // The key is the package name length plus 42709 and the offset is the length minus 4.
        char c = (char) (getPackageName().length() + 42709);
        cursorB = (cursor + 15) % 128;
        String s = decodeString(first, c, getPackageName().length() - 4);
        cursor = (cursorB + 15) % 128;
        boolean withData = false;
        // equals is called on the decoded string, so a null mErrCode gives false here instead
        // of throwing.
        if (s.intern().equals(this.mErrCode)) {
            int next = cursor + 31;
            cursorB = next % 128;
            if (next % 2 == 0) {
                ((SpayQueryActivity) null).superHashCode();
            }
            // Only when the decoded code matches and loader is set does the adapter get the loaded
            // data; otherwise the two-argument constructor is used.
            withData = this.loader != null;
        }
        if (withData) {
            this.adapter = new SpayQueryAdapter(this.mErrCode, this, this.loader);
        } else {
            this.adapter = new SpayQueryAdapter(this.mErrCode, this);
            cursor = (cursorB + 3) % 128;
        }
        // Setting a new adapter replaces the old one in the RecyclerView, so rows and any text
        // typed in them are rebuilt.
        this.mRecyclerView.setAdapter(this.adapter);
        int next = cursorB + 121;
        cursor = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Runs the default back handling, then calls finish as well.
     */
    @Override
    public void onBackPressed() {
        int next = cursor + 13;
        cursorB = next % 128;
        super.onBackPressed();
        finish();
        if (next % 2 == 0) {
            // Deliberate null dereference on this branch.
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = cursorB;
        // (c ^ 3) + ((c & 3) << 1) equals c + 3.
        int i3 = (i2 ^ 3) + ((i2 & 3) << 1);
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Only a view with the id button reaches the submit path; the counter steps around it run for
     * any view.
     */
    @OnClick
    public void onViewClicked(View view) {
        int i = cursor + 87;
        cursorB = i % 128;
        int id = view.getId();
        if (i % 2 == 0) {
            // Deliberate division by zero on this branch.
            int i5 = 43 / 0;
        }
        if (id == R.id.button) {
            // The adapter's field focus is cleared before submitQuery reads the row views, and
            // adapter must already exist here.
            this.adapter.clearFieldFocus();
            submitQuery();
            int i2 = cursor;
            cursorB = ((i2 ^ 39) + ((i2 & 39) << 1)) % 128;
        }
        int i3 = cursor + 103;
        cursorB = i3 % 128;
        if (i3 % 2 == 0) {
            int i5 = 68 / 0;
        }
    }
/**
 * Screen that collects the fields of a payment query mForm from the adapter's entries, assembles
 * them into a JsonObject and either starts the query or defers it to a UI-thread refresh.
 */

    private boolean queryPending;
    /**
     * Request held back by submitQuery for the refresh type, after SpayQueryRefreshRunnable is
     * posted; onEvent sends it when a dialog with id 356 is answered. It keeps its last value
     * until a later submit replaces it.
     */
    private JsonObject pendingRequest;

    // The parity of the rolling counters cursor/cursorB selects between alternate branches below.
    private void submitQuery() {
        try {
            // With a null argument, the keyboard is hidden only if some view has focus.
            hideSoftKeyboard((EditText) null);
            JsonObject build = new JsonObject();
            // The mForm is re-read from the adapter on every submit. entryCount bounds the loop
            // below, so it must not exceed entries.length.
            mForm = adapter.getConfig();
            // The decoded length is code point 5 of the package name minus 104, and the key is
            // targetSdkVersion plus 0x1b84.
            int firstKey = getPackageName().codePointAt(5) - 104;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            cursorB = (cursor + 43) % 128;
            char firstSeed = (char) (targetSdkVersion + 0x1b84);
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            cursorB = (cursor + 21) % 128;
            // The result is interned before it is compared with mErrCode. The comparison uses
            // equals, so it matches on content.
            if (decodeString(firstKey, firstSeed, spacebar.substring(0, 11).length() + 54).intern().equals(mErrCode)) {

                // For the matching type, the request gets one extra property with a fixed code
                // from string resources before any form entry is read.
                build.addProperty(decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2) - 91,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                        getApplicationInfo().targetSdkVersion + 48).intern(),
                        getResources().getString(R.string.sp_code_water_taipei));
            }
            cursor = (cursorB + 61) % 128;
            // Each pass reads entries[i] and the row at position i, so the form entries and the
            // list rows must be in the same order and every row up to entryCount must be available
            // from the layout manager.
            for (int i = 0; i < mForm.entryCount; i++) {
                cursor = (cursorB + 1) % 128;
                String label = mForm.entries[i].label;
                // FLAG_PAIR entries are read from a spinner, FLAG_NONE entries from a text field
                // or the adapter; an entry with any other code adds nothing to the request.
                switch (mForm.entries[i].code == ParamsHolder.FLAG_PAIR ? 1 : 0) {
                    case 0:
                        if (mForm.entries[i].code == ParamsHolder.FLAG_NONE) {
                            cursor = (cursorB + 29) % 128;
                            int firstLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                            char firstChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
                            int firstOffset = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            // Two decoded labels are reserved; an entry whose label equals either
                            // skips the text field and takes the adapter's current value below.
                            if (!label.equals(decodeString(firstLength - 8, firstChar, firstOffset + 90).intern())) {
                                int step = cursor + 51;
                                cursorB = step % 128;
                                int delta = step % 2 == 0 ? 73 : -4;
                                String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
                                int secondKey = spacebarText.substring(0, 11).length() + delta;
                                char secondChar = (char) (getApplicationInfo().targetSdkVersion - 26);
                                Resources resources = getResources();
                                cursor = (cursorB + 107) % 128;
                                int secondOffset = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) + 2;
                                if (!label.equals(decodeString(secondKey, secondChar, secondOffset).intern())) {
                                    // The row at position i is taken from the layout manager, and
                                    // its text comes from the EditText inside its TextInputLayout.
                                    String value = ((TextInputLayout) mRecyclerView.getLayoutManager().ॱ(i).findViewById(R.id.textInputLayout)).getEditText().getText().toString();
                                    Resources valueResources = getResources();
                                    step = cursor + 89;
                                    cursorB = step % 128;
                                    String keySource;
                                    if (step % 2 == 0) {
                                        keySource = valueResources.getString(R.string.secure_keyboard_spacebar).substring(1, 118);
                                    } else {
                                        keySource = valueResources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                                    }
                                    int thirdKey = keySource.codePointAt(4) - 83;
                                    char thirdChar = (char) (getPackageName().codePointAt(8) + 20960);
                                    int targetSdk = getApplicationInfo().targetSdkVersion;
                                    step = cursor + 95;
                                    cursorB = step % 128;
                                    boolean matches;
                                    if (step % 2 == 0) {
                                        matches = decodeString(thirdKey, thirdChar, 78 - targetSdk).intern().equals(label);
                                    } else {
                                        matches = decodeString(thirdKey, thirdChar, 78 + targetSdk).intern().equals(label);
                                    }
                                    // For one decoded label, a decoded substring is removed from
                                    // the typed text before it is stored; with an odd cursorB +
                                    // 35, the offset is 97 plus the package name length.
                                    if (matches) {
                                        int fourthKey = getApplicationInfo().targetSdkVersion - 25;
                                        ApplicationInfo applicationInfo = getApplicationInfo();
                                        char fourthChar = (char) (applicationInfo.targetSdkVersion + 10181);
                                        int length = getPackageName().length();
                                        step = cursorB + 35;
                                        cursor = step % 128;
                                        if (step % 2 != 0) {
                                            value = value.replace(decodeString(fourthKey, fourthChar, 97 >> length).intern(), "");
                                        } else {
                                            value = value.replace(decodeString(fourthKey, fourthChar, 97 + length).intern(), "");
                                        }
                                    }
                                    int fifthKey = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 3;
                                    int packageLength = getPackageName().length();
                                    // A second label strips another decoded substring; both checks
                                    // run in sequence, so a label matching both has both removed.
                                    if (decodeString(fifthKey, (char) (packageLength - 19),
                                            getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 106)
                                            .intern().equals(label)) {
                                        int sixthKey = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) - 94;
                                        int sdk = getApplicationInfo().targetSdkVersion;
                                        int sixthOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x70;
                                        value = value.replace(decodeString(sixthKey, (char) (sdk + 0x27c5), sixthOffset).intern(), "");
                                    }
                                    // The break that follows leaves the switch, so for these
                                    // labels the adapter's current value is not added as well.
                                    build.addProperty(label, value);
                                    break;
                                }
                            }
                            // Entries whose label matches one of the two reserved keys take the adapter's current value.
                            build.addProperty(label, adapter.getCurrentValue());
                        }
                        break;
                    default: {
                        int step = cursor + 31;
                        cursorB = step % 128;
                        View view;
                        if (step % 2 == 0) {
                            view = mRecyclerView.getLayoutManager().ॱ(i).findViewById(R.id.spinner);
                            int zero = 70 / 0;
                        } else {
                            view = mRecyclerView.getLayoutManager().ॱ(i).findViewById(R.id.spinner);
                        }
                        cursorB = (cursor + 1) % 128;
                        DropdownSpinner spinner = (DropdownSpinner) view;
                        ParamsHolder[] entries = mForm.entries;
                        step = cursorB + 29;
                        cursor = step % 128;
                        // The spinner's text is the key into the entry's options map, and the
                        // value found must be a String or the cast fails; a null value is stored
                        // by Gson as a JSON null.
                        Object optionValue = entries[i].options.get(spinner.getText().toString());
                        if (step % 2 != 0) {
                            int nullLength = ((Object[]) null).length;
                        }
                        step = cursorB + 71;
                        cursor = step % 128;
                        build.addProperty(label, (String) optionValue);
                        int length = getPackageName().length();
                        if (step % 2 != 0) {
                            ((SpayQueryActivity) null).superHashCode();
                        }
                        int seventhKey = length - 9;
                        int packageLength = getPackageName().length();
                        step = cursor + 61;
                        cursorB = step % 128;
                        char seventhChar;
                        int border;
                        int mask;
                        if (step % 2 != 0) {
                            seventhChar = (char) (42709 + packageLength);
                            border = getResources().getInteger(R.integer.viewfinder_border_width);
                            mask = -4;
                        } else {
                            seventhChar = (char) (42709 - packageLength);
                            border = getResources().getInteger(R.integer.viewfinder_border_width);
                            mask = 74;
                        }
                        // For one query type, a spinner entry whose label matches another decoded
                        // name is also copied, as the spinner's raw text, under a third decoded
                        // name.
                        if (decodeString(seventhKey, seventhChar, (border & mask) + 11).intern().equals(mErrCode)) {
                            int border1 = getResources().getInteger(R.integer.viewfinder_border_width);
                            step = cursorB + 17;
                            cursor = step % 128;
                            int eighthKey;
                            int charBase;
                            String spacebarText;
                            if (step % 2 == 0) {
                                eighthKey = (border1 & ~3) + 4;
                                charBase = -95;
                                spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
                            } else {
                                eighthKey = (border1 ^ ~3) << 3;
                                charBase = 40;
                                spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
                            }
                            int codePoint = spacebarText.substring(0, 11).codePointAt(5);
                            char eighthChar = (char) (charBase + codePoint);
                            cursor = (cursorB + 99) % 128;
                            String spacebarText2 = getResources().getString(R.string.secure_keyboard_spacebar);
                            step = cursorB + 119;
                            cursor = step % 128;
                            String pairKey;
                            if (step % 2 == 0) {
                                pairKey = decodeString(eighthKey, eighthChar, spacebarText2.substring(0, 11).length() + 67).intern();
                            } else {
                                pairKey = decodeString(eighthKey, eighthChar, spacebarText2.substring(0, 11).length() + 65).intern();
                            }
                            if (label.equals(pairKey)) {
                                String packageName = getPackageName();
                                cursor = (cursorB + 87) % 128;
                                // The decoded length is code point 3 of the package name minus 91,
                                // and the offset is targetSdkVersion plus 60.
                                int ninthKey = packageName.codePointAt(3) - 91;
                                String packageName1 = getPackageName();
                                step = cursorB + 73;
                                cursor = step % 128;
                                char ninthChar;
                                if (step % 2 != 0) {
                                    ninthChar = (char) (-104 >> packageName1.codePointAt(8));
                                } else {
                                    ninthChar = (char) (packageName1.codePointAt(8) - 104);
                                }
                                ApplicationInfo applicationInfo = getApplicationInfo();
                                build.addProperty(decodeString(ninthKey, ninthChar, applicationInfo.targetSdkVersion + 60).intern(),
                                        spinner.getText().toString());
                            }
                        }
                        break;
                    }
                }
                // cursorB advances once per entry, so the branch choices inside the loop differ
                // between entries.
                cursorB = (cursor + 5) % 128;
            }
            // The decoded length is code point 10 of the prefix minus 85 and the key code point 12
            // of the package name plus 0xa687.
            int tenthKey = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(10) - 85;
            String packageName = getPackageName();
            char tenthChar = (char) (packageName.codePointAt(12) + 0xa687);
            int step = cursor + 77;
            cursorB = step % 128;
            String paramsKey;
            if (step % 2 != 0) {
                paramsKey = decodeString(tenthKey, tenthChar, getPackageName().length() - 4);
            } else {
                paramsKey = decodeString(tenthKey, tenthChar, 85 << getPackageName().length());
            }
            // For this type, a value already in the request is used as a key into the adapter's
            // request parameters, and the result is added under another decoded name; so the loop
            // above must have filled that first value.
            if (paramsKey.intern().equals(mErrCode)) {
                int eleventhKey = getApplicationInfo().targetSdkVersion - 18;
                char eleventhChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11);
                ApplicationInfo applicationInfo = getApplicationInfo();
                step = cursor + 35;
                cursorB = step % 128;
                String params;
                if (step % 2 != 0) {
                    params = ConfigReader.getString(build,
                            decodeString(eleventhKey, eleventhChar, applicationInfo.targetSdkVersion + 52).intern());
                } else {
                    params = ConfigReader.getString(build,
                            decodeString(eleventhKey, eleventhChar, applicationInfo.targetSdkVersion << 101).intern());
                }
                String requestValue = ConfigReader.getString(adapter.getRequestParams(), params);
                int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                build.addProperty(decodeString(length - 5,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 120).intern(), requestValue);
            }
            // Nothing is sent or held back unless verifyRequest accepts the built object.
            if (verifyRequest(build)) {
                step = cursorB + 65;
                cursor = step % 128;
                int twelfthKey = step % 2 != 0 ? getPackageName().length() << 61 : getPackageName().length() - 14;
                int keyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int codePoint = getPackageName().codePointAt(4);
                // The decoded length is the package name length minus 14 on an even cursorB + 65,
                // and the key is the prefix length plus 0x1b93.
                if (decodeString(twelfthKey, (char) (keyLength + 0x1b93), codePoint - 46).intern().equals(mErrCode)) {

                    // This type is not sent yet; the request waits in pendingRequest while the
                    // refresh runnable runs on the UI thread, and onEvent sends it later.
                    pendingRequest = build;


                    runOnUiThread(new SpayQueryRefreshRunnable(this));
                    cursor = (cursorB + 73) % 128;


                } else {
                    // Every other accepted request is sent right away.
                    startQuery(build);
                }
            }
        } catch (Throwable undeclared$) {
            // Any Throwable, checked ones included, is passed through sneakyThrow and thrown again.
            // None is swallowed here.
            throw sneakyThrow(undeclared$);
        }
    }

    private void showTaipeiWaterHint() {
        // The parity of cursorB + 59 picks the dialog: an odd sum shows id 10512 with type 1,
        // an even sum shows id 356 with type 0, so only the even path can later start a query.
        int i2 = cursorB + 59;
        cursor = i2 % 128;
        int dialogId;
        int dialogType;
        if (i2 % 2 != 0) {
            dialogId = 10512;
            dialogType = 1;
        } else {
            dialogId = 356;
            dialogType = 0;
        }
        // Both dialog ids use the same hint title and message strings; only the id and type
        // differ.
        String title = getString(R.string.sp_query_taipei_water_hint_title);
        int i6 = cursor + 125;
        cursorB = i6 % 128;
        String message = getString(R.string.sp_query_taipei_water_hint_message);
        this.dialogHelper.showDialog(dialogId, dialogType, title, message, "");
        int i8 = cursor + 115;
        cursorB = i8 % 128;
        if (i8 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Handles each IntState event delivered to this activity; only dialog id 356 sends
     * pendingRequest, so submitQuery must have stored it first, and an event for any other id is
     * ignored.
     */
    @Subscribe
    public void onEvent(IntState intState) {
        int i = cursor + 31;
        cursorB = i % 128;
        if (intState.getDialogId() == 356) {
            startQuery(this.pendingRequest);
            int i4 = cursor + 101;
            cursorB = i4 % 128;
        }
    }


    // Checks the input against three decoded patterns in turn
    private boolean isValidInput(String input) {
        try {
            int zero = 2 % 2;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            int step = cursor + 8 - 1;
            cursorB = step % 128;
            int offset;
            int keyBase;
            ApplicationInfo applicationInfo;
            if (step % 2 == 0) {
                offset = (borderWidth & 0x44 | borderWidth ^ 0x44) - 118;
                keyBase = 9870;
                applicationInfo = getApplicationInfo();
            } else {
                // On the odd path the decoded length is the masked width plus 11 and the key base
                // 15431.
                offset = (borderWidth & ~3) + 11;
                keyBase = 15431;
                applicationInfo = getApplicationInfo();
            }
            int negatedSdk = -applicationInfo.targetSdkVersion;
            // ((b & t) << 1) + (t ^ b) equals b + t, so the key is the key base plus
            // targetSdkVersion.
            char key = (char) (((keyBase & -negatedSdk) << 1) + (-negatedSdk ^ keyBase));
            int packageLength = getPackageName().length();
            // ((n & 0x111) << 1) + (n ^ 0x111) equals n + 273, the table offset for the first
            // pattern.
            int length = ((packageLength & 0x111) << 1) + (packageLength ^ 0x111);
            Pattern pattern = Pattern.compile(decodeString(offset, key, length).intern());
            int current = cursor;
            step = (current ^ 0x51) + ((current & 0x51) << 1);
            cursorB = step % 128;
            boolean matched;
            if (step % 2 == 0) {
                boolean matches = pattern.matcher(input).matches();
                int trap = 64 / 0;
                matched = matches;
            } else {
                // matches() succeeds only when the pattern covers the whole input, not just a part
                // of it.
                matched = pattern.matcher(input).matches();
            }
            if (matched) {
                step = cursor + 31;
                cursorB = step % 128;
                if (step % 2 == 0) {}
                return true;
            }

            int negatedLength = -getPackageName().length();
            // The expression equals the package name length minus 4, the decoded length of the
            // second pattern.
            int secondOffset = ((-negatedLength | 0xfffffffc) << 1) - (-negatedLength ^ 0xfffffffc);
            current = cursorB;
            step = ((current | 0x57) << 1) - (current ^ 0x57);
            cursor = step % 128;
            String spacebar;
            if (step % 2 != 0) {
                Resources resources = getResources();
                String string = resources.getString(R.string.secure_keyboard_spacebar);
                spacebar = string.substring(1, 53);
            } else {
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            }
            // The key is code point 1 of the prefix plus 44591 and the offset the package name
            // length plus 288.
            Pattern secondPattern = Pattern.compile(decodeString(secondOffset, (char) (spacebar.codePointAt(1) + 44591),
                    getPackageName().length() + 288).intern());
            step = cursorB + 76 - 1;
            cursor = step % 128;
            if (step % 2 == 0) {
                if (secondPattern.matcher(input).matches()) {
                    return true;
                }
            } else {
                Matcher matcher = secondPattern.matcher(input);
                boolean matches = matcher.matches();
                int trap = ((Object[]) null).length;
                if (matches) {
                    return true;
                }
            }

            int targetSdk = getApplicationInfo().targetSdkVersion;
            // (t ^ 0xfffffff9) + ((t & ~6) << 1) equals t - 7, since ~6 is 0xfffffff9, that is -7.
            int thirdOffset = (targetSdk ^ 0xfffffff9) + ((targetSdk & ~6) << 1);
            ApplicationInfo keyInfo = getApplicationInfo();
            int keySdk = keyInfo.targetSdkVersion;
            // ((t | 0x7c57) << 1) - (t ^ 0x7c57) equals t + 0x7c57.
            char thirdKey = (char) (((keySdk | 0x7c57) << 1) - (keySdk ^ 0x7c57));
            current = cursor;
            step = ((current | 0x79) << 1) - (current ^ 0x79);
            cursorB = step % 128;
            if (step % 2 == 0) {}
            int lengthSdk = getApplicationInfo().targetSdkVersion;
            // The offset reduces to targetSdkVersion plus 0x128, that is plus 296.
            Pattern thirdPattern = Pattern.compile(decodeString(thirdOffset, thirdKey,
                    ((lengthSdk | 0x128) << 1) - (lengthSdk ^ 0x128)).intern());
            step = cursorB + 81;
            cursor = step % 128;
            if (step % 2 != 0) {
                boolean matches = thirdPattern.matcher(input).matches();
                ((SpayQueryActivity) null).superHashCode();
                if (matches) {
                    return true;
                }
            } else if (thirdPattern.matcher(input).matches()) {
                return true;
            }

            current = cursorB;
            step = ((current | 0x1f) << 1) - (current ^ 0x1f);
            cursor = step % 128;
            if (step % 2 != 0) {
                int trap = 5 / 0;
            }
            return false;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds and sends the query for mErrCode. A progress dialog is shown first and the
     * callback receives the same builder.
     */
    private void startQuery(JsonObject builder) {
        int zero = 2 % 2;
        int current = cursor;
        // (c ^ 0x7d) + ((c & 0x7d) << 1) equals c + 125.
        int step = (current ^ 0x7d) + ((current & 0x7d) << 1);
        cursorB = step % 128;
        if (step % 2 == 0) {}
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        current = cursorB;
        step = ((current | 0x53) << 1) - (current ^ 0x53);
        cursor = step % 128;
        int parity = step % 2;
        int codePoint = spacebar.substring(0, 11).codePointAt(6);
        // ((a | 0xffffffab) << 1) - (a ^ 0xffffffab) equals a - 85, where a is code point 6 of the
        // prefix.
        int offset = ((codePoint | 0xffffffab) << 1) - (codePoint ^ 0xffffffab);
        String packageName = getPackageName();
        current = cursorB;
        step = ((current | 0x75) << 1) - (current ^ 0x75);
        cursor = step % 128;
        char key;
        int lengthBase;
        Resources resources;
        if (step % 2 != 0) {
            key = (char) (packageName.codePointAt(3) >> 42629);
            lengthBase = 85;
            resources = getResources();
        } else {
            // On an even step the key is code point 3 of the package name plus 42629 and the
            // offset the masked width plus 11.
            key = (char) (packageName.codePointAt(3) + 42629);
            lengthBase = 11;
            resources = getResources();
        }
        // The decoded string is compared with mErrCode. A null mErrCode makes the
        // comparison false rather than throwing.
        String code = decodeString(offset, key,
                lengthBase + (resources.getInteger(R.integer.viewfinder_border_width) & ~3)).intern();
        current = cursorB;
        step = ((current | 0x6d) << 1) - (current ^ 0x6d);
        cursor = step % 128;
        boolean matchesCode;
        if (step % 2 != 0) {
            boolean equals = code.equals(mErrCode);
            ((SpayQueryActivity) null).superHashCode();
            matchesCode = equals;
        } else {
            matchesCode = code.equals(mErrCode);
        }

        // Only for the matching code an extra field is added to the request
        if (matchesCode) {
            current = cursorB;
            step = (current & 0x2b) + (current | 0x2b);
            cursor = step % 128;
            int fieldOffset;
            if (step % 2 != 0) {
                String offsetPackageName = getPackageName();
                fieldOffset = offsetPackageName.codePointAt(4) >>> 69;
            } else {
                int packageCodePoint = getPackageName().codePointAt(4);
                // ((a | 0xffffff9b) << 1) - (a ^ 0xffffff9b) equals a - 101, where a is code point
                // 4 of the package name.
                fieldOffset = ((packageCodePoint | 0xffffff9b) << 1) - (packageCodePoint ^ 0xffffff9b);
            }
            String keyPackageName = getPackageName();
            int packageLength = keyPackageName.length();
            // (0xa6d5 & n) + (0xa6d5 | n) equals 0xa6d5 + n, that is 42709 plus the package name
            // length.
            char fieldKey = (char) ((0xa6d5 & packageLength) + (0xa6d5 | packageLength));
            Resources fieldResources = getResources();
            String fieldSpacebar = fieldResources.getString(R.string.secure_keyboard_spacebar);
            step = cursor + 73;
            cursorB = step % 128;
            String rawFieldName;
            if (step % 2 == 0) {
                int spacebarCodePoint = fieldSpacebar.substring(1, 99).codePointAt(7);
                rawFieldName = decodeString(fieldOffset, fieldKey,
                        (spacebarCodePoint & ~0x76) + (spacebarCodePoint | 0xffffff89));
            } else {
                // On the odd step the offset is code point 7 of the prefix minus 80.
                rawFieldName = decodeString(fieldOffset, fieldKey, fieldSpacebar.substring(0, 11).codePointAt(7) - 80);
            }
            current = cursorB;
            step = (current & 0x27) + (current | 0x27);
            cursor = step % 128;
            if (step % 2 != 0) {}
            String fieldName = rawFieldName.intern();
            String valueSpacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            current = cursorB;
            step = (current & 0xf) + (current | 0xf);
            cursor = step % 128;
            if (step % 2 != 0) {}
            int valueCodePoint = valueSpacebar.substring(0, 11).codePointAt(1);
            // ((a | 0xffffffa9) << 1) - (a ^ 0xffffffa9) equals a - 87, where a is code point 1 of
            // the prefix.
            int valueOffset = ((valueCodePoint | 0xffffffa9) << 1) - (valueCodePoint ^ 0xffffffa9);
            String valuePackageName = getPackageName();
            current = cursorB;
            step = (current & 0xd) + (current | 0xd);
            cursor = step % 128;
            if (step % 2 != 0) {}
            int negatedCodePoint = -valuePackageName.codePointAt(3);
            int lengthCodePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(8);
            // The key reduces to code point 3 of the package name minus 99 and the offset to code
            // point 8 of the prefix minus 17.
            String sourceName = decodeString(valueOffset,
                    (char) ((-negatedCodePoint & ~0x62) + (-negatedCodePoint | 0xffffff9d)),
                    ((lengthCodePoint | 0xffffffef) << 1) - (lengthCodePoint ^ 0xffffffef));
            current = cursorB;
            step = ((current | 0x1d) << 1) - (current ^ 0x1d);
            cursor = step % 128;
            if (step % 2 == 0) {
                // The value ConfigReader.getString returns for sourceName in the builder is stored
                // under fieldName in the same builder, so the source property must already be
                // present.
                builder.addProperty(fieldName, ConfigReader.getString(builder, sourceName.intern()));
            } else {
                builder.addProperty(fieldName, ConfigReader.getString(builder, sourceName.intern()));
                int trap = 26 / 0;
            }
            int ignored = 2 % 2;
        }
        // The progress dialog is shown before the query starts; the SpayQueryActivity$1 callback
        // is built with the same builder that is sent.
        dialogHelper.showProgress(getString(R.string.sp_querying_please_wait));
        QueryService.getInstance().query(mErrCode, builder, new SpayQueryActivity$1(this, builder));
    }

    /**
     * Hide keyboard
     */
    public void hideSoftKeyboard(EditText editText) {
        try {
            int zero = 2 % 2;
            int current = cursorB;
            // ((c | 0xd) << 1) - (c ^ 0xd) equals c + 13.
            int step = ((current | 0xd) << 1) - (current ^ 0xd);
            cursor = step % 128;
            View focusedView;
            if (step % 2 != 0) {
                focusedView = getCurrentFocus();
                int trap = 18 / 0;
            } else {
                focusedView = getCurrentFocus();
            }
            // Fall back to the given field when nothing has focus
            if (focusedView == null) {
                focusedView = editText;
                int ignored = 2 % 2;
            }
            if (focusedView != null) {
                step = cursor + 27;
                cursorB = step % 128;
                int offset;
                int keyBase;
                if (step % 2 == 0) {
                    offset = 12 >> getApplicationInfo().targetSdkVersion;
                    keyBase = 57;
                } else {
                    ApplicationInfo applicationInfo = getApplicationInfo();
                    int negatedSdk = -applicationInfo.targetSdkVersion;
                    // (t & ~0xd) + (t | 0xfffffff2) equals t - 14, since ~0xd is 0xfffffff2, that
                    // is -14.
                    offset = (-negatedSdk & ~0xd) + (-negatedSdk | 0xfffffff2);
                    keyBase = -99;
                }
                int codePoint = getPackageName().codePointAt(3);
                // ((b | a) << 1) - (b ^ a) equals a + b, so with the key base -99 the key is code
                // point 3 of the package name minus 99.
                char key = (char) (((keyBase | codePoint) << 1) - (keyBase ^ codePoint));
                current = cursor;
                step = ((current | 0x71) << 1) - (current ^ 0x71);
                cursorB = step % 128;
                String spacebar;
                int prefixLength;
                if (step % 2 != 0) {
                    spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                    prefixLength = 11;
                } else {
                    Resources resources = getResources();
                    spacebar = resources.getString(R.string.secure_keyboard_spacebar);
                    prefixLength = 118;
                }
                // The service name is decoded from an offset that reduces to 330 plus the prefix
                // length, 341 for the 11-character prefix; the result is cast to
                // InputMethodManager, which throws if a different service comes back.
                Object systemService = getSystemService(decodeString(offset, key,
                        330 - ~-(-spacebar.substring(0, prefixLength).length()) - 1).intern());
                current = cursor;
                step = (current ^ 0x39) + ((current & 0x39) << 1);
                cursorB = step % 128;
                if (step % 2 == 0) {}
                InputMethodManager manager = (InputMethodManager) systemService;
                if (manager != null) {
                    current = cursorB;
                    step = (current ^ 0x21) + ((current & 0x21) << 1);
                    cursor = step % 128;
                    if (step % 2 != 0) {
                        // Flag 0 asks for no special hide behaviour; the window token comes from
                        // the focused view or the fallback field.
                        manager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    } else {
                        manager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
            }
            step = cursor + 100 - 1;
            cursorB = step % 128;
            if (step % 2 == 0) {}
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Posts a message runnable to the UI thread.
     *
     * @param title   not used
     * @param message first text handed to the runnable
     * @param content second text handed to the runnable
     */
    final void showDialog(final String title, final String message, final String content) {
        // The title argument is not passed on; only message and content reach the runnable, which
        // runs on the UI thread.
        SpayQueryMessageRunnable messageRunnable = new SpayQueryMessageRunnable(this, message, content);
        runOnUiThread(messageRunnable);
    }

    /**
     * Shows the query failure dialog.
     *
     * @param title   text shown in the dialog
     * @param message text appended to the decoded prefix
     */
    private void showBillMessage(String title, String message) {
        DialogManager dialog = dialogHelper;
        String keyText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // The dialog tag decodes code point 2 of the prefix minus 86 characters, keyed by code
        // point 8 of the prefix plus 0xf30d, from an offset of 386 plus the masked width.
        int offset = keyText.codePointAt(2) - 86;
        String keyText2 = getResources().getString(R.string.secure_keyboard_spacebar);
        char key = (char) (keyText2.substring(0, 11).codePointAt(8) + 0xf30d);
        Resources resources = getResources();
        String dialogTag = decodeString(offset, key,
                386 + (resources.getInteger(R.integer.viewfinder_border_width) & ~3)).intern();
        String failedTitle = getResources().getString(R.string.sp_query_failed_title);

        StringBuilder builder = new StringBuilder();
        // The message prefix decodes code point 16 of the package name minus 94 characters, keyed
        // by the masked width plus 58532.
        int prefixOffset = getPackageName().codePointAt(16) - 94;
        char prefixKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 58532);
        builder.append(decodeString(prefixOffset, prefixKey, getPackageName().codePointAt(12) + 302).intern());

        // The third argument is the caller's title, and the last is the decoded prefix followed by
        // the caller's message; the fixed query failed title comes second.
        dialog.showFailure(
                dialogTag,
                failedTitle,
                title,
                true,
                builder.append(message).toString()
        );
    }

    /**
     * Posts a text runnable to the UI thread.
     *
     * @param text text handed to the runnable
     */
    private void showAlert(String text) {
        // The text is handed to SpayQueryTextRunnable and shown from the UI thread, so this can be
        // called from any thread.
        SpayQueryTextRunnable textRunnable = new SpayQueryTextRunnable(this, text);
        runOnUiThread(textRunnable);
    }

    /**
     * Displays an error if arguments are invalid.
     *
     * @param message error text to show
     */
    private void showArgumentError(String message) {
        DialogManager dialogHelper = this.dialogHelper;
        Resources res = getResources();

        // Dialog id 355 with type 2 and the argument error title; the message is shown as given,
        // and the last argument is an empty string.
        dialogHelper.showCustomDialog(
                355,
                2,
                res.getString(R.string.sp_query_argument_error_title),
                message,
                ""
        );
    }

    /**
     * Triggers the update runnable on the UI thread.
     */
    final void updateView() {
        // Posting through runOnUiThread lets callers on other threads trigger
        // SpayQueryUpdateRunnable.
        runOnUiThread(new SpayQueryUpdateRunnable(this));
    }

    /**
     * Determines what dialog to show based on bill status.
     */
    private void checkBillStatus() {
        // The decoded length is targetSdkVersion minus 21, the key 7066 plus the masked width and
        // the offset targetSdkVersion plus 39.
        int offset = getApplicationInfo().targetSdkVersion - 21;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;

        String expectedString = decodeString(
                offset,
                (char) (7066 + borderWidth),
                39 + getApplicationInfo().targetSdkVersion
        ).intern();

        // mErrCode is called as the argument, so a null mErrCode gives false and falls
        // through to the next-bill dialog.
        if (expectedString.equals(mErrCode)) {
            // No water bill dialog
            DialogManager dialog = dialogHelper;
            String tTitle = getString(R.string.sp_query_no_bill_title);
            String tMessage = getString(R.string.sp_query_no_water_bill_message);
            dialog.showCustomDialog(355, 0, tTitle, tMessage, null);
        } else {
            // Next bill dialog
            DialogManager dialog = dialogHelper;
            String tTitle = getString(R.string.sp_query_no_bill_title);
            dialog.showCustomDialog(355, 1, tTitle, getString(R.string.sp_query_enter_next_bill_message), null);
        }
    }

    /**
     * Lifecycle: Activity start.
     */
    @Override
    public void onStart() {
        // The dispatcher is told about the start only after the framework's own start handling.
        super.onStart();
        releaseHelper();
    }

    /**
     * Lifecycle: Activity stop.
     */
    @Override
    public void onStop() {
        // The dispatcher is told about the stop before super.onStop runs.
        registerHelper();
        super.onStop();
    }

    /**
     * Notifies the dispatcher that this activity started.
     */
    private void releaseHelper() {
        // Despite its name, this reports the activity start to Dispatcher2.
        Dispatcher2.getInstance().onActivityStart(this);
    }

    /**
     * Notifies the dispatcher that this activity stopped.
     */
    private void registerHelper() {
        // Despite its name, this reports the activity stop to Dispatcher2.
        Dispatcher2.getInstance().onActivityStop(this);
    }

    /**
     * Triggers the stop runnable on the UI thread.
     */
    final void updateDisplay() {
        // Called from onDestroy, so SpayQueryStopRunnable is queued on the UI thread while the
        // activity is being destroyed.
        runOnUiThread(new SpayQueryStopRunnable(this));
    }
  
  /**
   * Dismisses the current dialog on either counter parity.
   */
  private void clearPresenter()
  {
    int i = 2 % 2;
    int i1 = cursorB;
    // (a & b) + (a | b) equals a + b. With cursorB at 1 this is 1 + 0x71 = 114, and 114 % 128
    // stores 114 in cursor.
    int i2 = (i1 & 0x71) + (i1 | 0x71);
    cursor = i2 % 128;
    if (i2 % 2 == 0)
    {
      this.dialogHelper.dismissDialog();
      return;
    }
    this.dialogHelper.dismissDialog();
    // Deliberate null dereference on the unexpected counter parity
    ((SpayQueryActivity)null).superHashCode();
  }
  
  // Collects the selected query parameters of the current payment type and logs them as an analytics event
  final void trackSpayQuery()
  {
    // Any failure in gathering parameters is passed to sneakyThrow, so no partial event is logged.
    try
    {
      int i = 2 % 2;
      Bundle bundle = new Bundle();
      int targetSdkVersion = getApplicationInfo().targetSdkVersion;
      // This bitwise mForm reduces to plain arithmetic on targetSdkVersion. The result is the first
      // key for decodeString, so it shifts with the app's target SDK.
      int i1 = ((targetSdkVersion | 0xffffffef) << 1) - (targetSdkVersion ^ 0xffffffef);
      Resources resources = getResources();
      int i2 = cursorB;
      // (c ^ 0x69) + ((c & 0x69) << 1) equals c + 105.
      int i3 = (i2 ^ 0x69) + ((i2 & 0x69) << 1);
      cursor = i3 % 128;
      if (i3 % 2 != 0) {}
      String s = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
      int i4 = cursor;
      int i5 = (i4 & 3) + (i4 | 3);
      cursorB = i5 % 128;
      char c;
      int i6;
      int targetSdkVersion1;
      if (i5 % 2 != 0)
      {
        // On the odd path the key reduces to code point 8 of the prefix minus 95, and i6 is 23, so
        // the offset below is targetSdkVersion plus 23.
        c = (char)(-95 - ~-(-s.codePointAt(8)) - 1);
        i6 = 23;
        targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
      }
      else
      {
        c = (char)(-95 / s.codePointAt(8));
        i6 = 62;
        targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
      }
      int i7 = -targetSdkVersion1;
      // The chain of mErrCode comparisons picks the payment type. Each branch reads different
      // mForm entries and adds different bundle keys.
      if (!decodeString(i1, c, ((-i7 | i6) << 1) - (i6 ^ -i7)).intern().equals(this.mErrCode))
      {
        // -12 - ~n - 1 equals n - 12, where n is the package name length.
        int i8 = -12 - ~-(-getPackageName().length()) - 1;
        int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
        // ((0x8e85 | t) << 1) - (t ^ 0x8e85) equals t + 0x8e85.
        char c1 = (char)(((0x8e85 | targetSdkVersion2) << 1) - (targetSdkVersion2 ^ 0x8e85));
        int integer = getResources().getInteger(R.integer.viewfinder_border_width);
        int i9 = cursorB;
        int i10 = (i9 ^ 1) + ((i9 & 1) << 1);
        cursor = i10 % 128;
        String code2 = i10 % 2 != 0 ? decodeString(i8, c1, (integer & 0x7c) % 69).intern()
            : decodeString(i8, c1, (integer & ~3) + 55 - 1).intern();
        if (code2.equals(this.mErrCode))
        {
          int i11 = cursor + 92 - 1;
          cursorB = i11 % 128;
          if (i11 % 2 == 0) {}
          this.mForm = this.adapter.getConfig();
          int i12 = 0;
          // Scans the entries for the first whose value equals a decoded name; only that entry's
          // spinner is read, and an entry list without a match logs no operator.
          while (i12 < this.mForm.entryCount)
          {
            String s1 = this.mForm.entries[i12].value;
            int i13 = getPackageName().length() - 11;
            String string = getResources().getString(R.string.secure_keyboard_spacebar);
            int i14 = cursor;
            int i15 = (i14 ^ 0x45) + ((i14 & 0x45) << 1);
            cursorB = i15 % 128;
            int parity = i15 % 2;
            char c2 = (char)(string.substring(0, 11).length() + 2582);
            int i17 = cursor;
            int i18 = (i17 & 0x1d) + (i17 | 0x1d);
            cursorB = i18 % 128;
            if (i18 % 2 == 0) {}
            int codePointAt = getPackageName().codePointAt(5);
            // The decoded length is the package name length minus 11, the key 11 plus 2582 and the
            // offset code point 5 of the package name plus 0xfd.
            String s2 = decodeString(i13, c2, ((codePointAt | 0xfd) << 1) - (codePointAt ^ 0xfd)).intern();
            int i19 = cursor;
            int i20 = (i19 ^ 0x1d) + ((i19 & 0x1d) << 1);
            cursorB = i20 % 128;
            if (i20 % 2 == 0) {}
            if (!s2.equals(s1))
            {
              // ((i | 1) << 1) - (i ^ 1) equals i + 1, so the scan moves to the next entry.
              i12 = ((i12 | 1) << 1) - (i12 ^ 1);
              continue;
            }
            String s3 = ((DropdownSpinner)this.mRecyclerView.ʻ().ॱ(i12).findViewById(R.id.spinner)).getText().toString();
            // Stays -1 when the spinner text matches none of the three decoded operator names, and
            // -1 is then logged.
            int i21 = -1;
            int i22 = -getApplicationInfo().targetSdkVersion;
            // The decoded length is targetSdkVersion minus 21 and the offset targetSdkVersion plus
            // 344.
            if (decodeString((-i22 & ~0x14) + (-i22 | 0xffffffeb),
                (char)(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 10 - 1),
                getApplicationInfo().targetSdkVersion + 344).intern().equals(s3))
            {
              int i23 = cursorB + 69;
              cursor = i23 % 128;
              if (i23 % 2 != 0) {}
              i21 = getResources().getInteger(R.integer.event_tracking_spay_tele_operator_value_twm);
              int i24 = 2 % 2;
            }
            else
            {
              int length = getPackageName().length();
              // (n & ~0xe) + (n | 0xfffffff1) equals n - 15, since ~0xe is 0xfffffff1, that is
              // -15.
              int i23 = (length & ~0xe) + (length | 0xfffffff1);
              int targetSdkVersion3 = getApplicationInfo().targetSdkVersion;
              char c3 = (char)(((targetSdkVersion3 | 0x4a0d) << 1) - (targetSdkVersion3 ^ 0x4a0d));
              int codePointAt1 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4);
              int i24 = cursorB + 60 - 1;
              cursor = i24 % 128;
              if (i24 % 2 != 0) {}
              // ((a & 0x118) << 1) + (a ^ 0x118) equals a + 0x118, that is code point 4 of the
              // prefix plus 280.
              if (decodeString(i23, c3, ((codePointAt1 & 0x118) << 1) + (codePointAt1 ^ 0x118)).intern().equals(s3))
              {
                i21 = getResources().getInteger(R.integer.event_tracking_spay_tele_operator_value_fet);
              }
              else
              {
                int i25 = -getPackageName().length();
                int i26 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                // Length is the package name length minus 15, the key the masked width plus
                // 0xeec3, and the offset code point 3 of the prefix plus 284.
                if (decodeString((-i25 & ~0xe) + (-i25 | 0xfffffff1),
                    (char)((i26 | 0xeec3) + (0xeec3 & i26)),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(3) + 285 - 1)
                    .intern().equals(s3))
                {
                  i21 = getResources().getInteger(R.integer.event_tracking_spay_tele_operator_value_tstar);
                  int i27 = cursor + 61;
                  cursorB = i27 % 128;
                  if (i27 % 2 == 0) {}
                  int i28 = 2 % 2;
                }
              }
            }
            bundle.putInt(getResources().getString(R.string.event_tracking_spay_tele_operator_key), i21);
            int i23 = cursorB + 22 - 1;
            cursor = i23 % 128;
            if (i23 % 2 != 0)
            {
              int i24 = 5 / 2;
            }
            else
            {
              int i24 = 2 % 2;
            }
            // The break ends the scan after the first matching entry, so at most one operator
            // value is added.
            break;
          }
          int i13 = cursor;
          int i14 = (i13 & 0x21) + (i13 | 0x21);
          cursorB = i14 % 128;
          if (i14 % 2 == 0) {}
          int i15 = 2 % 2;
        }
        else
        {
          int i11 = -getPackageName().length();
          // (n ^ 0xfffffff4) + ((n & ~0xb) << 1) equals n - 12.
          int i12 = (-i11 ^ 0xfffffff4) + ((-i11 & ~0xb) << 1);
          int i13 = cursorB;
          int i14 = ((i13 | 0x5f) << 1) - (i13 ^ 0x5f);
          cursor = i14 % 128;
          char c2;
          Resources resources1;
          if (i14 % 2 != 0)
          {
            c2 = (char)(getApplicationInfo().targetSdkVersion >>> 58);
            resources1 = getResources();
          }
          else
          {
            c2 = (char)(getApplicationInfo().targetSdkVersion - 25 - 1);
            resources1 = getResources();
          }
          String s1 = resources1.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
          int i15 = cursor + 26 - 1;
          cursorB = i15 % 128;
          String s2;
          if (i15 % 2 == 0) {
            s2 = decodeString(i12, c2, s1.codePointAt(0) % 45).intern();
          } else {
            // On the odd step the offset is code point 0 of the prefix minus 87.
            s2 = decodeString(i12, c2, s1.codePointAt(0) - 87).intern();
          }
          int i16 = cursorB + 11;
          cursor = i16 % 128;
          boolean matches;
          if (i16 % 2 != 0)
          {
            matches = s2.equals(this.mErrCode);
            ((SpayQueryActivity)null).superHashCode();
          }
          else
          {
            matches = s2.equals(this.mErrCode);
          }
          if (matches)
          {
            this.mForm = this.adapter.getConfig();
            // (i & 0x76) + (i | 0x76) - 116 - 1 equals i + 118 - 117, that is i + 1, so every
            // entry is visited once.
            for (int i17 = 0; i17 < this.mForm.entryCount; i17 = (i17 & 0x76) + (i17 | 0x76) - 116 - 1)
            {
              int i18 = cursorB + 14 - 1;
              cursor = i18 % 128;
              String s3;
              if (i18 % 2 != 0)
              {
                s3 = this.mForm.entries[i17].value;
                int trap = 62 / 0;
              }
              else
              {
                s3 = this.mForm.entries[i17].value;
              }
              int i19 = -getApplicationInfo().targetSdkVersion;
              // (t ^ 0xffffffea) + ((t & ~0x15) << 1) equals t - 22.
              int i20 = (-i19 ^ 0xffffffea) + ((-i19 & ~0x15) << 1);
              int integer1 = getResources().getInteger(R.integer.viewfinder_border_width);
              int i21 = cursorB + 52 - 1;
              cursor = i21 % 128;
              if (i21 % 2 != 0) {}
              int i22 = integer1 & ~3;
              // With m the masked width, (m ^ 0xfffffffc) + ((m & ~3) << 1) equals m - 4.
              char c3 = (char)((i22 ^ 0xfffffffc) + ((i22 & ~3) << 1));
              String packageName = getPackageName();
              int i23 = cursorB + 73;
              cursor = i23 % 128;
              if (i23 % 2 != 0) {}
              // The offset is code point 11 of the package name minus 27.
              if (decodeString(i20, c3, packageName.codePointAt(11) - 27).intern().equals(s3))
              {
                int i24 = cursorB;
                int i25 = (i24 & 1) + (i24 | 1);
                cursor = i25 % 128;
                if (i25 % 2 != 0) {}
                DropdownSpinner spinner = (DropdownSpinner)this.mRecyclerView.ʻ().ॱ(i17).findViewById(R.id.spinner);
                // The city entry's spinner text is logged as a string under the parking city key.
                bundle.putString(getResources().getString(R.string.event_tracking_spay_parking_city_key),
                    spinner.getText().toString());
                int i26 = cursor + 37;
                cursorB = i26 % 128;
                if (i26 % 2 != 0)
                {
                  int i27 = 2 % 2;
                }
              }
              else
              {
                // The length is code point 6 of the package name minus 39, and the offset reduces
                // to targetSdkVersion plus 0x165.
                int i24 = getPackageName().codePointAt(6) - 39;
                char c4 = (char)(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) + 38145);
                int i25 = -getApplicationInfo().targetSdkVersion;
                if (decodeString(i24, c4, (-i25 & 0x165) + (-i25 | 0x165)).intern().equals(s3))
                {
                  int i26 = cursorB;
                  int i27 = (i26 ^ 0x61) + ((i26 & 0x61) << 1);
                  cursor = i27 % 128;
                  if (i27 % 2 != 0) {}
                  DropdownSpinner spinner = (DropdownSpinner)this.mRecyclerView.ʻ().ॱ(i17).findViewById(R.id.spinner);
                  // The spinner text must be a key in the entry's lookup map, and its value must
                  // convert to an int. Otherwise the conversion throws and goes to sneakyThrow.
                  int intValue = Integer.valueOf(this.mForm.entries[i17].lookup.get(spinner.getText().toString()));
                  bundle.putInt(getResources().getString(R.string.event_tracking_spay_parking_vihecle_key), intValue);
                }
              }
            }
          }
          else
          {
            int i17 = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            // ((m | 6) << 1) - (m ^ 6) equals m + 6, the decoded length for the next type
            // comparison.
            int i18 = ((-i17 | 6) << 1) - (-i17 ^ 6);
            int i19 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            int i20 = cursor;
            int i21 = (i20 & 0x23) + (i20 | 0x23);
            cursorB = i21 % 128;
            String s3;
            if (i21 % 2 == 0)
            {
              char c3 = (char)(i19 << 42724);
              int i22 = -getPackageName().length();
              s3 = decodeString(i18, c3, ((i22 | 0x51) << 1) - (i22 ^ 0x51));
            }
            else
            {
              // ((m & 0xa6e4) << 1) + (0xa6e4 ^ m) equals m + 0xa6e4.
              char c3 = (char)(((i19 & 0xa6e4) << 1) + (0xa6e4 ^ i19));
              int length = getPackageName().length();
              // ((n | 0xfffffffc) << 1) - (n ^ 0xfffffffc) equals n - 4.
              s3 = decodeString(i18, c3, ((length | 0xfffffffc) << 1) - (length ^ 0xfffffffc));
            }
            if (s3.intern().equals(this.mErrCode))
            {
              this.mForm = this.adapter.getConfig();
              // Only the first mForm entry is checked for this payment type. An empty mForm adds no
              // bank code.
              if (0 < this.mForm.entryCount)
              {
                String s4 = this.mForm.entries[0].value;
                int i22 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                char c3 = (char)(getPackageName().codePointAt(14) - 121);
                int codePointAt = getPackageName().codePointAt(6);
                // The length reduces to the masked width plus 4 and the offset to code point 6 of
                // the package name plus 0x20.
                String s5 = decodeString(((i22 | 4) << 1) - (i22 ^ 4), c3,
                    (codePointAt ^ 0x20) + ((codePointAt & 0x20) << 1));
                int i23 = cursorB + 89;
                cursor = i23 % 128;
                if (i23 % 2 != 0) {}
                if (s5.intern().equals(s4))
                {
                  DropdownSpinner spinner = (DropdownSpinner)this.mRecyclerView.ʻ().ॱ(0).findViewById(R.id.spinner);
                  bundle.putString(getResources().getString(R.string.event_tracking_spay_creditcard_bankcode_key),
                      spinner.getText().toString().substring(0, 3));
                }
              }
            }
          }
        }
      }
      else
      {
        int i8 = cursorB + 43;
        cursor = i8 % 128;
        if (i8 % 2 != 0) {}
        this.mForm = this.adapter.getConfig();
        // Only entry 0 is checked. With an empty mForm just the method key and the payment type are
        // logged.
        if (0 < this.mForm.entryCount)
        {
          String s1 = this.mForm.entries[0].value;
          int i9 = -getApplicationInfo().targetSdkVersion;
          int i10 = -getApplicationInfo().targetSdkVersion;
          // The length reduces to targetSdkVersion minus 17, the key to targetSdkVersion plus
          // 0x2300, and the offset is the package name length plus 334.
          if (decodeString(((-i9 | 0xffffffef) << 1) - (-i9 ^ 0xffffffef),
              (char)((-i10 ^ 0x2300) + ((-i10 & 0x2300) << 1)), getPackageName().length() + 334)
              .intern().equals(s1))
          {
            String s2 = ((TextInputLayout)this.mRecyclerView.ʻ().ॱ(0).findViewById(R.id.textInputLayout))
                .getEditText().getText().toString();
            int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
            // A decoded substring is removed from the typed number before its prefix is checked;
            // the length reduces to targetSdkVersion minus 25 and the offset is the masked width
            // plus 112.
            String s3 = s2.replace(decodeString((targetSdkVersion2 ^ 0xffffffe7) + ((targetSdkVersion2 & ~0x18) << 1),
                (char)(10196 - ~getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 1),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 112).intern(), "");
            String string = getResources().getString(R.string.event_tracking_spay_cht_type_key);
            // The prefixes are tried in order; the first match wins, and a number matching neither
            // is logged with the phone value.
            if (s3.startsWith(getResources().getString(R.string.event_tracking_spay_cht_type_prefix_hinet)))
            {
              int i11 = cursorB + 87;
              cursor = i11 % 128;
              int integer;
              if (i11 % 2 == 0)
              {
                integer = getResources().getInteger(R.integer.event_tracking_spay_cht_type_value_hinet);
              }
              else
              {
                integer = getResources().getInteger(R.integer.event_tracking_spay_cht_type_value_hinet);
                int trap = 14 / 0;
              }
              bundle.putInt(string, integer);
              int i12 = 2 % 2;
            }
            else if (s3.startsWith(getResources().getString(R.string.event_tracking_spay_cht_type_prefix_mobile)))
            {
              bundle.putInt(string, getResources().getInteger(R.integer.event_tracking_spay_cht_type_value_mobile));
            }
            else
            {
              bundle.putInt(string, getResources().getInteger(R.integer.event_tracking_spay_cht_type_value_phone));
              int i11 = 2 % 2;
            }
          }
        }
        // The key in method is logged on this branch whether or not the first entry matched.
        bundle.putInt(getResources().getString(R.string.event_tracking_spay_cht_method_key),
            getResources().getInteger(R.integer.event_tracking_spay_cht_method_value_keyin));
        int i9 = 2 % 2;
      }
      // The payment type derived from mErrCode is added on every path that reaches this line.
      bundle.putInt(getResources().getString(R.string.event_tracking_spay_type), EntryTable.getSpayType(this.mErrCode));
      // The event name comes from a string resource; the bundle holds only the keys added on the
      // branch taken, plus the payment type.
      AnalyticsTracker2.getInstance(getApplicationContext()).logEvent(getResources().getString(R.string.event_tracking_spay_query), bundle);
    }
    catch (Throwable throwable)
    {
      // Every Throwable from the method, including the arithmetic traps above, leaves through
      // sneakyThrow.
      throw sneakyThrow(throwable);
    }
  }
/**
 * Activity used to query Spay payment records.
 */


    // Decodes a slice of the encoded character table into a string
    private static String decodeString(int length, char key, int offset) {
        try {
            int unused = 2 % 2;
            // Both counters are always stored modulo 128, so they stay within 0 to 127. For
            // example, with cursor at 0 this sets cursorB to 37, and the step below sets
            // cursor to 84.
            int step = cursor + 37;
            cursorB = step % 128;
            char[] chars;
            int index;
            switch (step % 2 == 0 ? 1 : 0) {
                case 0:
                    // A negative length makes this array allocation throw
                    // NegativeArraySizeException, which leaves through sneakyThrow.
                    chars = new char[length];
                    index = 0;
                    break;
                default:
                    chars = new char[length];
                    index = 0;
                    break;
            }
            Exception failure;
            body: {
                int next;
                int wrapped;
                try {
                    // This reads the cursorB just written above, so the two counters must be
                    // updated in this order.
                    next = cursorB + 47;
                    wrapped = next % 128;
                } catch (Exception caught) {
                    failure = caught;
                    break body;
                }
                try {
                    try {
                        cursor = wrapped;
                    } catch (Exception caught) {
                        failure = caught;
                        break body;
                    }
                } catch (Exception caught) {
                    throw caught;
                }
                int parity;
                try {
                    parity = next % 2;
                } catch (Exception caught) {
                    failure = caught;
                    break body;
                }
                if (parity != 0) {
                    int filler = 3 % 5;
                } else {
                    int filler = 2 % 2;
                }
                while (true) {
                    switch (index < length ? 0 : 1) {
                        case 1:
                            // The loop ends only when index reaches length, so the result always
                            // has exactly length characters.
                            return new String(chars);
                        default:
                            // Each output char is the table entry XORed with index times keySeed
                            // and with key; the cast to char keeps only the low 16 bits of that
                            // long. Entries are read from offset through offset plus length minus
                            // one, so the slice must fit inside useTable.
                            chars[index] = (char) (int) (useTable[offset + index] ^ index * keySeed ^ key);
                            index++;
                            continue;
                    }
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Static bridges through which listeners reach the private members below

    public static void accessCheckBillStatus(SpayQueryActivity activity) {
        int unused = 2 % 2;
        int step = cursor + 65;
        cursorB = step % 128;
        switch (step % 2 == 0 ? 57 : 64) {
            case 57:
                activity.checkBillStatus();
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable caught) {
                    throw caught;
                }
            default:
                activity.checkBillStatus();
                break;
        }
    }

    /**
     * Bridge that forwards the view to the activity's onHintCloseClicked, once on either parity.
     */
    public static void accessOnHintCloseClicked(SpayQueryActivity activity, View view) {
        int unused = 2 % 2;
        int step = cursor + 113;
        cursorB = step % 128;
        switch (step % 2 == 0 ? 14 : 26) {
            case 26:
                activity.onHintCloseClicked(view);
                break;
            default:
                activity.onHintCloseClicked(view);
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable caught) {
                    throw caught;
                }
        }
    }

    /**
     * Bridge for other classes to show the argument error dialog with the given message.
     */
    public static void accessShowArgumentError(SpayQueryActivity activity, String message) {
        int unused = 2 % 2;
        int selector;
        try {
            // This updates only cursorB and leaves cursor unchanged. Both cases call
            // showArgumentError once with the same message.
            int step = cursor + 1;
            cursorB = step % 128;
            selector = step % 2 == 0 ? 63 : 18;
        } catch (Exception caught) {
            throw caught;
        }
        switch (selector) {
            case 63:
                activity.showArgumentError(message);
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable caught) {
                    throw caught;
                }
            default:
                activity.showArgumentError(message);
                break;
        }
        // The second step reads cursor again, and cursor was not changed above, so it
        // adds 13 to the same value.
        int step = cursor + 13;
        cursorB = step % 128;
        if (step % 2 == 0) {}
    }

    /**
     * Bridge to showBillMessage; the caller's second argument becomes the text after the decoded
     * prefix.
     */
    public static void accessShowBillMessage(SpayQueryActivity activity, String message, String sub) {
        int unused = 2 % 2;
        int step = cursor + 73;
        cursorB = step % 128;
        if (step % 2 == 0) {}
        activity.showBillMessage(message, sub);
        // This step reads cursorB as the first step just set it, then stores the sum into
        // cursor.
        int next = cursorB + 111;
        cursor = next % 128;
        switch (next % 2 != 0 ? 16 : 34) {
            case 34:
                return;
            default:
                try {
                    int filler = 95 / 0;
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
        }
    }

    /**
     * Returns whatever handleMenuItem returns, which is false for every item, so the listener
     * reports the click as not consumed.
     */
    public static boolean accessHandleMenuItem(SpayQueryActivity activity, MenuItem item) {
        int unused = 2 % 2;
        int step = cursor + 111;
        cursorB = step % 128;
        if (step % 2 == 0) {}
        boolean handled = activity.handleMenuItem(item);
        int next = cursor + 43;
        cursorB = next % 128;
        if (next % 2 == 0) {}
        return handled;
    }

    /**
     * Bridge that lets the close listener finish the activity through onCloseClicked.
     */
    public static void accessOnCloseClicked(SpayQueryActivity activity, View view) {
        try {
            int unused = 2 % 2;
            Exception failure;
            try {
                // This method starts from cursorB rather than cursor, as do the other
                // access methods below.
                int step = cursorB + 37;
                cursor = step % 128;
                int parity = step % 2;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            // The step before this call stores cursorB + 37 in cursor; the step after reads that
            // value and adds 31.
            activity.onCloseClicked(view);
            int current;
            try {
                current = cursor;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            int next = current + 31;
            int wrapped = next % 128;
            try {
                cursorB = wrapped;
                switch (next % 2 == 0 ? 60 : 78) {
                    case 78:
                        return;
                    default:
                        break;
                }
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Bridge that forwards the view to the activity's onSearchClicked, once on either parity of
     * cursorB + 111.
     */
    public static void accessOnSearchClicked(SpayQueryActivity activity, View view) {
        try {
            int unused = 2 % 2;
            int step = cursorB + 111;
            cursor = step % 128;
            switch (step % 2 != 0 ? 64 : 35) {
                case 35:
                    activity.onSearchClicked(view);
                    break;
                default:
                    activity.onSearchClicked(view);
                    try {
                        int length = ((Object[]) null).length;
                        break;
                    } catch (Throwable caught) {
                        throw caught;
                    }
            }
            Exception failure;
            body: {
                int next;
                int wrapped;
                try {
                    next = cursorB + 19;
                    wrapped = next % 128;
                } catch (Exception caught) {
                    failure = caught;
                    break body;
                }
                try {
                    try {
                        cursor = wrapped;
                    } catch (Exception caught) {
                        failure = caught;
                        break body;
                    }
                } catch (Exception caught) {
                    throw caught;
                }
                try {
                    switch (next % 2 != 0 ? 1 : 0) {
                        case 1:
                            break;
                        default:
                            return;
                    }
                } catch (Exception caught) {
                    failure = caught;
                    break body;
                }
                try {
                    int filler = 11 / 0;
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Bridge to the activity's refreshPayment; the counter steps before and after do not change
     * what it does.
     */
    public static void accessRefreshPayment(SpayQueryActivity activity) {
        try {
            int unused = 2 % 2;
            int step = cursorB + 13;
            cursor = step % 128;
            if (step % 2 != 0) {}
            activity.refreshPayment();
            Exception failure;
            body: {
                int next;
                int wrapped;
                try {
                    next = cursorB + 35;
                    wrapped = next % 128;
                } catch (Exception caught) {
                    failure = caught;
                    break body;
                }
                try {
                    try {
                        cursor = wrapped;
                    } catch (Exception caught) {
                        failure = caught;
                        break body;
                    }
                } catch (Exception caught) {
                    throw caught;
                }
                try {
                    switch (next % 2 != 0 ? 79 : 30) {
                        case 30:
                            return;
                        default:
                            break;
                    }
                } catch (Exception caught) {
                    failure = caught;
                    break body;
                }
                try {
                    int filler = 3 / 0;
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Bridge to the activity's launchSpayGuide; the parity of cursorB + 101 picks which of the two
     * call sites runs it.
     */
    public static void accessLaunchSpayGuide(SpayQueryActivity activity) {
        try {
            int unused = 2 % 2;
            Exception failure;
            invoked: {
                direct: {
                    try {
                        int step = cursorB + 101;
                        cursor = step % 128;
                        switch (step % 2 != 0 ? 1 : 0) {
                            case 1:
                                break;
                            default:
                                break direct;
                        }
                    } catch (Exception caught) {
                        failure = caught;
                        throw failure;
                    }
                    activity.launchSpayGuide();
                    try {
                        ((SpayQueryActivity) null).superHashCode();
                        break invoked;
                    } catch (Throwable caught) {
                        throw caught;
                    }
                }
                activity.launchSpayGuide();
            }
            try {
                int step = cursorB + 125;
                cursor = step % 128;
                int parity = step % 2;
                return;
            } catch (Exception caught) {
                failure = caught;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is erased, so the
        // original throwable, checked or not, is thrown as it is. The declared return type lets
        // callers write throw sneakyThrow(x), so the compiler treats that line as ending the
        // method.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns the hash code from the superclass implementation, not from any override in this
        // class.
        return super.hashCode();
    }
}
