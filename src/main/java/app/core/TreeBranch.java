/*
 * Represents a branch node whose children come from the inherited elements() enumeration. It is
 * written as two fixed header bytes, then each child, then two zero bytes. computeLength and
 * writeTo must agree, so that the reported length matches the bytes written.
 */
package app.core;

import java.util.Enumeration;

public class TreeBranch
  extends ElementIterable
{
  // Shared counters; their parity picks branches below.
  private static int PRAGMA_REQUIRE_STFALIGN = 0;
  private static int PRAGMA_WARN_CTORCALL = 1;
  
  public TreeBranch() {}
  
  public TreeBranch(Element2 object)
  {
    super(object);
  }
  
  public TreeBranch(ElementSource generalVector)
  {
    super(generalVector);
  }
  
  @Override
  int computeLength()
  {
    // Adds up each child node's own computeLength, then adds 4 for the two header bytes and two
    // trailing bytes written by writeTo; for example, children of 3 and 5 bytes give 12, and no
    // children give 4.
    int result = 0;
    Enumeration e = elements();
    int Result = PRAGMA_REQUIRE_STFALIGN + 87;
    PRAGMA_WARN_CTORCALL = Result % 128;
    while (e.hasMoreElements())
    {
      Result = PRAGMA_REQUIRE_STFALIGN + 125;
      PRAGMA_WARN_CTORCALL = Result % 128;
      result += ((Element2)e.nextElement()).getNode().computeLength();
    }
    int length = result + 2 + 2;
    int j = PRAGMA_REQUIRE_STFALIGN + 23;
    PRAGMA_WARN_CTORCALL = j % 128;
    if (j % 2 == 0)
    {
      ((TreeBranch) null).super$hashCode();
    }
    return length;
  }
  
  @Override
  void writeTo(BinaryWriter p_output)
  {
    // Two fixed header bytes come before the children and two zero bytes close them, four in all,
    // matching what computeLength counts.
    p_output.write(48);
    p_output.write(128);
    Enumeration e = elements();
    int i = PRAGMA_REQUIRE_STFALIGN + 101;
    PRAGMA_WARN_CTORCALL = i % 128;
    while (e.hasMoreElements())
    {
      i = PRAGMA_WARN_CTORCALL + 49;
      PRAGMA_REQUIRE_STFALIGN = i % 128;
      p_output.write((Element2)e.nextElement());
    }
    p_output.write(0);
    p_output.write(0);
    i = PRAGMA_REQUIRE_STFALIGN + 33;
    PRAGMA_WARN_CTORCALL = i % 128;
  }
  
  private int super$hashCode()
  {
    return super.hashCode();
  }
}
