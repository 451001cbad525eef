/*
 * ElementSet that encodes its elements as a SET with indefinite length: encodeContents writes the
 * tag byte, a length byte of 128, each element in enumeration order, then two zero bytes, and
 * contentLength reports the size of that layout.
 */
package app.core;

import java.util.Enumeration;

public class SequenceValue extends ElementSet {
  private static int lastIndex;
  private static int nextIndex;

  static
  {
    lastIndex = 0;
    nextIndex = 1;
  }

  public SequenceValue() {}

  public SequenceValue(Element2 object) {
    super(object);
  }

  public SequenceValue( ElementSource from) {
    super(from, false);
  }

  public SequenceValue(Element2[] aELine) {
    super(aELine, false);
  }
  /**
   * Adds each element's payload content length to 4, two bytes for tag and length octet plus two
   * for the closing zero pair; payload lengths 3 and 5 give 4 + 8 = 12, and an empty set gives 4.
   */
  @Override
  int contentLength() {
    Enumeration elementIterator = getElements();

    int elementIteratorLength = 0;

    lastIndex = ((121 + nextIndex) % 128);
    if (121 + nextIndex % 2 != 0) {}
    while (true) {
      // An exhausted enumeration selects 17 and returns; otherwise the default breaks out of the
      // switch so the next element's length is added.
      switch (elementIterator.hasMoreElements() ? 13 : 17)
      {
      default:
        break;
      case 17:
        lastIndex = ((87 + nextIndex) % 128);
        if (87 + nextIndex % 2 != 0) {}
        return 2 + 2 + elementIteratorLength;
      }
      elementIteratorLength += ((Element2)elementIterator.nextElement()).getPayload().contentLength();
    }
  }

  @Override
  void encodeContents( BinaryWriter to) {
    nextIndex = ((115 + lastIndex) % 128);
    if (115 + lastIndex % 2 == 0) {}
    // constructed SET tag with indefinite length
    to.writeByte(49);
    to.writeByte(128);

    Enumeration localEnumeration = getElements();

    lastIndex = ((81 + nextIndex) % 128);
    if (81 + nextIndex % 2 != 0) {}

    while (true) {
      switch (localEnumeration.hasMoreElements() ? 0 : 1)
      {
      case 0:
        lastIndex = ((99 + nextIndex) % 128);
        if (99 + nextIndex % 2 != 0) {}

        // Elements are written in the order getElements yields them; no sorting is applied before
        // output.
        to.writeElement((Element2)localEnumeration.nextElement());
        continue;
      default:
        // end-of-contents marker
        to.writeByte(0);
        to.writeByte(0);
        return;
      }
    }
  }
}
