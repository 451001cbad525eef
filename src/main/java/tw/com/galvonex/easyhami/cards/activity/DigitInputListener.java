/*
 * Connects a four-digit input layout to its activity. Each digit change enables the activity's
 * send button only at exactly four digits, and each validity check passes the digits to the
 * activity.
 */
package tw.com.galvonex.easyhami.cards.activity;

import tw.com.galvonex.easyhami.register.view.FourDigitInputLayout;

class DigitInputListener implements FourDigitInputLayout.OnDigitChangedListener {
   final InputLast4IDActivity activity;

   DigitInputListener(InputLast4IDActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDigitChanged(String digits) {
      // The send button is only enabled once all four digits are entered.
      if (digits.length() == 4) {
         activity.sendButton.setEnabled(true);
      } else {
         activity.sendButton.setEnabled(false);
      }
   }

   @Override
   public boolean isDigitValid(String digits) {
      activity.handleLast4Id(digits);
      // The digits are never rejected here, whatever the activity does with them.
      return true;
   }
}
