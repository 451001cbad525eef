/*
 * Broadcast receiver bound to one BaseActivity that reacts only to an intent whose action matches
 * a decoded string. On a match it starts a new activity built from a decoded action and category
 * with FLAG_ACTIVITY_CLEAR_TOP, closes the current task's activities through finishAffinity, and
 * then stops a service. Two static counters shared by every instance and by decode advance on each
 * step, each stored mod 128, and their parity picks between paired code paths. Every Throwable
 * raised inside is rethrown unwrapped through sneakyThrow.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LogoutReceiver extends BroadcastReceiver {
    /**
     * Shared by all instances and by decode; each counter step adds a positive constant to a value
     * in 0..127 and stores it mod 128, so both stay in that range.
     */
    private static int stateCounter;
    private static int stateIndex;
    private static char secondKey = '\u0080';
    private static char fourthKey = '\ue84e';
    private static char thirdKey = '\ue7f7';
    /**
     * The four keys are passed to keyChars.fill as first, second, third, fourth, which differs
     * from their declaration order.
     */
    private static char firstKey = '\u830b';
    final BaseActivity activity;

    LogoutReceiver(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        try {
            // And plus or of the same operands equals their sum, so this is stateCounter + 123;
            // from the initial 0 it gives 123, stateIndex becomes 123, and the odd value takes the
            // else branch.
            int step = (stateCounter & 0x7b) + (stateCounter | 0x7b);
            stateIndex = step % 128;
            boolean hasAction;
            if (step % 2 == 0) {
                String action = intent.getAction();
                // Calling through a null reference throws a NullPointerException
                ((LogoutReceiver) null).superHashCode();
                hasAction = action != null;
            } else {
                hasAction = intent.getAction() != null;
            }
            // An intent with no action skips the match and the launch and goes straight to the
            // tail counter step.
            if (hasAction) {
                int matchStep = stateCounter + 71;
                stateIndex = matchStep % 128;
                boolean matches;
                if (matchStep % 2 == 0) {
                    String action = intent.getAction();
                    matches = action.equals(decode(new char[]{}).intern());
                    ((LogoutReceiver) null).superHashCode();
                } else {
                    matches = intent.getAction().equals(decode(new char[]{}).intern());
                }
                if (matches) {
                    Intent loginIntent = new Intent(decode(new char[]{}).intern());
                    // The pattern ((x | 71) << 1) - (71 ^ x) equals x + 71; for example x = 5
                    // gives 76.
                    int flagStep = ((stateCounter | 71) << 1) - (71 ^ stateCounter);
                    stateIndex = flagStep % 128;
                    loginIntent.addCategory(decode(new char[]{}).intern());
                    int categoryStep = (stateIndex + 78) - 1;
                    stateCounter = categoryStep % 128;
                    // 67108864 is 0x4000000, Intent.FLAG_ACTIVITY_CLEAR_TOP; setFlags replaces any
                    // flags already on the intent rather than adding to them.
                    loginIntent.setFlags(67108864);
                    this.activity.startActivity(loginIntent);
                    // startActivity runs while this activity is still alive, before finishAffinity
                    // closes it and the activities below it in the task that share its affinity.
                    this.activity.finishAffinity();
                    // Class.forName throws the checked ClassNotFoundException when no class loads;
                    // the outer catch passes it on through sneakyThrow.
                    Intent serviceIntent = new Intent(this.activity, Class.forName(""));
                    int stopStep = stateCounter + 5;
                    stateIndex = stopStep % 128;
                    if (stopStep % 2 == 0) {
                        this.activity.stopService(serviceIntent);
                        int length = ((Object[]) null).length;
                    } else {
                        this.activity.stopService(serviceIntent);
                    }
                }
            }
            // Equals stateIndex + 43, so the counter advances even when the action was absent or
            // did not match.
            int tailStep = ((stateIndex | 0x2b) << 1) - (stateIndex ^ 0x2b);
            stateCounter = tailStep % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static {
        stateCounter = 0;
        stateIndex = 1;
    }

    // Decodes the chars pairwise through keyChars.fill; the first decoded char gives the result length.
    private static String decode(char[] cs) {
        try {
            int step = stateIndex + 107;
            stateCounter = step % 128;
            char[] out;
            int pos;
            char[] pair;
            // Odd steps start at index 1 with a four-slot pair buffer, even steps at index 0 with
            // a two-slot one; only the first two slots are ever used.
            if (step % 2 != 0) {
                out = new char[cs.length];
                pos = 1;
                pair = new char[4];
            } else {
                out = new char[cs.length];
                pos = 0;
                pair = new char[2];
            }
            // Reads cs[pos + 1], so the input needs an even count of chars from the start index
            // onward.
            while (pos < cs.length) {
                int loopStep = stateIndex + 111;
                stateCounter = loopStep % 128;
                pair[0] = cs[pos];
                pair[1] = cs[pos + 1];
                keyChars.fill(pair, firstKey, secondKey, thirdKey, fourthKey);
                out[pos] = pair[0];
                out[pos + 1] = pair[1];
                pos += 2;
            }
            // The first decoded char is the string length, so new String needs length + 1 no
            // greater than out.length.
            char length = out[0];
            return new String(out, 1, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
