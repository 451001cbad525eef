/*
 * Binds the smart-pay grid fragment's views. The constructor looks up nine text views and stores
 * them on the fragment, then looks up nine grid cells and gives each one its own debounced click
 * listener that forwards to the fragment's onViewClicked. The description strings passed to the
 * lookups are built by decryptString from a static character table. unbind clears the fragment
 * reference and detaches and drops the nine cell listeners, so it relies on the constructor having
 * set every cell.
 */
package tw.com.galvonex.easyhami.smartpay_v2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SPayGridFragment_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind; the constructor writes the looked-up text views straight into this
	 * fragment's fields.
	 */
	private SPayGridFragment target;

	/**
	 * The nine grid cells are kept so that unbind can remove their click listeners.
	 */
	private View gridItem1;
	private View gridItem2;
	private View gridItem3;
	private View gridItem4;
	private View gridItem5;
	private View gridItem6;
	private View gridItem7;
	private View gridItem8;
	private View gridItem9;

	public SPayGridFragment_ViewBinding(final SPayGridFragment target, View source) {
		// One 22-character string, read from table offset 153, serves as the description for all
		// nine cell lookups, so it is built once.
		final String string4 = decryptString(22, '\u7aa2', 153).intern();
		this.target = target;
		// Each text view description is a 17-character slice, and the offsets 0, 17, 34 and so on
		// up to 136 read consecutive slices of the table.
		final String string1 = decryptString(17, '\uc9a2', 0);
		target.textView1 = ViewFinder.findRequiredViewAsType(source, R.id.SP_TextView_1, string1.intern(), TextView.class);
		target.textView2 = ViewFinder.findRequiredViewAsType(source, R.id.SP_TextView_2, decryptString(17, '\0', 17).intern(), TextView.class);
		target.textView3 = ViewFinder.findRequiredViewAsType(source, R.id.SP_TextView_3, decryptString(17, '\0', 34).intern(), TextView.class);
		target.textView4 = ViewFinder.findRequiredViewAsType(source, R.id.SP_TextView_4, decryptString(17, '\0', 51).intern(), TextView.class);
		target.textView5 = ViewFinder.findRequiredViewAsType(source, R.id.SP_TextView_5, decryptString(17, '\0', 68).intern(), TextView.class);
		target.textView6 = ViewFinder.findRequiredViewAsType(source, R.id.SP_TextView_6, decryptString(17, '\ue7cf', 85).intern(), TextView.class);
		target.textView7 = ViewFinder.findRequiredViewAsType(source, R.id.SP_TextView_7, decryptString(17, '\u2685', 102).intern(), TextView.class);
		target.textView8 = ViewFinder.findRequiredViewAsType(source, R.id.SP_TextView_8, decryptString(17, '\0', 119).intern(), TextView.class);
		target.textView9 = ViewFinder.findRequiredViewAsType(source, R.id.SP_TextView_9, decryptString(17, '\0', 136).intern(), TextView.class);

		View view;

		// Listener classes do not follow the cell numbers: cells 1 to 9 get listeners 4, 5, 2, 1,
		// 3, 8, 10, 6 and 7, and each class keeps its own static counters.
		view = ViewFinder.findRequiredView(source, R.id.FL_smartPay_grid_1, string4);
		gridItem1 = view;
		view.setOnClickListener(new GridClickListener4(this, target));

		view = ViewFinder.findRequiredView(source, R.id.FL_smartPay_grid_2, string4);
		gridItem2 = view;
		view.setOnClickListener(new GridClickListener5(this, target));

		view = ViewFinder.findRequiredView(source, R.id.FL_smartPay_grid_3, string4);
		gridItem3 = view;
		view.setOnClickListener(new GridClickListener2(this, target));

		view = ViewFinder.findRequiredView(source, R.id.FL_smartPay_grid_4, string4);
		gridItem4 = view;
		view.setOnClickListener(new GridClickListener1(this, target));

		view = ViewFinder.findRequiredView(source, R.id.FL_smartPay_grid_5, string4);
		gridItem5 = view;
		view.setOnClickListener(new GridClickListener3(this, target));

		view = ViewFinder.findRequiredView(source, R.id.FL_smartPay_grid_6, string4);
		gridItem6 = view;
		view.setOnClickListener(new GridClickListener8(this, target));

		view = ViewFinder.findRequiredView(source, R.id.FL_smartPay_grid_7, string4);
		gridItem7 = view;
		view.setOnClickListener(new GridClickListener10(this, target));

		view = ViewFinder.findRequiredView(source, R.id.FL_smartPay_grid_8, string4);
		gridItem8 = view;
		view.setOnClickListener(new GridClickListener6(this, target));

		view = ViewFinder.findRequiredView(source, R.id.FL_smartPay_grid_9, string4);
		gridItem9 = view;
		view.setOnClickListener(new GridClickListener7(this, target));

	}

	/**
	 * This is the shared state for decryptString. keyLength is not written in this class, so it
	 * stays 0 and fixes the branch choices below.
	 */
	private static long xorKey = 6357537894021652301L;
	private static int keyLength = 0;
	private static int keyOffset = 1;
	private static char[] cipherText = {};

	// Decodes a slice of the character table, xoring each char with a position-dependent key.
	private static String decryptString(int length, char keyChar, int offset) {
		// With keyLength at 0, state is 61, which is odd, so i starts at 0.
		int state = keyLength + 61;
		keyOffset = state % 128;
		char[] result = new char[length];
		int i = state % 2 == 0 ? 1 : 0;
		while (i < length) {
			// While keyLength is 0, step is always 39, so the odd branch runs and each char comes
			// from index offset + i. For length 17 and offset 17, that means indexes 17 to 33.
			int step = keyLength + 39;
			keyOffset = step % 128;
			if (step % 2 == 0) {
				result[i] = (char) (cipherText[offset << i] - i % xorKey ^ keyChar);
				i += 113;
			} else {
				// i * xorKey is a long, so the xor is done in 64 bits and the cast keeps the low
				// 16. With keyChar '\0', the last xor leaves the value unchanged.
				result[i] = (char) (cipherText[offset + i] ^ i * xorKey ^ keyChar);
				i++;
			}
		}
		return new String(result);
	}

	@Override
	public void unbind() {
		// The fragment is dropped first. Then each cell's listener is removed before its field is
		// cleared, because that listener holds both this binding and the fragment.
		target = null;


		gridItem1.setOnClickListener(null);
		gridItem1 = null;
		gridItem2.setOnClickListener(null);
		gridItem2 = null;
		gridItem3.setOnClickListener(null);
		gridItem3 = null;
		gridItem4.setOnClickListener(null);
		gridItem4 = null;
		gridItem5.setOnClickListener(null);
		gridItem5 = null;
		gridItem6.setOnClickListener(null);
		gridItem6 = null;
		gridItem7.setOnClickListener(null);
		gridItem7 = null;
		gridItem8.setOnClickListener(null);
		gridItem8 = null;
		gridItem9.setOnClickListener(null);
		gridItem9 = null;

	}
}
