/*
 * A LinearLayout that inflates its own layout and binds its icon and title views as soon as it is
 * constructed, then lets callers set the icon from a drawable resource id, resolved through
 * ColorResolver, and set the title text.
 */
package tw.com.galvonex.easyhami.point.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ColorResolver;

import tw.com.galvonex.easyhami.R;

public class PointActionView
  extends LinearLayout
{
  /**
   * Filled by ButterKnife.bind in initView; the setters below depend on that having run.
   */
  @BindView(R.id.iconImageView)
  ImageView iconImageView;
  @BindView(R.id.titleTextView)
  TextView titleTextView;
  
  public PointActionView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initView();
  }
  
  // State counters that only drive the guard branches.
  private static int stateCounter = 0;
  private static int parityCounter = 1;
  
  public void setIconResId(int resId)
  {
    parityCounter = (stateCounter + 0x1B) % 128;
    this.iconImageView.setImageDrawable(ColorResolver.getDrawable(getContext(), resId));
    parityCounter = (stateCounter + 109) % 128;
  }
  
  public void setTitle(String title)
  {
    parityCounter = (stateCounter + 0x9) % 128;
    this.titleTextView.setText(title);
    parityCounter = (stateCounter + 0x19) % 128;
  }
  
  private void initView()
  {
    int next = stateCounter + 0x41;
    parityCounter = next % 128;
    // Inflating with this as root attaches the layout's views as children, which must exist before
    // ButterKnife.bind searches for them.
    inflate(getContext(), R.layout.view_point_action, this);
    ButterKnife.bind(this);
    if (next % 2 == 0) {
      int guard = 22 / 0;
    }
    next = parityCounter + 29;
    stateCounter = next % 128;
    if (next % 2 != 0) {
      int guard = 84 / 0;
    }
  }
}
