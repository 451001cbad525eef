/*
 * Finishes the fragment's host activity with the same slide transition as the fragment's own
 * next-step handler.
 */
package app.core;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	private BarcodeManualStep2Fragment fragment;
	CloseClickListener(BarcodeManualStep2Fragment f) {
		fragment = f;
	}
	
	@Override
	public final void onClick(View view) {
		fragment.getActivity().finish();
		fragment.getActivity().overridePendingTransition(tw.com.quavazo.android.pikitsdk.R.anim.slide_in_left, tw.com.quavazo.android.pikitsdk.R.anim.slide_out_right);
	}
}
