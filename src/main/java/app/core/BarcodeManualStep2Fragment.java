/*
 * Shows the second manual barcode step: onCreateView reads the screen size into fields, inflates
 * the layout, wires the two tap targets and sizes the scan-info image from the screen width. The
 * next-step button uses this fragment's onClick and the close icon uses CloseClickListener. Both
 * run the same sequence: finish the host activity, then set a slide-left/slide-right transition.
 */
package app.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class BarcodeManualStep2Fragment extends Fragment implements View.OnClickListener {
	private int density;
	private int screenHeight;
	private int screenWidth;
	/**
	 * Fallback size and density, replaced in onCreateView before any of them is used for layout.
	 */
	public BarcodeManualStep2Fragment() {
		this.density = 1;
		this.screenWidth = 480;
		this.screenHeight = 800;
	}
	
	@Override
	public final void onClick(View view) {
		BarcodeManualStep2Fragment f = this;
		f.getActivity().finish();
		// Called after finish() so the activity's closing transition uses these slide animations.
		f.getActivity().overridePendingTransition(tw.com.quavazo.android.pikitsdk.R.anim.slide_in_left, tw.com.quavazo.android.pikitsdk.R.anim.slide_out_right);
	}
	
	@Override
	public final View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		BarcodeManualStep2Fragment f = this;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		WindowManager windowmanager = f.getActivity().getWindowManager();
		Display display = windowmanager.getDefaultDisplay();
		display.getMetrics ( displaymetrics );
		// The float density is truncated by the cast, so 1.5 becomes 1 and 2.75 becomes 2.
		density = (int) getResources().getDisplayMetrics().density;
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;
		int bool = tw.com.quavazo.android.pikitsdk.R.layout.fragment_barcode_manual_step2;
		android.view.View view = inflater.inflate(bool, container, false);
		int btnNextStepId = tw.com.quavazo.android.pikitsdk.R.id.bbv_next_step;
		Button btnNextStep = (Button) view.findViewById(btnNextStepId);
		btnNextStep.setOnClickListener(f);
		int ivCloseId = tw.com.quavazo.android.pikitsdk.R.id.iv_close;
		ImageView ivClose = (ImageView) view.findViewById(ivCloseId);
		CloseClickListener closeClickListener = new CloseClickListener(f);
		ivClose.setOnClickListener(closeClickListener);
		int ivScanInfoId = tw.com.quavazo.android.pikitsdk.R.id.iv_scaninfo;
		ImageView ivScanInfo = (ImageView) view.findViewById(ivScanInfoId);
		// square image, half the screen width on each side
		float scanInfoRatio = 0.5f;
		// Both sides derive from the width so the image stays square, e.g. 1080 px wide gives 540
		// x 540.
		int scanInfoW = (int) ((double) screenWidth * scanInfoRatio);
		int scanInfoH = (int) ((double) screenWidth * scanInfoRatio);
		LinearLayout.LayoutParams scanInfoLayoutParams = new LinearLayout.LayoutParams(scanInfoW, scanInfoH);
		// 17 is Gravity.CENTER, centring the image inside its LinearLayout parent.
		scanInfoLayoutParams.gravity = 17;
		ivScanInfo.setLayoutParams(scanInfoLayoutParams);
		return view;
	}
}
