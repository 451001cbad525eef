package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

public class PointCardController {

	// Counters shared by the members of this class; their parity selects between branches.
	static int flowSeed = 0;
	static int flowState = 1;

	Context context;
	String cardTitle;

	Handler handler;
	AlertUtil database;
	PointBalanceHeader header;

	// ---- Card management ----
	private Resources resources;
	private Integer defaultCardType;
	private Bitmap cardBitmap;
	private String cardLabel;


	private void applyPointCard(RelativeLayout paramRelativeLayout,
			View paramView, String paramString, ImageView paramImageView,
			Button paramButton1, Button paramButton2, Button paramButton3,
			LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2,
			LinearLayout paramLinearLayout3, int paramInt) {

		// The container is emptied before the card view is added, so only one card view is ever
		// its child and the lookups below find that view's widgets.
		paramRelativeLayout.removeAllViews();

		paramRelativeLayout.addView(paramView);
		// This lookup only works after addView, because the text view lives inside paramView.
		TextView localTextView = (TextView) paramRelativeLayout
				.findViewById(R.id.TV_nowPoint);
		localTextView.setText(paramString);


		applyTabState(paramButton1, paramButton2, paramButton3,
				paramLinearLayout1, paramLinearLayout2, paramLinearLayout3,
				paramInt);

		// paramInt selects the card type: 0, 1 or 2. Any other value leaves defaultCardType
		// unchanged and clicks no default choice.
		switch (paramInt) {
		case 0:
			defaultCardType = R.layout.view_point_card_cis;
			paramImageView.setVisibility(View.GONE);
			paramLinearLayout1.getChildAt(0).performClick();
			break;
		case 1:
			defaultCardType = R.layout.view_point_card_custom;
			paramImageView.setVisibility(View.VISIBLE);

			invalidateLayout2(paramRelativeLayout);


			// A header image takes priority. The stored bitmap is used only when the header has
			// none, and the card code only when neither exists.
			CardImageView localImageView = header.getCardHd();
			if (localImageView != null) {
				handler.post(new ImageLayoutTask(this, localImageView,
						paramRelativeLayout));
			} else {
				if (cardBitmap != null) {
					handler.post(new LayoutRunner(this, paramRelativeLayout));
				} else {
					// The parity of the shared counter picks which encoded card code is used.
					int step = flowSeed + 63;
					// With flowSeed at 0, step is 63, so flowState becomes 63 and the odd branch
					// picks the first card code.
					flowState = step % 128;
					String cardCode = step % 2 != 0
							? decodeString(14, '\0', 352).intern()
							: decodeString(85, '\0', 879).intern();
					ImageView cardImage = (ImageView) paramRelativeLayout
							.findViewById(R.id.IV_cardHd);
					handleCardCode(cardCode, "", cardImage);
				}
			}

			// The click comes after the card image is set up, so the first choice's handler sees
			// the custom card state.
			paramLinearLayout2.getChildAt(0).performClick();
			break;
		case 2:
			defaultCardType = R.layout.view_point_card_12;
			paramImageView.setVisibility(View.GONE);
			LinearLayout pointCardLL = (LinearLayout) paramLinearLayout3
					.findViewById(R.id.LL_choice_12_01);
			pointCardLL.getChildAt(0).performClick();
			break;
		}

		// This is posted last, so it runs after the tasks posted above.
		handler.post(new LayoutTask(this, paramRelativeLayout));
	}

	private void invalidateLayout(RelativeLayout paramRelativeLayout) {
		// A null context means the controller is detached, so no view is touched.
		if (context != null) {
			CardImageView myImageView = (CardImageView) paramRelativeLayout
					.findViewById(R.id.IV_cardHd);
			Bitmap cardBitmap = this.cardBitmap;
			myImageView.setImageBitmap(cardBitmap);
		}
	}

	private void loadCardBitmap(ImageView paramView,
			RelativeLayout paramRelativeLayout) {
		if (context != null) {
			cardBitmap = obtainViewBitmap(paramView, R.id.IV_cardHd);
			CardImageView myImageView = (CardImageView) paramRelativeLayout
					.findViewById(R.id.IV_cardHd);
			myImageView.setImageBitmap(cardBitmap);
		}
	}

	private void updateCardBitmap(RelativeLayout paramRelativeLayout) {
		if (context != null) {
			paramRelativeLayout.invalidate();
		}
	}

	/**
	 * The label is stored here, but the text shown is cardTitle.
	 */
	public void updatePointDisplay(Context paramContext, String paramString,
			RelativeLayout paramRelativeLayout, View paramView,
			int paramInt) {
		cardLabel = paramString;

		paramRelativeLayout.removeAllViews();
		paramRelativeLayout.addView(paramView);
		TextView localTextView = (TextView) paramRelativeLayout
				.findViewById(R.id.TV_nowPoint);
		localTextView.setText(cardTitle);
		// A color of 0 keeps the layout's own text colors.
		if (paramInt != 0) {
			((TextView) paramRelativeLayout.findViewById(R.id.TV_nowPoint))
					.setTextColor(paramInt);
			((TextView) paramRelativeLayout.findViewById(R.id.TV_pointCT))
					.setTextColor(paramInt);
		}
		handler.post(new ContextLayoutTask(this, paramContext,
				paramRelativeLayout));
	}
}
