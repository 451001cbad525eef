/*
 * Describes an Epoxy list item that carries one required string, suk, and pushes it into a SukView
 * for display. The suk setter must run before the model is added to a controller, since addTo
 * throws when it was never set. Binding against a previous SukEpoxyModel calls setSuk only when
 * the value changed. equals and hashCode look at listener presence and suk so Epoxy can tell
 * changed models apart. Every error and toString message is rebuilt at run time by decode from the
 * static byte table.
 */
package app.core;

import com.airbnb.epoxy.GeneratedModel;
import java.util.BitSet;

import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.SukView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class SukEpoxyModel extends EpoxyModel
  implements GeneratedModel
{
  private static short[] fallbackData;
  private static int dataOffset;
  /**
   * decode reads packed message bytes from this table, at positions given by dataOffset plus each
   * call's offset.
   */
  private static byte[] stringData;
  private static int lengthBias;
  private static int charBias;
  private OnModelBoundListener<SukEpoxyModel, SukView> onModelBoundListener;
  private OnModelUnboundListener<SukEpoxyModel, SukView> onModelUnboundListener;
  private String suk;
  /**
   * Bit 0 is set once suk has been assigned, and addTo checks it.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  static
  {
    // Each decode call passes an offset that is this value negated or slightly above it, so the
    // sum is a small index; the call in addTo sums to index 0.
    dataOffset = 1024165249;
    stringData = new byte[] { -49, 3, -90, -42, -45, 50, 119, -30, -36, 31, -119, -58, -46, -36, -47, -31, -39, -46, 51, 120, -37, 28, -118, -43, -36, -38, -70, 47, -90, -34, -94, -85, 18, 23, 86, 107, -85, 15, 16, 21, 86, 104, -94, 23, 83, 122, 23, -85, 20, -89, -89, -86, 18, -87, 24, 85, 109, -89, -96, 64, 99, -83, 64, 104, -87, 19, 20, 21, 83, 107, -85, 15, 16, 21, 86, 102, 27, 20, -70, 21, 25, 21, 86, 104, -87, -86, -85, 23, -85, 15, 85, 119, 6, -66, 65, 96, 17, 19, -97, 22, 87, 109, -89, 0, -72, -10, -15, -124, 57, 66, -116, -5, -3, 56, 65, -125, -118, 42, 63, 127, -5, -115, -125, -25, 58, 66, -123, -124, 127, -13, 127, -5, 57, 83, -24, -112, 45, 74, -3, -9, -117, -8, 51, 65, -125, -22, -84, 91, -85, -30, 23, -81, -18, 0, -87, -83, -84, -95, 82, -17, 25, 90, -82, -73, -54, -122, -40, -49, -94, -43, -43, -41, -125, -55, 109, -44, -120, -126, -42, -93, -73, 115, -51, 116, -36, -41, -93, 0, 0, 0, 0, 0, 0 };
    lengthBias = 96;
    charBias = -936383643;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position)
  {
    // Untyped overrides cast to SukView and pass to the typed overloads below, so any other view
    // type fails with ClassCastException.
    handlePreBind(holder, (SukView)object, position);
  }

  @Override
  public void handlePostBind(Object object, int position)
  {
    handlePostBind((SukView)object, position);
  }

  @Override
  public void unbind(Object object)
  {
    unbind((SukView)object);
  }

  @Override
  public void bind(Object object)
  {
    bind((SukView)object);
  }

  @Override
  public void bind(Object object, EpoxyModel previouslyBoundModel)
  {
    bind((SukView)object, previouslyBoundModel);
  }

  @Override
  public void addTo(EpoxyController controller)
  {
    super.addTo(controller);
    // The required-attribute check runs after the model is already added, so a model without suk
    // still reaches the controller before the exception.
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0))
      throw new IllegalStateException(decode((byte)-113, 936383708, (short)-86, -1024165249, -66).intern());
  }

  public void handlePreBind(EpoxyViewHolder holder, SukView object, int position)
  {
    // The position only feeds Epoxy's error message if the model changed after being added.
    validateStateHasNotChangedSinceAdded(decode((byte)-75, 936383727, (short)-95, -1024165220, -20).intern(), position);
  }

  public void bind(SukView view)
  {
    super.bind(view);
    view.setSuk(suk);
  }

  public void bind(SukView view, EpoxyModel previouslyBoundModel)
  {
    // With no earlier SukEpoxyModel there is nothing to compare, so a full bind sets suk
    // unconditionally.
    if (!(previouslyBoundModel instanceof SukEpoxyModel))
    {
      bind(view);
      return;
    }
    SukEpoxyModel that = (SukEpoxyModel)previouslyBoundModel;
    super.bind(view);
    // Null-safe comparison: the view is updated only when suk differs from the earlier model's
    // value.
    if (suk != null ? !suk.equals(that.suk) : that.suk != null)
      view.setSuk(suk);
  }

  public void handlePostBind(SukView object, int position)
  {
    validateStateHasNotChangedSinceAdded(decode((byte)56, 936383727, (short)66, -1024165145, -53).intern(), position);
  }

  public void unbind(SukView object)
  {
    super.unbind(object);
  }

  public SukEpoxyModel suk(String suk)
  {
    // A null is rejected before any state changes, so bit 0 stays clear and addTo will still fail.
    if (suk == null)
      throw new IllegalArgumentException(decode((byte)-84, 936383758, (short)0, -1024165103, -78).intern());
    assignedAttributes.set(0);
    onMutation();
    this.suk = suk;
    return this;
  }

  @Override
  public SukEpoxyModel id(long id)
  {
    super.id(id);
    return this;
  }

  @Override
  public SukEpoxyModel id(CharSequence id)
  {
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout()
  {
    return tw.com.galvonex.easyhami.R.layout.model_suk_view;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof SukEpoxyModel))
      return false;
    if (!super.equals(o))
      return false;
    SukEpoxyModel that = (SukEpoxyModel)o;
    // Listeners count only as present or absent, so models with different listener objects can
    // still be equal; hashCode follows the same rule.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null))
      return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
      return false;
    if (suk != null ? !suk.equals(that.suk) : that.suk != null)
      return false;
    return true;
  }

  @Override
  public int hashCode()
  {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (suk != null ? suk.hashCode() : 0);
    return result;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    return builder.append(decode((byte)88, 936383726, (short)-41, -1024165086, -71).intern())
        .append(suk)
        .append(decode((byte)-105, 936383768, (short)-37, -1024165062, -95).intern())
        .append(super.toString())
        .toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount)
  {
    // The item always spans every column of a grid row.
    return totalSpanCount;
  }

  // Rebuilds an obfuscated string from the packed data table; each char is the previous one plus a keyed delta.
  private static String decode(byte xorKey, int firstChar, short addend, int offset, int lengthDelta)
  {
    StringBuilder builder = new StringBuilder();
    // For example, addTo passes -66, giving a length of 30; a sum of exactly -1 means the length
    // is read from the table instead.
    int length = lengthBias + lengthDelta;
    boolean lengthFromTable = length == -1;
    if (lengthFromTable)
    {
      if (stringData != null)
        length = (byte)(stringData[dataOffset + offset] + lengthBias);
      else
        length = (short)(fallbackData[dataOffset + offset] + lengthBias);
    }
    // A zero or negative length yields an empty string.
    if (length > 0)
    {
      // Reading starts at the last byte of the entry and moves backward, skipping one extra slot
      // when the first slot held the length.
      int index = offset + length - 2 + dataOffset + (lengthFromTable ? 1 : 0);
      // The first character comes from the arguments, not the table, so only length minus 1 table
      // bytes are read.
      char current = (char)(charBias + firstChar);
      builder.append(current);
      for (int i = 1; i < length; i++)
      {
        // Each byte plus addend wraps to a signed byte, is XORed with the key, and is added to the
        // previous character.
        if (stringData != null)
          current = (char)(((byte)(stringData[index--] + addend) ^ xorKey) + current);
        else
          current = (char)(((short)(fallbackData[index--] + addend) ^ xorKey) + current);
        builder.append(current);
      }
    }
    return builder.toString();
  }
}
