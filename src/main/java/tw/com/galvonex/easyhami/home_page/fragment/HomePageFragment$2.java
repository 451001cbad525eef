/*
 * Scroll listener that reports the first visible list position to the fragment's
 * showOrHideIcMoreOptions, but only when scrolling has stopped and that item sits exactly at the
 * list's left edge.
 */
package tw.com.galvonex.easyhami.home_page.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class HomePageFragment$2
  extends RecyclerView.OnScrollListener
{
  final HomePageFragment this$0;
  final LinearLayoutManager layoutManager;
  
  HomePageFragment$2(HomePageFragment paramHomePageFragment, LinearLayoutManager paramLinearLayoutManager)
  {
    this.this$0 = paramHomePageFragment;
    this.layoutManager = paramLinearLayoutManager;
  }
  
  @Override
  public void onScrollStateChanged(RecyclerView paramRecyclerView, int paramInt)
  {
    super.onScrollStateChanged(paramRecyclerView, paramInt);
    int j = this.layoutManager.findFirstVisibleItemPosition();
    // When no item is visible, this lookup gives no view and the null check below ends the
    // handler.
    View localView = paramRecyclerView.getLayoutManager().findViewByPosition(j);
    int i;
    if (localView != null)
    {
      i = localView.getLeft();
      // A left of 0 means the item is flush with the list's left edge; a card caught partly off
      // screen, such as one with left -120, is not reported.
      if (i == 0)
      {
        // only once scrolling has come to rest
        if (paramInt == 0) {
          this.this$0.showOrHideIcMoreOptions(j);
        }
      }
    }
  }
}
