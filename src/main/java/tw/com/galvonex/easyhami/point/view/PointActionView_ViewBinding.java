package tw.com.galvonex.easyhami.point.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.CharCipher;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class PointActionView_ViewBinding
  implements Unbinder
{
  private PointActionView target;
  
  public PointActionView_ViewBinding(PointActionView target, View source)
  {
    this.target = target;
    target.iconImageView = ViewFinder.findRequiredViewAsType(source, R.id.iconImageView, decode((byte) 121, 21, new char[] {}).intern(), ImageView.class);
    target.titleTextView = ViewFinder.findRequiredViewAsType(source, R.id.titleTextView, decode((byte) 95, 21, new char[] {}).intern(), TextView.class);
  }
  
  // State counters that only drive the guard branches.
  private static int stateCounter = 0;
  private static int parityCounter = 1;
  private static char[] alphabet = {};
  private static char gridSize = '\u0005';
  
  private static String decode(byte offset, int length, char[] encoded)
  {
    int next = stateCounter + 41;
    parityCounter = next % 128;
    char[] table = alphabet;
    int pairLength = length;
    char size = gridSize;
    char[] decoded = new char[length];
    boolean hasTail = next % 2 == 0 ? length / 3 != 0 : length % 2 != 0;
    if (hasTail)
    {
      next = stateCounter + 9;
      parityCounter = next % 128;
      if (next % 2 != 0)
      {
        pairLength = length - 1;
        decoded[pairLength] = (char) (encoded[pairLength] - offset);
      }
      else
      {
        pairLength = length + 61;
        decoded[pairLength] = (char) (encoded[pairLength] >>> offset);
      }
    }
    if (pairLength > 1)
    {
      // Characters are decoded in pairs through a square lookup table.
      for (int i = 0; i < pairLength; i += 2)
      {
        char first = encoded[i];
        char second = encoded[i + 1];
        if (first == second)
        {
          decoded[i] = (char) (first - offset);
          decoded[i + 1] = (char) (second - offset);
          stateCounter = (parityCounter + 123) % 128;
        }
        else
        {
          int firstRow = CharCipher.rowOf(first, size);
          int firstColumn = CharCipher.columnOf(first, size);
          int secondRow = CharCipher.rowOf(second, size);
          int secondColumn = CharCipher.columnOf(second, size);
          if (firstColumn == secondColumn)
          {
            int shiftedFirst = CharCipher.shift(firstRow, size);
            int shiftedSecond = CharCipher.shift(secondRow, size);
            decoded[i] = table[CharCipher.cellAt(shiftedFirst, firstColumn, size)];
            decoded[i + 1] = table[CharCipher.cellAt(shiftedSecond, secondColumn, size)];
          }
          else if (firstRow == secondRow)
          {
            int shiftedFirst = CharCipher.shift(firstColumn, size);
            int shiftedSecond = CharCipher.shift(secondColumn, size);
            decoded[i] = table[CharCipher.cellAt(firstRow, shiftedFirst, size)];
            decoded[i + 1] = table[CharCipher.cellAt(secondRow, shiftedSecond, size)];
          }
          else
          {
            decoded[i] = table[CharCipher.cellAt(firstRow, secondColumn, size)];
            decoded[i + 1] = table[CharCipher.cellAt(secondRow, firstColumn, size)];
          }
        }
      }
    }
    return new String(decoded);
  }
  
  @Override
  public void unbind()
  {
    PointActionView localPointActionView = this.target;
    if (localPointActionView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localPointActionView.iconImageView = null;
    localPointActionView.titleTextView = null;
  }
}
