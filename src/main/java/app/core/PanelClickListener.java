/*
 * Forwards each click to the controller together with a root layout, a view, a text, an image
 * view, three buttons and three linear layouts, all fixed at construction. The class holds no
 * logic of its own. Every captured value sits in a final field and reaches
 * PointCardController.access$5000 unchanged on each click.
 */
package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class PanelClickListener implements View.OnClickListener {
  private final PointCardController mThis;
  private final RelativeLayout mRootLayout;
  private final View mView;
  private final String mText;
  private final ImageView mImageButton;
  private final Button mPageButton1;
  private final Button mPageButton2;
  private final Button mPageButton3;
  private final LinearLayout mPageLayout1;
  private final LinearLayout mPageLayout2;
  private final LinearLayout mPageLayout3;

  /**
   * The constructor only stores references and checks none of them for null, so a null argument
   * reaches the controller on the first click.
   */
  public PanelClickListener(PointCardController paramPointCardController, RelativeLayout paramRelativeLayout, View paramView, String paramString, ImageView paramImageView, Button paramButton1, Button paramButton2, Button paramButton3, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3)
  {
    mThis = paramPointCardController;
    mRootLayout = paramRelativeLayout;
    mView = paramView;
    mText = paramString;
    mImageButton = paramImageView;
    mPageButton1 = paramButton1;
    mPageButton2 = paramButton2;
    mPageButton3 = paramButton3;
    mPageLayout1 = paramLinearLayout1;
    mPageLayout2 = paramLinearLayout2;
    mPageLayout3 = paramLinearLayout3;
  }

  @Override
  public void onClick(View paramView)
  {
    // The stored values go in constructor order, with the clicked view added last.
    PointCardController.access$5000(mThis, mRootLayout, mView, mText, mImageButton, mPageButton1, mPageButton2, mPageButton3, mPageLayout1, mPageLayout2, mPageLayout3, paramView);
  }
}
