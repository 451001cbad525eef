/*
 * Click listener that the view binding attaches to the check button; each click calls the target
 * activity's onViewClicked and then advances this class's own static counters.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.View;

import app.core.BaseClickListener;

class SpayBillHistoryItemActivity_ViewBinding$1 extends BaseClickListener {
	// Counters that drive the opaque branch selection
	private static int branchSeed = 0;
	private static int branchState = 1;
	final SpayBillHistoryItemActivity_ViewBinding this$0;
	/**
	 * The activity whose onViewClicked handles the click, fixed at construction.
	 */
	final SpayBillHistoryItemActivity val$target;

	SpayBillHistoryItemActivity_ViewBinding$1(SpayBillHistoryItemActivity_ViewBinding paramSpayBillHistoryItemActivity_ViewBinding, SpayBillHistoryItemActivity paramSpayBillHistoryItemActivity) {
		super();
		try {
			this.this$0 = paramSpayBillHistoryItemActivity_ViewBinding;
		} catch (ArrayStoreException localArrayStoreException) {
			throw localArrayStoreException;
		}
		try {
			this.val$target = paramSpayBillHistoryItemActivity;
			return;
		} catch (Exception localException) {
			throw localException;
		}
	}

	/**
	 * onViewClicked runs before any of the counter arithmetic below.
	 */
	@Override
	public void handleClick(View paramView) {
		int zero = 2 % 2;
		int state = branchState;
		// Equals state + 19; with the initial branchState of 1, branchSeed becomes 20.
		int mixed = (state ^ 0x13) + ((state & 0x13) << 1);
		branchSeed = mixed % 128;
		if (mixed % 2 != 0) {}
		this.val$target.onViewClicked();
		RuntimeException failure;
		flow: {
			int mixedSeed;
			int nextState;
			try {
				int seed = branchSeed;
				// Seed + 15; from 20 this gives 35, which is odd, so the switch below takes the
				// default branch and returns.
				mixedSeed = (seed ^ 0xf) + ((seed & 0xf) << 1);
				nextState = mixedSeed % 128;
			} catch (IndexOutOfBoundsException caught) {
				failure = caught;
				break flow;
			}
			try {
				try {
					branchState = nextState;
				} catch (IndexOutOfBoundsException caught) {
					failure = caught;
					break flow;
				}
			} catch (IllegalArgumentException caught) {
				failure = caught;
				break flow;
			}
			try {
				switch (mixedSeed % 2 == 0 ? 39 : 91) {
					case 39:
						break;
					default:
						return;
				}
			} catch (IndexOutOfBoundsException caught) {
				failure = caught;
				break flow;
			}
			try {
				int length = ((Object[]) null).length;
				return;
			} catch (Throwable caught) {
				throw caught;
			}
		}
		throw failure;
	}
}
