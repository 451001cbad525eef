/*
 * An activity that shows a message screen with a toolbar back arrow and an accept button. onCreate
 * inflates the layout and binds the views, then sets up the toolbar. If the launching Intent
 * carries a non-empty string under a key decoded at run time, that string replaces infoTitle2's
 * text. The back arrow and the accept button both end in openTargetAndFinish, which starts an
 * activity named by a decoded class name and then closes this one. Every method advances the
 * shared static counters flowState and flowStep, and the parity of each new value picks which
 * branch runs.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.ToolbarUtils;
import app.core.CreditCardAuthFailClickListener;
import app.core.HceHelper;
import app.core.BaseActivity2;
import app.core.AppToolbar;

import tw.com.galvonex.easyhami.R;

/**
 * All real work happens in onCreate, setupToolbar and the two click paths; the lifecycle overrides
 * only wrap their superclass calls with counter updates.
 */
public class CreditCardAuthFailActivity extends BaseActivity2 {
    // Control-flow state counters updated on every call
    private static int flowState = 0;
    /**
     * The counters start at 0 and 1. Every update adds a positive constant and then takes % 128,
     * so both values stay within 0..127.
     */
    private static int flowStep = 1;

    // Lookup table and settings used by decodeString
    private static char[] decodeTable = {};
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    /**
     * Subtracted from each table entry that decodeString looks up, before the entry becomes an
     * output char.
     */
    private static int charShift = 36;

    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.infoTitle2)
    TextView infoTitle2;
    @BindView(R.id.acceptButton)
    Button acceptButton;

    /**
     * Set to this activity in onCreate and used as the Intent context in openTargetAndFinish, so
     * it is null until onCreate has run.
     */
    private Context context;

    private ToolbarUtils iconProvider;

    {
        // Runs in the instance initializer, before onCreate, so setupToolbar can already ask it
        // for the white back arrow.
        iconProvider = new ToolbarUtils();
    }

    /**
     * Returns an explicit Intent for this activity with no extras; onCreate changes infoTitle2
     * only if such an extra is added before launch.
     */
    public static Intent createIntent(Context context) {
        try {
            int i = 2 % 2;
            Intent intent = new Intent(context, CreditCardAuthFailActivity.class);
            // This is flowStep + 41; with flowStep 1 it gives 42, so flowState becomes 42.
            int i1 = flowStep + 42 - 1;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                int trap = 82 / 0;
            }
            return intent;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            int i = 2 % 2;
            int i1 = flowState + 23;
            flowStep = i1 % 128;
            // Both arms call super.onCreate, set the layout and bind the views; binding has to
            // come before setupToolbar, which uses the bound toolbar.
            switch (i1 % 2 == 0 ? 0 : 1) {
                case 0:
                    super.onCreate(bundle);
                    setContentView(R.layout.activity_credit_card_authfail);
                    ButterKnife.bind(this);
                    ((CreditCardAuthFailActivity) null).hashCode();
                    break;
                default:
                    super.onCreate(bundle);
                    setContentView(R.layout.activity_credit_card_authfail);
                    ButterKnife.bind(this);
                    break;
            }
            this.context = this;
            setupToolbar();
            Intent intent = getIntent();
            int i2 = flowState;
            // ((a | 39) << 1) - (a ^ 39) equals a + 39. For a = 5: (5 | 39) << 1 = 78 and 5 ^ 39 =
            // 34, so 78 - 34 = 44.
            int i3 = ((i2 | 0x27) << 1) - (i2 ^ 0x27);
            flowStep = i3 % 128;
            int i4 = i3 % 2;
            // The extra's key comes from decodeString at run time; intern() returns the canonical
            // instance of that String.
            String stringExtra = intent.getStringExtra(decodeString(127, new byte[]{}, null, null).intern());
            // TextUtils.isEmpty is true for both null and "", so a missing or empty extra leaves
            // the layout's own text in infoTitle2.
            if (!TextUtils.isEmpty(stringExtra)) {
                int i5 = flowStep + 6 - 1;
                flowState = i5 % 128;
                if (i5 % 2 == 0) {
                    this.infoTitle2.setText(stringExtra);
                } else {
                    this.infoTitle2.setText(stringExtra);
                    int trap = 9 / 0;
                }
                int i6 = flowStep;
                // (a ^ 45) + ((a & 45) << 1) equals a + 45: the XOR adds the bits without carries,
                // and the shifted AND adds the carries back.
                int i7 = (i6 ^ 0x2d) + ((i6 & 0x2d) << 1);
                flowState = i7 % 128;
                int i8 = i7 % 2;
                int i9 = 2 % 2;
            }
            int i10 = flowState + 110 - 1;
            flowStep = i10 % 128;
            if (i10 % 2 == 0) {
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void onResume() {
        int i = 2 % 2;
        int i1 = flowState;
        // Equals flowState + 59. For 4: (4 | 59) << 1 = 126 and 4 ^ 59 = 63, so 126 - 63 = 63.
        int i2 = ((i1 | 0x3b) << 1) - (i1 ^ 0x3b);
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        super.onResume();
        int i4 = flowStep + 26 - 1;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            int trap = 34 / 0;
        }
    }

    @Override
    public void onPause() {
        try {
            int i = 2 % 2;
            int i1 = flowStep;
            // Same OR/XOR identity, giving flowStep + 67.
            int i2 = ((i1 | 0x43) << 1) - (i1 ^ 0x43);
            flowState = i2 % 128;
            int i3 = i2 % 2;
            super.onPause();
            int i4 = flowState + 3;
            flowStep = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        int i1 = flowState + 15;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
        super.onDestroy();
        int i3 = flowStep;
        int i4 = (i3 ^ 0x1f) + ((i3 & 0x1f) << 1);
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void setupToolbar() {
        try {
            int i = 2 % 2;
            int i1 = flowState;
            // (a & 63) + (a | 63) equals a + 63. For a = 1: 1 + 63 = 64.
            int i2 = (i1 & 0x3f) + (i1 | 0x3f);
            flowStep = i2 % 128;
            if (i2 % 2 == 0) {
            }
            this.toolbar.setTitle(R.string.str_cards_activity_credit_card_auth_fail_title);
            this.toolbar.setNavigationIcon(this.iconProvider.getBackArrowWhite());
            AppToolbar navigationToolbar = this.toolbar;
            // The listener gets this activity; the private onNavigationClick is reachable from
            // outside only through the static handleNavigationClick and handleClick.
            CreditCardAuthFailClickListener listener = new CreditCardAuthFailClickListener(this);
            int i3 = flowStep;
            int i4 = (i3 ^ 0x3d) + ((i3 & 0x3d) << 1);
            flowState = i4 % 128;
            navigationToolbar.setNavigationOnClickListener(listener);
            if (i4 % 2 != 0) {
                int trap = 42 / 0;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The back arrow does not just finish; it goes through openTargetAndFinish, so it ends the
     * same way as the accept button.
     */
    private void onNavigationClick(View view) {
        try {
            int i = 2 % 2;
            int i1 = flowState;
            int i2 = i1 + 82 - 1;
            flowStep = i2 % 128;
            if (i2 % 2 == 0) {
            }
            openTargetAndFinish();
            int i3 = flowStep;
            int i4 = (i3 & 0x37) + (i3 | 0x37);
            flowState = i4 % 128;
            if (i4 % 2 != 0) {
                ((CreditCardAuthFailActivity) null).hashCode();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private void openTargetAndFinish() {
        try {
            int i = 2 % 2;
            // The target class is found by a decoded name. If no such class exists, Class.forName
            // throws ClassNotFoundException, which the catch rethrows unchanged.
            Intent intent = new Intent(this.context, Class.forName(decodeString(127, new byte[]{}, null, null).intern()));
            int i1 = flowState + 47;
            flowStep = i1 % 128;
            if (i1 % 2 == 0) {
            }
            // FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.addFlags(131072);
            // The target is started while this activity is still running, and finish then removes
            // this screen from the back stack.
            startActivity(intent);
            int i2 = flowStep;
            int i3 = ((i2 | 0x39) << 1) - (i2 ^ 0x39);
            flowState = i3 % 128;
            finish();
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int i4 = flowState + 111;
            flowStep = i4 % 128;
            if (i4 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @OnClick({R.id.acceptButton})
    public void onViewClicked() {
        int i = 2 % 2;
        // Disabled first, so further taps cannot start the target again before finish takes
        // effect.
        this.acceptButton.setEnabled(false);
        byte[] firstBytes = {};
        int i1 = flowState;
        int i2 = ((i1 | 0x15) << 1) - (i1 ^ 0x15);
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
        }
        // Three decoded strings are built in order and passed as HceHelper.logDebug's three
        // arguments, before navigation.
        String first = decodeString(127, firstBytes, null, null).intern();
        byte[] secondBytes = {};
        int i3 = flowStep + 72 - 1;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
        }
        String second = decodeString(127, secondBytes, null, null).intern();
        byte[] thirdBytes = {};
        int i4 = flowStep;
        // (a & 7) + (a | 7) equals a + 7. For a = 2: 2 + 7 = 9.
        int i5 = (i4 & 7) + (i4 | 7);
        flowState = i5 % 128;
        if (i5 % 2 != 0) {
        }
        HceHelper.logDebug(first, second, decodeString(127, thirdBytes, null, null).intern());
        int i6 = flowState;
        int i7 = (i6 & 7) + (i6 | 7);
        flowStep = i7 % 128;
        int i8 = i7 % 2;
        openTargetAndFinish();
        int i9 = flowState + 113;
        flowStep = i9 % 128;
        if (i9 % 2 == 0) {
        }
    }

    // Decodes an obfuscated string through the lookup table; reads bytes, chars or ints depending on the flags
    private static String decodeString(int base, byte[] bArr, char[] cArr, int[] iArr) {
        try {
            int i = 2 % 2;
            int i1 = flowStep + 23;
            flowState = i1 % 128;
            char[] table;
            int shift;
            boolean fromBytes;
            if (i1 % 2 == 0) {
                table = decodeTable;
                shift = charShift;
                fromBytes = useByteInput;
            } else {
                table = decodeTable;
                shift = charShift;
                fromBytes = useByteInput;
                int trap = 37 / 0;
            }
            // The input is chosen by flags: useByteInput selects bArr, otherwise useCharInput
            // selects cArr, otherwise iArr. Every call here passes null for cArr and iArr, so only
            // the byte path can run on these inputs.
            if (fromBytes) {
                int length = bArr.length;
                char[] result = new char[length];
                int index = 0;
                while (index < length) {
                    int i2 = flowState + 87;
                    flowStep = i2 % 128;
                    if (i2 % 2 == 0) {
                        result[index] = (char) (table[bArr[length * 0 / index] % base] / shift);
                        index += 9;
                    } else {
                        // Output position index reads input position length - 1 - index, so the
                        // result is reversed; for length 3, result[0] comes from bArr[2]. The byte
                        // plus base indexes table, and shift is subtracted from the entry.
                        result[index] = (char) (table[bArr[length - 1 - index] + base] - shift);
                        index++;
                    }
                    int i3 = flowStep + 33;
                    flowState = i3 % 128;
                    if (i3 % 2 != 0) {
                    }
                    int i4 = 2 % 2;
                }
                return new String(result);
            }
            if (useCharInput) {
                int length = cArr.length;
                char[] result = new char[length];
                int i5 = 2 % 2;
                for (int index = 0; index < length; index++) {
                    // Unlike the byte path, base is subtracted from the input value before the
                    // table lookup; the reversal is the same.
                    result[index] = (char) (table[cArr[length - 1 - index] - base] - shift);
                }
                return new String(result);
            }
            int length = iArr.length;
            char[] result = new char[length];
            int i6 = 2 % 2;
            for (int index = 0; index < length; index++) {
                // The int input follows the same subtract-base, reversed-order lookup as the char
                // path.
                result[index] = (char) (table[iArr[length - 1 - index] - base] - shift);
            }
            return new String(result);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Public static entry point to the private onNavigationClick, advancing the counters before
     * and after the call.
     */
    public static void handleNavigationClick(CreditCardAuthFailActivity creditCardAuthFailActivity, View view) {
        int i = 2 % 2;
        int i1 = flowState + 77;
        flowStep = i1 % 128;
        if (i1 % 2 == 0) {
        }
        creditCardAuthFailActivity.onNavigationClick(view);
        int i2 = flowStep + 13;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public static void handleClick(CreditCardAuthFailActivity activity, View view) {
        // Reaches onNavigationClick directly, without the counter updates that
        // handleNavigationClick performs.
        activity.onNavigationClick(view);
    }
}
