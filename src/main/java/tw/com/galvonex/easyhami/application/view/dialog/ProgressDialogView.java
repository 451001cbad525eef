/*
 * Dialog content with a progress bar and a tip text, bound by id from view_dialog_progress. The
 * constructor runs initView before it sets the bar's maximum. That order is required, because
 * mProgressBar stays null until ButterKnife.bind has run.
 */
package tw.com.galvonex.easyhami.application.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class ProgressDialogView extends LinearLayout {

  @BindView(R.id.mProgressBar)
  ProgressBar mProgressBar;

  @BindView(R.id.mTip)
  TextView mTip;

  // Counters for the opaque branch checks
  private static int stateA = 0;
  private static int stateB = 1;

  public ProgressDialogView(Context context, AttributeSet attrs,int maxValue) {
    super(context, attrs);
    initView();

    // maxValue becomes the upper bound of the bar's progress range.
    mProgressBar.setMax(maxValue);

  }

  /**
   * Both branches inflate the same layout into this view and bind mProgressBar and mTip. The
   * static stateA and stateB are shared by all instances.
   */
  private void initView() {
    stateB = (stateA + 71) % 128;
    if (stateB % 2 == 0) {
      inflate(getContext(), R.layout.view_dialog_progress, this);
      ButterKnife.bind(this);
      int trap = ((Object[]) null).length;
    }else {
      inflate(getContext(), R.layout.view_dialog_progress, this);
      ButterKnife.bind(this);
    }

    // Adding a XOR b to twice (a AND b) equals a + b, so this computes (stateA + 105) % 128.
    stateB = ((stateA ^ 105) + ((stateA & 105) << 1)) % 128;
    if (stateB % 2 == 0) {
      int trap = ((Object[]) null).length;
    }
  }
}
