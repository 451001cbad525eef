/*
 * Forwards each click on its view to the owning PushInboxFragment's onPublicClick, passing the
 * clicked view unchanged.
 */
package app.core;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
   private final PushInboxFragment owner;

   public ActionClickListener(PushInboxFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      this.owner.onPublicClick(view);
   }
}
