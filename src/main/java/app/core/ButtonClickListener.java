/*
 * Routes every click on the attached view to onPrivateClick of the PushInboxFragment supplied at
 * construction.
 */
package app.core;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
   private final PushInboxFragment owner;

   public ButtonClickListener(PushInboxFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      this.owner.onPrivateClick(view);
   }
}
