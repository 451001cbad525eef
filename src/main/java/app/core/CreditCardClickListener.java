/*
 * Click listener that forwards each clicked view, together with the activity given at
 * construction, to InputCreditCardActivity.handleClick; it holds no other state.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;

public class CreditCardClickListener implements View.OnClickListener
{

	public CreditCardClickListener(InputCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		InputCreditCardActivity.handleClick(activity, view);
	}

	private final InputCreditCardActivity activity;
}
