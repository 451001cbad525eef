package tw.com.galvonex.easyhami.cards.activity;

import android.content.pm.ApplicationInfo;

import app.core.BaseActivity2;
import app.core.Dispatcher2;
import app.core.ErrorReporter;
import app.core.IntState;
import app.core.ItemRecord2;
import app.core.ObfuscatedStrings;
import app.core.PermissionHelper;
import app.core.PointCardSimpleCompletionCallback;
import app.core.PointCardSimpleSecondCallback;
import app.core.Subscribe;
import app.core.TaggedItem;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

/**
 * The static counters are only ever rewritten through "% 128". Every value added to them is
 * positive, so they stay in 0..127.
 */
public class PointCardSimpleRegisterActivity extends BaseActivity2 {

    /**
     * Starts at 0 and is rewritten by every handler, so its value depends on the order in which
     * events arrived.
     */
    private static int seenBlocks = 0;
    /**
     * Read as the base for the next counter step. Since it starts at 1, the first step in
     * startTracking gives 0 + 19 = 19, and 19 % 128 is stored here.
     */
    private static int decodedResult = 1;

    /**
     * Never read or assigned in the shown handlers.
     */
    private ToolbarUtils cardHelper;
    /**
     * Selects the branch for code 111. Only the value 2 consults fetchValue(2); any other value
     * stores 1 directly.
     */
    private int cardType;


    // Registers this activity with the event dispatcher.
    private void startTracking() {
        // Every Throwable, including checked ones, leaves through rethrowUnchecked, so callers
        // never have to declare exceptions.
        try {
            int k = 2 % 2;
            // With seenBlocks at 0, next is 19, which is odd, so case 1 runs on the first call.
            int next = seenBlocks + 20 - 1;
            decodedResult = next % 128;
            switch (next % 2 == 0 ? 0 : 1) {
                case 1:
                    {
                        Dispatcher2 dispatcher;
                        Exception failure;
                        try {
                            dispatcher = Dispatcher2.getInstance();
                        } catch (IllegalArgumentException e) {
                            failure = e;
                            throw failure;
                        }
                        try {
                            try {
                                // A successful register leaves the switch through this break. Any
                                // IllegalArgumentException or other Exception is kept and rethrown
                                // below.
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
                // The counter step is taken before unregistering, so the counters move even when
                // unregister fails.
                current = decodedResult;
            } catch (UnsupportedOperationException e) {
                failure = e;
                throw failure;
            }
            // This is a plain addition of 35. For example, 19 + 35 = 54, and 54 % 128 = 54 is
            // written to seenBlocks.
            int next = current + 35;
            int reduced = next % 128;
            try {
                seenBlocks = reduced;
            } catch (RuntimeException e) {
                failure = e;
                throw failure;
            }
            // An even sum takes case 0, which returns right after unregister. An odd sum takes the
            // default branch.
            switch (next % 2 != 0 ? 1 : 0) {
                case 0:
                    {
                        Dispatcher2 dispatcher;
                        try {
                            dispatcher = Dispatcher2.getInstance();
                        } catch (NullPointerException e) {
                            failure = e;
                            // These breaks leave the switch with failure set, and the throw after
                            // the switch rethrows it.
                            break;
                        }
                        try {
                            try {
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
            // Only reached through a break that has set failure, so failure is assigned here.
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
            // With decodedResult at 54, next is 121 and seenBlocks becomes 121. The parity test
            // that follows has an empty body.
            int next = decodedResult + 67;
            seenBlocks = next % 128;
            if (next % 2 != 0) {}
            RuntimeException runtimeFailure;
            outer: {
                int code;
                try {
                    // A failure to read the code jumps to the final throw of runtimeFailure and
                    // bypasses the switch.
                    code = event.getCode();
                } catch (IllegalArgumentException e) {
                    runtimeFailure = e;
                    break outer;
                }
                handled: {
                    Exception failure;
                    // Codes other than 111 and 123 skip all work except the closing counter step.
                    cases: switch (code) {
                        case 111:
                            {
                                ObfuscatedStrings strings = new ObfuscatedStrings();
                                // Both inner branches fall through to openNextScreen, so code 111
                                // always opens the next screen unless an exception escapes.
                                switch (cardType == 2 ? 1 : 0) {
                                    case 0:
                                        {
                                            // For any card type other than 2, the stored value is
                                            // always 1.
                                            strings.storeValue(cardType, 1);
                                            int step = decodedResult + 56 - 1;
                                            seenBlocks = step % 128;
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
                                            // With card type 2, the stored value and the reporting
                                            // depend on what fetchValue(2) returns: 222, 223 or
                                            // anything else.
                                            switch (strings.fetchValue(2)) {
                                                case 222:
                                                    {
                                                        strings.storeValue(cardType, 122);
                                                        // Takes the length of the first 11 characters, which
                                                        // is always 11. substring throws if the resource
                                                        // string is shorter than 11 characters.
                                                        int length = getResources()
                                                                .getString(R.string.secure_keyboard_spacebar)
                                                                .substring(0, 11).length();
                                                        char seed = (char) ((getResources()
                                                                .getInteger(R.integer.viewfinder_border_width) & ~3)
                                                                + 60705);
                                                        // codePointAt(12) throws if the package name has 12
                                                        // or fewer characters.
                                                        int codePointAt = getPackageName().codePointAt(12);
                                                        // The decode arguments come only from resources and
                                                        // the package name, so changing either changes the
                                                        // message.
                                                        String message = decodeString(((length | 0xfffffffe) << 1)
                                                                - (length ^ 0xfffffffe), seed,
                                                                (codePointAt & 0xe) + (codePointAt | 0xe)).intern();
                                                        ErrorReporter reporter = new ErrorReporter(message);
                                                        int current = decodedResult;
                                                        // This evaluates to current + 121. For example, 5
                                                        // gives 126.
                                                        int step = ((current | 0x79) << 1) - (current ^ 0x79);
                                                        seenBlocks = step % 128;
                                                        if (step % 2 != 0) {}
                                                        try {
                                                            // A ClassCastException from send is kept and
                                                            // rethrown after the switch. Any other exception
                                                            // reaches the outer handler.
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
                                                                // The expression reduces to targetSdkVersion - 17.
                                                                // For example, an SDK of 33 gives 16.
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
                                                                    // The character argument reduces to borderWidth - 4
                                                                    // for a border width with its low two bits cleared.
                                                                    // codePointAt(7) + 21 is passed as the last
                                                                    // argument.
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
                                                        // A plain addition of 35 before the report is sent.
                                                        int step = seenBlocks + 36 - 1;
                                                        decodedResult = step % 128;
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
                                            // Runs after every fetchValue branch, including 222
                                            // and 223, before openNextScreen.
                                            int step = decodedResult + 59;
                                            seenBlocks = step % 128;
                                            if (step % 2 != 0) {}
                                            int unused = 2 % 2;
                                            break;
                                        }
                                }
                                // Reached for every card type once the stored value has been
                                // updated.
                                openNextScreen();
                                int unused = 2 % 2;
                                break handled;
                            }
                        case 123:
                            {
                                PointCardSimpleCompletionCallback completionCallback = new PointCardSimpleCompletionCallback(this);
                                PointCardSimpleSecondCallback secondCallback = new PointCardSimpleSecondCallback(this);
                                int step;
                                int reduced;
                                try {
                                    int current = seenBlocks;
                                    // This evaluates to seenBlocks + 123.
                                    step = (current & 0x7b) + (current | 0x7b);
                                    reduced = step % 128;
                                } catch (IllegalStateException e) {
                                    failure = e;
                                    break;
                                }
                                try {
                                    try {
                                        decodedResult = reduced;
                                        int unused = step % 2;
                                    } catch (IllegalStateException e) {
                                        failure = e;
                                        break;
                                    }
                                } catch (NumberFormatException e) {
                                    failure = e;
                                    break;
                                }
                                // Both callbacks are built around this activity before the request
                                // is made. The handler adds nothing after the request.
                                PermissionHelper.requestEncodedPermission(completionCallback, secondCallback);
                                break handled;
                            }
                        default:
                            break handled;
                    }
                    throw failure;
                }
                // The closing step for every code that completes without an exception: seenBlocks
                // + 71.
                int step = seenBlocks + 71;
                decodedResult = step % 128;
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
            // Reached only through "break outer", which always assigns runtimeFailure first.
            throw runtimeFailure;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Refreshes the UI; limit 106 with a count of 1 opens the next screen.
    @Subscribe
    public void onEvent(ItemRecord2 event) {
        // Unlike the other handlers, this one has no catch-all wrapper. Exceptions from refreshUi
        // or the event accessors propagate as they are.
        int k = 2 % 2;
        int next = seenBlocks + 68 - 1;
        decodedResult = next % 128;
        if (next % 2 == 0) {}
        // The UI is refreshed for every event, before the limit is checked.
        refreshUi();
        RuntimeException failure;
        outer: {
            limits: switch (event.getLimit()) {
                case 106:
                    // Limit 106 with any count other than 1 only refreshes the UI.
                    switch (event.getCount() == 1 ? 96 : 92) {
                        case 96:
                            {
                                int step;
                                int reduced;
                                try {
                                    step = seenBlocks + 89;
                                    reduced = step % 128;
                                } catch (IllegalStateException e) {
                                    failure = e;
                                    break;
                                }
                                try {
                                    try {
                                        decodedResult = reduced;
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
                                    current = decodedResult;
                                } catch (ArrayStoreException e) {
                                    failure = e;
                                    break;
                                }
                                // This evaluates to decodedResult + 13.
                                int mixed = ((current | 0xd) << 1) - (current ^ 0xd);
                                int mixedReduced = mixed % 128;
                                try {
                                    seenBlocks = mixedReduced;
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
                    // After the 106 branch, the handler returns without the closing counter step
                    // below.
                    break outer;
                default:
                    break;
            }
            int current;
            try {
                current = seenBlocks;
            } catch (IndexOutOfBoundsException e) {
                failure = e;
                break outer;
            }
            // This evaluates to seenBlocks + 11. For example, 120 gives 131, and 131 % 128 = 3.
            int step = (current & 0xb) + (current | 0xb);
            int reduced = step % 128;
            try {
                decodedResult = reduced;
            } catch (IndexOutOfBoundsException e) {
                failure = e;
                break outer;
            }
            if (step % 2 == 0) {}
            return;
        }
        // Only reached through a break that has set failure.
        throw failure;
    }



    // A label equal to the decoded tag opens the next screen.
    @Subscribe
    public void onEvent(TaggedItem event) {
        try {
            int k = 2 % 2;
            int next = decodedResult + 45;
            seenBlocks = next % 128;
            if (next % 2 != 0) {}
            String label = event.getLabel();
            int match = -1;
            // The hash switch is only a pre-filter. The equals check further down confirms the
            // match, so another label with the same hash does not open the screen.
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
                                    // Throws if the package name has 12 or fewer characters.
                                    codePointAt = packageName.codePointAt(12);
                                } catch (NullPointerException e) {
                                    runtimeFailure = e;
                                    break failed;
                                }
                            } catch (NumberFormatException e) {
                                runtimeFailure = e;
                                break failed;
                            }
                            int current = decodedResult;
                            int step = (current ^ 0x3b) + ((current & 0x3b) << 1);
                            seenBlocks = step % 128;
                            int offset;
                            int targetSdkVersion;
                            switch (step % 2 != 0 ? 45 : 59) {
                                case 45:
                                    // The two branches compute the offset differently depending on
                                    // parity. Both then read targetSdkVersion.
                                    offset = -87 >>> codePointAt;
                                    targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                    break;
                                default:
                                    {
                                        int negated = -codePointAt;
                                        offset = (-negated ^ 0xffffffa9) + ((-negated & ~0x56) << 1);
                                        targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                        break;
                                    }
                            }
                            // Adding 43198 to an SDK level in the usual range stays within the
                            // char range without wrapping.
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
                                int counter = seenBlocks;
                                int mixed = (counter & 0x1d) + (counter | 0x1d);
                                decodedResult = mixed % 128;
                                if (mixed % 2 == 0) {}
                                // The end argument is the package name length + 110. For example,
                                // a 20-character package gives 130.
                                length += 111;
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
                                        // The interned string is used only for the equals
                                        // comparison.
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
                                        // label is already non-null here, because label.hashCode()
                                        // above would have thrown otherwise.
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
                                                int value = seenBlocks;
                                                matchStep = (value ^ 0x3f) + ((value & 0x3f) << 1);
                                                matchReduced = matchStep % 128;
                                            } catch (RuntimeException e) {
                                                failure = e;
                                                break;
                                            }
                                            try {
                                                try {
                                                    decodedResult = matchReduced;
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
                                            // A value of 0 marks a confirmed match. It stays -1
                                            // for every other label.
                                            match = 0;
                                            int value = decodedResult;
                                            int finalStep = (value & 0x55) + (value | 0x55);
                                            seenBlocks = finalStep % 128;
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
                            // Reached only through "break decoding", after failure has been set.
                            throw failure;
                        }
                        throw runtimeFailure;
                    }
                default:
                    break;
            }
            // The screen opens at most once per event, and only after both the hash and equals
            // checks agree.
            switch (match) {
                case 0:
                    openNextScreen();
                    break;
                default:
                    break;
            }
            int current = decodedResult;
            // This evaluates to decodedResult + 65.
            int step = ((current | 0x41) << 1) - (current ^ 0x41);
            seenBlocks = step % 128;
            if (step % 2 != 0) {}
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }


}
