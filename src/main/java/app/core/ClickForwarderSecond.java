/*
 * Adapts a CardTypeList to Android's click listener, sending every click on the view to
 * CardTypeList.handleSecondClick with that list.
 */
package app.core;

import android.view.View;

class ClickForwarderSecond implements View.OnClickListener{
    private final CardTypeList cardTypeList;

    public ClickForwarderSecond(CardTypeList cardTypeList) {
        this.cardTypeList = cardTypeList;
    }

    @Override
    public void onClick(View view) {
         CardTypeList.handleSecondClick(this.cardTypeList, view);
    }}
