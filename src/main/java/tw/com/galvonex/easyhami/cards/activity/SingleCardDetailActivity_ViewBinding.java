/*
 * Connects a SingleCardDetailActivity to the views of its inflated layout and later releases them.
 * The constructor looks up each view by resource id under source and stores it in the matching
 * activity field, passing each ViewFinder call a string built by decodeString. Three views (code
 * button, info button, refresh icon) also get listeners that forward clicks to onViewClicked.
 * unbind can succeed only once after construction: it nulls target first and then every view
 * field, and a second call throws IllegalStateException.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.CardImageView;
import app.core.ContainerView;
import app.core.EventConstants;
import butterknife.internal.DebouncingOnClickListener;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CardDetailToolBar;

public class SingleCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private SingleCardDetailActivity target;

  /**
   * The plain View that carries the $1 listener. The binding holds it itself, apart from the cast
   * copy stored in the activity.
   */
  private View codeButtonView;

  private View infoButtonView;

  private View refreshIconView;

  public SingleCardDetailActivity_ViewBinding(SingleCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup receives the root view, the layout id, an interned string from decodeString and
    // the expected class. The result is assigned straight into the activity field.
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, decodeString(15, '\u4af5', 0).intern(), AppToolbar.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, decodeString(20, '\ua92e', 15).intern(), RecyclerView.class);
    target.recyclerView2 = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView2, decodeString(21, '\0', 35).intern(), RecyclerView.class);
    target.reasonView = ViewFinder.findRequiredViewAsType(source, R.id.reasonView, decodeString(18, '\u1299', 56).intern(), ContainerView.class);
    target.functionView = ViewFinder.findRequiredViewAsType(source, R.id.functionView, decodeString(20, '\0', 74).intern(), ContainerView.class);
    target.dragView = ViewFinder.findRequiredViewAsType(source, R.id.dragView, decodeString(16, '\0', 94).intern(), LinearLayout.class);
    target.slidingLayout = ViewFinder.findRequiredViewAsType(source, R.id.slidingLayout, decodeString(21, '\0', 110).intern(), EventConstants.class);
    target.cardImageView = ViewFinder.findRequiredViewAsType(source, R.id.cardImageView, decodeString(21, '\0', 131).intern(), CardImageView.class);
    target.pointCardSupportLayout = ViewFinder.findRequiredViewAsType(source, R.id.pointCardSupportLayout, decodeString(30, '\u7df6', 152).intern(), ContainerView.class);
    target.avatarImageView = ViewFinder.findRequiredViewAsType(source, R.id.avatarImageView, decodeString(23, '\u08c9', 182).intern(), ImageView.class);
    target.nameTextView = ViewFinder.findRequiredViewAsType(source, R.id.nameTextView, decodeString(20, '\u3f23', 205).intern(), TextView.class);
    target.callServiceTextView = ViewFinder.findRequiredViewAsType(source, R.id.callServiceTextView, decodeString(27, '\uf9e5', 225).intern(), TextView.class);
    target.goIssuerWebTextView = ViewFinder.findRequiredViewAsType(source, R.id.goIssuerWebTextView, decodeString(27, '\u1670', 252).intern(), TextView.class);
    target.postfix4TextView = ViewFinder.findRequiredViewAsType(source, R.id.postfix4TextView, decodeString(24, '\uf66c', 279).intern(), TextView.class);
    target.pointCardImageView = ViewFinder.findRequiredViewAsType(source, R.id.pointCardImageView, decodeString(26, '\0', 303).intern(), ImageView.class);
    target.barcodeImageView = ViewFinder.findRequiredViewAsType(source, R.id.barcodeImageView, decodeString(24, '\u1f8f', 329).intern(), ImageView.class);
    target.pointCardNumberTextView = ViewFinder.findRequiredViewAsType(source, R.id.pointCardNumberTextView, decodeString(31, '\0', 353).intern(), TextView.class);
    // The card toolbar's class is named by a decoded string and resolved at run time. That is why
    // Class.forName can raise the checked ClassNotFoundException here.
    try {
      target.cardToolbar = (CardDetailToolBar) ViewFinder.findRequiredViewAsType(source, R.id.cardToolbar, decodeString(19, '\u038f', 384).intern(), Class.forName(decodeString(48, '\ue527', 403).intern()));
    } catch (ClassNotFoundException e) {
      // rethrow passes the exception on unchanged. The constructor therefore needs no throws
      // clause, and the binding still stops at this point.
      throw rethrow(e);
    }
    target.toolbarTitleTextView = ViewFinder.findRequiredViewAsType(source, R.id.toolbarTitleTextView, decodeString(28, '\0', 451).intern(), TextView.class);

    // For clickable views, lookup and cast are separate steps. This keeps the untyped View
    // available for the binding field and for setOnClickListener.
    view = ViewFinder.findRequiredView(source, R.id.codeButton, decodeString(45, '\ub2ea', 479).intern());
    target.codeButton = ViewFinder.castView(view, R.id.codeButton, decodeString(18, '\uaaeb', 524).intern(), ImageView.class);
    codeButtonView = view;
    // Code-button clicks go to listener $1.
    view.setOnClickListener(new SingleCardDetailActivity_ViewBinding$1(this, target));

    view = ViewFinder.findRequiredView(source, R.id.infoButton, decodeString(45, '\u71cb', 542).intern());
    target.infoButton = ViewFinder.castView(view, R.id.infoButton, decodeString(18, '\u261f', 587).intern(), ImageView.class);
    infoButtonView = view;
    // The info button gets listener $5. The numbering of the listener classes does not follow the
    // order in which views are bound.
    view.setOnClickListener(new SingleCardDetailActivity_ViewBinding$5(this, target));

    target.reasonTextView = ViewFinder.findRequiredViewAsType(source, R.id.reasonTextView, decodeString(22, '\0', 605).intern(), TextView.class);
    target.deleteButton = ViewFinder.findRequiredViewAsType(source, R.id.deleteButton, decodeString(20, '\uc748', 627).intern(), Button.class);
    target.dollorIcon = ViewFinder.findRequiredViewAsType(source, R.id.dollorIcon, decodeString(18, '\ucc0e', 647).intern(), ImageView.class);
    target.balanceTextView = ViewFinder.findRequiredViewAsType(source, R.id.balanceTextView, decodeString(23, '\uba61', 665).intern(), TextView.class);

    view = ViewFinder.findRequiredView(source, R.id.refreshIcon, decodeString(46, '\0', 688).intern());
    target.refreshIcon = ViewFinder.castView(view, R.id.refreshIcon, decodeString(19, '\ub3d7', 734).intern(), ImageView.class);
    refreshIconView = view;
    // Refresh-icon clicks go to listener $2.
    view.setOnClickListener(new SingleCardDetailActivity_ViewBinding$2(this, target));

    target.maskView = ViewFinder.findRequiredViewAsType(source, R.id.maskView, decodeString(16, '\uf525', 753).intern(), FrameLayout.class);
  }

  private static long stringKey = 102649195196950185L;
  private static char[] stringData = {};
  private static int flowState = 0;
  private static int flowCheck = 1;

  // Rebuilds a string from the character table, XOR-ing each char with its position times the key and the given char.
  private static final String decodeString(final int length, final char start,
      final int groupIndex) {
    int a = flowState;
    a += 11;
    flowCheck = a % 128;
    // The buffer holds exactly length chars. The result therefore has that length, and no trimming
    // is needed.
    final char[] data = new char[length];
    int b = flowState;
    b += 103;
    flowCheck = b % 128;
    // Reads the table slice from groupIndex through groupIndex+length-1. For example, the first
    // call (length 15, groupIndex 0) uses positions 0 to 14, and the next one begins at 15. Each
    // call in the constructor starts where the previous slice ended: 15, 35, 56 and so on.
    for (int i = 0; i < length; i++) {
      int c = flowCheck;
      c += 93;
      flowState = c % 128;
      // i * stringKey is a long, so the whole XOR expression is computed as a long, and the char
      // cast keeps only its low 16 bits. At i = 0 the key term is 0, so the first char is simply
      // the table char XOR start.
      data[i] = (char) (stringData[groupIndex + i] ^ i * stringKey ^ start);
    }
    String result = new String(data);
    int d = flowCheck;
    d += 33;
    flowState = d % 128;
    return result;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the compiler sees no checked
    // exception. The cast is erased, so the original exception is thrown as it is. The
    // RuntimeException return type lets the caller write throw rethrow(e).
    throw (T) thrown;
  }

    @Override
    public void unbind() {
        // The field is copied into a local first so the view fields below can still be cleared
        // after this.target is nulled.
        SingleCardDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields so that any later unbind sees null, even while the
        // clearing below is still running.
        this.target = null;
        // Nulling each field drops the activity's references to the layout's views, including the
        // clickable ones. The binding's own codeButtonView, infoButtonView and refreshIconView are
        // left as they are.
        target.toolbar = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
        target.reasonView = null;
        target.functionView = null;
        target.dragView = null;
        target.slidingLayout = null;
        target.cardImageView = null;
        target.pointCardSupportLayout = null;
        target.avatarImageView = null;
        target.nameTextView = null;
        target.callServiceTextView = null;
        target.goIssuerWebTextView = null;
        target.postfix4TextView = null;
        target.pointCardImageView = null;
        target.barcodeImageView = null;
        target.pointCardNumberTextView = null;
        target.cardToolbar = null;
        target.toolbarTitleTextView = null;
        target.codeButton = null;
        target.infoButton = null;
        target.reasonTextView = null;
        target.deleteButton = null;
        target.dollorIcon = null;
        target.balanceTextView = null;
        target.refreshIcon = null;
        target.maskView = null;
    }
}
