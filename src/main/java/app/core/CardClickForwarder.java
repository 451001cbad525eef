/*
 * Hands each click on to CardTypeList.access$3400 along with the owning list and the clicked view.
 */
package app.core;

import android.view.View;

class CardClickForwarder implements View.OnClickListener {
    private final CardTypeList owner;

    public CardClickForwarder(CardTypeList owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CardTypeList.access$3400(owner, view);
    }
}
