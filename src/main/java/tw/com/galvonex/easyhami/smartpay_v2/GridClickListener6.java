/*
 * Forwards a click on the eighth grid cell to the fragment's onViewClicked. Its static counters,
 * shared by all instances, are set before and after the call.
 */
package tw.com.galvonex.easyhami.smartpay_v2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GridClickListener6 extends DebouncingOnClickListener {
	final SPayGridFragment_ViewBinding binding;
	final SPayGridFragment fragment;

	private static int clickState = 0;
	private static int clickSeed = 1;
	GridClickListener6(SPayGridFragment_ViewBinding viewBinding, SPayGridFragment target) {
		this.binding = viewBinding;
		this.fragment = target;
	}

	@Override
	public void doClick(View view) {
		// clickSeed stays 1, so clickState is 110 before the call and 104 after it.
		int next = clickSeed + 109;
		clickState = next % 128;
		this.fragment.onViewClicked(view);
		next = clickSeed + 103;
		clickState = next % 128;
	}
}
