package tw.com.galvonex.easyhami.cards.activity;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.SystemClock;

import java.util.HashMap;

import core.ApiError;
import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.Dispatcher5;
import app.core.HceHelper;
import core.RequestResultEvent;
import app.core.SessionCallback;
import core.SessionCloseTask;
import app.core.SessionManager2;
import core.SessionRequestTask;
import app.core.Subscribe;
import app.core.TaggedItem;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class CreditCardAllTermsActivity extends BaseActivity2 {

    // Rolling counters, updated on almost every call.
    private static int sequenceIndex = 0;
    private static int counterSecond = 1;

    private ToolbarUtils adapterHelper;
    private CardActionPresenter cardDataManager;
    private Dispatcher2 cardPresenter;
    private DialogManager cardSettings;
    private HashMap<Integer, String> termTexts;
    private boolean closing;
    private boolean busy;

    // Time of the last request, from SystemClock.elapsedRealtime()
    private long lastClickTime;

    @Subscribe
    public void onEvent(TaggedItem event) {
        try {
            busy = false;
            refreshView();
            StringBuilder builder = new StringBuilder();
            int seed = sequenceIndex;
            // (seed & 0x47) + (seed | 0x47) always equals seed + 0x47. With seed 10, the result is
            // 10 + 71 = 81, so counterSecond becomes 81.
            int step = (seed & 0x47) + (seed | 0x47);
            counterSecond = step % 128;
            int offset;
            int key;
            String packageName;
            // The parity of step picks the branch. Both branches set offset, key and packageName,
            // so the code after the switch can read them either way.
            switch (step % 2 == 0 ? 1 : 0) {
                case 0:
                    {
                        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                        // (x ^ ~8) + ((x & ~8) << 1) equals x - 9. For a targetSdkVersion of 30,
                        // offset is 21.
                        offset = (targetSdkVersion ^ 0xfffffff7) + ((targetSdkVersion & ~8) << 1);
                        key = 23866;
                        packageName = getPackageName();
                        break;
                    }
                default:
                    {
                        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                        // ((a | b) << 1) - (a ^ b) equals a + b. Here that is -targetSdkVersion -
                        // 9, so 30 gives -39.
                        offset = ((-targetSdkVersion | 0xfffffff7) << 1) - (-targetSdkVersion ^ 0xfffffff7);
                        key = 28652;
                        packageName = getPackageName();
                        break;
                    }
            }
            int secondSeed = sequenceIndex;
            // This also equals secondSeed + 5. Both counters stay in 0..127 only while the value
            // before % 128 is non-negative.
            int secondStep = ((secondSeed | 5) << 1) - (secondSeed ^ 5);
            counterSecond = secondStep % 128;
            String prefix;
            switch (secondStep % 2 == 0 ? 1 : 0) {
                case 1:
                    {
                        // codePointAt(8) throws if the package name is shorter than nine
                        // characters. Any such exception goes through rethrow below.
                        char mask = (char) (key >> packageName.codePointAt(8));
                        int negativeSdk = -getApplicationInfo().targetSdkVersion;
                        prefix = xorDecode(offset, mask, ((-negativeSdk | 0x42ee) << 1) - (-negativeSdk ^ 0x42ee));
                        break;
                    }
                default:
                    {
                        int negativeCodePoint = -packageName.codePointAt(8);
                        prefix = xorDecode(offset, (char) (((-negativeCodePoint | key) << 1) - (key ^ -negativeCodePoint)),
                                310 - ~getApplicationInfo().targetSdkVersion - 1);
                        break;
                    }
            }
            // The decoded prefix is placed in front of the event label to form the detail message.
            String message = builder.append(prefix.intern()).append(event.getLabel()).toString();
            int negativeSdk = -getApplicationInfo().targetSdkVersion;
            ApiError.Detail detail = new ApiError.Detail(xorDecode((-negativeSdk ^ 0) + ((-negativeSdk & 0) << 1),
                    (char) (45075 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).length()) - 1), getPackageName().codePointAt(14) - 121)
                    .intern(), message);
            String label = event.getLabel();
            int match = -1;
            // The label's hash is compared first, as a switch on a String does. An equal hash
            // alone is not enough, and match becomes 0 only after the full equals check further
            // down.
            switch (label.hashCode()) {
                case -840673243:
                    {
                        Resources resources = getResources();
                        int labelSeed = counterSecond;
                        // (a ^ b) + ((a & b) << 1) equals a + b, so this is labelSeed + 0x41.
                        int labelStep = (labelSeed ^ 0x41) + ((labelSeed & 0x41) << 1);
                        sequenceIndex = labelStep % 128;
                        int negativeCodePoint = -resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .codePointAt(4);
                        int labelOffset = (-negativeCodePoint ^ 0xffffffb9) + ((-negativeCodePoint & ~0x46) << 1);
                        Resources borderResources = getResources();
                        int maskSeed = sequenceIndex;
                        int maskStep = ((maskSeed | 0x6b) << 1) - (maskSeed ^ 0x6b);
                        counterSecond = maskStep % 128;
                        char mask;
                        int base;
                        if (maskStep % 2 == 0) {
                            mask = (char) ((borderResources.getInteger(R.integer.viewfinder_border_width) ^ 0x1c)
                                    % 15813);
                            base = 21993;
                        } else {
                            // & ~3 clears the two low bits. A border width of 7 becomes 4.
                            int borderWidth = borderResources.getInteger(R.integer.viewfinder_border_width) & ~3;
                            mask = (char) (((borderWidth | 0x73cb) << 1) - (borderWidth ^ 0x73cb));
                            base = 349;
                        }
                        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        // (a | b) + (a & b) equals a + b, so the decoded length is base +
                        // borderWidth.
                        switch (label.equals(xorDecode(labelOffset, mask, (base | borderWidth) + (base & borderWidth))
                                .intern()) ? 0 : 1) {
                            case 1:
                                break;
                            default:
                                {
                                    match = 0;
                                    int matchSeed = counterSecond;
                                    int matchStep = (matchSeed & 0x65) + (matchSeed | 0x65);
                                    sequenceIndex = matchStep % 128;
                                    break;
                                }
                        }
                        break;
                    }
                default:
                    break;
            }
            // match stays -1 for every label except the one recognised above. Any other label
            // leaves the handler without further action.
            switch (match) {
                case 0:
                    {
                        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                        // (x & ~0xa) + (x | ~0xa) equals x - 11.
                        int titleOffset = (targetSdkVersion & ~0xa) + (targetSdkVersion | 0xfffffff5);
                        int firstStep = counterSecond + 109;
                        sequenceIndex = firstStep % 128;
                        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        int secondStepValue = counterSecond + 122 - 1;
                        sequenceIndex = secondStepValue % 128;
                        borderWidth -= 3;
                        char mask = (char) (borderWidth - 1);
                        Resources resources = getResources();
                        int thirdStep = sequenceIndex + 61;
                        counterSecond = thirdStep % 128;
                        int negativeBorder = -(resources.getInteger(R.integer.viewfinder_border_width) & ~3);
                        // This equals borderWidth + 0x175.
                        int length = ((-negativeBorder | 0x175) << 1) - (-negativeBorder ^ 0x175);
                        String title = xorDecode(titleOffset, mask, length).intern();
                        int lastStep = counterSecond + 84 - 1;
                        sequenceIndex = lastStep % 128;
                        // Both branches report the card event and then move on to the next screen.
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
            throw rethrow(thrown);
        }
    }

    @Subscribe
    public void onEvent(RequestResultEvent event) {
        // Only status 2 goes on to be handled. Every other status returns after moving the
        // counter.
        if (event.getStatus() != 2) {
            int seed = counterSecond;
            int step = (seed ^ 0xf) + ((seed & 0xf) << 1);
            sequenceIndex = step % 128;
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
        // When handleStatus returns true, it has already dealt with the result, and nothing more
        // happens here.
        if (cardDataManager.handleStatus(cardSettings, this)) {
            return;
        }
        switch (event.getType()) {
            case 1:
                {
                    SessionManager2 session = event.getSession();
                    // A null session means the request produced no session. An error is reported
                    // and the flow moves on; no thread is started.
                    switch (session == null ? 48 : 4) {
                        case 48:
                            {
                                int seed = counterSecond;
                                int step = (seed & 0x43) + (seed | 0x43);
                                sequenceIndex = step % 128;
                                int titleOffset;
                                Resources resources;
                                switch (step % 2 != 0 ? 1 : 0) {
                                    case 1:
                                        // 1 >>> n uses only the low five bits of n. For a
                                        // targetSdkVersion of 30, the result is 0.
                                        titleOffset = 1 >>> getApplicationInfo().targetSdkVersion;
                                        resources = getResources();
                                        break;
                                    default:
                                        {
                                            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                            // This equals targetSdkVersion + 0.
                                            titleOffset = ((targetSdkVersion | 0) << 1) - (targetSdkVersion ^ 0);
                                            resources = getResources();
                                            break;
                                        }
                                }
                                String title = xorDecode(titleOffset,
                                        (char) (45082
                                        - ~(resources.getInteger(R.integer.viewfinder_border_width) & ~3) - 1),
                                        getPackageName().length() - 19).intern();
                                // 35 - ~-(-n) - 1 equals 35 + n, so a 20-character package name
                                // gives 55.
                                int messageOffset = 35 - ~-(-getPackageName().length()) - 1;
                                ApplicationInfo applicationInfo = getApplicationInfo();
                                int messageSeed = sequenceIndex;
                                int messageStep = (messageSeed ^ 0x49) + ((messageSeed & 0x49) << 1);
                                counterSecond = messageStep % 128;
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
                                        // substring(1, 111) throws unless the resource string has
                                        // at least 111 characters.
                                        spacebarText = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(1, 111);
                                        break;
                                }
                                int codePoint = spacebarText.codePointAt(3);
                                String message = xorDecode(messageOffset, messageMask,
                                        (codePoint & 0x129) + (codePoint | 0x129)).intern();
                                ApplicationInfo buttonInfo = getApplicationInfo();
                                int buttonStep = sequenceIndex + 14 - 1;
                                counterSecond = buttonStep % 128;
                                int targetSdkVersion = buttonInfo.targetSdkVersion;
                                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                HceHelper.notifyError(title, message,
                                        xorDecode((targetSdkVersion & ~0) + (targetSdkVersion | 0xffffffff),
                                        (char) (((borderWidth | 0xfffffffc) << 1) - (borderWidth ^ 0xfffffffc)),
                                        getPackageName().codePointAt(15) + 342).intern());
                                navigateToNextActivity();
                                return;
                            }
                        default:
                            {
                                // While the screen is closing, the session is closed on a
                                // background thread and navigation continues at once. Otherwise a
                                // request runs on the session.
                                if (closing) {
                                    Thread thread = new Thread(new SessionCloseTask(session));
                                    int seed = counterSecond;
                                    int step = (seed ^ 0x25) + ((seed & 0x25) << 1);
                                    sequenceIndex = step % 128;
                                    thread.start();
                                    navigateToNextActivity();
                                    int lastStep = counterSecond + 84 - 1;
                                    sequenceIndex = lastStep % 128;
                                    return;
                                }
                                // The session request runs on its own thread, so this handler
                                // returns without waiting for it.
                                Thread thread = new Thread(new SessionRequestTask(this, session));
                                int seed = sequenceIndex;
                                int step = ((seed | 0x2f) << 1) - (seed ^ 0x2f);
                                counterSecond = step % 128;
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
     * Passing null clears the callback registered on the session manager.
     */
    private static void clearCallback(SessionManager2 sessionManager) {
        try {
            int seed = sequenceIndex;
            // This equals seed + 0x19.
            int step = (seed ^ 0x19) + ((seed & 0x19) << 1);
            counterSecond = step % 128;
            sessionManager.clearEvent((SessionCallback) null);
            int nextSeed = sequenceIndex;
            int nextStep = ((nextSeed | 0x3d) << 1) - (nextSeed ^ 0x3d);
            counterSecond = nextStep % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void runRequest(SessionManager2 sessionManager) {
        try {
            // This records when the request starts. The clock is elapsedRealtime, so changes to
            // the wall clock do not affect it.
            lastClickTime = SystemClock.elapsedRealtime();
            Dispatcher5 dispatcher = new Dispatcher5();
            int seed = counterSecond;
            // This equals seed + 0x1b.
            int step = (seed & 0x1b) + (seed | 0x1b);
            sequenceIndex = step % 128;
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
}
