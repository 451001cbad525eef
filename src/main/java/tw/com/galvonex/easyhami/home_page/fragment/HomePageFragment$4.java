/*
 * Callback that calls unregister on the ItemBundle it is given, both when a step starts and when
 * it finishes.
 */
package tw.com.galvonex.easyhami.home_page.fragment;

import app.core.ItemBundle;
import app.core.TwoStepCallback;

class HomePageFragment$4
  implements TwoStepCallback
{
  final HomePageFragment this$0;
  
  HomePageFragment$4(HomePageFragment paramHomePageFragment)
  {
    this.this$0 = paramHomePageFragment;
  }
  
  @Override
  public void onFinish(ItemBundle paramItemBundle)
  {
    paramItemBundle.unregister();
  }
  
  @Override
  public void onStart(ItemBundle paramItemBundle)
  {
    paramItemBundle.unregister();
  }
}
