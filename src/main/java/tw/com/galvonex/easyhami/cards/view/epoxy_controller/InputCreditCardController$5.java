/*
 * Listener for the card number field: each write reassigns the controller's cardInfoDto to the
 * result of withPrefix on the edited buffer.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import app.core.BufferWriter;

class InputCreditCardController$5 implements BufferWriter {
    final InputCreditCardController inputController;

    InputCreditCardController$5(InputCreditCardController inputController) {
        this.inputController = inputController;
    }

    @Override
    public void write(StringBuffer s) {
        inputController.cardInfoDto = inputController.cardInfoDto.withPrefix(s);
    }
}
