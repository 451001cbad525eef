/*
 * Delegates every click on its view to handleViewClick of the PointLifeshopActivity given at
 * construction.
 */
package app.core;

import android.view.View;

class ViewClickListener2 implements View.OnClickListener {
   private final PointLifeshopActivity owner;

   public ViewClickListener2(PointLifeshopActivity owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      this.owner.handleViewClick(view);
   }
}
