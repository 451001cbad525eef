package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import butterknife.ButterKnife;
import app.core.BaseActivity2;
import app.core.CardTracker;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.SingleCardRefreshTask;
import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

/**
 * Shows the detail screen for one card, driven by the card number and the two indices passed in
 * the launching intent.
 */
public class SingleCardDetailActivity extends BaseActivity2 {

    private String cardNumber;
    private int cardIndex;
    private int cardIndex2;
    private boolean actionCompleted;
    private boolean hasPendingLoad;
    private DialogManager dialogHelper;
    private CardDetailEpoxyController epoxyController;
    private CardDetailTransactionController transactionController;

    // Rolling counters that pick the branch taken at each step; kept modulo 128.
    static int branchCounter = 0;
    static int branchCounterMirror = 1;

    /**
     * Builds the launch intent: extra1 and extra3 go in as int extras and extra2 as a String
     * extra. onCreate reads them back with the same decoded keys, so the keys on both sides must
     * stay in step.
     */
    public static Intent createIntent(Context context, int extra1, String extra2, int extra3) {
        Intent intent = new Intent(context, SingleCardDetailActivity.class);
        // Each update keeps the counters in 0..127, for example (120 + 97) % 128 = 89.
        int step = branchCounter + 97;
        branchCounterMirror = step % 128;
        // Extra keys are kept encoded and decoded at runtime.
        String firstKey = decodeString(8, '\0', 0);
        step = branchCounterMirror + 19;
        branchCounter = step % 128;
        intent.putExtra(firstKey.intern(), extra1);
        step = branchCounter + 113;
        branchCounterMirror = step % 128;
        String secondKey;
        // The parity of step chooses which decoded key extra2 is stored under.
        if (step % 2 == 0) {
            secondKey = decodeString(6, '\0', 90).intern();
        } else {
            secondKey = decodeString(6, '\0', 8).intern();
        }
        intent.putExtra(secondKey, extra2);
        step = branchCounterMirror + 23;
        branchCounter = step % 128;
        intent.putExtra(decodeString(13, '\uafb5', 14).intern(), extra3);
        step = branchCounter + 47;
        branchCounterMirror = step % 128;
        step = branchCounterMirror + 21;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_single_card_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        ApplicationInfo applicationInfo = getApplicationInfo();
        int step = branchCounter + 3;
        branchCounterMirror = step % 128;
        int indexKeyLength = applicationInfo.targetSdkVersion - 18;
        Resources resources = getResources();
        char indexKeySeed = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        step = branchCounter + 0x39;
        branchCounterMirror = step % 128;
        // A missing extra reads as 0.
        this.cardIndex = intent.getIntExtra(decodeString(indexKeyLength, indexKeySeed, targetSdkVersion - 26).intern(), 0);
        Intent intent2 = getIntent();
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        step = branchCounter + 89;
        branchCounterMirror = step % 128;
        int numberKeyLength = string.substring(0, 11).length() - 5;
        String prefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        step = branchCounter + 0x77;
        branchCounterMirror = step % 128;
        char numberKeySeed;
        int numberKeyOffset;
        int length;
        if (step % 2 == 0) {
            numberKeySeed = (char) (prefix.codePointAt(8) * -95);
            numberKeyOffset = 47;
            length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 99).length();
        } else {
            numberKeySeed = (char) (prefix.codePointAt(8) - 95);
            numberKeyOffset = -3;
            length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        }
        // getStringExtra returns null when no such extra exists, so cardNumber can be null.
        this.cardNumber = intent2.getStringExtra(decodeString(numberKeyLength, numberKeySeed, numberKeyOffset + length).intern());
        Intent intent3 = getIntent();
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        step = branchCounter + 81;
        branchCounterMirror = step % 128;
        String indexKey;
        if (step % 2 == 0) {
            indexKey = decodeString(9 % (borderWidth | 0x49), (char) (44962 >>> getPackageName().length()),
                    getPackageName().length() >>> 111);
        } else {
            int packageNameLength = getPackageName().length();
            indexKey = decodeString((borderWidth & ~3) + 9, (char) (packageNameLength + 0xafa2),
                    getPackageName().length() - 5);
        }
        step = branchCounterMirror + 0x7d;
        branchCounter = step % 128;
        // A missing extra reads as -1 here, unlike cardIndex above, which falls back to 0.
        this.cardIndex2 = intent3.getIntExtra(indexKey.intern(), -1);
        // Both extras must be read before this call, because it reports cardIndex and cardIndex2
        // together.
        CardTracker.sendCardTypeEvent(this.cardIndex, this.cardIndex2);
        // Views are set up only after every extra has been read, so setup can use those fields.
        setupViews();
    }

    @Override
    public void onStart() {
        int step = branchCounter + 113;
        branchCounterMirror = step % 128;
        super.onStart();
        Resources resources = getResources();
        if (step % 2 == 0) {
            int crash = 73 / 0;
        }
        step = branchCounter + 9;
        branchCounterMirror = step % 128;
        String label;
        if (step % 2 == 0) {
            label = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 70);
        } else {
            label = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }
        int keyLength = label.codePointAt(4) - 86;
        char keySeed = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        step = branchCounter + 0x51;
        branchCounterMirror = step % 128;
        if (step % 2 == 0) {
            CrashLogger.logCrashWithIds(decodeString(keyLength, keySeed, 23 - (borderWidth ^ ~3)).intern());
        } else {
            CrashLogger.logCrashWithIds(decodeString(keyLength, keySeed, (borderWidth & ~3) + 0x17).intern());
        }
        step = branchCounterMirror + 25;
        branchCounter = step % 128;
        // The session starts only after the identifier has been logged.
        startSession();
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (this.actionCompleted) {
            step = branchCounterMirror + 77;
            branchCounter = step % 128;
        }
    }

    @Override
    public void onStop() {
        int step = branchCounter + 53;
        branchCounterMirror = step % 128;
        // The session is handled before super.onStop(), while the activity is still in its started
        // state.
        resumeSession();
        super.onStop();
        if (step % 2 == 0) {
            ((SingleCardDetailActivity) null).hashCode();
        }
    }

    @Override
    public void onResume() {
        int step = branchCounter + 0x37;
        branchCounterMirror = step % 128;
        int keyLength;
        Resources resources;
        if (step % 2 != 0) {
            keyLength = getApplicationInfo().targetSdkVersion - 18;
            resources = getResources();
        } else {
            keyLength = getApplicationInfo().targetSdkVersion / 53;
            resources = getResources();
        }
        char keySeed = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 0x6780);
        step = branchCounter + 0x41;
        branchCounterMirror = step % 128;
        String tag;
        if (step % 2 == 0) {
            tag = decodeString(keyLength, keySeed, getApplicationInfo().targetSdkVersion << 65).intern();
        } else {
            tag = decodeString(keyLength, keySeed, getApplicationInfo().targetSdkVersion + 10).intern();
        }
        // The tag is logged before super.onResume() runs.
        CrashLogger.logInfo(tag);
        super.onResume();
        // When actionCompleted is set, this resume skips loading, the reader update and the
        // background refresh entirely, and the flag is overwritten on the way out.
        if (this.actionCompleted) {
            step = branchCounter + 0x1d;
            branchCounterMirror = step % 128;
            if (step % 2 != 0) {
                this.actionCompleted = false;
            } else {
                this.actionCompleted = true;
            }
            return;
        }
        // Card data is loaded before the pay-by-reader state is updated and before the view is
        // refreshed.
        loadCardData();
        updatePayByReader();
        // The view is refreshed on the main thread only when no load is pending. Otherwise the
        // refresh is left to the background task.
        if (!this.hasPendingLoad) {
            step = branchCounterMirror + 35;
            branchCounter = step % 128;
            refreshCardView();
            if (step % 2 != 0) {
                int crash = 79 / 0;
            }
            step = branchCounterMirror + 0x37;
            branchCounter = step % 128;
        }
        // The refresh task holds a reference to this activity and runs off the main thread. A new
        // thread starts on every resume that gets this far.
        Thread thread = new Thread(new SingleCardRefreshTask(this));
        step = branchCounterMirror + 3;
        branchCounter = step % 128;
        thread.start();
        if (step % 2 != 0) {
            ((SingleCardDetailActivity) null).hashCode();
        }
    }

}
