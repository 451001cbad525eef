package tw.com.galvonex.easyhami.cards.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ContainerView;
import butterknife.internal.DebouncingOnClickListener;
import app.core.EventConstants;
import android.support.design.widget.TabLayout;
import app.core.ViewFinder;
import app.core.ViewGroupBase;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CardDetailToolBar;

public class CoBrandedCardDetailActivity_ViewBinding implements Unbinder {
  private static final long key = 3863093544974856245L;
  private static char[] encodedChars = new char[]{};
  private static int lastState;
  private static int offset = 1;
  private CoBrandedCardDetailActivity target;

  private View codeButtonView;

  private View infoButtonView;

  public CoBrandedCardDetailActivity_ViewBinding(CoBrandedCardDetailActivity target,
      View source) {

    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, decodeString(15, '\u8028', 0).intern(), AppToolbar.class);
    target.dragView = ViewFinder.findRequiredViewAsType(source, R.id.dragView, decodeString(16, '\ub32d', 15).intern(), LinearLayout.class);
    target.slidingLayout = ViewFinder.findRequiredViewAsType(source, R.id.slidingLayout, decodeString(21, '\ud81f', 31).intern(), EventConstants.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, decodeString(20, '\u0000', 52).intern(), RecyclerView.class);
    target.cardImageView = ViewFinder.findRequiredViewAsType(source, R.id.cardImageView, decodeString(21, '\u3f12', 72).intern(), ImageView.class);
    target.postfix4TextView = ViewFinder.findRequiredViewAsType(source, R.id.postfix4TextView, decodeString(24, '\u182f', 93).intern(), TextView.class);
    try {
      target.cardToolbar = (CardDetailToolBar) ViewFinder.findRequiredViewAsType(source, R.id.cardToolbar, decodeString(19, '\u0000', 117).intern(), Class.forName(decodeString(48, '\u4c4a', 136).intern()));
    } catch (ClassNotFoundException e) {
      throw sneakyThrow(e);
    }
    target.functionView = ViewFinder.findRequiredViewAsType(source, R.id.functionView, decodeString(20, '\u0000', 184).intern(), ContainerView.class);
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, decodeString(17, '\u0000', 204).intern(), ViewGroupBase.class);
    target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tabLayout, decodeString(17, '\u4d03', 221).intern(), TabLayout.class);
    target.toolbarTitleTextView = ViewFinder.findRequiredViewAsType(source, R.id.toolbarTitleTextView, decodeString(28, '\uce8c', 238).intern(), TextView.class);
    final View codeButton = ViewFinder.findRequiredView(source, R.id.codeButton, decodeString(45, '\u0000', 266).intern());
    target.codeButton = ViewFinder.findOptionalViewAsType(codeButton, R.id.codeButton, decodeString(18, '\u0000', 311).intern(), ImageView.class);
    this.codeButtonView = codeButton;
    codeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    final View infoButton = ViewFinder.findRequiredView(source, R.id.infoButton, decodeString(45, '\u0000', 329).intern());
    target.infoButton = ViewFinder.findOptionalViewAsType(infoButton, R.id.infoButton, decodeString(18, '\u0000', 374).intern(), ImageView.class);
    this.infoButtonView = infoButton;
    infoButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    target.balanceTextView = ViewFinder.findRequiredViewAsType(source, R.id.balanceTextView, decodeString(23, '\u0000', 392).intern(), TextView.class);
    target.maskView = ViewFinder.findRequiredViewAsType(source, R.id.maskView, decodeString(16, '\u2220', 415).intern(), FrameLayout.class);
  }

  @Override
  public void unbind() {
    CoBrandedCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dragView = null;
    target.slidingLayout = null;
    target.recyclerView = null;
    target.cardImageView = null;
    target.postfix4TextView = null;
    target.cardToolbar = null;
    target.functionView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.toolbarTitleTextView = null;
    target.codeButton = null;
    target.infoButton = null;
    target.balanceTextView = null;
    target.maskView = null;

    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
  }

  private static String decodeString(int len, char xor, int start) {
    int seed = offset + 71;
    lastState = seed % 128;
    char[] c = new char[len];
    // An odd seed leaves the first character unset
    int i = seed % 2 != 0 ? 1 : 0;
    lastState = (offset + 3) % 128;
    for (; i < len; i++) {
      c[i] = ((char) ((encodedChars[start + i]) ^ (key * i) ^ xor));
    }
    return new String(c);
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
