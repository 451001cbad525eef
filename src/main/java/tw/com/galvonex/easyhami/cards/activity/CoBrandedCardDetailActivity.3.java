package tw.com.galvonex.easyhami.cards.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;

import butterknife.BindView;

import app.core.BaseActivity2;
import app.core.CardUpdateTask;
import app.core.CrashLogger;
import app.core.EventConstants;
import app.core.PanelController;

import tw.com.galvonex.easyhami.R;

/**
 * Detail screen for a co-branded card. The two static counters are shared by every instance and
 * are rewritten on each lifecycle call below.
 */
public class CoBrandedCardDetailActivity extends BaseActivity2 {
    static int primaryFlowState;
    static int secondaryFlowState;
    private static String logSuffix;
    @BindView
    EventConstants slidingLayout;
    private int selectedIndex;
    PanelController panelController;
    private String selectedName;
    private CardUpdateTask cardUpdateTask;

    @Override
    public void onPause() {
        try {
            int unused = 2 % 2;
            StringBuilder builder = new StringBuilder();
            String packageName = getPackageName();
            int state = primaryFlowState;
            // (a ^ b) + ((a & b) << 1) equals a + b, so this is state + 31. For example, state 5
            // gives 36, which is stored as 36 % 128.
            int next = (state ^ 0x1f) + ((state & 0x1f) << 1);
            // Taking the value % 128 keeps the counter within -127..127, and within 0..127 while
            // the sums stay non-negative.
            secondaryFlowState = next % 128;
            if (next % 2 == 0) {
            }
            // codePointAt(6) requires the package name to be at least 7 chars long; a shorter name
            // throws StringIndexOutOfBoundsException.
            int codePoint = packageName.codePointAt(6);
            int offset = ((codePoint | 0xffffffdd) << 1) - (codePoint ^ 0xffffffdd);
            Resources resources = getResources();
            state = primaryFlowState;
            next = (state ^ 0x23) + ((state & 0x23) << 1);
            secondaryFlowState = next % 128;
            int keyChar;
            if (next % 2 != 0) {
                keyChar = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) - 4;
            } else {
                int integer = resources.getInteger(R.integer.viewfinder_border_width);
                keyChar = (~(integer & 0x4c) & (integer | 0x4c)) >> 28;
            }
            state = primaryFlowState;
            next = (state ^ 0x49) + ((state & 0x49) << 1);
            secondaryFlowState = next % 128;
            if (next % 2 == 0) {
            }
            char seed = (char) keyChar;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            state = secondaryFlowState;
            // (a & b) + (a | b) is also a + b, here state + 117.
            next = (state & 0x75) + (state | 0x75);
            primaryFlowState = next % 128;
            StringBuilder message = next % 2 != 0
                    ? builder.append(buildCharString(offset, seed, (borderWidth & ~3) >> 53).intern())
                    : builder.append(buildCharString(offset, seed, (borderWidth & ~3) + 83 - 1).intern());
            // The pause message is built at runtime and then has logSuffix appended, so it holds
            // no literal text here.
            CrashLogger.logInfo(message.append(logSuffix).toString());
            if (panelController != null) {
                state = secondaryFlowState;
                // ((a | b) << 1) - (a ^ b) is another form of a + b.
                next = ((state | 0x75) << 1) - (state ^ 0x75);
                primaryFlowState = next % 128;
                if (next % 2 != 0) {
                }
                // The panel is collapsed only when a controller exists and the layout is expanded.
                // slidingLayout is expected to be bound by then.
                if (slidingLayout.getMode() == EventConstants.Mode.EXPANDED) {
                    panelController.applyPanelState(EventConstants.Mode.COLLAPSED);
                }
            }
            // A running update task is stopped before the activity pauses. Every return path still
            // reaches super.onPause().
            if (cardUpdateTask != null) {
                next = secondaryFlowState + 78 - 1;
                primaryFlowState = next % 128;
                if (next % 2 == 0) {
                    if (!cardUpdateTask.isRunning()) {
                        super.onPause();
                        return;
                    }
                } else {
                    boolean running = cardUpdateTask.isRunning();
                    // Always throws NullPointerException.
                    int length = ((Object[]) null).length;
                    if (!running) {
                        super.onPause();
                        return;
                    }
                }
                cardUpdateTask.stop(this);
                state = primaryFlowState;
                next = ((state | 0x7b) << 1) - (state ^ 0x7b);
                secondaryFlowState = next % 128;
                if (next % 2 == 0) {
                    int ignored = 4 / 3;
                } else {
                    int ignored = 2 % 2;
                }
                super.onPause();
                return;
            }
            super.onPause();
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones, leaves this method as whatever
            // rethrowUnchecked returns, so callers do not need to declare it.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Saves selectedIndex under an int key and selectedName under a string key. Both keys are
     * built at runtime and must come out identical to the keys that onRestoreInstanceState builds.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int unused = 2 % 2;
        StringBuilder stringBuilder = new StringBuilder();
        int offset = getApplicationInfo().targetSdkVersion - 3;
        Resources resources = getResources();
        int state = primaryFlowState;
        int next = (state ^ 0x29) + ((state & 0x29) << 1);
        secondaryFlowState = next % 128;
        StringBuilder append;
        if (next % 2 == 0) {
            int integer = resources.getInteger(R.integer.viewfinder_border_width);
            append = stringBuilder.append(buildCharString(offset, (char) (6143 << (integer ^ 0x55 | integer & 0x55)),
                    getPackageName().codePointAt(13) >> 19).intern());
        } else {
            append = stringBuilder.append(buildCharString(offset,
                    (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 6143),
                    getPackageName().codePointAt(13) - 17 - 1).intern());
        }
        CrashLogger.logInfo(append.append(logSuffix).toString());
        // substring(0, 11) requires the spacebar string to be at least 11 chars long, otherwise
        // StringIndexOutOfBoundsException is thrown. The same resource is re-read several times
        // below under that same rule.
        String str = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        state = primaryFlowState;
        next = ((state | 0x17) << 1) - (state ^ 0x17);
        secondaryFlowState = next % 128;
        int intKeyOffset;
        char intKeySeed;
        if (next % 2 != 0) {
            int negLength = -str.length();
            intKeyOffset = (-negLength & ~2) + (-negLength | 0xfffffffd);
            intKeySeed = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()
                    + 32373);
        } else {
            intKeyOffset = str.length() * -3;
            intKeySeed = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 9).length()
                    * 3406);
        }
        int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        String intKey = buildCharString(intKeyOffset, intKeySeed,
                ((length | 0xfffffff5) << 1) - (length ^ 0xfffffff5)).intern();
        int index = selectedIndex;
        next = primaryFlowState + 74 - 1;
        secondaryFlowState = next % 128;
        int stringKeyOffset;
        String packageName;
        if (next % 2 == 0) {
            bundle.putInt(intKey, index);
            // substring(1, 58) needs the resource to be at least 58 chars long.
            stringKeyOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 58).length() % 13;
            packageName = getPackageName();
        } else {
            bundle.putInt(intKey, index);
            int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            stringKeyOffset = (spacebarLength & ~4) + (spacebarLength | 0xfffffffb);
            packageName = getPackageName();
        }
        state = secondaryFlowState;
        next = (state ^ 0x21) + ((state & 0x21) << 1);
        primaryFlowState = next % 128;
        if (next % 2 != 0) {
        }
        int codePoint = packageName.codePointAt(11);
        char stringKeySeed = (char) ((codePoint ^ 0xffffff9b) + ((codePoint & ~0x64) << 1));
        length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        state = secondaryFlowState;
        next = ((state | 0x3b) << 1) - (state ^ 0x3b);
        primaryFlowState = next % 128;
        if (next % 2 == 0) {
            length -= 3;
            // The key's length argument depends on which parity branch runs, so the key must stay
            // in step with the restore side.
            bundle.putString(buildCharString(stringKeyOffset, stringKeySeed, length).intern(), selectedName);
            // The parent saves its own state only after both fields have been written, in either
            // branch.
            super.onSaveInstanceState(bundle);
        } else {
            bundle.putString(buildCharString(stringKeyOffset, stringKeySeed, length * -3).intern(), selectedName);
            super.onSaveInstanceState(bundle);
        }
        next = primaryFlowState + 51;
        secondaryFlowState = next % 128;
        if (next % 2 == 0) {
        }
    }

    /**
     * The parent restores first, then the two fields are read back. A missing key yields 0 from
     * getInt and null from getString.
     */
    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        try {
            int unused = 2 % 2;
            super.onRestoreInstanceState(bundle);
            StringBuilder stringBuilder = new StringBuilder();
            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            int next = primaryFlowState + 73;
            secondaryFlowState = next % 128;
            int offset;
            char seed;
            ApplicationInfo applicationInfo;
            if (next % 2 != 0) {
                int masked = integer & ~3;
                offset = (masked ^ 0x16) + ((masked & 0x16) << 1);
                seed = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 16214);
                applicationInfo = getApplicationInfo();
            } else {
                offset = (integer | 0xfffffffc) >>> 127;
                seed = (char) (31249 << (getResources().getInteger(R.integer.viewfinder_border_width) & 0x29));
                applicationInfo = getApplicationInfo();
            }
            int count = applicationInfo.targetSdkVersion + 94;
            String prefix = buildCharString(offset, seed, count).intern();
            CrashLogger.logInfo(stringBuilder.append(prefix).append(logSuffix).toString());
            int state = secondaryFlowState;
            next = (state & 0x55) + (state | 0x55);
            primaryFlowState = next % 128;
            int intKeyOffset;
            int seedBase;
            if (next % 2 != 0) {
                // substring(1, 98) needs the resource to be at least 98 chars long. Shifting an
                // int by 63 uses only the low five bits of the count, so it shifts by 31.
                intKeyOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 98).length()
                        >> 63;
                seedBase = 18715;
            } else {
                int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                intKeyOffset = (length ^ 0xfffffffd) + ((length & ~2) << 1);
                seedBase = 32358;
            }
            // - ~-x - 1 simplifies to -x, so the seed is seedBase minus targetSdkVersion.
            char intKeySeed = (char) (seedBase - ~-(-getApplicationInfo().targetSdkVersion) - 1);
            String str = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            next = primaryFlowState + 84 - 1;
            secondaryFlowState = next % 128;
            int length;
            if (next % 2 != 0) {
                // This key must match the int key written in onSaveInstanceState, otherwise
                // selectedIndex silently becomes 0.
                selectedIndex = bundle.getInt(buildCharString(intKeyOffset, intKeySeed, str.length() - 11).intern());
                length = getPackageName().length();
            } else {
                int negLength = -str.length();
                selectedIndex = bundle.getInt(buildCharString(intKeyOffset, intKeySeed,
                        (-negLength ^ 0xfffffff5) + ((-negLength & ~0xa) << 1)).intern());
                length = getPackageName().length();
            }
            length -= 13;
            int negCodePoint = -getPackageName().codePointAt(1);
            char stringKeySeed = (char) ((-negCodePoint ^ 0xffffff89) + ((-negCodePoint & ~0x76) << 1));
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            state = primaryFlowState;
            next = (state & 0x3d) + (state | 0x3d);
            secondaryFlowState = next % 128;
            if (next % 2 != 0) {
                // This must match the string key used for selectedName when saving, otherwise the
                // field is restored as null.
                selectedName = bundle.getString(buildCharString(length, stringKeySeed,
                        ((targetSdkVersion | 0xffffffee) << 1) - (targetSdkVersion ^ 0xffffffee)).intern());
            } else {
                selectedName = bundle.getString(buildCharString(length, stringKeySeed, targetSdkVersion >>> -18)
                        .intern());
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Opens a screen whose class name is resolved at runtime, then closes this one.
     */
    private void startTargetActivityAndFinish() {
        try {
            int unused = 2 % 2;
            int negLength = -getPackageName().length();
            // Class.forName throws ClassNotFoundException if the built name matches no class. The
            // catch below rethrows it unchecked.
            Intent intent = new Intent(this, Class.forName(buildCharString((-negLength & 0x1c) + (-negLength | 0x1c),
                    (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1)
                    - 95), getPackageName().length() + 128 - 1).intern()));
            int next = secondaryFlowState + 38 - 1;
            primaryFlowState = next % 128;
            int parity = next % 2;
            // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance
            // of the target forward instead of stacking a new one.
            intent.addFlags(131072);
            // Permissions are released before the next screen starts and this one finishes.
            releasePermissions();
            next = secondaryFlowState + 6 - 1;
            primaryFlowState = next % 128;
            if (next % 2 != 0) {
                startActivity(intent);
                finish();
                // Always throws NullPointerException.
                int length = ((Object[]) null).length;
            } else {
                startActivity(intent);
                finish();
            }
            next = secondaryFlowState + 18 - 1;
            primaryFlowState = next % 128;
            if (next % 2 != 0) {
                // Always throws ArithmeticException.
                int quotient = 60 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
