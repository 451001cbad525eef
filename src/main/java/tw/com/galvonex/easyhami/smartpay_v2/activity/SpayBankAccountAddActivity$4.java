/*
 * Keeps the bank account number field in upper case while the user types. After each edit it
 * compares the text with its upper-case form. It rewrites the field only when the two differ.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

class SpayBankAccountAddActivity$4 implements TextWatcher {
   final SpayBankAccountAddActivity this$0;
   final EditText val$etBankAcctNum;

   SpayBankAccountAddActivity$4(SpayBankAccountAddActivity activity, EditText etBankAcctNum) {
      this.this$0 = activity;
      this.val$etBankAcctNum = etBankAcctNum;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      String text = editable.toString();
      String upper = text.toUpperCase(Locale.TAIWAN);
      // rewrite the field in upper case and keep the cursor at the end
      if (!text.equals(upper)) {
         this.val$etBankAcctNum.setText(text.toUpperCase());
         this.val$etBankAcctNum.setSelection(text.length());
      }
   }

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
