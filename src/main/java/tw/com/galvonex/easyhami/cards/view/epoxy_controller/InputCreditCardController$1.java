/*
 * Listener for the expiry field: each write parses the edited text into two values and hands them
 * to withYears on the owning controller's cardInfoDto.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import app.core.BufferWriter;
import app.core.CardValidator2;

class InputCreditCardController$1 implements BufferWriter {
    final InputCreditCardController inputController;

    InputCreditCardController$1(InputCreditCardController inputController) {
        this.inputController = inputController;
    }

    @Override
    public void write(StringBuffer str) {
        // Both parse calls read the same buffer, and reassigning the field makes the edit visible
        // through getCardInfoDto.
        inputController.cardInfoDto = inputController.cardInfoDto.withYears(CardValidator2.parseIntBeforeSeparator(str), CardValidator2.parseYearSuffix(str));
    }
}
