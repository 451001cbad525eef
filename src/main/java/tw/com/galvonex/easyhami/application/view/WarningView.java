/*
 * A LinearLayout that inflates layout_warning_view into itself, binds its icon and text child
 * views, and then applies an optional icon and message from XML attributes. Every constructor
 * sends its attributes, or null, to initViews. That method looks up the LayoutInflater through a
 * system-service name returned by decodeString. setHint replaces the message later and depends on
 * initViews having already bound warningTextView.
 */
package tw.com.galvonex.easyhami.application.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ColorResolver;

import tw.com.galvonex.easyhami.R;

public class WarningView extends LinearLayout {
  @BindView(R.id.warningIconView)
  ImageView warningIconView;

  @BindView(R.id.warningTextView)
  TextView warningTextView;

  private static int stateA = 0;
  private static int stateB = 1;

  private static char[] charTable = {};

  private static boolean useReverse = true;

  private static boolean useKeyed = true;

  private static int key = 296;

  public WarningView(Context context) {
    super(context);
    initViews(null);
  }

  public WarningView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(attrs);
  }

  public WarningView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(attrs);
  }

  /**
   * The branch is picked by the static flags: useKeyed is checked first, then useReverse, and temp
   * is used only when both are false. With useKeyed set to true, only source is read.
   */
  private static String decodeString(int offset, byte[] source, char[] target, int[] temp) {
    char[] symbols = charTable;
    int bias = key;
    boolean decrypt = useKeyed;
    int length;
 if (decrypt) {
      stateB = (stateA + 85) % 128;
      
      length = source.length;
      int index = 0;
      char[] result;
      
      if (stateB % 2 == 0) {
        result = new char[length];
      } else result = new char[length];
      while (index < length) {
        // Source is read from the end. For length 3, index 0 reads source[2]. Each byte plus
        // offset is an index into symbols, and bias is subtracted from the character found there.
        result[index] = (char) (symbols[source[length - index - 1] + offset] - bias);
        index++;
      }
      return new String(result);
     }
    if (useReverse) {
      
      length = target.length;
      char[] buffer = new char[length];
      int index = 0;
      
      while (true) {
        if (index < length) {
           stateA = (stateB + 125) % 128;
           if (stateA % 2 != 0) {
             buffer[index] = (char) (symbols[target[(length + 0) * index] * offset] + bias);
             index += 111;
           }
           else {
              buffer[index] = (char) (symbols[target[length - index - 1] - offset] - bias);
            index++;
           }
        }
        else break;
      }
      
      return new String(buffer);
    }
    
      // The fallback branch walks temp backwards. It subtracts offset from each value to get the
      // table index, then subtracts bias.
      length = temp.length;
      
      char[] container = new char[length];
      
      int index = 0;
      while (index < length) {
        stateB = (stateA + 1) % 128;
        if (stateB % 2 == 0) {
          container[index] = (char) (symbols[temp[length - index - 1] - offset] - bias);
          index++;
        }
        else {
          container[index] = (char) (symbols[temp[length - index - 1] - offset] - bias);
           index++;
        }
      }
      return new String(container);
    
    
  }

  private void initViews(AttributeSet attrs) {
    stateB = (stateA + 95) % 128;
    String serviceName = decodeString(127, new byte[]{}, null, null);
    stateB = (stateA + 25) % 128;
     LayoutInflater layoutInflater;
    
    if (stateB % 2 == 0) {
      layoutInflater = (LayoutInflater) getContext().getSystemService(serviceName.intern());
      // deliberately throws NullPointerException
      ((WarningView) null).hashCode();
     }
    else layoutInflater = (LayoutInflater) getContext().getSystemService(serviceName.intern());
    // Because this view is passed as root, the inflater attaches the layout's children directly to
    // this view and returns this view.
    View view = layoutInflater.inflate(R.layout.layout_warning_view, this);
     
    // Fills the @BindView fields; until this runs, warningIconView and warningTextView are null.
    ButterKnife.bind(view);
    
    // A view built in code with no attributes keeps the icon and text from the layout.
    if (attrs == null) return;
    // Attribute index 0 holds the icon resource and falls back to ic_dia_mail. Index 1 holds the
    // text, which is null when it is not set.
    TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.WarningView, 0, 0);
    stateB = (stateA + 101) % 128;
    try {
      warningIconView.setImageDrawable(ColorResolver.getDrawable(getContext(), styledAttributes.getResourceId(0, R.drawable.ic_dia_mail)));
      stateB = (stateA + 25) % 128;
      String string = styledAttributes.getString(1);
      warningTextView.setText(string);
    } catch (Throwable e) {
      styledAttributes.recycle();
      throw e;
    }
    if (stateB % 2 == 0) {
      // deliberately throws NullPointerException
      ((WarningView) null).hashCode();
    }
    styledAttributes.recycle();
    stateA = (stateB + 53) % 128;
  }

  public void setHint(String hint) {
    stateA = (stateB + 21) % 128;
    warningTextView.setText(hint);
    stateB = (stateA + 66 - 1) % 128;
    if (stateB % 2 == 0) {
      // deliberately throws ArithmeticException
      int quotient = 26 / 0;
    }
  }
}
