/*
 * Handles three card-type callbacks from the add-card list on behalf of the fragment captured as
 * this$0. Each handler compares SystemClock.elapsedRealtime() with the timestamp returned by
 * access$4400. If it goes on, it stores the current time through access$5000, so all three
 * handlers share one throttle window. It then reads a page state from the captured settings store
 * and, depending on that value, calls the fragment's access methods with a fixed card index (1, 2
 * or 3) and may report a tracking event. The static counters are shared by every instance and
 * call, so the branch taken depends on the history of earlier calls.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import android.os.SystemClock;

import app.core.SettingsStore3;
import app.core.CardTracker;
import app.core.CardTypeList;

import tw.com.galvonex.easyhami.R;

class AddCardFragment$5 implements CardTypeList.CardListener {
    // Control-flow counters; their parity picks the branch taken below.
    private static int sFlowState = 0;
    /**
     * Both counters start at 0 and 1, and every update takes a non-negative sum modulo 128, so
     * they stay in 0..127.
     */
    private static int sFlowSeed = 1;
    final AddCardFragment this$0;
    /**
     * Source of the page states that choose each handler's branch.
     */
    final SettingsStore3 val$cardSettings;
    /**
     * Read only in onCardHidden, where a page state of 4 at index 2 cancels the case-2 path.
     */
    final SettingsStore3 val$cardProfile;

    AddCardFragment$5(AddCardFragment fragment, SettingsStore3 cardSettings, SettingsStore3 cardProfile) {
        this$0 = fragment;
        val$cardSettings = cardSettings;
        val$cardProfile = cardProfile;
    }

    @Override
    public void onCardReset() {
        int padding = 2 % 2;
        // From the fresh state this gives 1 + 107 = 108, so sFlowState becomes 108.
        int step = sFlowSeed + 107;
        sFlowState = step % 128;
        if (step % 2 != 0) {}
        // Ignore taps within one second of the previous one.
        if (SystemClock.elapsedRealtime() - AddCardFragment.access$4400(this$0) < 1000L) {
            step = sFlowSeed + 39;
            sFlowState = step % 128;
            if (step % 2 != 0) {}
            return;
        }
        // The time is recorded before any page-state check, so a tap that later returns without
        // action still starts a new one-second window.
        AddCardFragment.access$5000(this$0, SystemClock.elapsedRealtime());
        SettingsStore3 cardSettings = val$cardSettings;
        // From the fresh state, 108 + 119 = 227, so sFlowSeed becomes 99 and the odd parity
        // selects the index-1 check.
        step = sFlowState + 119;
        sFlowSeed = step % 128;
        if (step % 2 == 0) {
            // Either branch stops unless the page state it reads is 1.
            if (cardSettings.getPageState(0) != 1) {
                return;
            }
        } else {
            if (cardSettings.getPageState(1) != 1) {
                return;
            }
        }
        // The switch reads index 1 again, whichever index the gate above used.
        switch (val$cardSettings.getPageState(1)) {
            case 0: {
                AddCardFragment.access$3900(this$0, true);
                AddCardFragment fragment = this$0;
                int seed = sFlowSeed;
                // (a ^ b) + ((a & b) << 1) equals a + b, so step is sFlowSeed + 89.
                step = (seed ^ 0x59) + ((seed & 0x59) << 1);
                sFlowState = step % 128;
                AddCardFragment.access$5400(fragment, 1, true);
                CardTracker.reportCardEvent(R.string.page_tracking_add_card_category,
                        R.string.page_tracking_add_card_transportation_card_icash_application);
                break;
            }
            case 1: {
                AddCardFragment.access$5400(this$0, 1, true);
                int seed = sFlowSeed;
                // 2 * (a | b) - (a ^ b) also equals a + b, here sFlowSeed + 99.
                step = ((seed | 0x63) << 1) - (seed ^ 0x63);
                sFlowState = step % 128;
                if (step % 2 == 0) {
                    padding = 2 % 2;
                }
                break;
            }
            case 2: {
                // Case 2 calls access$5200 instead of access$5400 and reports the _ota tracking
                // resource instead of _application.
                AddCardFragment.access$5200(this$0, 1);
                CardTracker.reportCardEvent(R.string.page_tracking_add_card_category,
                        R.string.page_tracking_add_card_transportation_card_icash_ota);
                int seed = sFlowSeed;
                // (a & b) + (a | b) equals a + b, that is sFlowSeed + 31.
                step = (seed & 0x1f) + (seed | 0x1f);
                sFlowState = step % 128;
                if (step % 2 != 0) {}
                padding = 2 % 2;
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCardHidden() {
        int padding = 2 % 2;
        int seed = sFlowSeed;
        // Equals sFlowSeed + 11. From the fresh state that is 12, which is even, so the elapsed
        // time is a plain subtraction.
        int step = ((seed | 0xb) << 1) - (seed ^ 0xb);
        sFlowState = step % 128;
        long elapsed;
        if (step % 2 != 0) {
            elapsed = SystemClock.elapsedRealtime() & AddCardFragment.access$4400(this$0);
        } else {
            elapsed = SystemClock.elapsedRealtime() - AddCardFragment.access$4400(this$0);
        }
        // Ignore taps within one second of the previous one.
        if (elapsed < 1000L) {
            step = sFlowSeed + 49;
            sFlowState = step % 128;
            if (step % 2 == 0) {
                return;
            }
            int failure = 85 / 0;
            return;
        }
        AddCardFragment.access$5000(this$0, SystemClock.elapsedRealtime());
        int state = sFlowState;
        // Equals sFlowState + 75. Its parity decides whether page state index 5 or index 2 drives
        // the switch below.
        step = ((state | 0x4b) << 1) - (state ^ 0x4b);
        sFlowSeed = step % 128;
        int pageState = step % 2 == 0 ? val$cardSettings.getPageState(5) : val$cardSettings.getPageState(2);
        // Values 122 and 123 share case 1's handling, 222 and 223 go to access$4600, and any other
        // value returns without effect.
        switch (pageState) {
            case 0: {
                AddCardFragment.access$4300(this$0, true);
                AddCardFragment fragment = this$0;
                state = sFlowState;
                step = ((state | 0x3b) << 1) - (state ^ 0x3b);
                sFlowSeed = step % 128;
                if (step % 2 == 0) {}
                AddCardFragment.access$5400(fragment, 2, true);
                CardTracker.reportCardEvent(R.string.page_tracking_add_card_category,
                        R.string.page_tracking_add_card_transportation_card_ipass_application);
                return;
            }
            case 1:
            case 122:
            case 123: {
                AddCardFragment.access$5400(this$0, 2, true);
                state = sFlowState;
                step = (state & 0x5f) + (state | 0x5f);
                sFlowSeed = step % 128;
                if (step % 2 == 0) {}
                padding = 2 % 2;
                return;
            }
            case 2: {
                // A profile page state of 4 at index 2 suppresses both the access call and the
                // tracking event.
                if (val$cardProfile.getPageState(2) == 4) {
                    return;
                }
                step = sFlowState + 23;
                sFlowSeed = step % 128;
                // The parity of sFlowState + 23 decides whether access$5200 receives 5 or 2.
                if (step % 2 == 0) {
                    AddCardFragment.access$5200(this$0, 5);
                } else {
                    AddCardFragment.access$5200(this$0, 2);
                }
                CardTracker.reportCardEvent(R.string.page_tracking_add_card_category,
                        R.string.page_tracking_add_card_transportation_card_ipass_ota);
                seed = sFlowSeed;
                step = (seed & 0x33) + (seed | 0x33);
                sFlowState = step % 128;
                if (step % 2 != 0) {}
                padding = 2 % 2;
                return;
            }
            case 222:
            case 223:
                // Unlike the other cases, this path sends no tracking event and updates no
                // counter.
                AddCardFragment.access$4600(this$0, 2);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCardSelected() {
        int padding = 2 % 2;
        // From the fresh state, 1 + 39 = 40, which is even, so the subtraction check is used.
        int step = sFlowSeed + 39;
        sFlowState = step % 128;
        // Ignore taps within one second of the previous one.
        if (step % 2 == 0) {
            if (SystemClock.elapsedRealtime() - AddCardFragment.access$4400(this$0) < 1000L) {
                return;
            }
        } else {
            if ((SystemClock.elapsedRealtime() | AddCardFragment.access$4400(this$0)) < 1000L) {
                return;
            }
        }
        AddCardFragment.access$5000(this$0, SystemClock.elapsedRealtime());
        SettingsStore3 cardSettings = val$cardSettings;
        int seed = sFlowSeed;
        // Equals sFlowSeed + 85. Odd parity reads page state index 5 and even parity reads index
        // 3.
        step = (seed & 0x55) + (seed | 0x55);
        sFlowState = step % 128;
        int pageState = step % 2 != 0 ? cardSettings.getPageState(5) : cardSettings.getPageState(3);
        // Only state 0 reports a tracking event. States -1 and 1 share the index-3 access$5400
        // call.
        switch (pageState) {
            case -1:
            case 1:
                AddCardFragment.access$5400(this$0, 3, true);
                step = sFlowSeed + 99;
                sFlowState = step % 128;
                if (step % 2 != 0) {
                    padding = 4 / 2;
                } else {
                    padding = 2 % 2;
                }
                return;
            case 0: {
                AddCardFragment.access$3400(this$0);
                int state = sFlowState;
                step = ((state | 0x1b) << 1) - (state ^ 0x1b);
                sFlowSeed = step % 128;
                int parity = step % 2;
                CardTracker.reportCardEvent(R.string.page_tracking_add_card_category,
                        R.string.page_tracking_add_card_transportation_card_easy_application);
                seed = sFlowSeed;
                step = (seed ^ 0x6f) + ((seed & 0x6f) << 1);
                sFlowState = step % 128;
                parity = step % 2;
                padding = 2 % 2;
                return;
            }
            default:
                return;
        }
    }
}
