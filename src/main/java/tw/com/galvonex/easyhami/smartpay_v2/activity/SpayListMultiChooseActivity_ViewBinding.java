/*
 * Binds the views inside source to fields of a SpayListMultiChooseActivity and routes clicks on
 * the total checkbox, the pay button and the back arrow to the activity's onViewClicked. The
 * constructor does all lookups and listener setup at once, and unbind later reverses it by nulling
 * those fields and detaching the listeners. Each lookup also passes ViewFinder a text built by
 * decodeString from a character table. unbind must follow construction and works only once.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import butterknife.internal.DebouncingOnClickListener;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SpayListMultiChooseActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks an instance that has already been unbound.
     */
    private SpayListMultiChooseActivity target;

    /**
     * The three clickable views are kept here only so unbind can remove their listeners.
     */
    private View checkBoxTotalView;

    private View payButtonView;

    private View backArrowView;

    public SpayListMultiChooseActivity_ViewBinding(final SpayListMultiChooseActivity activity, View source) {
        this.target = activity;
        // The third argument is the text from decodeString; its length and offset pick a slice of
        // encodedChars.
        activity.mRecyclerView = ViewFinder.findViewAsType(source, R.id.spay_query_recycler_view, decodeString(21, (char) 0, 0).intern(), RecyclerView.class);
        activity.title1 = ViewFinder.findViewAsType(source, R.id.title1, decodeString(14, (char) 0, 21).intern(), TextView.class);
        activity.title2 = ViewFinder.findViewAsType(source, R.id.title2, decodeString(14, (char) 5329, 35).intern(), TextView.class);
        activity.sumTextView = ViewFinder.findViewAsType(source, R.id.sumTextView, decodeString(19, (char) 52816, 49).intern(), TextView.class);
        activity.feeTextView = ViewFinder.findViewAsType(source, R.id.feeTextView, decodeString(19, (char) 0, 68).intern(), TextView.class);
        View view;
        // findView and castView are split so the untyped View can be stored and given a listener
        // while the field gets the typed CheckBox.
        view = ViewFinder.findView(source, R.id.checkBoxTotal, decodeString(48, (char) 0, 87).intern());
        activity.checkBoxTotal = ViewFinder.castView(view, R.id.checkBoxTotal, decodeString(21, (char) 0, 135).intern(), CheckBox.class);
        checkBoxTotalView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards
        // the one accepted to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                activity.onViewClicked(view1);
            }
        });
        activity.radioButton = ViewFinder.findViewAsType(source, R.id.radioButton, decodeString(19, (char) 23103, 156).intern(), RadioButton.class);
        View view1;
        view1 = ViewFinder.findView(source, R.id.payButton, decodeString(41, (char) 0, 175).intern());
        activity.button = ViewFinder.castView(view1, R.id.payButton, decodeString(14, (char) 0, 216).intern(), Button.class);
        payButtonView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, decodeString(15, (char) 0, 230).intern(), AppToolbar.class);
        View view2;
        // The back arrow is assigned to no activity field; it is only looked up to receive a
        // listener.
        view2 = ViewFinder.findView(source, R.id.backarrow, decodeString(22, (char) 0, 245).intern());
        backArrowView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpayListMultiChooseActivity target = this.target;
        // Because the final step clears target, a second call throws here.
        if (target == null) {
            throw new IllegalStateException(decodeString(18, '0', 267).intern());
        }
        target.mRecyclerView = null;
        target.title1 = null;
        target.title2 = null;
        target.sumTextView = null;
        target.feeTextView = null;
        target.checkBoxTotal = null;
        target.radioButton = null;
        target.button = null;
        target.toolbar = null;
        // Each anonymous listener captures activity, so removing them stops the views from keeping
        // the activity reachable.
        checkBoxTotalView.setOnClickListener(null);
        checkBoxTotalView = null;
        payButtonView.setOnClickListener(null);
        payButtonView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        this.target = null;
    }

    private static char[] encodedChars = {};
    private static int entryState = 0;
    private static int loopState = 1;
    private static long decodeKey = 7361446943369996804L;

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(int length, char xorVal, int offset) {
        int i = 2 % 2;
        // Both counters stay in 0..127; the returned text does not depend on them.
        entryState = (loopState + 41) % 128;
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            i = 2 % 2;
            // The char is widened to long, XORed with index*decodeKey and xorVal, then cast back,
            // keeping the low 16 bits. At index 0 the key term is 0, so with xorVal 0 the table
            // char is copied unchanged. offset+length must not exceed the table length.
            chars[index] = (char) (((int) encodedChars[offset + index] ^ (index * decodeKey)) ^ xorVal);
            loopState = (entryState + 13) % 128;
        }
        return new String(chars);
    }
}
