/*
 * Forwards a click on the fourth grid cell to the fragment's onViewClicked once the debouncing
 * base class calls doClick. The two static counters are shared by every instance of this class.
 */
package tw.com.galvonex.easyhami.smartpay_v2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GridClickListener1 extends DebouncingOnClickListener {
	final SPayGridFragment_ViewBinding binding;
	final SPayGridFragment fragment;

	private static int clickState = 0;
	private static int clickSeed = 1;
	GridClickListener1(SPayGridFragment_ViewBinding viewBinding, SPayGridFragment target) {
		this.binding = viewBinding;
		this.fragment = target;
	}

	@Override
	public void doClick(View view) {
		// With clickSeed at 1, clickState is set to 26 before the call and to 84 after it.
		int next = clickSeed + 25;
		clickState = next % 128;
		this.fragment.onViewClicked(view);
		next = clickSeed + 83;
		clickState = next % 128;
		// clickSeed never changes, so this sum stays even
		if (next % 2 != 0) {
			((GridClickListener1) null).hashCode();
		}
	}
}
