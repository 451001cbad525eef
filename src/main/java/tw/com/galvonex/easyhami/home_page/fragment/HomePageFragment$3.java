/*
 * Sizes the card detail container to fill the gap between the action bar's visible bottom and the
 * bottom bar's top, and pins the bottom view to its parent's bottom.
 */
package tw.com.galvonex.easyhami.home_page.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import tw.com.galvonex.easyhami.R;

class HomePageFragment$3
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final HomePageFragment this$0;
  
  HomePageFragment$3(HomePageFragment paramHomePageFragment)
  {
    this.this$0 = paramHomePageFragment;
  }
  
  @Override
  public void onGlobalLayout()
  {
    // If any view is missing, it returns while still registered, so it tries again on the next
    // layout pass.
    if ((this.this$0.mCardDetailTopBottomContainer == null) || (this.this$0.getRootView() == null) || (this.this$0.mBottomView == null)) {
      return;
    }
    ViewTreeObserver localViewTreeObserver = this.this$0.mCardDetailTopBottomContainer.getViewTreeObserver();
    if (localViewTreeObserver != null) {
      localViewTreeObserver.removeOnGlobalLayoutListener(this);
    }
    View view = this.this$0.getRootView().findViewById(R.id.class_BottomBar);
    if ((this.this$0.mActionBar == null) || (view == null)) {
      return;
    }
    Rect localRect = new Rect();
    this.this$0.mActionBar.getGlobalVisibleRect(localRect);
    // For example, a bottom bar top of 1700 and an action bar bottom of 200 give a height of 1500.
    this.this$0.mCardDetailTopBottomContainer.getLayoutParams().height = (view.getTop() - localRect.bottom);
    // This cast only holds while mBottomView sits inside a RelativeLayout.
    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.this$0.mBottomView.getLayoutParams();
    // align to parent bottom
    localLayoutParams.addRule(12);
    // Setting the params again requests a new layout, so the added rule and the new height take
    // effect.
    this.this$0.mBottomView.setLayoutParams(localLayoutParams);
  }
}
