/*
 * Listener for the CVV field, attached by buildModels: each write reassigns the controller's
 * cardInfoDto to the result of withSuffix on the edited buffer.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import app.core.BufferWriter;

class InputCreditCardController$4 implements BufferWriter {
    final InputCreditCardController inputController;

    InputCreditCardController$4(InputCreditCardController inputController) {
        this.inputController = inputController;
    }

    @Override
    public void write(StringBuffer buffer) {

        inputController.cardInfoDto = inputController.cardInfoDto.withSuffix(buffer);
    }
}
