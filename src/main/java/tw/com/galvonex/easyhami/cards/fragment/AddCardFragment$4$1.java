/*
 * Turns the add-card callbacks of the enclosing AddCardFragment$4 into calls on its fragment,
 * reached through this$1.this$0. onRate logs the rate, converts it to a whole percentage and
 * passes it on only when it differs from the fragment's stored value and more than 30 ms have
 * passed since the stored time. onBegin maps the fragment's access$2300 value to an argument for
 * access$5800, reloads the session's card map and checks SettingsStore3 for cards; if it finds
 * none, it cleans up or reports an error and sends a tracking event. onData and onResult forward
 * their TagBuilder to access$5300 with a numeric code. The static counters flowState and cache are
 * shared by every instance and advanced in each method, and their parity picks between paired
 * branches.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.List;

import app.core.StringCipher;
import app.core.CardTracker;
import app.core.RateListener;
import app.core.ErrorCode;
import app.core.TagBuilder;
import app.core.CardData;
import app.core.AppSession;
import app.core.CrashLogger;
import app.core.SettingsStore3;
import app.core.ConfigBuilder;

import tw.com.galvonex.easyhami.R;

class AddCardFragment$4$1 implements RateListener
{
    // Control-flow counters used by the branch selectors below.
    private static int flowState = 0;
    /**
     * Starts at 1, so the first selector in onRate computes 1 + 0x5b = 92, which is even and takes
     * the else branch.
     */
    private static int cache = 1;
    /**
     * Key passed to StringCipher.decode and mixed into each decoded char in decodeString.
     */
    private static long mode = 8263427551527646773L;

    /**
     * Outer callback instance; its this$0 is the fragment that receives every forwarded call.
     */
    final AddCardFragment$4 this$1;

    /**
     * The catch rethrows the same exception unchanged, so construction behaves as a plain field
     * assignment.
     */
    AddCardFragment$4$1(AddCardFragment$4 this$1) {
        try {
            this.this$1 = this$1;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public void onRate(double rate) {
        int r0 = 2 % 2;
        String tag = decodeString(new char[]{}).intern();
        StringBuilder sb = new StringBuilder();
        int r01 = cache;
        // (a & k) + (a | k) always equals a + k, so each selector like this one adds a constant;
        // the later forms using ^ and << 1 are the same sum, and only the result's parity decides
        // the branch.
        int r02 = (r01 & 0x5b) + (r01 | 0x5b);
        flowState = r02 % 128;
        if (r02 % 2 != 0) {
            sb.append(decodeString(new char[]{}).intern());
            int length = 35 / 0;
        } else {
            sb.append(decodeString(new char[]{}).intern());
        }
        // The percentage is truncated, not rounded: a rate of 0.456 gives 45.
        sb.append((int) (100.0d * rate));
        Log.v(tag, sb.toString());
        int r03 = cache;
        int r04 = (r03 & 0x35) + (r03 | 0x35);
        flowState = r04 % 128;
        try {
            long millis = System.currentTimeMillis();
            int i3 = (int) (rate * 100.0d);
            int r05 = cache;
            int r06 = (r05 & 0x21) + (r05 | 0x21);
            flowState = r06 % 128;
            // A full rate is capped below 100 on one branch: ~100 + (100 << 1) = -101 + 200 = 99.
            // The other branch leaves i3 unchanged.
            if (i3 >= 100) {
                int r07 = cache;
                int r08 = (r07 ^ 0x59) + ((r07 & 0x59) << 1);
                flowState = r08 % 128;
                if (r08 % 2 != 0) {
                    i3 = i3 + 1 - 1;
                } else {
                    i3 = ~i3 + ((i3 & ~0) << 1);
                }
            }
            // Nothing is reported when the percentage equals the fragment's last stored value, so
            // repeated equal rates cost only the log line.
            if (AddCardFragment.access$3300(this.this$1.this$0) != i3) {
                // Milliseconds since the time last stored through access$4500 below.
                long elapsed = millis - AddCardFragment.access$5700(this.this$1.this$0);
                int r09 = flowState;
                int r10 = (r09 & 0x1b) + (r09 | 0x1b);
                cache = r10 % 128;
                // Only report progress changes at most every 30 ms.
                if (elapsed > 30L) {
                    int r11 = flowState;
                    int r12 = ((r11 | 0x53) << 1) - (r11 ^ 0x53);
                    cache = r12 % 128;
                    if (r12 % 2 == 0) {
                        AddCardFragment.access$3500(this.this$1.this$0, i3);
                        ((AddCardFragment$4$1) null).baseHashCode();
                    } else {
                        AddCardFragment.access$3500(this.this$1.this$0, i3);
                    }
                    // Stores this report's time, so the 30 ms window restarts only when a value is
                    // actually passed on.
                    AddCardFragment.access$4500(this.this$1.this$0, millis);
                    ConfigBuilder builder = new ConfigBuilder(2103);
                    int r13 = flowState + 9;
                    cache = r13 % 128;
                    // Records the reported percentage under id 2103.
                    builder.setIndex(i3).commit();
                }
            }
        } catch (IllegalStateException e) {
            throw e;
        } catch (UnsupportedOperationException e2) {
            throw e2;
        } catch (NullPointerException e3) {
            throw e3;
        }
    }

    @Override
    public void onBegin() {
        try {
            int r0 = 2 % 2;
            int r01 = flowState + 115;
            cache = r01 % 128;
            boolean matched;
            if (r01 % 2 == 0) {
                CrashLogger.logInfo(decodeString(new char[]{}).intern());
                // Which constant is compared first depends on the branch, but 22 and 23 are
                // checked next in either case, so matched is true for 21 or 117, or for 22 or 23.
                matched = AddCardFragment.access$2300(this.this$1.this$0) == 117;
            } else {
                CrashLogger.logInfo(decodeString(new char[]{}).intern());
                matched = AddCardFragment.access$2300(this.this$1.this$0) == 21;
            }
            if (!matched) {
                matched = AddCardFragment.access$2300(this.this$1.this$0) == 22
                        || AddCardFragment.access$2300(this.this$1.this$0) == 23;
            }
            if (matched) {
                AddCardFragment.access$5800(this.this$1.this$0, 2);
            }
            // Checked separately, so a value of 31 passes 3 to access$5800; since 31 matches none
            // of the earlier constants, 2 is not passed for it.
            if (AddCardFragment.access$2300(this.this$1.this$0) == 31) {
                AddCardFragment.access$5800(this.this$1.this$0, 3);
                int r02 = flowState;
                int r03 = (r02 & 0x1f) + (r02 | 0x1f);
                cache = r03 % 128;
            }
            // Loads every card grouped by type, then hands only the SE_CARD list to the session.
            HashMap<CardData.CardType, List<CardData>> allCardList = AppSession.getInstance().load(true, false, false);
            AppSession session = AppSession.getInstance();
            int r04 = cache + 71;
            flowState = r04 % 128;
            session.apply(allCardList.get(CardData.CardType.SE_CARD), true);
            SettingsStore3 store3 = new SettingsStore3();
            boolean isBound;
            // isBound is true only when SettingsStore3 already holds at least one card.
            if (store3.getCards().size() > 0) {
                isBound = true;
                int r05 = cache + 111;
                flowState = r05 % 128;
            } else {
                isBound = false;
            }
            StringBuilder sb = new StringBuilder();
            String prefix = decodeString(new char[]{});
            int r06 = flowState + 80 - 1;
            cache = r06 % 128;
            String message = sb.append(prefix.intern()).append(isBound).toString();
            int r07 = flowState;
            int r08 = ((r07 | 0x39) << 1) - (r07 ^ 0x39);
            cache = r08 % 128;
            if (r08 % 2 == 0) {
                CrashLogger.logCrashWithIds(message);
                int length = 44 / 0;
            } else {
                CrashLogger.logCrashWithIds(message);
            }
            // With no card held, an entry that isEnabled2 reports for this value is deleted;
            // otherwise error 2405 with a GENERAL tag goes to the fragment.
            if (!isBound) {
                if (store3.isEnabled2(AddCardFragment.access$2300(this.this$1.this$0))) {
                    store3.deleteEntry(AddCardFragment.access$2300(this.this$1.this$0));
                    int r09 = cache + 119;
                    flowState = r09 % 128;
                } else {
                    TagBuilder tagBuilder = new TagBuilder(ErrorCode.GENERAL,
                            decodeString(new char[]{}).intern());
                    AddCardFragment.access$5300(this.this$1.this$0, 2405, tagBuilder);
                }
                new ConfigBuilder(2311).commit();
                CardTracker.sendCardDetailEvent(R.string.page_tracking_add_card_category, AddCardFragment.access$2300(this.this$1.this$0),
                        R.string.page_tracking_add_card_transportation_card_registered_ota_success_1,
                        R.string.page_tracking_add_card_transportation_card_registered_ota_success_2);
                int r10 = flowState;
                int r11 = (r10 ^ 0x4b) + ((r10 & 0x4b) << 1);
                cache = r11 % 128;
            }
            // Runs on every path that gets here, after the unbound block's own commit of the same
            // id when that block ran.
            new ConfigBuilder(2311).commit();
        } catch (Throwable th) {
            // rethrow lets any Throwable, checked or not, leave this method unwrapped.
            throw rethrow(th);
        }
    }

    @Override
    public void onData(TagBuilder tagBuilder) {
        try {
            int r0 = 2 % 2;
            CrashLogger.logInfo(decodeString(new char[]{}).intern());
            // Committed before the tag is forwarded on both branches.
            ConfigBuilder builder = new ConfigBuilder(99);
            int r01 = cache;
            int r02 = (r01 & 3) + (r01 | 3);
            flowState = r02 % 128;
            if (r02 % 2 != 0) {
                builder.commit();
                // The code sent with the tag depends on counter parity: 27884 on one branch, 2405
                // on the other.
                AddCardFragment.access$5300(this.this$1.this$0, 27884, tagBuilder);
            } else {
                builder.commit();
                AddCardFragment.access$5300(this.this$1.this$0, 2405, tagBuilder);
            }
            int r03 = flowState;
            int r04 = (r03 ^ 0x23) + ((r03 & 0x23) << 1);
            cache = r04 % 128;
            if (r04 % 2 == 0) {
                ((AddCardFragment$4$1) null).baseHashCode();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onResult(TagBuilder tagBuilder) {
        int r0 = 2 % 2;
        int r01 = flowState;
        int r02 = (r01 & 0x5f) + (r01 | 0x5f);
        cache = r02 % 128;
        if (r02 % 2 == 0) {
            // As in onData, counter parity chooses the code; 2405 appears here too.
            AddCardFragment.access$5300(this.this$1.this$0, 9896, tagBuilder);
        } else {
            AddCardFragment.access$5300(this.this$1.this$0, 2405, tagBuilder);
        }
        int r03 = cache;
        int r04 = ((r03 | 0x7d) << 1) - (r03 ^ 0x7d);
        flowState = r04 % 128;
        if (r04 % 2 != 0) {
            int length = 96 / 0;
        }
    }

    // Decodes an obfuscated string constant; the first four chars are a header.
    private static String decodeString(char[] cArr) {
        int r0 = 2 % 2;
        // Decoding from index 4 combines each char with one of the first four chars (chosen by i %
        // 4) and a multiple of mode, truncated to 16 bits by the char cast.
        char[] decode = StringCipher.decode(mode, cArr);
        int i = 4;
        int r01 = cache + 49;
        flowState = r01 % 128;
        while (i < decode.length) {
            int r02 = flowState + 9;
            cache = r02 % 128;
            if (r02 % 2 != 0) {
                decode[i] = (char) (decode[i] ^ decode[i % 4] ^ ((i - 4) * mode));
                i++;
            } else {
                decode[i] = (char) (decode[i] & decode[i << 4] & ((i % 3) ^ mode));
                i += 33;
            }
        }
        // Returns everything after the four-char prefix.
        return new String(decode, 4, decode.length - 4);
    }

    /**
     * The unchecked cast to T makes the compiler accept throwing th without a checked-exception
     * declaration; the RuntimeException return type exists so callers can write throw rethrow(th),
     * but the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Returns Object's identity-based hash, bypassing any hashCode override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
