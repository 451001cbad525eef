/*
 * Wraps AbstractRemoteRequest for one remote session request. The count, key, status and message
 * overrides hand off to the inherited implementation, while consume builds a RequestSessionRequest
 * from the key store and session data and sends it as JSON. Outcomes come back through
 * handleResponse, which records a state and calls listener.onSuccess, and reportError, which
 * records message, state and action and may call listener.onError. reset records a cancel state
 * and notifies onError directly. Most methods advance four shared static counters whose parity
 * picks between branches, and text is rebuilt at run time by unscramble, decodeString and
 * decodeName from tables the static initializer must set first.
 */
package com.sylatix.mpsdk.remotemanagement.cmsd;

import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.model.SessionState;
import com.sylatix.mpsdk.componentinterface.model.TokenManager;
import com.sylatix.mpsdk.componentinterface.session2.SessionContext;
import com.sylatix.mpsdk.componentinterface.session2.SessionException;
import com.sylatix.mpsdk.componentinterface.session2.SessionProvider;
import com.sylatix.mpsdk.componentinterface.session.CryptoException;
import com.sylatix.mpsdk.componentinterface.session.KeyCounters;
import com.sylatix.mpsdk.remotemanagement.api.KeyEventLogger;
import com.sylatix.mpsdk.remotemanagement.constants.ActionCode;
import com.sylatix.mpsdk.remotemanagement.constants.SessionFlags;
import com.sylatix.mpsdk.remotemanagement.constants.StateCode;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.request.RequestSessionRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;

import java.security.GeneralSecurityException;

public final class RemoteSessionHandler extends AbstractRemoteRequest {
    /**
     * Subtracted from every table entry that decodeString reads before the entry is cast to char;
     * initTables sets it to 209.
     */
    private static int charKey;
    /**
     * When true, decodeString takes its byte-array path, and charSource and codeSource play no
     * part in the result; initTables sets it true, so the other two paths run only if this flag is
     * later cleared.
     */
    private static boolean decodeFromBytes;
    /**
     * Lookup table that decodeString indexes with each input unit shifted by offset; every decoded
     * character is one of its entries minus charKey. It is assigned in initTables.
     */
    private static char[] charTable;
    /**
     * Consulted only when decodeFromBytes is false: true then selects the char-array path of
     * decodeString and false the codeSource int-array path.
     */
    private static boolean decodeFromChars;
    /**
     * Subtracted from every character unscramble builds; initCharShift sets it to 62, and the
     * static block runs that before initTables.
     */
    private static int charShift;
    // Rolling counters that only steer branch selection.
    private static int branchCounter;
    /**
     * All four counters are plain static ints shared by every instance and written without
     * locking, so concurrent calls interleave their updates. Most updates reduce with % 128, and
     * because Java's % keeps the sign of the dividend a negative counter stays negative; the
     * parity tests compare with zero, so an odd negative value, whose remainder is -1, still
     * counts as odd.
     */
    private static int branchToggle;
    private static int guardCounter;
    private static int guardToggle;
    /**
     * Source for decodeName: after the first output byte, each byte is the previous one minus the
     * next entry of this array minus 3. It is final and assigned once in the static block, so it
     * is never null once the class is set up.
     */
    private static final byte[] nameBytes;
    private static int nameSeed;

    static {
        // Order matters here: the counters get their starting values, then initCharShift and
        // initTables set the decoding state, and nameBytes is assigned last; no decoding helper is
        // called during this block.
        branchCounter = 0;
        branchToggle = 1;
        initCharShift();
        guardCounter = 0;
        guardToggle = 1;
        initTables();
        nameBytes = new byte[]{};
        nameSeed = 189;
        // initTables has already moved the counters: branchCounter became 1 + 125 = 126 and
        // branchToggle (126 + 19) % 128 = 17. So step here is 17 + 123 = 140, branchCounter ends
        // at 140 % 128 = 12, and since 140 is even the default case runs.
        int step = branchToggle + 123;
        branchCounter = step % 128;
        switch (step % 2 != 0 ? 1 : 0) {
            case 1:
                break;
            default:
                {
                    int pad = 2 % 2;
                    break;
                }
        }
        // guardToggle is still 1, so guardStep is 102 and guardCounter 102; being even it takes
        // the inner step 12 + 111 = 123, leaving branchToggle at 123, branchCounter at 12 and
        // guardToggle at 1 when class setup ends.
        int guardStep = guardToggle + 101;
        guardCounter = guardStep % 128;
        if (guardStep % 2 == 0) {
            int innerStep = branchCounter + 111;
            branchToggle = innerStep % 128;
            switch (innerStep % 2 == 0 ? 0 : 1) {
                case 0:
                    break;
                default:
                    {
                        int pad = 2 % 2;
                        break;
                    }
            }
        }
    }

    /**
     * Reads the inherited count once, between the two groups of counter steps, and returns that
     * value; the counter writes before and after the read do not change it.
     */
    @Override
    public final int getCurrentCount() {
        int pad = 2 % 2;
        int padding = 2 % 2;
        // If guardToggle were still 1 from class setup, step would be 26 and guardCounter 26.
        // Empty parity tests like the one that follows compute a branch but run no code; only the
        // counter writes ahead of them have an effect.
        int step = guardToggle + 25;
        guardCounter = step % 128;
        if (step % 2 != 0) {}
        int count = super.getCurrentCount();
        int guardStep = guardCounter + 61;
        guardToggle = guardStep % 128;
        if (guardStep % 2 == 0) {
            int innerStep = branchToggle + 115;
            branchCounter = innerStep % 128;
            switch (innerStep % 2 != 0 ? 0 : 1) {
                case 0:
                    {
                        int filler = 5 / 3;
                        break;
                    }
                default:
                    {
                        int filler = 2 % 2;
                        break;
                    }
            }
        } else {
            int filler = 2 % 2;
        }
        int toggle;
        // The try blocks around plain reads and writes only rethrow what they catch, so they leave
        // behaviour unchanged and any exception propagates as it is.
        try {
            toggle = branchToggle;
        } catch (Exception e) {
            throw e;
        }
        // Worked from the setup values, branchToggle 123 gives next 174 and branchCounter 174 %
        // 128 = 46; 174 is even, so route is 54 and the default case returns count.
        int next = toggle + 51;
        int wrapped = next % 128;
        int route;
        try {
            branchCounter = wrapped;
            route = next % 2 != 0 ? 57 : 54;
        } catch (Exception e) {
            throw e;
        }
        switch (route) {
            case 57:
                try {
                    int fault = 88 / 0;
                    return count;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return count;
        }
    }

    /**
     * Chooses route from two parity tests on the shared counters and reads super.getMaxCount() on
     * the chosen route. Any Throwable, checked or not, leaves through rethrow$ without being
     * wrapped.
     */
    @Override
    public final int getMaxCount() {
        try {
            int pad = 2 % 2;
            int padding = 2 % 2;
            try {
                int step = branchToggle + 95;
                branchCounter = step % 128;
                int parity = step % 2;
            } catch (Exception e) {
                throw e;
            }
            int guardStep = guardToggle + 57;
            guardCounter = guardStep % 128;
            int guardParity = guardStep % 2;
            int route;
            // The labelled blocks act as an if-else: breaking oddPath skips the even branch and
            // lands on the odd branch's code, while the even branch sets route 1 and breaks
            // chooseRoute past the odd code.
            chooseRoute: {
                int oddToggle;
                Exception e;
                oddPath: {
                    int evenToggle;
                    try {
                        if (guardParity != 0) {
                            oddToggle = branchToggle;
                            break oddPath;
                        }
                        evenToggle = branchToggle;
                    } catch (Exception caught) {
                        e = caught;
                        throw e;
                    }
                    int next = evenToggle + 75;
                    int wrapped = next % 128;
                    try {
                        branchCounter = wrapped;
                    } catch (Exception caught) {
                        e = caught;
                        throw e;
                    }
                    if (next % 2 != 0) {}
                    route = 1;
                    int filler = 2 % 2;
                    break chooseRoute;
                }
                // On the odd branch route is 1 when oddToggle + 87 is odd and 0 when it is even;
                // for example oddToggle 10 gives 97, which is odd, so route 1.
                int next = oddToggle + 87;
                int wrapped = next % 128;
                try {
                    branchCounter = wrapped;
                } catch (Exception caught) {
                    e = caught;
                    throw e;
                }
                switch (next % 2 != 0 ? 0 : 1) {
                    case 0:
                        route = 1;
                        break;
                    default:
                        route = 0;
                        break;
                }
            }
            int maxCount;
            switch (route) {
                case 0:
                    maxCount = super.getMaxCount();
                    try {
                        ((RemoteSessionHandler) null).super$hashCode();
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    maxCount = super.getMaxCount();
                    break;
            }
            return maxCount;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns super.getRemainingCount() whichever route is chosen: routes 64, 59 and 118 all end
     * in that same call, so the routing decides only which copy of the call runs.
     */
    @Override
    public final int getRemainingCount() {
        int pad = 2 % 2;
        // step and next both start from branchCounter, so the first write to branchToggle is
        // overwritten and branchToggle ends as (branchCounter + 43) % 128; for example
        // branchCounter 12 leaves 55.
        int step = branchCounter + 7;
        branchToggle = step % 128;
        if (step % 2 == 0) {}
        int padding = 2 % 2;
        int next = branchCounter + 43;
        branchToggle = next % 128;
        int route;
        chooseRoute: {
            // An even next selects case 46, which falls to default; an odd one selects case 8.
            // Either case can set route 59 through chooseRoute, and otherwise control falls to the
            // selector below, which gives route 64 for an odd innerStep and 118 for an even one.
            switch (next % 2 == 0 ? 46 : 8) {
                case 8:
                    {
                        int guardStep = guardToggle + 15;
                        guardCounter = guardStep % 128;
                        if (guardStep % 2 != 0) {
                            int filler = 2 % 2;
                            route = 59;
                            break chooseRoute;
                        }
                        break;
                    }
                default:
                    {
                        int guardStep = guardToggle - 15;
                        // This branch stores a product instead of a remainder and tests guardStep
                        // >>> 5 rather than parity, so guardCounter can leave the -127 to 127
                        // range here; int overflow in the product wraps silently.
                        guardCounter = guardStep * 9239;
                        if (guardStep >>> 5 != 0) {
                            int filler = 2 % 2;
                            route = 59;
                            break chooseRoute;
                        }
                        break;
                    }
            }
            int selector;
            try {
                int innerStep = branchCounter + 23;
                branchToggle = innerStep % 128;
                selector = innerStep % 2 == 0 ? 43 : 74;
            } catch (Exception e) {
                throw e;
            }
            switch (selector) {
                case 74:
                    route = 64;
                    break;
                default:
                    route = 118;
                    break;
            }
            int filler = 2 % 2;
        }
        int remaining;
        switch (route) {
            case 64:
                {
                    remaining = super.getRemainingCount();
                    int filler = 2 % 2;
                    break;
                }
            default:
                remaining = super.getRemainingCount();
                break;
        }
        return remaining;
    }

    /**
     * Passes value once to super.markUsed on whichever of route 60 or 43 is chosen, then advances
     * branchToggle from branchCounter; value itself is neither checked nor changed here.
     */
    @Override
    public final void markUsed(int value) {
        int pad = 2 % 2;
        int padding = 2 % 2;
        int step = branchToggle + 77;
        branchCounter = step % 128;
        int route;
        chooseRoute: {
            switch (step % 2 != 0 ? 0 : 1) {
                case 1:
                    {
                        int guardStep = guardToggle + 87;
                        guardCounter = guardStep % 128;
                        if (guardStep % 2 != 0) {
                            int filler = 2 % 2;
                            route = 60;
                            break chooseRoute;
                        }
                        break;
                    }
                default:
                    {
                        // Java masks int shift counts to five bits, so >>> 95 shifts by 31 and
                        // guardStep is 1 for a negative guardToggle and 0 otherwise. Shifting that
                        // left by 4 gives 16 or 0, and only the non-zero case sets route 60 here.
                        int guardStep = guardToggle >>> 95;
                        guardCounter = guardStep + 27191;
                        if (guardStep << 4 != 0) {
                            int filler = 2 % 2;
                            route = 60;
                            break chooseRoute;
                        }
                        break;
                    }
            }
            // Reached when neither guard set route 60; this path advances branchToggle and settles
            // on route 43, which makes the same inherited call.
            int next = branchCounter + 25;
            branchToggle = next % 128;
            if (next % 2 == 0) {}
            route = 43;
        }
        switch (route) {
            case 60:
                super.markUsed(value);
                break;
            default:
                super.markUsed(value);
                break;
        }
        // The trailing step runs after the inherited call, so the counters seen by the next method
        // depend on this call having completed.
        int tail = branchCounter + 67;
        branchToggle = tail % 128;
        if (tail % 2 == 0) {}
    }

    /**
     * Forwards message to super.sendMessage. The labelled blocks choose route 0 or 1 from counter
     * parity before that call, and the trailing steps advance guardToggle and possibly
     * branchToggle after it.
     */
    @Override
    public final void sendMessage(String message) {
        int pad = 2 % 2;
        int route;
        chooseRoute: {
            fallback: {
                int next;
                evenPath: {
                    int guardValue;
                    try {
                        int step = branchToggle + 69;
                        branchCounter = step % 128;
                        // An even step selects case 89, which leaves evenPath for the guardCounter
                        // + 83 test below. An odd step runs the default, which stores guardValue -
                        // 30007 in guardToggle; guardValue is guardCounter % 99, between -98 and
                        // 98, so guardToggle becomes negative.
                        switch (step % 2 != 0 ? 38 : 89) {
                            case 89:
                                break evenPath;
                            default:
                                guardValue = guardCounter % 99;
                                guardToggle = guardValue - 30007;
                                break;
                        }
                    } catch (Exception e) {
                        throw e;
                    }
                    // guardValue >> 4 is zero only for 0 through 15, so a small non-negative
                    // remainder goes to the fallback selector, while larger or negative remainders
                    // set route here from the parity of next.
                    if (guardValue >> 4 == 0) {
                        break fallback;
                    }
                    next = branchCounter + 43;
                    branchToggle = next % 128;
                    route = next % 2 == 0 ? 0 : 1;
                    break chooseRoute;
                }
                // Reached from case 89: an odd guardCounter + 83 sets route from next's parity,
                // and an even one falls through to the fallback selector.
                int guardValue = guardCounter + 83;
                guardToggle = guardValue % 128;
                if (guardValue % 2 != 0) {
                    next = branchCounter + 43;
                    branchToggle = next % 128;
                    route = next % 2 == 0 ? 0 : 1;
                    break chooseRoute;
                }
            }
            // Fallback selector, reached when neither earlier test set route: route becomes 1 for
            // an odd branchToggle + 97 and 0 for an even one; for example branchToggle 30 gives
            // 127, odd, so route 1.
            int filler = 2 % 2;
            int selector;
            try {
                int step = branchToggle + 97;
                branchCounter = step % 128;
                selector = step % 2 != 0 ? 1 : 0;
            } catch (Exception e) {
                throw e;
            }
            switch (selector) {
                case 1:
                    route = 1;
                    break;
                default:
                    route = 0;
                    break;
            }
        }
        switch (route) {
            case 1:
                super.sendMessage(message);
                break;
            default:
                super.sendMessage(message);
                try {
                    ((RemoteSessionHandler) null).super$hashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        // Runs after the message has been handed on; the even case adds one more branchToggle step
        // and picks a case that does no work.
        int tail = guardCounter + 97;
        guardToggle = tail % 128;
        if (tail % 2 == 0) {
            int innerStep = branchCounter + 71;
            branchToggle = innerStep % 128;
            switch (innerStep % 2 == 0 ? 42 : 36) {
                case 36:
                    {
                        int filler = 2 % 2;
                        break;
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Returns the request object built by super.buildRequest(data); the counter steps after it
     * pick route 14 or 79, and both routes return that same object. Exceptions from the inherited
     * call leave through rethrow$.
     */
    @Override
    public final CmsDRequest buildRequest(String data) {
        try {
            int pad = 2 % 2;
            int padding = 2 % 2;
            int step = branchToggle + 23;
            branchCounter = step % 128;
            Exception failure;
            build: {
                Exception rethrown;
                ready: {
                    // An odd step tests guardCounter >>> 0, which is guardCounter itself, with / 3
                    // == 0, true for -2 through 2; an even step tests (guardCounter + 21) for
                    // evenness. Either true test breaks ready and skips the extra branchCounter
                    // step.
                    switch (step % 2 != 0 ? 1 : 0) {
                        case 0:
                            {
                                int guardValue = guardCounter + 21;
                                guardToggle = guardValue % 128;
                                if (guardValue % 2 == 0) {
                                    break ready;
                                }
                                break;
                            }
                        default:
                            {
                                int guardValue = guardCounter >>> 0;
                                // << 57 shifts by 57 & 31 = 25 places, so guardToggle is not
                                // reduced into the usual range on this branch.
                                guardToggle = guardValue << 57;
                                if (guardValue / 3 == 0) {
                                    break ready;
                                }
                                break;
                            }
                    }
                    int toggle;
                    try {
                        toggle = branchToggle;
                    } catch (Exception caught) {
                        rethrown = caught;
                        throw rethrown;
                    }
                    int next = toggle + 23;
                    int wrapped = next % 128;
                    try {
                        branchCounter = wrapped;
                    } catch (Exception caught) {
                        failure = caught;
                        break build;
                    }
                    if (next % 2 != 0) {}
                    int filler = 2 % 2;
                }
                CmsDRequest request = super.buildRequest(data);
                int guardStep = guardToggle + 123;
                guardCounter = guardStep % 128;
                int route;
                // Route 14 follows an odd guardToggle + 123 and route 79 an even one; for example
                // guardToggle 1 gives 124, even, so branchToggle is advanced from branchCounter +
                // 93 and route becomes 79.
                if (guardStep % 2 != 0) {
                    int innerStep = branchToggle + 67;
                    branchCounter = innerStep % 128;
                    if (innerStep % 2 != 0) {}
                    route = 14;
                } else {
                    int innerStep;
                    int innerWrapped;
                    try {
                        innerStep = branchCounter + 93;
                        innerWrapped = innerStep % 128;
                    } catch (Exception caught) {
                        failure = caught;
                        break build;
                    }
                    try {
                        try {
                            branchToggle = innerWrapped;
                        } catch (Exception caught) {
                            failure = caught;
                            break build;
                        }
                    } catch (Exception caught) {
                        rethrown = caught;
                        throw rethrown;
                    }
                    try {
                        int parity = innerStep % 2;
                        route = 79;
                    } catch (Exception caught) {
                        failure = caught;
                        break build;
                    }
                }
                switch (route) {
                    case 14:
                        return request;
                    default:
                        return request;
                }
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Passes state to super.setState on every route: 73 when (guardCounter + 105) and branchToggle
     * + 117 are both even, 7 when the first is even and the second odd, and 94 when the first is
     * odd; all three make the same call.
     */
    @Override
    public final void setState(int state) {
        int pad = 2 % 2;
        int counter;
        try {
            counter = guardCounter;
        } catch (Exception e) {
            throw e;
        }
        // Worked from the setup value guardCounter 102: step is 207, guardToggle becomes 207 % 128
        // = 79, and 207 is odd, so route 94 is taken.
        int step = counter + 105;
        int wrapped = step % 128;
        int parity;
        try {
            guardToggle = wrapped;
            parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        int route;
        if (parity == 0) {
            int next = branchToggle + 117;
            branchCounter = next % 128;
            switch (next % 2 != 0 ? 32 : 7) {
                case 32:
                    route = 7;
                    break;
                default:
                    route = 73;
                    break;
            }
        } else {
            route = 94;
        }
        switch (route) {
            case 73:
                {
                    super.setState(state);
                    int filler = 2 % 2;
                    break;
                }
            default:
                super.setState(state);
                break;
        }
        // The exit chosen here does not alter the outcome; both cases return with no further work
        // after their counter steps.
        int guardStep = guardCounter + 13;
        guardToggle = guardStep % 128;
        int exit;
        if (guardStep % 2 == 0) {
            exit = 0;
            int next = branchToggle + 81;
            branchCounter = next % 128;
            switch (next % 2 != 0 ? 66 : 90) {
                case 66:
                    {
                        int filler = 2 % 4;
                        break;
                    }
                default:
                    {
                        int filler = 2 % 2;
                        break;
                    }
            }
        } else {
            int filler = 2 % 2;
            exit = 1;
            int next = branchToggle + 29;
            branchCounter = next % 128;
            if (next % 2 != 0) {}
            int padding = 2 % 2;
        }
        switch (exit) {
            case 1:
                return;
            default:
                return;
        }
    }

    /**
     * Returns the status code read from super.getStatusCode(); route 81 follows an odd
     * guardCounter + 95 and route 44 an even one, and each route reads the inherited value once.
     */
    @Override
    public final int getStatusCode() {
        int pad = 2 % 2;
        int padding = 2 % 2;
        int step = guardCounter + 95;
        guardToggle = step % 128;
        int route;
        // An even step advances branchToggle from branchCounter + 29, an odd one advances
        // branchCounter from branchToggle + 39, so the two routes leave different counters
        // changed.
        if (step % 2 == 0) {
            int next = branchCounter + 29;
            branchToggle = next % 128;
            if (next % 2 == 0) {}
            route = 44;
        } else {
            int filler = 2 % 2;
            int next = branchToggle + 39;
            branchCounter = next % 128;
            if (next % 2 != 0) {}
            route = 81;
        }
        int statusCode;
        switch (route) {
            case 81:
                statusCode = super.getStatusCode();
                break;
            default:
                {
                    statusCode = super.getStatusCode();
                    try {
                        ((RemoteSessionHandler) null).super$hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    int filler = 2 % 2;
                    break;
                }
        }
        return statusCode;
    }

    /**
     * Returns super.getKeyId() on either route: 50 when guardCounter + 75 is odd, and 97 when it
     * is even. Route 50 also advances branchCounter after the read; any Throwable leaves through
     * rethrow$.
     */
    @Override
    public final String getKeyId() {
        try {
            int pad = 2 % 2;
            int step = branchToggle + 89;
            branchCounter = step % 128;
            if (step % 2 != 0) {}
            int guardStep = guardCounter + 75;
            guardToggle = guardStep % 128;
            int route;
            chooseRoute: {
                // The even branch only advances branchCounter and sets route 97; the catch that
                // leads to throw e is reachable only if those plain assignments fail.
                if (guardStep % 2 == 0) {
                    int filler = 2 % 2;
                    int toggle;
                    Exception e;
                    try {
                        toggle = branchToggle;
                    } catch (Exception caught) {
                        e = caught;
                        throw e;
                    }
                    int next = toggle + 29;
                    int wrapped = next % 128;
                    try {
                        branchCounter = wrapped;
                        int parity = next % 2;
                        route = 97;
                        break chooseRoute;
                    } catch (Exception caught) {
                        e = caught;
                    }
                    throw e;
                }
                route = 50;
            }
            String keyId;
            switch (route) {
                case 50:
                    {
                        keyId = super.getKeyId();
                        int innerStep = branchToggle + 89;
                        branchCounter = innerStep % 128;
                        if (innerStep % 2 != 0) {}
                        int filler = 2 % 2;
                        break;
                    }
                default:
                    keyId = super.getKeyId();
                    break;
            }
            return keyId;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads super.getKeyValue() once; route is 1 when guardCounter + 1 is even and 0 otherwise,
     * and both routes make the same call. The exit choice after it follows the parity of
     * guardToggle + 97 and, on its even branch, of branchToggle + 27.
     */
    @Override
    public final String getKeyValue() {
        int pad = 2 % 2;
        int step = guardCounter + 1;
        guardToggle = step % 128;
        int route;
        if (step % 2 == 0) {
            route = 1;
        } else {
            int next = branchCounter + 103;
            branchToggle = next % 128;
            switch (next % 2 == 0 ? 67 : 25) {
                case 67:
                    route = 0;
                    break;
                default:
                    route = 0;
                    break;
            }
            int filler = 2 % 2;
        }
        String keyValue;
        switch (route) {
            case 0:
                keyValue = super.getKeyValue();
                break;
            default:
                keyValue = super.getKeyValue();
                break;
        }
        // These steps run after the key value has been read, so they cannot change the value being
        // returned.
        int guardStep = guardToggle + 97;
        guardCounter = guardStep % 128;
        int exit;
        if (guardStep % 2 != 0) {
            exit = 63;
            int next = branchCounter + 117;
            branchToggle = next % 128;
            if (next % 2 == 0) {}
            int filler = 2 % 2;
        } else {
            int filler = 2 % 2;
            int next = branchToggle + 27;
            branchCounter = next % 128;
            switch (next % 2 != 0 ? 36 : 62) {
                case 36:
                    exit = 3;
                    break;
                default:
                    exit = 49;
                    break;
            }
            int padding = 2 % 2;
        }
        switch (exit) {
            case 49:
                return keyValue;
            default:
                try {
                    ((RemoteSessionHandler) null).super$hashCode();
                    return keyValue;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Passes all eight collaborators to AbstractRemoteRequest. This class declares no instance
     * fields, so every per-request value it touches, such as keySource, keyStore, listener,
     * actionCode, responseMessage and resultFlag, comes from the superclass.
     */
    public RemoteSessionHandler(String name, SessionProvider sessionProvider, TokenManager tokenManager,
            RemoteSession remoteSession,
            KeyContext keyContext,
            KeyEventLogger keyEventLogger,
            SessionState sessionState,
            KeyCounters keyCounters) {
        super(name, sessionProvider, tokenManager, remoteSession, keyContext, keyEventLogger, sessionState, keyCounters);
    }

    /**
     * Builds the label as keySource.getStatus() followed by a decoded suffix made with the same
     * decodeString and unscramble arguments getSessionToken uses, then turns the builder into a
     * String through a reflected call on Object. Failures inside the labelled block break out to
     * throw e, and every Throwable leaves through rethrow$.
     */
    @Override
    public final String getLabel() {
        try {
            int pad = 2 % 2;
            StringBuilder builder = new StringBuilder();
            Exception e;
            buildLabel: {
                SessionState state;
                try {
                    // keySource is held as a SessionState, so getStatus is the one on the
                    // inherited session-state object; a null keySource makes getStatus throw
                    // NullPointerException, which the catch turns into the throw e at the end.
                    state = keySource;
                } catch (Exception caught) {
                    e = caught;
                    break buildLabel;
                }
                String status;
                try {
                    try {
                        status = state.getStatus();
                    } catch (Exception caught) {
                        e = caught;
                        break buildLabel;
                    }
                } catch (Exception caught) {
                    throw caught;
                }
                StringBuilder labelBuilder;
                try {
                    // Each decoded piece is interned both inside and after decodeString, so equal
                    // text maps to one shared String instance.
                    labelBuilder = builder.append(status)
                            .append(decodeString(null, null, 127,
                            unscramble(30, false, 30,
                            new char[]{}, 197).intern()).intern());
                } catch (Exception caught) {
                    e = caught;
                    break buildLabel;
                }
                // The counter steps between building and converting the label only pick cases that
                // do no work; they do not touch labelBuilder.
                int step = branchToggle + 49;
                branchCounter = step % 128;
                switch (step % 2 != 0 ? 18 : 22) {
                    case 18:
                        break;
                    default:
                        {
                            int filler = 2 % 2;
                            break;
                        }
                }
                int guardStep = guardCounter + 45;
                guardToggle = guardStep % 128;
                if (guardStep % 2 == 0) {
                    int filler = 2 % 2;
                } else {
                    int filler = 2 % 2;
                }
                int guardNext = guardCounter + 67;
                guardToggle = guardNext % 128;
                if (guardNext % 2 == 0) {
                    int next = branchCounter + 119;
                    branchToggle = next % 128;
                    switch (next % 2 == 0 ? 75 : 73) {
                        case 75:
                            break;
                        default:
                            {
                                int filler = 2 % 2;
                                break;
                            }
                    }
                }
                // The builder is turned into a string through a reflected method.
                try {
                    Class<Object> objectClass = Object.class;
                    byte first = (byte) (nameBytes[4] + 1);
                    byte second = (byte) -nameBytes[4];
                    return (String) objectClass.getMethod(decodeName(first, second, (byte) (second - 1)), null).invoke(labelBuilder, null);
                } catch (Throwable caught) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause is rethrown when present to surface
                    // the original error; a reflection failure without a cause is rethrown as it
                    // is.
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * payload is not read here: the method advances branchCounter, guardCounter and, on an even
     * guardStep, branchToggle, and the result is null for every call.
     */
    @Override
    final CmsDBaseResponse decryptResponse(byte[] payload) {
        int pad = 2 % 2;
        int step = branchToggle + 9;
        branchCounter = step % 128;
        if (step % 2 != 0) {}
        int guardStep = guardToggle + 23;
        guardCounter = guardStep % 128;
        if (guardStep % 2 == 0) {
            int next = branchCounter + 41;
            branchToggle = next % 128;
            switch (next % 2 == 0 ? 71 : 23) {
                case 71:
                    break;
                default:
                    {
                        int filler = 2 % 2;
                        break;
                    }
            }
        }
        int tail = guardToggle + 101;
        guardCounter = tail % 128;
        if (tail % 2 != 0) {}
        return null;
    }

    /**
     * Marks the request finished: records a state through super.setState, sets resultFlag to
     * SessionFlags.COMPLETED and calls listener.onSuccess(), in that order, so the listener sees
     * the flag already set. The state number follows the shared counters: route 62, taken when
     * guardCounter + 29 is odd, passes 3, and the other route passes 2. response is not read.
     */
    @Override
    final void handleResponse(CmsDBaseResponse response) {
        try {
            int pad = 2 % 2;
            int padding = 2 % 2;
            int parity;
            try {
                // Worked from the setup value guardCounter 102: step is 131, guardToggle becomes
                // 3, and 131 is odd, so route 62 and state 3.
                int step = guardCounter + 29;
                guardToggle = step % 128;
                parity = step % 2;
            } catch (Exception e) {
                throw e;
            }
            int route;
            if (parity == 0) {
                route = 2;
                int next = branchToggle + 61;
                branchCounter = next % 128;
                switch (next % 2 != 0 ? 85 : 18) {
                    case 85:
                        break;
                    default:
                        {
                            int filler = 2 % 2;
                            break;
                        }
                }
            } else {
                route = 62;
            }
            Exception e;
            switch (route) {
                case 62:
                    try {
                        int stateCode = StateCode.SUCCEEDED;
                        super.setState(3);
                        resultFlag = SessionFlags.COMPLETED;
                        listener.onSuccess();
                        break;
                    } catch (Exception caught) {
                        e = caught;
                        throw e;
                    }
                default:
                    {
                        int stateCode = StateCode.SUCCEEDED;
                        super.setState(2);
                        resultFlag = SessionFlags.COMPLETED;
                        listener.onSuccess();
                        break;
                    }
            }
            // After the listener call the remaining steps only advance counters; both exits return
            // with nothing more done.
            int guardStep = guardCounter + 55;
            guardToggle = guardStep % 128;
            int exit;
            if (guardStep % 2 == 0) {
                try {
                    int next = branchToggle + 89;
                    branchCounter = next % 128;
                    switch (next % 2 != 0 ? 1 : 0) {
                        case 1:
                            exit = 73;
                            break;
                        default:
                            exit = 54;
                            break;
                    }
                } catch (Exception caught) {
                    e = caught;
                    throw e;
                }
                int filler = 2 % 2;
            } else {
                exit = 51;
                int filler = 2 % 2;
            }
            switch (exit) {
                case 54:
                    return;
                default:
                    return;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Records a failure: responseMessage takes code, super.setState receives 4 on route 9
     * (guardToggle + 5 even) or 3 on route 89 (odd), and actionCode takes action. ACTION_CANCEL,
     * when it differs from ACTION_DELETE, always goes on to listener.onError(code, data,
     * exception); ACTION_DELETE reaches it on route 89, and on route 9 only when branchCounter +
     * 119 is odd; other actions do not reach it. actionCode is reset to ACTION_NONE just before
     * notifying.
     */
    @Override
    final void reportError(int action, String code, String data, Exception exception) {
        try {
            int pad = 2 % 2;
            int step = guardToggle + 5;
            guardCounter = step % 128;
            int route;
            Exception failure;
            if (step % 2 != 0) {
                int counter;
                try {
                    counter = branchCounter;
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                int next = counter + 19;
                int wrapped = next % 128;
                try {
                    branchToggle = wrapped;
                    int parity = next % 2;
                    route = 89;
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
            } else {
                route = 9;
            }
            notify: {
                switch (route) {
                    case 9:
                        {
                            responseMessage = code;
                            int stateCode = StateCode.FAILED;
                            super.setState(4);
                            actionCode = action;
                            int decision;
                            // On route 9 a DELETE action breaks to the notification only when
                            // branchCounter + 119 is odd; with an even sum it joins the non-DELETE
                            // path below, where it is not ACTION_CANCEL and so gets no listener
                            // call.
                            if (actionCode != ActionCode.ACTION_DELETE) {
                                int next = branchToggle + 43;
                                branchCounter = next % 128;
                                if (next % 2 != 0) {}
                                decision = 0;
                            } else {
                                int next = branchCounter + 119;
                                branchToggle = next % 128;
                                switch (next % 2 == 0 ? 0 : 1) {
                                    case 0:
                                        decision = 0;
                                        break;
                                    default:
                                        decision = 1;
                                        break;
                                }
                            }
                            switch (decision) {
                                case 1:
                                    break notify;
                                default:
                                    break;
                            }
                            break;
                        }
                    default:
                        {
                            responseMessage = code;
                            int stateCode = StateCode.FAILED;
                            super.setState(3);
                            actionCode = action;
                            // On this route DELETE breaks straight out of notify to the listener
                            // call, and every other action goes on to the ACTION_CANCEL check.
                            if (actionCode != ActionCode.ACTION_DELETE) {
                                break;
                            }
                            break notify;
                        }
                }
                int decision;
                // Only ACTION_CANCEL yields decision 6, which falls out of the notify block to the
                // listener call; decision 0 returns with the failure recorded but no notification.
                if (actionCode == ActionCode.ACTION_CANCEL) {
                    decision = 6;
                } else {
                    int next = branchToggle + 83;
                    branchCounter = next % 128;
                    switch (next % 2 != 0 ? 1 : 0) {
                        case 1:
                            decision = 0;
                            try {
                                int length = ((Object[]) null).length;
                                break;
                            } catch (Throwable caught) {
                                throw caught;
                            }
                        default:
                            decision = 0;
                            break;
                    }
                    int filler = 2 % 2;
                }
                switch (decision) {
                    case 0:
                        return;
                    default:
                        break;
                }
            }
            // actionCode is cleared before onError runs, so code run from the callback that reads
            // actionCode sees ACTION_NONE rather than the failing action; responseMessage and the
            // state keep the failure values.
            actionCode = ActionCode.ACTION_NONE;
            listener.onError(code, data, exception);
            int next = branchCounter + 55;
            branchToggle = next % 128;
            if (next % 2 == 0) {}
            int counter;
            try {
                counter = guardCounter;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            // The steps after the notification only advance guardToggle; both exit values lead to
            // the same empty default case.
            int guardStep = counter + 101;
            int wrapped = guardStep % 128;
            int parity;
            try {
                guardToggle = wrapped;
                parity = guardStep % 2;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            int exit;
            if (parity == 0) {
                int filler = 2 % 2;
                exit = 25;
            } else {
                int filler = 2 % 2;
                exit = 74;
                int padding = 2 % 2;
            }
            switch (exit) {
                default:
                    break;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends a session request. If keySource reports it is not active, a DELETE error is reported
     * first, and in either case the method goes on to build a RequestSessionRequest from
     * keyStore's provider and instance ids and the session data id, runs SdkGuard.check() and
     * sends the request's JSON through super.sendMessage. SessionException,
     * GeneralSecurityException and CryptoException are mapped to reportError with ACTION_DELETE;
     * other Throwables leave through rethrow$.
     */
    @Override
    public final void consume() {
        try {
            int pad = 2 % 2;
            int step = branchCounter + 123;
            branchToggle = step % 128;
            if (step % 2 == 0) {}
            int padding = 2 % 2;
            int next = branchToggle + 125;
            branchCounter = next % 128;
            if (next % 2 != 0) {}
            int guardStep = guardToggle + 119;
            guardCounter = guardStep % 128;
            int route;
            // Route 28 (odd guardStep, even innerStep) runs the verify block, while routes 6 and
            // 39 use the plain isActive test in default; on every route the error report runs
            // exactly when isActive() is false.
            if (guardStep % 2 != 0) {
                int filler = 2 % 2;
                int innerStep = branchToggle + 11;
                branchCounter = innerStep % 128;
                switch (innerStep % 2 != 0 ? 0 : 1) {
                    case 0:
                        route = 6;
                        break;
                    default:
                        route = 28;
                        break;
                }
            } else {
                int innerStep = branchToggle + 17;
                branchCounter = innerStep % 128;
                if (innerStep % 2 != 0) {}
                route = 39;
            }
            Exception e;
            checkState: {
                switch (route) {
                    case 28:
                        {
                            int verdict;
                            verify: {
                                int counter;
                                try {
                                    // An active key source gives verdict 10, which breaks
                                    // checkState and skips the error report; an inactive one gives
                                    // 35 and falls through to it.
                                    if (keySource.isActive()) {
                                        verdict = 10;
                                        break verify;
                                    }
                                    counter = branchCounter;
                                } catch (Exception caught) {
                                    throw caught;
                                }
                                int cycle = counter + 69;
                                int wrapped = cycle % 128;
                                try {
                                    branchToggle = wrapped;
                                } catch (Exception caught) {
                                    e = caught;
                                    throw e;
                                }
                                if (cycle % 2 == 0) {}
                                verdict = 35;
                            }
                            switch (verdict) {
                                case 35:
                                    break;
                                default:
                                    break checkState;
                            }
                            break;
                        }
                    default:
                        if (!keySource.isActive()) {
                            break;
                        }
                        break checkState;
                }
                // This report does not end the method: control continues to the try below, so the
                // request is still built and sent after an inactive key has been reported.
                reportError(ActionCode.ACTION_DELETE,
                        decodeString(null, null, 127,
                        unscramble(3, false, 19,
                        new char[]{},
                        211).intern()).intern(),
                        decodeString(null, null, 127,
                        unscramble(38, false, 41,
                        new char[]{}, 206).intern()).intern(), null);
                int tail = guardCounter + 45;
                guardToggle = tail % 128;
                if (tail % 2 == 0) {}
            }
            try {
                // These throws never run; they keep the catch clauses below legal, because Java
                // rejects a catch of a checked exception that its try block cannot throw.
                if (false) {
                    throw (SessionException) null;
                }
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                if (false) {
                    throw (CryptoException) null;
                }
                // A null keyStore, keySource or session data here throws NullPointerException,
                // which none of the catches below match, so it leaves the method through rethrow$
                // without reportError.
                RequestSessionRequest request = new RequestSessionRequest(new String(keyStore.getProviderId()),
                        new String(keyStore.getInstanceId()), keySource.getSessionData().getId());
                // SdkGuard.check() runs after the request is built and before it is sent, so an
                // exception from it stops the send.
                com.sylatix.mpsdk.internal.util.SdkGuard.check();
                super.sendMessage(request.buildAsJson());
                return;
            } catch (SessionException sessionException) {
                reportError(ActionCode.ACTION_DELETE,
                        decodeString(null, null, 127,
                        unscramble(2, true, 23,
                        new char[]{}, 217).intern()).intern(),
                        decodeString(null, null, 127,
                        unscramble(28, false, 38,
                        new char[]{}, 209)
                        .intern()).intern(), sessionException);
                return;
            } catch (GeneralSecurityException securityException) {
                // This report reuses the decoded message arguments of the inactive-key report
                // above with a different code, and carries the security exception.
                reportError(ActionCode.ACTION_DELETE,
                        decodeString(null, null, 127,
                        unscramble(23, false, 27,
                        new char[]{}, 219).intern()).intern(),
                        decodeString(null, null, 127,
                        unscramble(38, false, 41,
                        new char[]{}, 206).intern()).intern(), securityException);
                return;
            } catch (CryptoException cryptoException) {
                int action = ActionCode.ACTION_DELETE;
                // For a CryptoException the reported code is the exception's own getContext()
                // value rather than a decoded constant, and the message is read from the
                // exception.
                String context = cryptoException.getContext();
                String message;
                // The exception message is read through a reflected method.
                try {
                    Class throwableClass = Throwable.class;
                    byte seed = (byte) -nameBytes[4];
                    message = (String) throwableClass.getMethod(decodeName(seed, (byte) (seed - 1), (byte) -nameBytes[4]), null).invoke(cryptoException, null);
                } catch (Throwable caught) {
                    // As in getLabel, the wrapped cause is rethrown when present so the original
                    // error surfaces instead of the reflection wrapper.
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        int filler = 2 % 2;
                        throw cause;
                    }
                    int retryStep = branchCounter + 19;
                    branchToggle = retryStep % 128;
                    switch (retryStep % 2 == 0 ? 1 : 0) {
                        case 1:
                            try {
                                int length = ((Object[]) null).length;
                                throw caught;
                            } catch (Throwable inner) {
                                throw inner;
                            }
                        default:
                            throw caught;
                    }
                }
                // If reportError itself throws, the exception is kept in e and thrown after the
                // try, leaving through rethrow$.
                try {
                    reportError(action, context, message, cryptoException);
                    return;
                } catch (Exception caught) {
                    e = caught;
                }
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Cancels the request: records state 5, notifies listener.onError with a decoded code and
     * message and no exception, then sets actionCode to ACTION_DELETE. Unlike reportError it
     * leaves responseMessage alone, and the listener runs before actionCode changes, so it still
     * sees the previous action.
     */
    @Override
    public final void reset() {
        int pad = 2 % 2;
        int step = guardToggle + 93;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            int filler = 2 % 2;
        }
        int stateCode = StateCode.CANCELLED;
        super.setState(5);
        listener.onError(decodeString(null, null, 127,
                unscramble(3, true, 8, new char[]{},
                220).intern()).intern(),
                decodeString(null, null, 127,
                unscramble(5, true, 33,
                new char[]{}, 207).intern()).intern(), null);
        actionCode = ActionCode.ACTION_DELETE;
        int next = branchCounter + 69;
        branchToggle = next % 128;
        // Both cases only decide whether the last counter step runs: case 0 returns early when
        // guardToggle + 119 is even, and the default returns early when guardToggle * 12 / 2 is
        // zero, as it is for guardToggle 0.
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                {
                    int guardStep = guardToggle + 119;
                    guardCounter = guardStep % 128;
                    if (guardStep % 2 != 0) {
                        break;
                    }
                    return;
                }
            default:
                {
                    int guardStep = guardToggle * 12;
                    // >>> 32 shifts by 32 & 31 = 0 places, so guardCounter simply becomes
                    // guardToggle * 12.
                    guardCounter = guardStep >>> 32;
                    if (guardStep / 2 != 0) {
                        break;
                    }
                    return;
                }
        }
        int tail = branchCounter + 13;
        branchToggle = tail % 128;
        switch (tail % 2 == 0 ? 32 : 10) {
            case 10:
                {
                    int filler = 2 % 2;
                    break;
                }
            default:
                {
                    int filler = 2 % 5;
                    break;
                }
        }
    }

    /**
     * Looks up no instance data: the result is the shared SessionContext.DEFAULT constant, chosen
     * after counter steps whose parity picks route 55 (guardCounter + 51 even) or 83 (odd).
     */
    @Override
    public final SessionContext getKeyDetails() {
        int pad = 2 % 2;
        int step = branchCounter + 53;
        branchToggle = step % 128;
        switch (step % 2 == 0 ? 72 : 58) {
            case 58:
                {
                    int filler = 2 % 2;
                    break;
                }
            default:
                break;
        }
        // step and next both start from branchCounter, so the earlier write to branchToggle is
        // overwritten here by (branchCounter + 23) % 128.
        int next = branchCounter + 23;
        branchToggle = next % 128;
        if (next % 2 == 0) {}
        int guardStep = guardCounter + 51;
        guardToggle = guardStep % 128;
        int route;
        if (guardStep % 2 == 0) {
            int innerStep = branchToggle + 43;
            branchCounter = innerStep % 128;
            if (innerStep % 2 != 0) {}
            route = 55;
        } else {
            int innerStep = branchCounter + 83;
            branchToggle = innerStep % 128;
            if (innerStep % 2 == 0) {}
            route = 83;
        }
        SessionContext details;
        switch (route) {
            case 55:
                {
                    try {
                        details = SessionContext.DEFAULT;
                    } catch (Exception e) {
                        throw e;
                    }
                    try {
                        ((RemoteSessionHandler) null).super$hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    int filler = 2 % 2;
                    break;
                }
            default:
                try {
                    details = SessionContext.DEFAULT;
                    break;
                } catch (Exception e) {
                    throw e;
                }
        }
        return details;
    }

    /**
     * Returns true for any RemoteSessionHandler, including a different instance built with other
     * collaborators, and false for null or any other type; no fields are compared, and every path
     * in the matching branch ends in return true.
     */
    @Override
    public final boolean equals(Object other) {
        try {
            int pad = 2 % 2;
            int route;
            if (other instanceof RemoteSessionHandler) {
                route = 0;
            } else {
                route = 1;
                int filler = 2 % 2;
            }
            switch (route) {
                case 0:
                    {
                        int step = branchCounter + 87;
                        branchToggle = step % 128;
                        Exception e;
                        switch (step % 2 == 0 ? 49 : 0) {
                            case 49:
                                {
                                    // >>> 108 shifts by 108 & 31 = 12 places, and the following %
                                    // 8914 does not bring guardCounter into the usual -127 to 127
                                    // range.
                                    int guardValue = guardToggle >>> 108;
                                    guardCounter = guardValue % 8914;
                                    if (guardValue % 4 != 0) {
                                        return true;
                                    }
                                    break;
                                }
                            default:
                                {
                                    int guardValue;
                                    try {
                                        guardValue = guardToggle;
                                    } catch (Exception caught) {
                                        e = caught;
                                        throw e;
                                    }
                                    guardValue += 51;
                                    guardCounter = guardValue % 128;
                                    if (guardValue % 2 != 0) {
                                        return true;
                                    }
                                    break;
                                }
                        }
                        try {
                            int next = branchCounter + 35;
                            branchToggle = next % 128;
                            int parity = next % 2;
                        } catch (Exception caught) {
                            e = caught;
                            throw e;
                        }
                        int filler = 2 % 2;
                        return true;
                    }
                default:
                    {
                        // The non-matching branch only advances counters; both exit values return
                        // false.
                        int filler = 2 % 2;
                        int parity;
                        try {
                            int guardStep = guardToggle + 91;
                            guardCounter = guardStep % 128;
                            parity = guardStep % 2;
                        } catch (Exception e) {
                            throw e;
                        }
                        int exit;
                        if (parity != 0) {
                            exit = 1;
                        } else {
                            int next = branchCounter + 65;
                            branchToggle = next % 128;
                            switch (next % 2 == 0 ? 1 : 0) {
                                case 1:
                                    exit = 1;
                                    break;
                                default:
                                    exit = 0;
                                    break;
                            }
                        }
                        switch (exit) {
                            case 0:
                                return false;
                            default:
                                return false;
                        }
                    }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The value returned is a decoded constant built with the same arguments as getLabel's suffix,
     * so it does not vary with instance or session; the counter steps after it only pick route 74,
     * 15 or 70.
     */
    @Override
    final String getSessionToken() {
        int pad = 2 % 2;
        int step = branchToggle + 113;
        branchCounter = step % 128;
        if (step % 2 != 0) {}
        int padding = 2 % 2;
        int guardStep = guardToggle + 55;
        guardCounter = guardStep % 128;
        if (guardStep % 2 != 0) {}
        // The same text is interned, so repeated calls and getLabel's suffix refer to one shared
        // String instance.
        String name = decodeString(null, null, 127,
                unscramble(30, false, 30,
                new char[]{}, 197).intern())
                .intern();
        int next = branchCounter + 87;
        branchToggle = next % 128;
        if (next % 2 == 0) {}
        int guardNext = guardToggle + 13;
        guardCounter = guardNext % 128;
        int route;
        if (guardNext % 2 != 0) {
            int innerStep = branchToggle + 37;
            branchCounter = innerStep % 128;
            switch (innerStep % 2 != 0 ? 86 : 35) {
                case 35:
                    route = 74;
                    break;
                default:
                    route = 15;
                    break;
            }
        } else {
            int counter;
            try {
                counter = branchCounter;
            } catch (Exception e) {
                throw e;
            }
            int innerStep = counter + 101;
            int wrapped = innerStep % 128;
            try {
                branchToggle = wrapped;
            } catch (Exception e) {
                throw e;
            }
            if (innerStep % 2 == 0) {}
            route = 70;
            int filler = 2 % 2;
        }
        switch (route) {
            case 74:
                try {
                    ((RemoteSessionHandler) null).super$hashCode();
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return name;
        }
    }

    /**
     * Answers false on every call; the counter steps before the return cannot change the result.
     */
    @Override
    public final boolean isRetryable() {
        int pad = 2 % 2;
        int toggle;
        try {
            toggle = branchToggle;
        } catch (Exception e) {
            throw e;
        }
        int step = toggle + 123;
        int wrapped = step % 128;
        try {
            branchCounter = wrapped;
        } catch (Exception e) {
            throw e;
        }
        switch (step % 2 != 0 ? 64 : 59) {
            case 64:
                break;
            default:
                {
                    int filler = 2 % 2;
                    break;
                }
        }
        int guardStep = guardToggle + 57;
        guardCounter = guardStep % 128;
        if (guardStep % 2 != 0) {
            int filler = 2 % 2;
        }
        int guardNext = guardToggle + 1;
        guardCounter = guardNext % 128;
        if (guardNext % 2 != 0) {
            int next = branchToggle + 113;
            branchCounter = next % 128;
            if (next % 2 != 0) {}
            int filler = 2 % 2;
        }
        return false;
    }

    // Decodes an obfuscated string by looking its characters up in the shared table.
    private static String decodeString(String charSource, int[] codeSource, int offset, String byteSource) {
        // The calls in this class pass charSource and codeSource as null and offset as 127, so
        // their text comes from byteSource through the byte path that initTables enables by
        // setting decodeFromBytes.
        try {
            Object byteInput = byteSource;
            Object charInput = charSource;
            int pad = 2 % 2;
            Exception e;
            decode: {
                int step;
                int wrapped;
                try {
                    step = branchToggle + 115;
                    wrapped = step % 128;
                } catch (Exception caught) {
                    e = caught;
                    break decode;
                }
                try {
                    try {
                        branchCounter = wrapped;
                    } catch (Exception caught) {
                        e = caught;
                        break decode;
                    }
                } catch (Exception caught) {
                    throw caught;
                }
                try {
                    int parity = step % 2;
                } catch (Exception caught) {
                    e = caught;
                    break decode;
                }
                // byteSource is turned into bytes with a charset whose name is itself produced by
                // unscramble, so unscramble must work before decodeString can; an unknown charset
                // name makes getBytes throw UnsupportedEncodingException, which leaves through
                // rethrow$.
                if (byteSource != null) {
                    byteInput = byteSource.getBytes(unscramble(5, false, 10,
                            new char[]{}, 121).intern());
                    int guardStep = guardToggle + 41;
                    guardCounter = guardStep % 128;
                    if (guardStep % 2 != 0) {
                        int filler = 2 % 2;
                    }
                }
                byte[] bytes = (byte[]) byteInput;
                if (charSource != null) {
                    int filler = 2 % 2;
                    int innerStep = branchToggle + 77;
                    branchCounter = innerStep % 128;
                    switch (innerStep % 2 != 0 ? 1 : 0) {
                        case 1:
                            charInput = charSource.toCharArray();
                            try {
                                int fault = 68 / 0;
                                break;
                            } catch (Throwable caught) {
                                throw caught;
                            }
                        default:
                            charInput = charSource.toCharArray();
                            break;
                    }
                }
                char[] chars = (char[]) charInput;
                char[] table = charTable;
                int key = charKey;
                // decodeFromBytes picks the byte path; otherwise decodeFromChars picks the char
                // path, and if both are false the codeSource path runs.
                switch (decodeFromBytes ? 0 : 1) {
                    case 0:
                        {
                            int length;
                            char[] result = new char[length = bytes.length];
                            int index = 0;
                            while (true) {
                                int route;
                                if (index < length) {
                                    route = 1;
                                } else {
                                    int toggle;
                                    try {
                                        toggle = branchToggle;
                                    } catch (Exception caught) {
                                        e = caught;
                                        break;
                                    }
                                    int next = toggle + 53;
                                    branchCounter = next % 128;
                                    switch (next % 2 != 0 ? 8 : 32) {
                                        case 8:
                                            route = 1;
                                            break;
                                        default:
                                            route = 0;
                                            break;
                                    }
                                }
                                switch (route) {
                                    case 0:
                                        {
                                            // Reached once index equals length; each branch of the
                                            // counter steps that follow returns the same decoded
                                            // string.
                                            String decoded = new String(result);
                                            int filler = 2 % 2;
                                            int tail = branchCounter + 29;
                                            branchToggle = tail % 128;
                                            if (tail % 2 == 0) {
                                                int guardValue = guardCounter / 41;
                                                guardToggle = guardValue - 6248;
                                                if (guardValue + 3 != 0) {
                                                    return decoded;
                                                }
                                            } else {
                                                int guardValue = guardCounter + 15;
                                                guardToggle = guardValue % 128;
                                                if (guardValue % 2 != 0) {
                                                    return decoded;
                                                }
                                            }
                                            return decoded;
                                        }
                                    default:
                                        // Input is read back to front: result[0] comes from the
                                        // last byte and result[length - 1] from the first. A byte
                                        // b reads table slot b + offset, so with offset 127 a byte
                                        // of 0 reads slot 127 and a byte of 127 reads slot 254;
                                        // charKey is subtracted from the entry before the cast to
                                        // char.
                                        result[index] = (char) (table[bytes[length - 1 - index] + offset] - key);
                                        index++;
                                        continue;
                                }
                            }
                            break;
                        }
                    default:
                        {
                            // The char path mirrors the byte path but subtracts offset: the table
                            // slot is chars[length - 1 - index] - offset, again read back to
                            // front.
                            if (decodeFromChars) {
                                int guardValue;
                                try {
                                    guardValue = guardCounter;
                                } catch (Exception caught) {
                                    e = caught;
                                    break;
                                }
                                int next = guardValue + 115;
                                int guardWrapped = next % 128;
                                try {
                                    guardToggle = guardWrapped;
                                    int parity = next % 2;
                                } catch (Exception caught) {
                                    e = caught;
                                    break;
                                }
                                int length;
                                char[] result = new char[length = chars.length];
                                for (int index = 0; index < length; index++) {
                                    result[index] = (char) (table[chars[length - 1 - index] - offset] - key);
                                }
                                int filler = 2 % 2;
                                return new String(result);
                            }
                            int length;
                            char[] result = new char[length = codeSource.length];
                            int index = 0;
                            while (index < length) {
                                int cycle = branchToggle + 103;
                                branchCounter = cycle % 128;
                                if (cycle % 2 != 0) {
                                    result[index] = (char) (table[codeSource[length / 0 / index] >>> offset] / key);
                                    index += 58;
                                    continue;
                                }
                                // codeSource is read in reverse like the other inputs, with offset
                                // subtracted from each code before the lookup; a null codeSource
                                // makes the length read above throw NullPointerException.
                                result[index] = (char) (table[codeSource[length - 1 - index] - offset] - key);
                                index++;
                            }
                            return new String(result);
                        }
                }
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Shifts the source characters, rotates them and optionally reverses the result.
    private static String unscramble(int rotation, boolean reverse, int length, char[] source, int base) {
        // Precondition: source must hold at least length chars, and a positive rotation must not
        // exceed length, because arraycopy throws IndexOutOfBoundsException for a range past
        // either array end; a rotation of zero or less skips rotating.
        int pad = 2 % 2;
        char[] result = new char[length];
        int index = 0;
        int step = branchToggle + 91;
        branchCounter = step % 128;
        if (step % 2 != 0) {}
        int padding = 2 % 2;
        while (true) {
            switch (index < length ? 1 : 0) {
                case 1:
                    {
                        int next = branchToggle + 99;
                        branchCounter = next % 128;
                        if (next % 2 != 0) {}
                        // Each character is base + source[index] - charShift, kept in 16 bits by
                        // the char cast and the compound -=; with base 197 and charShift 62 a
                        // source char c becomes c + 135.
                        result[index] = (char) (base + source[index]);
                        result[index] -= charShift;
                        index++;
                        int filler = 2 % 2;
                        continue;
                    }
                default:
                    switch (rotation > 0 ? 0 : 1) {
                        case 1:
                            break;
                        default:
                            {
                                // Rotates left by rotation: the first rotation chars move to the
                                // end and the rest shift to the front, so length 5 with rotation 2
                                // turns abcde into cdeab.
                                char[] copy = new char[length];
                                System.arraycopy(result, 0, copy, 0, length);
                                System.arraycopy(copy, 0, result, length - rotation, rotation);
                                System.arraycopy(copy, rotation, result, 0, length - rotation);
                                break;
                            }
                    }
                    if (reverse) {
                        int next = branchCounter + 1;
                        branchToggle = next % 128;
                        char[] reversed;
                        int position;
                        switch (next % 2 == 0 ? 0 : 1) {
                            case 0:
                                reversed = new char[length];
                                position = 0;
                                break;
                            default:
                                reversed = new char[length];
                                position = 0;
                                break;
                        }
                        while (position < length) {
                            int parity;
                            try {
                                int cycle = branchToggle + 49;
                                branchCounter = cycle % 128;
                                parity = cycle % 2;
                            } catch (Exception e) {
                                throw e;
                            }
                            if (parity != 0) {
                                reversed[position] = result[(length + position) / 1];
                                position += 45;
                                continue;
                            }
                            // Reversal fills the new array from the end of result, so the rotated
                            // cdeab would come out as baedc.
                            reversed[position] = result[length - position - 1];
                            position++;
                        }
                        result = reversed;
                    }
                    return new String(result);
            }
        }
    }

    /**
     * Sets the flags and constants decodeString reads: both path flags true, charKey 209 and the
     * lookup table. The static block calls it after initCharShift, so the decoding state is
     * complete before any method of the class can run.
     */
    static void initTables() {
        int pad = 2 % 2;
        int step = branchToggle + 125;
        branchCounter = step % 128;
        if (step % 2 != 0) {}
        decodeFromChars = true;
        charKey = 209;
        decodeFromBytes = true;
        charTable = new char[]{};
        int next = branchCounter + 19;
        branchToggle = next % 128;
        if (next % 2 == 0) {}
    }

    // Builds a method name for reflection from the seeds and the name bytes.
    private static String decodeName(int lengthSeed, int valueSeed, byte indexSeed) {
        // Produces a name of length bytes: the first byte is value, and each later byte is the
        // previous one minus nameBytes[index] minus 3, with index advancing through nameBytes. The
        // bytes become chars through new String(output, 0), which maps each byte b to the char b &
        // 0xFF.
        try {
            int pad = 2 % 2;
            int step = branchCounter + 51;
            branchToggle = step % 128;
            int index;
            int length;
            byte[] source;
            int position;
            byte[] output;
            int route;
            int value;
            Exception e;
            prepare: {
                ready: {
                    switch (step % 2 == 0 ? 2 : 28) {
                        case 28:
                            try {
                                // With an odd step, index starts at 13 - indexSeed * 9, value at
                                // valueSeed * 13 + 103 and length at lengthSeed * 2 + 8; for
                                // example lengthSeed 1 gives 10 bytes and indexSeed 1 starts at
                                // index 4.
                                index = 13 - indexSeed * 9;
                                value = valueSeed * 13 + 103;
                                length = lengthSeed * 2 + 8;
                                source = nameBytes;
                            } catch (Exception caught) {
                                e = caught;
                                throw e;
                            }
                            position = 0;
                            output = new byte[length];
                            // source is the final nameBytes array set in the static block, so it
                            // is not null here, break ready is taken, and route becomes 1,
                            // skipping the route 0 adjustment.
                            if (source == null) {
                                break;
                            }
                            break ready;
                        default:
                            // With an even step the formulas differ: index is 98 % (indexSeed *
                            // 126), so indexSeed 0 throws ArithmeticException, value is (55 >>>
                            // valueSeed) + 109, and length is (3 >> lengthSeed) + 22, with both
                            // shift counts masked to five bits.
                            index = 98 % (indexSeed * 126);
                            value = (55 >>> valueSeed) + 109;
                            length = (3 >> lengthSeed) + 22;
                            source = nameBytes;
                            position = 0;
                            output = new byte[length];
                            if (source == null) {
                                break;
                            }
                            break ready;
                    }
                    int counter;
                    try {
                        counter = branchCounter;
                    } catch (Exception caught) {
                        e = caught;
                        throw e;
                    }
                    counter += 41;
                    int wrapped = counter % 128;
                    try {
                        branchToggle = wrapped;
                        route = counter % 2 == 0 ? 1 : 0;
                    } catch (Exception caught) {
                        e = caught;
                        throw e;
                    }
                    int filler = 2 % 2;
                    break prepare;
                }
                route = 1;
            }
            switch (route) {
                case 0:
                    {
                        int guardStep = guardToggle + 125;
                        guardCounter = guardStep % 128;
                        if (guardStep % 2 != 0) {}
                        int previous = index;
                        index++;
                        value = previous + -length - 3;
                        break;
                    }
                default:
                    break;
            }
            // The loop writes before it checks, so length must be at least 1; it reads
            // source[index] only for bytes after the first, so the name needs length - 1 entries
            // of nameBytes from the starting index.
            while (true) {
                int slot = position;
                position++;
                output[slot] = (byte) value;
                if (position == length) {
                    int filler = 2 % 2;
                    String name = new String(output, 0);
                    int tail = branchCounter + 115;
                    branchToggle = tail % 128;
                    switch (tail % 2 == 0 ? 1 : 0) {
                        case 1:
                            {
                                int noise = 5 % 3;
                                break;
                            }
                        default:
                            {
                                int noise = 2 % 2;
                                break;
                            }
                    }
                    int guardTail = guardCounter + 111;
                    guardToggle = guardTail % 128;
                    switch (guardTail % 2 == 0 ? 78 : 70) {
                        case 78:
                            try {
                                ((RemoteSessionHandler) null).super$hashCode();
                                return name;
                            } catch (Throwable caught) {
                                throw caught;
                            }
                        default:
                            return name;
                    }
                }
                byte current = source[index];
                int toggle;
                try {
                    toggle = branchToggle;
                } catch (Exception caught) {
                    throw caught;
                }
                int next = toggle + 73;
                int wrapped = next % 128;
                int parity;
                try {
                    branchCounter = wrapped;
                    parity = next % 2 != 0 ? 1 : 0;
                } catch (Exception caught) {
                    e = caught;
                    break;
                }
                switch (parity) {
                    case 0:
                        {
                            int noise = 2 % 2;
                            break;
                        }
                    default:
                        break;
                }
                index++;
                // Worked step: a previous byte of 110 and a source entry of 2 give 110 - 2 - 3 =
                // 105 for the next byte; values outside the byte range wrap when cast on the next
                // write.
                value = value + -current - 3;
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sets the amount unscramble subtracts from each character; the static block runs it before
     * initTables and before any decoding.
     */
    static void initCharShift() {
        charShift = 62;
    }

    /**
     * Throws thrown as it is: the unchecked cast to T lets a checked exception pass through
     * methods that do not declare it, and the RuntimeException return type lets callers write
     * throw rethrow$(x) so Java treats the path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives a private name to the superclass hashCode, bypassing virtual dispatch to any override.
     */
    private int super$hashCode() {
        return super.hashCode();
    }
}
