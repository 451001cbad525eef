package tw.com.galvonex.easyhami.cards.activity;

import android.content.res.Resources;
import app.core.ActionType;
import app.core.ErrorCode;
import app.core.ObfuscatedStrings;
import app.core.DialogManager;
import app.core.ToolbarUtils;
import app.core.PointCardSimpleRunnable;
import app.core.PointCardSimpleUpdateRunnable;
import app.core.Subscribe;
import app.core.TagBuilder;
import app.core.TextRecord;
import app.core.ViewState;
import app.core.ErrorReporter;
import app.core.BaseActivity2;

import org.greenrobot.eventbus.ThreadMode;

import tw.com.galvonex.easyhami.R;

public class PointCardSimpleRegisterActivity extends BaseActivity2 {
    // Counters that drive the branch selection below
    private static int flowIndex = 0;
    private static int flowKey = 1;
    private ToolbarUtils cardHelper;
    private DialogManager dialogHelper;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextRecord event) {
        int zero = 2 % 2;
        // With the starting flowKey of 1, step is 118, which is even, so the first call takes the
        // branch that does not throw.
        int step = flowKey + 117;
        flowIndex = step % 128;
        int resultType;
        if (step % 2 == 0) {
            // Both branches call refreshUi() before reading the result type, so the UI is
            // refreshed even for result types that fall to the default case.
            refreshUi();
            resultType = event.getResultType();
        } else {
            refreshUi();
            resultType = event.getResultType();
            // Always throws a NullPointerException
            int trap = ((Object[]) null).length;
        }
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
                    int key = flowKey;
                    // (a & b) + (a | b) always equals a + b, so this is key + 101. For example,
                    // key 1 gives 102, and flowIndex becomes 102.
                    int next = (key & 0x65) + (key | 0x65);
                    flowIndex = next % 128;
                    if (next % 2 == 0) {
                        int remainder = 2 % 2;
                    }
                    return;
                }
                validateAndSubmitForm();
                return;
            }
            case 4: {
                // This offset depends on the package name length, so renaming the package changes
                // the decoded message.
                int start = getPackageName().length() - 13;
                String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
                int key = flowKey;
                int next = (key & 3) + (key | 3);
                flowIndex = next % 128;
                if (next % 2 != 0) {}
                // This throws StringIndexOutOfBoundsException if the secure_keyboard_spacebar
                // resource is shorter than 11 characters. The same holds for every substring(0,
                // 11) below.
                String prefix = spacebarText.substring(0, 11);
                // -95 - ~x - 1 simplifies to x - 95, where x is the code point at index 6 of the
                // prefix.
                char keyChar = (char) (-95 - ~prefix.codePointAt(6) - 1);
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                String message = decodeString(start, keyChar,
                        (targetSdkVersion ^ 0xa0) + ((targetSdkVersion & 0xa0) << 1)).intern();
                int index = flowIndex;
                // ((a | b) << 1) - (a ^ b) also equals a + b, so the new flowKey is (flowIndex +
                // 67) mod 128.
                int nextKey = ((index | 0x43) << 1) - (index ^ 0x43);
                flowKey = nextKey % 128;
                if (nextKey % 2 == 0) {
                    showFormattedMessage(message, event.getTagBuilder());
                    // Always throws an ArithmeticException
                    int trap = 41 / 0;
                    return;
                }
                showFormattedMessage(message, event.getTagBuilder());
                return;
            }
            case 999: {
                // Masking with ~3 clears the two low bits, which rounds a non-negative width down
                // to a multiple of 4. For example, 13 becomes 12.
                int start = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                int key = flowKey;
                int next = (key & 0x65) + (key | 0x65);
                flowIndex = next % 128;
                int decodeStart;
                char keyChar;
                int countBase;
                if (next % 2 == 0) {
                    start += 7;
                    decodeStart = start - 1;
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    // 0xffffffe6 is ~0x19, so this sum equals targetSdkVersion - 26, narrowed to a
                    // char.
                    keyChar = (char) ((targetSdkVersion ^ 0xffffffe6) + ((targetSdkVersion & ~0x19) << 1));
                    countBase = 71;
                } else {
                    decodeStart = start << 6;
                    keyChar = (char) (getApplicationInfo().targetSdkVersion / 40);
                    countBase = 38;
                }
                String message = decodeString(decodeStart, keyChar,
                        countBase + getPackageName().codePointAt(18)).intern();
                int nextIndex = flowKey + 26 - 1;
                flowIndex = nextIndex % 128;
                if (nextIndex % 2 != 0) {}
                showFormattedMessage(message, event.getTagBuilder());
                int afterKey = flowKey;
                int afterIndex = (afterKey & 0x41) + (afterKey | 0x41);
                flowIndex = afterIndex % 128;
                if (afterIndex % 2 == 0) {
                    int remainder = 2 % 2;
                }
                return;
            }
            default:
                return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ViewState event) {
        // Any Throwable thrown by this handler, including unchecked exceptions from the index
        // lookups below, is passed on through sneakyRethrow rather than swallowed.
        try {
            int zero = 2 % 2;
            int key = flowKey;
            int next = (key & 0x59) + (key | 0x59);
            flowIndex = next % 128;
            if (next % 2 != 0) {}
            refreshUi();
            switch (event.getResultType()) {
                case 2: {
                    if (event.isSuccess()) {
                        int step = flowKey + 91;
                        flowIndex = step % 128;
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
                    int index = flowIndex;
                    int nextKey = ((index | 0x2b) << 1) - (index ^ 0x2b);
                    flowKey = nextKey % 128;
                    if (nextKey % 2 == 0) {}
                    int remainder = 2 % 2;
                    break;
                }
                case 4: {
                    // The code point at index 2 and the name length both come from the package
                    // name, so changing it changes the decoded text.
                    showFormattedMessage(decodeString(getPackageName().codePointAt(2) - 40,
                            (char) (getPackageName().length() - 19),
                            175 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length()) - 1).intern(), event.getTagBuilder());
                    int step = flowKey + 115;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    int remainder = 2 % 2;
                    break;
                }
                case 999: {
                    TagBuilder builder = event.getTagBuilder();
                    // Only POINT_CARD_REGISTER errors are split by error code. Every other mode
                    // falls through to the generic message after this if block.
                    if (builder.mode.equals(ActionType.POINT_CARD_REGISTER)) {
                        int modeKey = flowKey;
                        int modeNext = (modeKey ^ 3) + ((modeKey & 3) << 1);
                        flowIndex = modeNext % 128;
                        if (modeNext % 2 != 0) {}
                        // REGISTER_FAILED shows a single decoded message. REGISTER_REJECTED
                        // inspects the rendered text further down.
                        if (builder.getErrorCode().equals(ErrorCode.REGISTER_FAILED)) {
                            String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
                            int step = flowKey + 14 - 1;
                            flowIndex = step % 128;
                            int decodeStart;
                            String packageName;
                            if (step % 2 != 0) {
                                decodeStart = spacebarText.substring(0, 11).codePointAt(3) << 26;
                                packageName = getPackageName();
                            } else {
                                int codePointAt = spacebarText.substring(0, 11).codePointAt(3);
                                // 0xffffffab is ~0x54, so (c & ~b) + (c | ~b) equals c - 85.
                                decodeStart = (codePointAt & ~0x54) + (codePointAt | 0xffffffab);
                                packageName = getPackageName();
                            }
                            int length = packageName.length();
                            // This is the package name length + 0x683d, truncated to 16 bits by
                            // the char cast.
                            char keyChar = (char) ((length & 0x683d) + (length | 0x683d));
                            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                            int nextStep = flowKey + 14 - 1;
                            flowIndex = nextStep % 128;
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
                            // The rendered text is matched against two decoded substrings. The
                            // first match reports with one dialog string, the second with another,
                            // and anything else only shows a message.
                            String text = builder.render();
                            Resources resources = getResources();
                            int step = flowKey + 79;
                            flowIndex = step % 128;
                            if (step % 2 != 0) {}
                            String prefix = resources.getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11);
                            int stepKey = flowKey;
                            int stepNext = (stepKey ^ 0xd) + ((stepKey & 0xd) << 1);
                            flowIndex = stepNext % 128;
                            int decodeStart;
                            int keyBase;
                            Resources otherResources;
                            if (stepNext % 2 != 0) {
                                decodeStart = prefix.length() * -9;
                                keyBase = 17096;
                                otherResources = getResources();
                            } else {
                                // -9 - ~L - 1 simplifies to L - 9. For an 11-character prefix this
                                // is 2.
                                decodeStart = -9 - ~prefix.length() - 1;
                                keyBase = 8565;
                                otherResources = getResources();
                            }
                            int indexStep = flowIndex + 5;
                            flowKey = indexStep % 128;
                            String keySource;
                            if (indexStep % 2 == 0) {
                                keySource = otherResources.getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 0);
                            } else {
                                keySource = otherResources.getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11);
                            }
                            // This simplifies to keyBase + the code point at index 2 of keySource.
                            char keyChar = (char) (keyBase - ~-(-keySource.codePointAt(2)) - 1);
                            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                            if (text.contains(decodeString(decodeStart, keyChar,
                                    (targetSdkVersion & 0xb0) + (targetSdkVersion | 0xb0)).intern())) {
                                int length = getPackageName().length();
                                int codePointAt = getPackageName().codePointAt(10);
                                ErrorReporter reporter = new ErrorReporter(decodeString(
                                        (length ^ 0xfffffff9) + ((length & ~6) << 1),
                                        (char) (((0xb9de | codePointAt) << 1) - (codePointAt ^ 0xb9de)),
                                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 200)
                                        .intern());
                                // The report message is the dialog string str_dialog_ec_563_rp896
                                // followed by the full rendered text.
                                reporter.setMessage(getString(R.string.str_dialog_ec_563_rp896) + text);
                                reporter.report();
                                // The follow-up is posted with runOnUiThread, so it runs on the
                                // main thread even though the handler is already declared for the
                                // main thread.
                                runOnUiThread(new PointCardSimpleRunnable(this));
                                int afterStep = flowKey + 101;
                                flowIndex = afterStep % 128;
                                if (afterStep % 2 != 0) {}
                                int remainder = 2 % 2;
                            } else {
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
                                    // This adds 48270 to the code point at index 14 of the package
                                    // name.
                                    char titleKey = (char) (getPackageName().codePointAt(14) - -48271 - 1);
                                    int negatedWidth = -(getResources()
                                            .getInteger(R.integer.viewfinder_border_width) & ~3);
                                    ErrorReporter reporter = new ErrorReporter(decodeString(titleStart, titleKey,
                                            (-negatedWidth ^ 0xd6) + ((-negatedWidth & 0xd6) << 1)).intern());
                                    StringBuilder messageBuilder = new StringBuilder();
                                    String dialogText = getString(R.string.str_dialog_ec_563_rp854);
                                    int index = flowIndex;
                                    int nextKey = (index & 0x39) + (index | 0x39);
                                    flowKey = nextKey % 128;
                                    if (nextKey % 2 == 0) {}
                                    reporter.setMessage(messageBuilder.append(dialogText).append(text).toString());
                                    reporter.report();
                                    runOnUiThread(new PointCardSimpleUpdateRunnable(this));
                                } else {
                                    int integer = getResources()
                                            .getInteger(R.integer.viewfinder_border_width);
                                    int index = flowIndex + 69;
                                    flowKey = index % 128;
                                    int messageStart;
                                    int otherInteger;
                                    if (index % 2 == 0) {
                                        // This divides by (integer ^ 0x58), which throws
                                        // ArithmeticException when the width resource equals 0x58.
                                        messageStart = 6 / (integer & ~0x58 | ~integer & 0x58);
                                        otherInteger = getResources()
                                                .getInteger(R.integer.viewfinder_border_width);
                                    } else {
                                        int negated = -(integer & ~3);
                                        // This equals the masked width + 6.
                                        messageStart = ((-negated | 6) << 1) - (-negated ^ 6);
                                        otherInteger = getResources()
                                                .getInteger(R.integer.viewfinder_border_width);
                                    }
                                    int masked = otherInteger & ~3;
                                    // This is the masked width + 0x2436 as a char.
                                    char messageKey = (char) (((masked | 0x2436) << 1) - (masked ^ 0x2436));
                                    int length = getResources()
                                            .getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).length();
                                    int lengthKey = flowKey;
                                    int lengthNext = (lengthKey ^ 7) + ((lengthKey & 7) << 1);
                                    flowIndex = lengthNext % 128;
                                    if (lengthNext % 2 != 0) {}
                                    // With an 11-character prefix, the count passed below is 11 +
                                    // 220 - 1 = 230.
                                    length += 220;
                                    showFormattedMessage(decodeString(messageStart, messageKey, length - 1).intern(),
                                            builder);
                                    int afterIndex = flowIndex;
                                    int afterKey = ((afterIndex | 0x2b) << 1) - (afterIndex ^ 0x2b);
                                    flowKey = afterKey % 128;
                                    if (afterKey % 2 == 0) {}
                                    int remainder = 2 % 2;
                                }
                            }
                            int remainder = 2 % 2;
                            break;
                        }
                        int negatedWidth = -(getResources().getInteger(R.integer.viewfinder_border_width)
                                & ~3);
                        char keyChar = (char) (getApplicationInfo().targetSdkVersion + 36611);
                        int length = getPackageName().length();
                        showFormattedMessage(decodeString(((-negatedWidth | 6) << 1) - (-negatedWidth ^ 6), keyChar,
                                ((length | 0xdd) << 1) - (length ^ 0xdd)).intern(), builder);
                        int afterKey = flowKey;
                        int afterIndex = ((afterKey | 0x5f) << 1) - (afterKey ^ 0x5f);
                        flowIndex = afterIndex % 128;
                        if (afterIndex % 2 != 0) {}
                        int remainder = 2 % 2;
                        break;
                    }
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    // This is targetSdkVersion - 16, because 0xfffffff0 is -16 and the expression
                    // sums its operands.
                    int decodeStart = ((targetSdkVersion | 0xfffffff0) << 1) - (targetSdkVersion ^ 0xfffffff0);
                    // This is 36611 + targetSdkVersion, narrowed to a char.
                    char keyChar = (char) (36611 - ~-(-getApplicationInfo().targetSdkVersion) - 1);
                    int modeKey = flowKey;
                    int modeNext = (modeKey & 0x1f) + (modeKey | 0x1f);
                    flowIndex = modeNext % 128;
                    if (modeNext % 2 != 0) {}
                    int negatedWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                    String message = decodeString(decodeStart, keyChar,
                            (-negatedWidth ^ 0xec) + ((-negatedWidth & 0xec) << 1));
                    int nextKey = flowIndex + 72 - 1;
                    flowKey = nextKey % 128;
                    if (nextKey % 2 == 0) {}
                    showFormattedMessage(message.intern(), builder);
                    int remainder = 2 % 2;
                    break;
                }
                default:
                    break;
            }
            // This final counter update runs after every case except a thrown exception, because
            // each case ends in break rather than return.
            int endKey = flowKey;
            int endIndex = (endKey & 0x45) + (endKey | 0x45);
            flowIndex = endIndex % 128;
            if (endIndex % 2 != 0) {}
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }
}
