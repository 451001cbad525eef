/*
 * Attaches MainActivity's toolbar, drawer, navigation panel, bottom bar, app bar, two frame
 * layouts and a plain status-bar view to its fields, and detaches them again. The constructor
 * resolves each view by resource id through ViewFinder. It pairs each one with an interned string
 * that decryptString rebuilds from packed ints and this class's own key table. unbind clears the
 * target reference and all eight fields, and may run only once per instance.
 */
package tw.com.galvonex.easyhami.entry.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import app.core.BlockCipher;
import app.core.BottomTabBar;
import app.core.AppToolbar;
import app.core.DrawerPanel;
import app.core.NavigationPanel;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class MainActivity_ViewBinding implements Unbinder {

  /**
   * Counters stepped by decryptString: seedA comes from seedB plus 75, and seedB from seedA plus
   * 19. Both are taken mod 128, so they stay in 0..127.
   */
  private static int seedA = 0;
  private static int seedB = 1;
  /**
   * Key table for this class only, separate from the one in LandingActivity_ViewBinding.
   */
  private static int[] xorKey = {-660525437, -377037949, 652296760, 952723862,
      -2141584365, 903339207, -1229350903, 1445712526, -2029881711, 2066852272, -1133157212,
      -1881436295, -796215875, -2039938830, -362876724, -1887861742, -553372593, 1516570608};
  /**
   * Null once unbind has run; the check there relies on it.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity activity, View view) {
    super();
    this.target = activity;
    // Decoded into a local first, then interned like the other strings before it is passed to
    // ViewFinder.
    String toolbarDescription = MainActivity_ViewBinding.decryptString(16, new int[]{-1737572733, 660586514,
        -1202464963, 249663221, 1469859434, -1482190359, 1663596140, -774147164});
    activity.mToolbar = ViewFinder
        .find(view, R.id.toolbar, toolbarDescription.intern(), AppToolbar.class);
    activity.mDrawer = ViewFinder
        .find(view, R.id.support_DrawerLayout, MainActivity_ViewBinding.decryptString(15, new int[]{-1737572733,
            660586514, -1202464963, 249663221, -2017299446, 398019755, 30755465, -1486197470})
            .intern(), DrawerPanel.class);
    activity.mNavigationView = ViewFinder
        .find(view, R.id.support_NavigationView, MainActivity_ViewBinding.decryptString(23, new int[]{-1737572733,
            660586514, -1202464963, 249663221, -127030788, 1425761336, -2131057874, 1141732797,
            896281895, -1066991030, -301711725, -290371599}).intern(), NavigationPanel.class);
    activity.mBottomBar = ViewFinder
        .find(view, R.id.class_BottomBar, MainActivity_ViewBinding.decryptString(18, new int[]{-1737572733,
            660586514, -1202464963, 249663221, -573787391, -1979231819, 110676699, 564602131,
            -843915394, 184633493}).intern(), BottomTabBar.class);
    activity.appBarLayout = ViewFinder
        .find(view, R.id.include_toolbar, MainActivity_ViewBinding.decryptString(20, new int[]{-1737572733,
            660586514, 508059272, 233864558, -95943680, -1810992537, -1248978027, 49696627,
            -269673549, -1159523140}).intern(), AppBarLayout.class);
    activity.contentMainLayout = ViewFinder
        .find(view, R.id.FL_contentMain, MainActivity_ViewBinding.decryptString(25, new int[]{-1737572733,
            660586514, -706093184, 1896670082, -83314539, 1619474667, 1952277751, -1735102183,
            -1687278688, 1000390677, -76413762, 1648179699, 338756042, -1529854560}).intern(),
            FrameLayout.class);
    // Bound through findView with no class argument, unlike every other field here.
    activity.fakeStatusBar = ViewFinder
        .findView(view, R.id.fake_status_bar, MainActivity_ViewBinding.decryptString(21, new int[]{-1737572733,
            660586514, 490744120, 106153079, -217249428, -1062482917, -880100137, -327920344,
            1163739348, -1548707085, 338756042, -1529854560}).intern());
    activity.mHomePageTutorialView = ViewFinder
        .find(view, R.id.tutorial_view, MainActivity_ViewBinding.decryptString(29, new int[]{-1737572733,
            660586514, -1202464963, 249663221, -621913398, 1399915409, 1731930892, 474812268,
            1293350138, 1871208293, 1017559901, -2060984515, 1556952551, -902138437, 338756042,
            -1529854560}).intern(), FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after the member is nulled.
    MainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;
    target.mToolbar = null;
    target.mDrawer = null;
    target.mNavigationView = null;
    target.mBottomBar = null;
    target.appBarLayout = null;
    target.contentMainLayout = null;
    target.fakeStatusBar = null;
    target.mHomePageTutorialView = null;
  }

  // Decodes an encoded string: every two ints carry four chars that pass through the block cipher.
  private static String decryptString(int length, int[] encoded) {
      // Starting from seedB = 1, the first call computes 76, so seedA becomes 76 and parity is 0.
      int next = seedB + 75;
      seedA = next % 128;
      int parity = next % 2;
      char[] block;
      char[] chars;
      int[] key;
      int index;
      if(parity != 0) {
          block = new char[2];
          chars = new char[encoded.length >> 1];
          key = MainActivity_ViewBinding.xorKey.clone();
          index = 0;
      }
      else {
          // With an even counter, the layout matches what the loop fills: a four-char block and
          // two chars per int.
          block = new char[4];
          chars = new char[encoded.length << 1];
          // The key is cloned per call, so each string decodes from the same starting key,
          // whatever transform does to the array.
          key = MainActivity_ViewBinding.xorKey.clone();
          index = 0;
      }

      while(true) {
          if(index >= encoded.length) {
              // For mDrawer, 8 ints fill 16 chars, and the length of 15 keeps only the first 15.
              return new String(chars, 0, length);
          }

          // Splits the current pair into four 16-bit chars, with the high half of each int first.
          block[0] = ((char)(encoded[index] >> 16));
          block[1] = ((char)encoded[index]);
          block[2] = ((char)(encoded[index + 1] >> 16));
          block[3] = ((char)encoded[index + 1]);
          // The block is transformed in place, and its new contents are copied out below.
          BlockCipher.transform(block, key, false);
          // The output offset is twice the int index: the pair at index 6 writes chars 12 to 15.
          chars[index << 1] = block[0];
          chars[(index << 1) + 1] = block[1];
          chars[(index << 1) + 2] = block[2];
          chars[(index << 1) + 3] = block[3];
          // Moves to the next pair; the loop ends once index reaches encoded.length.
          index += 2;
          // The counters move again on every pair, but the chars already written do not depend on
          // them.
          next = seedA + 19;
          seedB = next % 128;
      }
  }
}
