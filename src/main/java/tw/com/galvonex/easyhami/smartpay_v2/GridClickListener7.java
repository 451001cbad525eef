/*
 * Forwards a click on the ninth grid cell to the fragment's onViewClicked. Two parity checks on
 * static counters shared by all instances come before and after the call.
 */
package tw.com.galvonex.easyhami.smartpay_v2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GridClickListener7 extends DebouncingOnClickListener {
	final SPayGridFragment_ViewBinding binding;
	final SPayGridFragment fragment;

	private static int clickState = 0;
	private static int clickSeed = 1;
	GridClickListener7(SPayGridFragment_ViewBinding viewBinding, SPayGridFragment target) {
		this.binding = viewBinding;
		this.fragment = target;
	}

	@Override
	public void doClick(View view) {
		// 1 plus 63 is 64, which is even, so the else branch forwards the click.
		int next = clickSeed + 63;
		clickState = next % 128;
		// clickSeed never changes, so both sums stay even
		if (next % 2 != 0) {
			this.fragment.onViewClicked(view);
			int quotient = 76 / 0;
		} else {
			this.fragment.onViewClicked(view);
		}
		// 1 plus 5 is 6, so clickState ends at 6 and the second check is skipped.
		next = clickSeed + 5;
		clickState = next % 128;
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
		}
	}
}
