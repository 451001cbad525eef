/*
 * Adapts a CardTypeList to Android's click listener, sending every click on the view to
 * CardTypeList.handleFirstClick with that list.
 */
package app.core;

import android.view.View;

class ClickForwarderFirst implements View.OnClickListener{
    private final CardTypeList cardTypeList;

    public ClickForwarderFirst(CardTypeList cardTypeList) {
        this.cardTypeList = cardTypeList;
    }

    @Override
    public void onClick(View view) {
        CardTypeList.handleFirstClick(this.cardTypeList, view);
    }}
