/*
 * Shows one FPID staff card. The page index, card id and card index come from the launching
 * intent, or from saved state. On each resume the card record is looked up again in
 * ModuleRegistry2, and the bound views and an epoxy-driven list are filled from it. The refresh
 * icon posts FpidCardHandlerTask onto a new HandlerThread after 500 ms. Results arrive as EventBus
 * events: ImageTile carries the avatar, the logo and the card's JSON, WalletState reports finished
 * queries or errors, and IntState code 115 rebuilds the list. All instances and the static relay
 * methods share the keyLength and emptyBytes counters, and every intent key, bundle key and log
 * label comes from decryptString over the static keyChars table.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import app.core.BaseActivity2;
import app.core.CardTracker;
import app.core.Dispatcher2;
import app.core.AppToolbar;
import app.core.ContainerView;
import app.core.DialogManager;
import app.core.SelectionItem;
import app.core.ToolbarUtils;
import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;
import app.core.CrashLogger;
import app.core.ModuleRegistry2;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import app.core.AppSession;
import app.core.FpidCardRefreshTask;
import app.core.FpidCardToggleListener;
import app.core.SettingsStore3;
import android.os.HandlerThread;
import android.os.Looper;
import app.core.FpidCardHandlerTask;
import app.core.FpidCardStringTask;
import app.core.RequestLoader;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.blankj.utilcode.util.ToastUtils;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import app.core.ErrorReporter;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.core.StaffInfo;
import app.core.WalletState;
import org.greenrobot.eventbus.ThreadMode;
import tw.com.norvato.lib.wallet.IllegalWalletStateException;
import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import app.core.CardManager;
import app.core.DeviceInfo6;
import app.core.ErrorInfo;
import app.core.ImageTile;
import app.core.LoadingHelper;
import app.core.ScreenHelper;
import app.core.ToastMessage;
import app.core.IntState;

/**
 * All instances share the static counters below, so their values carry over between activities and
 * into the static relay methods at the end of the class.
 */
public class FPIDCardDetailActivity extends BaseActivity2 {
    // Rolling counters updated on every call; their parity selects the branches below.
    // Control-flow state counters.
    // 流程狀態計數器，每次呼叫時交替更新，並決定走哪一條分支
    // Counters whose parity decides the guarded branches throughout the class
    // Rolling counters whose parity selects which branch each lifecycle method takes.
    private static int keyLength = 0;
    /**
     * Starts at 1 while keyLength starts at 0. Each later assignment to either counter is a
     * non-negative sum reduced with % 128, so both stay in 0..127.
     */
    private static int emptyBytes = 1;
    /**
     * Multiplier for the per-index mask in decryptString. Only the low 16 bits of i * seenBlocks
     * reach each output char.
     */
    private static long seenBlocks = 4317677281950822234L;
    /**
     * Table that decryptString indexes as keyChars[offset + i], so every offset + length passed to
     * it must stay within its size.
     */
    private static char[] keyChars = {};
    /**
     * ButterKnife fills these view fields in onCreate, after setContentView. Until bind runs they
     * are null, so nothing that touches them may run earlier.
     */
    @BindView(R.id.avatarImageView)
    ImageView avatarImageView;
    @BindView(R.id.departmentTextView)
    TextView departmentTextView;
    @BindView(R.id.fpidCardLayout)
    ContainerView fpidCardLayout;
    @BindView(R.id.idTextView)
    TextView idTextView;
    @BindView(R.id.logoImageView)
    ImageView logoImageView;
    @BindView(R.id.logoTextView)
    TextView logoTextView;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshIcon)
    ImageView refreshIcon;
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.toolbarTitleTextView)
    TextView toolbarTitleTextView;
    /**
     * Looked up in onResume by cardIndex and handed to CardDetailEpoxyController in
     * setupController.
     */
    private SelectionItem cardData;
    private Dispatcher2 cardPresenter;
    /**
     * Read from the intent in onCreate, written to outState in onSaveInstanceState and replaced in
     * onRestoreInstanceState.
     */
    private String cardId;
    /**
     * Sent with cardIndex to CardTracker.sendCardTypeEvent at the end of onCreate.
     */
    private int pageIndex;
    /**
     * Is -1 when the intent lacks the extra. It keys the registry lookup, the SettingsStore3 calls
     * and the saved state.
     */
    private int cardIndex;
    /**
     * Stays null until setupController runs; setupRecyclerView and onEvent(IntState) dereference
     * it.
     */
    private CardDetailEpoxyController epoxyController;
    private ToolbarUtils detailPresenter = new ToolbarUtils();
    /**
     * One DialogManager is shared by the epoxy controller and by the dialog and error paths of
     * this activity.
     */
    private DialogManager alertDialogHelper = new DialogManager();

    /**
     * Puts the page index, card id and card index into the intent under decoded keys. onCreate
     * reads them back with defaults of 0 for the page index and -1 for the card index.
     */
    public static Intent createIntent(Context context, int pageIndex, String cardId, int cardIndex) {
        // Extra keys are stored encoded and decoded at runtime
        Intent intent = new Intent(context, FPIDCardDetailActivity.class);
        // With emptyBytes 1, counter is 98, so keyLength becomes 98.
        int counter = emptyBytes + 97;
        keyLength = counter % 128;
        intent.putExtra(decryptString(8, '\0', 0).intern(), pageIndex);
        // emptyBytes + 111. Its parity picks which decoded key holds the card id; with emptyBytes
        // 1 the sum is 112, which is even, so the else branch runs.
        counter = emptyBytes + 112 - 1;
        keyLength = counter % 128;
        String cardIdKey;
        if (counter % 2 != 0) {
            cardIdKey = decryptString(27, '\u75f3', 22).intern();
        } else {
            cardIdKey = decryptString(6, '\u75f3', 8).intern();
        }
        intent.putExtra(cardIdKey, cardId);
        String cardIndexKey = decryptString(13, '\u68fa', 14);
        counter = keyLength + 95;
        emptyBytes = counter % 128;
        intent.putExtra(cardIndexKey.intern(), cardIndex);
        if (counter % 2 == 0) {
            int unused = 35 / 0;
        }
        return intent;
    }

    /**
     * The order matters: setContentView and ButterKnife.bind come before any view use, and all
     * three extras are read before CardTracker receives pageIndex and cardIndex.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int counter = keyLength + 63;
        emptyBytes = counter % 128;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_fpid_card_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String packageName = getPackageName();
        // pageKeyLength works out to the package name length minus 11, because (x & ~0xa) + (x |
        // ~0xa) equals x + ~0xa. A 28-character package name would give 17.
        int negPackageLength = -packageName.length();
        int pageKeyLength = (-negPackageLength & ~0xa) + (-negPackageLength | 0xfffffff5);
        int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // ((a | b) << 1) - (a ^ b) equals a + b, so this char is spacebarLength plus 0xfffffff5,
        // that is spacebarLength - 11.
        char pageKeyChar = (char) (((spacebarLength | 0xfffffff5) << 1) - (spacebarLength ^ 0xfffffff5));
        Resources resources = getResources();
        // (k ^ 0x69) + ((k & 0x69) << 1) is k + 0x69. XOR adds without carries, and the shifted
        // AND adds the carries back.
        counter = (keyLength ^ 0x69) + ((keyLength & 0x69) << 1);
        emptyBytes = counter % 128;
        int pageIndexExtra;
        // Both branches read the seventh code point of the spacebar string. The first needs at
        // least 45 characters and reduces the value % 57; the second subtracts 95.
        if (counter % 2 == 0) {
            pageIndexExtra = intent.getIntExtra(decryptString(pageKeyLength, pageKeyChar,
                    resources.getString(R.string.secure_keyboard_spacebar).substring(0, 45).codePointAt(6)
                    % 57).intern(), 0);
        } else {
            int pageCodePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(6);
            pageIndexExtra = intent.getIntExtra(decryptString(pageKeyLength, pageKeyChar,
                    (pageCodePoint & ~0x5e) + (pageCodePoint | 0xffffffa1)).intern(), 0);
        }
        counter = (emptyBytes & 0x5d) + (emptyBytes | 0x5d);
        keyLength = counter % 128;
        this.pageIndex = pageIndexExtra;

        Intent intent2 = getIntent();
        int versionCode = getApplicationInfo().targetSdkVersion;
        // With y = 0xffffffec (-20), ((v | y) << 1) - (v ^ y) is v - 20. A target SDK of 28 gives
        // a key length of 8.
        int idKeyLength = ((versionCode | 0xffffffec) << 1) - (versionCode ^ 0xffffffec);
        int negNameLength = -getPackageName().length();
        // The package name length plus 0x75e0; the char cast two lines down keeps its low 16 bits
        // as the key.
        int idKeyCharValue = ((-negNameLength | 0x75e0) << 1) - (-negNameLength ^ 0x75e0);
        counter = ((keyLength | 0x5b) << 1) - (keyLength ^ 0x5b);
        emptyBytes = counter % 128;
        char idKeyChar = (char) idKeyCharValue;
        int idCodePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(10);
        // 0xffffffa9 is ~0x56, so the offset is the prefix's eleventh code point minus 87.
        String idKey = decryptString(idKeyLength, idKeyChar, (idCodePoint & ~0x56) + (idCodePoint | 0xffffffa9));
        counter = keyLength + 74 - 1;
        emptyBytes = counter % 128;
        String stringExtra = intent2.getStringExtra(idKey.intern());
        this.cardId = stringExtra;

        Intent intent3 = getIntent();
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        int negMaskedWidth = -(borderWidth & ~3);
        // (-n ^ 9) + ((-n & 9) << 1) is -n + 9. The length is therefore the border width rounded
        // down to a multiple of 4 by & ~3, plus 9; a width of 10 gives 8 + 9 = 17.
        int indexKeyLength = (-negMaskedWidth ^ 9) + ((-negMaskedWidth & 9) << 1);
        char indexKeyChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 26870);
        // Start offset in keyChars is targetSdkVersion - 12; a target of 28 starts at 16.
        int indexKeyOffset = getApplicationInfo().targetSdkVersion - 12;
        counter = emptyBytes + 64 - 1;
        keyLength = counter % 128;
        // getIntExtra returns -1 when the extra is absent, and that -1 flows into CardTracker and
        // later into the registry lookup.
        cardIndex = intent3.getIntExtra(decryptString(indexKeyLength, indexKeyChar, indexKeyOffset).intern(), -1);
        CardTracker.sendCardTypeEvent(this.pageIndex, cardIndex);
        if (counter % 2 != 0) {
            ((FPIDCardDetailActivity) null).superHashCode();
        }
    }


    /**
     * The body sits in try so that rethrowUnchecked can pass any throwable on unchanged. It logs a
     * decoded line and then starts the card manager.
     */
    @Override
    public void onStart() {
        try {
            int counter = emptyBytes + 107;
            keyLength = counter % 128;
            super.onStart();
            // The parity of emptyBytes + 107 picks 6 or -86 as the addend to a spacebar code
            // point, and the result becomes decryptString's length.
            int offset = counter % 2 != 0 ? 6 : -86;
            Resources resources = getResources();

            counter = keyLength + 0x79;
            emptyBytes = counter % 128;
            int codePoint;
            // Both branches read the fourth code point. substring(1, 109) shifts the start by one
            // and needs 109 characters, while substring(0, 11) needs 11; a shorter string throws
            // StringIndexOutOfBoundsException.
            if (counter % 2 == 0) {
                codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(1, 109).codePointAt(3);
            } else {
                codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(3);
            }
            int decipherOffset = codePoint + offset;

            // & ~3 clears the low two bits, rounding the width down to a multiple of 4.
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            counter = keyLength + 65;
            emptyBytes = counter % 128;
            char key;
            int keyOffset;
            int borderWidth1;
            // The odd branch uses the rounded width minus 4 as the key with base offset 23. The
            // even branch uses the width % 80 with base offset 105.
            if (counter % 2 != 0) {
                borderWidth -= 4;
                key = (char) borderWidth;
                keyOffset = 23;
                borderWidth1 = getResources().getInteger(R.integer.viewfinder_border_width);
            } else {
                key = (char) (borderWidth % 80);
                keyOffset = 105;
                borderWidth1 = getResources().getInteger(R.integer.viewfinder_border_width);
            }

            counter = keyLength + 121;
            emptyBytes = counter % 128;
            // The two branches differ only in the offset: keyOffset minus (width ^ 0x2a), or
            // keyOffset plus the rounded width.
            if (counter % 2 == 0) {
                CrashLogger.logCrashWithIds(decryptString(decipherOffset, key, keyOffset - (borderWidth1 ^ 0x2a)).intern());
            } else {
                CrashLogger.logCrashWithIds(decryptString(decipherOffset, key, keyOffset + (borderWidth1 & ~3)).intern());
            }

            // Paired with stopCardManager in onStop.
            startCardManager();

            counter = keyLength + 0x11;
            emptyBytes = counter % 128;
            if (counter % 2 == 0) {
                ((FPIDCardDetailActivity) null).superHashCode();
            }
        }
        catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Stops the card manager before super.onStop, the reverse of onStart, which starts it after
     * super.onStart.
     */
    @Override
    public void onStop() {
        int counter = keyLength + 0x5d;
        emptyBytes = counter % 128;
        stopCardManager();
        super.onStop();
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        counter = emptyBytes + 0x65;
        keyLength = counter % 128;
    }

    /**
     * Logs a line, then after super.onResume looks the card up again by cardIndex and calls
     * setUpViews. setUpViews therefore sees the record fetched on this resume.
     */
    @Override
    public void onResume() {
        Resources resources = getResources();
        String spacebar = resources.getString(R.string.secure_keyboard_spacebar);
        // substring(0, 11).length() is 11 whenever the call succeeds. The decoded length is
        // therefore 8, and the offset is 11 + 0x19 = 36.
        int decipherOffset = spacebar.substring(0, 11).length() - 3;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int counter = keyLength + 0x39;
        emptyBytes = counter % 128;
        // The key char is targetSdkVersion - 26, so it moves with the build's target SDK.
        char key = (char) (targetSdkVersion - 26);
        String spacebar1 = getResources().getString(R.string.secure_keyboard_spacebar);
        counter = keyLength + 0x73;
        emptyBytes = counter % 128;
        String prefix = spacebar1.substring(0, 11);
        String retrievedValue = decryptString(decipherOffset, key, prefix.length() + 0x19).intern();
        counter = emptyBytes + 0x33;
        keyLength = counter % 128;
        CrashLogger.logInfo(retrievedValue);

        super.onResume();
        ModuleRegistry2 registry = ModuleRegistry2.getInstance();
        int index = cardIndex;
        counter = emptyBytes + 0x4f;
        keyLength = counter % 128;
        // findFirstByType receives cardIndex, including -1 when the intent lacked it. Whatever it
        // returns becomes cardData for setupController.
        cardData = registry.findFirstByType(index);
        setUpViews();
        counter = keyLength + 0x7d;
        emptyBytes = counter % 128;
    }

    /**
     * Writes pageIndex, cardId and cardIndex under three decoded keys, then calls super.
     * onRestoreInstanceState derives its keys separately, so both sides must produce the same
     * strings for restore to find the values.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        try {
            int counter = keyLength + 0x63;
            emptyBytes = counter % 128;
            int decipherOffset;
            int keyBase;
            int packageLength;
            if (counter % 2 == 0) {
                // The decoded length comes from the border width either way, and the key base is
                // 76 or -19, to which the package name length is added.
                decipherOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & 0x73) / 5;
                keyBase = 76;
                packageLength = getPackageName().length();
            } else {
                decipherOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4;
                keyBase = -19;
                packageLength = getPackageName().length();
            }
            // The third argument is the 11-character prefix length minus 11, so decoding starts at
            // the head of keyChars.
            String decipheredValue = decryptString(
                    decipherOffset,
                    (char) (keyBase + packageLength),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11
            );

            String retrievedValue = decipheredValue.intern();

            // Bundle.putInt replaces any value already stored under the same key.
            outState.putInt(retrievedValue, pageIndex);

            decipherOffset = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            counter = keyLength + 0x2b;
            emptyBytes = counter % 128;
            char key;
            int keyOffset;
            String spacebar;
            if (counter % 2 != 0) {
                decipherOffset += 2;
                key = (char) (getApplicationInfo().targetSdkVersion + 0x75d9);
                keyOffset = -87;
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            } else {
                // 2 << decipherOffset shifts by the rounded width. Java masks an int shift count
                // to five bits, so only width mod 32 matters.
                decipherOffset = 2 << decipherOffset;
                key = (char) (getApplicationInfo().targetSdkVersion * 3397);
                keyOffset = 116;
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            }
            // The third code point of the prefix, plus -87 or 116, is the offset for the card id
            // key.
            int codePoint = spacebar.substring(0, 11).codePointAt(2);
            outState.putString(decryptString(decipherOffset, key, keyOffset + codePoint).intern(), cardId);
            counter = emptyBytes + 0x19;
            keyLength = counter % 128;

            // The second code point minus 82 is the length for the card index key. The key char is
            // targetSdkVersion + 26848, and the offset is the package name's ninth code point
            // minus 90. codePointAt(8) throws for a package name shorter than nine characters.
            int recoveredOffset = getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11)
                    .codePointAt(1);
            counter = emptyBytes + 0x25;
            keyLength = counter % 128;
            recoveredOffset -= 82;
            char recoveredKey = (char) (getApplicationInfo().targetSdkVersion + 26848);
            int recoveredKeyOffset = getPackageName().codePointAt(8);
            counter = keyLength + 15;
            emptyBytes = counter % 128;
            recoveredKeyOffset -= 90;
            String deciphered = decryptString(recoveredOffset, recoveredKey, recoveredKeyOffset).intern();

            outState.putInt(deciphered, cardIndex);

            // super runs last, once all three fields are in outState.
            super.onSaveInstanceState(outState);
            counter = emptyBytes + 0xd;
            keyLength = counter % 128;
        }
        catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Android calls this after onStart, so the values here replace the ones onCreate read from the
     * intent. Bundle.getInt returns 0 for a missing key, whereas onCreate defaults cardIndex to
     * -1.
     */
    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        int counter = emptyBytes + 35;
        keyLength = counter % 128;
        super.onRestoreInstanceState(inState);

        // The length is the package name's ninth code point minus 96, and the key char is the
        // prefix's seventh code point minus 95.
        int result = getPackageName().codePointAt(8) - 96;
        Resources resources = getResources();
        counter = emptyBytes + 0x77;
        keyLength = counter % 128;
        char key = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) - 95);
        String prefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        counter = keyLength + 123;
        emptyBytes = counter % 128;
        String spacebar;
        int start;
        if (counter % 2 != 0) {
            // Both branches pass offset 0. prefix.length() - 11 is 0, and 11 >> 59 shifts by 59 &
            // 31 = 27, which also leaves 0. They differ only in the start index used for the next
            // substring.
            pageIndex = inState.getInt(decryptString(result, key, prefix.length() - 11).intern());
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            start = 0;
        } else {
            pageIndex = inState.getInt(decryptString(result, key, prefix.length() >> 59).intern());
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            start = 1;
        }

        // With start 1 the substring has ten characters, so codePointAt(8) reads the spacebar's
        // tenth character instead of its ninth.
        result = spacebar.substring(start, 11).codePointAt(8) - 89;
        String prefix1 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        counter = keyLength + 5;
        emptyBytes = counter % 128;
        char key1;
        int codePoint;
        int keyOffset;
        if (counter % 2 != 0) {
            key1 = (char) (prefix1.codePointAt(4) + 30101 - 1);
            codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(10);
            keyOffset = -87;
        } else {
            key1 = (char) (prefix1.codePointAt(4) - 8055);
            codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 54)
                    .codePointAt(10);
            keyOffset = 25;
        }

        // getString returns null for an absent key, so cardId can end up null here.
        String retrievedValue = decryptString(result, key1, codePoint + keyOffset).intern();
        cardId = inState.getString(retrievedValue);

        // The package name length minus 6 is the decoded length for the card index key.
        result = getPackageName().length() - 6;
        Resources resources2 = getResources();
        counter = emptyBytes + 0x2d;
        keyLength = counter % 128;
        char key2;
        int borderWidth;
        int mask;
        if (counter % 2 != 0) {
            key2 = (char) (resources2.getString(R.string.secure_keyboard_spacebar).substring(0, 27)
                    .codePointAt(9) % 30764);
            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            mask = 66;
        } else {
            key2 = (char) (resources2.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(9) + 0x689b);
            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            mask = -4;
        }

        // The offset is (mask & width) + 10. A mask of -4 clears the low two bits like & ~3, while
        // a mask of 66 keeps only bits 1 and 6.
        retrievedValue = decryptString(result, key2, (mask & borderWidth) + 0xa).intern();
        cardIndex = inState.getInt(retrievedValue);
        counter = keyLength + 53;
        emptyBytes = counter % 128;
    }
  
  /**
   * cardData must already be set, as onResume does. The controller is built over cardData and the
   * shared alertDialogHelper, asked for its first model build, and given an FpidCardToggleListener
   * for the point-card switch. setupRecyclerView reads epoxyController, so this must run first.
   */
  private void setupController()
  {
    int i = keyLength;
    // Equivalent to i + 0x21, because (a & b) + (a | b) equals a + b. With keyLength 10,
    // emptyBytes becomes 43.
    i = (i & 0x21) + (i | 0x21);
    emptyBytes = i % 128;
    ApplicationInfo applicationInfo = getApplicationInfo();
    int targetSdkVersion = applicationInfo.targetSdkVersion;
    // -9 - ~t - 1 equals t - 9, because ~t is -t - 1. A target SDK of 28 gives a length of 19.
    int i1 = -9 - ~targetSdkVersion - 1;
    i = emptyBytes + 17;
    keyLength = i % 128;
    int i2 = -getApplicationInfo().targetSdkVersion;
    // The key char is targetSdkVersion + 0x3D3F, by ((a | b) << 1) - (a ^ b) = a + b, and the
    // offset is targetSdkVersion + 18.
    CrashLogger.logCrashWithIds(decryptString(i1, (char)(((-i2 | 0x3D3F) << 1) - (-i2 ^ 0x3D3F)), getApplicationInfo().targetSdkVersion + 18).intern());
    CardDetailEpoxyController controller = new CardDetailEpoxyController(this, cardData, alertDialogHelper);
    i = keyLength;
    i = (i ^ 0x35) + ((i & 0x35) << 1);
    emptyBytes = i % 128;
    epoxyController = controller;
    // The first model build is requested here, before setupRecyclerView attaches the adapter.
    epoxyController.requestModelBuild();
    epoxyController.setOnPointCardSwitchClickListener(new FpidCardToggleListener(this));
    i = emptyBytes;
    i = (i & 0x29) + (i | 0x29);
    keyLength = i % 128;
    if (i % 2 != 0)
    {
      // Throws NullPointerException on odd parity
      int length = ((Object[])null).length;
    }
  }
  
  /**
   * Called through relayViewFlag. With a valid session it shows wait dialog 121 and nothing more.
   * Without one, p_already_default true shows the set-to-default message and schedules
   * FpidCardRefreshTask. False logs the already-default description and shows warning dialog 114.
   */
  private void setDefaultCard(final View p_view, boolean p_already_default)
  {
    // Equivalent to emptyBytes + 107. The stored state always stays in 0..127 because of the %
    // 128.
    int i = emptyBytes + 108 - 1;
    keyLength = i % 128;
    boolean sessionValid = AppSession.getInstance().isSessionValid();
    if (i % 2 != 0) {
      // Throws NullPointerException on odd parity
      ((FPIDCardDetailActivity)null).superHashCode();
    }
    if (sessionValid)
    {
      showCardWaitDialog(121);
      int i1 = keyLength;
      i1 = (i1 & 0x7B) + (i1 | 0x7B);
      emptyBytes = i1 % 128;
    }
    else
    {
      int i1 = keyLength + 3;
      emptyBytes = i1 % 128;
      if (p_already_default)
      {
        showMessage(getString(R.string.str_cards_activity_single_card_set_card_to_default));
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The refresh task runs about 500 ms later.
        new Handler().postDelayed(new FpidCardRefreshTask(this), 500L);
        int i2 = emptyBytes + 103;
        keyLength = i2 % 128;
        if (i2 % 2 != 0) {
          ((FPIDCardDetailActivity)null).superHashCode();
        }
      }
      else
      {
        // The same description string is logged and then used as the dialog body.
        CrashLogger.logCrashWithIds(getString(R.string.str_cards_already_set_to_default_description));
        String str1 = getString(R.string.str_application_view_dialog_info_warring_title);
        String str2 = getString(R.string.str_cards_already_set_to_default_description);
        int i2 = emptyBytes + 59;
        keyLength = i2 % 128;
        showCardDialog(114, 0, str1, str2);
        if (i2 % 2 != 0) {
          ((FPIDCardDetailActivity)null).superHashCode();
        }
      }
    }
  }
  
  /**
   * Reached through runSetupStep. When SettingsStore3.isEnabled2 is true for this card, it shows
   * the default-card success dialog. Otherwise it shows dialog 125 with argument 2, the
   * nfc_unavailable title and the ec_513 text.
   */
  private void showDefaultCardResult()
  {
    if (new SettingsStore3().isEnabled2(cardIndex))
    {
      int i = emptyBytes + 67;
      keyLength = i % 128;
      int i1;
      int i2;
      // The dialog id and second argument depend on the parity of emptyBytes + 67: odd gives 19
      // and 0, even gives 115 and 1.
      if (i % 2 != 0)
      {
        i1 = 19;
        i2 = 0;
      }
      else
      {
        i1 = 115;
        i2 = 1;
      }
      String str1 = getString(R.string.str_application_view_dialog_info_set_default_card_success_title);
      String str2 = getString(R.string.str_application_view_dialog_info_set_default_point_card_success_content);
      showCardDialog(i1, i2, str1, str2);
      i = emptyBytes + 114 - 1;
      keyLength = i % 128;
    }
    else
    {
      String str1 = getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_title);
      int i = keyLength + 35;
      emptyBytes = i % 128;
      String str2 = getString(R.string.str_dialog_ec_513_default);
      showCardDialog(125, 2, str1, str2);
      i = emptyBytes + 73;
      keyLength = i % 128;
    }
    // (i ^ 0x6F) + ((i & 0x6F) << 1) is i + 111. With emptyBytes 20, keyLength becomes 131 % 128 =
    // 3.
    int i = emptyBytes;
    i = (i ^ 0x6F) + ((i & 0x6F) << 1);
    keyLength = i % 128;
  }
  
  /**
   * epoxyController must exist already, because its adapter is attached here. The default
   * LinearLayoutManager lays items out vertically.
   */
  private void setupRecyclerView()
  {
    int i = keyLength;
    i = (i ^ 0x49) + ((i & 0x49) << 1);
    emptyBytes = i % 128;
    String str1 = getResources().getString(R.string.secure_keyboard_spacebar);
    // The parity of keyLength + 0x49 picks the substring end: 11 when odd, 70 when even. The even
    // case needs a spacebar string of at least 70 characters.
    int i1 = i % 2 != 0 ? 11 : 70;
    i = emptyBytes + 32 - 1;
    keyLength = i % 128;
    int i2;
    // Both branches start from the third code point. One adds 0xFFFFFFB4, which subtracts 76; the
    // other adds 16.
    if (i % 2 == 0)
    {
      int codePoint = str1.substring(0, i1).codePointAt(2);
      i2 = ((codePoint | 0xFFFFFFB4) << 1) - (codePoint ^ 0xFFFFFFB4);
    }
    else
    {
      i2 = str1.substring(0, i1).codePointAt(2) + 17 - 1;
    }
    Resources resources = getResources();
    String str2 = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
    i = keyLength;
    i = (i ^ 0x2D) + ((i & 0x2D) << 1);
    emptyBytes = i % 128;
    char c;
    int i3;
    if (i % 2 == 0)
    {
      // The key char is that code point + 66 or - 95, paired with base offsets 105 or -34, which
      // are added to the prefix's first code point.
      c = (char)(str2.codePointAt(2) + 66);
      i3 = 105;
    }
    else
    {
      c = (char)(str2.codePointAt(2) - 94 - 1);
      i3 = -34;
    }
    Resources resources1 = getResources();
    int i4 = i3 + resources1.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0);
    CrashLogger.logCrashWithIds(decryptString(i2, c, i4).intern());
    LinearLayoutManager manager = new LinearLayoutManager(this);
    i = keyLength + 70 - 1;
    emptyBytes = i % 128;
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(epoxyController.getAdapter());
    i = emptyBytes;
    i = ((i | 0x49) << 1) - (i ^ 0x49);
    keyLength = i % 128;
    if (i % 2 != 0)
    {
      // Throws ArithmeticException on odd parity
      int i5 = 43 / 0;
    }
  }

    /**
     * Each call shows the query message, starts a new HandlerThread named by decryptString, and
     * posts FpidCardHandlerTask to it 500 ms later. The task receives the thread so it can be quit
     * afterwards; stopWorkerThread, reachable through relayThread, does that. Repeated calls each
     * start another thread.
     */
    private void startDelayedLoad() {
        int state = emptyBytes;
        int next = ((state | 0x2b) << 1) - (state ^ 0x2b);
        keyLength = next % 128;
        int offset;
        int charBase;
        Resources resources;
        if (next % 2 != 0) {
            // 2 % targetSdkVersion is 2 for any target above 2. The other branch computes
            // targetSdkVersion + 0x24.
            offset = 2 % getApplicationInfo().targetSdkVersion;
            charBase = 15675;
            resources = getResources();
        } else {
            int negSdk = -getApplicationInfo().targetSdkVersion;
            offset = ((-negSdk | 0x24) << 1) - (-negSdk ^ 0x24);
            charBase = 12359;
            resources = getResources();
        }
        // -negWidth is the rounded border width, and the key char is that width plus charBase by
        // the (a | b) * 2 - (a ^ b) identity. The offset is the package name length + 115.
        int negWidth = -(resources.getInteger(R.integer.viewfinder_border_width) & ~3);
        CrashLogger.logInfo(decryptString(offset, (char) (((-negWidth | charBase) << 1) - (charBase ^ -negWidth)),
                getPackageName().length() + 115).intern()); // 頁面啟動時記錄事件
        showMessage(getString(R.string.str_cards_activity_single_card_query_card_info));
        int threadOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) - 77;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        // The key char is targetSdkVersion + 0x2c4e. The offset 101 - ~c - 1 equals c + 101, where
        // c is the prefix's ninth code point.
        String threadName = decryptString(threadOffset, (char) ((targetSdkVersion ^ 0x2c4e) + ((targetSdkVersion & 0x2c4e) << 1)),
                101 - ~getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8)
                - 1).intern();
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        // HandlerThread.getLooper blocks until the started thread has prepared its Looper, so
        // start must come first.
        Looper looper = handlerThread.getLooper();
        Handler handler = new Handler(looper);
        FpidCardHandlerTask task = new FpidCardHandlerTask(this, handlerThread);
        int state2 = keyLength;
        int next2 = (state2 ^ 0x65) + ((state2 & 0x65) << 1);
        emptyBytes = next2 % 128;
        // The task runs on the worker thread, off the UI thread.
        handler.postDelayed(task, 500L);
        if (next2 % 2 == 0) {
            ((FPIDCardDetailActivity) null).super$hashCode();
        }
    }

    /** 重新整理: queries the card info again, as on a first load. */
    @OnClick(R.id.refreshIcon)
    public void onViewClicked(View view) {
        // Each tap starts a further worker thread through startDelayedLoad.
        startDelayedLoad();
    }

    /**
     * Writes true under this class's simple name and cardIndex into SettingsStore3, then quits the
     * thread. quitSafely lets messages already due finish and drops delayed ones not yet due.
     */
    private void stopWorkerThread(HandlerThread handlerThread) {
        SettingsStore3 settingsStore = new SettingsStore3();
        String simpleName = FPIDCardDetailActivity.class.getSimpleName();
        int next = keyLength + 54 - 1;
        emptyBytes = next % 128;
        settingsStore.writeValue(simpleName, cardIndex, true);
        handlerThread.quitSafely(); // 中止工作執行緒
        int next2 = emptyBytes + 79;
        keyLength = next2 % 128;
    }

    /**
     * 記錄指定的事件代碼
     */
    private void logEvent(String eventCode) {
        // Called from showCardDetail when isDefaultCard is true. Logs a decoded prefix plus
        // eventCode, then enqueues eventCode on a new RequestLoader with type 1 and a decoded
        // third argument.
        StringBuilder builder = new StringBuilder();
        int codePoint = getPackageName().codePointAt(6);
        int state = emptyBytes;
        int next = (state & 9) + (state | 9);
        keyLength = next % 128;
        int offset;
        int length;
        // The odd branch computes -16 << codePoint, with the shift count masked to five bits. The
        // even branch computes -16 - ~c - 1, which is c - 16.
        if (next % 2 != 0) {
            offset = -16 << codePoint;
            length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 117).length();
        } else {
            offset = -16 - ~-(-codePoint) - 1;
            length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        }
        // The key char is length + 0xe218. The substring(0, 117) branch needs a spacebar string of
        // at least 117 characters.
        char key = (char) (((length | 0xe218) << 1) - (length ^ 0xe218));
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int state2 = keyLength;
        int next2 = (state2 ^ 0x73) + ((state2 & 0x73) << 1);
        emptyBytes = next2 % 128;
        if (next2 % 2 == 0) {
            CrashLogger.logCrashWithIds(builder.append(decryptString(offset, key, 119 >> spacebar.codePointAt(10)).intern())
                    .append(eventCode).toString()); // 紀錄事件
        } else {
            // The offset is 119 >> c in one branch and 119 + c in the other, since - ~c - 1 adds
            // c.
            CrashLogger.logCrashWithIds(builder.append(decryptString(offset, key, 119 - ~spacebar.codePointAt(10) - 1).intern())
                    .append(eventCode).toString()); // 紀錄事件
        }
        RequestLoader loader = new RequestLoader();
        // The length is targetSdkVersion - 25, the key char is c + 0xc132, and the offset is 240 +
        // the rounded width, since - ~w - 1 adds w.
        int offset2 = getApplicationInfo().targetSdkVersion - 24 - 1;
        String spacebar2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int state3 = emptyBytes;
        int next3 = ((state3 | 0x37) << 1) - (state3 ^ 0x37);
        keyLength = next3 % 128;
        int codePoint2 = spacebar2.codePointAt(6);
        char key2 = (char) (((0xc132 | codePoint2) << 1) - (codePoint2 ^ 0xc132));
        int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int state4 = keyLength;
        int next4 = ((state4 | 0xd) << 1) - (state4 ^ 0xd);
        emptyBytes = next4 % 128;
        loader.enqueue(eventCode, 1, decryptString(offset2, key2, 240 - ~-(-width) - 1).intern()); // 將請求加入佇列
        int state5 = emptyBytes;
        int next5 = (state5 & 0x41) + (state5 | 0x41);
        keyLength = next5 % 128;
        if (next5 % 2 != 0) {
            ((FPIDCardDetailActivity) null).super$hashCode();
        }
    }

    /**
     * 查詢 FPID 資訊
     */
    public void queryFpidInfo(String fpid) {
        StringBuilder builder = new StringBuilder();
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        // (t & 1) + (t | 1) is t + 1, so a target of 28 gives 29. The key char below is the prefix
        // length - 11, and the offset is targetSdkVersion + 219.
        int offset = (targetSdkVersion & 1) + (targetSdkVersion | 1);
        int next = keyLength + 118 - 1;
        emptyBytes = next % 128;
        int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int next2 = keyLength + 117;
        emptyBytes = next2 % 128;
        String prefix = decryptString(offset, (char) ((length | 0xfffffff5) + (length & ~0xa)),
                getApplicationInfo().targetSdkVersion + 219).intern();
        CrashLogger.logCrashWithIds(builder.append(prefix).append(fpid).toString()); // 紀錄事件
        RequestLoader loader = new RequestLoader();
        int state3 = emptyBytes;
        int next3 = (state3 ^ 0x17) + ((state3 & 0x17) << 1);
        keyLength = next3 % 128;
        int codePoint = getPackageName().codePointAt(5);
        // 0xffffff94 is -108, so the length is the package name's sixth code point minus 108.
        int offset2 = ((codePoint | 0xffffff94) << 1) - (codePoint ^ 0xffffff94);
        int state4 = emptyBytes;
        int next4 = ((state4 | 0x21) << 1) - (state4 ^ 0x21);
        keyLength = next4 % 128;
        char key;
        // This local keyLength hides the static counter for the rest of the method. The closing
        // counter updates therefore read targetSdkVersion + 219, not the shared value.
        int keyLength;
        if (next4 % 2 == 0) {
            int sdk = getApplicationInfo().targetSdkVersion;
            // (0xc177 & sdk) + (sdk | 0xc177) is sdk + 0xc177. The other branch shifts by 49527,
            // which Java masks to 23.
            key = (char) ((0xc177 & sdk) + (sdk | 0xc177));
            keyLength = getApplicationInfo().targetSdkVersion;
        } else {
            key = (char) (getApplicationInfo().targetSdkVersion << 49527);
            keyLength = getApplicationInfo().targetSdkVersion;
        }
        keyLength += 219;
        // The offset here is targetSdkVersion + 218. Type 3 sets this request apart from the type
        // 1 and type 2 requests in logEvent and logDetailedEvent.
        loader.enqueue(fpid, 3, decryptString(offset2, key, keyLength - 1).intern()); // 將請求加入佇列
        String message = getString(R.string.str_cards_activity_single_card_fpid_query_info);
        int state5 = keyLength;
        int next5 = ((state5 | 0x17) << 1) - (state5 ^ 0x17);
        emptyBytes = next5 % 128;
        showMessage(message); // 顯示訊息
        int state6 = keyLength;
        int next6 = ((state6 | 0x6f) << 1) - (state6 ^ 0x6f);
        emptyBytes = next6 % 128;
        if (next6 % 2 == 0) {
            int trap = 19 / 0;
        }
    }

    /**
     * 紀錄詳細事件
     */
    private void logDetailedEvent(String action, String details) {
        StringBuilder builder = new StringBuilder();
        int length = getPackageName().length();
        int next = keyLength + 27;
        emptyBytes = next % 128;
        // The length is the package name length + 8, the key char is the rounded width + 0xcf42,
        // and the offset is the seventh code point + 0xe2.
        int offset = ((length | 8) << 1) - (length ^ 8);
        int negWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        char key = (char) ((-negWidth ^ 0xcf42) + ((-negWidth & 0xcf42) << 1));
        int state2 = keyLength;
        int next2 = (state2 & 0x77) + (state2 | 0x77);
        emptyBytes = next2 % 128;
        int codePoint = getPackageName().codePointAt(6);
        String actionLabel = decryptString(offset, key, ((codePoint | 0xe2) << 1) - (codePoint ^ 0xe2)).intern();
        int state3 = keyLength;
        int next3 = (state3 ^ 0x23) + ((state3 & 0x23) << 1);
        emptyBytes = next3 % 128;
        StringBuilder withAction = builder.append(actionLabel).append(action);
        int length2 = getPackageName().length();
        // 0xffffffee is ~0x11, so this is the package name length - 18. The key char below works
        // out to the rounded width - 4.
        int offset2 = (length2 ^ 0xffffffee) + ((length2 & ~0x11) << 1);
        int state4 = emptyBytes;
        int next4 = (state4 ^ 0x77) + ((state4 & 0x77) << 1);
        keyLength = next4 % 128;
        int negWidth2 = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        char key2 = (char) ((-negWidth2 ^ 0xfffffffc) + ((-negWidth2 & ~3) << 1));
        int next5 = emptyBytes + 17;
        keyLength = next5 % 128;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // Another local keyLength hides the counter. 288 - ~11 - 1 is 299, the offset for the
        // details label, and the closing update reads that 299.
        int keyLength = 288 - ~spacebar.length() - 1;
        String detailsLabel = decryptString(offset2, key2, keyLength);
        CrashLogger.logCrashWithIds(withAction.append(detailsLabel.intern()).append(details).toString()); // 紀錄事件

        RequestLoader loader = new RequestLoader();
        // action and details go to enqueue as passed; only the log line carries the decoded
        // labels.
        loader.enqueue(action, 2, details); // 將請求加入佇列
        int state6 = keyLength;
        int next6 = (state6 ^ 0x3f) + ((state6 & 0x3f) << 1);
        emptyBytes = next6 % 128;
        if (next6 % 2 == 0) {
            ((FPIDCardDetailActivity) null).super$hashCode();
        }
    }

    /**
     * 顯示訊息
     */
    private void showMessage(final String message) {
        // Posts FpidCardStringTask through runOnUiThread, so worker-thread callers may use this
        // method. On the UI thread, Activity.runOnUiThread runs the task at once.
        runOnUiThread(new FpidCardStringTask(this, message));
        int next = emptyBytes + 53;
        keyLength = next % 128;
    }

    /**
     * Reached through relayString. It hands the message to the shared DialogManager's
     * showOnUiThread.
     */
    private void forwardToPresenter(String message) {
        int next = emptyBytes + 61;
        keyLength = next % 128;
        alertDialogHelper.showOnUiThread(message);
        if (next % 2 != 0) {
            int trap = 10 / 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final WalletState event) {
        // ThreadMode.MAIN delivers on the main thread, so the views may be touched directly. Only
        // wallet ids 8, 993 and 994 are handled; any other id does nothing.
        switch (event.getWalletId()) {

            case 8:

                SettingsStore3 settingsStore2 = new SettingsStore3();

                final int cardLogoVisibility = cardIndex;
                // describeText returns the stored text for cardIndex, which showCardId receives
                // after refreshView and the done toast.
                String cardData = settingsStore2.describeText(cardLogoVisibility);

                refreshView();

                ToastUtils.showShort(R.string.str_cards_activity_single_card_detail_query_done);

                showCardId(cardData);

                break;

            case 993:

                // Dialog id 137 with argument 2 and an empty last string.
                this.alertDialogHelper.showCustomDialog(137, 2, getString(R.string.str_entry_activity_main_query_now_card_package_null_title), getString(R.string.str_entry_activity_main_query_now_card_package_null_desc), "");

                break;

            case 994:

                // String keys are derived at runtime from the package name, resources and target SDK
                int codePointAt = getPackageName().codePointAt(3);
                // (c & ~0x58) + (c | ~0x58) is c - 89, where c is the package name's fourth code
                // point. The offset two lines down is targetSdkVersion + 274.
                int dialogKey = (codePointAt & ~0x58) + (codePointAt | 0xffffffa7);
                char dialogSeed = (char) (-11
                        - ~getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()
                        - 1);
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                showDetailDialog(decryptString(dialogKey, dialogSeed, ((targetSdkVersion | 0x112) << 1) - (targetSdkVersion ^ 0x112)).intern(), "");

                // buildErrorMessage always returns a non-null string, so the reporter always gets
                // a payload.
                String errorMessage = buildErrorMessage(event.getLastError());

                int negativeTargetSdk;
                // The reporter's name uses length = rounded width + 6, key char = targetSdkVersion
                // + 61683 and offset = targetSdkVersion + 284.
                ErrorReporter errorReporter = new ErrorReporter(decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 6,
                        (char) (getApplicationInfo().targetSdkVersion - -61684 - 1),
                        (-(negativeTargetSdk = -getApplicationInfo().targetSdkVersion) & 0x11c) + (-negativeTargetSdk | 0x11c)).intern());
                errorReporter.setPayload(errorMessage);
                errorReporter.send();

                break;
        }
    }

    /**
     * With a null lastError the result is the text null, because StringBuilder.append of a null
     * String writes those four characters. Otherwise the result is the exception message between
     * two decoded labels.
     */
    private String buildErrorMessage(final IllegalWalletStateException lastError) {

        String walletError = null;
        if (lastError != null) {
            // Appending (String) null also writes null, so a non-null result begins with those
            // four characters.
            StringBuilder errorMessage = new StringBuilder().append((String) null);
            int codePoint = getPackageName().codePointAt(15);
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            int packageNameLength = getPackageName().length();
            // The length is the sixteenth code point - 92, the key char is the rounded width - 4,
            // and the offset is the package name length + 301.
            errorMessage.append(decryptString((codePoint ^ 0xffffffa4) + ((codePoint & ~0x5b) << 1),
                    (char) ((borderWidth & ~3) - 3 - 1),
                    (packageNameLength & 0x12d) + (packageNameLength | 0x12d)).intern())
                    .append(lastError.getMessage());
            int negativePackageNameLength = -getPackageName().length();
            // The length is the rounded width - 3, the key char is targetSdkVersion + 15608, and
            // the offset is the package name length + 313.
            errorMessage.append(decryptString(-3 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1,
                    (char) (getApplicationInfo().targetSdkVersion + 15609 - 1),
                    ((-negativePackageNameLength | 0x139) << 1) - (-negativePackageNameLength ^ 0x139)).intern());
            walletError = errorMessage.toString();
        }

        return new StringBuilder().append(walletError).toString();
    }

    /**
     * Gson turns cardData into StaffInfo, whose staff id, name, department and company name (plus
     * the fpidcard_suffix string) fill the text views. The department is also stored in
     * SettingsStore3 slot 5, and cardType picks the card background. If the file named by the
     * company id exists in app storage, it is loaded as the logo; otherwise logDetailedEvent
     * enqueues the staff id and company id.
     */
    private void showCardDetail(final String cardData, boolean isDefaultCard) {

        Gson deserializer = new Gson();
        Type staffInfoType = new TypeToken<StaffInfo>() {
        }.getType();
        StaffInfo staffInfo = (StaffInfo) deserializer.fromJson(cardData, staffInfoType);

        String department = staffInfo.departmentName;
        String companyName = staffInfo.companyName + getString(R.string.fpidcard_suffix);
        String name = staffInfo.name;
        // Integer.parseInt throws NumberFormatException for a cardType that is not a decimal
        // integer, and nothing here catches it.
        int cardType = Integer.parseInt(staffInfo.cardType);
        String imageLocation = staffInfo.compnayID;
        String employeeID = staffInfo.staffId;

        SettingsStore3 fpidSettings = new SettingsStore3();

        final String confirmOperationMessage = department;
        fpidSettings.updateText(5, confirmOperationMessage);

        idTextView.setText(employeeID);
        nameTextView.setText(name);

        logoTextView.setText(companyName);
        departmentTextView.setText(department);

        // Type 0 gets the green card background; any other number gets the yellow one.
        boolean traversed = cardType == 0;
        int enableLogoId = traversed ? R.drawable.ico_card_fpg_gree : (R.drawable.ico_card_fpg_yellow);

        fpidCardLayout.setBackgroundResource(enableLogoId);

        // Only true reaches logEvent; the ImageTile handler passes false.
        switch (isDefaultCard ? 0 : 1) {
            case 0:
                logEvent(employeeID);
                break;
        }

        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int spacebarPrefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // The offset is 11 + 322 = 333 into keyChars, the same offset the ImageTile logo branch
        // uses when naming the file it writes. The length here is targetSdkVersion - 22.
        String filename = new String(imageLocation + decryptString((targetSdkVersion ^ 0xffffffea) + ((targetSdkVersion & ~0x15) << 1),
                (char) (spacebarPrefixLength - 11),
                (spacebarPrefixLength ^ 0x142) + ((spacebarPrefixLength & 0x142) << 1)).intern());

        // getFileStreamPath resolves the name inside the app's private files directory, where
        // openFileOutput in the ImageTile handler writes.
        switch (this.getApplicationContext().getFileStreamPath(filename).exists() ? 0 : 1) {

            default:

                logDetailedEvent(employeeID, imageLocation);

                break;
            case 0:
                // loadBitmap can return null, and setImageBitmap with null clears the image.
                this.logoImageView.setImageBitmap(loadBitmap(filename));
                break;
        }
    }

    /**
     * Opens the name through openFileInput, so it must be a bare file name in app storage. Any
     * exception is printed and null is returned, and BitmapFactory.decodeStream also yields null
     * for data it cannot decode.
     */
    public Bitmap loadBitmap(String filename) {

        Bitmap bitmap = null;

        try {

            FileInputStream streamIn = this.getApplicationContext().openFileInput(filename);

            bitmap = BitmapFactory.decodeStream(streamIn);

            streamIn.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
	private CardManager cardManager;
	private ScreenHelper screenHelper;
	private int cardType;
	private LoadingHelper loadingHelper;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ImageTile event) {
		// getCount acts as a status: 0 delivers content, 7 reports an error, and 8 or any other
		// value shows a notice. Position 1 is the avatar, 2 the logo and anything else the card
		// data. refreshView runs first for every event.
		CrashLogger.logCrashWithIds(decryptString(getPackageName().length() + 12, (char) (getPackageName().codePointAt(14) - 121), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 333).intern() + event.getCount());
		refreshView();
		switch (event.getCount()) {
			case 0:
				if (event.getPosition() == 1) {
					// Avatar: show it and keep it Base64-encoded
					Bitmap b = event.getBitmap();
					this.avatarImageView.setImageBitmap(b);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// PNG is lossless, so the quality argument of 100 is ignored. Base64.DEFAULT
					// output contains line breaks.
					b.compress(Bitmap.CompressFormat.PNG, 100, baos);
					String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
					// DeviceInfo6 keeps the encoded avatar as a StringBuffer.
					DeviceInfo6.getInstance().setAvatarData(new StringBuffer(base64));
				} else if (event.getPosition() == 2) {
					// Logo: show it and cache it in app storage once
					Bitmap b = event.getBitmap();
					this.logoImageView.setImageBitmap(b);
					// The file name is event.getName() plus a decoded suffix of length 4, read
					// from offset 333 (prefix length 11 + 322).
					String PicPath = event.getName() + decryptString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 7, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) - 95), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 322).intern();
					// An existing file ends the switch here. The logo is therefore written only
					// once per name, and later logos with the same name are shown but not saved.
					if (getApplicationContext().getFileStreamPath(PicPath).exists()) {
						break;
					}
					FileOutputStream fos = null;
					try {
						// MODE_PRIVATE keeps the file private to this app, in the same directory
						// that getFileStreamPath checks.
						fos = openFileOutput(PicPath, Context.MODE_PRIVATE);
						b.compress(Bitmap.CompressFormat.PNG, 100, fos);
						fos.close();
						CrashLogger.logCrashWithIds(decryptString(getApplicationInfo().targetSdkVersion - 9, (char) (getApplicationInfo().targetSdkVersion + 0x5a64), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 364).intern());
					} catch (Exception e) {
						CrashLogger.logCrashWithIds(decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 21, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 400).intern() + e.toString());
					} finally {
						if (fos != null) {
							try {
								fos.close();
							} catch (IOException e) {
								CrashLogger.logCrashWithIds(decryptString(getPackageName().codePointAt(9) - 90, (char) (getPackageName().length() - 19), getPackageName().codePointAt(15) + 281).intern() + e.toString());
							}
						}
					}
				} else {
					// The getPath string is what showCardDetail parses with Gson as StaffInfo
					// JSON; it is also kept in DeviceInfo6.
					String filePath = event.getPath();
					DeviceInfo6.getInstance().setCardPath(new StringBuffer(filePath));
					showCardDetail(filePath, false);
				}
				break;
			case 7: {
				// Every position in this case appends error.message to a decoded label.
				ErrorInfo error = event.getError();
				// An avatar failure shows the ec_559_fpic message and a card failure shows
				// ec_559_finfo. A logo failure falls back to im_logo_fp and a toast.
				if (event.getPosition() == 1) {
					DialogManager helper = alertDialogHelper;
					String dialogTag = decryptString(getPackageName().codePointAt(6) - 35, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11), getApplicationInfo().targetSdkVersion + 410).intern();
					String title = getString(R.string.str_dialog_error_title_default);
					String message = getString(R.string.str_dialog_ec_559_fpic);
					String detail = decryptString(getApplicationInfo().targetSdkVersion - 19, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), getApplicationInfo().targetSdkVersion + 445).intern() + error.message;
					helper.showFailure(dialogTag, title, message, true, detail);
				} else if (event.getPosition() == 2) {
					this.logoImageView.setImageResource(R.drawable.im_logo_fp);
					new ToastMessage(decryptString(getPackageName().length() - 7, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11), getApplicationInfo().targetSdkVersion + 452).intern() + error.message).show();
				} else {
					DialogManager helper = alertDialogHelper;
					String dialogTag = decryptString(getApplicationInfo().targetSdkVersion - 14, (char) (getApplicationInfo().targetSdkVersion - 26), getPackageName().codePointAt(16) + 362).intern();
					String title = getString(R.string.str_dialog_error_title_default);
					String message = getString(R.string.str_dialog_ec_559_finfo);
					String detail = decryptString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 4, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), getPackageName().length() + 452).intern() + error.message;
					helper.showFailure(dialogTag, title, message, true, detail);
				}
				break;
			}
			// Status 8 shows a detail dialog, or for the logo the default logo and a toast.
			case 8:
				if (event.getPosition() == 1) {
					showDetailDialog(decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 7, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 432).intern(), "");
				} else if (event.getPosition() == 2) {
					this.logoImageView.setImageResource(R.drawable.im_logo_fp);
					new ToastMessage(decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 8, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 95), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) + 352).intern()).show();
				} else {
					showDetailDialog(decryptString(getPackageName().length() - 7, (char) (getPackageName().length() - 19), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 455).intern(), "");
				}
				break;
			// For any other status the avatar and card dialogs also carry the count as text.
			default:
				if (event.getPosition() == 1) {
					showDetailDialog(decryptString(getApplicationInfo().targetSdkVersion - 15, (char) (getPackageName().length() - 19), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(3) + 341).intern(), String.valueOf(event.getCount()));
				} else if (event.getPosition() == 2) {
					this.logoImageView.setImageResource(R.drawable.im_logo_fp);
					new ToastMessage(decryptString(getApplicationInfo().targetSdkVersion - 14, (char) (getApplicationInfo().targetSdkVersion - 26), getApplicationInfo().targetSdkVersion + 464).intern()).show();
				} else {
					showDetailDialog(decryptString(getApplicationInfo().targetSdkVersion - 14, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 455).intern(), String.valueOf(event.getCount()));
				}
				break;
		}
	}

    @Subscribe
    public void onEvent(IntState state) {
        // This subscriber has no threadMode, so EventBus uses POSTING and runs it on whichever
        // thread posted the IntState. Only code 115 asks epoxyController for a rebuild, so the
        // controller must exist by then.
        int counter = emptyBytes + 111;
        keyLength = counter % 128;
        int stateCode = state.getCode();

        switch (stateCode) {
            case 115:
                epoxyController.requestModelBuild();
                keyLength = (emptyBytes + 37) % 128;
                break;
            default:
                break;
        }
        counter = emptyBytes + 11;
        keyLength = counter % 128;
        if (counter % 2 != 0) {
            int unused = 39 / 0;
        }
    }

    // Decodes a string of the given length from keyChars, starting at offset.
    private static String decryptString(int length, char xorKey, int offset) {
        // The result has exactly length chars and does not depend on the counters updated here. A
        // negative length makes new char[] throw NegativeArraySizeException.
        emptyBytes = (keyLength + 3) % 128;
        char[] result = new char[length];
        int i = 0;

        while (i < length) {
            // Each output char mixes the source char, the index times seenBlocks and xorKey. The long
            // product wraps on overflow, and the cast keeps only its low 16 bits.
            result[i] = (char) (int) (keyChars[offset + i] ^ (i * seenBlocks) ^ xorKey);
            i = i + 1;
            emptyBytes = (keyLength + 59) % 128;
        }
        return new String(result);
    }

    /**
     * Static bridge that lets code holding an activity reference run the private
     * showDefaultCardResult. The counter updates around the call do not change its result.
     */
    public static void runSetupStep(FPIDCardDetailActivity activity) {
        keyLength = (emptyBytes + 25) % 128;

        activity.showDefaultCardResult();

        keyLength = (emptyBytes + 97) % 128;
    }

    /**
     * Forwards value to the private forwardToPresenter on both parity branches.
     */
    public static void relayString(FPIDCardDetailActivity activity, String value) {
        int counter = keyLength + 67;
        emptyBytes = counter % 128;
        if (counter % 2 == 0) {
            activity.forwardToPresenter(value);

            int length = ((Object[]) null).length;
        } else {
            activity.forwardToPresenter(value);
        }
    }

    /**
     * Passes the three strings unchanged, and in the same order, to showErrorDialog.
     */
    public static void relayThreeStrings(FPIDCardDetailActivity activity, String value1, String value2, String value3) {
        int counter = emptyBytes + 77;
        keyLength = counter % 128;
        if (counter % 2 != 0) {
            activity.showErrorDialog(value1, value2, value3);
            int unused = 73 / 0;
        } else {
            activity.showErrorDialog(value1, value2, value3);
        }
    }

    /**
     * Passes the view to showIdCardNotice on both parity branches.
     */
    public static void relayViewClick(FPIDCardDetailActivity activity, View value) {
        int counter = keyLength + 1;
        emptyBytes = counter % 128;
        if (counter % 2 == 0) {
            activity.showIdCardNotice(value);

            ((Object) null).hashCode();
        } else {
            activity.showIdCardNotice(value);
        }
    }

    /**
     * Bridge to the private setDefaultCard, where flag becomes p_already_default.
     */
    public static void relayViewFlag(FPIDCardDetailActivity activity, View value, boolean flag) {
        emptyBytes = (keyLength + 81) % 128;

        activity.setDefaultCard(value, flag);

        int counter = keyLength + 101;
        emptyBytes = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Bridge to the private stopWorkerThread, which records the SettingsStore3 flag and quits the
     * given thread.
     */
    public static void relayThread(FPIDCardDetailActivity activity, HandlerThread thread) {
        keyLength = (emptyBytes + 63) % 128;

        activity.stopWorkerThread(thread);

        emptyBytes = (keyLength + 13) % 128;
    }

    /**
     * Passes the view to onNavigationClick on both parity branches.
     */
    public static void relayViewUpdate(FPIDCardDetailActivity activity, View value) {
        int counter = keyLength + 3;
        emptyBytes = counter % 128;
        if (counter % 2 == 0) {
            activity.onNavigationClick(value);

            ((Object) null).hashCode();
        } else {
            activity.onNavigationClick(value);
        }
    }

    /**
     * Calls dismissDialogIfShowing between two counter updates.
     */
    public static void runRefreshStep(FPIDCardDetailActivity activity) {
        keyLength = (emptyBytes + 77) % 128;

        activity.dismissDialogIfShowing();

        keyLength = (emptyBytes + 113) % 128;
    }

    /**
     * Passes the dialog id, the integer argument and the two strings to showCardDialog in that
     * order.
     */
    public static void relayDetails(FPIDCardDetailActivity activity, int value1, int value2, String value3, String value4) {
        emptyBytes = (keyLength + 85) % 128;

        activity.showCardDialog(value1, value2, value3, value4);

        emptyBytes = (keyLength + 111) % 128;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is erased, so checked
        // throwables leave unchanged and unwrapped. This method never returns normally; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
