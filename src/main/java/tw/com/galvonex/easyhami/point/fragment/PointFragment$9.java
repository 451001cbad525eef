/*
 * Click listener that toggles the member-card header on the point balance screen. It reads a
 * stored int from SPUtils under a decoded key: 0 means the header is shown, so the click hides it,
 * and 8, also the default when nothing is stored, means it is hidden, so the click shows it. After
 * a toggle it swaps the toolbar's right icon when access$3600 is non-null, writes the new state
 * back under the same key and reports a tracking event. decodeString rebuilds the key from char
 * arrays with CharMixer and the static charKey, longKey and intKey.
 */
package tw.com.galvonex.easyhami.point.fragment;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;

import app.core.AppToolbar;
import app.core.CardTracker;
import app.core.CharMixer;
import android.support.v4.app.FragmentActivity;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

class PointFragment$9
implements View.OnClickListener {
    /**
     * XORed into every decoded char together with longKey and intKey.
     */
    private static char charKey;
    private static long longKey;
    private static int intKey;
    private static int savedIndex;
    private static int stepIndex;
    final PointFragment owner;

    static {
        charKey = '\u3855';
        longKey = 0L;
        intKey = 0;
        savedIndex = 0;
        stepIndex = 1;
    }

    PointFragment$9(PointFragment pointFragment) {
        super();
        this.owner = pointFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            int n = 2 % 2;
            int n1 = savedIndex + 56 - 1;
            stepIndex = n1 % 128;
            if (n1 % 2 == 0) {}
            // The header view whose visibility is toggled, fetched through access$3500 before the
            // stored state is read.
            View header = PointFragment.access$3500(this.owner).getCardBg();
            // The stored int doubles as the View visibility value, where 0 is View.VISIBLE and 8
            // is View.GONE. A missing entry reads as 8, so the first click shows the header, and
            // any other stored value falls to default and changes nothing.
            switch (SPUtils.getInstance().getInt(decodeString(375606536, new char[]{}, '\u500e', new char[]{}, new char[]{}).intern(), 8)) {
                case 0: {
                    header.setVisibility(8);
                    if (PointFragment.access$3600(this.owner) != null) {
                        int n2 = stepIndex;
                        int n3 = ((n2 | 0x33) << 1) - (n2 ^ 0x33);
                        savedIndex = n3 % 128;
                        if (n3 % 2 != 0) {}
                        // The toolbar icon is only swapped when access$3600 is non-null. The
                        // preference write and the tracking step below run either way.
                        ToolbarUtils toolbarUtils = PointFragment.access$2300(this.owner);
                        FragmentActivity hostActivity = this.owner.getHostActivity();
                        int n4 = savedIndex;
                        int n5 = (n4 & 0x69) + (n4 | 0x69);
                        stepIndex = n5 % 128;
                        if (n5 % 2 == 0) {}
                        View toolbarView = hostActivity.findViewById(R.id.toolbar);
                        // The hidden state pairs with the member-card icon in the toolbar, and the
                        // shown state pairs with the close icon set in the other case.
                        toolbarUtils.setRightIconResource((AppToolbar) toolbarView, R.drawable.icon_member_card);
                        int n6 = stepIndex + 123;
                        savedIndex = n6 % 128;
                        if (n6 % 2 == 0) {
                            int n7 = 2 % 2;
                        }
                    }
                    SPUtils instance = SPUtils.getInstance();
                    String key = decodeString(375606536, new char[]{}, '\u500e', new char[]{}, new char[]{});
                    int n2 = savedIndex;
                    int n3 = ((n2 | 0x3F) << 1) - (n2 ^ 0x3F);
                    stepIndex = n3 % 128;
                    if (n3 % 2 == 0) {}
                    // Stores 8 so the next click takes the show branch. The key is decoded with
                    // the same arguments as in the read, so both use one preference entry.
                    instance.put(key.intern(), 8);
                    CardTracker.reportCardEvent(R.string.page_tracking_hamipoint_category,
                            R.string.page_tracking_hamipoint_membercard_hide);
                    int n4 = 2 % 2;
                    break;
                }
                case 8: {
                    header.setVisibility(0);
                    if (PointFragment.access$3600(this.owner) != null) {
                        int n2 = savedIndex;
                        int n3 = (n2 ^ 0x67) + ((n2 & 0x67) << 1);
                        stepIndex = n3 % 128;
                        ToolbarUtils toolbarUtils;
                        FragmentActivity hostActivity;
                        if (n3 % 2 != 0) {
                            toolbarUtils = PointFragment.access$2300(this.owner);
                            hostActivity = this.owner.getHostActivity();
                        } else {
                            toolbarUtils = PointFragment.access$2300(this.owner);
                            hostActivity = this.owner.getHostActivity();
                            ((PointFragment$9) null).superHashCode();
                        }
                        // When the header is visible, the toolbar's right icon is the close icon.
                        toolbarUtils.setRightIconResource((AppToolbar) hostActivity.findViewById(R.id.toolbar), R.drawable.ic_nav_close);
                        int n4 = savedIndex + 90 - 1;
                        stepIndex = n4 % 128;
                        if (n4 % 2 == 0) {}
                        int n5 = 2 % 2;
                    }
                    SPUtils instance = SPUtils.getInstance();
                    char[] state = {};
                    char[] data = {};
                    int n2 = stepIndex;
                    int n3 = (n2 ^ 0x7D) + ((n2 & 0x7D) << 1);
                    savedIndex = n3 % 128;
                    if (n3 % 2 == 0) {
                        // Stores 0 so the next click takes the hide branch, and both parity
                        // branches write the same value.
                        instance.put(decodeString(375606536, state, '\u500e', data, new char[]{}).intern(), 0);
                    } else {
                        instance.put(decodeString(375606536, state, '\u500e', data, new char[]{}).intern(), 0);
                    }
                    CardTracker.reportCardEvent(R.string.page_tracking_hamipoint_category,
                            R.string.page_tracking_hamipoint_membercard_show);
                    break;
                }
                default: {
                    break;
                }
            }
            int n2 = savedIndex + 59;
            stepIndex = n2 % 128;
            if (n2 % 2 == 0) {}
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Decodes an encrypted string constant.
    private static String decodeString(int seed, char[] state, char mask, char[] data, char[] keyState) {
        int n = 2 % 2;
        // Works on clones of keyState and state, so the caller's arrays stay unchanged. keyState
        // needs at least four entries because it is indexed up to 3, and state needs at least
        // three.
        char[] mixKey = keyState.clone();
        char[] mixState = state.clone();
        mixKey[0] ^= mask;
        mixState[2] += (char) seed;
        int length = data.length;
        char[] result = new char[length];
        int index = 0;
        int n2 = stepIndex + 85;
        savedIndex = n2 % 128;
        int n3 = n2 % 2;
        int n4 = 2 % 2;
        // Before each char, CharMixer.mix is called with the key, the state and the index. The
        // data char is then XORed with one key word and the three static keys, so index 0 uses
        // mixKey[3] and index 1 uses mixKey[0].
        while (index < length) {
            int n5 = savedIndex + 101;
            stepIndex = n5 % 128;
            if (n5 % 2 == 0) {}
            CharMixer.mix(mixKey, mixState, index);
            long l = data[index] ^ mixKey[(index + 3) % 4];
            result[index] = (char) (int) (l ^ longKey ^ intKey ^ charKey);
            index++;
        }
        return new String(result);
    }

    /**
     * Throws its argument cast to T, so checked throwables leave onClick unchanged. The method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
