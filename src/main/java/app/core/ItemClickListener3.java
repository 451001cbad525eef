/*
 * Click listener that sends each click to CreditCardChangeActivity.onBackClick, with its owning
 * activity and the clicked view.
 */
package app.core;

import android.view.View;

class ItemClickListener3 implements View.OnClickListener {
    private final CreditCardChangeActivity owner;

    public ItemClickListener3(CreditCardChangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CreditCardChangeActivity.onBackClick(this.owner, view);
    }
}
