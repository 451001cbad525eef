/*
 * Builds a three-field card entry form (number, expiry, CVV) with Epoxy from a YearRange and keeps
 * the user's edits. The constructor seeds cardInfoDto, and buildModels fills each field from the
 * data passed to it and attaches a listener that reassigns cardInfoDto on every edit. Callers read
 * the result through getCardInfoDto.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import android.text.InputType;

import com.airbnb.epoxy.TypedEpoxyController;

import app.core.YearRange;
import app.core.CardValidator2;
import app.core.InputEditItemModel;
import app.core.ExpiryInputEditModel;

import tw.com.galvonex.easyhami.R;

public class InputCreditCardController extends TypedEpoxyController<YearRange> {


    InputEditItemModel cardNumberView;
    ExpiryInputEditModel expiryView;
    InputEditItemModel cvvView;
    // Copy of the card details, replaced whenever one of the input fields changes
    YearRange cardInfoDto;

    /**
     * A new YearRange is built from the argument, so later with-calls act on this controller's
     * object and not the caller's.
     */
    public InputCreditCardController(YearRange creditCardInfoDo) {
        cardInfoDto = new YearRange(creditCardInfoDo.getPrefix(),
                creditCardInfoDo.getMinYear(),
                creditCardInfoDo.getMaxYear(),
                creditCardInfoDo.getSuffix());

    }

    @Override
    protected void buildModels(YearRange creditCardInfoDo) {
        // A null prefix or suffix shows as an empty field; the number allows 16 characters and the
        // CVV allows 3.
        cardNumberView.setHint(R.string.str_cards_activity_input_credit_card_card_number)
                .setText(creditCardInfoDo.getPrefix() == null ? new StringBuffer("") : creditCardInfoDo.getPrefix())
                .setKeyboardInputType(InputType.TYPE_CLASS_NUMBER)
                .setEditTextListener(new InputCreditCardController$5(this))
                .setRequired(true)
                .setMaxLength(16)
                .addTo(this);

        // The expiry field takes its starting value through setTag, built from the whole
        // YearRange, and not through setText.
        expiryView
                .setHint(R.string.str_cards_activity_input_credit_card_expiry)
                .setTag(CardValidator2.joinWithSlash(creditCardInfoDo))
                .setEditListener(new InputCreditCardController$1(this))
                .setRequired(true)
                .addTo(this);

        cvvView.setHint(R.string.str_cards_activity_input_credit_card_cvv)
                .setText(creditCardInfoDo.getSuffix() == null ? new StringBuffer("") : creditCardInfoDo.getSuffix())
                .setKeyboardInputType(InputType.TYPE_CLASS_NUMBER)
                .setEditTextListener(new InputCreditCardController$4(this))
                .setRequired(true)
                .setMaxLength(3)
                .addTo(this);
    }

    /**
     * Returns the latest edited value, or the constructor's value if nothing was edited.
     */
    public YearRange getCardInfoDto() {
        return cardInfoDto;
    }
}
