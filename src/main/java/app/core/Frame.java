/*
 * Records an Epoxy model's state at an adapter position: its id, the position, and either the
 * model itself or only its hash code. link gives a frame a copied partner that points back to it,
 * and toString prints each field after a label produced by the private decode. decode builds each
 * label one character at a time, calling CharMixer.mix on copies of a key and a state array. The
 * flowState and flowStep counters are shared by all methods.
 */
package app.core;
import com.airbnb.epoxy.EpoxyModel;

class Frame
{ // counters advanced on every call; their parity picks the branches below
    private static int flowState = 0;
    private static int flowStep = 1;
    /**
     * These mask values feed decode's per-character formula.
     */
    private static char maskChar = '\000';
    private static long maskLong = 0L;
    private static int maskInt = -345450510;
  static Frame create(EpoxyModel<?> model, int adapterPosition, boolean hasStableId)
  {
    if (!(2 % 2 == 0)) {}
    Frame frame = new Frame();
    // stamp holds model.id() and index the adapter position; flags starts at zero and parent stays
    // null until link is called.
    frame.flags = 0; frame.parent = null; frame.stamp = model.id(); frame.index = adapterPosition;
    // With stable ids the model reference is kept; otherwise only its hashCode is stored, and
    // source stays null.
    if (hasStableId)
    { int j = flowStep + 41;
      flowState = j % 128;
      frame.source = model;
      j = flowStep + 121;
      flowState = j % 128;
    } else { frame.hash = model.hashCode();
      int j = flowState + 41;
      flowStep = j % 128;
    }
    
    return frame;
  }
  
  EpoxyModel<?> source;
  Frame parent;
  int index;
  long stamp;
  int hash;
  int flags;
  
  void link()
  {
    if (!(2 % 2 == 0)) {}
    
    int j = flowStep + 45;
    flowState = j % 128;
    
    // Each frame can be linked only once; a second call throws IllegalStateException.
    if (parent != null) {
      throw new IllegalStateException(decode(-1222350643, new char[] {}, '\u1041', new char[] {}, new char[] {}).intern());
    }
    
    // The copy shares stamp, index, hash and source, and its parent points back to this frame, so
    // the two frames refer to each other.
    parent = new Frame();
    
    parent.flags = 0;
    parent.stamp = stamp;
    parent.index = index;
    parent.hash = hash;
    parent.parent = this;
    parent.source = source;
    
    j = flowState + 97;
    flowStep = j % 128;
    if (j % 2 == 0) {
      int k = 16 / 0;
    }
  }
  

  @Override
  public String toString()
  {
    if (!(2 % 2 == 0)) {}
    // Each field value follows its decoded label, and the text is closed with '}'.
    String result = new StringBuilder().append(decode(0, new char[] {}, '\u2028', new char[] {}, new char[] {}).intern())
      .append(stamp)
      .append(decode(0, new char[] {}, '\000', new char[] {}, new char[] {}).intern())
      .append(source)
      .append(decode(-990268772, new char[] {}, '\000', new char[] {}, new char[] {}).intern())
      .append(hash)
      .append(decode(1128216163, new char[] {}, '\000', new char[] {}, new char[] {}).intern())
      .append(index)
      .append(decode(616965524, new char[] {}, '\000', new char[] {}, new char[] {}).intern())
      .append(parent)
      .append(decode(1426273489, new char[] {}, '\uc12d', new char[] {}, new char[] {}).intern())
      .append(flags)
      .append('}')
      .toString();
    int j = flowStep + 81;
    flowState = j % 128;
    if (j % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return result;
  }
  

  // Decodes an obfuscated string from its encoded characters, a key and a mixing state
  private static String decode(int shift, char[] state, char mask, char[] data, char[] key)
  {
    if (!(2 % 2 == 0)) {}
    
    int j = flowState + 121;
    flowStep = j % 128;
    if (j % 2 == 0) {}
    
    // Key and state are cloned so that mixing leaves the caller's arrays unchanged; the first key
    // character is XORed with mask, and state[2] is moved by shift.
    char[] keyCopy = (char[])key.clone();
    char[] stateCopy = (char[])state.clone();
    keyCopy[0] ^= mask;
    stateCopy[2] += (char)shift;
    int length = data.length;
    char[] decoded = new char[length];
    int k = 0;
    // Before each character, CharMixer.mix updates the key copy for position k, and the counter's
    // parity selects the formula. In the step-by-one branch the character is data[k] XORed with
    // keyCopy[(k + 3) % 4] and the three mask values, so k = 0 uses keyCopy[3].
    while (k < length)
    { int step = flowStep + 65;
      flowState = step % 128;
      if (step % 2 != 0) {
        CharMixer.mix(keyCopy, stateCopy, k);
        decoded[k] = ((char)(int)((data[k] & keyCopy[k >>> 5 >>> 3]) % maskLong * maskInt & maskChar));
        k += 103;
      } else {
        CharMixer.mix(keyCopy, stateCopy, k);
        decoded[k] = ((char)(int)(data[k] ^ keyCopy[((k + 3) % 4)] ^ maskLong ^ maskInt ^ maskChar));
        k++;
      }
    } return new String(decoded);
  }
}
