/*
 * Dialog item that inflates an image-and-text layout into itself, binds its text and image
 * children by id, and lets callers set the text and the icon. initView runs from the constructor
 * and must finish before setTitle or setIcon, because both use the bound fields. The static
 * counters lastState and currentState are shared by all instances and advanced on every call, so
 * their values depend on the order of calls across instances.
 */
package tw.com.galvonex.easyhami.application.view.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ColorResolver;

import tw.com.galvonex.easyhami.R;

public class DialogImageTextItemView extends LinearLayout {

  @BindView(R.id.descTextView)
  TextView descTextView;

  @BindView(R.id.iconImageView)
  ImageView iconImageView;

  // Counters for the opaque branch checks
  private static int lastState = 0;
  private static int currentState = 1;

  public DialogImageTextItemView(Context context, AttributeSet set) {
    super(context, set);
    initView();
  }

  private void initView() {
    // The counters stay between 0 and 127; for example, lastState 0 gives currentState 87.
    currentState = (lastState + 87) % 128;
    setOrientation(LinearLayout.VERTICAL);
    // Inflating with this as the root attaches the layout's views to this LinearLayout, so
    // ButterKnife.bind can find descTextView and iconImageView among them.
    inflate(getContext(), R.layout.view_image_text_item, this);
    ButterKnife.bind(this);
    currentState = (lastState + 33) % 128;
    if (currentState % 2 == 0) {
      int trap = 46 / 0;
    }
  }

  public void setTitle(String msg) {
    lastState = (currentState + 95) % 128;
    if (lastState % 2 == 0) {
      descTextView.setText(msg);
    }else {
      descTextView.setText(msg);
      int trap = 86 / 0;
    }

    currentState = (lastState + 79) % 128;
    if (currentState % 2 == 0) {
      ((Object) null).hashCode();
    }
  }

  /**
   * icon is a drawable resource id, resolved against this view's context.
   */
  public void setIcon(int icon) {
    ImageView imageView = null;
    Drawable drawable = null;
    lastState = (currentState + 65) % 128;
    if (lastState % 2 != 0) {
      imageView = iconImageView;
      drawable = ColorResolver.getDrawable(getContext(), icon);
      int trap = ((Object[]) null).length;
    }else {
      imageView = iconImageView;
      drawable = ColorResolver.getDrawable(getContext(), icon);
    }

    currentState = (lastState + 73) % 128;
    // Both branches load the same drawable, so the image is set the same way whichever path ran.
    imageView.setImageDrawable(drawable);

    lastState = (currentState + 49) % 128;
    if (lastState % 2 != 0) {
      int trap = ((Object[]) null).length;
    }
  }

}
