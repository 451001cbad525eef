/*
 * Forwards a click on the second grid cell to the fragment's onViewClicked. Two static counters,
 * shared by all instances, are updated from each other, followed by a parity check.
 */
package tw.com.galvonex.easyhami.smartpay_v2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GridClickListener5 extends DebouncingOnClickListener {
	final SPayGridFragment_ViewBinding binding;
	final SPayGridFragment fragment;

	private static int clickState = 0;
	private static int clickSeed = 1;
	GridClickListener5(SPayGridFragment_ViewBinding viewBinding, SPayGridFragment target) {
		this.binding = viewBinding;
		this.fragment = target;
	}

	@Override
	public void doClick(View view) {
		// Starting from clickState 0, the first click sets clickSeed to 59 and clickState to 84,
		// and the second gives 15 and 40.
		int next = clickState + 59;
		clickSeed = next % 128;
		this.fragment.onViewClicked(view);
		next = clickSeed + 25;
		clickState = next % 128;
		// each click adds 84 to clickState, so this sum stays even
		if (next % 2 != 0) {
			((GridClickListener5) null).hashCode();
		}
	}
}
