/*
 * Listener that runs once after the card list's first layout pass and asks the floating button
 * container to lay itself out again.
 */
package tw.com.galvonex.easyhami.home_page.fragment;

import android.view.ViewTreeObserver;

class HomePageFragment$1
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final HomePageFragment this$0;
  
  HomePageFragment$1(HomePageFragment paramHomePageFragment)
  {
    this.this$0 = paramHomePageFragment;
  }
  
  @Override
  public void onGlobalLayout()
  {
    // Removing itself before the relayout request keeps that request's layout pass from firing
    // this listener again, which would otherwise repeat on every pass.
    this.this$0.mCardListRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    this.this$0.mCreditCardFloatingButtonContainer.requestLayout();
  }
}
